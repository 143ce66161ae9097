/*
 * Push notification delegate that reports each outcome to analytics and switches the app model to
 * its push fallback on failure. onError expects a numeric Google Play services status code. The
 * errorDialogShown and lastErrorCode pair keeps the recovery dialog from reappearing for the code
 * last shown.
 */
package com.meldelix.words2.ui.main;

import com.google.android.gms.common.GooglePlayServicesUtil;
import com.meldelix.wfframework.pushnotif.PushNotifManager;
import com.meldelix.words2.analytics.Words2ZTrackHelper;

final class Words2UXActivity$22 implements PushNotifManager.PushNotifManagerDelegate {
    private boolean errorDialogShown;
    private int lastErrorCode;
    final Words2UXActivity activity;

    Words2UXActivity$22(Words2UXActivity words2UXActivity) {
        this.activity = words2UXActivity;
        this.errorDialogShown = false;
        this.lastErrorCode = 0;
    }

    @Override
    public final void onError(String message) {
        int parseInt;
        // A non-numeric message is logged as is and returns early, so no fallback is triggered for
        // it.
        try {
            parseInt = Integer.parseInt(message);
        } catch (NumberFormatException e) {
            Words2ZTrackHelper.getInstance().countPushNotifFailure("gcm", true, false, false, message, 0);
            return;
        }
        String errorString = GooglePlayServicesUtil.getErrorString(parseInt);
        if (GooglePlayServicesUtil.isUserRecoverableError(parseInt)) {
            Words2ZTrackHelper.getInstance().countPushNotifFailure("gcm", true, true, false, errorString, 0);
            // Show the recovery dialog only once per distinct error code
            if (!this.errorDialogShown || this.lastErrorCode != parseInt) {
                // Only the last code is remembered. For example, errors 2, 2, 3, 2 show the dialog
                // for the first 2, skip the second, then show it for 3 and again for 2.
                this.errorDialogShown = true;
                this.lastErrorCode = parseInt;
                this.activity.runOnUiThread(new Words2UXActivity$22$1(this, parseInt));
            }
        } else {
            Words2ZTrackHelper.getInstance().countPushNotifFailure("gcm", true, false, false, errorString, 0);
        }
        // Every numeric error, recoverable or not, ends with the fallback.
        this.activity.appModel.pushNotifManagerFallBack();
    }

    @Override
    public final void onRegisterationError(String message, int failedAttempts) {
        Words2ZTrackHelper.getInstance().countPushNotifFailure("gcm", false, false, true, message, failedAttempts);
        // The fallback starts from the fourth failure: a count of 3 does nothing and a count of 4
        // falls back. The count comes from the push manager, not from the failedAttempts argument
        // logged above.
        if (this.activity.appModel.getPushNotifManager().getPushNotifRegistrationFailedAttempts() > 3) {
            this.activity.appModel.pushNotifManagerFallBack();
        }
    }

    @Override
    public final void onRegisterationSuccess() {
        Words2ZTrackHelper.getInstance().countPushNotifSuccess("gcm");
    }
}
