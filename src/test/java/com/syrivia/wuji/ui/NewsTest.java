/*
 * Robolectric tests for the news list shown by NewsActivity's RecyclerView. Tapping an item must
 * mark it read on the server and open its detail page. serverList reads the same list straight
 * from the server, which supplies the expected titles and read status. row forces a layout so that
 * view holders exist before their views are inspected. The second test keeps one activity across a
 * stop and restart to check that the read markers refresh on return.
 */
package com.syrivia.wuji.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.syrivia.wuji.AppTestCase;
import com.syrivia.wuji.R;
import com.syrivia.wuji.data.bean.NewsBean;
import com.syrivia.wuji.ui.activity.MainActivity;
import com.syrivia.wuji.ui.activity.NewsActivity;
import com.syrivia.wuji.ui.activity.NewsDetailActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class NewsTest extends AppTestCase {

    private static List<NewsBean> serverList() {
        // Page "1" with size "100" returns the whole list in one call, and the tests compare its
        // positions directly with the list's positions.
        return dataManager().fetchNewsList("1", "100").blockingFirst().getData().getList();
    }

    private static View row(RecyclerView list, int position) {
        // RecyclerView creates and binds holders only during layout, so measuring and laying it
        // out at a fixed 1080 by 1920 is needed before findViewHolderForAdapterPosition can return
        // the row; a position outside that area would have no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Visibility of the row's unread icon: VISIBLE while the item is unread and GONE once it is
     * read, as the tests assert.
     */
    private static int unreadMarker(RecyclerView list, int position) {
        return row(list, position).findViewById(R.id.news_iv_unread).getVisibility();
    }

    @Test
    public void tappingANewsItemMarksItReadAndLoadsItsPage() {
        loginNewUser("secret1");
        List<NewsBean> expected = serverList();
        assertEquals(3, expected.size());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_ll_news).performClick();
        NewsActivity news = next(main, NewsActivity.class);
        RecyclerView list = news.findViewById(R.id.news_recyclerView);
        // The adapter fills only after the asynchronous load; three is the item count the server
        // holds for a new user, as the first test checks.
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        for (int i = 0; i < 3; i++) {
            assertEquals(expected.get(i).getTitle(), text(row(list, i), R.id.news_tv_title));
            assertEquals(expected.get(i).getDesc(), text(row(list, i), R.id.news_tv_content));
            assertEquals(View.VISIBLE, unreadMarker(list, i));
        }

        NewsBean tapped = expected.get(1);
        row(list, 1).performClick();
        // Marking an item read is a server call made on tap; waiting on the server status, then
        // checking the other two, confirms that only the tapped item went from 0 to 1.
        waitUntil(() -> serverList().get(1).getStatus() == 1);
        assertEquals(0, serverList().get(0).getStatus());
        assertEquals(0, serverList().get(2).getStatus());
        NewsDetailActivity detail = next(news, NewsDetailActivity.class);
        WebView page = detail.findViewById(R.id.newsDetail_webView);
        String url = shadowOf(page).getLastLoadedUrl();
        // The detail URL is built from the tapped item's id and ends with "?id=" followed by that
        // id.
        assertTrue(url, url.endsWith("?id=" + tapped.getId()));
    }

    @Test
    public void comingBackShowsTheReadMarkers() {
        loginNewUser("secret1");
        ActivityController<NewsActivity> controller = Robolectric.buildActivity(NewsActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.news_recyclerView);
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        row(list, 2).performClick();
        waitUntil(() -> serverList().get(2).getStatus() == 1);

        controller.pause().stop().restart().start().resume();
        // The list view was captured before leaving; the marker on position 2 goes only if the
        // adapter is refreshed from the server after the return.
        waitUntil(() -> unreadMarker(list, 2) == View.GONE);
        assertEquals(View.VISIBLE, unreadMarker(list, 0));
        assertEquals(View.VISIBLE, unreadMarker(list, 1));
    }
}
