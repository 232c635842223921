/*
 * Drives the address list and edit screens end to end against the backend server started by the
 * base class. Each test checks both what the screens show and what fetchAddressList returns from
 * the server afterwards. The helpers return a started activity as a controller, so a screen can be
 * left and resumed to make it reload. They also lay out RecyclerView rows at a fixed size so view
 * holders exist, and walk the region picker's view tree to tap its columns and its confirm button.
 * Each test starts by registering and logging in a new user, so no addresses carry over between
 * tests.
 */
package com.syrivia.wuji.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import cn.qqtheme.framework.picker.AddressPicker;

import com.syrivia.wuji.AppTestCase;
import com.syrivia.wuji.R;
import com.syrivia.wuji.data.bean.AddressBean;
import com.syrivia.wuji.ui.activity.AddressActivity;
import com.syrivia.wuji.ui.activity.EditAddressActivity;
import com.syrivia.wuji.ui.activity.MineActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AddressTest extends AppTestCase {

    /**
     * Runs every task queued on the main looper, so posted clicks and their results have run
     * before the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Takes a view rather than an id, so it also works for row children, dialog buttons and picker
     * text views.
     */
    private static void click(View view) {
        view.performClick();
        idle();
    }

    /** Builds the activity that the given one started, returning its controller. */
    private static <A extends Activity> ActivityController<A> open(Activity from, Class<A> expected) {
        // Robolectric removes the intent from its queue when it is read, so each started activity
        // can be opened only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // Returns the controller rather than the activity, so a test can later drive its lifecycle
        // through comeBack.
        return Robolectric.buildActivity(expected, intent).setup();
    }

    /** The user leaves the screen for another one and comes back. */
    private static void comeBack(ActivityController<?> controller) {
        // Mirrors the lifecycle of returning from another activity. The tests then wait for the
        // list to show the server's new data, so the list screen has to reload somewhere on this
        // path.
        controller.pause().stop().restart().start().resume();
    }

    private static List<AddressBean> serverList() {
        // Page "1" with size "100" holds every list these tests create, so the whole list arrives
        // in one call.
        return dataManager().fetchAddressList("1", "100").blockingFirst().getData().getList();
    }

    /**
     * Creates an address directly through DataManager, bypassing the form. All addresses share the
     * same Jiangsu region and phone, and the returned bean carries the server-assigned id used in
     * later comparisons.
     */
    private static AddressBean add(String name, int type) {
        AddressBean address = new AddressBean();
        address.setType(type);
        address.setNameReceiver(name);
        address.setPhoneReceiver("13912345678");
        address.setProv("江苏省");
        address.setCity("苏州市");
        address.setCounty("姑苏区");
        address.setStreet("人民路 1 号");
        return dataManager().postNewAddAddress(address).blockingFirst().getData();
    }

    private static View row(RecyclerView list, int position) {
        // RecyclerView creates view holders only after measure and layout. Without this,
        // findViewHolderForAdapterPosition returns null. Laying out again on every call also picks
        // up adapter changes since the last call.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Depth-first, with each parent before its children, so columns are collected in view-tree
     * order. pickRegion relies on that order being province, city, county.
     */
    private static <V extends View> void collect(View view, Class<V> type, List<V> into) {
        if (type.isInstance(view)) {
            into.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, into);
            }
        }
    }

    private static void tapItem(ListView column, String name) {
        for (int i = 0; i < column.getCount(); i++) {
            // Compares the name with the adapter item using equals, so the column's items must be
            // the plain region names.
            if (name.equals(column.getItemAtPosition(i))) {
                // Fires the column's item-click listener with a freshly bound row view, as a real
                // tap would. The position doubles as the id.
                column.performItemClick(column.getAdapter().getView(i, null, column), i, i);
                return;
            }
        }
        throw new AssertionError(name + " not in the picker column");
    }

    /** Opens the region picker; when names are given taps them in its columns; then confirms. */
    private static void pickRegion(EditAddressActivity edit, String... names) {
        click(edit.findViewById(R.id.editAddress_tv_chooseAddress));
        Dialog picker = ShadowDialog.getLatestDialog();
        // The region picker must be the newest dialog, opened by the click above.
        assertTrue(picker instanceof AddressPicker);
        assertTrue(picker.isShowing());
        View root = picker.getWindow().getDecorView();
        List<ListView> columns = new ArrayList<>();
        collect(root, ListView.class, columns);
        // With no names, every column keeps its current selection. The edit test relies on this to
        // check which region the picker opens on.
        for (int i = 0; i < names.length; i++) {
            tapItem(columns.get(i), names[i]);
        }
        List<TextView> texts = new ArrayList<>();
        collect(root, TextView.class, texts);
        // Clicks every text view labelled with the confirm text. The assertion after the loop then
        // checks that the picker closed.
        for (TextView view : texts) {
            if (view.getText().toString().equals("确定")) {
                click(view);
            }
        }
        assertFalse(picker.isShowing());
    }

    /** Answers the latest confirm dialog, checking its message. */
    private static void answer(String message, int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Requiring the dialog to be showing keeps an answer from going to a dialog that was
        // already dismissed.
        assertTrue(dialog.isShowing());
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        click(dialog.getButton(button));
    }

    @Test
    public void addedAddressIsListedWithTypeAndDefaultMarker() {
        loginNewUser("secret1");
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        // Starts from the "mine" screen, so the entry point into the address list is covered too.
        click(mine.findViewById(R.id.mine_ll_address));
        ActivityController<AddressActivity> controller = open(mine, AddressActivity.class);
        AddressActivity addresses = controller.get();
        RecyclerView list = addresses.findViewById(R.id.deliveryAddress_recyclerView);

        click(addresses.findViewById(R.id.delivery_address_ib_add));
        EditAddressActivity edit = next(addresses, EditAddressActivity.class);
        type(edit, R.id.editAddress_et_name, "张三");
        type(edit, R.id.editAddress_et_phone, "13912345678");
        // Taps all three columns in turn, so the saved region is exactly the one named.
        pickRegion(edit, "江苏省", "苏州市", "姑苏区");
        // The chosen region appears in the form joined with commas, while the server stores it as
        // separate fields.
        assertEquals("江苏省,苏州市,姑苏区", text(edit.getWindow().getDecorView(), R.id.editAddress_tv_chooseAddress));
        type(edit, R.id.editAddress_et_detail, "人民路 1 号");
        // Choosing the school option is saved as type 3, as the assertion below confirms.
        click(edit.findViewById(R.id.editAddress_rb_school));
        click(edit.findViewById(R.id.editAddress_btn_save));
        // Answering the set-as-default question with the positive button saves the address with
        // status 1, which marks the default.
        answer("设为默认地址", DialogInterface.BUTTON_POSITIVE);
        // Saving runs off the main thread, so the test polls until the edit screen finishes.
        waitUntil(edit::isFinishing);

        List<AddressBean> saved = serverList();
        assertEquals(1, saved.size());
        AddressBean address = saved.get(0);
        assertEquals("张三", address.getNameReceiver());
        assertEquals("13912345678", address.getPhoneReceiver());
        assertEquals("江苏省苏州市姑苏区人民路 1 号",
                address.getProv() + address.getCity() + address.getCounty() + address.getStreet());
        assertEquals(3, address.getType());
        assertEquals(1, address.getStatus());

        // Back on the list, which reloads.
        comeBack(controller);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        View item = row(list, 0);
        assertEquals("张三", text(item, R.id.item_address_tv_name));
        assertEquals("13912345678", text(item, R.id.item_address_tv_telephone));
        assertEquals("江苏省苏州市姑苏区人民路 1 号", text(item, R.id.item_address_tv_address));
        // Type 3 is shown with the school label, and status 1 shows the default marker.
        assertEquals("学校", text(item, R.id.item_address_tv_type));
        assertEquals(View.VISIBLE, item.findViewById(R.id.item_address_tv_status).getVisibility());

        // An address whose type was never set lists without a type label.
        address.setType(0);
        // Hands the changed bean straight to the screen without any server call, so the server
        // copy keeps type 3.
        addresses.notifyListChanged(saved);
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.item_address_tv_type).getVisibility());
    }

    @Test
    public void editingWithTheSwitchOnMakesItTheSingleDefault() {
        loginNewUser("secret1");
        // The first address added becomes the default (its row shows the marker), while the second
        // one does not.
        AddressBean home = add("王五", 1);
        AddressBean office = add("赵六", 2);
        ActivityController<AddressActivity> controller = Robolectric.buildActivity(AddressActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.deliveryAddress_recyclerView);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("家", text(row(list, 0), R.id.item_address_tv_type));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.item_address_tv_status).getVisibility());
        assertEquals("公司", text(row(list, 1), R.id.item_address_tv_type));
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.item_address_tv_status).getVisibility());

        // The edit icon opens the edit screen pre-filled from that row's address.
        click(row(list, 1).findViewById(R.id.item_address_iv_edit));
        EditAddressActivity edit = open(controller.get(), EditAddressActivity.class).get();
        View form = edit.getWindow().getDecorView();
        assertEquals("赵六", text(form, R.id.editAddress_et_name));
        assertEquals("江苏省,苏州市,姑苏区", text(form, R.id.editAddress_tv_chooseAddress));
        Switch isDefault = edit.findViewById(R.id.editAddress_switch);
        assertFalse(isDefault.isChecked());
        // The delete action is visible only when an existing address is being edited. A new form
        // hides it, as a later test shows.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.editAddress_tv_delete).getVisibility());
        // The picker opens on the saved region.
        pickRegion(edit);
        assertEquals("江苏省,苏州市,姑苏区", text(form, R.id.editAddress_tv_chooseAddress));

        type(edit, R.id.editAddress_et_detail, "干将路 8 号");
        // Turning the switch on makes saving ask the set-as-default question.
        isDefault.setChecked(true);
        click(edit.findViewById(R.id.editAddress_btn_save));
        answer("设为默认地址", DialogInterface.BUTTON_POSITIVE);
        waitUntil(edit::isFinishing);
        assertEquals("设置默认地址成功", ShadowToast.getTextOfLatestToast());

        List<AddressBean> saved = serverList();
        assertEquals(home.getId(), saved.get(0).getId());
        // The previous default drops to status 2, so there is only ever one default.
        assertEquals(2, saved.get(0).getStatus());
        assertEquals(office.getId(), saved.get(1).getId());
        assertEquals("干将路 8 号", saved.get(1).getStreet());
        // Editing kept the original type, 2, because no type option was tapped.
        assertEquals(2, saved.get(1).getType());
        assertEquals(1, saved.get(1).getStatus());

        comeBack(controller);
        // After the reload, the marker moves from row 0 to row 1. The test polls because the
        // reload is asynchronous.
        waitUntil(() -> row(list, 0).findViewById(R.id.item_address_tv_status).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.item_address_tv_status).getVisibility());
    }

    @Test
    public void deleteAsksFirstAndRemovesTheAddress() {
        loginNewUser("secret1");
        add("王五", 1);
        AddressBean office = add("赵六", 2);
        ActivityController<AddressActivity> controller = Robolectric.buildActivity(AddressActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.deliveryAddress_recyclerView);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        click(row(list, 0).findViewById(R.id.item_address_iv_edit));
        EditAddressActivity edit = open(controller.get(), EditAddressActivity.class).get();

        // Cancelling sends nothing.
        click(edit.findViewById(R.id.editAddress_tv_delete));
        // The negative button sends no request, so the screen stays open and both addresses
        // remain.
        answer("确定删除该地址", DialogInterface.BUTTON_NEGATIVE);
        assertFalse(edit.isFinishing());
        assertEquals(2, serverList().size());

        click(edit.findViewById(R.id.editAddress_tv_delete));
        // Only the positive answer deletes the address. The screen then shows a toast and
        // finishes.
        answer("确定删除该地址", DialogInterface.BUTTON_POSITIVE);
        waitUntil(edit::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        List<AddressBean> saved = serverList();
        assertEquals(1, saved.size());
        // The address that remains is the one that was not edited, showing that the right id was
        // deleted.
        assertEquals(office.getId(), saved.get(0).getId());

        comeBack(controller);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("赵六", text(row(list, 0), R.id.item_address_tv_name));
    }

    @Test
    public void newAddressWithTheSwitchOffIsSavedWithoutAskingAndLeavesTheDefault() {
        loginNewUser("secret1");
        AddressBean home = add("王五", 1);
        EditAddressActivity edit = Robolectric.buildActivity(EditAddressActivity.class).setup().get();
        assertEquals(View.GONE, edit.findViewById(R.id.editAddress_tv_delete).getVisibility());
        Switch isDefault = edit.findViewById(R.id.editAddress_switch);
        // A new form starts with the default switch on. Turning it off below is what skips the
        // confirm dialog.
        assertTrue(isDefault.isChecked());
        isDefault.setChecked(false);
        type(edit, R.id.editAddress_et_name, "孙七");
        type(edit, R.id.editAddress_et_phone, "13712345678");
        pickRegion(edit, "浙江省");
        type(edit, R.id.editAddress_et_detail, "文三路 2 号");
        click(edit.findViewById(R.id.editAddress_btn_save));
        // No alert dialog was created at any point in this test, so saving went ahead without
        // asking.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        waitUntil(edit::isFinishing);

        List<AddressBean> saved = serverList();
        assertEquals(2, saved.size());
        assertEquals(home.getId(), saved.get(0).getId());
        assertEquals(1, saved.get(0).getStatus());
        assertEquals("孙七", saved.get(1).getNameReceiver());
        // No type option was tapped, so the address is saved with type 1.
        assertEquals(1, saved.get(1).getType());
        // The new address gets status 2, and the existing default keeps status 1.
        assertEquals(2, saved.get(1).getStatus());
        // Tapping the province alone takes its first city and county.
        assertEquals("浙江省杭州市上城区",
                saved.get(1).getProv() + saved.get(1).getCity() + saved.get(1).getCounty());
    }

    @Test
    public void fieldChecksShowTheirMessageAndSendNothing() {
        loginNewUser("secret1");
        EditAddressActivity edit = Robolectric.buildActivity(EditAddressActivity.class).setup().get();
        View save = edit.findViewById(R.id.editAddress_btn_save);
        // Each save attempt below fixes only the previous failure, so each toast shows which check
        // failed next.
        click(save);
        assertEquals("请输入收货人姓名！", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.editAddress_et_name, "张三");
        click(save);
        assertEquals("请输入收货人号码！", ShadowToast.getTextOfLatestToast());
        // A seven-digit number passes the empty check but fails the format check.
        type(edit, R.id.editAddress_et_phone, "1391234");
        click(save);
        assertEquals("手机号码格式不正确！", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.editAddress_et_phone, "13912345678");
        // The detail is filled in before the region is picked, so the region check is what fails
        // next.
        type(edit, R.id.editAddress_et_detail, "人民路 1 号");
        click(save);
        assertEquals("请选择收货人所在地区！", ShadowToast.getTextOfLatestToast());
        pickRegion(edit, "北京市", "北京市", "海淀区");
        // Clearing the detail after picking a region leaves the detail check as the only one that
        // fails.
        type(edit, R.id.editAddress_et_detail, "");
        click(save);
        assertEquals("请输入收货人详细地址！", ShadowToast.getTextOfLatestToast());

        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(edit.isFinishing());
        // None of the failed attempts reached the server, so the new user's list is still empty.
        assertTrue(serverList().isEmpty());
    }
}
