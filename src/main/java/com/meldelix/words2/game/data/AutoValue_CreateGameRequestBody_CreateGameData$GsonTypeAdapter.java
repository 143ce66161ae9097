/*
 * Converts CreateGameData to and from a JSON object whose one member, "game_data", carries the
 * game data through the adapter Gson returns for GameData. Reading walks all members in any order
 * and keeps the last non-null "game_data" value. It skips everything else and falls back to the
 * default from setDefaultGameData when that member is missing or null.
 */
package com.meldelix.words2.game.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * Reads and writes CreateGameRequestBody.CreateGameData as a flat JSON object.
 */
public final class AutoValue_CreateGameRequestBody_CreateGameData$GsonTypeAdapter extends TypeAdapter<CreateGameRequestBody.CreateGameData> {

    private final TypeAdapter<GameData> gameDataAdapter;
    /**
     * Starts as null, so unless setDefaultGameData is called, a missing member yields null game
     * data.
     */
    private GameData defaultGameData = null;

    public AutoValue_CreateGameRequestBody_CreateGameData$GsonTypeAdapter(Gson gson) {
        this.gameDataAdapter = gson.getAdapter(GameData.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, CreateGameRequestBody.CreateGameData object) throws IOException {
        if (object == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("game_data");
        gameDataAdapter.write(jsonWriter, object.gameData());
        jsonWriter.endObject();
    }

    @Override
    public CreateGameRequestBody.CreateGameData read(JsonReader jsonReader) throws IOException {
        // A JSON null in place of the whole object reads as a null CreateGameData, and the token
        // is consumed so the reader stays in step.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        jsonReader.beginObject();
        GameData gameData = this.defaultGameData;
        while (jsonReader.hasNext()) {
            String _name = jsonReader.nextName();
            // Null member values are consumed without changing the local, so they act like an
            // absent member.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                continue;
            }
            switch (_name) {
                case "game_data": {
                    gameData = gameDataAdapter.read(jsonReader);
                    break;
                }
                default: {
                    jsonReader.skipValue();
                }
            }
        }
        jsonReader.endObject();
        return new AutoValue_CreateGameRequestBody_CreateGameData(gameData);
    }

    /**
     * Changes the fallback for later reads only; returns this for chaining.
     */
    public AutoValue_CreateGameRequestBody_CreateGameData$GsonTypeAdapter setDefaultGameData(GameData defaultGameData) {
        this.defaultGameData = defaultGameData;
        return this;
    }
}
