/*
 * Wraps a list of achievement levels and converts it to and from a JSON object through a Gson type
 * adapter, using "levels" as its only key. Elements are handled by the list adapter the Gson
 * instance returns for List of Level, so each element goes through whatever adapter that instance
 * has for the Level type.
 */
package com.meldelix.words2.achievements.data.responses;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.BaseAchievementLevels;

import java.io.IOException;
import java.util.List;

public final class AutoValue_AchievementLevels extends BaseAchievementLevels {

  public AutoValue_AchievementLevels(List<AchievementLevels.Level> achievementLevels) {
    super(achievementLevels);
  }
  
    public static final class GsonTypeAdapter extends TypeAdapter<AchievementLevels> {
  
    private final TypeAdapter<List<AchievementLevels.Level>> levelsAdapter;

    /**
     * This default is used when "levels" is absent or null, and the same list reference goes to
     * the constructor for every such read.
     */
    private List<AchievementLevels.Level> achievementLevels = null;

    @SuppressWarnings("unchecked")
    public GsonTypeAdapter(Gson gson) {
      // A parameterized type token is needed because List.class alone carries no element type. The
      // cast to the generic adapter type is what the unchecked warning covers.
      this.levelsAdapter = (TypeAdapter<List<AchievementLevels.Level>>) gson.getAdapter(TypeToken.getParameterized(List.class, AchievementLevels.Level.class));
    }

    public GsonTypeAdapter setDefaultAchievementLevels(List<AchievementLevels.Level> achievementLevels) {
      this.achievementLevels = achievementLevels;
      return this;
    }

    @Override
    public void write(JsonWriter writer, AchievementLevels object) throws IOException {
      if (object == null) {
        writer.nullValue();
        return;
      }
      writer.beginObject();
      writer.name("levels");
            levelsAdapter.write(writer, object.achievementLevels());
      writer.endObject();
    }

    @Override
    public AchievementLevels read(JsonReader reader) throws IOException {
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        return null;
      }
      reader.beginObject();
      List<AchievementLevels.Level> achievementLevels = this.achievementLevels;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        if (reader.peek() == JsonToken.NULL) {
          reader.nextNull();
          continue;
        }
        switch (_name) {
          case "levels": {
            // A later duplicate "levels" key replaces the list read from an earlier one.
            achievementLevels = levelsAdapter.read(reader);
            break;
          }
          default: {
            reader.skipValue();
          }
        }
      }
      reader.endObject();
      return new AutoValue_AchievementLevels(
          achievementLevels);
    }
  }

}
