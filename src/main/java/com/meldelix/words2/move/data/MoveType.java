/*
 * Kinds of move that Move.resolveMoveType chooses from a move's code and text.
 */
package com.meldelix.words2.move.data;

enum MoveType {
    MOVE_TYPE_OTHER,
    MOVE_TYPE_PLAY,
    MOVE_TYPE_PASS,
    MOVE_TYPE_AUTO_PASS,
    MOVE_TYPE_SWAP,
    MOVE_TYPE_RESIGN,
    MOVE_TYPE_GAME_OVER,
    MOVE_TYPE_DECLINE_INVITE,
    MOVE_TYPE_DRAW,
    MOVE_TYPE_DECLINE_DRAW,
    MOVE_TYPE_DRAW_OFFER
}
