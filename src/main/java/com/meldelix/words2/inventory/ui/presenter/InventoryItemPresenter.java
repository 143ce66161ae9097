/*
 * Presents one inventory item in a recycler row. For a valid type, the constructor subscribes to
 * item updates, stores the latest item and asks the data-change handler to refresh. The view
 * holder then reads the quantity, the display name from the type, and the icon from
 * InventoryItemDisplayData. For INVALID, no subscription is made and the problem is logged, so the
 * quantity stays 0.
 */
package com.meldelix.words2.inventory.ui.presenter;

import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.inventory.InventoryItem;
import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.words2.inventory.ui.InventoryItemDisplayData;
import com.meldelix.words2.inventory.ui.view.InventoryItemViewHolder;
import com.meldelix.words2.inventory.usecase.GetInventoryItemUseCase;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;

import rx.Subscriber;

@AutoFactory
public class InventoryItemPresenter extends RecyclerViewPresenter<Void>
  implements InventoryItemViewHolder.Presenter {

  private InventoryItemType itemType;
  /**
   * Null until the first emission arrives, and stays null for INVALID types.
   */
  InventoryItem item;

  InventoryItemPresenter(@Provided GetInventoryItemUseCase giiuc, @Provided ExceptionLogger logger,
                         @NonNull InventoryItemType itemType) {
    super(InventoryItemViewHolder.class);
    this.itemType = itemType;

    if (this.itemType != InventoryItemType.INVALID) {
      // The subscription is handed to the base class through registerSubscription instead of being
      // kept here.
      registerSubscription(giiuc.execute(this.itemType, new Subscriber<InventoryItem>() {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onNext(final InventoryItem inventoryItem) {
          item = inventoryItem;
          // Each emission replaces the stored item and then triggers a refresh, so the view reads
          // the new quantity.
          dataChangeHandler.handleDataChange(InventoryItemPresenter.this);
        }
      }));
    } else {
      logger.caughtException(new Exception("Error: attemping to get inventory item with unknown key: " + this.itemType.getKey()));
    }

    setShowOverlayWhenOffline(false);
  }

  @Override
  public long getQuantity() {
    // Reports 0 until an item has arrived.
    return item != null ? item.quantity() : 0;
  }

  @StringRes
  @Override
  public int getDisplayName() {
    return this.itemType.getDisplayNameResource();
  }

  @DrawableRes
  @Override
  public int getIcon() {
    // Types without a display entry resolve to INVALID and return -1.
    return InventoryItemDisplayData.fromKey(this.itemType.getKey()).getIconResource();
  }
}
