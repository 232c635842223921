/*
 * Drives the feedback screen under Robolectric and checks what reaches the backend by reading the
 * server's stored feedback list through reflection. Each test logs in a fresh user and fills the
 * form through the helpers. The first and second tests record how many entries the server already
 * holds, then compare that count afterwards. The third compares the newest entry with the cut
 * text. The helper stored() copies the list while holding the lock on sServer and flattens each
 * entry into one string, so an upload can be checked with a single equality. One test covers the
 * full path opened from the Mine screen, one walks each field check in turn, and one covers the
 * length cut on the content.
 */
package com.syrivia.wuji.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.RadioGroup;

import com.syrivia.wuji.AppTestCase;
import com.syrivia.wuji.R;
import com.syrivia.wuji.backend.BackendServer;
import com.syrivia.wuji.ui.activity.FeedbackActivity;
import com.syrivia.wuji.ui.activity.MineActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class FeedbackTest extends AppTestCase {

    private static void commit(Activity activity) {
        tap(activity, R.id.feedback_btn_commit);
    }

    /**
     * Picks a feedback type by clicking the radio child at this index, in layout order. The upload
     * sends the index plus one: the tests expect index 1 to be stored as 2 and index 2 as 3.
     */
    private static void chooseType(Activity activity, int index) {
        RadioGroup types = activity.findViewById(R.id.feedback_radioGroup);
        types.getChildAt(index).performClick();
    }

    /** The type, phone and content of the feedback the stand-in has stored, oldest first. */
    private static List<String> stored() throws Exception {
        // The private list and the type, phone and content fields are looked up by name. Renaming
        // any of them in BackendServer makes this helper throw NoSuchFieldException rather than
        // fail an assertion.
        Field list = BackendServer.class.getDeclaredField("mFeedback");
        list.setAccessible(true);
        List<String> stored = new ArrayList<>();
        // The list is copied in one pass under the lock on sServer, so it does not interleave with
        // other code that synchronizes on the same object.
        synchronized (sServer) {
            for (Object feedback : (List<?>) list.get(sServer)) {
                StringBuilder fields = new StringBuilder();
                for (String name : new String[]{"type", "phone", "content"}) {
                    Field field = feedback.getClass().getDeclaredField(name);
                    field.setAccessible(true);
                    // Joins the three values with single spaces, giving for example "2 13912345678
                    // text". A null field appends as "null".
                    fields.append(fields.length() > 0 ? " " : "").append(field.get(feedback));
                }
                stored.add(fields.toString());
            }
        }
        return stored;
    }

    @Test
    public void fullFormReachesTheServerWithItsTypeAndPhoneAndCloses() throws Exception {
        loginNewUser("secret1");
        // Counting before the submit lets the test ignore entries already stored by earlier work
        // on the same server.
        int before = stored().size();
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        mine.findViewById(R.id.mine_ll_feedback).performClick();
        FeedbackActivity feedback = next(mine, FeedbackActivity.class);

        chooseType(feedback, 1);
        type(feedback, R.id.feedback_et_content, "包装破损了");
        // The counter shows typed length over the 500 limit, so the five-character content gives
        // 5/500.
        assertEquals("5/500", text(feedback, R.id.feedback_tv_number));
        type(feedback, R.id.feedback_et_telephone, "13912345678");
        commit(feedback);
        // Submission runs asynchronously. The screen finishing marks a successful upload, and only
        // after that are the toast and the server list checked.
        waitUntil(feedback::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        List<String> stored = stored();
        assertEquals(before + 1, stored.size());
        // The second type goes out as 2, with the contact phone typed in the form.
        assertEquals("2 13912345678 包装破损了", stored.get(stored.size() - 1));
    }

    @Test
    public void fieldChecksShowTheirMessageAndSendNothing() throws Exception {
        loginNewUser("secret1");
        int before = stored().size();
        // Built directly rather than through Mine, since only the local field checks matter here.
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        type(feedback, R.id.feedback_et_content, "建议增加夜间模式");
        type(feedback, R.id.feedback_et_telephone, "13912345678");
        // No type is chosen yet, so the type check fires first even though content and phone are
        // filled.
        commit(feedback);
        assertEquals("请选择反馈类型！", ShadowToast.getTextOfLatestToast());

        chooseType(feedback, 0);
        // Each step fixes the field that failed before and breaks the next one. This shows the
        // checks run in the order type, content, phone presence, phone format.
        type(feedback, R.id.feedback_et_content, "");
        commit(feedback);
        assertEquals("请输入反馈内容！", ShadowToast.getTextOfLatestToast());

        type(feedback, R.id.feedback_et_content, "建议增加夜间模式");
        type(feedback, R.id.feedback_et_telephone, "");
        commit(feedback);
        assertEquals("请输入手机号码！", ShadowToast.getTextOfLatestToast());

        // Eleven digits starting with 12, so the number passes the empty check and fails only the
        // format check.
        type(feedback, R.id.feedback_et_telephone, "12912345678");
        commit(feedback);
        assertEquals("手机号码格式不正确！", ShadowToast.getTextOfLatestToast());

        // No request started: the loading dialog never showed.
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(feedback.isFinishing());
        // An unchanged count confirms that none of the four refused submits reached the server.
        assertEquals(before, stored().size());
    }

    @Test
    public void contentIsCutAt499Characters() throws Exception {
        loginNewUser("secret1");
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        StringBuilder pasted = new StringBuilder();
        // Builds 520 characters cycling a to z, 21 more than the field keeps.
        for (int i = 0; i < 520; i++) {
            pasted.append((char) ('a' + i % 26));
        }
        type(feedback, R.id.feedback_et_content, pasted.toString());
        // The field keeps the first 499 characters, and the counter reflects the cut length, not
        // the pasted one.
        assertEquals(pasted.substring(0, 499), text(feedback, R.id.feedback_et_content));
        assertEquals("499/500", text(feedback, R.id.feedback_tv_number));

        chooseType(feedback, 2);
        type(feedback, R.id.feedback_et_telephone, "13912345678");
        commit(feedback);
        waitUntil(feedback::isFinishing);
        List<String> stored = stored();
        // The stored content is the cut text, so the limit applies before upload, and type index 2
        // is stored as 3.
        assertEquals("3 13912345678 " + pasted.substring(0, 499), stored.get(stored.size() - 1));
    }
}
