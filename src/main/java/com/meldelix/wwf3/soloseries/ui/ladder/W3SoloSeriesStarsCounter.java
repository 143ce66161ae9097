package com.meldelix.wwf3.soloseries.ui.ladder;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.words2.base.audio.AudioManager;
import com.meldelix.words2.common.animations.W2AnimationUtils;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;

import javax.inject.Inject;

/**
 * A star icon beside a "current/max" label; the label can count from one value to another while
 * both views bounce.
 */
public class W3SoloSeriesStarsCounter extends FrameLayout
{
    private static final String logTag = "W3SoloSeriesStarsCounter";

    @Inject
    AudioManager audioManager;
    @BindView(R.id.counter_star)   protected ImageView mCounterStar;
    @BindView(R.id.counter_text)    protected TextView mCounterText;

    // Animation
    private AnimatorSet counterAnimator;
    private int totalStars = 0;

    public W3SoloSeriesStarsCounter(Context context)
    {
        super(context);
        initView(context);
    }

    public W3SoloSeriesStarsCounter(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        initView(context);
    }

    public W3SoloSeriesStarsCounter(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(final Context context)
    {
        LayoutInflater.from(context).inflate(R.layout.solo_series_stars_counter, this, true);
        // Binding and injection are skipped in the layout preview, so there mCounterText and
        // audioManager stay null and only the inflated layout can be shown.
        if (!isInEditMode()) {
            ButterKnife.bind(this);
            W3ComponentProvider.get().inject(this);
        }
    }

    public void updateText(int current, int max)
    {
        // Kept so each count step re-renders with the same max; it starts at 0, so call updateText
        // before animateCounter.
        totalStars = max;
        mCounterText.setText(getContext().getString(R.string.ss_mastery_stars_counter, current, max));
    }

    public ImageView getStarsCounterImage()
    {
        return mCounterStar;
    }

    /**
     * Plays the counter reveal animations and runs
     * the completion action once they have finished.
     *
     * @param current the count to start from
     * @param target the count to end at
     */
    public void animateCounter(int current, int target, final Runnable completionAction)
    {
        // Only one set may write the label at a time. Cancelling an AnimatorSet also fires
        // onAnimationEnd, so the earlier completion action still runs.
        if (counterAnimator != null && (counterAnimator.isRunning() || counterAnimator.isStarted())) {
            counterAnimator.cancel();
        }

        counterAnimator = new AnimatorSet();
        final ObjectAnimator starAnimation = W2AnimationUtils.getBounceScaleAnimator(mCounterStar, 1.3f, 500);
        final ObjectAnimator textAnimation = W2AnimationUtils.getBounceScaleAnimator(mCounterText, 1.35f, 500);
        final Animator countAnimator = createCountAnimator(current, target);

        // The star bounces first; the text bounce and the count start 200ms later
        counterAnimator.play(starAnimation);
        // The text bounce and the count each last 500ms, so the whole set takes about 700ms before
        // completion.
        counterAnimator.play(textAnimation).with(countAnimator).after(200);
        counterAnimator.addListener(new W2AnimationUtils.SimpleAnimatorListener(){
           @Override
           public void onAnimationStart(Animator animation) {
               Log.d(logTag, "Stars Counter Animation Started");;
               audioManager.playSound(10005);
           }

           @Override
           public void onAnimationEnd(Animator animation) {
               Log.d(logTag, "Stars Counter Animation Completed");
               // Call the action once the animation was completed
               if (completionAction != null) {
                   completionAction.run();
               }
           }
        });
        counterAnimator.start();
    }

    /**
     * Create the counter animation
     * that'll run for half a second
     *
     * @param current the count to start from
     * @param target the count to end at
     * @return the count animator
     */
    private Animator createCountAnimator(int current, int target)
    {
        // Runs from current toward target, so target below current counts down and equal values
        // keep the text unchanged.
        final ValueAnimator countAnimator = ValueAnimator.ofInt(current, target);
        countAnimator.setDuration(500);
        countAnimator.addUpdateListener(valueAnimator -> onCounterAnimationUpdate(valueAnimator));
        return countAnimator;
    }

    /**
     * Counter animation callback.
     *
     * @param animation the running count animator
     */
    private void onCounterAnimationUpdate(ValueAnimator animation)
    {
        // ofInt yields boxed Integer values, so the cast unboxes.
        final int value = (int) animation.getAnimatedValue();
        updateText(value, totalStars);
    }

}
