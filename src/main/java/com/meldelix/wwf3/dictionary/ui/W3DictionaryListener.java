/*
 * Callbacks for the dictionary screen's lookup states: loading, definition found, no definition,
 * and search.
 */
package com.meldelix.wwf3.dictionary.ui;

/**
 * Request states of a dictionary lookup that the full-screen dictionary shows.
 */
public interface W3DictionaryListener {

    /**
     * @param validWord whether the game accepts the word; it picks the no-definition text over the
     *                  invalid-word text
     */
    void onDictionaryRequestNoDefinition(boolean validWord);

    void onDictionaryRequestWithDefinition();

    void onDictionaryRequestLoading();

    /**
     * The search state has no counterpart in the preview listener.
     */
    void onDictionaryRequestSearch();
}
