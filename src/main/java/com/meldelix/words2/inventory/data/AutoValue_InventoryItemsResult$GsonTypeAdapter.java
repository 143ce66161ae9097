package com.meldelix.words2.inventory.data;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

/**
 * Maps {"claimable_items": [...], "inventory_items": {...}}. The default fields are mutable state
 * of this adapter instance, so a setDefault call changes every later read through it.
 */
public final class AutoValue_InventoryItemsResult$GsonTypeAdapter extends TypeAdapter<InventoryItemsResult> {
  private final TypeAdapter<List<InventoryItemsResult.ClaimableItemResult>> claimableItemsAdapter;
  private final TypeAdapter<JsonObject> inventoryItemsJsonAdapter;
  private List<InventoryItemsResult.ClaimableItemResult> claimableItems = null;
  private JsonObject inventoryItemsJson = null;

  public AutoValue_InventoryItemsResult$GsonTypeAdapter(Gson gson) {
    this.claimableItemsAdapter = (TypeAdapter<List<InventoryItemsResult.ClaimableItemResult>>) gson.getAdapter(TypeToken.getParameterized(List.class, InventoryItemsResult.ClaimableItemResult.class));
    this.inventoryItemsJsonAdapter = gson.getAdapter(JsonObject.class);
  }

  @Override
  public void write(JsonWriter jsonWriter, InventoryItemsResult object) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    // Both keys are always written. Whether a null value keeps its key depends on the writer's
    // serializeNulls setting.
    jsonWriter.beginObject();
    jsonWriter.name("claimable_items");
    this.claimableItemsAdapter.write(jsonWriter, object.claimableItems());
    jsonWriter.name("inventory_items");
    this.inventoryItemsJsonAdapter.write(jsonWriter, object.inventoryItemsJson());
    jsonWriter.endObject();
  }

  @Override
  public InventoryItemsResult read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    // Defaults are copied once at the start of each read. An absent key leaves the default, null
    // unless set, in the result.
    List<InventoryItemsResult.ClaimableItemResult> res_claimableItems = this.claimableItems;
    JsonObject res_inventoryItemsJson = this.inventoryItemsJson;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      // An explicit JSON null is treated like a missing key and keeps the default.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      // If a key repeats, the last value wins. Unknown keys are skipped, so extra fields do not
      // fail the read.
      switch (_name) {
        case "claimable_items": {
          res_claimableItems = this.claimableItemsAdapter.read(jsonReader);
          continue;
        }
        case "inventory_items": {
          res_inventoryItemsJson = this.inventoryItemsJsonAdapter.read(jsonReader);
          continue;
        }
        default: {
          jsonReader.skipValue();
          continue;
        }
      }
    }
    jsonReader.endObject();
    return new AutoValue_InventoryItemsResult(res_claimableItems, res_inventoryItemsJson);
  }

  /**
   * Set a default value for deserialization of {@code claimable_items}.
   * This value will be used if the 'claimable_items' field is not present or is null while parsing.
   * Otherwise the value returned by reading JSON will be used.
   */
  public AutoValue_InventoryItemsResult$GsonTypeAdapter setDefaultClaimableItems(List<InventoryItemsResult.ClaimableItemResult> object) {
    this.claimableItems = object;
    return this;
  }

  /**
   * Set a default value for deserialization of {@code inventory_items}.
   * This value will be used if the 'inventory_items' field is not present or is null while parsing.
   * Otherwise the value returned by reading JSON will be used.
   */
  public AutoValue_InventoryItemsResult$GsonTypeAdapter setDefaultInventoryItemsJson(JsonObject object) {
    this.inventoryItemsJson = object;
    return this;
  }

}
