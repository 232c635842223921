/*
 * Saves, adds and deletes a delivery address for the edit screen, and can mark an address as the
 * default. updateAddress and addAddress each show a message, then either close the screen or, when
 * selected is true, chain into setAddressTop with the address id. In that case the screen closes
 * only after setting the default succeeds. Update, delete and set-default read the raw response
 * code, while addAddress goes through handleResult and receives the created AddressBean.
 */
package com.syrivia.wuji.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.syrivia.wuji.app.Constants;
import com.syrivia.wuji.base.CommonSubscriber;
import com.syrivia.wuji.base.RxPresenter;
import com.syrivia.wuji.contract.EditAddressContract;
import com.syrivia.wuji.data.DataManager;
import com.syrivia.wuji.data.bean.AddressBean;
import com.syrivia.wuji.data.remote.response.WJResponse;
import com.syrivia.wuji.util.RxUtil;

import javax.inject.Inject;

public class EditAddressPresenter extends RxPresenter<EditAddressContract.View> implements EditAddressContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public EditAddressPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void updateAddress(final AddressBean addressBean, final boolean selected) {
        // addressBean and selected are final because the anonymous subscriber reads them after the
        // request returns.
        addSubscribe(mDataManager.postUpdateAddress(addressBean)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<WJResponse>(mView) {
                    @Override
                    public void onNext(WJResponse wjResponse) {
                        mView.stateMain();
                        // A failed update shows the server message, or a fixed fallback, and
                        // leaves the screen open.
                        if (wjResponse.getCode() == Constants.STATUS_OK) {
                            //修改地址成功
                            mView.showMessage("更新成功");
                            if (selected) {
                                //更新默认地址
                                Log.d("cc", "onNext: 更新默认");
                                // Chains into the set-default request with the id of the address
                                // that was sent; that request decides whether the screen closes.
                                setAddressTop(addressBean.getId());
                            } else {
                                mView.finishActivity();
                            }
                        } else {
                            mView.showMessage(
                                    !TextUtils.isEmpty(wjResponse.getMsg()) ?
                                            wjResponse.getMsg() : "更新地址失败");
                        }
                    }
                }));
    }

    @Override
    public void addAddress(AddressBean addressBean, final boolean selected) {
        addSubscribe(mDataManager.postNewAddAddress(addressBean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<AddressBean>(mView) {
                    @Override
                    public void onNext(AddressBean addressBean) {
                        mView.stateMain();
                        mView.showMessage("添加成功");
                        if (selected) {
                            //更新默认地址
                            Log.d("cc", "onNext: 更新默认");
                            setAddressTop(addressBean.getId());
                        } else {
                            mView.finishActivity();
                        }
                    }
                }));
    }

    @Override
    public void deleteAddress(String id) {
        addSubscribe(mDataManager.postDeleteAddress(id)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<WJResponse>(mView) {
                    @Override
                    public void onNext(WJResponse wjResponse) {
                        mView.stateMain();
                        // On success control passes to showDeleteSuccess; unlike update and add,
                        // this method never closes the screen itself.
                        if (wjResponse.getCode() == Constants.STATUS_OK) {
                            //删除地址成功
                            mView.showDeleteSuccess();
                        } else {
                            mView.showMessage(
                                    !TextUtils.isEmpty(wjResponse.getMsg()) ?
                                            wjResponse.getMsg() : "删除失败");
                        }
                    }
                }));
    }

    @Override
    public void setAddressTop(String addressId) {
        // Called by the view or chained from update and add. It never calls stateMain, unlike the
        // other handlers. On failure only a message is shown and the screen stays open.
        addSubscribe(mDataManager.postTopAddress(addressId)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<WJResponse>(mView) {
                    @Override
                    public void onNext(WJResponse wjResponse) {
                        if (wjResponse.getCode() == Constants.STATUS_OK) {
                            mView.showMessage("设置默认地址成功");
                            mView.finishActivity();
                        } else {
                            mView.showMessage(
                                    !TextUtils.isEmpty(wjResponse.getMsg()) ?
                                            wjResponse.getMsg() : "设置默认地址失败");
                        }
                    }
                }));
    }
}
