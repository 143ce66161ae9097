/*
 * Stores model objects in one SQLite table per subclass, and each subclass supplies the table
 * name, columns, server-key column and the mapping between a model and ContentValues or a Cursor
 * row. A row can be reached by its integer primary key, which the insert assigns, or by a server
 * key, a long or a String matched against the server-key column. save checks whether a row with
 * the model's server id exists, then either inserts it through create, which writes the new row id
 * back onto the model, or rewrites it through a parameterized UPDATE keyed on that server id. The
 * get and find methods open a cursor through the DatabaseManager, turn rows into models with
 * loadFromCursor and close the cursor before returning. The getCursor methods hand open cursors to
 * the caller instead. Helpers convert dates, string maps and typed columns to and from stored
 * values.
 */
package com.meldelix.words2.base.localstorage;

import android.content.ContentValues;
import android.database.Cursor;

import com.meldelix.words2.WFApplication;
import com.meldelix.toybox.utils.DatabaseManager;
import com.meldelix.toybox.utils.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class DatabaseModelStorage<T extends IModelObject> implements IModelObjectStorage<T> {

    private static final String LOG_TAG = DatabaseModelStorage.class.getSimpleName();
    private final String mDatabaseHandle;
    /**
     * Every query and statement goes through this manager; it is protected so subclasses can run
     * their own queries on the same database.
     */
    protected final DatabaseManager mDatabaseManager;

    protected DatabaseModelStorage(DatabaseManager databaseManager, String databaseHandle) {
        mDatabaseManager = databaseManager;
        mDatabaseHandle = databaseHandle;
    }

    /**
     * Matches on any row with the model's server id, including duplicates. For example, with
     * server id 42 already stored the row is updated; otherwise a new row is inserted and gets a
     * fresh primary key.
     */
    public void save(T model) {
        if (doesModelObjectExist(model.serverId())) {
            doUpdate(model);
        } else {
            create(model);
        }
    }

    /**
     * Selects only the server-key column where it equals the key as text, and reports true for one
     * or more rows. The finally block closes the cursor even if the query or the count throws, and
     * the exception still propagates.
     */
    protected boolean doesModelObjectExist(long serverKey) {
        Cursor thisModelObject = null;
        boolean isExists;
        try {
            thisModelObject = mDatabaseManager.getCursor(getTableName(), // table name
                    new String[]{getServerKeyColumnName()}, // String[] columns
                    getServerKeyColumnName(), // String whereClause
                    String.valueOf(serverKey));
            isExists = (thisModelObject.getCount() > 0);
        } finally {
            if (thisModelObject != null) {
                thisModelObject.close();
                thisModelObject = null;
            }
        }
        return isExists;
    }

    /**
     * Same check as the long overload, but the key is bound as given, without conversion.
     */
    protected boolean doesModelObjectExist(String serverKey) {
        Cursor thisModelObject = null;
        boolean isExists;
        try {
            thisModelObject = mDatabaseManager.getCursor(getTableName(), // table name
                    new String[]{getServerKeyColumnName()}, // String[] columns
                    getServerKeyColumnName(), // String whereClause
                    serverKey);
            isExists = (thisModelObject.getCount() > 0);
        } finally {
            if (thisModelObject != null) {
                thisModelObject.close();
                thisModelObject = null;
            }
        }
        return isExists;
    }

    /**
     * Differs from doesModelObjectExist only by requiring exactly one row: no match and
     * duplicates, such as two rows sharing key 42, both give false.
     */
    protected boolean doesUniqueModelObjectExist(long serverKey) {
        Cursor thisModelObject = null;
        boolean isExists;
        try {
            thisModelObject = mDatabaseManager.getCursor(getTableName(), // table name
                    new String[]{getServerKeyColumnName()}, // String[] columns
                    getServerKeyColumnName(), // String whereClause
                    String.valueOf(serverKey));
            isExists = (thisModelObject.getCount() == 1);
        } finally {
            if (thisModelObject != null) {
                thisModelObject.close();
                thisModelObject = null;
            }
        }
        return isExists;
    }

    protected boolean doesUniqueModelObjectExist(String serverKey) {
        Cursor thisModelObject = null;
        boolean isExists;
        try {
            thisModelObject = mDatabaseManager.getCursor(getTableName(), // table name
                    new String[]{getServerKeyColumnName()}, // String[] columns
                    getServerKeyColumnName(), // String whereClause
                    serverKey);
            isExists = (thisModelObject.getCount() == 1);
        } finally {
            if (thisModelObject != null) {
                thisModelObject.close();
                thisModelObject = null;
            }
        }
        return isExists;
    }

    /**
     * Keys the UPDATE on the server id the model holds now; the overload below lets the caller
     * match on a different server id.
     */
    protected void doUpdate(T model) {
        Map<String,String> values = getModelObjectValues(model);
        doUpdate(values, model.serverId());
    }

    protected void doUpdate(T model, String serverId) {
        Map<String,String> values = getModelObjectValues(model);
        doUpdate(values, serverId);
    }

    /**
     * Flattens ContentValues with getAsString so that the UPDATE builder can bind every value as a
     * text argument.
     */
    private Map<String,String> getModelObjectValues(T model) {
        ContentValues values = getContentValues(model);
        Map<String,String> valuesMap = new HashMap();
        for (String key : values.keySet()) {
            valuesMap.put(key, values.getAsString(key));
        }
        return valuesMap;
    }

    /**
     * Column names are concatenated into the SQL while values go through bind arguments. Example:
     * {score=10, name=x} with key 7 gives "UPDATE t SET score = ?,name = ? WHERE key = ?" with
     * args [10, x, 7], in the map's iteration order. An empty map returns early, because SET with
     * no assignments is invalid SQL.
     */
    protected void doUpdate(Map<String, String> values, long serverKey) {
        if (values.size() == 0) {
            return;
        }
        final StringBuilder sql = new StringBuilder();
        sql.append("UPDATE ").append(getTableName()).append(" SET ");
        // the extra slot holds the argument for the where clause placeholder (?) further down
        final String[] vals = new String[values.size() + 1];
        int index = 0;
        for (Map.Entry<String, String> entry : values.entrySet()) {
            // The comma goes before every assignment but the first.
            if (index > 0) {
                sql.append(',');
            }
            sql.append(entry.getKey());
            sql.append(" = ?");
            vals[index++] = entry.getValue();
        }
        sql.append(" WHERE ").append(getServerKeyColumnName()).append(" = ? ");
        // The key fills the last slot so that it binds to the final placeholder in the WHERE
        // clause.
        vals[vals.length-1] = String.valueOf(serverKey);

        mDatabaseManager.executeSqlStatement(sql.toString(), vals);
    }

    /**
     * Writes one column only when exactly one row has this key, and returns false for zero or
     * duplicate rows, so an ambiguous key never changes several rows. The method is synchronized
     * on this storage object, so other synchronized calls on it can't run between the check and
     * the update.
     */
    protected synchronized boolean updateField(String key, String field, String value) {

        final boolean exists = doesUniqueModelObjectExist(key);
        if (exists) {
            Map<String, String> values = new HashMap<>();
            values.put(field,value);
            doUpdate(values, key);
            return true;
        }

        return false;
    }

    /**
     * Long-key twin of the String version: the same single-row check, then the long doUpdate.
     */
    protected synchronized boolean updateField(long key, String field, String value) {

        final boolean exists = doesUniqueModelObjectExist(key);
        if (exists) {
            Map<String, String> values = new HashMap<>();
            values.put(field,value);
            doUpdate(values, key);
            return true;
        }

        return false;
    }

    /**
     * Same SQL as the long overload; the String key is bound unchanged as the last argument.
     */
    protected void doUpdate(Map<String, String> values, String serverKey) {
        if (values.size() == 0) {
            return;
        }
        final StringBuilder sql = new StringBuilder();
        sql.append("UPDATE ").append(getTableName()).append(" SET ");
        // the extra slot holds the argument for the where clause placeholder (?) further down
        final String[] vals = new String[values.size() + 1];
        int index = 0;
        for (Map.Entry<String, String> entry : values.entrySet()) {
            if (index > 0) {
                sql.append(',');
            }
            sql.append(entry.getKey());
            sql.append(" = ?");
            vals[index++] = entry.getValue();
        }
        sql.append(" WHERE ").append(getServerKeyColumnName()).append(" = ? ");
        vals[vals.length-1] = serverKey;

        mDatabaseManager.executeSqlStatement(sql.toString(), vals);
    }

    /**
     * A null date stays null; otherwise the ISO 8601 text produced here is what getDate parses
     * back.
     */
    protected String dateToString(Date date) {
        String toReturn = null;
        if (date != null) {
            toReturn = DateUtils.dateToISO8601(date);
        }
        return toReturn;
    }

    protected String escapeString(String string) {
        String toReturn = null;
        if (string != null) {
            toReturn = string.replaceAll("[']", "\\'");
        }
        return toReturn;
    }

    /**
     * Reverses mapToString by splitting on '~' and pairing consecutive tokens as key then value:
     * "a~1~b~2" gives {a=1, b=2}. The bound i < length - 1 drops an unpaired trailing token, as in
     * "a~1~b". A key or value that contains '~' shifts every later pair.
     */
    protected Map<String, String> stringToMap(String serializedMap) {
        if (serializedMap == null || serializedMap.length() == 0) {
            return new HashMap<>(0);
        }
        String[] singles = serializedMap.split("~");
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < singles.length - 1; i += 2) {
            map.put(singles[i], singles[i + 1]);
        }
        return map;
    }

    /**
     * Joins entries as key~value with '~' between them, so {a=1} gives "a~1". A null or empty map
     * gives null, which stringToMap reads back as an empty map. A null value is appended as the
     * text "null".
     */
    protected String mapToString(Map<String, String> map) {
        String toReturn = null;
        if (map != null && map.size() != 0) {
            StringBuilder sb = new StringBuilder();
            boolean firstValue = true;
            for (Map.Entry<String, String> stringStringEntry : map.entrySet()) {
                if (!firstValue) {
                    sb.append('~');
                }
                sb.append(stringStringEntry.getKey());
                sb.append('~');
                sb.append(stringStringEntry.getValue());
                firstValue = false;
            }
            toReturn = sb.toString();
        }
        return toReturn;
    }

    protected boolean isNull(Cursor cursor, String columnName) {
        int index = cursor.getColumnIndex(columnName);
        return cursor.isNull(index);
    }

    /**
     * Both SQL NULL and the stored text "null" come back as Java null.
     */
    protected String getString(Cursor cursor, String columnName) {
        int index = cursor.getColumnIndex(columnName);
        String value = cursor.getString(index);
        if (value != null && value.equals("null")) {
            value = null;
        }
        return value;
    }

    /**
     * If the read throws IllegalStateException, the method builds a report instead of rethrowing.
     * The report holds the column index tried, the column and row counts, and every row as JSON
     * with NULLs written as "null". It passes the report to WFApplication.caughtException and
     * returns 0.
     */
    public int getInt(Cursor cursor, String columnName) {
        int index = cursor.getColumnIndex(columnName);
        int value = 0;
        try {
            value = cursor.getInt(index);
        } catch (IllegalStateException e) {
            StringBuilder sb = new StringBuilder();
            int position = cursor.getPosition();
            // A report is built only when the cursor has at least one row; otherwise only the
            // position is restored.
            if (cursor.moveToFirst()) {
                sb.append("Index we tried to access: ").append(index)
                        .append(" Column count: ").append(cursor.getColumnCount())
                        .append(" Number of Rows: ").append(cursor.getCount());
                JSONObject jo = new JSONObject();
                int rows = 0;
                try {
                    do {
                        String[] names = cursor.getColumnNames();
                        int len = names.length;
                        JSONObject row = new JSONObject();
                        for (int i = 0; i < len; i++) {
                            row.put(names[i], cursor.isNull(i) ? "null" : cursor.getString(i));
                        }
                        jo.put("ROW " + rows, row);
                        rows++;
                    } while (cursor.moveToNext());
                } catch (JSONException ignored) {
                }
                sb.append("Cursor in json: ").append(jo.toString());
                WFApplication.getInstance().caughtException(new IllegalStateException(sb.toString()));
            }
            // Puts the cursor back on its original row, so the caller's iteration continues where
            // it was after the dump walked every row.
            cursor.moveToPosition(position);
        }

        return value;
    }

    public Date getDate(Cursor cursor, String columnName) {
        int index = cursor.getColumnIndex(columnName);
        String dateString = cursor.getString(index);
        return DateUtils.dateFromISO8601(dateString);
    }

    public long getLong(Cursor cursor, String columnName) {
        int index = cursor.getColumnIndex(columnName);
        return cursor.getLong(index);
    }

    double getDouble(Cursor cursor, String columnName) {
        int index = cursor.getColumnIndex(columnName);
        return cursor.getDouble(index);
    }

    /**
     * Any nonzero integer reads as true.
     */
    public boolean getBoolean(Cursor cursor, String columnName) {
        int index = cursor.getColumnIndex(columnName);
        int value = cursor.getInt(index);
        return value != 0;
    }

    /**
     * Reads the current row before advancing, so callers must have positioned the cursor with a
     * successful moveToFirst, as both find methods do. The list is presized to the row count.
     */
    public List<T> loadListFromCursor(Cursor cursor) {
        List<T> list = new ArrayList<>(cursor.getCount());
        do {
            T item = loadFromCursor(cursor);
            list.add(item);
        } while (cursor.moveToNext());
        return list;
    }

    /**
     * Empty hook with no action here; subclasses may override it.
     */
    public void onDatabaseOpen() {
    }

    public void upgradeTable(int oldVersion, int newVersion) {
    }

    /**
     * This and the overloads below return an open cursor that the caller must close.
     */
    protected Cursor getCursor() {
        return mDatabaseManager.getAllRows(getTableName(), getColumns());
    }

    protected Cursor getCursor(int primaryKey) {
        return mDatabaseManager.getCursor(getTableName(), getColumns(), primaryKey);
    }

    protected Cursor getCursor(String serverKey) {
        return mDatabaseManager.getCursor(getTableName(), getColumns(),
                getServerKeyColumnName(), serverKey);
    }

    protected Cursor getCursor(long serverKey) {
        return mDatabaseManager.getCursor(getTableName(), getColumns(),
                getServerKeyColumnName(), String.valueOf(serverKey));
    }

    /**
     * The set is copied into a list of Numbers for the DatabaseManager's multi-key lookup.
     */
    protected Cursor getCursor(Set<Long> serverKeys) {
        return mDatabaseManager.getCursor(getTableName(), getColumns(),
                getServerKeyColumnName(),
                new ArrayList<Number>(serverKeys));
    }

    @Override
    public void create(T model) {
        // The row id returned by insert is narrowed to int before it is stored on the model.
        ContentValues values = getContentValues(model);
        long primaryKey = mDatabaseManager.insert(getTableName(), values);
        model.setPrimaryKey((int) primaryKey);
    }

    @Override
    public int getPrimaryKey(long serverKey) {
        return mDatabaseManager.getPrimaryKey(getTableName(), getServerKeyColumnName(), serverKey);
    }

    @Override
    public T get(int primaryKey) throws ModelObjectNotFoundException {
        T oldModel;
        Cursor cursor = getCursor(primaryKey);
        try {
            if (cursor.moveToFirst()) {
                oldModel = loadFromCursor(cursor);
            } else {
                throw new ModelObjectNotFoundException(primaryKey);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }

        return oldModel;
    }

    /**
     * Same as get(int), but it matches the server-key column and is synchronized on this storage
     * object.
     */
    public synchronized T get(String serverKey) throws ModelObjectNotFoundException {
        T oldModel;
        Cursor cursor = getCursor(serverKey);
        try {
            if (cursor.moveToFirst()) {
                oldModel = loadFromCursor(cursor);
            } else {
                throw new ModelObjectNotFoundException(serverKey);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }

        return oldModel;
    }

    @Override
    public T get(long serverKey) throws ModelObjectNotFoundException {
        T oldModel;
        Cursor cursor = getCursor(serverKey);
        if (cursor.moveToFirst()) {
            oldModel = loadFromCursor(cursor);
            cursor.close();
        } else {
            cursor.close();
            throw new ModelObjectNotFoundException(serverKey);
        }
        return oldModel;
    }

    @Override
    public List<T> find(Set<Long> serverKeys) {
        List<T> models;
        Cursor cursor = getCursor(serverKeys);
        try {
            if (cursor.moveToFirst()) {
                models = loadListFromCursor(cursor);
            } else {
                models = new ArrayList<>();
            }
        } finally {
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }

        return models;
    }

    @Override
    public List<T> find() {
        List<T> models;
        Cursor cursor = getCursor();
        try {
            if (cursor.moveToFirst()) {
                models = loadListFromCursor(cursor);
            } else {
                models = new ArrayList<>();
            }
        } finally {
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }

        return models;
    }

    @Override
    public void delete(int primaryKey) {
        mDatabaseManager.remove(getTableName(), primaryKey);
    }

    @Override
    public void delete(long serverKey) {
        mDatabaseManager.remove(getTableName(), getServerKeyColumnName(), serverKey);
    }

    /**
     * Unlike the void deletes, this one passes on the DatabaseManager's boolean result.
     */
    public synchronized boolean delete(String serverKey) {
        return mDatabaseManager.remove(getTableName(), getServerKeyColumnName(), serverKey);
    }

    @Override
    public void delete(long[] serverKeys) {
        mDatabaseManager.removeAll(getTableName(), getServerKeyColumnName(), serverKeys);
    }

    @Override
    public void deleteAll() {
        mDatabaseManager.removeAll(getTableName());
    }

    @Override
    public void printAll() {
        List<T> models = find();
        for (T model : models) {
        }
    }

    @Override
    public void dropTable() {
        mDatabaseManager.dropTable(getTableName());
    }

    public abstract String getTableName();

    public abstract String[] getColumns();

    /**
     * The keys must be column names, because doUpdate concatenates them straight into the SQL.
     */
    protected abstract ContentValues getContentValues(T model);

    /**
     * Must read only the current row and not move the cursor, since loadListFromCursor advances it
     * after each call.
     */
    protected abstract T loadFromCursor(Cursor cursor);

    /**
     * Used by every server-key lookup, existence check, update and delete.
     */
    protected abstract String getServerKeyColumnName();
}
