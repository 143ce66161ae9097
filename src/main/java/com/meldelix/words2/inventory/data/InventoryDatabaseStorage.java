/*
 * Stores inventory items in a local table named inventory. Each row holds an inventory_key, a
 * count and an ISO-8601 expiry string, kept on top of the DatabaseModelStorage base and its
 * DatabaseManager. save writes one item by updating or inserting by key. updateInventory syncs a
 * list item by item and reports which keys changed, and setQuantity rewrites the count of one
 * existing row. upgradeTable builds or extends the table for older schema versions.
 */
package com.meldelix.words2.inventory.data;

import android.content.ContentValues;
import android.database.Cursor;

import com.meldelix.words2.base.localstorage.DatabaseModelStorage;
import com.meldelix.words2.base.localstorage.LocalStorageConstants;
import com.meldelix.words2.base.localstorage.ModelObjectNotFoundException;
import com.meldelix.toybox.utils.DatabaseManager;
import com.meldelix.toybox.utils.DateUtils;
import com.meldelix.toybox.utils.ListUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InventoryDatabaseStorage extends DatabaseModelStorage<InventoryItemDatabaseEntity> {

    public InventoryDatabaseStorage(DatabaseManager databaseManager, String userId) {
        super(databaseManager, userId);
    }

    @Override
    public void createTable() {
        final String tableName = getTableName();

        mDatabaseManager.createTable(tableName);
        mDatabaseManager.addColumn("inventory_key", tableName, DatabaseManager.DataType.String, true);
        mDatabaseManager.addColumn("count", tableName, DatabaseManager.DataType.Long, false);
        mDatabaseManager.addColumn("expiry", tableName, DatabaseManager.DataType.String, false);
    }

    @Override
    protected InventoryItemDatabaseEntity loadFromCursor(final Cursor cursor) {
        // The cursor must carry pk as well as the three data columns. pk becomes the entity's
        // first constructor argument.
        final int pk = getInt(cursor, "pk");
        final String key = getString(cursor, "inventory_key");
        final long quantity = getLong(cursor, "count");
        final String expiry = getString(cursor, "expiry");
        return new InventoryItemDatabaseEntity(pk, key, quantity, expiry);
    }

    @Override
    protected ContentValues getContentValues(final InventoryItemDatabaseEntity model) {
        final ContentValues values = new ContentValues();

        values.put("inventory_key", model.getKey());
        values.put("count", model.getQuantity());
        // Expiry is stored as text via DateUtils.dateToISO8601. loadFromCursor passes the stored
        // string back to the entity without converting it.
        values.put("expiry", DateUtils.dateToISO8601(model.getExpiry()));

        return values;
    }

    @Override
    public String[] getColumns() {
        return LocalStorageConstants.inventoryColumns;
    }

    @Override
    public void save(final InventoryItemDatabaseEntity inventoryItemDatabaseEntity) {
        // Update-or-insert by key: an existing row gets only its count and expiry rewritten, and
        // its inventory_key stays as it is.
        if (doesModelObjectExist(inventoryItemDatabaseEntity.getKey())) {
            final ContentValues contentValues = getContentValues(inventoryItemDatabaseEntity);
            Map<String, String> updates = new HashMap<>();
            // Values come from getContentValues, so count and expiry are stored in the same string
            // forms as on insert.
            updates.put("count", contentValues.getAsString("count"));
            updates.put("expiry", contentValues.getAsString("expiry"));
            doUpdate(updates, inventoryItemDatabaseEntity.getKey());
        }
        else {
            create(inventoryItemDatabaseEntity);
        }
    }

    /**
     * Updates the inventory in the DB with the new inventory passed in.  Returns a list of the keys of items that changed.
     * @param newInventoryItemDatabaseEntities
     */
    public List<String> updateInventory (final List<InventoryItemDatabaseEntity> newInventoryItemDatabaseEntities) {
        final List<String> changedKeys = new ArrayList<>();

        // An empty input list yields an empty result with no database writes.
        if(!ListUtils.isEmpty(newInventoryItemDatabaseEntities)) {
            for (InventoryItemDatabaseEntity inventoryItemDatabaseEntity : newInventoryItemDatabaseEntities) {
                // Items are synced one at a time. If a key appears twice, the second copy is
                // compared against what the first one just wrote.
                if (syncEntity(inventoryItemDatabaseEntity)) {
                    changedKeys.add(inventoryItemDatabaseEntity.getKey());
                }
            }
        }
        return changedKeys;
    }

    final void removeStaleKeys (final List<String> freshKeys) {
        mDatabaseManager.removeAllNotInStringKeys(getTableName(), "inventory_key", freshKeys);
    }


    //============ Private Helper Fns ============

    /**
     * Gets all the updates associated with entities we have on disk, and returns if an update was necessary.
     * @param inventoryItemDatabaseEntity
     */
    private boolean syncEntity (final InventoryItemDatabaseEntity inventoryItemDatabaseEntity) {
        boolean updated = false;
        InventoryItemDatabaseEntity cachedEntity = null;

        // A missing row surfaces as ModelObjectNotFoundException. It is swallowed so cachedEntity
        // stays null and the item is inserted below.
        try {
            cachedEntity = get(inventoryItemDatabaseEntity.getKey());
        } catch (ModelObjectNotFoundException e) {
        }

        if (cachedEntity == null) {
            create(inventoryItemDatabaseEntity);
            updated = true;
        }
        else {
            final Map<String, String> updates = new HashMap<>();

            // Only fields that differ go into updates.
            if (cachedEntity.getQuantity() != inventoryItemDatabaseEntity.getQuantity()) {
                updates.put("count", String.valueOf(inventoryItemDatabaseEntity.getQuantity()));
            }
            // Objects.equals treats two null expiries as equal, so a null expiry on both sides
            // causes no write.
            if (!java.util.Objects.equals(cachedEntity.getExpiry(), inventoryItemDatabaseEntity.getExpiry())) {
                updates.put("expiry", DateUtils.dateToISO8601(inventoryItemDatabaseEntity.getExpiry()));
            }

            // Example: a cached count of 3 and a new count of 5 with equal expiries give updates
            // {count=5}, one doUpdate call and a true result. Equal values give no write and
            // false.
            if (updates.size() > 0) {
                updated = true;
                doUpdate(updates, inventoryItemDatabaseEntity.getKey());
            }
        }
        return updated;
    }

    /**
     * Sets the quantity field of the specific InventoryItem at the DB level
     * @param key
     * @param qty
     * @throws ModelObjectNotFoundException
     */
    public void setQuantity(final String key, final long qty) throws ModelObjectNotFoundException {
        // Unlike save, this does not create a missing row; the caller gets
        // ModelObjectNotFoundException instead.
        if (!doesModelObjectExist(key)) {
            throw new ModelObjectNotFoundException(key);
        }
        final Map<String, String> updates = new HashMap<>();
        updates.put("count", Long.toString(qty));
        doUpdate(updates, key);
    }

    @Override
    public String getTableName() {
        return "inventory";
    }

    @Override
    public String getServerKeyColumnName() {
        return "inventory_key";
    }

    @Override
    public void upgradeTable(int oldVersion, int newVersion) {
        super.upgradeTable(oldVersion, newVersion);
        // Versions below 110 get the whole table, expiry included. Versions 110 through 223 only
        // get the expiry column added, and 224 and later need nothing beyond the base upgrade. For
        // example, oldVersion 150 adds just expiry.
        if (oldVersion < 110) {
            createTable();
        }
        else if (oldVersion < 224) {
            mDatabaseManager.addColumn("expiry", getTableName(), DatabaseManager.DataType.String, false);
        }
    }
}
