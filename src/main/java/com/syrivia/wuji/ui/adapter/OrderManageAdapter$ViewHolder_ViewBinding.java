/*
 * Connects the six views of an order row to the OrderManageAdapter.ViewHolder fields and releases
 * them again. The constructor finds each view by id under the row's root and assigns it,
 * type-checked, to the holder. The holder constructor relies on mRecyclerView being set here
 * before it attaches the nested list. unbind nulls the same fields.
 */
package com.syrivia.wuji.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrivia.wuji.R;

public class OrderManageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderManageAdapter.ViewHolder target;

  public OrderManageAdapter$ViewHolder_ViewBinding(OrderManageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvId = Utils.findRequiredViewAsType(source, R.id.item_orderManage_tv_id, "field 'mTvId'", TextView.class);
    target.mBtnFunc = Utils.findRequiredViewAsType(source, R.id.item_orderManage_btn_func, "field 'mBtnFunc'", Button.class);
    target.mIvDelete = Utils.findRequiredViewAsType(source, R.id.item_orderManage_iv_delete, "field 'mIvDelete'", ImageView.class);
    target.mBtnReceive = Utils.findRequiredViewAsType(source, R.id.item_orderManage_btn_receive, "field 'mBtnReceive'", Button.class);
    // A missing or mistyped view fails here, with a message that names the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_orderManage_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.item_orderManage_tv_desc, "field 'mTvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderManageAdapter.ViewHolder target = this.target;
    // Clearing the target first makes a second unbind throw instead of touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvId = null;
    target.mBtnFunc = null;
    target.mIvDelete = null;
    target.mBtnReceive = null;
    target.mRecyclerView = null;
    target.mTvDesc = null;
  }
}
