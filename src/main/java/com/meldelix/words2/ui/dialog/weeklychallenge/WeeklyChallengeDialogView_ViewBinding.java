/*
 * Binds the weekly challenge view's fields. The constructor looks up each required child by id in
 * the source view, stores it in the target's package fields, and attaches debounced click
 * listeners to the okay button and the opt-out text. unbind reverses this by nulling every field
 * and detaching both listeners, and it can run only once.
 */
package com.meldelix.words2.ui.dialog.weeklychallenge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.words2.ui.dialog.widgets.TwoButton;
import com.meldelix.wwf2.free.R;

public class WeeklyChallengeDialogView_ViewBinding<T extends WeeklyChallengeDialogView> implements Unbinder {
  /**
   * Cleared by unbind and checked there, so a second unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View okayButtonView;

  private View optOutView;

  @UiThread
  public WeeklyChallengeDialogView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType fails when the id is absent or the view has another type; the
    // string names the field in that error.
    target.mBannerImageView = Utils.findRequiredViewAsType(source, R.id.weekly_challenge_banner, "field 'mBannerImageView'", ImageView.class);
    target.mBannerTextView = Utils.findRequiredViewAsType(source, R.id.weekly_challenge_banner_text, "field 'mBannerTextView'", TextView.class);
    target.mHeaderTextView = Utils.findRequiredViewAsType(source, R.id.weekly_challenge_header, "field 'mHeaderTextView'", TextView.class);
    target.mDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.weekly_challenge_description, "field 'mDescriptionTextView'", TextView.class);
    target.mLastWeekDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.weekly_challenge_last_week_status, "field 'mLastWeekDescriptionTextView'", TextView.class);
    target.mGoalLayout = Utils.findRequiredViewAsType(source, R.id.weekly_challenge_goal_linearlayout, "field 'mGoalLayout'", LinearLayout.class);
    target.mTimeRemainingTextView = Utils.findRequiredViewAsType(source, R.id.weekly_challenge_time_remaining, "field 'mTimeRemainingTextView'", TextView.class);
    // The two-button widget gets no click listener here; the view's init passes itself to it
    // instead.
    target.mTwoButton = Utils.findRequiredViewAsType(source, R.id.weekly_challenge_two_button, "field 'mTwoButton'", TwoButton.class);
    // Looked up as a plain View first so the same instance both takes the listener and is cast
    // into the field.
    view = Utils.findRequiredView(source, R.id.weekly_challenge_okay, "field 'mOkayButton' and method 'onNegativeButtonPressed'");
    target.mOkayButton = Utils.castView(view, R.id.weekly_challenge_okay, "field 'mOkayButton'", Button.class);
    okayButtonView = view;
    // The debouncing listener ignores further clicks until the current one is handled, so a quick
    // double tap calls onNegativeButtonPressed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onNegativeButtonPressed();
      }
    });
    // Same pattern as the okay button, wiring the opt-out text to onOptOutPressed.
    view = Utils.findRequiredView(source, R.id.weekly_challenge_dialog_opt_out, "field 'mOptOutTextView' and method 'onOptOutPressed'");
    target.mOptOutTextView = Utils.castView(view, R.id.weekly_challenge_dialog_opt_out, "field 'mOptOutTextView'", TextView.class);
    optOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onOptOutPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these are nulled, the view's image-load callback sees a null banner and skips its
    // update.
    target.mBannerImageView = null;
    target.mBannerTextView = null;
    target.mHeaderTextView = null;
    target.mDescriptionTextView = null;
    target.mLastWeekDescriptionTextView = null;
    target.mGoalLayout = null;
    target.mTimeRemainingTextView = null;
    target.mTwoButton = null;
    target.mOkayButton = null;
    target.mOptOutTextView = null;

    // Detaching the listeners stops later clicks from reaching a target that has been cleared.
    okayButtonView.setOnClickListener(null);
    okayButtonView = null;
    optOutView.setOnClickListener(null);
    optOutView = null;

    this.target = null;
  }
}
