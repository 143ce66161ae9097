/*
 * Converts a create-game request body to and from a JSON object whose one member, "game", holds
 * the nested game data. Writing passes that member to the adapter Gson supplies for the nested
 * type. Reading scans every member in any order and takes "game" when it is present and non-null.
 * When it is absent, the body is built from the default that setDefaultCreateGameData may have set
 * beforehand.
 */
package com.meldelix.words2.game.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * Reads and writes CreateGameRequestBody as a flat JSON object.
 */
public final class AutoValue_CreateGameRequestBody$GsonTypeAdapter extends TypeAdapter<CreateGameRequestBody> {

    private final TypeAdapter<CreateGameRequestBody.CreateGameData> createGameDataAdapter;
    /**
     * Used when the JSON has no "game" member or its value is null; starts as null.
     */
    private CreateGameRequestBody.CreateGameData defaultCreateGameData = null;

    public AutoValue_CreateGameRequestBody$GsonTypeAdapter(Gson gson) {
        this.createGameDataAdapter = gson.getAdapter(CreateGameRequestBody.CreateGameData.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, CreateGameRequestBody object) throws IOException {
        if (object == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("game");
        createGameDataAdapter.write(jsonWriter, object.createGameData());
        jsonWriter.endObject();
    }

    @Override
    public CreateGameRequestBody read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        jsonReader.beginObject();
        CreateGameRequestBody.CreateGameData createGameData = this.defaultCreateGameData;
        while (jsonReader.hasNext()) {
            String _name = jsonReader.nextName();
            // A null member value is consumed and skipped, so the local keeps whatever it held
            // before: the default, or an earlier "game" value.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                continue;
            }
            switch (_name) {
                case "game": {
                    createGameData = createGameDataAdapter.read(jsonReader);
                    break;
                }
                default: {
                    // Unknown members are skipped whole, nested objects included, so extra fields
                    // do not stop the read.
                    jsonReader.skipValue();
                }
            }
        }
        jsonReader.endObject();
        return new AutoValue_CreateGameRequestBody(createGameData);
    }

    /**
     * Only read calls made after this see the new default; returns this so it can be chained after
     * construction.
     */
    public AutoValue_CreateGameRequestBody$GsonTypeAdapter setDefaultCreateGameData(CreateGameRequestBody.CreateGameData defaultCreateGameData) {
        this.defaultCreateGameData = defaultCreateGameData;
        return this;
    }
}
