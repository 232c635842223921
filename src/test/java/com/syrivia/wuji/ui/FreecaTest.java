/*
 * Tests the card top-up screen: charging a card number, the refusals for an empty, used or unknown
 * card, and the call button with its confirm dialog and call permission. balance() reads the
 * balance straight from the server's index counts, so each test compares real server state before
 * and after acting on the screen. Refusal messages are fetched through dataManager first and then
 * awaited as toasts, so the server's wording is not fixed in the test.
 */
package com.syrivia.wuji.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.syrivia.wuji.AppTestCase;
import com.syrivia.wuji.R;
import com.syrivia.wuji.ui.activity.FreecaActivity;
import com.syrivia.wuji.ui.activity.MineActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class FreecaTest extends AppTestCase {

    private static float balance() {
        // Blocks for the first result of the index-count request and returns its balance field.
        return dataManager().fetchIndexCount().blockingFirst().getData().getBalance();
    }

    private static EditText charge(FreecaActivity freeca, String card) {
        EditText input = freeca.findViewById(R.id.freeca_et_input);
        // Sets the text directly and taps charge. The field is returned so callers can check
        // whether the screen cleared it.
        input.setText(card);
        tap(freeca, R.id.freeca_btn_charge);
        return input;
    }

    @Test
    public void validCardRaisesTheBalanceAndClearsTheField() {
        loginNewUser("secret1");
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        mine.findViewById(R.id.mine_ll_freeca).performClick();
        FreecaActivity freeca = next(mine, FreecaActivity.class);

        EditText input = charge(freeca, "80500001");
        waitUntil(() -> "充值成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", input.getText().toString());
        // The balance is 500 after the first card and 600 after the second, so the second card is
        // worth 100.
        assertEquals(500f, balance(), 0f);

        charge(freeca, "80100001");
        // Waits on the cleared field instead of the toast, because the success toast text is
        // already the latest one from the first charge.
        waitUntil(() -> input.getText().length() == 0);
        assertEquals(600f, balance(), 0f);
    }

    @Test
    public void usedUnknownOrEmptyCardShowsItsMessageAndAddsNothing() {
        loginNewUser("secret1");
        FreecaActivity freeca = Robolectric.buildActivity(FreecaActivity.class).setup().get();
        charge(freeca, "");
        assertEquals("请输入充值卡号！", ShadowToast.getTextOfLatestToast());
        // No request started: the loading dialog never showed.
        assertNull(ShadowDialog.getLatestDialog());

        String used = "81000001";
        // Charging this card once through dataManager makes it a used card before the screen tries
        // it.
        assertEquals(200, dataManager().postChargeCard(used).blockingFirst().getCode());
        float before = balance();
        // Both of these requests are refused, so the balance recorded just before them is still
        // the value to compare at the end.
        String usedRefusal = dataManager().postChargeCard(used).blockingFirst().getMsg();
        String unknownRefusal = dataManager().postChargeCard("12345678").blockingFirst().getMsg();
        assertFalse(usedRefusal.isEmpty());
        assertFalse(unknownRefusal.isEmpty());
        // Distinct messages let the waits below tell the two refusals apart.
        assertNotEquals(usedRefusal, unknownRefusal);

        EditText input = charge(freeca, used);
        waitUntil(() -> usedRefusal.equals(ShadowToast.getTextOfLatestToast()));
        // A refused charge keeps the typed number in the field.
        assertEquals(used, input.getText().toString());
        charge(freeca, "12345678");
        waitUntil(() -> unknownRefusal.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("12345678", input.getText().toString());
        assertEquals(before, balance(), 0f);
    }

    @Test
    public void callButtonAsksThenPlacesTheCallOnceThePermissionIsGranted() {
        loginNewUser("secret1");
        FreecaActivity freeca = Robolectric.buildActivity(FreecaActivity.class).setup().get();
        tap(freeca, R.id.freeca_btn_call);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Cancelling closes the dialog and starts nothing.
        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(freeca).getNextStartedActivity());

        // Without the call permission, confirming asks for it and places no call.
        tap(freeca, R.id.freeca_btn_call);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        // The permission request is itself recorded as a started activity, so the check is that
        // its action is not a call.
        assertNotEquals(Intent.ACTION_CALL, shadowOf(freeca).getNextStartedActivity().getAction());
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE},
                shadowOf(freeca).getLastRequestedPermission().requestedPermissions);
        assertFalse(dialog.isShowing());

        // Granting the permission at the application level makes the next confirm place the call
        // with a tel URI.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        tap(freeca, R.id.freeca_btn_call);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        Intent call = shadowOf(freeca).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel", call.getData().getScheme());
        assertFalse(dialog.isShowing());
    }
}
