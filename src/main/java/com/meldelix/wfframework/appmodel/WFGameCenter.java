package com.meldelix.wfframework.appmodel;

import android.content.Context;

import com.meldelix.wfframework.datamodel.WFGame;
import com.meldelix.wfframework.datamodel.WFMove;

import java.util.List;

/**
 * WFGameCenter provides methods related to managing a users games and refreshing the game states.
 * The primary purpose for this class is to stay up to date with what the current state of the
 * games are, and respond to new events as they occur (new moves, games completed, etc).
 * 
 *  There is one more use of this class, and that is creating games, these methods
 *  take a WFCallback<WFGame> that will be used to notify whoever called the method when the game
 *  has been created on the server and is ready to be played. This method does not set the game
 *  as the "current game".
 *  
 */
public interface WFGameCenter {

	/**
	 * WFDefaultUtilityCenter.init calls this after local storage, the remote service and the
	 * authenticated user are set up, and before the user and chat centers.
	 */
	public abstract void init(Context context);

	/**
	 * Observers receive the WFGameCenterObserver events: refresh start, result and error; each
	 * move submission's start, result and error; and watcher updates.
	 */
	public abstract void addObserver(WFGameCenterObserver observer);

	public abstract void removeObserver(WFGameCenterObserver observer);

	/**
	 * Signals to the game center that you are interested in being notified when this other user
	 * is watching either of your games.
	 * 
	 * @param otherUserId The other user's ID.
	 */
	public abstract void interestedIn(long otherUserId);

	/**
	 * Signals to the game center that you are no longer interested in being notified about 
	 * whether or not this user is watching either of your games.
	 * @param otherUserId
	 */
	public abstract void noLongerInterestedIn(long otherUserId);

	/**
	 * Resets the list of user IDs that the game center is interested in getting notifications about.
	 */
	public abstract void resetInterestedIn();

	/**
	 * Submits all moves in the game's outbound queue to the server. Will submit the moves in the
	 * same sequential order that they were submitted to the game.
	 * @param gameId
	 */
	public abstract void submitMove(long gameId);

	/**
	 * Sets the current game to the specified gameId. If the specified gameId is different than
	 * the current game, call exitCurrentGame() first.
	 * 
	 * @param gameId
	 * @param callback
	 */
	public abstract void setCurrentGame(long gameId,
			WFCallback<WFGameManager> callback);

	/**
	 * setCurrentGame, hasCurrentGame, getCurrentGameManager and exitCurrentGame share one current
	 * game, so exit before switching to another ID.
	 */
	public abstract boolean hasCurrentGame();

	public abstract void exitCurrentGame();

	/**
	 * This is the same WFGameManager type that the setCurrentGame callback receives.
	 */
	public abstract WFGameManager getCurrentGameManager();

	public abstract WFGame getGame(long gameId);

	public abstract List<WFGame> getGames(int queryType);

	/**
	 * Builds the "resigned" move for this game but does not send it or play it. It will be added to
	 * the list of outbound moves.
	 * 
	 * @param gameId
	 */
	public abstract void buildResignMove(long gameId,
			boolean appendToOutboundMoveQueue);

	/**
	 * Buiilds the "decline invite" move because the user has chosen to not play the game. It will be added to
	 * the list of outbound moves.
	 * 
	 * @param gameId
	 */
	public abstract void buildDeclineInviteMove(long gameId,
			boolean appendToOutboundMoveQueue);

	/**
	 * Returns the next pending move that should be submitted to the server. This pulls the move from
	 * a queue, so as each move is submitted calling again will provide the next move to submit.
	 * 
	 * Will return null if there are no more moves.
	 */
	public abstract WFMove getNextLocalMove(long gameId);

	/**
	 * Returns true if a move is being submitted for the specified gameId, false otherwise.
	 *
	 * @param gameId
	 */
	public abstract boolean isSendingMove(long gameId);

	/**
	 * Creates a game against the specified userId. The userId must a user that you are connected to
	 * on the server, which is typically someone that you have played against before or are a friend. 
	 * 
	 * @param userId A valid userId on the server that you are already connected to.
	 * @param callback A callback which will be notified whether the game was successfully created, and if so the game will be available in the games.
	 * @param autoAccept
	 */
	public abstract void createGameAgainstUser(long userId,
			WFCallback<WFGame> callback, boolean autoAccept);

	/**
	 * Creates a game against the user with the specified user name. This should be used for creating games against a specific user for example from 
	 * Facebook Challenge support. If you do not have a specific user you want to play with then you should call createGameAgainstRandomOpponent
	 */
	public abstract void createGameAgainstUserName(String userName,
			WFCallback<WFGame> callback);

	/**
	 * Creates a game against a facebook user whose userId is known.
	 * 
	 * @param facebookUserId
	 * @param callback
	 */
	public abstract void createGameAgainstFacebookFriend(
			long facebookUserId, WFCallback<WFGame> callback);

	public abstract void createPassAndPlayGame(WFCallback<WFGame> callback);

	/**
	 * Some subclasses may provide a REST interface that allows matching with opponents who are not currently in the user's contact list.
	 */
	public abstract void createGameAgainstRandomOpponent(
			WFCallback<WFGame> callback);

	/**
	 * Call this if you have an ID that targets contacts.
	 */
	public abstract void createGameAgainstContact(
			List<String> contactInfo,
			WFCallback<WFGame> callback);

	/**
	 * Creates a rematch with the provided gameId.
	 * 
	 * @param rematchGameId
	 * @param callback
	 */
	public abstract void createRematchGame(long rematchGameId,
			WFCallback<WFGame> callback);
	
	/**
	 * Lets callers avoid starting an overlapping refreshState while one is running.
	 */
	public abstract boolean isRefreshStateInProgress();

	/**
	 * refreshState will fire off a request to refresh the game state after which the observers will be notified of new states.
	 * 
	 * Most of the time Application developers should not need to refresh the state manually, automatic refreshes should happen
	 * when appropriate. But in different situations, refreshing the state manually may be necessary.
	 * 
	 * @param ignoreTimer If set to true then the state will be refreshed without regard for when the last refresh occurred. Otherwise,
	 * the Toybox Configuration data will be evaluated to determine whether a refresh should occur.
	 */
	public abstract void refreshState(boolean ignoreTimer);

	/**
	 * Refreshes the state of a specific game.
	 * 
	 * Appropriate error messages will be handled (ie. DBReset)
	 * @param gameId
	 * @param callback
	 */
	public abstract void refreshGameState(long gameId,
			WFCallback<WFGame> callback);

	/**
	 * starts watching the specified game.
	 */
	public abstract void startWatchingGame(long gameId);

	/**
	 * stops watching the specified game.
	 */
	public abstract void stopWatchingGame();

	/**
	 * starts polling for game watchers for the specified users.
	 */
	public abstract void startGameWatcherPolling();

	/**
	 * stops polling for game watchers for the specified users.
	 */
	public abstract void stopGameWatcherPolling();

	/**
	 * returns true if there is an opponent watching the specified game
	 */
	public abstract boolean isOpponentWatching(WFGame game);

	/**
	 * returns true if there is an opponent watching the specified game
	 */
	public abstract boolean isOpponentWatching(long opponentId, long gameId);

	/**
	 * Accept any user who has invited us
	 */
	void acceptInvite(long gameId);

	/**
	 * Call to check if there is a pending matchmaking game.
	 */
	public abstract boolean hasMatchMakingGamePending();

	/**
	 * Call to get the currently set game ID.
	 */
	public abstract long getCurrentGameId();

	/** 
	 * Inspect for any local moves from the pending inbound moves table.
	 * 
	 * @param gameId
	 */
	public abstract boolean hasLocalMovePending(long gameId);

	/**
	 * Hides the game from the game list.
	 */
	public abstract void deleteGame(long gameId);

}
