/*
 * Reads and writes one face of a cross-promo facepile as a flat JSON object of four keys. Every
 * field is a plain string or number, written and read straight through the JsonWriter and
 * JsonReader.
 */
package com.meldelix.words2.xpromo.domain;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Holder of the Gson adapter of {@link XPromoFacepileData}; the values are built through
 * XPromoFacepileData.builder().
 */
final class AutoValue_XPromoFacepileData {

  private AutoValue_XPromoFacepileData() {
  }

  /**
   * Keys "user_id", "profile_picture_url", "tile_display_letter" and "name"; every key must be
   * present, or build() fails.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<XPromoFacepileData> {

    public GsonTypeAdapter(Gson gson) {
    }

    @Override
    public void write(JsonWriter jsonWriter, XPromoFacepileData object) throws IOException {
      // A null face is written as JSON null, which read() turns back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Keys are written in a fixed order, but read() accepts them in any order.
      jsonWriter.beginObject();
      jsonWriter.name("user_id").value(object.userId());
      jsonWriter.name("profile_picture_url").value(object.profilePictureUrl());
      jsonWriter.name("tile_display_letter").value(object.tileDisplayLetter());
      jsonWriter.name("name").value(object.name());
      jsonWriter.endObject();
    }

    @Override
    public XPromoFacepileData read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      XPromoFacepileData.Builder builder = XPromoFacepileData.builder();
      jsonReader.beginObject();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A key whose value is null is consumed and treated as if it were absent, so its builder
        // field stays unset.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "user_id":
            builder.setUserId(jsonReader.nextLong());
            break;
          case "profile_picture_url":
            builder.setProfilePictureUrl(jsonReader.nextString());
            break;
          case "tile_display_letter":
            builder.setTileDisplayLetter(jsonReader.nextString());
            break;
          case "name":
            builder.setName(jsonReader.nextString());
            break;
          default:
            // An unknown key has its whole value skipped, nested objects included, so extra fields
            // don't break reading.
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return builder.build();
    }
  }
}
