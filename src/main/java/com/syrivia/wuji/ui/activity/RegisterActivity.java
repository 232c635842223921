/*
 * Collects a phone number, password and verification code, checks them locally and hands them to
 * the injected presenter. The presenter reports back through the RegisterContract.View callbacks.
 * Asking for a code calls getCode, and the countdown on the get-code button starts only when
 * showGetCodeSuccess arrives. Registering switches to the loading state before calling register.
 * showRegisterSuccess returns to the main state and opens MainActivity, while showHasRegister
 * sends the user to LoginActivity instead.
 */
package com.syrivia.wuji.ui.activity;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrivia.wuji.R;
import com.syrivia.wuji.base.RootActivity;
import com.syrivia.wuji.contract.RegisterContract;
import com.syrivia.wuji.presenter.RegisterPresenter;
import com.syrivia.wuji.ui.custom.TimeCount;
import com.syrivia.wuji.util.ValidatorUtil;

/**
 * 注册页面
 * present 实现具体业务逻辑
 * view 实现具体页面效果, activity是一个view
 */
// 多状态view
public class RegisterActivity extends RootActivity<RegisterPresenter>
        implements RegisterContract.View{

    @BindView(R.id.register_et_telephone)
    EditText mEtTelephone;

    @BindView(R.id.register_et_password)
    EditText mEtPassword;

    @BindView(R.id.register_et_code)
    EditText mEtCode;

    @BindView(R.id.register_btn_getCode)
    Button mBtnGetCode;

    private TimeCount mTimeCount;

    @Override
    protected void initEventAndData() {
        // mTimeCount is built once here around the get-code button and reused; onClickBack and
        // showRegisterSuccess read it, so this must run before either can fire.
        mTimeCount = new TimeCount(60000L, 1000L, mBtnGetCode);
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_register;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void onDestroy() {
        // A countdown still running when the screen closes, e.g. by the system back action, stops
        // here.
        mTimeCount.cancel();
        super.onDestroy();
    }

    @OnClick(R.id.register_btn_register)
    void onClickRegister() {
        // The empty check comes first so a blank field gets its own message instead of the format
        // error from isMobile.
        if (TextUtils.isEmpty(mEtTelephone.getText().toString())) {
            showMessage("请输入手机号码！");
            return;
        }

        if (!ValidatorUtil.isMobile(mEtTelephone.getText().toString())) {
            showMessage("手机号码格式不正确！");
            return;
        }

        if (TextUtils.isEmpty(mEtPassword.getText().toString()) || TextUtils.isEmpty(mEtCode.getText().toString())) {
            showMessage("请输入密码和验证码！");
            return;
        }

        // Loading is shown before the request; of the callbacks here only showRegisterSuccess
        // switches back with stateMain.
        stateLoading();
        mPresenter.register(mEtTelephone.getText().toString(), mEtPassword.getText().toString(), mEtCode.getText().toString());
    }

    @OnClick(R.id.register_tv_back)
    void onClickBack() {
        // The countdown is cancelled and then onFinish is called directly before the screen
        // closes.
        mTimeCount.cancel();
        mTimeCount.onFinish();
        finish();
    }

    @OnClick(R.id.register_btn_getCode)
    void onClickGetCode() {
        if (TextUtils.isEmpty(mEtTelephone.getText().toString())) {
            showMessage("请输入手机号码！");
            return;
        }

        if (!ValidatorUtil.isMobile(mEtTelephone.getText().toString())) {
            showMessage("手机号码格式不正确！");
            return;
        }

        mPresenter.getCode(mEtTelephone.getText().toString());
    }

    @Override
    public void showRegisterSuccess() {
        stateMain();
        mTimeCount.cancel();
        mTimeCount.onFinish();
        showMessage("注册成功！");
        startActivity(MainActivity.class);
        finish();
    }

    @Override
    public void showGetCodeSuccess() {
        mTimeCount.start();
        showMessage("发送验证码成功！");
    }

    @Override
    public void showHasRegister() {
        startActivity(LoginActivity.class);
        finish();
    }
}
