/*
 * Handles the password reset screen. getCode requests a verification code for a phone number, and
 * changePwd sends the phone, the new password and the code. A successful change not marked
 * forbidden stores the returned token, and the user serialized to JSON with Gson, in the data
 * manager before telling the view. Failures call stateMain and show a message.
 */
package com.syrivia.wuji.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.syrivia.wuji.app.Constants;
import com.syrivia.wuji.base.CommonSubscriber;
import com.syrivia.wuji.base.RxPresenter;
import com.syrivia.wuji.contract.ForgetPwdContract;
import com.syrivia.wuji.data.DataManager;
import com.syrivia.wuji.data.bean.LoginInfoBean;
import com.syrivia.wuji.data.remote.response.WJResponse;
import com.syrivia.wuji.util.RxUtil;

import javax.inject.Inject;

public class ForgetPwdPresenter extends RxPresenter<ForgetPwdContract.View> implements ForgetPwdContract.Presenter {

    private static final String TAG = ForgetPwdPresenter.class.getSimpleName();

    private DataManager mDataManager;

    @Inject
    public ForgetPwdPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void changePwd(String phone, String password, String code) {
        addSubscribe(mDataManager.postChangePwd(phone, password, code)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<LoginInfoBean>(mView) {
                    @Override
                    public void onNext(LoginInfoBean loginInfoBean) {
                        // handleResult has already turned the reply into a LoginInfoBean; a
                        // forbidden flag counts as a failed change even though the request itself
                        // succeeded.
                        if (loginInfoBean.getForbidden() != Constants.FORBIDDEN_LOGIN) {
                            //修改密码成功
                            mDataManager.setToken(loginInfoBean.getToken());
                            mDataManager.setUserInfo(new Gson().toJson(loginInfoBean.getUser()));
                            mView.showSuccess();
                        } else {
                            // stateMain is called only on the failure paths in this class; the
                            // success paths leave the view to showSuccess and showGetCodeSuccess.
                            mView.stateMain();
                            mView.showMessage("修改密码失败！");
                        }
                    }
                }));
    }

    @Override
    public void getCode(String phone) {
        addSubscribe(mDataManager.fetchCode(phone)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<WJResponse>(mView) {
                    @Override
                    public void onNext(WJResponse wjResponse) {
                        // Reads the raw response code without handleResult; any other code shows
                        // the server message, or a fixed fallback when that message is empty.
                        if (wjResponse.getCode() == Constants.STATUS_OK) {
                            mView.showGetCodeSuccess();
                        } else {
                            mView.stateMain();
                            mView.showMessage(
                                    !TextUtils.isEmpty(wjResponse.getMsg()) ?
                                            wjResponse.getMsg() : "获取验证码失败！");
                        }
                    }
                }));
    }

}
