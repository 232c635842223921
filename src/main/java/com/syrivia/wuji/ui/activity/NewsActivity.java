/*
 * Shows the news list and opens a detail screen for a tapped row. onViewCreated builds the adapter
 * with its row listener and attaches it with a vertical layout. initEventAndData shows the loading
 * state and asks the presenter to refresh, and notifyNewsList ends that state and hands the rows
 * to the adapter. A tap on an unread row also tells the presenter to mark it read, and refreshData
 * repeats the load.
 */
package com.syrivia.wuji.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrivia.wuji.R;
import com.syrivia.wuji.api.OnItemClickListener;
import com.syrivia.wuji.app.Constants;
import com.syrivia.wuji.base.RootActivity;
import com.syrivia.wuji.contract.NewsContract;
import com.syrivia.wuji.data.bean.NewsBean;
import com.syrivia.wuji.presenter.NewsPresenter;
import com.syrivia.wuji.ui.adapter.NewsAdapter;

import java.util.List;

/**
 * @desc ：行业资讯页面
 */
public class NewsActivity extends RootActivity<NewsPresenter> implements NewsContract.View {

    @BindView(R.id.news_recyclerView)
    RecyclerView mRecyclerView;
    /**
     * 页面标题
     */
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**
     * 资讯list的adapter
     */
    NewsAdapter mAdapter;

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        mTvTitle.setText("行业资讯");
        // The listener is set before any data arrives, since the adapter wires row clicks only
        // while a listener is present.
        mAdapter = new NewsAdapter().setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // When the adapter gives null for the position, the tap does nothing.
                NewsBean bean = mAdapter.getItemData(position);
                if (null != bean) {
                    //如果状态为未读  点击后置为已读
                    if (Constants.NEWS_STATUS_UNREAD == bean.getStatus()) {
                        // The read update is not awaited, and the detail screen opens straight
                        // after, whatever its outcome.
                        mPresenter.updateNewsRead(bean.getId());
                    }
                    Intent intent = new Intent(mContext, NewsDetailActivity.class);
                    //传递资讯id 到NewsDetailActivity
                    intent.putExtra(NewsDetailActivity.KEY_NEWS_ID, bean.getId());
                    startActivity(intent);
                }
            }
        });
        // The layout is vertical and not reversed, so the first item is at the top.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        // Reloading on return shows the read markers the server now holds.
        initEventAndData();
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        stateLoading();
        mPresenter.refresh();
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_news;
    }

    @Override
    public void notifyNewsList(List<NewsBean> list) {
        // The loading state shown by initEventAndData ends here, and the adapter takes the new
        // list.
        stateMain();
        mAdapter.setData(list);
    }

    @OnClick(R.id.iv_back)
    void onClickBack() {
        finish();
    }

}
