/*
 * Declares the asynchronous account calls a backend must supply: token requests, device lookup and
 * password reset emails. Each call takes its inputs plus a callback that later receives the result
 * or an error, and none returns anything itself.
 */
package com.meldelix.words2.auth.data;

import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.datamodel.RecentFromDeviceId;
import com.meldelix.zlive.ZLiveSSO;

import org.json.JSONObject;

public interface AuthProvider {

    void getZLiveSSOToken(final int coerceGameId, final String gameToken, final IRemoteServiceCallback<ZLiveSSO.UserAccountDataObject> callback);

    void getGWFToken(final int coerceGameId, final String gameToken, final IRemoteServiceCallback<JSONObject> callback);

    void getRecentFromDeviceId(final String deviceId, final IRemoteServiceCallback<RecentFromDeviceId> callback);

    void sendResetPasswordEmail(final String emailAddress, final IRemoteServiceCallback<Void> callback);

    void getFBToken(final String gameToken, final IRemoteServiceCallback<String> callback);

}
