/*
 * Entry point for word suggestions. It filters out null or empty maps and hands the rest to
 * SuggestedWordsRepository.
 */
package com.meldelix.words2.suggestedwords.domain;

import com.meldelix.words2.suggestedwords.data.SuggestedWordsRepository;

import java.util.Map;

import javax.inject.Inject;

/**
 * Submits the words a player suggests adding to the dictionary of a game's language. Nothing is
 * sent for an empty list.
 */
public class SuggestedWordsManager {

    private final SuggestedWordsRepository suggestedWordsRepository;

    @Inject
    public SuggestedWordsManager(SuggestedWordsRepository suggestedWordsRepository) {
        this.suggestedWordsRepository = suggestedWordsRepository;
    }

    public void submitWords(Map<String, String> words, String locale) {
        // Both null and empty maps return early, so the repository never gets them from here. The
        // locale is not checked and goes through as it is.
        if (words == null || words.isEmpty()) {
            return;
        }
        suggestedWordsRepository.suggestWords(words, locale);
    }
}
