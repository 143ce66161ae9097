/*
 * Connects a WeeklyChallengeDialogView to its layout. The constructor looks up each view by
 * resource id under a source view, stores the results in the target's fields, and attaches click
 * and touch listeners that forward to the target's handler methods. Views that get listeners are
 * also kept in this object's own fields, so that unbind can detach those listeners and null every
 * field it set. Each lookup goes through a static wrapper that logs the call, asks DexBridge
 * whether the butterknife SDK is enabled, and times the ButterKnife utility call with
 * StartTimeStats.
 */
package com.meldelix.words2.weeklychallenge.ui;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.widget.TwoButton;
import com.meldelix.wwf2.free.R;

public class WeeklyChallengeDialogView_ViewBinding implements Unbinder {
  private WeeklyChallengeDialogView target;

  /**
   * References to the views that received listeners, kept only so unbind can remove those
   * listeners; each stays null when its id is not found under the source view.
   */
  private View okayButtonView;

  private View optOutView;

  private View seeBadgesView;

  private View dismissView;

  private View dialogContainerView;

  private View backgroundView;

  /**
   * Uses the target's window decor view as the lookup root, so ids anywhere in that window's view
   * hierarchy can be found.
   */
  @UiThread
  public WeeklyChallengeDialogView_ViewBinding(WeeklyChallengeDialogView target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Must run on the UI thread. Every lookup here tolerates a missing id: the matching field or
   * listener is left unset instead of failing, so code in the target must allow for null views.
   */
  @UiThread
  @SuppressLint("ClickableViewAccessibility")
  public WeeklyChallengeDialogView_ViewBinding(final WeeklyChallengeDialogView target, View source) {
    this.target = target;

    View view;
    // Strings such as "field 'mBannerImageView'" are only used to name the field in ButterKnife's
    // error message when a found view has the wrong type.
    target.mBannerImageView = (ImageView) safedkFindOptionalImageView(source, R.id.weekly_challenge_banner, "field 'mBannerImageView'", ImageView.class);
    target.mBannerTextView = (TextView) safedkFindOptionalTextView(source, R.id.weekly_challenge_banner_text, "field 'mBannerTextView'", TextView.class);
    target.mHeaderTextView = (TextView) safedkFindOptionalTextView(source, R.id.weekly_challenge_header, "field 'mHeaderTextView'", TextView.class);
    target.mDescriptionTextView = (TextView) safedkFindOptionalTextView(source, R.id.weekly_challenge_description, "field 'mDescriptionTextView'", TextView.class);
    target.mLastWeekDescriptionTextView = (TextView) safedkFindOptionalTextView(source, R.id.weekly_challenge_last_week_status, "field 'mLastWeekDescriptionTextView'", TextView.class);
    target.mGoalLayout = (LinearLayout) safedkFindOptionalLinearLayout(source, R.id.weekly_challenge_goal_linearlayout, "field 'mGoalLayout'", LinearLayout.class);
    target.mCoinRewardTextView = (TextView) safedkFindOptionalTextView(source, R.id.weekly_challenge_coin_reward, "field 'mCoinRewardTextView'", TextView.class);
    target.mRewardImageView = (ImageView) safedkFindOptionalImageView(source, R.id.weekly_challenge_reward_image, "field 'mRewardImageView'", ImageView.class);
    target.mRewardLayout = (ViewGroup) safedkFindOptionalViewGroup(source, R.id.weekly_challenge_rewards_layout, "field 'mRewardLayout'", ViewGroup.class);
    target.mTimeRemainingTextView = (TextView) safedkFindOptionalTextView(source, R.id.weekly_challenge_time_remaining, "field 'mTimeRemainingTextView'", TextView.class);
    target.mTwoButton = (TwoButton) safedkFindOptionalTwoButton(source, R.id.weekly_challenge_two_button, "field 'mTwoButton'", TwoButton.class);
    // Views that need listeners are found directly with findViewById first, so one View reference
    // both feeds the typed field and receives the listener.
    view = source.findViewById(R.id.weekly_challenge_okay);
    // When the butterknife SDK is disabled, the field gets the wrapper's generated object while
    // the listener below still goes on the view found above, so the two can differ.
    target.mOkayButton = (Button) safedkCastButton(view, R.id.weekly_challenge_okay, "field 'mOkayButton'", Button.class);
    if (view != null) {
      okayButtonView = view;
      // The debouncing listener passes one click through and ignores further clicks until a
      // runnable posted to the view re-enables it, so a quick double tap calls the handler once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onNegativeButtonPressed();
        }
      });
    }
    view = source.findViewById(R.id.weekly_challenge_dialog_opt_out);
    target.mOptOutTextView = (TextView) safedkCastTextView(view, R.id.weekly_challenge_dialog_opt_out, "field 'mOptOutTextView'", TextView.class);
    if (view != null) {
      optOutView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onOptOutPressed();
        }
      });
    }
    // The see-badges container is stored as a plain View with no type check, and is the only view
    // here whose click calls onPositiveButtonPressed.
    view = source.findViewById(R.id.weekly_challenge_dialog_see_badges_container);
    target.mSeeBadgesButtonLayout = view;
    if (view != null) {
      seeBadgesView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onPositiveButtonPressed();
        }
      });
    }
    // Dismiss gets a listener but no field on the target; like the okay button and the dialog
    // container, it routes to onNegativeButtonPressed, so all three share one handler.
    view = source.findViewById(R.id.weekly_challenge_dismiss);
    if (view != null) {
      dismissView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onNegativeButtonPressed();
        }
      });
    }
    // A tap on the container itself counts as a negative press; taps on child views that handle
    // their own clicks do not reach this listener.
    view = source.findViewById(R.id.weekly_challenge_dialog_container);
    if (view != null) {
      dialogContainerView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onNegativeButtonPressed();
        }
      });
    }
    view = source.findViewById(R.id.weekly_challenge_dialog_background);
    if (view != null) {
      backgroundView = view;
      // A touch listener rather than a click listener: when consumeTouchEvent returns true the
      // event counts as handled, and the background view's own onTouchEvent is skipped for it.
      view.setOnTouchListener(new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
          return target.consumeTouchEvent();
        }
      });
    }
  }

  /**
   * Valid once per binding. The target is copied to a local and this.target is cleared first, so a
   * second call hits the null check and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    WeeklyChallengeDialogView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields this binding assigned are nulled; dismiss, container and background never
    // had target fields.
    target.mBannerImageView = null;
    target.mBannerTextView = null;
    target.mHeaderTextView = null;
    target.mDescriptionTextView = null;
    target.mLastWeekDescriptionTextView = null;
    target.mGoalLayout = null;
    target.mCoinRewardTextView = null;
    target.mRewardImageView = null;
    target.mRewardLayout = null;
    target.mTimeRemainingTextView = null;
    target.mTwoButton = null;
    target.mOkayButton = null;
    target.mOptOutTextView = null;
    target.mSeeBadgesButtonLayout = null;

    // Listeners are removed only from views found at bind time, and each saved reference is
    // cleared too, so this object keeps no views after unbinding.
    if (okayButtonView != null) {
      okayButtonView.setOnClickListener(null);
      okayButtonView = null;
    }
    if (optOutView != null) {
      optOutView.setOnClickListener(null);
      optOutView = null;
    }
    if (seeBadgesView != null) {
      seeBadgesView.setOnClickListener(null);
      seeBadgesView = null;
    }
    if (dismissView != null) {
      dismissView.setOnClickListener(null);
      dismissView = null;
    }
    if (dialogContainerView != null) {
      dialogContainerView.setOnClickListener(null);
      dialogContainerView = null;
    }
    if (backgroundView != null) {
      backgroundView.setOnTouchListener(null);
      backgroundView = null;
    }
  }

    // SafeDK wrappers: skip ButterKnife when the SDK is disabled, otherwise measure the call.
    public static Object safedkCastTextView(View source, int id, String who, Class cls) {
        // The castView wrappers receive a view already looked up and only check its type, unlike
        // the findOptional wrappers, which do the lookup themselves.
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {

            // With the SDK disabled no ButterKnife call or timing happens, and the result is
            // whatever DexBridge generates for the type descriptor, not the view passed in.
            return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
        }
        // startMeasure and stopMeasure are keyed by the same signature string, so the timed span
        // covers just the ButterKnife call.
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object castView = Utils.castView(source, id, who, cls);
        instance.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return castView;
    }

    /**
     * Same steps as safedkCastTextView; only the type descriptor used on the disabled path
     * differs, here the one for Button.
     */
    public static Object safedkCastButton(View source, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {

            return (Button) DexBridge.generateEmptyObject("Landroid/widget/Button;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object castView = Utils.castView(source, id, who, cls);
        instance.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return castView;
    }

    /**
     * Utils.findOptionalViewAsType looks the id up under source, yields null when it is absent,
     * and checks the type of a found view against cls.
     */
    public static Object safedkFindOptionalTwoButton(View source, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findOptionalViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {

            return (TwoButton) DexBridge.generateEmptyObject("Lcom/meldelix/words2/common/widget/TwoButton;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findOptionalViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        // The result is returned as Object; the constructor casts it to the field's type.
        Object findOptionalViewAsType = Utils.findOptionalViewAsType(source, id, who, cls);
        instance.stopMeasure("Lbutterknife/internal/Utils;->findOptionalViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return findOptionalViewAsType;
    }

    /**
     * Same steps as safedkFindOptionalTwoButton, with the TextView descriptor on the disabled
     * path; used for every TextView field that has no listener.
     */
    public static Object safedkFindOptionalTextView(View source, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findOptionalViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {

            return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findOptionalViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object findOptionalViewAsType = Utils.findOptionalViewAsType(source, id, who, cls);
        instance.stopMeasure("Lbutterknife/internal/Utils;->findOptionalViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return findOptionalViewAsType;
    }

    /**
     * Same steps as the other findOptional wrappers, with the ViewGroup descriptor; used only for
     * the rewards layout.
     */
    public static Object safedkFindOptionalViewGroup(View source, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findOptionalViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {

            return (ViewGroup) DexBridge.generateEmptyObject("Landroid/view/ViewGroup;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findOptionalViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object findOptionalViewAsType = Utils.findOptionalViewAsType(source, id, who, cls);
        instance.stopMeasure("Lbutterknife/internal/Utils;->findOptionalViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return findOptionalViewAsType;
    }

    /**
     * Same steps as the other findOptional wrappers, with the LinearLayout descriptor; used only
     * for the goal layout.
     */
    public static Object safedkFindOptionalLinearLayout(View source, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findOptionalViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {

            return (LinearLayout) DexBridge.generateEmptyObject("Landroid/widget/LinearLayout;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findOptionalViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object findOptionalViewAsType = Utils.findOptionalViewAsType(source, id, who, cls);
        instance.stopMeasure("Lbutterknife/internal/Utils;->findOptionalViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return findOptionalViewAsType;
    }

    /**
     * Same steps as the other findOptional wrappers, with the ImageView descriptor; used for the
     * banner and reward images.
     */
    public static Object safedkFindOptionalImageView(View source, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findOptionalViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {

            return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findOptionalViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object findOptionalViewAsType = Utils.findOptionalViewAsType(source, id, who, cls);
        instance.stopMeasure("Lbutterknife/internal/Utils;->findOptionalViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return findOptionalViewAsType;
    }
}
