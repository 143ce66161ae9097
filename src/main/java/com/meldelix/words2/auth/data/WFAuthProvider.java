/*
 * Implements the account calls over HTTP through the Retrofit interface WFAuthService. The base
 * class receives the client, game type, base URL and converter factory, and getServiceClass tells
 * it which interface the inherited service field serves. Each method enqueues one asynchronous
 * request and passes the result to the caller's callback through WFServiceCallback, so none of
 * them blocks or returns data.
 */
package com.meldelix.words2.auth.data;

import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.words2.base.remoteservice.RemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.words2.common.network.WFBaseProvider;
import com.meldelix.words2.common.network.WFServiceCallback;
import com.meldelix.words2.common.network.WFServiceConverterFactory;
import com.meldelix.wfframework.datamodel.RecentFromDeviceId;
import com.meldelix.zlive.ZLiveSSO;

import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

@Singleton
public class WFAuthProvider extends WFBaseProvider<WFAuthService> implements AuthProvider {

    /**
     * Used both as the sn_ids query value and as the key read from the token response.
     */
    private static final String KEY_IDS_FACEBOOK = "1";

    @Inject
    public WFAuthProvider(@Named("wf_okhttp_client") OkHttpClient client, @Named("game_type") String gameType, @Named("base_url") String baseUrl, WFServiceConverterFactory serviceConverterFactory) {
        super(client, gameType, baseUrl, serviceConverterFactory);
    }

    @Override
    public Class<WFAuthService> getServiceClass() {
        return WFAuthService.class;
    }

    @Override
    public void getZLiveSSOToken(int coerceGameId, String gameToken, IRemoteServiceCallback<ZLiveSSO.UserAccountDataObject> callback) {
        // -1 means no game id: Retrofit drops a null query value, so coerce_game_id is left out,
        // while any other value, for example 7, is sent as coerce_game_id=7.
        Integer gameId = coerceGameId != -1 ? Integer.valueOf(coerceGameId) : null;
        service.getZLiveSSOToken(gameId, gameToken).enqueue(new WFServiceCallback<>(callback));
    }

    @Override
    public void getGWFToken(int coerceGameId, String gameToken, IRemoteServiceCallback<JSONObject> callback) {
        Integer gameId = coerceGameId != -1 ? Integer.valueOf(coerceGameId) : null;
        service.getGWFToken(gameId, gameToken).enqueue(new WFServiceCallback<>(callback));
    }

    @Override
    public void getRecentFromDeviceId(String deviceId, IRemoteServiceCallback<RecentFromDeviceId> callback) {
        service.getRecentFromUdid(deviceId).enqueue(new WFServiceCallback<>(callback));
    }

    @Override
    public void getFBToken(String gameToken, final IRemoteServiceCallback<String> callback) {
        // Wraps the caller's String callback in a JSONObject callback, so the raw token response
        // is cut down to the single field named by KEY_IDS_FACEBOOK before the caller sees it.
        service.getFBToken(KEY_IDS_FACEBOOK, gameToken).enqueue(new WFServiceCallback<>(new RemoteServiceCallback<JSONObject>() {
            @Override
            public final void onPostExecute(int requestId, int responseCode, int errorNumber, boolean didUpgrade, boolean isSiloed, JSONObject response) {
                // optString returns an empty string when the field is absent, so the caller gets
                // "" rather than null.
                callback.onPostExecute(requestId, responseCode, errorNumber, didUpgrade, isSiloed, response.optString(KEY_IDS_FACEBOOK));
            }

            @Override
            public final void onComplete(int requestId, JSONObject response) {
                callback.onComplete(requestId, response.optString(KEY_IDS_FACEBOOK));
            }

            @Override
            public final void onError(int requestId, RemoteServiceErrorCode errorCode, String errorMessage) {
                // Errors carry no response body and are passed through unchanged.
                callback.onError(requestId, errorCode, errorMessage);
            }
        }));
    }

    @Override
    public void sendResetPasswordEmail(String emailAddress, IRemoteServiceCallback<Void> callback) {
        // The locale sent is always the English language code "en", whatever the device locale.
        service.sendResetPasswordEmail(emailAddress, Locale.ENGLISH.getLanguage()).enqueue(new WFServiceCallback<>(callback));
    }
}
