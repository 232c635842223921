/*
 * News list contract with paged refresh and loadMore, plus marking one item read by its int id.
 * The view receives the news list through one callback.
 */
package com.syrivia.wuji.contract;

import com.syrivia.wuji.base.BaseView;
import com.syrivia.wuji.data.bean.NewsBean;

import java.util.List;

public interface NewsContract {

    interface View extends BaseView {
        //更新资讯列表
        void notifyNewsList(List<NewsBean> list);
    }

    interface Presenter {
        //刷新
        void refresh();
        //加载更多
        void loadMore();
        //更新资讯为已读
        void updateNewsRead(int newsID);
    }

}
