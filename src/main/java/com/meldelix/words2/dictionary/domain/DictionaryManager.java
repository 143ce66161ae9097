/*
 * Fronts the dictionary repository and keeps an in-memory cache of definitions keyed by word. The
 * lookup methods pass straight through to the repository with the caller's callback.
 * cacheWordDefinition instead fetches with its own callback, stores the result on completion, and
 * pushes it to the PublishRelay when anything is subscribed. Callers can then read the cache with
 * isWordCached and getCachedDefinition, or subscribe through getRelay to hear when a cached word
 * arrives.
 */
package com.meldelix.words2.dictionary.domain;

import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.words2.base.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.words2.dictionary.data.DictionaryRepository;
import com.meldelix.words2.dictionary.ui.DictionaryFrequencies;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DictionaryManager
{
    /**
     * A PublishRelay delivers only to current subscribers and keeps no past value, so a subscriber
     * added after a word is cached will not receive it and must read the cache instead.
     */
    private PublishRelay<DictionaryDefinitions> definitionRelay = PublishRelay.create();
    private DictionaryRepository dictionaryRepository = null;
    /**
     * A plain HashMap with no eviction or size limit, so entries live as long as this manager.
     * Keys are the exact word strings passed in, so a different casing makes a separate entry.
     */
    private Map<String, DictionaryDefinitions> definitionCache = new HashMap<String, DictionaryDefinitions>();
    private Words2Application application;

    @Inject
    public DictionaryManager(DictionaryRepository repository, Words2Application application) {
        this.dictionaryRepository = repository;
        this.application = application;
    }

    public void getWordDefinition(String word, IRemoteServiceCallback<DictionaryDefinitions> completionCallback) {
        dictionaryRepository.getWordDefinition(word, completionCallback);
    }

    public void getWordDefinitionWithLeaderboard(String word, IRemoteServiceCallback<DictionaryDefinitions> remoteServiceCallback) {
        dictionaryRepository.getWordDefinitionWithLeaderboard(word, remoteServiceCallback);
    }

    public void getDictionaryWordFrequency(final String word, IRemoteServiceCallback<DictionaryFrequencies> frequencyIRemoteServiceCallback){
        dictionaryRepository.getDictionaryWordFrequency(word, frequencyIRemoteServiceCallback);
    }

    public void cacheWordDefinition(final String word) {
        // Only completed lookups count as cached, because the map is filled in onComplete rather
        // than when the request starts.
        if (this.isWordCached(word)) {
            return;
        }

        this.getWordDefinition(word, new SimpleRemoteServiceCallback<DictionaryDefinitions, DictionaryDefinitions>(this.application.getApplicationContext(), null) {
            @Override
            public void onPostExecute(final int serviceMethodID, final DictionaryDefinitions entry) {
            }

            @Override
            public void onError(int serviceMethodId, RemoteServiceErrorCode error, String description) {

            }

            @Override
            public void onComplete(final int serviceMethodID, final DictionaryDefinitions entry) {
                // Stores the entry before notifying, so a relay subscriber can already find it
                // through getCachedDefinition.
                DictionaryManager.this.definitionCache.put(word, entry);

                // The relay is only called when something listens; the value stays in the map
                // either way.
                if (DictionaryManager.this.definitionRelay.hasObservers()) {
                    DictionaryManager.this.definitionRelay.call(entry);
                }
            }
        });
    }

    public DictionaryDefinitions getCachedDefinition(final String word) {
        return this.definitionCache.get(word);
    }

    public boolean isWordCached(final String word) {
        return this.definitionCache.containsKey(word);
    }

    public PublishRelay<DictionaryDefinitions> getRelay() {
        return this.definitionRelay;
    }
}
