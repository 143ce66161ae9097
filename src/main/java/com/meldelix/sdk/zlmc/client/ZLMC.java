/*
 * Holds one eagerly created instance that stores the app's settings for the library after init and
 * serves them to the rest of the code. init keeps only the application context, which
 * getSharedPreferences needs, so that call throws until init has run. Two nested helpers send
 * caught exceptions to the host application and count profile edits through the host's analytics.
 * startProfilesFragmentActivity builds the intent that opens a profile screen.
 */
package com.meldelix.sdk.zlmc.client;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.meldelix.sdk.zlmc.core.util.SocialUtil.SNID;
import com.meldelix.toybox.BaseApplication;
import com.meldelix.toybox.Toybox;

/**
 * Entry point of the profiles library: the app's settings for it (app id, content authority,
 * server environment, HTTP stack), the signed-in user's authorization, and the profile screens.
 */
public final class ZLMC {

    /**
     * Log tag used by ExceptionsManager when no BaseApplication instance exists.
     */
    private static final String TAG = "ZLMC";

    /**
     * File name passed to getSharedPreferences, which opens it in MODE_PRIVATE so only this app
     * can read it.
     */
    private static final String PREFERENCES_NAME = "ZLMCPreferences";

    /**
     * The servers the library talks to.
     */
    public enum Environment {
        PRODUCTION,
        STAGING
    }

    /**
     * Created when the class loads, so getInstance never returns null, but its settings stay empty
     * until init runs.
     */
    private static final ZLMC INSTANCE = new ZLMC();

    private Context context;
    private String appId;
    private String authoritySuffix;
    /**
     * Defaults to PRODUCTION, so getEnvironment returns that even before init.
     */
    private Environment environment = Environment.PRODUCTION;
    private boolean useOkHttp;
    private AuthContext authContext;

    private final ExceptionsManager exceptionsManager = new ExceptionsManager();
    private final ZTrackManager zTrackManager = new ZTrackManager();

    public static ZLMC getInstance() {
        return INSTANCE;
    }

    private ZLMC() {
    }

    /**
     * Sets up the library for the production servers, keeping the HTTP stack chosen before.
     */
    public void init(Context context, String appId, String authoritySuffix) {
        // useOkHttp is read from the current field, so an earlier choice survives: after init(ctx,
        // id, suffix, STAGING, true), this call leaves environment PRODUCTION and useOkHttp true.
        init(context, appId, authoritySuffix, Environment.PRODUCTION, useOkHttp);
    }

    public synchronized void init(Context context, String appId, String authoritySuffix, Environment environment,
                                  boolean useOkHttp) {
        // Only the application context is kept, so the long-lived singleton never holds on to an
        // activity passed in.
        this.context = context.getApplicationContext();
        this.appId = appId;
        this.authoritySuffix = authoritySuffix;
        this.environment = environment;
        this.useOkHttp = useOkHttp;
    }

    public String getAppId() {
        return appId;
    }

    public String getAuthoritySuffix() {
        return authoritySuffix;
    }

    public Environment getEnvironment() {
        return environment;
    }

    public boolean useOkHttp() {
        return useOkHttp;
    }

    public synchronized void setAuthContext(AuthContext authContext) {
        this.authContext = authContext;
    }

    public synchronized AuthContext getAuthContext() {
        return authContext;
    }

    /**
     * @return the library's own preferences
     * @throws IllegalStateException before init
     */
    public SharedPreferences getSharedPreferences() {
        // Only init sets context, so a null here means the library has not been initialised.
        if (context == null) {
            throw new IllegalStateException("ZLMC not yet initialized");
        }
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public ExceptionsManager getExceptionsManager() {
        return exceptionsManager;
    }

    public ZTrackManager getZTrackManager() {
        return zTrackManager;
    }

    /**
     * Opens a profile screen for the user.
     *
     * @param extras        extras handed on to the screen, or null
     * @param activityClass the profile screen
     * @param zid           the user's id on the network
     * @param snid          the network
     * @param forceRefresh  true to read the profile from the server rather than the stored copy
     */
    public void startProfilesFragmentActivity(Activity activity, Bundle extras, Class<? extends Activity> activityClass,
                                              String zid, SNID snid, boolean forceRefresh) {
        Intent intent = new Intent(activity, activityClass);
        // Extras go in first, so caller extras named ZID, SNID or FORCE_REFRESH are overwritten by
        // the arguments.
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.putExtra("ZID", zid);
        // The network is sent as its toString text; snid must not be null or this line throws.
        intent.putExtra("SNID", snid.toString());
        intent.putExtra("FORCE_REFRESH", forceRefresh);
        activity.startActivity(intent);
    }

    /**
     * Reports exceptions that the library caught and handled to the app.
     */
    public static final class ExceptionsManager {

        public void handleCaughtException(Throwable throwable) {
            BaseApplication application = BaseApplication.getInstance();
            // Without a BaseApplication instance, the exception is only logged as a warning.
            if (application != null) {
                application.caughtException(throwable);
            } else {
                Log.w(TAG, "Caught exception", throwable);
            }
        }
    }

    /**
     * Counts the user's profile edits in the app's analytics.
     */
    public static final class ZTrackManager {

        private static final String COUNTER = "profile";

        public void countUdpateField(String field) {
            // Each call counts one (the "1") under counter "profile" and action update_field, with
            // the field name in the next slot.
            Toybox.getAnalyticsManager().ztCount(COUNTER, "update_field", field, null, null, "1", null);
        }

        public void countUpdateImage(String imageSource) {
            Toybox.getAnalyticsManager().ztCount(COUNTER, "update_image", imageSource, null, null, "1", null);
        }

        public void countUpdateImageError(String kingdom, String message) {
            // Unlike the other two counts, this one also fills the fourth slot, with the error
            // message.
            Toybox.getAnalyticsManager().ztCount(COUNTER, "update_image_error", kingdom, message, null, "1", null);
        }
    }
}
