/*
 * Implements AuthProvider on top of WFBaseProvider's shared client. Each method starts one
 * asynchronous WFAuthService call and passes its result to the caller's IRemoteServiceCallback
 * through a WFServiceCallback. The user-id methods turn -1 into a null parameter, and getFBToken
 * wraps the caller's callback so that one string field is pulled out of the JSON reply. Every call
 * uses the default WFServiceCallback, so an unauthorized reply also broadcasts user
 * deauthorization.
 */
package com.meldelix.wfframework.network.auth;

import com.meldelix.wfframework.datamodel.RecentFromDeviceId;
import com.meldelix.wfframework.network.WFBaseProvider;
import com.meldelix.wfframework.network.WFServiceCallback;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.zlive.ZLiveSSO;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

public class WFAuthProvider extends WFBaseProvider<WFAuthService> implements AuthProvider {

    public WFAuthProvider(String name, String baseUrl) {
        super(name, baseUrl);
    }

    public WFAuthProvider(OkHttpClient preConfigedHttpClient) {
        super(preConfigedHttpClient);
    }

    @Override
    public Class<WFAuthService> getServiceClass() {
        return WFAuthService.class;
    }

    @Override
    public void getZLiveSSOToken(int userId, final IRemoteServiceCallback<ZLiveSSO.UserAccountDataObject> callback) {
        // -1 is sent as a null id; any other value, 0 included, is passed as is.
        Integer user_id = (userId != -1) ? userId : null;
        this.service.getZLiveSSOToken(user_id).enqueue(new WFServiceCallback<ZLiveSSO.UserAccountDataObject>(callback));
    }

    @Override
    public void getGWFToken(int userId, final IRemoteServiceCallback<JSONObject> callback) {
        Integer user_id = (userId != -1) ? userId : null;
        // Same -1 to null rule as getZLiveSSOToken.
        this.service.getGWFToken(user_id).enqueue(new WFServiceCallback<JSONObject>(callback));
    }

    @Override
    public void getRecentFromDeviceId(String deviceId, final IRemoteServiceCallback<RecentFromDeviceId> callback) {
        this.service.getRecentFromUdid(deviceId).enqueue(
                new WFServiceCallback<RecentFromDeviceId>(callback));
    }

    @Override
    public void getFBToken(final IRemoteServiceCallback<String> callback) {
        // The inner callback turns the JSONObject reply into the String the caller expects by
        // reading the "1" field with optString, which returns a default string instead of throwing
        // when the field is absent.
        this.service.getFBToken("1").enqueue(new WFServiceCallback<JSONObject>(new RemoteServiceCallback<JSONObject>() {

            @Override
            public final void onPostExecute(int requestId, int currentPage, int totalItems, boolean isCache, boolean isFinal, JSONObject jObject) {
                callback.onPostExecute(requestId, currentPage, totalItems, isCache, isFinal, jObject.optString("1"));
            }

            @Override
            public final void onComplete(int requestId, JSONObject jObject) {
                callback.onComplete(requestId, jObject.optString("1"));
            }

            @Override
            public final void onError(int requestId, RemoteServiceErrorCode errorCode, String errorMsg) {
                // Error code and message pass through unchanged, and the request id is the inner
                // WFServiceCallback's instance id.
                callback.onError(requestId, errorCode, errorMsg);
            }

        }));
    }

    @Override
    public void sendResetPasswordEmail(String email, IRemoteServiceCallback<Void> callback) {
        // Results arrive as Void, so only completion or error matters to the caller.
        this.service.sendResetPasswordEmail(email, "en").enqueue(new WFServiceCallback<Void>(callback));
    }
}
