/*
 * Pairs the cart view with its presenter. Presenter calls read, change, remove and check out cart
 * items and look up addresses. The view hears back with the cart list, the new order's int id from
 * createWithCart, a payment success signal, and address prompts.
 */
package com.syrivia.wuji.contract;

import com.syrivia.wuji.base.BaseView;
import com.syrivia.wuji.data.bean.AddressBean;
import com.syrivia.wuji.data.bean.CartBean;

import java.util.List;

public interface CartContract {

    interface Presenter {
        //查询购物车列表
        void fetchCartList();
        //从购物车删除
        void removeCart(int cartID);
        //更新购物车中商品数量
        void updateCartNumber(int cartID, int amount);
        //通过购物车创建订单
        void createWithCart();
        //结算购物车
        void payCart();
        //查询地址
        void fetchAddress(int type);
    }

    interface  View extends BaseView {

        //展示购物车
        void showCartList(List<CartBean> list);

        //通过购物车创建订单成功
        void createWithCartSuccess(int orderId);

        //支付成功（结算成功）
        void showPaySuccess();

        //显示默认地址
        void showDefaultAddress(AddressBean addressBean);

        //显示选择地址
        void showChooseAddressDialog(List<AddressBean> list, AddressBean addressBean);

        //显示添加第一个收获地址的弹框
        void showAddAddressFirstDialog();
    }
}
