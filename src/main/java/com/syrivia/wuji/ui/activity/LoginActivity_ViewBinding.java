/*
 * Binds LoginActivity's phone and password inputs and wires the login button and the register and
 * forgot-password links to its handlers through debouncing listeners. The three wired views are
 * kept so that unbind, allowed only once, can detach their listeners and clear the target's
 * fields.
 */
package com.syrivia.wuji.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrivia.wuji.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Keeps the login button so unbind can remove its listener.
   */
  private View view7f0900ad;

  private View view7f0900b1;

  private View view7f0900b0;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.mEtTelephone = Utils.findRequiredViewAsType(source, R.id.login_et_telephone, "field 'mEtTelephone'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.login_et_password, "field 'mEtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_btn_login, "method 'onClickLogin'");
    view7f0900ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv_gotoRegister, "method 'onClickRegister'");
    view7f0900b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv_forgetPassword, "method 'onClickForgetPassword'");
    view7f0900b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForgetPassword();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A repeated unbind throws because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtTelephone = null;
    target.mEtPassword = null;

    // Listeners are removed view by view so none keeps the activity reachable.
    view7f0900ad.setOnClickListener(null);
    view7f0900ad = null;
    view7f0900b1.setOnClickListener(null);
    view7f0900b1 = null;
    view7f0900b0.setOnClickListener(null);
    view7f0900b0 = null;
  }
}
