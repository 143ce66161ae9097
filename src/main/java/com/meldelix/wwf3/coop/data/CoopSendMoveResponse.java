/*
 * Declares the two values read from the sent-move answer, under "assigned_game" and "party". The
 * $AutoValue_ class holds them and rejects nulls, and typeAdapter hands Gson the AutoValue_
 * adapter.
 */
package com.meldelix.wwf3.coop.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * The server's answer to a sent co-op move: the team's game after the move and the party.
 */
@AutoValue
public abstract class CoopSendMoveResponse {

    @SerializedName("assigned_game")
    public abstract JsonObject game();

    @SerializedName("party")
    public abstract CoopParty party();

    public static TypeAdapter<CoopSendMoveResponse> typeAdapter(Gson gson) {
        return new AutoValue_CoopSendMoveResponse.GsonTypeAdapter(gson);
    }
}
