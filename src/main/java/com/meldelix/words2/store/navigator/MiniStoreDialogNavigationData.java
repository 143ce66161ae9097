/*
 * Immutable AutoValue pair of item types for opening the mini store. toItemType is the store to
 * show, and the nullable fromItemType is the store to return to when this one is dismissed.
 */
package com.meldelix.words2.store.navigator;

import android.support.annotation.Nullable;

import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.wwf2.free.AutoValue_MiniStoreDialogNavigationData;

public abstract class MiniStoreDialogNavigationData {
  public abstract InventoryItemType toItemType();
  @Nullable public abstract InventoryItemType fromItemType();

  public static MiniStoreDialogNavigationData create(InventoryItemType toItemType,
                                                     InventoryItemType fromItemType) {
    return new AutoValue_MiniStoreDialogNavigationData(toItemType, fromItemType);
  }
}
