package com.meldelix.DatabaseUtilities;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Provides a single shared {@link SQLiteOpenHelper} that opens an existing database for reading.
 */
public class NativeDatabaseSupplier extends SQLiteOpenHelper {

    private static final int SLEEP_TIME_MS = 30;

    private SQLiteDatabase mDb;
	private Context mContext;
	private static NativeDatabaseSupplier sNativeDatabaseSupplierInstance;

	public static NativeDatabaseSupplier getInstance(Context context, String name, int version)
	{
		// The first call wins. Later name and version arguments are ignored, and only the
		// application context is kept.
		if (sNativeDatabaseSupplierInstance == null)
			sNativeDatabaseSupplierInstance = new NativeDatabaseSupplier(context.getApplicationContext(), name, version);
		return sNativeDatabaseSupplierInstance;
	}
	
    private NativeDatabaseSupplier(Context context, String name, int version) {
    	super(context, name, null, version);
        mContext = context;
    }

    /** Returns true if the Database is open. Otherwise, attempts to open the database and returns true if it is open. */
    public synchronized boolean ensureDatabase() {
        /** Already open. */
        if (mDb != null && mDb.isOpen())
            return true;

        /** Attempts to open twice before rethrowing the last error. */
        SQLiteException sqliteException = null;
        for (int i = 0; i < 2; i++) {
            try {
                mDb = getReadableDatabase();
                break;
            } catch (SQLiteException sqle) {
                sqliteException = sqle;
                // Restores the interrupt flag; the next attempt still runs.
                try { Thread.sleep(SLEEP_TIME_MS); } catch (InterruptedException sleepEx) { Thread.currentThread().interrupt(); }
            }
        }
        // Still null only if both attempts failed, in which case sqliteException holds the last
        // error.
        if (mDb == null) {
            throw sqliteException;
        }

        return true;
    }

    /** Opens the database if needed and returns it. */
    public synchronized SQLiteDatabase get() {
        // The result is ignored; a failed open surfaces as the SQLiteException thrown by
        // ensureDatabase.
        ensureDatabase();
        return mDb;
    }

    public synchronized void closeDatabase() {
        if (mDb != null && mDb.isOpen())
        {
            mDb.close();
            // Clearing the field lets ensureDatabase reopen on next use.
            mDb = null;
        }
    }

    /**
     * No schema is created or migrated here; the database must already exist on disk.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Nothing to do here.
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Nothing to do here.
    }
}
