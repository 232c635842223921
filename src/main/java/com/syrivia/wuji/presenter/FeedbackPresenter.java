/*
 * Sends a feedback entry, with its content, type and phone, through the data manager and reports
 * the result to the view. On a success code it shows a confirmation and closes the screen;
 * otherwise it shows the server's message. The raw response is used without handleResult, so its
 * code can be checked here.
 */
package com.syrivia.wuji.presenter;

import android.text.TextUtils;

import com.syrivia.wuji.app.Constants;
import com.syrivia.wuji.base.CommonSubscriber;
import com.syrivia.wuji.base.RxPresenter;
import com.syrivia.wuji.contract.FeedbackContract;
import com.syrivia.wuji.data.DataManager;
import com.syrivia.wuji.data.remote.response.WJResponse;
import com.syrivia.wuji.util.RxUtil;

import javax.inject.Inject;

public class FeedbackPresenter extends RxPresenter<FeedbackContract.View> implements FeedbackContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public FeedbackPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void commitFeedback(String content, int type, String phone) {
        addSubscribe(mDataManager.postFeedback(content, type, phone)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<WJResponse>(mView) {
                    @Override
                    public void onNext(WJResponse wjResponse) {
                        mView.stateMain();
                        // Only a success code closes the screen; on any other code the user stays
                        // on the form with the message shown.
                        if (wjResponse.getCode() == Constants.STATUS_OK) {
                            mView.showMessage("提交成功");
                            mView.finishActivity();
                        } else {
                            mView.showMessage(
                                    !TextUtils.isEmpty(wjResponse.getMsg()) ?
                                            wjResponse.getMsg() : "");
                        }
                    }
                }));
    }

}
