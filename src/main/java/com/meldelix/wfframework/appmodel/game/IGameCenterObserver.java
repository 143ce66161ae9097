package com.meldelix.wfframework.appmodel.game;

import android.content.Intent;
import android.support.v4.util.LongSparseArray;

import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.Move;
import com.meldelix.wfframework.remoteservice.RemoteServiceSyncResult;

import java.util.Set;

/**
 * Receives game refresh and move submission events. Refresh results arrive as separate id sets for
 * your turn, their turn, finished, out of sync and removed games.
 */
public interface IGameCenterObserver {
    void onRefresh(Set<Long> yourTurnGameIds, Set<Long> theirTurnGameIds, Set<Long> finishedGameIds, Set<Long> outOfSyncGameIds, LongSparseArray<GameOverReason> gameOverReasons,
            Set<Long> removedGameIds, boolean isOfflineUpdate);
    void onRefreshError(AppModelErrorCode errorCode, String errorMessage);
    void onRefreshStarted();
    void onSubmitMoveStarted(Move move);
    void onSubmitMoveError(Move move, AppModelErrorCode errorCode, String errorMessage);
    void onSubmittedMove(Move move);
    void onGameCreated(Game game);

    /**
     * The raw result of a refresh. GameCenter's refresh now stores it through GameCenterSyncCallback,
     * which reports it by onRefresh, so observers need not handle it.
     */
    default void onRefreshCompleted(RemoteServiceSyncResult result, Intent intent) {
    }
}
