/*
 * Binds four child views of a prize multiplier view into its fields and clears them again. The
 * constructor looks up each view by resource id through one of three static helpers, one per
 * widget type. Each helper logs the call and checks whether the "butterknife" SDK is enabled in
 * DexBridge. It then either returns an empty object of that widget type or times
 * Utils.findRequiredViewAsType with StartTimeStats. unbind must come after construction and may
 * run only once, because it nulls the stored target and throws on a second call.
 */
package com.meldelix.wwf3.wordslive.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf3.R;

public class WordsLivePrizeMultiplierView_ViewBinding implements Unbinder {
  /**
   * The bound view, set by the constructor and nulled by unbind; a null value is how unbind
   * detects that it has already run.
   */
  private WordsLivePrizeMultiplierView target;

  @UiThread
  public WordsLivePrizeMultiplierView_ViewBinding(WordsLivePrizeMultiplierView target) {
    // Uses the target itself as the root to search, so all four ids must belong to children of
    // this view.
    this(target, target);
  }

  @UiThread
  public WordsLivePrizeMultiplierView_ViewBinding(WordsLivePrizeMultiplierView target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType uses each description string in the error it raises when a
    // required view is missing or has the wrong type. When the SDK is disabled no lookup happens,
    // and the field gets an empty widget instead of a real child.
    target.mMultiplierContainer = (FrameLayout) findRequiredFrameLayoutAsType(source, R.id.multiplier_container, "field 'mMultiplierContainer'", FrameLayout.class);
    target.mMultiplierBackground = (ImageView) findRequiredImageViewAsType(source, R.id.multiplier_background, "field 'mMultiplierBackground'", ImageView.class);
    target.mMultiplierText = (TextView) findRequiredTextViewAsType(source, R.id.multiplier_text, "field 'mMultiplierText'", TextView.class);
    target.mLiveLogo = (ImageView) findRequiredImageViewAsType(source, R.id.live_logo, "field 'mLiveLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WordsLivePrizeMultiplierView target = this.target;
    // A second unbind fails here instead of silently nulling fields that may have been bound
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding stops holding the view even though the fields are
    // reset afterwards.
    this.target = null;

    target.mMultiplierContainer = null;
    target.mMultiplierBackground = null;
    target.mMultiplierText = null;
    target.mLiveLogo = null;
  }

  // Returns an empty placeholder view when the ButterKnife SDK is disabled; otherwise the lookup is timed.
  public static Object findRequiredTextViewAsType(View source, int id, String description, Class cls) {
    // The log line and the measure key name the wrapped ButterKnife method by its JVM signature,
    // so all three helpers report under one key.
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    // startMeasure takes the SDK name and the key, while stopMeasure takes only the key, so both
    // calls must pass the identical string for the pair to match.
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(source, id, description, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  /**
   * Same flow as the TextView helper, except that the disabled branch returns an empty
   * FrameLayout; it is used for the multiplier container.
   */
  public static Object findRequiredFrameLayoutAsType(View source, int id, String description, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (FrameLayout) DexBridge.generateEmptyObject("Landroid/widget/FrameLayout;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(source, id, description, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  /**
   * Same flow again with an empty ImageView in the disabled branch; it is used for both the
   * background and the live logo.
   */
  public static Object findRequiredImageViewAsType(View source, int id, String description, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(source, id, description, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }
}
