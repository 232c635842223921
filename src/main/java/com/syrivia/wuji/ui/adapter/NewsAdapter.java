/*
 * Shows news entries in a RecyclerView, each row with a title, a description, a picture and an
 * unread marker. setData replaces the held list and refreshes all rows. onCreateViewHolder
 * inflates item_news, and onBindViewHolder passes the entry at a position to ViewHolder.bind. bind
 * fills the views and, when a listener is set, sends row clicks to it. getItemData lets a click
 * handler map the reported position back to its entry.
 */
package com.syrivia.wuji.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.syrivia.wuji.R;
import com.syrivia.wuji.api.OnItemClickListener;
import com.syrivia.wuji.app.Constants;
import com.syrivia.wuji.data.bean.NewsBean;

import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> {

    /**
     * bind reads this when a row is bound, so it must be set before binding (for example before
     * setData) for that row's clicks to be reported.
     */
    private OnItemClickListener mOnItemClickListener;
    private List<NewsBean> mList;

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.news_ll_rootView)
        LinearLayout mLlRootView;
        @BindView(R.id.news_tv_title)
        TextView mTvTitle;
        @BindView(R.id.news_iv_unread)
        ImageView mIvUnread;
        @BindView(R.id.news_iv_image)
        ImageView mIvImage;
        @BindView(R.id.news_tv_content)
        TextView mTvContent;

        private Context mContext;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mContext = itemView.getContext();
        }

        void bind(NewsBean news, final int position) {
            // TextUtils.isEmpty is true for both null and "", so a missing title shows as empty
            // text.
            mTvTitle.setText(TextUtils.isEmpty(news.getTitle()) ? "" : news.getTitle());

            // The marker's visibility is set in both branches, so a recycled row does not keep the
            // marker of the entry it showed before.
            if (news.getStatus() == Constants.NEWS_STATUS_UNREAD) {
                mIvUnread.setVisibility(View.VISIBLE);
            } else {
                mIvUnread.setVisibility(View.GONE);
            }

            Glide.with(mContext).load(news.getPicUrl()).into(mIvImage);

            mTvContent.setText(
                    TextUtils.isEmpty(news.getDesc()) ? "" : news.getDesc());

            // The click reports the root view and the position captured when the row was bound.
            if (mOnItemClickListener != null) {
                mLlRootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickListener.onClick(mLlRootView, position);
                    }
                });
            }
        }
    }

    public NewsAdapter setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
        return this;
    }

    /**
     * The adapter keeps the given list object itself. notifyDataSetChanged redraws every row,
     * because no finer change is known.
     */
    public void setData(List<NewsBean> data) {
        this.mList = data;
        notifyDataSetChanged();
    }

    public NewsBean getItemData(int position) {
        // A null list, or a position at or past the end, gives null.
        if (mList != null && position < mList.size()) {
            return mList.get(position);
        }
        return null;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_news, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // getItemCount is 0 while the list is null, so this runs only after a list has been set.
        holder.bind(mList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }
}
