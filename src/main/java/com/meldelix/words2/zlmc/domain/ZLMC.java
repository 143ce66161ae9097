/*
 * Process-wide singleton that keeps the application context, app id and authority suffix given to
 * init(), sets up the profiles controller with that context, and passes auth contexts on to the
 * session manager singleton. init() must run before getSharedPreferences, because that method
 * reads the stored context.
 */
package com.meldelix.words2.zlmc.domain;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Entry point of the profile and session client: set up once with the app's id and the
 * authority of its profiles provider, then told of each sign-in.
 */
public class ZLMC {

    private static final String PREFERENCES_NAME = "zlmc_preferences";

    /**
     * volatile makes sure that a thread which sees a non-null instance in the double-checked
     * getInstance also sees it fully constructed.
     */
    private static volatile ZLMC instance = null;

    private Context context;
    private String appId;
    private String authoritySuffix;

    public static ZLMC getInstance() {
        if (instance == null) {
            synchronized (ZLMC.class) {
                if (instance == null) {
                    instance = new ZLMC();
                }
            }
        }
        return instance;
    }

    private ZLMC() {
    }

    /**
     * @param appId           the app's id on the profile service
     * @param authoritySuffix the suffix of the authority of the app's profiles provider
     */
    public void init(Context context, String appId, String authoritySuffix) {
        // The application context is kept instead of the caller's context, so the singleton does
        // not hold on to an Activity that was passed in.
        this.context = context.getApplicationContext();
        this.appId = appId;
        this.authoritySuffix = authoritySuffix;
        // This runs after the three fields are set and gets the same application context. A second
        // init() call overwrites all three fields and runs this again.
        ProfilesController.initializeInstance(this.context);
    }

    /**
     * Starts the session that the context describes; see ZlmcSessionManager.setAuthContext.
     */
    public boolean setAuthContext(AuthContext authContext) {
        return ZlmcSessionManager.getInstance().setAuthContext(authContext);
    }

    /**
     * The preferences of the client, such as when each profile was last updated. Needs init().
     */
    public SharedPreferences getSharedPreferences() {
        // context is null until init() has run, so calling this earlier throws a
        // NullPointerException.
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }
}
