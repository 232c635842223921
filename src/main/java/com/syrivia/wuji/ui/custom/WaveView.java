package com.syrivia.wuji.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Ripple view: while started, a new circle starts at the centre every mSpeed ms and grows from
 * the initial radius to the edge of the view over mDuration ms, fading out as it grows.
 */
public class WaveView extends View {

    private static final long FRAME_MILLIS = 16;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Start times of the circles still growing. */
    private final List<Long> mCircles = new ArrayList<>();

    private long mDuration = 2000;
    private int mSpeed = 500;
    private float mInitialRadius;
    private int mColor = Color.WHITE;
    private boolean mIsRunning;
    private long mLastCreateTime;

    public WaveView(Context context) {
        super(context);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** How long one circle takes to reach the edge, in ms. */
    public void setDuration(long duration) {
        mDuration = duration;
    }

    public void setStyle(Paint.Style style) {
        mPaint.setStyle(style);
    }

    /** Time between two new circles, in ms. */
    public void setSpeed(int speed) {
        mSpeed = speed;
    }

    public void setColor(int color) {
        mColor = color;
    }

    public void setInitialRadius(float radius) {
        mInitialRadius = radius;
    }

    /** Starts the ripple; does nothing while it already runs. */
    public void start() {
        if (!mIsRunning) {
            mIsRunning = true;
            newCircle();
            invalidate();
        }
    }

    /** Stops the ripple and clears the circles at once. */
    public void stopImmediately() {
        mIsRunning = false;
        mCircles.clear();
        invalidate();
    }

    private void newCircle() {
        mLastCreateTime = SystemClock.uptimeMillis();
        mCircles.add(mLastCreateTime);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long now = SystemClock.uptimeMillis();
        if (mIsRunning && now - mLastCreateTime >= mSpeed) {
            newCircle();
        }
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        int baseAlpha = Color.alpha(mColor);
        Iterator<Long> iterator = mCircles.iterator();
        while (iterator.hasNext()) {
            float fraction = mDuration > 0 ? (now - iterator.next()) / (float) mDuration : 1f;
            if (fraction >= 1f) {
                iterator.remove();
                continue;
            }
            float radius = mInitialRadius + (maxRadius - mInitialRadius) * fraction;
            mPaint.setColor(mColor);
            mPaint.setAlpha((int) (baseAlpha * (1f - fraction)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, mPaint);
        }
        if (mIsRunning || !mCircles.isEmpty()) {
            postInvalidateDelayed(FRAME_MILLIS);
        }
    }
}
