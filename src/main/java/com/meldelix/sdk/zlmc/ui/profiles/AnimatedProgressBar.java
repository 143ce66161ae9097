/*
 * Shows how complete a profile is as a progress bar that animates to its new value, with a label
 * beside it. bindProfile turns the profile's completeness counts into a fraction. If the bar is
 * not already at that position and no animation is running, it stores the fraction, sets the
 * animating flag and, after a 500 ms delay, starts a ProgressAnimation. The registered
 * ProgressListener hears onProgressStart through this view's animation callback. It hears
 * onProgressEnd from a runnable posted for the animation's duration, which also clears the flag.
 */
package com.meldelix.sdk.zlmc.ui.profiles;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meldelix.sdk.zlmc.LayoutIds;
import com.meldelix.sdk.zlmc.ViewIds;
import com.meldelix.words2.zlmc.domain.Profile;
import com.meldelix.sdk.zlmc.profiles.ProfileImageLoader;

public class AnimatedProgressBar extends FrameLayout implements Animation.AnimationListener, ProfileBindable {

    ProgressBar progressBar;

    TextView label;

    /**
     * The default no-op listener means the listener calls here have something to call before
     * setProgressListener is used; events sent before then are dropped.
     */
    ProgressListener progressListener = new ProgressListener() {
        @Override
        public final void onProgressStart(int percent) {
        }

        @Override
        public final void onProgressEnd(int percent) {
        }
    };

    /**
     * While true, bindProfile does nothing at all, not even the end callback. It is cleared only
     * by the delayed runnable in animateProgress.
     */
    protected boolean animating = false;

    /**
     * The fraction most recently scheduled for animation; getPercent reports it scaled to whole
     * percent.
     */
    protected float progress = 0f;

    public AnimatedProgressBar(Context context) {
        super(context);
        initViews();
    }

    public AnimatedProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public AnimatedProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(LayoutIds.animated_progress_bar, this);

        progressBar = (ProgressBar)view.findViewById(ViewIds.progress_bar);
        label = (TextView)view.findViewById(ViewIds.progress_label);
    }

    @Override
    public final void bindProfile(Profile profile) {
        // The first element is used as the numerator and the second as the denominator; with float
        // division a zero denominator gives Infinity or NaN rather than an exception.
        int[] progressValues = profile.calculateCompleteness(ProfileImageLoader.getRequirements());

        float f = progressValues[0] / (float)progressValues[1];

        final int max = progressBar.getMax();
        // The bar's max is used to compare positions, so 3 of 4 with max 100 gives f = 0.75 and
        // compare = 75; an animation is scheduled only if the bar does not already show 75.
        final int compare = Math.round(max * f);
        if (!animating && compare != progressBar.getProgress()) {
            this.progress = f;

            animating = true;

            //wait briefly before starting the progress animation
            postDelayed(new Runnable() {
                public final void run() {
                    //animate the progress bar
                    animateProgress(progressBar, label, progress);
                }
            }, 500);
        }
        else if (!animating) {
            // The bar already shows the value, so the end is reported at once and the listener can
            // still update its state.
            progressListener.onProgressEnd(getPercent());
        }
    }

    protected final void animateProgress(ProgressBar progressBar, TextView label, float p) {
        ProgressAnimation animation = new ProgressAnimation(this, progressBar, label, p);

        // The duration scales with the target fraction, so 0.75 animates over 750 ms and a full
        // bar over 1000 ms.
        final int duration = (int) (1000 * p);
        animation.setDuration(duration);
        animation.setAnimationListener(this);
        animation.setInterpolator(new DecelerateInterpolator());
        progressBar.startAnimation(animation);

        // The end is signalled by this runnable, timed to the animation's duration, instead of by
        // onAnimationEnd.
        postDelayed(new Runnable() {
            public final void run() {
                animating = false;
                progressListener.onProgressEnd(getPercent());
            }
        }, animation.getDuration());
    }

    public final void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    /**
     * Animation.AnimationListener implementation
     *
     */

    @Override
    public void onAnimationStart(Animation animation) {
        progressListener.onProgressStart(getPercent());
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        //does nothing here - uses the postDelayed runnable
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        //does nothing
    }

    public final int getPercent() {
        // Rounds the stored fraction to a whole percent, so 0.756 gives 76.
        return Math.round(progress * 100f);
    }
}
