/*
 * Sets itself as the click listener of each carousel child while the child is attached and clears
 * it on detach, so one instance serves every visible item. On a click it compares the child's
 * layout position with the layout manager's centre position, then either calls back or
 * smooth-scrolls.
 */
package com.melvorio;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Handles taps on carousel items: the centre item goes to the listener, any other item is
 * scrolled to the centre.
 */
public class DefaultChildSelectionListener implements RecyclerView.OnChildAttachStateChangeListener, View.OnClickListener {

    @NonNull
    private final OnCenterItemClickListener mOnCenterItemClickListener;
    @NonNull
    private final RecyclerView mRecyclerView;
    @NonNull
    private final CarouselLayoutManager mCarouselLayoutManager;

    private DefaultChildSelectionListener(@NonNull OnCenterItemClickListener onCenterItemClickListener, @NonNull RecyclerView recyclerView, @NonNull CarouselLayoutManager carouselLayoutManager) {
        mOnCenterItemClickListener = onCenterItemClickListener;
        mRecyclerView = recyclerView;
        mCarouselLayoutManager = carouselLayoutManager;
    }

    /**
     * This is the only way to create one, since the constructor is private. The RecyclerView's
     * attach-listener list holds the instance, so the caller needs no reference to it.
     */
    public static void initCenterItemListener(@NonNull OnCenterItemClickListener onCenterItemClickListener, @NonNull RecyclerView recyclerView, @NonNull CarouselLayoutManager carouselLayoutManager) {
        recyclerView.addOnChildAttachStateChangeListener(new DefaultChildSelectionListener(onCenterItemClickListener, recyclerView, carouselLayoutManager));
    }

    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {
        view.setOnClickListener(this);
    }

    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {
        view.setOnClickListener(null);
    }

    @Override
    public void onClick(View v) {
        // The layout position is the same kind of position the layout manager records as the
        // centre during fill. A view without one is ignored, since there is nowhere to scroll it.
        int position = mRecyclerView.getChildLayoutPosition(v);
        if (RecyclerView.NO_POSITION == position) {
            return;
        }
        if (position == mCarouselLayoutManager.getCenterItemPosition()) {
            mOnCenterItemClickListener.onCenterItemClicked(mRecyclerView, mCarouselLayoutManager, v);
        } else {
            // This goes through CarouselLayoutManager.smoothScrollToPosition, whose scroll vector
            // comes from the sign of distanceTo, so circular carousels move the shorter way round.
            mRecyclerView.smoothScrollToPosition(position);
        }
    }

    public interface OnCenterItemClickListener {

        void onCenterItemClicked(@NonNull RecyclerView recyclerView, @NonNull CarouselLayoutManager carouselLayoutManager, @NonNull View v);
    }
}
