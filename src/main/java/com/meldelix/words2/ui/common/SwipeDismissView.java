package com.meldelix.words2.ui.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import com.meldelix.words2.common.widget.SwipeDismissView.OnSwipeDismissListener;

/**
 * A {@link View.OnTouchListener} that makes the view it is attached to dismissible. If the view is touched,
 * and then dragged in up/down direction as specified, it will follow the touch until released. If the view has been dragged
 * far enough (either the configured swipe distance, or enough velocity) it will animate off-screen
 * to for dismissal.
 */
public final class SwipeDismissView implements View.OnTouchListener {

    private final String logTag = "SwipeDismissView";

    /**
     * The distance the touch must move before we'll respond to it.
     */
    private final int swipeThreshold = 5;
    private final float dismissFraction = Float.MIN_VALUE;
    private boolean swiping = false;
    private VelocityTracker velocityTracker = null;
    private boolean swipeDisabled = false;
    /**
     * Sentinel meaning no gesture is in progress.
     */
    private float lastRawY = Float.MIN_VALUE;
    private int swipeOffset = 0;
    private int dismissDistance = 0;
    private int viewHeight = 0;
    private int minFlingVelocity;
    private int maxFlingVelocity;

    private View swipeView = null;

    // This is the listener that will be called when we're being dismissed.
    OnSwipeDismissListener dismissListener;
    long animationDuration;

    /**
     * Allocate a new view which, when touched, will translate as the user touches and
     * drags it. When released, the touched view will translate it off the screen and then
     * fire the listener.
     *
     * @param touchedView The View to watch for touches
     * @param swipableView The view to which swipes can be applied
     * @param dismissListator A listener to acknowledge that the view has been dismissed.
     */
    public SwipeDismissView(View touchedView,
                            View swipableView,
                            OnSwipeDismissListener dismissListator) {

        if (touchedView == null || swipableView == null) {
            throw new IllegalArgumentException("The view to Swipe and the view to Dismiss cannot be null");
        }

        this.swipeView = swipableView;
        this.dismissListener = dismissListator;


        // These are density-scaled pixels per second, matching computeCurrentVelocity(1000) below.
        ViewConfiguration vc = ViewConfiguration.get(touchedView.getContext());
        minFlingVelocity = vc.getScaledMinimumFlingVelocity();
        maxFlingVelocity = vc.getScaledMaximumFlingVelocity();
        animationDuration = touchedView.getContext().getResources().getInteger(android.R.integer.config_shortAnimTime);

        // This replaces any touch listener already set on the touched view.
        touchedView.setOnTouchListener(this);
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {

        // Returning false lets the touch pass to other handlers.
        if (swipeDisabled) {
            return false;
        }

        // Height is read lazily and retried while it is under 1, because it can be 0 before
        // layout.
        if (viewHeight < 1) {
            viewHeight = swipeView.getHeight();
        }
        // Recomputed whenever no drag offset is held, e.g. a 400 px view gives 200.
        if (swipeOffset <= 0) {
            dismissDistance = viewHeight / 2;
        }

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                swiping = true;
                velocityTracker = VelocityTracker.obtain();
                lastRawY = event.getRawY();
                break;

            case MotionEvent.ACTION_CANCEL:
                // The offset is cleared before animating back, so the listener sees 0.
                resetTouch();
                animateTo(0, animationDuration, null);
                break;

            case MotionEvent.ACTION_UP:
                if (swiping) {

                    // This is only the movement since the last move that passed the threshold; a
                    // value above 0 means the finger last went down.
                    float deltaRawY = event.getRawY() - lastRawY;
                    velocityTracker.addMovement(event);
                    velocityTracker.computeCurrentVelocity(1000);
                    float velocityX = Math.abs(velocityTracker.getXVelocity());
                    float velocityY = velocityTracker.getYVelocity();

                    boolean dismiss = false;
                    if (deltaRawY > 0 && swipeOffset > dismissDistance) {
                        dismiss = true;
                    }
                    else if (minFlingVelocity <= velocityY && velocityY <= maxFlingVelocity && velocityX < velocityY) {
                        dismiss = true;
                    }

                    if (dismiss) {
                        animateTo(viewHeight, animationDuration, new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animator) {
                                if (dismissListener != null) {
                                    dismissListener.onDismiss();
                                }
                            }
                            @Override
                            public void onAnimationCancel(Animator animator) {
                                // If the dismiss animation is cancelled, the view springs back and
                                // onDismiss is not called.
                                animateTo(0, animationDuration, null);
                            }
                        });
                    }
                    else {
                        animateTo(0, animationDuration, null);
                    }
                }
                // State is reset on every up event, even one that arrives without a preceding down
                // event.
                resetTouch();
                break;

            case MotionEvent.ACTION_MOVE:
                if (swiping) {
                    // Grab all moves. We need this to make sure all points are added to velocity
                    // tracker!
                    velocityTracker.addMovement(event);
                    float deltaY = event.getRawY() - lastRawY;
                    // lastRawY is not updated for small moves, so they add up until together they
                    // exceed 5 px.
                    if (Math.abs(deltaY) > swipeThreshold) {
                        swipeOffset += deltaY;
                        // The offset is kept within 0..viewHeight, so the view cannot be dragged
                        // above its start or further than its own height.
                        if (swipeOffset < 0) {
                            swipeOffset = 0;
                        } else if (swipeOffset > viewHeight) {
                            swipeOffset = viewHeight;
                        }
                        animateTo(swipeOffset, 0, null);
                        lastRawY = event.getRawY();
                    }
                }
                break;
        }
        // Consumes every event while swiping is enabled.
        return true;
    }

    private void resetTouch() {

        velocityTracker = null;
        swiping = false;
        lastRawY = Float.MIN_VALUE;
        swipeOffset = 0;
    }

    /**
     * Sets the absolute y position, not a translation.
     */
    final void animateTo(int pixels, long duration, Animator.AnimatorListener listener) {

        swipeView.animate().y(pixels).setDuration(duration).setListener(listener);

        // Fraction of the dismiss distance covered, capped at 1.
        if (dismissListener != null) {
            float amountHidden = pixels / (float) dismissDistance;
            // e.g. 100 px with a 200 px distance reports 0.5, and 400 px reports 1. The value
            // reflects the target position, not the animation's progress.
            dismissListener.onAmountDismissed(Math.min(1, amountHidden));
        }
    }

    /**
     * Sets a flag to tell the manager that this entire behavior should be ignored, or
     * that the touch should be passed to peers.
     */
    public final void setSwipeDisabled(boolean disabled) {

        swipeDisabled = disabled;
    }

}
