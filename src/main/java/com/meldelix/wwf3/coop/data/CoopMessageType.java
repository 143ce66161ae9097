/*
 * Only tags the kind of message. Nothing here ties a constant to a class, so each sender must pair
 * them, as CoopBoardMessage, CoopExceptionMessage and CoopMovePlayedMessage do.
 */
package com.meldelix.wwf3.coop.data;

/**
 * Kinds of co-op messages. Party messages (joins, leaves, time-outs and syncs) carry a
 * CoopPartyMessage, board messages a CoopBoardMessage, MOVE_PLAYED a CoopMovePlayedMessage and
 * EXCEPTION a CoopExceptionMessage.
 */
public enum CoopMessageType {
    USER_PARTY_JOIN,
    PLAYER_JOIN,
    PLAYER_LEAVE,
    PLAYER_TIMEOUT,
    PARTY_DATA_SYNC,
    NEW_BOARD_ASSIGNED,
    BOARD_DATA_SYNC,
    MOVE_PLAYED,
    EXCEPTION
}
