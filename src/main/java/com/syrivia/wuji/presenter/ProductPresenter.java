/*
 * Backs the product page: it loads the product's web content, adds the product to the cart, reads
 * the cart count, picks delivery addresses and creates an order for a single product. Each call
 * starts an Rx request through DataManager, runs it on RxUtil.rxSchedulerHelper and hands the
 * subscription to addSubscribe. Most requests also pass through RxUtil.handleResult before onNext;
 * postAddToCart does not, so it checks the response code itself. A successful add-to-cart chains
 * into fetchCartCount.
 */
package com.syrivia.wuji.presenter;

import android.text.TextUtils;

import com.syrivia.wuji.app.Constants;
import com.syrivia.wuji.base.CommonSubscriber;
import com.syrivia.wuji.base.RxPresenter;
import com.syrivia.wuji.contract.ProductContract;
import com.syrivia.wuji.data.DataManager;
import com.syrivia.wuji.data.bean.AddressBean;
import com.syrivia.wuji.data.bean.CountBean;
import com.syrivia.wuji.data.bean.OrderBean;
import com.syrivia.wuji.data.bean.ProductBean;
import com.syrivia.wuji.data.remote.response.WJListResponse;
import com.syrivia.wuji.data.remote.response.WJResponse;
import com.syrivia.wuji.util.RxUtil;

import javax.inject.Inject;

public class ProductPresenter extends RxPresenter<ProductContract.View>
        implements ProductContract.Presenter {

    /**
     * These are the values for the type argument of fetchAddressList: TYPE_DIALOG picks one
     * address to show, and TYPE_CHOOSE shows the whole list. Any other value shows nothing.
     */
    public static final int TYPE_DIALOG = 0;
    public static final int TYPE_CHOOSE = 1;

    private DataManager mDataManager;

    @Inject
    public ProductPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void postAddToCart(int productId, int amount) {
        // Without handleResult, a failed add still reaches onNext, which is why the code is
        // compared with Constants.STATUS_OK below.
        addSubscribe(mDataManager.postAddToCart(productId, amount)
            .compose(RxUtil.rxSchedulerHelper())
            .subscribeWith(new CommonSubscriber<WJResponse>(mView){
                @Override
                public void onNext(WJResponse wjResponse) {
                    mView.stateMain();
                    if (wjResponse.getCode() == Constants.STATUS_OK) {
                        mView.showMessage("添加购物车成功！");
                        // The cart count is refreshed only after a confirmed add.
                        fetchCartCount();
                    } else {
                        // Shows the server's message, or an empty string when it has none.
                        mView.showMessage(!TextUtils.isEmpty(wjResponse.getMsg()) ? wjResponse.getMsg() : "");
                    }
                }
            })
        );
    }

    @Override
    public void fetchH5Url(String productId) {
        addSubscribe(mDataManager.fetchProductH5Url(productId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<ProductBean>(mView){
                    @Override
                    public void onNext(ProductBean productBean) {
                        mView.stateMain();
                        mView.loadWebView(productBean);
                    }
                })
        );
    }

    @Override
    public void fetchCartCount() {
        addSubscribe(mDataManager.fetchIndexCount()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<CountBean>(mView){
                    @Override
                    public void onNext(CountBean countBean) {
                        mView.stateMain();
                        mView.showCartCount(countBean.getCartCount());
                    }
                })
        );
    }

    @Override
    public void fetchAddressList(int type) {
        // Both page arguments are passed as strings, here 1 and 9999.
        addSubscribe(mDataManager.fetchAddressList(String.valueOf(1), String.valueOf(9999))
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<WJListResponse<AddressBean>>(mView){
                    @Override
                    public void onNext(WJListResponse<AddressBean> addressBeanWJListResponse) {
                        mView.stateMain();
                        if (type == TYPE_DIALOG) {
                            AddressBean myAddressBean = null;
                            // There is no break, so the last address with the default status wins;
                            // for [A, B(default), C(default)] the result is C.
                            for (AddressBean addressBean : addressBeanWJListResponse.getList()) {
                                if (addressBean.getStatus() == Constants.ADDRESS_STATUS_DEFAULT) {
                                    myAddressBean = addressBean;
                                }
                            }
                            // With no default address, the first entry is used; an empty list
                            // leaves it null, and nothing is shown.
                            if (myAddressBean == null && addressBeanWJListResponse.getList().size() > 0) {
                                myAddressBean = addressBeanWJListResponse.getList().get(0);
                            }
                            if (myAddressBean != null) {
                                mView.showDialogAddress(myAddressBean);
                            }
                        } else if (type == TYPE_CHOOSE) {
                            // A null or empty list opens no chooser.
                            if (addressBeanWJListResponse.getList() != null
                                    && addressBeanWJListResponse.getList().size() > 0) {
                                mView.showChooseAddressDialog(addressBeanWJListResponse.getList());
                            }
                        }
                    }
                })
        );
    }

    @Override
    public void postCreateWithProduct(int productId, int amount, AddressBean addressBean) {
        addSubscribe(mDataManager.postCreateWithProduct(productId, amount, addressBean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<OrderBean>(mView){
                    @Override
                    public void onNext(OrderBean orderBean) {
                        // Unlike the other paths, stateMain is not called here, and a null order
                        // produces no view call at all.
                        if (orderBean != null) {
                            mView.createWithProductSuccess(orderBean.getOrderId());
                        }
                    }
                })
        );
    }
}
