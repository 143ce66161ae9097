/*
 * Shows four bonus-tile values as numbers plus horizontal bars, each animated from zero to its
 * target over one second. Each setter calls animateSimpleBarGraph. Its update listener writes the
 * current value as text and sizes the bar as that percentage of the container's inner width, never
 * narrower than a minimum.
 */
package com.meldelix.words2.ui.main.myprofile.bonustiles;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.words.R;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.ui.common.Words2UXMetrics;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;

public class ProfileBonusTilesViewHolder extends ViewHolder<Void> {

  static final int MIN_BAR_WIDTH = Words2UXMetrics.dp65;
  /**
   * The left shift doubles the margin dimension, and the doubled amount is taken off the available
   * bar width.
   */
  static final int BONUS_BAR_MARGIN = (int)Words2Application.getInstance().getResources().getDimension(com.meldelix.wwf2.free.R.dimen.profile_stat_bonus_bar_margin) << 1;

  @BindView(R.id.layout_stats_double_letter)  protected ViewGroup mDoubleLetterLayout;
  @BindView(R.id.layout_stats_double_word)    protected ViewGroup mDoubleWordLayout;
  @BindView(R.id.layout_stats_triple_letter)  protected ViewGroup mTripleLetterLayout;
  @BindView(R.id.layout_stats_triple_word)    protected ViewGroup mTripleWordLayout;

  @BindView(R.id.bonus_tile_content_container)  protected ViewGroup mBonusTileContainer;

  @BindView(R.id.textview_stats_double_letter)  protected TextView mDoubleLetterTextView;
  @BindView(R.id.textview_stats_double_word)    protected TextView mDoubleWordTextView;
  @BindView(R.id.textview_stats_triple_letter)  protected TextView mTripleLetterTextView;
  @BindView(R.id.textview_stats_triple_word)    protected TextView mTripleWordTextView;

  /**
   * Inner bar width in pixels, computed on the first update frame; -1 means not yet measured, and
   * any value of zero or less is computed again on the next frame.
   */
  int mBonusBarWidthMaxWidth = -1;

  public ProfileBonusTilesViewHolder(ViewGroup parent) {
    super(parent, com.meldelix.wwf2.free.R.layout.profile_stats_bonus_tiles_played);
  }

  /**
   * target is read as a percentage: 100 fills the whole inner width, and values above 100 make the
   * bar wider than that.
   */
  public void animateSimpleBarGraph(final TextView valueTextView, final View barView, final int target, long startDelay, long duration){
    ValueAnimator animator = ValueAnimator.ofInt(0, target);
    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator valueAnimator) {
        int value = (int) valueAnimator.getAnimatedValue();
        valueTextView.setText(String.valueOf(value));

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)barView.getLayoutParams();
        // Measured here rather than in the constructor because the container has no measured width
        // until layout has run.
        if(mBonusBarWidthMaxWidth <= 0){
          mBonusBarWidthMaxWidth = mBonusTileContainer.getMeasuredWidth() - mBonusTileContainer.getPaddingLeft() - mBonusTileContainer.getPaddingRight() - BONUS_BAR_MARGIN;
        }

        // the value is a percentage of the available bar width
        layoutParams.width = Math.max((int)((value / 100f) * mBonusBarWidthMaxWidth), MIN_BAR_WIDTH);
        // Example: value 50 with an inner width of 600 gives 300; value 5 gives 30, which is
        // raised to MIN_BAR_WIDTH if that is larger. Setting the params again makes the bar lay
        // out with its new width.
        barView.setLayoutParams(layoutParams);
      }
    });
    animator.setStartDelay(startDelay);
    animator.setDuration(duration);
    animator.setInterpolator(new DecelerateInterpolator(1));

    animator.start();
  }

  public void setDoubleLetterTarget(int target){
    animateSimpleBarGraph(mDoubleLetterTextView, mDoubleLetterLayout, target, 0, 1000);
  }

  public void setTripleLetterTarget(int target) {
    animateSimpleBarGraph(mTripleLetterTextView, mTripleLetterLayout, target, 0, 1000);
  }

  public void setDoubleWordTarget(int target) {
    animateSimpleBarGraph(mDoubleWordTextView, mDoubleWordLayout, target, 0, 1000);
  }

  public void setTripleWordTarget(int target) {
    animateSimpleBarGraph(mTripleWordTextView, mTripleWordLayout, target, 0, 1000);
  }

}
