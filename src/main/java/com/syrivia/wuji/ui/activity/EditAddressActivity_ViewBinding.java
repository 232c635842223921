/*
 * Binds EditAddressActivity's annotated fields and click handlers to the views under a given root,
 * and undoes that binding on unbind. The constructor looks up each view by id, fails if a required
 * view is missing, casts it to the field's type, and attaches click listeners that call the
 * activity's handler methods. Each clicked view is kept in its own field so unbind can remove its
 * listener later. Unbinding clears the activity's view fields and this object's target.
 */
package com.syrivia.wuji.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrivia.wuji.R;

public class EditAddressActivity_ViewBinding implements Unbinder {
  private EditAddressActivity target;

  private View view2131296345;

  private View view2131296422;

  private View view2131296337;

  private View view2131296346;

  public EditAddressActivity_ViewBinding(EditAddressActivity target) {
    // Uses the activity window's decor view as the root, so the lookups can find the views only
    // after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.editAddress_et_name, "field 'mEtName'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.editAddress_et_phone, "field 'mEtPhone'", EditText.class);
    // The region view is both a field and a click target, so it is looked up once, cast for the
    // field, and kept for its listener.
    view = Utils.findRequiredView(source, R.id.editAddress_tv_chooseAddress, "field 'mTvChooseAddress' and method 'onClickChooseAddress'");
    target.mTvChooseAddress = Utils.castView(view, R.id.editAddress_tv_chooseAddress, "field 'mTvChooseAddress'", TextView.class);
    view2131296345 = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChooseAddress();
      }
    });
    target.mEtDetail = Utils.findRequiredViewAsType(source, R.id.editAddress_et_detail, "field 'mEtDetail'", EditText.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.editAddress_RadioGroup, "field 'mRadioGroup'", RadioGroup.class);
    target.mSwitch = Utils.findRequiredViewAsType(source, R.id.editAddress_switch, "field 'mSwitch'", Switch.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
    view2131296422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.editAddress_btn_save, "method 'onClickSave'");
    view2131296337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSave();
      }
    });
    view = Utils.findRequiredView(source, R.id.editAddress_tv_delete, "method 'onClickDelete'");
    view2131296346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDelete();
      }
    });
  }

  @Override
  public void unbind() {
    EditAddressActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mEtName = null;
    target.mEtPhone = null;
    target.mTvChooseAddress = null;
    target.mEtDetail = null;
    target.mRadioGroup = null;
    target.mSwitch = null;

    // Removing each listener drops the view's reference to the listener, which captured the
    // activity when the binding was made.
    view2131296345.setOnClickListener(null);
    view2131296345 = null;
    view2131296422.setOnClickListener(null);
    view2131296422 = null;
    view2131296337.setOnClickListener(null);
    view2131296337 = null;
    view2131296346.setOnClickListener(null);
    view2131296346 = null;
  }
}
