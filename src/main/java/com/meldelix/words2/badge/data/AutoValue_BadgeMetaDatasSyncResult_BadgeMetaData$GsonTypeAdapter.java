/*
 * Gson TypeAdapter for BadgeMetaDatasSyncResult$BadgeMetaData that maps the JSON keys
 * "latest_badges" and "badge_count" to the badges list and the badge count. Nested values go
 * through adapters obtained from Gson at construction: a list adapter for
 * BadgesSyncResult.BadgeSyncResult elements, and the Integer adapter. Defaults set through the
 * fluent setters fill in any field that is missing or null in the input.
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

public final class AutoValue_BadgeMetaDatasSyncResult_BadgeMetaData$GsonTypeAdapter extends TypeAdapter<BadgeMetaDatasSyncResult$BadgeMetaData> {
  private final TypeAdapter<List<BadgesSyncResult.BadgeSyncResult>> badgesAdapter;
  private final TypeAdapter<Integer> badgeCountAdapter;

  private List<BadgesSyncResult.BadgeSyncResult> defaultBadges = null;
  /**
   * Count used when "badge_count" is absent or null. It is 0 unless setDefaultBadgeCount is
   * called.
   */
  private int defaultBadgeCount = 0;

  public AutoValue_BadgeMetaDatasSyncResult_BadgeMetaData$GsonTypeAdapter(Gson gson) {
    // The anonymous TypeToken subclass keeps the generic element type. Gson therefore returns an
    // adapter that builds BadgeSyncResult elements rather than untyped maps.
    this.badgesAdapter = gson.getAdapter(new TypeToken<List<BadgesSyncResult.BadgeSyncResult>>() {});
    this.badgeCountAdapter = gson.getAdapter(Integer.class);
  }

  public AutoValue_BadgeMetaDatasSyncResult_BadgeMetaData$GsonTypeAdapter setDefaultBadges(List<BadgesSyncResult.BadgeSyncResult> defaultBadges) {
    this.defaultBadges = defaultBadges;
    return this;
  }

  public AutoValue_BadgeMetaDatasSyncResult_BadgeMetaData$GsonTypeAdapter setDefaultBadgeCount(int defaultBadgeCount) {
    this.defaultBadgeCount = defaultBadgeCount;
    return this;
  }

  @Override
  public void write(JsonWriter jsonWriter, BadgeMetaDatasSyncResult$BadgeMetaData object) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    // The list is written under "latest_badges", not "badges", so the key differs from the Java
    // field name.
    jsonWriter.name("latest_badges");
    badgesAdapter.write(jsonWriter, object.badges());
    jsonWriter.name("badge_count");
    badgeCountAdapter.write(jsonWriter, object.badgeCount());
    jsonWriter.endObject();
  }

  @Override
  @SuppressWarnings("unchecked")
  public BadgeMetaDatasSyncResult$BadgeMetaData read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    List<BadgesSyncResult.BadgeSyncResult> badges = defaultBadges;
    int badgeCount = defaultBadgeCount;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      // Skipping nulls here is what lets the int below stay at its default. For example,
      // {"badge_count": null} reads as count 0 when no default was set.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      switch (_name) {
        case "latest_badges": {
          badges = badgesAdapter.read(jsonReader);
          break;
        }
        case "badge_count": {
          // The Integer result is unboxed into the int. A JSON null never reaches this unboxing
          // because it is skipped above.
          badgeCount = badgeCountAdapter.read(jsonReader);
          break;
        }
        default: {
          jsonReader.skipValue();
        }
      }
    }
    jsonReader.endObject();
    return new AutoValue_BadgeMetaDatasSyncResult_BadgeMetaData(
        badges,
        badgeCount);
  }
}
