/*
 * Connects ProductBuyDialog's view fields and its two click handlers to views in the dialog
 * window, and undoes both. The one-argument constructor searches the window's decor view, so the
 * dialog's content must be set before it runs. Clicks go through ButterKnife's
 * DebouncingOnClickListener, which ignores rapid repeat taps. The clicked views are kept so unbind
 * can detach their listeners.
 */
package com.syrivia.wuji.ui.custom;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrivia.wuji.R;

public class ProductBuyDialog_ViewBinding implements Unbinder {
  private ProductBuyDialog target;

  /**
   * Kept only so unbind can remove the click listeners.
   */
  private View addressView;
  private View confirmView;

  public ProductBuyDialog_ViewBinding(ProductBuyDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductBuyDialog_ViewBinding(final ProductBuyDialog target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the handler and appears in the error if the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.dialog_productBuy_tv_address, "field 'mTvAddress' and method 'onClickAddress'");
    target.mTvAddress = Utils.castView(view, R.id.dialog_productBuy_tv_address, "field 'mTvAddress'", TextView.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddress();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.dialog_productBuy_tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.dialog_productBuy_tv_price, "field 'mTvPrice'", TextView.class);
    target.mAddMinusView = Utils.findRequiredViewAsType(source, R.id.dialog_productBuy_addMinusView, "field 'mAddMinusView'", AddMinusView.class);
    // The confirm button gets only a click binding; the dialog has no field for it.
    view = Utils.findRequiredView(source, R.id.dialog_productBuy_btn_confirm, "method 'onClickConfirm'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirm();
      }
    });
  }

  @Override
  public void unbind() {
    ProductBuyDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind throws at the check above.
    this.target = null;

    target.mTvAddress = null;
    target.mTvTitle = null;
    target.mTvPrice = null;
    target.mAddMinusView = null;

    // Detaching the listeners stops these views from holding the dialog through the anonymous
    // handlers.
    addressView.setOnClickListener(null);
    addressView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
