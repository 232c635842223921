/*
 * Lists plain strings as tappable rows in a RecyclerView, one item_area row each. setData replaces
 * the list and redraws. Each bound row shows its string and, when a listener is set, reports taps
 * anywhere on the row along with its position.
 */
package com.syrivia.wuji.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrivia.wuji.R;
import com.syrivia.wuji.api.OnItemClickListener;

import java.util.List;

public class AreaAdapter extends RecyclerView.Adapter<AreaAdapter.ViewHolder> {

    private List<String> mList;
    private OnItemClickListener mOnItemClickListener;

    public AreaAdapter setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
        return this;
    }

    /**
     * Stores the caller's list itself, not a copy.
     */
    public void setData(List<String> data) {
        mList = data;
        notifyDataSetChanged();
    }

    /**
     * Unlike getItemCount, this reads the list directly, so setData must have been called and the
     * position must lie inside the list.
     */
    public String getItemData(int position) {
        return mList.get(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_area, parent,
                false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(mList.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound before setData.
        return mList == null ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_area)
        TextView mTvArea;
        @BindView(R.id.item_area_ll_rootView)
        LinearLayout mRootView;

        private Context mContext;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mContext = itemView.getContext();
        }

        void bind(String title, final int position) {
            mTvArea.setText(title);

            if (mOnItemClickListener != null) {
                // The click target is the whole row, but the callback receives the text view
                // rather than the row.
                mRootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickListener.onClick(mTvArea, position);
                    }
                });
            }
        }
    }
}
