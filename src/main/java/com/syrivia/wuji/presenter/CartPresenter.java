/*
 * Drives the cart screen. It loads the address list to choose a delivery address, loads the cart
 * items, and sends remove, quantity, pay and order-creation requests, each as an Rx call
 * registered with addSubscribe and answered on the view. The chosen address is kept in
 * mAddressBean, which fetchAddress with TYPE_START fills from the default address and which the
 * view can replace through setAddressBean; payCart and createWithCart send whatever is stored
 * there. A successful remove, a successful quantity change and the 12001 pay reply all reload the
 * list through fetchCartList, so the view redraws from server data after them.
 */
package com.syrivia.wuji.presenter;

import android.text.TextUtils;

import com.syrivia.wuji.app.Constants;
import com.syrivia.wuji.base.CommonSubscriber;
import com.syrivia.wuji.base.RxPresenter;
import com.syrivia.wuji.contract.CartContract;
import com.syrivia.wuji.data.DataManager;
import com.syrivia.wuji.data.bean.AddressBean;
import com.syrivia.wuji.data.bean.CartBean;
import com.syrivia.wuji.data.bean.OrderBean;
import com.syrivia.wuji.data.remote.response.WJListResponse;
import com.syrivia.wuji.data.remote.response.WJResponse;
import com.syrivia.wuji.util.RxUtil;

import javax.inject.Inject;

public class CartPresenter extends RxPresenter<CartContract.View> implements CartContract.Presenter {

    /**
     * Used only as the address list's page size: fetchAddress always asks for page 1 with it, so
     * the whole address list arrives in one response.
     */
    private static final int PAGE_SIZE = 10000; //让购物车的列表显示全部

    //参数用来标注本次的操作触发，start表示获取列表时，change表示切换显示对话框操作
    public final static int TYPE_START = 0;
    /**
     * fetchAddress compares its argument with these two values; any other value makes the response
     * do nothing beyond stateMain.
     */
    public final static int TYPE_CHANGE_ADDRESS = 1;

    private DataManager mDataManager;
    /**
     * The delivery address sent by payCart and createWithCart. It stays null until fetchAddress
     * finds a default address or setAddressBean is called, and both requests pass whatever is
     * stored, null included.
     */
    private AddressBean mAddressBean;

    @Inject
    public CartPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    //提供给外部set和get接口
    public void setAddressBean(AddressBean addressBean) {
        mAddressBean = addressBean;
    }

    public AddressBean getAddressBean() {
        return mAddressBean;
    }

    @Override
    public void fetchAddress(final int type) {
        addSubscribe(mDataManager.fetchAddressList("1", String.valueOf(PAGE_SIZE))
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<WJListResponse<AddressBean>>(mView) {

                    @Override
                    public void onNext(WJListResponse<AddressBean> addressBeanWJListResponse) {
                        // stateMain runs for both types before the branch on type.
                        mView.stateMain();
                        if (type == TYPE_START) { //在初始化操作时触发
                            // A null list and an empty list are handled the same way: the view
                            // asks the user to add an address first, and the cart is not loaded.
                            if (addressBeanWJListResponse.getList() == null || addressBeanWJListResponse.getList().size() == 0) {
                                //无收货地址，提示先添加地址
                                mView.showAddAddressFirstDialog();
                            } else {
                                //将默认地址提取出来
                                for (AddressBean address : addressBeanWJListResponse.getList()) {
                                    // The first address with default status wins. The return right
                                    // after loading the cart keeps fetchCartList from being called
                                    // a second time below the loop.
                                    if (address.getStatus() == Constants.ADDRESS_STATUS_DEFAULT) {
                                        mAddressBean = address;

                                        mView.showDefaultAddress(mAddressBean);
                                        fetchCartList();
                                        return;
                                    }
                                }
                                //如果有收货地址但是没有默认地址，则不显示默认地址
                                fetchCartList();
                            }
                        } else if (type == TYPE_CHANGE_ADDRESS) { //在切换地址时触发
                            // With a null or empty list no dialog is shown. The dialog receives
                            // the current selection, which may still be null.
                            if (addressBeanWJListResponse.getList() != null &&
                                    addressBeanWJListResponse.getList().size() > 0) {
                                mView.showChooseAddressDialog(addressBeanWJListResponse.getList(), mAddressBean);
                            }
                        }
                    }
                }));
    }

    @Override
    public void fetchCartList() {
        // Takes no paging arguments and passes the full returned list to the view.
        addSubscribe(mDataManager.fetchCartList()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<WJListResponse<CartBean>>(mView) {
                    @Override
                    public void onNext(WJListResponse<CartBean> cartBeanWJListResponse) {
                        mView.stateMain();
                        mView.showCartList(cartBeanWJListResponse.getList());
                    }
                }));
    }

    @Override
    public void removeCart(int id) {
        addSubscribe(mDataManager.postRemoveFromCart(id)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<WJResponse>(mView) {
                    @Override
                    public void onNext(WJResponse wjResponse) {
                        mView.stateMain();
                        // This call skips handleResult, so the raw response and its code reach
                        // onNext. Only a success code reloads the list; any other code shows the
                        // server's message, or a fixed fallback when that message is empty.
                        if (wjResponse.getCode() == Constants.STATUS_OK) { //移出成功，刷新列表
                            fetchCartList();
                        } else {
                            mView.showMessage(
                                    !TextUtils.isEmpty(wjResponse.getMsg()) ?
                                            wjResponse.getMsg() : "未知错误，移出购物车失败！");
                        }
                    }
                }));
    }

    @Override
    public void updateCartNumber(int cartId, int number) {
        addSubscribe(mDataManager.postUpdateCart(cartId, number)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<WJResponse>(mView) {
                    @Override
                    public void onNext(WJResponse wjResponse) {
                        mView.stateMain();
                        // Only a success code triggers a reload; any other code shows no message.
                        if (wjResponse.getCode() == Constants.STATUS_OK) { //更新成功，刷新列表
                            fetchCartList();
                        }
                    }
                }));
    }

    @Override
    public void payCart() {
        // Sends the stored address, so the address has to be chosen before paying.
        addSubscribe(mDataManager.postCartPay(mAddressBean)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<WJResponse>(mView) {
                    @Override
                    public void onNext(WJResponse wjResponse) {
                        mView.stateMain();
                        if (wjResponse.getCode() == Constants.STATUS_OK) { //支付成功
                            mView.showPaySuccess();
                        } else if (wjResponse.getCode() == 12001) { //提示后刷新列表
                            mView.showMessage(
                                    !TextUtils.isEmpty(wjResponse.getMsg()) ?
                                            wjResponse.getMsg() : "未知错误，支付失败！");
                            fetchCartList();
                        } else {
                            mView.showMessage(
                                    !TextUtils.isEmpty(wjResponse.getMsg()) ?
                                            wjResponse.getMsg() : "未知错误，支付失败！");
                        }
                    }
                }));
    }

    @Override
    public void createWithCart() {
        // Goes through handleResult, so onNext receives the OrderBean itself, and its order id is
        // passed to the view.
        addSubscribe(mDataManager.postCreateWithCart(mAddressBean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<OrderBean>(mView) {
                    @Override
                    public void onNext(OrderBean orderBean) {
                        mView.stateMain();
                        if (orderBean != null) {
                            mView.createWithCartSuccess(orderBean.getOrderId());
                        }
                    }
                }));
    }

}
