/*
 * Loads industry news for the view and reports news items as read. refresh starts from page 1 with
 * PAGE_SIZE 99999, so one request asks for up to 99999 items. Afterwards mPage holds the server's
 * page plus one.
 */
package com.syrivia.wuji.presenter;

import com.syrivia.wuji.base.CommonSubscriber;
import com.syrivia.wuji.base.RxPresenter;
import com.syrivia.wuji.contract.NewsContract;
import com.syrivia.wuji.data.DataManager;
import com.syrivia.wuji.data.bean.NewsBean;
import com.syrivia.wuji.data.remote.response.WJListResponse;
import com.syrivia.wuji.data.remote.response.WJResponse;
import com.syrivia.wuji.util.RxUtil;

import javax.inject.Inject;

/**
 * @program: WuJi
 * @description: 行业资讯
 */

public class NewsPresenter extends RxPresenter<NewsContract.View> implements NewsContract.Presenter {

    private static final int PAGE_SIZE = 99999;
    private DataManager mDataManager;
    private int mPage;

    @Inject
    public NewsPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }


    /**
     * 下拉获取最开始的资讯消息
     */
    @Override
    public void refresh() {
        mPage = 1;
        // mPage is reset before the request is built, so refresh always asks for page 1 whatever
        // an earlier reply stored.
        addSubscribe(
                mDataManager.fetchNewsList(String.valueOf(mPage), String.valueOf(PAGE_SIZE))
                        .compose(RxUtil.rxSchedulerHelper())
                        .compose(RxUtil.handleResult())
                        .subscribeWith(new CommonSubscriber<WJListResponse<NewsBean>>(mView) {
                            @Override
                            public void onNext(WJListResponse<NewsBean> listWJListResponse) {
                                // The stored value is one past the returned page: a reply with
                                // page 1 leaves mPage at 2.
                                mPage = listWJListResponse.getPage() + 1;
                                mView.notifyNewsList(listWJListResponse.getList());
                            }
                        })
        );
    }

    @Override
    public void loadMore() {
    }


    /**
     * Posts the read mark for the news id. The raw WJResponse is received without the handleResult
     * transformer.
     */
    @Override
    public void updateNewsRead(int id) {
        addSubscribe(mDataManager.postNewsRead(id)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<WJResponse>(mView) {
                    @Override
                    public void onNext(WJResponse wjResponse) {
                    }
                })
        );
    }
}
