/*
 * Android Animation whose frames write the view's layout params instead of transforming what it
 * draws. willChangeBounds returns true because the view's bounds really change.
 */
package com.meldelix.wwf3.customtile.ui.rewardsflowdialogs;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Grows or shrinks a square view from one size to another, by setting its layout width and height
 * on each frame.
 */
public class ResizeAnimation extends Animation {
    private final View view;
    private final int startSize;
    private final int endSize;

    public ResizeAnimation(View view, int startSize, int endSize) {
        this.view = view;
        this.startSize = startSize;
        this.endSize = endSize;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Linear in interpolatedTime and truncated to int. Example: start 100 and end 200 at 0.25
        // gives 125; at 0.333 it gives 133.3, stored as 133.
        int size = (int) (startSize + (endSize - startSize) * interpolatedTime);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = size;
        layoutParams.height = size;
        view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
