/*
 * Shows how the opponent's bonus-tile play splits against the other side, as four comparative bar
 * graphs and an optional name label. bindPresenterData takes a TheirProfileBonusTilesData from the
 * Presenter and calls animateComplexBarGraph once per tile kind. That method runs two animators
 * from 0 in parallel. One counts the left and right numbers so they always sum to 100. The other
 * grows the bar weights toward the same target, clamped to between 12 and 87. The matching
 * _ViewBinding class fills the view fields before any binding.
 */
package com.meldelix.words2.theirprofile.ui;

import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.common.widget.ComparitiveBarGraph;
import com.meldelix.wwf2.free.R;

public class TheirProfileBonusTilesViewHolder extends ViewHolder<TheirProfileBonusTilesViewHolder.Presenter> {
    /**
     * Left and right numbers always add up to this: the left one is the target and the right one
     * is its remainder.
     */
    private static final int TOTAL_VALUE = 100;
    private static final int TOTAL_WEIGHT = 100;
    private static final int DEFAULT_START_VALUE = 0;
    /**
     * Both animators run for 1500 ms with no start delay.
     */
    private static final int DURATION = 1500;
    private static final int DELAY = 0;

    /**
     * Weight clamp: targets under 10 end at weight 12, targets from 10 to 15 end at 16, and
     * targets above 87 end at 87. Values from 16 to 87 are used as they are.
     */
    private static final int DOUBLE_DIGIT_MIN = 16;
    private static final int SINGLE_DIGIT_MIN = 12;
    private static final int DOUBLE_DIGIT_THRESHOLD = 16;
    private static final int SINGLE_DIGIT_THRESHOLD = 10;
    private static final int MAX_BAR_FILL = 87;

    @BindView(R.id.stats_vs_head_to_head_dl) ComparitiveBarGraph mDoubleLetterBarGraph;
    @BindView(R.id.stats_vs_head_to_head_tl) ComparitiveBarGraph mTripleLetterBarGraph;
    @BindView(R.id.stats_vs_head_to_head_dw) ComparitiveBarGraph mDoubleWordBarGraph;
    @BindView(R.id.stats_vs_head_to_head_tw) ComparitiveBarGraph mTripleWordBarGraph;

    /**
     * Nullable because the binding looks this view up as optional, so a layout without it still
     * binds.
     */
    @BindView(R.id.stats_bonus_tile_their_name) @Nullable TextView mTheirNameTextView;

    public TheirProfileBonusTilesViewHolder(ViewGroup parent) {
        super(parent, R.layout.their_profile_stats_bonus_tiles_played);
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        super.bindPresenterData(presenter);

        TheirProfileBonusTilesData bonusTilesData = presenter.getData();
        // With no data nothing is touched, and the graphs and name keep whatever they showed
        // before.
        if (bonusTilesData != null) {
            setTheirName(bonusTilesData.theirName());
            setDoubleLetterTarget(bonusTilesData.doubleLetterTarget());
            setTripleLetterTarget(bonusTilesData.tripleLetterTarget());
            setDoubleWordTarget(bonusTilesData.doubleWordTarget());
            setTripleWordTarget(bonusTilesData.tripleWordTarget());
        }
    }

    private void setTheirName(@Nullable final String theirName) {
        // A null or empty name leaves the label's current text in place rather than clearing it.
        if (mTheirNameTextView != null && !TextUtils.isEmpty(theirName)) {
            mTheirNameTextView.setText(theirName);
        }
    }

    private void setDoubleLetterTarget(int value) {
        animateComplexBarGraph(mDoubleLetterBarGraph, DEFAULT_START_VALUE, value, DELAY, DURATION);
    }

    private void setTripleLetterTarget(int value) {
        animateComplexBarGraph(mTripleLetterBarGraph, DEFAULT_START_VALUE, value, DELAY, DURATION);
    }

    private void setDoubleWordTarget(int value) {
        animateComplexBarGraph(mDoubleWordBarGraph, DEFAULT_START_VALUE, value, DELAY, DURATION);
    }

    private void setTripleWordTarget(int value) {
        animateComplexBarGraph(mTripleWordBarGraph, DEFAULT_START_VALUE, value, DELAY, DURATION);
    }

    /**
     * fromValue is where both the numbers and the weights start. toValue is the number shown,
     * while the weight target is derived from it below.
     */
    private void animateComplexBarGraph(ComparitiveBarGraph view, int fromValue, int toValue, long delay, long duration) {
        ValueAnimator fillAnimator = ValueAnimator.ofInt(fromValue, toValue);
        fillAnimator.addUpdateListener(valueAnimator -> {
            int value = (int) valueAnimator.getAnimatedValue();
            view.setLeftValue(value);
            // For example, an animated value of 30 shows 30 on the left and 70 on the right.
            view.setRightValue(TOTAL_VALUE - value);
        });
        fillAnimator.setStartDelay(delay);
        fillAnimator.setDuration(duration);
        fillAnimator.setInterpolator(new DecelerateInterpolator(1));

        // Worked cases: toValue 7 ends the weight at 12 (left 12, right 88) while the label still
        // reads 7. toValue 12 ends at 16, and toValue 95 ends at 87 with the right at 13.
        int adjustedToValue = toValue;
        if (adjustedToValue < SINGLE_DIGIT_THRESHOLD) {
            adjustedToValue = SINGLE_DIGIT_MIN;
        } else if (adjustedToValue < DOUBLE_DIGIT_THRESHOLD) {
            adjustedToValue = DOUBLE_DIGIT_MIN;
        }
        if (adjustedToValue > MAX_BAR_FILL) {
            adjustedToValue = MAX_BAR_FILL;
        }
        ValueAnimator weightAnimator = ValueAnimator.ofInt(fromValue, adjustedToValue);
        weightAnimator.addUpdateListener(valueAnimator -> {
            // The animated int is widened to float for the weight setters, and the right weight is
            // 100 minus the left.
            float value = (int) valueAnimator.getAnimatedValue();
            view.setLeftBarWeight(value);
            view.setRightBarWeight(TOTAL_WEIGHT - value);
        });
        weightAnimator.setStartDelay(delay);
        weightAnimator.setDuration(duration);
        weightAnimator.setInterpolator(new DecelerateInterpolator(1));

        // Both animators share delay, duration and interpolator and start back to back, so the
        // numbers and the bar widths settle together.
        fillAnimator.start();
        weightAnimator.start();
    }

    public interface Presenter {
        TheirProfileBonusTilesData getData();
    }
}
