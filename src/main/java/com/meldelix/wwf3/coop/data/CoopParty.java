/*
 * Immutable value type for one co-op party, built by AutoValue and read from JSON through the Gson
 * type adapter it exposes. Each property maps to a snake_case JSON key through @SerializedName,
 * and timestamps stay as raw strings. Parties can also be assembled in code through the Builder.
 * toPrettyString renders the id, state, the first two teams and, on request, every player, for
 * logs.
 */
package com.meldelix.wwf3.coop.data;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

@AutoValue
public abstract class CoopParty {

    @Nullable
    @SerializedName("closed_at")
    public abstract String closedAt();

    @SerializedName("created_at")
    public abstract String createdAt();

    @Nullable
    @SerializedName("last_played_at")
    public abstract String lastPlayedAt();

    @Nullable
    @SerializedName("updated_at")
    public abstract String updatedAt();

    /**
     * Boxed so that "no winner yet" can be null, unlike the primitive id().
     */
    @Nullable
    @SerializedName("winner_id")
    public abstract Long winnerId();

    //coop_goal : data class representation of coop game goal
    @Nullable
    @SerializedName("win_condition")
    public abstract CoopGoal coopGoal();

    @Nullable
    @SerializedName("game_types")
    public abstract List<String> gameTypes();

    /**
     * Declared as a concrete HashMap with Long keys; null when the JSON has no "results".
     */
    @Nullable
    @SerializedName("results")
    public abstract HashMap<Long, CoopTeamStats> coopResults();

    //Party time sync timestamp data
    @Nullable
    @SerializedName("will_close_at")
    public abstract String lobbyEndTime();

    //Team related data
    @SerializedName("max_per_team")
    public abstract int teamSize();

    @Nullable
    @SerializedName("team_scores")
    public abstract HashMap<Long, Integer> teamScores();

    /**
     * May be null or hold fewer than two entries; toPrettyString guards both cases.
     */
    @Nullable
    @SerializedName("participants")
    public abstract List<CoopTeam> teams();

    /**
     * Required reference property; build() fails without it.
     */
    @SerializedName("current_state")
    public abstract CoopGameState gameState();

    @SerializedName("id")
    public abstract long id();

    @SerializedName("active")
    public abstract boolean isActive();

    @Nullable
    @SerializedName("zoom_topic")
    public abstract String zoomTopic();

    /**
     * Sentinel -1 for a party id that is not set; it is boxed, so comparing it with another Long
     * needs equals() rather than ==.
     */
    public static final Long UNDEFINED_PARTY_ID = -1L;

    public static TypeAdapter<CoopParty> typeAdapter(Gson gson) {
        return new AutoValue_CoopParty.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new $AutoValue_CoopParty.Builder();
    }

    /**
     * Builds a multi-line log string, and printAllTeamInfo adds per-player lines for every team
     * after the summary.
     */
    public String toPrettyString(boolean printAllTeamInfo) {
        StringBuilder stringRepresentation = new StringBuilder();

        stringRepresentation.append("\n<===================Party State Log=================>\n");
        stringRepresentation.append("Party ID      :" + id());
        stringRepresentation.append("\n");
        stringRepresentation.append("Game State    : " + gameState());
        stringRepresentation.append("\n");

        // Teams are picked by list position; with one team, secondTeam is null and the "team 2"
        // line is skipped.
        CoopTeam firstTeam = teams() != null && teams().size() > 0 ? teams().get(0) : null;
        CoopTeam secondTeam = teams() != null && teams().size() > 1 ? teams().get(1) : null;

        // Appends the map's own toString, which prints "null" when no scores were received.
        stringRepresentation.append("Team scores   :" + teamScores());
        stringRepresentation.append("\n");

        if (firstTeam != null) {
            stringRepresentation.append("Current team 1 with ID: " + firstTeam.id() + " has size of : " + firstTeam.players().size());
            stringRepresentation.append("\n");
        }

        if (secondTeam != null) {
            stringRepresentation.append("Current team 2 with ID: " + secondTeam.id()  + " has size of : " + secondTeam.players().size());
            stringRepresentation.append("\n");
        }

        //print team details with cycling through them
        if(printAllTeamInfo && teams() != null) {
            for (CoopTeam team: teams()) {
                stringRepresentation.append("Team " + team.name() + " details");
                stringRepresentation.append("\n");
                for (CoopPlayer player : team.players()) {
                    stringRepresentation.append(player.toPrettyString());
                    stringRepresentation.append("\n");
                }
            }
        }

        return stringRepresentation.toString();
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder closedAt(String closedAt);

        public abstract Builder createdAt(String createdAt);

        public abstract Builder lastPlayedAt(String lastPlayedAt);

        public abstract Builder updatedAt(String updatedAt);

        public abstract Builder winnerId(Long winnerId);

        public abstract Builder coopGoal(CoopGoal coopGoal);

        public abstract Builder gameTypes(List<String> gameTypes);

        //Party time sync timestamp data
        public abstract Builder lobbyEndTime(String roomEndTime);

        //Team related data
        public abstract Builder teamSize(int teamSize);

        public abstract Builder teamScores(HashMap<Long, Integer> teamScores);

        public abstract Builder teams(List<CoopTeam> players);

        public abstract Builder gameState(CoopGameState state);

        public abstract Builder id(long id );

        public abstract Builder isActive(boolean isActive);

        public abstract Builder coopResults(HashMap<Long, CoopTeamStats> coopResults);

        public abstract Builder zoomTopic(String zoomTopic);

        /**
         * Validates the required properties and returns the immutable party.
         */
        public abstract CoopParty build();
    }
}
