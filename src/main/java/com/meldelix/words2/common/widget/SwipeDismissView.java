package com.meldelix.words2.common.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewPropertyAnimator;

/**
 * Touch listener that lets the user drag a view vertically and dismisses another view
 * once it is dragged far enough or flung.
 */
public final class SwipeDismissView implements View.OnTouchListener {
    private final String tag = SwipeDismissView.class.getSimpleName();

    /**
     * The minimum y movement required for a valid "on touch move" event
     */
    private final int slopThreshold = 5;

    /**
     * Minimum Y change
     */
    private final float minDelta = Float.MIN_VALUE;

    /**
     * The animation duration (system's "config_shortAnimTime")
     */
    long animationDuration;

    /**
     * The minimum/maximum fling velocity for this screen
     */
    private int minFlingVelocity, maxFlingVelocity;

    /**
     * Flags for tracking touch state
     */
    private boolean isTracking = false;
    private android.view.VelocityTracker velocityTracker = null;
    private boolean swipeDisabled = false;

    /**
     * Last tracked raw Y
     */
    private float lastY = Float.MIN_VALUE;

    /**
     * Y translation and threshold
     */
    private int translationY = 0;
    private int dismissThreshold = 0;
    private int viewHeight = 0;

    /**
     * View to be Swiped & Dismissed
     */
    private View dismissView;

    /**
     * Listener on Swipe
     */
    OnSwipeDismissListener listener;

    /**
     * Creates a new swipe-to-dismiss touch listener.
     *
     * @param viewToSwipe     The view to swipe.
     * @param viewToDismiss   The view that is moved and dismissed.
     * @param swipeDismissListener The callback to trigger when the user has indicated that she would like to
     *                                                 dismiss this view.
     */
    public SwipeDismissView(View viewToSwipe, View viewToDismiss, OnSwipeDismissListener swipeDismissListener) {
        // Is the input valid?
        if (viewToSwipe == null || viewToDismiss == null) {
            // Both views are required. The listener may be null, and every call to it is
            // null-checked.
            throw new IllegalArgumentException("The view to Swipe and the view to Dismiss cannot be null");
        }

        // Store input params
        dismissView = viewToDismiss;
        listener = swipeDismissListener;

        // Set minimum & maximum fling velocities from device configuration
        ViewConfiguration vc = ViewConfiguration.get(viewToSwipe.getContext());
        // Scaled to screen density in pixels per second, the same unit as
        // computeCurrentVelocity(1000) below.
        minFlingVelocity = vc.getScaledMinimumFlingVelocity();
        maxFlingVelocity = vc.getScaledMaximumFlingVelocity();

        // Animation Duration as System's "config_shortAnimTime"
        int tempAnimationDuration = viewToSwipe.getContext().getResources().getInteger(android.R.integer.config_shortAnimTime);
        animationDuration = tempAnimationDuration;

        // Registers itself on the swipe view, so touches on viewToSwipe move viewToDismiss, which
        // may be a different view.
        viewToSwipe.setOnTouchListener(this);
    }

    /**
     * Process "Touch" Events
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false lets a disabled swipe fall through to the view's own touch handling.
        if (swipeDisabled) {
            return false;
        }

        // Calculate Y Threshhold & View Height
        if (viewHeight <= 0) {
            // The height is read lazily because it is 0 until layout. While it stays 0 it is read
            // again on every event.
            viewHeight = dismissView.getHeight();
        }


        // The threshold is recomputed only while not dragged down, e.g. a height of 800 gives 400.
        if (translationY <= 0) {
            dismissThreshold = viewHeight / 2;
        }

        // Switch the type of action performed on the event:
        switch (event.getActionMasked()) {
            case android.view.MotionEvent.ACTION_DOWN:
                // Start Tracking:
                isTracking = true;
                // Set touch velocity
                velocityTracker = android.view.VelocityTracker.obtain();
                // Capture y coordinate
                lastY = event.getRawY();
                // Claiming ACTION_DOWN is what makes the later MOVE and UP events arrive here.
                return true;

            case android.view.MotionEvent.ACTION_UP:
                // Dismiss if dragged past the threshold or flung fast enough
                if (isTracking) {
                    // This is measured from the last accepted move, so it reflects only the final
                    // step's direction.
                    float deltaY = event.getRawY() - lastY;
                    velocityTracker.addMovement(event);
                    velocityTracker.computeCurrentVelocity(1000);

                    // Only the vertical velocity keeps its sign, so only a fast mostly-vertical
                    // fling downward passes the fling test.
                    float velocityX = Math.abs(velocityTracker.getXVelocity());
                    float velocityY = velocityTracker.getYVelocity();
                    boolean dismissView = false;

                    // Moving down past the threshold, or a mostly vertical fling
                    if ((deltaY > 0 && translationY > dismissThreshold)
                            || (minFlingVelocity <= velocityY && velocityY <= maxFlingVelocity && velocityX < velocityY)) {

                        dismissView = true;
                    }

                    // Dismiss Entire Screen Animation
                    if (dismissView) {
                        // Slide Animation Down
                        animateTranslation(viewHeight, animationDuration,new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    if (listener != null) {
                                        // Invoke Listener to Dismiss
                                        listener.onDismiss();
                                    }
                                }

                                // If the slide-down is cancelled, the view slides back to the top
                                // and onDismiss is not called.
                                @Override
                                public void onAnimationCancel(Animator animation) {
                                    // Slide Animation Full Up
                                    animateTranslation(0, animationDuration,null);
                                }
                            }
                        );
                    } else {
                        // Slide Animation Full Up
                        animateTranslation(0, animationDuration,null);
                    }
                }
                // Runs even when not tracking, so translationY is 0 and the threshold is
                // recomputed on the next event.
                resetTouchState();
                break;

            // Reset comes first. The slide back also reports progress 0 to the listener.
            case android.view.MotionEvent.ACTION_CANCEL:
                // To Reset Touch State Again on Complete/Cancel
                resetTouchState();
                // Slide Animation Full Up
                animateTranslation(0, animationDuration,null);
                break;

            case android.view.MotionEvent.ACTION_MOVE:
                if (isTracking) {
                    // Moving:
                    velocityTracker.addMovement(event);
                    // lastY only advances past the slop, so slow small moves add up until they
                    // exceed 5 px.
                    float dY = event.getRawY() - lastY;
                    // Ignore movements below the slop threshold
                    if (Math.abs(dY) > slopThreshold) {
                        // Sum of amount Moved
                        translationY = (int) (translationY + dY);

                        // Bounding Conditions
                        if (translationY < 0) {
                            // translationY is kept within 0..viewHeight, so the view never goes
                            // above its start or more than its own height down.
                            translationY = 0;
                        }
                        else if (translationY > viewHeight) {
                            translationY = viewHeight;
                        }

                        // Animation
                        animateTranslation(translationY, 0L,null);
                        lastY = event.getRawY();
                    }
                }
                break;
        }

        return true;
    }

    /**
     * y() sets the absolute position within the parent. The progress sent is toY /
     * dismissThreshold capped at 1, e.g. 200/400 gives 0.5 and 800/400 gives 1.
     */
    void animateTranslation(int toY, long duration, Animator.AnimatorListener animatorListener){
        // Request Native Animation from current Y move
        dismissView.animate().y(toY).setDuration(duration).setListener(animatorListener);

        // Report Progress to Listener
        if(listener != null){
            // Report Progress
            float progress = Math.min(1.0f, (float)toY / dismissThreshold);
            listener.onAmountDismissed(progress);
        }
    }

    /**
     * Clearing translationY makes the next drag start from 0.
     */
    private void resetTouchState() {
        // Nullify Velocity Tracker instance
        velocityTracker = null;
        isTracking = false;
        lastY = Float.MIN_VALUE;
        translationY = 0;
    }

    /**
     * Sets whether or not to disable the swipe to dismiss touch listener.
     *
     * @param swipeDisabled true to ignore touch events
     */
    public void setSwipeDisabled(boolean swipeDisabled) {
        this.swipeDisabled = swipeDisabled;
    }

    /**
     * onAmountDismissed receives the 0..1 ratio computed in animateTranslation.
     */
    public interface OnSwipeDismissListener{
        void onDismiss();
        void onAmountDismissed(float percent);
    }
}
