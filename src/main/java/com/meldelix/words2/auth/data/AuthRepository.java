/*
 * Exposes the account operations to the rest of the app as a singleton. It forwards each call,
 * with its arguments and callback unchanged, to the injected AuthProvider, and results arrive only
 * through the callback.
 */
package com.meldelix.words2.auth.data;

import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.datamodel.RecentFromDeviceId;
import com.meldelix.zlive.ZLiveSSO;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONObject;

@Singleton
public class AuthRepository {

    /**
     * Set once in the constructor; the injection setup decides which implementation is used.
     */
    private AuthProvider authProvider;

    @Inject
    public AuthRepository(AuthProvider authProvider) {
        this.authProvider = authProvider;
    }

    /**
     * With WFAuthProvider behind it, passing -1 as coerceGameId leaves the game id off the
     * request.
     */
    public void getZLiveSSOToken(int coerceGameId, String gameToken, IRemoteServiceCallback<ZLiveSSO.UserAccountDataObject> callback) {
        authProvider.getZLiveSSOToken(coerceGameId, gameToken, callback);
    }

    public void getRecentFromDeviceId(String deviceId, IRemoteServiceCallback<RecentFromDeviceId> callback) {
        authProvider.getRecentFromDeviceId(deviceId, callback);
    }

    public void sendResetPasswordEmail(final String emailAddress, final IRemoteServiceCallback<Void> callback) {
        authProvider.sendResetPasswordEmail(emailAddress, callback);
    }

    public void getGWFToken(int coerceGameId, String gameToken, IRemoteServiceCallback<JSONObject> callback) {
        authProvider.getGWFToken(coerceGameId, gameToken, callback);
    }

    public void getFBToken(String gameToken, IRemoteServiceCallback<String> callback) {
        authProvider.getFBToken(gameToken, callback);
    }
}
