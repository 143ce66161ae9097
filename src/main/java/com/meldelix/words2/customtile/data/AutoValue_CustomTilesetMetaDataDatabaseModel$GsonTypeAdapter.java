/*
 * Converts a custom tileset metadata record to and from a JSON object with the keys serverId,
 * user_id, equipped_tileset_id and display_toggle, using one Gson adapter per field taken from the
 * Gson instance in the constructor. write emits those keys in a fixed order, while read accepts
 * them in any order and ignores unknown keys. Each read starts from the default fields. The fluent
 * setDefault setters must therefore be called before read for their values to apply, and any later
 * change affects every read after it.
 */
package com.meldelix.words2.customtile.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_CustomTilesetMetaDataDatabaseModel$GsonTypeAdapter extends TypeAdapter<CustomTilesetMetaDataDatabaseModel> {
  private final TypeAdapter<Long> serverIdAdapter;
  private final TypeAdapter<Long> userIdAdapter;
  private final TypeAdapter<String> equippedTilesetIdAdapter;
  private final TypeAdapter<Boolean> displayToggleAdapter;
  /**
   * Fallbacks for keys that are absent or null in the input; read copies them into locals at the
   * start of each call, and write never uses them.
   */
  private long defaultServerId = 0L;
  private long defaultUserId = 0L;
  private String defaultEquippedTilesetId = null;
  private boolean defaultDisplayToggle = false;
  public AutoValue_CustomTilesetMetaDataDatabaseModel$GsonTypeAdapter(Gson gson) {
    this.serverIdAdapter = gson.getAdapter(Long.class);
    this.userIdAdapter = gson.getAdapter(Long.class);
    this.equippedTilesetIdAdapter = gson.getAdapter(String.class);
    this.displayToggleAdapter = gson.getAdapter(Boolean.class);
  }

  @Override
  public void write(JsonWriter jsonWriter, CustomTilesetMetaDataDatabaseModel object) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("serverId");
    // serverId is the only camelCase key, and read matches the same spelling; renaming it here
    // alone would make server ids read back as the default.
    serverIdAdapter.write(jsonWriter, object.serverId());
    jsonWriter.name("user_id");
    userIdAdapter.write(jsonWriter, object.userId());
    jsonWriter.name("equipped_tileset_id");
    equippedTilesetIdAdapter.write(jsonWriter, object.equippedTilesetId());
    jsonWriter.name("display_toggle");
    displayToggleAdapter.write(jsonWriter, object.displayToggle());
    jsonWriter.endObject();
  }

  @Override
  public CustomTilesetMetaDataDatabaseModel read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    long serverId = defaultServerId;
    long userId = defaultUserId;
    String equippedTilesetId = defaultEquippedTilesetId;
    boolean parsedToggle = defaultDisplayToggle;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      // A JSON null is consumed and skipped, so the field keeps its default. Without this step the
      // Long or Boolean adapter could hand back null, and unboxing it into a primitive local would
      // throw.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      switch (_name) {
        case "serverId": {
          serverId = serverIdAdapter.read(jsonReader);
          break;
        }
        case "user_id": {
          userId = userIdAdapter.read(jsonReader);
          break;
        }
        case "equipped_tileset_id": {
          equippedTilesetId = equippedTilesetIdAdapter.read(jsonReader);
          break;
        }
        case "display_toggle": {
          parsedToggle = displayToggleAdapter.read(jsonReader);
          break;
        }
        default: {
          // Unknown keys are skipped value and all. For example, {"user_id":5,"extra":[1]} with
          // untouched defaults yields userId 5, serverId 0, a null equipped id and toggle false.
          jsonReader.skipValue();
        }
      }
    }
    jsonReader.endObject();
    return new AutoValue_CustomTilesetMetaDataDatabaseModel(
        serverId,
        userId,
        equippedTilesetId,
        parsedToggle);
  }
  
  /**
   * Returns this so several defaults can be chained on one adapter before it reads.
   */
  public AutoValue_CustomTilesetMetaDataDatabaseModel$GsonTypeAdapter setDefaultServerId(long defaultServerId) {
    this.defaultServerId = defaultServerId;
    return this;
  }
  
  public AutoValue_CustomTilesetMetaDataDatabaseModel$GsonTypeAdapter setDefaultUserId(long defaultUserId) {
    this.defaultUserId = defaultUserId;
    return this;
  }
  
  public AutoValue_CustomTilesetMetaDataDatabaseModel$GsonTypeAdapter setDefaultEquippedTilesetId(String defaultEquippedTilesetId) {
    this.defaultEquippedTilesetId = defaultEquippedTilesetId;
    return this;
  }
  
  public AutoValue_CustomTilesetMetaDataDatabaseModel$GsonTypeAdapter setDefaultDisplayToggle(boolean defaultDisplayToggle) {
    this.defaultDisplayToggle = defaultDisplayToggle;
    return this;
  }
}
