/*
 * Base class for push providers. It keeps the registration id, app version, failed-attempt count
 * and next attempt time in a private SharedPreferences file, and holds an optional delegate that
 * subclasses and the callback services notify. The accessors are synchronized on the instance, and
 * writes use apply. Changing the stored id dispatches PN_TOKEN_CHANGED on the EventBus. Subclasses
 * supply the support check and registration, and may tighten or widen shouldRegister.
 */
package com.meldelix.words2.pushnotification.domain;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;

public abstract class PushNotifManager {

    protected static final String LOG_TAG = PushNotifManager.class.getSimpleName();
    private static final String PUSH_NOTIF_PRERENCES_FILE = "PUSH_NOTIF_PRERENCES_FILE";
    private static final String PUSH_NOTIF_REGISTRATION_ID = "PushNotifRegistrationId";
    private static final String PUSH_NOTIF_APP_VERSION = "PUSH_NOTIF_APP_VERSION";
    private static final String PUSH_NOTIF_REGISTRATION_FAILED_ATTEMPTS = "PushNotifRegistrationFailedAttempts";
    private static final String PUSH_NOTIF_REGISTRATION_NEXT_ATTEMPT_TIME = "PushNotifRegistrationNextAttemptTime";

    private final SharedPreferences mSharedPreferences;
    /**
     * Not synchronized. Every caller null-checks it, because no delegate may be set.
     */
    private PushNotifManagerDelegate mDelegate;

    protected PushNotifManager(@NonNull Context applicationContext) {
        mSharedPreferences = applicationContext.getSharedPreferences(PUSH_NOTIF_PRERENCES_FILE, Context.MODE_PRIVATE);
    }

    public void setDelegate(PushNotifManagerDelegate delegate) {
        mDelegate = delegate;
    }

    public PushNotifManagerDelegate getDelegate() {
        return mDelegate;
    }

    public void unregister() {
        // After this reset the stored version equals the getter's MIN_VALUE default, so it reads
        // as never stored.
        setPushNotifRegistrationId(null);
        setPushNotifRegistrationFailedAttempts(0);
        setPushNotifAppVersion(Integer.MIN_VALUE);
    }

    protected boolean shouldRegister() {
        // Registers when there is no id or the next attempt time has passed. The time defaults to
        // 0, so a manager with nothing stored always registers.
        boolean requireRegister = TextUtils.isEmpty(getPushNotifRegistrationId());
        boolean timeToTryRegisterAgain = (getPushNotifRegistrationNextAttemptTime() < System.currentTimeMillis());
        return (requireRegister || timeToTryRegisterAgain);
    }

    public synchronized String getPushNotifRegistrationId() {
        return mSharedPreferences.getString(PUSH_NOTIF_REGISTRATION_ID, null);
    }

    public synchronized void setPushNotifRegistrationId(String regId) {
        // The previous id is read before writing, to detect a change. null to "abc" fires the
        // event, "abc" to "abc" does not, and "abc" to null fires it.
        String key = getPushNotifRegistrationId();

        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(PUSH_NOTIF_REGISTRATION_ID, regId);
        editor.apply();

        if (!TextUtils.equals(key, regId)) {
            EventBus.getInstance().dispatchEvent(new Event(Event.Type.PN_TOKEN_CHANGED));
        }
    }

    protected synchronized int getPushNotifAppVersion() {
        return mSharedPreferences.getInt(PUSH_NOTIF_APP_VERSION, Integer.MIN_VALUE);
    }

    protected synchronized void setPushNotifAppVersion(int appVersion) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putInt(PUSH_NOTIF_APP_VERSION, appVersion);
        editor.apply();
    }

    protected synchronized long getPushNotifRegistrationNextAttemptTime() {
        return mSharedPreferences.getLong(PUSH_NOTIF_REGISTRATION_NEXT_ATTEMPT_TIME, 0);
    }

    public synchronized void setPushNotifRegistrationNextAttemptTime(long nextAttemptTime) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putLong(PUSH_NOTIF_REGISTRATION_NEXT_ATTEMPT_TIME, nextAttemptTime);
        editor.apply();
    }

    public synchronized int getPushNotifRegistrationFailedAttempts() {
        return mSharedPreferences.getInt(PUSH_NOTIF_REGISTRATION_FAILED_ATTEMPTS, 0);
    }

    public synchronized void setPushNotifRegistrationFailedAttempts(int attempts) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putInt(PUSH_NOTIF_REGISTRATION_FAILED_ATTEMPTS, attempts);
        editor.apply();
    }

    public static void logIntent(Intent intent, String type) {
        // Intentionally empty
    }

    public abstract boolean isPushNotifSupported(Context context);

    public abstract void registerPushNotif(Context context);

    public abstract void registerPushNotif(Context context, boolean force);

    /**
     * Callbacks from the registration paths. ADMService reports a blank id through onError, and
     * both providers report failures with the running failure count.
     */
    public interface PushNotifManagerDelegate {
        void onError(String errorMsg);
        void onRegisterationError(String errorMsg, int failedAttempts);
        void onRegisterationSuccess();
    }
}
