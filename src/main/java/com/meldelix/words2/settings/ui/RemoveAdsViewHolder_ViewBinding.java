/*
 * Fills the four view fields of a RemoveAdsViewHolder from an inflated layout and clears them
 * again on unbind. Each lookup goes through a static helper that first logs the call. If the
 * SafeDK bridge reports the butterknife SDK as disabled, the helper returns the empty object that
 * generateEmptyObject builds for the view class and does not search the layout. Otherwise it calls
 * ButterKnife's required-view lookup, bracketed by start-time measurement. The three helpers
 * differ only in the class of that empty object.
 */
package com.meldelix.words2.settings.ui;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.R;

public class RemoveAdsViewHolder_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null means the bindings have been cleared.
   */
  private RemoveAdsViewHolder target;

  @UiThread
  public RemoveAdsViewHolder_ViewBinding(RemoveAdsViewHolder target, View source) {
    this.target = target;

    // Lookups run in this order, and a required view that is missing or of the wrong type makes
    // the lookup throw, so no later field is assigned.
    target.mTextView = (TextView) findRequiredTextView(source, R.id.buy_adsfree_descriptionText, "field 'mTextView'", TextView.class);
    target.mButton = (Button) findRequiredButton(source, R.id.button_gamelist_open_store, "field 'mButton'", Button.class);
    target.mButtonReplacementTextView = (TextView) findRequiredTextView(source, R.id.ads_section_purchased, "field 'mButtonReplacementTextView'", TextView.class);
    target.mFrameLayout = (FrameLayout) findRequiredFrameLayout(source, R.id.remove_ads_layout, "field 'mFrameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemoveAdsViewHolder target = this.target;
    // A second unbind throws instead of doing nothing, because the first call already set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the holder from pointing at the views after unbind.
    target.mTextView = null;
    target.mButton = null;
    target.mButtonReplacementTextView = null;
    target.mFrameLayout = null;
  }

  // Looks up a Button, or returns an empty one when the butterknife SDK is disabled.
  public static Object findRequiredButton(View source, int id, String description, Class type) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // With the SDK disabled the layout is never searched, so the field gets the bridge's empty
    // Button instead of the layout's button.
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (Button) DexBridge.generateEmptyObject("Landroid/widget/Button;");
    }
    // startMeasure and stopMeasure bracket only the lookup itself, and stopMeasure is not reached
    // if the lookup throws.
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object view = Utils.findRequiredViewAsType(source, id, description, type);
    stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return view;
  }

  // Looks up a TextView, or returns an empty one when the butterknife SDK is disabled.
  public static Object findRequiredTextView(View source, int id, String description, Class type) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // Same fallback as for the Button, but it builds an empty TextView.
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object view = Utils.findRequiredViewAsType(source, id, description, type);
    stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return view;
  }

  // Looks up a FrameLayout, or returns an empty one when the butterknife SDK is disabled.
  public static Object findRequiredFrameLayout(View source, int id, String description, Class type) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // Same fallback again, but it builds an empty FrameLayout.
      return (FrameLayout) DexBridge.generateEmptyObject("Landroid/widget/FrameLayout;");
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object view = Utils.findRequiredViewAsType(source, id, description, type);
    stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return view;
  }
}
