/*
 * Drives the personal-info screen under Robolectric after logging in a fresh user. The screen is
 * reached either from the mine screen or by launching it directly. Fields are edited through the
 * alert dialog each row opens, and the test checks both the locally saved user and the server's
 * copy. openDialog and confirm both act on the latest alert dialog, so a row must be tapped before
 * confirm is called.
 */
package com.syrivia.wuji.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.syrivia.wuji.AppTestCase;
import com.syrivia.wuji.R;
import com.syrivia.wuji.data.bean.LoginInfoBean;
import com.syrivia.wuji.ui.activity.MineActivity;
import com.syrivia.wuji.ui.activity.PersonalInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class PersonalInfoTest extends AppTestCase {

    /**
     * The text a row shows while its value is empty; both tests compare rows against it.
     */
    private static final String PLACEHOLDER = "点击添加";

    private static TextView textView(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** Clicks the view, waits for the edit dialog and returns its input. */
    private static EditText openDialog(Activity activity, int id) {
        tap(activity, id);
        // The cast expects the dialog's custom view to be the EditText itself and throws if it is
        // any other view.
        return (EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
    }

    private static void confirm(String value) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(value);
        click(dialog, DialogInterface.BUTTON_POSITIVE);
    }

    @Test
    public void mineOpensPersonalInfoAndEditsNameAndCompany() {
        String phone = loginNewUser("secret1").getUser().getPhone();
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        // The phone row is filled after the activity's setup, so the test waits for it before
        // tapping the personal-info entry.
        waitUntil(() -> text(mine, R.id.mine_tv_phone).equals(phone));
        mine.findViewById(R.id.mine_ll_personalInfo).performClick();
        PersonalInfoActivity info = next(mine, PersonalInfoActivity.class);

        assertEquals(phone, text(info, R.id.personalInfo_tv_telephone));
        assertEquals(PLACEHOLDER, text(info, R.id.personalInfo_tv_name));
        assertEquals(PLACEHOLDER, text(info, R.id.personalInfo_tv_company));

        // Name is edited before company, and each wait confirms the row updated before the next
        // dialog opens, so confirm's latest-dialog lookup targets the right dialog.
        openDialog(info, R.id.personalInfo_tv_name);
        confirm("张三");
        waitUntil(() -> text(info, R.id.personalInfo_tv_name).equals("张三"));
        openDialog(info, R.id.personalInfo_tv_company);
        confirm("无极农业");
        waitUntil(() -> text(info, R.id.personalInfo_tv_company).equals("无极农业"));

        // The edits must reach both the locally saved user and the server's copy, so both are read
        // back.
        LoginInfoBean.UserBean saved = dataManager().getUserInfo();
        assertEquals("张三", saved.getNickname());
        assertEquals("无极农业", saved.getCompany());
        LoginInfoBean.UserBean onServer = dataManager().fetchUserInfo().blockingFirst().getData().getUser();
        assertEquals("张三", onServer.getNickname());
        assertEquals("无极农业", onServer.getCompany());
    }

    @Test
    public void filledRowsShowTheValueAndEmptyRowsThePlaceholder() {
        loginNewUser("secret1");
        // The name is set on the server and the returned user is saved locally as JSON before the
        // activity starts. The screen therefore builds its rows from a user whose name is filled
        // and whose company is still empty.
        LoginInfoBean.UserBean user = dataManager().postUpdateUserName("李四").blockingFirst().getData().getUser();
        dataManager().setUserInfo(new Gson().toJson(user));
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();

        // A filled row: the value, not tappable, edited through its icon with the value prefilled.
        assertEquals("李四", text(info, R.id.personalInfo_tv_name));
        assertFalse(textView(info, R.id.personalInfo_tv_name).isClickable());
        assertEquals(View.VISIBLE, info.findViewById(R.id.personalInfo_iv_editName).getVisibility());
        assertEquals("李四", openDialog(info, R.id.personalInfo_iv_editName).getText().toString());
        // Dismissed so that only one edit dialog is open when the company row is tapped.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        // An empty row: the placeholder, tappable, no icon; the dialog starts empty with a hint.
        assertEquals(PLACEHOLDER, text(info, R.id.personalInfo_tv_company));
        assertTrue(textView(info, R.id.personalInfo_tv_company).isClickable());
        assertEquals(View.GONE, info.findViewById(R.id.personalInfo_iv_editCompany).getVisibility());
        EditText input = openDialog(info, R.id.personalInfo_tv_company);
        assertEquals("", input.getText().toString());
        assertEquals("请输入", input.getHint().toString());
    }
}
