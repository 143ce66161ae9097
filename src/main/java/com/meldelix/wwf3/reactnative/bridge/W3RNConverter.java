/*
 * Turns users, moves, games and local settings into org.json objects shaped for React Native, and
 * works out which games differ from the copy React Native already holds. Every converter catches
 * its checked exceptions, reports them through logException and returns null, and the list
 * converters skip nulls, so one bad item drops only that item. calculateGamesDiff walks the server
 * id list and then local-only games, asks isGameChanged whether move counts or move ids differ,
 * and rebuilds each changed game with convertGameToRN. That call layers full game fields, moves
 * and both players on top of convertGameLocalDataToRN.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.meldelix.words2.Words2Application;
import com.meldelix.toybox.utils.DateUtils;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameDisplayState;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.game.ui.Words2GameData;
import com.meldelix.words2.move.data.Move;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.words2.move.data.PartialMove;
import com.meldelix.words2.reactnative.RNSettingsManager;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.customtile.domain.CustomTileManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class W3RNConverter {
    @Inject Words2UserCenter userCenter;
    @Inject MoveRepository moveRepository;
    @Inject GameRepository gameRepository;
    @Inject CustomTileManager customTileManager;
    @Inject Words2UserPreferences userPreferences;
    @Inject Words2Application application;
    @Inject ExceptionLogger exceptionLogger;
    @Inject RNSettingsManager settingsManager;

    /**
     * Static, so the five-report cap is shared by all converter instances for as long as the class
     * stays loaded; it is not reset in this class.
     */
    private static int errorCount = 0;

    @Inject
    W3RNConverter() {
        // Self-injection fills the fields even when the object is built with plain new.
        W3ComponentProvider.get().inject(this);
    }

    /**
     * An empty list gives an empty array, and users whose conversion failed are left out rather
     * than sent as null.
     */
    public JSONArray convertUsersToRN(List<User> users){
        JSONArray convertedUsers = new JSONArray();

        for (User user : users) {
            JSONObject converterUser = convertUserToRN(user);

            if (converterUser != null) {
                convertedUsers.put(converterUser);
            }
        }

        return convertedUsers;
    }

    public JSONObject convertUserToRN(User user){
        try {
            // org.json's put removes a key when given null, so a user with no equipped tileset
            // arrives without custom_tileset_id.
            String customTileset = customTileManager.getEquippedTilesetId(user.getUserId());

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", user.getUserId());
            jsonObject.put("name", user.getUsername());
            jsonObject.put("meldelix_account_id", user.getMeldelixAccountId());
            jsonObject.put("fb_id", user.getFacebookId());
            jsonObject.put("custom_tileset_id", customTileset);

            List<String> languageTypes = new ArrayList<>();
            // Enabled languages are sent as language codes, one string per language.
            for (GameLanguage gameLanguage : user.getSupportedEnabledLanguages()) {
                languageTypes.add(gameLanguage.toLanguageCode());
            }
            jsonObject.put("user_enabled_locales", new JSONArray(languageTypes));

            return jsonObject;

        } catch (JSONException e) {
            logException(e);
        }

        return null;
    }

    public JSONArray convertMovesToRN(List<Move> moves){
        JSONArray convertedMoves = new JSONArray();

        for (Move move : moves) {
            JSONObject convertedMove = convertMoveToRN(move);

            if (convertedMove != null) {
                convertedMoves.put(convertedMove);
            }
        }

        return convertedMoves;
    }

    public JSONObject convertMoveToRN(Move move){
        try {
            JSONObject jsonObject = new JSONObject();

            JSONArray partialMoves = new JSONArray();
            if (move.getPartialMoves().size() > 0) {
                for (PartialMove partialMove : move.getPartialMoves()) {
                    // Each partial move is copied into JSON from its map form; a move with no
                    // partial moves still gets an empty partial_moves array.
                    partialMoves.put(new JSONObject(partialMove.toMap()));
                }
            }

            JSONObject data = new JSONObject();
            data.put("partial_moves", partialMoves);
            data.put("sticker_identifier", move.getStickerIdentifier());
            jsonObject.put("data", data);

            jsonObject.put("game_id", move.getGameId());
            jsonObject.put("from_x", move.getX1());
            jsonObject.put("to_x", move.getX2());
            jsonObject.put("from_y", move.getY1());
            jsonObject.put("to_y", move.getY2());
            jsonObject.put("text", move.getText());
            jsonObject.put("board_checksum", move.getBoardChecksum());
            jsonObject.put("move_index", move.getMoveIndex());
            jsonObject.put("user_id", move.getUserId());
            jsonObject.put("create_win_move", move.getServerCreateGameOverMove());
            jsonObject.put("id", move.getMoveId());
            jsonObject.put("created_at", DateUtils.dateToISO8601(move.getCreatedAt()));

            Map<String, String> customProps = move.getCustomProperties();
            // Points are stored as text and may hold a decimal, so they are parsed as a double and
            // truncated: "12.0" gives 12, "7.9" gives 7, and a missing entry gives 0.
            jsonObject.put("points", customProps.containsKey("points") ?
                    (int) Double.parseDouble(customProps.get("points")) : 0);

            if (customProps.containsKey("words")) {
                // Words are upper-cased and split on commas, so "cat,at" becomes ["CAT","AT"];
                // with no words entry the key is omitted.
                String upperCasedWords = customProps.get("words").toUpperCase();
                String[] wordsArray = upperCasedWords.split(",");
                jsonObject.put("words", new JSONArray(wordsArray));
            }

            return jsonObject;

        } catch (JSONException e) {
            logException(e);
        }

        return null;
    }

    public JSONObject convertGameToRN(Game game){
        try {
            List<Move> moves = moveRepository.getMoves(game.getGameId(), true);

            List<User> users = new ArrayList<>();
            // The list holds exactly two users, the signed-in user first and the opponent second.
            users.add(userCenter.getUser());
            users.add(userCenter.getUser(game.getOpponentId()));

            // The local-only fields (id, game-over seen, hidden) form the base object, and the
            // full game fields are added to it.
            JSONObject jsonObject = convertGameLocalDataToRN(game);

            jsonObject.put("create_type", game.getCreateTypeString());
            jsonObject.put("created_at", DateUtils.dateToISO8601(game.getCreatedAt()));
            jsonObject.put("created_by_user_id", game.getCreatedByUserId());

            // Calculate current move user ID.
            Long currentMoveUserId = null;
            if (!game.isGameOver()) {
                long myUserId = userCenter.getUser().getUserId();
                long createdByUserId = game.getCreatedByUserId();
                // The creator moves first, so an even move count means it is the creator's turn
                // and an odd count means the other player's. Example: 3 moves in a game the
                // opponent created gives the signed-in user's id.
                if (game.getNumberOfMoves() % 2 == 0) {
                    currentMoveUserId = createdByUserId;
                } else if (createdByUserId == myUserId) {
                    currentMoveUserId = game.getOpponentId();
                } else {
                    currentMoveUserId = myUserId;
                }
            }
            // For a finished game the value stays null and put removes the key, so React Native
            // sees no current_move_user_id.
            jsonObject.put("current_move_user_id", currentMoveUserId);

            // Game data is serialized and parsed again so it nests as an object rather than as a
            // string.
            jsonObject.put("game_data", new JSONObject(game.getGameData().toJson()));
            jsonObject.put("id", game.getGameId());
            jsonObject.put("is_matchmaking", game.isMatchMaking());
            jsonObject.put("moves", convertMovesToRN(moves));
            jsonObject.put("moves_count", game.getNumberOfMoves());
            jsonObject.put("random_seed", game.getRandomSeed());
            jsonObject.put("users", convertUsersToRN(users));
            jsonObject.put("was_matchmaking", game.wasMatchMaking());

            return jsonObject;
        } catch (JSONException e) {
            logException(e);
        } catch (UserNotFoundException e) {
            logException(e);
        } catch (GameNotFoundException e) {
            logException(e);
        }

        return null;
    }

    public JSONArray convertGamesLocalDataToRN(List<Game> games){
        JSONArray convertedGames = new JSONArray();

        for (Game game : games) {
            JSONObject convertedGame = convertGameLocalDataToRN(game);

            if (convertedGame != null) {
                convertedGames.put(convertedGame);
            }
        }

        return convertedGames;
    }

    /**
     * Needs no repository lookups, so it can run for every game without reading their moves.
     */
    public JSONObject convertGameLocalDataToRN(Game game){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", game.getGameId());

            Words2GameData gameData = Words2GameData.getGameDataForGame(application.getGameDataFactory(),
                    game.getGameId());
            // True only when saved game data exists and no end-of-game dialog is pending; missing
            // data counts as not seen.
            boolean hasPlayerSeenGameOver = (gameData != null) && !gameData.shouldShowEOGDialog();
            jsonObject.put("hasPlayerSeenGameOver", hasPlayerSeenGameOver);

            boolean isHiddenByUser = (game.getGameDisplayState() == GameDisplayState.HIDDEN);
            jsonObject.put("isHiddenByUser", isHiddenByUser);

            return jsonObject;
        } catch (JSONException e) {
            logException(e);
        }

        return null;
    }

    public JSONObject convertLocalSettingsToRN() {
        JSONObject jsonObject = new JSONObject();

        try {
            boolean customTilesDisplayEnabled = customTileManager.getDisplayToggleForCurrentUser();
            jsonObject.put("customTilesDisplayEnabled", customTilesDisplayEnabled);
        } catch (JSONException e) {
            logException(e);
            return null;
        }

        return jsonObject;
    }

    /**
     * The returned array holds the full conversion of each game that React Native does not have or
     * holds with different moves.
     */
    public JSONArray calculateGamesDiff(List<Game> games, ReadableMap rnGamesMap){
        JSONArray gamesDiff = new JSONArray();

        // rnGamesMap structure:
        // "games"          : { [key: gameId]: convertedGame }
        // "serverGameIds" : [ gameIdList ]
        ReadableMap gamesMap = rnGamesMap.getMap("games");
        ReadableArray serverGames = rnGamesMap.getArray("serverGameIds");

        // First loop over server games list, then the rest
        if (serverGames != null) {
            int serverGamesCount = serverGames.size();
            for (int i = 0; i < serverGamesCount; i++) {
                // Ids arrive as JavaScript numbers, so they are read as doubles and cast to long.
                long serverGameId = (long) serverGames.getDouble(i);
                // Server ids that are missing from the given list are still looked up in the
                // repository.
                Game localGame = findGame(games, serverGameId);
                if (localGame != null && isGameChanged(localGame, gamesMap)) {
                    JSONObject converterGame = convertGameToRN(localGame);
                    if (converterGame != null) {
                        gamesDiff.put(converterGame);
                    }
                }
            }
        }

        // We need to do a full loop as client can have local games that are not synched yet
        // while serverGames array doesn't contain them
        for (Game localGame : games) {
            // Only check games which have negative gameID. Servers version would alread be included in serverGames list
            if (localGame.getGameId() < 0 && isGameChanged(localGame, gamesMap)) {
                JSONObject converterGame = convertGameToRN(localGame);
                if (converterGame != null) {
                    gamesDiff.put(converterGame);
                }
            }
        }

        return gamesDiff;
    }

    /**
     * Scans the given list first, then the repository; returns null when neither has the game.
     */
    private Game findGame(List<Game> games, long gameId) {
        for (Game game : games) {
            if (game.getGameId() == gameId) {
                return game;
            }
        }

        // Fall back to the repository when the game is not in the given list
        try {
            return gameRepository.getGame(gameId);
        } catch (GameNotFoundException e) {
            // Do nothing.
        }

        return null;
    }

    /**
     * A game counts as changed when React Native lacks its id, holds a different number of moves,
     * or, for non-negative ids, holds a different move id at any position. Example: React Native
     * [101, 102] against local [101, 103] differs at index 1. A game the repository cannot find
     * counts as unchanged.
     */
    private boolean isGameChanged(Game localGame, ReadableMap gamesMap) {
        try {
            String gameId = String.valueOf(localGame.getGameId());
            if (!gamesMap.hasKey(gameId)) {
                return true;
            }

            ReadableMap rnGame = gamesMap.getMap(gameId);
            ReadableArray rnServerMoves = rnGame.getArray("moves");
            int rnServerMovesLength = rnServerMoves.size();
            List<Move> localMoves = moveRepository.getMoves(localGame.getGameId(), true);

            if (rnServerMovesLength != localMoves.size()) {
                return true;
            }

            // For local games(those with minus ID) we cannot continue because moveID is invalid
            if (localGame.getGameId() >= 0) {
                for (int i = 0; i < rnServerMovesLength; i++) {
                    // The "moves" entries here are read as numeric move ids, compared in order
                    // with the local moves.
                    long moveId = (long) rnServerMoves.getDouble(i);
                    if (moveId != localMoves.get(i).getMoveId()) {
                        return true;
                    }
                }
            }
        } catch (GameNotFoundException e) {
            // Do nothing.
        }
        return false;
    }

    /**
     * Reports the exception, only for the first five failures.
     */
    private void logException(Exception exception) {
        // Pre-increment: the first failure brings the count to 1 and is reported, the sixth brings
        // it to 6 and is not.
        if (++errorCount <= 5) {
            exceptionLogger.caughtException("W3RNConverter", exception);
        }
    }
}
