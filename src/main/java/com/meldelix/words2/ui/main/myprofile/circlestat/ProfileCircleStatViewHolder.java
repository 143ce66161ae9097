/*
 * Shows a titled stat whose number counts up from zero to the given value over half a second.
 * setValue resets the current value, so animateTo always starts its float animation from zero. The
 * update listener truncates each frame to a whole number for display.
 */
package com.meldelix.words2.ui.main.myprofile.circlestat;

import android.animation.ValueAnimator;
import android.support.annotation.StringRes;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.words.R;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;

public class ProfileCircleStatViewHolder extends ViewHolder<Void> {

  private static final long ANIMATION_DURATION    = 500L;

  @BindView(R.id.circle_stat_title)                     protected TextView mTitleTextView;
  @BindView(R.id.circle_stat_value_type)                protected TextView mValueTypeTextView;
  @BindView(R.id.circle_stat_value)                     protected TextView mValueTextView;

  private int mCurrentValue;

  public ProfileCircleStatViewHolder(ViewGroup mParent) {
    super(mParent, com.meldelix.wwf2.free.R.layout.profile_stat_circle);
  }

  public void setTitle(@StringRes int title) {
    mTitleTextView.setText(title);
  }

  public void setValueType(@StringRes int valueType){
    mValueTypeTextView.setText(valueType);
  }

  public void setValue(int value) {
    // Resetting first makes each call animate from zero rather than from the value shown before.
    mCurrentValue = 0;
    animateTo(value);
  }


  private void animateTo(int value){
    int fromValue = mCurrentValue;
    // Set before the animation runs, so during the animation mCurrentValue holds the target, not
    // the number on screen.
    mCurrentValue = value;

    ValueAnimator animator = ValueAnimator.ofFloat(fromValue, value);
    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override

      public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Truncation toward zero: a frame at 41.7 shows 41, and the final frame at 42.0 shows 42.
        int value = (int) ((Float)valueAnimator.getAnimatedValue()).floatValue();

        mValueTextView.setText(String.valueOf(value));
      }
    });
    animator.setDuration(ANIMATION_DURATION);
    animator.setInterpolator(new DecelerateInterpolator(1));
    animator.start();
  }


}
