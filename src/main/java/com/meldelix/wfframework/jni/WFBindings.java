/*
 * Static facade that lets a caller reach the current game, the signed-in user, chat, transient
 * key/value storage, audio, remote config and optimization experiments through plain longs, ints,
 * booleans and JSON strings. Most lookups start from the current game id held by the game center
 * and then read from the game center, the user center or local storage. Actions that finish later
 * (moves, chat, rematch) need a registered WFBindingsDelegate, because it supplies the callback
 * for the given session id; without one, those methods only log and return. Many getters log any
 * failure and return null, false or -1 instead of throwing, while others pass the checked
 * not-found exceptions up to the caller.
 */
package com.meldelix.wfframework.jni;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;

import com.meldelix.toybox.Toybox;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.appmodel.conversation.ConversationUtils;
import com.meldelix.wfframework.appmodel.game.GameOverReason;
import com.meldelix.wfframework.appmodel.game.IGameManager;
import com.meldelix.wfframework.appmodel.game.IGameManager.ISubmitMoveCallback;
import com.meldelix.wfframework.config.Config;
import com.meldelix.wfframework.datamodel.ChatMessage;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.Move;
import com.meldelix.wfframework.datamodel.TransientData;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.wfframework.exception.ChatMessageNotFoundException;
import com.meldelix.wfframework.exception.GameNotFoundException;
import com.meldelix.wfframework.exception.MoveNotFoundException;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.remoteservice.ThreadMode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.json.JSONObject;

/**
 * Stateless apart from the single static delegate and the shared Random, so every method is a
 * static call that resolves the current game or user again on each use.
 */
public class WFBindings {
  private static final String LOG_TAG = WFBindings.class.getSimpleName();
  /**
   * Only one delegate is held at a time, and setting a new one replaces the old. All
   * callback-creating and UI methods return early with a log line while this is null.
   */
  private static WFBindingsDelegate sWFBindingsDelegate = null;
  /**
   * Shared unseeded generator for getRandomFloat and getRandomInt; it is unrelated to the game's
   * stored seed returned by getSeed.
   */
  private static final Random RANDOM = new Random();

  // Public Methods
  public static void setWFBindingsDelegate(WFBindingsDelegate pWFBindingsDelegate) {
    sWFBindingsDelegate = pWFBindingsDelegate;
  }

  /**
   * Clears the delegate only when the same instance is passed. An owner that unsets late therefore
   * cannot remove a delegate that a newer owner has already installed.
   */
  public static void unsetWFBindingsDelegate(WFBindingsDelegate pWFBindingsDelegate) {
    if (sWFBindingsDelegate == pWFBindingsDelegate) {
      sWFBindingsDelegate = null;
    }
  }

  /**
   * Resolves the current game id first, then loads that game; a missing current game or game
   * record surfaces as GameNotFoundException.
   */
  public static long getGameCreatorUserId() throws GameNotFoundException {
    Game game = WFApplication.getInstance().getGameCenter().getGame(WFBindings.getGameId());

    return game.getCreatedByUserId();
  }

  public static long getUserId() throws UserNotFoundException {
    return WFApplication.getInstance().getUserCenter().getUser().getUserId();
  }

  /**
   * Maps a zero-based seat to the current game manager's players: 0 gives player 1 and 1 gives
   * player 2. Any other index, for example 2, throws UserNotFoundException rather than returning
   * 0.
   */
  public static long getPlayerUserId(int pPlayerIndex) throws UserNotFoundException, GameNotFoundException {
    long playerUserId = 0;
    switch (pPlayerIndex) {
    case 0:
      playerUserId = WFApplication.getInstance().getGameCenter().getCurrentGameManager().getPlayer1().getUserId();
      break;
    case 1:
      playerUserId = WFApplication.getInstance().getGameCenter().getCurrentGameManager().getPlayer2().getUserId();
      break;
    default:
      throw new UserNotFoundException("Could not find player with pPlayerIndex: '" + pPlayerIndex + "'.");
    }

    return playerUserId;
  }

  /**
   * Reads the chat list for the current game from local storage each call. The size check turns an
   * index past the end (index 3 on a 3-message list) into ChatMessageNotFoundException.
   */
  public static long getChatUserId(int pChatIndex) throws GameNotFoundException, ChatMessageNotFoundException {
    List<ChatMessage> chatMessageList = WFApplication.getInstance().getLocalStorage().getChatMessages(getGameId());

    if (chatMessageList.size() > pChatIndex) {
      return chatMessageList.get(pChatIndex).getUserId();
    } else {
      throw new ChatMessageNotFoundException("Could not find chat message with pChatIndex: '" + pChatIndex + "'.");
    }
  }

  /**
   * Unlike getMoveData, this dereferences the move directly, so it relies on getMove signalling
   * absence through MoveNotFoundException.
   */
  public static long getMoveUserId(int pMoveIndex) throws GameNotFoundException, MoveNotFoundException {
    return WFApplication.getInstance().getGameCenter().getCurrentGameManager().getMove(pMoveIndex).getUserId();
  }

  public static String getUserDisplayName() throws UserNotFoundException {
    return WFApplication.getInstance().getUserCenter().getUser().getDisplayName();
  }

  public static String getUserDisplayName(long pUserId) throws UserNotFoundException {
    return WFApplication.getInstance().getUserCenter().getUser(pUserId).getDisplayName();
  }

  /**
   * Serializes the user's custom data by handing it to the JSONObject constructor; any failure
   * during that step is logged and yields null, while an unknown user still throws.
   */
  public static String getUserData(long pUserId) throws UserNotFoundException {
    String userData = null;

    User user = WFApplication.getInstance().getUserCenter().getUser(pUserId);
    try {
      userData = new JSONObject(user.getCustomData()).toString();
    } catch (Exception e) {
      Log.e(LOG_TAG, "Exception", e);
    }

    return userData;
  }

  /**
   * Looks up a single custom-data entry by key and returns its toString form. A missing key makes
   * get return null, the toString call then throws inside the try, and the method returns null
   * after logging.
   */
  public static String getUserDataObject(long pUserId, String pKey) throws UserNotFoundException {
    String userDataObject = null;
    User user = WFApplication.getInstance().getUserCenter().getUser(pUserId);
    try {
      userDataObject = user.getCustomData().get(pKey).toString();
    } catch (Exception e) {
      Log.e(LOG_TAG, "Exception", e);
    }

    return userDataObject;
  }

  public static long getGameId() throws GameNotFoundException {
    return WFApplication.getInstance().getGameCenter().getCurrentGameId();
  }

  /**
   * Returns the current game's raw data string as stored, without parsing it as JSON.
   */
  public static String getGameData() throws GameNotFoundException {
    String gameData = null;
    Game game = WFApplication.getInstance().getGameCenter().getGame(getGameId());
    try {
      gameData = game.getGameData();
    } catch (Exception e) {
      Log.e(LOG_TAG, "Exception", e);
    }

    return gameData;
  }

  /**
   * Updates the in-memory game first and then persists the same string to local game storage. If
   * the storage write throws, the in-memory value has already changed but the method returns
   * false.
   */
  public static boolean setGameData(String pGameData) throws GameNotFoundException {
    boolean result = false;

    long gameId = getGameId();
    Game game = WFApplication.getInstance().getGameCenter().getGame(gameId);
    try {
      game.setGameData(pGameData);
      WFApplication.getInstance().getLocalStorage().getGameStorage().updateGameData(gameId, game.getGameData());
      result = true;
    } catch (Exception e) {
      Log.e(LOG_TAG, "Exception", e);
    }

    return result;
  }

  /**
   * Parses the stored game data and returns the value under pKey as a string. Empty or null data,
   * a missing key or unparsable JSON all give null. With data {"score":10}, key "score" yields
   * "10".
   */
  public static String getGameDataObject(String pKey) throws GameNotFoundException {
    String gameDataObject = null;
    Game game = WFApplication.getInstance().getGameCenter().getGame(getGameId());
    try {
      String gameData = game.getGameData();
      if (!TextUtils.isEmpty(gameData)) {
        // opt returns null for an absent key instead of throwing, which is why the null check
        // follows.
        Object value = new JSONObject(gameData).opt(pKey);
        if (value != null) {
          gameDataObject = value.toString();
        }
      }
    } catch (Exception e) {
      Log.e(LOG_TAG, "Exception", e);
    }

    return gameDataObject;
  }

  /**
   * Read-modify-write of one key: parse the stored data, put the value, then write the new string
   * to both the game object and local storage. The value is stored as a JSON string, so
   * setGameDataObject("score", "10") produces {"score":"10"}. If the stored data is not a JSON
   * object, the constructor throws and nothing is written.
   */
  public static boolean setGameDataObject(String pKey, String pValue) throws GameNotFoundException {
    boolean result = false;
    long gameId = getGameId();
    Game game = WFApplication.getInstance().getGameCenter().getGame(gameId);
    try {
      JSONObject jsonObject = new JSONObject(game.getGameData());
      jsonObject.put(pKey, pValue);
      String gameData = jsonObject.toString();
      game.setGameData(gameData);
      WFApplication.getInstance().getLocalStorage().getGameStorage().updateGameData(gameId, gameData);
      result = true;
    } catch (Exception e) {
      Log.e(LOG_TAG, "Exception", e);
    }

    return result;
  }

  /**
   * Same parse, change and persist sequence as setGameDataObject; removing a key that is absent
   * still rewrites and persists the data and returns true.
   */
  public static boolean removeGameDataObject(String pKey) throws GameNotFoundException {
    boolean result = false;
    long gameId = getGameId();
    Game game = WFApplication.getInstance().getGameCenter().getGame(gameId);
    try {
      JSONObject jsonObject = new JSONObject(game.getGameData());
      jsonObject.remove(pKey);
      game.setGameData(jsonObject.toString());
      WFApplication.getInstance().getLocalStorage().getGameStorage().updateGameData(gameId, game.getGameData());
      result = true;
    } catch (Exception e) {
      Log.e(LOG_TAG, "Exception", e);
    }

    return result;
  }

  /**
   * Collects every transient entry into one JSON object of key to value. When storage is empty,
   * the method returns null rather than "{}". Later entries with a repeated key overwrite earlier
   * ones in the object.
   */
  public static String getTransientData() {
    String transientData = null;
    try {
      ArrayList<TransientData> transientDatas = WFApplication.getInstance().getLocalStorage().getTransientDataStorage().getAll();
      if (transientDatas != null && transientDatas.size() != 0) {
        JSONObject jsonObject = new JSONObject();
        for (TransientData transientDataItem : transientDatas) {
          jsonObject.put(transientDataItem.getKey(), transientDataItem.getValue());
        }
        transientData = jsonObject.toString();
      }
    } catch (Exception e) {
      Log.e(LOG_TAG, "Exception", e);
    }

    return transientData;
  }

  /**
   * Splits a JSON object into separate stored entries, converting each value with toString. For
   * example {"a":5,"b":"x"} stores "a"→"5" and "b"→"x". The first entry that fails to save throws,
   * so the method returns false, but entries saved before it stay stored.
   */
  public static boolean setTransientData(String pTransientData) {
    boolean result = false;

    try {
      JSONObject jsonObject = new JSONObject(pTransientData);
      Iterator<String> keyIterator = jsonObject.keys();

      while (keyIterator.hasNext()) {
        String key = keyIterator.next();
        String value = jsonObject.get(key).toString();
        if (!setTransientDataObject(key, value)) {
          throw new IllegalArgumentException("Could not save TransientData: key='" + key + "' value='" + value + "'.");
        }
      }

      result = true;
    } catch (Exception e) {
      Log.e(LOG_TAG, "Exception", e);
    }

    return result;
  }

  /**
   * Returns null both when the key has no entry and when the storage lookup throws.
   */
  public static String getTransientDataObject(String pKey) {
    String result = null;
    try {
      TransientData transientData = WFApplication.getInstance().getLocalStorage().getTransientDataStorage()
          .get(pKey);

      if (transientData != null) {
        result = transientData.getValue();
      }
    } catch (Exception e) {
      Log.e(LOG_TAG, "Exception", e);
    }

    return result;
  }

  /**
   * Returns whatever insertOrUpdate reports, so a storage-level refusal and an exception both end
   * as false.
   */
  private static boolean setTransientDataObject(String pKey, String pValue) {
    boolean result = false;

    try {
      result = WFApplication.getInstance().getLocalStorage().getTransientDataStorage().insertOrUpdate(pKey, pValue);
    } catch (Exception e) {
      Log.e(LOG_TAG, "Exception", e);
    }

    return result;
  }

  /**
   * Passes through the storage's own result for the removal; an exception is logged and gives
   * false.
   */
  public static boolean removeTransientDataObject(String pKey) {
    boolean result = false;

    try {
      result = WFApplication.getInstance().getLocalStorage().getTransientDataStorage().remove(pKey);
    } catch (Exception e) {
      Log.e(LOG_TAG, "Exception", e);
    }

    return result;
  }

  /**
   * -1 marks "no current game" and stays distinct from 0, which means a game with no chat
   * messages.
   */
  public static int getChatCount() {
    int result = -1;
    try {
      result = WFApplication.getInstance().getLocalStorage().getChatMessages(getGameId()).size();
    } catch (GameNotFoundException e) {
      Log.e(LOG_TAG, "Error", e);
    }
    return result;
  }

  /**
   * Returns the message's creation time in epoch milliseconds via Date.getTime. An index past the
   * end or a missing game gives -1.
   */
  public static long getChatTimestamp(int pChatIndex) {
    long result = -1;
    try {
      List<ChatMessage> chatMessageList = WFApplication.getInstance().getLocalStorage().getChatMessages(getGameId());
      if (chatMessageList.size() > pChatIndex) {
        result = chatMessageList.get(pChatIndex).getCreatedAt().getTime();
      }
    } catch (GameNotFoundException e) {
      Log.e(LOG_TAG, "Error", e);
    }

    return result;
  }

  /**
   * Returns null both for an index past the end and for a missing current game.
   */
  public static String getChatText(int pChatIndex) {
    String result = null;
    try {
      List<ChatMessage> chatMessageList = WFApplication.getInstance().getLocalStorage().getChatMessages(getGameId());
      if (chatMessageList.size() > pChatIndex) {
        result = chatMessageList.get(pChatIndex).getMessage();
      }
    } catch (GameNotFoundException e) {
      Log.e(LOG_TAG, "Error", e);
    }

    return result;
  }

  /**
   * Chooses one of two send paths per game. The conversation-center path sends directly, and the
   * chat-center path reports back through a delegate-made callback on the UI thread. The delegate
   * is checked first even though only the second path uses it.
   */
  public static void sendChatText(String pText, String pBindingsSessionId) {
    if (sWFBindingsDelegate == null) {
      Log.e(LOG_TAG, WFBindingsDelegate.class.getSimpleName() + " was null!");
    } else {
      boolean isGameUsingZConv = false;
      try {
        // If the current game cannot be resolved, the failure is reported to the application and
        // nothing is sent on either path.
        isGameUsingZConv = WFApplication.getInstance().getConversationCenter().isGameUsingZConv(getGameId());
      } catch (GameNotFoundException e) {
        WFApplication.getInstance().caughtException(e);
        return;
      }

      if (isGameUsingZConv) {
        // The conversation id is derived from the opponent's Meldelix account id.
        try {
          // Addresses the conversation by the opponent's account id. Any failure along this chain,
          // such as an unknown opponent, goes to the application's exception handler, not to a
          // callback.
          Game game = WFApplication.getInstance().getGameCenter().getGame(getGameId());
          User opponent = WFApplication.getInstance().getUserCenter().getUser(game.getOpponentId());
          long meldelixId = opponent.getMeldelixAccountId();
          String conversationId = ConversationUtils.generateConversationIdFromMeldelixID(meldelixId);
          WFApplication.getInstance().getConversationCenter().sendMessage(conversationId, pText, getGameId());
        } catch (Exception e) {
          WFApplication.getInstance().caughtException(e);
        }
      } else {
        // The callback is created before sending so that a failure below can still be reported
        // back to the same session.
        AppModelCallback<ChatMessage> callback = sWFBindingsDelegate.onCreateSendChatCallback(pBindingsSessionId);
        try {
          WFApplication.getInstance().getChatCenter().sendChatMessage(pText, getGameId(), callback, ThreadMode.BackgroundThreadCallbackToUI);
        } catch (Exception e) {
          // Every exception from the send call is reported to the callback as UserNotFound,
          // whatever its actual cause.
          callback.onError(AppModelErrorCode.UserNotFound, "No current user found.");
        }
      }
    }
  }

  public static int getYourTurnGameIndex(long pGameId) {
    return WFApplication.getInstance().getGameCenter().getYourTurnGameIndex(pGameId);
  }

  public static int getYourTurnGameCount(long pGameId) {
    return WFApplication.getInstance().getGameCenter().getYourTurnGameCount(pGameId);
  }

  /**
   * When there is no current game, the failure is only logged and nothing is marked.
   */
  public static void markGameAsOutOfSync(String pMessage) {
    try {
      WFApplication.getInstance().getGameCenter().markGameAsOutOfSync(getGameId(), pMessage);
    } catch (GameNotFoundException e) {
      Log.e(LOG_TAG, "Error", e);
    }
  }

  /**
   * Returns the seed stored on the current game manager, separate from the RANDOM field used by
   * the getRandom methods.
   */
  public static long getSeed() throws GameNotFoundException {
    return WFApplication.getInstance().getGameCenter().getCurrentGameManager().getRandomSeed();
  }

  public static boolean isGamePassAndPlay() throws GameNotFoundException {
    return WFApplication.getInstance().getGameCenter().getCurrentGameManager().isPassAndPlay();
  }

  public static boolean isGameOver() throws GameNotFoundException {
    return WFApplication.getInstance().getGameCenter().getCurrentGameManager().isGameOver();
  }

  /**
   * Compares the game-over reason against the signed-in user. With WON_USER, only the signed-in
   * user's id gives true. With WON_OPPONENT, any id other than the signed-in user's gives true.
   * Any other reason, including draw or not over, gives false. For example, WON_OPPONENT with
   * pUserId equal to the opponent's id gives true.
   */
  public static boolean isGameWon(long pUserId) throws UserNotFoundException, GameNotFoundException {
    boolean result = true;
    GameOverReason reason = WFApplication.getInstance().getGameCenter().getCurrentGameManager().getGameOverReason();
    User user = WFApplication.getInstance().getUserCenter().getUser();
    if (reason == GameOverReason.WON_USER) {
      if (pUserId != user.getUserId()) {
        result = false;
      }
    } else if (reason == GameOverReason.WON_OPPONENT) {
      if (pUserId == user.getUserId()) {
        result = false;
      }
    } else {
      result = false;
    }

    return result;
  }

  /**
   * A null reason, as for a game not yet over, gives false.
   */
  public static boolean isGameDraw() throws UserNotFoundException, GameNotFoundException {
    GameOverReason reason = WFApplication.getInstance().getGameCenter().getCurrentGameManager().getGameOverReason();

    return reason != null && reason == GameOverReason.DRAW;
  }

  public static boolean isInviteDeclined(long pUserId) throws UserNotFoundException, GameNotFoundException {
    return WFApplication.getInstance().getGameCenter().getCurrentGameManager().isInviteDeclined(pUserId);
  }

  /**
   * Creates the rematch against the given opponent and delivers the result to a callback the
   * delegate creates for the session. pRandomSeed is passed through to the game center unchanged.
   */
  public static void rematchGame(String pBindingsSessionId, boolean pRandomSeed, long pOpponentUserId) throws UserNotFoundException,
      GameNotFoundException {
    if (sWFBindingsDelegate == null) {
      Log.e(LOG_TAG, WFBindingsDelegate.class.getSimpleName() + " was null!");
    } else {
      AppModelCallback<Game> callback = sWFBindingsDelegate.onCreateRematchGameCallback(pBindingsSessionId);
      WFApplication.getInstance().getGameCenter().createRematchGame(pOpponentUserId, callback, ThreadMode.BackgroundThread, pRandomSeed);
    }
  }

  /**
   * -1 means no current game; the GameNotFoundException is swallowed without logging.
   */
  public static int getMoveCount() {
    int moveCount = -1;
    try {
      moveCount = WFApplication.getInstance().getGameCenter().getCurrentGameManager().getMoveCount();
    } catch (GameNotFoundException e) {
    }

    return moveCount;
  }

  /**
   * A null move gives null text, and a missing index is expected to throw MoveNotFoundException
   * from getMove.
   */
  public static String getMoveData(int pMoveIndex) throws GameNotFoundException, MoveNotFoundException {
    Move move = WFApplication.getInstance().getGameCenter().getCurrentGameManager().getMove(pMoveIndex);
    String result = null;
    if (move != null) {
      result = move.getText();
    }

    return result;
  }

  public static int getMoveType(int pMoveIndex) throws GameNotFoundException, MoveNotFoundException {
    return WFApplication.getInstance().getGameCenter().getCurrentGameManager().getMove(pMoveIndex).getMoveType();
  }

  /**
   * Allowed only when the last stored move was made by the signed-in user and is neither a resign
   * nor a game-over move. With no moves at all, getLastMove's MoveNotFoundException propagates
   * instead of returning false.
   */
  public static boolean canSendGameOverMove() throws UserNotFoundException, MoveNotFoundException, GameNotFoundException {
    boolean canSendGameOverMove = false;
    Move lastMove = WFApplication.getInstance().getLocalStorage().getLastMove(getGameId());
    boolean lastMoveIsResign = lastMove.isResignMove();
    boolean lastMoveIsUser = (lastMove.getUserId() == getUserId());
    boolean lastMoveIsGameOver = lastMove.isGameOverMove();
    if (!lastMoveIsResign && lastMoveIsUser && !lastMoveIsGameOver) {
      canSendGameOverMove = true;
    }

    return canSendGameOverMove;
  }

  /**
   * Sends a plain text move at the index after the last stored one. For example, a last move at
   * index 4 gives index 5. When no move exists yet, MoveNotFoundException leaves the index at 0.
   */
  public static void sendMove(String pMoveText, String pBindingsSessionId) {
    if (sWFBindingsDelegate == null) {
      Log.e(LOG_TAG, WFBindingsDelegate.class.getSimpleName() + " was null!");
    } else {
      int newMoveIndex = 0;
      Move lastMove = null;
      ISubmitMoveCallback callback = sWFBindingsDelegate.onCreateSendMoveCallback(pBindingsSessionId);
      try {
        lastMove = WFApplication.getInstance().getLocalStorage().getLastMove(getGameId());
        // If the game cannot be found here, newMoveIndex stays 0 and lastMove stays null. The
        // submit call below then fails on the same lookup and reports GameNotFound.
        newMoveIndex = lastMove.getMoveIndex() + 1;
      } catch (GameNotFoundException e) {
        Log.e(LOG_TAG, "Error", e);
      } catch (MoveNotFoundException e) {
        // No previous move: this is the first move.
      }

      try {
        // All numeric move fields other than the index are sent as 0, and the extra object
        // argument as null, so only the text carries game content.
        WFApplication.getInstance().getGameCenter()
            .submitMove(getGameId(), getUserId(), newMoveIndex, 0, 0, 0, 0, 0, pMoveText, 0, null, callback, ThreadMode.BackgroundThread);
      } catch (UserNotFoundException e) {
        Log.e(LOG_TAG, "Error", e);
        // The last known move, possibly null, is passed back so the callback can tell which state
        // the failed submit followed.
        callback.onSubmitMoveFailed(lastMove, AppModelErrorCode.UserNotFound, "Error");
      } catch (GameNotFoundException e) {
        Log.e(LOG_TAG, "Error", e);
        callback.onSubmitMoveFailed(lastMove, AppModelErrorCode.GameNotFound, "Error");
      }
    }
  }

  /**
   * Submits a draw move without text for the current game; the delegate's draw callback receives
   * the outcome on a background thread.
   */
  public static void sendDrawMove(String pBindingsSessionId) throws UserNotFoundException, GameNotFoundException {
    if (sWFBindingsDelegate == null) {
      Log.e(LOG_TAG, WFBindingsDelegate.class.getSimpleName() + " was null!");
    } else {
      ISubmitMoveCallback callback = sWFBindingsDelegate.onCreateDrawMoveCallback(pBindingsSessionId);
      WFApplication.getInstance().getGameCenter()
          .submitDrawMove(getGameId(), callback, ThreadMode.BackgroundThread);
    }
  }

  /**
   * Same as the one-argument form but attaches move text to the draw.
   */
  public static void sendDrawMove(String pMoveText, String pBindingsSessionId) throws UserNotFoundException, GameNotFoundException {
    if (sWFBindingsDelegate == null) {
      Log.e(LOG_TAG, WFBindingsDelegate.class.getSimpleName() + " was null!");
    } else {
      ISubmitMoveCallback callback = sWFBindingsDelegate.onCreateDrawMoveCallback(pBindingsSessionId);
      WFApplication.getInstance().getGameCenter()
          .submitDrawMove(getGameId(), pMoveText, callback, ThreadMode.BackgroundThread);
    }
  }

  /**
   * Ends the game with the given user recorded as loser. Lookup failures propagate as checked
   * exceptions, while delivery results go to the callback.
   */
  public static void sendGameOverMove(long pLoserUserId, String pBindingsSessionId) throws UserNotFoundException, GameNotFoundException {
    if (sWFBindingsDelegate == null) {
      Log.e(LOG_TAG, WFBindingsDelegate.class.getSimpleName() + " was null!");
    } else {
      ISubmitMoveCallback callback = sWFBindingsDelegate.onCreateGameOverMoveCallback(pBindingsSessionId);
      WFApplication.getInstance().getGameCenter()
          .submitGameOverMove(getGameId(), pLoserUserId, callback, ThreadMode.BackgroundThread);
    }
  }

  /**
   * Text-carrying variant of the game-over move.
   */
  public static void sendGameOverMove(long pLoserUserId, String pMoveText, String pBindingsSessionId) throws UserNotFoundException, GameNotFoundException {
    if (sWFBindingsDelegate == null) {
      Log.e(LOG_TAG, WFBindingsDelegate.class.getSimpleName() + " was null!");
    } else {
      ISubmitMoveCallback callback = sWFBindingsDelegate.onCreateGameOverMoveCallback(pBindingsSessionId);
      WFApplication.getInstance().getGameCenter()
          .submitGameOverMove(getGameId(), pLoserUserId, pMoveText, callback, ThreadMode.BackgroundThread);
    }
  }

  /**
   * Submits a resign move for the current game. The delegate's resign callback receives the
   * result.
   */
  public static void sendResignMove(String pBindingsSessionId) throws UserNotFoundException, GameNotFoundException {
    if (sWFBindingsDelegate == null) {
      Log.e(LOG_TAG, WFBindingsDelegate.class.getSimpleName() + " was null!");
    } else {
      ISubmitMoveCallback callback = sWFBindingsDelegate.onCreateResignMoveCallback(pBindingsSessionId);
      WFApplication.getInstance().getGameCenter()
          .submitResignMove(getGameId(), callback, ThreadMode.BackgroundThread);
    }
  }

  /**
   * Text-carrying variant of the resign move.
   */
  public static void sendResignMove(String pMoveText, String pBindingsSessionId) throws UserNotFoundException, GameNotFoundException {
    if (sWFBindingsDelegate == null) {
      Log.e(LOG_TAG, WFBindingsDelegate.class.getSimpleName() + " was null!");
    } else {
      ISubmitMoveCallback callback = sWFBindingsDelegate.onCreateResignMoveCallback(pBindingsSessionId);
      WFApplication.getInstance().getGameCenter()
          .submitResignMove(getGameId(), pMoveText, callback, ThreadMode.BackgroundThread);
    }
  }

  /**
   * Declines the current game's invite through the delegate's decline-invite callback.
   */
  public static void sendDeclineInviteMove(String pBindingsSessionId) throws UserNotFoundException, GameNotFoundException {
    if (sWFBindingsDelegate == null) {
      Log.e(LOG_TAG, WFBindingsDelegate.class.getSimpleName() + " was null!");
    } else {
      ISubmitMoveCallback callback = sWFBindingsDelegate.onCreateDeclineInviteMoveCallback(pBindingsSessionId);
      WFApplication.getInstance().getGameCenter()
          .submitDeclineInviteMove(getGameId(), callback, ThreadMode.BackgroundThread);
    }
  }

  /**
   * Text-carrying variant of the decline-invite move.
   */
  public static void sendDeclineInviteMove(String pMoveText, String pBindingsSessionId) throws UserNotFoundException, GameNotFoundException {
    if (sWFBindingsDelegate == null) {
      Log.e(LOG_TAG, WFBindingsDelegate.class.getSimpleName() + " was null!");
    } else {
      ISubmitMoveCallback callback = sWFBindingsDelegate.onCreateDeclineInviteMoveCallback(pBindingsSessionId);
      WFApplication.getInstance().getGameCenter()
          .submitDeclineInviteMove(getGameId(), pMoveText, callback, ThreadMode.BackgroundThread);
    }
  }

  /**
   * Returns a value in [0, 1) from the shared generator.
   */
  public static float getRandomFloat() {
    return RANDOM.nextFloat();
  }

  /**
   * Returns a value in [0, pBounds). java.util.Random throws IllegalArgumentException when pBounds
   * is zero or negative, and that exception is not caught here.
   */
  public static int getRandomInt(int pBounds) {
    return RANDOM.nextInt(pBounds);
  }

  /**
   * Any exception from the audio manager reads as "not registered".
   */
  public static boolean isSoundRegistered(int pSound) {
    boolean result = false;

    try {
      result = Toybox.getAudioManager().isSoundRegistered(pSound);
    } catch (Exception e) {
      Log.e(LOG_TAG, "Exception", e);
    }

    return result;
  }

  /**
   * true only means the call returned without throwing; it does not confirm that the path points
   * to playable audio.
   */
  public static boolean registerSound(int pSound, String pPath) {
    boolean result = false;

    try {
      Toybox.getAudioManager().registerSound(pSound, pPath);
      result = true;
    } catch (Exception e) {
      Log.e(LOG_TAG, "Exception", e);
    }

    return result;
  }

  /**
   * Returns true when the unregister call completes, and false if it throws.
   */
  public static boolean unregisterSound(int pSound) {
    boolean result = false;

    try {
      Toybox.getAudioManager().unregisterSound(pSound);
      result = true;
    } catch (Exception e) {
      Log.e(LOG_TAG, "Exception", e);
    }

    return result;
  }

  /**
   * Any exception from the audio manager is logged and turned into false instead of reaching the
   * caller.
   */
  public static boolean playSound(int pSound) {
    boolean result = false;

    try {
      Toybox.getAudioManager().playSound(pSound);
      result = true;
    } catch (Exception e) {
      Log.e(LOG_TAG, "Exception", e);
    }

    return result;
  }

  /**
   * Mirrors isSoundRegistered for music ids: the manager's answer, or false if it throws.
   */
  public static boolean isMusicRegistered(int pMusic) {
    boolean result = false;
    try {
      result = Toybox.getAudioManager().isMusicRegistered(pMusic);
    } catch (Exception e) {
      Log.e(LOG_TAG, "Exception", e);
    }

    return result;
  }

  /**
   * As with registerSound, true only means the audio manager accepted the call without throwing.
   */
  public static boolean registerMusic(int pMusic, String pPath) {
    boolean result = false;
    try {
      Toybox.getAudioManager().registerMusic(pMusic, pPath);
      result = true;
    } catch (Exception e) {
      Log.e(LOG_TAG, "Exception", e);
    }

    return result;
  }

  /**
   * Returns true when unregistering the music id completes without an exception.
   */
  public static boolean unregisterMusic(int pMusic) {
    boolean result = false;
    try {
      Toybox.getAudioManager().unregisterMusic(pMusic);
      result = true;
    } catch (Exception e) {
      Log.e(LOG_TAG, "Exception", e);
    }

    return result;
  }

  /**
   * A false result covers every exception thrown while starting playback.
   */
  public static boolean playMusic(int pMusic) {
    boolean result = false;
    try {
      Toybox.getAudioManager().playMusic(pMusic);
      result = true;
    } catch (Exception e) {
      Log.e(LOG_TAG, "Exception", e);
    }

    return result;
  }

  /**
   * A failing query reads as not playing.
   */
  public static boolean isMusicPlaying(int pMusic) {
    boolean result = false;
    try {
      result = Toybox.getAudioManager().isMusicPlaying(pMusic);
    } catch (Exception e) {
      Log.e(LOG_TAG, "Exception", e);
    }

    return result;
  }

  /**
   * Returns true when the stop call completes without an exception.
   */
  public static boolean stopMusic(int pMusic) {
    boolean result = false;
    try {
      Toybox.getAudioManager().stopMusic(pMusic);
      result = true;
    } catch (Exception e) {
      Log.e(LOG_TAG, "Exception", e);
    }

    return result;
  }

  /**
   * Asks the delegate to navigate back to the game list and returns its answer. Without a
   * delegate, the method returns false.
   */
  public static boolean returnToGameList() {
    boolean result = false;
    if (sWFBindingsDelegate == null) {
      Log.e(LOG_TAG, WFBindingsDelegate.class.getSimpleName() + " was null!");
    } else {
      result = sWFBindingsDelegate.returnToGameList();
    }

    return result;
  }

  /**
   * The show and hide methods below all forward the animation flag to the matching delegate hook
   * and return its result, or false when no delegate is set.
   */
  public static boolean showChat(boolean pAnimated) {
    boolean result = false;
    if (sWFBindingsDelegate == null) {
      Log.e(LOG_TAG, WFBindingsDelegate.class.getSimpleName() + " was null!");
    } else {
      result = sWFBindingsDelegate.onShowChat(pAnimated);
    }

    return result;
  }

  public static boolean hideChat(boolean pAnimated) {
    boolean result = false;
    if (sWFBindingsDelegate == null) {
      Log.e(LOG_TAG, WFBindingsDelegate.class.getSimpleName() + " was null!");
    } else {
      result = sWFBindingsDelegate.onHideChat(pAnimated);
    }

    return result;
  }

  /**
   * Forwards to the delegate's store hook and returns its result.
   */
  public static boolean showStore(boolean pAnimated) {
    boolean result = false;
    if (sWFBindingsDelegate == null) {
      Log.e(LOG_TAG, WFBindingsDelegate.class.getSimpleName() + " was null!");
    } else {
      result = sWFBindingsDelegate.onShowStore(pAnimated);
    }

    return result;
  }

  public static boolean hideStore(boolean pAnimated) {
    boolean result = false;
    if (sWFBindingsDelegate == null) {
      Log.e(LOG_TAG, WFBindingsDelegate.class.getSimpleName() + " was null!");
    } else {
      result = sWFBindingsDelegate.onHideStore(pAnimated);
    }

    return result;
  }

  /**
   * Forwards to the delegate's ad hook and returns its result.
   */
  public static boolean showAd(boolean pAnimated) {
    boolean result = false;
    if (sWFBindingsDelegate == null) {
      Log.e(LOG_TAG, WFBindingsDelegate.class.getSimpleName() + " was null!");
    } else {
      result = sWFBindingsDelegate.onShowAd(pAnimated);
    }

    return result;
  }

  public static boolean hideAd(boolean pAnimated) {
    boolean result = false;
    if (sWFBindingsDelegate == null) {
      Log.e(LOG_TAG, WFBindingsDelegate.class.getSimpleName() + " was null!");
    } else {
      result = sWFBindingsDelegate.onHideAd(pAnimated);
    }

    return result;
  }

  /**
   * Flattens every config entry into one JSON object with string values. Each value is fetched
   * again through getValue and converted with toString. An empty or null config gives null rather
   * than "{}".
   */
  public static String getConfig() {
    String result = null;
    try {
      Map<String, ?> configValues = Config.getValues();
      if (configValues != null && configValues.size() != 0) {
        JSONObject jsonObject = new JSONObject();
        Set<String> keys = configValues.keySet();
        for (String key : keys) {
          jsonObject.put(key, Config.getValue(key).toString());
        }
        result = jsonObject.toString();
      }
    } catch (Exception e) {
      Log.e(LOG_TAG, "Exception", e);
    }

    return result;
  }

  /**
   * Any failure, including an unknown key whose value is null, is silently turned into a null
   * result.
   */
  public static String getConfigValue(String pKey) {
    String result = null;
    try {
      result = Config.getValue(pKey).toString();
    } catch (Exception e) {
    }

    return result;
  }

  /**
   * Returns the config layer's variant number unchanged.
   */
  public static int getVariantForExperiment(String pExperimentName) {
    return Config.getVariantForExperiment(pExperimentName);
  }

  /**
   * A variant is returned only for a user actually placed in a test group: the optimization must
   * exist, be neither control nor holdout, and have a non-empty variant name. Every other case
   * gives null.
   */
  public static String getVariantForEOSOptimization(String pOptimizationName) {
    String result = null;

    Optimization optimization = EOSManager.getInstance().getOptimization(pOptimizationName);
    if (optimization != null && !optimization.isControl() && !optimization.isHoldout() && !TextUtils.isEmpty(optimization.getVariant())) {
      result = optimization.getVariant();
    }

    return result;
  }

  /**
   * Under the same eligibility test as getVariantForEOSOptimization, returns the named variable;
   * otherwise returns pDefaultValue. An eligible optimization returns whatever getVariable gives,
   * which may differ from the default.
   */
  public static String getVariableForEOSOptimization(String pOptimizationName, String pVariableName,
      String pDefaultValue) {
    String result = pDefaultValue;

    Optimization optimization = EOSManager.getInstance().getOptimization(pOptimizationName);
    if (optimization != null && !optimization.isControl() && !optimization.isHoldout() && !TextUtils.isEmpty(optimization.getVariant())) {
      result = optimization.getVariable(pVariableName);
    }

    return result;
  }

  /**
   * Boolean form of the eligibility-gated lookup. The default is used when the user is not in a
   * test group, and is also passed to getVariable for its own fallback.
   */
  public static boolean getBoolVariableForEOSOptimization(String pOptimizationName, String pVariableName,
      boolean pDefaultValue) {
    boolean result = pDefaultValue;

    Optimization optimization = EOSManager.getInstance().getOptimization(pOptimizationName);
    if (optimization != null && !optimization.isControl() && !optimization.isHoldout() && !TextUtils.isEmpty(optimization.getVariant())) {
      result = optimization.getVariable(pVariableName, pDefaultValue);
    }

    return result;
  }

  /**
   * Integer form of the same gated lookup, with the same two uses of the default.
   */
  public static int getIntVariableForEOSOptimization(String pOptimizationName, String pVariableName,
      int pDefaultValue) {
    int result = pDefaultValue;

    Optimization optimization = EOSManager.getInstance().getOptimization(pOptimizationName);
    if (optimization != null && !optimization.isControl() && !optimization.isHoldout() && !TextUtils.isEmpty(optimization.getVariant())) {
      result = optimization.getVariable(pVariableName, pDefaultValue);
    }

    return result;
  }

  /**
   * Float form of the same gated lookup.
   */
  public static float getFloatVariableForEOSOptimization(String pOptimizationName, String pVariableName,
      float pDefaultValue) {
    float result = pDefaultValue;

    Optimization optimization = EOSManager.getInstance().getOptimization(pOptimizationName);
    if (optimization != null && !optimization.isControl() && !optimization.isHoldout() && !TextUtils.isEmpty(optimization.getVariant())) {
      result = optimization.getVariable(pVariableName, pDefaultValue);
    }

    return result;
  }

  /**
   * Unlike the lookups above, this applies no control, holdout or variant filter. It returns the
   * variables of any optimization that exists, and null when none is found.
   */
  public static Map<String, String> getVariablesForOptimization(String pOptimizationName) {
    Map<String, String> variables = null;

    Optimization optimization = EOSManager.getInstance().getOptimization(pOptimizationName);
    if (optimization != null) {
      variables = optimization.getVariables();
    }

    return variables;
  }

  /**
   * A positive pSampleRate routes to the sampled counter with that rate. Zero or negative routes
   * to the plain counter, with the final flag always passed as true.
   */
  public static void trackCount(String pCategory, String pAction, String pLabelParam, String pPhylumParam,
      String pClassParam, String pFamilyParam, String p4ParamName, String p4Param, boolean pBasic,
      int pSampleRate) {
    if (pSampleRate > 0) {
      WFApplication.getZTrackManager().ztSampledCount(pCategory, pAction, pLabelParam, pPhylumParam, pClassParam,
          p4ParamName, p4Param, pSampleRate);
    } else {
      WFApplication.getZTrackManager().ztCount(pCategory, pAction, pLabelParam, pPhylumParam, pClassParam,
          pFamilyParam, p4ParamName, p4Param, true);
    }
  }

  /**
   * Wraps the throwable in a new IllegalStateException that keeps only its message and stack
   * trace, then hands it to the application's uncaught-exception handler on the calling thread.
   * The incoming exception's class and cause are not kept.
   */
  public static void onException(Throwable pException) {
    Exception convertedException = new IllegalStateException(pException.getMessage());
    convertedException.setStackTrace(pException.getStackTrace());
    WFApplication.getInstance().uncaughtException(Thread.currentThread(), convertedException);
  }


  /**
   * The numeric user id is sent as its decimal string, and all other arguments pass through
   * unchanged.
   */
  public static void trackAssociate(long pUserId, String pCategory, String pAction, String pLabel, String pValue,
      String pPayload, boolean pBasic) {
    WFApplication.getZTrackManager().ztAssociateWithUid(String.valueOf(pUserId), pCategory, pAction, pLabel,
        pValue, pPayload, pBasic);
  }

  /**
   * Resolves pKey as a string resource name in the delegate context's package. With format values
   * present, it uses Resources.getString with format arguments. Without a delegate, the method
   * returns null.
   */
  public static String getLocalizedString(String pKey, String... pValueArray) {
    String result = null;

    if (sWFBindingsDelegate == null) {
      Log.e(LOG_TAG, WFBindingsDelegate.class.getSimpleName() + " was null!");
    } else {
      final Context context = sWFBindingsDelegate.getContext();
      final Resources resources = context.getResources();
      // getIdentifier returns 0 when no resource has this name, which the check below relies on.
      final int resourceId = resources.getIdentifier(pKey, "string", context.getPackageName());

      if (resourceId > 0) {
        if (pValueArray == null || pValueArray.length == 0) {
          result = resources.getString(resourceId);
        } else {
          result = resources.getString(resourceId, (Object[]) pValueArray);
        }
      } else {
        // Unknown key: return a visible placeholder instead of null.
        Log.e(LOG_TAG, "Unexpected pKey: '" + pKey + "'.", new RuntimeException());
        // For key "welcome" with no such resource, the result is "@{welcome}". The log entry
        // includes a fresh exception so the stack shows the caller.
        result = "@{" + pKey + "}";
      }
    }

    return result;
  }

  /**
   * Stores the id under "CurrentUserId" in the config manager first, then passes the same id to
   * native code.
   */
  public static void updateUserId(long pUserId) {
    Toybox.getConfigManager().setLong("CurrentUserId", pUserId);
    nativeSetUserId(pUserId);
  }

  @Deprecated
  public static boolean runAllTests() {
    // The native library has to be loaded before the native method can be called, so this line
    // must stay ahead of it.
    System.loadLibrary("game");
    return nativeRunAllTests();
  }

  private static native void nativeSetUserId(long pUserId);
  private static native boolean nativeRunAllTests();

  /**
   * Implemented by the host screen. It creates per-session callbacks for asynchronous game and
   * chat actions, shows and hides chat, store and ad UI, and provides the Context used for
   * resource lookups.
   */
  public interface WFBindingsDelegate {
    public ISubmitMoveCallback onCreateSendMoveCallback(String pBindingsSessionId);
    public AppModelCallback<ChatMessage> onCreateSendChatCallback(String pBindingsSessionId);
    public ISubmitMoveCallback onCreateDrawMoveCallback(String pBindingsSessionId);
    public ISubmitMoveCallback onCreateGameOverMoveCallback(String pBindingsSessionId);
    public ISubmitMoveCallback onCreateResignMoveCallback(String pBindingsSessionId);
    public ISubmitMoveCallback onCreateDeclineInviteMoveCallback(String pBindingsSessionId);
    public AppModelCallback<IGameManager> onCreateSetCurrentGameCallback(String pBindingsSessionId);
    public AppModelCallback<Boolean> onCreateInventoryCenterUseInventoryItemCallback(String pBindingsSessionId);
    public AppModelCallback<Game> onCreateRematchGameCallback(String pBindingsSessionId);
    public void onShowConfirmMoveDialog(AppModelCallback<Boolean> pCallback);
    public AppModelCallback<Boolean> onCreateConfirmMoveDialogCallback(String pBindingsSessionId);
    public boolean onShowChat(boolean pAnimated);
    public boolean onHideChat(boolean pAnimated);
    public boolean onShowStore(boolean pAnimated);
    public boolean onHideStore(boolean pAnimated);
    public boolean onShowAd(boolean pAnimated);
    public boolean onHideAd(boolean pAnimated);
    public Context getContext();
    public boolean returnToGameList();
  }
}
