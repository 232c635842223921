/*
 * Wires the ViewHolder's four view fields to their children in an inflated list row, and clears
 * them again on unbind. The constructor looks up each view by id and casts it to the field's type,
 * and ButterKnife throws if a view is missing or has another type. unbind may run only once.
 */
package com.syrivia.wuji.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrivia.wuji.R;

public class ProductListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProductListAdapter.ViewHolder target;

  public ProductListAdapter$ViewHolder_ViewBinding(ProductListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.item_productList_tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvPic = Utils.findRequiredViewAsType(source, R.id.item_productList_iv_pic, "field 'mIvPic'", ImageView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.item_productList_tv_content, "field 'mTvContent'", TextView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.item_productList_ll_rootView, "field 'mRootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProductListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call hits the check above and
    // throws.
    this.target = null;

    target.mTvTitle = null;
    target.mIvPic = null;
    target.mTvContent = null;
    target.mRootView = null;
  }
}
