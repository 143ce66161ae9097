/*
 * Shows a row of three star icons and animates newly earned stars. The plain updateStars calls set
 * each icon to on, off or locked off at once. The ranged call first shows the earlier total, then
 * schedules a scale-up of each new star on a main-thread handler, filling it in and playing a
 * sound as it starts. When the last scale-up ends, copies of the new stars are added to an overlay
 * taken from the UI state manager and flown onto the counter image. After the last copy lands, the
 * counter animates from the old total to the new one and runs the callback, while the shared
 * animating flag lets cancelAnimations drop pending starts and stop the chain before the flight
 * begins.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import butterknife.BindViews;
import butterknife.ButterKnife;

import com.safedk.android.internal.DexBridge;
import com.meldelix.words2.base.audio.AudioManager;
import com.meldelix.words2.common.animations.W2AnimationUtils;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;

import javax.inject.Inject;

public class W3SoloSeriesStarsView extends LinearLayout {
    @Inject AudioManager audioManager;
    @Inject SoloSeriesUIStateManager uiStateManager;

    @BindViews({R.id.star_1, R.id.star_2, R.id.star_3})
    protected ImageView[] mStars;

    private Handler handler;
    /**
     * True from scheduling the scale-ups until the last one ends or cancelAnimations runs; the end
     * listener checks it so a cancelled sequence never starts the flight phase.
     */
    private boolean animating = false;

    private static final String logTag = W3SoloSeriesStarsView.class.getSimpleName();

    public W3SoloSeriesStarsView(Context context) {
        super(context);
        initView(context);
    }

    public W3SoloSeriesStarsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public W3SoloSeriesStarsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.solo_series_stars_view, this, true);

        // In the layout editor only the layout is inflated; stars, handler and injected fields
        // stay null, so the update methods must not be called there.
        if (!isInEditMode()) {
            ButterKnife.bind(this);
            handler = new Handler(Looper.getMainLooper());
            W3ComponentProvider.get().inject(this);
        }
    }

    private void cancelAnimations() {
        if (animating) {
            animating = false;
            // Passing null removes every pending start posted by the ranged updateStars, so stars
            // not yet begun never scale up.
            handler.removeCallbacksAndMessages(null);

            for (ImageView star : mStars) {
                star.clearAnimation();
            }
        }
    }

    public void updateStars(int count) {
        updateStars(count, false);
    }

    /**
     * Star i is on when count > i; for count 2 the first two are on and the third off, shown with
     * the locked icon when withLock is set. Counts of 0 or below turn all off, counts above 3 turn
     * all on, and any running sequence is cancelled first.
     */
    public void updateStars(int count, boolean withLock) {
        cancelAnimations();
        for (int i = 0; i < mStars.length; i++) {
            if (count > i) {
                mStars[i].setImageResource(R.drawable.icon_star_mastery_small_on);
            } else {
                int iconResource = withLock ?
                        R.drawable.icon_star_mastery_small_locked_off :
                        R.drawable.icon_star_mastery_small_off;
                mStars[i].setImageResource(iconResource);
            }
        }
    }

    public void updateStars(int start, int end, Runnable onAnimationComplete) {
        // With end not above start nothing changes and onAnimationComplete is not run.
        if (end > start) {
            cancelAnimations();
            // Shows the earlier total with the new stars off, so they can fill in one by one.
            updateStars(start);
            animating = true;

            int delay = 500;
            int scaleUpMillis = 200;
            // Start times step by the scale-up length: for start 0 and end 3 the stars begin at
            // 500, 700 and 900 ms, each one as the previous finishes.
            for (int i = start; i < end; i++) {
                final int index = i;
                Animation anim = W2AnimationUtils.getScaleUpAnimationWithOverShoot(new W2AnimationUtils.SimpleAnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        mStars[index].setImageResource(R.drawable.icon_star_mastery_small_on);
                        audioManager.playSound(getMasterySoundId(index));
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Only the last star's end moves on to the flight, and only if no cancel
                        // cleared the flag in the meantime.
                        if (animating && index == end - 1) {
                            animating = false;
                            animateStars(start, end, onAnimationComplete);
                        }
                    }
                }, scaleUpMillis, 2.5f);
                handler.postDelayed(() -> startStarAnimation(index, anim), delay);
                delay += scaleUpMillis;
            }
        }
    }
    private void startStarAnimation(int index, Animation animation) { mStars[index].startAnimation(animation); }
    private void animateStars(int start, int end, Runnable onAnimationComplete) {
        W3SoloSeriesStarsCounter starsCounter = uiStateManager.getStarsCounter();
        FrameLayout starsAnimationOverlay = uiStateManager.getStarsAnimationOverlay();
        // Without a counter or overlay from the state manager nothing flies and the callback is
        // not run.
        if (starsCounter == null || starsAnimationOverlay == null) {
            return;
        }

        int totalNumberOfStars = uiStateManager.getTotalNumberOfStars();
        // Old total plus the stars just earned; for example 5 before, with start 1 and end 3,
        // gives 7.
        int totalCount = totalNumberOfStars + end - start;

        ImageView starsCounterImageView = starsCounter.getStarsCounterImage();
        int[] starCounterPosition = new int[2];
        UIUtils.getLocationOnScreen(starsCounterImageView, starCounterPosition);

        int[] loc = new int[2];
        // Flight delays begin at 150 ms and grow by 100, so three stars leave at 150, 250 and 350
        // ms.
        int flyStarOffset = 150;
        for (int i = start; i < end; i++) {
            // Create a new star view to animate to counter
            ImageView imageView = createStarView();
            if (imageView != null) {
                starsAnimationOverlay.addView(imageView);
            }
            // Get position of star view
            UIUtils.getLocationOnScreen(mStars[i], loc);

            // Position new star over star in view
            imageView.setX(loc[0]);
            imageView.setY(loc[1]);
            final int index = i;
            final int startDelay = flyStarOffset;
            // Now that the view has been created, computed and placed, animated it to star counter
            imageView.post(() -> flyStarToCounter(imageView, starCounterPosition, startDelay, index, starsAnimationOverlay,
                    end, starsCounter, totalNumberOfStars, totalCount, onAnimationComplete));
            flyStarOffset += 100;
        }
    }

    private void flyStarToCounter(ImageView imageView, int[] finalPosition, int flyOffset,
                                  int index, FrameLayout starsAnimationOverlay, int end,
                                  W3SoloSeriesStarsCounter starsCounter, int totalNumberOfStars,
                                  int totalCount, Runnable onAnimationComplete) {
        final float scaleFactor = 0.79f;
        final int duration = 400;
        // Moves the copy's top-left corner to the counter image's screen position while shrinking
        // it to 79 percent over 400 ms.
        imageView.animate().x(finalPosition[0]).y(finalPosition[1]).scaleX(scaleFactor).scaleY(scaleFactor)
                .setInterpolator(new FastOutSlowInInterpolator()).setDuration(duration).setStartDelay(flyOffset)
                .withStartAction(() -> playStarSound(index))
                .withEndAction(() -> onStarAnimationEnd(starsAnimationOverlay, imageView, index, end, starsCounter,
                        totalNumberOfStars, totalCount, onAnimationComplete))
                .start();
    }

    // Sound id played when a star flies to the counter, by star index
    private int getStarSoundId(int number) {
        // Index 0 and 1 get their own ids; every other index, including larger ones, gets the
        // third.
        if (number == 0) { return 10006; }
        if (number == 1) { return 10007; }
        return 10008;
    }

    // Sound id played when a star is filled in, by star index
    private int getMasterySoundId(int number) {
        // Same mapping as getStarSoundId, with the ids used while a star fills in.
        if (number == 0) { return 10009; }
        if (number == 1) { return 10010; }
        return 10011;
    }

    private void playStarSound(int number) {
        int soundId = getStarSoundId(number);
        audioManager.playSound(soundId);
    }

    private static void onStarAnimationEnd(FrameLayout starsAnimationOverlay, ImageView starView, int index, int end,
                                           W3SoloSeriesStarsCounter starsCounter, int totalNumberOfStars, int totalCount, Runnable onAnimationComplete) {
        // Each copy is removed from the overlay as it lands.
        starsAnimationOverlay.removeView(starView);
        // If this is the last star to be animated ...
        if (index == end - 1) {
            Log.d(logTag, "StarsView animation completed: About to animate stars counter");
            // Animate counter adding new stars to counter total
            starsCounter.animateCounter(totalNumberOfStars, totalCount, onAnimationComplete);
        }
    }

    /**
     * Returns a new unattached icon in the filled state; the caller adds it to the overlay and
     * positions it.
     */
    private ImageView createStarView() {
        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(R.drawable.icon_star_mastery_small_on);
        imageView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return imageView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The view measures as zero by zero, hiding it, whenever DexBridge reports the SDK with
        // the given package name as not enabled; otherwise normal LinearLayout measuring applies.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
