/*
 * Binds the seven views of one message row, including its root FrameLayout, to a
 * MessageAdapter.ViewHolder by resource ID, and clears them all on unbind. The binding holds its
 * target only until unbind, which can be called once; a second call throws IllegalStateException.
 */
package com.syrivia.wuji.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrivia.wuji.R;

public class MessageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MessageAdapter.ViewHolder target;

  public MessageAdapter$ViewHolder_ViewBinding(MessageAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if any ID is missing from the row or the view found is not the expected class, and
    // the quoted text names the field.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.item_message_fl_rootView, "field 'mRootView'", FrameLayout.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.item_message_iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.item_message_tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.item_message_tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvDateTime = Utils.findRequiredViewAsType(source, R.id.item_message_tv_datetime, "field 'mTvDateTime'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.item_message_tv_time, "field 'mTvTime'", TextView.class);
    target.mIvUnread = Utils.findRequiredViewAsType(source, R.id.item_message_iv_unread, "field 'mIvUnread'", ImageView.class);
  }

  @Override
  public void unbind() {
    MessageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before the fields makes any later unbind call hit the check above.
    this.target = null;

    target.mRootView = null;
    target.mIvIcon = null;
    target.mTvTitle = null;
    target.mTvDesc = null;
    target.mTvDateTime = null;
    target.mTvTime = null;
    target.mIvUnread = null;
  }
}
