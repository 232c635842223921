/*
 * Shows a three-page guide in a ViewPager with a row of indicator dots, and marks the app as
 * opened as soon as setup runs. Selecting a page dims the previously current dot and brightens the
 * new one. The join button on the last page opens LoginActivity and closes the guide.
 * initViewPager registers the page listener and initDots fills the dot list that listener reads,
 * both during onViewCreated.
 */
package com.syrivia.wuji.ui.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.syrivia.wuji.R;
import com.syrivia.wuji.app.WJApp;
import com.syrivia.wuji.base.SimpleActivity;
import com.syrivia.wuji.ui.adapter.GuideViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页面
 */
public class WelcomeActivity extends SimpleActivity {

    @BindView(R.id.welcome_ll_dot)
    LinearLayout mLLDot;

    @BindView(R.id.welcome_vp_guide)
    ViewPager mViewPager;

    /**
     * Index of the dot currently drawn fully opaque; setCurrentDots compares against it and
     * updates it.
     */
    private int mCurrentPosition;

    // 指导view的点的集合
    private List<ImageView> mImageViews;

    private GuideViewPagerAdapter mAdapter;

    @Override
    protected void onViewCreated() {
        initViewPager();
        initDots();
    }

    /**
     * 获取点的集合 设置当前点
     */
    private void initDots() {
        mImageViews = new ArrayList<>();
        mCurrentPosition = 0;
        // Dots are taken from the container's children in order, so dot i belongs to page i.
        for (int i = 0; i < mLLDot.getChildCount(); i++) {
            mImageViews.add((ImageView) mLLDot.getChildAt(i));
        }
    }

    private void initViewPager() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View view0 = inflater.inflate(R.layout.layout_guide_view0, null);
        View view1 = inflater.inflate(R.layout.layout_guide_view1, null);
        View view2 = inflater.inflate(R.layout.layout_guide_view2, null);
        View goMainBtn = view2.findViewById(R.id.welcome_btn_join);
        goMainBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
                finish();
            }
        });

        List<View> views = new ArrayList<>();
        views.add(view0);
        views.add(view1);
        views.add(view2);

        mAdapter = new GuideViewPagerAdapter();
        mAdapter.setData(views);
        mViewPager.setAdapter(mAdapter);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setCurrentDots(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void setCurrentDots(int position) {
        // Out-of-range positions and reselecting the current page are ignored; with fewer dots
        // than pages, the extra pages leave the dots unchanged.
        if (position < 0 || position >= mImageViews.size() || mCurrentPosition == position) {
            return;
        }
        // Moving from page 0 to page 1 sets dot 0 to alpha 0.5, dot 1 to 1.0, and mCurrentPosition
        // to 1.
        mImageViews.get(mCurrentPosition).setAlpha(0.5f);
        mImageViews.get(position).setAlpha(1.0f);
        mCurrentPosition = position;
    }

    @Override
    protected void initEventAndData() {
        // The flag is set on every visit to this screen, before the user reaches the join button.
        WJApp.getApplicationComponent().getDataManager().setHasOpened(true);
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_welcome;
    }
}
