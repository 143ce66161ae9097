/*
 * Fills the title and one-button fields of a SecurityMenuOneButtonConfirmationDialogView from its
 * layout, and clears them on unbind. Both fields are required, and no click listeners are
 * attached. Each field is looked up by id under the window's decor view through a static wrapper.
 * When SafeDK reports ButterKnife enabled, the wrapper runs ButterKnife's typed lookup and times
 * it; otherwise it returns a DexBridge placeholder of the field's type. unbind nulls the target
 * and then both fields, and it throws if called again.
 */
package com.meldelix.words2.securitymenu.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.widget.OneButton;
import com.meldelix.words2.common.widget.Title;
import com.meldelix.wwf2.free.R;

public class SecurityMenuOneButtonConfirmationDialogView_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which makes a second unbind throw.
   */
  private SecurityMenuOneButtonConfirmationDialogView target;

  @UiThread
  public SecurityMenuOneButtonConfirmationDialogView_ViewBinding(
      SecurityMenuOneButtonConfirmationDialogView target) {
    // Uses the decor view as the search root, so the layout must be set on the dialog before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecurityMenuOneButtonConfirmationDialogView_ViewBinding(
      SecurityMenuOneButtonConfirmationDialogView target, View source) {
    this.target = target;

    // Each lookup fails, naming the field, if the id is missing or the view is not of the given
    // class.
    target.mTitle = (Title) safedkFindRequiredTitle(source, R.id.dialog_confirmation_title, "field 'mTitle'", Title.class);
    target.mOneButton = (OneButton) safedkFindRequiredOneButton(source, R.id.dialog_confirmation_button, "field 'mOneButton'", OneButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecurityMenuOneButtonConfirmationDialogView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that repeated unbind calls are caught by the null check above.
    this.target = null;

    target.mTitle = null;
    target.mOneButton = null;
  }

  // The SafeDK wrappers below only call into ButterKnife when its SDK is enabled,
  // timing each call; otherwise they hand back an empty placeholder.

  public static Object safedkFindRequiredOneButton(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (OneButton) DexBridge.generateEmptyObject("Lcom/meldelix/words2/common/widget/OneButton;");
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // The cls argument drives ButterKnife's cast check; the placeholder branch above ignores it.
    Object result = Utils.findRequiredViewAsType(source, id, who, cls);
    stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  public static Object safedkFindRequiredTitle(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (Title) DexBridge.generateEmptyObject("Lcom/meldelix/words2/common/widget/Title;");
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // Same ButterKnife call as the OneButton wrapper; only the placeholder type differs.
    Object result = Utils.findRequiredViewAsType(source, id, who, cls);
    stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }
}
