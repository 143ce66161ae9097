/*
 * Passes the move to RemoteServiceResult as its value and keeps it to derive the game's update
 * time.
 */
package com.meldelix.wfframework.remoteservice;

import com.meldelix.wfframework.datamodel.Move;

/**
 * The move the server stored for a sendMove.
 */
public class RemoteServiceSendMoveResult extends RemoteServiceResult {
    private final Move mMove;

    public RemoteServiceSendMoveResult(Move move) {
        super(move);
        mMove = move;
    }

    /**
     * When the server updated the game with the move: the stored move's creation time, in ms.
     */
    public long getGameUpdatedTime() {
        // Needs a move with a creation date; a null move or a null date throws.
        return mMove.getCreatedAt().getTime();
    }
}
