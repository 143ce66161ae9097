package com.meldelix.words2.move.ui;

import com.meldelix.words2.protocol.IProtocol;

/**
 * Move actions the gameboard asks of the app.
 */
public interface MoveProtocol extends IProtocol {

    /**
     * Adds a Swap+ partial move at the given grid cell of a game.
     */
    void addSwapPlusPartialMove(long gameId, String tiles, int gridRow, int gridCol, long gameLocalId);
}
