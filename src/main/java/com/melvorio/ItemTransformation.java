/*
 * Holds the scale and translation worked out for one child; the package-private fields let
 * same-package code read them directly.
 */
package com.melvorio;

public class ItemTransformation {
    final float mScaleX;
    final float mScaleY;
    final float mTranslationX;
    final float mTranslationY;

    public ItemTransformation(float scaleX, float scaleY, float translateX, float translationY) {
        mScaleX = scaleX;
        mScaleY = scaleY;
        mTranslationX = translateX;
        mTranslationY = translationY;
    }
}
