/*
 * Wraps the list of achievements in a response and converts it to and from a JSON object holding
 * an "achievements" array, using a Gson type adapter. Each element is handled by the adapter Gson
 * supplies for AchievementResponse, so nested achievements follow that adapter's defaults and key
 * rules. When the key is missing or null, the list is the adapter's default, which starts as null
 * rather than empty.
 */
package com.meldelix.words2.achievements.data.responses;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.BaseAchievementsResponse;

import java.io.IOException;
import java.util.List;

final class AutoValue_AchievementsResponse extends BaseAchievementsResponse {

  AutoValue_AchievementsResponse(List<AchievementResponse> achievements) {
    super(achievements);
  }
  
    public static final class GsonTypeAdapter extends TypeAdapter<AchievementsResponse> {
  
    private final TypeAdapter<List<AchievementResponse>> achievementsAdapter;

    private List<AchievementResponse> achievements = null;

    @SuppressWarnings("unchecked")
    public GsonTypeAdapter(Gson gson) {
      // A parameterized type token keeps the AchievementResponse element type that List.class
      // alone would lose. The unchecked cast is what the warning suppression covers.
      this.achievementsAdapter = (TypeAdapter<List<AchievementResponse>>) gson.getAdapter(TypeToken.getParameterized(List.class, AchievementResponse.class));
    }

    public GsonTypeAdapter setDefaultAchievements(List<AchievementResponse> achievements) {
      this.achievements = achievements;
      return this;
    }

    @Override
    public void write(JsonWriter writer, AchievementsResponse object) throws IOException {
      if (object == null) {
        writer.nullValue();
        return;
      }
      writer.beginObject();
      writer.name("achievements");
            achievementsAdapter.write(writer, object.achievements());
      writer.endObject();
    }

    @Override
    public AchievementsResponse read(JsonReader reader) throws IOException {
      // A top-level JSON null returns null instead of an object holding a null list.
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        return null;
      }
      reader.beginObject();
      List<AchievementResponse> achievements = this.achievements;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        if (reader.peek() == JsonToken.NULL) {
          reader.nextNull();
          continue;
        }
        switch (_name) {
          case "achievements": {
            // A later duplicate "achievements" key replaces the list read from an earlier one.
            achievements = achievementsAdapter.read(reader);
            break;
          }
          default: {
            reader.skipValue();
          }
        }
      }
      reader.endObject();
      return new AutoValue_AchievementsResponse(
          achievements);
    }
  }

}
