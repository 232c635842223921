/*
 * Shows the lines of one order in a RecyclerView, and OrderManageAdapter nests it inside each
 * order row. setData replaces the line list and refreshes. onCreateViewHolder inflates item_pay,
 * and onBindViewHolder passes the line at a position to ViewHolder.bind, which fills the photo,
 * title, price and quantity. It has no click handling.
 */
package com.syrivia.wuji.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.syrivia.wuji.R;
import com.syrivia.wuji.data.bean.OrderBean;
import com.syrivia.wuji.data.bean.ProductBean;

import java.util.List;

public class PayAdapter extends RecyclerView.Adapter<PayAdapter.ViewHolder> {

    /**
     * This stays null until setData runs, and meanwhile getItemCount reports 0, so no row is
     * bound.
     */
    private List<OrderBean.OrderLogsBean> mList;

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_pay_iv_photo)
        ImageView mIvPhoto;
        @BindView(R.id.item_pay_tv_title)
        TextView mTvTitle;
        @BindView(R.id.item_pay_tv_price)
        TextView mTvPrice;
        @BindView(R.id.item_pay_tv_amount)
        TextView mTvAmount;

        private Context mContext;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mContext = itemView.getContext();
        }

        /**
         * A line with no product clears the title and photo, and a product with no image clears
         * the photo, so a recycled row drops the previous product.
         */
        public void bind(OrderBean.OrderLogsBean orderLogsBean) {
            // Only the first top image of the product is loaded. The title falls back to empty
            // text when it is null or "".
            ProductBean product = orderLogsBean.getProductBean();
            if (product != null) {
                mTvTitle.setText(TextUtils.isEmpty(product.getTitle()) ? "" : product.getTitle());
                if (product.getImgList() != null && product.getImgList().getTop() != null
                        && product.getImgList().getTop().size() > 0) {
                    Glide.with(mContext).load(product.getImgList().getTop().get(0).getUrl())
                            .into(mIvPhoto);
                } else {
                    Glide.with(mContext).clear(mIvPhoto);
                }
            } else {
                mTvTitle.setText("");
                Glide.with(mContext).clear(mIvPhoto);
            }
            // Price and amount are set whatever the product state. Both go through %s, so price
            // 12.5 and amount 2 show as ￥12.5 and x2.
            mTvPrice.setText(String.format("￥%s", orderLogsBean.getPrice()));
            mTvAmount.setText(String.format("x%s", orderLogsBean.getAmount()));
        }
    }

    /**
     * The adapter keeps the given list object. OrderManageAdapter calls this on every bind with
     * that order's lines.
     */
    public void setData(List<OrderBean.OrderLogsBean> data) {
        this.mList = data;
        notifyDataSetChanged();
    }

    @Override
    public PayAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_pay, parent, false);
        return new PayAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(PayAdapter.ViewHolder holder, int position) {
        holder.bind(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }
}
