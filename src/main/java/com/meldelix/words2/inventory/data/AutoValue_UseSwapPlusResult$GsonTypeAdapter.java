/*
 * Converts UseSwapPlusResult values to and from a JSON object with the keys product_identifier and
 * game_data. Each value is handled by the adapter Gson supplies for its type. Reading starts each
 * field from a default held in this adapter and lets any non-null JSON value override it. The
 * result is built as AutoValue_UseSwapPlusResult.
 */
package com.meldelix.words2.inventory.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_UseSwapPlusResult$GsonTypeAdapter extends TypeAdapter<UseSwapPlusResult> {
  /**
   * Defaults that read uses for keys that are absent or null. Both start as null and change only
   * through the setDefault methods, so a change applies to every later read on this adapter.
   */
  private String productIdentifier = null;
  private UseSwapPlusResult.GameData gameData = null;

  private final TypeAdapter<String> productIdentifierAdapter;
  private final TypeAdapter<UseSwapPlusResult.GameData> gameDataAdapter;

  public AutoValue_UseSwapPlusResult$GsonTypeAdapter(Gson gson) {
    this.productIdentifierAdapter = gson.getAdapter(String.class);
    this.gameDataAdapter = gson.getAdapter(UseSwapPlusResult.GameData.class);
  }

  @Override
  public final void write(JsonWriter jsonWriter, UseSwapPlusResult object) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("product_identifier");
    productIdentifierAdapter.write(jsonWriter, object.productIdentifier());
    jsonWriter.name("game_data");
    gameDataAdapter.write(jsonWriter, object.gameData());
    jsonWriter.endObject();
  }

  @Override
  public final UseSwapPlusResult read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    String productIdentifier = this.productIdentifier;
    UseSwapPlusResult.GameData gameData = this.gameData;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      // A JSON null is consumed and skipped rather than passed to the field adapter, so it never
      // replaces the default.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      switch (_name) {
        case "product_identifier": {
          productIdentifier = productIdentifierAdapter.read(jsonReader);
          break;
        }
        case "game_data": {
          gameData = gameDataAdapter.read(jsonReader);
          break;
        }
        // Unknown keys are skipped whole, nested objects included, so extra fields do not break
        // parsing.
        default: {
          jsonReader.skipValue();
        }
      }
    }
    jsonReader.endObject();
    return new AutoValue_UseSwapPlusResult(productIdentifier, gameData);
  }

  /**
   * Returns this so default setters can be chained before the adapter is used.
   */
  public final AutoValue_UseSwapPlusResult$GsonTypeAdapter setDefaultProductIdentifier(
      String object) {
    this.productIdentifier = object;
    return this;
  }

  public final AutoValue_UseSwapPlusResult$GsonTypeAdapter setDefaultGameData(
      UseSwapPlusResult.GameData object) {
    this.gameData = object;
    return this;
  }
}
