/*
 * Handles the two C2DM broadcasts, each on its own new thread, so onReceive returns at once.
 * Registration results update the stored C2dmState. An error that C2dmError recognises raises the
 * failure count and sets a backoff deadline, an unregister clears the registration id, and a new
 * id is stored; the last two cases reset the failure count. A message that has no user id, arrives
 * with no one signed in, or names the current user starts a C2dm sync, logs an analytics event,
 * calls background scheduling and is passed to the game manager's push handling.
 */
package com.meldelix.wfframework.c2dm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meldelix.toybox.ToyboxServices;
import com.meldelix.wfframework.AppServices;
import com.meldelix.wfframework.model.C2dmState;
import com.meldelix.wfframework.model.PlayerProfile;
import com.meldelix.wfframework.appmodel.sync.SyncExtras;
import com.meldelix.wfframework.appmodel.sync.WFSyncServiceManager;
import com.meldelix.wfframework.appmodel.sync.SyncType;
import com.meldelix.wfframework.appmodel.sync.WFSyncService;

public class C2dmReceiver extends BroadcastReceiver
{
    private final static String TAG = C2dmReceiver.class.getSimpleName();

    @Override
    public void onReceive(final Context context, final Intent intent) {
        if ("com.google.android.c2dm.intent.REGISTRATION".equals(intent.getAction()))
        {
            Thread t = new Thread() {
                public void run() {
                    String registrationId = intent.getStringExtra("registration_id");
                    String error = intent.getStringExtra("error");
                    String unregistered = intent.getStringExtra("unregistered");

                    //If we have an error
                    if (error != null) {
                        C2dmError c2dmError = C2dmError.fromString(error);
                        // Don't handle error if it doesnt conform to expected errors.
                        if (c2dmError == null) {
                            return;
                        }

                        // Calculate backoff time
                        int failureCnt = AppServices.getC2dmManager().getState().getFailureCount();
                        // A negative stored count is clamped to 0 before the increment, so the
                        // first failure always gives 1 and the shift below starts at 1 << 0.
                        failureCnt = Math.max(failureCnt, 0);
                        failureCnt += 1;
                        C2dmState state = AppServices.getC2dmManager().getState();
                        state.setFailureCount(failureCnt);
                        AppServices.getC2dmManager().saveState(state);

                        // Exponential errors double the delay for each failure
                        int backoffTime = 1;
                        if (c2dmError.isExponential()) {
                            // For example, a third exponential failure gives 1 << 2 = 4 retry
                            // delays. A non-exponential error always waits one delay. Java masks
                            // int shift distances to five bits, so from the 32nd failure on the
                            // multiplier wraps.
                            backoffTime = 1 << (failureCnt - 1);
                        }

                        long now = System.currentTimeMillis();
                        // The stored value is an absolute deadline built on
                        // System.currentTimeMillis, not a duration.
                        long backoffUntil = backoffTime * c2dmError.getRetryDelay() + now;
                        // Each field is set on state fetched fresh from the manager and saved at
                        // once, so the two saves are separate writes.
                        state = AppServices.getC2dmManager().getState();
                        state.setBackoffUntil(backoffUntil);
                        AppServices.getC2dmManager().saveState(state);
                    } else if (unregistered != null) {
                        //Unregistered, our token died
                        C2dmState state = AppServices.getC2dmManager().getState();
                        state.setRegistrationId(null);  //Clear our registration
                        AppServices.getC2dmManager().saveState(state);

                        //We'll count this has a success and reset the backoff state.
                        state = AppServices.getC2dmManager().getState();
                        state.setFailureCount(0);  //Clear our failure count
                        AppServices.getC2dmManager().saveState(state);
                    } else if (registrationId != null) {
                        // The checks run in order, so an error extra takes precedence over
                        // unregistered, and both take precedence over a registration id.
                        C2dmState state = AppServices.getC2dmManager().getState();
                        state.setRegistrationId(registrationId);
                        AppServices.getC2dmManager().saveState(state);

                        //We'll count this has a success and reset the backoff state.
                        state = AppServices.getC2dmManager().getState();
                        state.setFailureCount(0);  //Clear our failure count
                        AppServices.getC2dmManager().saveState(state);
                    }
                }
            };
            t.start();
        }
        else if ("com.google.android.c2dm.intent.RECEIVE".equals(intent.getAction()))
        {
            // Message handling also runs on a worker thread; it parses the user id and starts the
            // sync service from there.
            Thread t = new Thread() {
                public void run() {
                    //Ensure that we check the user id payload
                    C2dmReceiver.this.handleMessageUserId(context, intent);
                }
            };
            t.start();
        }

    }

    private void handleMessageUserId(final Context context, final Intent intent) {
        // getExtras must not be null here. A missing user_id becomes "-1", which matches any
        // recipient below. A non-numeric value makes parseLong throw on this worker thread.
        String userIdStr = intent.getExtras().getString("user_id");
        userIdStr = userIdStr == null ? "-1" : userIdStr;
        long userId = Long.parseLong(userIdStr);
        PlayerProfile profile = AppServices.getUserManager().getCurrentUser();

        // A push addressed to a different account than the signed-in user is ignored entirely.
        if (userId == -1 || profile == null || userId == profile.getId()) {
            Intent syncIntent = new Intent(context, WFSyncService.class);
            syncIntent.putExtra(SyncExtras.EXTRA_SYNC_TYPE, SyncType.C2dm.toString());
            context.startService(syncIntent);

            //Track the received push notification
            ToyboxServices.getAnalytics().trackEvent("notification_android", "c2dm", "received", null, null, null, null);

            // Besides the immediate C2dm sync, this also calls the manager's background
            // scheduling, the same call WFSyncService makes on a sticky restart.
            WFSyncServiceManager.getInstance().scheduleSyncInBackground(context);
            AppServices.getGameManager().handlePush(intent);
        }
    }
}
