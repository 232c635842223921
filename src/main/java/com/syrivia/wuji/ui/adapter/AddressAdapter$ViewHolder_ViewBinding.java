/*
 * Wires the six views of one address row into an AddressAdapter.ViewHolder by looking each one up
 * by resource ID in the row view, and clears them again on unbind. The constructor does every
 * lookup at once, and unbind undoes them only once; a second call throws IllegalStateException.
 */
package com.syrivia.wuji.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrivia.wuji.R;

public class AddressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddressAdapter.ViewHolder target;

  public AddressAdapter$ViewHolder_ViewBinding(AddressAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the ID is absent from the row or the view found has another class, and
    // the quoted text names the field in that error.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.item_address_tv_name, "field 'mTvName'", TextView.class);
    target.mTvTelephone = Utils.findRequiredViewAsType(source, R.id.item_address_tv_telephone, "field 'mTvTelephone'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.item_address_tv_type, "field 'mTvType'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.item_address_tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.item_address_tv_address, "field 'mTvAddress'", TextView.class);
    target.mIvEdit = Utils.findRequiredViewAsType(source, R.id.item_address_iv_edit, "field 'mIvEdit'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddressAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes any later unbind fail at the check above.
    this.target = null;

    target.mTvName = null;
    target.mTvTelephone = null;
    target.mTvType = null;
    target.mTvStatus = null;
    target.mTvAddress = null;
    target.mIvEdit = null;
  }
}
