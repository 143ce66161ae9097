/*
 * Holds the set of game center observers and sends each event to all of them. addObserver and
 * removeObserver lock on the set. Every notify method iterates a snapshot taken under that lock,
 * so callbacks run without the lock held and may add or remove observers mid-dispatch. Such
 * changes take effect from the next notification.
 */
package com.meldelix.words2.game.domain;

import androidx.collection.LongSparseArray;

import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.move.data.Move;
import com.meldelix.words2.move.data.PartialMove;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Manages the observers of IGameCenter
 */
@Singleton
public class GameObservers {
    private static final String TAG = GameObservers.class.getSimpleName();
    /**
     * A HashSet, so adding an observer twice keeps one entry and the notification order is
     * unspecified. The set also serves as the lock.
     */
    private final Set<IGameCenterObserver> observers = new HashSet<>();

    @Inject
    GameObservers() {
    }

    public void addObserver(IGameCenterObserver observer) {
        synchronized (observers) {
            this.observers.add(observer);
        }
    }

    public void removeObserver(IGameCenterObserver observer) {
        synchronized (observers) {
            this.observers.remove(observer);
        }
    }

    public void notifyObserversOnSubmitPartialMoveError(PartialMove move, AppModelErrorCode errorCode, String errorString) {
        // No exception is caught in any notify method, so an observer that throws stops the
        // remaining observers from being notified of that event.
        for (IGameCenterObserver observer : copyObservers()) {
            observer.onSubmitPartialMoveError(move, errorCode, errorString);
        }
    }

    public void notifyObserversOnSubmitMoveError(Move move, AppModelErrorCode errorCode, String errorString) {
        for (IGameCenterObserver observer : copyObservers()) {
            observer.onSubmitMoveError(move, errorCode, errorString);
        }
    }

    public void notifyObserversOnSubmitMoveFinished(Move move) {
        for (IGameCenterObserver observer : copyObservers()) {
            observer.onSubmitMoveFinished(move);
        }
    }

    public void notifyObserversOnSubmitMoveStarted(Move move) {
        for (IGameCenterObserver observer : copyObservers()) {
            observer.onSubmitMoveStarted(move);
        }
    }

    public void notifyObserversOnAllGameActionsSubmitted(long gameId) {
        for (IGameCenterObserver observer : copyObservers()) {
            observer.onAllGameActionsSubmitted(gameId);
        }
    }

    public void notifyObserversOnRefresh(Set<Long> allUserMatchesGameIds, Set<Long> myTurnGameIdsUpdated, Set<Long> gameIdsWithNewMoves, LongSparseArray<GameOverReason> gameOverMe, Set<Long> gameIdsDeleted) {
        for (IGameCenterObserver observer : copyObservers()) {
            observer.onRefresh(allUserMatchesGameIds, myTurnGameIdsUpdated, gameIdsWithNewMoves, gameOverMe, gameIdsDeleted);
        }
    }

    public void notifyObserversOnRefreshError(AppModelErrorCode errorCode, String errorString) {
        for (IGameCenterObserver observer : copyObservers()) {
            observer.onRefreshError(errorCode, errorString);
        }
    }

    /**
     * Package-private and final, so only code in this package can announce a created game.
     */
    final void notifyObserversOnGameCreated(Game game) {
        for (IGameCenterObserver observer : copyObservers()) {
            observer.onGameCreated(game);
        }
    }

    // Private methods

    private Set<IGameCenterObserver> copyObservers() {
        // Returns a new set on each call. Copying under the lock stops a concurrent add or remove
        // from breaking the iteration.
        synchronized (observers) {
            return new HashSet<> (observers);
        }
    }
}
