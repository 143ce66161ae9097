/*
 * Binds the quantity, icon and description views of an InventoryItemViewHolder from its item view,
 * and clears them on unbind. Each lookup goes through a static helper that logs the call and
 * checks the "butterknife" SDK switch in DexBridge. The helper then either times the ButterKnife
 * lookup or returns an object from generateEmptyObject without searching the layout.
 */
package com.meldelix.words2.inventory.ui;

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

public class InventoryItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Set at construction and nulled by the first unbind.
   */
  private InventoryItemViewHolder target;

  @UiThread
  public InventoryItemViewHolder_ViewBinding(InventoryItemViewHolder target, View source) {
    // Only this two-argument constructor exists, so the caller must pass the view to search.
    this.target = target;

    // A missing id or a wrong view type fails inside ButterKnife and names the quoted field. Both
    // TextViews share one helper.
    target.mQuantity = (TextView) safedk_Utils_findRequiredViewAsType_TextView(source, R.id.inventory_item_quantity_textview, "field 'mQuantity'", TextView.class);
    target.mIcon = (ImageView) safedk_Utils_findRequiredViewAsType_ImageView(source, R.id.inventory_item_icon_imageview, "field 'mIcon'", ImageView.class);
    target.mDescription = (TextView) safedk_Utils_findRequiredViewAsType_TextView(source, R.id.inventory_item_description_textview, "field 'mDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InventoryItemViewHolder target = this.target;
    // A second unbind throws here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQuantity = null;
    target.mIcon = null;
    target.mDescription = null;
  }

    public static Object safedk_Utils_findRequiredViewAsType_TextView(View view, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        // When disabled, the lookup in source is skipped, and the field gets whatever
        // generateEmptyObject returns for the TextView type.
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object findRequiredViewAsType = Utils.findRequiredViewAsType(view, id, who, cls);
        instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return findRequiredViewAsType;
    }

    public static Object safedk_Utils_findRequiredViewAsType_ImageView(View view, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
        }
        // Timing wraps only the lookup; an exception from it skips stopMeasure.
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object findRequiredViewAsType = Utils.findRequiredViewAsType(view, id, who, cls);
        instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return findRequiredViewAsType;
    }
}
