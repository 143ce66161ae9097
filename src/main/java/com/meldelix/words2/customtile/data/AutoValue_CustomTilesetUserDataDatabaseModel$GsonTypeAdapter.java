/*
 * Converts a user's progress record for one custom tileset to and from a JSON object with the keys
 * serverId, tileset_id, user_id, collection_progress and completed_at, using one Gson adapter per
 * field fetched in the constructor. write always emits all five keys in that order, while read
 * accepts any order and ignores unknown keys. Each read starts from the default fields, which the
 * fluent setters change for every later read on the same adapter instance.
 */
package com.meldelix.words2.customtile.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_CustomTilesetUserDataDatabaseModel$GsonTypeAdapter extends TypeAdapter<CustomTilesetUserDataDatabaseModel> {
  private final TypeAdapter<Long> serverIdAdapter;
  private final TypeAdapter<String> tilesetIdAdapter;
  private final TypeAdapter<Long> userIdAdapter;
  private final TypeAdapter<Integer> collectionProgressAdapter;
  private final TypeAdapter<Long> completedAtAdapter;
  /**
   * Values used when a key is missing or null; with none set, a record reads as server id 0, null
   * tileset id, progress 0 and completedAt 0.
   */
  private long defaultServerId = 0L;
  private String defaultTilesetId = null;
  private long defaultUserId = 0L;
  private int defaultCollectionProgress = 0;
  private long defaultCompletedAt = 0L;
  public AutoValue_CustomTilesetUserDataDatabaseModel$GsonTypeAdapter(Gson gson) {
    this.serverIdAdapter = gson.getAdapter(Long.class);
    this.tilesetIdAdapter = gson.getAdapter(String.class);
    this.userIdAdapter = gson.getAdapter(Long.class);
    this.collectionProgressAdapter = gson.getAdapter(Integer.class);
    this.completedAtAdapter = gson.getAdapter(Long.class);
  }

  @Override
  public void write(JsonWriter jsonWriter, CustomTilesetUserDataDatabaseModel object) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    // Unlike the other snake_case keys, server id is written as serverId; read matches this exact
    // spelling.
    jsonWriter.name("serverId");
    serverIdAdapter.write(jsonWriter, object.serverId());
    jsonWriter.name("tileset_id");
    tilesetIdAdapter.write(jsonWriter, object.tilesetId());
    jsonWriter.name("user_id");
    userIdAdapter.write(jsonWriter, object.userId());
    jsonWriter.name("collection_progress");
    collectionProgressAdapter.write(jsonWriter, object.collectionProgress());
    jsonWriter.name("completed_at");
    completedAtAdapter.write(jsonWriter, object.completedAt());
    jsonWriter.endObject();
  }

  @Override
  public CustomTilesetUserDataDatabaseModel read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    long serverId = defaultServerId;
    String tilesetId = defaultTilesetId;
    long userId = defaultUserId;
    int collectionProgress = defaultCollectionProgress;
    long completedAt = defaultCompletedAt;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      // Null values are consumed and skipped before dispatch, so a field keeps its default. This
      // also stops a null Long or Integer from being unboxed into the primitive locals, which
      // would throw.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      switch (_name) {
        case "serverId": {
          serverId = serverIdAdapter.read(jsonReader);
          break;
        }
        case "tileset_id": {
          tilesetId = tilesetIdAdapter.read(jsonReader);
          break;
        }
        case "user_id": {
          userId = userIdAdapter.read(jsonReader);
          break;
        }
        case "collection_progress": {
          // Read through the Integer adapter, so a value such as 7 becomes progress 7, while a
          // fractional value such as 3.5 makes the read fail instead of rounding.
          collectionProgress = collectionProgressAdapter.read(jsonReader);
          break;
        }
        case "completed_at": {
          completedAt = completedAtAdapter.read(jsonReader);
          break;
        }
        default: {
          // Any other key is skipped whole. For example,
          // {"tileset_id":"t1","collection_progress":null,"x":{}} yields tileset id t1 and the
          // default progress.
          jsonReader.skipValue();
        }
      }
    }
    jsonReader.endObject();
    // Arguments follow the constructor's order of long, String, long, int, long. Swapping serverId
    // and userId would still compile, so the order must be checked by hand.
    return new AutoValue_CustomTilesetUserDataDatabaseModel(
        serverId,
        tilesetId,
        userId,
        collectionProgress,
        completedAt);
  }
  
  public AutoValue_CustomTilesetUserDataDatabaseModel$GsonTypeAdapter setDefaultServerId(long defaultServerId) {
    this.defaultServerId = defaultServerId;
    return this;
  }
  
  public AutoValue_CustomTilesetUserDataDatabaseModel$GsonTypeAdapter setDefaultTilesetId(String defaultTilesetId) {
    this.defaultTilesetId = defaultTilesetId;
    return this;
  }
  
  public AutoValue_CustomTilesetUserDataDatabaseModel$GsonTypeAdapter setDefaultUserId(long defaultUserId) {
    this.defaultUserId = defaultUserId;
    return this;
  }
  
  public AutoValue_CustomTilesetUserDataDatabaseModel$GsonTypeAdapter setDefaultCollectionProgress(int defaultCollectionProgress) {
    this.defaultCollectionProgress = defaultCollectionProgress;
    return this;
  }
  
  public AutoValue_CustomTilesetUserDataDatabaseModel$GsonTypeAdapter setDefaultCompletedAt(long defaultCompletedAt) {
    this.defaultCompletedAt = defaultCompletedAt;
    return this;
  }
}
