/*
 * Binds ForgetPasswordActivity's phone, password and code inputs and its get-code button. It also
 * wires three clickable views to onClickGetCode, onClickSave and onClickBack with debouncing
 * listeners. Each wired view is kept in a field so that unbind, which may run only once, can
 * detach its listener and clear the target's fields.
 */
package com.syrivia.wuji.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrivia.wuji.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  private View view7f09006f;

  private View view7f090070;

  private View view7f090074;

  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Looks views up under the window's decor view, which needs the content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mEtTelephone = Utils.findRequiredViewAsType(source, R.id.forgetPwd_et_telephone, "field 'mEtTelephone'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.forgetPwd_et_password, "field 'mEtPassword'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.forgetPwd_et_code, "field 'mEtCode'", EditText.class);
    // One view serves as both a field and a click source; castView throws unless it is a Button.
    view = Utils.findRequiredView(source, R.id.forgetPwd_btn_getCode, "field 'mBtnGetCode' and method 'onClickGetCode'");
    target.mBtnGetCode = Utils.castView(view, R.id.forgetPwd_btn_getCode, "field 'mBtnGetCode'", Button.class);
    view7f09006f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGetCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.forgetPwd_btn_save, "method 'onClickSave'");
    view7f090070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSave();
      }
    });
    view = Utils.findRequiredView(source, R.id.forgetPwd_tv_back, "method 'onClickBack'");
    view7f090074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // Throws on a repeated unbind, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtTelephone = null;
    target.mEtPassword = null;
    target.mEtCode = null;
    target.mBtnGetCode = null;

    // Detaching each listener stops the views from holding the activity after unbind.
    view7f09006f.setOnClickListener(null);
    view7f09006f = null;
    view7f090070.setOnClickListener(null);
    view7f090070 = null;
    view7f090074.setOnClickListener(null);
    view7f090074 = null;
  }
}
