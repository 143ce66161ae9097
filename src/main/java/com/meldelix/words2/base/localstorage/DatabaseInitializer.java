/*
 * Connects DatabaseManager callbacks to an ILocalStorage. Creation builds the tables, and upgrades
 * go to the storage, except an upgrade to version 100, which drops and recreates everything.
 */
package com.meldelix.words2.base.localstorage;

import com.meldelix.toybox.utils.DatabaseManager;
import com.meldelix.toybox.utils.DatabaseManager.DatabaseManagerInitializer;

public class DatabaseInitializer implements DatabaseManagerInitializer {
    private ILocalStorage localStorage;
    private String databaseName;

    public DatabaseInitializer(ILocalStorage localStorage, String databaseName) {
        this.localStorage = localStorage;
        this.databaseName = databaseName;
    }

    @Override
    public void onCreate() {
        createTables();
    }

    @Override
    public void onOpen() {

    }

    @Override
    public void onUpgrade(int oldVersion, int newVersion) {
        // Upgrading to version 100 rebuilds the database from scratch
        if (oldVersion < newVersion && newVersion == 100) {
            localStorage.dropDatabase();
            createTables();
            return;
        }
        localStorage.upgradeDatabase(oldVersion, newVersion);
    }

    /**
     * Looks up the manager by the database name given at construction.
     */
    protected DatabaseManager getDbManager() {
        return DatabaseManager.getInstance(this.databaseName);
    }

    private void createTables() {
        localStorage.createDatabase();
    }

}
