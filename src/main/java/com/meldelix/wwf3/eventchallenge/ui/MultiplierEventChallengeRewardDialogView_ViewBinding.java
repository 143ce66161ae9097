/*
 * Wires a MultiplierEventChallengeRewardDialogView to its layout: the constructor looks up the
 * description text, the center multiplier view and the two call-to-action views. It stores the
 * first two in the target's fields and gives the CTA views debounced click listeners that forward
 * to the target's positive and negative handlers. Every lookup goes through one of three static
 * helpers. Each helper asks DexBridge whether the "butterknife" SDK is enabled, then either calls
 * ButterKnife's Utils between startMeasure and stopMeasure on StartTimeStats, or returns an empty
 * view. unbind() may succeed only once per binding; it clears the target's fields and detaches
 * both listeners.
 */
package com.meldelix.wwf3.eventchallenge.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.wordslive.ui.WordsLivePrizeMultiplierView;

public class MultiplierEventChallengeRewardDialogView_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the target's fields; set to null by unbind, which marks the binding
   * as cleared.
   */
  private MultiplierEventChallengeRewardDialogView target;

  /**
   * The CTA views are kept only so unbind can remove their click listeners later.
   */
  private View positiveCtaView;

  private View negativeCtaView;

  @UiThread
  public MultiplierEventChallengeRewardDialogView_ViewBinding(MultiplierEventChallengeRewardDialogView target) {
    // Searches the dialog window's whole decor view, so the dialog's content must already be set
    // before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MultiplierEventChallengeRewardDialogView_ViewBinding(final MultiplierEventChallengeRewardDialogView target, View source) {
    this.target = target;

    View view;
    target.mTextViewDescription = (TextView) measuredFindTextViewAsType(source, R.id.description, "field 'mTextViewDescription'", TextView.class);
    target.mImageCenterMultiplier = (WordsLivePrizeMultiplierView) measuredFindMultiplierViewAsType(source, R.id.center_image, "field 'mImageCenterMultiplier'", WordsLivePrizeMultiplierView.class);
    // The "who" text is used only in the error ButterKnife throws when the id is missing; when the
    // SDK is disabled a new detached View comes back, so its listener is never clicked by the
    // user.
    view = measuredFindRequiredView(source, R.id.positive_cta, "method 'onPositiveCTAClicked'");
    positiveCtaView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap calls onPositiveCTAClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPositiveCTAClicked();
      }
    });
    view = measuredFindRequiredView(source, R.id.negative_cta, "method 'onNegativeCTAClicked'");
    negativeCtaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNegativeCTAClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiplierEventChallengeRewardDialogView target = this.target;
    // A second unbind throws here instead of failing with a NullPointerException on the
    // already-nulled CTA fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewDescription = null;
    target.mImageCenterMultiplier = null;

    // Removing the listeners drops the anonymous classes' references to target, so the views no
    // longer keep the dialog reachable.
    positiveCtaView.setOnClickListener(null);
    positiveCtaView = null;
    negativeCtaView.setOnClickListener(null);
    negativeCtaView = null;
  }

  // Looks up a view through ButterKnife when the SDK is enabled; otherwise returns an empty TextView.
  public static Object measuredFindTextViewAsType(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // The empty object is returned without timing; only the enabled path is measured.
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // Utils checks that the found view is an instance of cls, and the caller casts the result; if
    // the lookup throws, stopMeasure is not reached.
    Object result = Utils.findRequiredViewAsType(source, id, who, cls);
    stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  // Looks up a view through ButterKnife when the SDK is enabled; otherwise returns an empty multiplier view.
  public static Object measuredFindMultiplierViewAsType(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // Same pattern as the TextView helper, but the empty object is built for the multiplier view
      // type so the caller's cast succeeds.
      return (WordsLivePrizeMultiplierView) DexBridge.generateEmptyObject("Lcom/meldelix/wwf3/wordslive/ui/WordsLivePrizeMultiplierView;");
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(source, id, who, cls);
    stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  // Looks up a view through ButterKnife when the SDK is enabled; otherwise returns a detached empty view.
  public static View measuredFindRequiredView(View source, int id, String who) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // The empty View is built on the application context and is not attached to any hierarchy.
      return new View(SafeDK.getInstance().getApplicationContext());
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    View view = Utils.findRequiredView(source, id, who);
    stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    return view;
  }
}
