/*
 * A purchase dialog pinned to the bottom of the screen at full width. It shows a product's title
 * and price, a quantity picker and the delivery address, and passes the user's choices to a
 * callback. updateProductInfo sets the unit price and updateAddressBean stores the address. After
 * that, each quantity change rewrites the price as unit price times quantity. Confirm hands back
 * the stored address and the current quantity, while tapping the address asks the callback to
 * choose one.
 */
package com.syrivia.wuji.ui.custom;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrivia.wuji.R;
import com.syrivia.wuji.data.bean.AddressBean;
import com.syrivia.wuji.data.bean.ProductBean;

/**
 * 购买商品Dialog
 */

public class ProductBuyDialog extends Dialog {

    @BindView(R.id.dialog_productBuy_tv_address)
    TextView mTvAddress;
    @BindView(R.id.dialog_productBuy_tv_title)
    TextView mTvTitle;
    @BindView(R.id.dialog_productBuy_tv_price)
    TextView mTvPrice;
    @BindView(R.id.dialog_productBuy_addMinusView)
    AddMinusView mAddMinusView;

    private OnProductBuyDialogClick mOnProductBuyDialogClick;
    private AddressBean mAddressBean;
    /**
     * Unit price. It stays 0 until updateProductInfo runs, and while it is 0 quantity changes
     * leave the price text alone.
     */
    private float mPrice;

    public void setOnProductBuyDialogClick(OnProductBuyDialogClick listener) {
        mOnProductBuyDialogClick = listener;
    }

    public AddressBean getAddressBean(){
        return mAddressBean;
    }

    public ProductBuyDialog(Context context) {
        super(context, R.style.MyDialog);
        setContentView(R.layout.dialog_product_buy);
        // Must follow setContentView so the views exist to bind; mAddMinusView is used on the next
        // line.
        ButterKnife.bind(this);
        mAddMinusView.setOnClickListener(new AddMinusView.OnClickListener() {
            @Override
            public void onScoreChange(int score) {
                // Float product formatted with %s, e.g. unit price 12.5 and quantity 3 shows
                // ￥37.5.
                if (mPrice != 0) mTvPrice.setText(String.format("￥%s", mPrice * score));
            }
        });

        setParams();
    }

    private void setParams() {
        Window window = this.getWindow();
        // getWindow can return null, in which case the default gravity and size stay.
        if (window == null) return;

        window.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    public void updateProductInfo(ProductBean productBean) {
        mTvTitle.setText(productBean.getTitle());
        mPrice = productBean.getPrice();
        // Shows the unit price alone, without the current quantity, until the quantity next
        // changes.
        mTvPrice.setText(String.format("￥%s", mPrice));
    }

    public void updateAddressBean(AddressBean addressBean){
        mAddressBean = addressBean;
        // A null address is stored, but the previously shown address text stays on screen.
        if (mAddressBean != null) {
            // Name and phone are separated by spaces, while province, city, county and street are
            // joined with no separator; each empty part becomes "".
            mTvAddress.setText(String.format("地址：%s %s %s%s%s%s",
                    TextUtils.isEmpty(addressBean.getNameReceiver()) ? "" : addressBean.getNameReceiver(),
                    TextUtils.isEmpty(addressBean.getPhoneReceiver()) ? "" : addressBean.getPhoneReceiver(),
                    TextUtils.isEmpty(addressBean.getProv()) ? "" : addressBean.getProv(),
                    TextUtils.isEmpty(addressBean.getCity()) ? "" : addressBean.getCity(),
                    TextUtils.isEmpty(addressBean.getCounty()) ? "" : addressBean.getCounty(),
                    TextUtils.isEmpty(addressBean.getStreet()) ? "" : addressBean.getStreet()));
        }
    }

    @OnClick(R.id.dialog_productBuy_btn_confirm)
    void onClickConfirm() {
        if (mOnProductBuyDialogClick != null) {
            // The address may be null if none was set; the quantity is read from the picker at the
            // moment of the click.
            mOnProductBuyDialogClick.onClickConfirm(mAddressBean, mAddMinusView.getCurrentScore());
        }
    }

    @OnClick(R.id.dialog_productBuy_tv_address)
    void onClickAddress() {
        if (mOnProductBuyDialogClick != null) {
            mOnProductBuyDialogClick.onClickChooseAddress();
        }
    }

    public interface OnProductBuyDialogClick{
        void onClickConfirm(AddressBean addressBean, int score);
        void onClickChooseAddress();
    }
}
