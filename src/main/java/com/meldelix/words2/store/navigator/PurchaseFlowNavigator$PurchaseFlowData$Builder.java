/*
 * Declares the fluent builder contract for PurchaseFlowData: every setter returns the builder so
 * calls can be chained, and build() produces the data value. The concrete builder comes from
 * PurchaseFlowData.builder().
 */
package com.meldelix.words2.store.navigator;

import android.support.annotation.StyleRes;

import com.meldelix.wfframework.inventory.InventoryItemType;

public abstract class PurchaseFlowNavigator$PurchaseFlowData$Builder {
    public abstract PurchaseFlowNavigator$PurchaseFlowData$Builder setToPurchase(com.meldelix.wfframework.economy.Package toPurchase);
    
    public abstract PurchaseFlowNavigator$PurchaseFlowData$Builder setFromMiniStoreItemType(InventoryItemType fromMiniStoreItemType);
    
    public abstract PurchaseFlowNavigator$PurchaseFlowData$Builder setMiniStoreItemType(InventoryItemType miniStoreItemType);
    
    public abstract PurchaseFlowNavigator$PurchaseFlowData$Builder setShowMiniStore(boolean showMiniStore);
    
    /**
     * Expects a style resource id. PurchaseFlowData.builder() already presets one, so callers only
     * set this to override that default.
     */
    public abstract PurchaseFlowNavigator$PurchaseFlowData$Builder setTransition(@StyleRes int transition);
    
    public abstract PurchaseFlowNavigator$PurchaseFlowData build();
}
