/*
 * Binds WelcomeActivity's guide pager and dot container from its layout, with no click handlers;
 * unbind nulls both fields and throws if called twice.
 */
package com.syrivia.wuji.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrivia.wuji.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
    this.target = target;

    // Both lookups fail at bind time, naming the field, if the id is missing or the view has the
    // wrong type.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.welcome_vp_guide, "field 'mViewPager'", ViewPager.class);
    target.mLLDot = Utils.findRequiredViewAsType(source, R.id.welcome_ll_dot, "field 'mLLDot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WelcomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mLLDot = null;
  }
}
