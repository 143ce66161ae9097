/*
 * Immutable `CoopMatchStateGB` holding a single `CoopGameState`, with a Gson `TypeAdapter` that
 * reads and writes it as `{"state": ...}`. Decoding of the state value itself is delegated to
 * Gson's adapter for `CoopGameState`. A missing or null `state` falls back to `defaultState`,
 * which is null unless set.
 */
package com.meldelix.wwf3.coop.domain;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf3.coop.data.CoopGameState;

import java.io.IOException;

final class AutoValue_CoopMatchStateGB extends $AutoValue_CoopMatchStateGB {

  AutoValue_CoopMatchStateGB(
      final CoopGameState state) {
    super(state);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CoopMatchStateGB> {

    private final TypeAdapter<CoopGameState> stateAdapter;
    private CoopGameState defaultState = null;

    public GsonTypeAdapter(Gson gson) {
      this.stateAdapter = gson.getAdapter(CoopGameState.class);
    }

    public GsonTypeAdapter setDefaultState(CoopGameState defaultState) {
      this.defaultState = defaultState;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, CoopMatchStateGB object) throws IOException {
      // A null object writes JSON null rather than an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("state");
      stateAdapter.write(jsonWriter, object.state());
      jsonWriter.endObject();
    }

    @Override
    public CoopMatchStateGB read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      CoopGameState state = this.defaultState;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // `{"state":null}` and `{}` both produce `defaultState`.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "state": {
            state = stateAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped, so only `state` affects the result.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_CoopMatchStateGB (
          state);
    }
  }
}
