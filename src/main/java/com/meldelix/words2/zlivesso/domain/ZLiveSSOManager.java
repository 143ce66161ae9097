package com.meldelix.words2.zlivesso.domain;

import com.meldelix.zlive.ZLiveSSO;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.meldelix.words2.WFApplication;
import com.meldelix.words2.auth.data.AuthRepository;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.zlmc.domain.ZLMCManager;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Keeps the network token in memory; the stored copy lives in ZLiveSSO's user data and cached
 * master token.
 */
@Singleton
public class ZLiveSSOManager {
    static final String TAG = ZLiveSSOManager.class.getSimpleName();
    private AuthRepository authRepository;
    private String networkToken;
    private final ZLiveSSO zLiveSSO;
    private ZLMCManager zlmcManager;

    ExceptionLogger exceptionLogger;

    /**
     * 604800 = 7 × 24 × 3600 seconds.
     */
    private static long tokenMaxAgeSeconds = 604800L; // 1 week until we force an update of the sso token
    private static long minUpdateIntervalSeconds = 60L;

    /**
     * Constructor for the ZLiveSSOManager class.
     * Initializes the underlying SSO library
     *
     * @param context             Context
     * @param authRepository      AuthRepository
     * @param zlmcManager         ZLMCManager
     * @param zLiveSSO            ZLiveSSO
     * @param exceptionLogger     ExceptionLogger
     */
    @Inject
    ZLiveSSOManager(@Named("application_context") Context context,
                    AuthRepository authRepository,
                    ZLMCManager zlmcManager,
                    ZLiveSSO zLiveSSO,
                    ExceptionLogger exceptionLogger) {

        this.authRepository = authRepository;
        this.zlmcManager = zlmcManager;
        this.zLiveSSO = zLiveSSO;
        this.exceptionLogger = exceptionLogger;

        // Null forces the first getNetworkToken call to read from the ZLiveSSO cache.
        networkToken = null;

        final Context applicationContext = context.getApplicationContext();

        ZLiveSSO.setDebugMode(false);

        // The listener hands out the application context rather than the injected one, so the
        // library never holds a shorter-lived context.
        this.zLiveSSO.init(new ZLiveSSO.ZLiveSSOListener() {
            public Context getContext() {
                return applicationContext;
            }

            public void caughtException(final Throwable ex) {
                WFApplication.getInstance().caughtException(ex);
            }
        }, ZLiveSSO.AccountMode.ACCOUNT_MODE_AUTOMATIC);
    }

    /**
     * Returns the last requested ZLiveSSO network token
     *
     * @return The SSO token
     */
    public String getNetworkToken() {
        // An empty string counts as missing, so an empty token is re-read from the cache on every
        // call.
        if (!TextUtils.isEmpty(networkToken)) {
            return networkToken;
        }

        // If the cache has no token either, the field stays null or empty and the next call reads
        // again.
        networkToken = getCachedUserAccountData().e;
        return networkToken;
    }

    /**
     * Clears the in-memory SSO token.
     */
    public void forgetNetworkToken() {
        networkToken = null;
    }

    /**
     * Clears the SSO token on disk and in memory.
     */
    public void debugClearSsoToken() {
        networkToken = null;
        // An all-null object overwrites both the stored user data and the cached master token.
        ZLiveSSO.UserAccountDataObject userAccountDataObject = new ZLiveSSO.UserAccountDataObject(null, null, null, null, null);

        saveUserAccountData(userAccountDataObject);
    }

    /**
     * Request a new ZLiveSSO token _if_
     * a) the previous token is more than {tokenMaxAgeSeconds} old
     * - or -
     * b) there is no current ZLiveSSO token
     *
     * @param context     The current context
     */
    public void updateZLiveSSOTokenSmartly(Context context) {
        // Seconds since the epoch, the same unit as last_update and tokenMaxAgeSeconds.
        long unixNow = (System.currentTimeMillis() / 1000L);

        SharedPreferences settings = context.getSharedPreferences("zlivessomanager", Context.MODE_PRIVATE);
        // 0 means never updated. With a token present, any real clock value exceeds 0 + 604800, so
        // a refresh happens.
        long lastUpdate = settings.getLong("last_update", 0L);
        SharedPreferences.Editor editor = settings.edit();

        ZLiveSSO.UserAccountDataObject dataObj = getCachedUserAccountData();
        if (dataObj.e == null || dataObj.e.length() == 0) {
            updateZLiveSSOToken(context);
            // The time is stored when the request is sent, not when it succeeds. onError later
            // clears it so the next smart update retries.
            editor.putLong("last_update", unixNow).apply();
            return;
        }

        // Example: a last update at 1,000,000 delays the next refresh until now exceeds 1,604,800.
        if (unixNow > (lastUpdate + tokenMaxAgeSeconds)) {
            updateZLiveSSOToken(context);
            editor.putLong("last_update", unixNow).apply();
            return;
        }

        // Not stale enough, no need to update
    }

    /**
     * Request a new ZLiveSSO token and save it when the response is complete.
     * On failure the stored update time is cleared.
     *
     * @param context The current context
     */
    public void updateZLiveSSOToken(Context context) {
        // onPostExecute validates and saves the result. onComplete only forwards to the inner
        // callback, whose onComplete does nothing.
        authRepository.getZLiveSSOToken(
                WFApplication.getInstance().getCoerceGameId(),
                this.zlmcManager.getCachedAuthToken(),
                new SimpleRemoteServiceCallback<ZLiveSSO.UserAccountDataObject, ZLiveSSO.UserAccountDataObject>(context, new AppModelCallback<ZLiveSSO.UserAccountDataObject>() {
                    @Override
                    public void onComplete(ZLiveSSO.UserAccountDataObject userAccountData) { }

                    @Override
                    public void onError(AppModelErrorCode appModelErrorCode, String errorMessage) {
                        Log.e(TAG, "ZLiveSSOUpdate failed. Error: " + errorMessage);
                        // Clearing the whole "zlivessomanager" file resets last_update to 0, which
                        // makes the token look stale on the next smart update.
                        context.getSharedPreferences("zlivessomanager", Context.MODE_PRIVATE).edit().clear().apply();
                    }
                }) {
                    @Override
                    public void onPostExecute(int responseCode, ZLiveSSO.UserAccountDataObject result) {
                        // A null result is only logged; neither onError nor the stored update time
                        // is touched.
                        if (result == null) {
                            exceptionLogger.caughtException(new Exception("UserAccountDataObject is null"));
                            return;
                        }

                        // Missing token, kuid or authKey is reported as a fetch failure. Nothing
                        // is saved, and onError clears the update time.
                        if (TextUtils.isEmpty(result.e)
                                || TextUtils.isEmpty(result.c)
                                || TextUtils.isEmpty(result.d)) {
                            if (appModelCallback != null) {
                                appModelCallback.onError(AppModelErrorCode.RemoteContentFetchFailed, "ZLiveSSO information was empty");
                            }
                            return;
                        }

                        // Do not save zid/username if it isn't filled out
                        if (TextUtils.isEmpty(result.a) || TextUtils.isEmpty(result.b)) {
                            if (appModelCallback != null) {
                                appModelCallback.onError(AppModelErrorCode.UserNotFound, "ZLiveSSO could not find current user");
                            }
                            return;
                        }

                        // Only fully populated data is stored. The in-memory networkToken is
                        // refreshed here as well, so getNetworkToken returns the new value.
                        saveUserAccountData(result);
                        ZLiveSSOManager.this.networkToken = result.e;
                    }

                    @Override
                    public void onComplete(int responseCode, ZLiveSSO.UserAccountDataObject zliveSSOData) {
                        if (appModelCallback != null) {
                            appModelCallback.onComplete(zliveSSOData);
                        }
                    }
                });
    }

    /**
     * Returns the ZLiveSSO UserAccountDataObject, with its master token replaced by the
     * cached master token when the two differ.
     *
     * @return ZLiveSSO user data object including the cached master token
     */
    private ZLiveSSO.UserAccountDataObject getCachedUserAccountData() {
        // When both exist and differ, the library's cached master token wins over the one in user
        // data. A null cached token leaves the user data untouched.
        String cachedToken = zLiveSSO.getCachedMasterToken();
        ZLiveSSO.UserAccountDataObject dataObj = zLiveSSO.getUserData();

        // check if cached master token mismatches with our master token we saved
        if (cachedToken != null && !cachedToken.equals(dataObj.e)) {
            dataObj.e = cachedToken;
        }

        return dataObj;
    }

    /**
     * Saves the user account data to both the ZLiveSSO UserAccountDataObject
     * and the cached master token.
     *
     * @param userAccountDataObject user account data to be saved
     */
    void saveUserAccountData(ZLiveSSO.UserAccountDataObject userAccountDataObject) {
        // Both stores are written so that getCachedUserAccountData sees no mismatch afterwards.
        zLiveSSO.setUserData(userAccountDataObject);
        zLiveSSO.updateCachedMasterToken(userAccountDataObject.e);
    }

}
