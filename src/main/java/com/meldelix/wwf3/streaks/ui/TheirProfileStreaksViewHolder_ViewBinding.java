/*
 * ButterKnife binding for TheirProfileStreaksViewHolder. The constructor finds the row's streak
 * view under the given source view and stores it in mStreakView, and unbind clears it and may run
 * only once. The lookup goes through a local helper that times ButterKnife's Utils call with
 * SafeDK when the butterknife SDK is enabled.
 */
package com.meldelix.wwf3.streaks.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf3.R;

public class TheirProfileStreaksViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind throws.
   */
  private TheirProfileStreaksViewHolder target;

  @UiThread
  public TheirProfileStreaksViewHolder_ViewBinding(TheirProfileStreaksViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is missing from the row's layout or is not a StreakView, and names
    // mStreakView in the message.
    target.mStreakView = (StreakView) findRequiredStreakViewAsType(source, R.id.their_profile_streaks_streak_view, "field 'mStreakView'", StreakView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TheirProfileStreaksViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field stops the holder from referencing the row's view.
    target.mStreakView = null;
  }

  // Looks up a StreakView through SafeDK's timing; an empty StreakView while the SDK is disabled.
  public static Object findRequiredStreakViewAsType(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // Disabled path: no lookup runs, and the field gets an empty StreakView object instead of the
    // row's view.
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (StreakView) DexBridge.generateEmptyObject("Lcom/meldelix/wwf3/streaks/ui/StreakView;");
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // Enabled path times the lookup between start and stop calls that share one call label.
    Object result = Utils.findRequiredViewAsType(source, id, who, cls);
    stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }
}
