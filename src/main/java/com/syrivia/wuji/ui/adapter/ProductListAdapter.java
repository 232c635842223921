/*
 * Feeds a list of products into a RecyclerView, one row per item, showing its first top image, its
 * title and its description with HTML tags removed. setData swaps the list and redraws every row,
 * and getItemCount treats a null list as empty. The optional click listener is attached to a row
 * only when that row is bound. So it must be set before rows are bound, and it receives the row's
 * root view and the position captured at bind time.
 */
package com.syrivia.wuji.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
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
import com.syrivia.wuji.data.bean.ProductBean;
import com.syrivia.wuji.util.HtmlUtil;

import java.util.List;

/**
 * 商品列表适配器
 */

public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.ViewHolder> {

    /**
     * Held by reference: edits the caller makes to the same list show only after setData or
     * another notify call.
     */
    private List<ProductBean> mList;
    private OnItemClickListener mOnItemClickListener;

    /**
     * Returns the adapter so the setter can be chained, e.g. right after construction.
     */
    public ProductListAdapter setOnItemClickListener(OnItemClickListener listener){
        mOnItemClickListener = listener;
        return this;
    }

    public void setData(List<ProductBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public ProductBean getItemProductBean(int position) {
        // Returns null when no list is set or the position is past the end, e.g. with 3 items
        // position 3 gives null.
        if (mList != null && position < mList.size()) return mList.get(position);
        return null;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_productList_tv_title)
        TextView mTvTitle;
        @BindView(R.id.item_productList_iv_pic)
        ImageView mIvPic;
        @BindView(R.id.item_productList_tv_content)
        TextView mTvContent;
        @BindView(R.id.item_productList_ll_rootView)
        LinearLayout mRootView;

        private Context mContext;

        /**
         * Views are bound in the constructor, so every field is set before bind is first called.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mContext = itemView.getContext();
        }

        void bind(ProductBean item, final int position) {
            if (item.getImgList() != null
                    && item.getImgList().getTop() != null
                    && item.getImgList().getTop().size() > 0){
                // Only the first top image is loaded. With no image the view is cleared, so a
                // recycled row drops the previous item's picture.
                Glide.with(mContext).load(item.getImgList().getTop().get(0).getUrl()).into(mIvPic);
            } else {
                Glide.with(mContext).clear(mIvPic);
            }

            // A null or empty title shows as blank text instead of the literal "null".
            mTvTitle.setText(TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
            // Tags are stripped by HtmlUtil first, and Html.fromHtml renders what remains; a null
            // or empty description shows blank.
            mTvContent.setText(TextUtils.isEmpty(item.getDesc()) ? "" : Html.fromHtml(HtmlUtil.delHTMLTag(item.getDesc())));

            // With no listener, no new handler is set, so a recycled row keeps whatever handler an
            // earlier bind gave it.
            if (mOnItemClickListener != null) {
                mRootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the position captured when the row was bound, not the holder's live
                        // adapter position.
                        mOnItemClickListener.onClick(mRootView, position);
                    }
                });
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // getItemCount returns 0 without a list, so this is reached only after setData with a
        // non-null list.
        holder.bind(mList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }
}
