/*
 * Binds the two password fields of EditProfilePasswordViewHolder to their views by id when the
 * holder is created, and clears them on unbind. Each lookup goes through
 * findRequiredViewAsTypeMeasured, which logs the call before binding. Unbinding a second time
 * throws, because the holder reference is cleared on the first call.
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
import com.meldelix.words2.common.widget.EditText_Museo;
import com.meldelix.wwf2.free.R;

public class EditProfilePasswordViewHolder_ViewBinding implements Unbinder {
  private EditProfilePasswordViewHolder viewHolder;

  @UiThread
  public EditProfilePasswordViewHolder_ViewBinding(EditProfilePasswordViewHolder viewHolder,
      View view) {
    this.viewHolder = viewHolder;
    viewHolder.mEditTextPassword = (EditText_Museo) findRequiredViewAsTypeMeasured(view, R.id.edit_profile_password, "field 'mEditTextPassword'", EditText_Museo.class);
    viewHolder.mEditTextVerify = (EditText_Museo) findRequiredViewAsTypeMeasured(view, R.id.edit_profile_verify, "field 'mEditTextVerify'", EditText_Museo.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditProfilePasswordViewHolder viewHolder = this.viewHolder;
    if (viewHolder == null) {
      // A second unbind finds the reference already cleared and throws.
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is dropped before the fields are cleared, so any later unbind takes the
    // throwing path.
    this.viewHolder = null;

    viewHolder.mEditTextPassword = null;
    viewHolder.mEditTextVerify = null;
  }

  // Instrumented view lookup: returns an empty placeholder when the SDK is disabled, otherwise times the lookup.
  public static Object findRequiredViewAsTypeMeasured(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // The placeholder is always an EditText_Museo, whatever cls asks for.
      return (EditText_Museo) DexBridge.generateEmptyObject("Lcom/meldelix/words2/common/widget/EditText_Museo;");
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // The library lookup fails if the view is missing or is not of the requested class.
    Object result = Utils.findRequiredViewAsType(source, id, who, cls);
    stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }
}
