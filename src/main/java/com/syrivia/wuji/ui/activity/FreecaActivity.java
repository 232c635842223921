/*
 * Shows a recharge screen with its title, an input box, and buttons for back, charge and call. A
 * charge click passes the typed text to the injected FreecaPresenter, which reports back through
 * showChargeSuccess. The call button asks for confirmation in a dialog before it starts a phone
 * call.
 */
package com.syrivia.wuji.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrivia.wuji.R;
import com.syrivia.wuji.base.RootActivity;
import com.syrivia.wuji.contract.FreecaContract;
import com.syrivia.wuji.presenter.FreecaPresenter;

/**
 * 充值
 */

public class FreecaActivity extends RootActivity<FreecaPresenter> implements FreecaContract.View {

    @BindView(R.id.freeca_et_input)     //充值输入EditText
    EditText mEtInput;

    @BindView(R.id.tv_title)            //标题
    TextView mTvTitle;

    @Override
    protected void onViewCreated() {
        super.onViewCreated();

        // The title is set after super.onViewCreated, which gives the bound mTvTitle time to
        // exist.
        mTvTitle.setText(getString(R.string.freeca_tv_title));
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_freeca;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * No data loading or listeners are set up at start; all work begins from clicks.
     */
    @Override
    protected void initEventAndData() {
    }

    @OnClick(R.id.iv_back)
    void onClickBack() {
        finish();
    }

    @OnClick(R.id.freeca_btn_charge)
    void onClickCharge() {
        // Only emptiness is checked, and the raw text goes to charge unchanged.
        if (TextUtils.isEmpty(mEtInput.getText().toString())) {
            showMessage(getString(R.string.freeca_charge_empty));
        } else {
            stateLoading();
            mPresenter.charge(mEtInput.getText().toString());
        }
    }

    @OnClick(R.id.freeca_btn_call)
    void onClickCall() {
        // The dialog cannot be cancelled, so only the two buttons close it.
        new AlertDialog.Builder(mContext)
                .setTitle("提示")
                .setMessage("拨打电话：100-0000-0000")
                .setCancelable(false)
                //确定按钮点击事件
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // ACTION_CALL places the call directly instead of opening the dialer, and
                        // on Android it needs the CALL_PHONE permission.
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        // 将电话号码转为URI
                        Uri data = Uri.parse("tel:" + "10000000000");
                        // 设置data属性
                        intent.setData(data);
                        startCall(intent);

                        dialog.dismiss();
                    }
                })
                //取消按钮点击事件
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }


    /**
     * 充值成功
     */
    @Override
    public void showChargeSuccess() {
        // Clears the input after a charge succeeds.
        mEtInput.getText().clear();
        showMessage(getString(R.string.freeca_charge_success));
    }
}
