/*
 * The base class builds the Retrofit service from the injected client, base URL and converter.
 * logEvents walks the batch map, wraps each array in a JSON body and enqueues one asynchronous
 * POST per entry. Each batch gets its own callback call, so a caller sees batches resolve
 * independently and in no fixed order.
 */
package com.meldelix.words2.analytics.data;

import com.meldelix.words2.common.network.WFBaseProvider;
import com.meldelix.words2.common.network.WFServiceConverterFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends cached ztrack batches to stats/batch, one request per batch, as {"events": [...]}; each
 * batch is reported to the callback on its own, as taken (2xx) or refused (anything else or no
 * answer).
 */
@Singleton
public class WFTrackProvider extends WFBaseProvider<WFTrackService> {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Kept because every request also sends it as the game_type query parameter.
     */
    private final String gameType;

    @Inject
    public WFTrackProvider(@Named("wf_okhttp_client") OkHttpClient okHttpClient, @Named("game_type") String gameType,
                           @Named("base_url") String baseUrl, WFServiceConverterFactory serviceConverterFactory) {
        super(okHttpClient, gameType, baseUrl, serviceConverterFactory);
        this.gameType = gameType;
    }

    @Override
    protected Class<WFTrackService> getServiceClass() {
        return WFTrackService.class;
    }

    public void logEvents(Map<String, JSONArray> batches, final LegacyZTrackRemoteServiceCommandCallback callback) {
        for (final Map.Entry<String, JSONArray> batch : batches.entrySet()) {
            // A one-entry map tells the callback exactly which cache key succeeded or failed. It
            // is final because the anonymous callback captures it.
            final Map<String, JSONArray> one = Collections.singletonMap(batch.getKey(), batch.getValue());
            JSONObject body = new JSONObject();
            try {
                body.put("events", batch.getValue());
            } catch (JSONException e) {
                // A batch whose body cannot be built is reported as refused without any request
                // being made, and the loop moves on to the next batch.
                callback.onJSONError(one);
                continue;
            }
            // enqueue returns at once, so the loop sends the next batch without waiting and
            // results arrive through Retrofit's callback executor.
            service.logEvents(gameType, RequestBody.create(JSON, body.toString())).enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    // Only a 2xx status counts as taken; a 500 reply, for example, reports the
                    // batch as refused.
                    if (response.isSuccessful()) {
                        callback.onJSONSuccess(one);
                    } else {
                        callback.onJSONError(one);
                    }
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    // Network errors and timeouts land here and are reported the same way as a
                    // refused reply.
                    callback.onJSONError(one);
                }
            });
        }
    }
}
