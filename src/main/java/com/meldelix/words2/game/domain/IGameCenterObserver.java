/*
 * Callbacks for a game-center listener: a sync result or sync error, game creation, and the start,
 * failure and end of submitting moves.
 */
package com.meldelix.words2.game.domain;

import androidx.collection.LongSparseArray;

import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.move.data.Move;
import com.meldelix.words2.move.data.PartialMove;

import java.util.Set;

/**
 * Told by GameObservers about game syncs, created games and the submission of moves.
 */
public interface IGameCenterObserver {

    /**
     * Takes sets of game ids and, keyed by game id, how each listed game ended.
     */
    void onRefresh(Set<Long> allUserMatchesGameIds, Set<Long> myTurnGameIdsUpdated, Set<Long> gameIdsWithNewMoves,
                   LongSparseArray<GameOverReason> gameOverReasons, Set<Long> gameIdsDeleted);

    void onRefreshError(AppModelErrorCode errorCode, String errorMessage);

    void onGameCreated(Game game);

    void onSubmitMoveStarted(Move move);

    /**
     * Carries the move along with the error, so a listener can tell which submitted move failed.
     */
    void onSubmitMoveError(Move move, AppModelErrorCode errorCode, String errorMessage);

    void onSubmitMoveFinished(Move move);

    void onAllGameActionsSubmitted(long gameId);

    void onSubmitPartialMoveError(PartialMove partialMove, AppModelErrorCode errorCode, String errorMessage);
}
