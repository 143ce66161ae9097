/*
 * Commits one server sync result to local storage in a fixed order: games first, then moves
 * grouped into per-game batches, then new chat messages, then read markers for unread chats, then
 * the last move batch, and finally the unread counts and the refresh checkpoints. The sets and the
 * game-over map passed in belong to the caller and are filled in place, so after run returns they
 * tell the caller what this sync changed. The checkpoints start from the owner's last saved values
 * and only move forward. The owner's game center is told the result was committed at the very end,
 * whatever happened before.
 */
package com.meldelix.wfframework.appmodel.game;

import android.support.v4.util.LongSparseArray;
import android.util.Log;

import com.meldelix.toybox.Toybox;
import com.meldelix.toybox.andengine.util.adt.list.IIntList;
import com.meldelix.toybox.andengine.util.adt.list.IntArrayList;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.ChatMessage;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.Move;
import com.meldelix.wfframework.exception.GameNotFoundException;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.localstorage.datamodel.database.GameDatabaseStorage;
import com.meldelix.wfframework.remoteservice.RemoteServiceSyncResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Writes one sync result into local storage. It fills the caller's sets with the ids of changed
 * users, games, moves and chats, then saves the new sync checkpoints.
 */
class GameCenterSyncTransaction
  implements Runnable
{
  /**
   * Supplies the starting checkpoints and the gameCenter that does the per-game work.
   */
  final GameCenterSyncCallback owner;
  final RemoteServiceSyncResult syncResult;
  /**
   * The id sets below are shared with the caller and only grow here, except matchMadeGameIds,
   * which can also lose entries.
   */
  final Set userIds;
  final Set gameIds;
  final Set matchMadeGameIds;
  final Set gamesWithNudges;
  /**
   * Maps a game id to the GameOverReason that handleIncomingMoves returned for that game's batch.
   */
  final LongSparseArray gameOverIds;
  final Set moveIds;
  final Set chatMessageIds;
  final Set gamesWithNewChatsOnly;

  GameCenterSyncTransaction(GameCenterSyncCallback syncCallback, RemoteServiceSyncResult result, Set userIdSet, Set gameIdSet, Set matchMadeGameIdSet, Set nudgedGameIdSet, LongSparseArray gameOverReasons, Set moveIdSet, Set chatMessageIdSet, Set newChatsOnlyGameIdSet)
  {
    owner = syncCallback;
    syncResult = result;
    userIds = userIdSet;
    gameIds = gameIdSet;
    matchMadeGameIds = matchMadeGameIdSet;
    gamesWithNudges = nudgedGameIdSet;
    gameOverIds = gameOverReasons;
    moveIds = moveIdSet;
    chatMessageIds = chatMessageIdSet;
    gamesWithNewChatsOnly = newChatsOnlyGameIdSet;
  }
  
  @Override
  public void run()
  {
    // Local copies of the checkpoints. They are written back together only after every item has
    // been processed.
    Date lastGameDate = owner.lastSyncGameDate;
    long lastChatMessageId = owner.lastSyncChatMessageId;
    Date lastReadChatsDate = owner.lastSyncReadChatsDate;
    long lastMoveId = owner.lastSyncMoveId;
    // Keeps this value if there is no current game.
    long currentGameId = -3L;
    try
    {
      currentGameId = owner.gameCenter.getCurrentGameId();
    }
    catch (GameNotFoundException e) {}
    for (Game game : syncResult.getGames())
    {
      // The opponent user is created at most once per id in this sync. userIds holds the ids
      // already handled.
      if (!userIds.contains(game.getOpponentId())) {
        owner.gameCenter.createOpponentUserIfNecessary(game);
      }
      userIds.add(game.getOpponentId());
      Game currentGame;
      Game existingGame;
      try
      {
        currentGame = WFApplication.getInstance().getLocalStorage().getGame(game.getGameId());
        // A game that was waiting for matchmaking now has an opponent
        if ((currentGame.getDisplayState() == Game.DisplayState.MATCHMAKING) && (!game.isMatchMaking()))
        {
          // A matched game goes to MOVE_OPPONENT if its creator is the opponent, and to MOVE_USER
          // otherwise.
          WFApplication.getInstance().getLocalStorage().updateGameDisplayState(game.getGameId(), game.getCreatedByUserId(), game.getCreatedByUserId() == game.getOpponentId() ? Game.DisplayState.MOVE_OPPONENT : Game.DisplayState.MOVE_USER, null, game.getOpponentId(), game.getOpponentName(), game.getGameData());
          gameIds.add(game.getGameId());
          matchMadeGameIds.add(game.getGameId());
        }
        // Runs for every known game, matched or not, so the stored game data follows the server's
        // copy.
        WFApplication.getInstance().getLocalStorage().updateGameData(game.getGameId(), game.getGameData());
        existingGame = currentGame;
      }
      catch (GameNotFoundException e)
      {
        // An unknown game is stored and counted as changed. With no earlier copy, existingGame is
        // null.
        WFApplication.getInstance().getLocalStorage().createGame(game);
        gameIds.add(game.getGameId());
        existingGame = null;
        currentGame = game;
      }
      // existingGame is null for a game created just above, and isGameNudgeable receives it as is.
      // The turn check uses the stored copy for known games and the incoming one for new games.
      if ((owner.gameCenter.isGameNudgeable(game, existingGame)) && (currentGame.isYourTurn()))
      {
        gamesWithNudges.add(game.getGameId());
        gameIds.add(game.getGameId());
        int numUnviewedNudges;
        if (existingGame == null) {
          numUnviewedNudges = 0;
        } else {
          numUnviewedNudges = existingGame.getNumUnviewedNudges();
        }
        GameDatabaseStorage gameStorage = WFApplication.getInstance().getLocalStorage().getGameStorage();
        long gameId = game.getGameId();
        // Adds one to the stored count. For a new game it goes from 0 to 1.
        numUnviewedNudges++;
        gameStorage.updateNumUnviewedNudges(gameId, numUnviewedNudges);
      }
      // Keeps the latest createdAt seen. It becomes the game-date checkpoint.
      lastGameDate = (lastGameDate != null) && (!lastGameDate.before(game.getCreatedAt())) ? lastGameDate : game.getCreatedAt();
      // Runs after the game is stored or updated, for every game in the result.
      owner.gameCenter.applyPreservedStateForGame(game);
    }
    // Moves are handled in batches, one batch per game
    Collections.sort(syncResult.getMoves(), Move.GAME_ID_THEN_MOVE_INDEX_ASCENDING_COMPARATOR);
    List<Move> gameMoves = new ArrayList<>();
    // -1 means no batch is open yet, and the first move opens one.
    long batchGameId = -1L;
    for (Move move : syncResult.getMoves())
    {
      if (batchGameId == -1L)
      {
        gameMoves.add(move);
        batchGameId = move.getGameId();
      }
      else if (batchGameId != move.getGameId())
      {
        // A change of game id closes the previous batch. The last batch is handled after the chat
        // pass.
        GameOverReason reason = owner.gameCenter.handleIncomingMoves(gameMoves, false);
        if (reason != null)
        {
          long gameId = gameMoves.get(0).getGameId();
          gameOverIds.put(gameId, reason);
          owner.gameCenter.updatingCurrentDisplayStateViewedIfNecessary(currentGameId, gameId);
        }
        // A batch with more than one move takes the game out of matchMadeGameIds.
        if (gameMoves.size() > 1) {
          matchMadeGameIds.remove(gameMoves.get(0).getGameId());
        }
        gameMoves.clear();
        gameMoves.add(move);
        batchGameId = move.getGameId();
      }
      else
      {
        gameMoves.add(move);
      }
      // Every move is recorded, whichever branch it took. lastMoveId keeps the largest id seen, so
      // ids 40 then 37 leave 40.
      moveIds.add(move.getMoveId());
      gameIds.add(move.getGameId());
      if (lastMoveId < move.getMoveId()) {
        lastMoveId = move.getMoveId();
      }
    }
    // Games that got a newly stored message in this sync, used below to recount unread messages.
    Set<Long> gamesWithNewChats = new HashSet<>();
    for (ChatMessage message : syncResult.getChatMessages())
    {
      // Games using ZConv are skipped entirely, including the chat-id checkpoint.
      if (!WFApplication.getInstance().getConversationCenter().isGameUsingZConv(message.getGameId()))
      {
        // Messages already stored are not added again, but they still advance lastChatMessageId.
        if (!WFApplication.getInstance().getLocalStorage().hasChatMessage(message.getChatMessageId()))
        {
          WFApplication.getInstance().getLocalStorage().createChatMessage(message, false);
          chatMessageIds.add(message.getChatMessageId());
          // gameIds.add returns true only when nothing else in this sync touched the game, which
          // makes the game chat-only. Branded solo-play games always count as chat-only.
          if ((gameIds.add(message.getGameId())) || (owner.gameCenter.isBrandedSoloPlay(message.getGameId()))) {
            gamesWithNewChatsOnly.add(message.getGameId());
          }
          gamesWithNewChats.add(message.getGameId());
        }
        if (lastChatMessageId < message.getChatMessageId()) {
          lastChatMessageId = message.getChatMessageId();
        }
      }
    }
    // The server's last-read chat message id, keyed by game id.
    LongSparseArray<Long> lastReadChatMessages = syncResult.getLastReadChatMessages();
    IIntList readMessageKeys = new IntArrayList();
    // Read after the new messages above were stored, so messages created in this sync can already
    // be marked read.
    List<ChatMessage> allUnreadChatMessages = WFApplication.getInstance().getLocalStorage().getAllUnreadChatMessages();
    Set<Long> gamesWithReadChats = new HashSet<>();
    if (Toybox.getFeatureManager().isActive("wwf_sync_chat"))
    {
      for (ChatMessage message : allUnreadChatMessages)
      {
        long gameId = message.getGameId();
        if (!WFApplication.getInstance().getConversationCenter().isGameUsingZConv(message.getGameId()))
        {
          // A game with no server last-read id defaults to 0, so none of its messages are marked
          // read.
          long lastReadMessageId = lastReadChatMessages.get(gameId, 0L);
          // Example: with a last-read id of 120, message 118 is marked read and message 125 stays
          // unread.
          if (lastReadMessageId >= message.getChatMessageId())
          {
            readMessageKeys.add(message.getPrimaryKey());
            gamesWithReadChats.add(gameId);
            // This records the last-read id, not the id of the message being marked.
            chatMessageIds.add(lastReadMessageId);
          }
        }
      }
      // The read-chats checkpoint moves forward only while the feature is active.
      lastReadChatsDate = new Date();
      // Marks every key collected above in one call. The list may be empty.
      WFApplication.getInstance().getLocalStorage().markChatMessagesRead(readMessageKeys);
    }
    // Handles the final move batch, which the loop never closes.
    if (gameMoves.size() > 0)
    {
      // Same steps as inside the move loop, for the batch that was still open when the loop ended.
      GameOverReason reason = owner.gameCenter.handleIncomingMoves(gameMoves, false);
      if (reason != null)
      {
        long gameId = gameMoves.get(0).getGameId();
        gameOverIds.put(gameId, reason);
        owner.gameCenter.updatingCurrentDisplayStateViewedIfNecessary(currentGameId, gameId);
      }
      if (gameMoves.size() > 1) {
        matchMadeGameIds.remove(gameMoves.get(0).getGameId());
      }
    }
    try
    {
      // If the user can't be found, none of these updates run, including saving the checkpoints.
      WFApplication.getInstance().getLocalStorage().markMessagesSentByUserAsRead(owner.gameCenter.getUser().getUserId());
      // Recounts unread messages first for games with new chats, then for games whose chats were
      // just marked read. A game can be in both sets.
      WFApplication.getInstance().getLocalStorage().updateUnreadMessageCount(gamesWithNewChats);
      WFApplication.getInstance().getLocalStorage().updateUnreadMessageCount(gamesWithReadChats);
      // The checkpoints are saved last, so a run that throws before this point leaves the previous
      // checkpoints in place.
      WFApplication.getInstance().getLocalStorage().updateCurrentUserRefreshState(lastGameDate, lastChatMessageId, lastReadChatsDate, lastMoveId);
    }
    catch (UserNotFoundException e)
    {
      // Only logged, so the exception does not leave run.
      Log.e(GameCenter.LOG_TAG, "Error", e);
    }
    // Called even when the storage updates above failed.
    owner.gameCenter.onSyncResultCommitted(syncResult);
  }
}
