/*
 * Keeps an eagerly created singleton whose one method returns a new WordsLeaderDetailsFragment,
 * typed as BaseFragment, on every call.
 */
package com.meldelix.words;

import com.meldelix.wfframework.ui.base.BaseFragment;
import com.meldelix.words.ui.leaderboard.WordsLeaderDetailsFragment;

/**
 * Makes the fragment of the game's leader details screen, which its host activity shows.
 */
public final class WordsApp {

    private static final WordsApp INSTANCE = new WordsApp();

    private WordsApp() {
    }

    public static WordsApp getInstance() {
        return INSTANCE;
    }

    public BaseFragment createLeaderDetailsFragment() {
        return new WordsLeaderDetailsFragment();
    }
}
