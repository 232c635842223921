/*
 * Shopping-cart screen that shows the delivery address and the cart items with their count and
 * total, and starts payment. Start-up shows loading and asks the presenter for the address with
 * TYPE_START; the presenter's results come back through the View callbacks below. Choosing an
 * address asks again with TYPE_CHANGE_ADDRESS, and the dialog's confirm button writes the pick
 * back with setAddressBean. Paying needs that address in the presenter; it then calls
 * createWithCart, createWithCartSuccess opens PayActivity with the order id, and showPaySuccess
 * moves to order management and closes the cart.
 */
package com.syrivia.wuji.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrivia.wuji.R;
import com.syrivia.wuji.app.Constants;
import com.syrivia.wuji.base.RootActivity;
import com.syrivia.wuji.contract.CartContract;
import com.syrivia.wuji.data.bean.AddressBean;
import com.syrivia.wuji.data.bean.CartBean;
import com.syrivia.wuji.presenter.CartPresenter;
import com.syrivia.wuji.ui.adapter.CartAdapter;

import java.util.List;

/**
 * <p>
 * bind address -> show default address
 * Choose address button -> show address list data
 * </p>
 */
public class CartActivity extends RootActivity<CartPresenter> implements CartContract.View {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.cart_tv_receiveName)
    TextView mTvName;
    @BindView(R.id.cart_tv_receiveTelephone)
    TextView mTvTelephone;
    @BindView(R.id.cart_tv_receiveType)
    TextView mTvType;
    @BindView(R.id.cart_tv_receiveAddress)
    TextView mTvAddress;
    @BindView(R.id.cart_tv_shopsSum)
    TextView mTvShopsSum;
    @BindView(R.id.cart_tv_totalCost)
    TextView mTvTotalCost;
    @BindView(R.id.cart_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.cart_ll_defaultAddress)
    LinearLayout mLlDefaultAddress;
    @BindView(R.id.cart_tv_empty)
    TextView mTvEmpty;
    @BindView(R.id.cart_ll_pay)
    LinearLayout mllPay;

    /**
     * Built in onViewCreated; its getItemData(position) result is null-checked before each use
     * below.
     */
    private CartAdapter mAdapter;
    /**
     * Index into the list given to showChooseAddressDialog: reset there to 0 or to the default
     * address's index, changed by each radio pick, and read by the confirm button.
     */
    private int mSelectPosition; // Address selected position

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_cart;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        stateLoading();
        // TYPE_START tells the presenter this is the initial load, as opposed to the
        // TYPE_CHANGE_ADDRESS request made from the choose-address click.
        mPresenter.fetchAddress(CartPresenter.TYPE_START); // Fetch default address
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        mTvTitle.setText("购物车");

        mAdapter = new CartAdapter().setOnItemClickListener(new CartAdapter.OnCartItemClickListener() {
            @Override
            public void onScoreChange(int number, int position) {
                // Nothing is sent when the adapter has no item at this position.
                if (mAdapter.getItemData(position) != null) {
                    // Sends the item's id and its new count; unlike deletion, this does not put
                    // the screen into loading.
                    mPresenter.updateCartNumber(mAdapter.getItemData(position).getId(), number);
                }
            }

            @Override
            public void onClick(View v, final int position) { // Delete specific shop
                // Only the row's delete view starts removal; other clicks reported for the row are
                // ignored here.
                if (v.getId() == R.id.item_cart_tv_delete) {
                    if (mAdapter.getItemData(position) != null) {
                        new AlertDialog.Builder(mContext)
                                .setTitle("提示")
                                .setMessage("确认删除该商品？")
                                .setCancelable(false)
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // Loading is shown only after the user confirms; the
                                        // cancel button just closes the dialog.
                                        stateLoading();
                                        // The position was captured at click time, and the item is
                                        // read from the adapter again when the user confirms.
                                        mPresenter.removeCart(mAdapter.getItemData(position).getId());
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .create()
                                .show();
                    }
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
    }

    @OnClick(R.id.iv_back)
    void onClickBack() {
        finish();
    }

    @OnClick({R.id.cart_ll_chooseAddress, R.id.cart_ll_defaultAddress})
    void onClickChooseAddress() {
        // Both address views reach this; the presenter is asked for the address list rather than
        // the default address.
        stateLoading();
        mPresenter.fetchAddress(CartPresenter.TYPE_CHANGE_ADDRESS);
    }

    @OnClick({R.id.cart_bt_pay})
    void onClickPay() {
        // Without an address held by the presenter no order request is made, and the user is told
        // to set a delivery address first.
        if (mPresenter.getAddressBean() == null) {
            showMessage("请先设置收货地址");
            return;
        }

        stateLoading();
        mPresenter.createWithCart();
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        // Reloading reruns the start sequence: loading state, then a fresh address fetch.
        initEventAndData();
    }

    @Override
    public void showDefaultAddress(AddressBean addressBean) {
        // Makes the address block visible; nothing in this class hides it again.
        mLlDefaultAddress.setVisibility(View.VISIBLE);
        // TextUtils.isEmpty is true for null as well as "", so a missing name or phone shows as
        // blank text.
        mTvName.setText(!TextUtils.isEmpty(addressBean.getNameReceiver()) ? addressBean.getNameReceiver() : "");
        mTvTelephone.setText(!TextUtils.isEmpty(addressBean.getPhoneReceiver()) ? addressBean.getPhoneReceiver() : "");
        // The four parts are joined with no separator; for example province "A", city "B", empty
        // county and street "C" give "ABC".
        mTvAddress.setText(String.format("%s%s%s%s",
                !TextUtils.isEmpty(addressBean.getProv()) ? addressBean.getProv() : "",
                !TextUtils.isEmpty(addressBean.getCity()) ? addressBean.getCity() : "",
                !TextUtils.isEmpty(addressBean.getCounty()) ? addressBean.getCounty() : "",
                !TextUtils.isEmpty(addressBean.getStreet()) ? addressBean.getStreet() : ""
        ));

        String[] addressTypes = mContext.getResources().getStringArray(R.array.address_type);
        // Types 1 to 3 map to entries 0 to 2 of address_type; for example, type 2 shows entry 1.
        // Any other type hides the label.
        if (addressBean.getType() > 0 && addressBean.getType() - 1 < 3) {
            mTvType.setText(addressTypes[addressBean.getType() - 1]);
            mTvType.setVisibility(View.VISIBLE);
        } else {
            mTvType.setVisibility(View.GONE);
        }
    }

    @Override
    public void showCartList(List<CartBean> cartList) {
        // A null or empty list takes the else branch, but the adapter still receives it at the end
        // of the method.
        if (cartList != null && cartList.size() > 0) {
            mRecyclerView.setVisibility(View.VISIBLE);
            mTvEmpty.setVisibility(View.GONE);
            mllPay.setVisibility(View.VISIBLE);

            // Money adds price × amount for each item, in a float; for example 2.5 × 2 plus 10 × 1
            // gives 15.0 and a count of 3.
            float totalMoney = 0;
            int totalNumber = 0;
            for (CartBean cart : cartList) {
                totalMoney += cart.getProductBean().getPrice() * cart.getAmount();
                totalNumber += cart.getAmount();
            }
            // Shows the item count inside "全部(n)", so the example above shows 全部(3).
            mTvShopsSum.setText(String.format("全部(%s)", totalNumber));
            // String.valueOf on a float keeps the decimal part, so 15 shows as "15.0".
            mTvTotalCost.setText(String.valueOf(totalMoney));
        } else {
            mRecyclerView.setVisibility(View.GONE);
            mTvEmpty.setVisibility(View.VISIBLE);
            mTvShopsSum.setText("全部");
            mTvTotalCost.setText("");

            // With no items the total is cleared and the pay bar is hidden, so payment cannot be
            // started from an empty cart.
            mllPay.setVisibility(View.GONE); // No shops then hide bottom layout
        }
        // The adapter is updated after the visibility changes, in both branches.
        mAdapter.setData(cartList);
    }

    @Override
    public void showAddAddressFirstDialog() {
        // Cannot be dismissed by tapping outside, so the user must either add an address or leave.
        new AlertDialog.Builder(mContext)
                .setTitle("提示")
                .setMessage("请先添加收货地址")
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Opens the edit screen with no address extra, i.e. to add a new one.
                        startActivity(EditAddressActivity.class);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Declining closes the cart screen, since payment needs an address.
                        finish();
                    }
                })
                .create()
                .show();
    }

    @Override
    public void showChooseAddressDialog(final List<AddressBean> addressList, AddressBean defaultAddress) {
        // Starts at 0 so the first entry is preselected when no default matches.
        mSelectPosition = 0;
        // One description per address, kept in the same order as addressList so a dialog index
        // maps straight back to a bean.
        String[] addressListDesc = new String[addressList.size()];

        for (AddressBean addressBean : addressList) {
            // indexOf uses equals to find the slot for this bean; each entry reads "name phone"
            // followed by the joined address parts.
            addressListDesc[addressList.indexOf(addressBean)] = String.format("%s %s %s%s%s%s",
                    !TextUtils.isEmpty(addressBean.getNameReceiver()) ? addressBean.getNameReceiver() : "",
                    !TextUtils.isEmpty(addressBean.getPhoneReceiver()) ? addressBean.getPhoneReceiver() : "",
                    !TextUtils.isEmpty(addressBean.getProv()) ? addressBean.getProv() : "",
                    !TextUtils.isEmpty(addressBean.getCity()) ? addressBean.getCity() : "",
                    !TextUtils.isEmpty(addressBean.getCounty()) ? addressBean.getCounty() : "",
                    !TextUtils.isEmpty(addressBean.getStreet()) ? addressBean.getStreet() : ""
            );

            // The default is matched by id with equals, so getId must return a non-null object
            // here; with no default, the selection stays at 0.
            if (defaultAddress != null && addressBean.getId().equals(defaultAddress.getId())) {
                mSelectPosition = addressList.indexOf(addressBean);
            }
        }

        new AlertDialog.Builder(mContext)
                .setTitle("请选择收货地址")
                .setCancelable(false)
                .setSingleChoiceItems(addressListDesc, mSelectPosition, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A radio pick only records the index; nothing is applied until the
                        // confirm button.
                        mSelectPosition = which;
                    }
                })
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Stores the choice in the presenter, which is what onClickPay checks, and
                        // redraws the address block; cancelling keeps the earlier address.
                        mPresenter.setAddressBean(addressList.get(mSelectPosition));
                        showDefaultAddress(addressList.get(mSelectPosition));
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    @Override
    public void showPaySuccess() {
        showMessage("支付成功！");

        // Go to order manage view
        Intent intent = new Intent(mContext, OrderManageActivity.class);
        // Passes ORDER_STATUS_WAIT_SEND under KEY_STATUS to the order management screen.
        intent.putExtra(OrderManageActivity.KEY_STATUS, Constants.ORDER_STATUS_WAIT_SEND);
        startActivity(intent);

        // Closes the cart so that back navigation does not return to it after payment.
        finish();
    }

    @Override
    public void createWithCartSuccess(int orderId) { // Go to pay view
        // The cart stays open behind PayActivity; of the two navigation callbacks, only
        // showPaySuccess finishes it.
        Intent intent = new Intent(mContext, PayActivity.class);
        intent.putExtra(PayActivity.KEY, orderId);
        startActivity(intent);
    }
}
