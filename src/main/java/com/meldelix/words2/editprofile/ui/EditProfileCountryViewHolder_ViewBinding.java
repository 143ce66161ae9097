/*
 * Binds the country cell's label and zip field from a view hierarchy and clears both on unbind.
 * Each view has its own lookup wrapper; the two differ only in the empty object returned when the
 * butterknife SDK is disabled in DexBridge, and otherwise both time ButterKnife's
 * findRequiredViewAsType with StartTimeStats.
 */
package com.meldelix.words2.editprofile.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.widget.EditText_Museo;
import com.meldelix.wwf2.free.R;

public class EditProfileCountryViewHolder_ViewBinding implements Unbinder {
  private EditProfileCountryViewHolder target;

  @UiThread
  public EditProfileCountryViewHolder_ViewBinding(EditProfileCountryViewHolder target,
      View source) {
    this.target = target;

    // When butterknife is disabled, both fields receive empty objects instead of views from
    // source.
    target.mTextViewCountry = (TextView) measuredFindTextView(source, R.id.edit_profile_country, "field 'mTextViewCountry'", TextView.class);
    target.mEditTextZip = (EditText_Museo) measuredFindEditText(source, R.id.edit_profile_zip, "field 'mEditTextZip'", EditText_Museo.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditProfileCountryViewHolder target = this.target;
    // A second unbind throws because target was already nulled; clearing the fields drops the
    // holder's references to the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewCountry = null;
    target.mEditTextZip = null;
  }

  // Measured view lookup; returns an empty stub view when butterknife is disabled.
  public static Object measuredFindEditText(View view, int id, String description, Class type) {
    // The call is logged before the SDK flag is checked, so the log line appears even when no
    // lookup happens.
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (EditText_Museo) DexBridge.generateEmptyObject("Lcom/meldelix/words2/common/widget/EditText_Museo;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // A missing or mistyped view makes findRequiredViewAsType throw, and stopMeasure is then
    // skipped.
    Object found = Utils.findRequiredViewAsType(view, id, description, type);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return found;
  }

  // Measured view lookup; returns an empty stub view when butterknife is disabled.
  public static Object measuredFindTextView(View view, int id, String description, Class type) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // The empty object is a plain TextView here, matching the cast the constructor applies.
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object found = Utils.findRequiredViewAsType(view, id, description, type);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return found;
  }
}
