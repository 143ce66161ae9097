package com.meldelix.words2.inventory.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Maps {"id": number, "data": {...}}. Because id is a primitive, a missing or null id yields 0
 * unless setDefaultId was called.
 */
public final class AutoValue_InventoryItemsResult_ClaimableItemResult$GsonTypeAdapter extends TypeAdapter<InventoryItemsResult.ClaimableItemResult> {
  private final TypeAdapter<Long> idAdapter;
  private final TypeAdapter<InventoryItemsResult.ClaimableItemResult.Data> dataAdapter;
  private long id = 0L;
  private InventoryItemsResult.ClaimableItemResult.Data data = null;

  public AutoValue_InventoryItemsResult_ClaimableItemResult$GsonTypeAdapter(Gson gson) {
    this.idAdapter = gson.getAdapter(Long.class);
    this.dataAdapter = gson.getAdapter(InventoryItemsResult.ClaimableItemResult.Data.class);
  }

  @Override
  public void write(JsonWriter jsonWriter, InventoryItemsResult.ClaimableItemResult object) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("id");
    this.idAdapter.write(jsonWriter, object.id());
    jsonWriter.name("data");
    this.dataAdapter.write(jsonWriter, object.data());
    jsonWriter.endObject();
  }

  @Override
  public InventoryItemsResult.ClaimableItemResult read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    // Defaults are taken per call, so a setDefault made during a read has no effect on that read.
    long res_id = this.id;
    InventoryItemsResult.ClaimableItemResult.Data res_data = this.data;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      switch (_name) {
        case "id": {
          // Parsed by Gson's Long adapter. A quoted "42" reads as 42, while 4.5 or a value outside
          // long range throws and aborts the whole read.
          res_id = this.idAdapter.read(jsonReader);
          continue;
        }
        case "data": {
          res_data = this.dataAdapter.read(jsonReader);
          continue;
        }
        default: {
          jsonReader.skipValue();
          continue;
        }
      }
    }
    jsonReader.endObject();
    return new AutoValue_InventoryItemsResult_ClaimableItemResult(res_id, res_data);
  }

  /**
   * Set a default value for deserialization of {@code id}.
   * This value will be used if the 'id' field is not present or is null while parsing.
   * Otherwise the value returned by reading JSON will be used.
   */
  public AutoValue_InventoryItemsResult_ClaimableItemResult$GsonTypeAdapter setDefaultId(long object) {
    this.id = object;
    return this;
  }

  /**
   * Set a default value for deserialization of {@code data}.
   * This value will be used if the 'data' field is not present or is null while parsing.
   * Otherwise the value returned by reading JSON will be used.
   */
  public AutoValue_InventoryItemsResult_ClaimableItemResult$GsonTypeAdapter setDefaultData(InventoryItemsResult.ClaimableItemResult.Data object) {
    this.data = object;
    return this;
  }

}
