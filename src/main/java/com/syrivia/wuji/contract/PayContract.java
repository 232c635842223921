/*
 * Payment view contract. The presenter loads an order by id and the balance for a price, then pays
 * by balance, Alipay or WeChat, each with the same orderId, format and payType. The view shows the
 * order, the balance beside the amount needed, a success signal, and the external order result for
 * Alipay or WeChat.
 */
package com.syrivia.wuji.contract;

import com.syrivia.wuji.base.BaseView;
import com.syrivia.wuji.data.bean.OrderBean;
import com.syrivia.wuji.data.bean.PayResultBean;
import com.syrivia.wuji.data.bean.WetchatPayResultBean;

public interface PayContract {

    interface View extends BaseView {
        //显示订单信息
        void showOrderInfo(OrderBean orderBean);

        //显示余额信息
        void showBalance(float balance, float needFreeca);

        //显示支付结果
        void showPaySuccess();

        //支付宝支付下单结果
        void showPayWithAlipay(PayResultBean result);

        //微信支付下单结果
        void showPayWithWetchat(WetchatPayResultBean.ResultBean result);
    }

    interface Presenter {

        //请求订单
        void fetchOrderInfo(int orderId);

        //请求余额
        void fetchBalance(float price);

        //余额支付
        void payOrderWithBalance(int orderId, String format, int payType);

        //支付宝支付
        void payOrderWithAlipay(int orderId, String format, int payType);

        //微信支付
        void payOrderWithWechat(int orderId, String format, int payType);
    }
}
