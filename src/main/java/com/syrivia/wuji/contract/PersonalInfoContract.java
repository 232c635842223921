/*
 * The view shows phone, nickname, company and the full user record through separate calls. The
 * presenter has a no-argument start plus one single-string update each for nickname and company.
 */
package com.syrivia.wuji.contract;

import com.syrivia.wuji.base.BaseView;
import com.syrivia.wuji.data.bean.LoginInfoBean;

public interface PersonalInfoContract {

    interface View extends BaseView{

        //显示手机号
        void showTelephone(String telephone);

        //显示用户名称（昵称）
        void showUserName(String userName);

        //显示公司
        void showCompany(String company);

        //显示用户信息
        void showUserInfo(LoginInfoBean.UserBean userBean);
    }

    interface Presenter{

        void start();

        //更新用户名称
        void updateUserName(String userName);

        //更新公司名称
        void updateCompany(String company);
    }

}
