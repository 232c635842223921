/*
 * Robolectric tests for the payment screen, opened with an order id. The screen shows the order's
 * address, items and sum, fetches the balance to set the balance option's text and state, and pays
 * by the option chosen. Helpers charge 100.00 cards, place cart orders, and read order status and
 * balance back from the server. Each test therefore checks the server's result as well as the
 * screen. waitForBalance runs before any option is read or chosen, so the checks see the state set
 * from the balance answer.
 */
package com.syrivia.wuji.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.syrivia.wuji.AppTestCase;
import com.syrivia.wuji.R;
import com.syrivia.wuji.data.bean.AddressBean;
import com.syrivia.wuji.data.bean.OrderBean;
import com.syrivia.wuji.ui.activity.OrderManageActivity;
import com.syrivia.wuji.ui.activity.PayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class PayTest extends AppTestCase {

    /** Unused recharge cards of 100.00 (BackendServer seeds 80100001 to 80100010). */
    private static int sCards;

    /**
     * The counter is static and never reset, so each call in the class takes the next card:
     * 80100001 first, as "801" followed by the counter padded to five digits.
     */
    private static void recharge100() {
        String card = String.format("801%05d", ++sCards);
        assertEquals(200, dataManager().postChargeCard(card).blockingFirst().getCode());
    }

    private static AddressBean addAddress() {
        AddressBean a = new AddressBean();
        a.setNameReceiver("张三");
        a.setPhoneReceiver("13912345678");
        a.setType(1);
        a.setProv("浙江省");
        a.setCity("杭州市");
        a.setCounty("西湖区");
        a.setStreet("文三路 1 号");
        return dataManager().postNewAddAddress(a).blockingFirst().getData();
    }

    /** An unpaid order of the products (one of each), made from the cart as the cart screen does. */
    private static OrderBean order(AddressBean address, int... productIds) {
        for (int id : productIds) {
            dataManager().postAddToCart(id, 1).blockingFirst();
        }
        return dataManager().postCreateWithCart(address).blockingFirst().getData();
    }

    private static OrderBean serverOrder(int id) {
        return dataManager().fetchOrderInfo(id).blockingFirst().getData();
    }

    /**
     * Balance as the index-count endpoint reports it, a float compared below with a 0.001
     * tolerance.
     */
    private static float balance() {
        return dataManager().fetchIndexCount().blockingFirst().getData().getBalance();
    }

    private static PayActivity openPay(int orderId) {
        Intent intent = new Intent().putExtra(PayActivity.KEY, orderId);
        return Robolectric.buildActivity(PayActivity.class, intent).setup().get();
    }

    private static boolean enabled(Activity activity, int id) {
        return activity.findViewById(id).isEnabled();
    }

    /** Waits until the balance answer has set the balance option's text. */
    private static void waitForBalance(PayActivity pay) {
        // Checked by prefix because the amount inside the brackets varies with the balance.
        waitUntil(() -> text(pay, R.id.pay_rbn_balance).startsWith("余额支付（"));
    }

    private static void payWith(PayActivity pay, int option) {
        // The option is selected first, so the pay tap uses it.
        pay.findViewById(option).performClick();
        pay.findViewById(R.id.pay_btn_pay).performClick();
    }

    @Test
    public void balancePaysTheOrderAndOpensOrdersAtStatusTwo() {
        loginNewUser("secret1");
        OrderBean order = order(addAddress(), 2, 3);
        recharge100();
        recharge100();

        PayActivity pay = openPay(order.getOrderId());
        // 166.0 is one unit of product 2 at 38 plus one of product 3 at 128.
        waitUntil(() -> text(pay, R.id.pay_tv_sum).equals("共2件 ￥166.0元"));
        assertEquals("支付中心", text(pay, R.id.tv_title));
        // The address text is name and phone, a newline, then province, city, county and street
        // separated by spaces.
        assertEquals("张三 13912345678\n浙江省 杭州市 西湖区 文三路 1 号", text(pay, R.id.pay_tv_address));
        assertEquals(2, ((RecyclerView) pay.findViewById(R.id.pay_recyclerView)).getAdapter().getItemCount());
        waitForBalance(pay);
        assertEquals("余额支付（200.0元）", text(pay, R.id.pay_rbn_balance));
        assertTrue(enabled(pay, R.id.pay_rbn_balance));

        payWith(pay, R.id.pay_rbn_balance);
        // A successful payment finishes the screen and opens the order list at status 2, the
        // status the paid order has on the server.
        waitUntil(pay::isFinishing);
        assertEquals("支付成功！", ShadowToast.getTextOfLatestToast());
        OrderManageActivity orders = next(pay, OrderManageActivity.class);
        assertEquals(2, orders.getIntent().getIntExtra(OrderManageActivity.KEY_STATUS, 0));
        assertEquals(34f, balance(), 0.001f);
        assertEquals(2, serverOrder(order.getOrderId()).getStatus());
        RecyclerView list = orders.findViewById(R.id.orderManage_recyclerView);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void alipayEndsUnpaidAndWechatSendsItsRequest() {
        loginNewUser("secret1");
        OrderBean order = order(addAddress(), 1);

        PayActivity pay = openPay(order.getOrderId());
        waitForBalance(pay);
        payWith(pay, R.id.pay_rbn_alipay);
        waitUntil(() -> "支付失败！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());
        assertEquals(1, serverOrder(order.getOrderId()).getStatus());

        // No WeChat app here: the SDK gets the request and refuses it for want of the app.
        ShadowToast.reset();
        // Toasts were cleared just above, so the null check below sees only what this attempt
        // shows.
        payWith(pay, R.id.pay_rbn_wechatPay);
        // The SDK logs under this tag; a "sendReq" entry shows the screen passed the request on.
        waitUntil(() -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(log -> log.msg.startsWith("sendReq")));
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(pay.isFinishing());
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertEquals(1, serverOrder(order.getOrderId()).getStatus());
    }

    @Test
    public void balanceOptionFollowsTheBalance() {
        loginNewUser("secret1");
        AddressBean address = addAddress();
        OrderBean tea = order(address, 3);

        // No balance: no balance option and nothing to top up.
        PayActivity pay = openPay(tea.getOrderId());
        waitForBalance(pay);
        assertEquals("余额支付（0.0元）", text(pay, R.id.pay_rbn_balance));
        assertFalse(enabled(pay, R.id.pay_rbn_balance));
        // With a zero balance the top-up options are disabled too, while plain Alipay stays
        // enabled.
        assertFalse(enabled(pay, R.id.pay_rbn_alipay_fix));
        assertFalse(enabled(pay, R.id.pay_rbn_wechatPay_fix));
        assertTrue(enabled(pay, R.id.pay_rbn_alipay));

        // 100.00 against 128.00: top up by Alipay or WeChat instead.
        recharge100();
        // A new screen is opened after recharging so the balance is fetched again.
        PayActivity shortPay = openPay(tea.getOrderId());
        waitForBalance(shortPay);
        assertFalse(enabled(shortPay, R.id.pay_rbn_balance));
        assertTrue(enabled(shortPay, R.id.pay_rbn_alipay_fix));
        assertTrue(enabled(shortPay, R.id.pay_rbn_wechatPay_fix));

        // 100.00 against 59.90: balance only.
        OrderBean rice = order(address, 1);
        PayActivity enough = openPay(rice.getOrderId());
        waitForBalance(enough);
        assertTrue(enabled(enough, R.id.pay_rbn_balance));
        assertFalse(enabled(enough, R.id.pay_rbn_alipay_fix));
        assertFalse(enabled(enough, R.id.pay_rbn_wechatPay_fix));
    }

    @Test
    public void refusedPaymentShowsTheServerMessageAndStays() {
        // The balance option is enabled from 100.00 against 59.90. The first order then spends
        // 59.90, leaving 40.10, which is below the second order's 59.90.
        loginNewUser("secret1");
        AddressBean address = addAddress();
        recharge100();
        OrderBean first = order(address, 1);
        OrderBean second = order(address, 1);

        PayActivity pay = openPay(second.getOrderId());
        waitForBalance(pay);
        assertTrue(enabled(pay, R.id.pay_rbn_balance));
        // The balance goes on another order while this screen is open.
        dataManager().postPay(first.getOrderId(), "JSON_APP", 10).blockingFirst();

        // The server refuses the payment; the screen shows its message, stays open, starts nothing
        // and closes its loading dialog.
        payWith(pay, R.id.pay_rbn_balance);
        waitUntil(() -> "余额不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, serverOrder(second.getOrderId()).getStatus());
        // The balance is 100 - 59.9 = 40.1, unchanged by the refused payment.
        assertEquals(40.1f, balance(), 0.001f);
    }
}
