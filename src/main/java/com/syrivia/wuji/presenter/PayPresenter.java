/*
 * Drives the payment screen: it loads an order, then the account balance, and submits payment by
 * balance, Alipay or WeChat through DataManager. Every request is an Rx stream passed through
 * RxUtil.rxSchedulerHelper and RxUtil.handleResult, then subscribed with a CommonSubscriber bound
 * to mView. Each resulting subscription is handed to addSubscribe from RxPresenter. Results reach
 * the view only from onNext.
 */
package com.syrivia.wuji.presenter;

import com.syrivia.wuji.base.CommonSubscriber;
import com.syrivia.wuji.base.RxPresenter;
import com.syrivia.wuji.contract.PayContract;
import com.syrivia.wuji.data.DataManager;
import com.syrivia.wuji.data.bean.CountBean;
import com.syrivia.wuji.data.bean.OrderBean;
import com.syrivia.wuji.data.bean.PayResultBean;
import com.syrivia.wuji.data.bean.WetchatPayResultBean;
import com.syrivia.wuji.util.RxUtil;

import javax.inject.Inject;

public class PayPresenter extends RxPresenter<PayContract.View>
        implements PayContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public PayPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void fetchOrderInfo(int orderId) {
        addSubscribe(mDataManager.fetchOrderInfo(orderId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<OrderBean>(mView){
                    @Override
                    public void onNext(OrderBean orderBean) {
                        mView.stateMain();
                        mView.showOrderInfo(orderBean);
                        // The balance is fetched only after the order arrives, because the order's
                        // total is passed along; an order totalling 120.5 leads to
                        // showBalance(balance, 120.5).
                        fetchBalance(orderBean.getTotalAmount());
                    }
                })
        );
    }

    @Override
    public void fetchBalance(float totalSpend) {
        addSubscribe(mDataManager.fetchIndexCount()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<CountBean>(mView){
                    @Override
                    public void onNext(CountBean countBean) {
                        mView.showBalance(countBean.getBalance(), totalSpend);
                    }
                })
        );
    }

    @Override
    public void payOrderWithBalance(int orderId, String format, int payType) {
        addSubscribe(mDataManager.postPay(orderId, format, payType)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<PayResultBean>(mView){
                    @Override
                    public void onNext(PayResultBean payResultBean) {
                        mView.stateMain();
                        mView.showMessage("支付成功！");
                        mView.showPaySuccess();
                    }
                })
        );
    }

    @Override
    public void payOrderWithAlipay(int orderId, String format, int payType) {
        // Sends the same postPay request as the balance path, and only the handling differs: the
        // whole PayResultBean goes to the view to continue the Alipay step.
        addSubscribe(mDataManager.postPay(orderId, format, payType)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<PayResultBean>(mView){
                    @Override
                    public void onNext(PayResultBean payResultBean) {
                        mView.stateMain();
                        mView.showPayWithAlipay(payResultBean);
                    }
                })
        );
    }

    @Override
    public void payOrderWithWechat(int orderId, String format, int payType) {
        addSubscribe(mDataManager.postPayWithWechat(orderId, format, payType)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<WetchatPayResultBean>(mView){
                    @Override
                    public void onNext(WetchatPayResultBean payResultBean) {
                        mView.stateMain();
                        // A response without a result object cannot start the WeChat payment, so
                        // the view shows a failure message instead.
                        if (payResultBean.getResult() != null) {
                            mView.showPayWithWetchat(payResultBean.getResult());
                        } else {
                            mView.showMessage("调起微信支付失败！");
                        }
                    }
                }));
    }
}
