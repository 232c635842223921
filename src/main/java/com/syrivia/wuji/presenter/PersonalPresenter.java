/*
 * Shows and edits the signed-in user's profile. start() reads the stored user from DataManager
 * without a network call. The two update methods post a change, then write the returned user back
 * to local storage as JSON before updating the view, so a later start() sees the new values.
 */
package com.syrivia.wuji.presenter;

import com.google.gson.Gson;
import com.syrivia.wuji.base.CommonSubscriber;
import com.syrivia.wuji.base.RxPresenter;
import com.syrivia.wuji.contract.PersonalInfoContract;
import com.syrivia.wuji.data.DataManager;
import com.syrivia.wuji.data.bean.LoginInfoBean;
import com.syrivia.wuji.util.RxUtil;

import javax.inject.Inject;

public class PersonalPresenter extends RxPresenter<PersonalInfoContract.View>
        implements PersonalInfoContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public PersonalPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void start() {
        // The user is read synchronously, so the view is filled as soon as start() runs.
        LoginInfoBean.UserBean userBean = mDataManager.getUserInfo();
        mView.showUserInfo(userBean);
    }

    @Override
    public void updateUserName(String userName) {
        addSubscribe(mDataManager.postUpdateUserName(userName)
            .compose(RxUtil.rxSchedulerHelper())
            .compose(RxUtil.handleResult())
            .subscribeWith(new CommonSubscriber<LoginInfoBean>(mView){
                @Override
                public void onNext(LoginInfoBean loginInfoBean) {
                    mDataManager.setUserInfo(new Gson().toJson(loginInfoBean.getUser()));
                    // The view gets the name the caller passed in, not a value read from the
                    // server's reply.
                    mView.showUserName(userName);
                }
            })
        );
    }

    @Override
    public void updateCompany(String company) {
        addSubscribe(mDataManager.postUpdateCompany(company)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<LoginInfoBean>(mView){
                    @Override
                    public void onNext(LoginInfoBean loginInfoBean) {
                        mDataManager.setUserInfo(new Gson().toJson(loginInfoBean.getUser()));
                        // As on the user-name path, the stored user is refreshed first, and then
                        // the requested company is shown as entered.
                        mView.showCompany(company);
                    }
                })
        );
    }
}
