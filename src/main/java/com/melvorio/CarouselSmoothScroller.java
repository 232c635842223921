/*
 * Makes a carousel scroll by the distance CarouselLayoutManager reports for the target view, in
 * place of the default edge-alignment math, and only along the axis that manager can scroll. It is
 * abstract, so a concrete subclass must be made to use it.
 */
package com.melvorio;

import android.content.Context;
import android.support.v7.widget.LinearSmoothScroller;
import android.view.View;

public abstract class CarouselSmoothScroller extends LinearSmoothScroller {

    protected CarouselSmoothScroller(Context context) {
        super(context);
    }

    @Override
    public int calculateDyToMakeVisible(View targetView, int snapPreference) {
        // The cast throws ClassCastException if any other layout manager type is attached; a null
        // result returns zero.
        CarouselLayoutManager lm = (CarouselLayoutManager) getLayoutManager();
        if (lm != null && lm.canScrollVertically()) {
            // snapPreference is ignored, so every target lands where the layout manager's offset
            // puts it.
            return lm.getOffsetForCurrentView(targetView);
        } else {
            return 0;
        }
    }

    @Override
    public int calculateDxToMakeVisible(View targetView, int snapPreference) {
        CarouselLayoutManager lm = (CarouselLayoutManager) getLayoutManager();
        if (lm != null && lm.canScrollHorizontally()) {
            return lm.getOffsetForCurrentView(targetView);
        } else {
            return 0;
        }
    }

}
