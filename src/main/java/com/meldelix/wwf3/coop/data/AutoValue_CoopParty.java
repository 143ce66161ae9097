/*
 * Defines a party value built from sixteen properties, and a Gson TypeAdapter that turns it into a
 * JSON object and back. Each property is handed to a delegate adapter fetched from the supplied
 * Gson, so nested types use whatever adapters that Gson instance provides. Reading starts every
 * property from a per-adapter default, replaces it only for keys that are present and not JSON
 * null, and skips unknown keys. Writing always emits the same sixteen keys in a fixed order.
 * Defaults are changed through chained setters and affect only later calls to read.
 */
package com.meldelix.wwf3.coop.data;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

final class AutoValue_CoopParty extends $AutoValue_CoopParty {
    AutoValue_CoopParty(
            long id,
            @Nullable List<String> gameTypes,
            int teamSize,
            @Nullable Long winnerId,
            CoopGameState gameState,
            @Nullable HashMap<Long, Integer> teamScores,
            String createdAt,
            @Nullable String updatedAt,
            @Nullable String lastPlayedAt,
            @Nullable String closedAt,
            @Nullable String lobbyEndTime,
            boolean isActive,
            @Nullable String zoomTopic,
            @Nullable CoopGoal coopGoal,
            @Nullable List<CoopTeam> teams,
            @Nullable HashMap<Long, CoopTeamStats> coopResults) {
        super(id, gameTypes, teamSize, winnerId, gameState, teamScores, createdAt, updatedAt, lastPlayedAt, closedAt, lobbyEndTime, isActive, zoomTopic, coopGoal, teams, coopResults);
    }

    /**
     * Maps between the snake_case JSON keys and the party properties; one instance serves any
     * number of read and write calls and keeps its default values between them.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<CoopParty> {

        /**
         * One delegate per property; the String and Long adapters are fetched separately per
         * field, so each field reads and writes exactly as Gson's adapter for that type does.
         */
        private final TypeAdapter<Long> idAdapter;
        private final TypeAdapter<List<String>> gameTypesAdapter;
        private final TypeAdapter<Integer> teamSizeAdapter;
        private final TypeAdapter<Long> winnerIdAdapter;
        private final TypeAdapter<CoopGameState> gameStateAdapter;
        private final TypeAdapter<HashMap<Long, Integer>> teamScoresAdapter;
        private final TypeAdapter<String> createdAtAdapter;
        private final TypeAdapter<String> updatedAtAdapter;
        private final TypeAdapter<String> lastPlayedAtAdapter;
        private final TypeAdapter<String> closedAtAdapter;
        private final TypeAdapter<String> lobbyEndTimeAdapter;
        private final TypeAdapter<Boolean> isActiveAdapter;
        private final TypeAdapter<String> zoomTopicAdapter;
        private final TypeAdapter<CoopGoal> coopGoalAdapter;
        private final TypeAdapter<List<CoopTeam>> teamsAdapter;
        private final TypeAdapter<HashMap<Long, CoopTeamStats>> coopResultsAdapter;
        /**
         * Starting values for read: a property keeps its default when its key is missing or holds
         * JSON null. The primitive defaults (0, 0, false) apply unless the matching setter is
         * called first.
         */
        private long defaultId = 0L;
        private List<String> defaultGameTypes = null;
        private int defaultTeamSize = 0;
        private Long defaultWinnerId = null;
        private CoopGameState defaultGameState = null;
        private HashMap<Long, Integer> defaultTeamScores = null;
        private String defaultCreatedAt = null;
        private String defaultUpdatedAt = null;
        private String defaultLastPlayedAt = null;
        private String defaultClosedAt = null;
        private String defaultLobbyEndTime = null;
        private boolean defaultIsActive = false;
        private String defaultZoomTopic = null;
        private CoopGoal defaultCoopGoal = null;
        private List<CoopTeam> defaultTeams = null;
        private HashMap<Long, CoopTeamStats> defaultCoopResults = null;

        public GsonTypeAdapter(Gson gson) {
            this.idAdapter = gson.getAdapter(Long.class);
            // getParameterized keeps the element type, so list items decode as String; getAdapter
            // returns a wildcard-typed adapter, which is why the unchecked cast is needed.
            this.gameTypesAdapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
            this.teamSizeAdapter = gson.getAdapter(Integer.class);
            this.winnerIdAdapter = gson.getAdapter(Long.class);
            this.gameStateAdapter = gson.getAdapter(CoopGameState.class);
            // JSON object keys are always strings, so Gson's map adapter converts each key through
            // the Long adapter, e.g. {"12": 3} becomes a map with key 12L and value 3.
            this.teamScoresAdapter = (TypeAdapter<HashMap<Long, Integer>>) gson.getAdapter(TypeToken.getParameterized(HashMap.class, Long.class, Integer.class));
            this.createdAtAdapter = gson.getAdapter(String.class);
            this.updatedAtAdapter = gson.getAdapter(String.class);
            this.lastPlayedAtAdapter = gson.getAdapter(String.class);
            this.closedAtAdapter = gson.getAdapter(String.class);
            this.lobbyEndTimeAdapter = gson.getAdapter(String.class);
            this.isActiveAdapter = gson.getAdapter(Boolean.class);
            this.zoomTopicAdapter = gson.getAdapter(String.class);
            this.coopGoalAdapter = gson.getAdapter(CoopGoal.class);
            this.teamsAdapter = (TypeAdapter<List<CoopTeam>>) gson.getAdapter(TypeToken.getParameterized(List.class, CoopTeam.class));
            this.coopResultsAdapter = (TypeAdapter<HashMap<Long, CoopTeamStats>>) gson.getAdapter(TypeToken.getParameterized(HashMap.class, Long.class, CoopTeamStats.class));
        }

        @SuppressWarnings("unchecked")
        @Override
        public CoopParty read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null yields a null party instead of an exception from beginObject.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }

            jsonReader.beginObject();
            // Locals are reset from the defaults on every call, so no value leaks from one parsed
            // object into the next; e.g. JSON without "active" gives isActive false unless
            // setDefaultIsActive(true) was called.
            long id = this.defaultId;
            List<String> gameTypes = this.defaultGameTypes;
            int teamSize = this.defaultTeamSize;
            Long winnerId = this.defaultWinnerId;
            CoopGameState gameState = this.defaultGameState;
            HashMap<Long, Integer> teamScores = this.defaultTeamScores;
            String createdAt = this.defaultCreatedAt;
            String updatedAt = this.defaultUpdatedAt;
            String lastPlayedAt = this.defaultLastPlayedAt;
            String closedAt = this.defaultClosedAt;
            String lobbyEndTime = this.defaultLobbyEndTime;
            boolean isActive = this.defaultIsActive;
            String zoomTopic = this.defaultZoomTopic;
            CoopGoal coopGoal = this.defaultCoopGoal;
            List<CoopTeam> teams = this.defaultTeams;
            HashMap<Long, CoopTeamStats> coopResults = this.defaultCoopResults;

            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // An explicit null is consumed and ignored, so "winner_id": null produces the
                // default winnerId rather than overriding it. This also keeps the unboxing into
                // id, teamSize and isActive from ever receiving null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Several keys differ from the property names: max_per_team fills teamSize,
                // current_state gameState, will_close_at lobbyEndTime, win_condition coopGoal,
                // participants teams, and results coopResults. If a key repeats, the last
                // occurrence wins.
                switch (_name) {
                    case "id": {
                        id = this.idAdapter.read(jsonReader);
                        break;
                    }
                    case "game_types": {
                        gameTypes = this.gameTypesAdapter.read(jsonReader);
                        break;
                    }
                    case "max_per_team": {
                        teamSize = this.teamSizeAdapter.read(jsonReader);
                        break;
                    }
                    case "winner_id": {
                        winnerId = this.winnerIdAdapter.read(jsonReader);
                        break;
                    }
                    case "current_state": {
                        gameState = this.gameStateAdapter.read(jsonReader);
                        break;
                    }
                    case "team_scores": {
                        teamScores = this.teamScoresAdapter.read(jsonReader);
                        break;
                    }
                    case "created_at": {
                        createdAt = this.createdAtAdapter.read(jsonReader);
                        break;
                    }
                    case "updated_at": {
                        updatedAt = this.updatedAtAdapter.read(jsonReader);
                        break;
                    }
                    case "last_played_at": {
                        lastPlayedAt = this.lastPlayedAtAdapter.read(jsonReader);
                        break;
                    }
                    case "closed_at": {
                        closedAt = this.closedAtAdapter.read(jsonReader);
                        break;
                    }
                    case "will_close_at": {
                        lobbyEndTime = this.lobbyEndTimeAdapter.read(jsonReader);
                        break;
                    }
                    case "active": {
                        isActive = this.isActiveAdapter.read(jsonReader);
                        break;
                    }
                    case "zoom_topic": {
                        zoomTopic = this.zoomTopicAdapter.read(jsonReader);
                        break;
                    }
                    case "win_condition": {
                        coopGoal = this.coopGoalAdapter.read(jsonReader);
                        break;
                    }
                    case "participants": {
                        teams = this.teamsAdapter.read(jsonReader);
                        break;
                    }
                    case "results": {
                        coopResults = this.coopResultsAdapter.read(jsonReader);
                        break;
                    }
                    // skipValue discards the whole value, including nested objects or arrays, so
                    // unknown server fields do not break parsing; the missing break is harmless
                    // because this case is last.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // Built after endObject, so a truncated or malformed object fails with an exception
            // before any party is returned.
            return new AutoValue_CoopParty(id, gameTypes, teamSize, winnerId, gameState, teamScores, createdAt, updatedAt, lastPlayedAt, closedAt, lobbyEndTime, isActive, zoomTopic, coopGoal, teams, coopResults);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void write(JsonWriter jsonWriter, CoopParty object) throws IOException {
            // A null party is written as JSON null, mirroring the null branch of read.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Every key is written even when its value is null; whether the name and null then
            // appear depends on the writer's serializeNulls setting. Because read ignores nulls,
            // an adapter with non-null defaults will not round-trip a null property as null.
            jsonWriter.beginObject();
            jsonWriter.name("id");
            // The primitive id, teamSize and isActive are boxed here to fit the Long, Integer and
            // Boolean delegates.
            this.idAdapter.write(jsonWriter, object.id());
            jsonWriter.name("game_types");
            this.gameTypesAdapter.write(jsonWriter, object.gameTypes());
            jsonWriter.name("max_per_team");
            this.teamSizeAdapter.write(jsonWriter, object.teamSize());
            jsonWriter.name("winner_id");
            this.winnerIdAdapter.write(jsonWriter, object.winnerId());
            jsonWriter.name("current_state");
            this.gameStateAdapter.write(jsonWriter, object.gameState());
            jsonWriter.name("team_scores");
            this.teamScoresAdapter.write(jsonWriter, object.teamScores());
            jsonWriter.name("created_at");
            this.createdAtAdapter.write(jsonWriter, object.createdAt());
            jsonWriter.name("updated_at");
            this.updatedAtAdapter.write(jsonWriter, object.updatedAt());
            jsonWriter.name("last_played_at");
            this.lastPlayedAtAdapter.write(jsonWriter, object.lastPlayedAt());
            jsonWriter.name("closed_at");
            this.closedAtAdapter.write(jsonWriter, object.closedAt());
            jsonWriter.name("will_close_at");
            this.lobbyEndTimeAdapter.write(jsonWriter, object.lobbyEndTime());
            jsonWriter.name("active");
            this.isActiveAdapter.write(jsonWriter, object.isActive());
            jsonWriter.name("zoom_topic");
            this.zoomTopicAdapter.write(jsonWriter, object.zoomTopic());
            jsonWriter.name("win_condition");
            this.coopGoalAdapter.write(jsonWriter, object.coopGoal());
            jsonWriter.name("participants");
            this.teamsAdapter.write(jsonWriter, object.teams());
            jsonWriter.name("results");
            this.coopResultsAdapter.write(jsonWriter, object.coopResults());
            jsonWriter.endObject();
        }

        /**
         * Each setter returns this so defaults can be chained when the adapter is built. Setters
         * change only what later reads start from; write never consults the defaults.
         */
        public GsonTypeAdapter setDefaultId(long defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        /**
         * The list reference itself is stored, so every read that lacks game_types returns this
         * same instance; changing it through one parsed party changes it for all of them.
         */
        public GsonTypeAdapter setDefaultGameTypes(List<String> defaultGameTypes) {
            this.defaultGameTypes = defaultGameTypes;
            return this;
        }

        public GsonTypeAdapter setDefaultTeamSize(int defaultTeamSize) {
            this.defaultTeamSize = defaultTeamSize;
            return this;
        }

        public GsonTypeAdapter setDefaultWinnerId(Long defaultWinnerId) {
            this.defaultWinnerId = defaultWinnerId;
            return this;
        }

        public GsonTypeAdapter setDefaultGameState(CoopGameState defaultGameState) {
            this.defaultGameState = defaultGameState;
            return this;
        }

        /**
         * Like the other collection defaults, this map is shared by reference among all parties
         * that fall back to it.
         */
        public GsonTypeAdapter setDefaultTeamScores(HashMap<Long, Integer> defaultTeamScores) {
            this.defaultTeamScores = defaultTeamScores;
            return this;
        }

        public GsonTypeAdapter setDefaultCreatedAt(String defaultCreatedAt) {
            this.defaultCreatedAt = defaultCreatedAt;
            return this;
        }

        public GsonTypeAdapter setDefaultUpdatedAt(String defaultUpdatedAt) {
            this.defaultUpdatedAt = defaultUpdatedAt;
            return this;
        }

        public GsonTypeAdapter setDefaultLastPlayedAt(String defaultLastPlayedAt) {
            this.defaultLastPlayedAt = defaultLastPlayedAt;
            return this;
        }

        public GsonTypeAdapter setDefaultClosedAt(String defaultClosedAt) {
            this.defaultClosedAt = defaultClosedAt;
            return this;
        }

        public GsonTypeAdapter setDefaultLobbyEndTime(String defaultLobbyEndTime) {
            this.defaultLobbyEndTime = defaultLobbyEndTime;
            return this;
        }

        public GsonTypeAdapter setDefaultIsActive(boolean defaultIsActive) {
            this.defaultIsActive = defaultIsActive;
            return this;
        }

        public GsonTypeAdapter setDefaultZoomTopic(String defaultZoomTopic) {
            this.defaultZoomTopic = defaultZoomTopic;
            return this;
        }

        public GsonTypeAdapter setDefaultCoopGoal(CoopGoal defaultCoopGoal) {
            this.defaultCoopGoal = defaultCoopGoal;
            return this;
        }

        /**
         * Parties read without a participants key all share this one list object.
         */
        public GsonTypeAdapter setDefaultTeams(List<CoopTeam> defaultTeams) {
            this.defaultTeams = defaultTeams;
            return this;
        }

        /**
         * The results map default is also handed out by reference, not copied, to each party that
         * lacks results.
         */
        public GsonTypeAdapter setDefaultCoopResults(HashMap<Long, CoopTeamStats> defaultCoopResults) {
            this.defaultCoopResults = defaultCoopResults;
            return this;
        }
    }
}
