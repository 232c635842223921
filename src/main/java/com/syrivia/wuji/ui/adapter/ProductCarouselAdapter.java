/*
 * Shows one picture per product in a RecyclerView, using the product's first top image,
 * center-cropped. setData replaces the product list and refreshes. onBindViewHolder passes the
 * product at a position to ViewHolder.bind, which loads the picture and, when a listener is set,
 * reports taps on it with the bound position. getItemCover and getItemProductBean let a click
 * handler look up, for that position, the product and a second image.
 */
package com.syrivia.wuji.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.syrivia.wuji.R;
import com.syrivia.wuji.api.OnItemClickListener;
import com.syrivia.wuji.data.bean.ProductBean;

import java.util.List;

public class ProductCarouselAdapter extends RecyclerView.Adapter<ProductCarouselAdapter.ViewHolder> {

    /**
     * bind reads this when an item is bound, so it must be set beforehand for taps to be reported.
     */
    private OnItemClickListener mOnItemClickListener;
    private List<ProductBean> mList;

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_productCarousel_iv_pic)
        ImageView mIvPic;

        private Context mContext;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mContext = itemView.getContext();
        }

        void bind(ProductBean product, final int position) {
            // The first top image is the carousel picture; with no top images the view is cleared,
            // so a recycled view drops its old picture.
            if (product.getImgList() != null && product.getImgList().getTop() != null
                    && product.getImgList().getTop().size() > 0) {
                // centerCrop fills the whole view, cutting off the picture's edges rather than
                // leaving empty bands.
                RequestOptions requestOptions = new RequestOptions().centerCrop();
                Glide.with(mContext).load(product.getImgList().getTop().get(0).getUrl())
                        .apply(requestOptions).into(mIvPic);
            } else {
                Glide.with(mContext).clear(mIvPic);
            }

            if (mOnItemClickListener != null) {
                mIvPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickListener.onClick(mIvPic, position);
                    }
                });
            }
        }
    }

    public ProductCarouselAdapter setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
        return this;
    }

    public void setData(List<ProductBean> data) {
        this.mList = data;
        notifyDataSetChanged();
    }

    /**
     * The cover is the second top image (index 1), not the picture bind shows. With three top
     * images, bind shows index 0 and this returns index 1's URL. With one image it returns null,
     * as it also does for a null list or a position at or past the end.
     */
    public String getItemCover(int position) {
        if (mList != null && position < mList.size()) {
            ProductBean productBean = mList.get(position);
            if (productBean.getImgList() != null && productBean.getImgList().getTop() != null
                    && productBean.getImgList().getTop().size() > 1) {
                return productBean.getImgList().getTop().get(1).getUrl();
            }
        }
        return null;
    }

    public ProductBean getItemProductBean(int position) {
        // Same bounds rule as getItemCover: a null list, or a position at or past the end, gives
        // null.
        if (mList != null && position < mList.size()) {
            return mList.get(position);
        }
        return null;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_product_carousel, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(mList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }
}
