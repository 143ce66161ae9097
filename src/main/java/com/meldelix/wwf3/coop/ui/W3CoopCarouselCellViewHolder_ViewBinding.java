/*
 * Binds the views of a W3CoopCarouselCellViewHolder. After the superclass has bound its own views,
 * the constructor looks up seven child views by resource id and assigns them to the holder's
 * fields. unbind() clears those fields and the stored target, then lets the superclass unbind, and
 * a second unbind() throws. Each lookup goes through one of three static wrappers, one per view
 * type. A wrapper logs the call and returns an empty placeholder when the butterknife SDK is
 * disabled; otherwise it times the butterknife Utils.findRequiredViewAsType call.
 */
package com.meldelix.wwf3.coop.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.W3ClickableViewHolder_ViewBinding;

public class W3CoopCarouselCellViewHolder_ViewBinding extends W3ClickableViewHolder_ViewBinding {
  /**
   * Set in the constructor and cleared in unbind(); once it is null, the binding counts as already
   * released.
   */
  private W3CoopCarouselCellViewHolder target;

  @UiThread
  public W3CoopCarouselCellViewHolder_ViewBinding(W3CoopCarouselCellViewHolder target, View source) {
    // The superclass binding runs first, so its fields are set before the co-op specific ones
    // below.
    super(target, source);

    this.target = target;

    // The quoted field description is handed to findRequiredViewAsType for its error message if
    // the view is absent or of the wrong type. When the SDK is disabled, no lookup happens and a
    // placeholder TextView is assigned instead.
    target.mHeaderText = (TextView) safedk_Utils_findRequiredViewAsType_TextView(source, R.id.coop_cell_view_header_text, "field 'mHeaderText'", TextView.class);
    target.mTitleText = (TextView) safedk_Utils_findRequiredViewAsType_TextView(source, R.id.coop_cell_view_textview_title_text, "field 'mTitleText'", TextView.class);
    target.mDescriptionText = (TextView) safedk_Utils_findRequiredViewAsType_TextView(source, R.id.coop_cell_view_textview_desc_text, "field 'mDescriptionText'", TextView.class);
    target.mTryFreeText = (TextView) safedk_Utils_findRequiredViewAsType_TextView(source, R.id.coop_cell_view_try_free_text, "field 'mTryFreeText'", TextView.class);
    // The click view group is a FrameLayout, so it uses the FrameLayout wrapper, while the two
    // shield images use the ImageView wrapper.
    target.mCoopCellViewGroup = (FrameLayout) safedk_Utils_findRequiredViewAsType_FrameLayout(source, R.id.cell_click_viewgroup, "field 'mCoopCellViewGroup'", FrameLayout.class);
    target.mCoopCellLeftShieldImage = (ImageView) safedk_Utils_findRequiredViewAsType_ImageView(source, R.id.coop_cell_left_shield_image, "field 'mCoopCellLeftShieldImage'", ImageView.class);
    target.mCoopCellRightShieldImage = (ImageView) safedk_Utils_findRequiredViewAsType_ImageView(source, R.id.coop_cell_right_shield_image, "field 'mCoopCellRightShieldImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    W3CoopCarouselCellViewHolder target = this.target;
    // Guards against unbinding twice: the target is cleared on the next line, so a second call
    // finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each view field so the holder no longer references the views once unbound.
    // super.unbind() runs last, reversing the constructor's order.
    target.mHeaderText = null;
    target.mTitleText = null;
    target.mDescriptionText = null;
    target.mTryFreeText = null;
    target.mCoopCellViewGroup = null;
    target.mCoopCellLeftShieldImage = null;
    target.mCoopCellRightShieldImage = null;

    super.unbind();
  }

  // SafeDK-instrumented lookup; returns an empty TextView when the butterknife SDK is disabled
  public static Object safedk_Utils_findRequiredViewAsType_TextView(View source, int id, String who, Class cls) {
    // The logged and timed string is the JVM descriptor of butterknife's
    // Utils.findRequiredViewAsType(View, int, String, Class), the call this wrapper wraps.
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // When the SDK is disabled, the id and description are ignored and a placeholder TextView is
    // returned, so the caller's cast still succeeds.
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    // startMeasure and stopMeasure bracket only the real lookup; if the lookup throws, stopMeasure
    // is skipped.
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object view = Utils.findRequiredViewAsType(source, id, who, cls);
    stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return view;
  }

  // SafeDK-instrumented lookup; returns an empty FrameLayout when the butterknife SDK is disabled
  public static Object safedk_Utils_findRequiredViewAsType_FrameLayout(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // Same flow as the TextView wrapper; only the placeholder type differs.
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (FrameLayout) DexBridge.generateEmptyObject("Landroid/widget/FrameLayout;");
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object view = Utils.findRequiredViewAsType(source, id, who, cls);
    stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return view;
  }

  // SafeDK-instrumented lookup; returns an empty ImageView when the butterknife SDK is disabled
  public static Object safedk_Utils_findRequiredViewAsType_ImageView(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // Same flow again, with an ImageView placeholder.
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object view = Utils.findRequiredViewAsType(source, id, who, cls);
    stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return view;
  }
}
