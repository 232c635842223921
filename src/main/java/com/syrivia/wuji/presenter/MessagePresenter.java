/*
 * Loads the message list for the view and reports single messages as read. refresh resets mPage to
 * 1 and asks for one page of up to PAGE_SIZE items. It then stores the page number the server
 * returns in mPage.
 */
package com.syrivia.wuji.presenter;

import com.syrivia.wuji.app.Constants;
import com.syrivia.wuji.base.CommonSubscriber;
import com.syrivia.wuji.base.RxPresenter;
import com.syrivia.wuji.contract.MessageContract;
import com.syrivia.wuji.data.DataManager;
import com.syrivia.wuji.data.bean.MessageBean;
import com.syrivia.wuji.data.remote.response.WJListResponse;
import com.syrivia.wuji.data.remote.response.WJResponse;
import com.syrivia.wuji.util.RxUtil;

import javax.inject.Inject;

/**
 * @program: WuJi
 * @description: 消息
 */

public class MessagePresenter extends RxPresenter<MessageContract.View> implements MessageContract.Presenter {

    private DataManager mDataManager;

    /**
     * With 99999 as the page size, one refresh asks for up to 99999 messages at once.
     */
    private static final int PAGE_SIZE = 99999;

    private int mPage;

    @Inject
    public MessagePresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void refresh() {
        mPage = 1;

        // Page and size are sent as strings; the trailing 0 is passed through to DataManager
        // unchanged.
        addSubscribe(mDataManager
                .fetchMessageList(String.valueOf(mPage), String.valueOf(PAGE_SIZE), 0)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<WJListResponse<MessageBean>>(mView) {
                    @Override
                    public void onNext(WJListResponse<MessageBean> messageBeanWJListResponse) {
                        // mPage takes the server's page value as it is: a reply for page 1 leaves
                        // mPage at 1.
                        mPage = messageBeanWJListResponse.getPage();
                        mView.notifyListChanged(messageBeanWJListResponse.getList());
                    }
                })
        );
    }

    @Override
    public void loadMore() {
    }

    /**
     * Posts the read mark for the message id. The raw WJResponse is received without the
     * handleResult transformer.
     */
    @Override
    public void updateMessageRead(int id) {
        addSubscribe(mDataManager.postMessageRead(id)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<WJResponse>(mView) {
                    @Override
                    public void onNext(WJResponse wjResponse) {
                        if (wjResponse.getCode() == Constants.STATUS_OK) {

                        }
                    }
                })
        );
    }
}
