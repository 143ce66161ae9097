/*
 * Callback contract for token and recovery requests. Each method returns nothing and reports
 * through an IRemoteServiceCallback typed with the result the caller receives.
 */
package com.meldelix.wfframework.network.auth;

import com.meldelix.wfframework.datamodel.RecentFromDeviceId;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.zlive.ZLiveSSO;

import org.json.JSONObject;

/**
 * Tokens and account recovery from the game server: the single sign-on and game tokens of a
 * user, the Facebook token, the account last used on a device and the password reset email.
 */
public interface AuthProvider {

    void getZLiveSSOToken(int userId, IRemoteServiceCallback<ZLiveSSO.UserAccountDataObject> callback);

    void getGWFToken(int userId, IRemoteServiceCallback<JSONObject> callback);

    void getRecentFromDeviceId(String deviceId, IRemoteServiceCallback<RecentFromDeviceId> callback);

    void getFBToken(IRemoteServiceCallback<String> callback);

    /**
     * The result type is Void, so success shows only as the absence of an error in the callback.
     */
    void sendResetPasswordEmail(String email, IRemoteServiceCallback<Void> callback);
}
