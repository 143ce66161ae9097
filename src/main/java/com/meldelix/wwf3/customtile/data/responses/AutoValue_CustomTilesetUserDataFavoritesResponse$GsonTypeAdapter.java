/*
 * Gson TypeAdapter for CustomTilesetUserDataFavoritesResponse, whose two string properties use the
 * keys common_roll_group and rare_roll_group. write emits both keys, in that order, even when
 * their values are null. read starts from the settable defaults and replaces each one only when a
 * matching key has a non-null value, and it skips unknown keys.
 */
package com.meldelix.wwf3.customtile.data.responses;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_CustomTilesetUserDataFavoritesResponse$GsonTypeAdapter extends TypeAdapter<CustomTilesetUserDataFavoritesResponse> {
  private final TypeAdapter<String> commonRollGroupAdapter;
  private final TypeAdapter<String> rareRollGroupAdapter;

  /**
   * Defaults read uses for a missing or null key; both begin as null and are shared by all later
   * reads on this instance.
   */
  private String defaultCommonRollGroup = null;
  private String defaultRareRollGroup = null;

  public AutoValue_CustomTilesetUserDataFavoritesResponse$GsonTypeAdapter(Gson gson) {
    this.commonRollGroupAdapter = gson.getAdapter(String.class);
    this.rareRollGroupAdapter = gson.getAdapter(String.class);
  }

  @Override
  public final void write(JsonWriter jsonWriter, CustomTilesetUserDataFavoritesResponse object) throws IOException {
    if(object == null) {
      jsonWriter.nullValue();
    } else {
      jsonWriter.beginObject();
      jsonWriter.name("common_roll_group");
      this.commonRollGroupAdapter.write(jsonWriter, object.commonRollGroup());
      jsonWriter.name("rare_roll_group");
      this.rareRollGroupAdapter.write(jsonWriter, object.rareRollGroup());
      jsonWriter.endObject();
    }
  }

  @Override
  public final CustomTilesetUserDataFavoritesResponse read(JsonReader jsonReader) throws IOException {
    if(jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    } else {
      jsonReader.beginObject();
      String commonRollGroup = this.defaultCommonRollGroup;
      String rareRollGroup = this.defaultRareRollGroup;

      while(true) {
        while(jsonReader.hasNext()) {
          String jsonName = jsonReader.nextName();
          // A null value is consumed and ignored, so the default stays; for example,
          // {"rare_roll_group": null} gives a rareRollGroup equal to defaultRareRollGroup, which
          // is null unless set.
          if(jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
          } else {
            String fieldName = jsonName;
            // -1 means the key is not recognised. A key is only accepted when its hashCode matches
            // a case constant and equals then confirms the exact text, so an unrelated key with
            // the same hash still stays at -1 and is skipped.
            byte fieldIndex = -1;
            switch(fieldName.hashCode()) {
              case -141953030:
                if(fieldName.equals("rare_roll_group")) {
                  fieldIndex = 1;
                }
                break;
              case 1179394833:
                if(fieldName.equals("common_roll_group")) {
                  fieldIndex = 0;
                }
            }

            // Index 0 fills commonRollGroup and index 1 fills rareRollGroup; -1 goes to skipValue,
            // which consumes the whole value so the next nextName call stays aligned.
            switch(fieldIndex) {
              case 0:
                commonRollGroup = this.commonRollGroupAdapter.read(jsonReader);
                break;
              case 1:
                rareRollGroup = this.rareRollGroupAdapter.read(jsonReader);
                break;
              default:
                jsonReader.skipValue();
            }
          }
        }

        // The closing brace must be consumed before returning, or the caller's reader is left
        // inside this object.
        jsonReader.endObject();
        // Arguments go in constructor order, common first and rare second, so a swap here would
        // silently exchange the two strings.
        return new AutoValue_CustomTilesetUserDataFavoritesResponse(commonRollGroup, rareRollGroup);
      }
    }
  }

  /**
   * The setters return this for chaining and affect only later read calls.
   */
  public final AutoValue_CustomTilesetUserDataFavoritesResponse$GsonTypeAdapter setDefaultCommonRollGroup(String commonRollGroup) {
    this.defaultCommonRollGroup = commonRollGroup;
    return this;
  }

  public final AutoValue_CustomTilesetUserDataFavoritesResponse$GsonTypeAdapter setDefaultRareRollGroup(String rareRollGroup) {
    this.defaultRareRollGroup = rareRollGroup;
    return this;
  }
}
