/*
 * Logs a user in by phone and password. Unless the account carries the forbidden flag, it saves
 * the session locally before telling the view. The DataManager call passes through RxUtil's two
 * transformers and arrives in onNext as a LoginInfoBean.
 */
package com.syrivia.wuji.presenter;

import com.google.gson.Gson;
import com.syrivia.wuji.app.Constants;
import com.syrivia.wuji.base.CommonSubscriber;
import com.syrivia.wuji.base.RxPresenter;
import com.syrivia.wuji.contract.LoginContract;
import com.syrivia.wuji.data.DataManager;
import com.syrivia.wuji.data.bean.LoginInfoBean;
import com.syrivia.wuji.util.RxUtil;

import javax.inject.Inject;

/**
 * @program: WuJi
 * @description: 登录ppresenter
 */

public class LoginPresenter extends RxPresenter<LoginContract.View> implements LoginContract.Presenter {

    private static final String TAG = LoginPresenter.class.getSimpleName();

    private DataManager mDataManager;

    @Inject
    public LoginPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void login(String phone, String password) {
        addSubscribe(mDataManager.login(phone, password)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<LoginInfoBean>(mView) {
                    @Override
                    public void onNext(LoginInfoBean loginInfoBean) {
                        mView.stateMain();
                        // A forbidden value equal to Constants.FORBIDDEN_LOGIN rejects the login
                        // even though the request itself succeeded. Any other value is accepted.
                        if (loginInfoBean.getForbidden() != Constants.FORBIDDEN_LOGIN) {
                            // Token and user JSON are stored before showLoginSuccess, so whatever
                            // the view does next can read them from DataManager.
                            mDataManager.setToken(loginInfoBean.getToken());
                            mDataManager.setUserInfo(new Gson().toJson(loginInfoBean.getUser()));
                            mView.showLoginSuccess();
                        } else {
                            mView.showMessage("登录失败！");
                        }
                    }
                })
        );
    }
}
