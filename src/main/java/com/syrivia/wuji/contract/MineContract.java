/*
 * Profile summary contract: the presenter fetches the user's data from the network, and the view
 * shows it as a MineBean and the user details as a LoginInfoBean.UserBean.
 */
package com.syrivia.wuji.contract;

import com.syrivia.wuji.base.BaseView;
import com.syrivia.wuji.data.bean.LoginInfoBean;
import com.syrivia.wuji.data.bean.MineBean;

public interface MineContract {

    interface View extends BaseView{

        //显示我的数据
        void showMineInfo(MineBean mineBean);

        //显示用户信息
        void showUserInfo(LoginInfoBean.UserBean userBean);
    }

    interface Presenter{
        //网络获取我的数据
        void fetchMineData();
    }

}
