/*
 * Shows the user's delivery addresses in a vertical list and opens the edit screen from it. At
 * start it shows the loading state and asks the presenter to refresh; the result arrives through
 * notifyListChanged, which leaves loading and hands the list to the adapter. Tapping a row opens
 * EditAddressActivity with that row's AddressBean under KEY_ADDRESS, and the add button opens it
 * with no extra. The adapter is created in onViewCreated and must exist before notifyListChanged
 * writes into it.
 */
package com.syrivia.wuji.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrivia.wuji.R;
import com.syrivia.wuji.api.OnItemClickListener;
import com.syrivia.wuji.base.RootActivity;
import com.syrivia.wuji.contract.AddressContract;
import com.syrivia.wuji.data.bean.AddressBean;
import com.syrivia.wuji.presenter.AddressPresenter;
import com.syrivia.wuji.ui.adapter.AddressAdapter;

import java.util.List;

public class AddressActivity extends RootActivity<AddressPresenter> implements AddressContract.View {

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.deliveryAddress_recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Created in onViewCreated; the row click listener and notifyListChanged both read it.
     */
    private AddressAdapter mAdapter;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_delivery_address;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        stateLoading();
        // The list comes back later through notifyListChanged, which is what ends the loading
        // state.
        mPresenter.refresh();
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        mTvTitle.setText(getResources().getString(R.string.deliveryAddress_tv_title));

        mAdapter = new AddressAdapter().setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(View view, int position) { // Goto address edit view
                Intent intent = new Intent(mContext, EditAddressActivity.class);
                // Passes the bean at the tapped position, read from the adapter at click time,
                // under KEY_ADDRESS.
                intent.putExtra(EditAddressActivity.KEY_ADDRESS, mAdapter.getItemData(position));
                startActivity(intent);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Nested scrolling is turned off for this list, so it takes no part in a parent's
        // nested-scroll handling.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(mAdapter);
    }

    @OnClick(R.id.iv_back)
    void onClickBack() {
        finish();
    }

    @OnClick(R.id.delivery_address_ib_add)
    void onClickAddAddress() {
        startActivity(EditAddressActivity.class);
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        // Reloading reruns the start sequence: loading state first, then a presenter refresh.
        initEventAndData();
    }

    @Override
    public void notifyListChanged(List<AddressBean> addressList) {
        stateMain();
        mAdapter.setData(addressList);
    }
}
