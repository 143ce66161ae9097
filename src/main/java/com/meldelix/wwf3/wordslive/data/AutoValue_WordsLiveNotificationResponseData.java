/*
 * Converts WordsLiveNotificationResponseData to and from a JSON object with the keys "id" (an int)
 * and "success" (a boolean). Gson calls write and read; read fills a builder key by key and builds
 * only once the object closes, so the keys may arrive in any order.
 */
package com.meldelix.wwf3.wordslive.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gson adapter of WordsLiveNotificationResponseData, in the form AutoValue's Gson extension gives: each property under its
 * JSON name; unknown and null keys are skipped, and the value is built through the builder.
 */
final class AutoValue_WordsLiveNotificationResponseData {
  private AutoValue_WordsLiveNotificationResponseData() {
  }

  public static final class GsonTypeAdapter extends TypeAdapter<WordsLiveNotificationResponseData> {
    /**
     * The Gson argument is not kept; neither property needs a nested adapter.
     */
    public GsonTypeAdapter(Gson gson) {
    }

    @Override
    public void write(JsonWriter jsonWriter, WordsLiveNotificationResponseData object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      jsonWriter.value(object.id());
      jsonWriter.name("success");
      jsonWriter.value(object.success());
      jsonWriter.endObject();
    }

    @Override
    public WordsLiveNotificationResponseData read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      WordsLiveNotificationResponseData.Builder builder = WordsLiveNotificationResponseData.builder();
      jsonReader.beginObject();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null leaves that property as the builder had it, so a null value and a missing
        // key end the same way.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "id": {
            builder.id(jsonReader.nextInt());
            break;
          }
          case "success": {
            builder.success(jsonReader.nextBoolean());
            break;
          }
          // Unknown keys are consumed whole, nested objects and arrays included, so the reader
          // stays in step with the stream.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return builder.build();
    }
  }
}
