/*
 * Binds RegisterActivity's three input fields and its get-code button. Clicks on the get-code,
 * register and back views go to onClickGetCode, onClickRegister and onClickBack. The clicked
 * views are held in fields so unbind can detach their listeners. unbind also nulls the
 * activity's bound fields and throws if called a second time.
 */
package com.syrivia.wuji.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrivia.wuji.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View view7f090111;

  private View view7f090112;

  private View view7f090116;

  /**
   * Searches from the window decor view, so the activity's content view must already be set.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.mEtTelephone = Utils.findRequiredViewAsType(source, R.id.register_et_telephone, "field 'mEtTelephone'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.register_et_password, "field 'mEtPassword'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.register_et_code, "field 'mEtCode'", EditText.class);
    // One lookup serves both the mBtnGetCode field and its click handler. castView then checks
    // that the view is a Button and names the field if it is not.
    view = Utils.findRequiredView(source, R.id.register_btn_getCode, "field 'mBtnGetCode' and method 'onClickGetCode'");
    target.mBtnGetCode = Utils.castView(view, R.id.register_btn_getCode, "field 'mBtnGetCode'", Button.class);
    view7f090111 = view;
    // The debouncing listener ignores clicks that follow too closely on one already handled, so a
    // double tap does not request two codes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGetCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.register_btn_register, "method 'onClickRegister'");
    view7f090112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.register_tv_back, "method 'onClickBack'");
    view7f090116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Nulling target before clearing anything makes a repeat unbind fail here rather than touch
    // views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtTelephone = null;
    target.mEtPassword = null;
    target.mEtCode = null;
    target.mBtnGetCode = null;

    view7f090111.setOnClickListener(null);
    view7f090111 = null;
    view7f090112.setOnClickListener(null);
    view7f090112 = null;
    view7f090116.setOnClickListener(null);
    view7f090116 = null;
  }
}
