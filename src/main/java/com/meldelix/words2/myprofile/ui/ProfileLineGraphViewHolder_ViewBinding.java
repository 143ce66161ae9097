/*
 * Binds ProfileLineGraphViewHolder's three view fields by id from the item view and clears them on
 * unbind. Each lookup first logs and checks DexBridge for the SDK key. When the key is enabled,
 * ButterKnife's required-view lookup runs, timed between startMeasure and stopMeasure. When it is
 * disabled, an empty object of the field's type is assigned, and the real view is never searched.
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
import com.meldelix.words2.ui.main.myprofile.LineGraphView;

public class ProfileLineGraphViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled; null after unbind, which marks the binding as spent.
   */
  private ProfileLineGraphViewHolder target;

  @UiThread
  public ProfileLineGraphViewHolder_ViewBinding(ProfileLineGraphViewHolder target, View source) {
    this.target = target;

    // The description string names the field so that a failed lookup can say which binding broke.
    target.mTitleTextView = (TextView) measuredFindRequiredTextView(source, R.id.textview_stats_linegraph_title, "field 'mTitleTextView'", TextView.class);
    target.mLineGraphView = (LineGraphView) measuredFindRequiredLineGraphView(source, R.id.stats_linegraph, "field 'mLineGraphView'", LineGraphView.class);
    target.mScoreTextView = (TextView) measuredFindRequiredTextView(source, R.id.textview_stats_linegraph_score_me, "field 'mScoreTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileLineGraphViewHolder target = this.target;
    // A second unbind fails fast instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so an unbind that throws midway still counts as done.
    this.target = null;

    target.mTitleTextView = null;
    target.mLineGraphView = null;
    target.mScoreTextView = null;
  }

  /**
   * Returns either the found TextView or, when the key is disabled, an empty TextView made by
   * DexBridge. The stop call is reached only if the lookup returns normally.
   */
  public static Object measuredFindRequiredTextView(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // Falls back to an empty view while the SDK is disabled
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // ButterKnife throws here when the id is missing or the view is not of the given class.
    Object result = Utils.findRequiredViewAsType(source, id, who, cls);
    stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  /**
   * Same flow as the TextView lookup, except that the disabled path yields an empty LineGraphView.
   */
  public static Object measuredFindRequiredLineGraphView(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // Falls back to an empty view while the SDK is disabled
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (LineGraphView) DexBridge.generateEmptyObject("Lcom/meldelix/words2/ui/main/myprofile/LineGraphView;");
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(source, id, who, cls);
    stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }
}
