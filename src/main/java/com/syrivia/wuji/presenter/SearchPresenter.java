/*
 * Feeds the search screen with products and area filters. Both fetchProductList overloads, the
 * unfiltered one and the keyword-plus-area one, send their list straight to notifyListView.
 * fetchArea cleans the area list before showing it. Each request runs through
 * RxUtil.rxSchedulerHelper and RxUtil.handleResult and is registered with addSubscribe.
 */
package com.syrivia.wuji.presenter;

import android.text.TextUtils;

import com.syrivia.wuji.base.CommonSubscriber;
import com.syrivia.wuji.base.RxPresenter;
import com.syrivia.wuji.contract.SearchContract;
import com.syrivia.wuji.data.DataManager;
import com.syrivia.wuji.data.bean.ProductBean;
import com.syrivia.wuji.data.remote.response.WJListResponse;
import com.syrivia.wuji.util.RxUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SearchPresenter extends RxPresenter<SearchContract.View>
        implements SearchContract.Presenter{

    private DataManager mDataManager;

    @Inject
    public SearchPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void fetchProductList() {
        // Requests the unfiltered listing with no arguments.
        addSubscribe(mDataManager.fetchProductList()
            .compose(RxUtil.rxSchedulerHelper())
            .compose(RxUtil.handleResult())
            .subscribeWith(new CommonSubscriber<WJListResponse<ProductBean>>(mView){
                @Override
                public void onNext(WJListResponse<ProductBean> productBeanWJListResponse) {
                    mView.stateMain();
                    // The list is passed on as received, with no null or empty check.
                    mView.notifyListView(productBeanWJListResponse.getList());
                }
            })
        );
    }

    @Override
    public void fetchProductList(String keyWord, String area) {
        // The keyword and area are forwarded unchanged, with no checks here.
        addSubscribe(mDataManager.fetchProductList(keyWord, area)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<WJListResponse<ProductBean>>(mView){
                    @Override
                    public void onNext(WJListResponse<ProductBean> productBeanWJListResponse) {
                        mView.stateMain();
                        mView.notifyListView(productBeanWJListResponse.getList());
                    }
                })
        );
    }

    @Override
    public void fetchArea() {
        addSubscribe(mDataManager.fetchAreaList()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<WJListResponse<String>>(mView){
                    @Override
                    public void onNext(WJListResponse<String> stringWJListResponse) {
                        // stateMain runs even when no area list ends up shown.
                        mView.stateMain();
                        // A null list shows nothing.
                        if (stringWJListResponse.getList() != null) {
                            List<String> myList = new ArrayList<>();
                            for (String s : stringWJListResponse.getList()) {
                                // TextUtils.isEmpty drops both null and empty entries; for ["",
                                // "North", null] only "North" remains.
                                if (!TextUtils.isEmpty(s)) {
                                    myList.add(s);
                                }
                            }
                            // If every entry was blank, the area list is not shown at all.
                            if (myList.size() > 0) {
                                mView.showAreaList(myList);
                            }
                        }
                    }
                })
        );
    }
}
