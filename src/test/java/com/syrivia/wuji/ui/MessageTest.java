/*
 * Tests the message list. Rows show the server's title and content plus the time split into date
 * and clock parts. Tapping a row marks that message read on the server and opens its detail, and
 * coming back to the list hides the unread marker. serverList fetches the messages directly
 * through dataManager, and serverStatus scans that list for one id. row runs a measure and layout
 * pass on the list at a fixed 1080 by 1920 before looking up a row.
 */
package com.syrivia.wuji.ui;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syrivia.wuji.AppTestCase;
import com.syrivia.wuji.R;
import com.syrivia.wuji.data.bean.MessageBean;
import com.syrivia.wuji.ui.activity.MainActivity;
import com.syrivia.wuji.ui.activity.MessageActivity;
import com.syrivia.wuji.ui.activity.MessageDetailActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MessageTest extends AppTestCase {

    private static List<MessageBean> serverList() {
        return dataManager().fetchMessageList("1", "100", 0).blockingFirst().getData().getList();
    }

    private static int serverStatus(int id) {
        for (MessageBean message : serverList()) {
            if (message.getId() == id) {
                return message.getStatus();
            }
        }
        // Fails the test when the id is absent from the server's list.
        throw new AssertionError("no message " + id);
    }

    private static View row(RecyclerView list, int position) {
        // Without a measure and layout pass the list creates no view holders, and the lookup below
        // would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int unreadMarker(RecyclerView list, int position) {
        // Returns a View visibility constant: VISIBLE while the message is unread, GONE once it is
        // read.
        return row(list, position).findViewById(R.id.item_message_iv_unread).getVisibility();
    }

    @Test
    public void tappingAnUnreadMessageMarksItReadAndOpensItsDetail() {
        loginNewUser("secret1");
        // Charging a card adds a second message. It sits at index 0, so the list is newest first
        // and the message from registering is at index 1.
        dataManager().postChargeCard("80100001").blockingFirst();
        List<MessageBean> expected = serverList();
        assertEquals(2, expected.size());
        MessageBean registered = expected.get(1);
        assertEquals(0, registered.getStatus());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_ll_message).performClick();
        MessageActivity messages = next(main, MessageActivity.class);
        RecyclerView list = messages.findViewById(R.id.message_RecyclerView);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        for (int i = 0; i < 2; i++) {
            assertEquals(expected.get(i).getTitle(), text(row(list, i), R.id.item_message_tv_title));
            assertEquals(expected.get(i).getContent(), text(row(list, i), R.id.item_message_tv_desc));
            assertEquals(View.VISIBLE, unreadMarker(list, i));
        }

        row(list, 1).performClick();
        waitUntil(() -> serverStatus(registered.getId()) == 1);
        // Only the tapped message changes, and the other stays unread on the server.
        assertEquals(0, serverStatus(expected.get(0).getId()));
        MessageDetailActivity detail = next(messages, MessageDetailActivity.class);
        View screen = detail.getWindow().getDecorView();
        assertEquals(registered.getTitle(), text(screen, R.id.tv_title));
        // The detail screen prefixes the content with four tab characters.
        assertEquals("\t\t\t\t" + registered.getContent(), text(screen, R.id.messageDetail_tv_content));
        assertEquals(registered.getCreateTime(), text(screen, R.id.messageDetail_tv_time));
    }

    @Test
    public void rowsSplitTheTimeAndComingBackClearsTheMarker() {
        loginNewUser("secret1");
        MessageBean registered = serverList().get(0);
        String[] dateTime = registered.getCreateTime().split(" ");
        ActivityController<MessageActivity> controller = Robolectric.buildActivity(MessageActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.message_RecyclerView);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        // "yyyy-MM-dd HH:mm:ss" shows as "MM-dd" and "HH:mm".
        assertEquals(dateTime[0].substring(5), text(row(list, 0), R.id.item_message_tv_datetime));
        assertEquals(dateTime[1].substring(0, 5), text(row(list, 0), R.id.item_message_tv_time));

        row(list, 0).performClick();
        waitUntil(() -> serverStatus(registered.getId()) == 1);
        // After this lifecycle round trip the row's marker becomes GONE, so returning to the
        // screen picks up the read state from the server.
        controller.pause().stop().restart().start().resume();
        waitUntil(() -> unreadMarker(list, 0) == View.GONE);
    }
}
