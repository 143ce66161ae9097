/*
 * Contract that a store item row uses to get its display data (picture URL, quantity, cost, icon,
 * text, initial) and its frame and badge flags, and to trigger a purchase.
 */
package com.meldelix.words2.store.view;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.words2.store.ui.StoreItemCost;

public interface StoreItemViewHolder$Presenter {
    String getProfilePicUrl();
    int getQuantity();
    StoreItemCost getCost();
    /**
     * StoreItemViewHolder shows the frame only when this is true and getProfileFrameId is
     * non-empty.
     */
    boolean shouldShowFrame();
    String getProfileFrameId();
    boolean shouldShowNewBadge();
    @DrawableRes int getIconResId();
    @StringRes int getDisplayStringResId();

    String getTileInitial();
    void purchase();

    com.meldelix.wfframework.economy.Package getPackage();
    void setFromInventoryItemType(InventoryItemType from);
    void setInMiniStore(boolean inMiniStore);
}
