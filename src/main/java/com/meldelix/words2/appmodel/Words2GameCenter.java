/*
 * Extends the framework game center with this app's game creation, notification posting and
 * solo-mode bot scheduling. Game creation screens out blocked users and coach opponents and maps
 * rematches, then hands off either to the base class or to local offline creation on background
 * tasks. Incoming push intents become Android notifications whose tap intents mostly target the
 * game list. Game notifications use the game id as their notification id, so opening a game can
 * clear them. Solo games keep their timing in move and game custom data, and two alarm slots are
 * rebuilt from a queue of pending moves ordered by due time: 4000 for offline moves and 4001 for
 * fast mode. Smart-match counters and the set of games still matching feed a widget through event
 * bus updates.
 */
package com.meldelix.words2.appmodel;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.util.LongSparseArray;
import android.text.TextUtils;
import android.util.Log;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.toybox.Toybox;
import com.meldelix.toybox.utils.ApplicationUtils;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.toybox.utils.badging.SamsungBadger;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.appmodel.game.GameCenter;
import com.meldelix.wfframework.appmodel.game.IGameCenterObserver;
import com.meldelix.wfframework.appmodel.game.IGameManager;
import com.meldelix.wfframework.appmodel.sync.SyncService;
import com.meldelix.wfframework.appmodel.sync.SyncServiceManager;
import com.meldelix.wfframework.block.BlockUsersManager;
import com.meldelix.wfframework.datamodel.ChatMessage;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.LocalNotification;
import com.meldelix.wfframework.datamodel.Move;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.exception.GameNotFoundException;
import com.meldelix.wfframework.exception.MoveNotFoundException;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.remoteservice.ThreadMode;
import com.meldelix.words2.ActivityManager;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.Words2DxComponent;
import com.meldelix.words2.alarms.NotificationDismissedBroadcastReceiver;
import com.meldelix.words2.alarms.SoloModeAlarmReceiver;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.config.Words2Config;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;
import com.meldelix.words2.jni.GameLogicCallbacks;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.words2.managers.BrandedSoloPlayManager;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.launch.ui.Words2LaunchActivity;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.Words2UXActivity;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.wwf2.free.R;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class Words2GameCenter extends GameCenter {
    /**
     * Tag for every Log.e call in this class.
     */
    private static final String logTag = Words2GameCenter.class.getSimpleName();
    /**
     * Games from the last random-match result. CreateRandomGameCallback replaces it with a
     * one-element list or null, and setResultGames can overwrite it. getResultGamesCount reports 0
     * while it is null.
     */
    private List<Game> resultGames;
 
    /**
     * Ids of games still waiting for a smart match. Only the keys matter, each stored with the
     * value true. Every change to the set dispatches a SMART_MATCH_WIDGET_UPDATE event.
     */
    private LongSparseArray<Boolean> gamesInMatching = new LongSparseArray<>();
    /**
     * Smart-match requests sent but not yet answered. createRandomGame raises it, and both
     * CreateRandomGameCallback paths lower it again. It is clamped so it never goes below zero.
     */
    private int smartMatchRequestCount;
    /**
     * Held while a solo alarm is recomputed, so reading the move queue and the reschedule that
     * follows are not interleaved with another reset.
     */
    Object soloModeAlarmLock = new Object();
    /**
     * Maps each standard create type to its fast-mode twin. Filled once in the constructor and
     * read only through getFastModeType.
     */
    private HashMap<Game.CreateType, Game.CreateType> fastModeTypes = new HashMap<>();
    private LocalizationManager.LocalizationListener localizationListener;
    /**
     * Orders games oldest first by last update, using the creation time for a game that was never
     * updated. Example: a game created at 100 and never updated sorts before one updated at 250,
     * and equal times compare as 0. Each game must carry at least one of the two dates, since both
     * branches call getTime.
     */
    public static final Comparator<Game> gameOrderComparator = new Comparator<Game>() {

        @Override
        public int compare(Game left, Game right) {
            long leftdate;
            long rightdate;
            if (left.getUpdatedAt() == null) {
                leftdate = left.getCreatedAt().getTime();
            } else {
                leftdate = left.getUpdatedAt().getTime();
            }
            if (right.getUpdatedAt() == null) {
                rightdate = right.getCreatedAt().getTime();
            } else {
                rightdate = right.getUpdatedAt().getTime();
            }
            if (leftdate < rightdate) {
                return -1;
            } else if (leftdate > rightdate) {
                return 1;
            } else {
                return 0;
            }
        }
    };

    /**
     * Returns the fast twin when one is registered, otherwise the given type unchanged. Example:
     * UsernameSearch gives FastUsernameSearch. A type with no entry comes back as is, and that
     * includes every Fast-prefixed type, since none is used as a key.
     */
    public Game.CreateType getFastModeType(Game.CreateType mode) {
        if(fastModeTypes.containsKey(mode)) {
            return fastModeTypes.get(mode);
        }

        return mode;
    }


    /**
     * deleteOnUnlock goes straight to the base class. The rest of the constructor registers the
     * observer, fills the fast-mode table and creates the localization listener.
     */
    public Words2GameCenter(boolean deleteOnUnlock) {
        super(deleteOnUnlock);

        // gameCenterObserver is set by a field initializer, so it is already assigned when this
        // line runs. Instance initializers execute after super() and before the rest of the
        // constructor body.
        addObserver(gameCenterObserver);

        // Each entry pairs a create type with its Fast-prefixed twin. createRematchGame relies on
        // this table to give a rematch of a fast game a fast create type.
        fastModeTypes.put(Game.CreateType.CreateGameSmartMatchButton,
                Game.CreateType.FastCreateGameSmartMatchButton);
        fastModeTypes.put(Game.CreateType.UsernameSearch, Game.CreateType.FastUsernameSearch);
        fastModeTypes.put(Game.CreateType.GameslistSmartMatchButton,
                Game.CreateType.FastGameslistSmartMatchButton);
        fastModeTypes.put(Game.CreateType.LeaderboardSmartMatchButton,
                Game.CreateType.FastLeaderboardSmartMatchButton);
        fastModeTypes.put(Game.CreateType.RematchCompletedGameslist,
                Game.CreateType.FastRematchCompletedGameslist);
        fastModeTypes.put(Game.CreateType.RematchEogPopup, Game.CreateType.FastRematchEogPopup);
        fastModeTypes.put(Game.CreateType.RematchResultsGameslist,
                Game.CreateType.FastRematchResultsGameslist);
        fastModeTypes.put(Game.CreateType.RematchGameBoardBottomButton,
                Game.CreateType.FastRematchGameBoardBottomButton);
        fastModeTypes.put(Game.CreateType.Recommended, Game.CreateType.FastRecommended);
        fastModeTypes.put(Game.CreateType.RecommendedCarousel, Game.CreateType.FastRecommendedCarousel);
        fastModeTypes.put(Game.CreateType.OfflineSoloMode, Game.CreateType.FastSoloMode);
        fastModeTypes.put(Game.CreateType.OtherProfile, Game.CreateType.FastOtherProfile);
        fastModeTypes.put(Game.CreateType.NewAndReturned, Game.CreateType.FastNewAndReturned);
        fastModeTypes.put(Game.CreateType.Alpha, Game.CreateType.FastAlpha);
        fastModeTypes.put(Game.CreateType.AlphaSearch, Game.CreateType.FastAlphaSearch);
        fastModeTypes.put(Game.CreateType.TopSuggestion, Game.CreateType.FastTopSuggestion);
        fastModeTypes.put(Game.CreateType.LeaderboardNameclicked,
                Game.CreateType.FastLeaderboardNameclicked);
        fastModeTypes.put(Game.CreateType.RematchEogFromSecondary,
                Game.CreateType.FastRematchEogFromSecondary);
        fastModeTypes.put(Game.CreateType.FeaturingCellSmartMatch,
                Game.CreateType.FastFeaturingCellSmartMatch);
        fastModeTypes.put(Game.CreateType.BrandedSoloPlay,
                Game.CreateType.FastBrandedSoloPlay);
        fastModeTypes.put(Game.CreateType.Discover, Game.CreateType.FastDiscover);
        fastModeTypes.put(Game.CreateType.DiscoverAlpha, Game.CreateType.FastDiscoverAlpha);
        fastModeTypes.put(Game.CreateType.DiscoverSecondary,
                Game.CreateType.FastDiscoverSecondary);
        fastModeTypes.put(Game.CreateType.DiscoverProfileCard,
                Game.CreateType.FastDiscoverProfileCard);
        fastModeTypes.put(Game.CreateType.DiscoverProfileCardAlpha,
                Game.CreateType.FastDiscoverProfileCardAlpha);
        fastModeTypes.put(Game.CreateType.DiscoverProfileCardSecondary,
                Game.CreateType.FastDiscoverProfileCardSecondary);
        fastModeTypes.put(Game.CreateType.EntryNotif,
                Game.CreateType.FastEntryNotif);
        fastModeTypes.put(Game.CreateType.FABSmartMatchButton,
                Game.CreateType.FastFABSmartMatchButton);
        fastModeTypes.put(Game.CreateType.FABMatchOfTheDay,
                Game.CreateType.FastFABMatchOfTheDay);

        localizationListener = new LocalizationManager.LocalizationListener();
    }

    /**
     * Same as passing false for deleteOnUnlock.
     */
    public Words2GameCenter() {
        this(false);
    }

    /**
     * Called after the player moves. Resetting the stored fast-mode auto-pass count to 0 means
     * only timeouts in a row move the player toward the resign limit in onAlarmForOfflineGame. A
     * missing game is reported through caughtException and nothing is written.
     */
    public void playerMadeMove(long gameId) {
        try {
            Game game = Words2Application.getInstance().getLocalStorage().getGame(gameId);
            setFastModeAutoPassCount(game, 0);
        } catch(GameNotFoundException e) {
            Words2Application.getInstance().caughtException(e);
        }
    }

    /**
     * Registered with the base class in the constructor. Every callback is empty, so the observer
     * receives the refresh calls without acting on them.
     */
    private IGameCenterObserver gameCenterObserver = new IGameCenterObserver() {
        @Override
        public void refreshUserRelationships(Set<Long> peopleUpdated) {
        }

        @Override
        public void refreshGameData(Set<Long> gameUpdated) {
        }

        @Override
        public void refreshGameData(long gameUpdated) {
        }

        @Override
        public void refreshChatData(Set<Long> gameUpdated) {
        }

        @Override
        public void refreshAllApp() {
        }

        @Override
        public void refreshAchievements(Set<String> achievementsUpdated) {
        }

        @Override
        public void refreshEntitlements(Set<String> entitlementsUpdated) {
        }

        @Override
        public void refreshUserCurrentInventory() {
        }

        @Override
        public void refreshUserInventory(List<Long> updated) {

        }

        @Override
        public void refreshRegisteredUserPlayerAttributesData() {
        }

        @Override
        public void refreshCachedNudges(long gameID, boolean hasNudges) {

        }
    };

    /**
     * Schedules the bot's reply or the fast mode timers after a move in a running solo mode game.
     */
    void onSoloModeMove(Move move) {
        // Nothing is scheduled for a game that is not a solo game, a game that is over, or a game
        // that cannot be found; GameNotFoundException is swallowed at the end.
        long gameId = move.getGameId();
        try {
            Game game = getGame(gameId);
            Game.CreateType createType = Game.CreateType.mapCreateType(game.getCreateTypeString());
            if (Words2Config.isSoloModeGame(createType) && !game.isGameOver()) {
                if (createType == Game.CreateType.OfflineSoloMode) {
                    // Only a move by the player starts a bot reply. Moves by a coach id or by the
                    // recorded opponent are skipped, so the bot never answers its own move.
                    if (!Words2Config.isWordsCoachId(move.getUserId()) && move.getUserId() != game.getOpponentId()) {
                        long responseTime = Words2Config.getOfflineSoloPlayResponseTime();
                        // A response time of zero or less means no delay: the bot move starts at
                        // once on its own thread and no alarm is set.
                        if (responseTime <= 0L) {
                            autoPlayOfflineMoveAsync(gameId);
                        } else {
                            // The method uses two clocks. The alarm target uses elapsedRealtime,
                            // which counts from boot and ignores wall-clock changes. The stored
                            // due time uses wall-clock milliseconds, so it can still be compared
                            // after a reboot.
                            long timeToWake = responseTime + SystemClock.elapsedRealtime();
                            long nextMoveTime = responseTime + System.currentTimeMillis();
                            Map<String, String> customProperties = move.getCustomProperties();
                            // The due time is written into the move's custom properties and
                            // persisted. findSoloModeMoves, resetOfflineSoloAlarm and
                            // getSoloModeNextMoveTime read it from there later.
                            customProperties.put("solo_mode_next_move", String.valueOf(nextMoveTime));
                            Words2Application.getInstance().getLocalStorage().getMoveStorage()
                                    .updateMoveCustomProperties(move.getGameId(), move.getMoveIndex(), customProperties);
                            // The queue leaves out this game, so its head is the earliest other
                            // pending offline move. Example: another game due at now+30000 and
                            // this one at now+60000 leaves the alarm on the other game. A head
                            // with no stored time counts as due now, which is never at or after a
                            // positive-delay due time, so the alarm also stays put.
                            PriorityQueue<Move> nextOfflineMoves = getOfflineSoloMoveQueue(move.getGameId());
                            // Only move the alarm if this move is due before all other pending solo moves
                            if (nextOfflineMoves.isEmpty()
                                    || getNextSoloMoveTime(nextOfflineMoves.peek(), System.currentTimeMillis()) >= nextMoveTime) {
                                rescheduleSoloAlarm(move.getGameId(), timeToWake, 4000, 1);
                            }
                        }
                    }
                } else if (createType == Game.CreateType.FastSoloMode) {
                    if (!Words2Config.isWordsCoachId(move.getUserId()) && move.getUserId() != game.getOpponentId()) {
                        // Fast solo mode: after the player's move a fresh expiration timestamp is
                        // stored. The bot's reply is then armed on slot 4001 with selection 2,
                        // which onAlarmForOfflineGame answers with a bot move.
                        long expirationTime = Words2Config.getFastModeExpirationTime();
                        long responseTime = Words2Config.getOfflineSoloPlayResponseTime();
                        setFastModeExpiration(game, expirationTime);
                        long nextMoveTime = System.currentTimeMillis() + responseTime;
                        move.getCustomProperties().put("solo_mode_next_move", String.valueOf(nextMoveTime));
                        Words2Application.getInstance().getLocalStorage().getMoveStorage()
                                .updateMoveCustomProperties(move.getGameId(), move.getMoveIndex(),
                                        move.getCustomProperties());
                        scheduleOfflineAlarm(game, 2, responseTime);
                    } else {
                        // A move by a coach id or the opponent goes to startFastModeGame. It
                        // stores a new expiration and arms selection 3 on slot 4001, the timeout
                        // that auto-passes or resigns for the player.
                        startFastModeGame(game);
                    }
                }
            }
        } catch (GameNotFoundException e) {
        }
    }

    /**
     * True only when the device has no connection and offline solo mode is enabled in config.
     */
    static boolean isOfflineSoloModeOnly() {
        return !Words2Application.getInstance().getConnectivityManager().isConnected()
                && Words2Config.isOfflineSoloModeEnabled();
    }

    /**
     * Reads the ztrack_key extra. A null intent, or one with no extras, yields null, and the
     * notification intents then carry that null as their ztrack_key extra.
     */
    public String determineZTrackTypeKey(Intent intent) {
        String key = null;
        if (intent != null && intent.getExtras() != null) {
            key = intent.getExtras().getString("ztrack_key");
        }
        return key;
    }

    @Override
    protected Intent onCreateIntentForYourTurnNotification(Game game, Intent intent) {
        // Builds the tap intent for a your-turn notification. It also records the tracking event
        // below at build time.
        String key = determineZTrackTypeKey(intent);

        Intent yourTurnIntent = new Intent(getApplicationContext(), Words2Application.getInstance().getActivityManager()
                .getActivityClass(ActivityManager.ActivityIdentifier.GameList));
        // NEW_TASK is needed to start an activity from a non-activity context such as the
        // application context. SINGLE_TOP with CLEAR_TOP reuses a game list already on the stack
        // instead of stacking a new one.
        yourTurnIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // GAME_ID and OPPONENT_ID tell the game list which game to open. The FROM_* flags tell it
        // which kind of notification launched it.
        yourTurnIntent.putExtra("GAME_ID", game.getGameId());
        yourTurnIntent.putExtra("OPPONENT_ID", game.getOpponentId());
        yourTurnIntent.putExtra("FROM_MOVE_NOTIFICATION", true);
        yourTurnIntent.putExtra("FROM_NOTIFICATION", true);
        yourTurnIntent.putExtra("ztrack_key", key);
        // Wall-clock time, in milliseconds, at which this intent was built.
        yourTurnIntent.putExtra("ztrack_notif_time", System.currentTimeMillis());

        String zTrackAction = null;
        // A game with at most one move is tracked as an invite, any other as a move. If the game
        // cannot be found the action stays null, and tracking still runs.
        try {
            int moveCount = WFApplication.getInstance().getLocalStorage().getMoves(game.getGameId()).size();
            if (moveCount <= 1) {
                zTrackAction = "invite";
            } else {
                zTrackAction = "move";
            }
        } catch (GameNotFoundException e) {
            zTrackAction = null;
        }

        // App state is recorded as app_open or app_closed, using Words2UXActivity.isAppOpen at the
        // moment the intent is built.
        Words2ZTrackHelper.getInstance().pushNotificationMessageClickedUid("notif",
                "ok", key,
                zTrackAction, null, Words2UXActivity.isAppOpen() ? "app_open" : "app_closed",
                "received", String.valueOf(game.getOpponentId()), true);

        return yourTurnIntent;
    }

    @Override
    protected Intent onCreateIntentForChatNotification(Game game, Intent intent) {
        // Same target and flags as the your-turn intent, marked FROM_CHAT_NOTIFICATION. No
        // tracking call or move count is made here.
        String key = determineZTrackTypeKey(intent);

        Intent chatIntent = new Intent(getApplicationContext(), Words2Application.getInstance().getActivityManager()
                .getActivityClass(ActivityManager.ActivityIdentifier.GameList));
        chatIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        chatIntent.putExtra("GAME_ID", game.getGameId());
        chatIntent.putExtra("OPPONENT_ID", game.getOpponentId());
        chatIntent.putExtra("FROM_CHAT_NOTIFICATION", true);
        chatIntent.putExtra("FROM_NOTIFICATION", true);
        chatIntent.putExtra("ztrack_key", key);

        return chatIntent;
    }

    /**
     * Intent for swiping the notification away. It targets NotificationDismissedBroadcastReceiver
     * rather than an activity, so it carries no activity flags.
     */
    public Intent onCreateIntentForDismissNotification(Game game, Intent intent) {
        String key = determineZTrackTypeKey(intent);
        Intent dismissIntent = new Intent(getApplicationContext(), NotificationDismissedBroadcastReceiver.class);
        dismissIntent.putExtra("GAME_ID", game.getGameId());
        dismissIntent.putExtra("OPPONENT_ID", game.getOpponentId());
        dismissIntent.putExtra("ztrack_key", key);
        return dismissIntent;
    }

    /**
     * Nudge version of the game-list intent, marked FROM_NUDGE.
     */
    @Override
    protected Intent onCreateIntentForNudgeNotification(Game game, Intent intent) {
        String key = determineZTrackTypeKey(intent);
        Intent nudgeIntent = new Intent(getApplicationContext(), Words2Application.getInstance().getActivityManager()
                .getActivityClass(ActivityManager.ActivityIdentifier.GameList));
        nudgeIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        nudgeIntent.putExtra("GAME_ID", game.getGameId());
        nudgeIntent.putExtra("OPPONENT_ID", game.getOpponentId());
        nudgeIntent.putExtra("FROM_NOTIFICATION", true);
        nudgeIntent.putExtra("FROM_NUDGE", true);
        nudgeIntent.putExtra("ztrack_key", key);
        return nudgeIntent;
    }

    @Override
    protected Intent onCreateIntentForLocalNotification(LocalNotification localNotification, Intent intent) {
        Uri baseUri = Uri.parse(localNotification.getLaunchUri());
        Uri.Builder builder = baseUri.buildUpon();
        builder.appendQueryParameter("FROM_NOTIFICATION", String.valueOf(true));
        builder.appendQueryParameter("FROM_LOCAL_NOTIFICATION", String.valueOf(true));
        builder.appendQueryParameter("FROM_LOCAL_NOTIFICATION_CATEGORY", localNotification.getZTrackNotificationCategory());
        Uri launchUri = builder.build();

        String key = determineZTrackTypeKey(intent);

        Intent launchIntent = new Intent(Intent.ACTION_VIEW, launchUri);
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        launchIntent.putExtra("FROM_NOTIFICATION", true);
        launchIntent.putExtra("FROM_LOCAL_NOTIFICATION", true);
        launchIntent.putExtra("FROM_LOCAL_NOTIFICATION_CATEGORY", localNotification.getZTrackNotificationCategory());
        launchIntent.putExtra("ztrack_key", key);
        return launchIntent;
    }

    /**
     * Game-list intent for pushes that concern no particular game. The caller passes the tracking
     * key directly instead of an intent.
     */
    public Intent onCreateIntentForOtherNotifications(String key) {
        Intent intent = new Intent(getApplicationContext(), Words2Application.getInstance().getActivityManager()
                .getActivityClass(ActivityManager.ActivityIdentifier.GameList));
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("FROM_OTHER_NOTIFICATION", true);
        intent.putExtra("FROM_NOTIFICATION", true);
        intent.putExtra("ztrack_key", key);
        return intent;
    }

    /**
     * Opens the given URI with ACTION_VIEW. All extras of the push intent are copied first, so the
     * FROM_* flags and ztrack_key written afterwards win over push extras with the same name. The
     * category doubles as the tracking key.
     */
    protected Intent onCreateIntentForMiscNotification(Intent sourceIntent,
                                                      String category, String launchUri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(launchUri));
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtras(sourceIntent.getExtras());
        intent.putExtra("FROM_NOTIFICATION", true);
        intent.putExtra("FROM_MISC_NOTIFICATION", true);
        intent.putExtra("FROM_MISC_NOTIFICATION_CATEGORY", category);
        intent.putExtra("ztrack_key", category);
        return intent;
    }

    /**
     * Same extras as the misc intent, but it opens the game list activity instead of a URI.
     */
    protected Intent onCreateIntentForWagonNotification(Intent sourceIntent,
            String category) {
        Intent intent = new Intent(getApplicationContext(), Words2Application.getInstance().getActivityManager()
                .getActivityClass(ActivityManager.ActivityIdentifier.GameList));
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtras(sourceIntent.getExtras());
        intent.putExtra("FROM_NOTIFICATION", true);
        intent.putExtra("FROM_MISC_NOTIFICATION", true);
        intent.putExtra("FROM_MISC_NOTIFICATION_CATEGORY", category);
        intent.putExtra("ztrack_key", category);
        return intent;
    }

    /**
     * Tries the primary URI first. When no installed activity resolves it, the intent is rebuilt
     * around the fallback URI. The extras are added again because the first intent is thrown away.
     */
    public Intent createDeeplinkIntent(String category, String uri, String fallbackUri) {
        Intent deeplinkIntent = new Intent(Intent.ACTION_VIEW);
        addNotificationExtras(deeplinkIntent, category);
        deeplinkIntent.setData(Uri.parse(uri));
        PackageManager packageManager = getApplicationContext().getPackageManager();
        ComponentName cn = deeplinkIntent.resolveActivity(packageManager);
        if (cn == null) {
            deeplinkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(fallbackUri));
            addNotificationExtras(deeplinkIntent, category);
        }
        return deeplinkIntent;
    }

    /**
     * Shared marker extras for deeplink intents. The category is stored both as the misc category
     * and as ztrack_key.
     */
    private static void addNotificationExtras(Intent intent, String category) {
        intent.putExtra("FROM_NOTIFICATION", true);
        intent.putExtra("FROM_MISC_NOTIFICATION", true);
        intent.putExtra("FROM_MISC_NOTIFICATION_CATEGORY", category);
        intent.putExtra("ztrack_key", category);
    }

    @Override
    public void createGameAgainstUser(long opponentUserId, Game.CreateType gameCreatedReason, AppModelCallback<Game> callback, ThreadMode mode, Game.GameLanguage language) throws UserNotFoundException {
        // The wrapper refreshes the opponent's extended data on any error that passes through it.
        // The two block errors below go straight to callback and skip that refresh.
        AppModelCallback<Game> gameCreatedCallback = new CreateGameFromOpponentCallback(callback, opponentUserId);

        // Checks run in order: the opponent has blocked the player, the player has blocked the
        // opponent, then coach ids. Only a regular user reaches the base class.
        if(Words2Application.getInstance().getUserCenter().isBlockedByUser(opponentUserId)) {
            callback.onError(AppModelErrorCode.CouldntMakeGameCurrent,
                    WFApplication.getInstance().getString(R.string.dialog_couldnt_make_game));
        } else if(BlockUsersManager.getInstance().isUserBlocked(opponentUserId)) {
            callback.onError(AppModelErrorCode.CouldntMakeGameCurrent,
                    WFApplication.getInstance().getString(R.string.dialog_you_have_blocked));
        } else if (Words2Config.isWordsCoachId(opponentUserId)) {
            // A coach id that is the offline bot gets a local bot game, created as FastSoloMode
            // when the create type maps to the FAST board mode. Any other coach id fails with
            // CoachRetired through the wrapper.
            if (Words2Config.isOfflineBot(opponentUserId)) {
                switch (Game.determineGameBoardModeFromCreateType(gameCreatedReason.toString())) {
                    case FAST:
                        createBotGame(gameCreatedCallback, mode, -1L, language, Game.CreateType.FastSoloMode);
                        break;
                    default:
                        createBotGame(gameCreatedCallback, mode, -1L, language);
                        break;
                }
            } else {
                    gameCreatedCallback.onError(AppModelErrorCode.CoachRetired,
                            WFApplication.getInstance().getString(Words2Config.getNoWordsCoachError()));
            }
        } else {
            super.createGameAgainstUser(opponentUserId, gameCreatedReason, gameCreatedCallback, mode, language);
        }
    }

    /**
     * Wraps a caller's callback so that a failure refreshes the opponent's extended data first. A
     * null caller callback is allowed on both paths.
     */
    private class CreateGameFromOpponentCallback implements AppModelCallback<Game> {

        private final AppModelCallback<Game> originalCallback;
        private final long opponentUserId;

        CreateGameFromOpponentCallback(AppModelCallback<Game> originalCallback, long opponentUserId) {
            this.originalCallback = originalCallback;
            this.opponentUserId = opponentUserId;
        }


        @Override
        public void onComplete(Game object) {
            if(originalCallback != null) {
                originalCallback.onComplete(object);
            }
        }

        @Override
        public void onError(AppModelErrorCode errorCode, String errorMsg) {
            // The refresh is started before the error is forwarded to the caller.
            refreshUserExtendedData(opponentUserId);
            if(originalCallback != null) {
                originalCallback.onError(errorCode, errorMsg);
            }
        }
    }
    
    /**
     * Synchronized on this game center. Id 0 is skipped, and a user missing from the user center
     * is reported through caughtException rather than thrown.
     */
    synchronized void refreshUserExtendedData(long opponentUserId) {
        if(opponentUserId != 0) {
            try {
                User user = Words2Application.getInstance().getUserCenter().getUser(opponentUserId);
                user.updateUserExtendedData();
            } catch (UserNotFoundException e) {
                Words2Application.getInstance().caughtException(e);
            }
        }
    }

    /**
     * Creates a new game with the same opponent as the original game. Does setup to handle some
     * rules that cause games to be fast mode if the game being rematched was fast.
     * @param gameId The original game
     * @param gameCreatedReason The createType that describes how the rematch was started
     * @param callback The callback to complete or error on after the game has been created.
     * @param mode How to handle the callback.
     * @throws UserNotFoundException If the user who you are creating a game against is not found locally.
     * @throws GameNotFoundException If the game cannot be found locally.
     */
    public void createRematchGame(long gameId, Game.CreateType gameCreatedReason, AppModelCallback<Game> callback, ThreadMode mode)
            throws UserNotFoundException, GameNotFoundException {
        // Reuses the original game's language and board mode, so a fast game is rematched as fast.
        Game game = WFApplication.getInstance().getLocalStorage().getGame(gameId);
        createRematchGame(gameId, gameCreatedReason, callback, mode, game.getGameLanguage(),
                game.getGameBoardMode());
    }

    public void createRematchGame(long gameId, Game.CreateType gameCreatedReason, AppModelCallback<Game> callback, ThreadMode mode,
            Game.GameLanguage language, Game.GameBoardMode boardMode)
            throws UserNotFoundException, GameNotFoundException {
        Game game = WFApplication.getInstance().getLocalStorage().getGame(gameId);

        // A solo game is rematched as a fresh local bot game. The board mode picks FastSoloMode or
        // OfflineSoloMode.
        if(game.isSoloPlay()) {
            createBotGame(callback, mode, -1L, language,
                    boardMode == Game.GameBoardMode.FAST ?
                            Game.CreateType.FastSoloMode : Game.CreateType.OfflineSoloMode);
        } else {
            // For a real opponent, a FAST board mode swaps the reason for its fast twin. Example:
            // RematchEogPopup on a FAST game becomes FastRematchEogPopup, while a reason with no
            // twin is sent as is.
            createGameAgainstUser(gameId, game.getOpponentId(),
                    boardMode == Game.GameBoardMode.FAST ?
                            getFastModeType(gameCreatedReason) : gameCreatedReason,
                    callback, mode, language);
        }
    }

    /**
     * Requires a current user and throws IllegalStateException without one. The counter is raised
     * before the remote call, so the widget counts the request while it is in flight. The wrapping
     * callback lowers it again on either outcome.
     */
    public void createRandomGame(AppModelCallback<Game> callback, Game.CreateType gameCreatedReason, Game.SubCreateType gameSubCreatedReason, ThreadMode mode, Game.GameLanguage language) {
        if(!hasUser()) {
            throw new IllegalStateException("A current user is required");
        } else {
            incrementSmartMatchRequestCount();
            CreateRandomGameCallback createCallback = new CreateRandomGameCallback(getApplicationContext(), callback);
            Words2Application.getInstance().getRemoteService().createGameAgainstRandomOpponent(getApplicationContext(), this.buildNewGameData(-1L), gameCreatedReason, language, gameSubCreatedReason, createCallback, mode);
        }
    }
    
    /**
     * Wrapper for random matches. It keeps smartMatchRequestCount balanced and records the result
     * in resultGames before forwarding to the caller.
     */
    private class CreateRandomGameCallback implements AppModelCallback<Game> {

        private final AppModelCallback<Game> originalCallback;
        private final Context context;

        CreateRandomGameCallback(Context context, AppModelCallback<Game> originalCallback) {
            this.context = context;
            this.originalCallback = originalCallback;
        }

        @Override
        public void onComplete(Game object) {
            decrementSmartMatchRequestCount();

            // A match leaves a one-element result list and a null game clears it, so
            // getResultGamesCount then returns 1 or 0.
            if(object != null) {
                resultGames = new ArrayList<>();
                resultGames.add(object);
            } else {
                resultGames = null;
            }
            if(originalCallback != null) {
                originalCallback.onComplete(object);
            }
        }

        @Override
        public void onError(AppModelErrorCode errorCode, String errorMsg) {
            decrementSmartMatchRequestCount();
            // A failed match always clears the stored result.
            resultGames = null;

            if(originalCallback != null) {
                originalCallback.onError(errorCode, errorMsg);
            }
        }
    }

    /**
     * Creates an OfflineSoloMode game with null custom data for the current user.
     */
    public void createBotGame(AppModelCallback<Game> callback, ThreadMode mode, long opponentId, Game.GameLanguage language) {
        createOfflineGameForCurrentUser(callback, opponentId, Game.CreateType.OfflineSoloMode, null,
                language);
    }

    /**
     * Lets the caller choose the create type, such as FastSoloMode, and starts from an empty
     * custom-data map.
     */
    public void createBotGame(AppModelCallback<Game> callback, ThreadMode mode, long opponentId, Game.GameLanguage language, Game.CreateType gameType) {
        createOfflineGameForCurrentUser(callback, opponentId, gameType, new HashMap<String, String>(), language);
    }

    /**
     * The current user becomes the game's originator. With no current user the callback gets
     * CoachRetired with the no-coach message, the same error used when offline solo mode is off.
     */
    private void createOfflineGameForCurrentUser(AppModelCallback<Game> callback,
            long opponentUserId, Game.CreateType gameType, Map<String, String> customData, Game.GameLanguage language) {
        try {
            User currentUser = Words2Application.getInstance().getUserCenter().getUser();
            this.createOfflineGame(callback, currentUser.getUserId(), gameType, null, opponentUserId, customData, language);
        } catch (UserNotFoundException nf) {
            if(callback != null) {
                callback.onError(AppModelErrorCode.CoachRetired, WFApplication.getInstance().getString(Words2Config.getNoWordsCoachError()));
            }
        }
    }

    /**
     * Shorthand that fixes the create type to OfflineSoloMode with no sub type.
     */
    public void createOfflineGame(AppModelCallback<Game> onCompleted, long userId,
            long opponentUserId, Map<String, String> customData, Game.GameLanguage language) {
        createOfflineGame(onCompleted, userId, Game.CreateType.OfflineSoloMode, null,
                opponentUserId, customData, language);
    }

    public void createOfflineGame(AppModelCallback<Game> onCompleted, long userId,
            Game.CreateType createType, Game.SubCreateType subCreateType,
            long opponentUserId, Map<String, String> customData, Game.GameLanguage language) {

        // With offline solo mode disabled no task runs and the caller gets CoachRetired. Otherwise
        // the configured offline coach id and coach name fill the opponent slot, and
        // opponentUserId is passed to GetGameSeedCallback in its seed position.
        if (Words2Config.isOfflineSoloModeEnabled()) {
            long offlineWordsCoachId = Words2Config.getOfflineWordsCoachId();
            String opponentUserName = WFApplication.getInstance().getString(Words2Config.getWordsCoachUserName(true));
            GetGameSeedCallback callback = new GetGameSeedCallback(userId, offlineWordsCoachId,
                    opponentUserName, opponentUserId, customData, createType, language,
                    subCreateType, onCompleted);

            // execute game creation request on a thread to avoid blocking UI thread
            int maxGames = Words2Config.getOfflineSoloPlayMaxGames();
            // A negative maximum means no limit, so creation starts at once. Otherwise
            // HasLessThanMaxSoloGamesRunnable counts the current solo games first and starts
            // creation only if there is room. Both tasks run through Utils.executeOnThreadPool.
            if (maxGames < 0) {
                Utils.executeOnThreadPool(callback, new Void[0]);
            } else {
                Utils.executeOnThreadPool(new HasLessThanMaxSoloGamesRunnable(maxGames, callback,
                        onCompleted), new Void[0]);
            }
        } else {
            if (onCompleted != null) {
                onCompleted.onError(AppModelErrorCode.CoachRetired, WFApplication.getInstance().getString(Words2Config.getNoWordsCoachError()));
            }
        }
    }

    /**
     * Counts solo games among those in MOVE_USER or MOVE_OPPONENT state, so finished games do not
     * use up the limit. Example: a maximum of 3 with two running solo games gives true, and with
     * three gives false. A negative maximum always gives true. The games are read through the
     * application's game center instance.
     */
    public boolean hasLessThanMaxSoloPlayGames() {
        boolean lessThanMaxSoloPlayGames;

        Words2GameCenter gameCenter = Words2Application.getInstance().getGameCenter();
        List<Game> currentGames = gameCenter.getGames(true, Game.DisplayState.MOVE_USER,
                Game.DisplayState.MOVE_OPPONENT);

        int soloPlayGames = 0;
        for (int i=0, size=currentGames.size(); i<size; i++) {
            Game currentGame = currentGames.get(i);
            String createTypeString = currentGame.getCreateTypeString();

            Game.CreateType createType = Game.CreateType.mapCreateType(createTypeString);
            if (Words2Config.isSoloModeGame(createType)) {
                soloPlayGames++;
            }
        }

        int maxGames = Words2Config.getOfflineSoloPlayMaxGames();
        lessThanMaxSoloPlayGames = ((soloPlayGames < maxGames) || maxGames < 0);

        return lessThanMaxSoloPlayGames;
    }

    /**
     * Checks the solo game limit before starting the game creation task.
     */
    private class HasLessThanMaxSoloGamesRunnable extends AsyncTask<Void, Void, Boolean> {

        private final int maxGames;
        private final GetGameSeedCallback callback;
        private final AppModelCallback<Game> onCompleted;

        HasLessThanMaxSoloGamesRunnable(int maxGames, GetGameSeedCallback callback,
                final AppModelCallback<Game> onCompleted) {

            this.maxGames = maxGames;
            this.callback = callback;
            this.onCompleted = onCompleted;
        }

        /**
         * The count runs off the main thread. onPostExecute then runs on the main thread, as
         * AsyncTask guarantees.
         */
        @Override
        protected Boolean doInBackground(Void... params) {
            return hasLessThanMaxSoloPlayGames();
        }

        @Override
        protected void onPostExecute(Boolean hasRoom) {
            // With room, the creation task is started on the pool. Without room, the caller gets
            // CouldntMakeGameCurrent with a message formatted with the maximum.
            if (hasRoom) {
                Utils.executeOnThreadPool(callback, new Void[0]);
            } else {
                if (onCompleted != null) {
                    onCompleted.onError(AppModelErrorCode.CouldntMakeGameCurrent,
                            WFApplication.getInstance().getString(R.string.dialog_solo_many_message, maxGames));
                }
            }
        }
    }

    /**
     * Creates the offline game through local storage in the background and reports it on the main
     * thread. All inputs are captured in final fields at construction.
     */
    protected class GetGameSeedCallback extends AsyncTask<Void, Void, Game> {

        private final long originator;
        private final long opponentId;
        private final String opponentName;
        private final long seed;
        private final Map<String, String> customData;
        private final Game.CreateType gameCreateType;
        private final Game.GameLanguage language;
        private final AppModelCallback<Game> completionCallback;
        private final Game.SubCreateType subCreateType;

        GetGameSeedCallback(final long originator, long opponentId, String opponentName, final long seed,
                final Map<String, String> customData,
                final Game.CreateType gameCreateType, final Game.GameLanguage language,
                Game.SubCreateType subCreateType,
                final AppModelCallback<Game> completionCallback) {

            this.originator = originator;
            this.opponentId = opponentId;
            this.opponentName = opponentName;
            this.seed = seed;
            this.customData = customData;
            this.gameCreateType = gameCreateType;
            this.language = language;
            this.completionCallback = completionCallback;
            this.subCreateType = subCreateType;
        }

        @Override
        protected Game doInBackground(Void... params) {
            return Words2Application.getInstance().getLocalStorage().createOfflineGame(originator, opponentId,
                    opponentName, seed, customData, gameCreateType, subCreateType, language);
        }

        @Override
        protected void onPostExecute(Game game) {
            // With no completion callback the game is still created, but the result is dropped. A
            // null game from storage is reported as CoachRetired.
            if (completionCallback == null) {
                return;
            }
            if (game != null) {
                completionCallback.onComplete(game);
            } else {
                completionCallback.onError(AppModelErrorCode.CoachRetired,
                        WFApplication.getInstance().getString(Words2Config.getNoWordsCoachError()));
            }
        }
    }

    @Override
    protected void postMiscNotifications(Intent intent) {
        // Handles a misc push. It checks settings, updates the icon badge, builds a launch URL
        // from the push parameters, tracks receipt, picks an intent type from ztrack_key and posts
        // the notification. Both the master and the misc notification switches must be on.
        Words2UserPreferences prefs = Words2Application.getInstance().getUserCenter().getUserPreferences();
        boolean settingsEnabled = prefs.areNotificationsEnabled() && prefs.areMiscNotificationsEnabled();
        if (!settingsEnabled) {
            return;
        }

        Bundle pushBundle = intent.getExtras();
        if (pushBundle == null) {
            return;
        }
        // A push without alert text produces no notification. The alert also becomes the
        // notification body.
        final String alert = pushBundle.getString("alert");
        if (alert == null) {
            return;
        }

        final String url = pushBundle.getString("url");

        final String category = pushBundle.getString("ztrack_notification_category");

        // Fast-mode pushes are dropped while the fast mode manager has its notifications switched
        // off.
        if (TextUtils.equals(pushBundle.getString("ztrack_key"), "fast_mode_game")
                && !Words2Application.getInstance().getFastModeManager().areFastModeNotificationsEnabled()) {
            return;
        }

        // A badge string that does not parse is reported and skipped; the notification still goes
        // out.
        String badge = pushBundle.getString("badge");
        if (!TextUtils.isEmpty(badge)) {
            try {
                int badgeCount = Integer.parseInt(badge);
                // update icon badge count
                SamsungBadger.getInstance(getApplicationContext()).setCurrentBadgeCount(Words2LaunchActivity.class, badgeCount);
            } catch (NumberFormatException e) {
                Words2Application.getInstance().caughtException(e);
            }
        }

        String url_working;
        if (url != null) {
            url_working = url;
            if (url_working.contains("?")) {
                url_working = url_working + "&";
            } else {
                url_working = url_working + "?";
            }
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append(WFApplication.getInstance().getString(R.string.application_data_scheme)).append("://");
            builder.append(WFApplication.getInstance().getString(R.string.application_data_host)).append("?");
            url_working = builder.toString();
        }

        JSONObject urlParams = null;
        StringBuilder urlParamBuilder = new StringBuilder();
        // Pushes carrying adm_message_md5 have their parameters flattened into separate
        // action_params.* extras. These are gathered into one JSON object, removed from the intent
        // and put back as a single action_params JSON string. pushBundle is a copy returned by
        // getExtras, so removing extras does not disturb the key loop. Example:
        // action_params.launch_action=play becomes {"launch_action":"play"}.
        if (pushBundle.containsKey("adm_message_md5")) {
            urlParams = new JSONObject();
            for (String key : pushBundle.keySet()) {
                if (key.startsWith("action_params.")) {
                    String paramKey = key.substring(14); // length of the "action_params." prefix
                    try {
                        urlParams.put(paramKey, pushBundle.get(key));
                        intent.removeExtra(key);
                    } catch (JSONException e) {
                        // failed to put parameter, so just move on to the next one
                    }
                }
            }
            intent.putExtra("action_params", urlParams.toString());
        } else {
            // Otherwise action_params arrives as a JSON string. If it cannot be parsed, the whole
            // notification is abandoned; if it is missing, the URL simply gets no parameters.
            String actionParams = pushBundle.getString("action_params");
            if (actionParams != null) {
                try {
                    urlParams = new JSONObject(actionParams);
                } catch (JSONException e) {
                    // parsing failed, so return
                    return;
                }
            }
        }

        // Appends key=value pairs in JSON key iteration order, separated by &, with launch_action
        // renamed to launchAction. Example: {"launch_action":"play","id":"7"} adds
        // launchAction=play&id=7. Values are appended as text without URL encoding.
        if (urlParams != null) {
            Iterator<?> it = urlParams.keys();
            while (it.hasNext()) {
                Object keyObj = it.next();
                if (keyObj instanceof String) {
                    String key = (String) keyObj;
                    Object valueObj = urlParams.opt(key);
                    String value = valueObj.toString();
                    if (value == null) {
                        continue;
                    }
                    if ("launch_action".equals(key)) {
                        key = "launchAction";
                    }
                    urlParamBuilder.append(key).append('=').append(value);
                }

                if (it.hasNext()) {
                    urlParamBuilder.append('&');
                }
            }
        }

        // The finished URL becomes the misc intent's data and, through its hashCode, the
        // notification id.
        url_working = url_working + urlParamBuilder;

        String zTrackActionKey = null;
        // The push category takes precedence over ztrack_key as the tracking action; if both are
        // missing it stays null.
        String ztrackKey = pushBundle.getString("ztrack_key");
        if (category != null) {
            zTrackActionKey = category;
        } else if (ztrackKey != null) {
            zTrackActionKey = ztrackKey;
        }

        // Receipt is counted together with the current user's default game language code. Without
        // a current user the error is reported and processing continues.
        try {
            WFApplication.getZTrackManager().ztCount("notif",
                    zTrackActionKey, null,
                    Words2Application.getInstance().getUserCenter().getUser().getSupportedDefaultGameLanguage().toLanguageAndCountryCode(),
                    null, "received", null, true);
        } catch (UserNotFoundException e) {
            Words2Application.getInstance().caughtException(e);
        }

        Intent notificationIntent;
        // wwf2_pn_deeplink pushes read the primary and fallback URIs from the a and u parameters,
        // and a missing key falls back to the ordinary misc intent. Keys equal to welcome_wagon,
        // or starting with lapser_wagon or currle_wagon, open the game list. Anything else opens
        // the built URL. A null action key becomes an empty category.
        if (ztrackKey != null && ztrackKey.equals("wwf2_pn_deeplink")) {
            try {
                notificationIntent = createDeeplinkIntent(ztrackKey
                        , urlParams.getString("a")
                        , urlParams.getString("u"));
            } catch (JSONException e) {
                Words2Application.getInstance().caughtException(e);
                notificationIntent = onCreateIntentForMiscNotification(intent,
                        zTrackActionKey != null ? zTrackActionKey : "", url_working);
            }
        } else if (ztrackKey != null && (ztrackKey.equals("welcome_wagon")
                || ztrackKey.startsWith("lapser_wagon")
                || ztrackKey.startsWith("currle_wagon"))) {
            notificationIntent = onCreateIntentForWagonNotification(intent,
                    zTrackActionKey != null ? zTrackActionKey : "");
        } else {
            notificationIntent = onCreateIntentForMiscNotification(intent,
                    zTrackActionKey != null ? zTrackActionKey : "", url_working);
        }

        String title = WFApplication.getInstance().getApplicationName();

        // The id comes from the final URL, so two pushes that produce the same URL share an id.
        // Different URLs get separate ids unless their hash codes happen to be equal.
        int notificationId = url_working.hashCode();

        Uri soundUri = null;
        if (Words2Application.getInstance().getUserCenter().getUserPreferences().areNotificationSoundsEnabled()) {
            // The sound is a resource URI built from the resource path prefix and the raw resource
            // id. With sounds off, null is passed.
            soundUri = Uri.parse(Utils.getResourcePathPrefix() + R.raw.notif_tile_drop);
        }

        Toybox.getNotificationManager().postLocalNotification(getApplicationContext(),
                notificationId, R.drawable.notification_icon, title, alert,
                notificationIntent, prefs.isNotificationVibrationEnabled(), soundUri, true);
    }

    @Override
    protected void sendChatNotification(Set<Long> gameIds, Intent intent) {
        final Words2UserPreferences prefs = Words2Application.getInstance().getUserCenter()
                .getUserPreferences();

        // If the app is open and one of these games is the one on screen, the in-game chat
        // indicators are refreshed through Words2Callbacks. This happens whatever the notification
        // settings are. Any exception here is reported and ignored.
        try {
            if (Words2UXActivity.isAppOpen() && gameIds.contains(getCurrentGameId())) {
                Words2Callbacks.updateChatNotifications();
            }
        } catch (GameNotFoundException gnf) {
            Words2Application.getInstance().caughtException(gnf);
        } catch (Exception e) {
            Words2Application.getInstance().caughtException(e);
        }

        boolean settingsEnabled =
                prefs.areNotificationsEnabled() && prefs.areChatNotificationsEnabled();
        if (!settingsEnabled) {
            return;
        }

        // A game gets a chat notification only if it does not use ZConv, has at least one stored
        // chat message, and its last message came from the opponent. Other games are skipped.
        for (Long gameId : gameIds) {
            try {
                final long lastToken = gameId.longValue();
                final Game game = Words2Application.getInstance().getLocalStorage().getGame(lastToken);
                if (WFApplication.getInstance().getConversationCenter().isGameUsingZConv(lastToken)) {
                    continue;
                }
                List<ChatMessage> messages = Words2Application.getInstance().getLocalStorage()
                            .getChatMessageStorage().findByGameId(game.getGameId());
                if (messages.size() == 0) {
                    continue;
                }
                // Only the last entry of the stored message list is examined.
                ChatMessage lastMessage = messages.get(messages.size() - 1);
                // Check if the last message is from the opponent user.
                if (lastMessage.getUserId() != game.getOpponentId()) {
                    continue;
                }

                final Intent notificationIntent =
                        onCreateIntentForChatNotification(game, intent);
                final Intent dismissIntent =
                        onCreateIntentForDismissNotification(game, intent);
                if (notificationIntent == null) {
                    Log.e(logTag,
                            "No intent was created for the chat notification. No notification " +
                                    "will be shown.", new NullPointerException());
                    continue;
                }

                User opponent;
                // Messages from the branded solo play id use the branded user while that feature
                // is enabled. Any other sender is loaded from the user center. A missing user ends
                // this game's iteration with a logged error.
                if (BrandedSoloPlayManager.getInstance().isBrandedSoloPlayEnabled()
                        && Words2Config.getBrandedSoloPlayId() == lastMessage.getUserId()) {
                    opponent = BrandedSoloPlayManager.getInstance().getBrandedSoloPlayUser(
                            Words2Application.getInstance().getApplicationContext());
                } else {
                    opponent = Words2Application.getInstance().getUserCenter().getUser(lastMessage.getUserId());
                }
                final String opponentShortName = opponent.getShortDisplayName();

                final String tickerText;
                final String detailsText;
                // Chat experiment values above 1 use the opponent's short name as the title and
                // the raw message as the body. A value of 1 or less uses the app name as the title
                // and a fixed string that names the opponent. Example: experiment 2 shows the
                // message text, while experiment 0 shows the control string in both ticker and
                // body.
                int experiment = Words2Config.getChatPNExperiment();
                final boolean showOpponentName = experiment > 1;
                final String contentTitle = Words2Application.getInstance().getApplicationName();
                final String opponentName = showOpponentName ? opponentShortName : null;

                if (!showOpponentName) {
                    tickerText = getApplicationContext().getString(
                            R.string.chat_message_notification_control, opponentShortName);
                    detailsText = tickerText;
                } else {
                    tickerText = getApplicationContext().getString(
                            R.string.chat_message_notification_messageText, opponentShortName,
                            lastMessage.getMessage());
                    detailsText = lastMessage.getMessage();
                }

                final Uri resourceUri;
                if (Words2Application.getInstance().getUserCenter().getUserPreferences()
                        .areNotificationSoundsEnabled()) {
                    // The chat sound differs depending on whether the app is open.
                    if (Words2UXActivity.isAppOpen()) {
                        resourceUri = Uri.parse(Utils.getResourcePathPrefix() + R.raw.notif_chat_received_ingame);
                    } else {
                        resourceUri = Uri.parse(Utils.getResourcePathPrefix() + R.raw.notif_chat_received);
                    }
                } else {
                    resourceUri = null;
                }

                // The notification id is the game id cast to int, the same id used for that game's
                // move and nudge notifications. setCurrentGameBlockedMethod clears that id when
                // the game is opened. The profile picture is attached if it loads; otherwise the
                // same notification is posted without it.
                loadNotificationUserBitmap(opponent, new LoadBitmapCallback() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        Toybox.getNotificationManager().postLocalNotification(getApplicationContext(),
                                (int) game.getGameId(), R.drawable.notification_icon,
                                opponentName != null ? opponentName : contentTitle, detailsText, tickerText,
                                notificationIntent, dismissIntent, prefs.isNotificationVibrationEnabled(),
                                resourceUri, bitmap, true);
                    }

                    @Override
                    public void onFailure() {
                        Toybox.getNotificationManager().postLocalNotification(getApplicationContext(),
                                (int) game.getGameId(), R.drawable.notification_icon,
                                opponentName != null ? opponentName : contentTitle, detailsText, tickerText,
                                notificationIntent, dismissIntent, prefs.isNotificationVibrationEnabled(),
                                resourceUri, true);
                    }
                });

                // With the unique_notifications feature active, the loop stops after the first
                // game that got this far. Without it, every qualifying game is handled.
                if (Toybox.getFeatureManager().isActive("unique_notifications"))  {
                    break;
                }
            } catch (UserNotFoundException une) {
                Log.e(logTag, "Error", une);
            } catch (GameNotFoundException gne) {
                Log.e(logTag, "Error", gne);
            }
        }
    }

    @Override
    protected boolean generateLocalNudgeNotification(long gameId, Intent baseIntent)
            throws UserNotFoundException, GameNotFoundException {
        // Returns true once a nudge has been handed to the bitmap loader for posting; every early
        // exit returns false.
        final Words2UserPreferences prefs = Words2Application.getInstance().getUserCenter().getUserPreferences();

        boolean sentNotification = false;
        boolean settingsEnabled =
                prefs.areNotificationsEnabled() && prefs.areMoveNotificationsEnabled();
        if (!settingsEnabled) {
            return sentNotification;
        }

        final Game game = getGame(gameId);
        // Only a game waiting on the player's move, not over, and not against opponent id 4 gets a
        // nudge.
        if (game.getDisplayState() != Game.DisplayState.MOVE_USER
                || game.getOpponentId() == 4L ||
                game.isGameOver()) {
            return sentNotification;
        }

        // The sent count is recorded before the intents and the opponent are resolved, so it is
        // counted even when a later step returns false.
        WFApplication.getZTrackManager().ztCount("notification_android", "nudge", "sent",
                ApplicationUtils.getConnectionType(this.getApplicationContext()),
                ApplicationUtils.getVersionName(this.getApplicationContext()), null, null);

        try {
            final Intent notificationIntent =
                    onCreateIntentForNudgeNotification(game, baseIntent);
            final Intent dismissIntent =
                    onCreateIntentForDismissNotification(game, baseIntent);
            if (notificationIntent == null) {
                Log.e(logTag,
                        "No intent was created for the nudge notification. No notification will " +
                                "be shown.", new NullPointerException());
                return sentNotification;
            }

            // A missing opponent is caught below and logged, leaving the result false. A missing
            // game instead propagates out of getGame above.
            User user = Words2Application.getInstance().getUserCenter().getUser(game.getOpponentId());
            String userName = user.getShortDisplayName();
            final String title = getApplicationContext().getString(R.string.nudge_notification_title);
            final String message = getApplicationContext().getString(R.string.nudge_notification_message, userName);

            // Everything is loaded, show the notification
            final Uri soundUri;
            if (Words2Application.getInstance().getUserCenter().getUserPreferences()
                    .areNotificationSoundsEnabled()) {
                // In-app and background nudges use different sounds.
                if (Words2UXActivity.isAppOpen()) {
                    soundUri = Uri.parse(Utils.getResourcePathPrefix() + R.raw.notif_nudge_revision);
                } else {
                    soundUri = Uri.parse(Utils.getResourcePathPrefix() + R.raw.notif_nudge);
                }
            } else {
                soundUri = null;
            }

            loadNotificationUserBitmap(user, new LoadBitmapCallback() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    Toybox.getNotificationManager().postLocalNotification(getApplicationContext(),
                            (int) game.getGameId(), R.drawable.notification_icon, title, message, message,
                            notificationIntent, dismissIntent, prefs.isNotificationVibrationEnabled(),
                            soundUri, bitmap, true);
                }

                @Override
                public void onFailure() {
                    Toybox.getNotificationManager().postLocalNotification(getApplicationContext(),
                            (int) game.getGameId(), R.drawable.notification_icon, title, message, message,
                            notificationIntent, dismissIntent, prefs.isNotificationVibrationEnabled(),
                            soundUri, true);
                }
            });
            sentNotification = true;
        } catch (UserNotFoundException une) {
            Log.e(logTag, "Error", une);
        }
        return sentNotification;
    }

    @Override
    protected void sendNotifications(Set<Long> gameIds, Intent intent) {
        final Words2UserPreferences prefs = Words2Application.getInstance().getUserCenter().getUserPreferences();
        // Move indicators are refreshed through Words2Callbacks before the settings check, so they
        // update even with notifications turned off.
        Words2Callbacks.updateMoveNotifications();

        boolean settingsEnabled =
                prefs.areNotificationsEnabled() && prefs.areMoveNotificationsEnabled();
        if (!settingsEnabled) {
            return;
        }

        // The base class decides whether game-over notifications are on, and that decides whether
        // finished games notify.
        boolean rematchEnabled = sendGameOverNotifications();
        for (Long gameId : gameIds) {
            try {
                final Game game = Words2Application.getInstance().getLocalStorage().getGame(gameId);
                // Pass-and-play games never notify. Example for the check below: a finished game
                // with game-over notifications off is skipped, and so is an unfinished game on the
                // opponent's turn.
                if (game.isPassAndPlay()) {
                    continue;
                }
                // either the game is over and rematch is enabled
                // or a user is being prompted for a turn
                if ((!rematchEnabled || !game.isGameOver()) && !game.isYourTurn()) {
                    continue;
                }

                final Intent notificationIntent =
                        onCreateIntentForYourTurnNotification(game, intent);
                final Intent dismissIntent =
                        onCreateIntentForDismissNotification(game, intent);
                if (notificationIntent == null) {
                    Log.e(logTag, "No intent was created for the your turn notification. No " +
                            "notification will be shown.", new NullPointerException());
                    continue;
                }

                final String tickerText;
                // Finished games always use the game-over text. For other games the push alert is
                // used, an empty alert falls back to buildGameStatusMessage, and with no intent at
                // all the generic your-move text is shown.
                if (game.isGameOver()) {
                    tickerText =
                            getApplicationContext().getString(R.string.game_notification_game_over);
                } else {
                    String alert = null;
                    if (intent != null) {
                        alert = intent.getStringExtra("alert");
                        if (TextUtils.isEmpty(alert)) {
                            alert = buildGameStatusMessage(game);
                        }
                    }
                    if (alert == null) {
                        tickerText =
                                getApplicationContext().getString(R.string.game_notification_move_user);
                    } else {
                        tickerText = alert;
                    }
                }
                // Counted once for each game that reaches this point, before the bitmap load and
                // the post.
                WFApplication.getZTrackManager().ztCount("notification_android", "game", "sent",
                        ApplicationUtils.getConnectionType(this.getApplicationContext()),
                        ApplicationUtils.getVersionName(this.getApplicationContext()), null, null);

                final String title = Words2Application.getInstance().getApplicationName();

                // get opponent data
                User senderUser = Words2Application.getInstance().getUserCenter().getUser(game.getOpponentId());
                final Uri resourceUri;

                if (Words2Application.getInstance().getUserCenter().getUserPreferences()
                        .areNotificationSoundsEnabled()) {
                    resourceUri = Uri.parse(Utils.getResourcePathPrefix() + R.raw.notif_wordmeld_r1);
                } else {
                    resourceUri = null;
                }

                loadNotificationUserBitmap(senderUser, new LoadBitmapCallback() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        Toybox.getNotificationManager().postLocalNotification(getApplicationContext(),
                                (int) game.getGameId(), R.drawable.notification_icon, title, tickerText, tickerText,
                                notificationIntent, dismissIntent, prefs.isNotificationVibrationEnabled(),
                                resourceUri, bitmap, true);
                    }

                    @Override
                    public void onFailure() {
                        Toybox.getNotificationManager().postLocalNotification(getApplicationContext(),
                                (int) game.getGameId(), R.drawable.notification_icon, title, tickerText, tickerText,
                                notificationIntent, dismissIntent, prefs.isNotificationVibrationEnabled(),
                                resourceUri, true);
                    }
                });

                // Without the unique_notifications feature, the loop ends after the first game
                // that got this far. With it, every qualifying game is notified.
                if (!Toybox.getFeatureManager().isActive("unique_notifications"))  {
                    break;
                }
            } catch (GameNotFoundException gnf) {
                Log.e(logTag, "Error", gnf);
            } catch (UserNotFoundException une) {
                Log.e(logTag, "Error", une);
            }
        }
    }

    /**
     * Local notifications are not posted from this class; the override does nothing.
     */
    @Override
    protected void sendLocalNotifications(List<LocalNotification> localNotifications,
                                          Intent intent) {

    }

    /**
     * Loads the profile picture at the icon90 width and height from Words2UXMetrics and reports
     * back through the callback. A user with no picture URL gets onFailure at once on the calling
     * thread. Callers post in both branches, with or without a bitmap.
     */
    public void loadNotificationUserBitmap(User user, final LoadBitmapCallback callback) {
        String profilePictureURL = user.getProfilePictureURL();
        if (profilePictureURL != null) {
            LoadBitmapFromURLCallback bitmapCallback = new LoadBitmapFromURLCallback() {

                @Override
                public void success(ImageRequest request, Bitmap bitmap, Object userData) {
                    callback.onSuccess(bitmap);
                }

                @Override
                public void failure(ImageRequest request, Throwable throwable, Object userData) {
                    callback.onFailure();
                }

                @Override
                public void failure(ImageRequest request, Object userData) {
                    callback.onFailure();
                }
            };

            Words2Application.getInstance().getImageLoader().loadBitmapFromURL(profilePictureURL,
                    Words2UXMetrics.icon90Width, Words2UXMetrics.icon90Height, bitmapCallback);
        } else {
            callback.onFailure();
        }
    }

    /**
     * The two outcomes of loading an avatar. Each caller posts the same notification in both,
     * adding the bitmap only on success.
     */
    private interface LoadBitmapCallback {
        void onSuccess(Bitmap bitmap);
        void onFailure();
    }

    /**
     * Return the current game.
     * @return The game or null on exception.
     */
    private Game getCurrentGameSafe() {
        // getCurrentGameId can itself throw GameNotFoundException, which is reported the same way.
        Game currentGame = null;
        try {
            currentGame = getGame(getCurrentGameId());
        } catch (GameNotFoundException e) {
            Words2Application.getInstance().caughtException(e);
        }
        return currentGame;
    }

    /**
     * Returns INVALID when there is no current game or reading its board mode throws. The current
     * game is looked up twice, once for the null check and once for the value.
     */
    public Game.GameBoardMode getGameBoardMode() {
        Game.GameBoardMode gameManagerBoardMode;
        if (getCurrentGameSafe() == null) {
            gameManagerBoardMode = Game.GameBoardMode.INVALID;
        } else {
            try {
                gameManagerBoardMode = getCurrentGameSafe().getGameBoardMode();
            } catch (Exception e) {
                Words2Application.getInstance().caughtException(e);
                gameManagerBoardMode = Game.GameBoardMode.INVALID;
            }
        }

        return gameManagerBoardMode;
    }

    /**
     * Returns false when there is no current game or reading it throws.
     */
    public boolean isSoloPlay() {
        boolean isSoloPlayGameBoard = false;
        if (getCurrentGameSafe() != null) {
            try {
                isSoloPlayGameBoard = getCurrentGameSafe().isSoloPlay();
            } catch (Exception e) {
                Words2Application.getInstance().caughtException(e);
            }
        }

        return isSoloPlayGameBoard;
    }

    /**
     * The limit of 3 covers requests in flight plus games still matching. Example: two pending
     * requests and one matching game add up to 3, so the limit is reached.
     */
    public boolean hasExceededMaxMatchmakingGames() {
        return getNumOfAllSmartMatchRequests() >= 3;
    }

    public int getNumOfGamesInMatching() {
        return gamesInMatching.size();
    }

    /**
     * Empties the matching set and notifies the widget. smartMatchRequestCount is left unchanged.
     */
    public void clearGamesInMatching() {
        gamesInMatching.clear();
        EventBus.getInstance().dispatchEvent(new Event(Event.Type.SMART_MATCH_WIDGET_UPDATE));
    }

    /**
     * Adding an id that is already present keeps a single entry, but still dispatches an update.
     */
    public void addGameInMatching(Long gameId) {
        gamesInMatching.put(gameId, true);
        EventBus.getInstance().dispatchEvent(new Event(Event.Type.SMART_MATCH_WIDGET_UPDATE));
    }

    /**
     * Returns true only when the id was in the matching set; only then is it removed and an update
     * dispatched. An unknown id changes nothing.
     */
    public boolean removeMatchedGame(long gameId) {
        if(gamesInMatching.get(gameId, false)) {
            gamesInMatching.remove(gameId);
            EventBus.getInstance().dispatchEvent(new Event(Event.Type.SMART_MATCH_WIDGET_UPDATE));
            return true;
        }
        return false;
    }

    /**
     * A result of zero or below can come here only from wrapping past Integer.MAX_VALUE, because
     * decrementing clamps at 0. It is replaced by 1, so the new request still counts.
     */
    public void incrementSmartMatchRequestCount() {
        smartMatchRequestCount++;
        if (smartMatchRequestCount <= 0) {
            smartMatchRequestCount = 1;
        }
        EventBus.getInstance().dispatchEvent(new Event(Event.Type.SMART_MATCH_WIDGET_UPDATE));
    }

    /**
     * Clamped at 0, so an extra completion cannot drive the count negative.
     */
    public void decrementSmartMatchRequestCount() {
        smartMatchRequestCount--;
        if (smartMatchRequestCount < 0) {
            smartMatchRequestCount = 0;
        }
        EventBus.getInstance().dispatchEvent(new Event(Event.Type.SMART_MATCH_WIDGET_UPDATE));
    }

    /**
     * Sum read by hasExceededMaxMatchmakingGames.
     */
    public int getNumOfAllSmartMatchRequests() {
        return smartMatchRequestCount + getNumOfGamesInMatching();
    }

    /**
     * Size of the list getGames returns for 0, including offline games when offline solo mode is
     * enabled. A null list counts as 0.
     */
    public int getActiveGames() {
        List<Game> games = getGames(0, Words2Config.isOfflineSoloModeEnabled());
        return (games != null) ? games.size() : 0;
    }

    /**
     * Counts the number of active games with this user.
     * @param userId The user id of the opponent to check against.
     * @return The number of active games with the user.
     */
    public int getNumberOfActiveGamesWithUser(long userId) {
        // Counts this opponent's games that are in progress on either side's turn; finished games
        // are ignored.
        int activeGames = 0;
        List<Game> currentGames = getGames(0, false);
        if (currentGames != null) {
            for (Game game : currentGames) {
                if (game.getOpponentId() == userId && (game.isYourTurn() || game.isTheirTurn())) {
                    activeGames++;
                }
            }
        }
        return activeGames;
    }

    /**
     * Method to get the opponent ids from all of your games.
     * @param skipRepeats Whether an id already in the list is skipped.
     * @return The opponent ids of your games. Has duplicate values unless skipRepeats is set.
     */
    public List<Long> getAllIdsFromAllGames(boolean skipRepeats) {
        // Opponent ids in the order getGames returns them. With skipRepeats, each id appears once,
        // at its first position. The contains check scans the whole list, so the cost grows with
        // the square of the game count.
        List<Game> currentGames = getGames(-1, false);
        List<Long> allIds = new ArrayList<>();
        if (!ListUtils.isEmpty(currentGames)) {
            for (Game game : currentGames) {
                Long opponentId = game.getOpponentId();
                if (skipRepeats && allIds.contains(opponentId)) {
                    continue;
                }
                allIds.add(opponentId);
            }
        }
        return allIds;
    }

    /**
     * Take the game list and track the makeup of your turn/opponent turn/game over
     * games, grouped by the display states that make these up.
     * Fire a meldelix track endpoint for the event.
     * @param midSession true if we ran this while active instead of on session start.
     */
    public void zTrackSessionTrackGamelist(boolean midSession) {
        // Sorts games into buckets by display state. States not listed, such as HIDDEN or invite
        // states, are left out of all three counts. Active games are your-turn plus their-turn.
        // Example: 2 your-turn and 3 their-turn games report 5 active.
        List<Game> games = getGames(0, Words2Config.isOfflineSoloModeEnabled());

        ArrayList<Game> yourTurnGames = new ArrayList<>();
        ArrayList<Game> gameOverGames = new ArrayList<>();
        ArrayList<Game> theirTurnGames = new ArrayList<>();

        for (int i = 0; i < games.size(); i++) {
            Game game = games.get(i);
            Game.DisplayState displayState = game.getDisplayState();
            switch (displayState) {

                case MOVE_USER:
                    yourTurnGames.add(game);
                    break;

                case DRAW:
                case WON_USER:
                case WON_OPPONENT:
                case RESIGNED_USER:
                case RESIGNED_OPPONENT:
                    gameOverGames.add(game);
                    break;

                case MOVE_OPPONENT:
                    theirTurnGames.add(game);
                    break;

                default:
                    break;

            }
        }

        String variant = (midSession) ? "mid_session" : "session_start";
        String realActiveGames = String.valueOf(yourTurnGames.size() + theirTurnGames.size());
        Words2ZTrackHelper.getInstance().countFlowsSessionStats("game_states", variant,
                String.valueOf(yourTurnGames.size()), String.valueOf(theirTurnGames.size()),
                String.valueOf(gameOverGames.size()), null, realActiveGames);

    }

    /**
     * Opens a game as the current one on the calling thread. It exits any current game, updates
     * the game's inventory if enabled, clears its notification, builds its manager, and then
     * reports either the manager or an error.
     */
    public void setCurrentGameBlockedMethod(long gameID,
                                           AppModelCallback<IGameManager> onCompleted) {
        IGameManager gameManager = null;
        if (hasCurrentGame()) {
            exitCurrentGame();
        }

        try {
            Game game = getGame(gameID);
            // The inventory update is requested with ThreadMode.CurrentThread.
            if(Words2Application.getInstance().getGameCenter().isGameInventoryEnabled() && game != null) {
                updateGameInventory(game.getServerId(), null, ThreadMode.CurrentThread);
            }

            // The notification id is the game id cast to int, matching the ids the posting methods
            // use, so the opened game's notification is removed.
            try {
                // Clear any notification that may be present for the game being opened
                Toybox.getNotificationManager().clearLocalNotification(getApplicationContext(), (int) gameID);
                gameManager = constructGameManager(gameID);
                if (Words2Application.getInstance().getUserCenter().isExtraDataAcquisitionEnabled()) {
                    executeExtraDataAcquisition(gameManager);
                }
            } catch (Throwable t) {
                if (gameManager != null) {
                    gameManager.updateDisplayStateToOutOfSync(t.getLocalizedMessage());
                }
            }

            // Assigned even when null, so a failed open leaves no current manager.
            mGameManager = gameManager;

            if (onCompleted != null) {
                if (gameManager != null) {
                    // The current display state is marked as viewed only on success, before the
                    // callback runs.
                    Words2Application.getInstance().getLocalStorage().updateGameCurrentDisplayStateViewed(gameID, true);
                    onCompleted.onComplete(mGameManager);
                } else {
                    onCompleted.onError(AppModelErrorCode.CouldntMakeGameCurrent,
                            getApplicationContext().getString(R.string.error_message_game_make_current_failed, String.valueOf(gameID)));
                }
            }


        } catch (GameNotFoundException e) {
            Log.e(logTag, "Error", e);
            if (onCompleted != null) {
                onCompleted.onError(AppModelErrorCode.CouldntMakeGameCurrent,
                        getApplicationContext().getString(R.string.error_message_game_make_current_failed, String.valueOf(gameID)));
            }
        }
    }

    public void setResultGames(List<Game> games) {
        this.resultGames = games;
    }

    /**
     * 0 while no result list is stored.
     */
    public int getResultGamesCount() {
        return (resultGames != null) ? resultGames.size() : 0;
    }

    /**
     * Checks if the move was an auto resign based off of the move coordinates.
     * @param move The move to check.
     * @return If the move was an auto resign.
     */
    public boolean isAutoResigned(Move move) {
        // An auto-resign move has all four coordinates equal to 99. Any other value, or a null
        // move, is not one.
        return move != null && move.getX1() == 99 && move.getX2() == 99
                && move.getY1() == 99 && move.getY2() == 99;
    }

    /**
     * Determines if the last move in a game was an automatically played resign.
     * @param gameId The id of the game to check for.
     * @return If the game was auto resigned or not.
     */
    public boolean isAutoResigned(long gameId) {
        // A game with no moves gives false after the exception is reported.
        boolean result = false;
        try {
            Move move = Words2Application.getInstance().getLocalStorage().getLastMove(gameId);
            result = isAutoResigned(move);
        } catch (MoveNotFoundException mnfe) {
            Words2Application.getInstance().caughtException(mnfe);
        }
        return result;
    }

    /**
     * Deletes all games with createType OfflineSoloMode or FastSoloMode from local storage
     * and cancels the offline solo mode alarm.
     */
    public void deleteOfflineModeGames() {
        // Offline solo games are deleted in one call, and the offline alarm is then cancelled with
        // an intent for game -1. Fast solo games are deleted as well, but no alarm is cancelled
        // for them here.
        List<Game> soloGames =
                Words2Application.getInstance().getLocalStorage().findGamesByCreateType(
                        Game.CreateType.OfflineSoloMode.zTrackString());
        int count = soloGames.size();
        if (count > 0) {
            long[] gameIds = new long[count];
            for (int i = 0; i < count; i++) {
                gameIds[i] = soloGames.get(i).getGameId();
            }
            Words2Application.getInstance().getLocalStorage().deleteGames(gameIds);
            Intent alarmIntent = buildSoloModeAlarmIntent(-1L, 1);
            SyncServiceManager.getInstance().cancelAlarm(Words2Application.getInstance(), alarmIntent, 4000);
        }

        List<Game> fastModeGames =
                Words2Application.getInstance().getLocalStorage().findGamesByCreateType(
                        Game.CreateType.FastSoloMode.zTrackString());
        count = fastModeGames.size();
        if (count > 0) {
            long[] gameIds = new long[count];
            for (int i = 0; i < count; i++) {
                gameIds[i] = fastModeGames.get(i).getGameId();
            }
            Words2Application.getInstance().getLocalStorage().deleteGames(gameIds);
        }
    }

    /**
     * Intent for SoloModeAlarmReceiver carrying the game id and the selection that
     * onAlarmForOfflineGame switches on. The data URI ends in solo_mode_game=<id>, so intents for
     * different games differ under Intent.filterEquals.
     */
    private static Intent buildSoloModeAlarmIntent(long gameId, int soloModeSelection) {
        Intent alarmIntent =
                new Intent(Words2Application.getInstance(), SoloModeAlarmReceiver.class);
        alarmIntent.putExtra("PollType", SyncService.SyncServicePollType.Force.name());
        alarmIntent.putExtra("GameId", gameId);
        alarmIntent.putExtra("offline_mode", true);
        alarmIntent.putExtra("offline_response_type", soloModeSelection);
        StringBuilder alarmIntentDataBuilder = new StringBuilder();
        alarmIntentDataBuilder.append(WFApplication.getInstance().getString(R.string.application_data_scheme)).append("://");
        alarmIntentDataBuilder.append(WFApplication.getInstance().getString(R.string.application_data_host)).append("?").append("solo_mode_game=").append(gameId);
        alarmIntent.setData(Uri.parse(alarmIntentDataBuilder.toString()));
        return alarmIntent;
    }

    /**
     * Keeps games that are not hidden and are in MOVE_USER state, excluding the given current
     * game. While offline, only offline games qualify. A null id excludes nothing.
     */
    private static List<Game> getYourTurnCandidates(Long currentGameId) {
        boolean isOffline = !(Words2Application.getInstance().getConnectivityManager().isConnected());

        // include your turn games, so long as it isn't the current game;
        // while offline only offline games count.
        List<Game> yourTurnGames = new ArrayList<>();
        List<Game> candidates = WFApplication.getInstance().getLocalStorage().getNonHiddenGames();
        for (Game game : candidates) {
            boolean isCurrentGame = ((currentGameId != null) && (currentGameId.longValue() == game.getGameId()));
            if ((isOffline && !game.isOfflineGame())
                    || (game.getDisplayState() != Game.DisplayState.MOVE_USER
                        || isCurrentGame)) {
                continue;
            }

            yourTurnGames.add(game);
        }

        return yourTurnGames;
    }

    /**
     * Returns the desired gameIndex for the your turn order from a subset of games.
     * We sort the games by time updated, ranging from oldest to newest.
     * @param gameId The id to find the order for.
     * @return The index, where 0 corresponds to the oldest.
     */
    @Override
    public int getYourTurnGameIndex(long gameId) {
        // Index of the game in the oldest-first list, or -1 when it is not a your-turn candidate.
        // Example: candidates updated at 10, 20 and 30 put the one updated at 20 at index 1.
        int index = 0;
        List<Game> yourTurnGames = getYourTurnCandidates(null);
        Collections.sort(yourTurnGames, gameOrderComparator);

        for (Game game : yourTurnGames) {
            StringBuilder builder = new StringBuilder();
            builder.append(" Id: ").append(game.getGameId()).append(" display ").append(game.getDisplayState());
        }

        for (Game game : yourTurnGames) {
            if (game.getGameId() == gameId) {
                return index;
            }
            index++;
        }
        return -1;
    }

    /**
     * Returns the number of 'your turn' games, not counting the given game.
     */
    @Override
    public int getYourTurnGameCount(long currentGameId) {
        // Counts candidates excluding currentGameId, whereas the two index methods include every
        // candidate.
        return getYourTurnCandidates(currentGameId).size();
    }

    /**
     * Get the next your turn game after we have just completed the game at index [0, gameCount).
     */
    @Override
    public Game getNextYourTurnGameForGameThatWasAt(int previousIndex) {
        // Builds the same oldest-first list as getYourTurnGameIndex and returns the game now at
        // the previous index. A negative index gives the oldest game, and an empty list gives
        // null. Example: with 3 candidates, index 4 wraps to 1.
        List<Game> yourTurnGames = getYourTurnCandidates(null);
        Collections.sort(yourTurnGames, gameOrderComparator);

        for (Game game : yourTurnGames) {
            StringBuilder builder = new StringBuilder();
            builder.append(" Id: ").append(game.getGameId()).append(" display ").append(game.getDisplayString());
        }

        int gameCount = yourTurnGames.size();
        if (gameCount == 0) {
            return null;
        }

        if (previousIndex < 0) {
            return yourTurnGames.get(0);
        } else {
            // Get the game at that index, wrapping around past the end of the list.
            return yourTurnGames.get(previousIndex % gameCount);
        }
    }

    /**
     * Stores a new expiration timestamp in the game's custom data and arms selection 3 on slot
     * 4001 after the same duration, so the alarm fires when the stored timestamp is reached.
     */
    void startFastModeGame(Game game) {
        long expirationTime = Words2Config.getFastModeExpirationTime();

        // Set fast mode expiration timestamp in game.customData
        setFastModeExpiration(game, expirationTime);
        scheduleOfflineAlarm(game, 3, expirationTime);

    }

    /**
     * Turns a delay into an elapsedRealtime target. Example: a 60000 ms delay at elapsed time 5000
     * gives a target of 65000.
     */
    final void scheduleOfflineAlarm(Game game, int SoloModeSelection, long expirationTimeMs) {
        long expirationTimeSinceBoot = SystemClock.elapsedRealtime() + expirationTimeMs;
        rescheduleSoloAlarm(game.getGameId(), expirationTimeSinceBoot, 4001, SoloModeSelection);
    }

    /**
     * Stored as wall-clock epoch milliseconds in text form and persisted at once through game
     * storage, so it survives beyond the in-memory Game.
     */
    private static void setFastModeExpiration(Game game, long expirationTimeMs) {
        // We calculate the time, in ms since epoch
        long expirationTimeMsEpoch = System.currentTimeMillis() + expirationTimeMs;
        game.getCustomData().put(
                "solo_mode_fast_game_expiration_timestamp", String.valueOf(expirationTimeMsEpoch));
        Words2Application.getInstance().getLocalStorage().getGameStorage().updateGameCustomData(
                game.getGameId(), game.getCustomData());
    }

    /**
     * The count is kept as a decimal string and read back with Integer.parseInt when a timeout
     * alarm fires.
     */
    private static void setFastModeAutoPassCount(Game game, int count) {
        long gamePk = game.getGameId();
        game.getCustomData().put(
                "solo_mode_fast_game_autopass_count", String.valueOf(count));
        Words2Application.getInstance().getLocalStorage().getGameStorage().updateGameCustomData(
                gamePk, game.getCustomData());
    }

    /**
     * Convenience method for parsing the next move time stored as a solo play custom property.
     *
     * @param gameId game id
     * @return the next move custom property for gameId, or -1.
     */
    public long getSoloModeNextMoveTime(long gameId) {
        // Returns the last move's stored due time, or -1 when the game is not a solo game, cannot
        // be found, has no moves, or has no stored time. A value larger than the current time in
        // seconds is treated as milliseconds and divided by 1000.
        Move lastMove;
        try {
            Game currentOfflineGame = getGame(gameId);
            Game.CreateType createType = Game.CreateType.mapCreateType(currentOfflineGame.getCreateTypeString());
            if (Words2Config.isSoloModeGame(createType)) {
                lastMove = Words2Application.getInstance().getLocalStorage().getLastMove(gameId);
                long nextMoveTime = getNextSoloMoveTime(lastMove, -1);

                // A value stored in milliseconds is converted to seconds
                if (nextMoveTime > System.currentTimeMillis() / 1000) {
                    nextMoveTime /= 1000;
                }

                return nextMoveTime;
            }
        } catch (GameNotFoundException | MoveNotFoundException gameOrMoveEx) {
            // We will simply return -1, no need for any error handling
        }
        return -1;
    }

    /**
     * A missing property gives def, and so does unparseable text, which is also reported.
     */
    long getNextSoloMoveTime(Move move, long def) {
        return parseLongOrDefault(move.getCustomProperties().get(
                "solo_mode_next_move"), def);
    }

    /**
     * Long.valueOf throws NumberFormatException, a subclass of IllegalArgumentException, so bad
     * text is caught here.
     */
    private static long parseLongOrDefault(String text, long def) {
        long result = def;
        if (text != null) {
            try {
                result = Long.valueOf(text);
            } catch (IllegalArgumentException e) {
                Words2Application.getInstance().caughtException(e);
            }
        }
        return result;
    }

    /**
     * Queue up offline moves in order of their next move time.
     *
     * @param gameId game to leave out
     * @return queue of the pending solo moves
     */
    final synchronized PriorityQueue<Move> getOfflineSoloMoveQueue(long gameId) {
        // Synchronized on this game center, like the other queue helpers.
        return findSoloModeMoves(gameId, Game.CreateType.OfflineSoloMode);
    }

    private synchronized PriorityQueue<Move> getFastSoloMoveQueue(long gameId) {
        return findSoloModeMoves(gameId, Game.CreateType.FastSoloMode);
    }

    /**
     * Collects the last move of each unfinished solo game of the given type, except gameId, when
     * the player made that move, which means a bot reply is pending. The queue head is the
     * earliest due move. Moves with no stored time sort last because they count as Long.MAX_VALUE.
     */
    private synchronized PriorityQueue<Move> findSoloModeMoves(long gameId, Game.CreateType type) {
        List<Game> soloGames = Words2Application.getInstance().getLocalStorage().findGamesByCreateType(
                type.zTrackString());
        final int gameCount = soloGames.size();

        Comparator<Move> comparator = new Comparator<Move>() {
            @Override
            public int compare(Move left, Move right) {
                long leftTime = getNextSoloMoveTime(left, Long.MAX_VALUE);
                long rightTime = getNextSoloMoveTime(right, Long.MAX_VALUE);
                return leftTime < rightTime ? -1 : (leftTime > rightTime ? 1 : 0);
            }
        };
        // PriorityQueue rejects an initial capacity below 1, so an empty game list still gets
        // capacity 1.
        final PriorityQueue<Move> nextSoloMoves = new PriorityQueue<>(Math.max(gameCount, 1),
                comparator);
        for (int i = 0; i < gameCount; i++) {
            Game currentGame = soloGames.get(i);
            if (!currentGame.isGameOver() && currentGame.getGameId() != gameId) {
                try {
                    // Games with no moves are skipped by the empty catch.
                    Move lastMove = Words2Application.getInstance().getLocalStorage().getLastMove(currentGame.getGameId());
                    if (!Words2Config.isWordsCoachId(lastMove.getUserId()) &&
                            lastMove.getUserId() != currentGame.getOpponentId()) {
                        nextSoloMoves.add(lastMove);
                    }
                } catch (MoveNotFoundException ignore) {
                }
            }
        }
        return nextSoloMoves;
    }

    /**
     * Cancels the alarm matching this game, selection and id, then schedules one for the
     * elapsedRealtime target. Targets less than 600000 ms (ten minutes) away are marked high
     * priority. Example: a target 30 seconds ahead is high priority, and one 15 minutes ahead is
     * not.
     */
    final void rescheduleSoloAlarm(long gameId, long targetTime, int alarmId, int soloModeSelection) {
        Intent playMoveIntent = buildSoloModeAlarmIntent(gameId, soloModeSelection);
        SyncServiceManager.getInstance().cancelAlarm(Words2Application.getInstance(), playMoveIntent, alarmId);
        boolean isHighPriority = targetTime - SystemClock.elapsedRealtime() < 600000L;
        SyncServiceManager.getInstance().scheduleNonRepeatingSync(
                Words2Application.getInstance(), playMoveIntent, targetTime, isHighPriority,
                alarmId);
    }

    /**
     * Algorithm for reacting to alarm firing.
     *
     * @param intent sync service intent
     */
    public synchronized void onAlarmForOfflineGame(Intent intent) {
        // Selection 1 plays the offline bot move, then re-arms slot 4000 for the next pending
        // offline game, leaving this one out. Selection 2 only plays the fast bot move. Selection
        // 3 is a fast-mode timeout. Any other value, including the -1 default, does nothing.
        long gameId = intent.getLongExtra("GameId", 0L);
        int soloModeSelection = intent.getIntExtra("offline_response_type", -1);
        if (soloModeSelection == 1) {
            autoPlayOfflineMoveAsync(gameId);
            resetOfflineSoloAlarm(gameId);
        } else if (soloModeSelection == 2) {
            autoPlayOfflineMoveAsync(gameId);
        } else if (soloModeSelection == 3) {
            try {
                Game game = Words2Application.getInstance().getGameCenter().getGame(gameId);
                final int maxTimeoutCount = Words2Config.getOfflineFastModeMaxAutoPass();
                // Each timeout increments the stored auto-pass count. Below the configured maximum
                // the player's turn is passed; at the maximum the player resigns. Example: with a
                // maximum of 3, a stored "1" becomes 2 and passes, and a stored "2" becomes 3 and
                // resigns.
                final String timeoutCount = game.getCustomData().get("solo_mode_fast_game_autopass_count");
                final int newTimeoutCount = Integer.parseInt(timeoutCount) + 1;
                setFastModeAutoPassCount(game, newTimeoutCount);

                if (newTimeoutCount < maxTimeoutCount) {
                    GameLogicCallbacks.automatePassMoveForPlayer(gameId);
                } else {
                    GameLogicCallbacks.automateResignMoveForPlayer(gameId);
                }
            } catch (GameNotFoundException e) {
            }
        }
    }

    /**
     * Rebuilds both alarms. The offline alarm is rebuilt through resetOfflineSoloAlarm, and the
     * fast alarm from the earliest pending fast move, with 0 passed as the game id to leave out.
     */
    public synchronized void resetAllSoloModeAlarms() {
        resetOfflineSoloAlarm(0L);
        synchronized (soloModeAlarmLock) {
            PriorityQueue<Move> nextAllMoves = getFastSoloMoveQueue(0L);
            if (nextAllMoves.size() > 0) {
                Move move = nextAllMoves.peek();
                // The stored wall-clock due time becomes a delay, then an elapsedRealtime target.
                // Example: due at now+45000 gives elapsed+45000. An overdue time gives a target in
                // the past, and a missing time defaults to now, a zero delay.
                long nextMoveTime = getNextSoloMoveTime(move, System.currentTimeMillis());
                long triggerTime = nextMoveTime - System.currentTimeMillis();
                final long timeToWake = triggerTime + SystemClock.elapsedRealtime();
                rescheduleSoloAlarm(nextAllMoves.peek().getGameId(), timeToWake, 4001, 2);
            } else {
                // With no pending fast move, the slot 4001 alarm is cancelled using an intent for
                // game -1.
                Intent alarmIntent = buildSoloModeAlarmIntent(-1L, 4001);
                SyncServiceManager.getInstance().cancelAlarm(Words2Application.getInstance(), alarmIntent,
                        4001);
            }
        }
    }

    /**
     * Same computation for offline games on slot 4000 with selection 1. onAlarmForOfflineGame
     * passes the game whose alarm just fired, so that game is left out of the queue.
     */
    private void resetOfflineSoloAlarm(long gameId) {
        synchronized (soloModeAlarmLock) {
            PriorityQueue<Move> nextOfflineMoves = getOfflineSoloMoveQueue(gameId);
            if (nextOfflineMoves.size() > 0) {
                Move move = nextOfflineMoves.peek();
                long nextMoveTime = getNextSoloMoveTime(move, System.currentTimeMillis());
                long triggerTime = nextMoveTime - System.currentTimeMillis();
                final long timeToWake = triggerTime + SystemClock.elapsedRealtime();
                rescheduleSoloAlarm(nextOfflineMoves.peek().getGameId(), timeToWake, 4000, 1);
            } else {
                Intent alarmIntent = buildSoloModeAlarmIntent(-1L, 4000);
                SyncServiceManager.getInstance().cancelAlarm(Words2Application.getInstance(), alarmIntent,
                        4000);
            }
        }
    }

    /**
     * Returns the id of the user who made the last move in the game, or -1.
     *
     * @param gameId game
     */
    static long getLastMoveUserId(long gameId) {
        // Stays -1 when the game has no moves.
        long userId = -1L;
        try {
            Move lastMove = Words2Application.getInstance().getLocalStorage().getLastMove(gameId);
            userId = lastMove.getUserId();
        } catch (MoveNotFoundException ignore) {
        }
        return userId;
    }

    /**
     * Builds a string of ["points","WORD",...]; arrays, one for each move played in gameId.
     * Returns null if a move has no custom properties or the game is not found.
     *
     * @param gameId game
     */

    public String getWordHistoryForGame(long gameId) {
        // Example: a move with points 24 and words cat,at becomes ["24","CAT","AT"]; and a move
        // missing either value becomes ["",""];. Any move with null custom properties makes the
        // whole result null.
        StringBuilder wordsString = new StringBuilder();
        try {
            List<Move> moves =
                    Words2Application.getInstance().getLocalStorage().getMoves(gameId);

            // Iterate over the Moves in reverse list order
            for (int i = moves.size() - 1; i >= 0; i--) {
                Move mv = moves.get(i);
                if (mv.getCustomProperties() == null) return null;
                String points = mv.getCustomProperties().get("points");
                String wordsFormed = mv.getCustomProperties().get("words");
                if (!TextUtils.isEmpty(points) && !TextUtils.isEmpty(wordsFormed)) {
                    wordsString.append("[\"");
                    wordsString.append(points);
                    wordsString.append("\",\"");
                    wordsString.append(wordsFormed.toUpperCase(Locale.ENGLISH).replace(",", "\",\""));
                    wordsString.append("\"];");
                } else if (TextUtils.isEmpty(points) || TextUtils.isEmpty(wordsFormed)) {
                    wordsString.append("[\"\",\"\"];");
                }
            }
            return wordsString.toString();
        } catch (GameNotFoundException e) {
            return null;
        }
    }

    /**
     * Packs seven 4-byte values, 28 bytes in all, in native byte order for the native autoplay
     * call. The order is mode, player difficulty, sensitivity, fudge factor, score difference
     * bound, score multiplier bound, maximum meld. The order of the put calls is the layout the
     * native side receives.
     */
    public ByteBuffer buildBotParams(Game game) {
        float fudgeFactor = 0.0f;
        int botType = 6;
        int botMode = 2;
        ByteBuffer botParams = ByteBuffer.allocateDirect(28).order(ByteOrder.nativeOrder());
        int variant = Words2Config.getVariantForExperiment("wwf2_solo_mode_offline_v2");
        int maxAllowedMeld = Words2Config.getSoloPlayBotMaxAllowedScore();
        int scoreDifferenceBound = Words2Config.getSoloPlayBotScoreDifferenceBound();
        float scoreMultiplierBound = Words2Config.getSoloPlayBotScoreDifferentialMultiplierBound();
        float sensitivityFactor;
        // Example: variant 3 picks the high sensitivity, and bot type 6 then picks the medium
        // fudge factor with bot mode 2. Variant 1 ends with mode 1 and both factors at 0, because
        // fudge keeps its initial 0.
        switch (variant) {
            case 2:
                sensitivityFactor = Words2Config.getSoloPlayBotSensitivityLow();
                break;
            case 3:
                sensitivityFactor = Words2Config.getSoloPlayBotSensitivityHigh();
                break;
            case 4:
                sensitivityFactor = Words2Config.getSoloPlayBotSensitivityMax();
                break;
            case 5:
                sensitivityFactor = Words2Config.getSoloPlayBotSensitivityHigh();
                break;
            case 6:
                sensitivityFactor = Words2Config.getSoloPlayBotSensitivityMax();
                break;
            default:
                botType = 0;
                sensitivityFactor = 0.0f;
                break;
        }

        // Every known variant keeps bot type 6; any other variant falls back to the default bot.
        switch (botType) {
            case 1:
                fudgeFactor = Words2Config.getSoloPlayBotFudgeFactorEasy();
                break;
            case 2:
                fudgeFactor = Words2Config.getSoloPlayBotFudgeFactorMedium();
                break;
            case 3:
                fudgeFactor = Words2Config.getSoloPlayBotFudgeFactorHard();
                break;
            case 4:
                fudgeFactor = Words2Config.getSoloPlayBotFudgeFactorPro();
                break;
            case 5:
                fudgeFactor = Words2Config.getSoloPlayBotFudgeFactorPro();
                maxAllowedMeld = 200;
                break;
            case 6:
                fudgeFactor = Words2Config.getSoloPlayBotFudgeFactorMedium();
                break;
            default:
                botMode = 1;
                sensitivityFactor = 0.0f;
                break;
        }

        int botDifficultyForPlayer = Words2Application.getInstance().getUserCenter().getBotDifficultyForPlayer();
        // Each relative put advances the position by 4. The buffer is not flipped, so its position
        // ends at 28.
        botParams.putInt(botMode);
        botParams.putInt(botDifficultyForPlayer);
        botParams.putFloat(sensitivityFactor);
        botParams.putFloat(fudgeFactor);
        botParams.putInt(scoreDifferenceBound);
        botParams.putFloat(scoreMultiplierBound);
        botParams.putInt(maxAllowedMeld);
        return botParams;
    }

    /**
     * Starts a new thread for each call, so the native autoplay never blocks the caller.
     * buildBotParams receives null as its game.
     */
    final void autoPlayOfflineMoveAsync(final long gameId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                GameLogicCallbacks.nativeAutoPlayOfflineMove(gameId, buildBotParams(null));
            }
        }).start();
    }

    /**
     * Helper used for zTracks that returns the number of games over.
     *
     * @return int of the number of games over.
     */
    public int getNumberOfGameOverGames() {
        // Counts only draws and wins by either side; resigned games are not included.
        return getGames(true,
                Game.DisplayState.DRAW,
                Game.DisplayState.WON_USER,
                Game.DisplayState.WON_OPPONENT)
                .size();
    }

    /**
     * Helper used for zTrack that returns the number of FastMode games
     *
     * @return int of the number of fast play games
     */
    public int getNumberOfFastPlayGames() {
        // Scans the games returned for Integer.MAX_VALUE and counts those whose board mode is
        // FAST.
        List<Game> allGames = getGames(Integer.MAX_VALUE, Words2Config.isOfflineSoloModeEnabled());
        int numberOfFastModeGames = 0;
        if (allGames != null) {
            for (int i = 0; i < allGames.size(); i++) {
                if (allGames.get(i).getGameBoardMode() == Game.GameBoardMode.FAST) {
                    numberOfFastModeGames++;
                }
            }
        }
        return numberOfFastModeGames;
    }

    /**
     * Returns how many moves the user has played
     */
    public int getNumberOfMovesPlayed() {
        // Returns 0 when there is no current user.
        int numOfMoves = 0;
        try {
            long myId = Words2Application.getInstance().getUserCenter().getUser().getUserId();
            List<Move> myMoves = WFApplication.getInstance().getLocalStorage().getMovesByUser(myId);
            numOfMoves = myMoves.size();
        } catch (UserNotFoundException e) {

        }
        return numOfMoves;
    }

    /**
     * Finds the game with this opponent that has the most relevant display state.
     *
     * @return Game that qualifies as the best match with user.
     */
    public Game getGameByOpponent(User user, boolean getMostRecent) {
        // Try to find a game with the highest display state
        List<Game> games = getGames(10, false);
        // MOVE_USER always takes over. MOVE_OPPONENT takes over any pick that is not MOVE_USER.
        // Finished and INVITE_DECLINED_USER games take over any pick that is not in a turn state.
        // Equal states are decided by update time, newest when getMostRecent is set and oldest
        // otherwise; a null update time keeps the current pick. The first match is taken whatever
        // its state.
        Game bestMatchGame = null;
        for (Game game : games) {
            // Only games against this user that use ZConv count.
            if (game.getOpponentId() == user.getUserId() && WFApplication.getInstance().getConversationCenter().isGameUsingZConv(game.getGameId())) {
                if (bestMatchGame == null) {
                    bestMatchGame = game;
                } else if (game.getDisplayState() == bestMatchGame.getDisplayState()) {
                    if (game.getUpdatedAt() != null && bestMatchGame.getUpdatedAt() !=  null) {
                        if ((getMostRecent && game.getUpdatedAt().compareTo(bestMatchGame.getUpdatedAt()) > 0)
                                || (!getMostRecent && game.getUpdatedAt().compareTo(bestMatchGame.getUpdatedAt()) < 0)){
                            bestMatchGame = game;
                        }
                    }
                } else {
                    switch (game.getDisplayState()) {
                        case MOVE_USER:
                            bestMatchGame = game;
                            break;
                        case MOVE_OPPONENT:
                            if (bestMatchGame.getDisplayState() != Game.DisplayState.MOVE_USER) {
                                bestMatchGame = game;
                            }
                            break;
                        case DRAW:
                        case WON_OPPONENT:
                        case WON_USER:
                        case RESIGNED_USER:
                        case RESIGNED_OPPONENT:
                            if (bestMatchGame.getDisplayState() != Game.DisplayState.MOVE_USER &&
                                    bestMatchGame.getDisplayState() != Game.DisplayState.MOVE_OPPONENT) {
                                bestMatchGame = game;
                            }
                            break;
                        case INVITE_DECLINED_USER:
                            if (bestMatchGame.getDisplayState() != Game.DisplayState.MOVE_USER &&
                                    bestMatchGame.getDisplayState() != Game.DisplayState.MOVE_OPPONENT) {
                                bestMatchGame = game;
                            }
                            break;
                    }
                }
            }
        }
        return bestMatchGame;
    }

    @Override
    protected IGameManager constructGameManager(long gameID) throws GameNotFoundException {
        // init fills the new manager from local storage. A false result becomes a
        // GameNotFoundException whose message includes the id.
        Words2GameManager manager = new Words2GameManager();
        if (!init(gameID, manager)) {
            throw new GameNotFoundException("Could not find game " + gameID + " in local storage");
        }
        return manager;
    }
    /***
     * Stores a value in the game's custom data.
     */
    public void saveCustomValue(long gameId, String key, String value) throws GameNotFoundException {
        // Writes the full custom-data map through to game storage at once.
        Game game = getGame(gameId);
        game.getCustomData().put(key, value);
        WFApplication.getInstance().getLocalStorage().getGameStorage().updateGameCustomData(gameId, game.getCustomData());
    }

    /**
     * Returns null when the key was never stored.
     */
    public String getCustomValue(long gameId, String key) throws GameNotFoundException {
        Game game = getGame(gameId);
        return game.getCustomData().get(key);
    }

    /**
     * Returns true if the game is in the user's Active Games List.
     *
     * @param gameId game
     * @return boolean
     */
    public boolean hasActiveGameInGamesList(long gameId) {
        // Returns false for games that are out of sync, hidden, or not found.
        boolean activeGame = false;
        try {
            Game game = getGame(gameId);
            if (!game.isGameOutOfSync() && game.getDisplayState() != Game.DisplayState.HIDDEN) {
                activeGame = true;
            }
        } catch (GameNotFoundException gnf) {

        }
        return activeGame;
    }

    @Override
    protected boolean shouldFetchBadgeData() {
        // Uses the badge manager from the dependency component when the component exists;
        // otherwise the base class decides.
        Words2DxComponent dxComponent = Words2Application.getInstance().getWords2DxComponent();
        return dxComponent != null ?
                dxComponent.provideBadgeManager().shouldFetchBadgeDataFromUsers() :
                super.shouldFetchBadgeData();
    }

}
