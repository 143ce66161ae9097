/*
 * Binds the three views of a mystery-box reward row to the view holder's fields and clears them
 * again. The constructor looks up quantity, image and title by id under the given source view
 * through two measured helpers. When the butterknife SDK is disabled, each helper skips the Butter
 * Knife lookup and returns a typed placeholder; otherwise it times the lookup. unbind nulls the
 * fields and marks the binding as used, so it works once per constructor call.
 */
package com.meldelix.wwf3.mysterybox.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf3.R;

public class MysteryBoxPreviewRewardViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null to mark that the bindings are gone.
   */
  private MysteryBoxPreviewRewardViewHolder target;

  @UiThread
  public MysteryBoxPreviewRewardViewHolder_ViewBinding(MysteryBoxPreviewRewardViewHolder target,
      View source) {
    // There is no one-argument constructor here, so callers must pass the row's root view as
    // source.
    this.target = target;

    // measuredFindTextView serves both text fields. The calls differ only in id and in the
    // description Butter Knife uses in its error.
    target.mQuantity = (TextView) measuredFindTextView(source, R.id.mystery_box_preview_reward_quantity, "field 'mQuantity'", TextView.class);
    target.mImage = (ImageView) measuredFindImageView(source, R.id.mystery_box_preview_reward_image, "field 'mImage'", ImageView.class);
    target.mTitle = (TextView) measuredFindTextView(source, R.id.mystery_box_preview_reward_title, "field 'mTitle'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MysteryBoxPreviewRewardViewHolder target = this.target;
    // A second unbind throws IllegalStateException instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // No listeners were set, so clearing the three fields is all the cleanup needed.
    target.mQuantity = null;
    target.mImage = null;
    target.mTitle = null;
  }

  // Each lookup below runs only while the butterknife SDK is enabled and is timed;
  // otherwise an empty placeholder of the expected type is returned.
  public static Object measuredFindTextView(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // With the SDK off, the source view is not searched and a placeholder built for the TextView
    // type is returned.
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    // Only the lookup is timed. Start takes the SDK name and signature, and stop takes only the
    // signature.
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object o = Utils.findRequiredViewAsType(source, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return o;
  }

  /**
   * Same flow as measuredFindTextView, with an ImageView placeholder when the SDK is off.
   */
  public static Object measuredFindImageView(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object o = Utils.findRequiredViewAsType(source, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return o;
  }
}
