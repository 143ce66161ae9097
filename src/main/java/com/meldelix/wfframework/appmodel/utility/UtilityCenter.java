/*
 * Implements the utility operations using the shared application instance, the Toybox config store
 * and local storage. Database resets hang on two persisted flags, DbReset and GameDbReset.
 * isDBResetRequested reads them, and doDBReset acts on them on a worker thread: it wipes storage,
 * calls clearLastUpdateTime and clears local notifications, then clears the flag and notifies the
 * callback. fetchConfig pulls the remote config and passes it to Config.saveConfig.
 */
package com.meldelix.wfframework.appmodel.utility;

import android.os.Build;

import com.meldelix.toybox.Toybox;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelCenter;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.config.Config;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wfframework.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.ThreadMode;
import com.meldelix.wfframework.remoteservice.command.GetConfigCommandResult;

import java.util.Date;

public class UtilityCenter extends AppModelCenter implements IUtilityCenter {
    private static final String LOG_TAG = UtilityCenter.class.getSimpleName();

    public UtilityCenter() {
    }

    public void softAssert(boolean condition, String tag, String msg, String title) {
    }

    public void logAssert(boolean condition, String tag, String msg, String title) {
    }

    /**
     * Makes the next sync a first sync. LastSync goes to 0, and only when a user is logged in are
     * the first-time-sync preference and that user's refresh state reset too.
     */
    static void clearLastUpdateTime() {
        Toybox.getConfigManager().setLong("LastSync", 0L);
        if(WFApplication.getInstance().getUserCenter().hasUser()) {
            WFApplication.getInstance().getUserCenter().getUserPreferences().setFirstTimeSyncCompleted(false);

            // A UserNotFoundException from the refresh-state reset is swallowed, so the remaining
            // reset steps still run.
            try {
                WFApplication.getInstance().getLocalStorage().resetCurrentUserRefreshState();
            } catch (UserNotFoundException e) {
                ;
            }
        }

    }

    /**
     * A stored 0, which is also the default when the key is absent, means no date and yields null;
     * any other value is read as epoch milliseconds.
     */
    public Date getCurrentEulaDate() {
        long timestamp = Toybox.getConfigManager().getLong("CurrentEulaDate", 0L);
        return timestamp == 0L?null:new Date(timestamp);
    }

    /**
     * Returns at once and does all its work on a new thread. If both flags are set, only the full
     * reset runs, and it clears DbReset alone, leaving GameDbReset set.
     */
    public void doDBReset(final AppModelCallback<Void> callback) {
        (new Thread() {
            private void finishFullDbReset() {
                WFApplication.getInstance().getLocalStorage().wipe();
                UtilityCenter.clearLastUpdateTime();
                Toybox.getNotificationManager().clearLocalNotifications(UtilityCenter.this.getApplicationContext());
                // The flag is cleared only after the wipe and cleanup, so if the process stops
                // earlier the reset is requested again.
                Toybox.getConfigManager().setBoolean("DbReset", false);
                callback.onComplete((Void)null);
            }

            private void finishGameDbReset() {
                WFApplication.getInstance().getLocalStorage().wipeGameRelated();
                UtilityCenter.clearLastUpdateTime();
                Toybox.getNotificationManager().clearLocalNotifications(UtilityCenter.this.getApplicationContext());
                Toybox.getConfigManager().setBoolean("GameDbReset", false);
                callback.onComplete((Void)null);
            }

            public void run() {
                boolean bGameDbReset = Toybox.getConfigManager().getBoolean("GameDbReset", false);
                if(Toybox.getConfigManager().getBoolean("DbReset", false)) {
                    // Logout runs before the full wipe. Both its error and success paths continue
                    // into finishFullDbReset, so a failed logout never blocks the reset.
                    WFApplication.getInstance().getUserCenter().logout(new AppModelCallback<Void>() {
                        public void onError(AppModelErrorCode errorCode, String errorMsg) {
                            finishFullDbReset();
                        }

                        public void onComplete(Void result) {
                            finishFullDbReset();
                        }
                    });
                } else if(bGameDbReset) {
                    finishGameDbReset();
                } else {
                    // When neither flag is set, nothing is wiped and the callback completes right
                    // away.
                    callback.onComplete((Void)null);
                }
            }
        }).start();
    }

    public boolean isDBResetRequested() {
        boolean bGameDbReset = Toybox.getConfigManager().getBoolean("GameDbReset", false);
        boolean bDbReset = Toybox.getConfigManager().getBoolean("DbReset", false);
        return bGameDbReset || bDbReset;
    }

    public boolean isClientUpgradeRequired() {
        int minRequiredVersion = Toybox.getConfigManager().getInt("MinimumClientVersion", -1);
        // Needs a positive stored minimum, API level 14 or higher, and a minimum above this
        // build's software code. Example: minimum 120 with code 115 gives true; the default -1, or
        // a code of 120, gives false.
        return minRequiredVersion > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && minRequiredVersion > Toybox.getConfigManager().getSoftwareCode();
    }

    public void printDatabaseContents() {
        WFApplication.getInstance().getLocalStorage().printUserTable();
        WFApplication.getInstance().getLocalStorage().printGamesTable();
        WFApplication.getInstance().getLocalStorage().printMoveTable();
        WFApplication.getInstance().getLocalStorage().printChatMessagesTable();
        WFApplication.getInstance().getLocalStorage().printInventoryTable();
    }

    public void fetchConfig() {
        this.fetchConfig((AppModelCallback)null);
    }

    public void fetchConfig(final AppModelCallback<GetConfigCommandResult> callback) {
        WFApplication.getInstance().getRemoteService().getConfig(this.getApplicationContext(), new SimpleRemoteServiceCallback<GetConfigCommandResult, GetConfigCommandResult>(this.getApplicationContext(), callback) {
            public void onPostExecute(int syncId, GetConfigCommandResult result) {
                if(result != null) {
                    Config.saveConfig(result.config);
                }

            }

            public void onError(int syncId, RemoteServiceErrorCode errorCode, String errorMesg) {
                super.onError(syncId, errorCode, errorMesg);
            }

            // The app callback receives null rather than the fetched result. The config itself is
            // persisted only in onPostExecute, and only when the result is non-null.
            public void onComplete(int syncId, GetConfigCommandResult result) {
                if(this.mAppModelCallback != null) {
                    this.mAppModelCallback.onComplete(null);
                }

            }
        }, ThreadMode.BackgroundThreadCallbackToUI);
    }
}
