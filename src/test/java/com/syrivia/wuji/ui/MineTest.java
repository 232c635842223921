/*
 * Robolectric tests for the profile screen. Each test logs in a fresh user and sets up server
 * state through blocking dataManager() calls. It then builds MineActivity and waits for the
 * screen's asynchronous load before it reads any view. Most expected figures come from the same
 * mine-data endpoint the screen uses, so view checks compare against the server's own answer.
 * Navigation is checked through the intents the shadowed activity records, which are taken one at
 * a time in click order. The reload on return is forced by driving one activity instance through a
 * stop and restart.
 */
package com.syrivia.wuji.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.syrivia.wuji.AppTestCase;
import com.syrivia.wuji.R;
import com.syrivia.wuji.app.Constants;
import com.syrivia.wuji.data.bean.AddressBean;
import com.syrivia.wuji.data.bean.MineBean;
import com.syrivia.wuji.data.bean.OrderBean;
import com.syrivia.wuji.ui.activity.AddressActivity;
import com.syrivia.wuji.ui.activity.FeedbackActivity;
import com.syrivia.wuji.ui.activity.FreecaActivity;
import com.syrivia.wuji.ui.activity.MainActivity;
import com.syrivia.wuji.ui.activity.MineActivity;
import com.syrivia.wuji.ui.activity.OrderManageActivity;
import com.syrivia.wuji.ui.activity.PersonalInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MineTest extends AppTestCase {

    /** The order count views and entries, in status order 1..5. */
    private static final int[] COUNTS = {R.id.mine_tv_waitPayCount, R.id.mine_tv_waitSendCount,
            R.id.mine_tv_waitReceiveCount, R.id.mine_tv_waitCommentCount, R.id.mine_tv_completeCount};
    /**
     * Runs parallel to COUNTS: the entry at index i must open the order list with status i + 1, as
     * the loop in the first test checks.
     */
    private static final int[] ENTRIES = {R.id.mine_ll_waitPay, R.id.mine_ll_waitSend,
            R.id.mine_ll_waitReceive, R.id.mine_ll_waitComment, R.id.mine_ll_complete};

    /**
     * Builds, without saving it, the delivery address passed to every order this class creates.
     */
    private static AddressBean receiver() {
        AddressBean address = new AddressBean();
        address.setNameReceiver("张三");
        address.setPhoneReceiver("13912345678");
        address.setProv("江苏省");
        address.setCity("苏州市");
        address.setCounty("姑苏区");
        address.setStreet("人民路 1 号");
        return address;
    }

    /** Orders the product and pays it from the balance. */
    private static void buyWithBalance(int productId, int amount) {
        // blockingFirst waits for the created order so its id exists before the payment call uses
        // it.
        OrderBean order = dataManager().postCreateWithProduct(productId, amount, receiver()).blockingFirst().getData();
        // The payment must answer code 200, or the test fails here during setup rather than later
        // on a screen check.
        assertEquals(200, dataManager().postPay(order.getId(), "JSON_APP", Constants.PAY_BALANCE).blockingFirst().getCode());
    }

    /** Clicks the view and returns the class the click started. */
    private static Intent clickStarts(Activity activity, int id, Class<?> expected) {
        tap(activity, id);
        // getNextStartedActivity removes the intent it returns, so repeated clicks on the same
        // activity are checked in order; a click that starts nothing makes the next line fail.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void mineShowsTheUsersFiguresAndOpensItsEntries() {
        // Setup leaves one paid order of two units of product 1 and one unpaid order of product 3.
        // That gives one order waiting for payment, one waiting to be sent, and a purchase count
        // of 1, with the unpaid order not counted.
        String phone = loginNewUser("secret1").getUser().getPhone();
        dataManager().postUpdateUserName("李四").blockingFirst();
        dataManager().postChargeCard("80500001").blockingFirst();
        buyWithBalance(1, 2);
        dataManager().postCreateWithProduct(3, 1, receiver()).blockingFirst();
        // The server's figures become the expected values, so the spend and the per-status counts
        // need no fixed totals.
        MineBean expected = dataManager().fetchMineData().blockingFirst().getData();
        assertEquals("1", expected.getShopTime());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_ll_mine).performClick();
        MineActivity mine = next(main, MineActivity.class);
        // Waiting on both fields ensures both have been set from their server answers before the
        // rest of the screen is read.
        waitUntil(() -> text(mine, R.id.mine_tv_buyCount).equals(expected.getShopTime())
                && text(mine, R.id.mine_tv_phone).equals(phone));
        assertEquals("李四", text(mine, R.id.mine_tv_name));
        assertEquals(expected.getSpendMoney(), text(mine, R.id.mine_tv_spendMoney));
        for (MineBean.OrderCountsBean count : expected.getOrderCounts()) {
            // Status strings map to COUNTS at status - 1; for example, status "2" is checked
            // against mine_tv_waitSendCount at index 1.
            assertEquals(count.getCount(), text(mine, COUNTS[Integer.parseInt(count.getStatus()) - 1]));
        }
        assertEquals("1", text(mine, R.id.mine_tv_waitPayCount));
        assertEquals("1", text(mine, R.id.mine_tv_waitSendCount));

        clickStarts(mine, R.id.mine_ll_personalInfo, PersonalInfoActivity.class);
        clickStarts(mine, R.id.mine_ll_address, AddressActivity.class);
        // A default of -1 makes a missing KEY_STATUS extra fail; for example, ENTRIES[0] must
        // carry status 1.
        for (int i = 0; i < ENTRIES.length; i++) {
            Intent orders = clickStarts(mine, ENTRIES[i], OrderManageActivity.class);
            assertEquals(i + 1, orders.getIntExtra(OrderManageActivity.KEY_STATUS, -1));
        }
        clickStarts(mine, R.id.mine_ll_feedback, FeedbackActivity.class);
        clickStarts(mine, R.id.mine_ll_freeca, FreecaActivity.class);
    }

    @Test
    public void newUserShowsPlaceholdersAndComingBackReloads() {
        String phone = loginNewUser("secret1").getUser().getPhone();
        // The controller is kept so the same activity instance can later be taken away and brought
        // back.
        ActivityController<MineActivity> controller = Robolectric.buildActivity(MineActivity.class).setup();
        MineActivity mine = controller.get();
        waitUntil(() -> text(mine, R.id.mine_tv_phone).equals(phone));
        // For a new user the name shows placeholder text and every figure shows "0".
        assertEquals("未填写姓名", text(mine, R.id.mine_tv_name));
        assertEquals("0", text(mine, R.id.mine_tv_buyCount));
        assertEquals("0", text(mine, R.id.mine_tv_spendMoney));
        for (int id : COUNTS) {
            assertEquals("0", text(mine, id));
        }

        // Changes made elsewhere show once the user comes back to the screen.
        dataManager().postUpdateUserName("王五").blockingFirst();
        dataManager().postChargeCard("80100001").blockingFirst();
        buyWithBalance(2, 1);
        // Pause, stop, restart, start and resume on the same instance; the waits below pass only
        // if the screen fetches its data again on return.
        controller.pause().stop().restart().start().resume();
        waitUntil(() -> text(mine, R.id.mine_tv_name).equals("王五") && text(mine, R.id.mine_tv_buyCount).equals("1"));
        // The single paid order, one unit of product 2, makes the spend 38.
        assertEquals("38", text(mine, R.id.mine_tv_spendMoney));
        assertEquals("1", text(mine, R.id.mine_tv_waitSendCount));
        // The user info fetched is also kept locally.
        assertEquals("王五", dataManager().getUserInfo().getNickname());
    }

    @Test
    public void expiredSessionShowsTheServerMessage() throws Exception {
        loginNewUser("secret1");
        // A new start of the app with a token the server no longer knows, and no cookie.
        dataManager().setToken("expired");
        resetComponent();
        // The refusal text is read from the server itself, so the toast check does not depend on
        // its wording; it must be non-empty for the wait below to mean anything.
        String refusal = dataManager().fetchMineData().blockingFirst().getMsg();
        assertFalse(refusal.isEmpty());

        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        // On the refused load the screen shows the server's message as a toast and leaves the
        // figures at their initial value.
        waitUntil(() -> refusal.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", text(mine, R.id.mine_tv_buyCount));
        // The loading dialog does not stay up after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // No other screen is opened in response to the refused session.
        assertNull(shadowOf(mine).getNextStartedActivity());
    }
}
