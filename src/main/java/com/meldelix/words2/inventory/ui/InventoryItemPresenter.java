/*
 * Supplies one inventory row with the quantity and icon of a single item type. When attached to an
 * adapter, it subscribes to GetInventoryItemUseCase for its type. Each emitted item is stored, and
 * the adapter is told that this presenter's data changed, so the bound row reads getQuantity,
 * getIcon and getInventoryItemType again. An UNKNOWN type is never subscribed and is reported to
 * ExceptionLogger instead.
 */
package com.meldelix.words2.inventory.ui;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.data.InventoryItem;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.inventory.domain.GetInventoryItemUseCase;

import javax.inject.Named;

@AutoFactory
public class InventoryItemPresenter extends RecyclerViewPresenter<Void> implements InventoryItemViewHolder.Presenter {
    private final GetInventoryItemUseCase getInventoryItemUseCase;
    private final ExceptionLogger exceptionLogger;

    /**
     * Null until the first emission arrives, and stays null for an UNKNOWN type.
     */
    private InventoryItem inventoryItem;
    private InventoryItemType inventoryItemType;

    InventoryItemPresenter(@Provided GetInventoryItemUseCase getInventoryItemUseCase,
                           @Provided ExceptionLogger exceptionLogger,
                           @Named("inventory_item_viewholder_class") @Provided Class<? extends ViewHolder> viewHolderClass,
                           @NonNull InventoryItemType inventoryItemType) {
        super(viewHolderClass);

        this.getInventoryItemUseCase = getInventoryItemUseCase;
        this.exceptionLogger = exceptionLogger;
        this.inventoryItemType = inventoryItemType;

        // Don't show offline overlay for this presenter
        setShowOverlayWhenOffline(false);
    }

    @Override
    public void onAttachedToAdapter() {
        if (this.inventoryItemType != InventoryItemType.UNKNOWN) {
            // setInventoryItem runs for every item the use case delivers, and each call asks the
            // adapter to rebind this row.
            registerSubscription(getInventoryItemUseCase.execute(this.inventoryItemType, this::setInventoryItem));
        } else {
            // No subscription is made on this path, so getQuantity keeps returning 0 for this row.
            exceptionLogger.caughtException(new Exception("Error: attemping to get inventory item with unknown key: " + this.inventoryItemType.getKey()));
        }
    }

    private void setInventoryItem(InventoryItem inventoryItem) {
        this.inventoryItem = inventoryItem;
        // This relies on adapter being set, which holds while the presenter is attached.
        adapter.handleDataChange(this);
    }

    // InventoryItemViewHolder.Presenter
    @Override
    public long getQuantity() {
        // Returns 0 while no item has arrived, so the row shows 0 rather than failing before data
        // loads.
        return inventoryItem != null ? inventoryItem.quantity() : 0;
    }

    @Override
    public InventoryItemType getInventoryItemType() {
        return this.inventoryItemType;
    }

    @DrawableRes
    @Override
    public int getIcon() {
        // Looked up from the type's key on every call rather than cached.
        return InventoryItemDisplayData.fromKey(this.inventoryItemType.getKey()).getIconResource();
    }
}
