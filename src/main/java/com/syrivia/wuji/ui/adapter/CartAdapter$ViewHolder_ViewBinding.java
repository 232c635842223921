/*
 * Connects the five views of one cart row, including the AddMinusView quantity control, to a
 * CartAdapter.ViewHolder by resource ID, and nulls them on unbind. unbind works once; a second
 * call throws IllegalStateException.
 */
package com.syrivia.wuji.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrivia.wuji.R;
import com.syrivia.wuji.ui.custom.AddMinusView;

public class CartAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CartAdapter.ViewHolder target;

  public CartAdapter$ViewHolder_ViewBinding(CartAdapter.ViewHolder target, View source) {
    this.target = target;

    // Construction throws if any ID is missing or the view found has a different class, and the
    // quoted field name appears in the message.
    target.mIvTop = Utils.findRequiredViewAsType(source, R.id.item_cart_iv_top, "field 'mIvTop'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.item_cart_tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.item_cart_tv_price, "field 'mTvPrice'", TextView.class);
    target.mAddMinusView = Utils.findRequiredViewAsType(source, R.id.item_cart_addMinusView, "field 'mAddMinusView'", AddMinusView.class);
    target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.item_cart_tv_delete, "field 'mTvDelete'", TextView.class);
  }

  @Override
  public void unbind() {
    CartAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before clearing the fields is what makes a repeated unbind fail at the
    // null check.
    this.target = null;

    target.mIvTop = null;
    target.mTvTitle = null;
    target.mTvPrice = null;
    target.mAddMinusView = null;
    target.mTvDelete = null;
  }
}
