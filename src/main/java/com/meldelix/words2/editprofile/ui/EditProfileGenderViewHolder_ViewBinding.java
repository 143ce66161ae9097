/*
 * Binds the gender TextView of an EditProfileGenderViewHolder to its layout, and clears that field
 * again on unbind. The lookup goes through a wrapper that logs the call and times the ButterKnife
 * lookup with StartTimeStats. Binding is meant to happen once per target, and unbind may then be
 * called once.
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
import com.meldelix.wwf2.free.R;

public class EditProfileGenderViewHolder_ViewBinding implements Unbinder {
  private EditProfileGenderViewHolder target;

  @UiThread
  public EditProfileGenderViewHolder_ViewBinding(EditProfileGenderViewHolder target, View source) {
    this.target = target;

    // Looks up R.id.edit_profile_gender inside the item view. The description names the field in
    // the error that findRequiredViewAsType raises when the view is missing.
    target.mTextViewGender = (TextView) safedkFindRequiredViewAsType(source, R.id.edit_profile_gender, "field 'mTextViewGender'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditProfileGenderViewHolder target = this.target;
    // A second unbind() throws instead of doing nothing, because the first call sets target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the view field, so the binding no longer refers to the holder even
    // if the next step fails.
    this.target = null;

    target.mTextViewGender = null;
  }

  // Runs the view lookup through SafeDK, which may hand back an empty view when the SDK is disabled
  public static Object safedkFindRequiredViewAsType(View view, int id, String description, Class type) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // Returns before any timing starts, so no measurement is recorded while the SDK is disabled.
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    // startMeasure and stopMeasure bracket only the ButterKnife call, and both use the same method
    // signature string as the key.
    instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(view, id, description, type);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }
}
