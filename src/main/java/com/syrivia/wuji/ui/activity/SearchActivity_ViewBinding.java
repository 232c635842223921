/*
 * Binds SearchActivity's two lists, keyword field and area container, and routes clicks on the
 * back view to onClickBack. unbind clears those fields and the listener, and a second unbind
 * throws.
 */
package com.syrivia.wuji.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrivia.wuji.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View view7f0900a6;

  /**
   * Uses the window decor view as the lookup root, so the content view must already be set.
   */
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type fails here, with the quoted field name in the
    // message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRvArea = Utils.findRequiredViewAsType(source, R.id.search_recyclerView_area, "field 'mRvArea'", RecyclerView.class);
    target.mEtKeyWord = Utils.findRequiredViewAsType(source, R.id.search_et_key, "field 'mEtKeyWord'", EditText.class);
    target.mLlArea = Utils.findRequiredViewAsType(source, R.id.search_ll_area, "field 'mLlArea'", LinearLayout.class);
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
    SearchActivity target = this.target;
    // target is cleared first so a repeated unbind stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRvArea = null;
    target.mEtKeyWord = null;
    target.mLlArea = null;

    view7f0900a6.setOnClickListener(null);
    view7f0900a6 = null;
  }
}
