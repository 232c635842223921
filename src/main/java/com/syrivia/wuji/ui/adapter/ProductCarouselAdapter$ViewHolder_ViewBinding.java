/*
 * Finds the single picture view of a carousel item by id, type-checked, and assigns it to
 * ProductCarouselAdapter.ViewHolder.mIvPic. unbind nulls it and works only once, throwing on a
 * repeat call.
 */
package com.syrivia.wuji.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrivia.wuji.R;

public class ProductCarouselAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProductCarouselAdapter.ViewHolder target;

  public ProductCarouselAdapter$ViewHolder_ViewBinding(ProductCarouselAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mIvPic = Utils.findRequiredViewAsType(source, R.id.item_productCarousel_iv_pic, "field 'mIvPic'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProductCarouselAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPic = null;
  }
}
