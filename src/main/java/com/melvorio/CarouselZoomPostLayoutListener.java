/*
 * Computes a zoom effect for each carousel child from its distance to the center: items shrink and
 * shift outward the farther they are. The layout manager calls it after layout and applies the
 * returned ItemTransformation.
 */
package com.melvorio;

import android.support.annotation.NonNull;
import android.view.View;

public class CarouselZoomPostLayoutListener implements CarouselLayoutManager.PostLayoutListener {


    private static String TAG = "ZoomPostLayoutListener";

    @Override
    public ItemTransformation transformChild(@NonNull View child, float itemPositionToCenterDiff, int orientation) {
        // depth falls from 1 toward 0 as the distance grows: at diff 0, atan(1)*2/π is 0.5, so
        // (1-0.5)*2 = 1; at diff 1, atan(2)*2/π ≈ 0.705, giving about 0.59.
        float depth = (float) ((-StrictMath.atan(Math.abs(itemPositionToCenterDiff) + 1.) * 2 / Math.PI + 1.) * 2);
        // At diff 1 xScale is 0.85 and yScale 0.95; xScale reaches 0 at |diff| ≈ 6.67.
        float xScale = (1F - (Math.abs(itemPositionToCenterDiff)) * 0.15F);
        float yScale = (1F - (Math.abs(itemPositionToCenterDiff)) * 0.05F);
        float translationX = 0f, translationY = 0f;
        if (CarouselLayoutManager.VERTICAL == orientation) {
            float translateY =  (child.getMeasuredHeight() * (1 - yScale) / 2F);
            translationY = Math.signum(itemPositionToCenterDiff) * translateY;
        } else {
            // The horizontal shift uses depth, not xScale: at diff 1 it is about 0.2 of the width,
            // toward the sign of the diff.
            float translateX =  (child.getMeasuredWidth() * (1 - depth) / 2F);
            translationX = Math.signum(itemPositionToCenterDiff) * translateX;
        }
        return new ItemTransformation(xScale, yScale, translationX, translationY);
    }
}
