/*
 * Backs the order management screen. It loads orders filtered by status, changes an order's
 * address, deletes, repays or confirms receipt of an order, and fetches addresses to choose from.
 * Each action is a separate DataManager request whose reply is handled in an anonymous
 * CommonSubscriber. The four order actions share one shape: switch the view to its main state,
 * then reload on Constants.STATUS_OK. Otherwise they show the server's message, or a fixed text
 * when that message is empty.
 */
package com.syrivia.wuji.presenter;

import android.text.TextUtils;

import com.syrivia.wuji.app.Constants;
import com.syrivia.wuji.base.CommonSubscriber;
import com.syrivia.wuji.base.RxPresenter;
import com.syrivia.wuji.contract.OrderManageContract;
import com.syrivia.wuji.data.DataManager;
import com.syrivia.wuji.data.bean.AddressBean;
import com.syrivia.wuji.data.bean.OrderBean;
import com.syrivia.wuji.data.remote.response.WJListResponse;
import com.syrivia.wuji.data.remote.response.WJResponse;
import com.syrivia.wuji.util.RxUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * @program: WuJi
 * @description: 订单管理
 */

public class OrderManagePresenter extends RxPresenter<OrderManageContract.View> implements OrderManageContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public OrderManagePresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void fetchOrderList(int orderStatus) {
        // Fetches page "1" with size "99999" and filters on the client. The requested status is
        // not sent to the server.
        addSubscribe(mDataManager.fetchOrderList("1", "99999")
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<WJListResponse<OrderBean>>(mView) {
                    @Override
                    public void onNext(WJListResponse<OrderBean> orderBeanWJListResponse) {
                        mView.stateMain();
                        // A null list leaves the view's list untouched, while a non-null list with
                        // no match sends an empty list.
                        if (orderBeanWJListResponse.getList() != null) {
                            List<OrderBean> orders = new ArrayList<>();
                            for (OrderBean orderBean : orderBeanWJListResponse.getList()) {
                                // Example: with orderStatus 2 and statuses 1, 2, 2, 3 in the
                                // reply, the view gets the two orders with status 2, in reply
                                // order.
                                if (orderBean.getStatus() == orderStatus) {
                                    orders.add(orderBean);
                                }
                            }
                            mView.notifyList(orders);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base error handling runs first, and the stack trace is printed after
                        // it.
                        super.onError(t);
                        t.printStackTrace();
                    }
                })
        );
    }

    /**
     * Sends the order id with the chosen AddressBean. On success the view reloads its whole list
     * rather than patching one entry.
     */
    @Override
    public void updateOrderAddress(int orderId, AddressBean addressBean) {
        addSubscribe(mDataManager.postUpdateOrderAddress(orderId, addressBean)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<WJResponse>(mView) {
                    @Override
                    public void onNext(WJResponse wjResponse) {
                        mView.stateMain();
                        // The four order actions receive the raw WJResponse and judge success by
                        // its code, unlike the list fetches that pass through handleResult.
                        if (wjResponse.getCode() == Constants.STATUS_OK) {
                            mView.reload();
                        } else {
                            mView.showMessage(TextUtils.isEmpty(wjResponse.getMsg()) ? "修改地址失败！" : wjResponse.getMsg());
                        }
                    }
                })
        );
    }

    /**
     * Deletes by order id. Success triggers reload; failure shows the server's message or the
     * fixed delete-failure text.
     */
    @Override
    public void deleteOrder(int orderId) {
        addSubscribe(mDataManager.postDeleteOrder(orderId)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<WJResponse>(mView) {
                    @Override
                    public void onNext(WJResponse wjResponse) {
                        mView.stateMain();
                        if (wjResponse.getCode() == Constants.STATUS_OK) {
                            mView.reload();
                        } else {
                            mView.showMessage(TextUtils.isEmpty(wjResponse.getMsg()) ? "删除订单失败！" : wjResponse.getMsg());
                        }
                    }
                })
        );
    }

    /**
     * Asks the server to pay the order again; the reply is handled like the other order actions.
     */
    @Override
    public void repayOrder(int orderId) {
        addSubscribe(mDataManager.postRepayOrder(orderId)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<WJResponse>(mView) {
                    @Override
                    public void onNext(WJResponse wjResponse) {
                        mView.stateMain();
                        if (wjResponse.getCode() == Constants.STATUS_OK) {
                            mView.reload();
                        } else {
                            mView.showMessage(TextUtils.isEmpty(wjResponse.getMsg()) ? "重新支付失败！" : wjResponse.getMsg());
                        }
                    }
                })
        );
    }

    /**
     * Confirms receipt of the order, with the same reply handling as delete and repay.
     */
    @Override
    public void signForOrder(int orderId) {
        addSubscribe(mDataManager.postSignForOrder(orderId)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<WJResponse>(mView) {
                    @Override
                    public void onNext(WJResponse wjResponse) {
                        mView.stateMain();
                        if (wjResponse.getCode() == Constants.STATUS_OK) {
                            mView.reload();
                        } else {
                            mView.showMessage(TextUtils.isEmpty(wjResponse.getMsg()) ? "确认收货失败！" : wjResponse.getMsg());
                        }
                    }
                })
        );
    }

    /**
     * Loads up to 99999 addresses from page 1. The orderBean is passed through untouched, so the
     * dialog knows which order the picked address belongs to.
     */
    @Override
    public void fetchAddress(OrderBean orderBean) {
        addSubscribe(mDataManager.fetchAddressList(String.valueOf(1), String.valueOf(99999))
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<WJListResponse<AddressBean>>(mView) {
                    @Override
                    public void onNext(WJListResponse<AddressBean> addressBeanWJListResponse) {
                        mView.stateMain();
                        // A null or empty list shows no dialog, although stateMain has already
                        // run.
                        if (addressBeanWJListResponse.getList() != null && addressBeanWJListResponse.getList().size() > 0) {
                            mView.showChooseAddressDialog(addressBeanWJListResponse.getList(), orderBean);
                        }
                    }
                })
        );
    }
}
