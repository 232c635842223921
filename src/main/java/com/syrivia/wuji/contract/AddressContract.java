/*
 * Pairs an address-list view with a presenter whose refresh and loadMore calls lead to the view
 * receiving the updated address list.
 */
package com.syrivia.wuji.contract;

import com.syrivia.wuji.base.BaseView;
import com.syrivia.wuji.data.bean.AddressBean;

import java.util.List;

public interface AddressContract {

    interface View extends BaseView {

        //更新收货列表
        void notifyListChanged(List<AddressBean> list);
    }

    interface Presenter {
        //刷新
        void refresh();
        //加载更多
        void loadMore();
    }

}
