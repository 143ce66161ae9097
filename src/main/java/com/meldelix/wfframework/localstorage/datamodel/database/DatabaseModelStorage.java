/*
 * Provides shared SQLite-backed storage for model objects, built on the DatabaseManager instance
 * for one database name. Subclasses supply the table name, column list, server key column, a
 * ContentValues mapping and a cursor-to-object mapping. The base class builds inserts, updates,
 * lookups and deletes from those five pieces. save chooses between an UPDATE matched on the server
 * key column and an insert that records the new local primary key. The static column readers and
 * the "~" map encoding are shared helpers that subclasses use when reading rows back.
 */
package com.meldelix.wfframework.localstorage.datamodel.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.support.annotation.NonNull;

import com.meldelix.toybox.utils.DatabaseManager;
import com.meldelix.toybox.utils.DateUtils;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.WFModelObject;
import com.meldelix.wfframework.exception.ChallengeGoalNotFoundException;
import com.meldelix.wfframework.exception.ModelObjectNotFoundException;
import com.meldelix.wfframework.localstorage.datamodel.IModelObjectStorage;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class DatabaseModelStorage<T extends WFModelObject> implements IModelObjectStorage<T> {
    private final static String TAG = DatabaseModelStorage.class.getSimpleName();

    /**
     * Holds the application context taken from whatever context was passed in, not the passed
     * context itself.
     */
    final Context context;
    /**
     * Every DatabaseManager.getInstance call in this class and its subclasses is keyed on this
     * name.
     */
    final String databaseName;

    DatabaseModelStorage(Context context, String databaseName) {
        this.context = context.getApplicationContext();
        this.databaseName = databaseName;
    }

    protected abstract String[] getColumns();

    protected abstract String getTableName();

    /**
     * Names the column that server ids and string keys are matched against in hasServerId,
     * updateRecord, doUpdate, getCursor and the keyed delete methods.
     */
    protected abstract String getServerKeyColumnName();

    protected abstract ContentValues getContentValues(T modelObject);

    /**
     * Must build one object from the row the cursor is currently on, without moving the cursor.
     */
    protected abstract T loadFromCursor(Cursor cursor);

    @Override
    public void onDatabaseOpen() {
    }

    @Override
    public void dropTable() {
        DatabaseManager.getInstance(databaseName).dropTable(getTableName());
    }

    @Override
    public void upgradeTable(int oldVersion, int newVersion) {
    }

    /**
     * If at least one row already has this object's server id, every ContentValues entry is
     * converted to a string and all matching rows are updated. Otherwise the object is inserted
     * through create. Only the insert path assigns a primary key to the object.
     */
    public void save(@NonNull final T t) {
        if (hasServerId(t.getServerId())) {
            ContentValues contentValues = getContentValues(t);
            Map<String, String> fields = new HashMap<>();
            for (String key : contentValues.keySet()) {
                fields.put(key, contentValues.getAsString(key));
            }
            updateRecord(fields, t.getServerId());
        } else {
            create(t);
        }
    }

    /**
     * Returns true for one or more matching rows. hasUniqueServerId below returns true only for
     * exactly one, so two rows sharing an id make that check false.
     */
    private boolean hasServerId(final long serverId) {
        boolean exists = false;
        Cursor cursor = null;
        try {
            cursor = DatabaseManager.getInstance(databaseName).getCursor(getTableName(),
                    new String[]{getServerKeyColumnName()}, getServerKeyColumnName(), String.valueOf(serverId));
            exists = cursor.getCount() > 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return exists;
    }

    private boolean hasUniqueServerId(final long serverId) {
        boolean unique = false;
        Cursor cursor = null;
        try {
            cursor = DatabaseManager.getInstance(databaseName).getCursor(getTableName(),
                    new String[]{getServerKeyColumnName()}, getServerKeyColumnName(), String.valueOf(serverId));
            unique = (cursor.getCount() == 1);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return unique;
    }

    /**
     * Same count check as hasUniqueServerId, but the key is compared as the given string rather
     * than a number converted to a string.
     */
    private boolean hasUniqueServerKey(final String serverKey) {
        boolean unique = false;
        Cursor cursor = null;
        try {
            cursor = DatabaseManager.getInstance(databaseName).getCursor(getTableName(),
                    new String[]{getServerKeyColumnName()}, getServerKeyColumnName(), serverKey);
            unique = (cursor.getCount() == 1);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return unique;
    }

    /**
     * Builds a statement such as "UPDATE t SET a = ?,b = ? WHERE key = ? ", with the values bound
     * in the map's iteration order and the server id bound last. For example, {name=x} with id 7
     * binds ["x", "7"]. An empty map returns without touching the database.
     */
    final void updateRecord(final Map<String, String> fields, long serverId) {
        if (fields.size() == 0) {
            return;
        }

        StringBuilder sqlBuilder = new StringBuilder();

        sqlBuilder.append("UPDATE ");
        sqlBuilder.append(getTableName());
        sqlBuilder.append(" SET ");

        // The extra slot holds the WHERE argument, which always goes in the last position.
        String[] selectionArgs = new String[fields.size() + 1];

        int i = 0;
        for (Map.Entry<String, String> field : fields.entrySet()) {
            if (i > 0) {
                sqlBuilder.append(',');
            }
            sqlBuilder.append(field.getKey());
            sqlBuilder.append(" = ?");

            selectionArgs[i++] = field.getValue();
        }

        sqlBuilder.append(" WHERE ").append(getServerKeyColumnName());
        sqlBuilder.append(" = ? ");

        selectionArgs[selectionArgs.length - 1] = String.valueOf(serverId);

        DatabaseManager.getInstance(databaseName).executeSqlStatement(sqlBuilder.toString(), selectionArgs);
    }

    /**
     * Updates a field based on key
     */
    final synchronized boolean updateField(final @NonNull String key, final @NonNull String fieldName,
            final String fieldValue) {
        // Changes one column only when exactly one row has the key, and reports false when there
        // are zero or several. Because the method is synchronized, the check and the write run
        // under this object's lock, but only other synchronized methods of this object wait on
        // that lock.
        if (hasUniqueServerKey(key)) {
            // only do the update if a key is unique,
            // this prevents multiple key issues

            Map<String, String> fields = new HashMap<>();
            fields.put(fieldName, fieldValue);
            doUpdate(fields, key);
            return true;
        }
        return false;
    }

    /**
     * Same rule as updateField but matched on a numeric server id, and it writes through
     * updateRecord.
     */
    final synchronized boolean updateFieldByServerId(final @NonNull long serverId, final @NonNull String fieldName,
            final String fieldValue) {
        if (hasUniqueServerId(serverId)) {
            // only do the update if a key is unique,
            // this prevents multiple key issues

            Map<String, String> fields = new HashMap<>();
            fields.put(fieldName, fieldValue);
            updateRecord(fields, serverId);
            return true;
        }
        return false;
    }

    /**
     * Has the same statement shape as updateRecord, except that the string key is bound as the
     * WHERE argument instead of a numeric id converted to text.
     */
    void doUpdate(final @NonNull Map<String, String> fields, final @NonNull String key) {
        if (fields.size() == 0) {
            return;
        }

        StringBuilder sqlBuilder = new StringBuilder();

        sqlBuilder.append("UPDATE ");
        sqlBuilder.append(getTableName());
        sqlBuilder.append(" SET ");

        String[] selectionArgs = new String[fields.size() + 1];

        int i = 0;
        for (Map.Entry<String, String> field : fields.entrySet()) {
            if (i > 0) {
                sqlBuilder.append(',');
            }
            sqlBuilder.append(field.getKey());
            sqlBuilder.append(" = ?");

            selectionArgs[i++] = field.getValue();
        }
        sqlBuilder.append(" WHERE ").append(getServerKeyColumnName());
        sqlBuilder.append(" = ? ");

        selectionArgs[selectionArgs.length - 1] = key;

        DatabaseManager.getInstance(databaseName).executeSqlStatement(sqlBuilder.toString(), selectionArgs);
    }

    static String escapeQuotes(String s) {
        if (s != null) {
            s = s.replaceAll("[']", "\\'");
        }
        return s;
    }

    /**
     * Splits on "~" and pairs each even-indexed token with the one after it, so "a~1~b~2" becomes
     * {a=1, b=2}. An odd trailing token has no partner and is dropped, so "a~1~b" gives {a=1}. A
     * null or empty string gives an empty map.
     */
    static Map<String, String> parseMap(final String serializedMap) {
        Map<String, String> map;
        //Use the token to split the serialized Map
        if (serializedMap != null && serializedMap.length() != 0) {

            final String[] values = serializedMap.split("~");
            map = new HashMap<>();
            // Add the values to the map
            for (int i = 0; i < values.length - 1; i += 2) {
                map.put(values[i], values[i + 1]);
            }

        } else {
            map = new HashMap<>(0);
        }

        return map;

    }

    /**
     * Serializes a given map to a string.
     */
    static String serializeMap(final Map<String, String> settings) {
        // Returns null for a null or empty map, which parseMap turns back into an empty map.
        // Otherwise it joins each key and value with "~", so {a=1, b=2} becomes "a~1~b~2" in the
        // map's iteration order.
        if (settings == null || settings.size() == 0) {
            return null;
        }
        boolean first = true;
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> setting : settings.entrySet()) {
            if (first == false) {
                sb.append('~');
            }
            sb.append(setting.getKey()).append('~');
            sb.append(setting.getValue());
            first = false;
        }

        return sb.toString();
    }

    static String getStringColumn(Cursor cursor, String columnName) {
        int index = cursor.getColumnIndex(columnName);
        String s = cursor.getString(index);

        // Stored text that is literally "null" is returned as a Java null, the same spelling that
        // getIntColumn's row dump uses for null cells.
        if (s != null && s.equals("null")) {
            s = null;
        }
        return s;
    }

    /**
     * Returns 0 when the read fails. The failure is reported with a dump of every row, and the
     * cursor is put back on the row that was being read. If the cursor has no first row, nothing
     * is reported.
     */
    static int getIntColumn(Cursor cursor, String columnName) {
        int index = cursor.getColumnIndex(columnName);
        int i = 0;

        try {
            i = cursor.getInt(index);
        } catch (IllegalStateException e) {
            StringBuilder exception = new StringBuilder();
            // The dump below moves the cursor across every row, so the current position is saved
            // here to be restored afterwards.
            int position = cursor.getPosition();

            if (cursor.moveToFirst()) {
                exception.append("Index we tried to access: ").append(index).append(" Column count: ").append(
                        cursor.getColumnCount()).append(" Number of Rows: ").append(cursor.getCount());

                JSONObject rowJson = new JSONObject();
                int rowNumber = 0;

                try {
                    do {
                        String[] columns = cursor.getColumnNames();
                        int columnNumber = columns.length;

                        JSONObject columnJson = new JSONObject();

                        for (int column = 0; column < columnNumber; column++) {
                            if (cursor.isNull(column)) {
                                columnJson.put(columns[column], "null");
                            } else {
                                columnJson.put(columns[column], cursor.getString(column));
                            }
                        }

                        // Each row's column-to-value object is stored under a key such as "ROW 0"
                        // or "ROW 1", so the report shows the rows in cursor order.
                        rowJson.put("ROW " + rowNumber++, columnJson);

                    } while (cursor.moveToNext());
                } catch (JSONException j) {
                    // do nothing with this one
                }

                exception.append("Cursor in json: ").append(rowJson.toString());

                // Tack on the cursor and everything to help us debug the error
                e = new IllegalStateException(exception.toString());

                // Report the error
                WFApplication.getInstance().caughtException(e);
            }
            // The restore runs whether or not a dump was made, so the caller can keep reading from
            // the row it was on.
            cursor.moveToPosition(position);
        }
        return i;
    }

    static Date getDateColumn(Cursor cursor, String columnName) {
        int index = cursor.getColumnIndex(columnName);
        // Reads the column as text and converts it with the ISO 8601 parser from DateUtils.
        return DateUtils.dateFromISO8601(cursor.getString(index));
    }

    /**
     * Retrieves the long value for the given columnName
     */
    static long getLongColumn(Cursor cursor, String columnName) {
        int index = cursor.getColumnIndex(columnName);
        return cursor.getLong(index);
    }

    static double getDoubleColumn(Cursor cursor, String columnName) {
        int index = cursor.getColumnIndex(columnName);
        return cursor.getDouble(index);
    }

    static boolean getBooleanColumn(Cursor cursor, String columnName) {
        int index = cursor.getColumnIndex(columnName);
        int b = cursor.getInt(index);
        // Any non-zero stored integer reads as true, and 0 reads as false.
        return b != 0;
    }

    /**
     * The cursor must already be on its first row, which the callers ensure with moveToFirst. The
     * do-while reads the current row before advancing, so calling this on an empty cursor that was
     * never moved would fail.
     */
    final List<T> loadListFromCursor(final Cursor cursor) {
        List<T> modelObjects = new ArrayList<>(cursor.getCount());

        do {
            modelObjects.add(loadFromCursor(cursor));
        } while (cursor.moveToNext());

        return modelObjects;
    }

    final Cursor getAllRowsCursor() {
        return DatabaseManager.getInstance(databaseName).getAllRows(getTableName(), getColumns());
    }

    /**
     * Matches the server key column against the string as given, and is used by get(String).
     */
    Cursor getCursor(String id) {
        return DatabaseManager.getInstance(databaseName).getCursor(getTableName(), getColumns(),
                getServerKeyColumnName(), id);
    }

    /**
     * Get a cursor of a server id (e.g. profileId)
     */
    final Cursor getCursorByServerId(long id) {
        return DatabaseManager.getInstance(databaseName).getCursor(getTableName(), getColumns(),
                getServerKeyColumnName(), String.valueOf(id));
    }

    @Override
    public void create(final T t) {
        ContentValues contentValues = getContentValues(t);
        // The key returned by the insert is written onto the object, so later updates and deletes
        // by primary key can find the row.
        int primaryKey = DatabaseManager.getInstance(databaseName).insert(getTableName(), contentValues);
        t.setPrimaryKey(primaryKey);
    }

    @Override
    public int getPrimaryKey(long serverKey) {
        return DatabaseManager.getInstance(databaseName).getPrimaryKey(getTableName(), getServerKeyColumnName(),
                serverKey);
    }

    @Override
    public T get(int primaryKey) throws ModelObjectNotFoundException {
        Cursor cursor = null;
        try {
            // Selects by local primary key. An empty result throws ModelObjectNotFoundException,
            // and the finally block still closes the cursor when that exception is thrown.
            cursor = DatabaseManager.getInstance(databaseName).getCursor(getTableName(), getColumns(), primaryKey);

            if (cursor.moveToFirst()) {
                return loadFromCursor(cursor);
            } else {
                throw new ModelObjectNotFoundException(primaryKey);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Get with String key
     */
    public synchronized T get(@NonNull String key) throws ChallengeGoalNotFoundException {
        // The not-found exception thrown inside the try is also caught by the catch below, so a
        // missing key is reported through caughtException before a new
        // ChallengeGoalNotFoundException is thrown. Any other failure is turned into the same
        // exception.
        Cursor cursor = null;
        try {
            cursor = getCursor(key);
            if (cursor.moveToFirst()) {
                return loadFromCursor(cursor);
            } else {
                throw new ChallengeGoalNotFoundException(key);
            }
        } catch (Exception e) {
            // Lets catch the error here since it should work under normal
            // conditions
            WFApplication.getInstance().caughtException(e);
            throw new ChallengeGoalNotFoundException(key);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public T get(long longKey) throws ModelObjectNotFoundException {
        // Looks the object up through the server key column, not the local primary key. The cursor
        // is closed separately on each branch before the result is returned or the exception is
        // thrown.
        Cursor cursor = getCursorByServerId(longKey); // we need a cursor by
        // server id

        if (cursor.moveToFirst()) {
            T result = loadFromCursor(cursor);
            cursor.close();
            return result;
        } else {
            cursor.close();
            throw new ModelObjectNotFoundException(longKey);
        }
    }

    @Override
    public List<T> find(Set<Long> keys) {
        // The set is copied into a list to pass to DatabaseManager. A query with no matching rows
        // returns a new empty list rather than null.
        List<Long> parsedKeys = new ArrayList<Long>(keys);
        Cursor cursor = DatabaseManager.getInstance(databaseName).getCursor(getTableName(), getColumns(),
                getServerKeyColumnName(), parsedKeys);
        try {
            if (cursor.moveToFirst()) {
                return loadListFromCursor(cursor);
            } else {
                return new ArrayList<>();
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public List<T> find() {
        // Reads every row with the subclass's column list. An empty table gives an empty list.
        Cursor cursor = getAllRowsCursor();
        try {
            if (cursor.moveToFirst()) {
                return loadListFromCursor(cursor);
            } else {
                return new ArrayList<>();
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public void delete(int primaryKey) {
        DatabaseManager.getInstance(databaseName).remove(getTableName(), primaryKey);
    }

    @Override
    public void delete(long longKey) {
        // Removes rows whose server key column equals the numeric key, whereas delete(int) removes
        // by local primary key.
        DatabaseManager.getInstance(databaseName).remove(getTableName(), getServerKeyColumnName(), longKey);
    }

    //Remove with string key
    public synchronized boolean delete(@NonNull String key) {
        return DatabaseManager.getInstance(databaseName).remove(getTableName(), getServerKeyColumnName(), key);
    }

    @Override
    public void delete(long[] longKeys) {
        // Removes rows whose server key column matches any of the given keys, all in one call.
        DatabaseManager.getInstance(databaseName).removeAll(getTableName(), getServerKeyColumnName(), longKeys);
    }

    @Override
    public void deleteAll() {
        DatabaseManager.getInstance(databaseName).removeAll(getTableName());
    }

    //Remove every row whose column holds the value
    public void deleteAll(String keyColumn, String keyValue) {
        DatabaseManager.getInstance(databaseName).remove(getTableName(), keyColumn, keyValue);
    }

    @Override
    public void printAll() {
        // Loads every row through find() and then walks the resulting list.
        List<T> list = find();
        for (T object : list) {
            object.toString();
        }
    }
}
