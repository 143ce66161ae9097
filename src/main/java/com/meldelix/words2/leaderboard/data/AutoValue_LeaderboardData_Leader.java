/*
 * Reads and writes a single leaderboard entry as a JSON object with member, score and rank keys
 * through Gson, producing the concrete BaseLeaderboardLeader subclass. It follows the same pattern
 * as the leaderboard data adapter: delegates are resolved from Gson in the constructor, defaults
 * cover absent or null keys, and unknown keys are skipped.
 */
package com.meldelix.words2.leaderboard.data;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.BaseLeaderboardLeader;

import java.io.IOException;

final class AutoValue_LeaderboardData_Leader extends BaseLeaderboardLeader {

  /**
   * rank is the only nullable field; member and score are primitives and always carry a value.
   */
  AutoValue_LeaderboardData_Leader(
      long member,
      double score,
      @Nullable Long rank) {
    super(member, score, rank);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<LeaderboardData.Leader> {

    private final TypeAdapter<Long> memberAdapter;
    private final TypeAdapter<Double> scoreAdapter;
    private final TypeAdapter<Long> rankAdapter;
    private long defaultMember = 0L;
    private double defaultScore = 0.0;
    /**
     * Defaults applied when a key is missing or null. rank defaults to null, so an entry without
     * rank reads back with no rank unless setDefaultRank was called.
     */
    private Long defaultRank = null;

    public GsonTypeAdapter(Gson gson) {
      this.memberAdapter = gson.getAdapter(Long.class);
      this.scoreAdapter = gson.getAdapter(Double.class);
      this.rankAdapter = gson.getAdapter(Long.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, LeaderboardData.Leader object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("member");
      memberAdapter.write(jsonWriter, object.member());
      jsonWriter.name("score");
      scoreAdapter.write(jsonWriter, object.score());
      jsonWriter.name("rank");
      // rank is passed to its delegate even when it is null, and that Long adapter decides how the
      // null is written.
      rankAdapter.write(jsonWriter, object.rank());
      jsonWriter.endObject();
    }

    @Override
    public LeaderboardData.Leader read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      long member = this.defaultMember;
      double score = this.defaultScore;
      Long rank = this.defaultRank;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Nulls are skipped before the switch, so member and score are never unboxed from a null
        // Long or Double. For example {"member": 7, "score": null} gives member 7 and score equal
        // to defaultScore.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "member": {
            member = memberAdapter.read(jsonReader);
            continue;
          }
          case "score": {
            score = scoreAdapter.read(jsonReader);
            continue;
          }
          case "rank": {
            rank = rankAdapter.read(jsonReader);
            continue;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_LeaderboardData_Leader(member, score, rank);
    }

    /**
     * The setters return the adapter so they can be chained, and each one only changes reads made
     * after it.
     */
    public GsonTypeAdapter setDefaultMember(long member) {
      this.defaultMember = member;
      return this;
    }

    public GsonTypeAdapter setDefaultScore(double score) {
      this.defaultScore = score;
      return this;
    }

    public GsonTypeAdapter setDefaultRank(Long rank) {
      this.defaultRank = rank;
      return this;
    }

  }

}
