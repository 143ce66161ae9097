/*
 * Gson TypeAdapter for BadgesSyncResult, whose JSON form is an object with one "badges" array. The
 * array goes through the adapter Gson supplies for List<BadgesSyncResult.BadgeSyncResult>. Reading
 * starts from an optional default list and replaces it only when a non-null "badges" value
 * appears.
 */
package com.meldelix.words2.badge.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

public final class AutoValue_BadgesSyncResult$GsonTypeAdapter extends TypeAdapter<BadgesSyncResult> {
  private final TypeAdapter<List<BadgesSyncResult.BadgeSyncResult>> badgesAdapter;

  /**
   * Stays null unless setDefaultBadges is called. A payload without "badges", such as {},
   * therefore produces a result whose list is null rather than empty.
   */
  private List<BadgesSyncResult.BadgeSyncResult> defaultBadges = null;

  public AutoValue_BadgesSyncResult$GsonTypeAdapter(Gson gson) {
    this.badgesAdapter = gson.getAdapter(new TypeToken<List<BadgesSyncResult.BadgeSyncResult>>() {});
  }

  public AutoValue_BadgesSyncResult$GsonTypeAdapter setDefaultBadges(List<BadgesSyncResult.BadgeSyncResult> defaultBadges) {
    this.defaultBadges = defaultBadges;
    return this;
  }

  @Override
  public void write(JsonWriter jsonWriter, BadgesSyncResult object) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("badges");
    badgesAdapter.write(jsonWriter, object.badges());
    jsonWriter.endObject();
  }

  @Override
  @SuppressWarnings("unchecked")
  public BadgesSyncResult read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    List<BadgesSyncResult.BadgeSyncResult> badges = defaultBadges;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      // Skipping nulls here means {"badges": null} leaves the default list in place.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      switch (_name) {
        case "badges": {
          badges = badgesAdapter.read(jsonReader);
          break;
        }
        // The value of any other key, including a nested object or array, is skipped whole.
        default: {
          jsonReader.skipValue();
        }
      }
    }
    jsonReader.endObject();
    return new AutoValue_BadgesSyncResult(
        badges);
  }
}
