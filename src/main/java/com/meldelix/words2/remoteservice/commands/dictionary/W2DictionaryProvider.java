/*
 * Fetches dictionary definitions and word frequencies over a generated service interface and hands
 * each result to the caller's callback. The base provider builds that service from getServiceClass
 * and the custom converter factory. Each fetch enqueues its call wrapped in a WFServiceCallback,
 * so the parsed response reaches the IRemoteServiceCallback passed in rather than being returned.
 */
package com.meldelix.words2.remoteservice.commands.dictionary;

import com.mopub.common.VisibleForTesting;
import com.meldelix.toybox.network.ServiceConverterFactory;
import com.meldelix.wfframework.network.WFBaseProvider;
import com.meldelix.wfframework.network.WFServiceCallback;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.words2.dictionary.domain.DictionaryDefinitions;
import com.meldelix.words2.ui.dictionary.DictionaryFrequencies;

import okhttp3.OkHttpClient;

public class W2DictionaryProvider extends WFBaseProvider<W2DictionaryService> implements DictionaryProvider {
    public W2DictionaryProvider(String wfAppId, String wfAppSecret) {
        super(wfAppId, wfAppSecret);
    }

    /**
     * Takes a ready HTTP client instead of app credentials, so a test can supply its own client.
     */
    @VisibleForTesting
    public W2DictionaryProvider(OkHttpClient okHttpClient) {
        super(okHttpClient);
    }

    @Override
    protected Class<W2DictionaryService> getServiceClass() {
        return W2DictionaryService.class;
    }

    @Override
    public ServiceConverterFactory getCustomConverterFactory() {
        return new DictionaryServiceConverterFactory();
    }

    @Override
    public void fetchWordDefinition(String lowercaseWord, final IRemoteServiceCallback<DictionaryDefinitions> callback) {
        // The call is enqueued, so the definitions arrive later through the callback and nothing
        // is returned here.
        service.fetchWordDefinition(lowercaseWord).enqueue(new WFServiceCallback<>(callback));
    }

    // leaderboard key "top_scorer", language "en"
    @Override
    public void fetchWordDefinitionWithLeaderboard(String lowercaseWord, final IRemoteServiceCallback<DictionaryDefinitions> callback) {
        service.fetchWordDefinitionWithLeaderboard(lowercaseWord, "top_scorer", "en")
                .enqueue(new WFServiceCallback<>(callback));
    }

    @Override
    public void fetchWordFrequency(String lowercaseWord, final IRemoteServiceCallback<DictionaryFrequencies> callback) {
        // Sends the same leaderboard key and language as the definition lookup above, so both
        // requests describe the same context.
        service.fetchWordFrequency(lowercaseWord, "top_scorer", "en")
                .enqueue(new WFServiceCallback<>(callback));
    }
}
