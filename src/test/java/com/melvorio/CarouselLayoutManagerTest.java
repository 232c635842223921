/*
 * Robolectric tests for a vertical CarouselLayoutManager: each test builds a RecyclerView of 100
 * px items in a 300 x 600 activity, lets the main looper run, then checks which position is
 * centred, where item tops land, how many children are laid out and the scales and offsets
 * reported. Selections reported by the layout manager collect in mSelected. settle must follow any
 * layout change or smooth scroll so posted work has run before asserting.
 */
package com.melvorio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CarouselLayoutManagerTest {

    private static final int ITEM = 100;
    /**
     * With these sizes a centred item's top is (600 - 100) / 2 = 250, so it spans 250 to 350 and
     * neighbours sit 100 px apart.
     */
    private static final int HEIGHT = 600;
    /** Where a centred item's top edge lies. */
    private static final int CENTRE_TOP = (HEIGHT - ITEM) / 2;

    /**
     * Positions passed to the selection listener, in order; each test starts empty because JUnit
     * makes a new instance per test method.
     */
    private final List<Integer> mSelected = new ArrayList<>();

    /** A vertical carousel of five 100 px items in a 300 x 600 list, three laid out at most. */
    private RecyclerView carousel(boolean circular) {
        return carousel(circular, 5, 3);
    }

    /** A vertical carousel of 100 px items in a 300 x 600 list, attached and laid out. */
    private RecyclerView carousel(boolean circular, int itemCount, int maxVisibleItems) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        CarouselLayoutManager layout = new CarouselLayoutManager(CarouselLayoutManager.VERTICAL, circular);
        layout.setMaxVisibleItems(maxVisibleItems);
        layout.setPostLayoutListener(new CarouselZoomPostLayoutListener());
        // Registered before the first layout, so the initial centring on 0 is already recorded.
        layout.addOnItemSelectionListener(mSelected::add);
        list.setLayoutManager(layout);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View item = new View(parent.getContext());
                // Fixed 100 x 100 params make every item's size known, so expected tops are whole
                // multiples of ITEM.
                item.setLayoutParams(new RecyclerView.LayoutParams(ITEM, ITEM));
                return new RecyclerView.ViewHolder(item) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return itemCount;
            }
        });
        // The explicit 300 x 600 params fix the list height that CENTRE_TOP is worked out from.
        activity.setContentView(list, new FrameLayout.LayoutParams(300, HEIGHT));
        settle();
        return list;
    }

    private static void settle() {
        // Advances the paused main looper's clock by two seconds, running the layout passes,
        // posted callbacks and smooth-scroll frames due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static CarouselLayoutManager layout(RecyclerView list) {
        return (CarouselLayoutManager) list.getLayoutManager();
    }

    private static View item(RecyclerView list, int position) {
        // Gives null for a position that is not laid out, which the last test relies on.
        return list.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void layoutCentresTheFirstItemAndScrollingOneItemSelectsTheNext() {
        RecyclerView list = carousel(false);
        CarouselLayoutManager layout = layout(list);
        assertEquals(0, layout.getCenterItemPosition());
        assertEquals(CENTRE_TOP, item(list, 0).getTop());
        assertEquals(CENTRE_TOP + ITEM, item(list, 1).getTop());
        // One item on each side at most: only 0 and 1 before the start.
        assertEquals(2, list.getChildCount());
        // The centred item keeps full scale, while one a whole item away is shrunk to 0.85 by the
        // zoom listener.
        assertEquals(1f, item(list, 0).getScaleX(), 1e-4f);
        assertEquals(0.85f, item(list, 1).getScaleX(), 1e-4f);

        // Scrolling exactly ITEM centres item 1, so the listener has now reported 0 and then 1,
        // and items 0, 1 and 2 are laid out.
        list.scrollBy(0, ITEM);
        assertEquals(1, layout.getCenterItemPosition());
        assertEquals(List.of(0, 1), mSelected);
        assertEquals(CENTRE_TOP, item(list, 1).getTop());
        assertEquals(3, list.getChildCount());
        // The offset is how far a view must move to be centred: item 0 above needs +100, item 2
        // below needs -100.
        assertEquals(0, layout.getOffsetForCurrentView(item(list, 1)));
        assertEquals(ITEM, layout.getOffsetForCurrentView(item(list, 0)));
        assertEquals(-ITEM, layout.getOffsetForCurrentView(item(list, 2)));

        // Past half an item the next one becomes the centre.
        list.scrollBy(0, ITEM / 2 + 10);
        assertEquals(2, layout.getCenterItemPosition());
        // Total scroll is 160 px, so item 2's top is 250 + 200 - 160 = 290, still 40 px short of
        // the centre.
        assertEquals(-(ITEM / 2 - 10), layout.getOffsetForCurrentView(item(list, 2)));
    }

    @Test
    public void maxVisibleItemsCountsTheCentreItemAndHalfTheRestOnEachSide() {
        // With 9 items and 5 visible at most, centring item 4 lays out two on each side: positions
        // 2 to 6 with tops 50, 150, 250, 350 and 450.
        RecyclerView list = carousel(false, 9, 5);
        list.scrollBy(0, 4 * ITEM);
        assertEquals(4, layout(list).getCenterItemPosition());
        assertEquals(5, list.getChildCount());
        for (int position = 2; position <= 6; position++) {
            assertEquals(CENTRE_TOP + (position - 4) * ITEM, item(list, position).getTop());
        }
    }

    @Test
    public void circularModeWrapsWhileLinearModeStopsAtTheEnds() {
        RecyclerView linear = carousel(false);
        // Linear mode clamps: scrolling up from item 0 leaves it centred, and 1000 px down stops
        // with the last item, 4, centred.
        linear.scrollBy(0, -ITEM);
        assertEquals(0, layout(linear).getCenterItemPosition());
        assertEquals(CENTRE_TOP, item(linear, 0).getTop());
        linear.scrollBy(0, 10 * ITEM);
        assertEquals(4, layout(linear).getCenterItemPosition());
        assertEquals(CENTRE_TOP, item(linear, 4).getTop());

        RecyclerView circular = carousel(true);
        // In circular mode the last item sits above item 0 right after layout, at 250 - 100 = 150.
        assertEquals(CENTRE_TOP - ITEM, item(circular, 4).getTop());
        circular.scrollBy(0, -ITEM);
        assertEquals(4, layout(circular).getCenterItemPosition());
        assertEquals(CENTRE_TOP, item(circular, 4).getTop());
        assertEquals(CENTRE_TOP + ITEM, item(circular, 0).getTop());
        // The short way round: item 0 is one item after the centre, not four before it.
        assertEquals(-ITEM, layout(circular).getOffsetForCurrentView(item(circular, 0)));
        // Two items down from 4 wraps past 0 and centres 1.
        circular.scrollBy(0, 2 * ITEM);
        assertEquals(1, layout(circular).getCenterItemPosition());
    }

    @Test
    public void aTapOnTheCentreItemCallsTheListenerAndATapBesideItScrollsThatItemToTheCentre() {
        RecyclerView list = carousel(true);
        List<View> clicked = new ArrayList<>();
        DefaultChildSelectionListener.initCenterItemListener(
                (recyclerView, carouselLayoutManager, v) -> clicked.add(v), list, layout(list));
        // Listeners are set as children attach.
        list.getAdapter().notifyDataSetChanged();
        settle();

        View centre = item(list, 0);
        // A click on the centred item reaches the callback with that very view.
        centre.performClick();
        assertEquals(1, clicked.size());
        assertSame(centre, clicked.get(0));

        // A click on a side item is not reported; after settling, that item has been scrolled to
        // the centre instead.
        item(list, 1).performClick();
        settle();
        assertEquals(1, clicked.size());
        assertEquals(1, layout(list).getCenterItemPosition());
        assertEquals(CENTRE_TOP, item(list, 1).getTop());
    }

    @Test
    public void whenScrollingStopsTheNearestItemSnapsToTheCentre() {
        RecyclerView list = carousel(false);
        list.addOnScrollListener(new CenterScrollListener());
        // 140 px leaves item 1's top at 350 - 140 = 210, 40 px above centre; when scrolling stops,
        // CenterScrollListener moves it back to 250.
        list.smoothScrollBy(0, ITEM + 40);
        settle();
        assertEquals(1, layout(list).getCenterItemPosition());
        assertEquals(CENTRE_TOP, item(list, 1).getTop());
        // With item 1 centred and three visible at most, only 0 to 2 are laid out, so item 3 has
        // no view.
        assertNull(item(list, 3));
    }
}
