/*
 * Connects ProfileWordStatViewHolder's two view fields to children of the inflated row and clears
 * them again on unbind. Both lookups go through static helpers that log the call. When DexBridge
 * reports the butterknife SDK as enabled, the helpers run the real typed lookup inside a
 * start-time measurement. Otherwise they return an object that DexBridge generates for the
 * expected type instead of a view found in the row. unbind may be called only once per binding.
 */
package com.meldelix.words2.myprofile.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.R;

public class ProfileWordStatViewHolder_ViewBinding implements Unbinder {
  /**
   * Not null from construction until unbind; a null value afterwards marks the binding as cleared.
   */
  private ProfileWordStatViewHolder target;

  @UiThread
  public ProfileWordStatViewHolder_ViewBinding(ProfileWordStatViewHolder target, View source) {
    this.target = target;

    // When the SDK is enabled, each lookup fails if the id is absent or the view has the wrong
    // type, and the description string names the field in that failure.
    target.mTitleTextView = (TextView) findRequiredTextView(source, R.id.word_stat_title, "field 'mTitleTextView'", TextView.class);
    target.mStatsWordLinear = (StatsWordLinear) findRequiredStatsWordLinear(source, R.id.view_stats_word, "field 'mStatsWordLinear'", StatsWordLinear.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileWordStatViewHolder target = this.target;
    // The local copy lets the field be cleared before the view fields are nulled; a second unbind
    // then sees null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTextView = null;
    target.mStatsWordLinear = null;
  }

    public static Object findRequiredTextView(View view, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            // With the SDK disabled, no view is searched for: the caller's field receives the
            // generated object and no measurement is recorded.
            return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object findRequiredViewAsType = Utils.findRequiredViewAsType(view, id, who, cls);
        startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return findRequiredViewAsType;
    }

    public static Object findRequiredStatsWordLinear(View view, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (StatsWordLinear) DexBridge.generateEmptyObject("Lcom/meldelix/words2/myprofile/ui/StatsWordLinear;");
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object findRequiredViewAsType = Utils.findRequiredViewAsType(view, id, who, cls);
        startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return findRequiredViewAsType;
    }
}
