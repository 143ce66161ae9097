/*
 * SQLiteOpenHelper for the profiles database file. onCreate builds the single table's schema from
 * ProfilesDefs.ProfileField.getDatabaseFields, and onUpgrade throws the table away and builds it
 * again.
 */
package com.meldelix.wwf2.free;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.meldelix.words2.zlmc.domain.ProfilesDefs;

/**
 * Opens the local cache of profiles that the profiles provider serves: one "content" table with a
 * column for each profile field stored in the database, and one row per zid, so that a replace
 * overwrites the row of the same zid.
 */
public class ProfilesDbHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "profiles.db";
    /**
     * Raising this makes the helper call onUpgrade on the next open of an older database, which
     * drops every cached profile.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE = "content";

    public ProfilesDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        StringBuilder sql = new StringBuilder("CREATE TABLE ").append(TABLE).append(" (");
        boolean first = true;
        // Columns follow the order of getDatabaseFields. An empty list would give "CREATE TABLE
        // content ()", which SQLite rejects.
        for (ProfilesDefs.ProfileField field : ProfilesDefs.ProfileField.getDatabaseFields()) {
            // The first flag puts a comma between columns but not before the first one.
            if (!first) {
                sql.append(", ");
            }
            first = false;
            sql.append(field.getKey());
            if (field == ProfilesDefs.ProfileField.ID) {
                sql.append(" INTEGER PRIMARY KEY AUTOINCREMENT");
            } else if (field == ProfilesDefs.ProfileField.Zid) {
                sql.append(" INTEGER UNIQUE");
            } else {
                // Every field other than ID and Zid is stored as TEXT, whatever its type in the
                // profile.
                sql.append(" TEXT");
            }
        }
        sql.append(")");
        db.execSQL(sql.toString());
    }

    /**
     * The table only caches what the server holds, so a new version starts it empty.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }
}
