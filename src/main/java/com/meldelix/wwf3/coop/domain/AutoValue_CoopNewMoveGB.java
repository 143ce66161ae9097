/*
 * Immutable `CoopNewMoveGB` value with a Gson `TypeAdapter` that maps `userId`, `teamId` and
 * `points` to the JSON keys `user_id`, `team_id` and `points`. Each `read` starts from
 * adapter-level defaults (0, 0, 0) that the chaining setters can change. A field is overwritten
 * only when its key is present with a non-null value.
 */
package com.meldelix.wwf3.coop.domain;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_CoopNewMoveGB extends $AutoValue_CoopNewMoveGB {

  AutoValue_CoopNewMoveGB(
      final long userId,
      final long teamId,
      final int points) {
    super(userId, teamId, points);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CoopNewMoveGB> {

    private final TypeAdapter<Long> userIdAdapter;
    private final TypeAdapter<Long> teamIdAdapter;
    private final TypeAdapter<Integer> pointsAdapter;
    /**
     * These defaults live on the adapter instance, so a setter affects every later `read` through
     * it.
     */
    private long defaultUserId = 0L;
    private long defaultTeamId = 0L;
    private int defaultPoints = 0;

    public GsonTypeAdapter(Gson gson) {
      this.userIdAdapter = gson.getAdapter(Long.class);
      // The two id fields use the same `Long` adapter type, since both are longs.
      this.teamIdAdapter = gson.getAdapter(Long.class);
      this.pointsAdapter = gson.getAdapter(Integer.class);
    }

    public GsonTypeAdapter setDefaultUserId(long defaultUserId) {
      this.defaultUserId = defaultUserId;
      return this;
    }

    public GsonTypeAdapter setDefaultTeamId(long defaultTeamId) {
      this.defaultTeamId = defaultTeamId;
      return this;
    }

    public GsonTypeAdapter setDefaultPoints(int defaultPoints) {
      this.defaultPoints = defaultPoints;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, CoopNewMoveGB object) throws IOException {
      // A null object writes JSON null; otherwise all three keys are always written.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("user_id");
      userIdAdapter.write(jsonWriter, object.userId());
      jsonWriter.name("team_id");
      teamIdAdapter.write(jsonWriter, object.teamId());
      jsonWriter.name("points");
      pointsAdapter.write(jsonWriter, object.points());
      jsonWriter.endObject();
    }

    @Override
    public CoopNewMoveGB read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      long userId = this.defaultUserId;
      long teamId = this.defaultTeamId;
      int points = this.defaultPoints;
      // For example, `{"user_id":5,"points":null,"extra":1}` yields `userId` 5, `teamId` 0 and
      // `points` 0: the null is skipped and the unknown key is discarded.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Consuming the null here means the delegate adapters never return null, which would fail
        // when unboxed into a primitive.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "user_id": {
            userId = userIdAdapter.read(jsonReader);
            break;
          }
          case "team_id": {
            teamId = teamIdAdapter.read(jsonReader);
            break;
          }
          case "points": {
            points = pointsAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped so that extra server fields do not break parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_CoopNewMoveGB (
          userId,
          teamId,
          points);
    }
  }
}
