/*
 * Binds the college cell's auto-complete field from a view hierarchy and clears that binding on
 * unbind. The lookup goes through a wrapper that logs the call and, when the butterknife SDK is
 * turned off in SafeDK's DexBridge, returns an empty object instead of a real view; otherwise it
 * times ButterKnife's findRequiredViewAsType with StartTimeStats.
 */
package com.meldelix.words2.editprofile.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.ui.common.widget.AutoCompleteText_Museo;
import com.meldelix.wwf2.free.R;

public class EditProfileCollegeViewHolder_ViewBinding implements Unbinder {
  private EditProfileCollegeViewHolder target;

  @UiThread
  public EditProfileCollegeViewHolder_ViewBinding(EditProfileCollegeViewHolder target,
      View source) {
    this.target = target;

    target.mEditTextCollege = (AutoCompleteText_Museo) measuredFindAutoCompleteText(source, R.id.edit_profile_college, "field 'mEditTextCollege'", AutoCompleteText_Museo.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditProfileCollegeViewHolder target = this.target;
    // Unbinding twice throws, because target is nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditTextCollege = null;
  }

  // Measured view lookup; returns an empty stub view when butterknife is disabled.
  public static Object measuredFindAutoCompleteText(View view, int id, String description, Class type) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // When disabled, no lookup happens at all, so the id and description are ignored.
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (AutoCompleteText_Museo) DexBridge.generateEmptyObject("Lcom/meldelix/words2/ui/common/widget/AutoCompleteText_Museo;");
    }
    // The timing brackets only the lookup; if findRequiredViewAsType throws for a missing or
    // mistyped view, stopMeasure is not reached.
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object found = Utils.findRequiredViewAsType(view, id, description, type);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return found;
  }
}
