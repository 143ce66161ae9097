/*
 * Immutable value type for one participant in a co-op party, read from JSON through its AutoValue
 * Gson adapter or assembled with the Builder. It carries three identifiers: id, the account id
 * zid, and teamId from "party_participant_id". Copies with a new name come from withName through
 * toBuilder, and toPrettyString formats a single log entry.
 */
package com.meldelix.wwf3.coop.data;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class CoopPlayer {

    @SerializedName("id")
    public abstract long id();

    /**
     * Account id read from "meldelix_account_id", distinct from the player record id().
     */
    @SerializedName("meldelix_account_id")
    public abstract long zid();

    @SerializedName("name")
    public abstract String name();

    @Nullable
    @SerializedName("first_name")
    public abstract String firstName();

    @Nullable
    @SerializedName("last_name")
    public abstract String lastName();

    @Nullable
    @SerializedName("image")
    public abstract String imageUrl();

    @Nullable
    @SerializedName("game_id")
    public abstract Long gameId();

    /**
     * Read from "party_participant_id"; toPrettyString labels it as the team id.
     */
    @SerializedName("party_participant_id")
    public abstract long teamId();

    @Nullable
    @SerializedName("game_type")
    public abstract String gameType();

    @Nullable
    @SerializedName("last_move_id")
    public abstract Long lastMoveId();

    /**
     * Nullable, so a player without a recorded score yields null rather than 0.
     */
    @SerializedName("last_score")
    @Nullable
    public abstract Integer lastScore();

    /**
     * Primitive flags such as this and isPlayerReplacedByBot are required and have no null state.
     */
    @SerializedName("bot")
    public abstract boolean isBot();

    @SerializedName("replaced_user_as_bot")
    public abstract boolean isPlayerReplacedByBot();

    /**
     * Copies every other property unchanged and returns a new instance; this player is not
     * modified.
     */
    public CoopPlayer withName(String name) {
        return toBuilder().name(name).build();
    }

    abstract CoopPlayer.Builder toBuilder();

    public static TypeAdapter<CoopPlayer> typeAdapter(Gson gson) {
        return new AutoValue_CoopPlayer.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new $AutoValue_CoopPlayer.Builder();
    }


    /**
     * Two lines per player: the ids and name, then a state line.
     */
    public String toPrettyString() {
        StringBuilder player = new StringBuilder();

        player.append("Player ID : " + id() + " | Name: " + name() + " | teamID :" + teamId());
        player.append("\n");
        // Only isBot decides the label, so a bot shows as "Timed out" even when
        // isPlayerReplacedByBot is false.
        player.append("State :" + (isBot() ? "Timed out" : "Active"));

        return player.toString();
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder id(long id);

        public abstract Builder zid(long zid);

        public abstract Builder name(String name);

        public abstract Builder firstName(String firstName);

        public abstract Builder lastName(String lastName);

        public abstract Builder imageUrl(String imageUrl);

        public abstract Builder gameId(Long gameId);

        public abstract Builder teamId(long teamId);

        public abstract Builder gameType(String gameType);

        public abstract Builder lastMoveId(Long lastMoveId);

        public abstract Builder lastScore(Integer lastScore);

        public abstract Builder isBot(boolean isBot);

        public abstract Builder isPlayerReplacedByBot(boolean isPlayerReplacedByBot);

        public abstract CoopPlayer build();

    }
}
