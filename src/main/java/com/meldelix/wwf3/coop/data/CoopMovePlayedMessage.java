/*
 * Gson fills the three fields from the "move", "team" and "party" keys and leaves any missing key
 * null. The message type is always MOVE_PLAYED, unlike CoopBoardMessage, where the caller chooses
 * it.
 */
package com.meldelix.wwf3.coop.data;

import com.google.gson.annotations.SerializedName;

/**
 * A move played by a team member, as Zoom sends it: the move, the team that played it and the
 * party after the move.
 */
public class CoopMovePlayedMessage implements CoopMessage {
    @SerializedName("move")
    CoopMove move;

    @SerializedName("team")
    CoopTeam team;

    @SerializedName("party")
    CoopParty party;

    @Override
    public CoopMessageType messageType() {
        return CoopMessageType.MOVE_PLAYED;
    }

    public CoopMove move() {
        return move;
    }

    public CoopTeam team() {
        return team;
    }

    public CoopParty party() {
        return party;
    }
}
