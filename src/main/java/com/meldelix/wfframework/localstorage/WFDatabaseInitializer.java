package com.meldelix.wfframework.localstorage;

import com.meldelix.toybox.utils.DatabaseManager;
import com.meldelix.wfframework.WFFramework;
import com.meldelix.wfframework.WFFrameworkConstants;

/**
 * Database initializer for the framework's local storage.
 * 
 * This will create and upgrade the application's schema. Drop and creation is
 * also supported for development builds to avoid having to migrate your schema
 * when in development.
 * 
 */
public class WFDatabaseInitializer implements DatabaseManager.DatabaseManagerInitializer {
    /**
     * Used only by getDbManager; the table work below goes through WFFramework's local storage.
     */
    private String mDatabaseHandle;

	/**
	 * Instantiates a database initializer for a given database handle.
	 * 
	 * @param databaseHandle Database handle that this is being initialized for.
	 */
	public WFDatabaseInitializer(String databaseHandle) {
        mDatabaseHandle = databaseHandle;
    }

	@Override
	public void onCreate() {
        createAllTables();
	}

	@Override
	public void onUpgrade(int oldVersion, int newVersion) {
        // Reset database when going to version 100.  This will represent a
        // complete reset and rebuild of the database.
        if (oldVersion < newVersion && newVersion == 100) {
            dropAllTables();
            createAllTables();
        } else {
            // Every other version change goes to the per-table upgrade, including downgrades and
            // upgrades past 100.
            upgradeDatabase(oldVersion, newVersion);
        }
	}
	
	@Override
	public void onOpen() {
	    if (WFFrameworkConstants.RESET_DB_ON_LAUNCH) {
            // While the flag is set, tables are dropped and recreated on every open, so stored
            // data does not survive a launch.
            dropAllTables();
            createAllTables();
	    }
	}
	
    protected DatabaseManager getDbManager() {
        return DatabaseManager.getInstance(mDatabaseHandle);
    }
    
    protected void upgradeDatabase(int oldVersion, int newVersion) {
        WFFramework.getLocalStorage().upgradeDatabase(oldVersion, newVersion);
    }

    protected void createAllTables() {
        WFFramework.getLocalStorage().createDatabase();
    }

    protected void dropAllTables() {
        WFFramework.getLocalStorage().dropDatabase();
    }

}
