/*
 * Declares app-wide utility operations: assertion hooks, local database reset and its pending
 * check, a client upgrade check, a debug data dump, remote config fetching with or without a
 * callback, and the current EULA date.
 */
package com.meldelix.wfframework.appmodel.utility;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.remoteservice.command.GetConfigCommandResult;

import java.util.Date;

public interface IUtilityCenter {
    void softAssert(boolean condition, String tag, String msg, String title);

    void logAssert(boolean condition, String tag, String msg, String title);

    void doDBReset(AppModelCallback<Void> callback);

    boolean isDBResetRequested();

    boolean isClientUpgradeRequired();

    void printDatabaseContents();

    void fetchConfig();

    void fetchConfig(AppModelCallback<GetConfigCommandResult> callback);

    Date getCurrentEulaDate();
}
