/*
 * Tests the main screen. It covers the product carousel and the four count badges, opening a
 * product from the centre card, and the update check that queues a download only when the server
 * reports another version. It also covers the six entry shortcuts and the storage permission
 * dialog. Expected values are read from the server through dataManager before the screen is built,
 * then the test waits until the screen shows them. startMainToTheEnd swaps RxJava's io scheduler
 * for a private thread pool so it can wait until every request Main started has finished, and
 * restores the default handler afterwards.
 */
package com.syrivia.wuji.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.melvorio.CarouselLayoutManager;
import com.syrivia.wuji.AppTestCase;
import com.syrivia.wuji.R;
import com.syrivia.wuji.data.bean.CountBean;
import com.syrivia.wuji.data.bean.ProductBean;
import com.syrivia.wuji.ui.activity.CartActivity;
import com.syrivia.wuji.ui.activity.MainActivity;
import com.syrivia.wuji.ui.activity.MessageActivity;
import com.syrivia.wuji.ui.activity.MineActivity;
import com.syrivia.wuji.ui.activity.NewsActivity;
import com.syrivia.wuji.ui.activity.ProductActivity;
import com.syrivia.wuji.ui.activity.PurchasingExplainActivity;
import com.syrivia.wuji.ui.activity.SearchActivity;
import com.syrivia.wuji.ui.adapter.ProductCarouselAdapter;
import com.syrivia.wuji.util.AppUtil;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class HomeTest extends AppTestCase {

    /**
     * Idles the main looper so pending layout and binding run. Returns the picture of the card at
     * adapter position 0, or null when that card is not laid out or its image has no drawable.
     */
    private static Drawable centrePicture(RecyclerView carousel) {
        shadowOf(Looper.getMainLooper()).idle();
        View card = carousel.getLayoutManager().findViewByPosition(0);
        return card == null ? null
                : ((ImageView) card.findViewById(R.id.item_productCarousel_iv_pic)).getDrawable();
    }

    private static DownloadManager downloads() {
        Context context = RuntimeEnvironment.getApplication();
        // Robolectric shadows this service and records the enqueued requests, which the test
        // counts and queries.
        return (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    /** Starts Main with its requests on threads of its own and returns once all have answered. */
    private static MainActivity startMainToTheEnd() throws InterruptedException {
        // Each call gets a new pool, so waiting for it to end covers only the requests this Main
        // started.
        ExecutorService io = Executors.newCachedThreadPool();
        // Installed before Main is built, so that its io work runs on this pool.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(io));
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // shutdown accepts no new tasks but lets queued ones finish. awaitTermination waits up
            // to 20 seconds, and the assertion fails if any task is still running.
            io.shutdown();
            assertTrue(io.awaitTermination(20, TimeUnit.SECONDS));
            // Idling runs whatever work the finished requests posted to the main looper.
            shadowOf(Looper.getMainLooper()).idle();
            return main;
        } finally {
            // Restoring the handler in finally keeps later code on RxJava's default io scheduler
            // even when the wait fails.
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
    }

    @Test
    public void homeShowsTheProductsAndCountsAndTheCentreProductOpens() {
        loginNewUser("secret1");
        // Filling the cart and charging a card worth 100 make the cart and balance badges show
        // nonzero values.
        dataManager().postAddToCart(3, 2).blockingFirst();
        dataManager().postChargeCard("80100001").blockingFirst();
        List<ProductBean> products = dataManager().fetchProductList().blockingFirst().getData().getList();
        CountBean expected = dataManager().fetchIndexCount().blockingFirst().getData();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView carousel = main.findViewById(R.id.main_recyclerView);
        // Waits for both the list and the cart badge before reading the other badges.
        waitUntil(() -> carousel.getAdapter().getItemCount() == products.size()
                && text(main, R.id.main_tv_cartCount).equals(String.valueOf(expected.getCartCount())));
        assertEquals(String.valueOf(expected.getUnreadMessage()), text(main, R.id.main_tv_unreadMessageCount));
        // The balance badge shows the float as text, so 100 appears as 100.0.
        assertEquals("100.0", text(main, R.id.main_tv_balanceCount));
        assertEquals(String.valueOf(expected.getNewsCount()), text(main, R.id.main_tv_newsCount));

        ProductCarouselAdapter adapter = (ProductCarouselAdapter) carousel.getAdapter();
        for (int i = 0; i < products.size(); i++) {
            assertEquals(products.get(i).getId(), adapter.getItemProductBean(i).getId());
        }

        shadowOf(Looper.getMainLooper()).idle();
        CarouselLayoutManager layout = (CarouselLayoutManager) carousel.getLayoutManager();
        assertEquals(0, layout.getCenterItemPosition());
        View centre = layout.findViewByPosition(0);
        // The centre card's vertical midpoint must lie within one pixel of the carousel's
        // midpoint.
        assertEquals(carousel.getHeight() / 2, (centre.getTop() + centre.getBottom()) / 2, 1);

        centre.performClick();
        ProductActivity product = next(main, ProductActivity.class);
        // The product reaches the detail screen as a serializable extra under key_product.
        ProductBean shown = (ProductBean) product.getIntent().getSerializableExtra("key_product");
        assertEquals(products.get(0).getId(), shown.getId());
        assertEquals(products.get(0).getTitle(), shown.getTitle());
    }

    @Test
    public void aCardBoundToAProductWithoutPicturesDropsTheOldOne() {
        loginNewUser("secret1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView carousel = main.findViewById(R.id.main_recyclerView);
        // Waiting for a bound picture first means the null afterwards proves that rebinding
        // cleared it, rather than that it was never set.
        waitUntil(() -> carousel.getAdapter().getItemCount() > 0 && centrePicture(carousel) != null);

        // A bare ProductBean has no pictures, so rebinding the centre card to it must drop the
        // previous drawable.
        main.notifyCarouselView(Collections.singletonList(new ProductBean()));
        assertNull(centrePicture(carousel));
    }

    @Test
    public void aNewerVersionOnTheServerStartsADownloadAndTheSameVersionNone() throws Exception {
        loginNewUser("secret1");
        // The apk URL points at the test server. Only the version string decides whether a
        // download starts.
        String url = sServer.url() + "download/wuji-9.9.9.apk";
        try {
            // With the same version as the app, no download request should be queued.
            sServer.setVersion(AppUtil.getVersionName(), url);
            startMainToTheEnd();
            assertEquals(0, shadowOf(downloads()).getRequestCount());

            sServer.setVersion("9.9.9", url);
            startMainToTheEnd();
            // Exactly one request after the second start shows that the first start queued none.
            assertEquals(1, shadowOf(downloads()).getRequestCount());
            Cursor download = downloads().query(new DownloadManager.Query());
            assertTrue(download.moveToFirst());
            assertEquals(url, download.getString(download.getColumnIndex(DownloadManager.COLUMN_URI)));
            assertEquals("吾济下载更新中", download.getString(download.getColumnIndex(DownloadManager.COLUMN_TITLE)));
        } finally {
            // Resets the server to the app's own version with no URL, so later tests see no
            // update.
            sServer.setVersion(AppUtil.getVersionName(), null);
        }
    }

    @Test
    public void eachEntryOpensItsScreen() {
        loginNewUser("secret1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] entries = {R.id.main_ll_buy, R.id.main_ll_message, R.id.main_ll_mine,
                R.id.main_ll_search, R.id.main_ll_cart, R.id.main_ll_news};
        Class<?>[] screens = {PurchasingExplainActivity.class, MessageActivity.class, MineActivity.class,
                SearchActivity.class, CartActivity.class, NewsActivity.class};
        // Entries and screens are paired by index.
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            // Lets the click debouncing re-enable clicks.
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void storageDialogShowsOnlyWithoutThePermissionAndAsksForReadAndWrite() {
        loginNewUser("secret1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no storage permission granted, building Main shows this dialog at once.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("请允许存储权限后使用！", shadowOf(dialog).getMessage().toString());
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(main).getLastRequestedPermission().requestedPermissions);

        ShadowAlertDialog.reset();
        // Granting only the write permission is enough to keep the dialog hidden on the next
        // start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
