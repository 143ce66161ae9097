/*
 * Coordinates the app's game model. It loads games and their moves from local storage into game
 * managers, applies moves made locally or received from the server, sends the user's moves to the
 * remote service with retries, runs sync polling and its error handling, and posts turn, chat,
 * nudge and other local notifications. Storage and services are reached through the application
 * singleton. One game manager may be held as the current game, and incoming remote moves reuse it
 * when they belong to that game. Observers are notified of move submission, refresh and game
 * creation, and every notification sent from this class holds the observer set's lock. A move is
 * first built locally, which stores it through handleIncomingMoves, and only then submitted,
 * because submitMove reads the next pending local move back from storage.
 */
package com.meldelix.wfframework.appmodel.game;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.util.LongSparseArray;
import android.util.Log;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.toybox.Toybox;
import com.meldelix.toybox.utils.Filter;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.toybox.utils.ApplicationUtils;
import com.meldelix.wfframework.R;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelCenter;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.appmodel.game.IGameManager.ISubmitMoveCallback;
import com.meldelix.wfframework.appmodel.sync.SyncService;
import com.meldelix.wfframework.config.Config;
import com.meldelix.wfframework.datamodel.ChatMessage;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.Game.CreateType;
import com.meldelix.wfframework.datamodel.Game.DisplayState;
import com.meldelix.wfframework.datamodel.GameInventoryItem;
import com.meldelix.wfframework.datamodel.LocalNotification;
import com.meldelix.wfframework.datamodel.Move;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.datamodel.UserData;
import com.meldelix.wfframework.datamodel.UserPreferences;
import com.meldelix.wfframework.events.GameMoveSubmittedEvent;
import com.meldelix.wfframework.exception.GameNotFoundException;
import com.meldelix.wfframework.exception.MoveNotFoundException;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.localstorage.ILocalStorage;
import com.meldelix.wfframework.remoteservice.IRemoteService;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wfframework.remoteservice.RemoteServiceGameInventoryResult;
import com.meldelix.wfframework.remoteservice.RemoteServiceResult;
import com.meldelix.wfframework.remoteservice.RemoteServiceResultCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceResultCallbackHelper;
import com.meldelix.wfframework.remoteservice.RemoteServiceResyncResult;
import com.meldelix.wfframework.remoteservice.RemoteServiceSendMoveResult;
import com.meldelix.wfframework.remoteservice.RemoteServiceSyncResult;
import com.meldelix.wfframework.remoteservice.ThreadMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements IGameCenter on top of AppModelCenter. Subclasses customise notifications, status
 * messages, new-game data and badge fetching by overriding the hooks that return null or false, or
 * do nothing, here.
 */
public class GameCenter extends AppModelCenter implements IGameCenter {
    
    static final String LOG_TAG = GameCenter.class.getSimpleName();
    
    final private static String SUBMIT_MOVE_RETRY_THREAD_NAME = "SUBMIT_MOVE_RETRY_THREAD_NAME";

    /**
     * Counted from zero by submitMoveToServer. With 3, a move is sent at most four times: the
     * first attempt plus retries numbered 1, 2 and 3.
     */
    private static final int MAX_SUBMIT_MOVE_RETRIES = 3;
    /**
     * Multiplied by the number of attempts already made, so the retries wait 0, 5000 and 10000 ms.
     */
    private static final long SUBMIT_RETRY_DELAY_STEP = 5000;

    /**
     * Compared against retryCount + 1 in handleErrorOnSync, so a failing poll runs three times in
     * all: the first call and retries 1 and 2.
     */
    private static final int MAX_REFRESH_RETRIES = 3;
    /**
     * Multiplied by the retry step, giving waits of 5000 ms and then 10000 ms.
     */
    private static final long REFRESH_RETRY_DELAY = 5000;

    /**
     * Start time of the game creation being timed, or -1 when none is being timed; there is only
     * one slot, so overlapping creations share it.
     */
    private long mZTrackStartGameTime = -1;

    /**
     * This game ID signals that there is no current game.
     */
    public static final long NULL_GAME_ID = -3;

    /**
     * Guarded by synchronizing on the set itself; being a HashSet, adding the same observer twice
     * has no effect and the notification order is not defined.
     */
    Set<IGameCenterObserver> mObservers = new HashSet<IGameCenterObserver>();
    
    /**
     * Moves currently being sent, keyed by game id. An entry blocks a second submit for that game
     * and is removed on success, on final failure, or at once on the offline path.
     */
    LongSparseArray<Move> mMovesInProgress = new LongSparseArray<Move>();

    /**
     * The current game's manager, or null when there is no current game. It is written from the
     * thread that setCurrentGame starts.
     */
    public IGameManager mGameManager;
    
    /**
     * True while a sync is running. It is cleared by the error path, by the sync callback, or by
     * the 30-second timer that refreshState starts.
     */
    boolean mRefreshStateInProgress;

    /**
     * Ids whose hidden or viewed state applyPreservedStateForGame reapplies. The lists are held by
     * reference, and entries are removed from them as they are applied.
     */
    private ArrayList<Long> mPreservedHiddenGameIds, mPreservedViewedResultGameIds;

    private boolean mGameInventoryEnabled;

    /**
     * Caches, per game id, whether a game's create type marks it as branded solo play. Entries are
     * filled on first query and never cleared in this class.
     */
    private LongSparseArray<Boolean> mIsBrandedSoloPlayCache = new LongSparseArray<Boolean>();

    /******************************************************************************
     * Constructor
     ******************************************************************************/
    public GameCenter(boolean gameInventoryEnabled) {
        super();
        mGameInventoryEnabled = gameInventoryEnabled;
    }

    public GameCenter() {
        // Game inventory is disabled unless the other constructor is used.
        this(false);
    }

    @Override
    public boolean isGameInventoryEnabled() {
        return mGameInventoryEnabled;
    }

    /*************************************************************************
     * @ZSHIPDOC Returns the current user from the user center.
     *            Exceptions this message might raise: UserNotFoundException
     ************************************************************************/
    final User getUser() throws UserNotFoundException {
        return WFApplication.getInstance().getUserCenter().getUser();
    }

    /******************************************************************************
     * @ZSHIPDOC Constructs an IGameManager from a serverId, but does not assign the GameManager to mGameManager.
     * This method is used heavily internally.
     ******************************************************************************/
    public IGameManager constructGameManager(long serverId) throws GameNotFoundException {
        // A new manager is built on each call and is not stored, so callers get state independent
        // of the current game's manager.
        IGameManager gameManager = new GameManager();
        // init reports a game missing from storage by returning false, which is turned into an
        // exception here.
        if (!init(serverId, gameManager)) {
            throw new GameNotFoundException("Could not find game " + serverId + " in local storage");
        }
        return gameManager;
    }
    
    /**
     * 
     * @param serverId
     * @param gameManager
     * @return Return true if initialization completed sucessfully, else false if game was not found.
     */
    public boolean init(long serverId, IGameManager gameManager) {
        try {
            ILocalStorage localStorage = WFApplication.getInstance().getLocalStorage();
            // Throws GameNotFoundException before any moves are read, which makes init return
            // false.
            Game game = localStorage.getGame(serverId);
            List<Move> allMovesFromDb = localStorage.getMoves(serverId);
            // Sorted in place so the manager receives each list ordered by game id and then by
            // move index.
            Collections.sort(allMovesFromDb, Move.GAME_ID_THEN_MOVE_INDEX_ASCENDING_COMPARATOR);

            // Both filters keep the sorted order, so the local and non-local lists stay in
            // move-index order.
            List<Move> localMoves = getLocalMoves(allMovesFromDb);
            List<Move> nonLocalMoves = getNonLocalMoves(allMovesFromDb);
            
            Context context = getApplicationContext();
            
            gameManager.init(context, game, nonLocalMoves, localMoves);

        } catch (GameNotFoundException e) {
            return false;
        }
        
        return true;
    }

    /**
     * Wraps a single move in a list and routes it through handleIncomingMoves as a local move, so
     * it is stored as pending and the game's display state is updated; the game-over reason, if
     * this move ended the game, is returned.
     */
    final private GameOverReason buildLocalMove(long mGameId, long userId, int moveIndex, int x1, int x2, int y1, int y2, int isPromoted, String moveText, int boardChecksum, Map<String, String> customProperties) {
        Move moveToAdd = new Move(mGameId, userId, moveIndex, x1, x2, y1, y2, isPromoted, moveText, boardChecksum, customProperties);
        List<Move> moves = new ArrayList<Move>(1);
        moves.add(moveToAdd);

        return handleIncomingMoves(moves, true);
    }
    
    final void createOpponentUserIfNecessary(Game game) {
        // Runs only for opponent id 4 or for non-matchmaking games whose opponent id is not -1;
        // other games leave the user table untouched.
        if (game.getOpponentId() == 4L || (!game.isMatchMaking() && game.getOpponentId() != -1L)) {
            try {
            	// The lookup throws UserNotFoundException when the user is absent, which is what
            	// leads to the create branch below.
            	User user = WFApplication.getInstance().getLocalStorage().getUser(game.getOpponentId());
            	WFApplication.getInstance().getLocalStorage().updateUserName(user.getUserId(), game.getOpponentName());
                // The current manager's opponent is invalidated whenever there is a current game,
                // whether or not it is this game.
                if (hasCurrentGame()) {
                    mGameManager.invalidateOpponent();
                }
            } catch (UserNotFoundException ex) {
                // A user not yet stored is created with the id and name carried by the game.
                User user = new User(game.getOpponentId(), game.getOpponentName());
                WFApplication.getInstance().getLocalStorage().createUser(user, false);
            }
        }        
    }

    /**********************************************************************
     * @ZSHIPDOC Hook for additional handling of custom game state for an incoming move.
     *            Does nothing here.
     * @param gameManager
     *            the game manager for the game which received the move
     **********************************************************************/
    private void handleCustomGameState(IGameManager gameManager) {

    }
    
    /******************************************************************************
     * @ZSHIPDOC Applies incoming moves of a single game to its game manager and to local storage.
     * @param moves
     *            the moves, all of the same game
     * @param localMoves
     *            whether the moves were made locally
     * @return the game over reason if the moves ended the game, else null
     ******************************************************************************/
    final GameOverReason handleIncomingMoves(List<Move> moves, boolean localMoves) {
        GameOverReason moveResult = null;

        // An empty list, or one whose first entry is null, returns null without touching storage.
        if (moves.size() == 0 || moves.get(0) == null) {
            return moveResult;
        }

        // All moves are taken to belong to the first move's game; no other move's game id is
        // checked.
        long gameIdForMoves = moves.get(0).getGameId();

        IGameManager gameManager = null;
        try {
            gameManager = getCurrentGameManager();
        } catch (GameNotFoundException e1) {
            // do nothing and continue
        }

        // No gameManager or doesn't match and we didn't make moves, so we need
        // to construct something.
        if (localMoves || gameManager ==null || gameManager.getGameId() != gameIdForMoves) {
            try {
                gameManager = constructGameManager(gameIdForMoves);
            } catch (GameNotFoundException e) {
                // A game missing from storage is logged, null is returned and none of the moves
                // are stored.
                Log.e(LOG_TAG, "Error", e);
                return null;
            }
        }
        
        // Captured before applying anything, so the check at the end can tell whether this batch
        // ended the game.
        boolean gameWasOver = gameManager.isGameOver();
                
        ILocalStorage localStorage = WFApplication.getInstance().getLocalStorage();
        if (localMoves) {
            
            for (Move move : moves) {
                IGameManager.AddIncomingMoveResult result = gameManager.addIncomingMove(move, true);
                
                // Only a move the manager accepts as new is stored; any other result leaves
                // storage as it was.
                if (result == IGameManager.AddIncomingMoveResult.NewMove) {
                    localStorage.createMove(move);
                    try {
                        // The display state and last move date are read back from the manager
                        // after each stored move.
                        WFApplication.getInstance().getLocalStorage().updateGameDisplayState(gameIdForMoves, -1L, gameManager.getGameDisplayState(), 
                                gameManager.getLastMoveDate(), -1L, null, null);
                    } catch (GameNotFoundException e) {
                        WFApplication.getInstance().caughtException(e);
                    }
                }
            }
            
        } else {
            try {
                for (Move move : moves) {
                    IGameManager.AddIncomingMoveResult result = gameManager.addIncomingMove(move, false);

                    // When a remote move replaces moves already known, stored moves from its index
                    // onward are deleted first, so later stale moves do not remain after the
                    // replacement.
                    if (result == IGameManager.AddIncomingMoveResult.ReplacesExistingMoves) {
                        try {
                            localStorage.deleteMovesFromIndex(gameIdForMoves, move.getMoveIndex());
                        } catch (GameNotFoundException gnf) {
                            Log.e(LOG_TAG, "Error", gnf);
                        } catch (MoveNotFoundException mnf) {
                            Log.e(LOG_TAG, "Error", mnf);
                        }
                    }

                    // A stored row at this index is only updated with the server move id and
                    // creation time when the manager reported a new or replacing move; otherwise
                    // the row is left as is. When no row exists the move is created.
                    if (localStorage.hasMove(move.getGameId(), move.getMoveIndex())) {
                        if (result == IGameManager.AddIncomingMoveResult.NewMove || result == IGameManager.AddIncomingMoveResult.ReplacesExistingMoves) {
                            try {
                                localStorage.updateMove(move.getGameId(), move.getMoveIndex(), move.getMoveId(), move.getCreatedAt());
                            } catch (MoveNotFoundException e) {
                                /* That is okay, we will create it instead */
                                localStorage.createMove(move);
                            }
                        }
                    } else {
                        localStorage.createMove(move);
                    }

                    // Handling custom game state for any incoming move
                    WFApplication.getInstance().getLocalStorage().updateGameDisplayState(gameIdForMoves, -1L, gameManager.getGameDisplayState(), 
                            gameManager.getLastMoveDate(), -1L, null, null);
                    // The display state update just above runs after every remote move, whatever
                    // the manager's result, and is followed by the hook.
                    handleCustomGameState(gameManager);
                }
            } catch (GameNotFoundException g) {
                // A missing game during the display state update ends the loop, so the remaining
                // moves of the batch are not processed.
                WFApplication.getInstance().caughtException(g);
            }
        }

        // A reason is produced only on the transition to game over; a game that was already over
        // before this batch returns null.
        if (!gameWasOver && gameManager.isGameOver()) {
            // Update viewed state if necessary.
            if (gameManager.isGameOver()) {
                // NULL_GAME_ID is kept when there is no current game, so it cannot match the
                // game's id in the viewed-state check.
                long currentServerId = NULL_GAME_ID;
                try {
                    currentServerId = getCurrentGameId();
                } catch (GameNotFoundException e) {
                    // Doing nothing.
                }
                updatingCurrentDisplayStateViewedIfNecessary(currentServerId, gameIdForMoves);
            }
            try {
                // A missing user while building the reason is logged and leaves the result null.
                moveResult = gameManager.getGameOverReason();
            } catch (UserNotFoundException e) {
                Log.e(LOG_TAG, "Error", e);
            }
        }
        
        return moveResult;
    }

   /**
     * Whether to send "game over" notifications (if notifications are also generally enabled).
     * @return Whether the game over notifications are enabled. Default is false - child classes
     *          need to override to send "game over" notifications.
     */
    public boolean sendGameOverNotifications() {
        // Returns false here, so sendNotifications posts only "your turn" notifications unless a
        // subclass overrides this.
        return false;
    }
    
    /**********************************************************************
     * @ZSHIPDOC Posts "your turn" (and optionally "game over") notifications for the given games.
     *                 If no intent is created for a game, no notification is shown for it.
     * @param gameIds
     *            the set of gameIds that came in from the polling
     * @param intent
     *            the intent that will open the game related to this notification.
     **********************************************************************/
    public void sendNotifications(final Set<Long> gameIds, final Intent intent) {
        UserPreferences prefs = WFApplication.getInstance().getUserCenter().getUserPreferences();
        // With notifications disabled in the user's preferences nothing is posted and no game is
        // read.
        if (prefs.areNotificationsEnabled()) {
            boolean sendGameOverNotifications = sendGameOverNotifications();
            for (final long gameId : gameIds) {
                try {
                    Game game = WFApplication.getInstance().getLocalStorage().getGame(gameId);
                    // Pass-and-play games never notify. Other games notify when it is the user's
                    // turn, or when the game is over and game-over notifications are enabled.
                    if (!game.isPassAndPlay() && ((sendGameOverNotifications && game.isGameOver()) || game.isYourTurn())) {
                        // The base hook returns null, so without a subclass override every
                        // candidate game is only logged.
                        final Intent intentToLaunchOnClick = onCreateIntentForYourTurnNotification(game, intent);
                        if (intentToLaunchOnClick == null) {
                            Log.e(LOG_TAG, "No intent was created for the your turn notification. No notification will be shown.", new NullPointerException());
                        } else {
                            final String  message;
                            // A finished game uses the fixed game-over string; otherwise the
                            // status message is used, falling back to the generic move string when
                            // it returns null.
                            if (game.isGameOver()) {
                                message = getApplicationContext().getString(R.string.game_notification_game_over);
                            } else {
                                String statusMessage = buildGameStatusMessage(game);
                                message = statusMessage != null ? statusMessage : getApplicationContext().getString(R.string.game_notification_move_user);
                            }
                            WFApplication.getZTrackManager().ztCount("notification_android", "game", "sent", ApplicationUtils.getConnectionType(getApplicationContext()), ApplicationUtils.getVersionName(getApplicationContext()) ,null, null);
                            String title = WFApplication.getInstance().getApplicationName();
        
                            // The game id, narrowed to int, is passed as the notification id.
                            Toybox.getNotificationManager().postLocalNotification(getApplicationContext(), (int)game.getGameId(), R.drawable.notification_icon, title, message, intentToLaunchOnClick, 
                                    prefs.isNotificationVibrationEnabled(), Uri.parse(prefs.getNotificationRingetoneUri()), true);

                            // Unless the "unique_notifications" feature is active, the method
                            // returns after the first notification posted, so at most one is
                            // posted per call. Games skipped for other reasons do not end the
                            // loop.
                            if (!Toybox.getFeatureManager().isActive("unique_notifications")) {
                            	return;
                            }
                        }
                    }
                } catch (GameNotFoundException e) {
                    Log.e(LOG_TAG, "Error", e);
                }
            }
        }
    }

    /**********************************************************************
     * @ZSHIPDOC Allows the apps to specify the intent that will be launched when the user clicks the notification.
     *  If no intent is returned, the notification is not shown.
     **********************************************************************/
    public Intent onCreateIntentForYourTurnNotification(Game game, Intent intent) {
        // The four intent hooks return null here, so the base class never posts notifications of
        // these kinds.
        return null;
    }
    public Intent onCreateIntentForChatNotification(Game game, Intent intent) {
        return null;
    }
    public Intent onCreateIntentForNudgeNotification(Game game, Intent intent) {
        return null;
    }
    public Intent onCreateIntentForLocalNotification(LocalNotification localNotification, Intent intent) {
        return null;
    }

    
    /**********************************************************************
     * @ZSHIPDOC Posts notifications for new chat messages from the opponent.
     *                 If no intent is created for a game, no notification is shown for it.
     *
     * @param gameIdsWithNewChats
     *            the set of gameIds that came in from the polling
     * @param intent
     *            the intent that will open the game related to this notification.
     **********************************************************************/
    public void sendChatNotification(final Set<Long> gameIdsWithNewChats, final Intent intent) {
        // With notifications disabled nothing is read or posted.
        UserPreferences prefs = WFApplication.getInstance().getUserCenter().getUserPreferences();
        if (!prefs.areNotificationsEnabled())
            return;
        
        for (final long gameId : gameIdsWithNewChats) {
            try {
                Game game = WFApplication.getInstance().getLocalStorage().getGame(gameId);
                
                // don't send a chat notification if we're using ZConv...
                if (WFApplication.getInstance().getConversationCenter().isGameUsingZConv(gameId))
                    continue;
                
                // get the last chat.
                List<ChatMessage> chats = WFApplication.getInstance().getLocalStorage().getChatMessageStorage().findByGameId(game.getGameId());
                // A game with no stored chat messages is skipped.
                if (chats.size() == 0)
                    continue;
                
                // The last element of the stored list is taken as the newest message.
                ChatMessage lastChat = chats.get(chats.size() - 1);

                // Only a last message from the opponent produces a notification.
                if (lastChat.getUserId() == game.getOpponentId()) {
                    String dispName = WFApplication.getInstance().getUserCenter().getUser(lastChat.getUserId()).getDisplayName();
                    if (dispName != null) {
                        dispName = dispName.trim();
                        // Shortens a trimmed name such as "First Last" to "First L.". A single
                        // word, or a name with two spaces in a row (which leaves the second part
                        // empty), is left as it was.
                        String[] parts = dispName.split(" ");
                        if(parts.length > 1 && parts[0].length() > 0 && parts[1].length() > 0)
                        {
                            String lastInit = parts[1].substring(0,1);
                            dispName = parts[0] + " " + lastInit + ".";
                        }
                    }
                    
                    final Intent intentToLaunchOnClick = onCreateIntentForChatNotification(game, intent);

                    if (intentToLaunchOnClick == null) {
                        Log.e(LOG_TAG, "No intent was created for the chat notification. No notification will be shown.", new NullPointerException());
                    } else {
                        WFApplication.getZTrackManager().ztCount("notification_android", "chat", "sent", null ,null ,null ,null);
                        // The formatted message combines the opponent's name and the chat text.
                        final String message = getApplicationContext().getString(R.string.game_notification_chat_message_received, dispName, lastChat.getMessage());
                        String title = WFApplication.getInstance().getApplicationName();
                        
                        Toybox.getNotificationManager().postLocalNotification(getApplicationContext(), (int)game.getGameId(), R.drawable.notification_icon, title, message, intentToLaunchOnClick, 
                                prefs.isNotificationVibrationEnabled(), Uri.parse(prefs.getNotificationRingetoneUri()), true);

                        // Without the "unique_notifications" feature the method returns after the
                        // first posted notification.
                        if (!Toybox.getFeatureManager().isActive("unique_notifications")) {
                        	return;
                        }
                    }
                }
            } catch (UserNotFoundException unf) {
                Log.e(LOG_TAG, "Error", unf);
            } catch (GameNotFoundException e) {
                Log.e(LOG_TAG, "Error", e);
            }
        }
    }
    
    /**********************************************************************
     * @ZSHIPDOC Generates a local nudge notification.
     * @param gameId to generate notification in.
     * @return true if a notification was generated.
     * @param intent Notification intent.
     */
    public boolean generateLocalNudgeNotification(long gameId, Intent intent) throws UserNotFoundException, GameNotFoundException {
        // Returns false when notifications are disabled or when the game does not meet the
        // conditions below.
        if (WFApplication.getInstance().getUserCenter().getUserPreferences().areNotificationsEnabled()) {
            Game game = getGame(gameId);
            // Only games in which it is the user's turn, whose opponent id is not 4 and which are
            // not over qualify.
            if (game.getDisplayState() == Game.DisplayState.MOVE_USER && game.getOpponentId() != 4L && !game.isGameOver()) {        
                // Throws UserNotFoundException if the opponent is not known to the user center.
                User opponent = WFApplication.getInstance().getUserCenter().getUser(game.getOpponentId());
                // The nudge is counted as sent before the intent hook runs.
                WFApplication.getZTrackManager().ztCount("notification_android", "nudge", "sent", ApplicationUtils.getConnectionType(getApplicationContext()), ApplicationUtils.getVersionName(getApplicationContext()) ,null, null);
                String title = getApplicationContext().getString(R.string.nudge_notification_title);
                String message = getApplicationContext().getString(R.string.nudge_notification_message, opponent.getDisplayName());
                final Intent intentToLaunchOnClick = onCreateIntentForNudgeNotification(game, intent);
                
                if (intentToLaunchOnClick != null) {
                    Toybox.getNotificationManager().postLocalNotification(getApplicationContext(), (int)game.getGameId(), R.drawable.notification_icon, title, message, intentToLaunchOnClick);
                } else {
                    Log.e(LOG_TAG, "No intent was created for the nudge notification. No notification will be shown.", new NullPointerException());
                }
                
                // Returns true whenever the conditions held, even if no intent was created and
                // nothing was posted.
                return true;
           }
        }
        return false;
    }

    public void sendLocalNotifications(List<LocalNotification> localNotifications, final Intent intent) {
        UserPreferences prefs = WFApplication.getInstance().getUserCenter().getUserPreferences();
        if (!prefs.areNotificationsEnabled())
            return;
        
        for (LocalNotification localNoti : localNotifications) {
            // Entries that are null or lack a launch URI or text are skipped without being
            // counted.
            if (localNoti == null
                    || localNoti.getLaunchUri() == null
                    || localNoti.getNotificationText() == null) {
                continue;
            }
            
            // Track notification sent in ztrack, only for notifications with a ztrack category.
            if (localNoti.getZTrackNotificationCategory() != null) {
                // The count is recorded before the intent hook runs, so it includes entries later
                // skipped for lacking an intent.
                WFApplication.getZTrackManager().ztCount("notification_android", localNoti.getZTrackNotificationCategory(), "sent" ,null ,null ,null ,null);
            }
            
            //invoke the app specific behavior to create the intent for the notification
            final Intent intentToLaunchOnClick = onCreateIntentForLocalNotification(localNoti, intent);
            if (intentToLaunchOnClick == null) {
                Log.e(LOG_TAG, "No intent was created for the chat notification. No notification will be shown.", new NullPointerException());
                continue;
            }
            
            //generate notification
            final String message = localNoti.getNotificationText();
            String title = WFApplication.getInstance().getApplicationName();

            // Use as the ID, the hashcode of the URI - If a notification with the same URI 
            // arrives, then any previous notification will be cancelled
            int hashCode = localNoti.getLaunchUri().hashCode();
            
            // No ringtone URI is passed here, unlike the turn and chat notifications, which pass
            // the user's ringtone preference.
            Toybox.getNotificationManager().postLocalNotification(getApplicationContext(), hashCode, R.drawable.notification_icon, title, message, intentToLaunchOnClick, 
                    prefs.isNotificationVibrationEnabled(), null, true);

            // Without the "unique_notifications" feature only the first posted notification is
            // sent per call.
            if (!Toybox.getFeatureManager().isActive("unique_notifications")) {
            	return;
            }
        }
    }
    
    /**********************************************************************
     * @ZSHIPDOC By default this does nothing. Subclasses can use this if they have additional non-"your turn" notifications to post.
     * @param intent
     **********************************************************************/
    public void postMiscNotifications(final Intent intent) {
    }

    /**********************************************************************
     * @ZSHIPDOC Builds a status message for a game, used by the notification generators.
     *             Returns null for out of sync games.
     *             Subclasses can override this to provide game-mode-specific messages.
     **********************************************************************/
    public String buildGameStatusMessage(Game game) {
        // Stays null for out-of-sync games, for finished games whose display state has no string
        // below, and when the game cannot be loaded.
        String gameStatus = null;
        
        if (game.isGameOutOfSync()) {
            return gameStatus;
        }

        String opponentName = game.getOpponentName();
        
        // Use the stored short display name of the opponent if there is one.
        if (game.getOpponentId() != 4L) {
            try {
                User user = WFApplication.getInstance().getLocalStorage().getUser(game.getOpponentId());
                opponentName = user.getShortDisplayName();
            } catch (UserNotFoundException e) {
                // do nothing
            }
        }
        
        Context context = getApplicationContext();
        
        if (game.isGameOver()) {
            // Declined invites are checked before the display state, so they take precedence over
            // any win, resign or draw state.
            if (game.isDeclinedByOpponent()) {
                gameStatus = context.getString(R.string.game_status_invite_declined_opponent);
            } else if (game.isDeclinedByYou()) {
                gameStatus = context.getString(R.string.game_status_invite_declined_user);
            } else { 
                switch(game.getDisplayState()) {
                    // A win by the user and a resignation by the opponent share the same string,
                    // as do the opposite pair.
                    case WON_USER:
                    case RESIGNED_OPPONENT:
                        gameStatus = context.getString(R.string.game_status_won_user, opponentName);
                        break;
                    case WON_OPPONENT:
                    case RESIGNED_USER:
                        gameStatus = context.getString(R.string.game_status_won_opponent, opponentName);
                        break;
                    case DRAW:
                        gameStatus = context.getString(R.string.game_status_draw, opponentName);
                        break;
                    default:
                        break;
                }
            }
        } else  {
            IGameManager gameManager;
            try {
                // A fresh manager is built only to read whose turn it is and the move count.
                gameManager = constructGameManager(game.getGameId());
                if (gameManager.isYourTurn()) {
                    // A move count of exactly 1 selects the first-move wording; any other count
                    // uses the regular one.
                    if (gameManager.getMoveCount() == 1) {
                        gameStatus = context.getString(R.string.game_status_first_move_user, (opponentName));
                    } else {
                        gameStatus = context.getString(R.string.game_status_move_user, opponentName);
                    }
                } else  {
                    gameStatus = context.getString(R.string.game_status_move_opponent, opponentName);
                }
            } catch (GameNotFoundException e) {
                return gameStatus;
            }
        }
        

        return gameStatus;
    }

    /**
     * Each value is copied into the config manager only when the server sent it. The casts assume
     * the property map holds Long, Date and String values for these keys.
     */
    final void storeServerProperties(final User user) {
        if (user.getServerProperties() != null) {
            Map<String, Object> props = user.getServerProperties();
            Long backgroundPollTimer = (Long)props.get("BackgroundPollTimer");
            Long shortPollTimer = (Long)props.get("ShortPollTimer");
            Long longPollTimer = (Long)props.get("LongPollTimer");
            Date currentEulaDate = (Date)props.get("CurrentEulaDate");
            String commaSeparatedFeatures = (String)props.get("features");
            Long mergeLockedNotifTimer = (Long)props.get("MergeLockedNotificationTimer");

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
              // The EULA date is stored as epoch milliseconds.
              Toybox.getConfigManager().setLong("CurrentEulaDate", currentEulaDate.getTime());
            }

            if (mergeLockedNotifTimer != null) {
              Toybox.getConfigManager().setLong("MergeLockedNotificationTimer", mergeLockedNotifTimer);
            }

            if (commaSeparatedFeatures != null) {
              // An empty string commits an empty feature list; splitting it would yield one empty
              // feature name.
              if (commaSeparatedFeatures.length() == 0) {
                Toybox.getFeatureManager().commitFeatures(new ArrayList<String>());
              } else {
                // For example, "a,b" commits the two features "a" and "b".
                String[] featureArray = commaSeparatedFeatures.split(",");
                Toybox.getFeatureManager().commitFeatures(Arrays.asList(featureArray));
              }
            }
        }
    }
    
    /**
     * Keeps the moves flagged as local, in their incoming order.
     */
    private List<Move> getLocalMoves(final List<Move> allMoves) {
        List<Move> localMoves = new ArrayList<>();
        
        for (Move move : allMoves) {
            if (move.isLocal()) {
                localMoves.add(move);
            }
        }
        
        return localMoves;
    }

    /**
     * Keeps the moves not flagged as local, in their incoming order.
     */
    private List<Move> getNonLocalMoves(final List<Move> allMoves) {
        List<Move> nonLocalMoves = new ArrayList<>();
        
        for (Move move : allMoves) {
            if (!move.isLocal()) {
                nonLocalMoves.add(move);
            }
        }
        
        return nonLocalMoves;
    }
    
    /***
     * Creates the opponent user if necessary, stores the game, notifies the observers
     * and logs the game creation time.
     * @param game the game finished creating (with data from server)
     */
    public void finishGameInitializationAndGameCreate(Game game) {
        // The opponent user is stored before the game, observers are told only after the game is
        // stored, and then the creation time is logged if a timer was started.
        createOpponentUserIfNecessary(game);
        WFApplication.getInstance().getLocalStorage().createGame(game);
        
        synchronized (mObservers)
        {
            for (IGameCenterObserver observer : mObservers)
            {
                observer.onGameCreated(game);
            }
        }
        
        zTrackLogGameCreateTime();
    }

    @Override
    public void submitMove(final long gameId, final ThreadMode threadMode)
            throws MoveNotFoundException, GameNotFoundException {
        // Delegates with no callback; only the registered observers hear about the result.
        submitMove(gameId, (IGameManager.ISubmitMoveCallback) null, threadMode);
    }

    @Override
    public void submitMove(final long gameId,
            final IGameManager.ISubmitMoveCallback callback,
            final ThreadMode threadMode) throws MoveNotFoundException,
            GameNotFoundException {
        // Throws MoveNotFoundException when no local move is pending, before any in-progress state
        // is changed.
        final Move move = getNextLocalMove(gameId);
        
        // A second submit for a game whose move is still being sent returns without notifying
        // anyone.
        if (isSendingMove(gameId)) {
            Log.w(LOG_TAG, "Cannot submit move.  Submit is already in progress");
            return;
        }
        
        // Registered before observers are notified, so isSendingMove already returns true inside
        // their callbacks.
        mMovesInProgress.put(gameId, move);
        
 
        synchronized (mObservers) {
            for (IGameCenterObserver observer : mObservers) {
                observer.onSubmitMoveStarted(move);
            }
            if (callback != null) {
                callback.onSubmitMoveStarted(move);
            }
        }
        
        
        Game game = WFApplication.getInstance().getLocalStorage().getGame(gameId);
        
        // If it is an offline game, skip the server call!
        // Unless it is an offline pass and play game - in those case you should go to the server, unless the
        // "offline-pnp" feature is active.
        boolean isOfflineGameOrOutsideOfUpgradePath = (game.isOfflineGame() && (!game.isPassAndPlay() || Toybox.getFeatureManager().isActive("offline-pnp")));
        // A move whose text is "auto_pass" also skips the server, in any kind of game.
        if (isOfflineGameOrOutsideOfUpgradePath || "auto_pass".equals(move.getText())) {
            // The move id is derived from the game id and move index. For example, game 7 and move
            // index 3 give 1000 × 8 − 3 = 7997.
            final Move newMove = new Move(1000 * (gameId + 1) - move.getMoveIndex(), gameId, new Date(), move.getUserId(), move.getMoveIndex(), move.getX1(), move.getX2(),
                    move.getY1(), move.getY2(), move.getPromoted(), move.getText(),
                    move.getBoardChecksum(), move.getCustomProperties());

            new Move(1000 * (gameId + 1) - move.getMoveIndex(), gameId, new Date(), move.getUserId(), move.getMoveIndex(), move.getX1(), move.getX2(),
                    move.getY1(), move.getY2(), move.getPromoted(), move.getText(),
                    move.getBoardChecksum(), move.getCustomProperties());

            // Creating the move and updating the game run in one storage transaction.
            WFApplication.getInstance().getLocalStorage().performTransaction(new Runnable() {
                public void run() {
                        WFApplication.getInstance().getLocalStorage().createMove(newMove);
                        WFApplication.getInstance().getLocalStorage().updateGameAfterMySubmitMove(newMove, System.currentTimeMillis());
                    }
                });
            // Cleared before observers are notified, so they see the game as no longer sending.
            mMovesInProgress.remove(newMove.getGameId());

            synchronized (mObservers) {
                for (IGameCenterObserver observer : mObservers) {
                    observer.onSubmittedMove(newMove);
                }
                
                if (callback != null) {
                    callback.onSubmitMoveFinished(newMove);
                }
                
                // The hook runs while the observer lock is still held.
                updateGameStateAfterMoveSubmit(newMove);
            }

            // A missing or non-numeric "points" property gives 0, since Integer.parseInt throws
            // NumberFormatException for null as well; "12" gives 12.
            String pointsString = newMove.getCustomProperties().get("points");
            int pointsEarned = 0;
            try {
                pointsEarned = Integer.parseInt(pointsString);
            } catch (NumberFormatException e) {
                pointsEarned = 0;
            }
            EventBus.getInstance().dispatchEvent(new GameMoveSubmittedEvent(Event.Type.GAME_MOVE_SUBMITTED, true, isBrandedSoloPlay(game), pointsEarned));

            // game was updated, exit function
            return;
        }

        // submit move to server
        submitMoveToServer(gameId, move, 0, callback, threadMode);
    }

    // Hook called after a move was applied without the server; does nothing here.
    final void updateGameStateAfterMoveSubmit(final Move move) {
    }

    /************************************************************************
     * @ZSHIPDOC Attempts to submit a move to the server.
     * Responsibilities: 1. retries up to MAX_SUBMIT_MOVE_RETRIES times if an InternalServerError or Timeout is
     *                   returned from submitMove 
                         2. Updates the move after a successful submitMove
    ***********************************************************************/
    final void submitMoveToServer(final long serverId, final Move move, final int numRetriesAttempted, final IGameManager.ISubmitMoveCallback callback, final ThreadMode
        threadMode){
        // Added zTrack event to register a move submit
        try
        {
            Game game = WFApplication.getInstance().getGameCenter().getGame(serverId);
            // Fast board games increment a milestone counter, while all other board modes
            // increment a value counter; a missing game skips counting but the move is still sent.
            if (game.getGameBoardMode() == Game.GameBoardMode.FAST)
            {
                WFApplication.getZTrackManager().ztSessionStatCounterIncrementMilestone( "moves_made", "wordlist",
                        Game.GameLanguage.toLanguageAndCountryCode(game.getGameLanguage()));
            }
            else
            {
                WFApplication.getZTrackManager().ztSessionStatCounterIncrementValue("moves_made", "wordlist",
                        Game.GameLanguage.toLanguageAndCountryCode(game.getGameLanguage()));
            }
        }
        catch (GameNotFoundException e) {
            // ignore
        }
            
        RemoteServiceResultCallback gameUpdateCb = new RemoteServiceResultCallbackHelper(getApplicationContext(), null) {
            public void onOperationCompleted(RemoteServiceResult result) {
                if (result.commandSucceeded()) {
                    RemoteServiceSendMoveResult commandResult = (RemoteServiceSendMoveResult)result;
                    // Uses the same id formula as the offline path, so a move gets the same id
                    // either way; the creation date is the local time when the response arrives.
                    Move newMove = new Move(1000 * (serverId + 1) - move.getMoveIndex(), serverId, new Date(), move.getUserId(), move.getMoveIndex(),
                            move.getX1(), move.getX2(), move.getY1(), move.getY2(),
                            move.getPromoted(), move.getText(),
                            move.getBoardChecksum(), move.getCustomProperties());

                    // The game's update time is taken from the server's response.
                    WFApplication.getInstance().getLocalStorage().updateGameAfterMySubmitMove(newMove, commandResult.getGameUpdatedTime());

                    // Removed before observers and the callback are told, so isSendingMove is
                    // already false for them.
                    mMovesInProgress.remove(newMove.getGameId());

                    synchronized (mObservers) {
                        for (IGameCenterObserver observer : mObservers) {
                            observer.onSubmittedMove(newMove);
                        }
                        if (callback != null) {
                            callback.onSubmitMoveFinished(newMove);
                        }
                    }
                    
                    try {
                        Game game = getGame(serverId);
                        String pointsString = newMove.getCustomProperties().get("points");
                        int pointsEarned = 0;
                        try {
                            pointsEarned = Integer.parseInt(pointsString);
                        } catch (NumberFormatException e) {
                            pointsEarned = 0;
                        }

                        // The submission event is sent only if the game can still be loaded.
                        EventBus.getInstance().dispatchEvent(new GameMoveSubmittedEvent(Event.Type.GAME_MOVE_SUBMITTED, true, isBrandedSoloPlay(game), pointsEarned));
                    } catch (GameNotFoundException e) {
                        // ignore
                    }
                } else {
                    RemoteServiceErrorCode errorCode = result.getErrorCode();

                    // Only internal server errors and timeouts are retried; any other error fails
                    // at once.
                    if ((errorCode == RemoteServiceErrorCode.InternalServerError || errorCode == RemoteServiceErrorCode.Timeout)
                            && numRetriesAttempted < MAX_SUBMIT_MOVE_RETRIES) {
                        // The move may not have been received. Try again in a little bit.
                        // This callback may run on a thread without a Looper, so the retry is
                        // posted to the main Looper.
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {

                            public void run() {
                                submitMoveToServer(serverId, move, numRetriesAttempted + 1, callback, threadMode);
                            }
                        }, SUBMIT_RETRY_DELAY_STEP * numRetriesAttempted);
                        // Returning here leaves the move in mMovesInProgress, so further submits
                        // for this game are refused until the retries end.
                        return;
                    }

                    // After the last failed attempt the game can be submitted again.
                    mMovesInProgress.remove(serverId);

                    synchronized (mObservers) {
                        for (IGameCenterObserver observer : mObservers) {
                            // Observers and the callback receive the original pending move, with
                            // the error code and message mapped by the result.
                            observer.onSubmitMoveError(move, result.getAppModelErrorCode(), result.getErrorMessage());
                        }
                        if (callback != null) {
                            callback.onSubmitMoveFailed(move, result.getAppModelErrorCode(), result.getErrorMessage());
                        }
                    }
                }
            }
        };

        // The pending move's primary key and move index are sent along with its coordinates, text,
        // checksum and custom properties.
        WFApplication.getInstance().getRemoteService().sendMove(getApplicationContext(), move.getX1(), move.getX2(), move.getY1(), move.getY2(), move.getPromoted(), move.getText(), serverId, 
                move.getPrimaryKey(), move.getMoveIndex(), move.getBoardChecksum(), move.getCustomProperties(), gameUpdateCb, threadMode);
    }

    @Override
    public void addObserver(IGameCenterObserver observer) {
        synchronized (mObservers) {
            // Guarded by the same lock used for every notification loop, so observers are not
            // added while one is running.
            mObservers.add(observer);
        }
    }

    @Override
    public void removeObserver(IGameCenterObserver observer) {
        synchronized (mObservers) {
            mObservers.remove(observer);
        }
    }

    @Override
    public void createRematchGame(final long gameId, final AppModelCallback<Game> callback, final ThreadMode threadMode, boolean isEog) throws UserNotFoundException, GameNotFoundException {
        // Called only so that a missing user throws UserNotFoundException before anything else
        // runs.
        getUser();
        Game game = WFApplication.getInstance().getLocalStorage().getGame(gameId);
        // The flag only selects the create type; both paths pass the existing game id and its
        // language.
        if (!isEog) {
            createGameAgainstUser(gameId, game.getOpponentId(), CreateType.RematchGameBoardBottomButton , callback, threadMode, game.getGameLanguage());
        } else {
            createGameAgainstUser(gameId, game.getOpponentId(), CreateType.RematchEogPopup, callback, threadMode, game.getGameLanguage());
        }
    }

    @Override
    public void createGameAgainstUser(long userId, CreateType type, final AppModelCallback<Game> callback, ThreadMode threadMode,
                                            Game.GameLanguage gameLanguage) throws UserNotFoundException {
        // -1 is passed as the game id when the new game is not created from an existing one.
        createGameAgainstUser(-1L, userId, type, callback, threadMode, gameLanguage);
    }


    public void createGameAgainstUser(long gameId, long userId, CreateType type, final AppModelCallback<Game> callback,
                                      ThreadMode threadMode, Game.GameLanguage gameLanguage) throws UserNotFoundException {

        User user = getUser();
        // Handle the case where a game is being created against a user ID that's the same user.
        if (user.getUserId() == userId) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {

                public void run() {
                    if (callback != null) {
                        callback.onAppModelObjectReturned(null, AppModelErrorCode.UnexpectedFailure, "Creating a game against yourself is not supported.");
                    }
                }
            });
        } else {
            
            // Starts the creation timer, which is logged when the server call completes.
            zTrackStartGameCreateTime();
            
            RemoteServiceResultCallback createGameCallback = new RemoteServiceResultCallbackHelper(getApplicationContext(), callback) {

                public void onOperationCompleted(RemoteServiceResult callbackObject) {
                    // The elapsed time is logged before the helper delivers the result to the
                    // callback.
                    zTrackLogGameCreateTime();
                    super.onOperationCompleted(callbackObject);
                }
            };
            WFApplication.getInstance().getRemoteService().createGameAgainstUser(getApplicationContext(), gameId, userId,
                buildNewGameData(userId), type, gameLanguage, createGameCallback, threadMode);
        }
    }

    // override to provide custom game data during game creation
    @Override
    public String buildNewGameData(long usedId) {
        // Returning null sends no custom data with a new game.
        return null;
    }

    public long getNextOfflineGameId() {
        UserPreferences uPrefs = WFApplication.getInstance().getUserCenter().getUserPreferences();
        // Decrements the stored counter and saves it. For example, a stored -5 yields and stores
        // -6, so consecutive calls return distinct ids.
        long id = uPrefs.getLastOfflineGameId();
        id--;
        uPrefs.setLastOfflineGameId(id);
        return id;
    }
    
    @Override
    public void createGameAgainstFacebookFriend(final long facebookId, final boolean sendInvite, 
                                                final CreateType createType,
                                                final Game.GameLanguage language,
                                                final AppModelCallback<Game> callback, final ThreadMode threadMode) {
        // Throws the unchecked IllegalStateException instead of reporting through the callback.
        if (!hasUser()) {
            throw new IllegalStateException("A current user is required");
        }

        zTrackStartGameCreateTime();

        final RemoteServiceResultCallback fbGetDetailCallback = new RemoteServiceResultCallbackHelper(getApplicationContext(), callback) {
            public void onOperationCompleted(RemoteServiceResult callbackObject)
            {
                zTrackLogGameCreateTime();
                super.onOperationCompleted(callbackObject);
            }
        };

        // First call getFacebookUsers to refresh data
        // in DB. Once that is done, call createGameAgainstUser
        RemoteServiceResultCallback fbGetCallback = new RemoteServiceResultCallbackHelper(getApplicationContext(), callback) {
            // Runs the game creation whatever the outcome of the user lookup.
            public void onOperationCompleted(RemoteServiceResult callbackObject)
            {
                // The Facebook id is used as the opponent's user id, and -1 is passed as the game
                // id.
                WFApplication.getInstance().getRemoteService().createGameAgainstUser(
                        getApplicationContext(), -1L, facebookId, GameCenter.this.buildNewGameData(facebookId),
                        createType, language, fbGetDetailCallback, threadMode);
            }
        };

        List<Long> fbIdList = new ArrayList<Long>(1);
        fbIdList.add(facebookId);

        // Whether badge data is requested comes from shouldFetchBadgeData, which is false unless
        // overridden.
        WFApplication.getInstance().getRemoteService().getFacebookUsers(getApplicationContext(), fbIdList, shouldFetchBadgeData(), fbGetCallback, threadMode);

    }


    @Override
    public Game getGame(long serverId) throws GameNotFoundException {
        // Reads from local storage only; no server call is made.
        return WFApplication.getInstance().getLocalStorage().getGame(serverId);
    }

    @Override
    public Move getMove(long gameId, int moveIndex) throws GameNotFoundException, MoveNotFoundException {
        // Builds a fresh manager to read one move, so each call reloads the game and all its
        // moves.
        return constructGameManager(gameId).getMove(moveIndex);
    }

    @Override
    public int getYourTurnGameIndex(long gameId) {
        List<Game> myGames = WFApplication.getInstance().getLocalStorage().getNonHiddenGames();
        
        int yourTurnIndex = -1;
        int myCount = 0;
        // Returns the game's position among non-hidden games in which it is the user's turn. For
        // example, with such games A, B, C in storage order, C gives 2; a game not in that set
        // gives -1.
        for (int i = 0; i < myGames.size(); ++i) {
            Game myGame = myGames.get(i);
            if (myGame.getDisplayState() == DisplayState.MOVE_USER) {
                if (myGame.getServerId() == gameId) {
                    yourTurnIndex = myCount;
                    break;
                }
                myCount++;
            }
        }

        return yourTurnIndex;
    }

    @Override
    public int getYourTurnGameCount() {
        // -1 is used as the skipped id, so every game counts unless one has server id -1.
        return getYourTurnGameCount(-1);
    }

    @Override
    public int getYourTurnGameCount(long skipGameId) {
        List<Game> myGames = WFApplication.getInstance().getLocalStorage().getNonHiddenGames();
        
        int yourTurnGameCount = 0;
        
        for (int i = 0; i < myGames.size(); ++i) {
            Game myGame = myGames.get(i);
            // Counts non-hidden games in which it is the user's turn, excluding the given game.
            if (myGame.getDisplayState() == DisplayState.MOVE_USER && myGame.getServerId() != skipGameId) {
                yourTurnGameCount++;
            }
        }

        return yourTurnGameCount;
    }

    @Override
    public int getTheirTurnGameCount(long skipGameId) {
        List<Game> myGames = WFApplication.getInstance().getLocalStorage().getNonHiddenGames();

        int theirTurnGameCount = 0;

        for (int i = 0; i < myGames.size(); ++i) {
            Game myGame = myGames.get(i);
            // Counts non-hidden games in which it is the opponent's turn, excluding the given
            // game.
            if (myGame.getDisplayState() == DisplayState.MOVE_OPPONENT
                && myGame.getServerId() != skipGameId) {
                theirTurnGameCount++;
            }
        }

        return theirTurnGameCount;
    }

    @Override
    public int getNumActiveGamesCount(long skipGameId) {
        List<Game> games = WFApplication.getInstance().getLocalStorage().getNonHiddenGames();

        int activeGameCount = 0;

        for (int i = 0; i < games.size(); ++i) {
            Game game = games.get(i);
            // Active means it is either player's turn; matchmaking and finished games are not
            // counted.
            if ((game.getDisplayState() == DisplayState.MOVE_OPPONENT
                    || game.getDisplayState() == DisplayState.MOVE_USER)
                    && game.getServerId() != skipGameId) {
                activeGameCount++;
            }
        }

        return activeGameCount;
    }

    @Override
    public Game getNextYourTurnGameForGameThatWasAt(int index) {
        List<Game> games = WFApplication.getInstance().getLocalStorage().getNonHiddenGames();
        List<Game> allGames = new ArrayList<Game>();

        for (Game game : games) {
             if (game.getDisplayState() == DisplayState.MOVE_USER) {
                allGames.add(game);
             }
        }

        // With no games in which it is the user's turn, null is returned.
        if (allGames.size() == 0) {
            return null;
        }
        
        // The index wraps around. For example, index 4 with three candidate games selects the
        // second one (index 1).
        Game returnThis = allGames.get(index % allGames.size());

        return returnThis;
    }

    @Override
    public List<Game> getNextYourTurnGames(final long serverId) {
        final List<Game> games = WFApplication.getInstance().getLocalStorage().getNonHiddenGames();

        Filter<Game> gameFilter = new Filter<Game>() {

            public boolean isValid(Game game) {
                if (game.getDisplayState() == DisplayState.MOVE_USER && game.getServerId() != serverId) {
                     return true;
                }

                return false;
            }

        };

        // Returns the non-hidden games in which it is the user's turn, except the given one, in
        // storage order.
        return ListUtils.filter(games, gameFilter);
    }


    /******************************************************************************
     * @ZSHIPDOC Returns the active games followed by up to numRecent finished games.
     *            Further finished games are hidden.
     ******************************************************************************/
    @Override
    public List<Game> getGames(int numRecent, boolean includeOffline) {
        List<Game> games = WFApplication.getInstance().getLocalStorage().getNonHiddenGames();
        List<Game> retval;

        // When offline games are excluded a new list is built; otherwise storage's list is used
        // directly.
        if (!includeOffline) {
            retval = new ArrayList<Game>();
            for (Game game: games) {
                if (!game.isOfflineGame()) {
                    retval.add(game);
                }
            }
        } else {
            retval = games;
        }

        // A null or empty list is returned unchanged.
        if (retval == null || retval.size() == 0) {
            return retval;
        }
        
        // A negative count returns the games without filtering or hiding anything.
        if (numRecent < 0) {
            return retval;
        }

        List<Game> keep = new ArrayList<Game>();
        int itemLocationId = 0;

        for (int i = 0; i < retval.size(); i++) {
            Game game = retval.get(i);
            if (game == null) {
                continue;
            }

            // The first pass keeps every matchmaking or active game, so these always come before
            // finished games in the result.
            if (game.getDisplayState() == Game.DisplayState.MATCHMAKING
                         || game.getDisplayState() == Game.DisplayState.MOVE_USER
                         || game.getDisplayState() == Game.DisplayState.MOVE_OPPONENT) {
                keep.add(game);
            }
        }

        // With numRecent 0 only active and matchmaking games are returned and nothing is hidden.
        if (numRecent > 0) {
            for (int i = 0; i < retval.size(); i++) {
                Game game = retval.get(i);
                if (game == null) {
                    continue;
                }

                // Finished, declined-by-user and out-of-sync games are appended in storage order
                // until numRecent of them have been kept.
                if ((game.getDisplayState() == Game.DisplayState.DRAW
                                || game.getDisplayState() == Game.DisplayState.WON_USER
                                || game.getDisplayState() == Game.DisplayState.WON_OPPONENT
                                || game.getDisplayState() == Game.DisplayState.RESIGNED_USER
                                || game.getDisplayState() == Game.DisplayState.RESIGNED_OPPONENT
                                || game.getDisplayState() == Game.DisplayState.INVITE_DECLINED_USER
                                || game.isGameOutOfSync())){
                    keep.add(game);

                    itemLocationId++;
                    // For example, with numRecent 2 and finished games A, B and C, A and B are
                    // kept, and reaching 2 at B makes C a candidate for hiding.
                    if (itemLocationId >= numRecent && numRecent > 0) {
                        /* Hide the remaining finished games, they are not needed */
                        for (int r = i + 1; r < retval.size(); r++) {
                            Game tGame = retval.get(r);
                            if (tGame == null) {
                                continue;
                            }

                            // The hiding set leaves out resigned states, so resigned games past
                            // the limit are neither returned nor hidden.
                            if (tGame.getDisplayState() == Game.DisplayState.DRAW
                                    || tGame.getDisplayState() == Game.DisplayState.WON_USER
                                       || tGame.getDisplayState() == Game.DisplayState.WON_OPPONENT
                                       || tGame.getDisplayState() == Game.DisplayState.INVITE_DECLINED_USER
                                       || tGame.isGameOutOfSync()) {
                                try {
                                    // Hiding is written to storage, so these games also drop out
                                    // of later non-hidden queries.
                                    WFApplication.getInstance().getLocalStorage().updateGameDisplayState(tGame.getGameId(), -1L, Game.DisplayState.HIDDEN, 
                                        null, -1L, null, null);
                                } catch (GameNotFoundException ex) {
                                    Log.e(LOG_TAG, "Error", ex);
                                }
                            }
                        }
                        // Ends the outer scan, since every later game was handled by the hiding
                        // loop.
                        break;
                    }
                }
            }
        }

        return keep;
    }

    @Override
    public List<Game> getGames(boolean withMove, Game.DisplayState... states) {
        // Delegates to game storage with the given move filter and display states.
        return WFApplication.getInstance().getLocalStorage().getGameStorage().findGames(withMove, states);
    }

    @Override
    public void refreshState(SyncService.SyncServicePollType pollType) throws UserNotFoundException {
        // Starts a fresh refresh with retry count 0 and no intent.
        refreshState(pollType, 0, null);
    }

    @Override
    public void refreshState(SyncService.SyncServicePollType pollType, final Intent intent) throws UserNotFoundException {
        refreshState(pollType, 0, intent);
    }

    final void refreshState(final SyncService.SyncServicePollType pollType, final int retryCount, final Intent intent) throws UserNotFoundException {

        // Prevent simultaneous calls to refreshState.
        if (mRefreshStateInProgress && retryCount == 0) {
            return;
        }

        // Without a user the flag is cleared and no sync is started.
        if (!hasUser()) {
            mRefreshStateInProgress = false;
            return;
        }

        mRefreshStateInProgress = true;

        // onRefreshStarted is sent for each attempt, retries included.
        synchronized (mObservers) {
            for (IGameCenterObserver observer : mObservers) {
                observer.onRefreshStarted();
            }
        }

        User user = getUser();
        
        // The sync cursors are read from the user and passed to the service and to the sync
        // callback.
        final Date     lastSyncGameDate = user.getLastSyncGameDate();
        final long     lastSyncChatMessageId = user.getLastSyncChatMessageId();
        final Date     lastReadChatsDate = user.getLastSyncReadChatsDate();
        final long     lastSyncMoveId = user.getLastSyncMoveId();

        final RemoteServiceResultCallback syncServiceCallback = new RemoteServiceResultCallbackHelper(getApplicationContext(), null) {
            public void onOperationCompleted(RemoteServiceResult callbackObject) {
                try {
                    final RemoteServiceSyncResult result = (RemoteServiceSyncResult) callbackObject;

                    if (result.commandSucceeded()) {
                        synchronized (mObservers) {
                            try {
                                for (IGameCenterObserver observer : mObservers) {
                                    observer.onRefreshCompleted(result, intent);
                                }
                            } catch (Exception inner) {
                                WFApplication.getInstance().caughtException(inner);
                            }
                        }
                    } else {
                        handleErrorOnSync(pollType, retryCount, intent, result.getErrorCode());
                    }
                    
                } catch (Exception e) {
                    WFApplication.getInstance().caughtException(e);
                } finally {
                    mRefreshStateInProgress = false;
                }
            }
        };

        // If for some reason a sync blocks for too long, update the flag so we can poll again.
        new Thread(new Runnable() {
            public void run() {
                try {
                    // After 30 seconds the flag is cleared whatever the sync's state, so a new
                    // refresh can start even if this one is still pending; one such thread starts
                    // per attempt.
                    Thread.sleep(30000L);
                } catch (InterruptedException e) {
                    // ignore
                }
                mRefreshStateInProgress = false;
            }
        }).start();

        // The app friends list is sent with each sync request.
        List<Long> fbIdList = WFApplication.getInstance().getUserCenter().getAllAppFriends();

        // Choose appropriate pollType
        IRemoteService.PollType servicePollType = IRemoteService.PollType.Game;
        // A user who has never synced gets the empty-database poll whatever poll type was asked
        // for.
        if (lastSyncGameDate == null) {
            servicePollType = IRemoteService.PollType.EmptyDB;
        } else {
            switch (pollType) {
                // Forced polls load, background and push-triggered polls use the timer type, and
                // foreground or other polls use the game type.
                case Force:
                    servicePollType = IRemoteService.PollType.Load;
                    break;
                case Background: // Fallthrough
                case C2dm: // Fallthrough
                case C2dmFail:
                    servicePollType = IRemoteService.PollType.Timer;
                    break;
                case Foreground: // Fallthrough;
                default:
                    servicePollType = IRemoteService.PollType.Game;
                    break;
            }
        }

        // The result is handled by GameCenterSyncCallback, which receives the same cursors, poll
        // type, intent and retry count used for this request.
        WFApplication.getInstance().getRemoteService().serviceSync(getApplicationContext(), lastSyncGameDate, lastSyncChatMessageId,
                                                                   lastSyncMoveId, servicePollType,
                                                                   lastReadChatsDate, fbIdList, new GameCenterSyncCallback(this, getApplicationContext(), null, lastSyncGameDate, lastSyncChatMessageId, lastReadChatsDate, lastSyncMoveId, pollType, intent, retryCount));
    }

    final void handleErrorOnSync(final SyncService.SyncServicePollType pollType, int retryCount, final Intent intent, RemoteServiceErrorCode errorCode) {
        // The step counts this retry. A first failure gives 1, then 2, and a step of 3 stops
        // retrying.
        final int retryStep = retryCount + 1;
        // Only background and forced polls are retried; foreground and push-triggered failures go
        // straight to the observers.
        if ((pollType == SyncService.SyncServicePollType.Background
                || pollType == SyncService.SyncServicePollType.Force) && retryStep < MAX_REFRESH_RETRIES) {

            // There are cases in which this retry can happen on a thread without a looper.
            if (Looper.myLooper() == null) {
                // A Handler created with no argument needs a looper on the current thread, so one
                // is prepared first.
                Looper.prepare();
            }

            new Handler().postDelayed(new Runnable() {

                public void run() {
                    try {
                        refreshState(pollType, retryStep, intent);
                    } catch (UserNotFoundException e) {
                        // do nothing.
                    }
                }
            }, REFRESH_RETRY_DELAY * (long)retryStep);

        } else {
            try {
                Context context = getApplicationContext();
                synchronized (mObservers) {
                    for (IGameCenterObserver observer : mObservers) {
                        AppModelErrorCode successInfo = AppModelErrorCode.UnexpectedFailure;
                        String message = null;

                        // Maps the service error to an app error code and a localized message; any
                        // unlisted error becomes UnexpectedFailure with the generic message.
                        if (errorCode == RemoteServiceErrorCode.NoConnection) {
                            successInfo = AppModelErrorCode.NoConnection;
                            message = String.format(context.getString(R.string.error_message_internet_connection_required_message),
                                WFApplication.getInstance().getApplicationName());
                        } else if (errorCode == RemoteServiceErrorCode.InternalServerError) {
                            successInfo = AppModelErrorCode.UnknownServerFailure;
                            message = context.getString(R.string.error_message_remote_service_command_unknown_server_error);
                        } else if (errorCode == RemoteServiceErrorCode.Timeout) {
                            successInfo = AppModelErrorCode.Timeout;
                            message = context.getString(R.string.error_message_remote_service_command_timeout);
                        } else if (errorCode == RemoteServiceErrorCode.UnauthorizedAccess) {
                            successInfo = AppModelErrorCode.UnauthorizedAccess;
                            message = context.getString(R.string.error_message_remote_service_command_access_unauthorized);
                        } else {
                            successInfo = AppModelErrorCode.UnexpectedFailure;
                            message = context.getString(R.string.error_message_remote_service_command_unknown_error);
                        }

                        if (successInfo != null && message != null) {
                            observer.onRefreshError(successInfo, message);
                        }
                    }
                }
            } finally {
                // The flag is cleared after the observers are told, even if one of them throws.
                mRefreshStateInProgress = false;
            }
        }
    }

    /**
     * Is called when the result from the last sync has been committed into the database.
     * @param result
     */
    final void onSyncResultCommitted(RemoteServiceSyncResult result) {
        // hide games that are flagged as deleted for the current user
        String userIdStr = null;
        try {
            // The user id is needed to build the deletion key; without a user the method returns
            // before the update event is sent.
            userIdStr = String.valueOf(WFApplication.getInstance().getUserCenter().getUserId());
        } catch (UserNotFoundException ex) {
            WFApplication.getInstance().caughtException(ex);
            return;
        }
        
        List<Game> syncGames = result.getGames();
        int size = syncGames.size();
        for (int i = 0; i < size; i++) {
            String data = syncGames.get(i).getGameData();
            try {
                // Each game's data is parsed as JSON; invalid data is reported and the next game
                // is processed.
                JSONObject jobj = new JSONObject(data);
                for (Iterator<String> iter = jobj.keys(); iter.hasNext();) {
                    String key = iter.next();
                    // Matches keys that start with "del_".
                    if (key.indexOf("del_") == 0) {
                        // Found a del_
                        if (userIdStr.equals(key.substring(4))) {
                            String value = jobj.optString(key, "");
                            // We have a del_ flag, hide the game
                            if (value.equals("true") || value.equals("1")) {
                                try {
                                    // Hides only locally, since the flag already came from the
                                    // server.
                                    hideGame(syncGames.get(i).getGameId(), false);
                                } catch (GameNotFoundException ex) {
                                    WFApplication.getInstance().caughtException(ex);
                                }
                            }
                            // Stops scanning this game's keys once the user's deletion key is
                            // found, whatever its value.
                            break;
                        }
                    }
                }

            } catch (JSONException e) {
                WFApplication.getInstance().caughtException(e);
            }
        }

        // Sent after every game in the result has been checked.
        EventBus.getInstance().dispatchEvent(new Event(Event.Type.GAMES_DB_UPDATED_AFTER_SYNC));
    }

    /**
     * Removes any games who have an OOS game with the same gameId.
     */
    final void sanitizeGamesWithExistingGames() {
        // Reading the out-of-sync ids and deleting the matching games happen in one storage
        // transaction.
        WFApplication.getInstance().getLocalStorage().performTransaction(new Runnable() {
                public void run() {
                      ILocalStorage storage = WFApplication.getInstance().getLocalStorage();
                      List<Long> outOfSyncGameIds = storage.getGameStorage().getGameIds(false, Game.DisplayState.OUT_OF_SYNC);

                    if (outOfSyncGameIds != null && outOfSyncGameIds.size() > 0) {
                        // Runs only when at least one out-of-sync game exists.
                        storage.deleteGamesWithGameIdsAndNoOOSGames(outOfSyncGameIds);
                    }
                 }
            });
    }

    /**
     * Marks games as OOS if they exist in serverGameIds but not in localGameIds.
     * Unless skipRemove is set, it also marks the games as OOS that exist in localGameIds
     * but not in serverGameIds.
     */
    final void reconcileGames(Set<Long> localGameIds, Set<Long> serverGameIds, boolean skipRemove) {
        
        // For example, local {1, 2} and server {2, 3} mark 3 as out of sync and, unless skipRemove
        // is set, also 1; equal sets mark nothing.
        if (!localGameIds.equals(serverGameIds)) {
            Set<Long> missingFromLocal = new HashSet<Long>();
            missingFromLocal.addAll(serverGameIds);
            missingFromLocal.removeAll(localGameIds);
            markGamesAsOOS(missingFromLocal, "Game is supposed to be in different move section.");
            
            if (!skipRemove) {
                
                Set<Long> missingFromServer = new HashSet<Long>();
                missingFromServer.addAll(localGameIds);
                missingFromServer.removeAll(serverGameIds);

                markGamesAsOOS(missingFromServer, "Game is not supposed to be in move section.");
         
            }
        }  
    }

    private void markGamesAsOOS(Iterable<Long> gameIds, String reason) {

        for (long gameId : gameIds) {
            try {
                // Ids of zero or below are skipped.
                if (gameId <= 0) {
                    continue;
                }
                
                Game missingFromLocalGame = getGame(gameId);
                
                // Matchmaking games are not marked as OOS.
                if (missingFromLocalGame == null || !missingFromLocalGame.isMatchMaking()) {
                    markGameAsOutOfSync(gameId, reason);          
                }

            } catch (GameNotFoundException  ex) {
                WFApplication.getInstance().caughtException(new GameNotFoundException("Unable to find game to mark as OOS " + ex.getMessage()));
            }
        }
    }

    final void updatingCurrentDisplayStateViewedIfNecessary(long currentServerId, long gameServerId) {
        // Update the viewed state for the newly-ended game if it is currently being viewed.
        if (gameServerId == currentServerId && mGameManager.isCurrentlyOnTheGameboard()) {
            try {
                // Marks the ended game's current display state as viewed.
                WFApplication.getInstance().getLocalStorage()
                    .updateGameCurrentDisplayStateViewed(gameServerId, true);
            } catch (GameNotFoundException e) {
                // Continuing for now.
            }
        }
    }
    
    final void resynchronizeOOSGames() {        
        RemoteServiceResultCallback gameResyncCallback = new RemoteServiceResultCallbackHelper(getApplicationContext(), null) {
            @Override
            public void onOperationCompleted(RemoteServiceResult callbackObject) {
                RemoteServiceResyncResult result = (RemoteServiceResyncResult)callbackObject;

                if (result.commandSucceeded()) {
                    // Handle incoming games, chats & moves
                    handleGamesResponse(result);
                } else {
                    // Reported as a foreground poll, which handleErrorOnSync never retries, so
                    // failures go straight to the observers and clear the refresh flag.
                    handleErrorOnSync(SyncService.SyncServicePollType.Foreground, 0, null, result.getErrorCode());
                }
            }
        };

        ILocalStorage storage = WFApplication.getInstance().getLocalStorage();

        // Only games stored as out of sync are requested, and nothing is sent when there are none.
        List<Long> serverIds = storage.getGameStorage().getGameIds(false, Game.DisplayState.OUT_OF_SYNC);
        
        if (serverIds != null && serverIds.size() > 0) {
            WFApplication.getInstance().getRemoteService()
                .resyncGames(getApplicationContext(), serverIds, true, gameResyncCallback);
        }
    }

    /***
     * Stores the games, moves and chat messages of a resync response.
     * @param result RemoteServiceResyncResult object.
     */
    final void handleGamesResponse(RemoteServiceResyncResult result) {

        // createGame takes care of both updating and adding new games. 
        Set<Long> newlySeenOpponents = new HashSet<Long>();
        for (Game syncedGame : result.getGames())
        {
            // The opponent check runs once per distinct opponent id in this response.
            if (!newlySeenOpponents.contains(syncedGame.getOpponentId())) {
                createOpponentUserIfNecessary(syncedGame);
            }
            newlySeenOpponents.add(syncedGame.getOpponentId());
            WFApplication.getInstance().getLocalStorage().createGame(syncedGame);
        }

        // Ensure that moves are in ascending order across the board.
        Collections.sort(result.getMoves(), Move.GAME_ID_THEN_MOVE_INDEX_ASCENDING_COMPARATOR);

        List<Move> moveCollectionForEachGame = new ArrayList<Move>();
        long movingGame = -1;

        // Sorted moves are grouped into one batch per game. For example, moves of game 7 at
        // indexes 0 and 1 followed by game 9 at 0 give the batches [7:0, 7:1] and then [9:0].
        for (Move syncedMove : result.getMoves()) {
            // Check if we're within the same game
            if (movingGame == -1) {
                // This is the first move
                moveCollectionForEachGame.add(syncedMove);
                movingGame = syncedMove.getGameId();
            } else if (movingGame != syncedMove.getGameId()) {
                // This is the second or later move, if we're on to the next
                // game, then perform a move merge
                handleIncomingMoves(moveCollectionForEachGame, false);
                moveCollectionForEachGame.clear();
                moveCollectionForEachGame.add(syncedMove);
                movingGame = syncedMove.getGameId();
            } else {
                // This is still the same game...keep collecting the moves
                moveCollectionForEachGame.add(syncedMove);
           }
        }

        // The last game's batch is handled after the loop, since no later move triggers it.
        if (moveCollectionForEachGame.size() > 0) {
            // Commit last set of moves
            handleIncomingMoves(moveCollectionForEachGame, false);
        }

        // Chats of games whose conversation is handled by the conversation center are skipped, as
        // are chats already stored.
        for (ChatMessage syncedChat : result.getChatMessages()) {
            
            // don't add a chat bubble from server if ZConv is tracking it.
            if (WFApplication.getInstance().getConversationCenter().isGameUsingZConv(syncedChat.getGameId()))
                continue;
            
            // Don't have the chat in the database...
            if (!WFApplication.getInstance().getLocalStorage().hasChatMessage(syncedChat.getChatMessageId())) {
                WFApplication.getInstance().getLocalStorage().createChatMessage(syncedChat, true);
            }
        }
    }

    /******************************************************************************
     * @ZSHIPDOC Convenience method for determining if a game has been set as the current game.
     ******************************************************************************/
    @Override
    public boolean hasCurrentGame() {
        return mGameManager != null;
    }
    
    /*****************************************************************************
     * @ZSHIPDOC Constructs a GameManager for this game on a background thread.
     *             The GameManager is then assigned to the mGameManager field
     *             and handed to the callback.
     ******************************************************************************/
    @Override
    public void setCurrentGame(final long gameId, final AppModelCallback<IGameManager> callback) {
        // On a missing game mGameManager is set to null, so the previous current game is dropped
        // as well.
        new Thread(new Runnable() {
                public void run() {
                    AppModelErrorCode status = null;
                    try {
                        // Built on a new thread. The callback runs on that thread, not the main
                        // thread, and gets a null manager with GameNotFound when the game is
                        // missing.
                        mGameManager = constructGameManager(gameId);
                    } catch (GameNotFoundException e) {
                        mGameManager = null;
                        status = AppModelErrorCode.GameNotFound;
                    }

                    if (callback != null) {
                        callback.onAppModelObjectReturned(mGameManager, 
                            status, null);
                    }
                }
            }).start();
    }

    /******************************************************************************
     * @ZSHIPDOC This method can be overridden to add additional logic to fetch extra data for the
     *            game as required by a particular application.
     ******************************************************************************/
    public void executeExtraDataAcquisition(IGameManager manager) {

    }

    final void executeExtraDataAcquisition() {
    }

    @Override
    public void exitCurrentGame() {
        // Drops the current manager; later calls that need a current game throw
        // GameNotFoundException.
        if (hasCurrentGame()) {
            mGameManager = null;
        }
    }

    /******************************************************************************
     * @ZSHIPDOC Returns the id of the current game.
    ******************************************************************************/
    @Override
    public long getCurrentGameId() throws GameNotFoundException {
        // The id comes from the manager, not from storage.
        if (!hasCurrentGame()) {
            throw new GameNotFoundException("Could not find a current game, as GameManager is not initialized");
        } else {
            return mGameManager.getGameId();
        }            
    }

    /******************************************************************************
     * @ZSHIPDOC Updates the gameData for a given gameId.
     ******************************************************************************/
    @Override
    public void updateGameData(final long gameId, Map<String, String> gameData) {
        RemoteServiceResultCallback callback = new RemoteServiceResultCallbackHelper(getApplicationContext(), null) {
            public void onOperationCompleted(RemoteServiceResult callbackObject) {
                // A failure is only logged; no caller is told.
                if (callbackObject.hasFailed()) {
                    Log.e(LOG_TAG, "Failed to updateGameData, ignoring request");
                }
            }

        };
        // Always sent on a background thread.
        WFApplication.getInstance().getRemoteService().updateGameData(getApplicationContext(), gameId, gameData, callback, ThreadMode.BackgroundThread);
    }
    
    /******************************************************************************
     * @ZSHIPDOC Returns the current game manager, or throws if there is no current game.
    ******************************************************************************/
    @Override
    public IGameManager getCurrentGameManager() throws GameNotFoundException {
        if (!hasCurrentGame()) {
            throw new GameNotFoundException("Could not find a current game, as GameManager is not initialized");
        }

        // Callers share this instance, unlike the managers built by constructGameManager.
        return mGameManager;
    }

    @Override
    public boolean hasLocalMovePending(long gameId) {
        // Read from storage, not from mMovesInProgress.
        return WFApplication.getInstance().getLocalStorage().hasLocalMovePending(gameId);
    }

    @Override
    public Move getNextLocalMove(long gameId) throws MoveNotFoundException {
        return WFApplication.getInstance().getLocalStorage().getNextLocalMove(gameId);
    }

    @Override
    public boolean isSendingMove(long gameId) {
        // True from the time a submit registers its move until it completes, fails for the last
        // time or finishes offline.
        return mMovesInProgress.get(gameId) != null;
    }

    @Override
    public void acceptInvite(long gameId) throws GameNotFoundException {
        // Storage is updated first; the manager is told only when the accepted game is the current
        // one.
        WFApplication.getInstance().getLocalStorage().acceptInvite(gameId);
        
        if (hasCurrentGame() && getCurrentGameId() == gameId) {
            getCurrentGameManager().inviteAccepted();
        }
    }

    @Override
    public void hideGame(long gameId, boolean sendToServer) throws GameNotFoundException {
        // The game is always hidden locally, even when the server update is skipped.
        WFApplication.getInstance().getLocalStorage().updateGameDisplayState(gameId, -1L, DisplayState.HIDDEN, 
                null, -1L, null, null);
        // Only games with positive ids, and only when a positive user id is known, are reported to
        // the server.
        if (sendToServer && gameId > 0) {
            try {
                long userId = WFApplication.getInstance().getUserCenter().getUserId();
                if (userId > 0) {
                    HashMap<String, String> localGameObj = new HashMap<String, String>();
                    // For example, user 42 sends "del_42" = "1", the key and value that
                    // onSyncResultCommitted treats as a deletion flag.
                    localGameObj.put("del_" + userId, "1");
                    updateGameData(gameId, localGameObj);
                }
            } catch (UserNotFoundException ex) {
                WFApplication.getInstance().caughtException(ex);
            }
        }
    }
    
    @Override
    public void markGameAsOutOfSync(final long gameId, final String reason) {
        // Ids of zero or below are ignored entirely.
        if (gameId > 0) {
            try {
                // The reason is stored with the game; a game missing from storage is ignored.
                WFApplication.getInstance().getLocalStorage().updateGameDisplayState(gameId, -1L, DisplayState.OUT_OF_SYNC, 
                    null, -1L, null, reason);
            } catch (GameNotFoundException e) {
               
            }
            String message = "Game " + gameId + " went out of sync while applying move. Reason: " + reason;

             // The event is logged even when the storage update failed.
             WFApplication.getZTrackManager().logEvent("state_info: active_games: oos", "Description", "Game went out of sync:" + message);
        }
    }

    @Override
    public GameOverReason buildMove(long gameId, long userId, int moveIndex, int startX, int startY, int endX, int endY, int isPromoted, String moveText, int checksum, Map<String, String> customProps) {
        // Passes startX, startY, endX and endY into buildLocalMove's x1, x2, y1 and y2 slots in
        // that order.
        return buildLocalMove(gameId, userId, moveIndex, startX, startY, endX, endY, isPromoted, moveText, checksum, customProps);
    }
    
    @Override
    public GameOverReason submitMove(long gameId, long userId, int moveIndex, int startX, int startY, int endX, int endY, int isPromoted, String moveText, int checksum, Map<String, String> customProperties, ISubmitMoveCallback callback, ThreadMode threadMode) throws GameNotFoundException {
        // The game-over reason is computed locally before sending and returned whatever the server
        // later answers.
        GameOverReason result = buildMove(gameId, userId, moveIndex, startX, startY, endX, endY, isPromoted, moveText, checksum, customProperties);
        
        try {
            submitMove(gameId, callback, threadMode);
        } catch (MoveNotFoundException e) {
            Log.e(LOG_TAG, "Error", e);
        }
        
        return result;
    }

    @Override 
    public void buildDeclineInviteMove(long gameId) throws UserNotFoundException, GameNotFoundException {
        buildDeclineInviteMove(gameId, "");
    }
    
    @Override 
    public void buildDeclineInviteMove(long gameId, String message) throws UserNotFoundException, GameNotFoundException {
        // Called only so that a missing game throws GameNotFoundException first.
        getGame(gameId);
        // Uses move index 1 and x1 97, with the message as the move text.
        buildLocalMove(gameId, getUser().getUserId(), 1, 97, 0, 0, 0, 0, message, 0, null);
    }

    @Override
    public void submitDeclineInviteMove(long gameId, final ThreadMode threadMode) throws  UserNotFoundException, GameNotFoundException {
        submitDeclineInviteMove(gameId, (ISubmitMoveCallback) null, threadMode);
    }
    
    @Override
    public void submitDeclineInviteMove(long gameId, final ISubmitMoveCallback callback, final ThreadMode threadMode) throws  UserNotFoundException, GameNotFoundException {
        // Builds with an empty message and then submits; a missing pending move is only logged.
        buildDeclineInviteMove(gameId);
        try {
            submitMove(gameId, callback, threadMode);
        } catch (MoveNotFoundException e) {
            Log.e(LOG_TAG, "Error", e);
        }
    }

    @Override
    public void submitDeclineInviteMove(long gameId, String message, final ISubmitMoveCallback callback, final ThreadMode threadMode) throws  UserNotFoundException, GameNotFoundException {
        buildDeclineInviteMove(gameId, message);
        try {
            submitMove(gameId, callback, threadMode);
        } catch (MoveNotFoundException e) {
            Log.e(LOG_TAG, "Error", e);
        }
    }


    @Override
    public void buildResignMove(long gameId) throws UserNotFoundException, GameNotFoundException {
        buildResignMove(gameId, "");
    }
    
    @Override
    public void buildResignMove(long gameId, String message) throws UserNotFoundException, GameNotFoundException {
        // A missing game throws here before the user is read.
        Game game = WFApplication.getInstance().getLocalStorage().getGame(gameId);
        long userId = getUser().getUserId();

        // In a pass-and-play game during the opponent's turn, the resignation is made for the
        // opponent.
        if (game.isPassAndPlay() && game.isTheirTurn()) {
            userId = game.getOpponentId();
        }

        int moveIndex;
        try {
            // The move index follows the last stored move, or is 0 when the game has no moves.
            moveIndex = WFApplication.getInstance().getLocalStorage().getLastMove(gameId).getMoveIndex() + 1;
        } catch (MoveNotFoundException e) {
            moveIndex = 0;
        }
        
        // Uses x1 99 with the message as the move text.
        buildLocalMove(gameId, userId, moveIndex, 99, 0, 0, 0, 0, message, 0, null);
    }

    @Override
    public void submitResignMove(long gameId, final ThreadMode threadMode) throws UserNotFoundException, GameNotFoundException {
        submitResignMove(gameId, (ISubmitMoveCallback) null, threadMode);
    }

    @Override
    public void submitResignMove(long gameId, final ISubmitMoveCallback callback, final ThreadMode threadMode) throws UserNotFoundException, GameNotFoundException {
        // Builds with an empty message and then submits; a missing pending move is only logged.
        buildResignMove(gameId);
        try {
            submitMove(gameId, callback, threadMode);
        } catch (MoveNotFoundException e) {
            Log.e(LOG_TAG, "Error", e);
        }
    }

    @Override
    public void submitResignMove(long gameId, String message, final ISubmitMoveCallback callback, final ThreadMode threadMode) throws UserNotFoundException, GameNotFoundException {
        buildResignMove(gameId, message);
        try {
            submitMove(gameId, callback, threadMode);
        } catch (MoveNotFoundException e) {
            Log.e(LOG_TAG, "Error", e);
        }
    }

    @Override
    public void buildDrawMove(long gameId) throws UserNotFoundException, GameNotFoundException {
        buildDrawMove(gameId, "");
    }

    @Override
    public void buildDrawMove(long gameId, String message) throws UserNotFoundException, GameNotFoundException {
        Game game = WFApplication.getInstance().getLocalStorage().getGame(gameId);
        long userId = getUser().getUserId();

        // In a pass-and-play game during the opponent's turn, the move is made for the opponent.
        if (game.isPassAndPlay() && game.isTheirTurn()) {
            userId = game.getOpponentId();
        }
        
        int moveIndex;
        try {
            // The move index follows the last stored move, or is 0 when none exists.
            moveIndex = WFApplication.getInstance().getLocalStorage().getLastMove(gameId).getMoveIndex() + 1;
        } catch (MoveNotFoundException e) {
            moveIndex = 0;
        }

        // Uses x1 96 with the message as the move text.
        buildLocalMove(gameId, userId, moveIndex, 96, 0, 0, 0, 0, message, 0, null);
    }

    @Override
    public void submitDrawMove(long gameId, final ISubmitMoveCallback callback, final ThreadMode threadMode) throws UserNotFoundException, GameNotFoundException {
        // Builds with an empty message and then submits; a missing pending move is only logged.
        buildDrawMove(gameId);
        try {
            submitMove(gameId, callback, threadMode);
        } catch (MoveNotFoundException e) {
            Log.e(LOG_TAG, "Error", e);
        }
    }

    @Override
    public void submitDrawMove(long gameId, String message, final ISubmitMoveCallback callback, final ThreadMode threadMode) throws UserNotFoundException, GameNotFoundException {
        buildDrawMove(gameId, message);
        try {
            submitMove(gameId, callback, threadMode);
        } catch (MoveNotFoundException e) {
            Log.e(LOG_TAG, "Error", e);
        }
    }

    /**********************************************************************
     * @ZSHIPDOC Builds (but does not submit) a game over move for the given user.
     **********************************************************************/
    @Override
    public void buildGameOverMove(long gameId, long userId) {
        buildGameOverMove(gameId, userId, "");
    }
    
    @Override
    public void buildGameOverMove(long gameId, long userId, String customText) {
        int moveIndex;
        try {
            // The move index follows the last stored move, or is 0 when none exists.
            moveIndex = WFApplication.getInstance().getLocalStorage().getLastMove(gameId).getMoveIndex() + 1;
        } catch (MoveNotFoundException e) {
            moveIndex = 0;
        }
        // Uses x1 100 and carries the user id in x2, narrowed to int.
        buildLocalMove(gameId, userId, moveIndex, 100, (int) userId, 0, 0, 0, customText, 0, null);
    }

    /**********************************************************************
     * @ZSHIPDOC Builds and submits a game over move for the given user.
     x2 = userId
     **********************************************************************/
    @Override
    public void submitGameOverMove(long gameId, long userId, final ISubmitMoveCallback callback, final ThreadMode threadMode) throws GameNotFoundException {
        // Builds with empty text and then submits; a missing pending move is only logged.
        buildGameOverMove(gameId, userId);
        try {
            submitMove(gameId, callback, threadMode);
        } catch (MoveNotFoundException e) {
            Log.e(LOG_TAG, "Error", e);
        }
    }

    @Override
    public void submitGameOverMove(long gameId, long userId,String message, final ISubmitMoveCallback callback, final ThreadMode threadMode) throws GameNotFoundException {
        buildGameOverMove(gameId, userId, message);
        try {
            submitMove(gameId, callback, threadMode);
        } catch (MoveNotFoundException e) {
            Log.e(LOG_TAG, "Error", e);
        }
    }
    
    // Subclasses can return true to request badge data.
    public boolean shouldFetchBadgeData() {
        // With false, user data and Facebook lookups request no badge data.
        return false;
    }

    // Override of base getCurrentUserData() to support the internal flag that determines if
    // the client should be requesting badge data
    @Override
    public void getCurrentUserData(final AppModelCallback<UserData> callback, ThreadMode threadMode) {
        // Passes the badge flag to the base class's three-argument version.
        super.getCurrentUserData(this.shouldFetchBadgeData(), callback, threadMode);
    }
    
    /******************************************************************************
     * @ZSHIPDOC Logs the curent time into a variable, so that it could be used for logging.
     ******************************************************************************/
    private void zTrackStartGameCreateTime()
    {
        mZTrackStartGameTime = System.currentTimeMillis();
    }
    /******************************************************************************
     * @ZSHIPDOC Logs the time the server took to respond to a game creation
    ******************************************************************************/
    private void zTrackLogGameCreateTime()
    { 
        // Logs only if a timer was started, so a completion without a start logs nothing.
        if(mZTrackStartGameTime != -1)
        {
            // Whole seconds, truncated; for example 2500 ms logs 2.
            long timeTaken = (System.currentTimeMillis() - mZTrackStartGameTime)/1000;
            WFApplication.getZTrackManager().ztCount( "server_performance_tracking", "new_game_request", "time_to_respond", ApplicationUtils.getConnectionType(getApplicationContext()), ApplicationUtils.getVersionName(getApplicationContext()) ,String.valueOf(timeTaken), null);
            // Reset so a second completion does not log the same start time again.
            mZTrackStartGameTime = -1;
        }
    }

    @Override
    public void updateGameInventory(final long gameId, final AppModelCallback<List<GameInventoryItem>> callback, final ThreadMode threadMode) {
        RemoteServiceResultCallback callbackHelper = new RemoteServiceResultCallbackHelper(getApplicationContext(), callback) {
            @Override
            public void onOperationCompleted(RemoteServiceResult result) {
                try {
                    // The result is cast to the inventory result type before use.
                    RemoteServiceGameInventoryResult inventoryDataResult = (RemoteServiceGameInventoryResult) result;

                    ILocalStorage localStorage = WFApplication.getInstance().getLocalStorage();
                    Game game = localStorage.getGame(gameId);
                    if ((game != null) && (inventoryDataResult != null)) {
                        // The game's inventory is replaced with the items returned.
                        localStorage.replaceGameInventory(gameId, inventoryDataResult.getInventoryItems());
                    }
                    
                    // The callback hears of success only after storage is updated; a missing game
                    // ends here and the callback is not called.
                    result.handleSuccess(getApplicationContext(), callback);
                    
                } catch (GameNotFoundException e) { // couldn't find the game; no-op
                    
                }
            }
        };

        WFApplication.getInstance().getRemoteService().getGameInventory(getApplicationContext(), gameId, callbackHelper, threadMode);
    }

    @Override
    public boolean isNudgeSupported() {
        // Nudging is supported by default.
        return true;
    }

    @Override
    public void nudgeGame(final long gameId, final AppModelCallback<Void> callback, final ThreadMode threadMode) throws GameNotFoundException {
        // A missing game throws before the request is sent.
        final Game game = getGame(gameId);

        RemoteServiceResultCallback rsCallback = new RemoteServiceResultCallbackHelper(getApplicationContext(), callback) {

            @Override
            public void onOperationCompleted(RemoteServiceResult result) {
                if (result.hasFailed()) {
                    Log.e(LOG_TAG, "nudgeGame: failed to nudge game " + game.getGameId());
                }
                // The helper delivers the result to the callback after any failure is logged.
                super.onOperationCompleted(result);
            }

        };

        WFApplication.getInstance().getRemoteService().nudgeGame(getApplicationContext(), gameId, rsCallback, threadMode);
        // The nudge is recorded right after the request is issued, without waiting for its result.
        WFApplication.getInstance().getLocalStorage().getGameStorage().recordSentNudge(gameId);
    }

    @Override
    public boolean shouldOfferNudge(final Game game) {
        boolean shouldOffer = false;

        // A do-while(false) block lets each failed check break out with shouldOffer still false.
        do {
            if (!isNudgeSupported() || !Config.getNudgeRemindersEnabled() || game == null) {
                break;
            }

            // Nudge only when it is the opponent's turn in a running game.
            if (game.getDisplayState() != DisplayState.MOVE_OPPONENT || game.isGameOver() || game.getOpponentId() == 4L) {
                break;
            }

            // Don't offer a nudge if one has already been recorded.
            if (game.getNudgeTimestamp() != null) {
                break;
            }

            // Check if the game was last updated at least the minimum time ago.
            Date lastActionTime = game.getUpdatedAt();
            if (lastActionTime == null) {
                break;
            }

            // Elapsed whole hours since the last update, truncated, compared with the configured
            // minimum divided by 60. For example, 150 minutes gives 2, and a configured 180 gives
            // 3.0, so no nudge is offered.
            Long timeElapsed =  (System.currentTimeMillis() - lastActionTime.getTime()) / 1000 / 60 / 60;
            if (timeElapsed < (float)Config.getNudgeMinimumTime() / 60.0f) {
                break;
            }

            shouldOffer = true;
        } while (false);

        return shouldOffer;
    }

    final boolean isGameNudgeable(final Game updatedGame, final Game curGame) {
        Date curLastNudgeTime = curGame != null ? curGame.getNudgeTimestamp() : null;
        // True only when the updated game has a nudge timestamp and the current copy has none, or
        // there is no current copy.
        return updatedGame.getNudgeTimestamp() != null && curLastNudgeTime == null;
    }

    private
    boolean isBrandedSoloPlayBypassCache(@NonNull Game game) {
        // Both branded solo play and fast branded solo play create types count.
        CreateType createType = CreateType.mapCreateType(game.getCreateTypeString());
        boolean value = createType == CreateType.BrandedSoloPlay || createType == CreateType.FastBrandedSoloPlay;
        // The answer is cached under the game id.
        mIsBrandedSoloPlayCache.put(game.getGameId(), value);
        return value;
    }

    @Override
    public boolean isBrandedSoloPlay(long gameId) {
        // A cached answer is returned without reading storage; on a cache miss a game missing from
        // storage gives false and is not cached.
        Boolean value = mIsBrandedSoloPlayCache.get(gameId);
        if (value != null) {
            return value;
        } else {
            try {
                Game game = getGame(gameId);
                return isBrandedSoloPlayBypassCache(game);
            } catch (GameNotFoundException e) {
                return false;
            }
        }
    }

    @Override
    public boolean isBrandedSoloPlay(@NonNull Game game) {
        Boolean value = mIsBrandedSoloPlayCache.get(game.getGameId());
        // Uses the cached value when present; otherwise the game passed in decides and its answer
        // is cached.
        return value != null ? value : isBrandedSoloPlayBypassCache(game);
    }

    // Stores the ids of games whose hidden state is reapplied by applyPreservedStateForGame.
    @Override
    public void setPreservedHiddenGames(ArrayList<Long> gameIds) {

        // The caller's list is kept by reference, so the removals in applyPreservedStateForGame
        // change that list too.
        if (mPreservedHiddenGameIds != gameIds) {
            mPreservedHiddenGameIds = gameIds;
        }
    }

    @Override
    public void setPreservedViewedResultGames(ArrayList<Long> gameIds) {
        if (mPreservedViewedResultGameIds != gameIds) {
            // The caller's list is kept by reference and shrinks as viewed states are applied.
            mPreservedViewedResultGameIds = gameIds;
        }
    }

    @Override
    public void applyPreservedStateForGame(Game gm) {
        if (gm != null) {
            // Looked up by server id; games without a positive id are ignored.
            long gameId = gm.getServerId();
            if (gameId > 0) {
                if (mPreservedHiddenGameIds != null && mPreservedHiddenGameIds.contains(gameId)) {
                    try {
                        // Hides the game in storage and then removes its id, so each preserved id
                        // is applied once.
                        WFApplication.getInstance().getLocalStorage().updateGameDisplayState(gameId, -1L, DisplayState.HIDDEN,
                                null, -1L, null, null);
                        // Boxing the id selects ArrayList.remove(Object), so the entry equal to
                        // the id is removed rather than an element at a position.
                        mPreservedHiddenGameIds.remove(Long.valueOf(gameId));

                    } catch (GameNotFoundException e) {
                        WFApplication.getInstance().caughtException(new GameNotFoundException("Game is not found to apply preserved hidden state for gameId: " + gameId  + " with exception: " + e.getMessage()));
                    }
                }

                if (mPreservedViewedResultGameIds != null && mPreservedViewedResultGameIds.contains(gameId)) {
                    try {
                        // Marks the result as viewed and then removes the id, so it is applied
                        // once.
                        WFApplication.getInstance().getLocalStorage().updateGameCurrentDisplayStateViewed(gameId, true);
                        mPreservedViewedResultGameIds.remove(Long.valueOf(gameId));

                    } catch (GameNotFoundException e) {
                        WFApplication.getInstance().caughtException(new GameNotFoundException("Game is not found to apply preserved viwed state for gameId: " + gameId  + " with exception: " + e.getMessage()));
                    }
                }
            }
        }
    }
}
