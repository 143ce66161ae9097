/*
 * Holds the English language data of an achievement description and maps it to and from a JSON
 * object under the "en" key through a Gson type adapter. Every other key is skipped on read and
 * never written, so only the "en" entry survives a read and write round trip. The nested value is
 * handled by the adapter Gson provides for LanguageData.
 */
package com.meldelix.words2.achievements.data.responses;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.BaseAchievementResponseDescription;

import java.io.IOException;

final class AutoValue_AchievementResponse_Description extends BaseAchievementResponseDescription {

  AutoValue_AchievementResponse_Description(AchievementResponse.Description.LanguageData englishLanguageData) {
    super(englishLanguageData);
  }
  
    public static final class GsonTypeAdapter extends TypeAdapter<AchievementResponse.Description> {
  
    private final TypeAdapter<AchievementResponse.Description.LanguageData> englishLanguageDataAdapter;

    /**
     * This default is used when "en" is absent or null. It starts null, so without a default a
     * description lacking English data is built with null.
     */
    private AchievementResponse.Description.LanguageData englishLanguageData = null;

    public GsonTypeAdapter(Gson gson) {
      this.englishLanguageDataAdapter = gson.getAdapter(AchievementResponse.Description.LanguageData.class);
    }

    public GsonTypeAdapter setDefaultEnglishLanguageData(AchievementResponse.Description.LanguageData englishLanguageData) {
      this.englishLanguageData = englishLanguageData;
      return this;
    }

    @Override
    public void write(JsonWriter writer, AchievementResponse.Description object) throws IOException {
      if (object == null) {
        writer.nullValue();
        return;
      }
      writer.beginObject();
      writer.name("en");
            englishLanguageDataAdapter.write(writer, object.englishLanguageData());
      writer.endObject();
    }

    @Override
    public AchievementResponse.Description read(JsonReader reader) throws IOException {
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        return null;
      }
      reader.beginObject();
      AchievementResponse.Description.LanguageData englishLanguageData = this.englishLanguageData;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        if (reader.peek() == JsonToken.NULL) {
          reader.nextNull();
          continue;
        }
        switch (_name) {
          case "en": {
            // The LanguageData adapter consumes the whole nested object here, before the loop
            // continues with the next key.
            englishLanguageData = englishLanguageDataAdapter.read(reader);
            break;
          }
          default: {
            reader.skipValue();
          }
        }
      }
      reader.endObject();
      return new AutoValue_AchievementResponse_Description(
          englishLanguageData);
    }
  }

}
