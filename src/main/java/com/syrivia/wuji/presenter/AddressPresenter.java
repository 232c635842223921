/*
 * Loads the user's address list for its view through the data manager, on the schedulers set by
 * RxUtil, and registers each request with addSubscribe. refresh resets the page counter to 1 and
 * asks for one page large enough to hold every address. It then hands the returned list to the
 * view and stores the page number that the response reports.
 */
package com.syrivia.wuji.presenter;

import com.syrivia.wuji.base.CommonSubscriber;
import com.syrivia.wuji.base.RxPresenter;
import com.syrivia.wuji.contract.AddressContract;
import com.syrivia.wuji.data.DataManager;
import com.syrivia.wuji.data.bean.AddressBean;
import com.syrivia.wuji.data.remote.response.WJListResponse;
import com.syrivia.wuji.util.RxUtil;

import javax.inject.Inject;

public class AddressPresenter extends RxPresenter<AddressContract.View> implements AddressContract.Presenter {

    /**
     * So large that the single page requested by refresh returns every address at once.
     */
    private static final int PAGE_SIZE = 99999; //一页展示所有数据

    private DataManager mDataManager;
    private int mPage;

    @Inject
    public AddressPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void refresh() {
        mPage = 1;
        addSubscribe(mDataManager.fetchAddressList(
                String.valueOf(mPage), String.valueOf(PAGE_SIZE))
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<WJListResponse<AddressBean>>(mView) {
                    @Override
                    public void onNext(WJListResponse<AddressBean> addressBeanWJListResponse) {
                        // Overwrites the local counter with the page the server reports, not the
                        // page that was requested.
                        mPage = addressBeanWJListResponse.getPage();
                        mView.notifyListChanged(addressBeanWJListResponse.getList());
                    }
                }));
    }

    @Override
    public void loadMore() {
        return;
    }

}
