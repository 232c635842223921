package com.syrivia.wuji;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.google.gson.Gson;
import com.syrivia.wuji.app.WJApp;
import com.syrivia.wuji.backend.BackendServer;
import com.syrivia.wuji.data.DataManager;
import com.syrivia.wuji.data.bean.LoginInfoBean;
import com.syrivia.wuji.di.module.HttpModule;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs the app under Robolectric against the backend stand-in, started on this machine for each
 * test class; every test gets a fresh application component, so no session or cookie carries over.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected static BackendServer sServer;

    private static int sPhones;

    @BeforeClass
    public static void startServer() {
        sServer = BackendServer.start(0);
        System.setProperty(HttpModule.HOST_PROPERTY, sServer.url());
    }

    @AfterClass
    public static void stopServer() {
        sServer.stop();
    }

    @Before
    public void resetComponent() throws Exception {
        Field component = WJApp.class.getDeclaredField("mApplicationComponent");
        component.setAccessible(true);
        component.set(null, null);
        // ButterKnife ignores clicks until a runnable it posted runs; a test that ended right
        // after a click dropped that runnable with its looper.
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
    }

    protected static DataManager dataManager() {
        return WJApp.getApplicationComponent().getDataManager();
    }

    /** A phone number that no test has used yet. */
    protected static String newPhone() {
        return String.format("1380000%04d", ++sPhones);
    }

    /** Registers a new user with the stand-in's SMS code and saves the session as login does. */
    protected static LoginInfoBean loginNewUser(String password) {
        String phone = newPhone();
        DataManager dm = dataManager();
        dm.fetchCode(phone).blockingFirst();
        LoginInfoBean info = dm.register(phone, password, sServer.smsCode(phone)).blockingFirst().getData();
        dm.setToken(info.getToken());
        dm.setUserInfo(new Gson().toJson(info.getUser()));
        return info;
    }

    /** Runs the main looper until the condition holds, while requests finish on their threads. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time; last toast: "
                        + ShadowToast.getTextOfLatestToast());
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Clicks the view and lets ButterKnife's click debouncer enable clicks again. */
    protected static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the dialog's button and runs the click, which the dialog posts. */
    protected static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The next activity that the given one started, created from the Intent it sent. */
    @SuppressWarnings("unchecked")
    protected static <A extends Activity> A next(Activity from, Class<A> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }
}
