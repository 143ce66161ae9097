/*
 * Gson TypeAdapter for BadgesSyncResult$BadgeUserDataSyncResult, the object with one "awarded_at"
 * field that the BadgeSyncResult adapter reads under "inventory_item". The awarded_at value stays
 * a String: it is written and read through Gson's String adapter with no parsing.
 */
package com.meldelix.words2.badge.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_BadgesSyncResult_BadgeUserDataSyncResult$GsonTypeAdapter extends TypeAdapter<BadgesSyncResult$BadgeUserDataSyncResult> {
  private final TypeAdapter<String> awardedAtAdapter;

  /**
   * Used when "awarded_at" is absent or null. It is null unless setDefaultAwardedAt is called, so
   * {} reads as an object whose awardedAt is null.
   */
  private String defaultAwardedAt = null;

  public AutoValue_BadgesSyncResult_BadgeUserDataSyncResult$GsonTypeAdapter(Gson gson) {
    this.awardedAtAdapter = gson.getAdapter(String.class);
  }

  public AutoValue_BadgesSyncResult_BadgeUserDataSyncResult$GsonTypeAdapter setDefaultAwardedAt(String defaultAwardedAt) {
    this.defaultAwardedAt = defaultAwardedAt;
    return this;
  }

  @Override
  public void write(JsonWriter jsonWriter, BadgesSyncResult$BadgeUserDataSyncResult object) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("awarded_at");
    awardedAtAdapter.write(jsonWriter, object.awardedAt());
    jsonWriter.endObject();
  }

  @Override
  @SuppressWarnings("unchecked")
  public BadgesSyncResult$BadgeUserDataSyncResult read(JsonReader jsonReader) throws IOException {
    // A null token where the object should be returns null rather than an object with a null
    // field.
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    String awardedAt = defaultAwardedAt;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      switch (_name) {
        case "awarded_at": {
          awardedAt = awardedAtAdapter.read(jsonReader);
          break;
        }
        default: {
          // Any key other than "awarded_at" is skipped whole.
          jsonReader.skipValue();
        }
      }
    }
    jsonReader.endObject();
    return new AutoValue_BadgesSyncResult_BadgeUserDataSyncResult(
        awardedAt);
  }
}
