/*
 * Wraps a gameboard JSON object, with an optional party, as a co-op message. The caller picks the
 * message type, except for a sent-move answer, which is always BOARD_DATA_SYNC. The board's game
 * id is read straight from the JSON each time it is asked for.
 */
package com.meldelix.wwf3.coop.data;

import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * A gameboard of the player's team, with the party it belongs to when the server sent one.
 */
public class CoopBoardMessage implements CoopMessage {
    private final CoopMessageType mMessageType;
    private final JsonObject mBoard;
    @Nullable
    private final CoopParty mParty;

    private CoopBoardMessage(CoopMessageType messageType, JsonObject board, @Nullable CoopParty party) {
        mMessageType = messageType;
        mBoard = board;
        mParty = party;
    }

    /**
     * Leaves the party null, so readers of party() must handle that.
     */
    public static CoopBoardMessage create(CoopMessageType messageType, JsonObject board) {
        return new CoopBoardMessage(messageType, board, null);
    }

    /**
     * The answer to a sent move holds the board after the move and the party with its new scores.
     */
    public static CoopBoardMessage create(CoopSendMoveResponse response) {
        return new CoopBoardMessage(CoopMessageType.BOARD_DATA_SYNC, response.game(), response.party());
    }

    @Override
    public CoopMessageType messageType() {
        return mMessageType;
    }

    public JsonObject board() {
        return mBoard;
    }

    @Nullable
    public CoopParty party() {
        return mParty;
    }

    /**
     * The id of the board's game, or 0 when the board has none.
     */
    public long assignedBoardId() {
        // A null board, an absent "id" key and a JSON null id all end in 0, so 0 means no board.
        // For example, {"id": 42} gives 42.
        JsonElement id = mBoard == null ? null : mBoard.get("id");
        return id == null || id.isJsonNull() ? 0 : id.getAsLong();
    }

    @Override
    public String toString() {
        return "CoopBoardMessage{messageType=" + mMessageType + ", board=" + mBoard + ", party=" + mParty + "}";
    }
}
