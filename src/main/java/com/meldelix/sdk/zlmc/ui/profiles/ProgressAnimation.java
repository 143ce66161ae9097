/*
 * Animates a ProgressBar between two integer positions fixed when the animation is built, and
 * updates an optional percentage label on each frame.
 */
package com.meldelix.sdk.zlmc.ui.profiles;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Moves the owner's progress bar from where it stands to the fraction p of its maximum, and writes the
 * percentage reached in the label as it goes.
 */
public class ProgressAnimation extends Animation {
    private final ProgressBar progressBar;
    private final TextView label;
    private final int from;
    private final int to;

    public ProgressAnimation(AnimatedProgressBar owner, ProgressBar progressBar, TextView label, float p) {
        this.progressBar = progressBar;
        this.label = label;
        // The start is captured once here, so any change made to the bar before the animation runs
        // is overwritten from this value.
        this.from = progressBar.getProgress();
        // p is a fraction: with a maximum of 1000 and p 0.75 the target is 750.
        this.to = Math.round(progressBar.getMax() * p);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // A linear blend of start and target: going from 200 to 750, time 0.5 gives 200 + 550 ×
        // 0.5 = 475.
        int value = Math.round(from + (to - from) * interpolatedTime);
        progressBar.setProgress(value);
        // The label is optional, and it is skipped when the maximum is zero, where a percentage
        // has no meaning.
        if (label != null && progressBar.getMax() > 0) {
            // With value 475 and maximum 1000 this gives 47.5, which rounds to a label of 48%.
            label.setText(Math.round(100f * value / progressBar.getMax()) + "%");
        }
    }

}
