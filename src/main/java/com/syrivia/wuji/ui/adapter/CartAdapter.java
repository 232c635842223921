/*
 * Shows cart entries in a RecyclerView. Each row draws the product's first top image, title and
 * price, plus the entry's amount in an AddMinusView. setData swaps in a list and redraws all rows.
 * Binding a row wires two callbacks of the shared OnCartItemClickListener: quantity changes go to
 * onScoreChange and taps on delete go to onClick, each with the row's position. Without a
 * listener, rows display but report nothing.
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
import com.bumptech.glide.request.RequestOptions;
import com.syrivia.wuji.R;
import com.syrivia.wuji.api.OnItemClickListener;
import com.syrivia.wuji.data.bean.CartBean;
import com.syrivia.wuji.data.bean.ProductBean;
import com.syrivia.wuji.ui.custom.AddMinusView;

import java.util.List;

public class CartAdapter extends RecyclerView.Adapter<CartAdapter.ViewHolder> {

    private List<CartBean> mList;
    /**
     * Typed as the cart listener so that a single object takes both the delete tap and the
     * quantity change.
     */
    private OnCartItemClickListener mOnItemClickListener;

    public CartAdapter setOnItemClickListener(OnCartItemClickListener listener) {
        mOnItemClickListener = listener;
        return this;
    }

    public void setData(List<CartBean> data) {
        mList = data;
        notifyDataSetChanged();
    }

    /**
     * Gives null when no list is set or the position is at or past its size; in a 2-entry list,
     * position 2 yields null.
     */
    public CartBean getItemData(int position) {
        if (mList == null) {
            return null;
        }
        return position < mList.size() ? mList.get(position) : null;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cart, parent,
                false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(mList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_cart_iv_top)
        ImageView mIvTop;
        @BindView(R.id.item_cart_tv_title)
        TextView mTvTitle;
        @BindView(R.id.item_cart_tv_price)
        TextView mTvPrice;
        @BindView(R.id.item_cart_addMinusView)
        AddMinusView mAddMinusView;
        @BindView(R.id.item_cart_tv_delete)
        TextView mTvDelete;

        private Context mContext;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mContext = itemView.getContext();
        }

        public void bind(CartBean cartBean, final int position) {
            // A missing product leaves the image, title and price untouched, but the amount and
            // callbacks are still set.
            ProductBean productBean = cartBean.getProductBean();
            if (productBean != null) {
                // Loads only the first top image when the image list exists and is non-empty, and
                // clears the view otherwise.
                if (productBean.getImgList() != null &&
                        productBean.getImgList().getTop() != null &&
                        productBean.getImgList().getTop().size() > 0) {
                    RequestOptions options = RequestOptions.centerCropTransform();
                    Glide.with(mContext)
                            .load(productBean.getImgList().getTop().get(0).getUrl())
                            .apply(options)
                            .into(mIvTop);
                } else {
                    // Clearing cancels any earlier load into this recycled view, so it does not
                    // show another product's image.
                    Glide.with(mContext).clear(mIvTop);
                }
                mTvTitle.setText(!TextUtils.isEmpty(productBean.getTitle()) ? productBean
                        .getTitle()
                        : "");
                // Puts a fixed currency sign in front of the price text, so a price of 12.5 reads
                // as that sign followed by "12.5".
                mTvPrice.setText(String.format("\uffe5%s", productBean.getPrice()));
            }

            // The stored amount sets the control's starting number on every bind.
            mAddMinusView.setCurrentScore(cartBean.getAmount());

            if (mOnItemClickListener != null) {
                mAddMinusView.setOnClickListener(new AddMinusView.OnClickListener() {
                    @Override
                    public void onScoreChange(int score) {
                        // Forwards the new number with the position captured at bind time; the
                        // entry's stored amount is not changed here.
                        mOnItemClickListener.onScoreChange(score, position);
                    }
                });

                mTvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickListener.onClick(mTvDelete, position);
                    }
                });
            }
        }
    }

    /**
     * Adds the quantity callback to the plain item click listener, so cart rows need only one
     * listener.
     */
    public interface OnCartItemClickListener extends OnItemClickListener {
        void onScoreChange(int score, int position);
    }
}
