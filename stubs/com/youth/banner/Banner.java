/*
 * Shows one image view at a time in a frame, with a row of dots kept as the last child so it stays
 * on top. After start(), a main-thread handler turns to the next page each delay, but only while
 * the view is attached, auto-play is on and there is more than one page. Pages are swapped by
 * visibility with no swiping, unlike the library's Banner, which pages through a ViewPager that
 * the user can drag.
 */
package com.youth.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/** Stands in for the Banner library's Banner view: one image page at a time, turned on a timer, with dots. */
public class Banner extends FrameLayout {

    private static final int DOT_SELECTED = 0xFFFFFFFF;
    private static final int DOT_NORMAL = 0x88FFFFFF;
    private static final long ANIMATION_MILLIS = 400;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<View> mPages = new ArrayList<>();
    private final List<View> mDots = new ArrayList<>();
    private final LinearLayout mIndicator;

    private ImageLoader mImageLoader;
    private List<?> mImages = new ArrayList<>();
    private int mAnimation;
    private boolean mAutoPlay = true;
    private int mDelayTime = 2000;
    private int mIndicatorGravity = BannerConfig.CENTER;
    private int mCurrent;
    private boolean mStarted;
    private boolean mAttached;

    private final Runnable mTurnPage = new Runnable() {
        @Override
        public void run() {
            if (mPages.size() > 1) {
                showPage((mCurrent + 1) % mPages.size());
                mHandler.postDelayed(this, mDelayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mIndicator = new LinearLayout(context);
        mIndicator.setOrientation(LinearLayout.HORIZONTAL);
        addView(mIndicator);
    }

    public void setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
    }

    public void setImages(List<?> images) {
        mImages = images == null ? new ArrayList<>() : images;
    }

    public void setBannerAnimation(int animation) {
        mAnimation = animation;
    }

    public void isAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
    }

    public void setDelayTime(int delayTime) {
        mDelayTime = delayTime;
    }

    public void setIndicatorGravity(int gravity) {
        mIndicatorGravity = gravity;
    }

    /** Builds one page per image through the loader, shows the first and starts the timer. */
    public void start() {
        stopTurning();
        for (View page : mPages) {
            removeView(page);
        }
        mPages.clear();
        mDots.clear();
        mIndicator.removeAllViews();

        if (mImageLoader != null) {
            float density = getResources().getDisplayMetrics().density;
            int dotSize = (int) (6 * density);
            for (Object path : mImages) {
                ImageView page = mImageLoader.createImageView(getContext());
                // Pages go below the indicator, which stays the last child.
                addView(page, getChildCount() - 1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                mImageLoader.displayImage(getContext(), path, page);
                mPages.add(page);

                View dot = new View(getContext());
                GradientDrawable circle = new GradientDrawable();
                circle.setShape(GradientDrawable.OVAL);
                ViewCompat.setBackground(dot, circle);
                LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(dotSize, dotSize);
                dotParams.setMargins(dotSize / 2, 0, dotSize / 2, 0);
                mIndicator.addView(dot, dotParams);
                mDots.add(dot);
            }
        }
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                mIndicatorGravity | Gravity.BOTTOM);
        indicatorParams.bottomMargin = (int) (10 * getResources().getDisplayMetrics().density);
        mIndicator.setLayoutParams(indicatorParams);
        mIndicator.setVisibility(mPages.size() > 1 ? VISIBLE : GONE);

        mCurrent = 0;
        for (int i = 0; i < mPages.size(); i++) {
            mPages.get(i).setVisibility(i == 0 ? VISIBLE : GONE);
        }
        updateDots();
        mStarted = true;
        startTurning();
    }

    private void showPage(int position) {
        final View oldPage = mPages.get(mCurrent);
        View newPage = mPages.get(position);
        mCurrent = position;
        newPage.setVisibility(VISIBLE);
        // Only DepthPage gets an animation in this stub, and any other value switches pages with
        // no transition, unlike the library, which offers many page transformers.
        if (mAnimation == Transformer.DepthPage) {
            newPage.bringToFront();
            mIndicator.bringToFront();
            newPage.setAlpha(0f);
            newPage.setScaleX(1f);
            newPage.setScaleY(1f);
            newPage.animate().alpha(1f).setDuration(ANIMATION_MILLIS).start();
            oldPage.animate().alpha(0f).scaleX(0.75f).scaleY(0.75f).setDuration(ANIMATION_MILLIS)
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            if (mPages.indexOf(oldPage) != mCurrent) {
                                oldPage.setVisibility(GONE);
                            }
                            oldPage.setAlpha(1f);
                            oldPage.setScaleX(1f);
                            oldPage.setScaleY(1f);
                        }
                    }).start();
        } else if (oldPage != newPage) {
            oldPage.setVisibility(GONE);
        }
        updateDots();
    }

    private void updateDots() {
        for (int i = 0; i < mDots.size(); i++) {
            ((GradientDrawable) mDots.get(i).getBackground()).setColor(i == mCurrent ? DOT_SELECTED : DOT_NORMAL);
        }
    }

    private void startTurning() {
        stopTurning();
        if (mStarted && mAttached && mAutoPlay && mPages.size() > 1) {
            mHandler.postDelayed(mTurnPage, mDelayTime);
        }
    }

    private void stopTurning() {
        mHandler.removeCallbacks(mTurnPage);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mAttached = true;
        startTurning();
    }

    @Override
    protected void onDetachedFromWindow() {
        mAttached = false;
        stopTurning();
        super.onDetachedFromWindow();
    }
}
