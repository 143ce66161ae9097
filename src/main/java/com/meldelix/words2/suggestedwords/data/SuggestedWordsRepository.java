/*
 * Thin pass-through between SuggestedWordsManager and the injected SuggestedWordsProvider. It
 * neither checks nor changes the words or the locale.
 */
package com.meldelix.words2.suggestedwords.data;

import java.util.Map;

import javax.inject.Inject;

/**
 * Passes suggested words on to the server.
 */
public class SuggestedWordsRepository {

    private final SuggestedWordsProvider suggestedWordsProvider;

    @Inject
    public SuggestedWordsRepository(SuggestedWordsProvider suggestedWordsProvider) {
        this.suggestedWordsProvider = suggestedWordsProvider;
    }

    public void suggestWords(Map<String, String> words, String locale) {
        // The plural method maps to the provider's suggestWord, which takes the whole map in one
        // call.
        suggestedWordsProvider.suggestWord(words, locale);
    }
}
