/*
 * A recycler row that animates four bonus-tile bars. bindPresenterData reads each count from the
 * presenter and starts a ValueAnimator from 0 to that count. Each frame writes the current number
 * into the bar's text view and sets the bar's width in proportion to it. Bar widths use the
 * container's inner width, cached per holder, together with the static MIN_BAR_WIDTH and
 * BONUS_BAR_MARGIN that are set when the class loads.
 */
package com.meldelix.words2.myprofile.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import butterknife.BindView;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.Words2AnimConstants;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf2.free.R;

public class ProfileBonusTilesViewHolder extends ViewHolder<ProfileBonusTilesViewHolder.BonusTilesPresenter> {
    @BindView(R.id.profile_bonus_center_layout)   ViewGroup mBonusTileContainer;
    @BindView(R.id.profile_double_letter_layout)  ViewGroup mDoubleLetterLayout;
    @BindView(R.id.profile_double_word_layout)    ViewGroup mDoubleWordLayout;
    @BindView(R.id.profile_triple_letter_layout)  ViewGroup mTripleLetterLayout;
    @BindView(R.id.profile_triple_word_layout)    ViewGroup mTripleWordLayout;

    @BindView(R.id.double_letter_tile_count) TextView mDoubleLetterTextView;
    @BindView(R.id.double_word_tile_count) TextView mDoubleWordTextView;
    @BindView(R.id.triple_letter_tile_count) TextView mTripleLetterTextView;
    @BindView(R.id.triple_word_tile_count) TextView mTripleWordTextView;

    /**
     * -1 means not yet computed. A computed width of 0 or less is taken again on the next frame,
     * so a container that is not yet measured does not fix the value.
     */
    private int mBonusBarWidthMaxWidth = -1;

    /**
     * Both stay 0 unless the static block's check passes and initBarMetrics runs; then bars have
     * no minimum width and no margin is subtracted.
     */
    private static int MIN_BAR_WIDTH = 0;
    private static int BONUS_BAR_MARGIN = 0;

    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/myprofile/ui/ProfileBonusTilesViewHolder;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust",
                    "Lcom/meldelix/words2/myprofile/ui/ProfileBonusTilesViewHolder;-><clinit>()V");
            initBarMetrics();
            instance.stopMeasure("Lcom/meldelix/words2/myprofile/ui/ProfileBonusTilesViewHolder;-><clinit>()V");
        }
    }

    static void initBarMetrics() {
        MIN_BAR_WIDTH = Words2UXMetrics.MIN_BAR_WIDTH;
        // The dimension is truncated to int before doubling, so 7.5 px becomes 7 and then 14.
        BONUS_BAR_MARGIN =
                (int)Words2Application.getInstance().getResources().getDimension(R.dimen.profile_stat_bonus_bar_margin) * 2;
    }

    public ProfileBonusTilesViewHolder(ViewGroup parent) {
        super(parent, R.layout.profile_stats_bonus_tiles_played);
    }

    @Override
    public void bindPresenterData(BonusTilesPresenter presenter) {
        super.bindPresenterData(presenter);
        // All four animators start on the same bind with no delay and the same duration, so the
        // bars grow together.
        setDoubleLetterTarget(presenter.getDoubleLetterTarget());
        setTripleLetterTarget(presenter.getTripleLetterTarget());

        setDoubleWordTarget(presenter.getDoubleWordTarget());
        setTripleWordTarget(presenter.getTripleWordTarget());
    }

    private void setDoubleLetterTarget(final int target) {
        animateSimpleBarGraph(mDoubleLetterTextView, mDoubleLetterLayout, target, 0, Words2AnimConstants.BAR_GRAPH_DURATION);
    }

    private void setTripleLetterTarget(final int target) {
        animateSimpleBarGraph(mTripleLetterTextView, mTripleLetterLayout, target, 0, Words2AnimConstants.BAR_GRAPH_DURATION);
    }
    private void setDoubleWordTarget(final int target) {
        animateSimpleBarGraph(mDoubleWordTextView, mDoubleWordLayout, target, 0, Words2AnimConstants.BAR_GRAPH_DURATION);
    }

    private void setTripleWordTarget(final int target) {
        animateSimpleBarGraph(mTripleWordTextView, mTripleWordLayout, target, 0, Words2AnimConstants.BAR_GRAPH_DURATION);
    }

    private void animateSimpleBarGraph(final TextView textView,
                                       final View barView,
                                       final int target,
                                       long startDelayMillis,
                                       long durationMillis) {
        // With a target of 0 the animator only ever reports 0, which leaves the bar at
        // MIN_BAR_WIDTH.
        ValueAnimator animator = ValueAnimator.ofInt(0, target);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                int value = (int) animator.getAnimatedValue();
                textView.setText(String.valueOf(value));

                // first calculate total width of the column
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) (barView.getLayoutParams());
                if (mBonusBarWidthMaxWidth <= 0) {
                    // Example: a measured width of 600 with 20 px padding on each side and a
                    // margin of 40 gives 600 - 20 - 20 - 40 = 520.
                    mBonusBarWidthMaxWidth = (mBonusTileContainer.getMeasuredWidth()
                            - mBonusTileContainer.getPaddingLeft()
                            - mBonusTileContainer.getPaddingRight()
                            - BONUS_BAR_MARGIN);
                }
                // The value is treated as a percent of the cached width: with 520 and a value of
                // 40 this gives 208 px. A value above 100 gives a bar wider than 520.
                int newWidth = (int) (mBonusBarWidthMaxWidth * ((value / 100.f)));
                params.width = Math.max(newWidth, MIN_BAR_WIDTH);
                // Setting the params again on each frame makes the view lay out at the new width.
                barView.setLayoutParams(params);
            }
        });
        animator.setStartDelay(startDelayMillis);
        animator.setDuration(durationMillis);
        // A factor of 1.0 slows the motion toward the end, so the count climbs fast and then
        // settles on the target.
        animator.setInterpolator(new DecelerateInterpolator(1.0f));
        animator.start();
    }
    /**
     * The four counts are read once per bind. Each count drives both the displayed number and the
     * bar's percent width.
     */
    interface BonusTilesPresenter {
        int getDoubleLetterTarget();
        int getTripleLetterTarget();
        int getDoubleWordTarget();
        int getTripleWordTarget();
    }
}
