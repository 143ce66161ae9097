package com.meldelix.words;

import com.meldelix.wfframework.ui.base.BaseFragment;
import com.meldelix.words.ui.leaderboard.WordsLeaderDetailsFragment;
import com.meldelix.words.ui.leaderboard.WordsLeaderboardFragment;

/**
 * Makes the fragments of the game's leaderboard screens, which their host activities show.
 */
public final class WordsApp {

    private static final WordsApp INSTANCE = new WordsApp();

    private WordsApp() {
    }

    public static WordsApp getInstance() {
        return INSTANCE;
    }

    public BaseFragment createLeaderboardFragment() {
        return new WordsLeaderboardFragment();
    }

    public BaseFragment createLeaderDetailsFragment() {
        return new WordsLeaderDetailsFragment();
    }
}
