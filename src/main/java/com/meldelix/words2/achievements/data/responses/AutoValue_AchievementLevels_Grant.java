/*
 * Holds an optional package name and maps it to and from a JSON object keyed "package_identifier"
 * through a Gson type adapter. Reading a JSON null yields a null Grant rather than an object. A
 * null or missing key yields a Grant that holds the adapter's default package name, which starts
 * as null.
 */
package com.meldelix.words2.achievements.data.responses;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.BaseAchievementLevelsGrant;

import java.io.IOException;

final class AutoValue_AchievementLevels_Grant extends BaseAchievementLevelsGrant {

  /**
   * The package name may be null, which happens whenever the key is missing and no default was
   * set.
   */
  AutoValue_AchievementLevels_Grant(@Nullable String packageName) {
    super(packageName);
  }
  
    public static final class GsonTypeAdapter extends TypeAdapter<AchievementLevels.Grant> {
  
    private final TypeAdapter<String> packageNameAdapter;

    private String packageName = null;

    public GsonTypeAdapter(Gson gson) {
      this.packageNameAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultPackageName(String packageName) {
      this.packageName = packageName;
      return this;
    }

    @Override
    public void write(JsonWriter writer, AchievementLevels.Grant object) throws IOException {
      if (object == null) {
        writer.nullValue();
        return;
      }
      writer.beginObject();
      writer.name("package_identifier");
            // A null package name is still passed to the writer. Whether the key then appears
            // depends on the writer's null serialization setting.
            packageNameAdapter.write(writer, object.packageName());
      writer.endObject();
    }

    @Override
    public AchievementLevels.Grant read(JsonReader reader) throws IOException {
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        return null;
      }
      reader.beginObject();
      String packageName = this.packageName;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        if (reader.peek() == JsonToken.NULL) {
          reader.nextNull();
          continue;
        }
        switch (_name) {
          // Only this exact key is recognised; any other key is skipped with its value.
          case "package_identifier": {
            packageName = packageNameAdapter.read(reader);
            break;
          }
          default: {
            reader.skipValue();
          }
        }
      }
      reader.endObject();
      return new AutoValue_AchievementLevels_Grant(
          packageName);
    }
  }

}
