/*
 * Converts UseInventoryItemDatas to and from a JSON object with a single field,
 * useInventoryItemDatas, which holds the list of entries. The list is handled by the adapter Gson
 * supplies for List of UseInventoryItemData. When that field is missing or null, read falls back
 * to the value set through setDefaultUseInventoryItemDatas.
 */
package com.meldelix.words2.inventory.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

public final class AutoValue_UseInventoryItemDatas$GsonTypeAdapter extends TypeAdapter<UseInventoryItemDatas> {
  private final TypeAdapter<List<UseInventoryItemDatas.UseInventoryItemData>> useInventoryItemDatasAdapter;
  /**
   * Null until setDefaultUseInventoryItemDatas sets it. Every result that falls back to the
   * default shares this same list reference.
   */
  private List<UseInventoryItemDatas.UseInventoryItemData> useInventoryItemDatas = null;

  public AutoValue_UseInventoryItemDatas$GsonTypeAdapter(Gson gson) {
    // The cast is needed because getAdapter with a TypeToken built by getParameterized returns a
    // wildcard-typed adapter.
    this.useInventoryItemDatasAdapter = (TypeAdapter<List<UseInventoryItemDatas.UseInventoryItemData>>) gson.getAdapter(TypeToken.getParameterized(List.class, UseInventoryItemDatas.UseInventoryItemData.class));
  }

  @Override
  public void write(JsonWriter jsonWriter, UseInventoryItemDatas object) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("useInventoryItemDatas");
    this.useInventoryItemDatasAdapter.write(jsonWriter, object.useInventoryItemDatas());
    jsonWriter.endObject();
  }

  @Override
  public UseInventoryItemDatas read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    List<UseInventoryItemDatas.UseInventoryItemData> res_useInventoryItemDatas = this.useInventoryItemDatas;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      // An explicit null is consumed and skipped, so {"useInventoryItemDatas": null} yields a
      // result holding the default, which is null unless one was set.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      switch (_name) {
        case "useInventoryItemDatas": {
          res_useInventoryItemDatas = this.useInventoryItemDatasAdapter.read(jsonReader);
          continue;
        }
        // The whole value under an unknown name is skipped, so the reader is positioned on the
        // next name.
        default: {
          jsonReader.skipValue();
          continue;
        }
      }
    }
    jsonReader.endObject();
    return new AutoValue_UseInventoryItemDatas(res_useInventoryItemDatas);
  }

  /**
   * Set a default value for deserialization of {@code useInventoryItemDatas}.
   * This value will be used if the 'useInventoryItemDatas' field is not present or is null while parsing.
   * Otherwise the value returned by reading JSON will be used.
   */
  public AutoValue_UseInventoryItemDatas$GsonTypeAdapter setDefaultUseInventoryItemDatas(List<UseInventoryItemDatas.UseInventoryItemData> object) {
    this.useInventoryItemDatas = object;
    return this;
  }

}
