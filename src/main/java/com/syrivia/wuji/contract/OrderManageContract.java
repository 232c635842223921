/*
 * Order management contract. The presenter loads orders for an int status and acts on single
 * orders by id: delete, repay, confirm receipt or change the delivery address. fetchAddress
 * carries the OrderBean, so the view's address dialog gets it back with the list and can tie the
 * chosen address to that order.
 */
package com.syrivia.wuji.contract;

import com.syrivia.wuji.base.BaseView;
import com.syrivia.wuji.data.bean.AddressBean;
import com.syrivia.wuji.data.bean.OrderBean;

import java.util.List;

public interface OrderManageContract {

    interface View extends BaseView {
        //更新订单列表
        void notifyList(List<OrderBean> list);

        //显示选择地址弹窗
        void showChooseAddressDialog(List<AddressBean> list, OrderBean orderBean);

        //重新加载
        void reload();
    }

    interface Presenter {

        //查询地址
        void fetchAddress(OrderBean orderBean);

        //查询订单
        void fetchOrderList(int orderStatus);

        //更新收货地址
        void updateOrderAddress(int orderID, AddressBean addressBean);

        //删除订单
        void deleteOrder(int orderID);

        //重新付款
        void repayOrder(int orderID);

        //确认签收
        void signForOrder(int orderID);
    }
}
