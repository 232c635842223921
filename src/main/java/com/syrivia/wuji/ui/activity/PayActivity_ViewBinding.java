/*
 * Connects PayActivity to its layout. The constructor finds eight views by ID and stores each one
 * in the matching activity field. It then attaches debounced click listeners to the pay and back
 * buttons, which call onClickPay and onClickBack. Those two clickable views are also kept here so
 * that unbind can detach their listeners later. Binding must happen after the activity's content
 * view exists, and unbind may run only once, after which the activity's view fields are null.
 */
package com.syrivia.wuji.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrivia.wuji.R;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  /**
   * Held only so unbind can remove the listener, since the activity has no field for the pay
   * button.
   */
  private View viewPay;

  private View viewBack;

  public PayActivity_ViewBinding(PayActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's hierarchy can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time, naming the quoted field, if the ID is missing or
    // the view has another type, rather than leaving the field null.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.pay_tv_address, "field 'mTvAddress'", TextView.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.pay_rgp, "field 'mRadioGroup'", RadioGroup.class);
    target.mTvSum = Utils.findRequiredViewAsType(source, R.id.pay_tv_sum, "field 'mTvSum'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.pay_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRbnBalance = Utils.findRequiredViewAsType(source, R.id.pay_rbn_balance, "field 'mRbnBalance'", RadioButton.class);
    target.mRbnAlipayFix = Utils.findRequiredViewAsType(source, R.id.pay_rbn_alipay_fix, "field 'mRbnAlipayFix'", RadioButton.class);
    target.mRbnWetchatFix = Utils.findRequiredViewAsType(source, R.id.pay_rbn_wechatPay_fix, "field 'mRbnWetchatFix'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.pay_btn_pay, "method 'onClickPay'");
    viewPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    PayActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvAddress = null;
    target.mRadioGroup = null;
    target.mTvSum = null;
    target.mRecyclerView = null;
    target.mRbnBalance = null;
    target.mRbnAlipayFix = null;
    target.mRbnWetchatFix = null;

    viewPay.setOnClickListener(null);
    viewPay = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
