/*
 * Like W3DictionaryListener, but with no search state and no valid-word flag.
 */
package com.meldelix.wwf3.dictionarypreview.ui;

/**
 * Request states of a dictionary lookup that the preview card shows.
 */
public interface W3DictionaryPreviewListener {

    void onDictionaryRequestNoDefinition();

    void onDictionaryRequestWithDefinition();

    void onDictionaryRequestLoading();
}
