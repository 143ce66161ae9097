/*
 * Immutable `CoopMatchModelGB` value with a Gson `TypeAdapter` that maps `matchId`, `teamSize` and
 * `goal` to the JSON keys `match_id`, `full_team_size` and `goal`. Reading starts from per-adapter
 * defaults (0, 0, null) that setters can change, and each present non-null key overrides its
 * default.
 */
package com.meldelix.wwf3.coop.domain;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf3.coop.data.CoopGoal;

import java.io.IOException;

final class AutoValue_CoopMatchModelGB extends $AutoValue_CoopMatchModelGB {

  AutoValue_CoopMatchModelGB(
      final long matchId,
      final int teamSize,
      final CoopGoal goal) {
    super(matchId, teamSize, goal);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CoopMatchModelGB> {

    private final TypeAdapter<Long> matchIdAdapter;
    private final TypeAdapter<Integer> teamSizeAdapter;
    private final TypeAdapter<CoopGoal> goalAdapter;
    private long defaultMatchId = 0L;
    private int defaultTeamSize = 0;
    /**
     * With no `goal` key or a null one, the model's goal is this default, null unless
     * `setDefaultGoal` was called.
     */
    private CoopGoal defaultGoal = null;

    public GsonTypeAdapter(Gson gson) {
      this.matchIdAdapter = gson.getAdapter(Long.class);
      this.teamSizeAdapter = gson.getAdapter(Integer.class);
      this.goalAdapter = gson.getAdapter(CoopGoal.class);
    }

    public GsonTypeAdapter setDefaultMatchId(long defaultMatchId) {
      this.defaultMatchId = defaultMatchId;
      return this;
    }

    public GsonTypeAdapter setDefaultTeamSize(int defaultTeamSize) {
      this.defaultTeamSize = defaultTeamSize;
      return this;
    }

    public GsonTypeAdapter setDefaultGoal(CoopGoal defaultGoal) {
      this.defaultGoal = defaultGoal;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, CoopMatchModelGB object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("match_id");
      matchIdAdapter.write(jsonWriter, object.matchId());
      // The field is `teamSize`, but its key is `full_team_size`, on both write and read.
      jsonWriter.name("full_team_size");
      teamSizeAdapter.write(jsonWriter, object.teamSize());
      jsonWriter.name("goal");
      goalAdapter.write(jsonWriter, object.goal());
      jsonWriter.endObject();
    }

    /**
     * For example, `{"match_id":7,"goal":null,"x":1}` yields `matchId` 7, `teamSize` 0 and goal
     * null: the null is skipped and the unknown `x` is discarded.
     */
    @Override
    public CoopMatchModelGB read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      long matchId = this.defaultMatchId;
      int teamSize = this.defaultTeamSize;
      CoopGoal goal = this.defaultGoal;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Consuming the null here keeps it from reaching the delegate adapters and from unboxing
        // into the primitive fields.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "match_id": {
            matchId = matchIdAdapter.read(jsonReader);
            break;
          }
          case "full_team_size": {
            teamSize = teamSizeAdapter.read(jsonReader);
            break;
          }
          case "goal": {
            goal = goalAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_CoopMatchModelGB (
          matchId,
          teamSize,
          goal);
    }
  }
}
