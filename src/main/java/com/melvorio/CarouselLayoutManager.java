package com.melvorio;

import android.graphics.PointF;
import android.support.annotation.NonNull;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays items out centred on one axis, one item size apart, with the current item in the middle.
 * Only max visible items in all are attached: the centre item and (max visible - 1) / 2 on each
 * side. In circular mode the items wrap around, so the last one sits before the first.
 */
public class CarouselLayoutManager extends RecyclerView.LayoutManager implements RecyclerView.SmoothScroller.ScrollVectorProvider {

    public static final int HORIZONTAL = OrientationHelper.HORIZONTAL;
    public static final int VERTICAL = OrientationHelper.VERTICAL;

    private final int mOrientation;
    private final boolean mCircleLayout;

    private int mMaxVisibleItems = 2;
    private PostLayoutListener mPostLayoutListener;
    private final List<OnCenterItemSelectionListener> mOnCenterItemSelectionListeners = new ArrayList<>();

    /**
     * Size of one item along the axis, taken from the measured centre item.
     */
    private int mItemSize;
    /**
     * Scroll distance in pixels; mScrollOffset / mItemSize is the (fractional) centre position.
     */
    private int mScrollOffset;
    private int mCenterItemPosition = RecyclerView.NO_POSITION;

    public CarouselLayoutManager(int orientation, boolean circleLayout) {
        mOrientation = orientation;
        mCircleLayout = circleLayout;
    }

    public void setPostLayoutListener(PostLayoutListener postLayoutListener) {
        mPostLayoutListener = postLayoutListener;
        requestLayout();
    }

    /**
     * @param maxVisibleItems items laid out in all: the centre item and (maxVisibleItems - 1) / 2
     *                        on each side of it.
     */
    public void setMaxVisibleItems(int maxVisibleItems) {
        mMaxVisibleItems = maxVisibleItems;
        requestLayout();
    }

    public void addOnItemSelectionListener(@NonNull OnCenterItemSelectionListener onCenterItemSelectionListener) {
        mOnCenterItemSelectionListeners.add(onCenterItemSelectionListener);
    }

    /**
     * @return adapter position of the item nearest the centre, or NO_POSITION before layout.
     */
    public int getCenterItemPosition() {
        return mCenterItemPosition;
    }

    /**
     * @return the negated scroll distance that brings the given child to the centre: positive
     * when the child lies before the centre, as the smooth scroller expects.
     */
    public int getOffsetForCurrentView(@NonNull View view) {
        return -distanceTo(getPosition(view));
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return HORIZONTAL == mOrientation;
    }

    @Override
    public boolean canScrollVertically() {
        return VERTICAL == mOrientation;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        CarouselSmoothScroller smoothScroller = new CarouselSmoothScroller(recyclerView.getContext()) {
        };
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        if (getItemCount() == 0 || mItemSize == 0) {
            return null;
        }
        float direction = Math.signum(distanceTo(targetPosition));
        return HORIZONTAL == mOrientation ? new PointF(direction, 0) : new PointF(0, direction);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return HORIZONTAL == mOrientation ? scrollBy(dx, recycler, state) : 0;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return VERTICAL == mOrientation ? scrollBy(dy, recycler, state) : 0;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int count = state.getItemCount();
        if (count == 0) {
            removeAndRecycleAllViews(recycler);
            selectCenterItem(RecyclerView.NO_POSITION);
            return;
        }
        detachAndScrapAttachedViews(recycler);

        // The item size is taken from the item that was last at the centre.
        int measurePosition = mCenterItemPosition == RecyclerView.NO_POSITION || mCenterItemPosition >= count ? 0 : mCenterItemPosition;
        View view = recycler.getViewForPosition(measurePosition);
        addView(view);
        measureChildWithMargins(view, 0, 0);
        int itemSize = HORIZONTAL == mOrientation ? getMeasuredWidthWithMargins(view) : getMeasuredHeightWithMargins(view);
        detachAndScrapView(view, recycler);
        if (itemSize <= 0) {
            itemSize = 1;
        }
        if (mItemSize != 0 && mItemSize != itemSize) {
            mScrollOffset = (int) ((long) mScrollOffset * itemSize / mItemSize);
        }
        mItemSize = itemSize;

        if (mCircleLayout) {
            int total = count * mItemSize;
            mScrollOffset = (mScrollOffset % total + total) % total;
        } else {
            mScrollOffset = Math.max(0, Math.min(mScrollOffset, (count - 1) * mItemSize));
        }
        fill(recycler, state);
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int count = state.getItemCount();
        if (delta == 0 || count == 0 || mItemSize == 0 || getChildCount() == 0) {
            return 0;
        }
        int consumed = delta;
        if (mCircleLayout) {
            int total = count * mItemSize;
            mScrollOffset = ((mScrollOffset + delta) % total + total) % total;
        } else {
            int offset = Math.max(0, Math.min(mScrollOffset + delta, (count - 1) * mItemSize));
            consumed = offset - mScrollOffset;
            mScrollOffset = offset;
        }
        fill(recycler, state);
        return consumed;
    }

    /**
     * Lays out the window around the centre, farthest items first so the centre item is drawn
     * on top, then recycles the views that fell out of it.
     */
    private void fill(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = state.getItemCount();
        float center = (float) mScrollOffset / mItemSize;
        int centerPosition = Math.round(center);
        int first = centerPosition - (mMaxVisibleItems - 1) / 2;
        int last = centerPosition + (mMaxVisibleItems - 1) / 2;
        while (first <= last) {
            int index = center - first >= last - center ? first++ : last--;
            float diff = index - center;
            int position;
            if (mCircleLayout) {
                // Only the nearest copy of each item is laid out.
                if (diff < -count / 2F || diff >= count / 2F) {
                    continue;
                }
                position = (index % count + count) % count;
            } else {
                if (index < 0 || index >= count) {
                    continue;
                }
                position = index;
            }
            layoutChild(recycler.getViewForPosition(position), diff);
        }
        List<RecyclerView.ViewHolder> scrapList = new ArrayList<>(recycler.getScrapList());
        for (RecyclerView.ViewHolder holder : scrapList) {
            recycler.recycleView(holder.itemView);
        }

        selectCenterItem(mCircleLayout ? centerPosition % count : Math.min(centerPosition, count - 1));
    }

    /**
     * @param diff the child's position minus the centre position, in items.
     */
    private void layoutChild(View view, float diff) {
        addView(view);
        measureChildWithMargins(view, 0, 0);
        int width = getMeasuredWidthWithMargins(view);
        int height = getMeasuredHeightWithMargins(view);
        int left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - width) / 2;
        int top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - height) / 2;
        int shift = Math.round(diff * mItemSize);
        if (HORIZONTAL == mOrientation) {
            left += shift;
        } else {
            top += shift;
        }
        layoutDecoratedWithMargins(view, left, top, left + width, top + height);

        if (mPostLayoutListener != null) {
            // The listener takes the centre minus the item position: positive before the centre.
            ItemTransformation transformation = mPostLayoutListener.transformChild(view, -diff, mOrientation);
            view.setScaleX(transformation.mScaleX);
            view.setScaleY(transformation.mScaleY);
            view.setTranslationX(transformation.mTranslationX);
            view.setTranslationY(transformation.mTranslationY);
        }
    }

    private int getMeasuredWidthWithMargins(View view) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        return getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin;
    }

    private int getMeasuredHeightWithMargins(View view) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        return getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin;
    }

    /**
     * @return pixels to scroll to bring the position to the centre; in circular mode the shorter
     * way round.
     */
    private int distanceTo(int position) {
        int distance = position * mItemSize - mScrollOffset;
        if (mCircleLayout) {
            int total = getItemCount() * mItemSize;
            if (total > 0) {
                distance = ((distance % total) + total) % total;
                if (distance * 2 >= total) {
                    distance -= total;
                }
            }
        }
        return distance;
    }

    private void selectCenterItem(int centerItemPosition) {
        if (mCenterItemPosition != centerItemPosition) {
            mCenterItemPosition = centerItemPosition;
            for (OnCenterItemSelectionListener listener : mOnCenterItemSelectionListeners) {
                listener.onCenterItemChanged(centerItemPosition);
            }
        }
    }

    /**
     * Gives each child its scale and translation after layout.
     */
    public interface PostLayoutListener {

        /**
         * @param itemPositionToCenterDiff the centre position minus the child's position, in
         *                                 items: 0 at the centre, positive before it.
         * @param orientation              HORIZONTAL or VERTICAL.
         */
        ItemTransformation transformChild(@NonNull View child, float itemPositionToCenterDiff, int orientation);
    }

    public interface OnCenterItemSelectionListener {

        /**
         * @param adapterPosition the new centre item, or NO_POSITION when there are no items.
         */
        void onCenterItemChanged(int adapterPosition);
    }
}
