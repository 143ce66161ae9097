/*
 * Holds one calendar day's reward values and converts them to and from JSON through its nested
 * Gson adapter. Write emits all seven fields under snake_case keys. Read accepts the keys in any
 * order, starts each field from a settable default, keeps that default when a key is missing or
 * null, and skips unknown keys. The constructor is package-private, so code outside this package
 * cannot call it directly.
 */
package com.meldelix.wwf3.dailyloginbonus.domain;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.BaseDailyLoginBonusCalendarDayData;

import java.io.IOException;

final class AutoValue_DailyLoginBonusCalendarDayData extends BaseDailyLoginBonusCalendarDayData {

  /**
   * Forwards all seven values unchanged to BaseDailyLoginBonusCalendarDayData.
   */
  AutoValue_DailyLoginBonusCalendarDayData(
      String rewardType,
      String id,
      String imageName,
      int quantity,
      int day,
      boolean isMilestone,
      boolean isBadge) {
    super(rewardType, id, imageName, quantity, day, isMilestone, isBadge);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<DailyLoginBonusCalendarDayData> {
    private final TypeAdapter<String> rewardTypeAdapter;
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<String> imageNameAdapter;
    private final TypeAdapter<Integer> quantityAdapter;
    private final TypeAdapter<Integer> dayAdapter;
    private final TypeAdapter<Boolean> isMilestoneAdapter;
    private final TypeAdapter<Boolean> isBadgeAdapter;
    private String defaultRewardType = null;
    private String defaultId = null;
    private String defaultImageName = null;
    /**
     * Numeric and boolean defaults start at 0 and false, so a day missing quantity or is_badge
     * reads as 0 or false unless a setter changed them.
     */
    private int defaultQuantity = 0;
    private int defaultDay = 0;
    private boolean defaultIsMilestone = false;
    private boolean defaultIsBadge = false;

    public GsonTypeAdapter(Gson gson) {
      this.rewardTypeAdapter = gson.getAdapter(String.class);
      this.idAdapter = gson.getAdapter(String.class);
      this.imageNameAdapter = gson.getAdapter(String.class);
      this.quantityAdapter = gson.getAdapter(Integer.class);
      this.dayAdapter = gson.getAdapter(Integer.class);
      this.isMilestoneAdapter = gson.getAdapter(Boolean.class);
      this.isBadgeAdapter = gson.getAdapter(Boolean.class);
    }

    /**
     * Setters return this for chaining and affect only reads made after the call.
     */
    public GsonTypeAdapter setDefaultRewardType(String defaultRewardType) {
      this.defaultRewardType = defaultRewardType;
      return this;
    }

    public GsonTypeAdapter setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultImageName(String defaultImageName) {
      this.defaultImageName = defaultImageName;
      return this;
    }

    public GsonTypeAdapter setDefaultQuantity(int defaultQuantity) {
      this.defaultQuantity = defaultQuantity;
      return this;
    }

    public GsonTypeAdapter setDefaultDay(int defaultDay) {
      this.defaultDay = defaultDay;
      return this;
    }

    public GsonTypeAdapter setDefaultIsMilestone(boolean defaultIsMilestone) {
      this.defaultIsMilestone = defaultIsMilestone;
      return this;
    }

    public GsonTypeAdapter setDefaultIsBadge(boolean defaultIsBadge) {
      this.defaultIsBadge = defaultIsBadge;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, DailyLoginBonusCalendarDayData object)
        throws IOException {
      // A null day is written as JSON null rather than as an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("reward_type");
      rewardTypeAdapter.write(jsonWriter, object.rewardType());
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("image_name");
      imageNameAdapter.write(jsonWriter, object.imageName());
      jsonWriter.name("quantity");
      // Primitive fields are boxed so they can pass through the Integer and Boolean adapters.
      quantityAdapter.write(jsonWriter, object.quantity());
      jsonWriter.name("day");
      dayAdapter.write(jsonWriter, object.day());
      jsonWriter.name("is_milestone");
      isMilestoneAdapter.write(jsonWriter, object.isMilestone());
      jsonWriter.name("is_badge");
      isBadgeAdapter.write(jsonWriter, object.isBadge());
      jsonWriter.endObject();
    }

    @Override
    public DailyLoginBonusCalendarDayData read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the object reads back as null after the token is consumed.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String tempRewardType = this.defaultRewardType;
      String tempId = this.defaultId;
      String tempImageName = this.defaultImageName;
      int tempQuantity = this.defaultQuantity;
      int tempDay = this.defaultDay;
      boolean tempIsMilestone = this.defaultIsMilestone;
      boolean tempIsBadge = this.defaultIsBadge;
      // Loops over the object's keys in whatever order they appear. For {"day": 3, "quantity":
      // null, "extra": 1}, the result has day 3, quantity at its default and extra skipped.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are consumed and skipped before the switch, which keeps the Integer and
        // Boolean results below from being unboxed from null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "reward_type": {
            tempRewardType = rewardTypeAdapter.read(jsonReader);
            continue;
          }
          case "id": {
            tempId = idAdapter.read(jsonReader);
            continue;
          }
          case "image_name": {
            tempImageName = imageNameAdapter.read(jsonReader);
            continue;
          }
          case "quantity": {
            tempQuantity = quantityAdapter.read(jsonReader);
            continue;
          }
          case "day": {
            tempDay = dayAdapter.read(jsonReader);
            continue;
          }
          case "is_milestone": {
            // Unboxes into the primitive; a repeated is_milestone key leaves the last value.
            tempIsMilestone = isMilestoneAdapter.read(jsonReader);
            continue;
          }
          case "is_badge": {
            tempIsBadge = isBadgeAdapter.read(jsonReader);
            continue;
          }
          default: {
            // Any other key is skipped along with its whole value, nested content included.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Argument order must match the constructor: type, id, image, quantity, day, milestone,
      // badge.
      return new AutoValue_DailyLoginBonusCalendarDayData(
          tempRewardType,
          tempId,
          tempImageName,
          tempQuantity,
          tempDay,
          tempIsMilestone,
          tempIsBadge);
    }
  }
}
