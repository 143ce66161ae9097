/*
 * Models one level with its number, the experience needed for the next level and an optional
 * grant, and converts it to and from JSON through a Gson type adapter. The grant is read and
 * written by the adapter the Gson instance returns for the Grant type, so how it nests depends on
 * how that Gson is configured. The two integer properties default to 0 and the grant to null,
 * unless the setDefault methods change them before reading.
 */
package com.meldelix.words2.achievements.data.responses;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.BaseAchievementLevelsLevel;

import java.io.IOException;

final class AutoValue_AchievementLevels_Level extends BaseAchievementLevelsLevel {

  AutoValue_AchievementLevels_Level(int level, int xpToNextLevel, AchievementLevels.Grant levelGrant) {
    super(level, xpToNextLevel, levelGrant);
  }
  
    public static final class GsonTypeAdapter extends TypeAdapter<AchievementLevels.Level> {
  
    private final TypeAdapter<Integer> levelAdapter;
    private final TypeAdapter<Integer> xpToNextLevelAdapter;
    private final TypeAdapter<AchievementLevels.Grant> levelGrantAdapter;

    private int level = 0;
    private int xpToNextLevel = 0;
    private AchievementLevels.Grant levelGrant = null;

    public GsonTypeAdapter(Gson gson) {
      this.levelAdapter = gson.getAdapter(Integer.class);
      this.xpToNextLevelAdapter = gson.getAdapter(Integer.class);
      // This is resolved once, at construction, so the Gson instance must already be able to
      // supply an adapter for Grant.
      this.levelGrantAdapter = gson.getAdapter(AchievementLevels.Grant.class);
    }

    public GsonTypeAdapter setDefaultLevel(int level) {
      this.level = level;
      return this;
    }

    public GsonTypeAdapter setDefaultXpToNextLevel(int xpToNextLevel) {
      this.xpToNextLevel = xpToNextLevel;
      return this;
    }

    public GsonTypeAdapter setDefaultLevelGrant(AchievementLevels.Grant levelGrant) {
      this.levelGrant = levelGrant;
      return this;
    }

    @Override
    public void write(JsonWriter writer, AchievementLevels.Level object) throws IOException {
      if (object == null) {
        writer.nullValue();
        return;
      }
      writer.beginObject();
      writer.name("level");
            levelAdapter.write(writer, object.level());
      writer.name("xp_to_next_level");
            xpToNextLevelAdapter.write(writer, object.xpToNextLevel());
      writer.name("grant");
            levelGrantAdapter.write(writer, object.levelGrant());
      writer.endObject();
    }

    @Override
    public AchievementLevels.Level read(JsonReader reader) throws IOException {
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        return null;
      }
      reader.beginObject();
      // Example: input {"level":3,"grant":null} with no defaults set gives level 3, xpToNextLevel
      // 0 and a null grant. The null grant is skipped and the missing key keeps its default.
      int level = this.level;
      int xpToNextLevel = this.xpToNextLevel;
      AchievementLevels.Grant levelGrant = this.levelGrant;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        if (reader.peek() == JsonToken.NULL) {
          reader.nextNull();
          continue;
        }
        switch (_name) {
          case "level": {
            // The Integer result is unboxed into the int local. JSON nulls are filtered above, so
            // only non-null tokens reach this read.
            level = levelAdapter.read(reader);
            break;
          }
          case "xp_to_next_level": {
            xpToNextLevel = xpToNextLevelAdapter.read(reader);
            break;
          }
          case "grant": {
            // The grant adapter consumes the whole nested object before the loop reads the next
            // name.
            levelGrant = levelGrantAdapter.read(reader);
            break;
          }
          default: {
            reader.skipValue();
          }
        }
      }
      reader.endObject();
      return new AutoValue_AchievementLevels_Level(
          level,
          xpToNextLevel,
          levelGrant);
    }
  }

}
