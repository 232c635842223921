/*
 * Password reset contract: the presenter asks for a verification code for a phone, then submits
 * phone, new password and code, and the view gets a callback for each success.
 */
package com.syrivia.wuji.contract;

import com.syrivia.wuji.base.BaseView;

public interface ForgetPwdContract {

    interface View extends BaseView {

        //忘记密码成功
        void showSuccess();

        //获取验证码成功
        void showGetCodeSuccess();

    }

    interface Presenter {

        //忘记密码
        void changePwd(String phone, String pwd, String code);

        //获取验证码
        void getCode(String phone);

    }

}
