package com.meldelix.words2.move.ui;

import android.util.Log;

import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.inventory.data.InsufficientInventoryException;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.words2.move.domain.MoveManager;

import javax.inject.Inject;

public class W2MoveProtocol implements MoveProtocol {
    private static final String tag = W2MoveProtocol.class.getSimpleName();

    private MoveManager moveManager;
    private final ExceptionLogger exceptionLogger;

    @Inject
    W2MoveProtocol(ExceptionLogger exceptionLogger, MoveManager moveManager) {
        this.exceptionLogger = exceptionLogger;
        this.moveManager = moveManager;
    }

    @Override
    public String getProtocolName() {
        return "MoveProtocol";
    }

    /**
     * Adds a Swap+ partial move to the given game.
     *
     * @param gameId  id of the game against which to apply the move.
     * @param tiles   representation of the tiles used in this move.
     * @param gridRow row selected for placement of the Swap+ partial move.
     * @param gridCol column selected for placement of the Swap+ partial move.
     */
    @Override
    public void addSwapPlusPartialMove(long gameId, String tiles, int gridRow, int gridCol, long gameLocalId) {
        // Only these two failures are handled here. A missing game is just logged, while a Swap+
        // shortfall also reports a fatal error keyed by "game_error_swap_plus_no_inventory" to the
        // native side for that gameId.
        try {
            // The callback refreshes move notifications only after the submit finishes.
            moveManager.addSwapPlusPartialMove(gameId, tiles, gridRow, gridCol, gameLocalId, new W2MoveProtocol$1(this));
        } catch (GameNotFoundException e) {
            Log.e(tag, "ERROR: Unable to retrieve game for specified gameId", e);
            exceptionLogger.caughtException(tag, e);
        } catch (InsufficientInventoryException e) {
            Log.e(tag, "ERROR: Insufficient Swap+ inventory", e);
            exceptionLogger.caughtException(tag, e);
            Words2Callbacks.onFatalError(gameId, "game_error_swap_plus_no_inventory");
        }
    }


    /**
     * Holds no listeners or resources, so there is nothing to release.
     */
    @Override
    public void detach() {
    }

}
