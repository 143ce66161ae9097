/*
 * Animates a view's height up from 0 toward startHeight by rewriting its layout height on every
 * frame, then ends at WRAP_CONTENT so the view sizes itself to its content.
 */
package com.meldelix.words2.common.utils;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

final class ExpandAnimation extends Animation {
    final int startHeight;
    final View view;

    ExpandAnimation(View view, int startHeight) {
        this.view = view;
        this.startHeight = startHeight;
    }

    @Override
    protected final void applyTransformation(float interpolatedTime, Transformation t) {
        // With startHeight 300 at time 0.5, the height is 150.
        view.getLayoutParams().height = interpolatedTime == 1
                ? ViewGroup.LayoutParams.WRAP_CONTENT
                : (int) (startHeight * interpolatedTime);
        view.requestLayout();
    }

    @Override
    public final boolean willChangeBounds() {
        return true;
    }
}
