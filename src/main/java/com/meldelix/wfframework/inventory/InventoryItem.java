/*
 * Describes an inventory entry: a non-null key, a quantity, an optional expiry date and an item
 * type. create builds an InventoryItemValue from these four values.
 */
package com.meldelix.wfframework.inventory;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelix.wwf2.free.InventoryItemValue;

import java.util.Date;

public abstract class InventoryItem {

    @NonNull
    public abstract String key();
    public abstract long quantity();
    @Nullable
    public abstract Date expiry();
    public abstract InventoryItemType type();

    /**
     * The nullability annotations are hints only. No check is made here before construction.
     */
    public static InventoryItem create(@NonNull String key, long quantity, @Nullable Date expiry, @NonNull InventoryItemType type) {
        return new InventoryItemValue(key, quantity, expiry, type);
    }

}
