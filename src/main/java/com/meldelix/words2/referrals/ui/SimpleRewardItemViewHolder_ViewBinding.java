/*
 * Fills the view fields of a SimpleRewardItemViewHolder from its inflated row and clears them on
 * unbind. Each lookup goes through one of three static helpers, which log the call and return a
 * substitute view when DexBridge reports butterknife disabled. Otherwise they time ButterKnife's
 * Utils lookup between StartTimeStats start and stop calls. The constructor has to run before
 * bindPresenterData reads the fields.
 */
package com.meldelix.words2.referrals.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.R;

public class SimpleRewardItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; null after unbind, which marks the binding as spent.
   */
  private SimpleRewardItemViewHolder target;

  @UiThread
  public SimpleRewardItemViewHolder_ViewBinding(SimpleRewardItemViewHolder target, View source) {
    this.target = target;

    // The who text names the field so a missing id can be traced in ButterKnife's error, and the
    // class argument lets Utils check the view's type.
    target.mItemName = (TextView) findRequiredViewAsTypeOrEmptyTextView(source, R.id.textview_reward_item_name, "field 'mItemName'", TextView.class);
    target.mItemValue = (TextView) findRequiredViewAsTypeOrEmptyTextView(source, R.id.textview_reward_item_value, "field 'mItemValue'", TextView.class);
    target.mItemIcon = (ImageView) findRequiredViewAsTypeOrEmptyImageView(source, R.id.imageview_reward_item_icon, "field 'mItemIcon'", ImageView.class);
    target.mTopDivider = findRequiredViewOrEmpty(source, R.id.reward_item_top_divider, "field 'mTopDivider'");
    target.mBottomDivider = findRequiredViewOrEmpty(source, R.id.reward_item_bottom_divider, "field 'mBottomDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and nulling the field first makes a second unbind throw
    // IllegalStateException instead of clearing the holder again.
    SimpleRewardItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the holder's fields drops its references to the row views; a bindPresenterData
    // after this point would hit null fields.
    target.mItemName = null;
    target.mItemValue = null;
    target.mItemIcon = null;
    target.mTopDivider = null;
    target.mBottomDivider = null;
  }

    // Falls back to an empty TextView when ButterKnife is disabled
    public static Object findRequiredViewAsTypeOrEmptyTextView(View view, int id, String who, Class cls) {
        // When enabled, the Utils call is bracketed by startMeasure and stopMeasure with the same
        // descriptor literal; a throw from Utils leaves the measure unstopped, since there is no
        // finally.
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
        }
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object findRequiredViewAsType = Utils.findRequiredViewAsType(view, id, who, cls);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return findRequiredViewAsType;
    }

    // Falls back to a plain empty View when ButterKnife is disabled
    public static View findRequiredViewOrEmpty(View view, int id, String who) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            // The substitute is a fresh View on the application context that is not attached to
            // any hierarchy, so visibility changes on it have no effect on screen.
            return new View(SafeDK.getInstance().getApplicationContext());
        }
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        View findRequiredView = Utils.findRequiredView(view, id, who);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        return findRequiredView;
    }

    // Falls back to an empty ImageView when ButterKnife is disabled
    public static Object findRequiredViewAsTypeOrEmptyImageView(View view, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
        }
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object findRequiredViewAsType = Utils.findRequiredViewAsType(view, id, who, cls);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return findRequiredViewAsType;
    }
}
