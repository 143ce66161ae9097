/*
 * Converts a CoopPlayer to and from a JSON object with Gson, and builds the concrete CoopPlayer
 * value that the nested adapter returns. The GsonTypeAdapter asks the Gson instance for one
 * adapter per property. Its write method walks the accessors in a fixed order and emits each value
 * under its wire key. Its read method fills local variables that start from the adapter's default
 * fields, then constructs the value. The default setters change state on the adapter instance, so
 * they must be called before read to have any effect, and every later read on that instance sees
 * them.
 */
package com.meldelix.wwf3.coop.data;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Adds only a constructor, which forwards all thirteen arguments in the same order to the
 * superclass constructor.
 */
final class AutoValue_CoopPlayer extends $AutoValue_CoopPlayer {

  AutoValue_CoopPlayer(
      long id,
      long zid,
      @Nullable String firstName,
      @Nullable String lastName,
      String name,
      @Nullable Long gameId,
      @Nullable String gameType,
      long teamId,
      @Nullable Long lastMoveId,
      @Nullable Integer lastScore,
      boolean isBot,
      boolean isPlayerReplacedByBot,
      @Nullable String imageUrl) {
    super(id, zid, firstName, lastName, name, gameId, gameType, teamId, lastMoveId, lastScore, isBot, isPlayerReplacedByBot, imageUrl);
  }

  /**
   * Some properties use a JSON key that differs from the accessor name: zid uses the account id
   * key, teamId uses party_participant_id, isBot uses bot, isPlayerReplacedByBot uses
   * replaced_user_as_bot and imageUrl uses image. Because write and read use the same keys, the
   * output of write can be fed back into read.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<CoopPlayer> {
    private final TypeAdapter<Long> idAdapter;
    private final TypeAdapter<Long> zidAdapter;
    private final TypeAdapter<String> firstNameAdapter;
    private final TypeAdapter<String> lastNameAdapter;
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<Long> gameIdAdapter;
    private final TypeAdapter<String> gameTypeAdapter;
    private final TypeAdapter<Long> teamIdAdapter;
    private final TypeAdapter<Long> lastMoveIdAdapter;
    private final TypeAdapter<Integer> lastScoreAdapter;
    private final TypeAdapter<Boolean> isBotAdapter;
    private final TypeAdapter<Boolean> isPlayerReplacedByBotAdapter;
    private final TypeAdapter<String> imageUrlAdapter;
    /**
     * These defaults seed read for any key that is absent or holds JSON null. The primitives start
     * at 0 or false and the boxed and String ones at null, until a setter replaces them.
     */
    private long defaultId = 0;
    private long defaultZid = 0;
    private String defaultFirstName = null;
    private String defaultLastName = null;
    private String defaultName = null;
    private Long defaultGameId = null;
    private String defaultGameType = null;
    private long defaultTeamId = 0;
    private Long defaultLastMoveId = null;
    private Integer defaultLastScore = null;
    private boolean defaultIsBot = false;
    private boolean defaultIsPlayerReplacedByBot = false;
    private String defaultImageUrl = null;

    /**
     * The adapters are resolved once here, so read and write do no lookups per call. The Long,
     * Integer and Boolean adapters are the boxed ones, and read unboxes their results into the
     * primitive locals.
     */
    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Long.class);
      this.zidAdapter = gson.getAdapter(Long.class);
      this.firstNameAdapter = gson.getAdapter(String.class);
      this.lastNameAdapter = gson.getAdapter(String.class);
      this.nameAdapter = gson.getAdapter(String.class);
      this.gameIdAdapter = gson.getAdapter(Long.class);
      this.gameTypeAdapter = gson.getAdapter(String.class);
      this.teamIdAdapter = gson.getAdapter(Long.class);
      this.lastMoveIdAdapter = gson.getAdapter(Long.class);
      this.lastScoreAdapter = gson.getAdapter(Integer.class);
      this.isBotAdapter = gson.getAdapter(Boolean.class);
      this.isPlayerReplacedByBotAdapter = gson.getAdapter(Boolean.class);
      this.imageUrlAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, CoopPlayer object) throws IOException {
      // A null player is written as JSON null rather than an empty object, matching read's
      // handling of a top-level null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Every key is written in this fixed order, even when the accessor returns null; whether a
      // null value and its name actually appear depends on the writer's serialize-nulls setting.
      jsonWriter.beginObject();
      jsonWriter.name("id");
      // id, zid and teamId are primitives, so they are boxed to Long to pass through the Long
      // adapter.
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("meldelix_account_id");
      zidAdapter.write(jsonWriter, object.zid());
      jsonWriter.name("first_name");
      firstNameAdapter.write(jsonWriter, object.firstName());
      jsonWriter.name("last_name");
      lastNameAdapter.write(jsonWriter, object.lastName());
      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.name());
      jsonWriter.name("game_id");
      gameIdAdapter.write(jsonWriter, object.gameId());
      jsonWriter.name("game_type");
      gameTypeAdapter.write(jsonWriter, object.gameType());
      jsonWriter.name("party_participant_id");
      teamIdAdapter.write(jsonWriter, object.teamId());
      jsonWriter.name("last_move_id");
      lastMoveIdAdapter.write(jsonWriter, object.lastMoveId());
      jsonWriter.name("last_score");
      lastScoreAdapter.write(jsonWriter, object.lastScore());
      jsonWriter.name("bot");
      isBotAdapter.write(jsonWriter, object.isBot());
      jsonWriter.name("replaced_user_as_bot");
      isPlayerReplacedByBotAdapter.write(jsonWriter, object.isPlayerReplacedByBot());
      jsonWriter.name("image");
      imageUrlAdapter.write(jsonWriter, object.imageUrl());
      jsonWriter.endObject();
    }

    @Override
    public CoopPlayer read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null is consumed and yields null instead of a player, so callers must
      // handle a null result.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Each local starts at its default, so a key missing from the object leaves that default in
      // the built player. For example, {"id": 5, "name": "A"} with no setters called gives id 5,
      // zid 0, teamId 0, isBot false and a null gameId.
      long id = defaultId;
      long zid = defaultZid;
      String firstName = defaultFirstName;
      String lastName = defaultLastName;
      String name = defaultName;
      Long gameId = defaultGameId;
      String gameType = defaultGameType;
      long teamId = defaultTeamId;
      Long lastMoveId = defaultLastMoveId;
      Integer lastScore = defaultLastScore;
      boolean isBot = defaultIsBot;
      boolean isPlayerReplacedByBot = defaultIsPlayerReplacedByBot;
      String imageUrl = defaultImageUrl;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A key whose value is JSON null is consumed and ignored, so the field keeps its default
        // instead of becoming null. This also keeps the primitive locals from unboxing a null:
        // "id": null leaves id at defaultId.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // If a key repeats, each occurrence overwrites the earlier value, so the last one wins.
        switch (_name) {
          case "id": {
            id = idAdapter.read(jsonReader);
            break;
          }
          case "meldelix_account_id": {
            zid = zidAdapter.read(jsonReader);
            break;
          }
          case "first_name": {
            firstName = firstNameAdapter.read(jsonReader);
            break;
          }
          case "last_name": {
            lastName = lastNameAdapter.read(jsonReader);
            break;
          }
          case "name": {
            name = nameAdapter.read(jsonReader);
            break;
          }
          case "game_id": {
            gameId = gameIdAdapter.read(jsonReader);
            break;
          }
          case "game_type": {
            gameType = gameTypeAdapter.read(jsonReader);
            break;
          }
          case "party_participant_id": {
            teamId = teamIdAdapter.read(jsonReader);
            break;
          }
          case "last_move_id": {
            lastMoveId = lastMoveIdAdapter.read(jsonReader);
            break;
          }
          case "last_score": {
            lastScore = lastScoreAdapter.read(jsonReader);
            break;
          }
          case "bot": {
            isBot = isBotAdapter.read(jsonReader);
            break;
          }
          case "replaced_user_as_bot": {
            isPlayerReplacedByBot = isPlayerReplacedByBotAdapter.read(jsonReader);
            break;
          }
          case "image": {
            imageUrl = imageUrlAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys are skipped together with their whole value, including nested objects
            // or arrays, so extra fields do not stop parsing.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_CoopPlayer(id, zid, firstName, lastName, name, gameId, gameType, teamId, lastMoveId, lastScore, isBot, isPlayerReplacedByBot, imageUrl);
    }

    /**
     * Each setter stores a default on this adapter and returns the adapter, so calls can be
     * chained. For example, new GsonTypeAdapter(gson).setDefaultId(-1).setDefaultIsBot(true) makes
     * later reads that lack id or bot produce -1 and true.
     */
    public GsonTypeAdapter setDefaultId(long defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultZid(long defaultZid) {
      this.defaultZid = defaultZid;
      return this;
    }

    public GsonTypeAdapter setDefaultFirstName(String defaultFirstName) {
      this.defaultFirstName = defaultFirstName;
      return this;
    }

    public GsonTypeAdapter setDefaultLastName(String defaultLastName) {
      this.defaultLastName = defaultLastName;
      return this;
    }

    public GsonTypeAdapter setDefaultName(String defaultName) {
      this.defaultName = defaultName;
      return this;
    }

    public GsonTypeAdapter setDefaultGameId(Long defaultGameId) {
      this.defaultGameId = defaultGameId;
      return this;
    }

    public GsonTypeAdapter setDefaultGameType(String defaultGameType) {
      this.defaultGameType = defaultGameType;
      return this;
    }

    public GsonTypeAdapter setDefaultTeamId(long defaultTeamId) {
      this.defaultTeamId = defaultTeamId;
      return this;
    }

    public GsonTypeAdapter setDefaultLastMoveId(Long defaultLastMoveId) {
      this.defaultLastMoveId = defaultLastMoveId;
      return this;
    }

    public GsonTypeAdapter setDefaultLastScore(Integer defaultLastScore) {
      this.defaultLastScore = defaultLastScore;
      return this;
    }

    public GsonTypeAdapter setDefaultIsBot(boolean defaultIsBot) {
      this.defaultIsBot = defaultIsBot;
      return this;
    }

    public GsonTypeAdapter setDefaultIsPlayerReplacedByBot(boolean defaultIsPlayerReplacedByBot) {
      this.defaultIsPlayerReplacedByBot = defaultIsPlayerReplacedByBot;
      return this;
    }

    public GsonTypeAdapter setDefaultImageUrl(String defaultImageUrl) {
      this.defaultImageUrl = defaultImageUrl;
      return this;
    }
  }
}
