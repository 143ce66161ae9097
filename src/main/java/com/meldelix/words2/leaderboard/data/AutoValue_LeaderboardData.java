/*
 * Converts leaderboard data to and from JSON with Gson and builds the value object that
 * BaseLeaderboardData holds. The nested GsonTypeAdapter looks up one delegate adapter per field
 * from the Gson instance when it is constructed. It writes an object with the keys leaders,
 * divisions, size, reset_at and reset_at_timestamp, and reads the same keys back into the concrete
 * subclass. Defaults stored on the adapter fill in keys that are absent or null, so any setDefault
 * calls must come before the reads they should affect.
 */
package com.meldelix.words2.leaderboard.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.BaseLeaderboardData;

import java.io.IOException;
import java.util.List;

/**
 * Concrete subclass that read returns; it adds nothing and hands all five values unchanged to the
 * BaseLeaderboardData constructor.
 */
final class AutoValue_LeaderboardData extends BaseLeaderboardData {

  AutoValue_LeaderboardData(
      List<LeaderboardData.Leader> leaders,
      List<Object> divisions,
      int size,
      String resetAt,
      int resetAtTimestamp) {
    super(leaders, divisions, size, resetAt, resetAtTimestamp);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<LeaderboardData> {

    private final TypeAdapter<List<LeaderboardData.Leader>> leadersAdapter;
    private final TypeAdapter<List<Object>> divisionsAdapter;
    private final TypeAdapter<Integer> sizeAdapter;
    private final TypeAdapter<String> resetAtAdapter;
    private final TypeAdapter<Integer> resetAtTimestampAdapter;
    /**
     * Fallbacks used by read for keys that are missing or null in the JSON; unless a setter
     * changes them, the lists and resetAt stay null and the two ints stay 0.
     */
    private List<LeaderboardData.Leader> defaultLeaders = null;
    private List<Object> defaultDivisions = null;
    private int defaultSize = 0;
    private String defaultResetAt = null;
    private int defaultResetAtTimestamp = 0;

    public GsonTypeAdapter(Gson gson) {
      // Delegates are resolved once, here, so element handling comes from the Gson instance passed
      // in. The casts are needed because getParameterized yields an untyped token.
      this.leadersAdapter = (TypeAdapter<List<LeaderboardData.Leader>>) gson.getAdapter(TypeToken.getParameterized(List.class, LeaderboardData.Leader.class));
      this.divisionsAdapter = (TypeAdapter<List<Object>>) gson.getAdapter(TypeToken.getParameterized(List.class, Object.class));
      this.sizeAdapter = gson.getAdapter(Integer.class);
      this.resetAtAdapter = gson.getAdapter(String.class);
      this.resetAtTimestampAdapter = gson.getAdapter(Integer.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, LeaderboardData object) throws IOException {
      // A null value is written as JSON null rather than as an empty object, which matches the
      // null check at the start of read.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("leaders");
      leadersAdapter.write(jsonWriter, object.leaders());
      jsonWriter.name("divisions");
      divisionsAdapter.write(jsonWriter, object.divisions());
      jsonWriter.name("size");
      sizeAdapter.write(jsonWriter, object.size());
      // The JSON keys are snake_case while the accessors are camelCase; read matches on these same
      // strings, so renaming one side alone breaks the round trip.
      jsonWriter.name("reset_at");
      resetAtAdapter.write(jsonWriter, object.resetAt());
      jsonWriter.name("reset_at_timestamp");
      resetAtTimestampAdapter.write(jsonWriter, object.resetAtTimestamp());
      jsonWriter.endObject();
    }

    @Override
    public LeaderboardData read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      List<LeaderboardData.Leader> leaders = this.defaultLeaders;
      List<Object> divisions = this.defaultDivisions;
      int size = this.defaultSize;
      String resetAt = this.defaultResetAt;
      int resetAtTimestamp = this.defaultResetAtTimestamp;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit null for any key is consumed and skipped, so that field keeps its default.
        // For example {"size": null} leaves size at defaultSize, which is 0 unless changed, and
        // sizeAdapter's Integer result is never unboxed from null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "leaders": {
            leaders = leadersAdapter.read(jsonReader);
            continue;
          }
          case "divisions": {
            divisions = divisionsAdapter.read(jsonReader);
            continue;
          }
          case "size": {
            size = sizeAdapter.read(jsonReader);
            continue;
          }
          case "reset_at": {
            resetAt = resetAtAdapter.read(jsonReader);
            continue;
          }
          case "reset_at_timestamp": {
            resetAtTimestamp = resetAtTimestampAdapter.read(jsonReader);
            continue;
          }
          default: {
            // For an unknown key the whole value is skipped, nested objects included, so extra
            // fields from the server do not break parsing.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // A missing key is not an error. With default settings an empty object {} yields null
      // leaders and divisions, size 0, null resetAt and timestamp 0.
      return new AutoValue_LeaderboardData(leaders, divisions, size, resetAt, resetAtTimestamp);
    }

    /**
     * Each setter returns the adapter itself so calls can be chained, and it only affects reads
     * that start after it.
     */
    public GsonTypeAdapter setDefaultLeaders(List<LeaderboardData.Leader> leaders) {
      this.defaultLeaders = leaders;
      return this;
    }

    public GsonTypeAdapter setDefaultDivisions(List<Object> divisions) {
      this.defaultDivisions = divisions;
      return this;
    }

    public GsonTypeAdapter setDefaultSize(int size) {
      this.defaultSize = size;
      return this;
    }

    public GsonTypeAdapter setDefaultResetAt(String resetAt) {
      this.defaultResetAt = resetAt;
      return this;
    }

    public GsonTypeAdapter setDefaultResetAtTimestamp(int resetAtTimestamp) {
      this.defaultResetAtTimestamp = resetAtTimestamp;
      return this;
    }

  }

}
