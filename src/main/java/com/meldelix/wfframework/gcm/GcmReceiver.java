/*
 * Handles the two C2DM/GCM broadcast actions, each on a new background thread so onReceive returns
 * at once. Registration results update AppSettings through the settings manager: an error raises
 * the retry count and stores a next retry time, an unregistration clears the stored id, and a new
 * id is saved, a reregister flag is set in "wwf_gcm_prefs" and the count is reset. Incoming
 * messages, when unaddressed or addressed to the signed-in user, start a C2dm sync, log an
 * analytics event, schedule a background sync and pass the intent to the game manager. Each
 * settings change is its own get, modify and save.
 */
package com.meldelix.wfframework.gcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.meldelix.toybox.utils.SharedPreferencesCompat;
import com.meldelix.wfframework.AppServices;
import com.meldelix.wfframework.ContextProvider;
import com.meldelix.wfframework.Managers;
import com.meldelix.wfframework.analytics.AnalyticsTracker;
import com.meldelix.wfframework.c2dm.C2dmError;
import com.meldelix.wfframework.appmodel.sync.WFSyncService;
import com.meldelix.wfframework.appmodel.sync.SyncExtras;
import com.meldelix.wfframework.appmodel.sync.WFSyncServiceManager;
import com.meldelix.wfframework.appmodel.sync.SyncType;
import com.meldelix.wfframework.model.AppSettings;
import com.meldelix.wfframework.model.User;

public class GcmReceiver extends BroadcastReceiver {
    private static final String TAG = GcmReceiver.class.getSimpleName();

    @Override
    public void onReceive(final Context context, final Intent intent) {
        if ("com.google.android.c2dm.intent.REGISTRATION".equals(intent.getAction())) {
            new Thread() {
                @Override
                public final void run() {
                    // Factor applied to the error's retry delay: 1 for fixed-delay errors,
                    // otherwise a power of two.
                    int multiplier;
                    String registrationId = intent.getStringExtra("registration_id");
                    String errorValue = intent.getStringExtra("error");
                    // The error extra is checked first, so a broadcast carrying both an error and
                    // an id is handled only as an error.
                    if (errorValue != null) {
                        C2dmError error = C2dmError.fromString(errorValue);
                        // An error value that yields no C2dmError stores no retry count
                        // and no retry time.
                        if (error != null) {
                            int storedCount = Managers.getSettingsManager().getSettings().getGcmRetryCount();
                            // Clamping to 0 keeps the shift below from using a negative count; the
                            // doubling uses the count before this failure is added.
                            int retryCount = Math.max(storedCount, 0);
                            int newCount = retryCount + 1;
                            AppSettings settings = Managers.getSettingsManager().getSettings();
                            settings.setGcmRetryCount(newCount);
                            Managers.getSettingsManager().saveSettings(settings);
                            // Exponential backoff when the error allows it
                            if (!error.isExponential()) {
                                multiplier = 1;
                            } else {
                                // For example, a stored count of 3 gives a multiplier of 8, so a
                                // 5000 ms delay puts the next retry 40000 ms from now.
                                multiplier = 1 << retryCount;
                            }
                            long delay = error.getRetryDelay();
                            long currentTimeMillis = System.currentTimeMillis();
                            // The delay is added to System.currentTimeMillis, so the stored retry
                            // time is an absolute wall-clock millisecond value.
                            long nextRetryTime = (delay * ((long) multiplier)) + currentTimeMillis;
                            AppSettings retrySettings = Managers.getSettingsManager().getSettings();
                            retrySettings.setGcmNextRetryTime(nextRetryTime);
                            Managers.getSettingsManager().saveSettings(retrySettings);
                        }
                    } else if (intent.getStringExtra("unregistered") != null) {
                        // Clearing the id and resetting the count are two separate save calls.
                        AppSettings idSettings = Managers.getSettingsManager().getSettings();
                        idSettings.setGcmRegistrationId(null);
                        Managers.getSettingsManager().saveSettings(idSettings);
                        AppSettings countSettings = Managers.getSettingsManager().getSettings();
                        countSettings.setGcmRetryCount(0);
                        Managers.getSettingsManager().saveSettings(countSettings);
                    } else if (registrationId != null) {
                        AppSettings idSettings = Managers.getSettingsManager().getSettings();
                        idSettings.setGcmRegistrationId(registrationId);
                        Managers.getSettingsManager().saveSettings(idSettings);
                        // The flag is written with apply through the compat helper, so the write
                        // may finish after this thread moves on.
                        SharedPreferences.Editor editor = ContextProvider.getContext().getSharedPreferences("wwf_gcm_prefs", Context.MODE_PRIVATE).edit();
                        editor.putBoolean("wwf_gcm_reregister", true);
                        SharedPreferencesCompat.apply(editor);
                        // A successful registration resets the retry count so later backoff starts
                        // from a multiplier of 1.
                        AppSettings countSettings = Managers.getSettingsManager().getSettings();
                        countSettings.setGcmRetryCount(0);
                        Managers.getSettingsManager().saveSettings(countSettings);
                    }
                }
            }.start();
        } else if ("com.google.android.c2dm.intent.RECEIVE".equals(intent.getAction())) {
            new Thread() {
                @Override
                public final void run() {
                    // A missing user_id becomes -1, which marks the push as not tied to any user.
                    String string = intent.getExtras().getString("user_id");
                    long parseLong = Long.parseLong(string == null ? "-1" : string);
                    User currentUser = Managers.getUserManager().getCurrentUser();
                    // Ignore pushes addressed to a different signed-in user
                    if (parseLong == -1 || currentUser == null || parseLong == currentUser.getUserId()) {
                        Intent syncIntent = new Intent(context, WFSyncService.class);
                        // The sync type extra is the SyncType name string, marking this sync as
                        // push-triggered.
                        syncIntent.putExtra(SyncExtras.EXTRA_SYNC_TYPE, SyncType.C2dm.toString());
                        context.startService(syncIntent);
                        AnalyticsTracker.getInstance().trackEvent("gcm", "received");
                        WFSyncServiceManager.getInstance().scheduleSyncInBackground(context);
                        // The game manager gets the original push intent after the sync service
                        // has been started.
                        AppServices.getGameManager().handlePush(intent);
                    }
                }
            }.start();
        }
    }
}
