/*
 * Connects the photo, title, price and amount views of an order-line row to the
 * PayAdapter.ViewHolder fields, found by id and type-checked, and nulls them again on unbind.
 */
package com.syrivia.wuji.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrivia.wuji.R;

public class PayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PayAdapter.ViewHolder target;

  public PayAdapter$ViewHolder_ViewBinding(PayAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails for a missing or mistyped view, with a message that names the field.
    target.mIvPhoto = Utils.findRequiredViewAsType(source, R.id.item_pay_iv_photo, "field 'mIvPhoto'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.item_pay_tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.item_pay_tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.item_pay_tv_amount, "field 'mTvAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    PayAdapter.ViewHolder target = this.target;
    // The target is cleared first, so unbind works once and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPhoto = null;
    target.mTvTitle = null;
    target.mTvPrice = null;
    target.mTvAmount = null;
  }
}
