/*
 * Converts a CoopSendMoveResponse to and from a JSON object holding an assigned_game entry and a
 * party entry, and builds the concrete value from the two parsed parts. The game is kept as a raw
 * Gson JsonObject tree, while the party goes through whatever adapter Gson supplies for CoopParty.
 */
package com.meldelix.wwf3.coop.data;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_CoopSendMoveResponse extends $AutoValue_CoopSendMoveResponse {

  AutoValue_CoopSendMoveResponse(
      JsonObject game,
      CoopParty party) {
    super(game, party);
  }

  /**
   * The defaults apply to read only: a key that is absent or JSON null leaves game or party at its
   * default, which is null unless a setter changed it.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<CoopSendMoveResponse> {
    private final TypeAdapter<JsonObject> gameAdapter;
    private final TypeAdapter<CoopParty> partyAdapter;
    private JsonObject defaultGame = null;
    private CoopParty defaultParty = null;

    public GsonTypeAdapter(Gson gson) {
      this.gameAdapter = gson.getAdapter(JsonObject.class);
      this.partyAdapter = gson.getAdapter(CoopParty.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, CoopSendMoveResponse object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // The game property is written under assigned_game rather than game, and read looks for the
      // same key.
      jsonWriter.name("assigned_game");
      gameAdapter.write(jsonWriter, object.game());
      jsonWriter.name("party");
      partyAdapter.write(jsonWriter, object.party());
      jsonWriter.endObject();
    }

    @Override
    public CoopSendMoveResponse read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        // A top-level JSON null yields a null response rather than one with two null parts.
        return null;
      }
      jsonReader.beginObject();
      JsonObject game = defaultGame;
      CoopParty party = defaultParty;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "assigned_game": {
            game = gameAdapter.read(jsonReader);
            break;
          }
          case "party": {
            party = partyAdapter.read(jsonReader);
            break;
          }
          default: {
            // Any other key is skipped together with its whole value.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_CoopSendMoveResponse(game, party);
    }

    public GsonTypeAdapter setDefaultGame(JsonObject defaultGame) {
      this.defaultGame = defaultGame;
      return this;
    }

    public GsonTypeAdapter setDefaultParty(CoopParty defaultParty) {
      this.defaultParty = defaultParty;
      return this;
    }
  }
}
