/*
 * Lets a user reset a password with a phone number, a new password and an SMS code. The screen
 * validates input locally, then hands it to the injected ForgetPwdPresenter, which reports back
 * through showGetCodeSuccess or showSuccess. A TimeCount bound to the get-code button runs a
 * countdown after each code is sent, and it is reset whenever the screen is left.
 */
package com.syrivia.wuji.ui.activity;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrivia.wuji.R;
import com.syrivia.wuji.base.RootActivity;
import com.syrivia.wuji.contract.ForgetPwdContract;
import com.syrivia.wuji.presenter.ForgetPwdPresenter;
import com.syrivia.wuji.ui.custom.TimeCount;
import com.syrivia.wuji.util.ValidatorUtil;

/**
 * 忘记密码
 */

public class ForgetPasswordActivity extends RootActivity<ForgetPwdPresenter> implements ForgetPwdContract.View {
    @BindView(R.id.forgetPwd_et_telephone)      // 手机号码EditText
    EditText mEtTelephone;

    @BindView(R.id.forgetPwd_et_password)       // 密码EditText
    EditText mEtPassword;

    @BindView(R.id.forgetPwd_et_code)           // 验证码EditText
    EditText mEtCode;

    @BindView(R.id.forgetPwd_btn_getCode)       // 获取验证码Button
    Button mBtnGetCode;

    //验证码计时器
    private TimeCount mTimeCount;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_forget_password;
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

    /**
     * Builds the timer with a 60000 ms total and 1000 ms steps on mBtnGetCode; onClickBack and
     * showSuccess use mTimeCount, so they rely on this running first.
     */
    @Override
    protected void initEventAndData() {
        //初始化验证码计时器
        mTimeCount = new TimeCount(60000, 1000, mBtnGetCode);
    }

    @OnClick(R.id.forgetPwd_btn_save)
    void onClickSave() {
            //获取手机号码，如果为空，报错提示；否则判断格式是否正确。
            String mobileNumber = mEtTelephone.getText().toString();
            // The phone is checked first, for emptiness and then for mobile format, and each
            // failure returns before the password and code are read.
            if (TextUtils.isEmpty(mEtTelephone.getText().toString())) {
                showMessage("请输入手机号码！");
                return;
            } else {
                if (!ValidatorUtil.isMobile(mEtTelephone.getText().toString())) {
                    showMessage("手机号码格式不正确！");
                    return;
                }
            }
            //获取密码，如果为空，报错提示。
            String pwd = mEtPassword.getText().toString();

            //获取验证码，如果为空，报错提示。
            String code = mEtCode.getText().toString();

            // Password and code are checked only for emptiness here, and both share one message.
            if (TextUtils.isEmpty(pwd) || TextUtils.isEmpty(mEtCode.getText().toString())) {
                showMessage("请输入密码和验证码！");
            } else {
                // Shows the loading state before the request; showSuccess returns to the main
                // state.
                stateLoading();
                mPresenter.changePwd(mobileNumber, pwd, code);
            }
    }

    @OnClick(R.id.forgetPwd_tv_back)
    void onClickBack() {
        // The countdown is stopped and onFinish is called directly, as in showSuccess, before the
        // screen closes.
        mTimeCount.cancel();
        mTimeCount.onFinish();
        finish();
    }

    @OnClick(R.id.forgetPwd_btn_getCode)
    void onClickGetCode() {
        String mobileNumber = mEtTelephone.getText().toString();

        if (TextUtils.isEmpty(mEtTelephone.getText().toString())) {
            showMessage("请输入手机号码！");
            return;
        } else {
            if (!ValidatorUtil.isMobile(mEtTelephone.getText().toString())) {
                showMessage("手机号码格式不正确！");
                return;
            }
        }
        // The countdown does not start here; it starts only in showGetCodeSuccess, so a failed
        // send leaves the button usable.
        mPresenter.getCode(mobileNumber);
    }

    /**
     * 操作成功
     */
    @Override
    public void showSuccess() {
        stateMain();
        //关闭倒计时计数，变为初始状态
        mTimeCount.cancel();
        mTimeCount.onFinish();

        showMessage("修改密码成功！");
        startActivity(MainActivity.class);
        finish();
    }


    @Override
    public void showGetCodeSuccess() {
        // Starting the timer here makes the button count down only after a code has been sent.
        mTimeCount.start();
        showMessage("发送验证码成功！");
    }
}
