/*
 * Tests the password reset screen reached from login: requesting an SMS code, saving a new
 * password with it, and the local field checks. registeredPhone creates a user, then clears the
 * saved token and user info and resets the component, so the app starts logged out while the
 * account still exists on the server. Codes are read back from the server through smsCode, so the
 * test can type the real code or one that differs in a single digit. After each flow the test logs
 * in directly through dataManager to see which password the server now accepts.
 */
package com.syrivia.wuji.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import com.syrivia.wuji.AppTestCase;
import com.syrivia.wuji.R;
import com.syrivia.wuji.ui.activity.ForgetPasswordActivity;
import com.syrivia.wuji.ui.activity.LoginActivity;
import com.syrivia.wuji.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ForgetPasswordTest extends AppTestCase {

    /** A user registered earlier, with no session saved in the app. */
    private String registeredPhone(String password) throws Exception {
        // loginNewUser saves a session in the app. Clearing the token and user and calling
        // resetComponent leaves only the server-side account.
        String phone = loginNewUser(password).getUser().getPhone();
        dataManager().setToken(null);
        dataManager().setUserInfo(null);
        resetComponent();
        return phone;
    }

    private ForgetPasswordActivity openFromLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.login_tv_forgetPassword);
        return next(login, ForgetPasswordActivity.class);
    }

    private static void requestCode(ForgetPasswordActivity forget, String phone) {
        type(forget, R.id.forgetPwd_et_telephone, phone);
        tap(forget, R.id.forgetPwd_btn_getCode);
        // Waits for the success toast because the request completes asynchronously, and later
        // steps need the code to exist on the server.
        waitUntil(() -> "发送验证码成功！".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void save(ForgetPasswordActivity forget, String password, String code) {
        type(forget, R.id.forgetPwd_et_password, password);
        type(forget, R.id.forgetPwd_et_code, code);
        tap(forget, R.id.forgetPwd_btn_save);
    }

    @Test
    public void newPasswordOpensMainAndReplacesTheOldOne() throws Exception {
        String phone = registeredPhone("old111");
        ForgetPasswordActivity forget = openFromLogin();
        requestCode(forget, phone);
        // After a successful request the code button stays disabled.
        assertFalse(((Button) forget.findViewById(R.id.forgetPwd_btn_getCode)).isEnabled());

        save(forget, "new222", sServer.smsCode(phone));
        // A successful save finishes the screen, starts Main and stores a fresh token and user
        // info, so the reset also logs the user in.
        waitUntil(forget::isFinishing);
        assertEquals("修改密码成功！", ShadowToast.getTextOfLatestToast());
        Intent started = shadowOf(forget).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertFalse(dataManager().getToken().isEmpty());
        assertEquals(phone, dataManager().getUserInfo().getPhone());

        // Code 200 for the new password and 11013 for the old one show that the server replaced
        // the password.
        assertEquals(200, dataManager().login(phone, "new222").blockingFirst().getCode());
        assertEquals(11013, dataManager().login(phone, "old111").blockingFirst().getCode());
    }

    @Test
    public void wrongCodeShowsTheServerMessageAndKeepsThePassword() throws Exception {
        String phone = registeredPhone("old111");
        ForgetPasswordActivity forget = openFromLogin();
        requestCode(forget, phone);
        String code = sServer.smsCode(phone);
        // Changes only the last character, adding one modulo 10, so a code ending in 9 becomes one
        // ending in 0. This relies on a code of at least six characters with a digit at index 5.
        String wrong = code.substring(0, 5) + (char) ('0' + (code.charAt(5) - '0' + 1) % 10);
        // Sends an empty code straight to the server to learn its refusal text, so the server's
        // wording is not fixed in the test.
        String refusal = dataManager().postChangePwd(phone, "new222", "").blockingFirst().getMsg();
        assertFalse(refusal.isEmpty());

        save(forget, "new222", wrong);
        waitUntil(() -> refusal.equals(ShadowToast.getTextOfLatestToast()));
        // The loading dialog was shown for the request and must be dismissed once the refusal
        // arrives.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(forget.isFinishing());
        assertNull(shadowOf(forget).getNextStartedActivity());
        // The old password still logs in, so the rejected code changed nothing.
        assertEquals(200, dataManager().login(phone, "old111").blockingFirst().getCode());
    }

    @Test
    public void fieldChecksSendNothing() {
        ForgetPasswordActivity forget = openFromLogin();
        tap(forget, R.id.forgetPwd_btn_getCode);
        assertEquals("请输入手机号码！", ShadowToast.getTextOfLatestToast());
        // Ten digits fails the format check.
        type(forget, R.id.forgetPwd_et_telephone, "1380000111");
        tap(forget, R.id.forgetPwd_btn_getCode);
        assertEquals("手机号码格式不正确！", ShadowToast.getTextOfLatestToast());

        type(forget, R.id.forgetPwd_et_telephone, "");
        save(forget, "new222", "123456");
        assertEquals("请输入手机号码！", ShadowToast.getTextOfLatestToast());
        // Eleven digits starting with 10 also fails the format check.
        type(forget, R.id.forgetPwd_et_telephone, "10800001111");
        save(forget, "new222", "123456");
        assertEquals("手机号码格式不正确！", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.forgetPwd_et_telephone, "13800001111");
        save(forget, "", "123456");
        assertEquals("请输入密码和验证码！", ShadowToast.getTextOfLatestToast());
        // Clearing the toasts makes the next assertion prove the message was shown again, not left
        // over from the previous save.
        ShadowToast.reset();
        save(forget, "new222", "");
        assertEquals("请输入密码和验证码！", ShadowToast.getTextOfLatestToast());

        // The server holds no code for this phone, so neither a code request nor a save reached
        // it.
        assertNull(sServer.smsCode("13800001111"));
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(forget.isFinishing());
    }
}
