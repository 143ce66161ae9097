/*
 * Animates coin and inventory counters in the inventory UI with Android view and value animators.
 * A balance change first plays a short vertical bounce on the coin icon. When that bounce ends,
 * its listener calls animateQuantityText, which counts the text from the old quantity to the new
 * one. Coins cap at 9999 and other items at 99, and a capped value is shown as an overflow string
 * resource instead of the number. A separate 200 ms horizontal shake needs only the icon view.
 */
package com.meldelix.words2.inventory.ui;

import android.animation.ValueAnimator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.wwf2.free.R;

public class CoinBalanceAnimations
{
  /**
   * previousQuantity must be non-null, because it is unboxed for the comparison below.
   */
  public static void playCoinBalanceShakeAndQuantityUpdate(ImageView view, TextView quantity, Long previousQuantity, long targetQuantity) {
    if (view == null || quantity == null) {
      return;
    }

    // With equal quantities there is nothing to count, so the text is set at once and neither the
    // bounce nor the counter runs.
    if (previousQuantity == targetQuantity) {
      // quantity unchanged - skip the animation and show the value directly
      if (targetQuantity > 9999) {
        quantity.setText(R.string.coin_overflow_display_value);
      } else {
        quantity.setText(String.valueOf(targetQuantity));
      }
      return;
    }

    // shake and quantity update
    TranslateAnimation animUp = new TranslateAnimation(0, 0, 0, -view.getHeight() / 2);
    animUp.setInterpolator(new OvershootInterpolator());
    animUp.setDuration(150);
    animUp.setFillAfter(false);

    TranslateAnimation animDown = new TranslateAnimation(0, 0, 0, view.getHeight() / 2);
    animDown.setInterpolator(new BounceInterpolator());
    animDown.setDuration(350);
    animDown.setStartOffset(150);
    animDown.setFillAfter(false);

    // false gives each child its own interpolator, so overshoot and bounce are not replaced by one
    // shared curve.
    AnimationSet animation = new AnimationSet(false);
    animation.addAnimation(animUp);
    animation.addAnimation(animDown);
    // The counter starts only when the whole set ends, so the number changes after the icon
    // settles.
    animation.setAnimationListener(new CoinQuantityAnimationListener(quantity, previousQuantity, targetQuantity));

    view.startAnimation(animation);
  }

  /*
    Always pass the final quantity as the target quantity. If this is overflowing, the caller does not need to know the overflow cap.
    shouldMaxOut indicates whether an overflowing target quantity should maxOut on the quantity or if it should display as the overflow amount.
   */
  public static void animateQuantityText(TextView quantityView, long initialQuantity, long finalQuantity, boolean shouldMaxOut, InventoryItemType itemType) {
    if (quantityView == null) {
      return;
    }

    // A quantity overflows only when maxing out is requested and the final value passes the cap.
    // For example, coins going from 9990 to 12000 with shouldMaxOut set overflow and count 9990 to
    // 9999, then show the overflow text.
    boolean isOverflowing;
    if (itemType == InventoryItemType.COIN) {
      isOverflowing = shouldMaxOut && finalQuantity > 9999;
    } else {
      isOverflowing = shouldMaxOut && finalQuantity > 99;
    }

    // If the start is already over the cap (coins from 10500 to 12000), there is nothing to count,
    // and the overflow text is set at once.
    boolean initialQuantityIsOverflow;
    if (itemType == InventoryItemType.COIN) {
      initialQuantityIsOverflow = isOverflowing && initialQuantity > 9999;
    } else {
      initialQuantityIsOverflow = isOverflowing && initialQuantity > 99;
    }

    String overflowAsString;
    if (itemType == InventoryItemType.COIN) {
      overflowAsString = quantityView.getResources().getString(R.string.coin_overflow_display_value);
    } else {
      overflowAsString = quantityView.getResources().getString(R.string.inventory_overflow_display_value);
    }

    if (initialQuantityIsOverflow) {
      quantityView.setText(overflowAsString);
      return;
    }

    // Without overflow the counter runs to finalQuantity even above the cap, and it counts
    // downward when the final value is smaller.
    long quantityTarget = isOverflowing ? (itemType == InventoryItemType.COIN ? 9999 : 99) : finalQuantity;

    ValueAnimator animator = new ValueAnimator();
    animator.setObjectValues(initialQuantity, quantityTarget);
    animator.addUpdateListener(animation -> {
      // The value is a Long from LongValueEvaluator, so this cast unboxes it.
      long animatedValue = (long) (animation.getAnimatedValue());
      quantityView.setText(String.valueOf(animatedValue));
      // reached the cap, show the overflow display value
      if (isOverflowing && animatedValue == quantityTarget) {
        quantityView.setText(overflowAsString);
      }
    });

    // ValueAnimator has no built-in evaluator for Long object values, so this must be set before
    // start().
    animator.setEvaluator(new LongValueEvaluator());

    animator.setDuration(500);
    animator.start();
  }

  public static void playCoinCapShake(ImageView view) {
    if (view == null) {
      return;
    }

    // The three phases move -10, +20 and -10 px over 0–50, 50–150 and 150–200 ms, so the offsets
    // add up to zero.
    final int shakeLength = 50;
    final int shakeOffsetX = 10;

    // briefly shake the view horizontally
    TranslateAnimation animRightPhase1 = new TranslateAnimation(0, -shakeOffsetX, 0, 0);
    animRightPhase1.setInterpolator(new AccelerateInterpolator());
    animRightPhase1.setDuration(shakeLength);
    animRightPhase1.setFillAfter(false);

    TranslateAnimation animLeft = new TranslateAnimation(0, shakeOffsetX * 2, 0, 0);
    animLeft.setInterpolator(new AccelerateInterpolator());
    animLeft.setDuration(shakeLength * 2);
    animLeft.setStartOffset(shakeLength);
    animLeft.setFillAfter(false);

    TranslateAnimation animRightPhase2 = new TranslateAnimation(0, -shakeOffsetX, 0, 0);
    animRightPhase2.setInterpolator(new AccelerateInterpolator());
    animRightPhase2.setDuration(shakeLength);
    animRightPhase2.setStartOffset(shakeLength * 3);
    animRightPhase2.setFillAfter(false);

    AnimationSet animation = new AnimationSet(false);
    animation.addAnimation(animRightPhase1);
    animation.addAnimation(animLeft);
    animation.addAnimation(animRightPhase2);

    view.startAnimation(animation);
  }
}
