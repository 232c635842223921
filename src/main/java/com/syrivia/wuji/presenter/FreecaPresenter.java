/*
 * Submits a card code for a top-up and reports the outcome to the view. charge posts the code
 * through DataManager. The reply goes to an anonymous CommonSubscriber registered with
 * addSubscribe.
 */
package com.syrivia.wuji.presenter;

import android.text.TextUtils;

import com.syrivia.wuji.app.Constants;
import com.syrivia.wuji.base.CommonSubscriber;
import com.syrivia.wuji.base.RxPresenter;
import com.syrivia.wuji.contract.FreecaContract;
import com.syrivia.wuji.data.DataManager;
import com.syrivia.wuji.data.remote.response.WJResponse;
import com.syrivia.wuji.util.RxUtil;

import javax.inject.Inject;

/**
 * @program: WuJi
 * @description: 充值
 */

public class FreecaPresenter extends RxPresenter<FreecaContract.View> implements FreecaContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public FreecaPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    /**
     * The reply arrives as a raw WJResponse, with no RxUtil.handleResult step. Success is
     * therefore judged here, by comparing its code with Constants.STATUS_OK.
     */
    @Override
    public void charge(String snPass) {
        addSubscribe(mDataManager.postChargeCard(snPass)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<WJResponse>(mView) {
                    @Override
                    public void onNext(WJResponse wjResponse) {
                        // The view is switched to its main state before the branch, so the success
                        // path and the failure path both get it.
                        mView.stateMain();
                        if (wjResponse.getCode() == Constants.STATUS_OK) {
                            mView.showChargeSuccess();
                        } else {
                            // An empty server message is replaced by a fixed failure text, so the
                            // user always sees some message.
                            mView.showMessage(TextUtils.isEmpty(wjResponse.getMsg()) ? "充值失败" : wjResponse.getMsg());
                        }
                    }
                })
        );
    }
}
