/*
 * Handles sign-up and verification codes. register() posts the phone, password and code. On
 * success it stores the token and the user (serialized with Gson) in DataManager before telling
 * the view, unless the account is marked forbidden. getCode() requests a code and reads the raw
 * response code itself, since no handleResult step is applied there.
 */
package com.syrivia.wuji.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.syrivia.wuji.app.Constants;
import com.syrivia.wuji.base.CommonSubscriber;
import com.syrivia.wuji.base.RxPresenter;
import com.syrivia.wuji.contract.RegisterContract;
import com.syrivia.wuji.data.DataManager;
import com.syrivia.wuji.data.bean.LoginInfoBean;
import com.syrivia.wuji.data.remote.exception.WJApiException;
import com.syrivia.wuji.data.remote.response.WJResponse;
import com.syrivia.wuji.util.RxUtil;

import javax.inject.Inject;

public class RegisterPresenter extends RxPresenter<RegisterContract.View>
        implements RegisterContract.Presenter {

    private static final String TAG = RegisterPresenter.class.getSimpleName();

    private DataManager mDataManager;

    @Inject
    public RegisterPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void register(String phone, String password, String code) {
        addSubscribe(mDataManager.register(phone, password, code)
            .compose(RxUtil.rxSchedulerHelper())
            .compose(RxUtil.handleResult())
            .subscribeWith(new CommonSubscriber<LoginInfoBean>(mView){
                @Override
                public void onNext(LoginInfoBean loginInfoBean) {
                    // A forbidden account gets no token or stored user and is treated as a failed
                    // sign-in.
                    if (loginInfoBean.getForbidden() != Constants.FORBIDDEN_LOGIN) {
                        // Saving happens before showRegisterSuccess, so the stored session already
                        // exists when the view is told.
                        mDataManager.setToken(loginInfoBean.getToken());
                        mDataManager.setUserInfo(new Gson().toJson(loginInfoBean.getUser()));
                        mView.showRegisterSuccess();
                    } else {
                        mView.stateMain();
                        mView.showMessage("登录失败！");
                    }
                }

                @Override
                public void onError(Throwable t) {
                    // The base handling runs first; the already-registered check only adds a view
                    // call on top of it.
                    super.onError(t);
                    // Only WJApiException carries a server code; other errors get the base
                    // handling alone.
                    if (t instanceof WJApiException) {
                        WJApiException wjApiException = (WJApiException) t;
                        // 11011: the account is already registered
                        if (wjApiException.getCode() == Constants.STATUS_HAS_REGISTER) {
                            mView.showHasRegister();
                        }
                    }
                }
            })
        );
    }

    @Override
    public void getCode(String phone) {
        addSubscribe(mDataManager.fetchCode(phone)
            .compose(RxUtil.rxSchedulerHelper())
            .subscribeWith(new CommonSubscriber<WJResponse>(mView){
                @Override
                public void onNext(WJResponse wjResponse) {
                    // Any code other than STATUS_OK is a failure. The server's message is shown,
                    // with a fixed failure text as the fallback when that message is empty.
                    if (wjResponse.getCode() == Constants.STATUS_OK) {
                        mView.showGetCodeSuccess();
                    } else {
                        mView.stateMain();
                        mView.showMessage(!TextUtils.isEmpty(wjResponse.getMsg()) ? wjResponse.getMsg() : "获取验证码失败！");
                    }
                }
            })
        );
    }
}
