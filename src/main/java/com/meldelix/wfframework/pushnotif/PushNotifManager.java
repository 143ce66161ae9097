/*
 * Base class for push notification registration. It keeps the registration id, failed-attempt
 * count, next-attempt time and app version in a private SharedPreferences file. Before
 * registering, it checks Android version, install source, manifest permissions and broadcast
 * receivers. Subclasses supply the actual registration and say whether a registration receiver is
 * needed, and results go to an optional delegate. Preference accessors are synchronized on the
 * instance; writes use apply(), so the new value is readable at once while the disk write happens
 * in the background.
 */
package com.meldelix.wfframework.pushnotif;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import com.meldelix.toybox.utils.CurrentDevice;
import com.meldelix.wfframework.WFApplication;

import java.util.List;

public abstract class PushNotifManager {

    /**
     * Backing store for all registration state; every getter and setter below goes through it.
     */
    private final SharedPreferences mSharedPreferences;
    /**
     * May stay null; callers check for null before invoking it.
     */
    private PushNotifManagerDelegate mDelegate;

    protected static final String LOG_TAG = PushNotifManager.class.getSimpleName();

    /**
     * Name of the private preferences file shared by every instance of this class.
     */
    private static final String PUSH_NOTIF_PRERENCES_FILE = "PUSH_NOTIF_PRERENCES_FILE";

    private static final String PUSH_NOTIF_REGISTRATION_NEXT_ATTEMPT_TIME = "PushNotifRegistrationNextAttemptTime";
    private static final String PUSH_NOTIF_REGISTRATION_FAILED_ATTEMPTS = "PushNotifRegistrationFailedAttempts";
    private static final String PUSH_NOTIF_REGISTRATION_ID = "PushNotifRegistrationId";
    private static final String PUSH_NOTIF_APP_VERSION = "PUSH_NOTIF_APP_VERSION";

    public PushNotifManager(Context context) {
        mSharedPreferences = context.getSharedPreferences(PUSH_NOTIF_PRERENCES_FILE, Context.MODE_PRIVATE );
    }

    public void setDelegate( PushNotifManagerDelegate delegate ){
        mDelegate = delegate;
    }

    public PushNotifManagerDelegate getDelegate(){
        return mDelegate;
    }

    public abstract void registerPushNotif( Context context );

    /**
     * Clearing the id makes shouldRegister treat the device as unregistered, and MIN_VALUE matches
     * the getter's default; the next-attempt time is left as stored.
     */
    public void unregister() {
        setPushNotifRegistrationId( null );
        setPushNotifRegistrationFailedAttempts( 0 );
        setPushNotifAppVersion(Integer.MIN_VALUE);
    }
    public abstract void registerPushNotif( Context context, boolean clearTimeDelay);

    /**
     * Tells isReceiverRegistered whether a REGISTRATION receiver must exist besides the RECEIVE
     * one.
     */
    public abstract boolean requiresRegistrationReceiver();

    public boolean shouldRegister() {
        String registrationId = getPushNotifRegistrationId();
        // True if no id is stored or the stored retry time has passed; with nothing stored, the
        // time defaults to 0, so this is true.
        return TextUtils.isEmpty( registrationId ) || getPushNotifRegistrationNextAttemptTime() < System.currentTimeMillis();
    }

    public boolean checkInstallationSource() {
        WFApplication application = WFApplication.getInstance();
        // Only Google Play installs pass this check; subclasses override it for other stores.
        return application.getAppSku().getInstallationSource() == WFApplication.InstallationSource.GooglePlayStore;
    }

    /*
     * Used to check if push-notifications are supported on the device or not.
     */
    public boolean isPushNotifSupported(Context context) {
        // Check if device is supported 
        return CurrentDevice.isFroyoOrHigher()

        // Check if app is installed by an authorized source
        && checkInstallationSource()

        // Check if permissions are selected/set properly in manifest
        && hasPushNotifPermissions(context)

        // Check if BroadCastReceivers are set properly in manifest
        && isReceiverRegistered( context );
    }

    /**
     * Both permissions must be granted; the second is app-specific, so for package
     * "com.example.app" it checks "com.example.app.permission.C2D_MESSAGE".
     */
    public boolean hasPushNotifPermissions(Context context) {
        String packageName = context.getPackageName();
        PackageManager pm = context.getPackageManager();
        int receive = pm.checkPermission( "com.google.android.c2dm.permission.RECEIVE", packageName );
        int receiveMessage = pm.checkPermission( packageName + ".permission.C2D_MESSAGE", packageName );
        return receive == PackageManager.PERMISSION_GRANTED && receiveMessage == PackageManager.PERMISSION_GRANTED;
    }

    public boolean isReceiverRegistered(Context context) {
        boolean success = false;
        String packageName = context.getPackageName();

        PackageManager pm = context.getPackageManager();

        // Check if the handle receiver is set
        Intent receive = new Intent("com.google.android.c2dm.intent.RECEIVE");
        // Using the package name as the category makes the query match only receivers declared for
        // this app.
        receive.addCategory(packageName);
        List <ResolveInfo> receivers = pm.queryBroadcastReceivers(receive, 0);
        if (!receivers.isEmpty()) {
            // When a registration receiver is required, both intents must resolve; otherwise the
            // RECEIVE receiver alone is enough.
            if( requiresRegistrationReceiver() ){
                // Check if the registration receiver is set
                Intent register = new Intent("com.google.android.c2dm.intent.REGISTRATION");
                register.addCategory(packageName);
                receivers = pm.queryBroadcastReceivers(register, 0);
                if( !receivers.isEmpty() ){
                    success = true;
                }
            } else {
                success = true;
            }
        }

        return success;
    }

    /**
     * Returns null when nothing was stored or after unregister set it to null.
     */
    public synchronized String getPushNotifRegistrationId() {
        return mSharedPreferences.getString( PUSH_NOTIF_REGISTRATION_ID, null );
    }

    public synchronized void setPushNotifRegistrationId( String regId ) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString( PUSH_NOTIF_REGISTRATION_ID, regId );
        editor.apply();
    }

    public synchronized int getPushNotifAppVersion() {
        // MIN_VALUE is the "not set" sentinel that unregister also writes.
        return mSharedPreferences.getInt( PUSH_NOTIF_APP_VERSION, Integer.MIN_VALUE);
    }

    public synchronized void setPushNotifAppVersion( int appVersion )
    {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putInt( PUSH_NOTIF_APP_VERSION, appVersion );
        editor.apply();
    }

    public synchronized long getPushNotifRegistrationNextAttemptTime() {
        // The default of 0 is always in the past, so a missing value never delays registration.
        return mSharedPreferences.getLong( PUSH_NOTIF_REGISTRATION_NEXT_ATTEMPT_TIME, 0 );
    }

    public synchronized void setPushNotifRegistrationNextAttemptTime( long nextAttemptTime ) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putLong( PUSH_NOTIF_REGISTRATION_NEXT_ATTEMPT_TIME, nextAttemptTime );
        editor.apply();
    }

    public synchronized int getPushNotifRegistrationFailedAttempts() {
        // Starts at 0; ADMService raises it by one on each registration error.
        return mSharedPreferences.getInt( PUSH_NOTIF_REGISTRATION_FAILED_ATTEMPTS, 0 );
    }

    public synchronized void setPushNotifRegistrationFailedAttempts( int failedAttempts ) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putInt( PUSH_NOTIF_REGISTRATION_FAILED_ATTEMPTS, failedAttempts );
        editor.apply();
    }

    /**
     * Told how push notification registration went. Callbacks may arrive on a background thread.
     */
    public interface PushNotifManagerDelegate {
        void onError(String errorMsg);
        /**
         * failedAttempts is the count after the current failure has been added, so the first error
         * reports 1.
         */
        void onRegisterationError(String errorMsg, int failedAttempts);
        void onRegisterationSuccess();
    }
}
