/*
 * Shows one profile statistic as a title and a number that counts up on screen, and is the shared
 * parent of the horizontal and vertical stat rows. A presenter sets the title, padding and
 * divider. setValue restarts the count from zero each time, so a rebound row animates from 0 up to
 * the new value, not from its previous number. Each animation step is written into the value text
 * through mFormatter.
 */
package com.meldelix.words2.ui.main.myprofile.simplestat;

import android.animation.ValueAnimator;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.words.R;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;

import java.text.DecimalFormat;

public abstract class BaseSimpleStatViewHolder extends ViewHolder {
    private static final long ANIMATION_DURATION = 500L;

    @BindView(R.id.simple_stat_title)
    protected TextView mTitleTextView;

    @BindView(R.id.simple_stat_value)
    protected TextView mValueTextView;

    /**
     * Nullable because the layout may not include a vertical divider; configureForPosition skips
     * it when it is absent.
     */
    @Nullable
    @BindView(R.id.stat_divider_vertical)
    protected View mVerticalDivider;

    private float                   mCurrentValue = 0;
    /**
     * The pattern has no decimal places, so each animated frame is rounded to a whole number with
     * grouping commas, e.g. 1234567.6 shows as 1,234,568.
     */
    DecimalFormat                   mFormatter = new DecimalFormat("#,###,###,###");

    public BaseSimpleStatViewHolder(ViewGroup parent, @LayoutRes int viewLayout) {
        super(parent, viewLayout);
    }

    public void setTitle(@StringRes int title) {
        mTitleTextView.setText(title);
    }

    public void setPadding(int left, int top, int right, int bottom) {
        itemView.setPadding(left, top, right, bottom);
    }

    public void setValue(float value) {
        // Resetting here makes animateTo start from 0 rather than from the last value shown.
        mCurrentValue = 0;
        animateTo(value);
    }

    public void configureForPosition(SimpleStatPresenter.Position position) {
        if (mVerticalDivider != null) {
            // LEFT and MIDDLE show the divider; RIGHT, SOLO and NONE hide it.
            mVerticalDivider.setVisibility(position == SimpleStatPresenter.Position.LEFT
                                           || position == SimpleStatPresenter.Position.MIDDLE ? View.VISIBLE : View.GONE);
        }
    }

    /**********************************************************************************************
     * Helper Methods
     **********************************************************************************************/

    // Setup and begin an animation of the value text from the current value to the given value.
    private void animateTo(float value){
        float startValue = mCurrentValue;
        mCurrentValue = value;
        ValueAnimator animator = ValueAnimator.ofFloat(startValue, value);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // Despite the name, this is the interpolated stat value itself, lying between
                // startValue and the target, not a fraction.
                float percentProgress = (Float) valueAnimator.getAnimatedValue();

                mValueTextView.setText(mFormatter.format(percentProgress));
            }
        });
        animator.setDuration(ANIMATION_DURATION);
        // A factor of 1 gives a standard ease-out, so over the 500 ms the count rises fast and
        // slows as it nears the target.
        animator.setInterpolator(new DecelerateInterpolator(1));
        animator.start();
    }
}
