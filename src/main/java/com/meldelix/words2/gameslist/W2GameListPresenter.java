/*
 * Keeps the games list screen in step with the game center, event bus events, network changes and
 * Facebook button callbacks. The constructor registers the presenter as a game center observer, an
 * event bus handler and a connectivity listener. When the view becomes active, the presenter
 * refreshes the list, submits queued moves and starts conversation polling. List work goes to
 * refresh and reload tasks on AsyncTask.SERIAL_EXECUTOR, and the static accessors let those tasks
 * read and change presenter state. View updates are posted to the UI thread and dropped when the
 * presenter is paused or has no view.
 */
package com.meldelix.words2.gameslist;

import android.os.AsyncTask;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.util.LongSparseArray;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.ParametizedEvent;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.toybox.utils.SetUtils;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.appmodel.conversation.IConversationCenter;
import com.meldelix.wfframework.appmodel.game.GameOverReason;
import com.meldelix.wfframework.appmodel.game.IGameCenterObserver;
import com.meldelix.wfframework.appmodel.sync.SyncService;
import com.meldelix.wfframework.appmodel.sync.SyncServiceManager;
import com.meldelix.wfframework.config.Config;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.Message;
import com.meldelix.wfframework.datamodel.Move;
import com.meldelix.wfframework.datamodel.UserStats;
import com.meldelix.wfframework.exception.GameNotFoundException;
import com.meldelix.wfframework.exception.MoveNotFoundException;
import com.meldelix.wfframework.remoteservice.ThreadMode;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.words2.appmodel.Words2ZoomController;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;
import com.meldelix.words2.user.domain.FriendsUpdatedEvent;
import com.meldelix.words2.leaderboard.Leaderboard;
import com.meldelix.words2.leaderboard.LeaderboardManager;
import com.meldelix.words2.managers.UserStatsManager;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.presenter.BaseFragmentPresenter;
import com.meldelix.words2.presenter.FragmentView;
import com.meldelix.words2.ui.auth.AuthWidgetFacebookAttachButton;
import com.meldelix.words2.ui.localization.LocalizationManager;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.ui.wotd.WordOfTheDayController;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;
import com.meldelix.wwf2.free.GameListRefreshTask;
import com.meldelix.wwf2.free.GameListReloadTask;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Presenter for the games list view.
 */
public class W2GameListPresenter extends BaseFragmentPresenter<GameListView> implements EventBus.IEventHandler, IGameCenterObserver, GameListPresenter, Words2ConnectivityManager.ConnectionChangedListener, AuthWidgetFacebookAttachButton.FacebookButtonListener {

    /**
     * Supplies refresh and move-submission callbacks; the constructor adds this presenter as an
     * observer and onDestroy removes it.
     */
    private final Words2GameCenter gameCenter;
    private final IConversationCenter conversationCenter;
    /**
     * Registered with for several event types in the constructor and deregistered from in
     * onDestroy.
     */
    private EventBus eventBus;
    /**
     * Holds games, cell data, unread chat counts and the retry list of game ids whose moves still
     * need submitting.
     */
    private final GameListCache gameListCache;
    private final GameListBuilder gameListBuilder;
    private final LeaderboardManager leaderboardManager;
    /**
     * Decides whether the three widget event types are registered and whether the friend,
     * leaderboard and stats widget branches run.
     */
    private final boolean isTablet;
    private final Words2UserPreferences userPreferences;
    private final UserStatsManager userStatsManager;
    private final WeeklyChallengeManager weeklyChallengeManager;
    /**
     * Told when the view becomes active or is paused; set to null in onDestroy.
     */
    private RecyclerViewAdapter recyclerViewAdapter;
    private final Words2ConnectivityManager connectivityManager;
    /**
     * Client-server adjusted time of the last onRefresh that ran with a view attached; read by
     * isRefreshStale and zero until then.
     */
    private long lastRefreshTime;
    /**
     * Created lazily by startPolling; the no-argument Handler binds to the Looper of the thread
     * that creates it.
     */
    Handler pollHandler;
    Runnable pollRunnable;

    /**
     * Only cleared in this class; getRefreshInProgress hands out this same instance so callers can
     * test and set it atomically.
     */
    private AtomicBoolean refreshInProgress = new AtomicBoolean(false);
    /**
     * True from construction until clearInitialLoadPending is called; read through
     * isInitialLoadPending.
     */
    private boolean initialLoadPending = true;

    /**
     * Wires the presenter to its collaborators and subscribes it to game center, event bus and
     * connectivity notifications. Eight event types are always registered; tablets add three more
     * for their widgets.
     */
    @Inject
    public W2GameListPresenter(@NonNull GameListView view, Words2GameCenter gameCenter, IConversationCenter conversationCenter, W2GameListCache gameListCache,
                               GameListBuilder gameListBuilder, LeaderboardManager leaderboardManager, Words2UserPreferences userPreferences,
                               UserStatsManager userStatsManager, WeeklyChallengeManager weeklyChallengeManager, Words2ConnectivityManager connectivityManager, EventBus eventBus,
                               @Named("is_tablet") boolean isTablet, RecyclerViewAdapter recyclerViewAdapter) {
        super(view);
        this.gameCenter = gameCenter;
        this.conversationCenter = conversationCenter;
        this.eventBus = eventBus;
        this.gameListCache = gameListCache;
        this.gameListBuilder = gameListBuilder;
        this.gameCenter.addObserver(this);
        this.leaderboardManager = leaderboardManager;
        this.isTablet = isTablet;
        this.userPreferences = userPreferences;
        this.userStatsManager = userStatsManager;
        this.weeklyChallengeManager = weeklyChallengeManager;
        this.recyclerViewAdapter = recyclerViewAdapter;
        this.eventBus.registerEvent(new Event.Type[]{Event.Type.NEW_WEEKLY_CHALLENGE_RECEIVED,
                Event.Type.APP_OFF_CHATWINDOW, Event.Type.GET_SUBSCRIBED_CONVERSATIONS_COMPLETED,
                Event.Type.GET_CONVERSATIONS_COMPLETED, Event.Type.CONVERSATION_NEW_MSG_RECEIVED,
                Event.Type.FACEBOOK_RECONNECT_DIALOG_SHOW, Event.Type.ZOOM_CLIENT_CONNECTIVITY_CHANGED,
                Event.Type.BANNER_AD_STARTED}, this);

        // All three tablet-only types are handled in the shared FRIEND_DATA_UPDATED,
        // FACEBOOK_FRIENDS_SYNCED and GAMES_LIST_SYNCED branch, which also checks isTablet.
        if (this.isTablet) {
            // Handle tablet widget events.
            this.eventBus.registerEvent(new Event.Type[]{Event.Type.FRIEND_DATA_UPDATED, Event.Type.FACEBOOK_FRIENDS_SYNCED,
                    Event.Type.GAMES_LIST_SYNCED}, this);
        }
        this.connectivityManager = connectivityManager;
        this.connectivityManager.addConnectivityListener(this);
    }

    /**
     * Order on activation: a refresh without a forced server hit, then one queued move, then
     * conversation polling. The adapter is told last.
     */
    @Override
    protected void onViewBecameActive() {
        super.onViewBecameActive();

        refreshGames(false);
        submitPendingMoves();
        // startPolling cancels any pending poll first, so activating the view repeatedly does not
        // stack poll callbacks.
        startPolling();

        recyclerViewAdapter.onViewActive();
    }

    @Override
    protected void onViewPaused() {
        super.onViewPaused();

        recyclerViewAdapter.onViewPaused();
    }

    /**
     * Besides the base pause handling, stops any Word of the Day audio playback.
     */
    @Override
    public void onPause() {
        super.onPause();

        // Clean up any running Word of the day processes.
        WordOfTheDayController.killMediaPlayer();
    }


    @Override
    public void onLeaveFragment() {
        super.onLeaveFragment();
    }


    /**
     * Detaches from the game center and event bus so no more callbacks reach this presenter; the
     * adapter reference is dropped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        this.gameCenter.removeObserver(this);
        this.eventBus.deregisterHandler(this);
        recyclerViewAdapter = null;
    }

    /**
     * When the network returns, the list is rebuilt to reflect the online state and a queued move
     * is retried; nothing happens without a view.
     */
    @Override
    public void onConnected() {
        if (view != null) {
            view.onNetworkConnected();
            reloadGameList();
            submitPendingMoves();
        }
    }

    /**
     * Only rebuilds the list; no move is submitted while offline.
     */
    @Override
    public void onDisconnected() {
        if (view != null) {
            view.onNetworkDisconnected();
            reloadGameList();
        }
    }

    /**
     * The only caller that passes true, so a pull-to-refresh asks the refresh task for a server
     * hit; the weekly challenge and builder are updated first.
     */
    @Override
    public void onPullToRefresh() {
        weeklyChallengeManager.updateWeeklyChallenge();
        gameListBuilder.onPullToRefresh();
        refreshGames(true);
    }

    /************************************************************************
     * RecyclerView-related methods
     ************************************************************************/

    /**
     * Safely updates the given recycler view cell on the UI thread.
     *
     * @param cellPresenter Cell to update.
     */
    public void updateCellSafe(@NonNull final RecyclerViewPresenter cellPresenter) {
        // Paused and view are checked inside the runnable, so they reflect the state when it runs
        // on the UI thread, not when it was queued.
        UIUtils.runOnUIThreadImmediate(new Runnable() {
            @Override
            public void run() {
                if (!paused && view != null) {
                    view.updateCell(cellPresenter);
                }
            }
        });
    }

    /************************************************************************
     * Conversation Polling Methods
     ************************************************************************/

    /**
     * Start polling for conversations while the conversation center is available and Zoom is not.
     */
    private void startPolling() {
        // Clears any earlier scheduled poll so only one chain of callbacks exists.
        stopPolling();

        if (conversationCenter.isAvailable() && !Words2ZoomController.getInstance().isAvailable()) {
            // The handler and runnable are built once and reused; later calls just reschedule the
            // same runnable.
            if (pollHandler == null) {
                pollHandler = new Handler();
                pollRunnable = new Runnable() {
                    @Override
                    public void run() {
                        Words2Application.getInstance().getConversationCenter().fetchSubscribedConversations();
                        // Reposts itself after each fetch, so polling repeats every
                        // Config.getConversationPollingInterval() milliseconds until stopPolling
                        // removes the callback.
                        if (pollHandler != null) {
                            pollHandler.postDelayed(pollRunnable, Config.getConversationPollingInterval());
                        }
                    }
                };
            }
            // The first fetch happens after one full interval, not right away.
            pollHandler.postDelayed(pollRunnable, Config.getConversationPollingInterval());
        }
    }

    private void stopPolling() {
        // Only removes the queued runnable; the handler and runnable stay for reuse by the next
        // startPolling.
        if (pollHandler != null && pollRunnable != null) {
            pollHandler.removeCallbacks(pollRunnable);
        }
    }

    /************************************************************************
     * Game List Fetch Methods
     ************************************************************************/

    /**
     * Reloads the game list through the game list builder, unless the presenter is paused.
     */
    private void reloadGameList() {
        // Skipped while paused; refreshGames has no such check and always starts its task.
        if (paused) {
            return;
        }
        // The serial executor runs tasks one at a time in submission order, so reloads and
        // refreshes never overlap each other.
        new GameListReloadTask(this, gameListBuilder).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
    }

    /**
     * Refreshes the game list.
     *
     * @param forceServerHit passed on to the refresh task
     */
    private void refreshGames(boolean forceServerHit) {
        // Shares the serial executor with reloadGameList, so a refresh queued behind a reload sees
        // that reload's results.
        new GameListRefreshTask(this, gameCenter, gameListCache, gameListBuilder, forceServerHit).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
    }

    /**
     * Single chokepoint for forcing a sync.
     */
    public static void forceSync(W2GameListPresenter presenter) {
        // Requests a sync with the Force poll type, using the application context.
        SyncServiceManager.getInstance().doSync(Words2Application.getInstance().getApplicationContext(), SyncService.SyncServicePollType.Force);
    }

    /**
     * Shows the given list of games in the view.
     *
     * @param presenter presenter whose view is updated
     * @param games     the games to show
     */
    public static void showGameList(final W2GameListPresenter presenter, final List games) {
        // Runs on the UI thread and drops the data if the presenter is paused or its view is gone
        // by then.
        UIUtils.runOnUIThreadImmediate(new Runnable() {
            @Override
            public void run() {
                if (!presenter.paused && presenter.view != null) {
                    presenter.view.updateAdapterData(games);
                }
            }
        });
    }

    /**
     * Returns the live flag, not a copy, so changes made through it are seen by onRefresh.
     */
    public static AtomicBoolean getRefreshInProgress(W2GameListPresenter presenter) {
        return presenter.refreshInProgress;
    }

    // Always clears the flag; the second argument is not used.
    public static boolean clearInitialLoadPending(W2GameListPresenter presenter, boolean ignored) {
        presenter.initialLoadPending = false;
        return false;
    }

    /**
     * Returns the same paused flag as isViewPaused.
     */
    public static boolean isPaused(W2GameListPresenter presenter) {
        return presenter.paused;
    }

    public static boolean isInitialLoadPending(W2GameListPresenter presenter) {
        return presenter.initialLoadPending;
    }

    public static FragmentView getFragmentView(W2GameListPresenter presenter) {
        return presenter.view;
    }

    public static boolean isViewPaused(W2GameListPresenter presenter) {
        return presenter.paused;
    }

    /**
     * Whether more than two minutes have passed since the last refresh.
     */
    public static boolean isRefreshStale(W2GameListPresenter presenter) {
        // Stale means strictly more than 120000 ms. Example: last refresh at 900000 and adjusted
        // time 1020001 gives 120001, so true; at 1020000 the difference is exactly 120000, so
        // false.
        return Words2Application.getInstance().getClientServerAdjustedTime() - presenter.lastRefreshTime > 120000L;
    }

    /************************************************************************
     * GameListPresenter Implementation
     ************************************************************************/

    @Override
    public Game getGame(long gameId) {
        // Answers from the cache only, without a server request.
        return gameListCache.getGame(gameId);
    }

    @Override
    public void updateNumberOfFriends(int numberOfFriends, int numberOfFacebookFriends) {
    }

    /************************************************************************
     * Move Queueing Methods
     ************************************************************************/

    private void submitPendingMoves() {
        // Submits at most one move per call and only while connected. The next queued move is sent
        // from onSubmittedMove, which calls back in here after a success.
        if (connectivityManager.isConnected()) {
            long gameId = gameListCache.getNextPendingMoveGameId();
            // A non-positive id is taken to mean the retry list has nothing to send.
            if (gameId > 0) {
                try {
                    // Submission runs on a background thread; the result arrives via
                    // onSubmittedMove or onSubmitMoveError.
                    gameCenter.submitMove(gameId, ThreadMode.BackgroundThread);
                } catch (MoveNotFoundException | GameNotFoundException e) {
                    // If the move or game no longer exists, the id is dropped from the retry list
                    // so it is not offered again.
                    gameListCache.removeMoveFromRetryList(gameId);
                }
            }
        }
    }

    /************************************************************************
     * Update Methods
     ************************************************************************/

    /**
     * Update the unread message counts for all games of a conversation
     *
     * @param conversationId
     */
    private void updateConversationUnreadCounts(String conversationId) {
        // Finds every game linked to the conversation and has the cache recount their unread chat
        // messages; nothing happens when no games are linked.
        List<Long> gameIds = gameListCache.getGameIdsForConversation(conversationId);
        if (!ListUtils.isEmpty(gameIds)) {
            for (int i = 0, size = gameIds.size(); i < size; i++) {
                gameListCache.updateUnreadChatMessageCountForGames(gameIds);
            }
        }
    }

    /************************************************************************
     * Event Handler Methods
     ************************************************************************/

    @Override
    public void onEventDispatched(final Event event) {
        // View changes from these branches are posted to the UI thread, either through UIUtils or
        // the activity's runOnUiThread.
        switch (event.getEventType()) {
            case NEW_WEEKLY_CHALLENGE_RECEIVED:
                // Reload the game list so the cells reflect the new weekly challenge
                reloadGameList();
                break;
            case APP_OFF_CHATWINDOW:
                // The parameter is either a conversation id (String), which updates all its games,
                // or a single game id (Long); any other type is ignored.
                if (event instanceof ParametizedEvent) {
                    ParametizedEvent p = (ParametizedEvent) event;
                    Object data = p.getParamObject();
                    if (data instanceof String) {
                        String conversationId = (String) data;
                        updateConversationUnreadCounts(conversationId);
                    } else if (data instanceof Long) {
                        gameListCache.updateUnreadChatMessageCountForGame((Long) data);
                    }
                }
                break;
            case GET_CONVERSATIONS_COMPLETED:
                if (event instanceof ParametizedEvent) {
                    ParametizedEvent p = (ParametizedEvent) event;
                    // Keys are treated as conversation ids, and the inner maps are not read. The
                    // list reload runs even when the map is null.
                    Map<String, Map<String, Long>> data = (Map<String, Map<String, Long>>) p.getParamObject();
                    if (data != null) {
                        for (String conversationId : data.keySet()) {
                            updateConversationUnreadCounts(conversationId);
                        }
                    }
                    reloadGameList();
                }
                break;
            // After posting the friend counts, the case falls through so tablets also refresh the
            // leaderboard and stats widgets.
            case FRIEND_DATA_UPDATED:
                if (isTablet) {
                    if (event instanceof FriendsUpdatedEvent) {
                        UIUtils.runOnUIThreadImmediate(new Runnable() {
                            @Override
                            public void run() {
                                if (view != null) {
                                    FriendsUpdatedEvent friendsUpdatedEvent = (FriendsUpdatedEvent) event;
                                    view.updateCreateTabletWidget(friendsUpdatedEvent.numberOfFriends,
                                            friendsUpdatedEvent.numberOfFacebookFriends);
                                }

                            }
                        });
                    }
                }
                // falls through
            case FACEBOOK_FRIENDS_SYNCED:
            case GAMES_LIST_SYNCED:
                if (isTablet) {
                    final Leaderboard leaderboard = Leaderboard.AGGREGATE_THIS_WEEK_TOTAL_POINTS;
                    // When the user has opted out, the widget shows the opted-out state and no
                    // rank request is made.
                    if (!userPreferences.isLeaderboardShowMeEnabled()) {
                        UIUtils.runOnUIThreadImmediate(new Runnable() {
                            @Override
                            public void run() {
                                view.setLeaderboardWidgetOptedOut();
                            }
                        });
                    } else {
                        // Fetches the current user's rank for the weekly total-points board; on
                        // error the widget is left as it was.
                        leaderboardManager.getLeaderboardRankForCurrentUser(leaderboard,
                                new AppModelCallback<Integer>() {
                                    @Override
                                    public void onComplete(final Integer rank) {
                                        UIUtils.runOnUIThreadImmediate(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (view != null) {
                                                    view.setLeaderboardWidgetRank(rank);
                                                }
                                            }
                                        });
                                    }

                                    @Override
                                    public void onError(AppModelErrorCode errorCode, String extraMessage) {
                                    }
                                });
                    }
                    // Stats are fetched whether or not the user opted out of the leaderboard.
                    userStatsManager.fetchBigDataStatsForCurrentUser(new AppModelCallback<UserStats>() {
                        @Override
                        public void onComplete(UserStats result) {
                            if (result != null && view != null) {
                                // A streak wins over total wins. Example: streak 3 shows the
                                // streak; streak 1 with 5 wins shows 5 wins; streak 1 with 1 win
                                // changes nothing.
                                if (result.currentWinStreak >= 2) {
                                    view.updateProfileTabletWidgetWinStreak(result.currentWinStreak);
                                } else if (result.numWins >= 2) {
                                    view.updateProfileTabletWidgetNumberOfWins(result.numWins);
                                }
                            }
                        }

                        @Override
                        public void onError(AppModelErrorCode errorCode, String extraMessage) {

                        }
                    });
                }
                break;
            case CONVERSATION_NEW_MSG_RECEIVED:
                if (event instanceof ParametizedEvent) {
                    ParametizedEvent p = (ParametizedEvent) event;
                    // The conversation's games are updated only when the message carries a
                    // conversation id, but the list reloads either way.
                    Message message = (Message) p.getParamObject();
                    if (message != null && message.getConversationId() != null) {
                        updateConversationUnreadCounts(message.getConversationId());
                    }
                    reloadGameList();
                }
                break;
            case FACEBOOK_RECONNECT_DIALOG_SHOW:
                // Shown only when not paused; the display is recorded in user preferences before
                // the dialog opens.
                if (!paused) {
                    Words2Application.getInstance().getUserCenter().getUserPreferences().onFacebookReconnectDialogDisplayed();
                    view.showFacebookReconnectDialog(this);
                }
                break;
            // Polling and Zoom are exclusive: Zoom becoming available stops polling, and losing it
            // restarts polling through startPolling's own checks.
            case ZOOM_CLIENT_CONNECTIVITY_CHANGED:
                /* Detect when Zoom connectivity status changes: restart/stop polling to that service when conn. to server changes */
                if (Words2ZoomController.getInstance().isAvailable()) {
                    // Stop polling when zoom becomes available
                    stopPolling();
                } else {
                    // Start polling again when zoom becomes unavailable
                    startPolling();
                }
                break;
            case BANNER_AD_STARTED:
                // Uses the hosting activity's runOnUiThread instead of UIUtils; the view is
                // checked when the runnable runs.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (view != null) {
                            view.onBannerAdStarted();
                        }
                    }
                });
                break;
        }
    }

    /************************************************************************
     * Game Center Observer Methods
     ************************************************************************/
    @Override
    public void onRefreshStarted() {
    }

    /**
     * Records the refresh time and clears refreshInProgress only when a view is attached. It then
     * rebuilds cells only when something changed.
     */
    @Override
    public void onRefresh(Set<Long> refreshedGameIds, Set<Long> yourTurnGameIds, Set<Long> theirTurnGameIds, Set<Long> desyncedGameIds, LongSparseArray<GameOverReason> eadedGameReasons, Set<Long> changedNonTurnGameIds, boolean isFFP) {
        if (view != null) {
            this.lastRefreshTime = Words2Application.getInstance().getClientServerAdjustedTime();
            refreshInProgress.set(false);

            view.updateFriends();

            // desyncedGameIds and isFFP are not part of this check. Example: only desynced ids
            // present means an early return with no rebuild.
            if (SetUtils.isEmpty(refreshedGameIds) && SetUtils.isEmpty(yourTurnGameIds) && SetUtils.isEmpty(theirTurnGameIds) && (eadedGameReasons == null || eadedGameReasons.size() == 0) && SetUtils.isEmpty(changedNonTurnGameIds)) {
                // Don't bother rebuilding the cells
                return;
            }

            // Clear and update the cells.
            gameListCache.clearGameCells(refreshedGameIds);
            // Cells of refreshed games are cleared first, so the refresh task below builds them
            // again with new unread counts.
            gameListCache.updateUnreadChatMessageCountForGames(refreshedGameIds);

            // Refresh Games to reflect state changes.
            refreshGames(false);

            // Check for client and language upgrades
            if (Words2Application.getInstance().getUtilityCenter().isClientUpgradeRequired() || LocalizationManager.doesLocalUserRequireLanguageUpgrade()) {
                view.showUpgradeDialog();
            }
        }
    }

    @Override
    public void onRefreshError(AppModelErrorCode errorCode, String extraMessage) {
        // Still refreshes the list without forcing a server hit, so the screen reflects what is
        // already known locally.
        refreshGames(false);
    }

    @Override
    public void onSubmitMoveStarted(Move moveSubmitted) {
    }

    /**
     * On success the game leaves the retry list and its cell is rebuilt. Then the next queued move
     * is sent, so a backlog drains one move per success.
     */
    @Override
    public void onSubmittedMove(Move moveSubmitted) {
        // Once the turn submission has succeeded, let's then remove it as a pending move
        // and clear the cell
        gameListCache.removeMoveFromRetryList(moveSubmitted.getGameId());
        gameListCache.clearGameCell(moveSubmitted.getGameId());

        refreshGames(false);
        submitPendingMoves();
    }

    @Override
    public void onSubmitMoveError(Move moveSubmitted, AppModelErrorCode errorCode, String extraMessage) {
        // Connection, server, timeout and authorization failures, plus any unlisted code, keep the
        // game on the retry list for the next submitPendingMoves. InvalidMove and
        // UnexpectedFailure drop it, since resending would fail the same way.
        switch (errorCode) {
            case NoConnection:
            case UnknownServerFailure:
            case Timeout:
            case UnauthorizedAccess:
            {
                gameListCache.addMoveToRetryList(moveSubmitted.getGameId());
            }
            break;

            case InvalidMove: {
                gameListCache.removeMoveFromRetryList(moveSubmitted.getGameId());
            }
            break;

            case UnexpectedFailure: {
                gameListCache.removeMoveFromRetryList(moveSubmitted.getGameId());
            }
            break;

            default: {
                gameListCache.addMoveToRetryList(moveSubmitted.getGameId());
            }
            break;
        }
    }

    /**
     * A new game triggers a normal refresh so its cell appears.
     */
    @Override
    public void onGameCreated(Game newGame) {
        refreshGames(false);
    }

    /************************************************************************
     * Facebook Connect Functions
     ************************************************************************/

    @Override
    public void onFacebookClick(boolean connected, boolean hasSession) {
    }

    /**
     * Posts a full adapter redraw to the UI thread after the first connect.
     */
    @Override
    public void onFacebookInitialConnect() {
        UIUtils.runOnUIThreadImmediate(new Runnable() {
            @Override
            public void run() {
                if (view != null) {
                    view.notifyAdapterDataSetChanged();
                }
            }
        });
    }


    /**
     * Rebuilds the list, then asks the view to reload friends.
     */
    @Override
    public void onFacebookAttached() {
        reloadGameList();
        view.updateFriends();
    }

    /**
     * Rebuilds the list so cells drop Facebook-linked data.
     */
    @Override
    public void onFacebookDisconnected() {
        reloadGameList();
    }

    @Override
    public void onFacebookCancel() {
        UIUtils.runOnUIThreadImmediate(new Runnable() {
            @Override
            public void run() {
                if (view != null) {
                    view.notifyAdapterDataSetChanged();
                }
            }
        });
    }

    /**
     * Fixed answers to the Facebook button: no disconnect is offered from this screen, while
     * importing friends is.
     */
    @Override
    public boolean offerFBDisconnect() {
        return false;
    }

    @Override
    public boolean offerImportFriends() {
        return true;
    }

    /**
     * Facebook Methods
     */
    @Override
    public void onFacebookFriendsUpdated() {
        // Called directly, without a UI-thread post or view check.
        view.updateFriends();
    }

    /**
     * Starts the Facebook login flow.
     */
    @Override
    public void loginFacebook() {
        // Builds a button in code, makes this presenter its finish listener and calls
        // onClick(null) to start the login flow without a tap. Results come back through the
        // Facebook callbacks above.
        AuthWidgetFacebookAttachButton fb = new AuthWidgetFacebookAttachButton(view.getActivity());
        fb.setZTrackType("example_button");
        fb.setOnFinishListener(this);
        fb.onClick(null);
    }
}
