/*
 * Drives at most one ValueAnimator at a time over the image's alpha. glimmer starts a run and
 * destroy ends it, and both put alpha back to 1 first.
 */
package com.meldelix.words2.ui.badge;

import android.animation.ValueAnimator;
import android.widget.ImageView;

/**
 * Makes a badge image glimmer: each glimmer() brightens the image with a quick flash that fades
 * back. destroy() stops a running glimmer and leaves the image as it was.
 */
public class GlimmerAnimator {
    /**
     * The full length of one dip and its return.
     */
    private static final long GLIMMER_DURATION_MS = 600L;

    private final ImageView imageView;
    private ValueAnimator animator;

    public GlimmerAnimator(ImageView imageView) {
        this.imageView = imageView;
    }

    /**
     * Restarts the flash if one is still running.
     */
    public void glimmer() {
        // Cancels any run in progress and resets alpha to 1, so a new run never starts from a
        // half-faded image.
        destroy();
        // Alpha goes from 1 down to 0.5 and back up to 1; with the default interpolator, alpha is
        // exactly 0.5 at 300 ms.
        animator = ValueAnimator.ofFloat(1f, 0.5f, 1f);
        animator.setDuration(GLIMMER_DURATION_MS);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                imageView.setAlpha((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    public void destroy() {
        if (animator != null) {
            animator.cancel();
            // Cleared so that a second destroy only resets alpha.
            animator = null;
        }
        imageView.setAlpha(1f);
    }
}
