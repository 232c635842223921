/*
 * Login contract: the presenter takes a phone and password, and the view gets a success callback.
 */
package com.syrivia.wuji.contract;

import com.syrivia.wuji.base.BaseView;

public interface LoginContract {

    interface View extends BaseView{

        //登录成功
        void showLoginSuccess();
    }

    interface Presenter{

        //登录
        void login(String phone, String pwd);
    }

}
