/*
 * Reads the pending item uses from a named SharedPreferences instance, where they are kept as one
 * JSON document under a fixed key. Parsing uses the shared service converter Gson instance. A
 * missing or empty value, or JSON that yields no list, falls back to a new empty list, so callers
 * never receive null.
 */
package com.meldelix.words2.inventory.data;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meldelix.words2.common.gson.GsonProvider;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Holds the preferences in which inventory changes wait until the server has them: the pending
 * coin balance and the item uses to retry.
 */
public class PendingInventoryStorage {
    static final String PENDING_ITEM_USES_KEY = "pending_inventory_item_uses";

    public final SharedPreferences preferences;

    @Inject
    public PendingInventoryStorage(@Named("inventory_shared_preferences") SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * The item uses waiting for a retry, read from the JSON kept under the pending uses key. With
     * nothing stored the list is empty.
     */
    public UseInventoryItemDatas getPendingItemUses() {
        String json = preferences.getString(PENDING_ITEM_USES_KEY, null);
        // TextUtils.isEmpty covers both a missing key, which returns the null default, and a
        // stored empty string, so Gson is skipped for either.
        if (!TextUtils.isEmpty(json)) {
            Gson gson = GsonProvider.getInstance("service_converter_gson_instance");
            UseInventoryItemDatas itemUses = gson.fromJson(json, UseInventoryItemDatas.class);
            // A JSON null, or an object without the list field, gives null here, and both cases
            // fall through to the empty default.
            if (itemUses != null && itemUses.useInventoryItemDatas() != null) {
                return itemUses;
            }
        }
        return new AutoValue_UseInventoryItemDatas(new ArrayList<>());
    }
}
