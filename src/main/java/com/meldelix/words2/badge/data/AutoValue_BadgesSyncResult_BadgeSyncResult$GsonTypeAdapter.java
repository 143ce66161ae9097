/*
 * Gson TypeAdapter for a single BadgesSyncResult.BadgeSyncResult, whose six fields map to the JSON
 * keys badge_id, image_name, title, type, client_configs and inventory_item. Each field has its
 * own delegate adapter, obtained from Gson at construction. Each also has a default, set through a
 * fluent setter, that is used when the key is missing or JSON null. Writing emits all six keys in
 * that fixed order, while reading accepts the keys in any order and skips unknown ones.
 */
package com.meldelix.words2.badge.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_BadgesSyncResult_BadgeSyncResult$GsonTypeAdapter extends TypeAdapter<BadgesSyncResult.BadgeSyncResult> {
  private final TypeAdapter<Long> badgeIdAdapter;
  private final TypeAdapter<String> imageNameAdapter;
  private final TypeAdapter<String> titleAdapter;
  private final TypeAdapter<String> typeAdapter;
  private final TypeAdapter<String> clientConfigsAdapter;
  /**
   * Handles the nested BadgesSyncResult$BadgeUserDataSyncResult object, which is stored under
   * "inventory_item".
   */
  private final TypeAdapter<BadgesSyncResult$BadgeUserDataSyncResult> userDataAdapter;

  /**
   * A badge whose payload lacks "badge_id" reads with id 0 unless setDefaultBadgeId was called.
   */
  private long defaultBadgeId = 0L;
  private String defaultImageName = null;
  private String defaultTitle = null;
  private String defaultType = null;
  private String defaultClientConfigs = null;
  private BadgesSyncResult$BadgeUserDataSyncResult defaultUserData = null;

  public AutoValue_BadgesSyncResult_BadgeSyncResult$GsonTypeAdapter(Gson gson) {
    this.badgeIdAdapter = gson.getAdapter(Long.class);
    this.imageNameAdapter = gson.getAdapter(String.class);
    this.titleAdapter = gson.getAdapter(String.class);
    this.typeAdapter = gson.getAdapter(String.class);
    this.clientConfigsAdapter = gson.getAdapter(String.class);
    // The user data adapter comes from Gson by class, so the user data's own JSON shape is decided
    // by whatever adapter Gson has registered for that type.
    this.userDataAdapter = gson.getAdapter(BadgesSyncResult$BadgeUserDataSyncResult.class);
  }

  public AutoValue_BadgesSyncResult_BadgeSyncResult$GsonTypeAdapter setDefaultBadgeId(long defaultBadgeId) {
    this.defaultBadgeId = defaultBadgeId;
    return this;
  }

  public AutoValue_BadgesSyncResult_BadgeSyncResult$GsonTypeAdapter setDefaultImageName(String defaultImageName) {
    this.defaultImageName = defaultImageName;
    return this;
  }

  public AutoValue_BadgesSyncResult_BadgeSyncResult$GsonTypeAdapter setDefaultTitle(String defaultTitle) {
    this.defaultTitle = defaultTitle;
    return this;
  }

  public AutoValue_BadgesSyncResult_BadgeSyncResult$GsonTypeAdapter setDefaultType(String defaultType) {
    this.defaultType = defaultType;
    return this;
  }

  public AutoValue_BadgesSyncResult_BadgeSyncResult$GsonTypeAdapter setDefaultClientConfigs(String defaultClientConfigs) {
    this.defaultClientConfigs = defaultClientConfigs;
    return this;
  }

  public AutoValue_BadgesSyncResult_BadgeSyncResult$GsonTypeAdapter setDefaultUserData(BadgesSyncResult$BadgeUserDataSyncResult defaultUserData) {
    this.defaultUserData = defaultUserData;
    return this;
  }

  @Override
  public void write(JsonWriter jsonWriter, BadgesSyncResult.BadgeSyncResult object) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("badge_id");
    badgeIdAdapter.write(jsonWriter, object.badgeId());
    jsonWriter.name("image_name");
    imageNameAdapter.write(jsonWriter, object.imageName());
    jsonWriter.name("title");
    titleAdapter.write(jsonWriter, object.title());
    jsonWriter.name("type");
    typeAdapter.write(jsonWriter, object.type());
    jsonWriter.name("client_configs");
    clientConfigsAdapter.write(jsonWriter, object.clientConfigs());
    // The user data is written under "inventory_item", and read below under the same key, so a
    // payload has to use that name for the user data to round-trip.
    jsonWriter.name("inventory_item");
    userDataAdapter.write(jsonWriter, object.userData());
    jsonWriter.endObject();
  }

  @Override
  @SuppressWarnings("unchecked")
  public BadgesSyncResult.BadgeSyncResult read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    // The locals start from the defaults, so every constructor argument has a value even when its
    // key never appears. For example, {"title":"A"} with no setters called yields id 0, title "A"
    // and null for the other four fields.
    long badgeId = defaultBadgeId;
    String imageName = defaultImageName;
    String title = defaultTitle;
    String type = defaultType;
    String clientConfigs = defaultClientConfigs;
    BadgesSyncResult$BadgeUserDataSyncResult userData = defaultUserData;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      // A JSON null for any key, including "badge_id", is consumed here. The default stays, and
      // the Long unboxing below never sees null.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      switch (_name) {
        case "badge_id": {
          // The Long result is unboxed into the primitive badgeId.
          badgeId = badgeIdAdapter.read(jsonReader);
          break;
        }
        case "image_name": {
          imageName = imageNameAdapter.read(jsonReader);
          break;
        }
        case "title": {
          title = titleAdapter.read(jsonReader);
          break;
        }
        case "type": {
          type = typeAdapter.read(jsonReader);
          break;
        }
        case "client_configs": {
          clientConfigs = clientConfigsAdapter.read(jsonReader);
          break;
        }
        case "inventory_item": {
          userData = userDataAdapter.read(jsonReader);
          break;
        }
        // Unknown keys are skipped, so the payload may carry fields this adapter does not map.
        default: {
          jsonReader.skipValue();
        }
      }
    }
    jsonReader.endObject();
    return new AutoValue_BadgesSyncResult_BadgeSyncResult(
        badgeId,
        imageName,
        title,
        type,
        clientConfigs,
        userData);
  }
}
