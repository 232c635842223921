package com.youth.banner;

import android.view.Gravity;

/** Stands in for the Banner library's BannerConfig: the indicator gravity the callers pass. */
public class BannerConfig {

    /** Indicator dots centred along the bottom edge. */
    public static final int CENTER = Gravity.CENTER_HORIZONTAL;
}
