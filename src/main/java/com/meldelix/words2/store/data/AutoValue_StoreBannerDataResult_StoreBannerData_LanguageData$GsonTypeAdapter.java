/*
 * Converts the per-language part of a banner entry to and from a JSON object whose one recognized
 * key is image_name. read starts from the image name set through setDefaultImageName and replaces
 * it only when the key holds a non-null value. It skips any other key along with its value, then
 * builds the language data from the result. A JSON null in place of the whole object reads back as
 * null, and write emits a JSON null for a null object and otherwise just the image_name key.
 */
package com.meldelix.words2.store.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_StoreBannerDataResult_StoreBannerData_LanguageData$GsonTypeAdapter extends TypeAdapter<StoreBannerDataResult.StoreBannerData.LanguageData> {

  private final TypeAdapter<String> imageNameAdapter;

  public AutoValue_StoreBannerDataResult_StoreBannerData_LanguageData$GsonTypeAdapter(Gson gson) {
    this.imageNameAdapter = gson.getAdapter(String.class);
  }

  /**
   * Null unless set, so a missing or null image_name key yields language data whose image name is
   * null.
   */
  private String imageName = null;

  public AutoValue_StoreBannerDataResult_StoreBannerData_LanguageData$GsonTypeAdapter setDefaultImageName(String object) {
    this.imageName = object;
    return this;
  }

  @Override
  public void write(JsonWriter jsonWriter, StoreBannerDataResult.StoreBannerData.LanguageData object) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("image_name");
    imageNameAdapter.write(jsonWriter, object.imageName());
    jsonWriter.endObject();
  }

  @Override
  public StoreBannerDataResult.StoreBannerData.LanguageData read(JsonReader jsonReader) throws IOException {
    // The null is consumed before returning so the reader moves past it and is left at the next
    // token of the enclosing object.
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    String object1_imageName = this.imageName;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      switch (_name) {
        case "image_name": {
          object1_imageName = imageNameAdapter.read(jsonReader);
          break;
        }
        default: {
          jsonReader.skipValue();
        }
      }
    }
    jsonReader.endObject();
    return new AutoValue_StoreBannerDataResult_StoreBannerData_LanguageData(
        object1_imageName);
  }
}
