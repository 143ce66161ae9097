/*
 * Converts a store banner result to and from a JSON object whose only recognized key is "data_v2",
 * which holds a list of banner entries. The list conversion goes to an adapter obtained from the
 * Gson passed to the constructor, so each entry is handled by whatever adapter that Gson resolves
 * for StoreBannerData. A default list set through setDefaultStoreBannerData is used whenever read
 * finds the key absent or null. It must be set before read to take effect, and it then applies to
 * every later read on this instance.
 */
package com.meldelix.words2.store.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

public final class AutoValue_StoreBannerDataResult$GsonTypeAdapter extends TypeAdapter<StoreBannerDataResult> {

  private final TypeAdapter<List<StoreBannerDataResult.StoreBannerData>> storeBannerDataAdapter;

  @SuppressWarnings("unchecked")
  public AutoValue_StoreBannerDataResult$GsonTypeAdapter(Gson gson) {
    // The unchecked cast is needed because a token built by getParameterized is wildcard-typed, so
    // getAdapter returns a wildcard adapter; the token describes a List of StoreBannerData, which
    // is what the cast assumes.
    this.storeBannerDataAdapter = (TypeAdapter<List<StoreBannerDataResult.StoreBannerData>>) gson.getAdapter(TypeToken.getParameterized(List.class, StoreBannerDataResult.StoreBannerData.class));
  }

  /**
   * Fallback list for read; it is null unless set, so a missing "data_v2" key yields a result
   * holding a null list.
   */
  private List<StoreBannerDataResult.StoreBannerData> storeBannerData = null;

  public AutoValue_StoreBannerDataResult$GsonTypeAdapter setDefaultStoreBannerData(List<StoreBannerDataResult.StoreBannerData> object) {
    this.storeBannerData = object;
    return this;
  }

  @Override
  public void write(JsonWriter jsonWriter, StoreBannerDataResult object) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("data_v2");
    storeBannerDataAdapter.write(jsonWriter, object.storeBannerData());
    jsonWriter.endObject();
  }

  @Override
  public StoreBannerDataResult read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    List<StoreBannerDataResult.StoreBannerData> object1_storeBannerData = this.storeBannerData;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      // A JSON null is consumed and ignored, so {"data_v2": null} keeps the default list rather
      // than overwriting it with null.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      switch (_name) {
        case "data_v2": {
          object1_storeBannerData = storeBannerDataAdapter.read(jsonReader);
          break;
        }
        // Unknown keys are skipped together with their whole value, nested or not, so the reader
        // stays positioned at the next name.
        default: {
          jsonReader.skipValue();
        }
      }
    }
    jsonReader.endObject();
    return new AutoValue_StoreBannerDataResult(
        object1_storeBannerData);
  }
}
