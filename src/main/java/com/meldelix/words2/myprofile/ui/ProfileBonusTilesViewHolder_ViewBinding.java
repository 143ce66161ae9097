/*
 * Binds the nine views of the profile bonus-tiles row into a ProfileBonusTilesViewHolder, and
 * clears them again on unbind. The constructor looks up each view by its id under source and
 * writes it straight into the holder's package-visible fields, so those fields can be used as soon
 * as it returns. unbind nulls the same fields and may run only once per binding. Every lookup goes
 * through the two static helpers below. Each helper logs the call and then either times the Butter
 * Knife lookup or, when that library is reported disabled, returns an empty view of the requested
 * type.
 */
package com.meldelix.words2.myprofile.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.R;

public class ProfileBonusTilesViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. The constructor sets it and unbind nulls it, and unbind uses that
   * null to detect a second call.
   */
  private ProfileBonusTilesViewHolder target;

  @UiThread
  public ProfileBonusTilesViewHolder_ViewBinding(ProfileBonusTilesViewHolder target, View source) {
    this.target = target;

    // Each who string names the field, so Butter Knife's error for a missing or wrongly typed view
    // points at it. The cast is needed because the helpers return Object.
    target.mBonusTileContainer = (ViewGroup) findRequiredViewGroupAsType(source, R.id.bonus_tile_content_container, "field 'mBonusTileContainer'", ViewGroup.class);
    target.mDoubleLetterLayout = (ViewGroup) findRequiredViewGroupAsType(source, R.id.layout_stats_double_letter, "field 'mDoubleLetterLayout'", ViewGroup.class);
    target.mDoubleLetterTextView = (TextView) findRequiredTextViewAsType(source, R.id.textview_stats_double_letter, "field 'mDoubleLetterTextView'", TextView.class);
    target.mTripleLetterLayout = (ViewGroup) findRequiredViewGroupAsType(source, R.id.layout_stats_triple_letter, "field 'mTripleLetterLayout'", ViewGroup.class);
    target.mTripleLetterTextView = (TextView) findRequiredTextViewAsType(source, R.id.textview_stats_triple_letter, "field 'mTripleLetterTextView'", TextView.class);
    target.mDoubleWordLayout = (ViewGroup) findRequiredViewGroupAsType(source, R.id.layout_stats_double_word, "field 'mDoubleWordLayout'", ViewGroup.class);
    target.mDoubleWordTextView = (TextView) findRequiredTextViewAsType(source, R.id.textview_stats_double_word, "field 'mDoubleWordTextView'", TextView.class);
    target.mTripleWordLayout = (ViewGroup) findRequiredViewGroupAsType(source, R.id.layout_stats_triple_word, "field 'mTripleWordLayout'", ViewGroup.class);
    target.mTripleWordTextView = (TextView) findRequiredTextViewAsType(source, R.id.textview_stats_triple_word, "field 'mTripleWordTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileBonusTilesViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call sees the binding as finished.
    this.target = null;

    target.mBonusTileContainer = null;
    target.mDoubleLetterLayout = null;
    target.mDoubleLetterTextView = null;
    target.mTripleLetterLayout = null;
    target.mTripleLetterTextView = null;
    target.mDoubleWordLayout = null;
    target.mDoubleWordTextView = null;
    target.mTripleWordLayout = null;
    target.mTripleWordTextView = null;
  }

  // Falls back to an empty ViewGroup when the butterknife SDK is disabled
  public static Object findRequiredViewGroupAsType(View source, int id, String who, Class cls) {
    // The call is logged before the enabled check, so the log also shows lookups that end in the
    // fallback.
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (ViewGroup) DexBridge.generateEmptyObject("Landroid/view/ViewGroup;");
    }
    // The lookup sits between startMeasure and stopMeasure, so its time is recorded under the
    // butterknife key.
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(source, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  // Falls back to an empty TextView when the butterknife SDK is disabled
  public static Object findRequiredTextViewAsType(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(source, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }
}
