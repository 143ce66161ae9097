/*
 * Firebase implementation of PushNotifManager. When forced or allowed by shouldRegister,
 * registration asks for the instance id asynchronously and handles the result on a background
 * thread. On success it stores the token, resets the failure count, stores the app version and,
 * with a delegate set, schedules a refresh some days later. On failure it clears the token and
 * version, raises the counter and sets a retry time that doubles in seconds. shouldRegister adds a
 * re-registration whenever the app version code changes.
 */
package com.meldelix.words2.pushnotification.domain;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.meldelix.words2.WFApplication;
import com.meldelix.words2.Words2Application;
import com.meldelix.toybox.utils.ApplicationUtils;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf2.free.R;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class FcmManager extends PushNotifManager {

    private static final String LOG_TAG = FcmManager.class.getSimpleName();
    /**
     * Every fourth consecutive failure (4, 8, 12 and so on) goes to the exception logger. The
     * other failures are only logged.
     */
    private static final int MAX_FAILED_ATTEMPTS = 4;

    private final Words2Application mApplication;

    @Inject
    /* package */ FcmManager(@Named("application_context") Context applicationContext,
                             Words2Application application) {
        super(applicationContext);
        this.mApplication = application;
    }

    @Override
    public void registerPushNotif(Context context) {
        registerPushNotif(context, false);
    }

    @Override
    public void registerPushNotif(Context context, boolean force) {
        if (force || shouldRegister()) {
            FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(
                    new OnCompleteListener<InstanceIdResult>() {
                        @Override
                        public void onComplete(@NonNull Task<InstanceIdResult> task) {
                            // Moves the preference writes and delegate calls off the thread that
                            // delivers the completion callback.
                            UIUtils.runOnBackgroundThread(() -> {
                                if (task.isSuccessful()) {
                                    String token = task.getResult().getToken();

                                    // Get new Instance ID token
                                    setPushNotifRegistrationId(token);
                                    setPushNotifRegistrationFailedAttempts(0);
                                    setPushNotifAppVersion(ApplicationUtils.getVersionCode(WFApplication.getInstance().getApplicationContext()));
                                    if (getDelegate() != null) {
                                        getDelegate().onRegisterationSuccess();

                                        // The refresh time is set only when a delegate exists. For
                                        // example, 7 days gives now + 7 × 86,400,000 ms, computed
                                        // as a long.
                                        int days = WFApplication.getInstance()
                                                .getResources()
                                                .getInteger(R.integer.days_till_update_push_notif_token);
                                        long oneDayInMillis = DateUtils.DAY_IN_MILLIS;
                                        setPushNotifRegistrationNextAttemptTime(
                                                System.currentTimeMillis() + (days * oneDayInMillis));
                                    }
                                } else {
                                    Exception originalException = task.getException();
                                    String errorDetails = "Could not register for push notifs error = "
                                            + originalException;
                                    Log.e(LOG_TAG, errorDetails);
                                    // Clearing the id and setting the version to MIN_VALUE make
                                    // shouldRegister return true on the next call.
                                    setPushNotifRegistrationId(null);
                                    setPushNotifAppVersion(Integer.MIN_VALUE);
                                    int failedAttempts = Math.max(
                                            getPushNotifRegistrationFailedAttempts(), 0) + 1;
                                    if (failedAttempts % MAX_FAILED_ATTEMPTS == 0) {
                                        WFApplication.getInstance().caughtException(originalException);
                                    }

                                    setPushNotifRegistrationFailedAttempts(failedAttempts);
                                    // The wait doubles per failure. Failures 1 to 4 wait 1, 2, 4
                                    // and 8 seconds.
                                    long backoff = DateUtils.SECOND_IN_MILLIS
                                            * (1 << (failedAttempts - 1));
                                    long nextAttemptTime = System.currentTimeMillis() + backoff;
                                    setPushNotifRegistrationNextAttemptTime(nextAttemptTime);
                                    if (getDelegate() != null) {
                                        // A failed task with no exception reports the message
                                        // "unknown".
                                        String error = (originalException != null)
                                                ? originalException.getMessage() : "unknown";
                                        getDelegate().onRegisterationError(error, failedAttempts);
                                    }
                                }
                            });
                        }
                    });
        }
    }

    @Override
    public boolean isPushNotifSupported(Context context) {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        final int resultCode = googleApiAvailability.isGooglePlayServicesAvailable(context);

        // Supported only when google play services is available or just needs an update
        return (resultCode == ConnectionResult.SUCCESS)
                || (resultCode == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED);
    }

    @Override
    public void unregister() {
        UIUtils.runOnBackgroundThread(() -> {
            // The stored state is cleared first. The instance id deletion is a blocking network
            // call, which is why the whole block runs on a background thread.
            super.unregister();
            try {
                FirebaseInstanceId.getInstance().deleteInstanceId();
            } catch (IOException e) {
                WFApplication.getInstance().caughtException(e);
            }
        });
    }

    @Override
    protected synchronized boolean shouldRegister() {
        // Registers again when the base rule holds or the stored version differs from the current
        // code. After unregister or a failure the stored MIN_VALUE never matches a real code. An
        // update from version 100 to 101 also gives true.
        boolean shouldRegister = super.shouldRegister() || (getPushNotifAppVersion() !=
                ApplicationUtils.getVersionCode(WFApplication.getInstance().getApplicationContext()));
        return shouldRegister;
    }

    /**
     * FcmBroadcastReceiver uses this class both as the intent target and for enqueueWork.
     */
    public Class<? extends JobIntentService> getIntentService() {
        return FcmIntentService.class;
    }

    /**
     * A push registration error, reported with its code and message.
     */
    public static class FcmException extends Exception {
        /**
         * The message reads "code: message", in the same format as AdmManager.AdmException.
         */
        public FcmException(int errorCode, String message) {
            super(errorCode + ": " + message);
        }
    }
}
