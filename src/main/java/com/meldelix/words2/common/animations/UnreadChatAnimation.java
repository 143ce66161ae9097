package com.meldelix.words2.common.animations;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;

import java.util.Random;

/**
 * Wiggles the badge: a small scale-up, three rotation shakes, then a scale-down. After each run it
 * reschedules itself on the view until cancelled or the activity finishes.
 */
public class UnreadChatAnimation {
    private final int cycleDuration = 124;
    private final int fadeDuration = 186;
    View view;
    View badge;
    boolean cancelled;
    private boolean started;
    private Random random;

    final AnimationSet animationSet = new AnimationSet(true);
    private final Animation scaleUp = new ScaleAnimation(1f, 1.04f, 1f, 1.04f);
    private Animation scaleDown = new ScaleAnimation(1.04f, 1f, 1.04f, 1f);

    /**
     * Sets the active view and initializes the animation
     */
    public void init(View view) {
        // Call init before animate, and call setBadge before animate; the listener and animate()
        // both start the set on the badge.
        this.view = view;
        started = false;
        random = new Random();
        scaleUp.setDuration(fadeDuration);
        scaleUp.setFillAfter(true);
        scaleUp.setStartOffset(0);

        scaleDown.setDuration(fadeDuration);
        scaleDown.setStartOffset(fadeDuration);
        scaleDown.setFillAfter(true);

        animationSet.addAnimation(scaleUp);

        // Each shake is 124 ms: 31 ms to -9 degrees, 62 ms across to +9, 31 ms back to 0. Shakes
        // start at 0, 124 and 248 ms, so the run ends at 372 ms, the same time the scale-down ends
        // (186 + 186).
        for (int i = 0; i < 3; i++) {
            int startOffset = (i * cycleDuration) + 0;

            Animation rotateDown = new RotateAnimation(0, -9, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateDown.setDuration(31);
            rotateDown.setStartOffset(startOffset);

            Animation rotateLeft = new RotateAnimation(-9, 9, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateLeft.setDuration(62);
            rotateLeft.setStartOffset(startOffset + 31);

            Animation rotateReset = new RotateAnimation(9, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateReset.setDuration(31);
            rotateReset.setStartOffset(startOffset + 93);

            animationSet.addAnimation(rotateDown);
            animationSet.addAnimation(rotateLeft);
            animationSet.addAnimation(rotateReset);
        }

        animationSet.addAnimation(scaleDown);

        animationSet.setAnimationListener(new W2AnimationUtils.SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // Schedules the next run on the view, not the badge. The run is skipped if
                // cancel() was called or the activity is finishing by then.
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isActivityFinishing() && !cancelled) {
                            badge.startAnimation(animationSet);
                        }
                    }
                }, 2000 + randomDelay());
            }
        });
    }

    public void setBadge(View badge) {
        this.badge = badge;
    }

    final int randomDelay() {
        // Gives 1 to 7000 ms, for example (10) * (50) = 500, so that run repeats 2500 ms after the
        // last one ended.
        return (random.nextInt(35) + 1) * (random.nextInt(200) + 1);
    }

    final boolean isActivityFinishing() {
        Context context = view.getContext();
        // A null or non-Activity context counts as not finishing.
        return (context != null && context instanceof Activity && ((Activity) context).isFinishing());
    }

    /**
     * Starts or restarts the animation. It should be possible to call this method whenever and
     * however many times you wish without causing a problem.
     */
    public void animate() {
        if (isActivityFinishing()) {
            return;
        }
        cancelled = false;
        // started stays true after the first call, so later calls only clear cancelled and never
        // start an overlapping run.
        if (!started) {
            started = true;
            badge.startAnimation(animationSet);
        }
    }

    public int getStartTime() {
        return randomDelay();
    }


    /**
     * Cancels the animation, and makes sure it won't be restarted.  Just in case.
     */
    public void cancel() {
        cancelled = true;
    }
}
