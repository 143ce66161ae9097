/*
 * Subclasses put their database work in run and call start, which wraps that work in a transaction
 * on the manager's database.
 */
package com.meldelix.toybox.utils;

import android.database.sqlite.SQLiteDatabase;

/**
 * Work done in one transaction of a database: {@link #start} runs {@link #run} and commits what it
 * changed, or rolls it all back if it throws.
 */
public abstract class DatabaseManagerTransaction implements Runnable {

    public void start(DatabaseManager databaseManager) {
        SQLiteDatabase db = databaseManager.getDatabase();
        db.beginTransaction();
        try {
            run();
            // Marked only after run returns, so an exception skips this line and endTransaction
            // rolls back.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
