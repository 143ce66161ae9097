/*
 * Builds an immutable inventory item from one of three sources: a database row with its primary
 * key, a key with an expiry string, or the server's JSON. Every path turns the expiry string into
 * a Date through DateUtils.dateFromISO8601. A null string always becomes a null expiry and is
 * never parsed.
 */
package com.meldelix.wfframework.datamodel;

import com.meldelix.toybox.utils.DateUtils;

import java.util.Date;

import org.json.JSONObject;

/**
 * An item of the current user's inventory: its key, how many the user holds, and when it expires
 * (null for no expiry). The key is the server id of the item, so getServerId has nothing to return
 * and gives 0.
 */
public class InventoryItem extends WFModelObject {

    private final String key;
    private final int count;
    private final Date expiry;

    /**
     * As read back from the database, with the expiry in ISO 8601 form (null for none).
     */
    public InventoryItem(int primaryKey, String key, int count, String expiryISO8601) {
        super(primaryKey);
        this.key = key;
        this.count = count;
        this.expiry = expiryISO8601 == null ? null : DateUtils.dateFromISO8601(expiryISO8601);
    }

    /**
     * Leaves the primary key to the superclass's no-argument constructor, as for an item not yet
     * stored.
     */
    public InventoryItem(String key, int count, String expiryISO8601) {
        this.key = key;
        this.count = count;
        this.expiry = expiryISO8601 == null ? null : DateUtils.dateFromISO8601(expiryISO8601);
    }

    /**
     * As the server sends it in the user data: the key, and the item's JSON body with its "count"
     * and "expiry". A purchased item named without a body is held once, with no expiry.
     */
    public InventoryItem(String key, JSONObject json) {
        this.key = key;
        if (json == null) {
            this.count = 1;
            this.expiry = null;
        } else {
            // For example, {"count":3} gives a count of 3 and no expiry, and {} gives a count of 1
            // and no expiry.
            this.count = json.optInt("count", 1);
            String expiryString = json.optString("expiry", null);
            this.expiry = expiryString == null ? null : DateUtils.dateFromISO8601(expiryString);
        }
    }

    public String getKey() {
        return key;
    }

    public int getCount() {
        return count;
    }

    public Date getExpiry() {
        return expiry;
    }

    @Override
    public long getServerId() {
        return 0;
    }
}
