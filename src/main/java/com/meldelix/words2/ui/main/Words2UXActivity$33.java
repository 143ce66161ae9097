/*
 * Delegate for push-notification registration results. Every outcome is tracked with the
 * notification type. For an ADM-based manager, failures can switch the app to a fallback push
 * manager.
 */
package com.meldelix.words2.ui.main;

import com.meldelix.wfframework.pushnotif.PushNotifManager;
import com.meldelix.wfframework.pushnotif.adm.AdmManager;
import com.meldelix.words2.analytics.Words2ZTrackHelper;

final class Words2UXActivity$33 implements PushNotifManager.PushNotifManagerDelegate {
    final Words2UXActivity activity;
    final String pushNotifType;

    Words2UXActivity$33(Words2UXActivity activity, String pushNotifType) {
        this.activity = activity;
        this.pushNotifType = pushNotifType;
    }

    @Override
    public final void onRegisterationSuccess() {
        Words2ZTrackHelper.getInstance().countPushNotifSuccess(this.pushNotifType);
    }

    @Override
    public final void onRegisterationError(String reason, int errorCode) {
        // The flag before the reason is true here and false in onError, which tells the two
        // failure kinds apart in tracking.
        Words2ZTrackHelper.getInstance().countPushNotifFailure(this.pushNotifType, false, false, true, reason, errorCode);
        // Registration errors switch only after more than 3 failed attempts. For example, the
        // fourth failure triggers the fallback, while the third does not.
        if (this.activity.app.getPushNotifManager() instanceof AdmManager && this.activity.app.getPushNotifManager().getPushNotifRegistrationFailedAttempts() > 3) {
            this.activity.app.pushNotifManagerFallBack();
        }
    }

    @Override
    public final void onError(String reason) {
        Words2ZTrackHelper.getInstance().countPushNotifFailure(this.pushNotifType, false, false, false, reason, 0);
        // A general error switches an ADM manager to the fallback right away, with no attempt
        // threshold.
        if (this.activity.app.getPushNotifManager() instanceof AdmManager) {
            this.activity.app.pushNotifManagerFallBack();
        }
    }
}
