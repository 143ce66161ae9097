/*
 * Custom view built on WTLBarExpandable that keeps win, tie and loss counts and animates the three
 * segment weights. setWTL only stores the counts and texts, and they turn into weights only when
 * animateBar runs, so setWTL must come before animateBar. hideAllTitles blanks the texts and also
 * makes later setWTL calls skip them.
 */
package com.meldelix.words2.ui.main.myprofile;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import com.meldelix.words2.myprofile.ui.WTLBarExpandable;

/**
 * The win / tie / loss bar of the stats screens. setWTL sets the counts, and animateBar grows the
 * segments from an all-loss bar to their shares of the games played. The counts are written on the
 * segments unless hideAllTitles was called.
 */
public class WTLBar extends WTLBarExpandable {

    /**
     * Length of one animateBar run. Each call starts a new animator.
     */
    private static final long ANIMATION_DURATION_MS = 600;

    private int wins;
    private int ties;
    private int losses;
    /**
     * Starts true. Once hideAllTitles clears it, nothing in this class sets it back.
     */
    private boolean showTitles = true;

    public WTLBar(Context context) {
        super(context);
        // All three constructors set up the normal-size resources; setSmallResources switches them
        // after construction.
        init(false);
    }

    public WTLBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(false);
    }

    public WTLBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(false);
    }

    /** Uses the small bar drawables and text size. */
    public void setSmallResources() {
        init(true);
        // requestLayout makes the view measure itself again with the new resources.
        requestLayout();
    }

    /** Leaves the counts off the segments. */
    public void hideAllTitles() {
        showTitles = false;
        setWinText("");
        setTiesText("");
        setLostText("");
    }

    public void setWTL(int wins, int ties, int losses) {
        this.wins = wins;
        this.ties = ties;
        this.losses = losses;
        if (showTitles) {
            setWinText(String.valueOf(wins));
            setTiesText(String.valueOf(ties));
            setLostText(String.valueOf(losses));
        }
    }

    /**
     * Animates the weights from an all-loss bar to the counts last set. With no games at all the
     * bar stays all loss.
     */
    public void animateBar() {
        // The sum is a float, so the divisions below are float divisions: 3 wins out of 4 games
        // gives 0.75, not 0.
        final float total = wins + ties + losses;
        final float winTarget = total > 0 ? wins / total : 0f;
        final float tiesTarget = total > 0 ? ties / total : 0f;
        // With no games the loss target is 1, so the bar ends where it started, all loss.
        final float lostTarget = total > 0 ? losses / total : 1f;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(ANIMATION_DURATION_MS);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // ofFloat yields Float values from 0 to 1, eased by the animator's interpolator.
                float fraction = (Float) animation.getAnimatedValue();
                setWinWeight(winTarget * fraction);
                setTiesWeight(tiesTarget * fraction);
                // The loss weight shrinks from 1 towards its target while the other two grow from
                // 0, so the three weights sum to 1 on every frame. Example: 3 wins, 1 tie and 0
                // losses at fraction 0.5 give 0.375, 0.125 and 0.5.
                setLostWeight(1f - (1f - lostTarget) * fraction);
            }
        });
        animator.start();
    }
}
