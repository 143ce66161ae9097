/*
 * Observes game center events but acts on only one: when a move submission starts, the move goes
 * to onSoloModeMove on the enclosing game center. Every other callback, including move errors and
 * refresh results, has an empty body, so those events cause no solo-mode handling here.
 */
package com.meldelix.words2.appmodel;

import android.support.v4.util.LongSparseArray;

import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.appmodel.game.GameOverReason;
import com.meldelix.wfframework.appmodel.game.IGameCenterObserver;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.Move;

import java.util.Set;

final class Words2GameCenter$6 implements IGameCenterObserver {
    final /* synthetic */ Words2GameCenter this$0;

    Words2GameCenter$6(Words2GameCenter words2GameCenter) {
        this.this$0 = words2GameCenter;
    }

    @Override
    public final void onGameCreated(Game game) {
    }

    @Override
    public final void onSubmittedMove(Move move) {
    }

    @Override
    public final void onRefreshStarted() {
    }

    @Override
    public final void onRefreshError(AppModelErrorCode error, String errorString) {
    }

    @Override
    public final void onSubmitMoveStarted(Move move) {
        // Hands the move to onSoloModeMove as soon as submission starts, before any result or error
        // is known.
        this.this$0.onSoloModeMove(move);
    }

    /**
     * No solo-mode handling runs on a submission error, even though onSoloModeMove has already run
     * when the submission started.
     */
    @Override
    public final void onSubmitMoveError(Move move, AppModelErrorCode error, String errorString) {
    }

    /**
     * Refresh results, including game-over reasons and the hasMoreGames flag, are ignored.
     */
    @Override
    public final void onRefresh(Set<Long> set, Set<Long> set2, Set<Long> set3, Set<Long> set4, LongSparseArray<GameOverReason> longSparseArray, Set<Long> set5, boolean hasMoreGames) {
    }
}
