/*
 * Fills the title, value and value-type TextViews of a ProfileCircleStatViewHolder, and nulls them
 * again on unbind. Each lookup goes through findRequiredTextViewAsType. That helper logs the call
 * and then either times the Butter Knife lookup or, when that library is reported disabled,
 * returns an empty TextView. The holder's fields are set as soon as the constructor returns, and
 * unbind may be called only once per binding.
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

public class ProfileCircleStatViewHolder_ViewBinding implements Unbinder {
  private ProfileCircleStatViewHolder target;

  @UiThread
  public ProfileCircleStatViewHolder_ViewBinding(ProfileCircleStatViewHolder target, View source) {
    this.target = target;

    // If an id is missing under source, Butter Knife's lookup throws, and the who string names the
    // affected field.
    target.mTitleTextView = (TextView) findRequiredTextViewAsType(source, R.id.circle_stat_title, "field 'mTitleTextView'", TextView.class);
    target.mValueTextView = (TextView) findRequiredTextViewAsType(source, R.id.circle_stat_value, "field 'mValueTextView'", TextView.class);
    target.mValueTypeTextView = (TextView) findRequiredTextViewAsType(source, R.id.circle_stat_value_type, "field 'mValueTypeTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileCircleStatViewHolder target = this.target;
    // A second unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTextView = null;
    target.mValueTextView = null;
    target.mValueTypeTextView = null;
  }

  // Falls back to an empty TextView when the butterknife SDK is disabled
  public static Object findRequiredTextViewAsType(View source, int id, String who, Class cls) {
    // The call is logged before the enabled check, so the log also shows lookups that end in the
    // fallback.
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    // The lookup is bracketed by startMeasure and stopMeasure, so its time is recorded under the
    // butterknife key.
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(source, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }
}
