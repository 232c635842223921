/*
 * Wires the five views of a news row into the NewsAdapter.ViewHolder fields and releases them
 * later. The constructor finds each view by id under the row's root view and assigns it,
 * type-checked, to the holder. unbind drops the holder and nulls the same fields.
 */
package com.syrivia.wuji.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrivia.wuji.R;

public class NewsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewsAdapter.ViewHolder target;

  public NewsAdapter$ViewHolder_ViewBinding(NewsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails for a missing or mistyped view, and its message names the quoted field.
    target.mLlRootView = Utils.findRequiredViewAsType(source, R.id.news_ll_rootView, "field 'mLlRootView'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.news_tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvUnread = Utils.findRequiredViewAsType(source, R.id.news_iv_unread, "field 'mIvUnread'", ImageView.class);
    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.news_iv_image, "field 'mIvImage'", ImageView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.news_tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsAdapter.ViewHolder target = this.target;
    // The target is cleared before the fields, so unbind works only once and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlRootView = null;
    target.mTvTitle = null;
    target.mIvUnread = null;
    target.mIvImage = null;
    target.mTvContent = null;
  }
}
