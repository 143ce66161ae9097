/*
 * Binds the star image and counter text of a W3SoloSeriesStarsCounter into its fields, and clears
 * them again on unbind. Each constructor finds views through static wrappers. A wrapper logs the
 * call and checks DexBridge.isSDKEnabled("butterknife"). When that check passes, it times
 * Utils.findRequiredViewAsType between startMeasure and stopMeasure. The binding keeps the target
 * from construction until unbind, and unbind can succeed only once.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import android.view.View;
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

public class W3SoloSeriesStarsCounter_ViewBinding implements Unbinder {
  /**
   * Holds the bound counter until unbind; null afterwards means the bindings were already cleared.
   */
  private W3SoloSeriesStarsCounter target;

  @UiThread
  public W3SoloSeriesStarsCounter_ViewBinding(W3SoloSeriesStarsCounter target) {
    // Uses the counter itself as the root searched for the ids, so its children must already be
    // inflated when this runs.
    this(target, target);
  }

  @UiThread
  public W3SoloSeriesStarsCounter_ViewBinding(W3SoloSeriesStarsCounter target, View source) {
    this.target = target;

    // The "who" text names the field in the exception Utils.findRequiredViewAsType raises when the
    // id is missing or holds a view of another type.
    target.mCounterStar = (ImageView) findRequiredImageView(source, R.id.counter_star, "field 'mCounterStar'", ImageView.class);
    target.mCounterText = (TextView) findRequiredTextView(source, R.id.counter_text, "field 'mCounterText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    W3SoloSeriesStarsCounter target = this.target;
    // Copying the field to a local first lets the target's fields still be nulled after
    // this.target is reset, and a second unbind fails here instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCounterStar = null;
    target.mCounterText = null;
  }

  // SafeDK-instrumented lookup; returns an empty TextView when the butterknife SDK is disabled
  public static Object findRequiredTextView(View source, int id, String who, Class cls) {
    // The log line is written on every call, before the enabled check, so it appears even when the
    // lookup is skipped.
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // Only this call sits between startMeasure and stopMeasure, so the logging and the enabled
    // check are not part of the measured time.
    Object result = Utils.findRequiredViewAsType(source, id, who, cls);
    stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  // SafeDK-instrumented lookup; returns an empty ImageView when the butterknife SDK is disabled
  public static Object findRequiredImageView(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // When disabled, source and id are never read; the field gets the object from
    // generateEmptyObject instead of a view from the layout.
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(source, id, who, cls);
    stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }
}
