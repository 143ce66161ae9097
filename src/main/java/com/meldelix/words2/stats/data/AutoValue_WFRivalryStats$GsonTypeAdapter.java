/*
 * Converts WFRivalryStats to and from a JSON object with ten keys, one per accessor, using Gson's
 * own adapters for each field type. read starts every field at a configurable default, overwrites
 * it from the keys it recognises, and builds an AutoValue_WFRivalryStats. The chained setDefault
 * methods must be called before reading to take effect; WFRivalryStats.typeAdapter does this for
 * the three streak fields.
 */
package com.meldelix.words2.stats.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_WFRivalryStats$GsonTypeAdapter extends TypeAdapter<WFRivalryStats> {

    /**
     * Fetched once in the constructor from the given Gson; fields of the same boxed type get the
     * same kind of adapter.
     */
    private final TypeAdapter<Long> userIdAdapter;
    private final TypeAdapter<Integer> tiesAdapter;
    private final TypeAdapter<Integer> winsAdapter;
    private final TypeAdapter<Integer> lossesAdapter;
    private final TypeAdapter<Double> avgOpponentScoreAdapter;
    private final TypeAdapter<Double> avgUserScoreAdapter;
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<Long> streakAdapter;
    private final TypeAdapter<Long> streakDeadlineAdapter;
    private final TypeAdapter<Long> streakLastPlayerIdAdapter;
    /**
     * Values a field keeps when its key is missing or its value is JSON null; unset, they are
     * zero, and null for name.
     */
    private long defaultUserId = 0L;
    private int defaultTies = 0;
    private int defaultWins = 0;
    private int defaultLosses = 0;
    private double defaultAvgOpponentScore = 0.0d;
    private double defaultAvgUserScore = 0.0d;
    private String defaultName = null;
    private long defaultStreak = 0L;
    private long defaultStreakDeadline = 0L;
    private long defaultStreakLastPlayerId = 0L;

    public AutoValue_WFRivalryStats$GsonTypeAdapter(Gson gson) {
        this.userIdAdapter = gson.getAdapter(Long.class);
        this.tiesAdapter = gson.getAdapter(Integer.class);
        this.winsAdapter = gson.getAdapter(Integer.class);
        this.lossesAdapter = gson.getAdapter(Integer.class);
        this.avgOpponentScoreAdapter = gson.getAdapter(Double.class);
        this.avgUserScoreAdapter = gson.getAdapter(Double.class);
        this.nameAdapter = gson.getAdapter(String.class);
        this.streakAdapter = gson.getAdapter(Long.class);
        this.streakDeadlineAdapter = gson.getAdapter(Long.class);
        this.streakLastPlayerIdAdapter = gson.getAdapter(Long.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, WFRivalryStats object) throws IOException {
        if (object == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("userId");
        this.userIdAdapter.write(jsonWriter, object.userId());
        jsonWriter.name("ties");
        this.tiesAdapter.write(jsonWriter, object.ties());
        jsonWriter.name("wins");
        this.winsAdapter.write(jsonWriter, object.wins());
        jsonWriter.name("losses");
        this.lossesAdapter.write(jsonWriter, object.losses());
        jsonWriter.name("average_game_score_opponent");
        this.avgOpponentScoreAdapter.write(jsonWriter, object.avgOpponentScore());
        jsonWriter.name("average_game_score_user");
        this.avgUserScoreAdapter.write(jsonWriter, object.avgUserScore());
        jsonWriter.name("name");
        this.nameAdapter.write(jsonWriter, object.name());
        jsonWriter.name("streak");
        this.streakAdapter.write(jsonWriter, object.streak());
        jsonWriter.name("streak_deadline");
        this.streakDeadlineAdapter.write(jsonWriter, object.streakDeadline());
        jsonWriter.name("streak_last_player");
        this.streakLastPlayerIdAdapter.write(jsonWriter, object.streakLastPlayerId());
        jsonWriter.endObject();
    }

    @Override
    public WFRivalryStats read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        jsonReader.beginObject();
        long userId = this.defaultUserId;
        int ties = this.defaultTies;
        int wins = this.defaultWins;
        int losses = this.defaultLosses;
        double avgOpponentScore = this.defaultAvgOpponentScore;
        double avgUserScore = this.defaultAvgUserScore;
        String name = this.defaultName;
        long streak = this.defaultStreak;
        long streakDeadline = this.defaultStreakDeadline;
        long streakLastPlayerId = this.defaultStreakLastPlayerId;
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            // A null value is consumed and the default stays. This also keeps the unboxing below
            // from meeting a null.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
            } else {
                switch (nextName) {
                    case "userId":
                        // The boxed value from Gson is unboxed into the primitive local.
                        userId = this.userIdAdapter.read(jsonReader).longValue();
                        break;
                    case "ties":
                        ties = this.tiesAdapter.read(jsonReader).intValue();
                        break;
                    case "wins":
                        wins = this.winsAdapter.read(jsonReader).intValue();
                        break;
                    case "losses":
                        losses = this.lossesAdapter.read(jsonReader).intValue();
                        break;
                    case "average_game_score_opponent":
                        avgOpponentScore = this.avgOpponentScoreAdapter.read(jsonReader).doubleValue();
                        break;
                    case "average_game_score_user":
                        avgUserScore = this.avgUserScoreAdapter.read(jsonReader).doubleValue();
                        break;
                    case "name":
                        name = this.nameAdapter.read(jsonReader);
                        break;
                    case "streak":
                        streak = this.streakAdapter.read(jsonReader).longValue();
                        break;
                    case "streak_deadline":
                        streakDeadline = this.streakDeadlineAdapter.read(jsonReader).longValue();
                        break;
                    case "streak_last_player":
                        streakLastPlayerId = this.streakLastPlayerIdAdapter.read(jsonReader).longValue();
                        break;
                    // Unknown keys are skipped whole, so extra fields such as {"foo":{"a":1}} do
                    // not break parsing.
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
        }
        jsonReader.endObject();
        // Example: {"wins":3,"streak":null,"x":1} with the factory's defaults gives wins 3, streak
        // 0, streak_last_player -1, and zero for the rest.
        return new AutoValue_WFRivalryStats(userId, ties, wins, losses, avgOpponentScore, avgUserScore, name, streak, streakDeadline, streakLastPlayerId);
    }

    /**
     * Each setter changes the adapter for later reads only and returns it for chaining.
     */
    public AutoValue_WFRivalryStats$GsonTypeAdapter setDefaultUserId(long defaultUserId) {
        this.defaultUserId = defaultUserId;
        return this;
    }

    public AutoValue_WFRivalryStats$GsonTypeAdapter setDefaultTies(int defaultTies) {
        this.defaultTies = defaultTies;
        return this;
    }

    public AutoValue_WFRivalryStats$GsonTypeAdapter setDefaultWins(int defaultWins) {
        this.defaultWins = defaultWins;
        return this;
    }

    public AutoValue_WFRivalryStats$GsonTypeAdapter setDefaultLosses(int defaultLosses) {
        this.defaultLosses = defaultLosses;
        return this;
    }

    public AutoValue_WFRivalryStats$GsonTypeAdapter setDefaultAvgOpponentScore(double defaultAvgOpponentScore) {
        this.defaultAvgOpponentScore = defaultAvgOpponentScore;
        return this;
    }

    public AutoValue_WFRivalryStats$GsonTypeAdapter setDefaultAvgUserScore(double defaultAvgUserScore) {
        this.defaultAvgUserScore = defaultAvgUserScore;
        return this;
    }

    public AutoValue_WFRivalryStats$GsonTypeAdapter setDefaultName(String defaultName) {
        this.defaultName = defaultName;
        return this;
    }

    public AutoValue_WFRivalryStats$GsonTypeAdapter setDefaultStreak(long defaultStreak) {
        this.defaultStreak = defaultStreak;
        return this;
    }

    public AutoValue_WFRivalryStats$GsonTypeAdapter setDefaultStreakDeadline(long defaultStreakDeadline) {
        this.defaultStreakDeadline = defaultStreakDeadline;
        return this;
    }

    public AutoValue_WFRivalryStats$GsonTypeAdapter setDefaultStreakLastPlayerId(long defaultStreakLastPlayerId) {
        this.defaultStreakLastPlayerId = defaultStreakLastPlayerId;
        return this;
    }
}
