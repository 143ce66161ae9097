/*
 * Binds the icon and caption views of one claim-reward list item to the view holder's fields by id
 * inside the item's root view, and clears them again in unbind. Both lookups go through the static
 * wrappers, which log, check whether butterknife is enabled, and either return an empty
 * placeholder of the field's type or time a real findRequiredViewAsType call. No listeners are
 * attached, so unbind only nulls the two fields.
 */
package com.meldelix.words2.referrals.ui;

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
import com.meldelix.wwf2.free.R;

public class ClaimRewardItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as cleared.
   */
  private ClaimRewardItemViewHolder target;

   /**
    * source is the item's root view; there is no one-argument constructor, so the caller always
    * supplies it.
    */
   @UiThread public ClaimRewardItemViewHolder_ViewBinding(ClaimRewardItemViewHolder target, View source) {
    this.target = target;

    // With butterknife enabled this throws if the id is missing or the view is not an ImageView;
    // with it disabled a placeholder is stored instead.
    target.mItemIcon = (ImageView) safedk_Utils_findRequiredViewAsType_ImageView(source, R.id.claim_reward_item_icon, "field 'mItemIcon'", ImageView.class);
    target.mItemCaption = (TextView) safedk_Utils_findRequiredViewAsType_TextView(source, R.id.claim_reward_item_caption, "field 'mItemCaption'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClaimRewardItemViewHolder target = this.target;
    // Calling unbind twice throws here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemIcon = null;
    target.mItemCaption = null;
  }
public static Object safedk_Utils_findRequiredViewAsType_TextView(View source, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        // Disabled path: source is not searched and an empty TextView stands in for the caption.
        if (!DexBridge.isSDKEnabled("butterknife"))
            return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object tBridge = Utils.findRequiredViewAsType(source, id, who, cls);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return tBridge;
    }

public static Object safedk_Utils_findRequiredViewAsType_ImageView(View source, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife"))
            return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
        // Timing wraps only the real lookup, so the disabled path records nothing.
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object tBridge = Utils.findRequiredViewAsType(source, id, who, cls);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return tBridge;
    }}
