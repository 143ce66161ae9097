package com.meldelix.wfframework.localstorage.datamodel.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.meldelix.toybox.utils.DatabaseManager;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.TransientData;
import com.meldelix.wfframework.localstorage.LocalStorageConstants;

import java.util.ArrayList;

public class TransientDataDatabaseStorage extends DatabaseModelStorage<TransientData> {

    public TransientDataDatabaseStorage(Context context, String databaseName) {
        super(context, databaseName);
    }

    @Override
    public void createTable() {
        DatabaseManager databaseManager = DatabaseManager.getInstance(databaseName);
        // These literal names must match getTableName() and the entries in keyValueColumns.
        databaseManager.createTable("transientdata");
        databaseManager.addColumn("key", "transientdata", DatabaseManager.DataType.String, true);
        databaseManager.addColumn("value", "transientdata", DatabaseManager.DataType.String, false);
    }

    @Override
    protected TransientData loadFromCursor(Cursor rawDataRow) {
        int pk = getIntColumn(rawDataRow, "pk");
        String key = getStringColumn(rawDataRow, "key");
        String value = getStringColumn(rawDataRow, "value");
        return new TransientData(pk, key, value);
    }

    @Override
    protected ContentValues getContentValues(TransientData modelObject) {
        ContentValues values = new ContentValues();
        // pk is left out, so the database assigns it on insert, and updates never change it.
        values.put("key", modelObject.getKey());
        values.put("value", modelObject.getValue());
        return values;
    }

    @Override
    protected String getTableName() {
        return "transientdata";
    }

    @Override
    protected String[] getColumns() {
        return LocalStorageConstants.keyValueColumns;
    }

    @Override
    protected String getServerKeyColumnName() {
        // This table has no server id. Rows are looked up by the key column instead.
        return null;
    }

    @Override
    public void upgradeTable(int fromVersion, int toVersion) {
        super.upgradeTable(fromVersion, toVersion);
    }

    /**
     * Retrieve a single TransientData object based on its key.
     * @param pKey The value of the key column.
     * @throws IllegalArgumentException if no value is found
     */
    @Override
    public TransientData get(String pKey) {
        Cursor cursor = null;
        TransientData item = null;
        try {
            StringBuilder command = new StringBuilder();
            command.append(getTableName());
            // The key is bound as a selection argument, so it needs no quoting or escaping. If
            // several rows share a key, only the first row the cursor returns is used.
            cursor = DatabaseManager.getInstance(databaseName).getCursor(command.toString(), getColumns(), "key=?", new String[] {pKey});
            if (cursor.moveToFirst()) {
                item = loadFromCursor(cursor);
            }
        } catch (Exception e) {
            // A failed query is reported here and then falls through to the
            // IllegalArgumentException below. A caller cannot tell a read error apart from a
            // missing key.
            WFApplication.getInstance().caughtException(e);
        } finally {
            // The cursor is closed on every path, including when loadFromCursor throws.
            if (cursor != null) {
                cursor.close();
            }
        }

        if (item != null) {
            return item;
        } else {
            throw new IllegalArgumentException("Could not find " + TransientData.class.getSimpleName() + " for pKey: '" + pKey + "'.");
        }
    }

    /**
     * Update the value for a given pKey.  If no row exists for the pKey, insert a new one with the given pKey.
     * @param pKey
     * @param value
     * @return False if inserting a new row failed, true otherwise.
     */
    public boolean insertOrUpdate(String pKey, String value) {
        TransientData model;
        try {
            // get signals a missing key only by throwing, so the exception is turned into null
            // here to choose the insert path.
            model = get(pKey);
        } catch (IllegalArgumentException e) {
            model = null;
        }
        boolean successful = true;

        if (model != null) {
            model.setValue(value);
            // The update targets the row by the primary key of the row just loaded. The result is
            // not checked, so this path always returns true.
            DatabaseManager.getInstance(databaseName).updateRow(getTableName(), model.getPrimaryKey(), getContentValues(model));
        } else {
            // no data exists in the DB yet.  Insert it.
            DatabaseManager databaseManager = DatabaseManager.getInstance(databaseName);
            ContentValues valuesToInsert = new ContentValues();
            valuesToInsert.put("key", pKey);
            valuesToInsert.put("value", value);
            long newKey = databaseManager.insert(getTableName(), valuesToInsert);
            // The insert call's result of -1 is treated as failure. Any other value is the new row
            // id.
            if (newKey == -1) {
                successful = false;
            }
        }

        return successful;
    }

    /**
     * Remove a row from this table based on the given pKey
     * @param pKey key of the row to remove
     * @return true for success, false for failure
     */
    public boolean remove(String pKey) {
        // Every row whose key equals pKey is deleted. The key is bound through args rather than
        // built into the SQL text.
        String sqlStatement = new StringBuilder()
        .append("DELETE FROM ")
        .append(getTableName())
        .append(" WHERE key")
        .append(" = ?")
        .toString();
        DatabaseManager db = DatabaseManager.getInstance(databaseName);
        String args[] = new String[1];
        args[0] = pKey;
        return db.executeSqlStatement(sqlStatement, args);
    }

    /**
     * Retrieve all data from the database table.
     * @return the rows, or null if the table is empty or reading failed
     */
    public ArrayList<TransientData> getAll() {
        Cursor cursor = null;
        ArrayList<TransientData> result = null;
        try {
            cursor = getAllRowsCursor();
            // An empty table leaves result as null rather than an empty list, so callers must
            // check for null.
            if (cursor.moveToFirst()) {
                // The list is presized to the row count.
                result = new ArrayList<TransientData>(cursor.getCount());
                do {
                    result.add(loadFromCursor(cursor));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            WFApplication.getInstance().caughtException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return result;
    }
}
