/*
 * Concrete value class for an achievement completion message, plus its Gson adapter. The message
 * holds an index, target score, score, achievement id, completion date string and a nested rewards
 * object. Writing emits all six keys in a fixed order. Reading starts each field from the
 * adapter's defaults, overwrites whichever keys are present and non-null, and ignores unknown
 * keys, so keys may arrive in any order.
 */
package com.meldelix.words2.achievements.data.responses;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.BaseAchievementCompletedZoomMessage;

import java.io.IOException;

final class AutoValue_AchievementCompletedZoomMessage extends BaseAchievementCompletedZoomMessage {

  AutoValue_AchievementCompletedZoomMessage(
      int index,
      int targetScore,
      int score,
      int achievementId,
      String completedDate,
      AchievementCompletedZoomMessage.Rewards rewards) {
    super(index, targetScore, score, achievementId, completedDate, rewards);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<AchievementCompletedZoomMessage> {
    /**
     * Four Integer adapters are looked up separately, one per numeric field, though each comes
     * from the same Gson lookup by Integer.class.
     */
    private final TypeAdapter<Integer> indexAdapter;
    private final TypeAdapter<Integer> targetScoreAdapter;
    private final TypeAdapter<Integer> scoreAdapter;
    private final TypeAdapter<Integer> achievementIdAdapter;
    private final TypeAdapter<String> completedDateAdapter;
    private final TypeAdapter<AchievementCompletedZoomMessage.Rewards> rewardsAdapter;
    /**
     * Defaults used when a key is missing or null: numeric fields start at 0 and the date and
     * rewards at null, and each can be changed through its setDefault method.
     */
    private int index = 0;
    private int targetScore = 0;
    private int score = 0;
    private int achievementId = 0;
    private String completedDate = null;
    private AchievementCompletedZoomMessage.Rewards rewards = null;

    public GsonTypeAdapter(Gson gson) {
      this.indexAdapter = gson.getAdapter(Integer.class);
      this.targetScoreAdapter = gson.getAdapter(Integer.class);
      this.scoreAdapter = gson.getAdapter(Integer.class);
      this.achievementIdAdapter = gson.getAdapter(Integer.class);
      this.completedDateAdapter = gson.getAdapter(String.class);
      // Rewards go through whatever adapter Gson supplies for that nested type, so the nested
      // object's keys are handled there, not here.
      this.rewardsAdapter = gson.getAdapter(AchievementCompletedZoomMessage.Rewards.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, AchievementCompletedZoomMessage object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("index");
      // Each primitive int is boxed to pass to the Integer adapter.
      indexAdapter.write(jsonWriter, object.index());
      jsonWriter.name("target_score");
      targetScoreAdapter.write(jsonWriter, object.targetScore());
      jsonWriter.name("score");
      scoreAdapter.write(jsonWriter, object.score());
      jsonWriter.name("achievement_id");
      achievementIdAdapter.write(jsonWriter, object.achievementId());
      // completedDate is written under completed_at and stays a plain string; no date parsing
      // happens in either direction.
      jsonWriter.name("completed_at");
      completedDateAdapter.write(jsonWriter, object.completedDate());
      jsonWriter.name("rewards");
      rewardsAdapter.write(jsonWriter, object.rewards());
      jsonWriter.endObject();
    }

    @Override
    public AchievementCompletedZoomMessage read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Locals are seeded from the defaults so that absent keys keep them; for example {"score":
      // 40}, with defaults untouched, gives index 0, targetScore 0, score 40, achievementId 0 and
      // null date and rewards.
      int index = this.index;
      int targetScore = this.targetScore;
      int score = this.score;
      int achievementId = this.achievementId;
      String completedDate = this.completedDate;
      AchievementCompletedZoomMessage.Rewards rewards = this.rewards;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are skipped before dispatch; otherwise a null Integer read for a numeric key
        // would be unboxed into an int local and throw.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "index": {
            index = indexAdapter.read(jsonReader);
            break;
          }
          case "target_score": {
            targetScore = targetScoreAdapter.read(jsonReader);
            break;
          }
          case "score": {
            score = scoreAdapter.read(jsonReader);
            break;
          }
          case "achievement_id": {
            achievementId = achievementIdAdapter.read(jsonReader);
            break;
          }
          case "completed_at": {
            completedDate = completedDateAdapter.read(jsonReader);
            break;
          }
          case "rewards": {
            rewards = rewardsAdapter.read(jsonReader);
            break;
          }
          // An unknown key has its whole value skipped, nested objects and arrays included, so the
          // reader is positioned at the next name.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // Closes the object opened by beginObject above; a malformed or truncated object makes the
      // reader throw here or earlier.
      jsonReader.endObject();
      // Arguments are passed positionally and must follow the constructor's order: index,
      // targetScore, score, achievementId, completedDate, rewards.
      return new AutoValue_AchievementCompletedZoomMessage(
          index,
          targetScore,
          score,
          achievementId,
          completedDate,
          rewards);
    }
  
    /**
     * Each setDefault method returns the adapter for chaining and affects only reads that begin
     * after the call.
     */
    public GsonTypeAdapter setDefaultIndex(int index) {
      this.index = index;
      return this;
    }
  
    public GsonTypeAdapter setDefaultTargetScore(int targetScore) {
      this.targetScore = targetScore;
      return this;
    }
  
    public GsonTypeAdapter setDefaultScore(int score) {
      this.score = score;
      return this;
    }
  
    public GsonTypeAdapter setDefaultAchievementId(int achievementId) {
      this.achievementId = achievementId;
      return this;
    }
  
    public GsonTypeAdapter setDefaultCompletedDate(String completedDate) {
      this.completedDate = completedDate;
      return this;
    }
  
    public GsonTypeAdapter setDefaultRewards(AchievementCompletedZoomMessage.Rewards rewards) {
      this.rewards = rewards;
      return this;
    }
  
  }

}
