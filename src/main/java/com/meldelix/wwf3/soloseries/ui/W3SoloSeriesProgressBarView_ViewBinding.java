/*
 * Wires the child views of a W3SoloSeriesProgressBarView into its fields and clears them on
 * unbind. The constructor resolves six views by resource id through four type-specific lookup
 * helpers. Each helper checks whether the ButterKnife SDK is enabled in DexBridge, times the
 * ButterKnife lookup with StartTimeStats, and returns the result as Object for the caller to cast.
 * The constructor also loads the generic_progress_bar drawable from the source view's context. The
 * stored target is the state shared between the constructor and unbind, and unbind may run only
 * once.
 */
package com.meldelix.wwf3.soloseries.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf3.R;

public class W3SoloSeriesProgressBarView_ViewBinding implements Unbinder {
  private W3SoloSeriesProgressBarView target;

  @UiThread
  public W3SoloSeriesProgressBarView_ViewBinding(W3SoloSeriesProgressBarView target) {
    // Searches the target itself, so each required id must exist inside the view's own hierarchy.
    this(target, target);
  }

  @UiThread
  public W3SoloSeriesProgressBarView_ViewBinding(W3SoloSeriesProgressBarView target, View source) {
    this.target = target;

    // The helper chosen must match the cast. The disabled-SDK branch returns the helper's own
    // placeholder type and ignores cls, so pairing, say, safedkFindRequiredTextView with a
    // LinearLayout field would throw ClassCastException.
    target.mProgressBarRootLayout = (LinearLayout) safedkFindRequiredLinearLayout(source, R.id.solo_series_progress_bar_layout, "field 'mProgressBarRootLayout'", LinearLayout.class);
    target.mProgressBarContainer = (FrameLayout) safedkFindRequiredFrameLayout(source, R.id.progress_bar_container, "field 'mProgressBarContainer'", FrameLayout.class);
    target.mProgressBarTitle = (TextView) safedkFindRequiredTextView(source, R.id.progress_bar_title, "field 'mProgressBarTitle'", TextView.class);
    target.mRewardContainer = (LinearLayout) safedkFindRequiredLinearLayout(source, R.id.solo_series_reward_container, "field 'mRewardContainer'", LinearLayout.class);
    target.mProgressBar = (ProgressBar) safedkFindRequiredProgressBar(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mProgressBarCounter = (TextView) safedkFindRequiredTextView(source, R.id.progress_bar_counter, "field 'mProgressBarCounter'", TextView.class);
    // The drawable comes from resources rather than from the layout, so no helper or SDK check is
    // involved. It is loaded even when the views are placeholders.
    target.mGenericProgressBar = ContextCompat.getDrawable(source.getContext(), R.drawable.generic_progress_bar);
  }

  @Override
  @CallSuper
  public void unbind() {
    W3SoloSeriesProgressBarView target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the six view fields are released; mGenericProgressBar keeps its drawable after unbind.
    target.mProgressBarRootLayout = null;
    target.mProgressBarContainer = null;
    target.mProgressBarTitle = null;
    target.mRewardContainer = null;
    target.mProgressBar = null;
    target.mProgressBarCounter = null;
  }

  // Looks the view up through SafeDK, which hands back an empty ProgressBar when ButterKnife is disabled.
  public static Object safedkFindRequiredProgressBar(View source, int id, String description, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // With the SDK off, both the lookup and the timing are skipped, and id, description and cls go
    // unused.
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (ProgressBar) DexBridge.generateEmptyObject("Landroid/widget/ProgressBar;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // ButterKnife's findRequiredViewAsType fails with an exception naming the field from
    // description if the id is missing or the view is not of type cls.
    Object result = Utils.findRequiredViewAsType(source, id, description, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  // Looks the view up through SafeDK, which hands back an empty TextView when ButterKnife is disabled.
  public static Object safedkFindRequiredTextView(View source, int id, String description, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // Follows the same pattern as the ProgressBar helper; only the placeholder type differs.
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(source, id, description, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  // Looks the view up through SafeDK, which hands back an empty FrameLayout when ButterKnife is disabled.
  public static Object safedkFindRequiredFrameLayout(View source, int id, String description, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // Follows the same pattern; here the placeholder is a FrameLayout.
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (FrameLayout) DexBridge.generateEmptyObject("Landroid/widget/FrameLayout;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    // stopMeasure takes only the signature, and that string is what pairs it with this
    // startMeasure call.
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(source, id, description, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  // Looks the view up through SafeDK, which hands back an empty LinearLayout when ButterKnife is disabled.
  public static Object safedkFindRequiredLinearLayout(View source, int id, String description, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // Follows the same pattern; here the placeholder is a LinearLayout.
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (LinearLayout) DexBridge.generateEmptyObject("Landroid/widget/LinearLayout;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(source, id, description, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }
}
