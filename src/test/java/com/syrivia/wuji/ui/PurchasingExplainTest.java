/*
 * Checks the purchasing-explanation screen reached from the main screen's buy entry: its title,
 * the call button's confirmation dialog, and the back button. Each test first logs in a fresh user
 * through openFromMain. It then taps the call button through tapCall, which asserts the dialog's
 * message before returning the dialog.
 */
package com.syrivia.wuji.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.syrivia.wuji.AppTestCase;
import com.syrivia.wuji.R;
import com.syrivia.wuji.ui.activity.MainActivity;
import com.syrivia.wuji.ui.activity.PurchasingExplainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class PurchasingExplainTest extends AppTestCase {

    private PurchasingExplainActivity openFromMain() {
        loginNewUser("secret1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_ll_buy).performClick();
        return next(main, PurchasingExplainActivity.class);
    }

    private static AlertDialog tapCall(PurchasingExplainActivity explain) {
        tap(explain, R.id.purchasing_goodsContract_btn_commit);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog shows the number with dashes, while the call intent carries the bare digits,
        // as the first test checks.
        assertEquals("拨打电话：130-0000-0000", shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    @Test
    public void callButtonConfirmedCallsTheNumber() {
        PurchasingExplainActivity explain = openFromMain();
        assertEquals("进货说明", ((TextView) explain.findViewById(R.id.tv_title)).getText().toString());

        AlertDialog dialog = tapCall(explain);
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        Intent call = shadowOf(explain).getNextStartedActivity();
        // Confirming starts ACTION_CALL with a tel: URI holding the digits only.
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13000000000", call.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cancelledCallDialogCallsNobodyAndBackCloses() {
        PurchasingExplainActivity explain = openFromMain();
        AlertDialog dialog = tapCall(explain);
        // The dialog is not cancelable, so its buttons are the way to close it.
        assertFalse(shadowOf(dialog).isCancelable());
        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        // getNextStartedActivity gives null when nothing was started, so the negative button
        // dialled nobody.
        assertNull(shadowOf(explain).getNextStartedActivity());

        explain.findViewById(R.id.iv_back).performClick();
        assertTrue(explain.isFinishing());
    }
}
