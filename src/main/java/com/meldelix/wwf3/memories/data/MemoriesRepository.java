/*
 * Retrofit-backed provider for MemoriesService, plus an in-memory map from game id to share URL.
 * The service calls return the service's observables unchanged. All map access is synchronized on
 * this instance, and logout empties the map.
 */
package com.meldelix.wwf3.memories.data;

import com.meldelix.words2.common.network.WFBaseProvider;
import com.meldelix.words2.common.network.WFServiceConverterFactory;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import rx.Observable;

/**
 * Fetches and consumes memories on the server, and keeps the share link made for each memories
 * game until logout.
 */
@Singleton
public class MemoriesRepository extends WFBaseProvider<MemoriesService> {
    /**
     * Keyed by the boxed game id. A game id that was never stored, or was cleared by logout, reads
     * back as null from getShareableLink.
     */
    private final Map<Long, String> shareableLinks = new HashMap<>();

    @Override
    public Class<MemoriesService> getServiceClass() {
        return MemoriesService.class;
    }

    @Inject
    public MemoriesRepository(@Named("wf_okhttp_client") OkHttpClient okHttpClient, @Named("base_url") String baseUrl,
                              @Named("game_type") String clientKey, WFServiceConverterFactory serviceConverterFactory) {
        super(okHttpClient, clientKey, baseUrl, serviceConverterFactory);
    }

    /**
     * lapsedOpponentIds is a comma-joined list of user ids, such as "12,34".
     */
    public Observable<Memory> getActiveMemory(String lapsedOpponentIds) {
        return this.service.getActiveMemory(lapsedOpponentIds);
    }

    public Observable<Void> consumeMemory(String memoryId) {
        return this.service.consumeMemory(memoryId);
    }

    public synchronized void updateShareableLink(long gameId, String url) {
        // A second URL for the same game replaces the first.
        shareableLinks.put(gameId, url);
    }

    public synchronized String getShareableLink(long gameId) {
        return shareableLinks.get(gameId);
    }

    public synchronized void logout() {
        shareableLinks.clear();
    }
}
