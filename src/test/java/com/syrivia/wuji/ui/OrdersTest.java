/*
 * Robolectric tests for the order list screen, driven through its status tabs while orders move
 * between statuses on the server. Helpers create addresses, cart orders and payments with blocking
 * dataManager() calls, and sServer ships or completes orders directly. Each step therefore puts an
 * order into a known status before the screen is checked. tab clicks a tab, waits for that tab's
 * own reload and then compares the trade numbers shown. Rows are reached by forcing a layout, and
 * each row button is checked through its label and the intent, dialog or toast it produces.
 */
package com.syrivia.wuji.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.syrivia.wuji.AppTestCase;
import com.syrivia.wuji.R;
import com.syrivia.wuji.data.bean.AddressBean;
import com.syrivia.wuji.data.bean.OrderBean;
import com.syrivia.wuji.ui.activity.ExpressActivity;
import com.syrivia.wuji.ui.activity.OrderManageActivity;
import com.syrivia.wuji.ui.activity.PayActivity;
import com.syrivia.wuji.ui.adapter.OrderManageAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class OrdersTest extends AppTestCase {

    /** Unused recharge cards of 1000.00 (BackendServer seeds 81000001 to 81000005). */
    private static int sCards;

    /**
     * The counter is static and never reset, so each call in the class takes the next card; it is
     * padded to five digits after "810", giving 81000001 on the first call and 81000002 on the
     * second.
     */
    private static void recharge1000() {
        assertEquals(200, dataManager().postChargeCard(String.format("810%05d", ++sCards)).blockingFirst().getCode());
    }

    /**
     * Saves the address on the server and returns the address in the server's answer, for use by
     * later order and address-change calls.
     */
    private static AddressBean addAddress(String name, String street) {
        AddressBean a = new AddressBean();
        a.setNameReceiver(name);
        a.setPhoneReceiver("13912345678");
        a.setType(1);
        a.setProv("浙江省");
        a.setCity("杭州市");
        a.setCounty("西湖区");
        a.setStreet(street);
        return dataManager().postNewAddAddress(a).blockingFirst().getData();
    }

    /** An unpaid order of one product, made from the cart. */
    private static OrderBean order(AddressBean address, int productId) {
        // Adds one unit of the product to the cart, then creates the order from the cart.
        dataManager().postAddToCart(productId, 1).blockingFirst();
        return dataManager().postCreateWithCart(address).blockingFirst().getData();
    }

    private static void payByBalance(OrderBean order) {
        // Pays with payment type 10 and requires code 200, so enough balance must be charged
        // before this is called.
        assertEquals(200, dataManager().postPay(order.getOrderId(), "JSON_APP", 10).blockingFirst().getCode());
    }

    private static OrderBean serverOrder(int id) {
        return dataManager().fetchOrderInfo(id).blockingFirst().getData();
    }

    /**
     * A null status leaves KEY_STATUS out of the intent, so the screen's default tab can be
     * checked.
     */
    private static OrderManageActivity openOrders(Integer status) {
        Intent intent = new Intent();
        if (status != null) {
            intent.putExtra(OrderManageActivity.KEY_STATUS, status);
        }
        return Robolectric.buildActivity(OrderManageActivity.class, intent).setup().get();
    }

    private static RecyclerView list(OrderManageActivity orders) {
        return orders.findViewById(R.id.orderManage_recyclerView);
    }

    private static OrderManageAdapter adapter(OrderManageActivity orders) {
        return (OrderManageAdapter) list(orders).getAdapter();
    }

    /** Clicks the tab and waits until its own answer shows these orders (none: the empty text). */
    private static void tab(OrderManageActivity orders, int tabId, String... trades) {
        // Holds the first item object so the reload can be told apart by reference. The wait ends
        // only when the adapter holds a new object, even for the same order, or, for an empty tab,
        // when the empty text shows.
        OrderBean before = adapter(orders).getItemData(0);
        orders.findViewById(tabId).performClick();
        waitUntil(() -> trades.length == 0
                ? orders.findViewById(R.id.orderManage_tv_empty).getVisibility() == View.VISIBLE
                : adapter(orders).getItemData(0) != before && list(orders).getVisibility() == View.VISIBLE);
        // Compares the trade numbers in order; an empty tab is not read through shown, since it
        // has no rows.
        assertEquals(Arrays.asList(trades), trades.length == 0 ? Arrays.asList() : shown(orders));
    }

    private static View row(OrderManageActivity orders, int position) {
        RecyclerView rv = list(orders);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the first row's call button and confirms the dialog. */
    private static void confirmCall(OrderManageActivity orders) {
        // Works on row 0 only; callers open the tab so that row 0 is the order to call about.
        row(orders, 0).findViewById(R.id.item_orderManage_btn_func).performClick();
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
    }

    /** The trade numbers the list shows, top to bottom. */
    private static List<String> shown(OrderManageActivity orders) {
        List<String> trades = new ArrayList<>();
        // Reads every position, which relies on all rows fitting the 1920-pixel layout that row
        // applies.
        for (int i = 0; i < list(orders).getAdapter().getItemCount(); i++) {
            trades.add(text(row(orders, i), R.id.item_orderManage_tv_id));
        }
        return trades;
    }

    @Test
    public void ordersMoveThroughTheirStatusTabs() {
        loginNewUser("secret1");
        AddressBean home = addAddress("张三", "文三路 1 号");
        AddressBean office = addAddress("李四", "文一路 9 号");
        OrderBean rice = order(home, 1);
        OrderBean tea = order(home, 3);

        OrderManageActivity orders = openOrders(1);
        waitUntil(() -> list(orders).getAdapter().getItemCount() == 2);
        assertEquals("订单中心", ((TextView) orders.findViewById(R.id.tv_title)).getText().toString());
        // Newest first: tea was ordered after rice, so tea is row 0 and rice is row 1.
        assertEquals(Arrays.asList(tea.getTradeNo(), rice.getTradeNo()), shown(orders));
        View riceRow = row(orders, 1);
        // Rice is one unit of product 1, at 59.9.
        assertEquals("共1件商品 合计59.9元", text(riceRow, R.id.item_orderManage_tv_desc));
        assertEquals("支付款项", text(riceRow, R.id.item_orderManage_btn_func));
        riceRow.findViewById(R.id.item_orderManage_btn_func).performClick();
        // peek leaves the intent queued, so next can still open the PayActivity it started.
        Intent pay = shadowOf(orders).peekNextStartedActivity();
        assertEquals(rice.getOrderId(), pay.getIntExtra(PayActivity.KEY, 0));
        next(orders, PayActivity.class);

        // Deleting the unpaid tea order must shrink both the screen's list and the server's order
        // list to one.
        row(orders, 0).findViewById(R.id.item_orderManage_iv_delete).performClick();
        waitUntil(() -> list(orders).getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList(rice.getTradeNo()), shown(orders));
        assertEquals(1, dataManager().fetchOrderList("1", "10").blockingFirst().getData().getList().size());

        recharge1000();
        payByBalance(rice);
        tab(orders, R.id.orderManage_rb_waitSend, rice.getTradeNo());
        View sendRow = row(orders, 0);
        assertEquals("修改地址", text(sendRow, R.id.item_orderManage_btn_func));
        sendRow.findViewById(R.id.item_orderManage_btn_func).performClick();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog choose = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog lists the user's two saved addresses; picking item 1 must store the office
        // address and its receiver on the order, as checked below.
        assertEquals(2, choose.getListView().getCount());
        OrderBean shownBefore = adapter(orders).getItemData(0);
        shadowOf(choose).clickOnItem(1);
        // The list reloads once the change is saved.
        waitUntil(() -> adapter(orders).getItemData(0) != shownBefore);
        assertEquals(office.getStreet(), serverOrder(rice.getOrderId()).getStreet());
        assertEquals("李四", serverOrder(rice.getOrderId()).getUsername());

        // sServer changes the order directly on the test server, which moves it to the
        // waiting-to-receive tab.
        sServer.ship(rice.getOrderId());
        tab(orders, R.id.orderManage_rb_waitReceive, rice.getTradeNo());
        View receiveRow = row(orders, 0);
        assertEquals("查看物流", text(receiveRow, R.id.item_orderManage_btn_func));
        receiveRow.findViewById(R.id.item_orderManage_btn_func).performClick();
        assertEquals(rice.getTradeNo(), shadowOf(orders).peekNextStartedActivity().getStringExtra(ExpressActivity.KEY));
        ExpressActivity express = next(orders, ExpressActivity.class);
        WebView web = express.findViewById(R.id.express_webView);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("id=" + rice.getTradeNo()));

        // receiveRow is still the row captured before ExpressActivity opened. Signing for the only
        // order in this tab empties the tab and sets the server status to 4.
        receiveRow.findViewById(R.id.item_orderManage_btn_receive).performClick();
        waitUntil(() -> orders.findViewById(R.id.orderManage_tv_empty).getVisibility() == View.VISIBLE);
        assertEquals(4, serverOrder(rice.getOrderId()).getStatus());

        tab(orders, R.id.orderManage_rb_waitComment, rice.getTradeNo());
        row(orders, 0).findViewById(R.id.item_orderManage_btn_func).performClick();
        // The comment action is not available yet and only shows a toast.
        assertEquals("暂未开通", ShadowToast.getTextOfLatestToast());

        sServer.complete(rice.getOrderId());
        tab(orders, R.id.orderManage_rb_waitComplete, rice.getTradeNo());
        // The call is placed once the call permission, asked for on the first try, is granted.
        confirmCall(orders);
        // The first confirmation, made without the permission, must not start a call and must
        // request CALL_PHONE.
        assertNotEquals(Intent.ACTION_CALL, shadowOf(orders).getNextStartedActivity().getAction());
        assertEquals(Manifest.permission.CALL_PHONE,
                shadowOf(orders).getLastRequestedPermission().requestedPermissions[0]);
        // Granting the permission on the shadow application lets the second confirmation start
        // ACTION_CALL to the screen's fixed number.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        confirmCall(orders);
        Intent call = shadowOf(orders).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13000000000", call.getDataString());
    }

    @Test
    public void eachTabListsOnlyItsOwnOrders() {
        loginNewUser("secret1");
        AddressBean home = addAddress("张三", "文三路 1 号");
        recharge1000();
        OrderBean unpaid = order(home, 1);
        OrderBean paid = order(home, 2);
        payByBalance(paid);
        OrderBean shipped = order(home, 3);
        payByBalance(shipped);
        sServer.ship(shipped.getOrderId());
        OrderBean received = order(home, 5);
        payByBalance(received);
        sServer.ship(received.getOrderId());
        dataManager().postSignForOrder(received.getOrderId()).blockingFirst();
        OrderBean unpaid2 = order(home, 2);

        // Opened on status 3, as Mine does.
        OrderManageActivity orders = openOrders(3);
        // Only the shipped order has status 3, so one row is expected.
        waitUntil(() -> list(orders).getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList(shipped.getTradeNo()), shown(orders));
        View row = row(orders, 0);
        // The shipped row shows the receive button and hides the delete icon; the unpaid row below
        // shows the reverse.
        assertEquals(View.VISIBLE, row.findViewById(R.id.item_orderManage_btn_receive).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.item_orderManage_iv_delete).getVisibility());

        // Two unpaid orders, newest first, so unpaid2 comes before unpaid.
        tab(orders, R.id.orderManage_rb_waitPay, unpaid2.getTradeNo(), unpaid.getTradeNo());
        row = row(orders, 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.item_orderManage_iv_delete).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.item_orderManage_btn_receive).getVisibility());
        tab(orders, R.id.orderManage_rb_waitSend, paid.getTradeNo());
        tab(orders, R.id.orderManage_rb_waitComment, received.getTradeNo());
        // No trade numbers are passed, so the tab must show the empty text; the next line checks
        // that the list is hidden.
        tab(orders, R.id.orderManage_rb_waitComplete);
        assertEquals(View.GONE, list(orders).getVisibility());

        // Without the extra it opens on status 1.
        OrderManageActivity plain = openOrders(null);
        // The two rows are the two unpaid orders.
        waitUntil(() -> list(plain).getAdapter().getItemCount() == 2);
        assertTrue(((RadioButton) plain.findViewById(R.id.orderManage_rb_waitPay)).isChecked());
    }

    @Test
    public void refusedOrderChangesShowTheServerMessage() {
        loginNewUser("secret1");
        AddressBean home = addAddress("张三", "文三路 1 号");
        addAddress("李四", "文一路 9 号");
        recharge1000();
        OrderBean unpaid = order(home, 1);
        OrderBean paid = order(home, 2);
        payByBalance(paid);

        OrderManageActivity orders = openOrders(1);
        waitUntil(() -> list(orders).getAdapter().getItemCount() == 1);
        // Paid elsewhere while the list was open: it can no longer be deleted.
        payByBalance(unpaid);
        // The row still offers delete because the list was not reloaded after the payment.
        row(orders, 0).findViewById(R.id.item_orderManage_iv_delete).performClick();
        waitUntil(() -> "只能删除待付款的订单".equals(ShadowToast.getTextOfLatestToast()));
        // Status 2 confirms the server refused the delete.
        assertEquals(2, serverOrder(unpaid.getOrderId()).getStatus());

        // Shipped while the address dialog was open: the change is refused.
        tab(orders, R.id.orderManage_rb_waitSend, paid.getTradeNo(), unpaid.getTradeNo());
        row(orders, 0).findViewById(R.id.item_orderManage_btn_func).performClick();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Shipping between opening the dialog and picking an address makes the server refuse the
        // change.
        sServer.ship(paid.getOrderId());
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        waitUntil(() -> "订单已发货，不能修改地址".equals(ShadowToast.getTextOfLatestToast()));
        // The receiver is still the one from the first address.
        assertEquals("张三", serverOrder(paid.getOrderId()).getUsername());
    }
}
