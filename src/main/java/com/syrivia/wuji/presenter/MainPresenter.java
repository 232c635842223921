/*
 * Drives the home screen with three independent DataManager requests: carousel products, home
 * counters and the latest version record. The first two push their results to the view, while the
 * version result is acted on directly by starting a download. No call depends on another, so they
 * can be issued in any order.
 */
package com.syrivia.wuji.presenter;

import com.syrivia.wuji.app.WJApp;
import com.syrivia.wuji.base.CommonSubscriber;
import com.syrivia.wuji.base.RxPresenter;
import com.syrivia.wuji.contract.MainContract;
import com.syrivia.wuji.data.DataManager;
import com.syrivia.wuji.data.bean.CountBean;
import com.syrivia.wuji.data.bean.ProductBean;
import com.syrivia.wuji.data.bean.VersionInfoBean;
import com.syrivia.wuji.data.remote.response.WJListResponse;
import com.syrivia.wuji.util.AppUtil;
import com.syrivia.wuji.util.DownloadAppUtil;
import com.syrivia.wuji.util.RxUtil;

import javax.inject.Inject;

/**
 * @program: WuJi
 * @description: main presenter
 */

public class MainPresenter extends RxPresenter<MainContract.View> implements MainContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public MainPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    /**
     * 轮播图
     */
    @Override
    public void fetchProductList() {
        addSubscribe(mDataManager.fetchProductList()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<WJListResponse<ProductBean>>(mView) {
                    @Override
                    public void onNext(WJListResponse<ProductBean> productBeanWJListResponse) {
                        // Only the list part of the paged response is handed on; the other paging
                        // fields are not read.
                        mView.notifyCarouselView(productBeanWJListResponse.getList());
                    }
                })
        );
    }

    /**
     * 首页各项计数（未读消息、余额、购物车、资讯）
     */
    @Override
    public void fetchIndexCount() {
        addSubscribe(mDataManager.fetchIndexCount()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<CountBean>(mView) {
                    @Override
                    public void onNext(CountBean countBean) {
                        // The four counters are passed unpacked in this order: unread messages,
                        // balance, cart, news.
                        mView.updateIndexCount(countBean.getUnreadMessage(),
                                countBean.getBalance(),
                                countBean.getCartCount(),
                                countBean.getNewsCount()
                        );
                    }
                })
        );
    }

    /**
     * 获取最新版本
     */
    @Override
    public void checkVersion() {
        // The argument is the string "1", sent unchanged. Unlike every other subscriber in this
        // class, this one is built without the view.
        addSubscribe(mDataManager.fetchVersionInfo(String.valueOf(1))
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<VersionInfoBean>() {
                    @Override
                    public void onNext(VersionInfoBean versionInfoBean) {
                        String localVersion = AppUtil.getVersionName();
                        // Any difference from the installed version name triggers a download,
                        // because the test is plain string inequality. Local "1.0.2" against
                        // server "1.0.3" or "1.0.1" both start it, while "1.0.2" against "1.0.2"
                        // does nothing.
                        if (!localVersion.equals(versionInfoBean.getVersion())) {
                            DownloadAppUtil.downloadForAutoInstall(WJApp.getInstance(),
                                    versionInfoBean.getDownloadUrl(),
                                    "wuji.apk",
                                    "吾济下载更新中"
                            );
                        }
                    }
                })
        );
    }
}
