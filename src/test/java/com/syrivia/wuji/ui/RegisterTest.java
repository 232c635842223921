/*
 * Tests registration reached from the login screen. It covers requesting an SMS code, the
 * countdown on the code button, and the server's answers for a new phone, an already registered
 * phone and a wrong code. It also covers the local field checks that stop any request.
 * sServer.smsCode gives the code sent to a phone, or null when none was requested, which is how
 * submit gets a valid code. Outcomes are read from the latest toast, the started activity, and the
 * token and user info kept by dataManager.
 */
package com.syrivia.wuji.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import com.syrivia.wuji.AppTestCase;
import com.syrivia.wuji.R;
import com.syrivia.wuji.data.bean.LoginInfoBean;
import com.syrivia.wuji.ui.activity.LoginActivity;
import com.syrivia.wuji.ui.activity.MainActivity;
import com.syrivia.wuji.ui.activity.RegisterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class RegisterTest extends AppTestCase {

    private RegisterActivity openFromLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.login_tv_gotoRegister);
        return next(login, RegisterActivity.class);
    }

    /** Types the phone, taps get-code and waits until the screen says the code was sent. */
    private static void requestCode(RegisterActivity register, String phone) {
        type(register, R.id.register_et_telephone, phone);
        tap(register, R.id.register_btn_getCode);
        waitUntil(() -> "发送验证码成功！".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void submit(RegisterActivity register, String password, String code) {
        type(register, R.id.register_et_password, password);
        type(register, R.id.register_et_code, code);
        tap(register, R.id.register_btn_register);
    }

    /**
     * Consumes the next started intent and returns its class name, or null when nothing was
     * started.
     */
    private static String startedClass(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void codeCountsDownAndRegisteringOpensMainWithTheSessionSaved() {
        RegisterActivity register = openFromLogin();
        String phone = newPhone();
        requestCode(register, phone);
        Button getCode = register.findViewById(R.id.register_btn_getCode);
        // While the countdown runs, the button is disabled and its label ends with the seconds
        // unit.
        assertFalse(getCode.isEnabled());
        assertTrue(getCode.getText().toString().endsWith("秒"));

        submit(register, "secret1", sServer.smsCode(phone));
        // Registering finishes the screen, and only then are the toast and the started activity
        // checked.
        waitUntil(register::isFinishing);
        assertEquals("注册成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), startedClass(register));
        // By then the code button is enabled again with its original label.
        assertTrue(getCode.isEnabled());
        assertEquals("获取验证码", getCode.getText().toString());

        assertFalse(dataManager().getToken().isEmpty());
        assertEquals(phone, dataManager().getUserInfo().getPhone());
        // The saved token is a live session on the server.
        LoginInfoBean me = dataManager().fetchUserInfo().blockingFirst().getData();
        assertEquals(phone, me.getUser().getPhone());
    }

    @Test
    public void registeredPhoneGoesToLogin() {
        String phone = loginNewUser("secret1").getUser().getPhone();
        RegisterActivity register = openFromLogin();
        requestCode(register, phone);

        submit(register, "other22", sServer.smsCode(phone));
        waitUntil(register::isFinishing);
        assertEquals(LoginActivity.class.getName(), startedClass(register));
        // The expected toast is the server's own message, obtained by repeating the register call
        // for the same phone, so the text is not hard-coded.
        assertEquals(dataManager().register(phone, "other22", "").blockingFirst().getMsg(),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongCodeShowsTheServerMessageAndStays() {
        RegisterActivity register = openFromLogin();
        String phone = newPhone();
        requestCode(register, phone);
        String code = sServer.smsCode(phone);
        // Makes the code wrong by raising its sixth character by one and wrapping 9 to 0: a code
        // ending in 4 ends in 5, and one ending in 9 ends in 0. It needs at least six characters
        // with a digit in the sixth.
        String wrong = code.substring(0, 5) + (char) ('0' + (code.charAt(5) - '0' + 1) % 10);
        // The expected refusal is taken from a direct register call with an empty code for another
        // fresh phone; the test expects a wrong code to give the same message.
        String refusal = dataManager().register(newPhone(), "secret1", "").blockingFirst().getMsg();
        assertFalse(refusal.isEmpty());

        submit(register, "secret1", wrong);
        waitUntil(() -> refusal.equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the loading dialog is closed, the screen stays, and no token is saved.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(register.isFinishing());
        assertNull(startedClass(register));
        assertTrue(dataManager().getToken().isEmpty());
    }

    @Test
    public void fieldChecksSendNothing() {
        RegisterActivity register = openFromLogin();
        tap(register, R.id.register_btn_getCode);
        assertEquals("请输入手机号码！", ShadowToast.getTextOfLatestToast());
        // Ten digits, too short for the format check.
        type(register, R.id.register_et_telephone, "1380000111");
        tap(register, R.id.register_btn_getCode);
        assertEquals("手机号码格式不正确！", ShadowToast.getTextOfLatestToast());

        type(register, R.id.register_et_telephone, "");
        submit(register, "secret1", "123456");
        assertEquals("请输入手机号码！", ShadowToast.getTextOfLatestToast());
        // A second digit of 2 fails the format check.
        type(register, R.id.register_et_telephone, "12800001111");
        submit(register, "secret1", "123456");
        assertEquals("手机号码格式不正确！", ShadowToast.getTextOfLatestToast());
        type(register, R.id.register_et_telephone, "13800001111");
        submit(register, "", "123456");
        assertEquals("请输入密码和验证码！", ShadowToast.getTextOfLatestToast());
        // Reset so this assertion cannot pass on the identical toast left by the previous submit.
        ShadowToast.reset();
        submit(register, "secret1", "");
        assertEquals("请输入密码和验证码！", ShadowToast.getTextOfLatestToast());

        // No code was asked for and no request started: the loading dialog never showed.
        assertNull(sServer.smsCode("13800001111"));
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(register.isFinishing());
    }
}
