/*
 * Looks up the area text and the row's root layout for an AreaAdapter.ViewHolder by resource ID,
 * and clears both on unbind, which may run only once.
 */
package com.syrivia.wuji.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrivia.wuji.R;

public class AreaAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AreaAdapter.ViewHolder target;

  public AreaAdapter$ViewHolder_ViewBinding(AreaAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if either ID is missing from the row or the view found has another class.
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.item_area_ll_rootView, "field 'mRootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AreaAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvArea = null;
    target.mRootView = null;
  }
}
