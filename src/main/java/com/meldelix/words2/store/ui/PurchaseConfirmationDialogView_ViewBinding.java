/*
 * ButterKnife binding for PurchaseConfirmationDialogView that looks up the title and two-button
 * widgets in the dialog's view tree and assigns them to the view's fields; unbind clears them
 * again. Each lookup goes through a SafeDK wrapper that logs the call and returns a placeholder
 * object when the butterknife SDK is disabled. Otherwise the wrapper times ButterKnife's
 * required-view lookup.
 */
package com.meldelix.words2.store.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.widget.Title;
import com.meldelix.words2.common.widget.TwoButton;
import com.meldelix.wwf2.free.R;

public class PurchaseConfirmationDialogView_ViewBinding implements Unbinder {
  private PurchaseConfirmationDialogView target;

  @UiThread
  public PurchaseConfirmationDialogView_ViewBinding(PurchaseConfirmationDialogView target) {
    // Without an explicit source, the dialog window's decor view is searched, so the layout must
    // already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseConfirmationDialogView_ViewBinding(PurchaseConfirmationDialogView target,
      View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws when the id is absent or the view has another
    // type, and its message uses the given description.
    target.mTitle = (Title) findRequiredTitle(source, R.id.dialog_purchase_confirmation_title, "field 'mTitle'", Title.class);
    target.mTwoButton = (TwoButton) findRequiredTwoButton(source, R.id.dialog_confirmation_button, "field 'mTwoButton'", TwoButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseConfirmationDialogView target = this.target;
    // unbind works once; a second call throws because the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so the binding holds nothing
    // of the dialog afterwards.
    this.target = null;

    target.mTitle = null;
    target.mTwoButton = null;
  }

  // SafeDK-guarded lookup; yields an empty Title when the SDK is disabled
  public static Object findRequiredTitle(View source, int id, String description, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // The placeholder is cast to Title, so the caller's own cast to Title succeeds.
      return (Title) DexBridge.generateEmptyObject("Lcom/meldelix/words2/common/widget/Title;");
    }
    // The real lookup is timed under the butterknife key, with the same method signature string
    // passed to start and stop.
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object view = Utils.findRequiredViewAsType(source, id, description, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return view;
  }

  // SafeDK-guarded lookup; yields an empty TwoButton when the SDK is disabled
  public static Object findRequiredTwoButton(View source, int id, String description, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // The placeholder is cast to TwoButton, so the caller's own cast to TwoButton succeeds.
      return (TwoButton) DexBridge.generateEmptyObject("Lcom/meldelix/words2/common/widget/TwoButton;");
    }
    // Timed the same way as the Title lookup, under the same key and signature.
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object view = Utils.findRequiredViewAsType(source, id, description, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return view;
  }
}
