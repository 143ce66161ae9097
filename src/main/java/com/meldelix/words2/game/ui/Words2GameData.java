/*
 * Builds and caches the JSON description of one game that is handed on as a string: game info,
 * both players, language, board mode, last move timestamp and the ordered move list. The data
 * comes from the game and move repositories and from the user and conversation centers. Instances
 * live in a static map keyed by game id: the first request creates one through the factory, and
 * later requests only pass on a new bot name. refreshGameData rebuilds everything and calls
 * rebuildMoveList last, which resets processedMoveCount and lastMoveId; update() compares those
 * counters, the unread chat count, the partial moves and the bot name with the repositories and
 * then does nothing, rebuilds only the moves, or refreshes fully. The tile rack and end-of-game
 * dialog setters edit game_info in place, so a later full refresh resets both to their defaults.
 */
package com.meldelix.words2.game.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words2.conversation.ConversationUtils;
import com.meldelix.words2.conversation.domain.IConversationCenter;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameBoardMode;
import com.meldelix.words2.game.data.GameData;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.game.domain.IGameVersionManager;
import com.meldelix.words2.game.domain.UnsupportedLanguageException;
import com.meldelix.words2.jni.Words2Bindings;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.move.data.Move;
import com.meldelix.words2.move.data.MoveNotFoundException;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.words2.move.data.PartialMove;
import com.meldelix.words2.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.IUserCenter;
import com.meldelix.wwf2.free.R;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Words2GameData {
  private static final String TAG = Words2GameData.class.getSimpleName();

  /**
   * One instance per game id, shared by every caller; an entry stays until removeGameDataForGame
   * drops it.
   */
  private static HashMap<Long, Words2GameData> gameDataCache = new HashMap<>();

  public static Words2GameData getGameDataForGame(Words2GameDataFactory words2GameDataFactory,
      long gameId) {
    return getGameDataForGame(words2GameDataFactory, gameId, null);
  }

  public static Words2GameData getGameDataForGame(Words2GameDataFactory words2GameDataFactory,
      long gameId, String botName) {
    // On the first request the bot name goes into the constructor, which builds the JSON at once.
    // On later requests an empty bot name leaves the stored one unchanged.
    if (!gameDataCache.containsKey(gameId)) {
      Words2GameData gameData = words2GameDataFactory.create(gameId, botName);
      gameDataCache.put(gameId, gameData);
      return gameData;
    }

    Words2GameData gameData = gameDataCache.get(gameId);
    if (!TextUtils.isEmpty(botName)) {
      // update the bot name if it is different from what we had set before
      gameData.setBotName(botName);
    }

    return gameData;
  }

  /**
   * After removal, the next getGameDataForGame for this id builds a new instance from the
   * repositories.
   */
  public static void removeGameDataForGame(long gameId) {
    if (gameDataCache.containsKey(gameId)) {
      gameDataCache.remove(gameId);
    }
  }

  private final IUserCenter userCenter;
  private final IConversationCenter conversationCenter;
  private final IGameVersionManager gameVersionManager;
  private final ServerTimeProvider serverTimeProvider;
  private final ExceptionLogger exceptionLogger;
  private final Context context;
  private MoveRepository moveRepository;
  private GameRepository gameRepository;
  private boolean acceptedInvite;
  /**
   * Null until a build succeeds; refreshGameData replaces the whole object, while rebuildMoveList
   * and the setters change it in place.
   */
  private JSONObject gameJson;
  /**
   * Size of the move list read by the last rebuildMoveList; update() compares it with the last
   * move's index plus one.
   */
  private int processedMoveCount;
  /**
   * Id of the last move written into the JSON; -1 means none has been written.
   */
  private long lastMoveId = -1L;
  private final long gameId;
  private String botName;
  /**
   * Bot name last written into the remote player's JSON, so update() can tell when botName has
   * changed since then.
   */
  private String appliedBotName;

  /**
   * The constructor builds the JSON immediately. If the game lookup fails, gameJson stays null,
   * and the next update() tries the full refresh again.
   */
  Words2GameData(long gameId,
      String botName,
      ExceptionLogger exceptionLogger,
      ServerTimeProvider serverTimeProvider,
      IConversationCenter conversationCenter,
      IUserCenter userCenter,
      IGameVersionManager gameVersionManager,
      @Named("application_context") Context context,
      GameRepository gameRepository,
      MoveRepository moveRepository) {

    this.gameId = gameId;
    this.botName = botName;
    this.exceptionLogger = exceptionLogger;
    this.serverTimeProvider = serverTimeProvider;
    this.conversationCenter = conversationCenter;
    this.userCenter = userCenter;
    this.gameVersionManager = gameVersionManager;
    this.context = context;
    this.gameRepository = gameRepository;
    this.moveRepository = moveRepository;
    refreshGameData();
  }

  // Create an empty Words2GameData
  Words2GameData(ExceptionLogger exceptionLogger,
      ServerTimeProvider serverTimeProvider,
      IConversationCenter conversationCenter,
      IUserCenter userCenter,
      IGameVersionManager gameVersionManager,
      @Named("application_context") Context context,
      MoveRepository moveRepository) {
    // This instance has no game repository, so update() never rebuilds it. Its moves are read
    // under the Long.MIN_VALUE id.
    this.moveRepository = moveRepository;
    this.gameId = Long.MIN_VALUE;
    this.botName = null;
    this.exceptionLogger = exceptionLogger;
    this.serverTimeProvider = serverTimeProvider;
    this.conversationCenter = conversationCenter;
    this.userCenter = userCenter;
    this.gameVersionManager = gameVersionManager;
    this.context = context;
    createDefaultGameData();
  }

  /**
   * Truncates toward zero, e.g. 1500 ms gives "1" and 999 ms gives "0".
   */
  private static String toSecondsString(long milliseconds) {
    return Long.toString(TimeUnit.SECONDS.convert(milliseconds, TimeUnit.MILLISECONDS));
  }

  /**
   * Attaches the current JSON, or a note that it is null, to the native crash info before
   * reporting the exception.
   */
  private void logJsonError(JSONException e) {
    if (gameJson != null) {
      Words2Bindings.logExtraInfoForNativeCrash(gameJson.toString());
    } else {
      Words2Bindings.logExtraInfoForNativeCrash("mGameData was null!");
    }

    exceptionLogger.caughtException(e);
  }

  // Updates the game data JSON.
  // If the unread chat count, the intermediate state, the moves or the bot name differ from the
  // stored data, the whole JSON is rebuilt. If only the move count differs, the move list is rebuilt.
  public synchronized void update() {
    // The method is synchronized so that two update() calls cannot interleave their rebuilds of
    // gameJson and the move counters.
    // The empty instance has no game repository and keeps its placeholder data.
    if (gameRepository == null) {
      return;
    }
    Game game;
    try {
      if (gameJson == null) {
        refreshGameData();
        return;
      }

      // needsUpdate collects the reasons for a full refresh. A mismatch in the move count is
      // handled on its own by rebuilding only the move list.
      boolean needsUpdate = false;
      game = gameRepository.getGame(gameId);
      // Only a debug check; the comparison goes on even when the game's version is higher than the
      // supported one.
      Utils.debugAssert(gameVersionManager.getMaximumSupportedGameVersion() >= game.getGameModeVersion(),
          "Running game simulation on a unsupported game version");


      // Check if chat messages are different
      String conversationId = ConversationUtils.generateConversationId(game);
      // refreshGameData stored unread_chats as a string; JSONObject.getInt parses it, so "3"
      // compares equal to 3.
      int unreadChatCount = this.conversationCenter.getUnreadCount(conversationId);
      JSONObject gameInfoJSON = gameJson.getJSONObject("game_info");

      // Check if the unread chat count is different
      if (gameInfoJSON.getInt("unread_chats") != unreadChatCount) {
        needsUpdate = true;
      }

      // Check if the intermediate move list is different
      if (!needsUpdate) {
        // optJSONObject is used because refreshGameData leaves out intermediate_state when the
        // game has no partial moves.
        JSONObject intermediateStateJSON = gameInfoJSON.optJSONObject("intermediate_state");
        if (intermediateStateJSON != null) {
          if (intermediateStateJSON.getJSONArray("partial_moves").length()
              != game.getIntermediateState().size()) {
            needsUpdate = true;
          }
        } else if (game.getIntermediateState().size() > 0) {
          // game.mIntermediateState is not empty, but mGameData does not have any
          needsUpdate = true;
        }
      }

      // Compare the number of moves in the JSON with the index of the game's last move
      Move move = moveRepository.getLastMove(gameId);
      // A missing last move throws MoveNotFoundException, which is caught below and triggers a
      // full refresh.
      int lastMoveIndex = move.getMoveIndex();

      // Example: if the last move has index 4, five moves are expected. A count of 3 rebuilds the
      // list, 6 drops it and rebuilds, and 5 checks the move id and the invite state instead.
      if (processedMoveCount < lastMoveIndex + 1) {
        // Fewer moves than expected, rebuild the move list
        rebuildMoveList();
      } else if (processedMoveCount > lastMoveIndex + 1) {
        // More moves than expected, drop the move data and retrieve it again
        gameJson.remove("moves");

        rebuildMoveList();
      } else if (lastMoveId != move.getMoveId()
          || (processedMoveCount == 1
          && game.isAcceptedInvite() != acceptedInvite)) {
        // If the moves we have are different from the game's current moves or the accepted state has changed on the first move
        needsUpdate = true;
      }

      // Only solo progression games react to a bot name change. appliedBotName is set only when
      // the game data has a bot behavior.
      if (!needsUpdate && game.isSoloProgression() && !TextUtils.isEmpty(botName) && !botName.equals(appliedBotName)) {
        // check if the bot is different than the one we applied the previous time
        needsUpdate = true;
      }

      if (needsUpdate) {
        refreshGameData();
      }
    } catch (MoveNotFoundException | UserNotFoundException | GameNotFoundException moveNotFoundException) {
      // A failed lookup falls back to a full refresh. refreshGameData catches its own errors, so
      // none of these exceptions leaves update().
      refreshGameData();
      moveNotFoundException.printStackTrace();
    } catch (JSONException jsonException) {
      logJsonError(jsonException);
    }
  }

  /**
   * Placeholder data for the empty instance. Values are stored as numbers and booleans here, while
   * refreshGameData stores most of them as strings. Returns false if a JSON error was logged.
   */
  private boolean createDefaultGameData() {
    boolean bSuccess = false;

    try {
      // Setup JSON
      JSONObject gameInfo = new JSONObject();

      gameInfo.put("game_id", gameId);
      gameInfo.put("game_version", 0);
      gameInfo.put("seed", 0);
      gameInfo.put("creator_id", 0);
      gameInfo.put("accepted_invite", false);
      gameInfo.put("tile_rack_state", "0123456");
      gameInfo.put("create_type", "Unknown");
      gameInfo.put("should_show_eog_dialog", true);

      JSONObject player1 = new JSONObject();
      player1.put("user_id", 0);
      player1.put("facebook_id", -1);
      player1.put("display_name", "Player1");
      player1.put("locale", "en");
      player1.put("multilingual_enabled", false);

      JSONObject player2 = new JSONObject();
      player2.put("user_id", 1);
      player2.put("facebook_id", -1);
      player2.put("display_name", "Player2");
      player2.put("locale", "en");
      player2.put("multilingual_enabled", false);

      gameJson = new JSONObject();
      gameJson.put("game_info", gameInfo);
      gameJson.put("player1", player1);
      gameJson.put("player2", player2);
      gameJson.put("game_lang", "en");

      gameJson.put("game_mode", GameBoardMode.CLASSIC.value);

      // The current server-adjusted time is used only when there are no moves; rebuildMoveList
      // overwrites it with the newest move's creation time.
      String lastMoveTimestamp = toSecondsString(serverTimeProvider.getClientServerAdjustedTime());
      gameJson.put("last_move_timestamp", lastMoveTimestamp);

      // Call this method last
      rebuildMoveList();
      // Recorded so that update() can compare it with the game's accepted state on the first move.
      acceptedInvite = false;
      bSuccess = true;
    } catch (JSONException jsonException) {
      logJsonError(jsonException);
    }

    return bSuccess;
  }


  // Given a Game object, this method will return a JSON representation of the Game's partial move
  // list. Returns null if the object has no partial move list
  private JSONObject buildIntermediateStateJson(Game game) {
    try {
      JSONObject json = new JSONObject();
      List<PartialMove> partialMoveList = game.getIntermediateState();

      if (partialMoveList.size() > 0) {
        // The move index and user of the whole intermediate state are taken from the first partial
        // move.
        PartialMove firstPartialMove = partialMoveList.get(0);
        json.put("move_index", Integer.toString(firstPartialMove.getMoveIndex()));
        json.put("user_id", Long.toString(firstPartialMove.getUserId()));

        JSONArray array = buildPartialMovesArray(partialMoveList);
        // buildPartialMovesArray returns null only after a JSON error; an empty list gives an
        // empty array.
        if (array != null) {
          json.put("partial_moves", array);
        }

        return json;
      }
    } catch (JSONException jsonException) {
      logJsonError(jsonException);
    }

    return null;
  }

  /**
   * Replaces the "moves" array with every move from the repository and resets both counters.
   * gameJson must already exist. Returns false if a JSON error or a missing game was logged.
   */
  private boolean rebuildMoveList() {
    boolean bSuccess = false;

    try {
      if (gameJson.has("moves")) {
        gameJson.remove("moves");
      }

      JSONArray jsonMovesArray = new JSONArray();
      gameJson.put("moves", jsonMovesArray);

      // The counters are reset before reading, so a failed read leaves them at 0 and -1, and the
      // next update() sees a count below the expected value and rebuilds again.
      processedMoveCount = 0;
      lastMoveId = -1;

      List<Move> moves = moveRepository.getMoves(gameId, true);

      for (Move move : moves) {
        // This is a new move, add it to the moves array in the json
        if (move.getMoveIndex() + 1 > processedMoveCount) {
          JSONObject jsonMove = new JSONObject();
          jsonMove.put("move_id", String.valueOf(move.getMoveId()));
          jsonMove.put("type", String.valueOf(move.getMoveType()));
          jsonMove.put("index", String.valueOf(move.getMoveIndex()));
          jsonMove.put("game_id", String.valueOf(gameId));
          jsonMove.put("user_id", String.valueOf(move.getUserId()));
          jsonMove.put("x1", String.valueOf(move.getX1()));
          jsonMove.put("x2", String.valueOf(move.getX2()));
          jsonMove.put("y1", String.valueOf(move.getY1()));
          jsonMove.put("y2", String.valueOf(move.getY2()));
          jsonMove.put("checksum", String.valueOf(move.getBoardChecksum()));
          jsonMove.put("data", move.getText());
          jsonMove.put("sticker_identifier", move.getStickerIdentifier());

          JSONArray partialMoves = buildPartialMovesArray(move.getPartialMoves());
          if (partialMoves != null) {
            jsonMove.put("partial_moves", partialMoves);
          }

          // Each added move overwrites the timestamp, so it ends as the creation time of the last
          // move in list order. This is why callers run this method after setting their own
          // timestamp.
          gameJson.put("last_move_timestamp", toSecondsString(move.getCreatedAt().getTime()));

          gameJson.getJSONArray("moves").put(jsonMove);

          lastMoveId = move.getMoveId();
        }
      }

      bSuccess = true;
      // Counts every move returned, including any skipped above, while lastMoveId holds the id of
      // the last move added.
      processedMoveCount = moves.size();
    } catch (JSONException jsonException) {
      logJsonError(jsonException);
    } catch (GameNotFoundException gameNotFoundException) {
      exceptionLogger.caughtException(gameNotFoundException);
    }

    return bSuccess;
  }

  /**
   * Turns each partial move into an object with its checksum and user id as strings. Returns null
   * only on a JSON error.
   */
  private JSONArray buildPartialMovesArray(List<PartialMove> partialMoves) {
    try {
      JSONArray jsonArray = new JSONArray();
      for (PartialMove pm : partialMoves) {
        JSONObject json = new JSONObject();
        json.put("type", pm.getPartialMoveType());
        json.put("board_checksum", Integer.toString(pm.getBoardChecksum()));
        json.put("tile_ids", pm.getPartialMoveText());
        json.put("user_id", Long.toString(pm.getUserId()));

        jsonArray.put(json);
      }

      return jsonArray;
    } catch (JSONException jsonException) {
      logJsonError(jsonException);
      return null;
    }
  }

  // Builds the game data JSON from the state data in the Game object
  // The move list will be build in this method as well although it is not explicitly set by the
  // Game object. It will retrieve moves from the database.
  private boolean refreshGameData() {
    boolean bSuccess = false;

    try {
      // A missing game throws here, before gameJson is touched, so the previous JSON stays in use.
      Game game = gameRepository.getGame(gameId);

      {
        // Setup game info JSON
        JSONObject gameInfo = new JSONObject();

        gameInfo.put("game_id", Long.toString(gameId));
        gameInfo.put("game_version", Long.toString(game.getGameModeVersion()));
        gameInfo.put("seed", Long.toString(game.getRandomSeed()));
        gameInfo.put("creator_id", Long.toString(game.getCreatedByUserId()));
        gameInfo.put("accepted_invite", Boolean.toString(game.isAcceptedInvite()));

        // The rack order goes back to the default, which discards any value set through
        // setTileRackState.
        gameInfo.put("tile_rack_state", "0123456");

        gameInfo.put("create_type", game.getCreateTypeString());
        gameInfo.put("should_show_eog_dialog", Boolean.toString(true));


        JSONObject intermediateStateJSON = buildIntermediateStateJson(game);
        if (intermediateStateJSON != null) {
          gameInfo.put("intermediate_state", intermediateStateJSON);
        }

        String conversationId = ConversationUtils.generateConversationId(game);
        int unreadChatCount = conversationCenter.getUnreadCount(conversationId);
        gameInfo.put("unread_chats", Integer.toString(unreadChatCount));

        gameInfo.put("ftue_game", Boolean.toString(false));


        // Setup player JSONs
        JSONObject localPlayerJson = new JSONObject();
        // User lookups can throw UserNotFoundException. This happens before gameJson is replaced,
        // so the previous JSON survives the failure.
        User localPlayer = userCenter.getUserAndProfile();

        localPlayerJson.put("user_name", localPlayer.getUsername());
        localPlayerJson.put("user_id", Long.toString(localPlayer.getUserId()));
        localPlayerJson.put("facebook_id", Long.toString(localPlayer.getFacebookId()));
        localPlayerJson.put("display_name", localPlayer.getShortDisplayName());

        String url = localPlayer.getProfilePictureURL();
        if (url != null) {
          localPlayerJson.put("profile_pic", url);
        }

        localPlayerJson.put("locale", LocalizationManager.getDefaultLanguageStringForLocalUser());
        localPlayerJson.put("multilanguage_enabled", true);


        JSONObject remotePlayerJson = new JSONObject();
        User remotePlayer = userCenter.getUserAndProfile(game.getOpponentId());

        remotePlayerJson.put("user_name", remotePlayer.getUsername());
        remotePlayerJson.put("user_id", Long.toString(remotePlayer.getUserId()));
        remotePlayerJson.put("facebook_id", Long.toString(remotePlayer.getFacebookId()));
        remotePlayerJson.put("display_name", remotePlayer.getShortDisplayName());

        url = remotePlayer.getProfilePictureURL();
        if (url != null) {
          remotePlayerJson.put("profile_pic", url);
        }

        remotePlayerJson.put("locale", LocalizationManager.getRawDefaultLanguageStringForUser(remotePlayer));
        remotePlayerJson.put("multilanguage_enabled", LocalizationManager.multiLanguageGameplayEnabledForUser(remotePlayer));


        GameData gameData = game.getGameData();
        // The base object comes from the game's own data; the keys put below overwrite any of the
        // same name.
        gameJson = new JSONObject(gameData.toJson());

        // When playing against a bot with a known name, show that name for the opponent
        if (gameData.botBehavior() != null && !TextUtils.isEmpty(botName)) {
          remotePlayerJson.put("user_name", botName);
          remotePlayerJson.put("display_name", botName);
          appliedBotName = botName;
        }

        // Put all of the JSON objects together
        gameJson.put("game_info", gameInfo);

        // "player1" is the creator of the game, "player2" the other player
        if (localPlayer.getUserId() == game.getCreatedByUserId()) {
          gameJson.put("player1", localPlayerJson);
          gameJson.put("player2", remotePlayerJson);
        } else {
          gameJson.put("player1", remotePlayerJson);
          gameJson.put("player2", localPlayerJson);
        }

        // Put the general state data in
        gameJson.put("game_lang", game.getLocale());
        gameJson.put("game_mode", game.getGameBoardMode().value);

        // The fast play reference time stays only if the game has no moves; rebuildMoveList
        // replaces it otherwise.
        String lastMoveTimestamp = toSecondsString(game.getFastPlayReferenceTime());
        gameJson.put("last_move_timestamp", lastMoveTimestamp);

        // Call this method last
        rebuildMoveList();
        // Recorded for update(), which checks it against the game when exactly one move has been
        // processed.
        acceptedInvite = game.isAcceptedInvite();
        bSuccess = true;
      }
    } catch (JSONException jsonException) {
      logJsonError(jsonException);
    } catch (GameNotFoundException gameNotFoundException) {
      exceptionLogger.caughtException(gameNotFoundException);
    } catch (UserNotFoundException userNotFoundException) {
      exceptionLogger.caughtException(userNotFoundException);
    }

    return bSuccess;
  }

  // Updates the data and returns its JSON string representation
  public String getGameDataString() {
    // Update the game data
    update();

    // update() may run a full rebuild first, which reads the repositories.
    // Null when no build has succeeded yet.
    return gameJson != null ? gameJson.toString() : null;
  }

  // Set Bot name to be used in the Game object
  public void setBotName(String name) {
    // Empty names are ignored, so a set bot name cannot be cleared. The new name shows after a
    // refresh, which update() starts on its own only for solo progression games.
    if (!TextUtils.isEmpty(name) && !name.equals(botName)) {
      botName = name;
    }
  }

  public long getGameId() {
    return gameId;
  }

  /**
   * Accepts a rack only if its length equals the tile_rack_length resource and it contains each
   * digit from 0 to length minus one. With length 7, "6543210" is accepted, while "0123455" is
   * rejected for lacking 6; rejected values are logged and ignored.
   */
  public void setTileRackState(String tileRackState) {
    try {
      boolean statesOk = true;
      int tileRackLength = context.getResources().getInteger(R.integer.tile_rack_length);
      if (tileRackState.length() != tileRackLength) {
        statesOk = false;
        Log.e("Words2GameData", "Tile Rack " + tileRackState + " is " + tileRackState.length()
            + " long, not " + tileRackLength);
      } else {
        for (int i = 0; i < tileRackLength && statesOk; i++) {
          if (!tileRackState.contains(Integer.toString(i))) {
            statesOk = false;
            Log.e("Words2GameData", "Tile Rack " + tileRackState + " does not contain" + Integer.toString(i));
          }
        }
      }

      if (statesOk) {
        gameJson.getJSONObject("game_info").put("tile_rack_state", tileRackState);
      }
    } catch (JSONException jsonException) {
      logJsonError(jsonException);
    }
  }

  public void setShouldShowEOGDialog(boolean shouldShowEOGDialog) {
    try {
      // Stored as a string, as refreshGameData does; a later full refresh sets it back to "true".
      gameJson.getJSONObject("game_info").put("should_show_eog_dialog", Boolean.toString(shouldShowEOGDialog));
    } catch (JSONException jsonException) {
      logJsonError(jsonException);
    }
  }

  public boolean shouldShowEOGDialog() {
    boolean shouldShowEOGDialog = false;
    try {
      // getString coerces the boolean stored by createDefaultGameData to "true". A JSON error is
      // logged and gives false.
      shouldShowEOGDialog = Boolean.parseBoolean(gameJson.getJSONObject("game_info").getString("should_show_eog_dialog"));
    } catch (JSONException jsonException) {
      logJsonError(jsonException);
    }
    return shouldShowEOGDialog;
  }

  public GameLanguage getGameLanguage() throws UnsupportedLanguageException {
    try {
      // A missing key or a JSON error falls back to English. An unknown language code makes
      // fromLanguageCode throw, and that exception reaches the caller.
      if (gameJson.has("game_lang")) {
        return GameLanguage.fromLanguageCode(gameJson.getString("game_lang"));
      }
    } catch (JSONException jsonException) {
      logJsonError(jsonException);
      Log.e(TAG, "No game language defined for game");
    }

    return GameLanguage.ENGLISH;
  }
}
