/*
 * Shows one message's title, content and time, taken from the Serializable extra under
 * KEY_MESSAGE. If the extra is missing or is not a MessageBean, the views keep whatever the layout
 * defines.
 */
package com.syrivia.wuji.ui.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrivia.wuji.R;
import com.syrivia.wuji.base.SimpleActivity;
import com.syrivia.wuji.data.bean.MessageBean;

/**
 * @desc ：消息详情页面
 */
public class MessageDetailActivity extends SimpleActivity {
    /**
     * 标题
     */
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**
     * 消息内容
     */
    @BindView(R.id.messageDetail_tv_content)
    TextView mTvContent;
    /**
     * 消息发送时间
     */
    @BindView(R.id.messageDetail_tv_time)
    TextView mTvTime;
    /**
     * 消息对象
     */
    public static final String KEY_MESSAGE = "key_message";


    @Override
    protected void initEventAndData() {
        if (getIntent().getSerializableExtra(KEY_MESSAGE) instanceof MessageBean) {
            MessageBean bean = (MessageBean) getIntent().getSerializableExtra(KEY_MESSAGE);
            mTvTitle.setText(bean.getTitle());
            // Four leading tab characters indent the first line of the content.
            mTvContent.setText("\t\t\t\t" + bean.getContent());
            mTvTime.setText(bean.getCreateTime());
        }
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_message_detail;
    }

    @OnClick(R.id.bar_btn_back)
    void onClickBack() {
        finish();
    }
}
