/*
 * Builds and caches, per game id, the JSON description of a game that is handed to native board
 * code as a string. rebuildGameData assembles it from local storage, the user center and the
 * conversation center: game info, the two players ordered with the creator as player1, language,
 * mode, and a moves array that loadMoves fills. Every getGameData or getGameDataString call first
 * runs update. update appends only moves newer than knownMoveCount and rebuilds the whole object
 * when the unread chat count or the invite acceptance changes. A placeholder object is built when
 * no game id is given, and JSON errors are reported as fatal through handleJsonError.
 */
package com.meldelix.words2.ui.game;

import android.util.Log;

import com.meldelix.wfframework.appmodel.conversation.ConversationUtils;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.Move;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.exception.GameNotFoundException;
import com.meldelix.wfframework.exception.MoveNotFoundException;
import com.meldelix.wfframework.exception.UnsupportedLanguageException;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.jni.Words2Bindings;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.wwf2.free.R;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Words2GameData {
    private final static String TAG = Words2GameData.class.getSimpleName();
    /**
     * Static cache keyed by game id; getGameDataForGame creates entries lazily and insertGameData
     * replaces them, and nothing here removes them.
     */
    private static HashMap<Long, Words2GameData> gameDataCache = new HashMap<>();
    private final long gameId;
    private JSONObject gameData;
    /**
     * Number of moves already copied into the "moves" array; after appending, loadMoves sets it to
     * the full stored move count.
     */
    private int knownMoveCount;
    /**
     * Invite acceptance as of the last rebuild; update compares it with storage to detect when a
     * one-move game has been accepted.
     */
    private boolean acceptedInvite;

    /**
     * Creating a new entry runs the full rebuild from local storage; later calls return the cached
     * object as it is and leave refreshing to update.
     */
    public static Words2GameData getGameDataForGame(long gameId){
        if(!gameDataCache.containsKey(gameId)){
            gameDataCache.put(gameId, new Words2GameData(gameId));
        }
        Words2GameData gameData = gameDataCache.get(gameId);
        return gameData;
    }

    /**
     * Replaces any cached entry with the same game id, so later getGameDataForGame calls return
     * this object.
     */
    public static void insertGameData(Words2GameData gameData) {
        gameDataCache.put(gameData.gameId, gameData);
    }

    public Words2GameData(){
        // Long.MIN_VALUE marks the placeholder game; initPlaceholderData then fills in fixed
        // sample values.
        gameId = Long.MIN_VALUE;
        initPlaceholderData();
    }

    public Words2GameData(long gameId){
        this.gameId = gameId;
        rebuildGameData();
    }

    /**
     * Moves are not loaded here. knownMoveCount starts at the length of any stored "moves" array
     * and acceptedInvite at false until the first update().
     */
    public Words2GameData(long gameId, String gameData) {
        this.gameId = gameId;
        try {
            this.gameData = new JSONObject(gameData);
            JSONArray storedMoves = this.gameData.optJSONArray("moves");
            // A missing "moves" array counts as zero known moves, so the first update that reaches
            // loadMoves appends every stored move.
            knownMoveCount = storedMoves != null ? storedMoves.length() : 0;
        } catch (JSONException e) {
            handleJsonError(e);
        }
    }

    /**
     * Logs the current JSON, or a note that it is null, for native crash reports, then hands the
     * exception to the application's fatal handler.
     */
    private void handleJsonError(JSONException e) {
        if (gameData != null) {
            Words2Bindings.logExtraInfoForNativeCrash(gameData.toString());
        } else {
            Words2Bindings.logExtraInfoForNativeCrash("mGameData was null!");
        }
        Words2Application.getInstance().fatalException(e);
    }

    /**
     * Synchronized so that concurrent getGameData calls on one instance do not interleave rebuilds
     * and move appends. A missing game, move or user falls back to a full rebuild.
     */
    public synchronized void update(){
        try {
            Game game = Words2Application.getInstance().getLocalStorage().getGame(gameId);
            int unreadChats;
            // Unread chats come from the conversation center when the game uses it (zero if that
            // center is unavailable); otherwise they come from the stored game.
            if(Words2Application.getInstance().getConversationCenter().isGameUsingZConv(gameId)){
                if(Words2Application.getInstance().getConversationCenter().isAvailable()) {
                    String gameConversationId = ConversationUtils.generateConversationId(game);
                    unreadChats = Words2Application.getInstance().getConversationCenter().getUnreadCount(gameConversationId);
                }
                else{
                    unreadChats = 0;
                }
            }
            else{
                unreadChats = Words2Application.getInstance().getLocalStorage().getGame(gameId).getNumberOfUnreadChatMessages();
            }

            //If the number of unread chats has changed we need to change it in the game data
            boolean rebuildGameData = this.gameData.getJSONObject("game_info").getInt("unread_chats") != unreadChats;

            Move lastMove = Words2Application.getInstance().getLocalStorage().getLastMove(gameId);

            //If Game Data's known move count is less than the LastMoveIndex + 1 of this game, then we
            //need to reload the moves. If known move count is one, rebuild when the invite
            //acceptance state has changed.
            if((knownMoveCount < lastMove.getMoveIndex() + 1)){
                loadMoves();
            } else if(knownMoveCount == 1 && (Words2Application.getInstance().getLocalStorage().getGame(gameId).isAcceptedInvite() != acceptedInvite)) {
                rebuildGameData = true;
            }

            // A rebuild replaces gameData entirely, so any tile rack state or end-of-game dialog
            // setting stored in it returns to the defaults.
            if(rebuildGameData){
                rebuildGameData();
            }
        } catch (MoveNotFoundException e) {
            rebuildGameData();
            e.printStackTrace();
        } catch (GameNotFoundException e) {
            rebuildGameData();
            e.printStackTrace();
        } catch (UserNotFoundException e) {
            rebuildGameData();
            e.printStackTrace();
        } catch (JSONException e) {
            handleJsonError(e);
        }
    }

    /**
     * Placeholder game_info values are stored as JSON numbers and booleans, whereas
     * rebuildGameData writes the same fields as strings; loadMoves then runs with the placeholder
     * id.
     */
    private boolean initPlaceholderData(){
        try {
            JSONObject gameInfo = new JSONObject();
            gameInfo.put("game_id", gameId);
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

            gameData = new JSONObject();
            gameData.put("game_info", gameInfo);
            gameData.put("player1", player1);
            gameData.put("player2", player2);
            gameData.put("game_lang", "en");
            gameData.put("game_mode", Game.GameBoardMode.CLASSIC.value);
            // The client-server adjusted time, converted to whole seconds.
            gameData.put("last_move_timestamp", toSecondsString(Words2Application.getInstance().getClientServerAdjustedTime()));

            loadMoves();

            acceptedInvite = false;

            return true;
        } catch (JSONException e) {
            handleJsonError(e);
            return false;
        }
    }

    /**
     * Appends to the "moves" array only the moves whose index + 1 exceeds knownMoveCount, so moves
     * already present are not duplicated, then sets knownMoveCount to the stored move count.
     * Returns false when the moves cannot be read or written.
     */
    private boolean loadMoves(){
        boolean retVal = false;
        try {
            // After a rebuild the new object has no "moves" array, so the count resets to 0 and
            // every stored move is appended again.
            if(!gameData.has("moves")) {
                JSONArray moveArray = new JSONArray();
                gameData.put("moves", moveArray);
                knownMoveCount = 0;
            }

            List<Move> moves = Words2Application.getInstance().getLocalStorage().getMoves(gameId);
            for(Move move : moves){
                if(move.getMoveIndex() + 1 > knownMoveCount){
                    JSONObject moveObject = new JSONObject();
                    // Every move field is written as a string except data, which holds the move
                    // text as returned.
                    moveObject.put("type", String.valueOf(move.getMoveType()));
                    moveObject.put("index", String.valueOf(move.getMoveIndex()));
                    moveObject.put("game_id", String.valueOf(gameId));
                    moveObject.put("user_id", String.valueOf(move.getUserId()));
                    moveObject.put("x1", String.valueOf(move.getX1()));
                    moveObject.put("x2", String.valueOf(move.getX2()));
                    moveObject.put("y1", String.valueOf(move.getY1()));
                    moveObject.put("y2", String.valueOf(move.getY2()));
                    moveObject.put("checksum", String.valueOf(move.getBoardChecksum()));
                    moveObject.put("data", move.getText());
                    // Overwritten for each appended move, so the timestamp ends at the creation
                    // time of the last appended move in list order.
                    gameData.put("last_move_timestamp", toSecondsString(move.getCreatedAt().getTime()));
                    gameData.getJSONArray("moves").put(moveObject);
                }
            }
            // Example: three stored moves with indexes 0 to 2 give knownMoveCount 3, which matches
            // the last index + 1 that update checks.
            knownMoveCount = moves.size();

            retVal = true;
        } catch (JSONException e) {
            handleJsonError(e);
        } catch (GameNotFoundException e) {
            e.printStackTrace();
        }

        return retVal;
    }

    /**
     * Builds a fresh JSON object from storage and swaps it in, discarding the previous moves and
     * any tile rack or dialog state. An exception raised before the new object is assigned keeps
     * the previous gameData, and true is returned only when every step completes.
     */
    private boolean rebuildGameData(){
        boolean retVal = false;
        try {
            Game game = Words2Application.getInstance().getLocalStorage().getGame(gameId);
            JSONObject gameInfo = new JSONObject();
            gameInfo.put("game_id", Long.toString(gameId));
            gameInfo.put("seed", Long.toString(game.getRandomSeed()));
            gameInfo.put("creator_id", Long.toString(game.getCreatedByUserId()));
            gameInfo.put("accepted_invite", Boolean.toString(game.isAcceptedInvite()));
            gameInfo.put("tile_rack_state", "0123456");
            gameInfo.put("create_type", game.getCreateTypeString());
            gameInfo.put("should_show_eog_dialog", Boolean.toString(true));

            int unreadChats;
            if(Words2Application.getInstance().getConversationCenter().isGameUsingZConv(gameId)){
                if(Words2Application.getInstance().getConversationCenter().isAvailable()) {
                    String gameConversationId = ConversationUtils.generateConversationId(game);
                    unreadChats = Words2Application.getInstance().getConversationCenter().getUnreadCount(gameConversationId);
                }
                else{
                    unreadChats = 0;
                }
            }
            else{
                unreadChats = Words2Application.getInstance().getLocalStorage().getChatMessageStorage().getNumberOfUnreadChatMessages(gameId);
            }
            // Stored as a string; update later reads it back with getInt to detect changes.
            gameInfo.put("unread_chats", Integer.toString(unreadChats));

            boolean isFTUEGame = false;
            try {
                // The flag is read from the game center's current game manager, not looked up by
                // this game id; a missing current game counts as false.
                isFTUEGame = Words2Application.getInstance().getGameCenter().getCurrentGameManager().isFTUEGame();
            } catch (GameNotFoundException e) {
                isFTUEGame = false;
            }
            gameInfo.put("ftue_game", Boolean.toString(isFTUEGame));

            JSONObject localPlayer = new JSONObject();
            User localUser = Words2Application.getInstance().getUserCenter().getUserAndProfile();
            localPlayer.put("user_name", localUser.getUsername());
            localPlayer.put("user_id", Long.toString(localUser.getUserId()));
            localPlayer.put("facebook_id", Long.toString(localUser.getFacebookId()));
            localPlayer.put("display_name", localUser.getShortDisplayName());
            String localProfilePictureURL = localUser.getProfilePictureURL();
            if(localProfilePictureURL != null) {
                localPlayer.put("profile_pic", localProfilePictureURL);
            }
            localPlayer.put("locale", LocalizationManager.getDefaultLanguageStringForLocalUser());
            // The local player is always marked multilanguage-enabled, while the opponent's flag
            // comes from LocalizationManager.
            localPlayer.put("multilanguage_enabled", true);

            JSONObject opponent = new JSONObject();
            User opponentUser = Words2Application.getInstance().getUserCenter().getUserAndProfile(game.getOpponentId());
            opponent.put("user_name", opponentUser.getUsername());
            opponent.put("user_id", Long.toString(opponentUser.getUserId()));
            opponent.put("facebook_id", Long.toString(opponentUser.getFacebookId()));
            opponent.put("display_name", opponentUser.getShortDisplayName());
            String opponentProfilePictureURL = opponentUser.getProfilePictureURL();
            if(opponentProfilePictureURL != null) {
                opponent.put("profile_pic", opponentProfilePictureURL);
            }
            opponent.put("locale", LocalizationManager.getRawDefaultLanguageStringForUser(opponentUser));
            opponent.put("multilanguage_enabled", LocalizationManager.multiLanguageGameplayEnabledForUser(opponentUser));

            gameData = new JSONObject();
            gameData.put("game_info", gameInfo);
            // Example: if the local user id equals the creator id, player1 is the local player and
            // player2 the opponent; otherwise the two swap.
            gameData.put("player1", localUser.getUserId() == game.getCreatedByUserId() ? localPlayer : opponent);
            gameData.put("player2", localUser.getUserId() != game.getCreatedByUserId() ? localPlayer : opponent);
            gameData.put("game_lang", game.getLocale());
            gameData.put("game_mode", game.getGameBoardMode().value);

            Game.CreateType.mapCreateType(game.getCreateTypeString());
            gameData.put("is_branded_play", Boolean.toString(Words2Application.getInstance().getGameCenter().isBrandedSoloPlay(this.gameId)));

            // Starts at the game's fast-play reference time; loadMoves overwrites it for each move
            // it appends, and here that is every stored move because the new object has no moves
            // array.
            gameData.put("last_move_timestamp", toSecondsString(game.getFastPlayReferenceTime()));

            loadMoves();

            acceptedInvite = game.isAcceptedInvite();

            retVal = true;
        } catch (JSONException e) {
            handleJsonError(e);
        } catch (GameNotFoundException e) {
            e.printStackTrace();
        } catch (UserNotFoundException e) {
            e.printStackTrace();
        }
        return retVal;
    }

    /**
     * Each call runs update first, so it may append moves or replace the whole object before
     * returning it; the returned object is the same instance that later updates modify.
     */
    public JSONObject getGameData(){
        update();
        return gameData;
    }

    public String getGameDataString(){
        update();
        return gameData.toString();
    }

    public long getGameId(){
        return gameId;
    }

    /**
     * Accepts a rack only if its length equals the tile_rack_length resource and it contains each
     * digit from 0 to length - 1. Example with length 7: "6543210" is stored, while "0123455"
     * lacks 6, so it is only logged and the previous state stays.
     */
    public void setTileRackState(String tileRack){
        try {
            boolean tileRackValid = true;
            int tileRackLength = Words2Application.getInstance().getResources().getInteger(R.integer.tile_rack_length);
            if (tileRack.length() == tileRackLength) {
                for (int i = 0; i < tileRackLength && tileRackValid != false; i++) {
                    if (!tileRack.contains(Integer.toString(i))) {
                        Log.e(TAG, "Tile Rack " + tileRack + " does not contain" + Integer.toString(i));
                        tileRackValid = false;
                    }
                }
            } else {
                Log.e(TAG, "Tile Rack " + tileRack + " is " + tileRack.length() + " long, not " + tileRackLength);
                tileRackValid = false;
            }

            if(tileRackValid){
                gameData.getJSONObject(("game_info")).put("tile_rack_state", tileRack);
            }

        } catch (JSONException e) {
            handleJsonError(e);
        }
    }

    public String getTileRackState(){
        String retVal;
        try {
            // optString yields an empty string when game_info has no rack state; the default rack
            // is returned only when game_info itself is missing.
            retVal = gameData.getJSONObject(("game_info")).optString("tile_rack_state");
        } catch (JSONException e) {
            handleJsonError(e);
            retVal = "0123456";
        }
        return retVal;
    }

    public void setShouldShowEOGDialog(boolean shouldShow) {
        try {
            gameData.getJSONObject("game_info").put("should_show_eog_dialog", Boolean.toString(shouldShow));
        } catch (JSONException e) {
            handleJsonError(e);
        }
    }

    /**
     * Parses the string stored under should_show_eog_dialog; a missing value or a JSON error gives
     * false.
     */
    public boolean shouldShowEOGDialog() {
        boolean neverShowAgain = false;
        try {
            neverShowAgain = Boolean.parseBoolean(gameData.getJSONObject("game_info").getString("should_show_eog_dialog"));
        } catch (JSONException e) {
            handleJsonError(e);
        }
        return neverShowAgain;
    }

    public Game.GameLanguage getGameLanguage() throws UnsupportedLanguageException {
        try {
            // A missing game_lang key or a JSON error falls back to English; for any other code,
            // the UnsupportedLanguageException from fromLanguageCode propagates to the caller.
            if (this.gameData.has("game_lang")) {
                String string = this.gameData.getString("game_lang");
                return Game.GameLanguage.fromLanguageCode(string);
            }
        }
        catch (JSONException e) {
            handleJsonError(e);
            Log.e(TAG, "No game language defined for game");
        }

        return Game.GameLanguage.ENGLISH;
    }

    /**
     * Truncates toward zero, so 1,699 ms becomes "1".
     */
    private static String toSecondsString(long millis) {
        return Long.toString(TimeUnit.SECONDS.convert(millis, TimeUnit.MILLISECONDS));
    }
}
