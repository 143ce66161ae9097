/*
 * Connects AvatarDialog's three view fields to the views with matching ids under a source view,
 * and clears them again on unbind. Each lookup goes through a SafeDK wrapper that logs the call.
 * Then it either times ButterKnife's required-view lookup or, when the butterknife SDK is
 * disabled, returns an empty object of the expected view type. The binding holds the target from
 * construction until unbind, which can succeed only once.
 */
package com.meldelix.words2.avatar.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.R;

public class AvatarDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  private AvatarDialog target;

  @UiThread
  public AvatarDialog_ViewBinding(AvatarDialog target) {
    // The search root is the dialog window's decor view, so the dialog's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AvatarDialog_ViewBinding(AvatarDialog target, View source) {
    this.target = target;

    // Each field is found by id, with a label naming the field for error messages, and the
    // wrapper's Object result is cast to the field's type.
    target.mLayout = (ViewGroup) safedkFindRequiredViewGroup(source, R.id.layout_avatar_dialog, "field 'mLayout'", ViewGroup.class);
    target.mAvatarView = (AvatarView) safedkFindRequiredAvatarView(source, R.id.avatarview_avatar_dialog, "field 'mAvatarView'", AvatarView.class);
    target.mImageDismiss = (ImageView) safedkFindRequiredImageView(source, R.id.image_avatar_dialog_x, "field 'mImageDismiss'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AvatarDialog target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the target is released even if
    // the clearing is interrupted.
    this.target = null;

    target.mLayout = null;
    target.mAvatarView = null;
    target.mImageDismiss = null;
  }

  // Looks up the view through SafeDK; returns an empty ViewGroup when the ButterKnife SDK is disabled.
  public static Object safedkFindRequiredViewGroup(View source, int id, String who, Class type) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (ViewGroup) DexBridge.generateEmptyObject("Landroid/view/ViewGroup;");
    }
    // Only the lookup is timed, between startMeasure and stopMeasure, under the butterknife key.
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // ButterKnife throws here if no view has this id or if the view is not of the given type, and
    // the message names the field from who.
    Object view = Utils.findRequiredViewAsType(source, id, who, type);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return view;
  }

  // Looks up the view through SafeDK; returns an empty ImageView when the ButterKnife SDK is disabled.
  public static Object safedkFindRequiredImageView(View source, int id, String who, Class type) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // Same flow as the ViewGroup wrapper; only the type of the empty object differs.
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object view = Utils.findRequiredViewAsType(source, id, who, type);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return view;
  }

  // Looks up the view through SafeDK; returns an empty AvatarView when the ButterKnife SDK is disabled.
  public static Object safedkFindRequiredAvatarView(View source, int id, String who, Class type) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // The empty object is cast to AvatarView to match the field that the constructor assigns.
      return (AvatarView) DexBridge.generateEmptyObject("Lcom/meldelix/words2/avatar/ui/AvatarView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object view = Utils.findRequiredViewAsType(source, id, who, type);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return view;
  }
}
