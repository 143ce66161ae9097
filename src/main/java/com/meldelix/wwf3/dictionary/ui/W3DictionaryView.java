/*
 * Callbacks the presenter uses to drive the dictionary screen. They deliver definition and
 * word-frequency data, connection changes, and the two highest-scoring states, and they control
 * scrolling and the soft keyboard.
 */
package com.meldelix.wwf3.dictionary.ui;

import com.meldelix.words2.base.fragmentmvp.FragmentView;
import com.meldelix.words2.dictionary.domain.DictionaryDefinitions;
import com.meldelix.words2.dictionary.ui.DictionaryFrequencies;

/**
 * The full-screen dictionary as its presenter sees it.
 */
public interface W3DictionaryView extends FragmentView {

    void setDictionaryData(DictionaryDefinitions data);

    void onConnected();

    void onDisconnected();

    void onWordFrequency(DictionaryFrequencies data);

    void onHighestScoringNullState();

    void onHighestScoringState();

    void scrollToTop(boolean animate);

    void hideSoftKeyboard();
}
