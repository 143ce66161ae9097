package com.meldelix.words2.suggestedwords.data;

import java.util.Map;

/**
 * Sends words that players suggest adding to the dictionary.
 */
public interface SuggestedWordsProvider {

    /**
     * @param words  the suggested words, each with its meaning
     * @param locale the language of the game they were suggested from
     */
    void suggestWord(Map<String, String> words, String locale);
}
