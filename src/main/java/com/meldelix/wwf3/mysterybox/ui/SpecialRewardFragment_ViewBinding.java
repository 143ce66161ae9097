/*
 * Binds SpecialRewardFragment's view fields to views found by id in the inflated layout, wires the
 * overlay's click to the fragment's onClick, and clears all of this again in unbind. Every lookup
 * goes through one of the static wrappers below. Each wrapper logs the call and checks whether the
 * butterknife SDK is enabled: if it is, the wrapper times the real ButterKnife Utils call; if not,
 * it returns a placeholder view that is not part of the layout. The constructor is annotated to
 * run on the UI thread, and unbind may be called only once per binding.
 */
package com.meldelix.wwf3.mysterybox.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesProgressBarView;

/**
 * ButterKnife.bind finds this class by the target's class name with the _ViewBinding suffix and
 * returns it as the Unbinder.
 */
public class SpecialRewardFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value here marks the binding as already released.
   */
  private SpecialRewardFragment target;

  /**
   * Kept so that unbind can remove the click listener it set on the overlay.
   */
  private View animationOverlayView;

  @UiThread
  public SpecialRewardFragment_ViewBinding(final SpecialRewardFragment target, View source) {
    this.target = target;

    View view;
    // Each description string names the field, and ButterKnife puts it in the error it raises when
    // a required view id is missing from the layout.
    target.mProgressBarEnd = safedkUtilsFindRequiredView(source, R.id.progress_bar_end, "field 'mProgressBarEnd'");
    // The ...AsType lookups also check that the view is of the given class before the cast to the
    // field's type.
    target.mProgressBar = (W3SoloSeriesProgressBarView) safedkFindRequiredProgressBarView(source, R.id.special_reward_progress_bar, "field 'mProgressBar'", W3SoloSeriesProgressBarView.class);
    target.mReward = (OpenMysteryBoxRewardLargeView) safedkFindRequiredRewardLargeView(source, R.id.special_reward_item, "field 'mReward'", OpenMysteryBoxRewardLargeView.class);
    target.mBackgroundLottie = (LottieAnimationView) safedkFindRequiredLottieAnimationView(source, R.id.special_reward_background_lottie, "field 'mBackgroundLottie'", LottieAnimationView.class);
    target.mTitle = (TextView) safedkFindRequiredTextView(source, R.id.special_reward_title, "field 'mTitle'", TextView.class);
    target.mSubtitle = (TextView) safedkFindRequiredTextView(source, R.id.special_reward_subtitle, "field 'mSubtitle'", TextView.class);
    // The overlay is looked up once as a plain View because that same view is both a field and a
    // click target; its cast is then done separately.
    view = safedkUtilsFindRequiredView(source, R.id.animation_overlay, "field 'mAnimationOverlay' and method 'onClick'");
    target.mAnimationOverlay = (FrameLayout) safedkUtilsCastView(view, R.id.animation_overlay, "field 'mAnimationOverlay'", FrameLayout.class);
    animationOverlayView = view;
    // DebouncingOnClickListener drops taps that come in too quickly after one it has just handled,
    // so rapid taps on the overlay do not each reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mRewardStartView = (OpenMysteryBoxRewardLargeView) safedkFindRequiredRewardLargeView(source, R.id.reward_start_view, "field 'mRewardStartView'", OpenMysteryBoxRewardLargeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialRewardFragment target = this.target;
    // A second unbind throws IllegalStateException instead of clearing fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets finishWithError's null check on mBackgroundLottie skip the cancel
    // after unbinding.
    target.mProgressBarEnd = null;
    target.mProgressBar = null;
    target.mReward = null;
    target.mBackgroundLottie = null;
    target.mTitle = null;
    target.mSubtitle = null;
    target.mAnimationOverlay = null;
    target.mRewardStartView = null;

    // The listener is removed from the stored view, since the target's field has already been
    // cleared above.
    animationOverlayView.setOnClickListener(null);
    animationOverlayView = null;
  }

  // Falls back to an empty FrameLayout when the butterknife SDK is disabled
  public static Object safedkUtilsCastView(View view, int id, String description, Class viewClass) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (FrameLayout) DexBridge.generateEmptyObject("Landroid/widget/FrameLayout;");
    }
    // When the SDK is enabled, Utils.castView is timed under the "butterknife" key; ButterKnife
    // throws if the view is not of viewClass, naming the field from the description.
    StartTimeStats startTimeStats = StartTimeStats.getInstance();
    startTimeStats.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.castView(view, id, description, viewClass);
    startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  // Falls back to an empty LottieAnimationView when the butterknife SDK is disabled
  public static Object safedkFindRequiredLottieAnimationView(View source, int id, String description,
      Class viewClass) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // The placeholder is built by DexBridge.generateEmptyObject from a type descriptor, so it is
      // not part of the inflated layout.
      return (LottieAnimationView) DexBridge.generateEmptyObject("Lcom/airbnb/lottie/LottieAnimationView;");
    }
    StartTimeStats startTimeStats = StartTimeStats.getInstance();
    startTimeStats.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // This wrapper and the next three differ only in the placeholder type they return when the SDK
    // is disabled; when it is enabled, each makes the same timed findRequiredViewAsType call.
    Object result = Utils.findRequiredViewAsType(source, id, description, viewClass);
    startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  // Falls back to an empty OpenMysteryBoxRewardLargeView when the butterknife SDK is disabled
  public static Object safedkFindRequiredRewardLargeView(View source, int id, String description,
      Class viewClass) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (OpenMysteryBoxRewardLargeView) DexBridge.generateEmptyObject("Lcom/meldelix/wwf3/mysterybox/ui/OpenMysteryBoxRewardLargeView;");
    }
    StartTimeStats startTimeStats = StartTimeStats.getInstance();
    startTimeStats.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(source, id, description, viewClass);
    startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  // Falls back to an empty W3SoloSeriesProgressBarView when the butterknife SDK is disabled
  public static Object safedkFindRequiredProgressBarView(View source, int id, String description,
      Class viewClass) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (W3SoloSeriesProgressBarView) DexBridge.generateEmptyObject("Lcom/meldelix/wwf3/soloseries/ui/W3SoloSeriesProgressBarView;");
    }
    StartTimeStats startTimeStats = StartTimeStats.getInstance();
    startTimeStats.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(source, id, description, viewClass);
    startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  // Falls back to an empty TextView when the butterknife SDK is disabled
  public static Object safedkFindRequiredTextView(View source, int id, String description,
      Class viewClass) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    StartTimeStats startTimeStats = StartTimeStats.getInstance();
    startTimeStats.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(source, id, description, viewClass);
    startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  // Falls back to a new plain View when the butterknife SDK is disabled
  public static View safedkUtilsFindRequiredView(View source, int id, String description) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // The fallback view is built on SafeDK's application context, so it is detached from the
      // layout; a click listener set on it will never fire from a user tap.
      return new View(SafeDK.getInstance().getApplicationContext());
    }
    StartTimeStats startTimeStats = StartTimeStats.getInstance();
    startTimeStats.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    // Timed the same way as the other wrappers; unlike them, this one returns View directly, so
    // callers need no cast.
    View view = Utils.findRequiredView(source, id, description);
    startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    return view;
  }
}
