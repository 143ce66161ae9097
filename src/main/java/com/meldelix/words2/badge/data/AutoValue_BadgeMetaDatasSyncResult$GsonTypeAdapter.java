/*
 * Gson TypeAdapter that reads and writes a BadgeMetaDatasSyncResult as a JSON object with a single
 * "badges" field. That field's value is delegated to the adapter Gson supplies for
 * BadgeMetaDatasSyncResult$BadgeMetaData. A default for the field can be set fluently before
 * reading, and it is used when the key is absent or JSON null.
 */
package com.meldelix.words2.badge.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_BadgeMetaDatasSyncResult$GsonTypeAdapter extends TypeAdapter<BadgeMetaDatasSyncResult> {
  private final TypeAdapter<BadgeMetaDatasSyncResult$BadgeMetaData> badgeMetaDataAdapter;

  /**
   * Value given to the result when "badges" is absent or null. It stays null unless
   * setDefaultBadgeMetaData was called.
   */
  private BadgeMetaDatasSyncResult$BadgeMetaData defaultBadgeMetaData = null;

  public AutoValue_BadgeMetaDatasSyncResult$GsonTypeAdapter(Gson gson) {
    this.badgeMetaDataAdapter = gson.getAdapter(BadgeMetaDatasSyncResult$BadgeMetaData.class);
  }

  public AutoValue_BadgeMetaDatasSyncResult$GsonTypeAdapter setDefaultBadgeMetaData(BadgeMetaDatasSyncResult$BadgeMetaData defaultBadgeMetaData) {
    this.defaultBadgeMetaData = defaultBadgeMetaData;
    return this;
  }

  @Override
  public void write(JsonWriter jsonWriter, BadgeMetaDatasSyncResult object) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("badges");
    badgeMetaDataAdapter.write(jsonWriter, object.badgeMetaData());
    jsonWriter.endObject();
  }

  @Override
  @SuppressWarnings("unchecked")
  public BadgeMetaDatasSyncResult read(JsonReader jsonReader) throws IOException {
    // A JSON null in place of the whole object gives a null result rather than an empty object.
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    BadgeMetaDatasSyncResult$BadgeMetaData badgeMetaData = defaultBadgeMetaData;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      // A null field value is consumed and skipped, so {"badges": null} keeps the default instead
      // of overwriting it with null.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      switch (_name) {
        case "badges": {
          badgeMetaData = badgeMetaDataAdapter.read(jsonReader);
          break;
        }
        // Unknown keys are skipped whole, so extra fields in the payload do not stop the read.
        default: {
          jsonReader.skipValue();
        }
      }
    }
    jsonReader.endObject();
    return new AutoValue_BadgeMetaDatasSyncResult(
        badgeMetaData);
  }
}
