/*
 * Sends user-suggested words to a remote service through a Retrofit service interface built by
 * WFBaseProvider. The constructor forwards the HTTP client, game type, base URL and converter
 * factory to the base class, and getServiceClass names the interface behind the inherited service
 * field that suggestWord uses. suggestWord packs the word map into a JSON object string and sends
 * it with the locale as a fire-and-forget request whose callbacks ignore both success and failure.
 * enqueueCall enqueues the request only when the retrofit2 SDK is enabled and times the hand-off.
 */
package com.meldelix.words2.suggestedwords.data;

import com.google.gson.JsonObject;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.AdjustNetworkBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.network.WFBaseProvider;
import com.meldelix.words2.common.network.WFServiceConverterFactory;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Singleton
public class WFSuggestedWordsProvider extends WFBaseProvider<WFSuggestedWordsService> implements SuggestedWordsProvider {
    @Inject
    public WFSuggestedWordsProvider(@Named("wf_okhttp_client") OkHttpClient okHttpClient,
                                    @Named("game_type") String gameType,
                                    @Named("base_url") String baseUrl,
                                    WFServiceConverterFactory factory) {
        super(okHttpClient, gameType, baseUrl, factory);
    }

    @Override
    public Class<WFSuggestedWordsService> getServiceClass() {
        return WFSuggestedWordsService.class;
    }

    @Override
    public void suggestWord(Map<String, String> words, String locale) {
        // Example: words {"cat":"noun"} with locale "en_US" give params words="{\"cat\":\"noun\"}"
        // and locale="en_US"; an empty map sends "{}", and a null map throws at entrySet().
        Map<String, Object> params = new HashMap<>();
        JsonObject jsonObject = new JsonObject();
        for (Map.Entry<String, String> entry : words.entrySet()) {
            jsonObject.addProperty(entry.getKey(), entry.getValue());
        }
        params.put("words", jsonObject.toString());
        params.put("locale", locale);
        // The call is always created, but when the retrofit2 SDK is disabled enqueueCall returns
        // without enqueuing it, so the suggestion is not sent and nothing reports that.
        final Call<Void> call = service.submitWord(params);
        // Both callbacks are empty, so neither a response nor an error ever reaches the caller,
        // and suggestWord returns without waiting for the request.
        enqueueCall(call, new Callback<Void>() {
            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                // nothing to do
            }

            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // nothing to do
            }
        });
    }

    // Enqueues the call through the SafeDK bridge; does nothing when the retrofit2 SDK is disabled.
    public static void enqueueCall(Call call, Callback callback) {
        Logger.d("Retrofit|SafeDK: Call> Lretrofit2/Call;->enqueue(Lretrofit2/Callback;)V");
        if (!DexBridge.isSDKEnabled("retrofit2")) {
            return;
        }
        // The measure brackets only the hand-off to AdjustNetworkBridge, not the time the server
        // takes to answer.
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("retrofit2", "Lretrofit2/Call;->enqueue(Lretrofit2/Callback;)V");
        AdjustNetworkBridge.retrofitCall_enqueue(call, callback);
        instance.stopMeasure("Lretrofit2/Call;->enqueue(Lretrofit2/Callback;)V");
    }
}
