/*
 * Serves a list of prebuilt views as ViewPager pages: instantiateItem adds the page's view to the
 * container and returns that view as its key, isViewFromObject matches by identity, and
 * destroyItem removes the view again.
 */
package com.syrivia.wuji.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the guide shown on first launch; each page is a ready-made view handed in through
 * setData.
 */
public class GuideViewPagerAdapter extends PagerAdapter {

    private List<View> mViews = new ArrayList<>();

    public void setData(List<View> views) {
        // The caller's list is stored as given, not copied, and the pager is told to recount its
        // pages.
        mViews = views;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mViews.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
