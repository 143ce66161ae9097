/*
 * Implements every IGameCenterObserver callback with an empty body, so a subclass overrides only
 * the callbacks it needs and the rest do nothing.
 */
package com.meldelix.words2.game.domain;

import androidx.collection.LongSparseArray;

import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.move.data.Move;
import com.meldelix.words2.move.data.PartialMove;

import java.util.Set;

/**
 * An observer that ignores every notification; subclasses override the ones they need.
 */
public class SimpleGameCenterObserver implements IGameCenterObserver {

    /**
     * Ignores the sync result; a subclass that does not override this never sees changed, new-move
     * or deleted game ids.
     */
    @Override
    public void onRefresh(Set<Long> allUserMatchesGameIds, Set<Long> myTurnGameIdsUpdated, Set<Long> gameIdsWithNewMoves,
                          LongSparseArray<GameOverReason> gameOverReasons, Set<Long> gameIdsDeleted) {
    }

    @Override
    public void onRefreshError(AppModelErrorCode errorCode, String errorMessage) {
    }

    @Override
    public void onGameCreated(Game game) {
    }

    @Override
    public void onSubmitMoveStarted(Move move) {
    }

    /**
     * Submission errors are dropped too, so an observer that must react to a failed move has to
     * override this.
     */
    @Override
    public void onSubmitMoveError(Move move, AppModelErrorCode errorCode, String errorMessage) {
    }

    @Override
    public void onSubmitMoveFinished(Move move) {
    }

    @Override
    public void onAllGameActionsSubmitted(long gameId) {
    }

    @Override
    public void onSubmitPartialMoveError(PartialMove partialMove, AppModelErrorCode errorCode, String errorMessage) {
    }
}
