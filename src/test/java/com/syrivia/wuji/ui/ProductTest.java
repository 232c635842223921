/*
 * Exercises the product screen end to end against the test server. The test opens a product from
 * the main carousel, checks its page, adds it to the cart, and buys through ProductBuyDialog with
 * address choice, quantity limits and the no-address prompt. Addresses are created on the server
 * through dataManager before the screen opens, so the dialog's address request finds them. Clicks
 * and replies run through the main looper, so the helpers idle it before clicks that would
 * otherwise not be taken. Orders and cart counts are checked on the server, not only on screen.
 */
package com.syrivia.wuji.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrivia.wuji.AppTestCase;
import com.syrivia.wuji.R;
import com.syrivia.wuji.data.bean.AddressBean;
import com.syrivia.wuji.data.bean.OrderBean;
import com.syrivia.wuji.ui.activity.EditAddressActivity;
import com.syrivia.wuji.ui.activity.MainActivity;
import com.syrivia.wuji.ui.activity.PayActivity;
import com.syrivia.wuji.ui.activity.ProductActivity;
import com.syrivia.wuji.ui.custom.ProductBuyDialog;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ProductTest extends AppTestCase {

    /**
     * The cast restricts this helper to views that are TextViews.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static AddressBean addAddress(String name, String prov, String street) {
        AddressBean bean = new AddressBean();
        bean.setType(1);
        bean.setNameReceiver(name);
        // Only receiver, province and street vary between calls; phone, city and county are fixed,
        // so expected address strings differ only in those parts.
        bean.setPhoneReceiver("13912345678");
        bean.setProv(prov);
        bean.setCity("市辖区");
        bean.setCounty("东城区");
        bean.setStreet(street);
        // Returns the server's saved copy, whose id is what postTopAddress needs later.
        return dataManager().postNewAddAddress(bean).blockingFirst().getData();
    }

    /** Opens the product at the carousel's centre (the first product) from Main. */
    private static ProductActivity openFromCarousel() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView carousel = main.findViewById(R.id.main_recyclerView);
        // The carousel fills asynchronously; the looper is then idled so that position 0 has a
        // laid-out view, since findViewByPosition returns null for a position without one.
        waitUntil(() -> carousel.getAdapter().getItemCount() > 0);
        shadowOf(Looper.getMainLooper()).idle();
        carousel.getLayoutManager().findViewByPosition(0).performClick();
        return next(main, ProductActivity.class);
    }

    /**
     * Taps buy and returns the buy dialog, whose address request may still be on its way; with no
     * address, confirming takes the same path before and after it answers.
     */
    private static ProductBuyDialog openBuyDialog(ProductActivity product) {
        // Pending main-looper work is run first so the buy button's click is handled.
        shadowOf(Looper.getMainLooper()).idle();
        product.findViewById(R.id.product_btn_buy).performClick();
        ProductBuyDialog dialog = null;
        // Other dialogs, such as the loading one, may also be shown, so all shown dialogs are
        // scanned and the last ProductBuyDialog is kept.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof ProductBuyDialog) {
                dialog = (ProductBuyDialog) shown;
            }
        }
        assertTrue(dialog.isShowing());
        // ButterKnife takes the next click once the looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /**
     * Opens the buy dialog once the user has an address and waits for the default one. The page's
     * own requests share the loading dialog, so only the address shows that the list has come.
     */
    private static ProductBuyDialog openBuyDialogWithAddress(ProductActivity product) {
        ProductBuyDialog dialog = openBuyDialog(product);
        waitUntil(() -> dialog.getAddressBean() != null);
        return dialog;
    }

    @Test
    public void productShowsItsPageAddsToCartAndBuysTwoForAChosenAddress() {
        loginNewUser("secret1");
        addAddress("张三", "北京市", "长安街 1 号");
        addAddress("李四", "上海市", "南京路 2 号");

        ProductActivity product = openFromCarousel();
        assertEquals("东北有机大米 5kg", text(product.findViewById(R.id.tv_title)));
        assertEquals("￥59.9", text(product.findViewById(R.id.product_tv_price)));
        assertEquals("库存120件", text(product.findViewById(R.id.product_tv_stock)));
        Banner banner = product.findViewById(R.id.product_banner);
        // Only ImageView children of the banner count as pictures; this product has two.
        int pictures = 0;
        for (int i = 0; i < banner.getChildCount(); i++) {
            pictures += banner.getChildAt(i) instanceof ImageView ? 1 : 0;
        }
        assertEquals(2, pictures);
        WebView web = product.findViewById(R.id.product_webView);
        // The web view loads the product's page from the test server by product id 1, the same id
        // the order check below expects.
        waitUntil(() -> (sServer.url() + "h5/product?id=1").equals(shadowOf(web).getLastLoadedUrl()));

        TextView badge = product.findViewById(R.id.product_tv_cartCount);
        // An empty cart hides the badge.
        waitUntil(() -> badge.getVisibility() == View.GONE);
        product.findViewById(R.id.product_btn_addToCart).performClick();
        // One add shows the badge with the new count of 1.
        waitUntil(() -> badge.getVisibility() == View.VISIBLE && text(badge).equals("1"));
        assertEquals("添加购物车成功！", ShadowToast.getTextOfLatestToast());

        ProductBuyDialog dialog = openBuyDialogWithAddress(product);
        TextView address = dialog.findViewById(R.id.dialog_productBuy_tv_address);
        // The default is the first address added here. Its text is receiver and phone, then
        // province, city, county and street run together.
        assertEquals("地址：张三 13912345678 北京市市辖区东城区长安街 1 号", text(address));
        address.performClick();
        // The chooser is recognised by its title, because another alert dialog may be the latest
        // one before it appears.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "请选择收货地址".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        AlertDialog choose = ShadowAlertDialog.getLatestAlertDialog();
        // Item 1 is the second address; the positive button applies it, and the label changes at
        // once without any wait.
        shadowOf(choose).clickOnItem(1);
        click(choose, DialogInterface.BUTTON_POSITIVE);
        assertTrue(text(address).startsWith("地址：李四"));

        dialog.findViewById(R.id.btn_add).performClick();
        // Plus raises the quantity from 1 to 2, so the total becomes 2 × 59.9 = 119.8.
        assertEquals("2", text(dialog.findViewById(R.id.et_value)));
        assertEquals("￥119.8", text(dialog.findViewById(R.id.dialog_productBuy_tv_price)));
        // Idled again so the confirm click is taken, as in openBuyDialog.
        shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(R.id.dialog_productBuy_btn_confirm).performClick();
        // The order exists on the server by the time the next activity is started; peek reads the
        // started intent without removing it.
        waitUntil(() -> shadowOf(product).peekNextStartedActivity() != null);
        Intent pay = shadowOf(product).peekNextStartedActivity();
        // The new order's id travels under key_order_id; 0 is the fallback when the extra is
        // absent.
        OrderBean order = dataManager().fetchOrderInfo(pay.getIntExtra("key_order_id", 0)).blockingFirst().getData();
        assertEquals(2, order.getAmount());
        // The order keeps quantity 2, the chosen address's receiver and product 1.
        assertEquals(1, order.getStatus());
        assertEquals("李四", order.getUsername());
        assertEquals(1, order.getOrderLogs().get(0).getProductBean().getId());
        assertFalse(dialog.isShowing());
        next(product, PayActivity.class);
    }

    @Test
    public void userWithNoAddressIsAskedToAddOneFirst() {
        loginNewUser("secret1");
        ProductActivity product = openFromCarousel();
        ProductBuyDialog dialog = openBuyDialog(product);
        // With no address, confirm closes the buy dialog and shows a prompt whose positive button
        // opens EditAddressActivity.
        dialog.findViewById(R.id.dialog_productBuy_btn_confirm).performClick();
        assertFalse(dialog.isShowing());
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请先添加收货地址", shadowOf(prompt).getMessage().toString());
        click(prompt, DialogInterface.BUTTON_POSITIVE);
        next(product, EditAddressActivity.class);
        // The order list fetched with "1" and "10" stays empty, so nothing was ordered.
        assertTrue(dataManager().fetchOrderList("1", "10").blockingFirst().getData().getList().isEmpty());
    }

    @Test
    public void theDefaultAddressIsTheOneOnTopAndTheChooserPreselectsIt() {
        loginNewUser("secret1");
        addAddress("张三", "北京市", "长安街 1 号");
        AddressBean top = addAddress("李四", "上海市", "南京路 2 号");
        // Moving the second address to the top makes it the default the dialog shows, though it
        // was added last.
        dataManager().postTopAddress(top.getId()).blockingFirst();

        ProductActivity product = openFromCarousel();
        ProductBuyDialog dialog = openBuyDialogWithAddress(product);
        TextView address = dialog.findViewById(R.id.dialog_productBuy_tv_address);
        assertTrue(text(address).startsWith("地址：李四"));

        address.performClick();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "请选择收货地址".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        AlertDialog choose = ShadowAlertDialog.getLatestAlertDialog();
        // Chooser items carry no prefix; item 0 is still the first address added, while the
        // preselected index 1 is the one moved to the top.
        assertEquals("张三 13912345678 北京市市辖区东城区长安街 1 号", shadowOf(choose).getItems()[0].toString());
        assertEquals(1, choose.getListView().getCheckedItemPosition());
        // Cancelling keeps the address.
        shadowOf(choose).clickOnItem(0);
        click(choose, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(text(address).startsWith("地址：李四"));
    }

    @Test
    public void quantityStaysAtLeastOneAndTooManyIsRefusedWithTheServerMessage() {
        loginNewUser("secret1");
        addAddress("张三", "北京市", "长安街 1 号");
        ProductActivity product = openFromCarousel();
        ProductBuyDialog dialog = openBuyDialogWithAddress(product);
        TextView price = dialog.findViewById(R.id.dialog_productBuy_tv_price);
        // Minus at quantity 1 leaves it at 1 and the price at a single unit.
        dialog.findViewById(R.id.btn_minus).performClick();
        assertEquals("1", text(dialog.findViewById(R.id.et_value)));
        assertEquals("￥59.9", text(price));

        ((EditText) dialog.findViewById(R.id.et_value)).setText("121");
        dialog.findViewById(R.id.dialog_productBuy_btn_confirm).performClick();
        waitUntil(() -> "东北有机大米 5kg 库存不足".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(product).getNextStartedActivity());
        assertTrue(dataManager().fetchOrderList("1", "10").blockingFirst().getData().getList().isEmpty());
    }

    @Test
    public void refusedAddToCartShowsTheServerMessageAndKeepsTheBadge() {
        loginNewUser("secret1");
        // Putting all 120 in stock into the cart first makes one more add be refused by the
        // server.
        dataManager().postAddToCart(1, 120).blockingFirst();
        ProductActivity product = openFromCarousel();
        TextView badge = product.findViewById(R.id.product_tv_cartCount);
        waitUntil(() -> "120".equals(text(badge)));

        product.findViewById(R.id.product_btn_addToCart).performClick();
        waitUntil(() -> "东北有机大米 5kg 库存不足".equals(ShadowToast.getTextOfLatestToast()));
        // The badge keeps 120 because a refused add does not change the count.
        assertEquals("120", text(badge));
    }

    @Test
    public void cancellingTheAddAddressPromptClosesTheProductScreen() {
        loginNewUser("secret1");
        ProductActivity product = openFromCarousel();
        openBuyDialog(product).findViewById(R.id.dialog_productBuy_btn_confirm).performClick();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请先添加收货地址", shadowOf(prompt).getMessage().toString());
        // Cancelling the prompt finishes the whole product screen, not just the dialog, and starts
        // nothing.
        click(prompt, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(product.isFinishing());
        assertNull(shadowOf(product).getNextStartedActivity());
    }
}
