/*
 * Exercises the cart screen against the backend server. Addresses and cart items are seeded
 * through DataManager, then CartActivity is opened. Each test checks the receiver header, the item
 * rows, the item count and the total, then reads the cart or the order back from the server to
 * confirm each change. Dialogs are found through ShadowAlertDialog. Waits compare against the
 * previously seen dialog because the latest-dialog lookup keeps returning the old one until a new
 * one appears.
 */
package com.syrivia.wuji.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.syrivia.wuji.AppTestCase;
import com.syrivia.wuji.R;
import com.syrivia.wuji.data.bean.AddressBean;
import com.syrivia.wuji.data.bean.CartBean;
import com.syrivia.wuji.data.bean.OrderBean;
import com.syrivia.wuji.ui.activity.CartActivity;
import com.syrivia.wuji.ui.activity.EditAddressActivity;
import com.syrivia.wuji.ui.activity.MainActivity;
import com.syrivia.wuji.ui.activity.PayActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class CartTest extends AppTestCase {

    /**
     * Seeds an address with a fixed region and phone. The first one added becomes the default that
     * the cart header shows.
     */
    private static AddressBean addAddress(String name, int type, String street) {
        AddressBean a = new AddressBean();
        a.setNameReceiver(name);
        a.setPhoneReceiver("13912345678");
        a.setType(type);
        a.setProv("浙江省");
        a.setCity("杭州市");
        a.setCounty("西湖区");
        a.setStreet(street);
        return dataManager().postNewAddAddress(a).blockingFirst().getData();
    }

    /**
     * The tests index this list and the screen rows the same way, so server entry 1 is row 1.
     */
    private static List<CartBean> serverCart() {
        return dataManager().fetchCartList().blockingFirst().getData().getList();
    }

    private static RecyclerView.Adapter<?> adapter(Activity cart) {
        return ((RecyclerView) cart.findViewById(R.id.cart_recyclerView)).getAdapter();
    }

    /**
     * Measures and lays out at a fixed size so view holders exist before one is looked up by
     * position.
     */
    private static View row(Activity cart, int position) {
        RecyclerView rv = cart.findViewById(R.id.cart_recyclerView);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static CartActivity openCart() {
        // setup runs create, start and resume, so the cart starts loading as soon as the screen
        // opens.
        return Robolectric.buildActivity(CartActivity.class).setup().get();
    }

    @Test
    public void cartFromMainEditsItemsAndPaysIntoAnOrder() {
        loginNewUser("secret1");
        addAddress("张三", 1, "文三路 1 号");
        AddressBean office = addAddress("李四", 2, "文一路 9 号");
        // Two of product 2 and one of product 3, giving a count of 3.
        dataManager().postAddToCart(2, 2).blockingFirst();
        dataManager().postAddToCart(3, 1).blockingFirst();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // next() reads the started intent directly, so no looper idle is needed after this click.
        main.findViewById(R.id.main_ll_cart).performClick();
        CartActivity cart = next(main, CartActivity.class);
        waitUntil(() -> adapter(cart).getItemCount() == 2);
        // The header shows the first address added, which is the default.
        assertEquals("张三", text(cart, R.id.cart_tv_receiveName));
        assertEquals("家", text(cart, R.id.cart_tv_receiveType));
        assertEquals("浙江省杭州市西湖区文三路 1 号", text(cart, R.id.cart_tv_receiveAddress));
        assertEquals("全部(3)", text(cart, R.id.cart_tv_shopsSum));
        // The total is 204.0 = 2 × 38 + 1 × 128, and the count is 2 + 1 = 3.
        assertEquals("204.0", text(cart, R.id.cart_tv_totalCost));

        // One more of the tea (row 1): 2 x 38 + 2 x 128.
        row(cart, 1).findViewById(R.id.btn_add).performClick();
        // The plus button goes through the server before the total changes, so the test polls for
        // the new value.
        waitUntil(() -> text(cart, R.id.cart_tv_totalCost).equals("332.0"));
        assertEquals("全部(4)", text(cart, R.id.cart_tv_shopsSum));
        assertEquals(2, serverCart().get(1).getAmount());

        // Delete the rice (row 0) after confirming.
        row(cart, 0).findViewById(R.id.item_cart_tv_delete).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确认删除该商品？", shadowOf(confirm).getMessage().toString());
        // Only the positive button deletes. The row disappears after the server replies.
        click(confirm, DialogInterface.BUTTON_POSITIVE);
        waitUntil(() -> adapter(cart).getItemCount() == 1);
        assertEquals("全部(2)", text(cart, R.id.cart_tv_shopsSum));
        // Only the tea is left: 2 × 128 = 256.0, with a count of 2.
        assertEquals("256.0", text(cart, R.id.cart_tv_totalCost));
        assertEquals(1, serverCart().size());
        assertEquals(3, serverCart().get(0).getProductBean().getId());

        // Choose the office address; the dialog starts on the default one.
        cart.findViewById(R.id.cart_ll_chooseAddress).performClick();
        // Waits for a dialog other than the delete confirmation, because the chooser appears only
        // after the address list loads.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != confirm);
        AlertDialog choose = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(2, choose.getListView().getCount());
        // The chooser lists both addresses and starts with the default, at position 0, checked.
        assertEquals(0, choose.getListView().getCheckedItemPosition());
        // Selecting an item alone changes nothing. The positive button applies the choice to the
        // header.
        shadowOf(choose).clickOnItem(1);
        click(choose, DialogInterface.BUTTON_POSITIVE);
        assertEquals("李四", text(cart, R.id.cart_tv_receiveName));
        assertEquals("公司", text(cart, R.id.cart_tv_receiveType));
        // Opened again, it marks the address in use; cancel keeps it.
        cart.findViewById(R.id.cart_ll_defaultAddress).performClick();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != choose);
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(1, again.getListView().getCheckedItemPosition());
        // The negative button leaves the chosen address in place.
        click(again, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("李四", text(cart, R.id.cart_tv_receiveName));

        cart.findViewById(R.id.cart_bt_pay).performClick();
        // peek leaves the intent in the queue, so next() can still consume it and open the pay
        // screen.
        waitUntil(() -> shadowOf(cart).peekNextStartedActivity() != null);
        Intent pay = shadowOf(cart).peekNextStartedActivity();
        // The order id travels in the PayActivity.KEY extra. A missing extra reads as 0.
        int orderId = pay.getIntExtra(PayActivity.KEY, 0);
        next(cart, PayActivity.class);
        OrderBean order = dataManager().fetchOrderInfo(orderId).blockingFirst().getData();
        // The new order has status 1, takes the receiver from the chosen office address, and holds
        // the two remaining items at 256. Paying also empties the server cart.
        assertEquals(1, order.getStatus());
        assertEquals(office.getNameReceiver(), order.getUsername());
        assertEquals(office.getStreet(), order.getStreet());
        assertEquals(2, order.getAmount());
        assertEquals(256f, order.getTotalAmount(), 0f);
        assertTrue(serverCart().isEmpty());
    }

    @Test
    public void userWithoutAddressIsSentToAddOne() {
        loginNewUser("secret1");
        dataManager().postAddToCart(1, 1).blockingFirst();

        CartActivity cart = openCart();
        // With no saved address, loading the cart prompts the user to add one.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请先添加收货地址", shadowOf(prompt).getMessage().toString());
        // The positive button opens the address form.
        click(prompt, DialogInterface.BUTTON_POSITIVE);
        next(cart, EditAddressActivity.class);

        // Declining closes the cart instead.
        CartActivity again = openCart();
        // Compares against the first prompt, because the latest-dialog lookup still returns it
        // until the second cart shows its own.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != prompt);
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
        // The negative button finishes the cart without starting another activity.
        assertTrue(again.isFinishing());
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void totalsFollowPricesAndAmountsAndAnEmptyCartHidesPay() {
        loginNewUser("secret1");
        // Type 3 makes the header show the school label.
        addAddress("张三", 3, "学院路 5 号");
        dataManager().postAddToCart(1, 3).blockingFirst();
        dataManager().postAddToCart(5, 1).blockingFirst();

        CartActivity cart = openCart();
        waitUntil(() -> adapter(cart).getItemCount() == 2);
        assertEquals("学校", text(cart, R.id.cart_tv_receiveType));
        // A default address whose type was never set shows without a type label.
        cart.showDefaultAddress(new AddressBean());
        assertEquals(View.GONE, cart.findViewById(R.id.cart_tv_receiveType).getVisibility());
        // 3 x 59.90 + 168.00
        assertEquals(347.7f, Float.parseFloat(text(cart, R.id.cart_tv_totalCost)), 0.001f);
        assertEquals("全部(4)", text(cart, R.id.cart_tv_shopsSum));
        // The price text is the currency sign followed by the float's text, so 59.90 appears as
        // 59.9.
        assertEquals("￥59.9", ((TextView) row(cart, 0).findViewById(R.id.item_cart_tv_price)).getText().toString());

        // Minus stops at 1.
        View minus = row(cart, 1).findViewById(R.id.btn_minus);
        // Row 1 already holds a single item, so minus leaves the amount at 1, both on screen and
        // on the server.
        minus.performClick();
        // Nothing is expected to change, so one looper idle is used instead of polling.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", ((TextView) row(cart, 1).findViewById(R.id.et_value)).getText().toString());
        assertEquals(1, serverCart().get(1).getAmount());

        row(cart, 0).findViewById(R.id.item_cart_tv_delete).performClick();
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        waitUntil(() -> adapter(cart).getItemCount() == 1);
        row(cart, 0).findViewById(R.id.item_cart_tv_delete).performClick();
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        waitUntil(() -> adapter(cart).getItemCount() == 0);
        // Once the cart is empty, the empty notice shows, the pay bar hides, the count label loses
        // its number and the total is blank.
        assertEquals(View.VISIBLE, cart.findViewById(R.id.cart_tv_empty).getVisibility());
        assertEquals(View.GONE, cart.findViewById(R.id.cart_ll_pay).getVisibility());
        assertEquals("全部", text(cart, R.id.cart_tv_shopsSum));
        assertEquals("", text(cart, R.id.cart_tv_totalCost));
    }

    @Test
    public void serverRefusalsAreShown() {
        loginNewUser("secret1");
        addAddress("张三", 1, "文三路 1 号");
        dataManager().postAddToCart(2, 1).blockingFirst();
        CartActivity cart = openCart();
        waitUntil(() -> adapter(cart).getItemCount() == 1);

        // The item went from the cart elsewhere: delete shows the server's refusal.
        dataManager().postRemoveFromCart(serverCart().get(0).getId()).blockingFirst();
        row(cart, 0).findViewById(R.id.item_cart_tv_delete).performClick();
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        // The server's refusal comes back asynchronously as a toast.
        waitUntil(() -> "购物车中没有该商品".equals(ShadowToast.getTextOfLatestToast()));

        // Paying an emptied cart makes no order.
        cart.findViewById(R.id.cart_bt_pay).performClick();
        waitUntil(() -> "购物车是空的".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(cart).getNextStartedActivity());
        // The refusal leaves the cart open and starts no pay screen.
        assertFalse(cart.isFinishing());
    }
}
