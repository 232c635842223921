/*
 * Binds FreecaActivity's card number input and title, and wires the back, charge and call views
 * to onClickBack, onClickCharge and onClickCall through debouncing listeners. unbind clears the
 * fields and listeners, and a second unbind throws.
 */
package com.syrivia.wuji.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrivia.wuji.R;

public class FreecaActivity_ViewBinding implements Unbinder {
  private FreecaActivity target;

  private View viewBack;

  private View viewCharge;

  private View viewCall;

  public FreecaActivity_ViewBinding(FreecaActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FreecaActivity_ViewBinding(final FreecaActivity target, View source) {
    this.target = target;

    View view;
    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.freeca_et_input, "field 'mEtInput'", EditText.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.freeca_btn_charge, "method 'onClickCharge'");
    viewCharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCharge();
      }
    });
    view = Utils.findRequiredView(source, R.id.freeca_btn_call, "method 'onClickCall'");
    viewCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCall();
      }
    });
  }

  @Override
  public void unbind() {
    FreecaActivity target = this.target;
    // A repeated unbind throws because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtInput = null;
    target.mTvTitle = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCharge.setOnClickListener(null);
    viewCharge = null;
    viewCall.setOnClickListener(null);
    viewCall = null;
  }
}
