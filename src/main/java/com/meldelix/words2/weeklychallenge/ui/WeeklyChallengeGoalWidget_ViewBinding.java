/*
 * Binds the goal widget's description text, progress text and optional done icon from a source
 * view into the widget's fields, and clears those fields again on unbind. Each lookup goes through
 * a static wrapper that logs the call and, when the butterknife SDK is switched off in DexBridge,
 * returns an empty view object without searching. Otherwise the wrapper times ButterKnife's Utils
 * lookup with StartTimeStats. The target field also records whether the binding is still live, so
 * unbind works only once.
 */
package com.meldelix.words2.weeklychallenge.ui;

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
import com.meldelix.wwf2.free.R;

public class WeeklyChallengeGoalWidget_ViewBinding implements Unbinder {
  private WeeklyChallengeGoalWidget target;

  @UiThread
  public WeeklyChallengeGoalWidget_ViewBinding(WeeklyChallengeGoalWidget target) {
    // The widget is its own lookup root, so every bound id must be inside the widget's own view
    // tree.
    this(target, target);
  }

  @UiThread
  public WeeklyChallengeGoalWidget_ViewBinding(WeeklyChallengeGoalWidget target, View source) {
    this.target = target;

    // While the SDK is enabled, ButterKnife's required lookup throws if the id is missing or has
    // another type, and the quoted field name appears in that error message.
    target.mDescriptionTextView = (TextView) safedkFindRequiredViewAsType(source, R.id.weekly_challenge_goal_widget_description, "field 'mDescriptionTextView'", TextView.class);
    target.mProgressTextView = (TextView) safedkFindRequiredViewAsType(source, R.id.weekly_challenge_goal_widget_completion, "field 'mProgressTextView'", TextView.class);
    // The done icon is optional, so with the SDK enabled this field is left null when the layout
    // has no such id.
    target.mDoneImageView = (ImageView) safedkFindOptionalViewAsType(source, R.id.weekly_challenge_goal_widget_completion_done, "field 'mDoneImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeeklyChallengeGoalWidget target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target and then each field means this binding no longer holds the widget, and the
    // widget no longer holds its views.
    this.target = null;

    target.mDescriptionTextView = null;
    target.mProgressTextView = null;
    target.mDoneImageView = null;
  }

  // Falls back to an empty ImageView when the butterknife SDK is disabled.
  public static Object safedkFindOptionalViewAsType(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findOptionalViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
    }
    // Only the ButterKnife lookup is timed; the SDK check and the log line fall outside the
    // measured span.
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findOptionalViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object view = Utils.findOptionalViewAsType(source, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findOptionalViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return view;
  }

  // Falls back to an empty TextView when the butterknife SDK is disabled.
  public static Object safedkFindRequiredViewAsType(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    // Timing starts only after the SDK check passes, so the disabled path records no measurement.
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object view = Utils.findRequiredViewAsType(source, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return view;
  }
}
