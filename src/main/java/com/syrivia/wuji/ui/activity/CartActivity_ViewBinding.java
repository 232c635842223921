/*
 * Binds CartActivity's view fields and click handlers by resource id, and clears them again. The
 * one-argument constructor uses the window's decor view as the root; the two-argument one looks up
 * each required view, assigns it to the activity's field, and attaches DebouncingOnClickListener
 * instances that call the activity's click methods, keeping each clicked view in a field such as
 * view7f09002b. unbind nulls the target, the fields and the listeners, and may run only once: a
 * second call throws IllegalStateException.
 */
package com.syrivia.wuji.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrivia.wuji.R;

public class CartActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private CartActivity target;

  /**
   * Kept only so unbind can remove this view's listener; the three fields below serve the same
   * purpose.
   */
  private View view7f09002b;

  private View view7f09002a;

  private View view7f090029;

  private View view7f0900a6;

  public CartActivity_ViewBinding(CartActivity target) {
    // The decor view is the window's root, so every view in the activity's layout can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  public CartActivity_ViewBinding(final CartActivity target, View source) {
    this.target = target;

    // Reused as a temporary for each view that gets a click listener.
    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.cart_tv_receiveName, "field 'mTvName'", TextView.class);
    target.mTvTelephone = Utils.findRequiredViewAsType(source, R.id.cart_tv_receiveTelephone, "field 'mTvTelephone'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.cart_tv_receiveType, "field 'mTvType'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.cart_tv_receiveAddress, "field 'mTvAddress'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.cart_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvTotalCost = Utils.findRequiredViewAsType(source, R.id.cart_tv_totalCost, "field 'mTvTotalCost'", TextView.class);
    target.mllPay = Utils.findRequiredViewAsType(source, R.id.cart_ll_pay, "field 'mllPay'", LinearLayout.class);
    target.mTvShopsSum = Utils.findRequiredViewAsType(source, R.id.cart_tv_shopsSum, "field 'mTvShopsSum'", TextView.class);
    // One view serves both as a field and as a click target: findRequiredView fails when the id is
    // absent, and castView then checks the type.
    view = Utils.findRequiredView(source, R.id.cart_ll_defaultAddress, "field 'mLlDefaultAddress' and method 'onClickChooseAddress'");
    target.mLlDefaultAddress = Utils.castView(view, R.id.cart_ll_defaultAddress, "field 'mLlDefaultAddress'", LinearLayout.class);
    view7f09002b = view;
    // DebouncingOnClickListener drops an immediate second click, so a quick double tap runs the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChooseAddress();
      }
    });
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.cart_tv_empty, "field 'mTvEmpty'", TextView.class);
    // This view and cart_ll_defaultAddress both call onClickChooseAddress, matching the two ids in
    // the @OnClick annotation.
    view = Utils.findRequiredView(source, R.id.cart_ll_chooseAddress, "method 'onClickChooseAddress'");
    view7f09002a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChooseAddress();
      }
    });
    // The pay button is bound only for its click, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.cart_bt_pay, "method 'onClickPay'");
    view7f090029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
    view7f0900a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    CartActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.mTvTitle = null;
    target.mTvName = null;
    target.mTvTelephone = null;
    target.mTvType = null;
    target.mTvAddress = null;
    target.mRecyclerView = null;
    target.mTvTotalCost = null;
    target.mllPay = null;
    target.mTvShopsSum = null;
    target.mLlDefaultAddress = null;
    target.mTvEmpty = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener objects.
    view7f09002b.setOnClickListener(null);
    view7f09002b = null;
    view7f09002a.setOnClickListener(null);
    view7f09002a = null;
    view7f090029.setOnClickListener(null);
    view7f090029 = null;
    view7f0900a6.setOnClickListener(null);
    view7f0900a6 = null;
  }
}
