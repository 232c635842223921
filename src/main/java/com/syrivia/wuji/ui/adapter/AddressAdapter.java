/*
 * Shows a list of address records in a RecyclerView, one item_address row per record. setData
 * swaps in the caller's list and redraws every row. onBindViewHolder hands the record at each
 * position to the holder's bind, which fills in the name, phone, joined address, type label and
 * default badge. A listener set with setOnItemClickListener is shared by all rows and is called
 * with the row's position when its edit icon is tapped.
 */
package com.syrivia.wuji.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrivia.wuji.R;
import com.syrivia.wuji.api.OnItemClickListener;
import com.syrivia.wuji.app.Constants;
import com.syrivia.wuji.data.bean.AddressBean;

import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.ViewHolder> {

    private List<AddressBean> mList;
    private OnItemClickListener mOnItemClickListener;

    /**
     * Returns this so the setter can be chained right after construction.
     */
    public AddressAdapter setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
        return this;
    }

    /**
     * Keeps a reference to the caller's list rather than a copy, so later changes to that list
     * appear only after another notify call.
     */
    public void setData(List<AddressBean> data) {
        mList = data;
        notifyDataSetChanged();
    }

    /**
     * Returns null instead of throwing when no list is set or the position is at or past the end;
     * in a 3-item list, position 3 gives null.
     */
    public AddressBean getItemData(int position) {
        if (mList == null) {
            return null;
        }
        return position < mList.size() ? mList.get(position) : null;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address, parent,
                false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // getItemCount limits positions to the list size, so mList is non-null whenever this runs.
        holder.bind(mList.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound before setData.
        return mList == null ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_address_tv_name)
        TextView mTvName;
        @BindView(R.id.item_address_tv_telephone)
        TextView mTvTelephone;
        @BindView(R.id.item_address_tv_type)
        TextView mTvType;
        @BindView(R.id.item_address_tv_status)
        TextView mTvStatus;
        @BindView(R.id.item_address_tv_address)
        TextView mTvAddress;
        @BindView(R.id.item_address_iv_edit)
        ImageView mIvEdit;

        private Context mContext;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mContext = itemView.getContext();
        }

        void bind(AddressBean addressBean, final int position) {
            // A null or empty receiver name becomes an empty string before it is set.
            mTvName.setText(!TextUtils.isEmpty(addressBean.getNameReceiver()) ? addressBean
                    .getNameReceiver() : "");
            mTvTelephone.setText(!TextUtils.isEmpty(addressBean.getPhoneReceiver()) ? addressBean
                    .getPhoneReceiver() : "");
            // Joins province, city, county and street with no separator, and turns each null or
            // empty part into ""; parts "A", "B", null and "D" give "ABD".
            String address = String.format("%s%s%s%s", !TextUtils.isEmpty(addressBean.getProv()) ?
                            addressBean.getProv() : "", !TextUtils.isEmpty(addressBean.getCity()) ? addressBean.getCity
                            () : "", !TextUtils.isEmpty(addressBean.getCounty()) ? addressBean
                            .getCounty() : "",
                    !TextUtils.isEmpty(addressBean.getStreet()) ? addressBean.getStreet() : "");
            mTvAddress.setText(address);

            String[] addressTypes = mContext.getResources().getStringArray(R.array.address_type);
            // Type is 1-based, so type 1 maps to index 0 of the address_type array. For example,
            // type 3 gives index 2, and type 0 or 4 hides the label.
            if (addressBean.getType() > 0 && addressBean.getType() - 1 < 3) {
                mTvType.setText(addressTypes[addressBean.getType() - 1]);
                mTvType.setVisibility(View.VISIBLE);
            } else {
                mTvType.setVisibility(View.GONE);
            }

            // The badge shows only for Constants.ADDRESS_STATUS_DEFAULT, and every other status
            // hides it.
            if (addressBean.getStatus() == Constants.ADDRESS_STATUS_DEFAULT) {
                mTvStatus.setVisibility(View.VISIBLE);
            } else {
                mTvStatus.setVisibility(View.GONE);
            }

            if (mOnItemClickListener != null) {
                mIvEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the edit icon as the view, together with the position captured
                        // when this row was bound.
                        mOnItemClickListener.onClick(mIvEdit, position);
                    }
                });
            }
        }
    }
}
