/*
 * Shows one circular profile statistic: a title, a number that counts up from zero each time the
 * holder is bound, and a label for the number's unit. bindPresenterData reads all three from a
 * CircleStatData and sets the two labels directly. setValue starts a ValueAnimator whose listener
 * rewrites the number and its alpha on every frame.
 */
package com.meldelix.words2.myprofile.ui;

import android.animation.ValueAnimator;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.annotation.StringRes;

import butterknife.BindView;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.wwf2.free.R;

public class ProfileCircleStatViewHolder extends ViewHolder<ProfileCircleStatViewHolder.CircleStatData> {

  private static final long ANIMATION_DURATION = 500;

  @BindView(R.id.circle_stat_title)
  TextView mTitleTextView;

  @BindView(R.id.circle_stat_value)
  TextView mValueTextView;

  @BindView(R.id.circle_stat_value_type)
  TextView mValueTypeTextView;

  /**
   * The target of the last animation. animateTo starts from this value, but setValue zeroes it
   * first, so every bind animates from 0.
   */
  private int mCurrentValue;

  public ProfileCircleStatViewHolder(ViewGroup parent) {
    super(parent, R.layout.profile_stat_circle);
  }

  @Override
  public void bindPresenterData(CircleStatData presenter) {
    super.bindPresenterData(presenter);
    setTitleStringResource(presenter.getTitleStringResource());
    setValue(presenter.getValue());
    setValueType(presenter.getValueTypeStringResource());
  }

  private void setTitleStringResource(@StringRes int titleStringResource) {
    mTitleTextView.setText(titleStringResource);
  }

  private void setValueType(@StringRes int valueTypeStringResource) {
    mValueTypeTextView.setText(valueTypeStringResource);
  }

  private void setValue(int value) {
    //Reset the current value so that we can reanimate our data each time our viewholder gets bound
    mCurrentValue = 0;
    animateTo(value);
  }

  private void animateTo(int value) {
    int startValue = mCurrentValue;
    mCurrentValue = value;

    // ofFloat yields fractional steps, and the ceil below rounds them up. For a value of 42, a
    // frame at 41.2 already shows 42.
    ValueAnimator valueAnimator = ValueAnimator.ofFloat(startValue, value);
    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        float animatedValue = (float) animation.getAnimatedValue();

        mValueTextView.setText(String.valueOf((int)Math.ceil(animatedValue)));
        // The number fades in as it counts, with its alpha following the animation fraction.
        UIUtils.setTextViewAlpha(mValueTextView, animation.getAnimatedFraction());
      }
    });

    // The duration is 500 ms, and the decelerating interpolator makes the count fast at first and
    // slow near the target.
    valueAnimator.setDuration(ANIMATION_DURATION);
    valueAnimator.setInterpolator(new DecelerateInterpolator(1.0f));
    valueAnimator.start();
  }

  interface CircleStatData {
    @StringRes int getTitleStringResource();
    int getValue();
    @StringRes int getValueTypeStringResource();
  }
}
