package com.meldelix.words2.inventory.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Every field but key is primitive, so an absent or null value reads as 0, 0 or false unless a
 * default was set.
 */
public final class AutoValue_UseInventoryItemDatas_UseInventoryItemData$GsonTypeAdapter extends TypeAdapter<UseInventoryItemDatas.UseInventoryItemData> {
  private final TypeAdapter<String> keyAdapter;
  private final TypeAdapter<Integer> numUsesAdapter;
  private final TypeAdapter<Long> gameIdAdapter;
  private final TypeAdapter<Boolean> isGameOfflineAdapter;
  private String key = null;
  private int numUses = 0;
  private long gameId = 0L;
  private boolean isGameOffline = false;

  public AutoValue_UseInventoryItemDatas_UseInventoryItemData$GsonTypeAdapter(Gson gson) {
    this.keyAdapter = gson.getAdapter(String.class);
    this.numUsesAdapter = gson.getAdapter(Integer.class);
    this.gameIdAdapter = gson.getAdapter(Long.class);
    this.isGameOfflineAdapter = gson.getAdapter(Boolean.class);
  }

  @Override
  public void write(JsonWriter jsonWriter, UseInventoryItemDatas.UseInventoryItemData object) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    // All four camelCase keys are always written. The primitives are boxed, so only key can be
    // null.
    jsonWriter.beginObject();
    jsonWriter.name("key");
    this.keyAdapter.write(jsonWriter, object.key());
    jsonWriter.name("numUses");
    this.numUsesAdapter.write(jsonWriter, object.numUses());
    jsonWriter.name("gameId");
    this.gameIdAdapter.write(jsonWriter, object.gameId());
    jsonWriter.name("isGameOffline");
    this.isGameOfflineAdapter.write(jsonWriter, object.isGameOffline());
    jsonWriter.endObject();
  }

  @Override
  public UseInventoryItemDatas.UseInventoryItemData read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    // Defaults are copied once at the start of each read.
    String res_key = this.key;
    int res_numUses = this.numUses;
    long res_gameId = this.gameId;
    boolean res_isGameOffline = this.isGameOffline;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      switch (_name) {
        case "key": {
          res_key = this.keyAdapter.read(jsonReader);
          continue;
        }
        case "numUses": {
          // numUses must fit an int. 3000000000 throws, while a quoted "2" reads as 2.
          res_numUses = this.numUsesAdapter.read(jsonReader);
          continue;
        }
        case "gameId": {
          // A quoted "123" reads as 123. A fraction or out-of-range value throws.
          res_gameId = this.gameIdAdapter.read(jsonReader);
          continue;
        }
        case "isGameOffline": {
          // Gson's Boolean adapter also accepts strings through Boolean.parseBoolean, so "TRUE"
          // reads as true and "yes" as false.
          res_isGameOffline = this.isGameOfflineAdapter.read(jsonReader);
          continue;
        }
        default: {
          jsonReader.skipValue();
          continue;
        }
      }
    }
    jsonReader.endObject();
    return new AutoValue_UseInventoryItemDatas_UseInventoryItemData(res_key, res_numUses, res_gameId, res_isGameOffline);
  }

  /**
   * Set a default value for deserialization of {@code key}.
   * This value will be used if the 'key' field is not present or is null while parsing.
   * Otherwise the value returned by reading JSON will be used.
   */
  public AutoValue_UseInventoryItemDatas_UseInventoryItemData$GsonTypeAdapter setDefaultKey(String object) {
    this.key = object;
    return this;
  }

  /**
   * Set a default value for deserialization of {@code numUses}.
   * This value will be used if the 'numUses' field is not present or is null while parsing.
   * Otherwise the value returned by reading JSON will be used.
   */
  public AutoValue_UseInventoryItemDatas_UseInventoryItemData$GsonTypeAdapter setDefaultNumUses(int object) {
    this.numUses = object;
    return this;
  }

  /**
   * Set a default value for deserialization of {@code gameId}.
   * This value will be used if the 'gameId' field is not present or is null while parsing.
   * Otherwise the value returned by reading JSON will be used.
   */
  public AutoValue_UseInventoryItemDatas_UseInventoryItemData$GsonTypeAdapter setDefaultGameId(long object) {
    this.gameId = object;
    return this;
  }

  /**
   * Set a default value for deserialization of {@code isGameOffline}.
   * This value will be used if the 'isGameOffline' field is not present or is null while parsing.
   * Otherwise the value returned by reading JSON will be used.
   */
  public AutoValue_UseInventoryItemDatas_UseInventoryItemData$GsonTypeAdapter setDefaultIsGameOffline(boolean object) {
    this.isGameOffline = object;
    return this;
  }

}
