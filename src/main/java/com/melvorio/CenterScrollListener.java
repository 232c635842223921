/*
 * Each time a carousel's scroll state becomes idle, it reads the layout manager's centre item and
 * its offset and smooth-scrolls the list by that offset along the carousel's one scroll axis; it
 * ignores any other layout manager.
 */
package com.melvorio;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * When scrolling stops, smooth-scrolls the item nearest the centre of a carousel into the centre.
 */
public class CenterScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (RecyclerView.SCROLL_STATE_IDLE != newState || !(layoutManager instanceof CarouselLayoutManager)) {
            return;
        }
        CarouselLayoutManager carouselLayoutManager = (CarouselLayoutManager) layoutManager;
        // This is null when no attached child has the centre position, as before the first layout.
        View centerView = carouselLayoutManager.findViewByPosition(carouselLayoutManager.getCenterItemPosition());
        if (centerView == null) {
            return;
        }
        // Example: with items 100 px wide and a scroll offset of 230, the centre is item 2, the
        // distance is 200 - 230 = -30, so the offset is 30 and scrolling by -30 lands on 200. Once
        // that scroll settles the offset is 0, so the listener stops.
        int offset = carouselLayoutManager.getOffsetForCurrentView(centerView);
        if (offset != 0) {
            if (carouselLayoutManager.canScrollHorizontally()) {
                recyclerView.smoothScrollBy(-offset, 0);
            } else {
                recyclerView.smoothScrollBy(0, -offset);
            }
        }
    }
}
