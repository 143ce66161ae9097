/*
 * Drives the screen that lists a player's games. It feeds GameListView through the data-source
 * methods (the primary, secondary and tertiary game lists, suggested friends, cached accounts,
 * promo and app info) and answers the view's listener calls for taps, invites, promotions and pull
 * to refresh. Updates arrive on the MessageBus topics subscribed in refreshOnResume and dropped in
 * pauseListeners, and onMessage turns them into refreshGames calls, which a synchronized
 * refreshInProgress flag limits to one at a time. Dialogs are keyed by DialogState ordinals:
 * createDialog builds them, and onDialogPositive and onDialogNegative answer them. Launch
 * arguments and URIs are read in onCreate, before the view exists, and startUp acts on them later;
 * requests that arrive in the background are replayed on resume, and prompts raised during the
 * splash screen wait in pending flags for onSplashFinished.
 */
package com.meldelix.wfframework.ui.gameslist;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.meldelix.sdk.promotions.PromotionsSdk;
import com.meldelix.sdk.tracking.ClickTracker;
import com.meldelix.toybox.Toybox;
import com.meldelix.toybox.analytics.AnalyticsConfig;
import com.meldelix.toybox.analytics.TrackEvent;
import com.meldelix.toybox.analytics.TrackEventType;
import com.meldelix.toybox.social.SocialUser;
import com.meldelix.toybox.utils.ConnectionUtils;
import com.meldelix.toybox.utils.NetworkUtils;
import com.meldelix.wfframework.ActivityRouter;
import com.meldelix.wfframework.BuildFlags;
import com.meldelix.wfframework.Layouts;
import com.meldelix.wfframework.ResourceKey;
import com.meldelix.wfframework.ResourceManager;
import com.meldelix.wfframework.AppServices;
import com.meldelix.wfframework.StringIds;
import com.meldelix.wfframework.ViewIds;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.appmodel.ServiceCallback;
import com.meldelix.wfframework.appmodel.CallbackState;
import com.meldelix.wfframework.appmodel.GameListModelListener;
import com.meldelix.wfframework.appmodel.CurrentGame;
import com.meldelix.wfframework.appmodel.Nudge;
import com.meldelix.wfframework.appmodel.PendingCallback;
import com.meldelix.wfframework.appmodel.ScreenTracker;
import com.meldelix.wfframework.appmodel.AccountManager;
import com.meldelix.wfframework.appmodel.messaging.ErrorMessage;
import com.meldelix.wfframework.appmodel.messaging.GameCreatedMessage;
import com.meldelix.wfframework.appmodel.messaging.GameListMessage;
import com.meldelix.wfframework.appmodel.messaging.MessageEvent;
import com.meldelix.wfframework.appmodel.messaging.MessageBus;
import com.meldelix.wfframework.appmodel.messaging.MessageListener;
import com.meldelix.wfframework.appmodel.messaging.MoveSubmittedMessage;
import com.meldelix.wfframework.appmodel.sync.SyncScheduler;
import com.meldelix.wfframework.c2dm.PushRegistration;
import com.meldelix.wfframework.model.ActionType;
import com.meldelix.wfframework.model.AppInfo;
import com.meldelix.wfframework.model.CallToAction;
import com.meldelix.wfframework.config.Config;
import com.meldelix.wfframework.model.CustomOffer;
import com.meldelix.wfframework.model.Game;
import com.meldelix.wfframework.model.GameCreationType;
import com.meldelix.wfframework.model.ListItem;
import com.meldelix.wfframework.model.OfferType;
import com.meldelix.wfframework.model.Promo;
import com.meldelix.wfframework.model.SuggestedFriend;
import com.meldelix.wfframework.model.User;
import com.meldelix.wfframework.model.UserRecord;
import com.meldelix.wfframework.model.UserSettings;
import com.meldelix.wfframework.model.XPromo;
import com.meldelix.wfframework.network.CallbackThread;
import com.meldelix.wfframework.notifications.NewInstallUXNotificationsHelper;
import com.meldelix.wfframework.tracking.FunnelEvent;
import com.meldelix.wfframework.ui.dialog.DialogResultListener;
import com.meldelix.wfframework.ui.dialog.WFCustomServerDialogFragment;
import com.meldelix.wfframework.ui.dialog.WFInputDialogFragment;
import com.meldelix.wfframework.ui.dialog.WFProgressDialogFragment;
import com.meldelix.wfframework.ui.base.FragmentCallbacks;
import com.meldelix.wfframework.ui.fragment.FragmentListener;
import com.meldelix.wfframework.ui.game.GameScreen;
import com.meldelix.wfframework.ui.general.AlertDialogFragment;
import com.meldelix.wfframework.ui.general.CreateGameDialogHelper;
import com.meldelix.wfframework.ui.general.LoginListener;
import com.meldelix.wfframework.ui.launch.LaunchCommand;
import com.meldelix.wfframework.ui.common.LaunchExtra;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;
import com.meldelix.wfframework.appmodel.user.FacebookLoginCallback;

/**
 * This class represents the main view for the user once
 * they have logged in to the server. It shows the list
 * of games currently in progress.
 */
public class GameListFragment extends WFNewGameDialogsFragment
        implements MessageListener, GameListModelListener, FragmentListener, DialogResultListener, GameListDataSource, GameListViewListener, LoginListener
{
    /**
     * Topics subscribed in refreshOnResume and dropped in pauseListeners. onMessage dispatches by
     * message class first and by topic second, and it throws a RuntimeException for any message
     * that fits none of its branches and is not a GameCreatedMessage, so adding a topic here needs
     * a matching branch there.
     */
    private static final String[] MESSAGE_TOPICS = new String[] {
        "message-topic-game-watcher-update",
        "message-topic-refresh-completed",
        "message-topic-refresh-error",
        "message-topic-refresh-started",
        "message-topic-move-submitted",
        "message-topic-game-created"
    };

    /**
     * Shared by every formatGameDate call. The pattern gives an abbreviated month, two-digit day,
     * four-digit year, 12-hour time and an AM/PM marker, always in US English whatever the device
     * locale. SimpleDateFormat instances are not thread-safe per the JDK, so this single instance
     * is shared state.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("MMM dd, yyyy hh:mm aa", Locale.US);

    /** ZTrack key for the create-game flow; read from the launch URI */
    String ztrackKey;

    // Game creation
    int pendingGameIndex;
    /**
     * Queue of account ids from onGamesCreated; createNextPendingGame requests the entry at
     * pendingGameIndex and resets both fields to null and 0 once the index runs past the end.
     */
    private long[] pendingGameIds;
    /**
     * Reset to false when a queue starts and set by markGamesCreated; while false, reaching the
     * end of the queue dismisses the CreatingGame dialog.
     */
    boolean gamesCreatedFlag;
    /**
     * Set to true at the end of onCreate and cleared only through clearHasLaunched.
     */
    boolean hasLaunched;
    /**
     * Wall-clock milliseconds of the last refresh-started message.
     */
    long refreshStartedAt;
    /**
     * Milliseconds stamped by refreshOnResume; pauseListeners subtracts it from the current time
     * to report time_in_games_list.
     */
    private long resumeTime;
    /**
     * Kept even when the device is offline; only an online call forwards it to the callbacks.
     */
    private String pendingInviteText;
    private String pendingInviteTextAlt;

    // progress and error dialog attributes
    CreateGameDialogHelper createGameDialogs;
    /**
     * Body text of the MergeConfirm dialog; createDialog reads it as it stands, so it must be
     * filled before that dialog is shown.
     */
    String mergeConfirmText;
    /**
     * errorTitle and errorMessage are written together by showError just before the Error dialog
     * is shown, and createDialog reads both.
     */
    private String errorTitle;
    private String errorMessage;
    /**
     * Set by onSuggestedFriendClicked; the SuggestedFriend dialog text and the positive answer
     * both dereference it, so that dialog must only be shown after a friend was stored.
     */
    private SuggestedFriend selectedSuggestedFriend;
    Integer queuedSuggestionId;
    Integer queuedGameId;

    // pending state variables
    boolean hasPendingUpdate;
    /**
     * When null, getCachedPromo starts a load once (guarded by promoRequested) and returns null
     * until the field is filled.
     */
    Promo cachedPromo;
    /**
     * Returned by getAppInfo unless a refresh is asked for; null makes getAppInfo start a load
     * guarded by appInfoRequested.
     */
    AppInfo cachedAppInfo;
    /**
     * True between onResume and onPause.
     */
    boolean resumed;
    Handler handler;

    /**
     * True from onCreate until the first startUp, which then loads the leaderboards from scratch
     * and forces a leaderboard refresh.
     */
    private boolean firstLoad;
    /**
     * Read from the ChatDefer argument and handed once to GameScreen.chatDeferred by startUp,
     * which then resets it.
     */
    private boolean chatDefer;
    /**
     * Set in onCreateView. The resume, pause, stop and destroy paths use it without null checks,
     * so they rely on the view having been created first.
     */
    protected GameListView listView;
    /**
     * needsRefresh and needsFullLoad are cleared by throttleRefresh when it skips a leaderboard
     * refresh: needsFullLoad for the current account, needsRefresh for any other account.
     */
    protected boolean needsRefresh;
    protected boolean needsFullLoad;

    /**
     * Started by scheduleRefresh only when push is not registered and no timer exists;
     * pauseListeners cancels it and sets it to null so the next scheduleRefresh can start a fresh
     * one.
     */
    private Timer syncTimer;

    /**
     * The three game lists back the data-source methods; null counts as empty there, and the list
     * getters hand out this field itself, not a copy.
     */
    List<Game> primaryGames;
    List<SuggestedFriend> suggestedFriends;
    List<Game> secondaryGames;
    List<Game> tertiaryGames;
    /**
     * Looked up by getAccountById; a null map or a missing id both give null.
     */
    Map<Long, User> accountsById;

    /**
     * When true, readArguments starts GameListFragment$42.
     */
    private boolean fromNotif;
    /**
     * senderId, senderName and createGameType come from a CreateGame launch command. A non-null
     * senderId makes startUp offer the challenge prompt, and clearDeepLinkState resets only the
     * first two.
     */
    private String senderId;
    private String senderName;
    private String createGameType;

    /**
     * -1 means no game to open; it is set from the arguments or a GameId launch parameter, and
     * startUp loads the game when it is anything else.
     */
    long gameId = -1L;
    /**
     * The notification flags only choose which followed-through event readArguments tracks.
     */
    private boolean fromChatNotif = false;
    private boolean fromMoveNotif = false;
    private boolean fromOngoingNotif = false;
    private boolean fromNudge = false;
    private boolean fromLocalNotif = false;
    private String fromPnBlast = null;
    private String fromLocalNotifCategory = null;
    private String fromLapser = null;

    private boolean stopped = false;

    /**
     * Set by markPaused and cleared in onStop; isNotPaused reports its inverse.
     */
    boolean paused = false;

    /**
     * Set when the user leaves for settings, stats or a deep-link challenge; onStop clears it only
     * when no dialog is visible.
     */
    boolean needsSyncOnResume = false;

    /**
     * Set by challengeUser and cleared through clearCreatingGame.
     */
    boolean creatingGame = false;

    /**
     * Stamped on each GameListMessage, whether or not anything changed; scheduleRefresh skips an
     * unforced refresh within 60,000 ms of it.
     */
    private Date lastRefreshDate = null;

    /**
     * Guard for refreshGames, read and written under the fragment's monitor; onCreate resets it
     * and clearRefreshInProgress releases it.
     */
    boolean refreshInProgress = false;

    /**
     * Returned as is by hasLoadedGames.
     */
    boolean gamesLoaded = false;

    // pending dialog states
    DialogState pendingDialog = null;
    /**
     * pendingDialogTitle and pendingDialogMessage hold the failure texts passed to startProgress
     * and are cleared again through the static clear helpers.
     */
    String pendingDialogTitle = null;
    String pendingDialogMessage = null;
    /**
     * Set by onXPromoClicked when the clicked promo carries a reward; startUp consumes it by
     * clearing it and forcing both refreshes.
     */
    private boolean hasNewInstallUx = false;

    /**
     * False only while a splash with a logo may still be on screen; onSplashFinished or
     * markSplashShown sets it.
     */
    boolean splashShown = false;
    /**
     * pendingErrorDialog, pendingNotifPrompt and pendingNetworkPrompt hold work raised during the
     * splash; onSplashFinished acts on at most one of them and clears all three.
     */
    boolean pendingErrorDialog = false;
    private boolean pendingNotifPrompt = false;
    boolean pendingNetworkPrompt = false;

    /**
     * promoRequested and appInfoRequested make getCachedPromo and getAppInfo start at most one
     * load each until a clear helper resets them.
     */
    boolean promoRequested = false;
    boolean appInfoRequested = false;

    /**
     * Account offered in the user-name and Facebook create prompts; declining either prompt sets
     * it back to 0.
     */
    protected long selectedAccountId = 0L;

    /**
     * newInstallPending, friendsPending and promoPending are set by their public setters; a
     * positive answer to the new-install dialog also sets newInstallPending.
     */
    boolean newInstallPending = false;
    boolean friendsPending = false;
    boolean promoPending = false;

    /**
     * Set only through markResumeRefresh.
     */
    boolean resumeRefresh = false;

    private PendingCallback<Integer> countCallback = new GameListFragment$1(this);

    /**
     * getCachedPromo locks on this callback and calls retry when its state is still WAITING and
     * the promo has no image yet.
     */
    private PendingCallback<Drawable> drawableListener = new GameListFragment$12(this);

    /**
     * Passed to refreshAccounts from refreshOnResume at most once an hour.
     */
    private ServiceCallback<Map<String, Object>> accountsListener = new GameListFragment$23(this);

    /**
     * Receives the result of createRematch.
     */
    private final ServiceCallback<Game> gameTurnListener = new GameListFragment$34(this);

    /**
     * Receives the game created from a confirmed suggested friend.
     */
    private final ServiceCallback<Game> suggestedFriendGameListener = new GameListFragment$4(this);

    /**
     * Receives refreshUser results started by startProgress and by declining MergeConfirm.
     */
    private final ServiceCallback<Void> userListener = new GameListFragment$9(this);

    /**
     * Shared by refreshGameById, onGameSelected and the deep-link launch in startUp, so a loaded
     * game is handled the same way whichever started the load.
     */
    final ServiceCallback<CurrentGame> profileListener = new GameListFragment$10(this);

    /**
     * Receives the result of the database reset confirmed in the DbReset dialog.
     */
    private final ServiceCallback<Void> voidListener = new GameListFragment$13(this);

    // pending create flow
    private boolean pendingCreate = false;
    /**
     * refreshOnResume acts only when the type is -1; it then shows an error for a negative id and
     * otherwise creates a user-name game with that id.
     */
    private int pendingCreateType = -1;
    private long pendingCreateId = -1L;

    /**
     * Receives each game created from the pendingGameIds queue.
     */
    private final ServiceCallback<Game> gameLoadedListener = new GameListFragment$22(this);

    // pending activity result, replayed on resume
    private boolean pendingLaunch = false;
    /**
     * pendingLaunchType holds the result code and pendingLaunchId the request code;
     * refreshOnResume passes them to the Facebook controller in request-code, result-code order.
     */
    private int pendingLaunchType = -1;
    private int pendingLaunchId = -1;
    private Intent pendingLaunchIntent = null;

    /**
     * Receives the game started by challengeUser.
     */
    private final ServiceCallback<Game> challengeGameListener = new GameListFragment$31(this);

    /**
     * TimerTask used by the accelerated sync timer.
     */
    TimerTask refreshTask = new GameListFragment$35(this);

    /**
     * Receives the game started by createGame and createRandomGame.
     */
    protected final ServiceCallback<Game> createGameByTypeListener = new GameListFragment$36(this);

    /**
     * Receives the two-argument createGameWithAccount result and the replayed pending create.
     */
    private final ServiceCallback<Game> createGameListener = new GameListFragment$37(this);

    /**
     * Receives the three-argument createGameWithAccount result, used by the Facebook user prompt.
     */
    private final ServiceCallback<Game> createGameWithNameListener = new GameListFragment$38(this);

    /**
     * With silent refresh off the blocking Refreshing dialog is shown, otherwise the list's inline
     * indicator. hideRefreshProgress undoes the same choice, so both must test the same condition.
     */
    static void showRefreshProgress(GameListFragment fragment)
    {
        if (isSilentRefreshDisabled())
        {
            fragment.showDialogFragment(DialogState.Refreshing.ordinal());
        }
        else
        {
            fragment.listView.showRefreshIndicator();
        }
    }

    /**
     * The static set-and-return helpers below each store a value and return that same value, so a
     * caller can change the field and test the result in one expression; this one lets the next
     * refreshGames call start a refresh again.
     */
    static boolean clearRefreshInProgress(GameListFragment fragment)
    {
        fragment.refreshInProgress = false;
        return false;
    }

    static boolean markGamesCreated(GameListFragment fragment)
    {
        // Setting this stops createNextPendingGame from dismissing the CreatingGame dialog when
        // the queue ends.
        fragment.gamesCreatedFlag = true;
        return true;
    }

    static boolean clearPromoRequested(GameListFragment fragment)
    {
        // Lets the next getCachedPromo call with no cached promo start a new load.
        fragment.promoRequested = false;
        return false;
    }

    static boolean clearAppInfoRequested(GameListFragment fragment)
    {
        // Lets the next getAppInfo call that misses the cache start a new load.
        fragment.appInfoRequested = false;
        return false;
    }

    static boolean markResumeRefresh(GameListFragment fragment)
    {
        fragment.resumeRefresh = true;
        return true;
    }

    static void startProgressFor(GameListFragment fragment, DialogState state, String title, String message)
    {
        // Static bridge to the private startProgress, with the same effects.
        fragment.startProgress(state, title, message);
    }

    static void scheduleRefreshFor(GameListFragment fragment, boolean force)
    {
        // Static bridge to scheduleRefresh, with the same 60-second window and sync-timer rules.
        fragment.scheduleRefresh(force);
    }

    static boolean shouldShowNewInstallUx()
    {
        // True only when all checks hold: the feature is enabled, there is at least one active
        // game, the total game count is at most the configured maximum, and a current user with a
        // stored record exists whose record is old enough.
        boolean shouldShow = false;
        if (WFApplication.getInstance().isNewInstallUxNotificationEnabled()
                && AppServices.getGameManager().getActiveGames().size() > 0
                && AppServices.getGameManager().getAllGames().size() <= Config.getNewInstallUxMaxGames())
        {
            User user = AppServices.getUserCenter().getCurrentUser();
            if (user != null)
            {
                UserRecord record = AppServices.getUserRecords().findByUserId(user.getId());
                if (record != null)
                {
                    Date date = record.getCreatedDate();
                    // Milliseconds since the record's creation, truncated to whole seconds; with a
                    // delay of 3,600 s a record created 7,200,500 ms ago gives 7,200 and passes,
                    // while one created 3,599,999 ms ago gives 3,599 and fails.
                    if ((System.currentTimeMillis() - date.getTime()) / 1000L >= Config.getNewInstallUxDelaySeconds())
                    {
                        shouldShow = true;
                    }
                }
            }
        }
        return shouldShow;
    }

    static void recordNewInstallUxSurfacedTime()
    {
        // The timestamp lives in its own preferences file whose name matches the key;
        // getLastNewInstallUxSurfacedTime reads it back, with -1 when it was never written. commit
        // writes synchronously.
        WFApplication.getInstance().getSharedPreferences("lastNewInstallUXSurfaced", Context.MODE_PRIVATE).edit()
                .putLong("lastNewInstallUXSurfaced", System.currentTimeMillis()).commit();
    }

    static void incrementNewInstallUxSurfacedCount()
    {
        // Read-modify-write of the surfaced counter that isNewInstallUxDue compares with
        // Config.getNewInstallUxMaxShows; with a maximum of 3, a stored 2 becomes 3 here and the
        // UX is no longer due.
        SharedPreferences sharedPreferences = WFApplication.getInstance()
                .getSharedPreferences("numberOfNewInstallUXSurfaced", Context.MODE_PRIVATE);
        int count = sharedPreferences.getInt("numberOfNewInstallUXSurfaced", 0);
        sharedPreferences.edit().putInt("numberOfNewInstallUXSurfaced", count + 1).commit();
    }

    static boolean hasNoFacebookFriends()
    {
        SocialUser socialUser = Toybox.getFacebook().getCurrentUser();
        // False when no Facebook user is signed in; true only for a signed-in user with exactly
        // zero friends.
        return socialUser != null && socialUser.getFriendCount() == 0;
    }

    static void markNewInstallUxShown(boolean accepted)
    {
        // Always marks the UX as shown; accepted can only set the accepted flag, never clear it,
        // and the changed settings are stored back before being saved.
        UserSettings settings = AppServices.getUserCenter().getSettings();
        settings.setNewInstallUxShown(true);
        if (accepted)
        {
            settings.setNewInstallUxAccepted(true);
        }
        AppServices.getUserCenter().setSettings(settings);
        AppServices.getUserCenter().saveSettings();
    }

    static void forceRefreshGames(GameListFragment fragment)
    {
        // Still subject to the refreshInProgress guard, so it does nothing while a refresh is
        // running.
        fragment.refreshGames(true);
    }

    static void onLogoutCompleted(GameListFragment fragment, boolean loggedOut)
    {
        // Only a failed logout dismisses the LoggingOut dialog here; the callbacks hear the
        // outcome either way when they are attached.
        if (!loggedOut)
        {
            fragment.dismissDialogFragment(DialogState.LoggingOut.ordinal());
        }
        if (fragment.getGameListCallbacks() != null)
        {
            fragment.getGameListCallbacks().onLogoutFinished(loggedOut);
        }
    }

    static DialogState clearPendingDialog(GameListFragment fragment)
    {
        // clearPendingDialog, clearPendingDialogMessage and clearPendingDialogTitle undo what
        // startProgress stored.
        fragment.pendingDialog = null;
        return null;
    }

    static String clearPendingDialogMessage(GameListFragment fragment)
    {
        fragment.pendingDialogMessage = null;
        return null;
    }

    static String clearPendingDialogTitle(GameListFragment fragment)
    {
        fragment.pendingDialogTitle = null;
        return null;
    }

    static boolean clearCreatingGame(GameListFragment fragment)
    {
        // Clears the flag set by challengeUser.
        fragment.creatingGame = false;
        return false;
    }

    /**
     * Hides whichever refresh UI showRefreshProgress showed, then always tells the application the list
     * refreshed.
     */
    static void hideRefreshProgress(GameListFragment fragment)
    {
        if (isSilentRefreshDisabled())
        {
            fragment.dismissDialogFragment(DialogState.Refreshing.ordinal());
        }
        else
        {
            fragment.listView.hideRefreshIndicator();
        }
        WFApplication.getInstance().onGameListRefreshed();
    }

    static boolean markPaused(GameListFragment fragment)
    {
        // Read back through isNotPaused; onStop clears it.
        fragment.paused = true;
        return true;
    }

    static boolean markPendingErrorDialog(GameListFragment fragment)
    {
        // Makes onSplashFinished post the error dialog, provided no notification prompt is
        // pending.
        fragment.pendingErrorDialog = true;
        return true;
    }

    static boolean markPendingNetworkPrompt(GameListFragment fragment)
    {
        // Makes onSplashFinished call onReset, provided no notification prompt or error dialog is
        // pending.
        fragment.pendingNetworkPrompt = true;
        return true;
    }

    static boolean markNeedsSyncOnResume(GameListFragment fragment)
    {
        // onStop keeps this set only while a dialog is visible.
        fragment.needsSyncOnResume = true;
        return true;
    }

    static boolean clearHasLaunched(GameListFragment fragment)
    {
        fragment.hasLaunched = false;
        return false;
    }

    /**
     * True while the fragment is not marked paused. markPaused sets paused, and onStop clears it.
     */
    static boolean isNotPaused(GameListFragment fragment)
    {
        return !fragment.paused;
    }

    /**
     * getGameListCallbacks reads super.getFragmentCallbacks, not this override, so the two do not
     * call each other endlessly.
     */
    @Override
    protected FragmentCallbacks getFragmentCallbacks()
    {
        return getGameListCallbacks();
    }

    @Override
    public final String getTitleText()
    {
        return localize(StringIds.gameListTitle);
    }

    @Override
    public final String getSubtitleText()
    {
        return localize(StringIds.gameListSubtitle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // readArguments runs before handleLaunchUri, so a whole-number GameId in the launch URI
        // replaces the one from the arguments. Both run before onCreateView, so neither may use
        // listView.
        super.onCreate(savedInstanceState);

        // Built here so createDialog and the CreateGamePrompt answers can delegate to it.
        this.createGameDialogs = new CreateGameDialogHelper(this, true);

        // check if we need to grab the game id from our arguments
        Bundle parms = getArguments();
        // A null bundle is accepted; the fields then keep their declared defaults.
        readArguments(parms);

        Intent intent = getActivity().getIntent();
        if (intent != null)
        {
            // Launch commands for panels are handled here, before the view exists; a CreateGame
            // command only stores sender fields for startUp.
            this.handleLaunchUri(intent.getData());
        }

        this.hasLaunched = true;

        // ensure flag is reset at startup
        synchronized (this)
        {
            // Taken under the same monitor that refreshGames uses for its check-and-set.
            this.refreshInProgress = false;
        }

        // persist first load time
        this.firstLoad = true;
        // Written only while the stored value is still 0, so it keeps the first time the list was
        // ever created.
        if (Toybox.getPreferences().getLong("game_list_first_load_time", 0L) == 0L)
        {
            Toybox.getPreferences().putLong("game_list_first_load_time", System.currentTimeMillis());
        }
    }

    /**
     * Helper method to initialize the game ID as well as notif
     * mode flags from bundle params.
     *
     * @param parms
     */
    protected final void readArguments(Bundle parms)
    {
        if (parms != null)
        {
            // Missing keys fall back to -1, false or null, so an empty bundle clears any earlier
            // values.
            this.gameId = parms.getLong(LaunchExtra.GameId.name(), -1L);
            this.fromChatNotif = parms.getBoolean(LaunchExtra.FromChatNotif.name(), false);
            this.fromMoveNotif = parms.getBoolean(LaunchExtra.FromMoveNotif.name(), false);
            this.fromOngoingNotif = parms.getBoolean(LaunchExtra.FromOngoingNotif.name(), false);
            this.fromNudge = parms.getBoolean(LaunchExtra.FromNudge.name(), false);
            this.fromLocalNotif = parms.getBoolean(LaunchExtra.FromLocalNotif.name(), false);
            this.fromPnBlast = parms.getString(LaunchExtra.FromPNBlast.name());
            this.fromNotif = parms.getBoolean(LaunchExtra.FromNotif.name(), false);
            this.fromLocalNotifCategory = parms.getString(LaunchExtra.FromLocalNotifCategory.name());
            this.fromLapser = parms.getString(LaunchExtra.FromLapser.name());
            this.chatDefer = parms.getBoolean(LaunchExtra.ChatDefer.name(), false);
        }

        if (this.fromNotif)
        {
            new GameListFragment$42(this).start();
        }

        // zTrack stuff
        if (this.fromOngoingNotif)
        {
            // Only the first matching branch is tracked, in this order: ongoing, then chat, move
            // or nudge (which also needs a game id), then a push blast, a local notification and a
            // lapser. For example, a chat flag with game id -1 and a blast name set is tracked as
            // the blast.
            Toybox.getTracker()
                    .track("notification_android",
                            "ongoing", "followed_through", null, null, null, null);
        }
        else if (this.gameId != -1L && (this.fromChatNotif || this.fromMoveNotif || this.fromNudge))
        {
            // When several flags are set, chat beats move and move beats nudge.
            String status = null;
            if (this.fromChatNotif) {
                status = "chat";
            } else if (this.fromMoveNotif) {
                status = "game";
            } else if (this.fromNudge) {
                status = "nudge";
            }

            if (status != null) {
                Toybox.getTracker()
                        .track("notification_android",
                                status, "followed_through", null, null, null, null);
            }
        }
        else if (this.fromPnBlast != null)
        {
            Toybox.getTracker()
                    .track("notification_android",
                            this.fromPnBlast, "followed_through", null, null, null, null);
        }
        else if (this.fromLocalNotif) {
            // The category is tracked as it is, even when it is null.
            Toybox.getTracker()
                    .track("notification_android",
                            this.fromLocalNotifCategory, "followed_through", null, null, null, null);
        }
        else if (this.fromLapser != null)
        {
            Toybox.getTracker().track("notification_android",
                    this.fromLapser, "followed_through",
                    null, null, null, null);
        }
    }

    /**
     * onCreateView inflates this layout and looks up ViewIds.gameListView without a null check, so
     * any layout returned here must contain that GameListView.
     */
    public int getLayoutId()
    {
        return Layouts.gameListFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the framework attaches the returned view to the container.
        View v = inflater.inflate(this.getLayoutId(), container, false);
        this.listView = (GameListView) v.findViewById(ViewIds.gameListView);

        // Both roles go to this fragment, so the view reads its data from the getters below and
        // reports taps to the handlers below.
        this.listView.setViewListener(this);
        this.listView.setDataSource(this);

        // When no splash logo resource exists, the splash is skipped and marked done at once, so
        // deferred prompts are shown immediately instead of waiting for onSplashFinished.
        if (this.shouldShowSplash())
        {
            if (ResourceManager.getInstance().has(ResourceKey.AppSplashScreenLogo))
            {
                this.listView.showSplashScreen();       // only show the splash screen if there is a logo for it.
            }
            else
            {
                this.splashShown = true; // mark splash complete if we do not show a splash screen.
            }
        }
        else
        {
            this.splashShown = true; // mark splash complete if we do not show a splash screen.
        }

        // The application is told only when an activity is attached.
        Activity act = this.getActivity();
        if (act != null)
        {
            ((WFApplication) act.getApplication()).onGameListShown();
        }

        // tracks
        Toybox.getFunnel().record(this.getAppContext(), FunnelEvent.GAME_LIST_DISPLAYED);

        return v;
    }

    @Override
    public void onResume()
    {
        // onResume and onParentResume both end in refreshOnResume.
        super.onResume();

        this.resumed = true;

        // tracks
        Toybox.getFunnel().record(this.getAppContext(), FunnelEvent.GAME_LIST_FULLY_LOADED);

        // tell the list view whether to display a pull to refresh header at the top of the page
        this.listView.setPullToRefreshEnabled(Toybox.getFeatures().isEnabled("pull_to_refresh"));

        // This also re-subscribes to the message bus, which pauseListeners undid.
        this.refreshOnResume();
    }

    /**
     * Lifecycle event called in response to the parent Activity's
     * equivalent lifecycle call.
     */
    @Override
    protected final void onParentResume()
    {
        super.onParentResume();

        this.refreshOnResume();
    }

    private void refreshOnResume()
    {
        // View.postDelayed runs the task on the UI thread after 250 ms, so it runs after the rest
        // of this method.
        this.listView.postDelayed(new GameListFragment$43(this), 250L);

        // pauseListeners measures the time spent in the list from this stamp.
        this.resumeTime = System.currentTimeMillis();

        // register for messages
        MessageBus.getInstance().subscribe(MESSAGE_TOPICS, this);

        // Local notifications are cleared because the list is now on screen.
        Toybox.getNotificationManager().clearLocalNotifications(this.getAppContext());

        // The game center is resumed only on phones.
        if (!AppServices.isTablet())
        {
            AppServices.getGameCenter().resume();
        }

        // refresh the accounts at most once an hour
        if (WFApplication.getAuthToken(this.getAppContext()) != null
                && Calendar.getInstance().getTimeInMillis() - 3600000L
                > Config.getLastAccountsRefreshTime(Toybox.getPreferences().getSharedPreferences()))
        {
            // Runs only with an auth token and when more than 3,600,000 ms have passed since the
            // stored last-accounts time; 3,000,000 ms since that time skips it, and 3,600,001 ms
            // runs it.
            AppServices.getAppConfig().refreshAccounts(this.accountsListener);
        }

        // game creation requested while the fragment was in the background
        if (this.pendingCreate)
        {
            // Cleared first so the stored request is replayed only once; a type other than -1 is
            // dropped along with the flag.
            this.pendingCreate = false;
            if (this.pendingCreateType == -1)
            {
                // A negative id means there is no account to challenge; for example
                // setPendingCreate(-1, -1) ends in the create-game error dialog.
                if (this.pendingCreateId < 0L)
                {
                    this.showError(this.localize(StringIds.createGameErrorTitle), this.localize(StringIds.createGameErrorMessage));
                }
                else
                {
                    this.showDialogFragment(DialogState.CreatingGame.ordinal());
                    Toybox.getTracker();
                    AppServices.getGameCenter().createGameWithUser(this.pendingCreateId, GameCreationType.USERNAME, createGameListener);
                }
            }
        }

        // activity result received while the fragment was in the background
        if (this.pendingLaunch)
        {
            // Cleared before the replay so a later resume does not deliver the same result twice.
            this.pendingLaunch = false;
            Toybox.getFacebook().onActivityResult(this.getActivity(), this.pendingLaunchId, this.pendingLaunchType, this.pendingLaunchIntent);
        }

        // A second task posted to run on the UI thread 100 ms later, which is before the 250 ms
        // task above.
        this.listView.postDelayed(new GameListFragment$44(this), 100L);

        // Paired with onGameListPaused in pauseListeners.
        NewInstallUXNotificationsHelper.onGameListResumed(this.getAppContext());

        // For XPromo Event
        if (WFApplication.getInstance().isXPromoEventActive())
            onGamesLoaded();
    }

    /**
     * Identifies whether the splash screen is to be shown.
     *
     * @return true if splash screen is shown, otherwise false.
     */
    protected boolean shouldShowSplash()
    {
        // All five must hold: an attached activity, a phone, either a forced splash or one the
        // application has not shown yet, not started for a result by an activity of this same
        // package, and a launch intent that does not open another panel.
        Activity actv = this.getActivity();
        return actv != null &&
                !AppServices.isTablet() &&
                (BuildFlags.forceSplash || !((WFApplication) actv.getApplication()).hasShownSplash()) &&
                !(actv.getCallingActivity() != null && actv.getCallingActivity().getPackageName() != null
                        && actv.getCallingActivity().getPackageName().equals(actv.getPackageName())) &&
                !GameListFragment.willOpenPanel(actv.getIntent());
    }

    public final void markSplashShown()
    {
        // Unlike onSplashFinished, this only sets the flag and does not flush any pending prompt.
        this.splashShown = true;
    }

    @Override
    public boolean deferUntilSplashCleared(Runnable onSplashClear)
    {
        // Always false, and the runnable is never stored, so this fragment never defers work this
        // way.
        return false;
    }

    @Override
    public final void onSplashFinished()
    {
        // Pending work is taken in priority order: notification prompt, then error dialog, then
        // network prompt, then the default background task. The later reset clears all three
        // flags, so a lower-priority item set along with a higher one is dropped.
        this.splashShown = true;

        if (this.pendingNotifPrompt)
        {
            this.showDialogFragment(DialogState.CreateGameNotifPrompt.ordinal());
        }
        else if (this.pendingErrorDialog)
        {
            // Posted through the activity so it runs on the UI thread; with no activity attached
            // nothing is shown, but the flag is still cleared below.
            if (this.getActivity() != null)
                this.getActivity().runOnUiThread(new GameListFragment$45(this));
        }
        else if (this.pendingNetworkPrompt)
        {
            // onReset does nothing here; subclasses can override it.
            this.onReset();
        }
        else
        {
            // Starts a new Thread for GameListFragment$46, so that work stays off the UI thread.
            new Thread(new GameListFragment$46(this)).start();
        }

        this.pendingNotifPrompt = false;  // reset dialog type
        this.pendingErrorDialog = false;  // reset dialog type
        this.pendingNetworkPrompt = false;  // reset dialog type
    }

    @Override
    public void onPause()
    {
        // The resumed flag drops before the listeners are paused; onParentPause runs the same
        // pauseListeners.
        super.onPause();

        this.resumed = false;
        this.pauseListeners();
    }

    /**
     * Lifecycle event called in response to the parent Activity's
     * equivalent lifecycle call.
     */
    @Override
    protected final void onParentPause()
    {
        super.onParentPause();
        this.pauseListeners();
    }

    /**
     * Private method used to pause registered listeners when the fragment
     * is paused.
     */
    private void pauseListeners()
    {
        // Undoes what refreshOnResume set up: the message subscription, the sync timer, the
        // Facebook silent refresh and the list's progress items.
        this.listView.unregisterListeners();

        // remove registration for messages
        MessageBus.getInstance().unsubscribe(this);

        // Set to null after cancelling so the next scheduleRefresh may start a new timer.
        if (this.syncTimer != null)
        {
            this.syncTimer.cancel();
            this.syncTimer = null;
        }

        Toybox.getFacebook().cancelSilentRefresh();

        // Reports the milliseconds since resumeTime as time spent in the list.
        this.listView.getProgressManager().removeAll();

        // analytics ... total time_in_games_list tracking
        Toybox.getTracker().trackTime("time_in_games_list", Long.valueOf(System.currentTimeMillis() - resumeTime));

        // Paired with onGameListResumed in refreshOnResume.
        NewInstallUXNotificationsHelper.onGameListPaused(this.getAppContext());
    }

    @Override
    public void onStop()
    {
        super.onStop();

        // onStop is where paused goes back to false.
        this.paused = false;
        // visibleDialogCount belongs to the parent class; while any dialog is still visible, the
        // sync-on-resume request is kept.
        if (visibleDialogCount == 0)
        {
            this.needsSyncOnResume = false;
        }

        // The view is stopped here and destroyed only in onDestroy.
        this.listView.stop();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        this.listView.destroy();
    }

    public final void showNoNetworkPrompt()
    {
        // This variant offers retry and cancel, unlike the plain NoNetwork alert.
        showDialogFragment(DialogState.NoNetworkPrompt.ordinal());
    }

    @Override
    public DialogFragment createDialog(int id)
    {
        // Ids are DialogState ordinals; each branch compares against one ordinal, and ids no
        // branch builds fall through to the parent's createDialog.
        DialogFragment dialog;
        if (id == DialogState.Refreshing.ordinal())
        {
            dialog = WFProgressDialogFragment.newInstance(id, localize(StringIds.refreshing));
        }
        else if (id == DialogState.Progress.ordinal())
        {
            dialog = WFProgressDialogFragment.newInstance(id, localize(StringIds.pleaseWait));
        }
        else if (id == DialogState.CreatingGame.ordinal())
        {
            dialog = WFProgressDialogFragment.newInstance(id, localize(StringIds.creatingGame));
        }
        else if (id == DialogState.CreateGamePrompt.ordinal())
        {
            // The create-game prompt is built by the helper, which also answers it through
            // onPositive and onNegative.
            dialog = createGameDialogs.createDialog(getActivity(), id);
        }
        else if (id == DialogState.LaunchingGame.ordinal())
        {
            dialog = WFProgressDialogFragment.newInstance(id, localize(StringIds.launchingGame));
        }
        else if (id == DialogState.LoggingOut.ordinal())
        {
            dialog = WFProgressDialogFragment.newInstance(id, localize(StringIds.loggingOut));
        }
        else if (id == DialogState.TosPrompt.ordinal())
        {
            // The terms message format gets the application's full name twice, for its two
            // placeholders.
            dialog = AlertDialogFragment.newInstance(id,
                    localize(StringIds.tosTitle),
                    String.format(localize(StringIds.tosMessage),
                            WFApplication.getApplicationFullName(getAppContext()),
                            WFApplication.getApplicationFullName(getAppContext())),
                    true,
                    localize(StringIds.tosAccept),
                    localize(StringIds.tosDecline));
        }
        else if (id == DialogState.NoNetwork.ordinal())
        {
            // NoNetwork is an alert without choices, unlike NoNetworkPrompt below, whose retry and
            // cancel answers are routed to onDialogPositive and onDialogNegative.
            dialog = AlertDialogFragment.newInstance(id,
                    localize(StringIds.noNetworkTitle),
                    String.format(localize(StringIds.noNetworkMessage),
                            WFApplication.getApplicationFullName(getAppContext())),
                    false);
        }
        else if (id == DialogState.NoNetworkPrompt.ordinal())
        {
            dialog = AlertDialogFragment.newInstance(id,
                    localize(StringIds.noNetworkTitle),
                    String.format(localize(StringIds.noNetworkMessage),
                            WFApplication.getApplicationFullName(getAppContext())),
                    true,
                    localize(StringIds.retry),
                    localize(StringIds.cancel));
        }
        else if (id == DialogState.DbReset.ordinal())
        {
            dialog = AlertDialogFragment.newInstance(id,
                            localize(StringIds.dbResetTitle),
                            localize(StringIds.dbResetMessage),
                            false,
                            null,
                            localize(StringIds.ok));
        }
        else if (id == DialogState.ClientUpgrade.ordinal())
        {
            dialog = AlertDialogFragment.newInstance(id,
                    localize(StringIds.upgradeTitle),
                    localize(StringIds.upgradeMessage),
                    false);
        }
        else if (id == DialogState.Merging.ordinal())
        {
            dialog = WFProgressDialogFragment.newInstance(id, localize(StringIds.merging));
        }
        else if (id == DialogState.MergeFailure.ordinal())
        {
            dialog =  AlertDialogFragment.newInstance(id,
                    localize(StringIds.mergeFailedTitle),
                    localize(StringIds.mergeFailedMessage), false);
        }
        else if (id == DialogState.MergeSuccess.ordinal())
        {
            dialog = AlertDialogFragment.newInstance(id,
                    localize(StringIds.mergeSuccessTitle),
                    localize(StringIds.mergeSuccessMessage),
                    false);
        }
        else if (id == DialogState.MergeConfirm.ordinal())
        {
            // Uses mergeConfirmText as it stands when the dialog is built.
            dialog =  AlertDialogFragment.newInstance(id,
                    localize(StringIds.mergeConfirmTitle),
                    mergeConfirmText,
                    true,
                    localize(StringIds.yes),
                    localize(StringIds.no));
        }
        else if (id == DialogState.MergeRequest.ordinal())
        {
            dialog =  AlertDialogFragment.newInstance(id,
                    localize(StringIds.mergeRequestTitle),
                    localize(StringIds.mergeRequestMessage),
                    true,
                    localize(StringIds.yes),
                    localize(StringIds.no));
        }
        else if (id == DialogState.Error.ordinal())
        {
            // Uses whatever the last showError stored.
            dialog = AlertDialogFragment.newInstance(id,
                    errorTitle,
                    errorMessage,
                    false);
        }
        else if (id == DialogState.TwitterInvite.ordinal())
        {
            // Dereferences the current user without a null check. The prefilled text ends with the
            // localized link placeholder, which onInputDialogResult swaps for the user's real
            // invite URL.
            User user = AppServices.getUserCenter().getCurrentUser();
            String inviteMessage = String.format("%1$s %2$s", user.getTwitterInviteText(), localize(StringIds.twitterInviteLink));
            dialog = WFInputDialogFragment.newInstance(id,
                    localize(StringIds.twitterInviteTitle),
                    null,
                    inviteMessage);
        }
        else if (id == DialogState.TwitterSuccess.ordinal())
        {
            dialog = AlertDialogFragment.newInstance(id,
                    localize(StringIds.twitterSuccessTitle),
                            localize(StringIds.twitterSuccessMessage), false);
        }
        else if (id == DialogState.CustomServerDialog.ordinal())
        {
            // getCustomOffer may return null when the user has no offer.
            dialog = WFCustomServerDialogFragment.newInstance(id, getCustomOffer());
        }
        else if (id == DialogState.SuggestedFriend.ordinal())
        {
            // Needs selectedSuggestedFriend, stored by onSuggestedFriendClicked.
            String message = String.format(localize(StringIds.suggestedFriendMessage), this.selectedSuggestedFriend.getName());

            dialog = AlertDialogFragment.newInstance(id,
                    localize(StringIds.suggestedFriendTitle),
                    message,
                    true,
                    localize(StringIds.play),
                    localize(StringIds.noThanks));
        }
        else
        {
            // the create-game prompts fall back to the parent dialogs when they cannot be built
            if (id == DialogState.CreateGameUserNamePrompt.ordinal())
            {
                // When no user is found for selectedAccountId, the prompt is not built here and
                // the id falls through to super.createDialog.
                User user = AppServices.getUserCenter().getUser(this.selectedAccountId);
                if (user != null)
                {
                    return AlertDialogFragment.newInstance(id,
                            localize(StringIds.createGameTitle),
                            formatString(StringIds.createGameWithUserMessage, new Object[] { user.getUsername() }),
                            true,
                            localize(StringIds.yes),
                            localize(StringIds.no));
                }
            }
            else if (id == DialogState.CreateGameFacebookUserPrompt.ordinal())
            {
                User user = AppServices.getUserCenter().getFacebookUser(this.selectedAccountId);
                if (user != null)
                {
                    return AlertDialogFragment.newInstance(id,
                            localize(StringIds.createGameTitle),
                            formatString(StringIds.createGameWithUserMessage, new Object[] { user.getFacebookName() }),
                            true,
                            localize(StringIds.yes),
                            localize(StringIds.no));
                }
            }
            else
            {
                if (id == DialogState.CreateGameNotifPrompt.ordinal())
                {
                    // A known sender name gives a personal message; otherwise the generic
                    // create-game message is used.
                    if (this.senderName != null)
                    {
                        return AlertDialogFragment.newInstance(id,
                                localize(StringIds.createGameTitle),
                                formatString(StringIds.createGameWithUserMessage, new Object[] { this.senderName }),
                                true,
                                localize(StringIds.accept),
                                localize(StringIds.decline));
                    }
                    return AlertDialogFragment.newInstance(id,
                            localize(StringIds.createGameTitle),
                            localize(StringIds.createGameMessage),
                            true,
                            localize(StringIds.accept),
                            localize(StringIds.decline));
                }
                if (id == DialogState.CreateGameNewInstallUX.ordinal())
                {
                    return AlertDialogFragment.newInstance(id,
                            localize(StringIds.newInstallTitle),
                            localize(StringIds.newInstallMessage),
                            true);
                }
            }
            // Reached for ids with no branch above and for user prompts whose user could not be
            // found.
            dialog = super.createDialog(id);
        }

        return dialog;
    }

    /**
     * Called when the user gives positive input to an alert dialog.
     *
     * @param id  the dialog identifier
     */
    @Override
    public void onDialogPositive(int id)
    {
        if (id == DialogState.TosPrompt.ordinal())
        {
            // The current terms date is recorded as accepted, the list is refreshed at once, and a
            // non-forced refresh is scheduled, which also starts the sync timer when needed.
            AppServices.getUserCenter().setTosAcceptedDate(AppServices.getAppConfig().getTosDate());
            refreshGames(true);
            this.scheduleRefresh(false);
        }
        else if (id == DialogState.NoNetworkPrompt.ordinal())
        {
            // Delegates to the callbacks through retryConnection.
            retryConnection();
        }
        else if (id == DialogState.DbReset.ordinal())
        {
            Toybox.getTracker();
            // The reset result arrives in voidListener.
            AppServices.getAppConfig().resetDatabase(voidListener);
        }
        else if (id == DialogState.ClientUpgrade.ordinal())
        {
            Toybox.getTracker();
            if (this.getGameListCallbacks() != null)
                this.getGameListCallbacks().openUpgrade();
        }
        else if (id == DialogState.MergeFailure.ordinal())
        {
            // startProgress with no failure texts shows the Progress dialog and refreshes the
            // user.
            startProgress(DialogState.Progress, null, null);
        }
        else if (id == DialogState.MergeConfirm.ordinal())
        {
            // show a progress dialog
            showDialogFragment(DialogState.Progress.ordinal());

            // initiate merge process
            AppServices.getUserCenter().confirmMerge(Toybox.getFacebook().getAccessToken(), new GameListFragment$2(this));
        }
        else if (id == DialogState.MergeRequest.ordinal())
        {
            // show a progress dialog
            showDialogFragment(DialogState.Progress.ordinal());

            // Both merge paths use the current Facebook access token and show the Progress dialog
            // first.
            AppServices.getUserCenter().requestMerge(Toybox.getFacebook().getAccessToken(), new GameListFragment$3(this));
        }
        else if (id == DialogState.CreateGamePrompt.ordinal())
        {
            createGameDialogs.onPositive();
        }
        else if (id == DialogState.SuggestedFriend.ordinal())
        {
            Toybox.getTracker()
                    .track("flows",
                            "game_creation", "suggested", "yes", null, "1", null);

            // show progress dialog
            showDialogFragment(DialogState.CreatingGame.ordinal());

            // The friend's id comes from selectedSuggestedFriend, with a null message.
            AppServices.getGameCenter().createGameWithUserAndMessage(this.selectedSuggestedFriend.getId(),
                    GameCreationType.SUGGESTED,
                    null,
                    suggestedFriendGameListener);
        }
        else if (id == DialogState.CreateGameNotifPrompt.ordinal())
        {
            // record ZTrack response
            if (this.ztrackKey != null)
            {
                // ztrackKey comes from the create_game_ztrack_key launch parameter; without it no
                // response is tracked, but the challenge still starts.
                Toybox.getTracker()
                        .track("flows",
                                "game_creation", this.ztrackKey, "yes", null, "1", null);
            }

            // initiate challenge
            challengeUser(senderId);

            // reset the deep linking state
            this.clearDeepLinkState();
        }
        else if (id == DialogState.CreateGameUserNamePrompt.ordinal())
        {
            // Two-argument overload, whose result goes to createGameListener.
            this.createGameWithAccount(this.selectedAccountId, GameCreationType.USERNAME);
        }
        else if (id == DialogState.CreateGameFacebookUserPrompt.ordinal())
        {
            // Three-argument overload with a null challenge string, whose result goes to
            // createGameWithNameListener.
            this.createGameWithAccount(this.selectedAccountId, GameCreationType.FACEBOOK, null);
        }
        else if (id == DialogState.CreateGameNewInstallUX.ordinal())
        {
            // Set before the request starts, so the flag is already true when any result arrives.
            this.newInstallPending = true;
            createGame(GameCreationType.RANDOM);

            // track
            Toybox.getTracker().track("flows",
                    "newinstall_dialog", "yes", "random",
                    null, null, null);
        }
        else
        {
            super.onDialogPositive(id);
        }
    }

    /**
     * Called when the user gives negative input to an alert dialog.
     *
     * @param id  the dialog identifier
     */
    @Override
    public void onDialogNegative(int id)
    {
        if (id == DialogState.TosPrompt.ordinal())
        {
            // Only tells the callbacks when they are attached.
            if (this.getGameListCallbacks() != null)
                this.getGameListCallbacks().onTosDeclined();
        }
        else if (id == DialogState.NoNetworkPrompt.ordinal())
        {
            // Posted to the UI thread 100 ms later.
            this.listView.postDelayed(new GameListFragment$5(this), 100L);
        }
        else if (id == DialogState.MergeConfirm.ordinal())
        {
            // Unlike startProgress, only the dialog state is stored here; the pending title and
            // message keep their old values.
            this.pendingDialog = DialogState.Progress;

            showDialogFragment(DialogState.Progress.ordinal());

            AppServices.getUserCenter().refreshUser(this.userListener);
        }
        else if (id == DialogState.MergeRequest.ordinal())
        {
            // Declining the merge request still refreshes the user behind the Progress dialog.
            startProgress(DialogState.Progress, null, null);
        }
        else if (id == DialogState.CreateGamePrompt.ordinal())
        {
            createGameDialogs.onNegative();
        }
        else if (id == DialogState.SuggestedFriend.ordinal())
        {
            Toybox.getTracker()
                    .track("flows",
                            "game_creation", "suggested", "no_thanks", null, "1", null);
        }
        else if (id == DialogState.CreateGameNotifPrompt.ordinal())
        {
            if (this.ztrackKey != null)
            {
                Toybox.getTracker()
                        .track("flows",
                                "game_creation", this.ztrackKey, "no_thanks", null, "1", null);
            }

            // reset the deep linking state
            this.clearDeepLinkState();
        }
        else if (id == DialogState.CreateGameUserNamePrompt.ordinal())
        {
            // Resetting to 0 clears the offered account after either create prompt is declined.
            this.selectedAccountId = 0L;
        }
        else if (id == DialogState.CreateGameFacebookUserPrompt.ordinal())
        {
            this.selectedAccountId = 0L;
        }
        else if (id == DialogState.CreateGameNewInstallUX.ordinal())
        {
            Toybox.getTracker().track("flows",
                    "newinstall_dialog", "no", null,
                    null, null, null);
        }
        else
        {
            super.onDialogNegative(id);
        }
    }

    /**
     * Sends the text entered in the twitter invite dialog as a tweet.
     *
     * @param id    the identifier for the dialog sending the text
     * @param text  the text to use in the tweet
     */
    @Override
    public final void onInputDialogResult(int id, String text)
    {
        // Only TwitterInvite results are handled; nothing happens when there is no current user.
        if (id == DialogState.TwitterInvite.ordinal())
        {
            User user = AppServices.getUserCenter().getCurrentUser();
            if (user != null)
            {
                // Every occurrence of the placeholder link text is replaced by the user's invite
                // URL; text without the placeholder is tweeted as typed.
                if (text.contains(localize(StringIds.twitterInviteLink)))
                {
                    String rawtext = localize(StringIds.twitterInviteLink);
                    String inviteUrl = user.getInviteUrl();
                    text = text.replace(rawtext, inviteUrl);
                }

                // show a progress dialog
                showDialogFragment(DialogState.Progress.ordinal());

                // The Progress dialog shown just before stays up until the tweet's callback.
                AppServices.getUserCenter().tweet(text, new GameListFragment$6(this));
            }
        }
    }

    @Override
    public final void onCustomServerAction(WFCustomServerDialogFragment dialog, CallToAction cta)
    {
        // Nothing happens without a dialog, an action and a current user.
        if (dialog != null && cta != null && AppServices.getUserCenter().getCurrentUser() != null)
        {
            // The stored offer is cleared and the list shows its loading state, which
            // hideListProgress later turns off.
            if (cta.clearsOffer())
            {
                User.clearCustomOffer();
                this.listView.setLoading(true);
            }

            CustomOffer content = dialog.getContent();
            // Without content or a content type, the action is neither tracked nor carried out.
            if (content != null && content.getType() != null)
            {
                // track custom event
                TrackEvent event = new TrackEvent(TrackEventType.Count);
                event.setArea("flows").setSection("gamelist_custom_dialog");
                event.setSubject(content.getType().getKey()).setAction(cta.getName());
                // The event sent is flows / gamelist_custom_dialog / offer type key / action name
                // / button_clicked with value 1.
                event.setTarget("button_clicked").setValue("1").send();

                ActionType actionType = cta.getType();
                // A Java switch on a null enum throws NullPointerException, so cta.getType() must
                // not be null here.
                switch (actionType)
                {
                    case BROWSER_VIEW:
                    case OPEN_URL:
                        this.getGameListCallbacks().openUrl(cta.getUrl());
                        break;

                    case OPEN_FB_FRIENDS:
                        this.openFacebookFriends();
                        break;

                    case SILENT_URL:
                        // The request is fired with no callback; URLs containing xpromos also post
                        // GameListFragment$7 to the UI thread.
                        requestUrl(cta.getUrl(), null);

                        if (cta.getUrl() != null &&
                                cta.getUrl().contains("xpromos"))
                        {
                            listView.post(new GameListFragment$7(this));
                        }
                        break;

                    case PLAY_OR_INSTALL_URL:
                    {
                        CustomOffer xpromoOffer = dialog.getContent();
                        // Play or install applies only to XPROMO_OFFER content; other offer types
                        // fall through to break.
                        if (xpromoOffer.getType() == OfferType.XPROMO_OFFER)
                        {
                            try
                            {
                                // launch the promoted app if it is installed
                                Intent intent = this.getAppContext().getPackageManager()
                                        .getLaunchIntentForPackage(xpromoOffer.getXPromoApp().getPackageName());
                                // getLaunchIntentForPackage returns null for a package that is not
                                // installed, so this line then throws and the catch opens the
                                // install page.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);

                                // The outcome is appended to the action URL, so a URL u becomes
                                // u?result=play.
                                requestUrl(String.format("%s?result=play", cta.getUrl()), null);
                            }
                            catch (Exception exc)
                            {
                                // otherwise open its install page
                                try
                                {
                                    Intent intentVIEW = new Intent("android.intent.action.VIEW");
                                    intentVIEW.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intentVIEW.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    // On this path the URL becomes u?result=install once the
                                    // install page opens.
                                    intentVIEW.setData(Uri.parse(xpromoOffer.getXPromoApp().getInstallUrl()));
                                    startActivity(intentVIEW);

                                    requestUrl(String.format("%s?result=install", cta.getUrl()), null);
                                }
                                catch (Exception exc2)
                                {
                                    // When the install page cannot be opened either, the failure
                                    // is only logged.
                                    Log.e("GameListFragment", "XPromo handle play or install -- Error trying to open URL: " + xpromoOffer.getXPromoApp().getInstallUrl(), exc2);
                                }
                            }
                        }
                        break;
                    }

                    case COLLECT_REWARD:
                        // Rewards are collected only for XPROMO_REWARD content, and the result
                        // goes to GameListFragment$8.
                        if (dialog.getContent().getType() == OfferType.XPROMO_REWARD) {
                            requestUrl(cta.getUrl(), new GameListFragment$8(this));
                        }
                        break;

                    default:
                        break;
                }
            }
        }
    }

    protected GameListCallbacks getGameListCallbacks()
    {
        // The cast fails with ClassCastException if the host's callbacks do not implement
        // GameListCallbacks.
        return (GameListCallbacks) super.getFragmentCallbacks();
    }

    /**
     * The state and failure text are kept so the user refresh callback can finish the flow.
     * clearPendingDialog, clearPendingDialogMessage and clearPendingDialogTitle clear them again.
     */
    private void startProgress(DialogState progressState, String failureTitle, String failureText)
    {
        this.pendingDialog = progressState;
        this.pendingDialogTitle = failureTitle;
        this.pendingDialogMessage = failureText;
        showDialogFragment(pendingDialog.ordinal());

        AppServices.getUserCenter().refreshUser(userListener);
    }

    @Override
    public final void refreshGameById(long gameId)
    {
        // Uses the same profileListener as onGameSelected and startUp.
        AppServices.getGameCenter().loadGame(gameId, this.profileListener);
    }

    protected final void loadGame(long gameId, ServiceCallback<CurrentGame> listener)
    {
        // The caller's listener is wrapped in GameListFragment$11 rather than passed to the game
        // center as is.
        AppServices.getGameCenter().loadGame(gameId, new GameListFragment$11(this, listener));
    }

    /**
     * Handler method used to receive messages from the message bus.
     *
     * @param message  the message to process for the listener
     */
    @Override
    public void onMessage(MessageEvent message)
    {
        // Stays true except in the GameListMessage branch, where it follows whether anything
        // changed.
        boolean force = true;
        if (message instanceof GameListMessage)
        {
            GameListMessage gameMessage = (GameListMessage) message;
            Set<Long> addedGames = gameMessage.getAddedGames();
            Set<Long> updatedGames = gameMessage.getUpdatedGames();
            Set<Long> gamesWithChat = gameMessage.getGamesWithChat();
            Set<Long> gamesThatChanged = gameMessage.getChangedGames();
            Map<Long, Nudge> nudgerUserIds = gameMessage.getNudges();
            Set<Long> updatedArchivedGames = gameMessage.getArchivedGames();
            boolean archivedCountChange = gameMessage.hasArchivedCountChanged();
            boolean changed;

            // Only added, updated, chat and changed games or a change in the archived count count
            // as a change; nudges and the archived game set alone do not. For example, a message
            // carrying only nudges leaves changed false and starts no refresh.
            if (addedGames.size() <= 0 && updatedGames.size() <= 0 && gamesWithChat.size() <= 0 && gamesThatChanged.size() <= 0 && !archivedCountChange)
            {
                changed = false;
            }
            else
            {
                // An unforced refresh, still subject to the refreshInProgress guard.
                refreshGames(false);
                changed = true;
            }

            List<XPromo> xpromoList = AppServices.getAppConfig().getXPromos();

            // Images are downloaded only when the archived count changed and xpromos are
            // configured.
            if (archivedCountChange && xpromoList != null)
            {
                // pre-load the xpromo images
                for (XPromo xpromo : xpromoList)
                {
                    String xpromoName = xpromo.getName();
                    if (xpromoName != null)
                    {
                        String innerPath = WFApplication.getInstance().getXPromoImageBaseUrl() + xpromoName + WFApplication.getInstance().getXPromoImageExtension();
                        // Without an image URL the base URL, name and extension are joined; the
                        // file is saved as directory + separator + name + extension.
                        String xpromoURLString = xpromo.getImageUrl() != null ? xpromo.getImageUrl() : innerPath;
                        String xpromoPath = WFApplication.getInstance().getXPromoImageDirectory() + File.separator + xpromoName + WFApplication.getInstance().getXPromoImageExtension();
                        AppServices.getAppConfig().downloadImage(xpromoName, xpromoURLString, xpromoPath, new GameListFragment$14(this));
                    }
                }
            }

            if (WFApplication.getInstance().shouldDisplaySuggestedFriends())
            {
                // Replaces the suggested friends list and always counts as a change.
                suggestedFriends = AppServices.getFriendSuggestions().getSuggestions(2, true);
                changed = true;
            }

            // an xpromo event always forces a full reload
            if (WFApplication.getInstance().isXPromoEventActive())
            {
                // During an xpromo event, force stays true whatever changed.
                onGamesLoaded();
            }
            else
            {
                force = changed;
            }

            // Runs on the UI thread 500 ms later with the added games, force flag, nudges and
            // archived games captured here.
            listView.postDelayed(new GameListFragment$15(this, addedGames, force, nudgerUserIds, updatedArchivedGames), 500L);
            this.listView.post(new GameListFragment$16(this));

            // Stamped for every game list message, including one with no changes.
            this.lastRefreshDate = new Date();
        }
        else if (message instanceof ErrorMessage)
        {
            ErrorMessage errorMessage = (ErrorMessage) message;
            if ("message-topic-refresh-error".equals(errorMessage.getTopic()))
            {
                errorMessage.getTitle();
                errorMessage.getText();

                // An error message still forces a refresh, and the error dialog task runs 500 ms
                // later on the UI thread.
                this.refreshGames(true);

                // show error dialog
                this.listView.postDelayed(new GameListFragment$17(this), 500L);
            }
        }
        else if (message instanceof MoveSubmittedMessage &&
                "message-topic-move-submitted".equals(message.getTopic()))
        {
            ((MoveSubmittedMessage) message).getGameId();

            // Each submitted move forces a refresh.
            this.refreshGames(true);
        }
        else if ("message-topic-refresh-started".equals(message.getTopic()))
        {
            // Stamps the start time and posts GameListFragment$18 to the UI thread.
            this.refreshStartedAt = System.currentTimeMillis();
            this.listView.post(new GameListFragment$18(this));
        }
        else
        {
            if (!(message instanceof GameCreatedMessage))
            {
                // Any message that fits no branch above and is not a GameCreatedMessage ends here;
                // an ErrorMessage on another topic is caught by the earlier branch and ignored.
                throw new RuntimeException("Received a message in GameListFragment for a topic it did not subscribe to");
            }
            this.refreshGames(true);
        }
    }

    /**
     * Starts a refresh of the game list unless one is already in progress.
     */
    void refreshGames(boolean fForce)
    {
        // The check and the set happen under one lock so two callers cannot both see false and
        // start two refresh threads. onCreate resets the same flag under the same lock. Once this
        // is true, every later call returns at once until the flag is cleared again, for example
        // by clearRefreshInProgress.
        synchronized (this)
        {
            // boolean flag protecting against concurrent refreshes
            if (this.refreshInProgress)
            {
                return;
            }
            this.refreshInProgress = true;
        }

        // fForce is handed to the started object, which carries out the refresh outside this
        // method.
        new GameListFragment$19(this, fForce).start();
    }

    /**
     * Refreshes the game list unless it was refreshed in the last minute,
     * and starts the sync timer when push notifications are not registered.
     *
     * @param fForce  the flag specifying whether the refresh is forced
     */
    void scheduleRefresh(boolean fForce)
    {
        // An unforced call within 60,000 ms of the last list update only notifies the application;
        // for example 45,000 ms after it nothing is posted, while at 61,000 ms or when forced
        // GameListFragment$20 is posted after 100 ms.
        if (this.lastRefreshDate != null && System.currentTimeMillis() - lastRefreshDate.getTime() <= 60000L && !fForce)
        {
            WFApplication.getInstance().onGameListRefreshed();
        }
        else
        {
            this.listView.postDelayed(new GameListFragment$20(this), 100L);
        }

        // The timer is a fallback used only when push is not registered and no timer is running;
        // the game center chooses fast or normal sync.
        if (!new PushRegistration(this.getAppContext()).isRegistered() && this.syncTimer == null)
        {
            if (AppServices.getGameCenter().isFastSyncEnabled())
            {
                this.syncTimer = SyncScheduler.getInstance().startFastSync(this.getAppContext());
            }
            else
            {
                this.syncTimer = SyncScheduler.getInstance().startSync(this.getAppContext());
            }
        }
    }

    protected void openOptions()
    {
        if (this.getGameListCallbacks() != null) {
            this.getGameListCallbacks().showOptions();
        }
    }

    public static boolean shouldShowNewInstallDialog()
    {
        // shouldShowNewInstallDialog and shouldShowNewInstallBanner differ only in which feature
        // flag they check before isNewInstallUxDue.
        if (!WFApplication.getInstance().isNewInstallDialogEnabled()) return false;

        return isNewInstallUxDue();
    }

    public static boolean shouldShowNewInstallBanner()
    {
        if (!WFApplication.getInstance().isNewInstallBannerEnabled()) return false;

        return isNewInstallUxDue();
    }

    private static boolean isNewInstallUxDue()
    {
        // Due unless a current game had a move within the last 86,400 seconds, the surfaced count
        // has reached its maximum, or the last surfacing (or, if it never surfaced, the account
        // creation) was less than 86,400 seconds ago.
        boolean isDue = true;

        List<Game> userGames = AppServices.getGameManager().getCurrentGames();
        for (Game userGame : userGames)
        {
            if (userGame.getLastMoveDate() != null)
            {
                long diff = System.currentTimeMillis() - userGame.getLastMoveDate().getTime();  // diff in milliseconds
                // For example, a last move 10 hours ago gives 36,000 s, which is under 86,400, so
                // the UX is not due.
                if (diff / (1000L) < (long)(24*60*60))  // convert milliseconds to seconds
                {
                    isDue = false;
                    break;
                }
            }
        }

        if (isDue && WFApplication.getInstance().getSharedPreferences("numberOfNewInstallUXSurfaced", Context.MODE_PRIVATE)
                .getInt("numberOfNewInstallUXSurfaced", 0) >= Config.getNewInstallUxMaxShows())
        {
            isDue = false;
        }

        if (isDue)
        {
            // never surfaced: measure from the account creation date
            if (getLastNewInstallUxSurfacedTime() == -1L)
            {
                // The -1 sentinel means it never surfaced; the current user is then dereferenced
                // without a null check.
                User user = AppServices.getUserCenter().getCurrentUser();
                long diff = System.currentTimeMillis() - user.getCreatedDate().getTime();

                if ( (diff / (1000L)) < (long)(24*60*60) )
                {
                    isDue = false;
                }
            }
            else
            {
                // For example, surfaced 30 hours earlier gives 108,000 s, which is at least
                // 86,400, so it stays due.
                long diff = System.currentTimeMillis() - getLastNewInstallUxSurfacedTime();

                if ( (diff / (1000L)) < (long)(24*60*60) )
                {
                    isDue = false;
                }
            }
        }

        return isDue;
    }

    private static long getLastNewInstallUxSurfacedTime()
    {
        SharedPreferences sharePref = WFApplication.getInstance().getSharedPreferences(
                "lastNewInstallUXSurfaced", Context.MODE_PRIVATE);
        // Returns -1 when the time was never recorded.
        return sharePref.getLong("lastNewInstallUXSurfaced", -1L);
    }

    private void requestUrl(String url, ServiceCallback<Void> callback)
    {
        // The callback may be null; the handler runs on CallbackThread.BackgroundThread, not the
        // UI thread.
        GameListFragment$21 handler = new GameListFragment$21(this, this.getAppContext(), callback);
        AppServices.getNetwork().requestUrl(this.getAppContext(), url, handler, CallbackThread.BackgroundThread);
    }

    /**
     * @return the number of primary games visible in the list.
     */
    @Override
    public final int getPrimaryCount()
    {
        // The three count getters treat a null list as 0 games.
        return this.primaryGames == null ? 0 : this.primaryGames.size();
    }

    /**
     * @return the number of secondary games visible in the list.
     */
    @Override
    public final int getSecondaryCount()
    {
        return this.secondaryGames == null ? 0 : this.secondaryGames.size();
    }

    /**
     * @return the number of tertiary games visible in the list.
     */
    @Override
    public final int getTertiaryCount()
    {
        return this.tertiaryGames == null ? 0 : this.tertiaryGames.size();
    }

    @Override
    public final Game getPrimaryGameAt(int index)
    {
        Game game = null;
        if (this.primaryGames != null)
        {
            // An index past the end gives null; a negative index reaches List.get, which throws
            // IndexOutOfBoundsException.
            if (index < this.primaryGames.size())
                game = this.primaryGames.get(index);
        }
        return game;
    }

    @Override
    public final Game getSecondaryGameAt(int index)
    {
        Game game = null;
        if (this.secondaryGames != null)
        {
            if (index < this.secondaryGames.size())
                game = this.secondaryGames.get(index);
        }
        return game;
    }

    @Override
    public final Game getTertiaryGameAt(int index)
    {
        Game game = null;
        if (this.tertiaryGames != null)
        {
            if (index < this.tertiaryGames.size())
                game = this.tertiaryGames.get(index);
        }
        return game;
    }

    @Override
    public final List<Game> getTertiaryList()
    {
        // Hands out the field itself, so changes made by a caller reach the fragment's list; only
        // a null field yields a fresh empty list.
        return (this.tertiaryGames == null) ? new ArrayList<Game>() : this.tertiaryGames;
    }

    @Override
    public final List<Game> getSecondaryList()
    {
        return (this.secondaryGames == null) ? new ArrayList<Game>() : this.secondaryGames;
    }

    @Override
    public final List<Game> getPrimaryList()
    {
        return (this.primaryGames == null) ? new ArrayList<Game>() : this.primaryGames;
    }

    /**
     * @param accId  the account identifier matching the desired account
     * @return the cached account, null if not available
     */
    @Override
    public final User getAccountById(long accId)
    {
        User account = null;
        if (this.accountsById != null)
        {
            // A null map or an unknown id both give null.
            account = this.accountsById.get(Long.valueOf(accId));
        }

        return account;
    }

    @Override
    public final String getUserKey()
    {
        return WFApplication.getUserKey(this.getAppContext());
    }

    /**
     * Returns the text for the game's subtitle.
     *
     * @param game  the game
     * @return the subtitle text to show
     */
    @Override
    public String getGameSubtitle(Game game)
    {
        String subtitle;
        // Games with a last move use the localized format filled with the game's last-move text;
        // other games show the no-moves text.
        if (game.getLastMoveDate() != null)
        {
            subtitle = String.format(localize(StringIds.lastMoveFormat), game.getLastMoveText(getAppContext()));
        }
        else
        {
            subtitle = localize(StringIds.noMovesYet);
        }
        return subtitle;
    }

    /**
     * Formats the game date for presentation in the UI.
     *
     * @param game  the game
     * @return the formatted date, or null if the game has no date
     */
    @Override
    public final String formatGameDate(Game game)
    {
        String localWhenString = null;

        // A missing date or a non-positive timestamp, such as 0, gives null rather than formatted
        // text.
        if (game.getCreatedDate() != null && game.getCreatedDate().getTime() > 0L)
        {
            localWhenString = DATE_FORMAT.format(game.getCreatedDate());
        }
        return localWhenString;
    }

    @Override
    public final void onMoreInfoClicked()
    {
        if (this.getGameListCallbacks() != null)
        {
            // The marker and the resync flag are set only when callbacks are attached.
            Toybox.getMarkers().mark(920);

            // set so the user list will reload on resume
            this.needsSyncOnResume = true;
            this.getGameListCallbacks().openGameStats();
        }
    }

    @Override
    public final void onGameRemoved(long gameId)
    {
        // The game is removed first and the list is then refreshed with force.
        AppServices.getGameCenter().removeGame(gameId);
        refreshGames(true);
    }

    @Override
    public final void onGameSelected(long gameId)
    {
        // The session is touched and the first tap recorded before the load; the result goes to
        // profileListener.
        Toybox.getSession().touch();

        Toybox.getMarkers().mark(919);

        // tracks the first tap on a game
        Toybox.getFunnel().record(this.getAppContext(), FunnelEvent.GAME_FIRST_TAP);

        // load the game and launch in a callback
        AppServices.getGameCenter().loadGame(gameId, profileListener);
    }

    @Override
    public final void openCreateGame()
    {
        if (this.getGameListCallbacks() != null)
        {
            // Ignored when no callbacks are attached.
            this.getGameListCallbacks().openCreateGame();
        }
    }

    @Override
    public final void openProfileView()
    {
        if (this.getGameListCallbacks() != null)
        {
            this.getGameListCallbacks().openProfile();
        }
    }

    @Override
    public final void onAccountSettingsClicked()
    {
        Toybox.getTracker();
        Toybox.getTracker().track(
                "flows",
                "account_settings", "open", null, null, "1", null);

        if (this.getGameListCallbacks() != null)
        {
            // false here, while a settings launch command on tablets passes true.
            this.getGameListCallbacks().openAccountSettings(false);
        }

        // set so the user list will reload on resume
        this.needsSyncOnResume = true;

        Toybox.getMarkers().mark(917);
    }

    @Override
    public void onLeaderboardClicked()
    {
        if (this.getGameListCallbacks() != null)
        {
            // The screen name is set only when the leaderboards can actually be opened.
            ScreenTracker.getInstance().setScreen("leaderboards");
            this.getGameListCallbacks().openLeaderboards();
        }
    }

    @Override
    public void onEmptyAction()
    {
    }

    @Override
    public final void onInviteTextChanged(String inviteText)
    {
        // Null text is ignored; other text is stored, then sent to the callbacks only when the
        // device is connected, or else the NoNetwork alert is shown.
        if (inviteText != null)
        {
            this.pendingInviteText = inviteText;

            if (NetworkUtils.isConnected(this.getAppContext()))
            {
                if (this.getGameListCallbacks() != null)
                {
                    this.getGameListCallbacks().invite(this.pendingInviteText);
                }
            }
            else
                showDialogFragment(DialogState.NoNetwork.ordinal());
        }
    }

    @Override
    public final void onInviteTextAltChanged(String inviteText)
    {
        if (inviteText != null)
        {
            // Same flow as onInviteTextChanged, but for the alternate invite.
            this.pendingInviteTextAlt = inviteText;

            if (NetworkUtils.isConnected(this.getAppContext()))
            {
                if (this.getGameListCallbacks() != null)
                {
                    this.getGameListCallbacks().inviteAlternate(this.pendingInviteTextAlt);
                }
            }
            else
                showDialogFragment(DialogState.NoNetwork.ordinal());
        }
    }

    @Override
    public final void onFacebookInvite()
    {
        // Goes through openFacebookFriends, which checks the network and the session.
        this.openFacebookFriends();

        Toybox.getMarkers().mark(913);
    }

    @Override
    public final void onTwitterClicked()
    {
        // When online, the click is tracked and the Twitter invite opened; the marker below is
        // recorded either way.
        if (NetworkUtils.isConnected(this.getAppContext()))
        {
            // tracks
            Toybox.getTracker().track("flows",
                    "twitter", "clicked",
                    null, null, "1", null);

            if (this.getGameListCallbacks() != null)
            {
                this.getGameListCallbacks().openTwitterInvite();
            }
        }
        else
        {
            showDialogFragment(DialogState.NoNetwork.ordinal());
        }

        Toybox.getMarkers().mark(914);
    }

    @Override
    public final void onSmsInviteClicked()
    {
        // tracks
        Toybox.getTracker().track(
                "flows", "sms_invite",
                "sms_button", "clicked", null, "1", null);

        // openSmsInvite does nothing here; subclasses can override it.
        this.openSmsInvite();
    }

    @Override
    public final void onNetworkCheck()
    {
        // Only shows the alert; it never retries.
        if (!NetworkUtils.isConnected(this.getAppContext()))
        {
            showDialogFragment(DialogState.NoNetwork.ordinal());
        }
    }

    @Override
    public final void onXPromoClicked(XPromo xpromo)
    {
        Toybox.getMarkers().mark(915);

        // Only promos with a positive reward set hasNewInstallUx, which makes the next startUp
        // force its refreshes.
        if (xpromo.getRewardAmount() > 0)
        {
            hasNewInstallUx = true;
        }
        else
        {
            hasNewInstallUx = false;
        }

        if (Toybox.getFeatures().isEnabled("zpromotions"))
        {
            String promoPkgName = xpromo.getLaunchUrl();
            // The promo's launch URL is checked as an installed app first, then each parent
            // scheme; the first installed parent becomes the target.
            boolean isDropin = PromotionsSdk.isInstalled(this.getAppContext(), promoPkgName);

            if (!isDropin)
            {
                String[] parentApps = xpromo.getParentSchemes();

                if (parentApps != null)
                {
                    for (String parentApp : parentApps)
                    {
                        isDropin = PromotionsSdk.isInstalled(this.getAppContext(), parentApp);
                        if (isDropin)
                        {
                            promoPkgName = parentApp;
                            break;
                        }
                    }
                }
            }

            // without an installed app, open the store page
            String targetUrl = !isDropin ? xpromo.getStoreUrl() : promoPkgName;

            // With nothing installed the store URL is opened; otherwise the installed name is used
            // as the intent data. The intent is started from the application context, which needs
            // FLAG_ACTIVITY_NEW_TASK.
            try  {
                Intent intentVIEW = new Intent("android.intent.action.VIEW");
                intentVIEW.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intentVIEW.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intentVIEW.setData(Uri.parse(targetUrl));
                this.getAppContext().startActivity(intentVIEW);

                if (isDropin)
                {
                    SocialUser socialUser = Toybox.getFacebook().getCurrentUser();
                    String userId = null;
                    int network = 24;
                    // The network value and user id change only when a Facebook user is signed in.
                    if (socialUser != null)
                    {
                        userId = String.valueOf(socialUser.getId());
                        network = 1;
                    }
                    JSONObject params = PromotionsSdk.buildClickParams(getAppContext(),
                            String.valueOf(AnalyticsConfig.getInstance().getClientId()), xpromo.getPromoId());
                    PromotionsSdk.trackClick(getAppContext(), params, AnalyticsConfig.getInstance().getClientId(), network, userId);
                }
                else
                {
                    // Store clicks are tracked through ClickTracker with placement type chiclet
                    // and the promo's campaign, creative and placement ids.
                    ClickTracker.getInstance(getAppContext()).trackClick(
                            String.valueOf(AnalyticsConfig.getInstance().getClientId()), xpromo.getCampaignId(),
                            xpromo.getStoreUrl(), "chiclet",
                            xpromo.getCreativeId(), xpromo.getPlacementId());
                }
            }
            catch (Exception exc) {}
        }
        else
        {
            // Without the promotions feature, the package name drives the launch and each parent
            // scheme is tried first.
            String promoPkgName2 = xpromo.getPackageName();

            // try each of the parent app schemes first
            String[] parentApps = xpromo.getParentSchemes();
            if (parentApps != null)
            {
                for (String parentApp : parentApps)
                {
                    Intent intentVIEW = new Intent("android.intent.action.VIEW");
                    intentVIEW.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intentVIEW.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    String referrer = LaunchCommand.GameList.getReferrer();
                    intentVIEW.setData(Uri.parse(parentApp + promoPkgName2 + "?" + referrer));
                    try  {
                        startActivity(intentVIEW);

                        Toybox.getTracker().track("xpromo", "gameslist", xpromo.getName(), "native_app_click", "succeed", null, null);
                        return;
                    }
                    catch (ActivityNotFoundException exc)  {
                        // move on to next app scheme
                    }
                }
            }

            try  {
                // launch the installed app; throws if it is not installed
                Intent intent = this.getAppContext().getPackageManager().getLaunchIntentForPackage(promoPkgName2);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.startActivity(intent);

                Toybox.getTracker().track("xpromo", "gameslist", xpromo.getName(), "native_app_click", "succeed", null, null);
            }
            catch (Exception exc)   {
                // In case the package wasn't available on device, open the store.
                Intent intentVIEW = new Intent("android.intent.action.VIEW");
                intentVIEW.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intentVIEW.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intentVIEW.setData(Uri.parse(String.format("http://market.android.com/details?id=%s", promoPkgName2)));

                Toybox.getTracker().track("xpromo", "gameslist", xpromo.getName(), "app_store_click", "yes", null, null);

                this.startActivity(intentVIEW);
            }
        }
    }

    @Override
    public void onListIndexChanged(GameListView listView, int index) {}

    @Override
    public void onHeaderShown()
    {
    }

    @Override
    public void onFooterShown()
    {
    }

    @Override
    public final void onCustomCellClicked()
    {
        // The offer title has spaces turned into underscores for tracking, so Free Coins becomes
        // Free_Coins.
        User user = AppServices.getUserCenter().getCurrentUser();
        if (user != null && user.getCustomOffer() != null)
        {
            String value = user.getCustomOffer().getTitle().replace(" ", "_");

            // tracks
            Toybox.getTracker().track("flows",
                    "gamelist_custom_cell", value, "clicked", null, null, null);

            showDialogFragment(DialogState.CustomServerDialog.ordinal());
        }
    }

    /**
     * @return the current user's custom offer, or null if there is none
     */
    @Override
    public final CustomOffer getCustomOffer()
    {
        // Needs both a current user and hasCustomOffer, so a user without an offer gives null.
        CustomOffer offer = null;

        User user = AppServices.getUserCenter().getCurrentUser();
        if (user != null && user.hasCustomOffer())
        {
            offer = user.getCustomOffer();
        }
        return offer;
    }

    @Override
    public final boolean isGameActive(Game game)
    {
        // A null game counts as inactive.
        return (game == null) ? false : AppServices.getGameCenter().isGameActive(game);
    }

    @Override
    public int getHeaderHeight(int sectionIndex)
    {
        return 0;
    }

    @Override
    public String getSectionTitle(int section)
    {
        return "";
    }

    /**
     * Opens the Facebook friends view if the session is valid, else
     * starts the Facebook login.
     */
    public final void openFacebookFriends()
    {
        // Offline shows NoNetwork; a valid session opens the friends list; otherwise the login
        // start is tracked and a Facebook login begins with this fragment as the LoginListener.
        if (NetworkUtils.isConnected(this.getAppContext()))
        {
            if (Toybox.getFacebook().isSessionValid())
            {
                if (this.getGameListCallbacks() != null)
                {
                    this.getGameListCallbacks().openFacebookFriends();
                }
            }
            else
            {
                Toybox.getTracker().track(
                        "flows",
                        "fb_connect", "fb_cell", "login_started", null, "2", null, true);

                if (this.getGameListCallbacks() != null)
                {
                    this.getGameListCallbacks().loginToFacebook(this, new FacebookLoginCallback(this, false));
                }
            }
        }
        else
        {
            showDialogFragment(DialogState.NoNetwork.ordinal());
        }
    }

    public static void onAppLoaded()
    {
    }

    protected void openSmsInvite()
    {
    }

    /**
     * A result other than Activity.RESULT_OK, or a null or empty id array, creates nothing.
     * The ids are created one after another starting from index 0.
     */
    public final void onGamesCreated(int resultCode, long[] accountIds)
    {
        if (resultCode == Activity.RESULT_OK && accountIds != null && accountIds.length > 0)
        {
            // The index restarts at 0 and the flag is cleared before the first request; nothing in
            // this method advances the index.
            this.pendingGameIndex = 0;
            this.pendingGameIds = accountIds;
            this.gamesCreatedFlag = false;
            showDialogFragment(DialogState.CreatingGame.ordinal());

            this.createNextPendingGame();
        }
    }

    public final void setPendingCreate(int type, long id)
    {
        // Replayed by refreshOnResume, which only acts on type -1.
        this.pendingCreate = true;
        this.pendingCreateType = type;
        this.pendingCreateId = id;
    }

    /**
     * Out-of-range indexes end the queue. The CreatingGame dialog is dismissed here only if
     * gamesCreatedFlag is still false (markGamesCreated sets it true). The queue is then reset either
     * way.
     */
    final void createNextPendingGame()
    {
        if (this.pendingGameIds != null && this.pendingGameIndex >= 0 && this.pendingGameIndex < this.pendingGameIds.length)
        {
            // Each queued id is created as a FRIEND_PICKER game, and the result arrives in
            // gameLoadedListener. For ids [5, 8], indexes 0 and 1 are requested and index 2 ends
            // the queue.
            AppServices.getGameCenter().createGameWithUser(this.pendingGameIds[this.pendingGameIndex],
                    GameCreationType.FRIEND_PICKER,
                    this.gameLoadedListener);
        }
        else
        {
            // end of queue, clear the game creating progress
            if (!this.gamesCreatedFlag)
            {
                dismissDialogFragment(DialogState.CreatingGame.ordinal());
            }

            this.pendingGameIndex = 0;
            this.pendingGameIds = null;
        }
    }

    @Override
    public final void reloadGame(long gameId)
    {
        // The result goes to GameListFragment$24.
        AppServices.getGameCenter().reloadGame(gameId, new GameListFragment$24(this));
    }

    /**
     * Refreshes the given leaderboard account unless it was refreshed within
     * the interval.
     */
    protected final void throttleRefresh(String accountName, String channelSuffix, long interval, boolean force)
    {
        // channelSuffix is the preference key holding the last refresh time, 0 when missing. With
        // an interval of 300,000 ms, a refresh 100,000 ms ago is skipped unless forced.
        boolean requestResponse = force ? true : (System.currentTimeMillis() - Toybox.getPreferences().getLong(channelSuffix, 0L)) > interval;

        if (!requestResponse)
        {
            // A skipped refresh clears needsFullLoad for the current account and needsRefresh for
            // any other account.
            if (accountName.equals(AccountManager.getInstance().getCurrentAccountName()))
            {
                this.needsFullLoad = false;
            }
            else
            {
                this.needsRefresh = false;
            }
        }
        else
        {
            // The account name and key are passed on to GameListFragment$25 with the refresh.
            AppServices.getLeaderboards().refresh(this.getAppContext(), accountName, 0, new GameListFragment$25(this, accountName, channelSuffix));
        }
    }

    protected void refreshLeaderboard(boolean force)
    {
    }

    static boolean isSilentRefreshDisabled()
    {
        // Read from the settings at each call; showRefreshProgress and hideRefreshProgress both
        // depend on it.
        return !AppServices.getUserCenter().getSettings().isSilentRefreshEnabled();
    }

    protected final void startUp()
    {
        // Offline, the failed cold start is tracked with the network type and only the retry
        // prompt is shown; none of the loading below runs.
        if (!NetworkUtils.isConnected(this.getAppContext()))
        {
            Toybox.getTracker().track("server_performance_tracking", "game_load", "cold_start", "failed",
                    ConnectionUtils.getNetworkType(this.getAppContext()), null, null);
            showDialogFragment(DialogState.NoNetworkPrompt.ordinal());
        }
        else
        {
            // Checks run in priority order: database reset, then client upgrade, then terms, then
            // the new-install refresh, then the normal start with any deep link.
            this.listView.showSpinner();

            if (AppServices.getAppConfig().isDatabaseResetPending())
            {
                showDialogFragment(DialogState.DbReset.ordinal());
            }
            else if (AppServices.getAppConfig().isUpgradeRequired())
            {
                showDialogFragment(DialogState.ClientUpgrade.ordinal());
            }
            else
            {
                boolean isTOSPending;

                // Without a current user no terms check is made.
                if (AppServices.getUserCenter().getCurrentUser() != null)
                {
                    Date appTOSUpdatedDate = AppServices.getAppConfig().getTosDate();
                    // Terms are pending when the accepted date is before the app's terms date;
                    // accepted earlier than a newer app date shows the prompt, while the same date
                    // does not.
                    Date accountTOSAcceptedDate = AppServices.getUserCenter().getCurrentUser().getTosAcceptedDate();

                    if (accountTOSAcceptedDate == null)
                    {
                        // no accepted date yet: record the current terms as accepted
                        accountTOSAcceptedDate = AppServices.getAppConfig().getTosDate();
                        AppServices.getUserCenter().setTosAcceptedDate(accountTOSAcceptedDate);
                        isTOSPending = false;
                    }
                    else
                        isTOSPending = (appTOSUpdatedDate != null && accountTOSAcceptedDate.before(appTOSUpdatedDate));
                }
                else
                {
                    isTOSPending = false;
                }

                if (isTOSPending)
                {
                    // The list still refreshes behind the terms prompt; the refresh schedule
                    // starts only after acceptance, in onDialogPositive.
                    showDialogFragment(DialogState.TosPrompt.ordinal());
                    refreshGames(true);
                }
                else if (hasNewInstallUx)
                {
                    // Consumed here so only one startUp forces the refreshes.
                    hasNewInstallUx = false;
                    refreshGames(true);
                    this.scheduleRefresh(true);
                }
                else
                {
                    refreshGames(true);
                    this.scheduleRefresh(false);

                    // check if we are starting a challenge from a deep link
                    if (this.senderId != null)
                    {
                        // A sender id takes precedence over a game id; the prompt is shown at once
                        // if the splash is done, or deferred to onSplashFinished.
                        this.needsSyncOnResume = true;

                        if (this.splashShown)
                            showDialogFragment(DialogState.CreateGameNotifPrompt.ordinal());
                        else
                            this.pendingNotifPrompt = true;
                    }
                    else if (this.gameId != -1L)
                    {
                        // The chat-defer flag is handed off once and reset so a later startUp does
                        // not repeat it.
                        GameScreen.chatDeferred = chatDefer;
                        chatDefer = false;

                        showDialogFragment(DialogState.LaunchingGame.ordinal());
                        AppServices.getGameCenter().loadGame(this.gameId, profileListener);
                    }
                }
            }

            // The Facebook session refresh only runs when silent refresh is enabled, which is when
            // isSilentRefreshDisabled returns false.
            if (!isSilentRefreshDisabled() && Toybox.getFacebook().isSessionRefreshNeeded() && NetworkUtils.isConnected(this.getAppContext()))
            {
                // GameListFragment$26 receives the session refresh, and GameListFragment$27 runs
                // on the UI thread 1,000 ms later.
                Toybox.getFacebook().refreshSession(this.getActivity(), new GameListFragment$26(this));
                listView.postDelayed(new GameListFragment$27(this), 1000L);
            }

            if (this.firstLoad)
            {
                // The first startUp loads the leaderboards from scratch and forces a refresh;
                // later ones refresh without force.
                AppServices.getLeaderboards().loadInitial();
                this.refreshLeaderboard(true);
                this.firstLoad = false;
            }
            else
            {
                this.refreshLeaderboard(false);
            }

            Toybox.getFunnel().record(this.getAppContext(), FunnelEvent.GAME_LIST_LOADED);
        }
    }

    /**
     * A result other than Activity.RESULT_OK leaves the accepted date unchanged.
     */
    public static void onTosResult(int resultCode)
    {
        // Stores the current terms date as the accepted date.
        if (resultCode == Activity.RESULT_OK)
        {
            AppServices.getUserCenter().setTosAcceptedDate(AppServices.getAppConfig().getTosDate());
        }
    }

    public final void createUser()
    {
        // The result goes to GameListFragment$28.
        AppServices.getUserCenter().createUser(new GameListFragment$28(this));
    }

    @Override
    public final void onLoginSucceeded()
    {
        if (this.getGameListCallbacks() != null)
        {
            // Ignored when no callbacks are attached.
            this.getGameListCallbacks().reloadAfterLogin(this, true);
        }
    }

    @Override
    public final void onLoginCancelled()
    {
        // Handled on the UI thread by GameListFragment$29.
        listView.post(new GameListFragment$29(this));
    }

    @Override
    public final void onLoginStarted()
    {
        // The CreatingGame dialog doubles as the login progress; onLoginFinished and onLoginFailed
        // dismiss it.
        showDialogFragment(DialogState.CreatingGame.ordinal());
    }

    @Override
    public final void onLoginFinished()
    {
        dismissDialogFragment(DialogState.CreatingGame.ordinal());
    }

    @Override
    public final LoginMode getLoginMode()
    {
        // Always None for this fragment.
        return LoginMode.None;
    }

    @Override
    public final void onLoginFailed(String message)
    {
        dismissDialogFragment(DialogState.CreatingGame.ordinal());

        // The failure message is handed to GameListFragment$30 on the UI thread.
        this.listView.post(new GameListFragment$30(this, message));
    }

    protected final void retryConnection()
    {
        // Ignored when no callbacks are attached.
        if (getGameListCallbacks() != null)
        {
            getGameListCallbacks().retryConnection();
        }
    }

    protected final void showError(String title, String message)
    {
        // Each call overwrites the texts, so the Error dialog shows the last call's title and
        // message.
        this.errorTitle = title;
        this.errorMessage = message;
        this.showDialogFragment(DialogState.Error.ordinal());
    }

    /**
     * Stores an activity result to hand to the Facebook controller on resume.
     */
    public final void setPendingLaunch(int requestCode, int resultCode, Intent data)
    {
        // Replayed once by refreshOnResume and then cleared.
        this.pendingLaunch = true;
        this.pendingLaunchType = resultCode;
        this.pendingLaunchId = requestCode;
        this.pendingLaunchIntent = data;
    }

    protected boolean handleUninitializedBootstrap()
    {
        // Always false here; subclasses can override it.
        return false;
    }

    /**
     * Handles the launch command in the given URI.
     *
     * @return true if another activity was started for the command
     */
    protected final boolean handleLaunchUri(Uri uri)
    {
        // A GameId parameter that is not a whole number leaves the game id as it was. On tablets
        // the panels are opened through the callbacks and the method returns false. Only phones
        // start an activity and return true.
        boolean isLaunch = false;

        if (uri != null)
        {
            // Without the command parameter the URI is ignored entirely.
            String command = uri.getQueryParameter(LaunchCommand.getParameterName());
            if (command != null)
            {
                String gameIdParam = uri.getQueryParameter(LaunchExtra.GameId.name());
                if (gameIdParam != null)
                {
                    try
                    {
                        // A value that is not a whole number leaves gameId unchanged.
                        this.gameId = Long.valueOf(gameIdParam);
                    }
                    catch (NumberFormatException exc)
                    {
                    }
                }

                // The tablet branch uses the callbacks without a null check and never starts an
                // activity.
                if (AppServices.isTablet())
                {
                    if (LaunchCommand.Store.matches(command))
                    {
                        this.getGameListCallbacks().openStore(true);
                    }
                    else if (LaunchCommand.Settings.matches(command) || LaunchCommand.UserAccountSettings.matches(command))
                    {
                        this.getGameListCallbacks().openAccountSettings(true);
                    }
                    else if (LaunchCommand.FacebookContacts.matches(command))
                    {
                        // Facebook contacts open only when a Facebook user is signed in.
                        if (Toybox.getFacebook().getCurrentUser() != null)
                        {
                            this.getGameListCallbacks().openFacebookFriends();
                        }
                    }
                    else if (LaunchCommand.CreateGame.matches(command))
                    {
                        // A CreateGame command only stores the sender fields; startUp and the
                        // notification prompt act on them later.
                        this.senderId = uri.getQueryParameter("sender_id");
                        this.senderName = uri.getQueryParameter("sender_name");
                        this.createGameType = uri.getQueryParameter("create_game_type");
                        this.ztrackKey = uri.getQueryParameter("create_game_ztrack_key");
                    }
                }
                else
                {
                    // On phones each panel command maps to an activity class; CreateGame and
                    // unknown commands leave it null and return false.
                    Class panelClass = null;
                    if (LaunchCommand.Store.matches(command))
                    {
                        panelClass = ActivityRouter.getInstance().getStoreActivity();
                    }
                    else if (LaunchCommand.Settings.matches(command) || LaunchCommand.UserAccountSettings.matches(command))
                    {
                        panelClass = ActivityRouter.getInstance().getSettingsActivity();
                    }
                    else if (LaunchCommand.FacebookContacts.matches(command))
                    {
                        if (Toybox.getFacebook().getCurrentUser() != null)
                        {
                            panelClass = ActivityRouter.getInstance().getFacebookContactsActivity();
                        }
                    }
                    else if (LaunchCommand.CreateGame.matches(command))
                    {
                        this.senderId = uri.getQueryParameter("sender_id");
                        this.senderName = uri.getQueryParameter("sender_name");
                        this.createGameType = uri.getQueryParameter("create_game_type");
                        this.ztrackKey = uri.getQueryParameter("create_game_ztrack_key");
                    }

                    if (panelClass != null)
                    {
                        Intent panelIntent = new Intent(this.getActivity(), panelClass);
                        panelIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        panelIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                        // pass on the remaining launch params to the started Activity
                        int index = uri.getQuery().indexOf("&") + 1;
                        if (index > 0)
                        {
                            panelIntent.putExtra("LAUNCH_PARAMS", uri.getQuery().substring(index));
                        }

                        this.startActivity(panelIntent);
                        isLaunch = true;
                    }
                }
            }
        }

        return isLaunch;
    }

    /**
     * Starts a game with the user who sent the challenge.
     *
     * @param userIdText  the challenging user's identifier
     * @return true if the game creation was started
     */
    private boolean challengeUser(String userIdText)
    {
        try
        {
            // A null id skips the try and returns false.
            if (userIdText != null)
            {
                // A value that is not a number throws NumberFormatException, caught below, so the
                // method returns false.
                long accountId = Long.parseLong(userIdText);
                // Negative ids return false without starting anything.
                if (accountId >= 0L)
                {
                    showDialogFragment(DialogState.CreatingGame.ordinal());
                    creatingGame = true;

                    if (this.createGameType != null)
                    {
                        // The type is set on the shared NOTIFICATION constant, so it stays set for
                        // every later use of that constant; Server is used when no type was given.
                        GameCreationType.NOTIFICATION.setCreateType(createGameType);
                    }
                    else
                    {
                        // default to server
                        GameCreationType.NOTIFICATION.setCreateType("Server");
                    }

                    AppServices.getGameCenter().createGameWithUser(accountId,
                            GameCreationType.NOTIFICATION,
                            challengeGameListener);
                    return true;
                }
                return false;
            }
        }
        catch (NumberFormatException exc)
        {
        }
        return false;
    }

    @Override
    public boolean canShowPromo()
    {
        // canShowPromo, canShowAdBanner and canShowCustomCell all return false here; subclasses
        // can override them.
        return false;
    }

    @Override
    public boolean canShowAdBanner()
    {
        return false;
    }

    @Override
    public boolean canShowCustomCell()
    {
        return false;
    }

    @Override
    public final List<SuggestedFriend> getSuggestedFriends()
    {
        // Returns the field itself, not a copy; only a null field yields a fresh empty list.
        if (this.suggestedFriends == null)
        {
            return new ArrayList<SuggestedFriend>();
        }

        return this.suggestedFriends;
    }

    @Override
    public final int getSuggestedFriendCount()
    {
        return (this.suggestedFriends == null) ? 0 : this.suggestedFriends.size();
    }

    @Override
    public final SuggestedFriend getSuggestedFriendAt(int index)
    {
        SuggestedFriend suggestedFriend = null;
        if (this.suggestedFriends != null)
        {
            // An index past the end gives null.
            if (index < this.suggestedFriends.size())
                suggestedFriend = this.suggestedFriends.get(index);
        }

        return suggestedFriend;
    }

    @Override
    public void onSuggestedFriendClicked(GameListView gameListView, SuggestedFriend suggestedFriend)
    {
        // stash and open dialog prompt for confirmation
        this.selectedSuggestedFriend = suggestedFriend;

        // createDialog and the positive answer both read the friend stored just above.
        showDialogFragment(DialogState.SuggestedFriend.ordinal());
    }

    @Override
    public final boolean hasLoadedGames()
    {
        return this.gamesLoaded;
    }

    public final GameListView getListView()
    {
        return this.listView;
    }

    /**
     * Clears the deep linking state, e.g. after the user answered the challenge.
     */
    final void clearDeepLinkState()
    {
        // createGameType and ztrackKey keep their values. On tablets the activity's intent data is
        // also cleared, so a later getIntent().getData() returns null.
        this.senderId = null;
        this.senderName = null;
        if (AppServices.isTablet())
        {
            getActivity().getIntent().setData(null);
        }
    }

    /**
     * Tells whether the intent's launch command opens another panel.
     *
     * @param intent
     * @return true for store, settings and Facebook contacts commands
     */
    public static boolean willOpenPanel(Intent intent)
    {
        boolean willOpen = false;

        if (intent != null)
        {
            Uri uri = intent.getData();
            if (uri != null)
            {
                // Only store, settings, account settings and Facebook contacts count as panels,
                // matching the phone branch of handleLaunchUri; shouldShowSplash uses this to skip
                // the splash.
                String command = uri.getQueryParameter(LaunchCommand.getParameterName());
                if (LaunchCommand.Store.matches(command) ||
                        LaunchCommand.Settings.matches(command) ||
                        LaunchCommand.UserAccountSettings.matches(command) ||
                        LaunchCommand.FacebookContacts.matches(command))
                {
                    willOpen = true;
                }
            }
        }

        return willOpen;
    }

    @Override
    public final int getPrimaryGameStatus()
    {
        // The user center receives this fragment as the data source.
        return AppServices.getUserCenter().getPrimaryStatus(this);
    }

    @Override
    public final int getSecondaryGameStatus()
    {
        return AppServices.getUserCenter().getSecondaryStatus(this);
    }

    @Override
    public final void hideListProgress()
    {
        // Turns off the loading state that onCustomServerAction sets when an offer is cleared.
        this.listView.setLoading(false);
    }

    @Override
    public final Promo getCachedPromo()
    {
        Promo promo;
        if (this.cachedPromo != null)
        {
            // restart the image download if it is still waiting
            if (this.cachedPromo.image == null)
            {
                // The state check and the retry happen under the callback's own lock.
                synchronized (this.drawableListener)
                {
                    if (this.drawableListener.getState() == CallbackState.WAITING)
                    {
                        this.drawableListener.retry();
                    }
                }
            }

            promo = this.cachedPromo;
        }
        else
        {
            // queue up the request for a promo
            if (!promoRequested) {
                // Returns null until the load fills cachedPromo; repeated calls start no second
                // load until clearPromoRequested runs.
                AppServices.getGameCenter().loadPromo(new GameListFragment$32(this));
                this.promoRequested = true;
            }
            promo = null;
        }
        return promo;
    }

    @Override
    public final AppInfo getAppInfo(boolean refresh, String msgChannel)
    {
        AppInfo appInfo;
        // refresh bypasses the cache but not the pending-request guard. While a request is in
        // flight every call returns null, until clearAppInfoRequested clears the flag.
        if (this.cachedAppInfo != null && !refresh)
        {
            appInfo = this.cachedAppInfo;
        }
        else
        {
            if (!this.appInfoRequested) {
                AppServices.getGameCenter().loadAppInfo(msgChannel, new GameListFragment$33(this));
                this.appInfoRequested = true;
            }
            appInfo = null;
        }

        return appInfo;
    }

    @Override
    public int getHeaderCount()
    {
        // getHeaderCount and getFooterCount return 0, and getExtraItems returns null rather than
        // an empty list.
        return 0;
    }

    @Override
    public int getFooterCount()
    {
        return 0;
    }

    @Override
    public List<ListItem> getExtraItems()
    {
        return null;
    }

    protected boolean hasCustomHeader()
    {
        return false;
    }

    /**
     * onReset, shouldRetry and onResumeHook do nothing here; onSplashFinished calls onReset when a
     * network prompt is pending.
     */
    protected void onReset()
    {
    }

    protected boolean shouldRetry()
    {
        return false;
    }

    protected void onResumeHook()
    {
    }

    /**
     * Starts creating a game of the given type.
     *
     * @param type  the game creation type
     */
    public final void createGame(GameCreationType type)
    {
        // The CreatingGame dialog appears before the request; the result goes to
        // createGameByTypeListener.
        showDialogFragment(DialogState.CreatingGame.ordinal());
        Toybox.getTracker();
        AppServices.getGameCenter().createGameOfType(type, this.createGameByTypeListener);
    }

    /**
     * Starts creating a game with the selected account.
     *
     * @param accountID  the challenged user's account identifier
     * @param type       the game creation type
     */
    protected final void createGameWithAccount(long accountID, GameCreationType type)
    {
        // Results go to createGameListener, while the three-argument overload below uses
        // createGameWithNameListener.
        showDialogFragment(DialogState.CreatingGame.ordinal());
        Toybox.getTracker();
        AppServices.getGameCenter().createGameWithUser(accountID, type, createGameListener);
    }

    protected final void createGameWithAccount(long accountID, GameCreationType type, String challengeString)
    {
        showDialogFragment(DialogState.CreatingGame.ordinal());
        AppServices.getGameCenter().createGameWithUserAndMessage(accountID, type, challengeString, createGameWithNameListener);
    }

    public final void setNewInstallFlag() {
        // setNewInstallFlag, setAddFriendsFlag and setAddPromoFlag only set their flags.
        this.newInstallPending = true;
    }

    public final void setAddFriendsFlag() {
        this.friendsPending = true;
    }

    public final void setAddPromoFlag() {
        this.promoPending = true;
    }

    @Override
    public void onGamesLoaded() {}

    /**
     * Reload the contents of the GameListFragment.
     */
    public final void resetAndReload()
    {
        // refreshGames returns at once if a refresh is already running; scheduleRefresh(true)
        // bypasses the 60-second window.
        refreshGames(true);
        this.scheduleRefresh(true);
    }

    @Override
    public boolean hasSpecialOffer()
    {
        return false;
    }

    @Override
    public final void requestNewGame(long userId)
    {
        // The result goes to GameListFragment$39.
        AppServices.getGameCenter().sendGameRequest(userId, new GameListFragment$39(this));
    }

    @Override
    public final void createRematch(long gameId)
    {
        // The rematch result arrives in gameTurnListener.
        showDialogFragment(DialogState.CreatingGame.ordinal());
        AppServices.getGameCenter().createRematch(gameId, this.gameTurnListener);
    }

    @Override
    public final void onPullToRefresh()
    {
        // Pull to refresh always forces the list; the leaderboard refresh also needs the
        // wwf_ptr_leaderboard feature.
        this.scheduleRefresh(true);
        if (Toybox.getFeatures().isEnabled("wwf_ptr_leaderboard"))
        {
            refreshLeaderboard(true);
        }
    }

    @Override
    public boolean isPlayingSound()
    {
        return false;
    }

    @Override
    public final void createRandomGame()
    {
        // Same path as createGame with the RANDOM type.
        createGame(GameCreationType.RANDOM);
    }

    @Override
    public final void openMoreGames()
    {
        getGameListCallbacks().openMoreGames();
    }

    @Override
    public void openNews()
    {
        getGameListCallbacks().openNews();
    }

    @Override
    public final void findUserByName(String username)
    {
        // Checks run in order: offline shows NoNetwork, a null or empty name shows the
        // enter-username toast, the user's own name shows the self-challenge toast, and only other
        // names reach the server behind the Progress dialog. equals is case-sensitive, so abc
        // differs from Abc.
        GameListFragment$40 callback = new GameListFragment$40(this, username);
        if (!NetworkUtils.isConnected(this.getAppContext()))
        {
            showDialogFragment(DialogState.NoNetwork.ordinal());
        }
        else if (username != null && username.length() > 0)
        {
            // a user cannot start a game with themselves
            if (username.equals(AppServices.getUserCenter().getCurrentUser().getUsername()))
            {
                Toast.makeText(getAppContext(), localize(StringIds.cannotChallengeSelf), Toast.LENGTH_SHORT).show();
            }
            else
            {
                showDialogFragment(DialogState.Progress.ordinal());
                AppServices.getUserCenter().findUserByName(username, callback);
            }
        }
        else
        {
            Toast.makeText(getAppContext(), localize(StringIds.enterUsername), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean canShowFooter()
    {
        // Always false here; subclasses can override it.
        return false;
    }
}
