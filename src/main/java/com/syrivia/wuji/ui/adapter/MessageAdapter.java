/*
 * Lists messages in a RecyclerView, one item_message row each. A row shows the title, the content,
 * the creation time split into day and clock time, an icon chosen by message type and an unread
 * dot. setData replaces the list and redraws, and onBindViewHolder passes the entry at each
 * position to the holder's bind. A listener set through setOnItemClickListener gets taps on the
 * whole row together with its position.
 */
package com.syrivia.wuji.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.syrivia.wuji.R;
import com.syrivia.wuji.api.OnItemClickListener;
import com.syrivia.wuji.app.Constants;
import com.syrivia.wuji.data.bean.MessageBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {

    private List<MessageBean> mList;
    private OnItemClickListener mOnItemClickListener;

    public MessageAdapter setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
        return this;
    }

    /**
     * Keeps the caller's list itself, so changing it later needs another notify call.
     */
    public void setData(List<MessageBean> data) {
        mList = data;
        notifyDataSetChanged();
    }

    /**
     * Returns null when no list is set or the position is not below its size.
     */
    public MessageBean getItemData(int position) {
        if (mList == null) {
            return null;
        }
        return position < mList.size() ? mList.get(position) : null;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message, parent,
                false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only called for positions below getItemCount, so the list is set here.
        holder.bind(mList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_message_fl_rootView)
        FrameLayout mRootView;
        @BindView(R.id.item_message_iv_icon)
        ImageView mIvIcon;
        @BindView(R.id.item_message_tv_title)
        TextView mTvTitle;
        @BindView(R.id.item_message_tv_desc)
        TextView mTvDesc;
        @BindView(R.id.item_message_tv_datetime)
        TextView mTvDateTime;
        @BindView(R.id.item_message_tv_time)
        TextView mTvTime;
        @BindView(R.id.item_message_iv_unread)
        ImageView mIvUnread;

        private Context mContext;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mContext = itemView.getContext();
        }

        void bind(MessageBean messageBean, final int position) {
            mTvTitle.setText(!TextUtils.isEmpty(messageBean.getTitle()) ? messageBean.getTitle() :
                    "");
            mTvDesc.setText(!TextUtils.isEmpty(messageBean.getContent()) ? messageBean.getContent
                    () : "");

            // The text must follow yyyy-MM-dd HH:mm:ss. The date view then gets the MM-dd part and
            // the time view the HH:mm part, dropping the year and seconds.
            if (!TextUtils.isEmpty(messageBean.getCreateTime())) {
                try {
                    // A fixed US locale keeps parsing and digit output the same whatever the
                    // device language.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                    Date date = sdf.parse(messageBean.getCreateTime());
                    SimpleDateFormat month = new SimpleDateFormat("MM-dd", Locale.US);
                    mTvDateTime.setText(month.format(date));
                    SimpleDateFormat time = new SimpleDateFormat("HH:mm", Locale.US);
                    mTvTime.setText(time.format(date));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            // Only the cart message type gets the cart icon; every other type shows the system
            // icon.
            if (messageBean.getType() == Constants.MESSAGE_TYPE_CART) {
                Glide.with(mContext).load(R.mipmap.ic_message_cart).into(mIvIcon);
            } else {
                Glide.with(mContext).load(R.mipmap.ic_message_system).into(mIvIcon);
            }
            // Unread shows the dot and read hides it, while any other status leaves its visibility
            // as it was.
            if (messageBean.getStatus() == Constants.MESSAGE_STATUS_UNREAD) {
                mIvUnread.setVisibility(View.VISIBLE);
            } else if (messageBean.getStatus() == Constants.MESSAGE_STATUS_READ) {
                mIvUnread.setVisibility(View.GONE);
            }

            if (mOnItemClickListener != null) {
                mRootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the root view and the position captured at bind time.
                        mOnItemClickListener.onClick(mRootView, position);
                    }
                });
            }
        }
    }
}
