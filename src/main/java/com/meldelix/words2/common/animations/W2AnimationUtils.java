/*
 * Builds and starts the game's common view animations through static helpers: fades with
 * AlphaAnimation, slides from animation resources, a bounce and an overshooting grow, and moving a
 * copy of one view onto another through an overlay. The fade and slide helpers set the view's
 * visibility before or after the animation, so the view ends in the right state, and only then
 * call the caller's listener or runnable. The two move helpers build an ImageView copy in
 * different ways, then both use moveCopy, which places the copy over the start view in overlay
 * coordinates and animates it onto the end view. Nothing is kept between calls, and because every
 * helper touches views, calls belong on the UI thread.
 */
package com.meldelix.words2.common.animations;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The game's common view animations: fades, slides, bounces and moves of a view across the screen.
 */
public final class W2AnimationUtils {

    private W2AnimationUtils() {
    }

    /**
     * Animation listener whose callbacks do nothing unless overridden.
     */
    public static abstract class SimpleAnimationListener implements Animation.AnimationListener {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }

    /**
     * Animator listener whose callbacks do nothing unless overridden.
     */
    public static abstract class SimpleAnimatorListener implements Animator.AnimatorListener {
        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationEnd(Animator animation) {
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    }

    /**
     * Shows the view, fading it in over durationMs after delayMs.
     */
    public static void fadeInView(Context context, final View view, int durationMs, int delayMs) {
        AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeIn.setDuration(durationMs);
        fadeIn.setStartOffset(delayMs);
        // fillAfter keeps the final alpha of 1 applied after the animation ends, instead of
        // letting the view return to its own alpha.
        fadeIn.setFillAfter(true);
        // Set before the animation starts, because an INVISIBLE or GONE view draws nothing and the
        // fade would not be seen; this also undoes the INVISIBLE state that fadeOutView leaves.
        view.setVisibility(View.VISIBLE);
        view.startAnimation(fadeIn);
    }

    /**
     * The same fade in, telling the listener of the animation's start and end.
     */
    public static void fadeInView(Context context, final View view, int durationMs, int delayMs, final Animation.AnimationListener listener) {
        AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeIn.setDuration(durationMs);
        fadeIn.setStartOffset(delayMs);
        fadeIn.setFillAfter(true);
        // The listener is passed on unchanged, so it receives the start, end and repeat callbacks
        // exactly as the animation reports them.
        fadeIn.setAnimationListener(listener);
        view.setVisibility(View.VISIBLE);
        view.startAnimation(fadeIn);
    }

    /**
     * The same fade out (the view is hidden at the end), then the listener is told of the end.
     */
    public static void fadeOutView(Context context, final View view, int durationMs, int delayMs, final Animation.AnimationListener listener) {
        // There is no fillAfter here: the end callback hides the view instead, so its alpha is
        // back to its own value when it is next shown.
        AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
        fadeOut.setDuration(durationMs);
        fadeOut.setStartOffset(delayMs);
        // Wraps the caller's listener so the view is hidden before the caller's end callback runs.
        // Repeat callbacks are not passed on, and since both forwarded callbacks call the listener
        // directly, it must not be null.
        fadeOut.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                listener.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // INVISIBLE rather than GONE, so the view keeps its space in the layout and the
                // views around it do not move.
                view.setVisibility(View.INVISIBLE);
                listener.onAnimationEnd(animation);
            }
        });
        view.startAnimation(fadeOut);
    }

    /**
     * Fades the view out over durationMs after delayMs, then hides it.
     */
    public static void fadeOutView(Context context, final View view, int durationMs, int delayMs) {
        AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
        fadeOut.setDuration(durationMs);
        fadeOut.setStartOffset(delayMs);
        fadeOut.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // Behaves like the overload above but with no listener, and likewise leaves the
                // view INVISIBLE and still taking layout space.
                view.setVisibility(View.INVISIBLE);
            }
        });
        view.startAnimation(fadeOut);
    }

    /**
     * Fades the text view out, puts the string in, and fades it in again, each half taking
     * durationMs.
     */
    public static void replaceTextWithFade(final Context context, final TextView textView, final int durationMs, final int stringResId) {
        // The whole swap takes twice durationMs: with durationMs 300, the old text is gone at 300
        // ms and the new text is fully shown at 600 ms.
        AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
        fadeOut.setDuration(durationMs);
        fadeOut.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // The text changes only once the fade out has ended, so the old text stays on
                // screen until it is fully transparent.
                textView.setText(stringResId);
                // A delay of 0 starts the fade in as soon as the fade out ends; fadeInView also
                // sets fillAfter, which leaves the text view at full alpha.
                fadeInView(context, textView, durationMs, 0);
            }
        });
        textView.startAnimation(fadeOut);
    }

    /**
     * Scales the view up to scale and back, over durationMs.
     */
    public static ObjectAnimator getBounceScaleAnimator(View view, float scale, int durationMs) {
        // The three values are spread evenly over the duration: with scale 1.2 and 400 ms, the
        // view reaches 1.2 at 200 ms and is back to 1 at 400 ms. The animator is returned
        // unstarted, so the caller must start it and can set an interpolator first.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, scale, 1.0f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, scale, 1.0f));
        animator.setDuration(durationMs);
        return animator;
    }

    /**
     * Grows a view from nothing to its size from its center, overshooting by the tension.
     */
    public static Animation getScaleUpAnimationWithOverShoot(Animation.AnimationListener listener, int durationMs, float tension) {
        // The pivot is at half the view's width and height, so the view grows from its center.
        // OvershootInterpolator passes 1.0 and settles back, overshooting further for a larger
        // tension. The animation is returned unstarted and is not tied to a view until the caller
        // applies it.
        ScaleAnimation scaleUp = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleUp.setDuration(durationMs);
        scaleUp.setInterpolator(new OvershootInterpolator(tension));
        scaleUp.setAnimationListener(listener);
        return scaleUp;
    }

    /**
     * Plays the animation resource on the view over durationMs after delayMs. The view is shown
     * first when show is true and hidden at the end otherwise; then the runnable, if any, runs.
     */
    public static void slideAnimation(Context context, final View view, final boolean show, int animResId,
                                      int durationMs, int delayMs, final Runnable afterAnimation) {
        Animation animation = AnimationUtils.loadAnimation(context, animResId);
        // The duration and offset given here replace whatever the animation resource set.
        animation.setDuration(durationMs);
        animation.setStartOffset(delayMs);
        animation.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                if (!show) {
                    // GONE when hiding, so the view stops taking layout space, unlike the fades,
                    // which leave it INVISIBLE.
                    view.setVisibility(View.GONE);
                }
                // afterAnimation may be null; when given, it runs after the visibility change, so
                // it sees the view's final state.
                if (afterAnimation != null) {
                    afterAnimation.run();
                }
            }
        });
        if (show) {
            // Shown before starting, so a hidden view is drawn while it slides in.
            view.setVisibility(View.VISIBLE);
        }
        view.startAnimation(animation);
    }

    /**
     * Moves a copy of the start image, drawn in the overlay, from the start view to the end view
     * over durationMs after delayMs. The start image is hidden while the copy moves unless
     * keepStartVisible; the copy is removed when it arrives, then the runnable runs.
     */
    public static void translateImageFromStartToEnd(Context context, final FrameLayout overlay, final ImageView startView,
                                                    View endView, int durationMs, int delayMs,
                                                    boolean keepStartVisible, final Runnable afterAnimation) {
        final ImageView moving = new ImageView(context);
        // Only the drawable is carried over, not the scale type or padding, so the copy draws it
        // with ImageView's defaults at the start view's size.
        moving.setImageDrawable(startView.getDrawable());
        if (!keepStartVisible) {
            // Nothing here makes the start view visible again after the move, so a caller that
            // lets it be hidden must restore it itself, for example in afterAnimation.
            startView.setVisibility(View.INVISIBLE);
        }
        moveCopy(overlay, moving, startView, endView, durationMs, delayMs, afterAnimation);
    }

    /**
     * Moves a snapshot of the start view, drawn in the overlay, onto the end view over durationMs
     * after delayMs; the snapshot is removed when it arrives, then the runnable runs.
     */
    public static void translateViewFromStartToEnd(final FrameLayout overlay, View startView, View endView,
                                                   int durationMs, int delayMs, final Runnable afterAnimation) {
        final ImageView moving = new ImageView(overlay.getContext());
        startView.setDrawingCacheEnabled(true);
        // getDrawingCache can return null when no cache can be built; the copy then has no image
        // but still moves, and afterAnimation still runs.
        if (startView.getDrawingCache() != null) {
            moving.setImageBitmap(android.graphics.Bitmap.createBitmap(startView.getDrawingCache()));
        }
        startView.setDrawingCacheEnabled(false);
        moveCopy(overlay, moving, startView, endView, durationMs, delayMs, afterAnimation);
    }

    private static void moveCopy(final FrameLayout overlay, final ImageView moving, View startView, View endView,
                                 int durationMs, int delayMs, final Runnable afterAnimation) {
        // Window positions minus the overlay's own position give coordinates inside the overlay.
        // For example, with the overlay at (0, 80), the start view at (40, 300) and the end view
        // at (200, 120), the copy starts at (40, 220) and moves to (200, 40).
        int[] overlayLocation = new int[2];
        int[] startLocation = new int[2];
        int[] endLocation = new int[2];
        overlay.getLocationInWindow(overlayLocation);
        startView.getLocationInWindow(startLocation);
        endView.getLocationInWindow(endLocation);

        // The copy has the start view's size, so the scales below are relative to it; a start view
        // that has not been laid out has width 0 and gives a zero-sized copy.
        overlay.addView(moving, new FrameLayout.LayoutParams(startView.getWidth(), startView.getHeight()));
        moving.setX(startLocation[0] - overlayLocation[0]);
        moving.setY(startLocation[1] - overlayLocation[1]);

        // Scaling by end size over start size makes the copy arrive at the end view's size: a
        // 100-pixel start and a 50-pixel end give 0.5. A zero start size keeps the scale at 1 so
        // there is no division by zero.
        float scaleX = startView.getWidth() == 0 ? 1.0f : (float) endView.getWidth() / startView.getWidth();
        float scaleY = startView.getHeight() == 0 ? 1.0f : (float) endView.getHeight() / startView.getHeight();
        // The pivot is at the top-left corner so scaling does not move that corner; it stays on
        // the x and y targets, which are the end view's top-left corner in the overlay.
        moving.setPivotX(0);
        moving.setPivotY(0);
        moving.animate()
                .x(endLocation[0] - overlayLocation[0])
                .y(endLocation[1] - overlayLocation[1])
                .scaleX(scaleX)
                .scaleY(scaleY)
                .setStartDelay(delayMs)
                .setDuration(durationMs)
                .setListener(new SimpleAnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The copy is removed before afterAnimation runs, so the runnable already
                        // sees the overlay without it.
                        overlay.removeView(moving);
                        if (afterAnimation != null) {
                            afterAnimation.run();
                        }
                    }
                })
                .start();
    }
}
