/*
 * Connects PersonalInfoActivity to its layout. Each view is found by ID and stored in the matching
 * activity field. Where the activity handles clicks, a debounced listener calls onClickEditName,
 * onClickEditCompany or onClickBack. The name text and its edit icon both call onClickEditName,
 * and the company text and its icon both call onClickEditCompany, so either view opens the same
 * dialog. Every clicked view is also kept in a private field so unbind can remove its listener;
 * unbind then clears the activity's fields and may run only once.
 */
package com.syrivia.wuji.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrivia.wuji.R;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  private PersonalInfoActivity target;

  /**
   * These five private view fields exist only so unbind can detach the listeners, and the back
   * button has no activity field of its own.
   */
  private View viewName;

  private View viewCompany;

  private View viewEditName;

  private View viewEditCompany;

  private View viewBack;

  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The view is both a field and a click target, so it is found once and then cast rather than
    // looked up twice.
    view = Utils.findRequiredView(source, R.id.personalInfo_tv_name, "field 'mTvName' and method 'onClickEditName'");
    target.mTvName = Utils.castView(view, R.id.personalInfo_tv_name, "field 'mTvName'", TextView.class);
    viewName = view;
    // Setting a click listener makes the view clickable; the activity's showUserName later turns
    // that off while a name is present.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEditName();
      }
    });
    target.mTvTelephone = Utils.findRequiredViewAsType(source, R.id.personalInfo_tv_telephone, "field 'mTvTelephone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.personalInfo_tv_company, "field 'mTvCompany' and method 'onClickEditCompany'");
    target.mTvCompany = Utils.castView(view, R.id.personalInfo_tv_company, "field 'mTvCompany'", TextView.class);
    viewCompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEditCompany();
      }
    });
    view = Utils.findRequiredView(source, R.id.personalInfo_iv_editName, "field 'mIvEditName' and method 'onClickEditName'");
    target.mIvEditName = Utils.castView(view, R.id.personalInfo_iv_editName, "field 'mIvEditName'", ImageView.class);
    viewEditName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEditName();
      }
    });
    view = Utils.findRequiredView(source, R.id.personalInfo_iv_editCompany, "field 'mIvEditCompany' and method 'onClickEditCompany'");
    target.mIvEditCompany = Utils.castView(view, R.id.personalInfo_iv_editCompany, "field 'mIvEditCompany'", ImageView.class);
    viewEditCompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEditCompany();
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
    PersonalInfoActivity target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvName = null;
    target.mTvTelephone = null;
    target.mTvCompany = null;
    target.mIvEditName = null;
    target.mIvEditCompany = null;

    // Listeners are removed before the references are dropped, so the views no longer reach the
    // activity through the anonymous listener classes.
    viewName.setOnClickListener(null);
    viewName = null;
    viewCompany.setOnClickListener(null);
    viewCompany = null;
    viewEditName.setOnClickListener(null);
    viewEditName = null;
    viewEditCompany.setOnClickListener(null);
    viewEditCompany = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
