/*
 * Binds sixteen child views of a source view into fields of an InventoryBarView, and clears them
 * again. The constructor resolves each field by resource id through one of four static helpers.
 * Each helper logs the call and checks through DexBridge whether the butterknife SDK is enabled.
 * When it is enabled, the helper times a Utils.findRequiredViewAsType lookup with the shared
 * StartTimeStats; otherwise it returns a generated object of the view type. The binding object
 * holds its target until unbind, which may succeed only once.
 */
package com.meldelix.wwf3.inventory.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf3.R;

public class InventoryBarView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null is the marker unbind checks to reject a
   * second call.
   */
  private InventoryBarView target;

  @UiThread
  public InventoryBarView_ViewBinding(InventoryBarView target) {
    // Uses the target itself as the root for every lookup, so all sixteen ids must be found among
    // the view's own descendants.
    this(target, target);
  }

  @UiThread
  public InventoryBarView_ViewBinding(InventoryBarView target, View source) {
    // Stored before the lookups so unbind can reach the same object later.
    this.target = target;

    // When the SDK is enabled, a missing id or a wrong view class makes findRequiredViewAsType
    // throw, naming the field through the quoted string. The constructor then stops at that
    // lookup, leaving the remaining fields unset. The outer cast must match both the helper's
    // return type and the class argument.
    target.mInventoryBarContainer = (RelativeLayout) findRequiredRelativeLayout(source, R.id.inventory_bar_container, "field 'mInventoryBarContainer'", RelativeLayout.class);
    target.mHindsightIcon = (ImageView) findRequiredImageView(source, R.id.inventory_bar_hindsight_icon, "field 'mHindsightIcon'", ImageView.class);
    target.mHindsightQuantity = (TextView) findRequiredTextView(source, R.id.inventory_bar_hindsight_quantity, "field 'mHindsightQuantity'", TextView.class);
    target.mWordRadarIcon = (ImageView) findRequiredImageView(source, R.id.inventory_bar_wordradar_icon, "field 'mWordRadarIcon'", ImageView.class);
    target.mWordRadarQuantity = (TextView) findRequiredTextView(source, R.id.inventory_bar_wordradar_quantity, "field 'mWordRadarQuantity'", TextView.class);
    target.mSwapPlusIcon = (ImageView) findRequiredImageView(source, R.id.inventory_bar_swapplus_icon, "field 'mSwapPlusIcon'", ImageView.class);
    target.mSwapPlusQuantity = (TextView) findRequiredTextView(source, R.id.inventory_bar_swapplus_quantity, "field 'mSwapPlusQuantity'", TextView.class);
    target.mWordFinderIcon = (ImageView) findRequiredImageView(source, R.id.inventory_bar_wordfinder_icon, "field 'mWordFinderIcon'", ImageView.class);
    target.mWordFinderQuantity = (TextView) findRequiredTextView(source, R.id.inventory_bar_wordfinder_quantity, "field 'mWordFinderQuantity'", TextView.class);
    // Only this field and mCoinCap are bound as plain ViewGroup, so any ViewGroup subclass in the
    // layout satisfies them.
    target.mCoinIconContainer = (ViewGroup) findRequiredViewGroup(source, R.id.inventory_bar_coin_icon_container, "field 'mCoinIconContainer'", ViewGroup.class);
    target.mCoinIcon = (ImageView) findRequiredImageView(source, R.id.inventory_bar_coin_icon, "field 'mCoinIcon'", ImageView.class);
    target.mCoinQuantity = (TextView) findRequiredTextView(source, R.id.inventory_bar_coin_quantity, "field 'mCoinQuantity'", TextView.class);
    target.mCoinCap = (ViewGroup) findRequiredViewGroup(source, R.id.inventory_bar_coin_cap, "field 'mCoinCap'", ViewGroup.class);
    target.mCoinCapIcon = (ImageView) findRequiredImageView(source, R.id.inventory_bar_coin_cap_icon, "field 'mCoinCapIcon'", ImageView.class);
    target.mCoinCapText = (TextView) findRequiredTextView(source, R.id.inventory_bar_coin_cap_text, "field 'mCoinCapText'", TextView.class);
    target.mCoinCapTail = (ImageView) findRequiredImageView(source, R.id.inventory_bar_coin_cap_tail, "field 'mCoinCapTail'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InventoryBarView target = this.target;
    // Throws on a second unbind, since the first call has already nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding is marked as released even though the target's
    // fields are reset afterwards.
    this.target = null;

    // Drops each of the sixteen view references, so the bar no longer holds the views it was bound
    // to.
    target.mInventoryBarContainer = null;
    target.mHindsightIcon = null;
    target.mHindsightQuantity = null;
    target.mWordRadarIcon = null;
    target.mWordRadarQuantity = null;
    target.mSwapPlusIcon = null;
    target.mSwapPlusQuantity = null;
    target.mWordFinderIcon = null;
    target.mWordFinderQuantity = null;
    target.mCoinIconContainer = null;
    target.mCoinIcon = null;
    target.mCoinQuantity = null;
    target.mCoinCap = null;
    target.mCoinCapIcon = null;
    target.mCoinCapText = null;
    target.mCoinCapTail = null;
  }

  // SafeDK wrappers around Utils.findRequiredViewAsType: measured when the SDK is enabled, an empty view otherwise.
  public static Object findRequiredViewGroup(View source, int id, String who, Class cls) {
    // Logged on every call, whether or not the SDK is enabled.
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // When the SDK is disabled, the source view, id and class are ignored: no lookup or timing
    // happens, and the caller gets the generated object in place of the real child.
    if (!DexBridge.isSDKEnabled("butterknife")) return ((ViewGroup) DexBridge.generateEmptyObject("Landroid/view/ViewGroup;"));
    // The same singleton is used by all four helpers.
    StartTimeStats instance = StartTimeStats.getInstance();
    // The start and stop calls bracket only the lookup. If findRequiredViewAsType throws,
    // stopMeasure is never reached for that call.
    instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object localObject = Utils.findRequiredViewAsType(source, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return localObject;
  }

  /**
   * Same flow as findRequiredViewGroup; only the cast and the type descriptor for the disabled
   * case differ.
   */
  public static Object findRequiredRelativeLayout(View source, int id, String who,
      Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) return ((RelativeLayout) DexBridge.generateEmptyObject("Landroid/widget/RelativeLayout;"));
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object localObject = Utils.findRequiredViewAsType(source, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return localObject;
  }

  /**
   * Used for the quantity and cap text fields; the disabled-case object is cast to TextView.
   */
  public static Object findRequiredTextView(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) return ((TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;"));
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object localObject = Utils.findRequiredViewAsType(source, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return localObject;
  }

  /**
   * Used for the icon and tail fields; the disabled-case object is cast to ImageView.
   */
  public static Object findRequiredImageView(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) return ((ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;"));
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object localObject = Utils.findRequiredViewAsType(source, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return localObject;
  }
}
