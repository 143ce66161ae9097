/*
 * Manages the signed-in user's games. It creates games through the remote service and stores them
 * locally, syncs games, moves and chat down from the server, and submits locally built moves. It
 * also holds the game manager for the one game that is currently open. Every incoming move,
 * whether built on the device or returned by the server, passes through handleIncomingMoves, which
 * feeds it to a game manager and mirrors the result into local storage. Registered observers hear
 * about refresh start, completion and failure, the progress of move submission, and watcher
 * updates. The observer set, the per-game map of moves being sent, the refresh flag and the
 * current game manager are shared between the calling thread, worker threads and remote-service
 * callbacks.
 */
package com.meldelix.wfframework.appmodel;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.meldelix.toybox.Toybox;
import com.meldelix.wfframework.R;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.WFFramework;
import com.meldelix.wfframework.WFFrameworkActivityManager;
import com.meldelix.wfframework.WFFrameworkConstants;
import com.meldelix.wfframework.WFFrameworkResourceManager;
import com.meldelix.wfframework.datamodel.ChatMessage;
import com.meldelix.wfframework.datamodel.WFGame;
import com.meldelix.wfframework.datamodel.WFMove;
import com.meldelix.wfframework.datamodel.WFRemoteServicePollType;
import com.meldelix.wfframework.datamodel.WFRemoteServiceSyncResult;
import com.meldelix.wfframework.datamodel.WFUser;
import com.meldelix.wfframework.remoteservice.ThreadMode;
import com.meldelix.wfframework.remoteservice.WFRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.WFRemoteServiceErrorCode;
import com.meldelix.wfframework.ui.gameslist.GameListActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Default game center. It adds game, move, sync and watcher handling on top of
 * WFBaseAppModelCenter, which supplies the context used here through getContext() and mContext.
 */
public class WFDefaultGameCenter extends WFBaseAppModelCenter implements WFGameCenter {

	private static final String LOG_TAG = "WFDefaultGameCenter";

	/**
	 * Observers are held in a HashSet, so adding the same observer twice registers it once.
	 * addObserver, removeObserver and the refresh and submit notifications all lock on this set
	 * itself.
	 */
	private Set<WFGameCenterObserver> mObservers;

	/**
	 * Manager of the game currently open, or null when no game is current. hasCurrentGame tests
	 * it, handleIncomingMoves reuses it for server moves of that game, and setCurrentGame replaces
	 * it from a worker thread.
	 */
	protected WFGameManager mGameManager;

	/**
	 * Built once, in init, and only when a non-null context is given. Every watcher-facing method
	 * checks it for null and does nothing, or returns false, when it is missing.
	 */
	private WFGameWatcher mGameWatcher;

	/**
	 * A failed background refresh retries while sleepCount + 1 < 3, so a sync gets at most three
	 * attempts in total (sleepCount 0, 1 and 2).
	 */
	private static final int MAX_REFRESH_RETRIES = 3;
	/**
	 * Milliseconds the failing callback sleeps before each background refresh retry.
	 */
	private static final long REFRESH_RETRY_DELAY = 5000;
	/**
	 * Sleep after the first failed send (retryCount 0). The waits grow 5 s, then 10 s, then 15 s.
	 */
	private static final long SUBMIT_RETRY_DELAY_1 = 5000;
	private static final long SUBMIT_RETRY_DELAY_2 = 10000;
	private static final long SUBMIT_RETRY_DELAY_3 = 15000;
	/**
	 * A retry happens only while retryCount < 3, so a retryable failure leads to at most one
	 * original send plus three resends.
	 */
	private static final int MAX_SUBMIT_MOVE_RETRIES = 3;

	/**
	 * Set when a refresh starts. It is cleared in the finally blocks of the refresh callback, and
	 * also just before a background retry, so that two syncs never overlap.
	 */
	private boolean mRefreshStateInProgress;

	/**
	 * Maps a game id to the local move being submitted for it. An entry exists from the start of
	 * submitMove until the send succeeds, fails, or finishes locally in offline pass and play.
	 * isSendingMove reads this map.
	 */
	private Map<Long, WFMove> mMovesInProgress;
	/**
	 * Start time of the latest server send, used to report response time in whole seconds. There
	 * is one field for all games, so each send, including each retry, overwrites it.
	 */
	private long mZTrackMoveSentStartTime;
	/**
	 * -1 means no game-creation timing is pending. zTrackStartCreateGameTime sets it and
	 * zTrackLogCreateGameTime resets it after logging.
	 */
	private long mZTrackStartGameTime = -1;

	/**
	 * Only the collections are created here. The game watcher needs a context, so it is built
	 * later in init.
	 */
	public WFDefaultGameCenter() {
		mObservers = new HashSet<WFGameCenterObserver>();
		mMovesInProgress = new HashMap<Long, WFMove>();
	}

	/**
	 * Creates the watcher at most once. Its listener forwards each received watcher map
	 * (game-related ids to ids, as the watcher supplies them) to every observer's
	 * onGameWatcherUpdate.
	 */
	private void initGameWatcher(Context context) {
		if (null == mGameWatcher && null != context) {
			mGameWatcher = new WFGameWatcher(context, new WFGameWatcher.WFGameWatcherListener() {
				@Override
				public void onGameWatchersReceived(Map<Long, Long> watcherMap) {
					Iterator<WFGameCenterObserver> observerIter = null;

					// Notify the observers that the game watchers have been
					// received.
					observerIter = mObservers.iterator();
					while (observerIter.hasNext()) {
						observerIter.next().onGameWatcherUpdate(watcherMap);
					}
				}
			});
		}
	}

	/**
	 * Both user helpers delegate to the framework user center. They are protected so that
	 * subclasses can override where the current user comes from.
	 */
	protected WFUser getCurrentUser() {
		return WFFramework.getUserCenter().getCurrentUser();
	}

	protected boolean hasCurrentUser() {
		return WFFramework.getUserCenter().hasCurrentUser();
	}

	/**
	 * Build a game manager for the game with the given game ID.
	 * 
	 * @return The game manager or null if the game doesn't exist
	 */
	protected WFGameManager constructGameManager(long gameId) {
		// Loads the game and all of its stored moves, then splits the moves into local and
		// server-confirmed lists for a new WFDefaultGameManager. It returns null when storage has
		// no such game, so callers must check the result.
		WFGameManager gameManager = null;
		WFGame game = WFFramework.getLocalStorage().getGame(gameId);
		if (game != null) {
			List<WFMove> moveList = WFFramework.getLocalStorage().findMovesByGameId(gameId);
			// Sorting first means that both sublists built below keep ascending move-index order.
			// getLocalMoves and getNonLocalMoves preserve the order of their input.
			Collections.sort(moveList, WFMove.GAME_ID_THEN_MOVE_INDEX_ASCENDING_COMPARATOR);

			List<WFMove> localMoveList = getLocalMoves(moveList);
			List<WFMove> nonLocalMoveList = getNonLocalMoves(moveList);

			gameManager = new WFDefaultGameManager(getContext(), game, nonLocalMoveList, localMoveList);
		}
		return gameManager;
	}

	/**
	 * Wraps a single new move in a one-element list and sends it down the local path of
	 * handleIncomingMoves. It is stored only if the fresh game manager reports it as a new move.
	 * The result is the game-over reason, or null.
	 */
	protected WFGameOverReason buildLocalMove(long gameId, long userId, int moveIndex, int x1, int x2, int y1, int y2,
			int promoted, String text, int boardChecksum, Map<String, String> properties) {

		WFMove move = new WFMove(gameId, userId, moveIndex, x1, x2, y1, y2, promoted, text, boardChecksum, properties);

		List<WFMove> moveList = new ArrayList<WFMove>(1);
		moveList.add(move);

		return handleIncomingMoves(moveList, true);
	}

	protected void createOpponentUserIfNecessary(WFGame game) {
		// A user record is kept for opponent id 4L in every case, and for any other opponent only
		// when the game is not in matchmaking and the id is not -1. A missing user is created, and
		// an existing one is renamed when the game carries a different opponent name.
		if (game.getOpponentId() == 4L
				|| (!game.isMatchMaking() && game.getOpponentId() != -1L)) {
			WFUser opponent = WFFramework.getLocalStorage().getUser(game.getOpponentId());
			if (opponent == null) {
				opponent = new WFUser(game.getOpponentId(), game.getOpponentName());
				WFFramework.getLocalStorage().createUser(opponent, false);
			} else {
				if (!opponent.getName().equals(game.getOpponentName())) {
					WFFramework.getLocalStorage().updateUserName(opponent.getUserId(), game.getOpponentName());
				}
			}
		}
	}

	/**
	 * Specialized framework should implement this method if it has a custom
	 * state that is returned by the server within the game call. It will allow
	 * the specialized framework to update the game in local storage with its
	 * new state.
	 * 
	 * @param gameManager
	 */
	protected void handleCustomGameState(WFGameManager gameManager) {

	}

	/**
	 * Adds the given moves of a single game to its game manager and local
	 * storage.
	 * 
	 * @param moves
	 * @param local
	 * @return the reason the game became over, or null
	 */
	protected WFGameOverReason handleIncomingMoves(List<WFMove> moves, boolean local) {

		// Stays null unless this batch moves the game from not-over to over.
		WFGameOverReason gameOverReason = null;

		// Abort processing, empty list
		if (moves.size() == 0) {
			return null;
		}

		// Every move in the list is taken to belong to the game of the first move. Callers such as
		// the sync loop pass one game's moves per call.
		long gameId = moves.get(0).getGameId();

		// If this is a local move, we're going to have to construct the
		// game manager regardless.
		boolean constructedGameManager = false;
		WFGameManager gameManager;

		// The open game's manager is reused only for server moves of that same game. Local moves,
		// and moves for any other game, get a manager freshly built from storage.
		if (local == false && getCurrentGameManager() != null && getCurrentGameManager().getGameId() == gameId) {
			gameManager = getCurrentGameManager();
		} else {
			constructedGameManager = true;
			gameManager = constructGameManager(gameId);
		}

		// Recorded before any move is added, so that only a transition into game over produces a
		// reason. A game that was already over returns null.
		boolean wasGameOver = gameManager.isGameOver();

		if (local) {
			// If we're adding a local move, all we need to do is create it
			// in the local storage.
			Iterator<WFMove> iter = moves.iterator();
			// Iterator used to insure we count games in order.
			WFMove tmpMove;
			while (iter.hasNext()) {
				tmpMove = iter.next();
				// On the local path the manager decides whether the move is new. Only a NewMove
				// result writes a row, so a duplicate local move leaves storage untouched.
				WFAddIncomingMoveResult result = gameManager.addIncomingMove(tmpMove, true);
				if (result == WFAddIncomingMoveResult.NewMove) {
					WFFramework.getLocalStorage().createMove(tmpMove);
				}
			}
		} else {

			// If we're adding a non-local move, we first need to add it to the
			// game manager. This game manager is either the current game
			// manager, a game manager created exclusively for use here, or a
			// short lived game manager creating just for processing these
			// moves. After that is done, we update the move information in
			// local storage and should be caught up.
			Iterator<WFMove> iter = moves.iterator();
			WFMove tmpMove;
			while (iter.hasNext()) {
				tmpMove = iter.next();
				WFAddIncomingMoveResult result = gameManager.addIncomingMove(tmpMove, false);
				// These are moves that we've never seen before or move we are
				// overwriting the lock status for
				if (WFAddIncomingMoveResult.ReplacesExistingMoves == result) {
					WFFramework.getLocalStorage().deleteMovesFromIndex(gameId, tmpMove.getMoveIndex());
				}

				if (WFAddIncomingMoveResult.NewMove == result || WFAddIncomingMoveResult.ReplacesExistingMoves == result) {
					// dont modify the isLocal member variable in the existing
					// moves
					if (null != WFFramework.getLocalStorage().getMove(tmpMove.getGameId(), tmpMove.getMoveIndex())) {
						// A row still present at this index is updated only with the server's move
						// id and creation date, so its local flag keeps its stored value.
						// Otherwise a fresh row is created.
						WFFramework.getLocalStorage().updateMove(gameId, tmpMove.getMoveIndex(), tmpMove.getMoveId(),
								tmpMove.getCreatedAt());
					} else {
						WFFramework.getLocalStorage().createMove(tmpMove);
					}
				}
			}
			// Runs once after the whole batch, writing the manager's display state and last move
			// date to the stored game. The -1L and null arguments are the same values every
			// state-only update in this class passes.
			WFFramework.getLocalStorage().updateGameDisplayState(gameId, -1L,
					gameManager.getGameDisplayState(), gameManager.getLastMoveDate(),
					-1L, null);

			// Subclass hook that runs only on the server path, after storage reflects every move
			// of the batch.
			handleCustomGameState(gameManager);
		}

		// If we determine that the game has become over and we weren't before,
		// we need to let anyone know that cares that this happened.
		if (!wasGameOver && gameManager.isGameOver()) {
			// Read only on the transition into game over. Example: wasGameOver false, and after
			// adding a resign move isGameOver() is true, so the manager's reason is returned.
			gameOverReason = gameManager.getGameOverReason();

			// If we constructed a game manager just for processing this stuff,
			// we just cleanup after ourselves.
			if (constructedGameManager) {
				// A manager built only for this call is torn down here, but only when the game has
				// just ended.
				gameManager.tearDown();
			}
		}

		return gameOverReason;
	}

	/**
	 * Send notifications for any new games that we need a move on. This is
	 * whether these new games were found in the downloaded list of game
	 * information or in the move information.
	 * 
	 * @param newGameIds
	 */
	protected void sendNotifications(Context context, Set<Long> newGameIds) {
		// Posts a move notification for each listed game that is the user's turn and is not pass
		// and play. Games in any other state are skipped without stopping the loop.
		Iterator<Long> gameIter = newGameIds.iterator();

		// Send appropriate notification for each new game that is
		// YOUR_MOVE state.
		while (gameIter.hasNext()) {
			// Each id is looked up in local storage, which the sync transaction has already
			// updated by the time this runs.
			WFGame game = WFFramework.getLocalStorage().getGame(gameIter.next());
			if (game.isYourTurn() && !game.isPassAndPlay()) {
				// Tapping the notification opens the game list activity with CLEAR_TOP, carrying
				// the game id and a FROM_MOVE flag.
				Intent intent = new Intent(context, WFFrameworkActivityManager.getInstance().getGameListActivity());
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra(GameListActivity.GamesListActivityIntentKeys.GAME_ID, game.getGameId());
				intent.putExtra(GameListActivity.GamesListActivityIntentKeys.FROM_MOVE, true);

				// buildGameStatusMessage returns null for out-of-sync games, for finished states
				// it does not phrase, and when no game manager can be built. The generic your-turn
				// text covers those cases.
				String statusMessage = buildGameStatusMessage(game);
				if (statusMessage == null) {
					statusMessage = context.getString(R.string.txt_your_turn_to_play);
				}

				Toybox.getAnalyticsManager().ztCount("notification_android", "game", "sent", null, null, null, null);

				int iconId = WFFrameworkResourceManager.getInstance().lookupResourceId(
						WFFrameworkResourceManager.CommonResourceKey.AppIcon, 0);

				// The game id, cast to int, is used as the notification id, and the application's
				// full name is the title.
				Toybox.getNotificationManager().postLocalNotification(context, (int) game.getGameId(), iconId,
						WFApplication.getApplicationFullName(context), statusMessage, intent);
				
				// Without the unique_notifications feature the loop stops after the first
				// notification actually posted. Example: ids {A, B}, both your turn, feature off:
				// only whichever game the HashSet iterator yields first is notified.
				if(!Toybox.getFeatureManager().isActive("unique_notifications")) {
					break;
				}
			}
		}
	}

	/**
	 * Posts a chat notification for each game whose last stored chat message came from that game's
	 * opponent.
	 */
	protected void sendChatNotification(Context context, Set<Long> gameIds) {
		Iterator<Long> idIter = gameIds.iterator();

		// Send appropriate notification for each new chat.
		while (idIter.hasNext()) {
			WFGame game = WFFramework.getLocalStorage().getGame(idIter.next());

			// Find the chat.
			List<ChatMessage> chatList = WFFramework.getChatMessageDataHome().findByGameId(game.getGameId());

			// Games with no stored chat are skipped, and so are games whose latest message was
			// written by someone else, such as the user.
			if (chatList.size() == 0) {
				continue;
			}

			// The last element of the list returned by findByGameId is treated as the newest
			// message.
			ChatMessage chat = chatList.get(chatList.size() - 1);

			if (chat.getUserId() != game.getOpponentId()) {
				continue;
			}

			String name = WFFramework.getUserCenter().getUser(chat.getUserId()).getDisplayName();
			// Names with a space are cut to the first word plus one initial. Example: "Sam Ro" has
			// its space at index 3, substring(0, 5) gives "Sam R", and appending "." gives "Sam
			// R.".
			if (name.indexOf(" ") > -1) {
				name = name.substring(0, name.indexOf(" ") + 2) + ".";
			}
			String msg = String.format(context.getString(R.string.txt_they_just_said), name, chat.getMessage());

			Intent intent = new Intent(context, WFFrameworkActivityManager.getInstance().getGameListActivity());
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra(GameListActivity.GamesListActivityIntentKeys.GAME_ID, game.getGameId());
			intent.putExtra(GameListActivity.GamesListActivityIntentKeys.FROM_CHAT, true);

			Toybox.getAnalyticsManager().ztCount("notification_android", "chat", "sent", null, null, null, null);

			int iconId = WFFrameworkResourceManager.getInstance().lookupResourceId(
					WFFrameworkResourceManager.CommonResourceKey.AppIcon, 0);

			// Unlike game notifications, the title here is null and the whole text is the
			// formatted chat line. The game id again serves as the notification id.
			Toybox.getNotificationManager().postLocalNotification(context, (int) game.getGameId(), iconId, null, msg,
					intent);

			// The same feature check applies as for game notifications. With the feature off, only
			// the first game that reaches a post is notified.
			if (!Toybox.getFeatureManager().isActive("unique_notifications")) {
				break;
			}
		}
	}

	/**
	 * Builds a one-line status such as a win, loss, tie, decline or whose move it is, using the
	 * opponent's short name. It returns null when the game is out of sync or no phrasing applies.
	 */
	protected String buildGameStatusMessage(WFGame game) {
		String ret = null;

		if (game.getDisplayState() != WFGame.WFGameDisplayState.OutOfSync) {
			StringBuilder message = new StringBuilder();
			// For an opponent id other than 4L with a stored user record, the record's short
			// display name is used. Otherwise the name stored on the game is used.
			String friendlyName = game.getOpponentName();
			if (game.getOpponentId() != 4L) {
				WFUser friend = WFFramework.getLocalStorage().getUser(game.getOpponentId());
				if (friend != null) {
					friendlyName = friend.getShortDisplayName();
				}
			}

			// Declines are checked before results, so a declined game uses the decline text
			// whatever its display state.
			if (game.isGameOver()) {
				if (game.isDeclinedByOpponent()) {
					message.append(String.format(getContext().getString(R.string.txt_declined_you_1), friendlyName));
				} else if (game.isDeclinedByYou()) {
					message.append(String.format(getContext().getString(R.string.txt_you_declined_1), friendlyName));
				} else if (game.getDisplayState() == WFGame.WFGameDisplayState.YouWon) {
					message.append(String.format(getContext().getString(R.string.txt_you_beat_1), friendlyName));
				} else if (game.getDisplayState() == WFGame.WFGameDisplayState.TheyWon) {
					message.append(String.format(getContext().getString(R.string.txt_beat_you_1), friendlyName));
				} else if (game.getDisplayState() == WFGame.WFGameDisplayState.Draw) {
					message.append(String.format(getContext().getString(R.string.txt_you_tied_1), friendlyName));
				} else {
					return ret;
				}
			} else {

				// For a running game, whose turn it is comes from a manager freshly built from
				// stored moves, not from the game record. A game missing from storage yields null.
				WFGameManager gameManager = constructGameManager(game.getGameId());
				if (gameManager == null) {
					return null;
				}
				if (gameManager.isYourTurn()) {
					message.append(String.format(getContext().getString(R.string.txt_your_move_1), friendlyName));
				} else {
					message.append(String.format(getContext().getString(R.string.txt_their_move_1), friendlyName));
				}
			}

			ret = message.toString();
		}

		return ret;
	}

	// This loads information from the server into the app
	protected void storeServerProperties(WFUser user) {
		// Copies the poll timers, the EULA date (as epoch milliseconds) and the feature list from
		// the user's server properties into config. Absent keys leave existing values untouched.
		// The casts require Long, Date and String values, and any other type throws
		// ClassCastException.
		if (user.getServerProperties() != null) {
			Map<String, Object> props = user.getServerProperties();

			Long backgroundPollTimer = (Long) props.get("BackgroundPollTimer");
			Long shortPollTimer = (Long) props.get("ShortPollTimer");
			Long longPollTimer = (Long) props.get("LongPollTimer");
			Date currentEulaDate = (Date) props.get("CurrentEulaDate");
			String featureListAsString = (String) props.get("features");
			Long mergeLockedNotificationTimer = (Long) props.get("MergeLockedNotificationTimer");

			if (shortPollTimer != null) {
				Toybox.getConfigManager().setLong("ShortPollTimer", shortPollTimer);
			}

			if (longPollTimer != null) {
				Toybox.getConfigManager().setLong("LongPollTimer", longPollTimer);
			}

			if (backgroundPollTimer != null) {
				Toybox.getConfigManager().setLong("BackgroundPollTimer", backgroundPollTimer);
			}

			if (currentEulaDate != null) {
				Toybox.getConfigManager().setLong("CurrentEulaDate", currentEulaDate.getTime());
			}

			if (mergeLockedNotificationTimer != null) {
				Toybox.getConfigManager().setLong("MergeLockedNotificationTimer", mergeLockedNotificationTimer);
			}

			if (featureListAsString != null) {
				// An empty string commits an empty list on purpose. "".split(",") would yield the
				// one-element array [""].
				if (featureListAsString.length() == 0) {
					Toybox.getFeatureManager().commitFeatures(new ArrayList<String>());
				} else {
					// The split does no trimming. Example: "a,b" gives ["a", "b"], but "a, b"
					// gives ["a", " b"].
					String[] featureList = featureListAsString.split(",");
					Toybox.getFeatureManager().commitFeatures(Arrays.asList(featureList));
				}

			}
		}
	}

	/**
	 * getLocalMoves and getNonLocalMoves split a list by isLocal() while keeping its order.
	 * Together they cover every move exactly once.
	 */
	protected List<WFMove> getLocalMoves(List<WFMove> moveList) {
		List<WFMove> ret = new ArrayList<WFMove>();
		for (WFMove move : moveList) {
			if (move.isLocal()) {
				ret.add(move);
			}
		}
		return ret;
	}

	protected List<WFMove> getNonLocalMoves(List<WFMove> moveList) {
		List<WFMove> ret = new ArrayList<WFMove>();
		for (WFMove move : moveList) {
			if (!move.isLocal()) {
				ret.add(move);
			}
		}
		return ret;
	}

	/**
	 * Shared last step of every create path: ensure the opponent's user record, store the game,
	 * then log the time since zTrackStartCreateGameTime.
	 */
	private void finishGameInitializationAndCreateGame(WFGame game) {
		createOpponentUserIfNecessary(game);
		WFFramework.getLocalStorage().createGame(game);
		zTrackLogCreateGameTime();
	}

	/**
	 * Submits the next local move of the game. Offline pass and play moves are
	 * applied locally, all others are sent to the server.
	 * 
	 * @param gameId
	 * @param threadMode
	 */
	protected void submitMove(long gameId, ThreadMode threadMode) {
		// Takes the next stored local move for the game. Nothing is sent when there is no local
		// move, or when a send for this game is already marked in progress.
		WFMove localMove = getNextLocalMove(gameId);

		if (null == localMove) {
			// There's nothing to submit. This is a legitimate problem.
			Log.w(LOG_TAG, "Cannot submit move.  No local move exists.");
		} else if (isSendingMove(gameId)) {
			// There is a local move to send and a move is already being sent.
			Log.w(LOG_TAG, "Cannot submit move.  Submit is already in progress");
		} else {
			// The game is marked in progress before observers run and before any send, so
			// isSendingMove is true throughout onSubmitMoveStarted and a second submitMove call
			// for this game is refused.
			mMovesInProgress.put(gameId, localMove);

			// Notify all the observers that move is about to be sent from the
			// local storage.
			synchronized (mObservers) {
				Iterator<WFGameCenterObserver> observerIter = mObservers.iterator();
				while (observerIter.hasNext()) {
					WFGameCenterObserver observer = observerIter.next();
					if (WFFrameworkConstants.DEBUG_MODE)
						Log.i(LOG_TAG,
								"Notifying observer " + observer.getClass()
										+ " that move is about to be submitted.");
					observer.onSubmitMoveStarted(localMove);
				}
			}

			final WFGame game = WFFramework.getLocalStorage().getGame(gameId);
			// The move is applied on the device only when all three hold: the game is pass and
			// play, the offline-pnp feature is on, and the game is offline. Every other game goes
			// to the server.
			if (game.isPassAndPlay() && Toybox.getFeatureManager().isActive("offline-pnp") && game.isOfflineGame()) {
				// Offline moves get a made-up id of -gameId + moveIndex and the current time.
				// Example: offline game -500, move index 3, gives id 500 + 3 = 503.
				final WFMove submittedMove = new WFMove(-1 * gameId + localMove.getMoveIndex(), gameId, new Date(),
						localMove.getUserId(), localMove.getMoveIndex(), localMove.getX1(), localMove.getX2(),
						localMove.getY1(), localMove.getY2(), localMove.getPromoted(), localMove.getText(),
						localMove.getBoardChecksum());

				// The synthetic move is fed down the server path inside a storage transaction. It
				// therefore updates the stored local row exactly as a confirmed server move would.
				WFFramework.getLocalStorage().performTransaction(new Runnable() {
					@Override
					public void run() {
						List<WFMove> list = new ArrayList<WFMove>(1);
						list.add(submittedMove);
						handleIncomingMoves(list, false);
					}
				});

				// Cleared before onSubmittedMove, so observers already see the game as not
				// sending. Unlike the server path, no follow-up local move is sent from here.
				mMovesInProgress.remove(submittedMove.getGameId());

				// Notify all the observers that the move has been submitted
				// locally.
				synchronized (mObservers) {
					Iterator<WFGameCenterObserver> observerIter = mObservers.iterator();
					while (observerIter.hasNext()) {
						WFGameCenterObserver observer = observerIter.next();
						if (WFFrameworkConstants.DEBUG_MODE)
							Log.i(LOG_TAG,
									"Notifying observer " + observer.getClass()
											+ " that move has been submitted successfully (LOCAL).");
						observer.onSubmittedMove(submittedMove);
					}
				}

				return;
			}

			// First attempt, with retryCount 0.
			submitMoveToServer(gameId, threadMode, localMove, 0);
		}
	}

	/**
	 * Sends one local move to the remote service. onComplete records analytics, onPostExecute
	 * stores the server's move and chains any further local move, and onError either resends after
	 * a delay or reports failure to observers.
	 */
	private void submitMoveToServer(final long gameId, final ThreadMode threadMode, final WFMove localMove,
			final int retryCount) {
		mZTrackMoveSentStartTime = System.currentTimeMillis();

		// A move at index 0 is the game's first move, so it is counted under the game's creation
		// type.
		if (localMove.getMoveIndex() == 0) {
			WFGame currentGame = WFFramework.getLocalStorage().getGame(gameId);

			if (null != currentGame) {
				Toybox.getAnalyticsManager().ztCount("game_creation", currentGame.getGameCreationType().zTrackString(),
						"first_move", null, null, "1", null);
			}
		}

		// Now that we have the next local move, we can initiate the send to the
		// server,
		// which will trigger the handleIncomingMoves and the temp move will be
		// replaced with the server provided one
		WFFramework.getRemoteService().sendMove(getContext(), localMove.getX1(), localMove.getX2(), localMove.getY1(),
				localMove.getY2(), localMove.getPromoted(), localMove.getText(), gameId, localMove.getPrimaryKey(),
				localMove.getMoveIndex(), localMove.getBoardChecksum(), localMove.getCustomProperties(),
				new WFDefaultRemoteServiceCallback<WFMove, Void>(getContext(), null) {

					@Override
					public void onComplete(int requestId, WFMove move) {

						// Response time is reported in whole seconds by integer division. Example:
						// 2500 ms gives "2".
						Toybox.getAnalyticsManager().ztCount("server_performance_tracking", "moves_sent",
								"time_to_respond", null, null,
								String.valueOf((System.currentTimeMillis() - mZTrackMoveSentStartTime) / 1000), null);

						Toybox.getAnalyticsManager().ztSessionStatCounterIncrement("moves_made");

						if (localMove.isResignMove()) {
							Toybox.getAnalyticsManager().ztSessionStatCounterIncrement("games_resigned");
						}
					}

					// Runs the server-confirmed move through handleIncomingMoves inside a
					// transaction, so it takes over the stored local move's row at the same index.
					@Override
					public void onPostExecute(int requestId, final WFMove move) {

						// Refresh the game manager now that we're set with a
						// new move.
						WFFramework.getLocalStorage().performTransaction(new Runnable() {
							@Override
							public void run() {
								List<WFMove> list = new ArrayList<WFMove>(1);
								list.add(move);
								handleIncomingMoves(list, false);
							}
						});

						// Cleared only after storage holds the confirmed move and before observers
						// are told, so observers reading isSendingMove see it as finished.
						mMovesInProgress.remove(localMove.getGameId());

						// Notify all the observers that the move has been
						// submitted successfully.
						synchronized (mObservers) {
							Iterator<WFGameCenterObserver> observerIter = mObservers.iterator();
							while (observerIter.hasNext()) {
								WFGameCenterObserver observer = observerIter.next();
								if (WFFrameworkConstants.DEBUG_MODE)
									Log.i(LOG_TAG, "Notifying observer " + observer.getClass()
											+ " that move has been submitted successfully.");
								observer.onSubmittedMove(move);
							}
						}

						// In offline mode, there might be more local moves to
						// send.
						// In general mode, there should never be more local
						// moves to send.
						if (hasLocalMovePending(localMove.getGameId())) {
							if (WFFrameworkConstants.DEBUG_MODE)
								Log.i(LOG_TAG, "There are more moves to send.  Continue sending moves.");
							// submitMove(long) uses ThreadMode.BackgroundThread. A game with
							// several pending local moves therefore sends them one after another,
							// each started from the previous success.
							submitMove(localMove.getGameId());
						} else {
							if (WFFrameworkConstants.DEBUG_MODE)
								Log.i(LOG_TAG, "There are NO more moves to send.");
						}
					}

					// Maps the remote error to an app-model code and message, decides whether to
					// resend, and removes the stored move when it cannot be resent.
					@Override
					public void onError(int requestId, WFRemoteServiceErrorCode errorCode, String errorMsg) {

						// Cleared at once, and a retry calls submitMoveToServer directly.
						// isSendingMove therefore reports false while a retry sleeps and resends.
						mMovesInProgress.remove(localMove.getGameId());

						// The move submission will fail within a few scenarios.
						// Determine which one it was and handle each scenario
						// as appropriate.
						// In some instances, we can retry the submission.
						WFAppModelErrorCode ecode = WFAppModelErrorCode.UnexpectedFailure;
						// Starts as UnexpectedFailure with no retry. Only the branches below
						// change that.
						String message = mContext.getString(R.string.error_code_unexpected_failure);
						boolean retry = false;

						// NoConnection, InternalServerError, TimedOut and UnauthorizedAccess are
						// the only codes that allow a resend, and for these the stored move is
						// kept.
						if (errorCode == WFRemoteServiceErrorCode.NoConnection) {
							ecode = WFAppModelErrorCode.NoConnection;
							message = mContext.getString(R.string.error_code_no_connection);
							retry = true;
						} else if (errorCode == WFRemoteServiceErrorCode.InternalServerError) {
							ecode = WFAppModelErrorCode.UnknownServerFailure;
							message = mContext.getString(R.string.error_code_unknown_server_error);
							retry = true;
						} else if (errorCode == WFRemoteServiceErrorCode.TimedOut) {
							ecode = WFAppModelErrorCode.TimedOut;
							message = mContext.getString(R.string.error_code_timed_out);
							retry = true;
						} else if (errorCode == WFRemoteServiceErrorCode.UnauthorizedAccess) {
							ecode = WFAppModelErrorCode.UnauthorizedAccess;
							message = mContext.getString(R.string.error_code_unauthorized_access);
							retry = true;
						} else if (errorCode == WFRemoteServiceErrorCode.InvalidMove) {
							ecode = WFAppModelErrorCode.InvalidMove;
							message = mContext.getString(R.string.error_code_invalid_move);
							// This move is not recoverable, so we need
							// to delete it.
							WFFramework.getLocalStorage()
									.deleteMovesFromIndex(localMove.getGameId(), localMove.getMoveIndex());
						} else {
							// The move is deleted from the local storage
							// before we notify the listener.
							WFFramework.getLocalStorage()
									.deleteMovesFromIndex(localMove.getGameId(), localMove.getMoveIndex());
						}

						// Example: a timeout on the first send (retryCount 0) sleeps 5 s and
						// resends with retryCount 1. Further failures sleep 10 s and 15 s. A
						// failure at retryCount 3 reports to observers.
						if (retry && retryCount < MAX_SUBMIT_MOVE_RETRIES) {
							// Delay between submission retries so
							// that we don't immediately fail.
							try {
								// Thread.sleep blocks whichever thread runs onError. The resend
								// then uses ThreadMode.CurrentThread, so it also runs on that
								// thread.
								if (retryCount == 0) {
									Thread.sleep(SUBMIT_RETRY_DELAY_1);
								} else if (retryCount == 1) {
									Thread.sleep(SUBMIT_RETRY_DELAY_2);
								} else if (retryCount == 2) {
									Thread.sleep(SUBMIT_RETRY_DELAY_3);
								}
							} catch (InterruptedException e) {
								Log.w(LOG_TAG, "Exception while delaying for retry");
							}

							// Retry the submission on the current thread
							submitMoveToServer(gameId, ThreadMode.CurrentThread, localMove, retryCount + 1);
						} else {

							// Notify all the observers that move submission has
							// failed.
							synchronized (mObservers) {
								// Observers are told only once retries are exhausted, or when the
								// code is not retryable. They receive the original local move.
								Iterator<WFGameCenterObserver> observerIter = mObservers.iterator();
								while (observerIter.hasNext()) {
									WFGameCenterObserver observer = observerIter.next();
									if (WFFrameworkConstants.DEBUG_MODE)
										Log.i(LOG_TAG, "Notifying observer " + observer.getClass()
												+ " that move has failed submission to server.");
									observer.onSubmitMoveError(localMove, ecode, message);
								}
							}
						}
					}
				}, threadMode);
	}

	@Override
	public void init(Context context) {
		// The base init runs first, so the context is set before the watcher is built with it.
		super.init(context);
		initGameWatcher(context);
	}

	@Override
	public void addObserver(WFGameCenterObserver observer) {
		synchronized (mObservers) {
			if (WFFrameworkConstants.DEBUG_MODE)
				Log.i(LOG_TAG, "Adding observer " + observer.getClass());
			// Duplicate observers collapse in the set, and removeObserver of an unregistered
			// observer does nothing.
			mObservers.add(observer);
		}
	}

	@Override
	public void removeObserver(WFGameCenterObserver observer) {
		synchronized (mObservers) {
			if (WFFrameworkConstants.DEBUG_MODE)
				Log.i(LOG_TAG, "Removing observer " + observer.getClass());
			mObservers.remove(observer);
		}
	}

	// -----------------------
	// Create game
	// -----------------------

	@Override
	public void createRematchGame(long rematchOpponentGameId, WFCallback<WFGame> callback) {
		// Every create method throws instead of reporting through the callback when no user is
		// signed in.
		if (!hasCurrentUser()) {
			throw new IllegalStateException("A current user is required");
		}

		Toybox.getAnalyticsManager().ztCount("game_creation", "rematch", null, null, null, "1", null);

		// The rematch goes to the opponent of the stored game, and creation is delegated with
		// isRematch true. Only the creation type set on the new game differs from a normal user
		// game.
		WFGame game = WFFramework.getLocalStorage().getGame(rematchOpponentGameId);
		createGameAgainstUser(game.getOpponentId(), callback, true);
	}

	@Override
	public void createGameAgainstUser(long opponentUserId, WFCallback<WFGame> callback, final boolean isRematch) {
		if (!hasCurrentUser()) {
			throw new IllegalStateException("A current user is required");
		}

		// Playing against yourself is reported through the callback before the timer starts or any
		// request is made.
		if (getCurrentUser().getUserId() == opponentUserId) {
			callback.onError(WFAppModelErrorCode.InvalidOpponent,
					getContext().getString(R.string.error_code_invalid_opponent));
			return;
		}

		zTrackStartCreateGameTime();

		// onComplete hands the game to the caller. onPostExecute tags the creation type and stores
		// the game with its opponent.
		WFRemoteServiceCallback<WFGame> wfCallback = new WFDefaultRemoteServiceCallback<WFGame, WFGame>(getContext(),
				callback) {

			@Override
			public void onComplete(int requestId, WFGame result) {
				mCallback.onComplete(result);
			}

			@Override
			public void onPostExecute(int requestId, WFGame result) {
				if (isRematch) {
					result.setGameCreationType(WFGame.WFGameCreationType.Rematch);
				} else {
					result.setGameCreationType(WFGame.WFGameCreationType.UserName);
				}

				finishGameInitializationAndCreateGame(result);
			}

			// The first notifyCallbackOnError that returns true ends the chain. If neither
			// too-many-games code matches, the inherited onError runs.
			@Override
			public void onError(int requestId, WFRemoteServiceErrorCode errorCode, String errorMessage) {
				if (notifyCallbackOnError(errorCode, WFRemoteServiceErrorCode.TooManyGames,
						WFAppModelErrorCode.TooManyGames, R.string.error_code_too_many_games)) {
					// Successfully handled error
				} else if (notifyCallbackOnError(errorCode, WFRemoteServiceErrorCode.ServiceTooManyGames,
						WFAppModelErrorCode.TooManyGamesInvite, R.string.error_code_too_many_games_invite)) {
					// Successfully handled error
				} else {
					super.onError(requestId, errorCode, errorMessage);
				}
			}
		};

		// The callback modes of the request decide on which thread each of the callbacks above
		// runs.
		WFFramework.getRemoteService().createGameAgainstUser(getContext(), opponentUserId, wfCallback,
				ThreadMode.BackgroundThreadCallbackToUI);
	}

	@Override
	public void createGameAgainstContact(List<String> contacts, WFCallback<WFGame> callback) {
		if (!hasCurrentUser()) {
			throw new IllegalStateException("A current user is required");
		}

		zTrackStartCreateGameTime();

		// Second step of contact creation. It is made final so the user-lookup callback below can
		// start game creation with it.
		final WFRemoteServiceCallback<WFGame> wfCallback = new WFDefaultRemoteServiceCallback<WFGame, WFGame>(
				getContext(), callback) {
			@Override
			public void onComplete(int requestId, WFGame result) {
				mCallback.onComplete(result);
			}

			@Override
			public void onPostExecute(int requestId, WFGame result) {
				result.setGameCreationType(WFGame.WFGameCreationType.ContactList);
				finishGameInitializationAndCreateGame(result);
			}

			@Override
			public void onError(int requestId, WFRemoteServiceErrorCode errorCode, String errorMessage) {
				if (notifyCallbackOnError(errorCode, WFRemoteServiceErrorCode.TooManyGames,
						WFAppModelErrorCode.TooManyGames, R.string.error_code_too_many_games)) {
					// Successfully handled error
				} else if (notifyCallbackOnError(errorCode, WFRemoteServiceErrorCode.ServiceTooManyGames,
						WFAppModelErrorCode.TooManyGamesInvite, R.string.error_code_too_many_games_invite)) {
					// Successfully handled error
				} else {
					super.onError(requestId, errorCode, errorMessage);
				}
			}
		};

		// First step: find users for the contacts, then create a game against the first user
		// found.
		WFRemoteServiceCallback<List<WFUser>> wfCallback2 = new WFDefaultRemoteServiceCallback<List<WFUser>, WFGame>(
				getContext(), callback) {

			// Game creation starts from onComplete, and onPostExecute is left empty. Nothing is
			// stored for the found users.
			@Override
			public void onComplete(int requestId, List<WFUser> result) {
				WFUser opponent = result.get(0);
				WFFramework.getRemoteService().createGameAgainstUser(getContext(), opponent.getUserId(), wfCallback,
						ThreadMode.BackgroundThreadCallbackToUI);
			}

			@Override
			public void onPostExecute(int requestId, List<WFUser> result) {

			}

			@Override
			public void onError(int requestId, WFRemoteServiceErrorCode errorCode, String errorMessage) {
				if (notifyCallbackOnError(errorCode, WFRemoteServiceErrorCode.UserNotFound,
						WFAppModelErrorCode.UserNotFound, R.string.error_code_user_not_found)) {
					// Successfully handled error
				} else {
					super.onError(requestId, errorCode, errorMessage);
				}
			}
		};

		WFFramework.getRemoteService().findUsers(getContext(), contacts, null, wfCallback2,
				ThreadMode.BackgroundThreadCallbackToUI);
	}

	@Override
	public void createGameAgainstRandomOpponent(WFCallback<WFGame> callback) {
		if (!hasCurrentUser()) {
			throw new IllegalStateException("A current user is required");
		}

		// At most one matchmaking game may be pending. A second request is refused through the
		// callback before the timer starts.
		if (hasMatchMakingGamePending()) {
			callback.onError(WFAppModelErrorCode.RandomGameAlreadyPending,
					getContext().getString(R.string.txt_already_matchmaking));
			return;
		}

		zTrackStartCreateGameTime();

		WFRemoteServiceCallback<WFGame> wfCallback = new WFDefaultRemoteServiceCallback<WFGame, WFGame>(getContext(),
				callback) {

			@Override
			public void onComplete(int requestId, WFGame result) {
				mCallback.onComplete(result);
			}

			@Override
			public void onPostExecute(int requestId, WFGame result) {
				result.setGameCreationType(WFGame.WFGameCreationType.Random);
				finishGameInitializationAndCreateGame(result);
			}

			@Override
			public void onError(int requestId, WFRemoteServiceErrorCode errorCode, String errorMessage) {
				if (notifyCallbackOnError(errorCode, WFRemoteServiceErrorCode.TooManyGames,
						WFAppModelErrorCode.TooManyGames, R.string.error_code_too_many_games)) {
					// Successfully handled error
				} else if (notifyCallbackOnError(errorCode, WFRemoteServiceErrorCode.ServiceTooManyGames,
						WFAppModelErrorCode.TooManyGamesInvite, R.string.error_code_too_many_games_invite)) {
					// Successfully handled error
				} else {
					super.onError(requestId, errorCode, errorMessage);
				}
			}
		};

		WFFramework.getRemoteService().createGameAgainstRandomOpponent(getContext(), wfCallback,
				ThreadMode.BackgroundThreadCallbackToUI);
	}

	@Override
	public void createPassAndPlayGame(WFCallback<WFGame> callback) {
		if (!hasCurrentUser()) {
			throw new IllegalStateException("A current user is required");
		}

		zTrackStartCreateGameTime();

		// With offline-pnp active, the game is made entirely on the device and the callback fires
		// synchronously on the calling thread. Otherwise the server creates a game against user
		// 4L.
		if (Toybox.getFeatureManager().isActive("offline-pnp")) {
			// Seeded with the current time, so games created in the same millisecond get the same
			// id.
			Random r = new Random(System.currentTimeMillis());

			long gameId = r.nextLong();

			// Offline games use negative game ids
			if (gameId > 0) {
				// Positive draws are negated so that offline ids are never positive. Example:
				// 12345 becomes -12345. Zero and negative draws are kept as they are.
				gameId *= -1;
			}

			WFGame game = new WFGame(gameId, new Date(), getCurrentUser().getUserId(), 4L,
					"Player 2", false, false, gameId);
			game.setGameCreationType(WFGame.WFGameCreationType.PassAndPlay);

			// Goes through the same storage step as server-created games, so the local opponent
			// user is created as well.
			finishGameInitializationAndCreateGame(game);

			callback.onComplete(game);
		} else {
			WFRemoteServiceCallback<WFGame> wfCallback = new WFDefaultRemoteServiceCallback<WFGame, WFGame>(
					getContext(), callback) {

				@Override
				public void onComplete(int requestId, WFGame result) {
					mCallback.onComplete(result);
				}

				@Override
				public void onPostExecute(int requestId, WFGame result) {
					result.setGameCreationType(WFGame.WFGameCreationType.PassAndPlay);
					finishGameInitializationAndCreateGame(result);
				}

				@Override
				public void onError(int requestId, WFRemoteServiceErrorCode errorCode, String errorMessage) {
					if (notifyCallbackOnError(errorCode, WFRemoteServiceErrorCode.TooManyGames,
							WFAppModelErrorCode.TooManyGames, R.string.error_code_too_many_games)) {
						// Successfully handled error
					} else if (notifyCallbackOnError(errorCode, WFRemoteServiceErrorCode.ServiceTooManyGames,
							WFAppModelErrorCode.TooManyGamesInvite, R.string.error_code_too_many_games_invite)) {
						// Successfully handled error
					} else {
						super.onError(requestId, errorCode, errorMessage);
					}
				}
			};

			WFFramework.getRemoteService().createGameAgainstUser(getContext(), 4L, wfCallback,
					ThreadMode.BackgroundThreadCallbackToUI);
		}
	}

	@Override
	public void createGameAgainstFacebookFriend(long facebookUserId, WFCallback<WFGame> callback) {
		if (!hasCurrentUser()) {
			throw new IllegalStateException("A current user is required");
		}

		zTrackStartCreateGameTime();

		final WFRemoteServiceCallback<WFGame> wfCallback = new WFDefaultRemoteServiceCallback<WFGame, WFGame>(
				getContext(), callback) {
			@Override
			public void onComplete(int requestId, WFGame result) {
				// Only the Facebook path records success and failure analytics on game creation.
				Toybox.getAnalyticsManager().ztCount("game_creation", "facebook", "succeeded", null, null, "1", null);
				mCallback.onComplete(result);
			}

			@Override
			public void onPostExecute(int requestId, WFGame result) {
				result.setGameCreationType(WFGame.WFGameCreationType.Facebook);
				finishGameInitializationAndCreateGame(result);
			}

			@Override
			public void onError(int requestId, WFRemoteServiceErrorCode errorCode, String errorMessage) {
				// The two too-many-games failures are counted separately for the current user and
				// for the opponent, after the callback has been notified.
				if (notifyCallbackOnError(errorCode, WFRemoteServiceErrorCode.TooManyGames,
						WFAppModelErrorCode.TooManyGames, R.string.error_code_too_many_games)) {
					Toybox.getAnalyticsManager().ztCount("game_creation", "facebook", "failed",
							"too_many_games_current_user", null, "1", null);
				} else if (notifyCallbackOnError(errorCode, WFRemoteServiceErrorCode.ServiceTooManyGames,
						WFAppModelErrorCode.TooManyGamesInvite, R.string.error_code_too_many_games_invite)) {
					Toybox.getAnalyticsManager().ztCount("game_creation", "facebook", "failed",
							"too_many_games_opponent", null, "1", null);
				} else {
					super.onError(requestId, errorCode, errorMessage);
				}
			}
		};

		WFRemoteServiceCallback<List<WFUser>> wfCallback2 = new WFDefaultRemoteServiceCallback<List<WFUser>, WFGame>(
				getContext(), callback) {

			@Override
			public void onComplete(int requestId, List<WFUser> result) {
				// An empty lookup result means the Facebook id has no matching user. This is
				// reported as UserNotFound, and only when a caller callback exists.
				if (result.size() == 0) {
					if (mCallback != null) {
						mCallback.onError(WFAppModelErrorCode.UserNotFound,
								getContext().getString(R.string.error_code_user_not_found));
					}
				} else {
					WFUser opponent = result.get(0);
					WFFramework.getRemoteService().createGameAgainstUser(getContext(), opponent.getUserId(), wfCallback,
							ThreadMode.BackgroundThreadCallbackToUI);
				}
			}

			@Override
			public void onPostExecute(int requestId, List<WFUser> result) {

			}
		};

		// The lookup API takes a list, so the single Facebook id is wrapped in a one-element list.
		List<Long> facebookIds = new ArrayList<Long>(1);
		facebookIds.add(facebookUserId);
		WFFramework.getRemoteService().getFacebookUsers(getContext(), facebookIds, wfCallback2,
				ThreadMode.BackgroundThreadCallbackToUI);
	}

	@Override
	public void createGameAgainstUserName(String username, WFCallback<WFGame> callback) {
		if (!hasCurrentUser()) {
			throw new IllegalStateException("A current user is required");
		}

		zTrackStartCreateGameTime();

		// This creation callback has no onError override, so all of its errors go through the
		// default handling.
		final WFRemoteServiceCallback<WFGame> wfCallback = new WFDefaultRemoteServiceCallback<WFGame, WFGame>(
				getContext(), callback) {
			@Override
			public void onComplete(int requestId, WFGame result) {
				mCallback.onComplete(result);
			}

			@Override
			public void onPostExecute(int requestId, WFGame result) {
				result.setGameCreationType(WFGame.WFGameCreationType.UserName);
				finishGameInitializationAndCreateGame(result);
			}
		};

		// Looks the user up by name. Game creation starts from onPostExecute, and onComplete is
		// left empty.
		WFRemoteServiceCallback<WFUser> wfCallback2 = new WFDefaultRemoteServiceCallback<WFUser, WFGame>(getContext(),
				callback) {

			@Override
			public void onComplete(int requestId, WFUser result) {
			}

			@Override
			public void onPostExecute(int requestId, WFUser result) {
				// ThreadMode.CurrentThread issues the create request on the thread that delivers
				// this onPostExecute.
				WFFramework.getRemoteService().createGameAgainstUser(getContext(), result.getUserId(), wfCallback,
						ThreadMode.CurrentThread);
			}

			@Override
			public void onError(int requestId, WFRemoteServiceErrorCode errorCode, String errorMessage) {
				if (notifyCallbackOnError(errorCode, WFRemoteServiceErrorCode.UserNotFound,
						WFAppModelErrorCode.UserNotFound, R.string.error_code_user_not_found)) {
					// Successfully handled error
				} else {
					super.onError(requestId, errorCode, errorMessage);
				}
			}
		};

		WFFramework.getRemoteService().getUser(getContext(), username, wfCallback2,
				ThreadMode.BackgroundThreadCallbackToUI);
	}

	// -----------------------
	// WFGame methods
	// -----------------------

	@Override
	public WFGame getGame(long gameId) {
		// Reads straight from local storage, with no server call.
		return WFFramework.getLocalStorage().getGame(gameId);
	}

	/**
	 * Returns non-hidden games capped at maxNumberOfGames, active games first. Finished games that
	 * fall outside the cap are marked Hidden in storage, so later calls no longer return them.
	 */
	@Override
	public List<WFGame> getGames(int maxNumberOfGames) {
		List<WFGame> games = WFFramework.getLocalStorage().findNonHiddenGames();

		// Offline games are dropped whenever offline-pnp is inactive, even if they are already
		// stored.
		if (!Toybox.getFeatureManager().isActive("offline-pnp")) {
			List<WFGame> serverGames = new ArrayList<WFGame>();
			for (WFGame g : games) {
				if (!g.isOfflineGame()) {
					serverGames.add(g);
				}
			}

			games = serverGames;
		}

		int numberOfGamesAdded = 0;

		// A negative cap, or a list no longer than the cap, returns the whole filtered list
		// unchanged.
		if (games != null && maxNumberOfGames >= 0 && games.size() > maxNumberOfGames) {
			List<WFGame> partialList = new ArrayList<WFGame>(maxNumberOfGames);

			for (int i = 0; i < games.size(); i++) {
				WFGame tmp = games.get(i);

				// First pass: only Matchmaking, YourMove and TheirMove games, in list order. Games
				// in any other state, such as OutOfSync, are never part of a capped result.
				if (tmp != null
						&& (tmp.getDisplayState() == WFGame.WFGameDisplayState.Matchmaking
								|| tmp.getDisplayState() == WFGame.WFGameDisplayState.YourMove || tmp.getDisplayState() == WFGame.WFGameDisplayState.TheirMove)) {
					partialList.add(tmp);
					numberOfGamesAdded++;

					// When active games alone fill the cap, every finished game in the list is
					// hidden, and no finished games are returned.
					if (numberOfGamesAdded >= maxNumberOfGames) {
						// Hide all finished games from app
						for (int j = 0; j < games.size(); j++) {
							WFGame g = games.get(j);

							if (g == null)
								continue;

							if (g.getDisplayState() == WFGame.WFGameDisplayState.Draw
									|| g.getDisplayState() == WFGame.WFGameDisplayState.YouWon
									|| g.getDisplayState() == WFGame.WFGameDisplayState.TheyWon
									|| g.getDisplayState() == WFGame.WFGameDisplayState.DeclinedInvite) {

								if (WFFrameworkConstants.DEBUG_MODE)
									Log.i(LOG_TAG, "Marking in-game as hidden (" + g.getGameId() + ") from state ("
											+ g.getDisplayState() + ")");
								WFFramework
										.getLocalStorage()
										.updateGameDisplayState(g.getGameId(), -1L,
												WFGame.WFGameDisplayState.Hidden, null, -1L, null);
							}
						}

						return partialList;
					}
				}
			}

			// Second pass: finished games fill the remaining slots. Example: cap 3 and [YourMove,
			// Draw, TheirMove, YouWon, TheyWon] gives [YourMove, TheirMove, Draw], and YouWon and
			// TheyWon are hidden.
			for (int i = 0; i < games.size(); i++) {
				WFGame tmp = games.get(i);

				if (tmp != null
						&& (tmp.getDisplayState() == WFGame.WFGameDisplayState.Draw
								|| tmp.getDisplayState() == WFGame.WFGameDisplayState.YouWon
								|| tmp.getDisplayState() == WFGame.WFGameDisplayState.TheyWon || tmp.getDisplayState() == WFGame.WFGameDisplayState.DeclinedInvite)) {
					partialList.add(tmp);
					numberOfGamesAdded++;

					// Only finished games after the one that filled the cap are hidden. Those
					// already returned stay visible.
					if (numberOfGamesAdded >= maxNumberOfGames) {
						// Hide overflow inactive games from app
						for (int j = i + 1; j < games.size(); j++) {
							WFGame tmp2 = games.get(j);

							if (tmp2 == null)
								continue;

							if (tmp2.getDisplayState() == WFGame.WFGameDisplayState.Draw
									|| tmp2.getDisplayState() == WFGame.WFGameDisplayState.YouWon
									|| tmp2.getDisplayState() == WFGame.WFGameDisplayState.TheyWon
									|| tmp2.getDisplayState() == WFGame.WFGameDisplayState.DeclinedInvite) {
								if (WFFrameworkConstants.DEBUG_MODE)
									Log.i(LOG_TAG, "Marking in-active as hidden: (" + tmp2.getGameId() + ") from state ("
											+ tmp2.getDisplayState() + ")");
								WFFramework
										.getLocalStorage()
										.updateGameDisplayState(tmp2.getGameId(), -1L,
												WFGame.WFGameDisplayState.Hidden, null, -1L, null);
							}
						}

						return partialList;
					}
				}
			}

			// Reached when both passes together stay under the cap, so nothing is hidden.
			return partialList;
		}

		if (WFFrameworkConstants.DEBUG_MODE)
			Log.i(LOG_TAG, "Returning all or less than maxGames (" + games.size() + " - " + maxNumberOfGames + ")");

		return games;
	}

	@Override
	public boolean isRefreshStateInProgress() {
		return mRefreshStateInProgress;
	}

	@Override
	public void refreshState(boolean backgroundSync) {
		// Public entry point, starting with a retry count of zero.
		refreshState(backgroundSync, 0);
	}

	/**
	 * Refreshes the current state of the user
	 */
	private void refreshState(final boolean backgroundSync, final int sleepCount) {

		// If an operation is already in progress, bail out.
		if (mRefreshStateInProgress || !hasCurrentUser()) {
			return;
		}

		// The sync is skipped when one is already running or no user is signed in. Otherwise the
		// flag is set and onRefreshStarted goes to every observer before the request.
		mRefreshStateInProgress = true;

		// Notify all the observers that the refresh process is starting
		synchronized (mObservers) {
			Iterator<WFGameCenterObserver> observerIter = mObservers.iterator();

			// Notify the observers that the refresh process has started.
			while (observerIter.hasNext()) {
				WFGameCenterObserver observer = observerIter.next();
				if (WFFrameworkConstants.DEBUG_MODE)
					Log.i(LOG_TAG, "Notifying observer " + observer.getClass() + " that refresh has started.");
				observer.onRefreshStarted();
			}
		}

		WFUser currentUser = getCurrentUser();
		// The last-synced game date, chat id and move id form the sync cursor. The transaction
		// below advances copies of these values and stores them.
		final Date lastSyncGameDate = currentUser.getLastSyncGameDate();
		final long lastSyncChatMessageId = currentUser.getLastSyncChatMessageId();
		final long lastSyncMoveId = currentUser.getLastSyncMoveId();

		WFRemoteServicePollType pollType;

		// A null game date means the database has never synced (EmptyDB). Otherwise the poll type
		// is Timer for background syncs and Game for foreground syncs.
		if (lastSyncGameDate == null) {
			pollType = WFRemoteServicePollType.EmptyDB;
		} else if (backgroundSync) {
			pollType = WFRemoteServicePollType.Timer;
		} else {
			pollType = WFRemoteServicePollType.Game;
		}

		WFRemoteServiceCallback<WFRemoteServiceSyncResult> callback = new WFDefaultRemoteServiceCallback<WFRemoteServiceSyncResult, Void>(
				getContext(), null) {

			@Override
			public void onComplete(int requestId, WFRemoteServiceSyncResult syncResult) {
			}

			public void onError(int requestId, WFRemoteServiceErrorCode errorCode, String errorMessage) {

				// Only background syncs retry. Example: sleepCount 1 gives 2 < 3, so it retries
				// with 2. sleepCount 2 gives 3 < 3, which is false, so the error is reported.
				if (backgroundSync && sleepCount + 1 < MAX_REFRESH_RETRIES) {

					try {
						Thread.sleep(REFRESH_RETRY_DELAY);
					} catch (InterruptedException e) {
					}

					if (WFFrameworkConstants.DEBUG_MODE)
						Log.i(LOG_TAG, "Reattempting to download the refresh.");
					// The retry would bail out while this refresh is still
					// marked as in progress.
					mRefreshStateInProgress = false;
					// Each retry rereads the cursor and notifies onRefreshStarted again.
					refreshState(backgroundSync, sleepCount + 1);
				} else {

					try {
						// Same mapping as move submission, without InvalidMove. Unlisted codes are
						// reported as UnexpectedFailure.
						WFAppModelErrorCode ecode = WFAppModelErrorCode.UnexpectedFailure;
						String message = mContext.getString(R.string.error_code_unexpected_failure);

						if (errorCode == WFRemoteServiceErrorCode.NoConnection) {
							ecode = WFAppModelErrorCode.NoConnection;
							message = mContext.getString(R.string.error_code_no_connection);
						} else if (errorCode == WFRemoteServiceErrorCode.InternalServerError) {
							ecode = WFAppModelErrorCode.UnknownServerFailure;
							message = mContext.getString(R.string.error_code_unknown_server_error);
						} else if (errorCode == WFRemoteServiceErrorCode.TimedOut) {
							ecode = WFAppModelErrorCode.TimedOut;
							message = mContext.getString(R.string.error_code_timed_out);
						} else if (errorCode == WFRemoteServiceErrorCode.UnauthorizedAccess) {
							ecode = WFAppModelErrorCode.UnauthorizedAccess;
							message = mContext.getString(R.string.error_code_unauthorized_access);
						}

						// Notify the observers that the refresh process
						// failed.
						synchronized (mObservers) {
							Iterator<WFGameCenterObserver> observerIter = mObservers.iterator();

							// Inform the observers that an error has occurred
							while (observerIter.hasNext()) {
								WFGameCenterObserver observer = observerIter.next();
								if (WFFrameworkConstants.DEBUG_MODE)
									Log.i(LOG_TAG,
											"Notifying observer " + observer.getClass()
													+ " that refresh has failed.");
								observer.onRefreshError(ecode, message);
							}
						}
					} finally {
						// In a finally block, so the flag is cleared even when an observer throws.
						mRefreshStateInProgress = false;
					}
				}
			}

			@Override
			public void onPostExecute(int requestId, final WFRemoteServiceSyncResult syncResult) {

				try {
					// Each set collects ids touched by this sync and is handed to observers
					// through onRefresh. gameIds also decides which notifications are sent.
					final Set<Long> gameIds = new HashSet<Long>();
					final Set<Long> moveIds = new HashSet<Long>();
					final Set<Long> chatIds = new HashSet<Long>();
					final Set<Long> userIds = new HashSet<Long>();
					final Set<Long> matchMadeGames = new HashSet<Long>();
					final Set<Long> gamesWithNewChatsOnly = new HashSet<Long>();
					// Holds only games that ended during this sync, mapped to the reason they
					// ended.
					final Map<Long, WFGameOverReason> modifiedGameIds = new HashMap<Long, WFGameOverReason>();
					WFUser currentUser = getCurrentUser();
					if (WFFrameworkConstants.DEBUG_MODE) {
						StringBuilder sb = new StringBuilder();

						sb.append("Sync has ").append(syncResult.getGames().size()).append(" new games;");
						sb.append(syncResult.getChatMessages().size()).append(" new chats;");
						sb.append(syncResult.getMoves().size()).append(" new moves;");

						Log.i(LOG_TAG, sb.toString());
					}

					// Storage is written only when the sync returned something and a user is still
					// signed in. Otherwise observers still get onRefresh, with empty sets.
					if ((syncResult.getGames().size() > 0 || syncResult.getChatMessages().size() > 0 || syncResult
							.getMoves().size() > 0) && currentUser != null) {

						// All writes for this sync share one transaction, including the cursor
						// update at its end.
						WFFramework.getLocalStorage().performTransaction(new Runnable() {
							@Override
							public void run() {
								Date latestGameDate = lastSyncGameDate;
								long latestChatMessageId = lastSyncChatMessageId;
								long latestMoveId = lastSyncMoveId;

								// Insert each of the games that we received
								// into the local database.

								for (WFGame game : syncResult.getGames()) {

									// userIds keeps the opponent check to once per opponent within
									// a sync, even across many games.
									if (!userIds.contains(game.getOpponentId())) {
										createOpponentUserIfNecessary(game);
									}
									userIds.add(game.getOpponentId());

									WFGame existingGame = WFFramework.getLocalStorage().getGame(game.getGameId());
									// New games are stored and flagged as changed. For a known
									// game, only a change out of matchmaking matters.
									if (existingGame == null) {
										WFFramework.getLocalStorage().createGame(game);
										gameIds.add(game.getGameId());
									} else {
										// If we are transitioning out of
										// matchmaking, mark as MATCH MADE
										if (existingGame.getDisplayState() == WFGame.WFGameDisplayState.Matchmaking
												&& !game.isMatchMaking()) {
											// A game leaving matchmaking gets TheirMove when its
											// creator is the opponent and YourMove otherwise,
											// along with the server's creator, opponent id and
											// name.
											WFFramework.getLocalStorage().updateGameDisplayState(game.getGameId(),
													game.getCreatedByUserId(),
													game.getCreatedByUserId() == game.getOpponentId() ? WFGame.WFGameDisplayState.TheirMove
															: WFGame.WFGameDisplayState.YourMove, null, game.getOpponentId(),
													game.getOpponentName());

											gameIds.add(game.getGameId());
											matchMadeGames.add(game.getGameId());
										}
									}

									// The cursor keeps the latest creation date seen in this
									// batch.
									if (latestGameDate == null || latestGameDate.before(game.getCreatedAt())) {
										latestGameDate = game.getCreatedAt();
									}
								}

								// Insert each of the moves that we received
								// into the local database. They MUST be
								// inserted in order, one game at a time, so
								// that the state machine can handle them
								// properly.

								Collections.sort(syncResult.getMoves(),
										WFMove.GAME_ID_THEN_MOVE_INDEX_ASCENDING_COMPARATOR);

								// The moves were sorted by game id, then move index, just above.
								// The loop below cuts them into one run per game. Example: (g7,0),
								// (g7,1), (g9,4): the g7 run is handled when g9 arrives, and the
								// g9 run after the chat loop.
								WFGameOverReason overReason = null;
								List<WFMove> tmpList = new ArrayList<WFMove>();
								long currentGameId = -1;
								for (WFMove move : syncResult.getMoves()) {
									// currentGameId -1 means no run has started yet.
									if (currentGameId == -1) {
										tmpList.add(move);
										currentGameId = move.getGameId();
									} else if (currentGameId != move.getGameId()) {
										// The finished run is handled before the new move starts
										// the next run. A run that ends the game records its
										// reason.
										overReason = handleIncomingMoves(tmpList, false);
										if (overReason != null) {
											modifiedGameIds.put(tmpList.get(0).getGameId(), overReason);
										}

										// If this list has more than 1 element,
										// it must have moved out of
										// matchmaking. This is the easiest way
										// to tell, but we won't mark
										// that it moved out of matchmaking if
										// the game becomes over before server
										// catches up
										if (tmpList.size() > 1) {
											// A run of more than one move leaves matchMadeGames,
											// so only a single-move run keeps the match-made mark.
											matchMadeGames.remove(tmpList.get(0).getGameId());
										}

										// The list is reused across runs, so it is cleared before
										// the new game's first move goes in.
										tmpList.clear();
										tmpList.add(move);
										currentGameId = move.getGameId();
									} else {
										tmpList.add(move);
									}

									// Every received move counts as touched, and advances the move
									// cursor, whatever handleIncomingMoves decided.
									moveIds.add(move.getMoveId());
									gameIds.add(move.getGameId());
									if (latestMoveId < move.getMoveId()) {
										latestMoveId = move.getMoveId();
									}
								}

								// Insert each of the chat messages that we
								// received and haven't seen yet into the local
								// database.

								Set<Long> gamesWithClientDownloadedMessages = new HashSet<Long>();
								// This loop must stay after the game and move loops. It relies on
								// gameIds already holding every game those loops touched.
								for (ChatMessage chatMessage : syncResult.getChatMessages()) {

									// Messages already in storage are skipped, but they still
									// advance the chat cursor below.
									ChatMessage existingMessage = WFFramework.getLocalStorage().getChatMessage(
											chatMessage.getChatMessageId());
									if (existingMessage == null) {
										WFFramework.getLocalStorage().createChatMessage(chatMessage, false);
										chatIds.add(chatMessage.getChatMessageId());

										// gameIds.add is false for a game already touched, so
										// gamesWithNewChatsOnly ends up holding the games that
										// changed only through new chat.
										if (gameIds.add(chatMessage.getGameId())) {
											gamesWithNewChatsOnly.add(chatMessage.getGameId());
										}

										gamesWithClientDownloadedMessages.add(chatMessage.getGameId());
									}

									if (latestChatMessageId < chatMessage.getChatMessageId()) {
										latestChatMessageId = chatMessage.getChatMessageId();
									}
								}

								// Process the final list of moves in the sync
								// result
								if (tmpList.size() > 0) {
									// The last run never meets a different game id in the loop, so
									// it is handled here.
									overReason = handleIncomingMoves(tmpList, false);
									if (overReason != null) {
										modifiedGameIds.put(tmpList.get(0).getGameId(), overReason);
									}

									// If this list has more than 1 element, it
									// must have moved out of matchmaking. This
									// is the easiest way to tell, but we won't
									// mark
									// that it moved out of matchmaking if the
									// game becomes over before server catches up
									if (tmpList.size() > 1) {
										matchMadeGames.remove(tmpList.get(0).getGameId());
									}
								}

								// Transfer the synced current user data into
								// our local copy.
								if (syncResult.getCurrentUser() != null) {
									// The current user is updated before the cursor is stored at
									// the end. The server properties and the read marks on the
									// user's own messages come from the same synced user.
									WFFramework.getLocalStorage().updateCurrentUserFromSync(syncResult.getCurrentUser());

									storeServerProperties(syncResult.getCurrentUser());

									// Force any messages that we sent to be
									// MARKED READ
									WFFramework.getLocalStorage().markMessagesSentByUserAsRead(
											syncResult.getCurrentUser().getUserId());
								}

								// Force the unread message count to be updated
								// for any games that have messages.
								WFFramework.getLocalStorage().updateUnreadMessageCount(
										gamesWithClientDownloadedMessages);

								// Store how far this sync has progressed
								WFFramework.getLocalStorage().updateCurrentUserRefreshState(latestGameDate,
										latestChatMessageId, latestMoveId);
							}
						});

					}

					// Prepare local notifications for anything new that we need
					// to notify users about via the android notification
					// center.
					if (backgroundSync && gameIds.size() > 0) {
						// Equal sizes plus containsAll mean the two sets are equal. The sync then
						// brought only chat, so chat notifications go out instead of game
						// notifications.
						if (gamesWithNewChatsOnly.size() == gameIds.size()
								&& gamesWithNewChatsOnly.containsAll(gameIds)) {
							sendChatNotification(getContext(), gamesWithNewChatsOnly);
						} else {
							sendNotifications(getContext(), gameIds);
						}
					}

					// Notify all the observers that the refresh process has
					// completed and data was successfully received.
					synchronized (mObservers) {
						Iterator<WFGameCenterObserver> observerIter = mObservers.iterator();

						// Loop through all the observers and notify each one of
						// what changed during the refresh process.
						while (observerIter.hasNext()) {
							WFGameCenterObserver observer = observerIter.next();
							if (WFFrameworkConstants.DEBUG_MODE)
								Log.i(LOG_TAG,
										"Notifying observer " + observer.getClass() + " that refresh has completed."
												+ mObservers.size());
							// Observers receive the live sets filled above, even when nothing new
							// arrived.
							observer.onRefresh(gameIds, moveIds, chatIds, userIds, modifiedGameIds, matchMadeGames);
						}
					}
				} finally {
					// Cleared only after observers have run, so an observer that starts a refresh
					// from onRefresh is skipped.
					mRefreshStateInProgress = false;
				}
			}
		};

		// No thread mode is given for the sync request.
		WFFramework.getRemoteService().serviceSync(getContext(), lastSyncGameDate, lastSyncChatMessageId,
				lastSyncMoveId, pollType, callback);
	}

	/**
	 * Deletes every stored move of the game before asking for its details, then rebuilds from the
	 * server's moves. The caller gets the stored game from onComplete.
	 */
	@Override
	public void refreshGameState(final long gameId, WFCallback<WFGame> callback) {
		// To refresh a specific game, first delete all of its moves
		// down to move 0.
		WFFramework.getLocalStorage().deleteMovesFromIndex(gameId, 0);

		// Now, we just transfer the callback to the original call.
		WFRemoteServiceCallback<WFRemoteServiceSyncResult> syncCallback = new WFDefaultRemoteServiceCallback<WFRemoteServiceSyncResult, WFGame>(
				getContext(), callback) {

			@Override
			public void onPostExecute(int requestId, final WFRemoteServiceSyncResult result) {
				// The returned moves go through handleIncomingMoves as a single batch, so they are
				// taken as belonging to the game of the first move.
				if (result.getMoves().size() != 0) {
					WFFramework.getLocalStorage().performTransaction(new Runnable() {
						@Override
						public void run() {
							handleIncomingMoves(result.getMoves(), false);
						}
					});
				}
			}

			// The game is reread from storage, so the caller sees the state the rebuilt moves
			// produced.
			@Override
			public void onComplete(int requestId, WFRemoteServiceSyncResult result) {
				WFGame game = WFFramework.getLocalStorage().getGame(gameId);
				mCallback.onComplete(game);
			}
		};

		// The game id is cast to int for this request.
		WFFramework.getRemoteService().getGameDetails(getContext(), (int) gameId, syncCallback,
				ThreadMode.BackgroundThreadCallbackToUI);
	}

	// -----------------------
	// Current Game State
	// -----------------------

	@Override
	public boolean hasCurrentGame() {
		return mGameManager != null;
	}

	@Override
	public void setCurrentGame(final long gameId, final WFCallback<WFGameManager> callback) {
		// Building a manager reads storage, so it runs on a new thread. Callbacks are posted to
		// the main looper.
		Thread t = new Thread() {
			public void run() {
				// The previous game is exited first, so its manager is torn down before the field
				// is replaced.
				if (hasCurrentGame()) {
					exitCurrentGame();
				}

				try {
					// Clears any notification posted under this game's id, which is the id the
					// notification methods use.
					Toybox.getNotificationManager().clearLocalNotification(getContext(), (int) gameId);

					// Create the game manager for the specified game
					mGameManager = constructGameManager(gameId);

					if (WFFrameworkConstants.DEBUG_MODE && mGameManager != null) {
						Log.i(LOG_TAG, "Current Game Is Now Set \n");
						mGameManager.printState();
					}
				} catch (Throwable th) {
					Log.e(LOG_TAG, "Failed to construct game manager: " + th.getLocalizedMessage());

					// Any failure while building marks the game OutOfSync, logs it to analytics
					// and leaves no current game.
					WFFramework
							.getLocalStorage()
							.updateGameDisplayState(gameId, -1L,
									WFGame.WFGameDisplayState.OutOfSync, null, -1L, null);

					String oosMsg = "Game " + gameId + " went out of sync while making current. Reason " + th.getLocalizedMessage();
					Toybox.getAnalyticsManager().logEvent("state_info: active_games: oos",
							"Description", "Game went out of sync:" + oosMsg);

					// In case we partially created it
					mGameManager = null;
				}

				// A null manager, whether from an exception or a game missing in storage, reaches
				// the callback as CouldntMakeGameCurrent.
				if (callback != null) {
					if (mGameManager == null) {
						new Handler(Looper.getMainLooper()).post(new Runnable() {
							@Override
							public void run() {
								callback.onError(WFAppModelErrorCode.CouldntMakeGameCurrent, getContext().getString(R.string.txt_set_current_game_failed_1, gameId));
							}
						});
					} else {
						new Handler(Looper.getMainLooper()).post(new Runnable() {
							@Override
							public void run() {
								callback.onComplete(mGameManager);
							}
						});
					}
				}
			}
		};
		t.start();
	}

	/**
	 * Tears down and forgets the current manager. Calling it with no current game does nothing.
	 */
	@Override
	public void exitCurrentGame() {
		if (mGameManager != null) {
			mGameManager.tearDown();
			mGameManager = null;
		}
	}

	/**
	 * Returns -1 and logs a warning when no game is current.
	 */
	@Override
	public long getCurrentGameId() {
		long retVal = -1L;
		if (mGameManager == null) {
			Log.w(LOG_TAG, "Attempted to get current game id when no game is current");
		} else {
			retVal = mGameManager.getGameId();
		}
		return retVal;
	}

	@Override
	public WFGameManager getCurrentGameManager() {
		return mGameManager;
	}

	/**
	 * Games are hidden, never removed, so their rows and moves stay in storage.
	 */
	@Override
	public void deleteGame(long gameId) {
		WFFramework.getLocalStorage().updateGameDisplayState(gameId, -1L,
				WFGame.WFGameDisplayState.Hidden, null, -1L, null);
	}

	// -----------------------
	// Moves
	// -----------------------

	@Override
	public boolean hasLocalMovePending(long gameId) {
		return WFFramework.getLocalStorage().hasLocalMovePending(gameId);
	}

	@Override
	public WFMove getNextLocalMove(long gameId) {
		return WFFramework.getLocalStorage().getNextLocalMove(gameId);
	}

	/**
	 * True only while mMovesInProgress holds the game, which is not the case while a failed send
	 * waits to retry.
	 */
	@Override
	public boolean isSendingMove(long gameId) {
		return mMovesInProgress.containsKey(gameId);
	}

	/**
	 * The public submit runs the request on a background thread.
	 */
	@Override
	public void submitMove(long gameId) {
		submitMove(gameId, ThreadMode.BackgroundThread);
	}

	@Override
	public void acceptInvite(long gameId) {
		WFFramework.getLocalStorage().acceptInvite(gameId);

		// Storage is updated first. The open game's manager is told only when it is this game, and
		// with no current game the id lookup logs a warning.
		if (getCurrentGameId() == gameId) {
			// Let game manager know we accepted invite
			getCurrentGameManager().inviteAccepted();
		}
	}

	@Override
	public void buildDeclineInviteMove(final long gameId, final boolean submit) {
		Thread t = new Thread() {
			public void run() {
				// Runs on its own thread. It stores a local move at index 1 whose first coordinate
				// is the character 'a' widened to int, then sends it on the same thread when
				// asked.
				buildLocalMove(gameId, getCurrentUser().getUserId(), 1, 'a', 0, 0, 0, 0, "", 0, null);
				if (submit) {
					submitMove(gameId, ThreadMode.CurrentThread);
				}
			}
		};
		t.start();
	}

	@Override
	public void buildResignMove(final long gameId, final boolean submit) {
		Thread t = new Thread() {
			public void run() {
				WFGame g = WFFramework.getLocalStorage().getGame(gameId);
				long userId = getCurrentUser().getUserId();
				// In pass and play on the opponent's turn, the resign move is made in the
				// opponent's name.
				if (g.isPassAndPlay() && g.isTheirTurn()) {
					userId = g.getOpponentId();
				}

				// Example: if the last stored move has index 4, the resign move gets index 5. With
				// no stored moves it gets 0.
				int moveIndex = 0;
				// The resign move follows the last stored move
				WFMove m = WFFramework.getLocalStorage().getLastMove(gameId);
				if (m != null) {
					moveIndex = m.getMoveIndex() + 1;
				}

				// Resign moves carry the character 'c' as their first coordinate, and the submit
				// runs on this same thread.
				buildLocalMove(gameId, userId, moveIndex, 'c', 0, 0, 0, 0, "", 0, null);
				if (submit) {
					submitMove(gameId, ThreadMode.CurrentThread);
				}
			}
		};
		t.start();
	}

	@Override
	public boolean hasMatchMakingGamePending() {
		return WFFramework.getLocalStorage().hasPendingMatchMakingGame();
	}

	/**
	 * Both watch requests are sent and forgotten. Their callbacks ignore the results, and errors
	 * get the default handling.
	 */
	@Override
	public void startWatchingGame(long gameId) {
		WFRemoteServiceCallback<Void> callback = new WFDefaultRemoteServiceCallback<Void, Void>(getContext(), null) {

			@Override
			public void onPostExecute(int requestId, Void result) {

			}

			@Override
			public void onComplete(int requestId, Void result) {

			}
		};

		WFFramework.getRemoteService().startWatchingGame(getContext(), gameId, callback, ThreadMode.BackgroundThread);
	}

	@Override
	public void stopWatchingGame() {
		WFRemoteServiceCallback<Void> callback = new WFDefaultRemoteServiceCallback<Void, Void>(getContext(), null) {

			@Override
			public void onPostExecute(int requestId, Void result) {

			}

			@Override
			public void onComplete(int requestId, Void result) {

			}
		};

		WFFramework.getRemoteService().stopWatchingGames(getContext(), callback, ThreadMode.BackgroundThread);
	}

	/**
	 * Interest changes and polling control are forwarded to the watcher, and do nothing when init
	 * never built it.
	 */
	@Override
	public void interestedIn(long userId) {
		if (null != mGameWatcher) {
			mGameWatcher.interestedIn(userId);
		}
	}

	@Override
	public void noLongerInterestedIn(long userId) {
		if (null != mGameWatcher) {
			mGameWatcher.noLongerInterestedIn(userId);
		}
	}

	@Override
	public void resetInterestedIn() {
		if (null != mGameWatcher) {
			mGameWatcher.clearInterests();
		}
	}

	@Override
	public void startGameWatcherPolling() {
		if (null != mGameWatcher) {
			mGameWatcher.startPolling();
		}
	}

	@Override
	public void stopGameWatcherPolling() {
		if (null != mGameWatcher) {
			mGameWatcher.stopPolling();
		}
	}

	/**
	 * Both isOpponentWatching overloads report false when no watcher exists.
	 */
	@Override
	public boolean isOpponentWatching(WFGame game) {
		return null != mGameWatcher && mGameWatcher.isOpponentWatching(game);
	}

	@Override
	public boolean isOpponentWatching(long opponentId, long gameId) {
		return null != mGameWatcher && mGameWatcher.isOpponentWatching(opponentId, gameId);
	}

	/**
	 * Called at the start of each create request. A later start overwrites an earlier one that has
	 * not yet been logged.
	 */
	private void zTrackStartCreateGameTime() {
		mZTrackStartGameTime = System.currentTimeMillis();
	}

	private void zTrackLogCreateGameTime() {
		if (mZTrackStartGameTime != -1) {
			// Duration in whole seconds. Example: 3400 ms gives 3.
			long createGameDuration = (System.currentTimeMillis() - mZTrackStartGameTime) / 1000;
			Toybox.getAnalyticsManager().ztCount("server_performance_tracking", "new_game_request", "time_to_respond",
					null, null, String.valueOf(createGameDuration), null);

			// Reset so each start is logged at most once. A locally created pass-and-play game
			// logs right after its own start.
			mZTrackStartGameTime = -1;
		}
	}
	
}
