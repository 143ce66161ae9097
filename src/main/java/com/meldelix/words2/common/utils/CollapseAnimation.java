/*
 * Animates a view's height down from startHeight to 0 by rewriting its layout height and
 * requesting layout on every frame. Once time reaches 1, it posts endAction to the main thread 50
 * ms later.
 */
package com.meldelix.words2.common.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

final class CollapseAnimation extends Animation {
    final int startHeight;
    final View view;
    final Runnable endAction;

    CollapseAnimation(View view, int startHeight, Runnable endAction) {
        this.view = view;
        this.startHeight = startHeight;
        this.endAction = endAction;
    }

    @Override
    protected final void applyTransformation(float interpolatedTime, Transformation t) {
        // The height shrinks linearly. With startHeight 200 at time 0.25, the height is 200 - 50 =
        // 150.
        view.getLayoutParams().height = startHeight - (int) (startHeight * interpolatedTime);
        view.requestLayout();
        if (interpolatedTime >= 1) {
            UIUtils.runOnUIThreadDelayed(endAction, 50);
        }
    }

    @Override
    public final boolean willChangeBounds() {
        return true;
    }
}
