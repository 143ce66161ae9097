/*
 * Immutable `CoopBoardGB` value plus a Gson `TypeAdapter` that maps it to and from a JSON object
 * with keys `game_id`, `game_mode`, `seed`, `game_lang` and `moves`. The adapter fetches a
 * delegate adapter per field from Gson once, in its constructor. `read` starts each field at a
 * configurable default and overrides it only with a present, non-null key. Defaults are adapter
 * instance state, so a setter affects every later `read` on that adapter and none before it.
 */
package com.meldelix.wwf3.coop.domain;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf3.coop.data.CoopMove;

import java.io.IOException;
import java.util.List;

final class AutoValue_CoopBoardGB extends $AutoValue_CoopBoardGB {

  AutoValue_CoopBoardGB(
      final long gameId,
      final int gameMode,
      final int seed,
      final String gameLang,
      final List<CoopMove> moves) {
    super(gameId, gameMode, seed, gameLang, moves);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CoopBoardGB> {

    private final TypeAdapter<Long> gameIdAdapter;
    private final TypeAdapter<Integer> gameModeAdapter;
    private final TypeAdapter<Integer> seedAdapter;
    private final TypeAdapter<String> gameLangAdapter;
    private final TypeAdapter<List<CoopMove>> movesAdapter;
    /**
     * These defaults fill fields missing from the JSON. A board without `moves` yields a null
     * list, not an empty one.
     */
    private long defaultGameId = 0L;
    private int defaultGameMode = 0;
    private int defaultSeed = 0;
    private String defaultGameLang = null;
    private List<CoopMove> defaultMoves = null;

    public GsonTypeAdapter(Gson gson) {
      this.gameIdAdapter = gson.getAdapter(Long.class);
      this.gameModeAdapter = gson.getAdapter(Integer.class);
      this.seedAdapter = gson.getAdapter(Integer.class);
      this.gameLangAdapter = gson.getAdapter(String.class);
      // A parameterised `TypeToken` makes Gson decode each list element as a `CoopMove`; the cast
      // back to the typed adapter is unchecked.
      this.movesAdapter = (TypeAdapter<List<CoopMove>>) gson.getAdapter(TypeToken.getParameterized(List.class, CoopMove.class));
    }

    /**
     * Each setter returns the adapter so defaults can be chained.
     */
    public GsonTypeAdapter setDefaultGameId(long defaultGameId) {
      this.defaultGameId = defaultGameId;
      return this;
    }

    public GsonTypeAdapter setDefaultGameMode(int defaultGameMode) {
      this.defaultGameMode = defaultGameMode;
      return this;
    }

    public GsonTypeAdapter setDefaultSeed(int defaultSeed) {
      this.defaultSeed = defaultSeed;
      return this;
    }

    public GsonTypeAdapter setDefaultGameLang(String defaultGameLang) {
      this.defaultGameLang = defaultGameLang;
      return this;
    }

    public GsonTypeAdapter setDefaultMoves(List<CoopMove> defaultMoves) {
      this.defaultMoves = defaultMoves;
      return this;
    }

    /**
     * A null board writes JSON null. Otherwise all five keys are written in fixed order, each
     * through its delegate adapter.
     */
    @Override
    public void write(JsonWriter jsonWriter, CoopBoardGB object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("game_id");
      gameIdAdapter.write(jsonWriter, object.gameId());
      jsonWriter.name("game_mode");
      gameModeAdapter.write(jsonWriter, object.gameMode());
      jsonWriter.name("seed");
      seedAdapter.write(jsonWriter, object.seed());
      jsonWriter.name("game_lang");
      gameLangAdapter.write(jsonWriter, object.gameLang());
      jsonWriter.name("moves");
      movesAdapter.write(jsonWriter, object.moves());
      jsonWriter.endObject();
    }

    @Override
    public CoopBoardGB read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null is consumed and returns null instead of a board.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      long gameId = this.defaultGameId;
      int gameMode = this.defaultGameMode;
      int seed = this.defaultSeed;
      String gameLang = this.defaultGameLang;
      List<CoopMove> moves = this.defaultMoves;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit null value leaves the default in place. For example, `{"seed":null}` gives
        // `seed = defaultSeed`, which is 0 unless set.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "game_id": {
            gameId = gameIdAdapter.read(jsonReader);
            break;
          }
          case "game_mode": {
            gameMode = gameModeAdapter.read(jsonReader);
            break;
          }
          case "seed": {
            seed = seedAdapter.read(jsonReader);
            break;
          }
          case "game_lang": {
            gameLang = gameLangAdapter.read(jsonReader);
            break;
          }
          case "moves": {
            moves = movesAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped so that extra server fields do not break parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Key order in the JSON does not matter. If a key repeats, its last value wins.
      return new AutoValue_CoopBoardGB (
          gameId,
          gameMode,
          seed,
          gameLang,
          moves);
    }
  }
}
