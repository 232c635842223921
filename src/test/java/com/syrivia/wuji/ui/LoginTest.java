/*
 * Tests login: a registered user logging in again after the session is cleared, a wrong password,
 * and the local field checks. typeAndLogin builds a fresh login screen for each attempt, fills
 * both fields and clicks login. Success is judged by the screen finishing, a saved token and user,
 * and Main showing the counts the server reports.
 */
package com.syrivia.wuji.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.syrivia.wuji.AppTestCase;
import com.syrivia.wuji.R;
import com.syrivia.wuji.data.bean.CountBean;
import com.syrivia.wuji.data.bean.LoginInfoBean;
import com.syrivia.wuji.ui.activity.LoginActivity;
import com.syrivia.wuji.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTestCase {

    private LoginActivity typeAndLogin(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_et_telephone)).setText(phone);
        ((EditText) login.findViewById(R.id.login_et_password)).setText(password);
        login.findViewById(R.id.login_btn_login).performClick();
        return login;
    }

    @Test
    public void registeredUserLogsInAndMainShowsTheirCounts() throws Exception {
        LoginInfoBean registered = loginNewUser("secret1");
        // Puts items in the cart so the cart badge check below compares a count above zero.
        dataManager().postAddToCart(1, 2).blockingFirst();
        // A new start of the app: no saved session, no cookie.
        dataManager().setToken(null);
        dataManager().setUserInfo(null);
        resetComponent();

        String phone = registered.getUser().getPhone();
        LoginActivity login = typeAndLogin(phone, "secret1");
        waitUntil(login::isFinishing);
        // Logging in stores a new token and the user's info.
        assertFalse(dataManager().getToken().isEmpty());
        assertEquals(phone, dataManager().getUserInfo().getPhone());

        MainActivity main = next(login, MainActivity.class);
        CountBean expected = dataManager().fetchIndexCount().blockingFirst().getData();
        assertTrue(expected.getCartCount() > 0);
        waitUntil(() -> text(main, R.id.main_tv_cartCount).equals(String.valueOf(expected.getCartCount())));
        assertEquals(String.valueOf(expected.getUnreadMessage()), text(main, R.id.main_tv_unreadMessageCount));
        // The balance badge text must equal String.valueOf of the float the server returns.
        assertEquals(String.valueOf(expected.getBalance()), text(main, R.id.main_tv_balanceCount));
        assertEquals(String.valueOf(expected.getNewsCount()), text(main, R.id.main_tv_newsCount));
    }

    @Test
    public void wrongPasswordShowsTheServerMessageAndStays() {
        String phone = loginNewUser("secret1").getUser().getPhone();
        // Asking the server first yields its refusal text, which the screen must show unchanged.
        String refusal = dataManager().login(phone, "wrong1").blockingFirst().getMsg();
        assertFalse(refusal.isEmpty());

        LoginActivity login = typeAndLogin(phone, "wrong1");
        waitUntil(() -> refusal.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void fieldChecksSendNothing() {
        // Each attempt builds a new screen, so only the last one is checked for staying open.
        LoginActivity login = typeAndLogin("", "secret1");
        assertEquals("请输入手机号码！", ShadowToast.getTextOfLatestToast());
        // Five digits fails the format check.
        login = typeAndLogin("12345", "secret1");
        assertEquals("手机号码格式不正确！", ShadowToast.getTextOfLatestToast());
        // A valid phone with an empty password stops at the password check.
        login = typeAndLogin("13800001111", "");
        assertEquals("请输入密码！", ShadowToast.getTextOfLatestToast());
        // No request started: the loading dialog never showed.
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(login.isFinishing());
    }
}
