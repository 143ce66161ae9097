/*
 * Declares the game-level operations callers reach through the application's game center. These
 * cover registering IGameCenterObserver listeners, choosing a current game and getting its
 * IGameManager, querying and counting games, creating and hiding games, and paired build and
 * submit methods for each kind of move. Asynchronous methods take an AppModelCallback or
 * IGameManager.ISubmitMoveCallback, and most of them also take a ThreadMode naming where that
 * callback runs. Unknown games, users or moves are reported through checked exceptions rather than
 * null results. refreshState takes a SyncService.SyncServicePollType, and SyncService's worker
 * thread calls it.
 */
package com.meldelix.wfframework.appmodel.game;

import android.content.Intent;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.sync.SyncService;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.Game.CreateType;
import com.meldelix.wfframework.datamodel.Game.GameLanguage;
import com.meldelix.wfframework.datamodel.GameInventoryItem;
import com.meldelix.wfframework.datamodel.Move;
import com.meldelix.wfframework.datamodel.UserData;
import com.meldelix.wfframework.exception.GameNotFoundException;
import com.meldelix.wfframework.exception.MoveNotFoundException;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.remoteservice.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Implementations are obtained through WFApplication.getInstance().getGameCenter(), as SyncService
 * does.
 */
public interface IGameCenter
{
    public void acceptInvite(long gameId) throws GameNotFoundException;
    /**
     * Registered observers receive the IGameCenterObserver refresh, submit and creation callbacks
     * until removeObserver is called with the same instance.
     */
    public void addObserver(IGameCenterObserver observer);
    /**
     * Works with setPreservedHiddenGames and setPreservedViewedResultGames, which take game id
     * lists as ArrayList<Long>.
     */
    public void applyPreservedStateForGame(Game game);
    public void buildDeclineInviteMove(long activeGameId) throws UserNotFoundException, GameNotFoundException;
    public void buildDeclineInviteMove(long activeGameId, String sessionUuid) throws UserNotFoundException, GameNotFoundException;
    public void buildDrawMove(long activeGameId) throws UserNotFoundException, GameNotFoundException;
    public void buildDrawMove(long activeGameId, String sessionUuid) throws UserNotFoundException, GameNotFoundException;
    public void buildGameOverMove(long activeGameId, long reason) throws UserNotFoundException, GameNotFoundException;
    public void buildGameOverMove(long activeGameId, long reason, String sessionUuid) throws UserNotFoundException, GameNotFoundException;
    /**
     * Takes the same move fields as the first submitMove overload but no callback or ThreadMode,
     * and likewise returns a GameOverReason.
     */
    public GameOverReason buildMove(long activeGameId, long moveType, int direction, int row, int column, int source, int dest, int score, String gameData, int highScore, Map<String, String> userData) throws UserNotFoundException, GameNotFoundException;
    public String buildNewGameData(long gameId) throws UserNotFoundException;
    public void buildResignMove(long activeGameId) throws UserNotFoundException, GameNotFoundException;
    public void buildResignMove(long activeGameId, String sessionUuid) throws UserNotFoundException, GameNotFoundException;
    public void createGameAgainstFacebookFriend(long assetId, boolean isHidden, Game.CreateType createType, Game.GameLanguage language, AppModelCallback<Game> callback, ThreadMode callbackExecuteOn);
    public void createGameAgainstUser(long assetId, Game.CreateType createType, AppModelCallback<Game> callback, ThreadMode callbackExecuteOn, Game.GameLanguage language) throws UserNotFoundException;
    public void createRematchGame(long gameId, AppModelCallback<Game> callback, ThreadMode callbackExecuteOn, boolean isHidden) throws UserNotFoundException, GameNotFoundException;
    public void exitCurrentGame();
    /**
     * Throws when no game is current, so callers can check hasCurrentGame first.
     */
    public long getCurrentGameId() throws GameNotFoundException;
    public IGameManager getCurrentGameManager() throws GameNotFoundException;
    public void getCurrentUserData(AppModelCallback<UserData> callback, ThreadMode callbackExecuteOn);
    public Game getGame(long gameId) throws GameNotFoundException;
    /**
     * One overload filters by an int state, the other by any number of Game.DisplayState values.
     * includeHiddenGames controls whether games hidden through hideGame appear.
     */
    public List<Game> getGames(int state, boolean includeHiddenGames);
    public List<Game> getGames(boolean includeHiddenGames, Game.DisplayState... states);
    public Move getMove(long gameId, int move) throws GameNotFoundException, MoveNotFoundException;
    public Move getNextLocalMove(long gameId) throws GameNotFoundException, MoveNotFoundException;
    /**
     * Takes a position in the your-turn list rather than a game id; getYourTurnGameIndex maps an
     * id to such a position.
     */
    public Game getNextYourTurnGameForGameThatWasAt(int gameIndex);
    public List<Game> getNextYourTurnGames(long curGameId);
    /**
     * The excludedGameId parameters let a caller leave one game, such as the one on screen, out of
     * a count.
     */
    public int getNumActiveGamesCount(long excludedGameId);
    public int getTheirTurnGameCount(long excludedGameId);
    public int getYourTurnGameCount();
    public int getYourTurnGameCount(long excludedGameId);
    public int getYourTurnGameIndex(long gameId);
    public boolean hasCurrentGame();
    public boolean hasLocalMovePending(long gameId);
    public void hideGame(long gameId, boolean hidden) throws GameNotFoundException;
    public boolean isBrandedSoloPlay(long gameId);
    public boolean isBrandedSoloPlay(Game game);
    public boolean isGameInventoryEnabled();
    public boolean isNudgeSupported();
    public boolean isSendingMove(long gameId);
    /**
     * Takes the game id plus the new game data, matching
     * IGameManager.updateDisplayStateToOutOfSync, which takes only the game data.
     */
    public void markGameAsOutOfSync(long id, String gameData);
    public void nudgeGame(long gameId, AppModelCallback<Void> callback, ThreadMode callbackExecuteOn) throws GameNotFoundException;
    public void refreshState(SyncService.SyncServicePollType pollType) throws UserNotFoundException;
    /**
     * The Intent overload is the one SyncService calls, passing the intent that started the
     * service.
     */
    public void refreshState(SyncService.SyncServicePollType pollType, Intent intent) throws UserNotFoundException;
    public void removeObserver(IGameCenterObserver observer);
    /**
     * Unlike most asynchronous methods here, this one takes no ThreadMode. The manager is
     * delivered through the callback rather than returned.
     */
    public void setCurrentGame(long activeGameId, AppModelCallback<IGameManager> callback);
    public void setPreservedHiddenGames(ArrayList<Long> hiddenGames);
    public void setPreservedViewedResultGames(ArrayList<Long> viewedResultGames);
    public boolean shouldOfferNudge(Game game);
    public void submitDeclineInviteMove(long activeGameId, IGameManager.ISubmitMoveCallback callback, ThreadMode callbackExecuteOn) throws UserNotFoundException, GameNotFoundException;
    public void submitDeclineInviteMove(long activeGameId, ThreadMode callbackExecuteOn) throws UserNotFoundException, GameNotFoundException;
    public void submitDeclineInviteMove(long activeGameId, String sessionUuid, IGameManager.ISubmitMoveCallback callback, ThreadMode callbackExecuteOn) throws UserNotFoundException, GameNotFoundException;
    public void submitDrawMove(long activeGameId, IGameManager.ISubmitMoveCallback callback, ThreadMode callbackExecuteOn) throws UserNotFoundException, GameNotFoundException;
    public void submitDrawMove(long activeGameId, String sessionUuid, IGameManager.ISubmitMoveCallback callback, ThreadMode callbackExecuteOn) throws UserNotFoundException, GameNotFoundException;
    public void submitGameOverMove(long activeGameId, long reason, IGameManager.ISubmitMoveCallback callback, ThreadMode callbackExecuteOn) throws UserNotFoundException, GameNotFoundException;
    public void submitGameOverMove(long activeGameId, long reason, String sessionUuid, IGameManager.ISubmitMoveCallback callback, ThreadMode callbackExecuteOn) throws UserNotFoundException, GameNotFoundException;
    public GameOverReason submitMove(long activeGameId, long moveType, int direction, int row, int column, int source, int dest, int score, String gameData, int highScore, Map<String, String> userData, IGameManager.ISubmitMoveCallback callback, ThreadMode callbackExecuteOn) throws UserNotFoundException, GameNotFoundException;
    /**
     * These overloads take no move fields and can throw MoveNotFoundException, like
     * getNextLocalMove; hasLocalMovePending is the matching check.
     */
    public void submitMove(long activeGameId, IGameManager.ISubmitMoveCallback callback, ThreadMode callbackExecuteOn) throws GameNotFoundException, MoveNotFoundException;
    public void submitMove(long activeGameId, ThreadMode callbackExecuteOn) throws GameNotFoundException, MoveNotFoundException;
    public void submitResignMove(long activeGameId, IGameManager.ISubmitMoveCallback callback, ThreadMode callbackExecuteOn) throws UserNotFoundException, GameNotFoundException;
    public void submitResignMove(long activeGameId, ThreadMode callbackExecuteOn) throws UserNotFoundException, GameNotFoundException;
    public void submitResignMove(long activeGameId, String sessionUuid, IGameManager.ISubmitMoveCallback callback, ThreadMode callbackExecuteOn) throws UserNotFoundException, GameNotFoundException;
    public void updateGameData(long activeGameId, Map<String, String> data);
    public void updateGameInventory(long gameId, AppModelCallback<List<GameInventoryItem>> callback, ThreadMode callbackExecuteOn);
}
