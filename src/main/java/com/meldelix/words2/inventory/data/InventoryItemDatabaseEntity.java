/*
 * Immutable inventory row with two constructors. One builds a row from a domain item before it is
 * written and calls the no-argument ModelObject constructor. The other rebuilds a row read back,
 * handing the stored primary key to ModelObject and parsing the text expiry.
 */
package com.meldelix.words2.inventory.data;

import com.meldelix.words2.base.localstorage.ModelObject;
import com.meldelix.toybox.utils.DateUtils;

import java.util.Date;

/**
 * One row of the inventory table: an item key, how many the user holds and when they expire.
 * Rows are found by their key, so the row has no server id of its own.
 */
public class InventoryItemDatabaseEntity extends ModelObject {
    private final String key;
    private final long quantity;
    private final Date expiry;

    public InventoryItemDatabaseEntity(String key, long quantity, Date expiry) {
        this.key = key;
        this.quantity = quantity;
        this.expiry = expiry;
    }

    /**
     * A row read back from the database, with its expiry as stored ISO 8601 text.
     */
    public InventoryItemDatabaseEntity(int primaryKey, String key, long quantity, String expiry) {
        super(primaryKey);
        this.key = key;
        this.quantity = quantity;
        // A null expiry column stays null and is not parsed, so items without an expiry keep a
        // null date instead of failing in the parser.
        this.expiry = expiry == null ? null : DateUtils.dateFromISO8601(expiry);
    }

    public String getKey() {
        return key;
    }

    public long getQuantity() {
        return quantity;
    }

    public Date getExpiry() {
        return expiry;
    }

    @Override
    public long serverId() {
        return 0L;
    }
}
