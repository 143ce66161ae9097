/*
 * Concrete value class for a completed cross-promotion milestone, plus the Gson adapter that
 * writes and reads it as a JSON object of eight keys. milestoneId is stored under "id",
 * rewardTitle under "rewards_title" and rewardCaption under "rewards_caption"; the other keys are
 * the property names in snake case. The constructor only forwards to the base class. The adapter
 * resolves one delegate per property from the supplied Gson and uses per-adapter defaults for keys
 * the JSON leaves out or sets to null.
 */
package com.meldelix.words2.xpromo.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.BaseXPromoCompletedMilestoneSyncResult;

import java.io.IOException;

final class AutoValue_WFXPromoSyncResult_XPromoCompletedMilestoneSyncResult extends BaseXPromoCompletedMilestoneSyncResult {
  AutoValue_WFXPromoSyncResult_XPromoCompletedMilestoneSyncResult(

      long milestoneId,
      long gameId,
      int incentiveValue,
      String incentiveType,
      String title,
      String caption,
      String rewardTitle,
      String rewardCaption) {
    // The eight values reach the base class in parameter order.
    super(milestoneId, gameId, incentiveValue, incentiveType, title, caption, rewardTitle, rewardCaption);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<WFXPromoSyncResult.XPromoCompletedMilestoneSyncResult> {
    private final TypeAdapter<Long> milestoneIdAdapter;
    /**
     * Here gameId is a long, read and written through the Long adapter.
     */
    private final TypeAdapter<Long> gameIdAdapter;
    private final TypeAdapter<Integer> incentiveValueAdapter;
    private final TypeAdapter<String> incentiveTypeAdapter;
    private final TypeAdapter<String> titleAdapter;
    private final TypeAdapter<String> captionAdapter;
    private final TypeAdapter<String> rewardTitleAdapter;
    private final TypeAdapter<String> rewardCaptionAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.milestoneIdAdapter = gson.getAdapter(Long.class);
      this.gameIdAdapter = gson.getAdapter(Long.class);
      this.incentiveValueAdapter = gson.getAdapter(Integer.class);
      this.incentiveTypeAdapter = gson.getAdapter(String.class);
      this.titleAdapter = gson.getAdapter(String.class);
      this.captionAdapter = gson.getAdapter(String.class);
      this.rewardTitleAdapter = gson.getAdapter(String.class);
      this.rewardCaptionAdapter = gson.getAdapter(String.class);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(JsonWriter jsonWriter, WFXPromoSyncResult.XPromoCompletedMilestoneSyncResult object) throws IOException {
      // A null milestone becomes JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      // milestoneId, gameId and incentiveValue are boxed to Long, Long and Integer to pass through
      // their adapters.
      milestoneIdAdapter.write(jsonWriter, object.milestoneId());
      jsonWriter.name("game_id");
      gameIdAdapter.write(jsonWriter, object.gameId());
      jsonWriter.name("incentive_value");
      incentiveValueAdapter.write(jsonWriter, object.incentiveValue());
      jsonWriter.name("incentive_type");
      incentiveTypeAdapter.write(jsonWriter, object.incentiveType());
      jsonWriter.name("title");
      titleAdapter.write(jsonWriter, object.title());
      jsonWriter.name("caption");
      captionAdapter.write(jsonWriter, object.caption());
      jsonWriter.name("rewards_title");
      rewardTitleAdapter.write(jsonWriter, object.rewardTitle());
      jsonWriter.name("rewards_caption");
      rewardCaptionAdapter.write(jsonWriter, object.rewardCaption());
      jsonWriter.endObject();
    }

    @SuppressWarnings("unchecked")
    @Override
    public WFXPromoSyncResult.XPromoCompletedMilestoneSyncResult read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the object yields a null milestone.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // The locals start from the adapter defaults, so missing keys keep those values. These
      // defaults are 0 for the numbers and null for the strings unless a setter changed them.
      long milestoneId = defaultMilestoneId;
      long gameId = defaultGameId;
      int incentiveValue = defaultIncentiveValue;
      String incentiveType = defaultIncentiveType;
      String title = defaultTitle;
      String caption = defaultCaption;
      String rewardTitle = defaultRewardTitle;
      String rewardCaption = defaultRewardCaption;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are discarded before the switch, so the unboxing into the long and int
        // locals below never sees null. For example, {"id": null, "incentive_value": 5} gives
        // milestoneId 0 and incentiveValue 5.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "id": {
            // The Long from the adapter is unboxed into the primitive; a value the adapter cannot
            // parse as a number throws and ends the read.
            milestoneId = milestoneIdAdapter.read(jsonReader);
            break;
          }
          case "game_id": {
            gameId = gameIdAdapter.read(jsonReader);
            break;
          }
          case "incentive_value": {
            incentiveValue = incentiveValueAdapter.read(jsonReader);
            break;
          }
          case "incentive_type": {
            incentiveType = incentiveTypeAdapter.read(jsonReader);
            break;
          }
          case "title": {
            title = titleAdapter.read(jsonReader);
            break;
          }
          case "caption": {
            caption = captionAdapter.read(jsonReader);
            break;
          }
          case "rewards_title": {
            rewardTitle = rewardTitleAdapter.read(jsonReader);
            break;
          }
          case "rewards_caption": {
            rewardCaption = rewardCaptionAdapter.read(jsonReader);
            break;
          }
          default: {
            // Keys other than the eight are skipped together with their whole value.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The result is built only after endObject has consumed the closing brace.
      return new AutoValue_WFXPromoSyncResult_XPromoCompletedMilestoneSyncResult(milestoneId, gameId, incentiveValue, incentiveType, title, caption, rewardTitle, rewardCaption);
    }

    /**
     * Defaults for missing or null keys; they change only through the setters below and apply to
     * later reads.
     */
    private long defaultMilestoneId = 0;
    private long defaultGameId = 0;
    private int defaultIncentiveValue = 0;
    private String defaultIncentiveType = null;
    private String defaultTitle = null;
    private String defaultCaption = null;
    private String defaultRewardTitle = null;
    private String defaultRewardCaption = null;

    /**
     * The setters return the adapter, so several defaults can be set in one chained expression.
     */
    public GsonTypeAdapter setDefaultMilestoneId(long milestoneId) {
      this.defaultMilestoneId = milestoneId;
      return this;
    }
    public GsonTypeAdapter setDefaultGameId(long gameId) {
      this.defaultGameId = gameId;
      return this;
    }
    public GsonTypeAdapter setDefaultIncentiveValue(int incentiveValue) {
      this.defaultIncentiveValue = incentiveValue;
      return this;
    }
    public GsonTypeAdapter setDefaultIncentiveType(String incentiveType) {
      this.defaultIncentiveType = incentiveType;
      return this;
    }
    public GsonTypeAdapter setDefaultTitle(String title) {
      this.defaultTitle = title;
      return this;
    }
    public GsonTypeAdapter setDefaultCaption(String caption) {
      this.defaultCaption = caption;
      return this;
    }
    public GsonTypeAdapter setDefaultRewardTitle(String rewardTitle) {
      this.defaultRewardTitle = rewardTitle;
      return this;
    }
    public GsonTypeAdapter setDefaultRewardCaption(String rewardCaption) {
      this.defaultRewardCaption = rewardCaption;
      return this;
    }

  }

}
