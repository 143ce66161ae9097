/*
 * Sends dictionary lookups to a remote service built by the base network provider and hands the
 * results back through callbacks. Each fetch method builds a Retrofit Call from the inherited
 * service field, wraps the caller's callback in a WFServiceCallback, and passes both to
 * safedkCallEnqueue. That helper enqueues the call through SafeDK's network bridge, and only when
 * the Retrofit SDK flag is enabled. The leaderboard and frequency lookups send fixed "top_scorer"
 * and "en" arguments, while the plain definition lookup sends just the term.
 */
package com.meldelix.words2.dictionary.data;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.AdjustNetworkBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.words2.common.network.WFBaseProvider;
import com.meldelix.words2.common.network.WFServiceCallback;
import com.meldelix.words2.common.network.WFServiceConverterFactory;
import com.meldelix.words2.dictionary.domain.DictionaryDefinitions;
import com.meldelix.words2.dictionary.ui.DictionaryFrequencies;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;

@Singleton
public class W2DictionaryProvider
        extends WFBaseProvider<W2DictionaryService>
        implements DictionaryProvider {

    @Override
    public Class<W2DictionaryService> getServiceClass() {
        // Gives the base provider the service interface type that service is built on.
        return W2DictionaryService.class;
    }

    /**
     * The Named qualifiers select which OkHttpClient, game type and base URL Dagger binds; all
     * four values go straight to the base provider, which is what sets up the service field used
     * by the fetch methods.
     */
    @Inject
    W2DictionaryProvider(@Named("wf_okhttp_client") OkHttpClient okHttpClient,
                         @Named("game_type") String gameType,
                         @Named("base_url") String baseURL,
                         WFServiceConverterFactory converterFactory){
        super(okHttpClient, gameType, baseURL, converterFactory);
    }

    @Override
    public void fetchWordDefinition(String term, IRemoteServiceCallback<DictionaryDefinitions> cb) {
        // Building the Call sends nothing; the request starts only once it is enqueued below.
        final Call<DictionaryDefinitions> call = service.fetchWordDefinition(term);

        safedkCallEnqueue(call, new WFServiceCallback<DictionaryDefinitions>(cb));
    }

    @Override
    public void fetchWordDefinitionWithLeaderboard(String word, IRemoteServiceCallback<DictionaryDefinitions> remoteServiceCallback) {
        final Call<DictionaryDefinitions> call = service.fetchWordDefinitionWithLeaderboard(word, "top_scorer", "en");

        safedkCallEnqueue(call, new WFServiceCallback<DictionaryDefinitions>(remoteServiceCallback));
    }

    @Override
    public void fetchWordFrequency(String word, IRemoteServiceCallback<DictionaryFrequencies> frequencyIRemoteServiceCallback) {
        // Takes the same fixed leaderboard and language arguments as the leaderboard lookup, but
        // its result type is DictionaryFrequencies rather than DictionaryDefinitions.
        final Call<DictionaryFrequencies> call = service.fetchWordFrequency(word, "top_scorer", "en");

        safedkCallEnqueue(call, new WFServiceCallback<DictionaryFrequencies>(frequencyIRemoteServiceCallback));
    }

    // Enqueues the call through SafeDK's network bridge, only when SafeDK has Retrofit enabled
    public static void safedkCallEnqueue(Call call, Callback callback) {
        Logger.d("Retrofit|SafeDK: Call> Lretrofit2/Call;->enqueue(Lretrofit2/Callback;)V");
        if (!DexBridge.isSDKEnabled("retrofit2")) {
            return;
        }
        // The start and stop measurements bracket only the bridge call and are keyed by the
        // Retrofit enqueue signature.
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("retrofit2", "Lretrofit2/Call;->enqueue(Lretrofit2/Callback;)V");
        AdjustNetworkBridge.retrofitCall_enqueue(call, callback);
        startTimeStats.stopMeasure("Lretrofit2/Call;->enqueue(Lretrofit2/Callback;)V");
    }
}
