/*
 * Holds the singular and plural forms of a description string and converts them to and from a JSON
 * object with "singular" and "plural" keys through a Gson type adapter. Each form is read on its
 * own. An object that carries only one form gets the other from the adapter's default, which
 * starts as null.
 */
package com.meldelix.words2.achievements.data.responses;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.BaseAchievementResponseLanguageData;

import java.io.IOException;

final class AutoValue_AchievementResponse_Description_LanguageData extends BaseAchievementResponseLanguageData {

  AutoValue_AchievementResponse_Description_LanguageData(String singularString, String pluralString) {
    super(singularString, pluralString);
  }
  
    public static final class GsonTypeAdapter extends TypeAdapter<AchievementResponse.Description.LanguageData> {
  
    private final TypeAdapter<String> singularStringAdapter;
    private final TypeAdapter<String> pluralStringAdapter;

    /**
     * These are the defaults for the two forms. setDefault calls change them for every later read
     * on this adapter.
     */
    private String singularString = null;
    private String pluralString = null;

    public GsonTypeAdapter(Gson gson) {
      this.singularStringAdapter = gson.getAdapter(String.class);
      this.pluralStringAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultSingularString(String singularString) {
      this.singularString = singularString;
      return this;
    }

    public GsonTypeAdapter setDefaultPluralString(String pluralString) {
      this.pluralString = pluralString;
      return this;
    }

    @Override
    public void write(JsonWriter writer, AchievementResponse.Description.LanguageData object) throws IOException {
      if (object == null) {
        writer.nullValue();
        return;
      }
      writer.beginObject();
      writer.name("singular");
            // Writing always emits singular before plural; read accepts the two keys in any order.
            singularStringAdapter.write(writer, object.singularString());
      writer.name("plural");
            pluralStringAdapter.write(writer, object.pluralString());
      writer.endObject();
    }

    @Override
    public AchievementResponse.Description.LanguageData read(JsonReader reader) throws IOException {
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        return null;
      }
      reader.beginObject();
      // Example: with a default plural of wins set, input {"singular":"win","plural":null} reads
      // singular win and plural wins. The JSON null is skipped, so the default stays.
      String singularString = this.singularString;
      String pluralString = this.pluralString;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        if (reader.peek() == JsonToken.NULL) {
          reader.nextNull();
          continue;
        }
        switch (_name) {
          case "singular": {
            singularString = singularStringAdapter.read(reader);
            break;
          }
          case "plural": {
            pluralString = pluralStringAdapter.read(reader);
            break;
          }
          default: {
            // Keys other than the two forms are skipped, along with any nested value they hold.
            reader.skipValue();
          }
        }
      }
      reader.endObject();
      return new AutoValue_AchievementResponse_Description_LanguageData(
          singularString,
          pluralString);
    }
  }

}
