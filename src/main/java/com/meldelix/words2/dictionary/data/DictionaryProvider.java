/*
 * Server calls behind the dictionary repository; each takes a word and returns nothing. Outcomes
 * arrive only through the IRemoteServiceCallback, which is typed by what is asked for: definitions
 * or play frequencies.
 */
package com.meldelix.words2.dictionary.data;

import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.words2.dictionary.domain.DictionaryDefinitions;
import com.meldelix.words2.dictionary.ui.DictionaryFrequencies;

/**
 * The dictionary calls of the game server.
 */
public interface DictionaryProvider {

    void fetchWordDefinition(String word, IRemoteServiceCallback<DictionaryDefinitions> callback);

    void fetchWordDefinitionWithLeaderboard(String word, IRemoteServiceCallback<DictionaryDefinitions> callback);

    void fetchWordFrequency(String word, IRemoteServiceCallback<DictionaryFrequencies> callback);
}
