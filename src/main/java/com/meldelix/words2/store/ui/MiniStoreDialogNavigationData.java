/*
 * AutoValue data naming which mini store to open and, optionally, which store it was opened from.
 * create's arguments are positional, target first, and go straight to
 * MiniStoreDialogNavigationDataValue.
 */
package com.meldelix.words2.store.ui;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenterData;
import com.meldelix.wwf2.free.MiniStoreDialogNavigationDataValue;

@AutoValue
public abstract class MiniStoreDialogNavigationData extends BaseDialogPresenterData {
    public static MiniStoreDialogNavigationData create(final InventoryItemType toItemType, final InventoryItemType fromItemType) {
        return new MiniStoreDialogNavigationDataValue(toItemType, fromItemType);
    }

    /**
     * Null or NONE means there is no earlier store to go back to when this one closes without
     * success.
     */
    @Nullable
    public abstract InventoryItemType fromItemType();

    public abstract InventoryItemType toItemType();
};
