/*
 * Wires a MemoriesDialogView to its layout. The constructor looks up each required child by
 * resource id, stores it in the dialog's package-visible fields, and attaches debounced click
 * listeners to the two call-to-action views, keeping those two views so unbind can detach them.
 * Each lookup goes through a static wrapper that logs the call and checks whether the butterknife
 * SDK is enabled in DexBridge. It then either returns a placeholder or times the real ButterKnife
 * Utils call with StartTimeStats. Binding happens once, in the constructor, and unbind may be
 * called at most once afterwards.
 */
package com.meldelix.wwf3.memories.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.meldelix.words2.common.widget.Words2ProgressView;
import com.meldelix.wwf3.R;

/**
 * Implements Unbinder so the owner can release every view reference and click listener with one
 * unbind call when the dialog is torn down.
 */
public class MemoriesDialogView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null; a null value is how unbind
   * detects a repeated call.
   */
  private MemoriesDialogView boundView;

  /**
   * Kept only so unbind can remove the listener set on the cta view; the dialog's own
   * mCtaContainer field is cleared separately.
   */
  private View ctaView;

  /**
   * Same role as ctaView, for the secondary_cta view and its onSecondaryCTAClicked listener.
   */
  private View secondaryCtaView;

  @UiThread
  public MemoriesDialogView_ViewBinding(MemoriesDialogView target) {
    // Searches the whole window decor view, so every id must exist somewhere in the dialog's
    // content once it is set; calling this before the dialog has a window or content makes the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemoriesDialogView_ViewBinding(final MemoriesDialogView target, View source) {
    // Stored first so unbind can later reach the same target; nothing here rolls back if a later
    // lookup throws part way through.
    this.boundView = target;

    View view;
    // Each required lookup throws an IllegalStateException naming the quoted field when the id is
    // absent or the view has a different class. That description string only serves that error
    // message.
    target.mRootView = (RelativeLayout) safedk_Utils_findRequiredViewAsType_RelativeLayout(source, R.id.root_view, "field 'mRootView'", RelativeLayout.class);
    target.mCurrentUserPolaroidView = (MemoriesPolaroidView) safedk_Utils_findRequiredViewAsType_MemoriesPolaroidView(source, R.id.current_user_polaroid, "field 'mCurrentUserPolaroidView'", MemoriesPolaroidView.class);
    target.mOpponentPolaroidView = (MemoriesPolaroidView) safedk_Utils_findRequiredViewAsType_MemoriesPolaroidView(source, R.id.opponent_polaroid, "field 'mOpponentPolaroidView'", MemoriesPolaroidView.class);
    target.mBadgeView = (MemoriesBadgeView) safedk_Utils_findRequiredViewAsType_MemoriesBadgeView(source, R.id.badge_view, "field 'mBadgeView'", MemoriesBadgeView.class);
    target.mLogoImage = (ImageView) safedk_Utils_findRequiredViewAsType_ImageView(source, R.id.logo, "field 'mLogoImage'", ImageView.class);
    target.mLogoImageContainer = (FrameLayout) safedk_Utils_findRequiredViewAsType_FrameLayout(source, R.id.logo_container, "field 'mLogoImageContainer'", FrameLayout.class);
    target.mTitle = (TextView) safedk_Utils_findRequiredViewAsType_TextView(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mCopy = (TextView) safedk_Utils_findRequiredViewAsType_TextView(source, R.id.copy, "field 'mCopy'", TextView.class);
    // A plain View is fetched first because this id feeds both a field and a click method; the raw
    // view keeps the listener while the cast copy goes into the field.
    view = safedk_Utils_findRequiredView(source, R.id.cta, "field 'mCtaContainer' and method 'onCTAClicked'");
    target.mCtaContainer = (RelativeLayout) safedk_Utils_castView_RelativeLayout(view, R.id.cta, "field 'mCtaContainer'", RelativeLayout.class);
    // Saved so unbind can clear the listener, since the dialog's field is nulled independently.
    this.ctaView = view;
    // The debouncing listener drops extra taps that arrive before it re-enables itself, so a fast
    // double tap on the CTA normally reaches onCTAClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Captures the final target parameter rather than boundView, so the listener still holds
        // the dialog until unbind removes it from the view.
        target.onCTAClicked();
      }
    });
    target.mCtaText = (TextView) safedk_Utils_findRequiredViewAsType_TextView(source, R.id.cta_text, "field 'mCtaText'", TextView.class);
    target.mCtaProgressView = (Words2ProgressView) safedk_Utils_findRequiredViewAsType_Words2ProgressView(source, R.id.cta_progress_view, "field 'mCtaProgressView'", Words2ProgressView.class);
    // Same pattern as the cta: one raw lookup, then a checked cast into mSecondaryCta, with the
    // listener on the raw view.
    view = safedk_Utils_findRequiredView(source, R.id.secondary_cta, "field 'mSecondaryCta' and method 'onSecondaryCTAClicked'");
    target.mSecondaryCta = (TextView) safedk_Utils_castView_TextView(view, R.id.secondary_cta, "field 'mSecondaryCta'", TextView.class);
    // Needed by unbind to detach the secondary listener.
    this.secondaryCtaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Routes a debounced tap to the dialog's secondary action; the View argument is ignored.
        target.onSecondaryCTAClicked();
      }
    });
    // Both Lottie views are required; a layout without either id stops construction with an
    // exception.
    target.mStars = (LottieAnimationView) safedk_Utils_findRequiredViewAsType_LottieAnimationView(source, R.id.stars, "field 'mStars'", LottieAnimationView.class);
    target.mFireworks = (LottieAnimationView) safedk_Utils_findRequiredViewAsType_LottieAnimationView(source, R.id.fireworks, "field 'mFireworks'", LottieAnimationView.class);
  }

  /**
   * CallSuper requires an override to call this method, so the field clearing and listener removal
   * still happen.
   */
  @CallSuper
  @Override
  public void unbind() {
    MemoriesDialogView target = this.boundView;
    // A second unbind throws instead of silently succeeding, so the owner must call unbind at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so even if something below throws, a repeated call still reports
    // bindings already cleared.
    this.boundView = null;

    // Nulling every field stops the dialog from holding views after unbind; any later use of them
    // in the dialog throws NullPointerException.
    target.mRootView = null;
    target.mCurrentUserPolaroidView = null;
    target.mOpponentPolaroidView = null;
    target.mBadgeView = null;
    target.mLogoImage = null;
    target.mLogoImageContainer = null;
    target.mTitle = null;
    target.mCopy = null;
    target.mCtaContainer = null;
    target.mCtaText = null;
    target.mCtaProgressView = null;
    target.mSecondaryCta = null;
    target.mStars = null;
    target.mFireworks = null;

    // Removing the listener breaks the link from the view back to the dialog through the anonymous
    // listener; the saved reference is then dropped.
    this.ctaView.setOnClickListener(null);
    this.ctaView = null;
    // Mirrors the cta teardown for the secondary action.
    this.secondaryCtaView.setOnClickListener(null);
    this.secondaryCtaView = null;
  }

  // SafeDK wrappers: return a placeholder when ButterKnife is disabled, otherwise time the real call.
  public static Object safedk_Utils_castView_RelativeLayout(View view, int id, String description, Class type) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // The check runs on every call, so whether an SDK is enabled can differ between two bindings
    // in one process.
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // The placeholder comes from DexBridge for the named class and never goes through Utils, so
      // no id check or type check runs on this path.
      return (RelativeLayout) DexBridge.generateEmptyObject("Landroid/widget/RelativeLayout;");
    }
    // The start and stop calls use the same signature string, which pairs them; only the start
    // call names the butterknife SDK.
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // A failing cast throws before stopMeasure runs, so an exception here leaves a measurement
    // started with no stop.
    Object castView = Utils.castView(view, id, description, type);
    instance.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return castView;
  }

  /**
   * Same as the RelativeLayout cast wrapper, but its placeholder is a TextView; the secondary CTA
   * path uses it.
   */
  public static Object safedk_Utils_castView_TextView(View view, int id, String description, Class type) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object castView = Utils.castView(view, id, description, type);
    instance.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return castView;
  }

  /**
   * Serves the stars and fireworks fields; its placeholder is a LottieAnimationView.
   */
  public static Object safedk_Utils_findRequiredViewAsType_LottieAnimationView(View view, int id, String description, Class type) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (LottieAnimationView) DexBridge.generateEmptyObject("Lcom/airbnb/lottie/LottieAnimationView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // Finds the view under the given id within the source tree and casts it to type, throwing with
    // the description if it is missing or of another class.
    Object findRequiredViewAsType = Utils.findRequiredViewAsType(view, id, description, type);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return findRequiredViewAsType;
  }

  /**
   * Used for both polaroid fields, current user and opponent; each call is looked up and timed
   * separately.
   */
  public static Object safedk_Utils_findRequiredViewAsType_MemoriesPolaroidView(View view, int id, String description, Class type) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (MemoriesPolaroidView) DexBridge.generateEmptyObject("Lcom/meldelix/wwf3/memories/ui/MemoriesPolaroidView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object findRequiredViewAsType = Utils.findRequiredViewAsType(view, id, description, type);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return findRequiredViewAsType;
  }

  /**
   * Serves only the root_view lookup; the cta container reaches RelativeLayout through the cast
   * wrapper instead.
   */
  public static Object safedk_Utils_findRequiredViewAsType_RelativeLayout(View view, int id, String description, Class type) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (RelativeLayout) DexBridge.generateEmptyObject("Landroid/widget/RelativeLayout;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object findRequiredViewAsType = Utils.findRequiredViewAsType(view, id, description, type);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return findRequiredViewAsType;
  }

  /**
   * Serves the cta progress view, whose class comes from another package of the app.
   */
  public static Object safedk_Utils_findRequiredViewAsType_Words2ProgressView(View view, int id, String description, Class type) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (Words2ProgressView) DexBridge.generateEmptyObject("Lcom/meldelix/words2/common/widget/Words2ProgressView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object findRequiredViewAsType = Utils.findRequiredViewAsType(view, id, description, type);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return findRequiredViewAsType;
  }

  /**
   * Shared by the title, copy and cta text fields, so it runs three times per binding.
   */
  public static Object safedk_Utils_findRequiredViewAsType_TextView(View view, int id, String description, Class type) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object findRequiredViewAsType = Utils.findRequiredViewAsType(view, id, description, type);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return findRequiredViewAsType;
  }

  /**
   * Serves only the logo container lookup.
   */
  public static Object safedk_Utils_findRequiredViewAsType_FrameLayout(View view, int id, String description, Class type) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (FrameLayout) DexBridge.generateEmptyObject("Landroid/widget/FrameLayout;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object findRequiredViewAsType = Utils.findRequiredViewAsType(view, id, description, type);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return findRequiredViewAsType;
  }

  /**
   * Serves only the badge view lookup.
   */
  public static Object safedk_Utils_findRequiredViewAsType_MemoriesBadgeView(View view, int id, String description, Class type) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (MemoriesBadgeView) DexBridge.generateEmptyObject("Lcom/meldelix/wwf3/memories/ui/MemoriesBadgeView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object findRequiredViewAsType = Utils.findRequiredViewAsType(view, id, description, type);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return findRequiredViewAsType;
  }

  /**
   * Serves only the logo image lookup.
   */
  public static Object safedk_Utils_findRequiredViewAsType_ImageView(View view, int id, String description, Class type) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object findRequiredViewAsType = Utils.findRequiredViewAsType(view, id, description, type);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return findRequiredViewAsType;
  }

  /**
   * Unlike the typed wrappers, this returns a View and does no cast; the castView wrappers then
   * cast its result.
   */
  public static View safedk_Utils_findRequiredView(View view, int id, String description) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // When the SDK is disabled, the listener goes onto this new unattached View, which is not in
      // the dialog, so taps on the real cta or secondary_cta never reach the dialog's click
      // methods.
      return new View(SafeDK.getInstance().getApplicationContext());
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    // Throws an IllegalStateException quoting the description, which names both the field and the
    // click method, when the id is not found under view.
    View findRequiredView = Utils.findRequiredView(view, id, description);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    return findRequiredView;
  }
}
