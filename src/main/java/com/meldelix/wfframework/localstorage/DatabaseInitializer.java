/*
 * Lifecycle hooks that DatabaseManager calls, each forwarded to the application's ILocalStorage;
 * dbName is used only to look up the matching DatabaseManager.
 */
package com.meldelix.wfframework.localstorage;

import com.meldelix.toybox.utils.DatabaseManager;
import com.meldelix.toybox.utils.DatabaseManager.DatabaseManagerInitializer;
import com.meldelix.wfframework.WFApplication;

public class DatabaseInitializer implements DatabaseManagerInitializer {

	private String dbName;
	
	public DatabaseInitializer(String dbName){
		this.dbName = dbName;
	}
	
	@Override
	public void onCreate() {
		createLocalDatabase();
	}

	@Override
	public void onUpgrade(int oldVersion, int newVersion) {
		// Example: going from 99 to 100 drops and recreates the whole database, while 100 to 101,
		// and any downgrade, go to upgradeDatabase with both versions unchanged.
		if(oldVersion < newVersion && newVersion == 100){
			WFApplication.getInstance().getLocalStorage().dropDatabase();
			createLocalDatabase();
		}
		else{
			WFApplication.getInstance().getLocalStorage().upgradeDatabase(oldVersion, newVersion);
		}
	}
	
	@Override
	public void onOpen() {
		// No Op
	}

	protected DatabaseManager getDbManager() {
		return DatabaseManager.getInstance(this.dbName);
	}
	
	private static void createLocalDatabase()
	{
		WFApplication.getInstance().getLocalStorage().createDatabase();
	}

}
