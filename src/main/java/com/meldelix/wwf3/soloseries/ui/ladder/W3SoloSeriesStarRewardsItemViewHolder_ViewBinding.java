/*
 * Binds the star reward row's badge image, mystery box image and earned text from the inflated row
 * onto the view holder's fields, and clears them again in unbind. Lookups go through two static
 * helpers. Each logs the call and returns a DexBridge placeholder when SafeDK reports the
 * ButterKnife SDK disabled; otherwise it times ButterKnife's typed lookup.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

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

public class W3SoloSeriesStarRewardsItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then throws.
   */
  private W3SoloSeriesStarRewardsItemViewHolder viewHolder;

  @UiThread
  public W3SoloSeriesStarRewardsItemViewHolder_ViewBinding(W3SoloSeriesStarRewardsItemViewHolder viewHolder, View source) {
    this.viewHolder = viewHolder;

    // The quoted field name appears in ButterKnife's error if the id is missing or the view is not
    // an ImageView; the helper returns Object, so the cast happens here.
    viewHolder.mBadge = (ImageView) safedkFindRequiredImageView(source, R.id.badge_imageview, "field 'mBadge'", ImageView.class);
    viewHolder.mMysteryBox = (ImageView) safedkFindRequiredImageView(source, R.id.star_rewards_mystery_box_imageview, "field 'mMysteryBox'", ImageView.class);
    // The earned text uses the TextView helper, which differs from the ImageView helper only in
    // its placeholder type.
    viewHolder.mEarnedText = (TextView) safedkFindRequiredTextView(source, R.id.star_rewards_item_textview, "field 'mEarnedText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    W3SoloSeriesStarRewardsItemViewHolder viewHolder = this.viewHolder;
    if (viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.viewHolder = null;

    // No listeners were set by the constructor, so unbinding only nulls the three fields.
    viewHolder.mBadge = null;
    viewHolder.mMysteryBox = null;
    viewHolder.mEarnedText = null;
  }

  // Routes the lookup through SafeDK, which can disable the SDK and times the call.
  public static Object safedkFindRequiredTextView(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // With the SDK disabled, the field receives a DexBridge placeholder instead of the row's own
    // view.
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    // Only the ButterKnife call falls inside the measured span.
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
            "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(source, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  // Routes the lookup through SafeDK, which can disable the SDK and times the call.
  public static Object safedkFindRequiredImageView(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // Same flow as the TextView helper, but with an ImageView placeholder; both image fields are
    // bound through this helper.
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
            "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // Passing cls lets ButterKnife check the view's type, so a mismatched layout fails inside this
    // lookup rather than at the caller's cast.
    Object result = Utils.findRequiredViewAsType(source, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }
}
