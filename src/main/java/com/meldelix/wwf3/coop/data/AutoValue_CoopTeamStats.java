/*
 * Converts a CoopTeamStats to and from a JSON object holding a team entry and a members array, and
 * builds the concrete value from them. The same CoopStats type describes the team entry and each
 * member. Both fields therefore rely on whatever adapter Gson has for CoopStats, the members field
 * through a list adapter built around that element type.
 */
package com.meldelix.wwf3.coop.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_CoopTeamStats extends $AutoValue_CoopTeamStats {

  AutoValue_CoopTeamStats(
      CoopTeamStats.CoopStats teamStats,
      List<CoopTeamStats.CoopStats> playerStats) {
    super(teamStats, playerStats);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CoopTeamStats> {
    private final TypeAdapter<CoopTeamStats.CoopStats> teamStatsAdapter;
    private final TypeAdapter<List<CoopTeamStats.CoopStats>> playerStatsAdapter;
    private CoopTeamStats.CoopStats defaultTeamStats = null;
    private List<CoopTeamStats.CoopStats> defaultPlayerStats = null;

    public GsonTypeAdapter(Gson gson) {
      this.teamStatsAdapter = gson.getAdapter(CoopTeamStats.CoopStats.class);
      // getParameterized returns a wildcard-typed token, so the list adapter must be cast to the
      // concrete List<CoopStats> type.
      this.playerStatsAdapter = (TypeAdapter<List<CoopTeamStats.CoopStats>>) gson.getAdapter(TypeToken.getParameterized(List.class, CoopTeamStats.CoopStats.class));
    }

    @Override
    public void write(JsonWriter jsonWriter, CoopTeamStats object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // teamStats is written under team and playerStats under members; these keys differ from the
      // accessor names, and read uses the same ones.
      jsonWriter.name("team");
      teamStatsAdapter.write(jsonWriter, object.teamStats());
      jsonWriter.name("members");
      playerStatsAdapter.write(jsonWriter, object.playerStats());
      jsonWriter.endObject();
    }

    @Override
    public CoopTeamStats read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      CoopTeamStats.CoopStats teamStats = defaultTeamStats;
      List<CoopTeamStats.CoopStats> playerStats = defaultPlayerStats;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null team or members value is ignored, leaving the default, which is null unless
        // setDefaultTeamStats or setDefaultPlayerStats was called first.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "team": {
            teamStats = teamStatsAdapter.read(jsonReader);
            break;
          }
          case "members": {
            playerStats = playerStatsAdapter.read(jsonReader);
            break;
          }
          default: {
            // Any other key is skipped together with its whole value.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // With neither key present and no defaults set, this builds a value whose teamStats and
      // playerStats are both null.
      return new AutoValue_CoopTeamStats(teamStats, playerStats);
    }

    public GsonTypeAdapter setDefaultTeamStats(CoopTeamStats.CoopStats defaultTeamStats) {
      this.defaultTeamStats = defaultTeamStats;
      return this;
    }

    public GsonTypeAdapter setDefaultPlayerStats(List<CoopTeamStats.CoopStats> defaultPlayerStats) {
      this.defaultPlayerStats = defaultPlayerStats;
      return this;
    }
  }
}
