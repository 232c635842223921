/*
 * Fills the profile screen from two independent requests that fetchMineData starts together. One
 * brings the screen data for showMineInfo, the other the current user. The user request also
 * rewrites the stored token and user JSON, so the saved session follows the server's latest copy.
 */
package com.syrivia.wuji.presenter;

import com.google.gson.Gson;
import com.syrivia.wuji.base.CommonSubscriber;
import com.syrivia.wuji.base.RxPresenter;
import com.syrivia.wuji.contract.MineContract;
import com.syrivia.wuji.data.DataManager;
import com.syrivia.wuji.data.bean.LoginInfoBean;
import com.syrivia.wuji.data.bean.MineBean;
import com.syrivia.wuji.util.RxUtil;

import javax.inject.Inject;

/**
 * @program: WuJi
 * @description: 我的
 */

public class MinePresenter extends RxPresenter<MineContract.View> implements MineContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public MinePresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void fetchMineData() {
        // This request and the one below are subscribed separately, so their replies can arrive in
        // either order.
        addSubscribe(mDataManager.fetchMineData()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<MineBean>(mView) {
                    @Override
                    public void onNext(MineBean mineBean) {
                        mView.showMineInfo(mineBean);
                    }
                }));

        addSubscribe(mDataManager.fetchUserInfo()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<LoginInfoBean>(mView) {
                    @Override
                    public void onNext(LoginInfoBean loginInfoBean) {
                        // Only the user-info reply switches the view to its main state.
                        mView.stateMain();
                        // Storage is written before showUserInfo, the same order LoginPresenter
                        // uses.
                        mDataManager.setToken(loginInfoBean.getToken());
                        mDataManager.setUserInfo(new Gson().toJson(loginInfoBean.getUser()));
                        mView.showUserInfo(loginInfoBean.getUser());
                    }
                })
        );
    }
}
