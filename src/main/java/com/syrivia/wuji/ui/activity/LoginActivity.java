/*
 * Logs a user in with phone number and password through the injected LoginPresenter, after local
 * checks. On success it opens MainActivity and closes itself. Two text links open the register and
 * forgot-password screens, leaving this one on the back stack.
 */
package com.syrivia.wuji.ui.activity;

import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrivia.wuji.R;
import com.syrivia.wuji.base.RootActivity;
import com.syrivia.wuji.contract.LoginContract;
import com.syrivia.wuji.presenter.LoginPresenter;
import com.syrivia.wuji.util.ValidatorUtil;

/**
 * 手机号码登陆
 */
public class LoginActivity extends RootActivity<LoginPresenter> implements LoginContract.View {
    @BindView(R.id.login_et_telephone)      // 手机号码EditText
    EditText mEtTelephone;

    @BindView(R.id.login_et_password)       // 密码EditText
    EditText mEtPassword;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_login;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {

    }

    @OnClick(R.id.login_btn_login)
    void onClickLogin() {
        // Checks run in order: phone empty, phone format, then password empty; the first failure
        // shows a message and returns.
        if (TextUtils.isEmpty(mEtTelephone.getText().toString())) {
            showMessage("请输入手机号码！");
            return;
        } else {
            if (!ValidatorUtil.isMobile(mEtTelephone.getText().toString())) {
                showMessage("手机号码格式不正确！");
                return;
            }
        }

        if (TextUtils.isEmpty(mEtPassword.getText().toString())) {
            showMessage("请输入密码！");
            return;
        }

        // Loading state comes before the request; showLoginSuccess calls stateMain.
        stateLoading();
        mPresenter.login(mEtTelephone.getText().toString(), mEtPassword.getText().toString());
    }

    @OnClick(R.id.login_tv_gotoRegister)
    void onClickRegister() {
        // The login screen stays open, so Back returns here.
        startActivity(RegisterActivity.class);
    }

    @OnClick(R.id.login_tv_forgetPassword)
    void onClickForgetPassword() {
        startActivity(ForgetPasswordActivity.class);
    }

    /**
     * 登陆成功
     */
    @Override
    public void showLoginSuccess() {
        stateMain();
        showMessage("登录成功！");
        startActivity(MainActivity.class);
        // Finishing after MainActivity starts keeps Back from returning to the login screen.
        finish();
    }
}
