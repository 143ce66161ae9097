/*
 * Wires the stats comparison view holder's fields to views in its inflated layout and clears them
 * again on unbind. The constructor resolves each id through one of three tracked lookup helpers.
 * Each helper logs the call and checks whether ButterKnife is enabled; when it is, the helper
 * wraps the ButterKnife lookup in start and stop timing. unbind may run at most once per binding
 * object.
 */
package com.meldelix.words2.theirprofile.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.wwf2.free.R;

public class SimpleStatsComparisonViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to tell that it has already run.
   */
  private SimpleStatsComparisonViewHolder target;

  @UiThread
  public SimpleStatsComparisonViewHolder_ViewBinding(SimpleStatsComparisonViewHolder target,
      View source) {
    this.target = target;

    // Each lookup passes its field's name in the who string, which ButterKnife puts in its error
    // when the id is missing from source. The returned Object is cast to the field's type here.
    target.mTheirAvatarView = (AvatarView) trackedFindRequiredAvatarView(source, R.id.avatarview_stats_comparison_them, "field 'mTheirAvatarView'", AvatarView.class);
    target.mMyAvatarView = (AvatarView) trackedFindRequiredAvatarView(source, R.id.avatarview_stats_comparison_me, "field 'mMyAvatarView'", AvatarView.class);
    target.mTheirValueTextView = (TextView) trackedFindRequiredTextView(source, R.id.textview_stats_comparison_them, "field 'mTheirValueTextView'", TextView.class);
    target.mMyValueTextView = (TextView) trackedFindRequiredTextView(source, R.id.textview_stats_comparison_me, "field 'mMyValueTextView'", TextView.class);
    target.mPrimaryTitleTextView = (TextView) trackedFindRequiredTextView(source, R.id.textview_stats_comparison_primary_title, "field 'mPrimaryTitleTextView'", TextView.class);
    target.mSecondaryTitleTextView = (TextView) trackedFindRequiredTextView(source, R.id.textview_stats_comparison_secondary_title, "field 'mSecondaryTitleTextView'", TextView.class);
    // The divider needs no specific type, so it uses the plain-view lookup, which needs no cast.
    target.mDivider = trackedFindRequiredView(source, R.id.divider_stats_comparison, "field 'mDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleStatsComparisonViewHolder target = this.target;
    // A second unbind throws IllegalStateException instead of repeating the clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this object no longer points at the holder.
    this.target = null;

    // Nulling each field drops the holder's references to the layout's views.
    target.mTheirAvatarView = null;
    target.mMyAvatarView = null;
    target.mTheirValueTextView = null;
    target.mMyValueTextView = null;
    target.mPrimaryTitleTextView = null;
    target.mSecondaryTitleTextView = null;
    target.mDivider = null;
  }

  // Looks the view up only while ButterKnife is enabled, timing the call; otherwise an empty TextView stands in.
  public static Object trackedFindRequiredTextView(View source, int id, String who, Class cls) {
    // The log line runs on every call, whether or not the lookup happens.
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // When ButterKnife is disabled, returns at once without reading source, so a missing id raises
    // no error and no timing is recorded.
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    // Timing starts just before the lookup and stops just after it, so the recorded span covers
    // only findRequiredViewAsType.
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object o = Utils.findRequiredViewAsType(source, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return o;
  }

  // Looks the view up only while ButterKnife is enabled, timing the call; otherwise an empty AvatarView stands in.
  public static Object trackedFindRequiredAvatarView(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // Works like trackedFindRequiredTextView except for the type name given to
    // generateEmptyObject.
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (AvatarView) DexBridge.generateEmptyObject("Lcom/meldelix/words2/avatar/ui/AvatarView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object o = Utils.findRequiredViewAsType(source, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return o;
  }

  // Looks the view up only while ButterKnife is enabled, timing the call; otherwise a new plain View stands in.
  public static View trackedFindRequiredView(View source, int id, String who) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // Builds a new View on the SafeDK application context, so each call with ButterKnife
      // disabled yields a distinct view attached to no parent.
      return new View(SafeDK.getInstance().getApplicationContext());
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    // findRequiredView returns a View without a type check, so callers need no cast.
    View view = Utils.findRequiredView(source, id, who);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    return view;
  }
}
