/*
 * Shows the message list. onViewCreated sets the title and builds the adapter with a click
 * handler. initEventAndData shows the loading state and asks the presenter to refresh. The
 * presenter returns the list through notifyListChanged, which leaves the loading state and
 * replaces the adapter's data. Tapping a message marks an unread one as read and opens its detail
 * page.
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
import com.syrivia.wuji.contract.MessageContract;
import com.syrivia.wuji.data.bean.MessageBean;
import com.syrivia.wuji.presenter.MessagePresenter;
import com.syrivia.wuji.ui.adapter.MessageAdapter;

import java.util.List;

/**
 * @desc ：消息页面
 */
public class MessageActivity extends RootActivity<MessagePresenter> implements MessageContract.View {

    @BindView(R.id.message_RecyclerView)
    RecyclerView mRecyclerView;
    /**
     * 页面标题
     */
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**
     * 消息list的adapter
     */
    MessageAdapter mAdapter;


    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        mTvTitle.setText(getResources().getString(R.string.message_tv_title));
        mAdapter = new MessageAdapter().setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // A position with no item gives null, and such a tap does nothing.
                MessageBean bean = mAdapter.getItemData(position);
                if (null != bean) {
                    //如果状态为未读  点击后置为已读
                    if (Constants.MESSAGE_STATUS_UNREAD == bean.getStatus()) {
                        // The read request is fired without waiting for its result before the
                        // detail page opens.
                        mPresenter.updateMessageRead(bean.getId());
                    }
                    Intent intent = new Intent(mContext, MessageDetailActivity.class);
                    //传递MessageDetailActivity 的bean
                    intent.putExtra(MessageDetailActivity.KEY_MESSAGE, bean);
                    startActivity(intent);
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        // A refresh repeats the initial load, including the loading state.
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
        return R.layout.activity_message;
    }

    @Override
    public void notifyListChanged(List<MessageBean> dataList) {
        stateMain();
        mAdapter.setData(dataList);
    }

    @OnClick(R.id.bar_btn_back)
    void onClickBack() {
        finish();
    }

}
