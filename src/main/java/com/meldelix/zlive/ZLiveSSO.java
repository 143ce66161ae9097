/*
 * A process-wide instance is created once by init and read through getInstance, which throws until
 * init has run. Every read and write opens a private SharedPreferences file through the listener's
 * context at the time of the call. setUserData writes the five account fields under separate keys
 * and reports failures to the listener, and getUserData reads them back together. The master token
 * lives under its own key with its own getter and updater.
 */
package com.meldelix.zlive;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/**
 * Single sign-on across the publisher's games: keeps the signed-in user's account data and the
 * network (master) token that the games share, in the app's own preferences.
 */
public final class ZLiveSSO {

    private static final String TAG = "ZLiveSSO";
    /**
     * The file and key names locate the stored data, so renaming any of them makes data written
     * earlier read back as null.
     */
    private static final String PREFERENCES_NAME = "zlivesso";
    private static final String KEY_NAME = "name";
    private static final String KEY_EMAIL = "email";
    private static final String KEY_ACCOUNT_ID = "account_id";
    private static final String KEY_TOKEN_EXPIRY = "token_expiry";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_MASTER_TOKEN = "master_token";

    /**
     * How the signed-in account is chosen.
     */
    public enum AccountMode {
        ACCOUNT_MODE_AUTOMATIC
    }

    /**
     * The host of the library: gives its context and takes the exceptions it caught.
     */
    public interface ZLiveSSOListener {

        Context getContext();

        void caughtException(Throwable throwable);
    }

    /**
     * The signed-in user's account: a the name, b the email address, c the account id, d when the
     * network token expires, e the network token.
     */
    public static class UserAccountDataObject {

        public String a;
        public String b;
        public String c;
        public String d;
        public String e;

        public UserAccountDataObject(String name, String email, String accountId, String tokenExpiry, String token) {
            this.a = name;
            this.b = email;
            this.c = accountId;
            this.d = tokenExpiry;
            this.e = token;
        }
    }

    /**
     * Set only by the first init, under the class lock, and never reset.
     */
    private static ZLiveSSO instance;
    /**
     * Static and unsynchronized; it only decides whether setUserData logs the stored account id.
     */
    private static boolean debugMode;

    private final ZLiveSSOListener listener;
    private final AccountMode accountMode;

    /**
     * Sets up the library; later calls keep the first setup.
     */
    public static synchronized void init(ZLiveSSOListener listener, AccountMode accountMode) {
        if (instance == null) {
            instance = new ZLiveSSO(listener, accountMode);
        }
    }

    /**
     * @throws IllegalStateException before init
     */
    public static synchronized ZLiveSSO getInstance() {
        if (instance == null) {
            throw new IllegalStateException("ZLiveSSO not yet initialized");
        }
        return instance;
    }

    public static void setDebugMode(boolean enabled) {
        debugMode = enabled;
    }

    private ZLiveSSO(ZLiveSSOListener listener, AccountMode accountMode) {
        this.listener = listener;
        this.accountMode = accountMode;
    }

    private SharedPreferences preferences() {
        // The context is fetched from the listener on every call, so the listener must be able to
        // return one whenever any instance method runs.
        return listener.getContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * @return the stored account data; fields never stored are null
     */
    public UserAccountDataObject getUserData() {
        SharedPreferences prefs = preferences();
        return new UserAccountDataObject(prefs.getString(KEY_NAME, null), prefs.getString(KEY_EMAIL, null),
                prefs.getString(KEY_ACCOUNT_ID, null), prefs.getString(KEY_TOKEN_EXPIRY, null),
                prefs.getString(KEY_TOKEN, null));
    }

    public void setUserData(UserAccountDataObject data) {
        try {
            // apply() updates memory at once and writes to disk later; putString with a null value
            // removes that key, so a null field reads back as null.
            preferences().edit()
                    .putString(KEY_NAME, data.a)
                    .putString(KEY_EMAIL, data.b)
                    .putString(KEY_ACCOUNT_ID, data.c)
                    .putString(KEY_TOKEN_EXPIRY, data.d)
                    .putString(KEY_TOKEN, data.e)
                    .apply();
            if (debugMode) {
                Log.d(TAG, "Account data stored for account " + data.c);
            }
        } catch (RuntimeException e) {
            // Any runtime failure, including a NullPointerException from a null data, goes to the
            // listener and is not rethrown.
            listener.caughtException(e);
        }
    }

    /**
     * @return the network token kept last, or null
     */
    public String getCachedMasterToken() {
        return preferences().getString(KEY_MASTER_TOKEN, null);
    }

    public void updateCachedMasterToken(String token) {
        // Unlike setUserData, this has no try, so failures reach the caller; a null token removes
        // the stored one.
        preferences().edit().putString(KEY_MASTER_TOKEN, token).apply();
    }
}
