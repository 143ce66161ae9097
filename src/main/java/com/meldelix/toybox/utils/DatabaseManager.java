/*
 * Wraps one SQLiteOpenHelper per database and keeps the managers in a static map by handle, so any
 * part of the app can reach a database by name once initializeDatabaseManager has run. Every
 * operation gets its database through getDatabase. While the helper's callbacks run, that is the
 * database being opened; otherwise the helper supplies a writable one, creating or upgrading the
 * file on first use. Schema helpers build SQL text around caller-given names. Query and change
 * helpers bind values as arguments and return open cursors, row counts or primary keys.
 */
package com.meldelix.toybox.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * One SQLite database of the app, known by a handle. Each table has an integer primary key column
 * "pk" and the columns that {@link #addColumn} adds to it. The game's initializer is told when
 * the database is created, upgraded and opened, and builds its tables through this manager; while
 * it runs, the manager works on the database being opened.
 * <p>
 * Values are always passed as query arguments. Table and column names are the caller's own
 * constants.
 */
public final class DatabaseManager {

    /**
     * Name of the primary key column of every table.
     */
    public static final String PRIMARY_KEY = "pk";

    /**
     * Column types, with the numeric codes that older callers pass.
     */
    public enum DataType {
        /**
         * Bool and Long share INTEGER storage with Int, and Date is stored as TEXT; code 6 belongs
         * to no type, so fromCode(6) throws.
         */
        Int(1, "INTEGER"),
        Bool(2, "INTEGER"),
        Double(3, "REAL"),
        Date(4, "TEXT"),
        String(5, "TEXT"),
        Long(7, "INTEGER");

        private final int code;
        /**
         * Spelled java.lang.String because the constant named String above hides the class name
         * inside this enum.
         */
        private final java.lang.String sqlType;

        DataType(int code, java.lang.String sqlType) {
            this.code = code;
            this.sqlType = sqlType;
        }

        public int getCode() {
            return code;
        }

        public java.lang.String getSqlType() {
            return sqlType;
        }

        /**
         * @return the type of the numeric code
         * @throws IllegalArgumentException for a code that no type has
         */
        public static DataType fromCode(int code) {
            // A linear search over the six constants; for example, fromCode(7) returns Long.
            for (DataType type : values()) {
                if (type.code == code) {
                    return type;
                }
            }
            throw new IllegalArgumentException("Unknown column type code " + code);
        }
    }

    /**
     * Told when the database is created, upgraded and opened.
     */
    public interface DatabaseManagerInitializer {
        void onCreate();

        void onUpgrade(int oldVersion, int newVersion);

        void onOpen();
    }

    /**
     * Guarded by locking the map itself; holds one manager per handle for the life of the process.
     */
    private static final Map<String, DatabaseManager> sInstances = new HashMap<String, DatabaseManager>();

    private final Helper mHelper;

    /**
     * The database being created, upgraded or opened, while the initializer runs.
     */
    private SQLiteDatabase mOpeningDatabase;

    /**
     * Makes the manager of a database and keeps it under its handle, replacing one made before.
     *
     * @param handle      the name by which callers find the manager
     * @param fileName    the database file name
     * @param version     the schema version; a higher one than the file's upgrades it
     * @param initializer told of creation, upgrade and opening
     */
    public static DatabaseManager initializeDatabaseManager(String handle, Context context, String fileName, int version,
                                                            DatabaseManagerInitializer initializer) {
        return initializeDatabaseManager(handle, context, fileName, version, initializer, null);
    }

    /**
     * @param cursorFactory the factory of the cursors of queries, or null for the default
     * @see #initializeDatabaseManager(String, Context, String, int, DatabaseManagerInitializer)
     */
    public static DatabaseManager initializeDatabaseManager(String handle, Context context, String fileName, int version,
                                                            DatabaseManagerInitializer initializer,
                                                            SQLiteDatabase.CursorFactory cursorFactory) {
        // The manager lives on in a static map, so it keeps the application context rather than
        // the context passed in.
        DatabaseManager manager = new DatabaseManager(context.getApplicationContext(), fileName, version, initializer, cursorFactory);
        synchronized (sInstances) {
            DatabaseManager previous = sInstances.put(handle, manager);
            if (previous != null) {
                // The replaced manager's helper is closed so its connection is not left open.
                previous.mHelper.close();
            }
        }
        return manager;
    }

    /**
     * @return the manager made for the handle, or null if none was
     */
    public static DatabaseManager getInstance(String handle) {
        synchronized (sInstances) {
            return sInstances.get(handle);
        }
    }

    private DatabaseManager(Context context, String fileName, int version, DatabaseManagerInitializer initializer,
                            SQLiteDatabase.CursorFactory cursorFactory) {
        mHelper = new Helper(context, fileName, cursorFactory, version, initializer);
    }

    /**
     * An inner, not static, class, so its callbacks can set the outer manager's mOpeningDatabase.
     */
    private final class Helper extends SQLiteOpenHelper {
        private final DatabaseManagerInitializer mInitializer;

        Helper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version,
               DatabaseManagerInitializer initializer) {
            super(context, name, factory, version);
            mInitializer = initializer;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // While the helper is still opening, getWritableDatabase can't be called again, so the
            // database in hand is published for the initializer's schema calls. The finally block
            // clears it even if the initializer throws, which sends later calls back to the
            // helper.
            mOpeningDatabase = db;
            try {
                if (mInitializer != null) {
                    mInitializer.onCreate();
                }
            } finally {
                mOpeningDatabase = null;
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            mOpeningDatabase = db;
            try {
                if (mInitializer != null) {
                    mInitializer.onUpgrade(oldVersion, newVersion);
                }
            } finally {
                mOpeningDatabase = null;
            }
        }

        @Override
        public void onOpen(SQLiteDatabase db) {
            mOpeningDatabase = db;
            try {
                if (mInitializer != null) {
                    mInitializer.onOpen();
                }
            } finally {
                mOpeningDatabase = null;
            }
        }
    }

    /**
     * Opens the database, creating or upgrading it first if needed.
     */
    public void openDatabase() {
        // The first call runs onCreate or onUpgrade as the file needs, then onOpen; later calls
        // reuse the open connection.
        getDatabase();
    }

    SQLiteDatabase getDatabase() {
        // Read once into a local, so the null check and the return see the same value.
        SQLiteDatabase opening = mOpeningDatabase;
        return opening != null ? opening : mHelper.getWritableDatabase();
    }

    // ----------------------------------------------------------------------------------------
    // Schema
    // ----------------------------------------------------------------------------------------

    /**
     * Creates the table, with its primary key column only, if it isn't there.
     */
    public void createTable(String table) {
        // AUTOINCREMENT stops SQLite from handing out the key of a deleted row again. IF NOT
        // EXISTS makes a repeat call do nothing, even if the existing table already has other
        // columns.
        getDatabase().execSQL("CREATE TABLE IF NOT EXISTS " + table + " (" + PRIMARY_KEY + " INTEGER PRIMARY KEY AUTOINCREMENT)");
    }

    public void dropTable(String table) {
        getDatabase().execSQL("DROP TABLE IF EXISTS " + table);
    }

    /**
     * Adds a column to the table.
     *
     * @param indexed true to index the column
     */
    public void addColumn(String column, String table, DataType type, boolean indexed) {
        addColumn(column, table, type, indexed, null);
    }

    /**
     * Adds a column to the table, of the type with the given numeric code.
     */
    public void addColumn(String column, String table, int typeCode, boolean indexed) {
        // Translates the code through DataType.fromCode, which throws for an unknown code before
        // any SQL runs.
        addColumn(column, table, DataType.fromCode(typeCode), indexed, null);
    }

    /**
     * Adds a column to the table; the rows already there take the default value (none if null).
     */
    public void addColumn(String column, String table, DataType type, boolean indexed, String defaultValue) {
        StringBuilder sql = new StringBuilder("ALTER TABLE ").append(table)
                .append(" ADD COLUMN ").append(column).append(' ').append(type.getSqlType());
        if (defaultValue != null) {
            // sqlEscapeString quotes the text as a SQL literal and doubles inner quotes, so a
            // default of it's becomes 'it''s'.
            sql.append(" DEFAULT ").append(android.database.DatabaseUtils.sqlEscapeString(defaultValue));
        }
        SQLiteDatabase db = getDatabase();
        // Adding a column the table already has makes execSQL throw an SQLException, and then no
        // index is made.
        db.execSQL(sql.toString());
        if (indexed) {
            // The index is named table_column_index, for example scores_level_index for column
            // level of table scores; IF NOT EXISTS skips it when that name is taken.
            db.execSQL("CREATE INDEX IF NOT EXISTS " + table + "_" + column + "_index ON " + table + " (" + column + ")");
        }
    }

    /**
     * Removes a column and its data from the table. The table is built again without the column
     * (older SQLite releases can't drop a column), keeping its rows, their primary keys and the
     * indexes of the other columns.
     */
    public void dropColumn(String column, String table) {
        SQLiteDatabase db = getDatabase();
        List<String> columns = new ArrayList<String>();
        StringBuilder definitions = new StringBuilder();
        // table_info gives one row per column, with its name, declared type, default SQL and a
        // primary key flag; all of these are read before the transaction starts.
        Cursor info = db.rawQuery("PRAGMA table_info(" + table + ")", null);
        try {
            while (info.moveToNext()) {
                String name = info.getString(info.getColumnIndex("name"));
                if (name.equals(column)) {
                    continue;
                }
                columns.add(name);
                if (definitions.length() > 0) {
                    definitions.append(", ");
                }
                // The primary key column is rebuilt as the autoincrement integer key that
                // createTable makes, so copied rows keep their key values.
                if (info.getInt(info.getColumnIndex("pk")) > 0) {
                    definitions.append(name).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
                } else {
                    definitions.append(name).append(' ').append(info.getString(info.getColumnIndex("type")));
                    String defaultValue = info.getString(info.getColumnIndex("dflt_value"));
                    if (defaultValue != null) {
                        // dflt_value is already SQL text, quotes included, so it is appended
                        // without escaping.
                        definitions.append(" DEFAULT ").append(defaultValue);
                    }
                }
            }
        } finally {
            info.close();
        }
        // If no columns remain, for example when the table does not exist and table_info returns
        // nothing, the method does nothing.
        if (columns.isEmpty()) {
            return;
        }
        List<String> indexes = new ArrayList<String>();
        // sql IS NOT NULL keeps only indexes made by a statement, whose SQL can be run again after
        // the rebuild.
        Cursor indexCursor = db.rawQuery("SELECT sql FROM sqlite_master WHERE type = 'index' AND tbl_name = ? AND sql IS NOT NULL",
                new String[]{table});
        try {
            while (indexCursor.moveToNext()) {
                indexes.add(indexCursor.getString(0));
            }
        } finally {
            indexCursor.close();
        }
        String columnList = TextUtils.join(", ", columns);
        String copy = table + "_drop_column_copy";
        db.beginTransaction();
        try {
            // Clears any table that already has the copy's name, so the CREATE below can't fail on
            // it.
            db.execSQL("DROP TABLE IF EXISTS " + copy);
            db.execSQL("CREATE TABLE " + copy + " (" + definitions + ")");
            db.execSQL("INSERT INTO " + copy + " (" + columnList + ") SELECT " + columnList + " FROM " + table);
            // Dropping the old table also drops its indexes, which is why their saved SQL is run
            // again after the rename.
            db.execSQL("DROP TABLE " + table);
            db.execSQL("ALTER TABLE " + copy + " RENAME TO " + table);
            for (String index : indexes) {
                // Skips any index whose SQL names the dropped column as a whole word. Dropping
                // level skips an index on (level) but keeps one on level_count, because the
                // underscore is a word character and gives no word boundary.
                if (!Pattern.compile("\\b" + Pattern.quote(column) + "\\b").matcher(index).find()) {
                    db.execSQL(index);
                }
            }
            // Everything from the copy to the indexes commits together; if any statement throws,
            // endTransaction rolls it all back and the old table stays.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Indexes the pair of columns of the table.
     *
     * @param unique true if no two rows may hold the same pair
     */
    public void addIndexToColumn(String firstColumn, String secondColumn, String table, boolean unique) {
        // Named table_first_second_index; a unique index fails to build if existing rows already
        // share a pair.
        getDatabase().execSQL("CREATE " + (unique ? "UNIQUE " : "") + "INDEX IF NOT EXISTS "
                + table + "_" + firstColumn + "_" + secondColumn + "_index ON " + table
                + " (" + firstColumn + ", " + secondColumn + ")");
    }

    // ----------------------------------------------------------------------------------------
    // Statements
    // ----------------------------------------------------------------------------------------

    public void executeSqlStatement(String sql) {
        // Unlike the overload with arguments, this one lets an SQLException reach the caller.
        getDatabase().execSQL(sql);
    }

    /**
     * Runs the statement with its bound arguments.
     *
     * @return true for success, false if the statement failed
     */
    public boolean executeSqlStatement(String sql, String[] args) {
        try {
            // A null argument array is replaced by an empty one, so the statement runs with
            // nothing bound.
            getDatabase().execSQL(sql, args == null ? new Object[0] : args);
            return true;
        } catch (SQLException e) {
            return false;
        }
    }

    /**
     * @return "SELECT" and the columns, separated by commas, "FROM" the table; callers append
     * their clauses
     */
    public String buildSelectStatement(String table, String[] columns) {
        // For example, table scores with columns pk and level gives "SELECT pk, level FROM
        // scores".
        return "SELECT " + TextUtils.join(", ", columns) + " FROM " + table;
    }

    // ----------------------------------------------------------------------------------------
    // Queries
    // ----------------------------------------------------------------------------------------

    public Cursor getCursor(String sql) {
        // Every getCursor variant returns an open cursor that the caller must close.
        return getDatabase().rawQuery(sql, null);
    }

    /**
     * @return the rows that the query, with its bound arguments, finds
     */
    public Cursor getCursor(String sql, String[] selectionArgs) {
        return getDatabase().rawQuery(sql, selectionArgs);
    }

    public Cursor getCursor(String table, String[] columns, String selection) {
        // With no arguments, the selection must carry its values inline; a null selection returns
        // every row.
        return getDatabase().query(table, columns, selection, null, null, null, null);
    }

    public Cursor getCursor(String table, String[] columns, String selection, String[] selectionArgs) {
        return getDatabase().query(table, columns, selection, selectionArgs, null, null, null);
    }

    /**
     * @return the rows that the selection finds, in the given order
     */
    public Cursor getCursor(String table, String[] columns, String selection, String[] selectionArgs, String orderBy) {
        return getDatabase().query(table, columns, selection, selectionArgs, null, null, orderBy);
    }

    /**
     * @return the row with the primary key
     */
    public Cursor getCursor(String table, String[] columns, int primaryKey) {
        // The key is bound as text: 5 becomes pk = ? with the argument "5".
        return getCursor(table, columns, PRIMARY_KEY + " = ?", new String[]{String.valueOf(primaryKey)});
    }

    /**
     * @return the rows whose key column holds the value
     */
    public Cursor getCursor(String table, String[] columns, String keyColumn, String keyValue) {
        return getCursor(table, columns, keyColumn, keyValue, null);
    }

    /**
     * @return the rows whose key column holds the value, in the given order
     */
    public Cursor getCursor(String table, String[] columns, String keyColumn, String keyValue, String orderBy) {
        return getDatabase().query(table, columns, keyColumn + " = ?", new String[]{keyValue}, null, null, orderBy);
    }

    /**
     * @return the rows whose key columns hold the values, one value per column
     */
    public Cursor getCursor(String table, String[] columns, String[] keyColumns, String[] keyValues) {
        return getCursor(table, columns, keyColumns, keyValues, null);
    }

    /**
     * @return the rows whose key columns hold the values, one value per column, in the given order
     */
    public Cursor getCursor(String table, String[] columns, String[] keyColumns, String[] keyValues, String orderBy) {
        // Key columns a and b give the selection a = ? AND b = ?, so keyValues needs one value per
        // column, in the same order. With no key columns the selection is empty and every row
        // comes back.
        StringBuilder selection = new StringBuilder();
        for (int i = 0; i < keyColumns.length; i++) {
            if (i > 0) {
                selection.append(" AND ");
            }
            selection.append(keyColumns[i]).append(" = ?");
        }
        return getDatabase().query(table, columns, selection.toString(), keyValues, null, null, orderBy);
    }

    /**
     * @return the rows whose key column holds one of the values
     */
    public Cursor getCursor(String table, String[] columns, String keyColumn, List<? extends Number> keyValues) {
        String[] args = new String[keyValues.size()];
        for (int i = 0; i < args.length; i++) {
            args[i] = String.valueOf(keyValues.get(i));
        }
        // Values 3 and 7 give the selection k IN (?, ?) with the arguments "3" and "7".
        return getCursor(table, columns, keyColumn + " IN (" + placeholders(args.length) + ")", args);
    }

    /**
     * @return the rows that the where clause (which may end with an ORDER BY) finds
     */
    public Cursor getCursorWithWhereClause(String table, String[] columns, String whereClause, String[] whereArgs) {
        return getCursor(table, columns, whereClause, whereArgs);
    }

    public Cursor getAllRows(String table, String[] columns) {
        return getDatabase().query(table, columns, null, null, null, null, null);
    }

    public Cursor getRowByPrimaryKey(String table, String[] columns, int primaryKey) {
        return getCursor(table, columns, primaryKey);
    }

    public Cursor getRowByKey(String table, String[] columns, String keyColumn, long key) {
        return getCursor(table, columns, keyColumn, String.valueOf(key));
    }

    /**
     * @return the rows whose key column holds the key, in the given order
     */
    public Cursor getRowByKey(String table, String[] columns, String keyColumn, long key, String orderBy) {
        return getCursor(table, columns, keyColumn, String.valueOf(key), orderBy);
    }

    public Cursor getRowsByKeys(String table, String[] columns, String keyColumn, List<Long> keys) {
        return getCursor(table, columns, keyColumn, keys);
    }

    /**
     * @return the primary key of the first row whose key column holds the value, or -1
     */
    public int getPrimaryKey(String table, String keyColumn, long key) {
        Cursor cursor = getDatabase().query(table, new String[]{PRIMARY_KEY}, keyColumn + " = ?",
                new String[]{String.valueOf(key)}, null, null, null);
        try {
            // With several matches and no order set, which matching key comes back is not fixed.
            return cursor.moveToFirst() ? cursor.getInt(0) : -1;
        } finally {
            cursor.close();
        }
    }

    /**
     * @return the primary keys of the rows that the selection finds
     */
    public List<Integer> getPrimaryKeys(String table, String selection, String[] selectionArgs) {
        List<Integer> keys = new ArrayList<Integer>();
        Cursor cursor = getDatabase().query(table, new String[]{PRIMARY_KEY}, selection, selectionArgs, null, null, null);
        try {
            while (cursor.moveToNext()) {
                keys.add(cursor.getInt(0));
            }
        } finally {
            cursor.close();
        }
        return keys;
    }

    // ----------------------------------------------------------------------------------------
    // Changes
    // ----------------------------------------------------------------------------------------

    /**
     * @return the primary key of the new row, or -1 if it could not be inserted
     */
    public int insert(String table, ContentValues values) {
        // For a table made by createTable, the new row id is the pk value; insert's long result is
        // narrowed to int.
        return (int) getDatabase().insert(table, null, values);
    }

    public int insertRow(String table, ContentValues values) {
        return insert(table, values);
    }

    /**
     * Updates the row with the primary key, or inserts a new row when the key is -1 or no row has
     * it.
     *
     * @return the primary key of the row, or -1 if it could be neither updated nor inserted
     */
    public int insertOrUpdate(String table, int primaryKey, ContentValues values) {
        // Key 5 with an existing row updates it and returns 5. Key 5 with no row, or key -1, goes
        // on to the insert, which returns the new key or -1.
        if (primaryKey != -1 && updateRow(table, primaryKey, values) > 0) {
            return primaryKey;
        }
        return insert(table, values);
    }

    /**
     * @return the number of rows updated
     */
    public int updateRow(String table, int primaryKey, ContentValues values) {
        return getDatabase().update(table, values, PRIMARY_KEY + " = ?", new String[]{String.valueOf(primaryKey)});
    }

    public void remove(String table, int primaryKey) {
        // The count of deleted rows is discarded, so a missing key goes unreported.
        getDatabase().delete(table, PRIMARY_KEY + " = ?", new String[]{String.valueOf(primaryKey)});
    }

    /**
     * @return true if a row was removed
     */
    public boolean remove(String table, String keyColumn, long key) {
        return getDatabase().delete(table, keyColumn + " = ?", new String[]{String.valueOf(key)}) > 0;
    }

    /**
     * @return true if a row was removed
     */
    public boolean remove(String table, String keyColumn, String key) {
        return getDatabase().delete(table, keyColumn + " = ?", new String[]{key}) > 0;
    }

    public void removeRow(String table, int primaryKey) {
        remove(table, primaryKey);
    }

    public void removeRowByKey(String table, String keyColumn, long key) {
        remove(table, keyColumn, key);
    }

    public void removeAll(String table) {
        // A null where clause deletes every row but keeps the table and its columns.
        getDatabase().delete(table, null, null);
    }

    public void removeAll(String table, String keyColumn, long[] keys) {
        String[] args = new String[keys.length];
        for (int i = 0; i < keys.length; i++) {
            args[i] = String.valueOf(keys[i]);
        }
        removeAll(table, keyColumn, args);
    }

    public void removeAll(String table, String keyColumn, String[] keys) {
        // An empty key array runs no statement and deletes nothing.
        if (keys.length == 0) {
            return;
        }
        getDatabase().delete(table, keyColumn + " IN (" + placeholders(keys.length) + ")", keys);
    }

    /**
     * Removes every row whose key column holds none of the keys and that the extra clause, if
     * any, also selects.
     *
     * @param extraClause SQL appended to the where clause, starting with its own operator
     *                    (" AND ..."), or null
     */
    public void removeAllNotIn(String table, String keyColumn, List<Long> keys, String extraClause) {
        String[] args = new String[keys.size()];
        for (int i = 0; i < args.length; i++) {
            args[i] = String.valueOf(keys.get(i));
        }
        removeAllNotIn(table, keyColumn, args, extraClause);
    }

    /**
     * Removes every row whose key column holds none of the keys.
     */
    public void removeAllNotInStringKeys(String table, String keyColumn, List<String> keys) {
        removeAllNotIn(table, keyColumn, keys.toArray(new String[keys.size()]), null);
    }

    private void removeAllNotIn(String table, String keyColumn, String[] keys, String extraClause) {
        // Unlike removeAll, an empty key list is not skipped; the statement still runs, with an
        // empty NOT IN list.
        String where = keyColumn + " NOT IN (" + placeholders(keys.length) + ")";
        // extraClause is appended raw, with no space added, and the keys are the only bound
        // arguments, so the clause must hold no ? placeholders of its own.
        if (extraClause != null) {
            where += extraClause;
        }
        getDatabase().delete(table, where, keys);
    }

    private static String placeholders(int count) {
        // placeholders(3) gives "?, ?, ?" and placeholders(0) gives an empty string.
        String[] marks = new String[count];
        java.util.Arrays.fill(marks, "?");
        return TextUtils.join(", ", marks);
    }
}
