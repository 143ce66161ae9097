/*
 * Builds a GameNavigator for a given activity, pairing it with a GameCenter taken from the
 * injected provider; the factory holds only that provider, so one instance can serve many
 * activities.
 */
package com.meldelix.wwf3.wordrivals;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.ui.GameNavigator;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates the navigator that opens a Word Rivals game on its board, for an activity that the
 * caller supplies.
 */
public final class WordRivalsGameNavigatorFactory {

    private final Provider<GameCenter> gameCenterProvider;

    @Inject
    public WordRivalsGameNavigatorFactory(Provider<GameCenter> gameCenterProvider) {
        this.gameCenterProvider = gameCenterProvider;
    }

    /**
     * Each call returns a new navigator; nothing is cached between calls.
     */
    public GameNavigator create(Words2UXBaseActivity activity) {
        // The game center is resolved on every create call, not when the factory is built.
        return new GameNavigator(activity, gameCenterProvider.get());
    }
}
