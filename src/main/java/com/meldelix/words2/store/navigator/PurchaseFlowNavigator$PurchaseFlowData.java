/*
 * Describes one purchase request handed to the purchase navigators: the package to buy, optional
 * mini-store item types, whether to show the mini-store, and the dialog transition style.
 */
package com.meldelix.words2.store.navigator;

import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;

import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.wwf2.free.PurchaseFlowDataBuilder;
import com.meldelix.wwf2.free.R;

public abstract class PurchaseFlowNavigator$PurchaseFlowData {
    @Nullable
    public abstract com.meldelix.wfframework.economy.Package toPurchase();

    @Nullable
    public abstract InventoryItemType fromMiniStoreItemType();

    @Nullable
    public abstract InventoryItemType miniStoreItemType();
    
    public abstract boolean showMiniStore();
    
    @StyleRes
    public abstract int transition();

    /**
     * Starts from PurchaseFlowDataBuilder with the transition preset to R.style.DialogAnimation,
     * so callers that never call setTransition still get that animation.
     */
    public static PurchaseFlowNavigator$PurchaseFlowData$Builder builder() {
        return new PurchaseFlowDataBuilder().setTransition(R.style.DialogAnimation);
    }
}
