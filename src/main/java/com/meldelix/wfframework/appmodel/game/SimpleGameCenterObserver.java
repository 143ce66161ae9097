/*
 * Implements the game center observer callbacks with empty bodies, so a subclass can override only
 * the events it needs and ignore the rest. The callbacks cover refresh start, result and error,
 * move submission start, success and error, and game creation.
 */
package com.meldelix.wfframework.appmodel.game;

import android.support.v4.util.LongSparseArray;

import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.Move;

import java.util.Set;

public class SimpleGameCenterObserver implements IGameCenterObserver {

    @Override
    public void onRefreshStarted() {
    }

    /**
     * The refresh result arrives as separate id sets for new, ended, updated, deleted and
     * unchanged games, plus game-over reasons keyed by game id and a flag for cached data.
     */
    @Override
    public void onRefresh(final Set<Long> newGameIds, final Set<Long> endedGameIds, final Set<Long> updatedGameIds,
                          final Set<Long> deletedGameIds, final LongSparseArray<GameOverReason> gameOverReasons,
                          final Set<Long> unchangedGameIds, final boolean fromCache) {
    }

    @Override
    public void onRefreshError(final AppModelErrorCode errorCode, final String errorMessage) {
    }

    @Override
    public void onSubmitMoveStarted(final Move move) {
    }

    @Override
    public void onSubmittedMove(final Move move) {
    }

    @Override
    public void onSubmitMoveError(final Move move, final AppModelErrorCode errorCode, final String errorMessage) {
    }

    @Override
    public void onGameCreated(final Game game) {
    }
}
