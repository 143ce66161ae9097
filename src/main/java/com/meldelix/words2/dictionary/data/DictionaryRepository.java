/*
 * Each method passes the word and callback unchanged to the matching provider fetch. Nothing here
 * caches, validates or changes threads, so behavior on empty words or failed requests is whatever
 * the provider does.
 */
package com.meldelix.words2.dictionary.data;

import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.words2.dictionary.domain.DictionaryDefinitions;
import com.meldelix.words2.dictionary.ui.DictionaryFrequencies;

import javax.inject.Inject;

/**
 * Looks words up in the dictionary through the dictionary provider; results arrive through the
 * given callbacks.
 */
public class DictionaryRepository {

    private final DictionaryProvider dictionaryProvider;

    @Inject
    public DictionaryRepository(DictionaryProvider dictionaryProvider) {
        this.dictionaryProvider = dictionaryProvider;
    }

    public void getWordDefinition(String word, IRemoteServiceCallback<DictionaryDefinitions> callback) {
        dictionaryProvider.fetchWordDefinition(word, callback);
    }

    /**
     * This takes the same word but uses the provider's leaderboard variant; what extra data that
     * call fills in is up to the provider.
     */
    public void getWordDefinitionWithLeaderboard(String word, IRemoteServiceCallback<DictionaryDefinitions> callback) {
        dictionaryProvider.fetchWordDefinitionWithLeaderboard(word, callback);
    }

    public void getDictionaryWordFrequency(String word, IRemoteServiceCallback<DictionaryFrequencies> callback) {
        dictionaryProvider.fetchWordFrequency(word, callback);
    }
}
