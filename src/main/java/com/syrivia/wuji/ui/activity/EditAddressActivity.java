/*
 * Fills a delivery-address form from an AddressBean passed in the launching intent, or starts a
 * blank bean set to the home type with the default switch on, then keeps that bean in step with
 * the form. The radio group and the region picker write straight into the bean. Name, phone and
 * street are copied in only as onClickSave passes each check. Save calls the presenter's
 * addAddress when the bean has no id and updateAddress otherwise, after a confirm dialog if the
 * default switch is on. Delete asks for confirmation and then calls deleteAddress. The presenter
 * reports back through showDeleteSuccess or finishActivity, and both close the screen.
 */
package com.syrivia.wuji.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.alibaba.fastjson.JSON;
import com.syrivia.wuji.R;
import com.syrivia.wuji.app.Constants;
import com.syrivia.wuji.base.RootActivity;
import com.syrivia.wuji.contract.EditAddressContract;
import com.syrivia.wuji.data.bean.AddressBean;
import com.syrivia.wuji.presenter.EditAddressPresenter;
import com.syrivia.wuji.util.ValidatorUtil;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Screen for adding a new delivery address or editing one passed in under KEY_ADDRESS. The form's
 * state is kept in mAddressBean and sent to the presenter on save.
 */
public class EditAddressActivity extends RootActivity<EditAddressPresenter> implements EditAddressContract.View {

    /**
     * Intent extra key under which the caller passes the AddressBean to edit; when the extra is
     * missing or is not an AddressBean, the screen works in add mode.
     */
    public static final String KEY_ADDRESS = "key_address";

    @BindView(R.id.tv_title) TextView mTvTitle;
    @BindView(R.id.editAddress_et_name) EditText mEtName;
    @BindView(R.id.editAddress_et_phone) EditText mEtPhone;
    @BindView(R.id.editAddress_tv_chooseAddress) TextView mTvChooseAddress;
    @BindView(R.id.editAddress_et_detail) EditText mEtDetail;
    @BindView(R.id.editAddress_RadioGroup) RadioGroup mRadioGroup;
    @BindView(R.id.editAddress_switch) Switch mSwitch;

    /**
     * Assigned in both branches of initEventAndData, so every click handler and the radio listener
     * dereference it without a null check.
     */
    private AddressBean mAddressBean;

    /**
     * Built on the first tap of the region field and reused on later taps, so city.json is read
     * and parsed only while this is still null.
     */
    private AddressPicker mAddressPicker;

    @Override
    protected void onViewCreated() {
        super.onViewCreated();

        mTvTitle.setText(getString(R.string.editDeliveryAddress_tv_title));

        // Maps each radio button id to an address type constant on the bean; an id outside the
        // three cases leaves the type unchanged. It dereferences mAddressBean, which works because
        // initEventAndData assigns the bean before it calls check on the group.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.editAddress_rb_home:
                        mAddressBean.setType(Constants.ADDRESS_TYPE_HOME);
                        break;
                    case R.id.editAddress_rb_company:
                        mAddressBean.setType(Constants.ADDRESS_TYPE_COMPANY);
                        break;
                    case R.id.editAddress_rb_school:
                        mAddressBean.setType(Constants.ADDRESS_TYPE_SCHOOL);
                        break;
                }
            }
        });

        // Only logs the new state; onClickSave reads the switch directly and passes it to the
        // presenter, so nothing is stored here.
        mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Log.d("cc", "onCheckedChanged: " + isChecked);
            }
        });
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // The instanceof test sends a null extra, or an extra of another Serializable type, to add
        // mode instead of failing at the cast.
        Serializable extra = getIntent().getSerializableExtra(KEY_ADDRESS);
        if (extra instanceof AddressBean) {
            mAddressBean = (AddressBean) getIntent().getSerializableExtra(KEY_ADDRESS);
        }

        if (mAddressBean != null) {
            // Each text field is filled only when its stored value is non-empty, and the cursor is
            // placed after the last character so typing continues at the end.
            if (!TextUtils.isEmpty(mAddressBean.getNameReceiver())) {
                mEtName.setText(mAddressBean.getNameReceiver());
                mEtName.setSelection(mAddressBean.getNameReceiver().length());
            }

            if (!TextUtils.isEmpty(mAddressBean.getPhoneReceiver())) {
                mEtPhone.setText(mAddressBean.getPhoneReceiver());
                mEtPhone.setSelection(mAddressBean.getPhoneReceiver().length());
            }

            // The region label is joined with commas in the same format the picker callback uses,
            // so province A, city B and county C show as "A,B,C".
            mTvChooseAddress.setText(String.format("%s,%s,%s", mAddressBean.getProv(), mAddressBean.getCity(), mAddressBean.getCounty()));

            if (!TextUtils.isEmpty(mAddressBean.getStreet())) {
                mEtDetail.setText(mAddressBean.getStreet());
                mEtDetail.setSelection(mAddressBean.getStreet().length());
            }


            mRadioGroup.check(mAddressBean.getType());

            // The switch is on only when the stored status equals ADDRESS_STATUS_DEFAULT; any
            // other status turns it off.
            if (mAddressBean.getStatus() == Constants.ADDRESS_STATUS_DEFAULT) {
                mSwitch.setChecked(true);
            }
            else {
                mSwitch.setChecked(false);
            }


            // Checking a button here fires the radio listener, which writes the same type back to
            // the bean. A type matching none of the three constants checks no button in this
            // chain.
            if (mAddressBean.getType() == Constants.ADDRESS_TYPE_HOME) {
                mRadioGroup.check(R.id.editAddress_rb_home);
            }
            else if (mAddressBean.getType() == Constants.ADDRESS_TYPE_COMPANY) {
                mRadioGroup.check(R.id.editAddress_rb_company);
            }
            else if (mAddressBean.getType() == Constants.ADDRESS_TYPE_SCHOOL) {
                mRadioGroup.check(R.id.editAddress_rb_school);
            }

            // The delete action is made visible only in edit mode, where the bean came from the
            // caller and can carry an id.
            findViewById(R.id.editAddress_tv_delete).setVisibility(View.VISIBLE);
        }
        else {
            // Add mode: a fresh bean has no id, so onClickSave routes it to addAddress. Checking
            // the home button also fires the radio listener, which sets the home type again.
            mAddressBean = new AddressBean();
            mAddressBean.setType(Constants.ADDRESS_TYPE_HOME);

            mRadioGroup.check(R.id.editAddress_rb_home);

            mSwitch.setChecked(true);
        }

    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_edit_adress;
    }

    @OnClick(R.id.iv_back)
    void onClickBack() {
        finish();
    }

    /**
     * 选择收货地址
     */
    @OnClick(R.id.editAddress_tv_chooseAddress)
    void onClickChooseAddress() {
        // On the first tap the picker is built from the city.json asset, which fastjson parses
        // into Province objects. Any read or parse exception is printed and leaves mAddressPicker
        // null.
        if (mAddressPicker == null) {
            try {
                // 加载城市数据
                ArrayList<Province> data = new ArrayList<>();
                String json = ConvertUtils.toString(getAssets().open("city.json"));
                data.addAll(JSON.parseArray(json, Province.class));

                mAddressPicker = new AddressPicker(EditAddressActivity.this, data);

                mAddressPicker.setShadowVisible(true);
                mAddressPicker.setTextSizeAutoFit(true);
                // On a pick, the three area names are stored on the bean and the label is rebuilt.
                // This is the only place where a new address gets its region.
                mAddressPicker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
                    @Override
                    public void onAddressPicked(Province province, City city, County county) {
                        mAddressBean.setProv(province.getAreaName());
                        mAddressBean.setCity(city.getAreaName());
                        mAddressBean.setCounty(county.getAreaName());

                        mTvChooseAddress.setText(String.format("%s,%s,%s", mAddressBean.getProv(), mAddressBean.getCity(), mAddressBean.getCounty()));
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 检查默认选中地址
        if (!TextUtils.isEmpty(mAddressBean.getProv())) {
            mAddressPicker.setSelectedItem(mAddressBean.getProv(), mAddressBean.getCity(), mAddressBean.getCounty());
        }
        mAddressPicker.show();
    }

    @OnClick(R.id.editAddress_btn_save)
    void onClickSave() {
        // Checks run in form order and only the first failing one shows its message: name, phone
        // presence, phone format through ValidatorUtil.isMobile, region, then street. Each field
        // is copied to the bean as soon as it passes, so a later failure can leave earlier fields
        // already updated on the bean.
        if (TextUtils.isEmpty(mEtName.getText().toString())) {
            showMessage("请输入收货人姓名！");
        }
        else {
            mAddressBean.setNameReceiver(mEtName.getText().toString());

            if (TextUtils.isEmpty(mEtPhone.getText().toString())) {
                showMessage("请输入收货人号码！");
            }
            else if (!ValidatorUtil.isMobile(mEtPhone.getText().toString())) {
                showMessage("手机号码格式不正确！");
            }
            else {
                mAddressBean.setPhoneReceiver(mEtPhone.getText().toString());

                // The region is checked on the bean rather than on the label, because only the
                // picker callback or an edited bean sets the province.
                if (TextUtils.isEmpty(mAddressBean.getProv())) {
                    showMessage("请选择收货人所在地区！");
                }
                else if (TextUtils.isEmpty(mEtDetail.getText().toString())) {
                    showMessage("请输入收货人详细地址！");
                }
                else {
                    mAddressBean.setStreet(mEtDetail.getText().toString());

                    // With the switch on, the request goes out only after the user confirms in the
                    // dialog; cancelling dismisses it, sends nothing, and leaves the copied fields
                    // on the bean. With the switch off, the request goes out at once.
                    if (mSwitch.isChecked()) {
                        new AlertDialog.Builder(mContext)
                                .setTitle("提示")
                                .setMessage("设为默认地址")
                                .setCancelable(false)
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();

                                        // The loading state is shown before the presenter call. An
                                        // empty id means the address has not been saved yet, so it
                                        // is added rather than updated.
                                        stateLoading();
                                        if (TextUtils.isEmpty(mAddressBean.getId())) {
                                            // The default choice is passed as a separate argument,
                                            // because the bean's status field is not updated from
                                            // the switch anywhere in this screen.
                                            mPresenter.addAddress(mAddressBean, mSwitch.isChecked());
                                        }
                                        else {
                                            mPresenter.updateAddress(mAddressBean, mSwitch.isChecked());
                                        }
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .create().show();
                    }
                    else {
                        stateLoading();
                        if (TextUtils.isEmpty(mAddressBean.getId())) {
                            mPresenter.addAddress(mAddressBean, mSwitch.isChecked());
                        }
                        else {
                            mPresenter.updateAddress(mAddressBean, mSwitch.isChecked());
                        }
                    }
                }
            }
        }
    }

    @OnClick(R.id.editAddress_tv_delete)
    void onClickDelete() {
        // Does nothing for a bean without an id, so deleteAddress is never called for an address
        // that has not been saved.
        if (!TextUtils.isEmpty(mAddressBean.getId())) {
            new AlertDialog.Builder(mContext)
                    .setTitle("提示")
                    .setMessage("确定删除该地址")
                    .setCancelable(false)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            stateLoading();

                            mPresenter.deleteAddress(mAddressBean.getId());
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create().show();
        }
    }

    /**
     * Presenter callback after a successful delete: shows the message, then closes the screen.
     */
    @Override
    public void showDeleteSuccess() {
        showMessage("删除成功");

        finish();
    }

    /**
     * Lets the presenter close the screen from its callbacks.
     */
    @Override
    public void finishActivity() {
        finish();
    }
}
