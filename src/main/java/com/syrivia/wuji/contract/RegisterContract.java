/*
 * Registration contract in the same shape as password reset: get a code for a phone, then register
 * with phone, password and code. The view has its own callback for an already registered phone.
 */
package com.syrivia.wuji.contract;

import com.syrivia.wuji.base.BaseView;

public interface RegisterContract {

    interface View extends BaseView{

        //注册成功
        void showRegisterSuccess();

        //获取验证码成功
        void showGetCodeSuccess();

        //已经注册
        void showHasRegister();
    }

    interface Presenter {

        //注册
        void register(String phone, String pwd, String code);

        //获取验证码
        void getCode(String phone);

    }

}
