package com.meldelix.wfframework.appmodel;

import android.content.Context;

import java.util.Date;

public interface WFUtilityCenter {

	/**
	 * The app name, version and platform are supplied once at init.
	 */
	public void init(Context context, String appName, String appVersion, String appPlatform);

	/**
	 * Provides the date of the current eula.
	 */
	public Date getCurrentEulaDate();

	/**
	 * Requests a reset of the db.
	 */
	public void doDBReset(WFCallback<Void> callback);

	/**
	 * Allows external affirmation of the need to reset db.
	 */
	public boolean isDBResetRequested();

	/**
	 * Dumps the database contents into the log.
	 */
	public void printDatabaseContents();

	/**
	 * logAssert and softAssert share one parameter list, so a call can switch between them
	 * unchanged.
	 */
	public void logAssert(boolean case1, String failureTag, String serverTag, String serverMessage);
	public void softAssert(boolean case1, String failureTag, String serverTag, String serverMessage);

	/**
	 * Offered with and without a callback.
	 */
	public void sendLogs(final WFCallback<Void> callback);
	public void sendLogs();

	public boolean isClientUpgradeRequired();

}
