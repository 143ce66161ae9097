/*
 * Keeps a cached discover feed, which is a list of suggested opponents plus a match-of-the-day
 * user, refreshes it from the server when it goes stale, and answers related questions about
 * profiles, opt-out and surfacing. A request queues its callback. If the cached list is non-empty
 * and fresh, every queued callback is answered at once. Otherwise a single background fetch builds
 * JSON inputs about friends and games, asks the group repository for users, then asks the stats
 * service for their stats. The completion paths refill the cache or report an error to the queued
 * callbacks, then clear the fetch flag. Opt-out state, the last create type and the last
 * interaction time are kept in a private SharedPreferences file, and the last interaction time
 * decides whether discover is shown above the user's moves.
 */
package com.meldelix.words2.discover.domain;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.google.common.collect.ImmutableList;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.remoteservice.RemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.words2.base.remoteservice.ThreadMode;
import com.meldelix.words2.block.domain.BlockUsersManager;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.common.utils.DLog;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.featureduser.domain.FeaturedUserManager;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.ui.CreateGameAgainstUserData;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigatorFactory;
import com.meldelix.words2.group.data.GroupRepository;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.data.UserStats;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.userdata.data.UserData;
import com.meldelix.words2.userstats.data.Words2ZLMCHttpRemoteService;
import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCallback;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Actions;

/**
 * One shared instance serves the whole app. It is registered in the constructor for four event
 * types, and onEventDispatched changes cache freshness, login registration or page size in
 * response to them.
 */
@Singleton
public class DiscoverManager implements EventBus.IEventHandler {

    public static final String TAG = "DiscoverManager";
    public static final DLog.DLogCategory logCategory;
    private final ServerTimeProvider serverTimeProvider;
    private final BlockUsersManager blockUsersManager;
    private final Words2ZTrackHelper trackHelper;
    private final ExceptionLogger exceptionLogger;
    /**
     * Claimed by compareAndSet in requestDiscoverUsers and set back to false at the end of the
     * completion paths. While it is true, new requests only add their callback and wait for the
     * running fetch.
     */
    private final AtomicBoolean fetchInProgress = new AtomicBoolean();
    private Context context;
    private Words2Application app;
    private EventBus eventBus;
    private Words2UserCenter userCenter;
    private GroupRepository groupRepository;
    private Words2ZLMCHttpRemoteService remoteService;
    private GameCenter gameCenter;
    private FeaturedUserManager featuredUserManager;
    private DiscoverEOSConfig eosConfig;
    private GameRepository gameRepository;
    private CreateGameAgainstUserNavigatorFactory createGameNavigatorFactory;

    /**
     * Variant seen at construction or at the last initializeOnEOSAssigned call; when the config
     * reports a different one, the last interaction time is reset.
     */
    private String variant;
    private int profileCardWidth;
    private boolean updateWidget = true;
    /**
     * Private preferences file holding the keys DiscoverLastCreate, DiscoverLastInteractionTime
     * and DiscoverOptOut; logout clears all of them together.
     */
    private SharedPreferences prefs = Words2Application.getInstance().getSharedPreferences("DiscoverManager", Context.MODE_PRIVATE);
    /**
     * Server-adjusted time of the last addUsers call. It starts at 0, so isStale reports true
     * before the first fill whenever the adjusted time exceeds the refresh period.
     */
    private long lastUpdateTime;
    /**
     * Reset by each requestDiscoverUsers call and set only when a fetch fails while no users are
     * cached.
     */
    private boolean networkError = false;
    /**
     * Read from resources in the constructor and again on configuration or orientation changes, so
     * it follows the current resource qualifiers.
     */
    private int pageSize;
    /**
     * Current user's stats from the most recent stats response that contained them; while null,
     * the average-score getters return 0.
     */
    private UserStats userStats;
    /**
     * Set by the DISCOVER_CACHE_INVALIDATED event and cleared by addUsers, forcing the next
     * request to fetch even if the refresh period has not passed.
     */
    private boolean cacheStale = false;

    /**
     * Discover data model: discover users and match of the day.
     */
    private DiscoverData discoverData = new DiscoverData(new ArrayList<DiscoverUser>(), null);


    /**
     * Callbacks that have not been notified of requested discover data
     */
    private final List<AppModelCallback<DiscoverData>> pendingCallbacks = new ArrayList<>();
    // for EOS inputs
    private int numActiveGames;
    /**
     * Along with numActiveGames and lastDiscoverMatch, set only through setEosInputs and read by
     * buildEosInputs on each fetch; before the first call they hold Java defaults (0, false,
     * null).
     */
    private boolean fbConnect;
    private String lastDiscoverMatch;
    /**
     * Passed to the discover-users tracking call in addUsers; null until setFromScreen is called.
     */
    private String fromScreen;

    /**
     * Stores the injected collaborators, registers for events, captures the starting variant and
     * reads the card width and page size from resources.
     */
    @Inject
    DiscoverManager(Words2Application app,
                    EventBus eventBus,
                    Words2UserCenter userCenter,
                    ServerTimeProvider serverTimeProvider,
                    GroupRepository groupRepository,
                    BlockUsersManager blockUsersManager,
                    Words2ZTrackHelper trackHelper,
                    Words2ZLMCHttpRemoteService remoteService,
                    GameCenter gameCenter,
                    ExceptionLogger exceptionLogger,
                    FeaturedUserManager featuredUserManager,
                    DiscoverEOSConfig eosConfig,
                    GameRepository gameRepository,
                    CreateGameAgainstUserNavigatorFactory createGameNavigatorFactory) {
        this.app = app;
        this.context = app.getApplicationContext();
        this.eventBus = eventBus;
        this.userCenter = userCenter;
        this.serverTimeProvider = serverTimeProvider;
        this.groupRepository = groupRepository;
        this.blockUsersManager = blockUsersManager;
        this.trackHelper = trackHelper;
        this.remoteService = remoteService;
        this.gameCenter = gameCenter;
        this.exceptionLogger = exceptionLogger;
        this.featuredUserManager = featuredUserManager;
        this.eosConfig = eosConfig;
        this.gameRepository = gameRepository;
        this.createGameNavigatorFactory = createGameNavigatorFactory;

        this.eventBus.registerEvent(new Event.Type[] {
                Event.Type.DISCOVER_CACHE_INVALIDATED,
                Event.Type.USER_LOGGED_IN,
                Event.Type.CONFIGURATION_CHANGED,
                Event.Type.ORIENTATION_CHANGED}, this);

        variant = this.eosConfig.getVariant();

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);

        // The cast truncates the pixel dimension, for example 312.75 becomes 312.
        profileCardWidth  = (int) context.getResources().getDimension(R.dimen.discover_profile_card);
        pageSize = context.getResources().getInteger(R.integer.discover_page_number);
    }

    /**
     * Returns the instance held by the component provider rather than building a new one.
     */
    public static DiscoverManager getInstance() {
        return W2ComponentProvider.get().provideDiscoverManager();
    }

    static {
        // logCategory gets a category only when DexBridge.isSDKEnabled returns true for the key
        // checked below; otherwise it stays null, so code reading it must allow for null.
        DLog.DLogCategory category = null;
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/discover/domain/DiscoverManager;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/meldelix/words2/discover/domain/DiscoverManager;-><clinit>()V");
            category = DLog.newCategory("DISCOVER", true);
            instance.stopMeasure("Lcom/meldelix/words2/discover/domain/DiscoverManager;-><clinit>()V");
        }
        logCategory = category;
    }

    /**
     * Stale when invalidated by event or when the refresh period has passed. For example, with a
     * 3600-second refresh period the limit is 3,600,000 ms, so a fill made 3,700,000 ms ago is
     * stale and one made 1,000,000 ms ago is not.
     */
    private boolean isStale() {
        return cacheStale || serverTimeProvider.getClientServerAdjustedTime() - lastUpdateTime > getFeatureDataRefreshMillis();
    }

    /**
     * Returns the live cached list, not a copy; getCachedDiscoverUsers returns the same list.
     */
    public List<DiscoverUser> getCurrentSetOfUsers() {
        return discoverData.getDiscoverUsers();
    }

    public DiscoverUser getCurrentMatchOfTheDayUser() {
        return discoverData.getMatchOfTheDayUser();
    }

    public boolean isNetworkError() {
        return networkError;
    }

    public void setShouldUpdateWidget(boolean shouldUpdateWidget) {
        updateWidget = shouldUpdateWidget;
    }

    public boolean shouldUpdateWidget() {
        return updateWidget;
    }

    /**
     * Looks only through the discover list, not the match-of-the-day user, and returns null when
     * no entry has the id.
     */
    public User getUserWithUserId(long userId) {
        // We don't need to copy the list first since we're non-destructively going through the
        // loop.
        for (DiscoverUser user : discoverData.getDiscoverUsers()) {
            if (user.getUser().getUserId() == userId) {
                return user.getUser();
            }
        }
        return null;
    }


    /**
     * Returns null when absent; like getUserWithUserId, it does not look at the match-of-the-day
     * user.
     */
    public DiscoverUser getDiscoverUserWithUserId(long userId) {
        // iterate over a copy of the collection
        List<DiscoverUser> users = new ArrayList<>(discoverData.getDiscoverUsers());
        for (DiscoverUser user : users) {
            if (user.getUser().getUserId() == userId) {
                return user;
            }
        }
        return null;
    }

    /**
     * Checks the match-of-the-day user first, then the list, and returns 0 when neither holds the
     * id, so callers cannot tell "never played" from "not found".
     */
    public long getLastPlayedTimeForUser(long userId) {
        DiscoverUser user = getCurrentMatchOfTheDayUser();
        if (user == null || user.getUser().getUserId() != userId) {
           user = getDiscoverUserWithUserId(userId);
        }

        if (user != null) {
            return user.getLastPlayedTime();
        }

        return 0;
    }

    /**
     * Appends the accepted users to the cached list, so callers clear it first to replace rather
     * than extend the feed. It also marks the cache fresh and reports the accepted count.
     */
    private void addUsers(List<DiscoverUser> usersList, DiscoverUser matchUser) {
        // skip invalid users such as those without images
        for (DiscoverUser discoverUser : usersList) {
            // For example, given five users where one image URL is the literal text "null" and one
            // user is blocked, three are added.
            if (!TextUtils.isEmpty(discoverUser.getImageUrl())
                && !discoverUser.getImageUrl().equals("null")
                && !blockUsersManager.isUserBlocked(discoverUser.getUser().getUserId())) {
                discoverData.getDiscoverUsers().add(discoverUser);
            }
        }

        // A null match user leaves the current one untouched; after clearUsers that means it stays
        // null.
        if (matchUser != null) {
            discoverData.setMatchOfTheDayUser(matchUser);
        }

        // Stamping the time and clearing cacheStale here is what makes areCurrentUsersValid true
        // again for the refresh period.
        lastUpdateTime = serverTimeProvider.getClientServerAdjustedTime();
        cacheStale = false;
        // The tracked count is the cached size after filtering, not the size of the list passed
        // in.
        trackHelper.countFlowsDiscoverNewUsers(discoverData.getDiscoverUsers().size(), fromScreen);
    }

    public void setFromScreen(String fromScreen) {
        this.fromScreen = fromScreen;
    }

    /**
     * Returns null when the id is not in the discover list, so callers must tell that apart from
     * an empty list.
     */
    public List<Long> getMutualFriendIds(long userId) {
        // We don't need to copy the list first since we're non-destructively going through the
        // loop.
        for (DiscoverUser user : discoverData.getDiscoverUsers()) {
            if (user.getUser().getUserId() == userId) {
                return user.getMutualFriendIds();
            }
        }
        return null;
    }


    /**
     * clear users and match of the day
     */
    private void clearUsers() {
        // Empties the shared list in place, so any caller still holding a reference from a getter
        // now sees it empty.
        discoverData.getDiscoverUsers().clear();
        discoverData.setMatchOfTheDayUser(null);
    }

    public List<DiscoverUser> getCachedDiscoverUsers() {
        return discoverData.getDiscoverUsers();
    }

    /**
     * An empty list counts as invalid even when it is fresh, so an empty server result leads to a
     * new fetch on every request.
     */
    public boolean areCurrentUsersValid() {
        return !ListUtils.isEmpty(discoverData.getDiscoverUsers()) && !isStale();
    }

    /**
     * Synchronized with both notify methods so callbacks are not added while the list is being
     * drained and cleared.
     */
    private synchronized void addCallback(@NonNull AppModelCallback<DiscoverData> callback) {
        pendingCallbacks.add(callback);
    }

    /**
     * Callbacks run while the lock is held. The loop bound is fixed before the first call, and the
     * whole list is cleared afterwards.
     */
    private synchronized void notifyCallbacks() {
        if (!ListUtils.isEmpty(pendingCallbacks)) {
            for (int i = 0, size = pendingCallbacks.size(); i < size; i++) {
                // Make a copy of the list to prevent mutation
                ImmutableList<DiscoverUser> discoverUsers = ImmutableList.copyOf(discoverData.getDiscoverUsers());
                DiscoverUser matchOfTheDay = discoverData.getMatchOfTheDayUser();
                DiscoverData data = new DiscoverData(discoverUsers, matchOfTheDay);
                pendingCallbacks.get(i).onComplete(data);
            }
            pendingCallbacks.clear();
        }
    }

    /**
     * Reports the same code and message to every queued callback, then drops them all.
     */
    private synchronized void notifyCallbacksError(AppModelErrorCode code, String errorMessage) {
        if (!ListUtils.isEmpty(pendingCallbacks)) {
            for (int i = 0, size = pendingCallbacks.size(); i < size; i++) {
                pendingCallbacks.get(i).onError(code, errorMessage);
            }
            pendingCallbacks.clear();
        }
    }

    /**
     * Answers from the cache when possible; otherwise it starts a fetch, or just waits if one is
     * already running. All waiting callbacks are served together by whichever fetch finishes.
     */
    public void requestDiscoverUsers(@NonNull String countryCode, @NonNull AppModelCallback<DiscoverData> callback) {
        // reset on new request
        networkError = false;
        addCallback(callback);
        // notifyCallbacks here also answers any other callbacks still queued, not just the one
        // added above.
        if (areCurrentUsersValid()) {
            notifyCallbacks();
        } else if (fetchInProgress.compareAndSet(false, true)) {
            // defer makes the JSON building and server call run when subscribed on the executor
            // scheduler rather than on the calling thread, and errors go to the exception logger.
            Observable.defer(() -> fetchDiscoverUsers(countryCode)).subscribeOn(W2Schedulers.executorScheduler()).subscribe(Actions.empty(), exceptionLogger::caughtException);
        }
    }

    private Observable<Boolean> fetchDiscoverUsers(@NonNull String countryCode) {
        return requestDiscoverUsersFromServer(countryCode);
    }

    @WorkerThread
    private Observable<Boolean> requestDiscoverUsersFromServer(@NonNull String countryCode) {
        JSONObject eosInputs = buildEosInputs();
        JSONArray activePlayingFriends = buildActivePlayingFriendsArray();
        JSONArray newFriendsArray = buildNewFriendsArray();
        JSONArray returningFriendsArray = buildReturningFriendsArray();
        JSONArray gamesArray = buildGamesArray();

        Integer sortOrder = featuredUserManager.getSortOrder();
        List<String> motdExclusions = featuredUserManager.getMotdExclusions();
        groupRepository.getDiscoverUsersAndMOTD(
                countryCode,
                eosInputs,
                activePlayingFriends,
                newFriendsArray,
                returningFriendsArray,
                gamesArray,
                sortOrder,
                motdExclusions,
                new RemoteServiceCallback<DiscoverData>() {

                    @Override
                    public void onPostExecute(int statusCode, int uploadProgress, int downloadProgress, boolean isOnMainThread, boolean scheduleOnMainThread, DiscoverData result) {

                    }

                    @Override
                    public void onError(int statusCode, RemoteServiceErrorCode errorCode, String errorMessage) {
                        // A failed user fetch does not reach the stats step; it goes straight to
                        // the error path, which keeps any older content.
                        handleRequestError(errorMessage);
                    }

                    @Override
                    public void onComplete(int statusCode, DiscoverData result) {
                        // Off-load to the executor scheduler
                        Observable.defer(() -> loadBigDataStats(result)).subscribeOn(W2Schedulers.executorScheduler()).subscribe(Actions.empty(), exceptionLogger::caughtException);
                    }
                });

        // Emits right away; fetchInProgress stays true until one of the callback paths clears it.
        return Observable.just(true);
    }

    @WorkerThread
    private Observable<Boolean> loadBigDataStats(DiscoverData discoverData) {
        // -1 marks a missing logged-in user; such an id is not added to the stats request.
        long userId = -1;
        try {
            userId = userCenter.getUserId();
        } catch (UserNotFoundException ex) {
            // do nothing
        }

        final List<DiscoverUser> discoverUsers = discoverData.getDiscoverUsers();
        final DiscoverUser matchOfTheDayUser = discoverData.getMatchOfTheDayUser();

        // With no discover users, no stats request is made and the result is published as it
        // is.
        if (discoverUsers.size() > 0) {
            // The id list is the current user (if positive), each discover user, then the match
            // user. For example, user 7, discover users 11 and 12, and match user 20 give [7, 11,
            // 12, 20].
            List<Long> userIds = new ArrayList<>();
            if (userId > 0) {
                userIds.add(userId);
            }
            for (DiscoverUser discoverUser : discoverUsers) {
                userIds.add(discoverUser.getUser().getUserId());
            }
            if (matchOfTheDayUser != null) {
                userIds.add(matchOfTheDayUser.getUser().getUserId());
            }
            // All ids go in one stats request; its outcome decides whether the users are published
            // with or without stats.
            remoteService.getBigDataDiscoverStats(userIds, new PBRRemoteServiceCallback<HashMap<Long, UserStats>>() {
                @Override
                public void onPostExecute(HashMap<Long, UserStats> longUserStatsHashMap) {
                }

                @Override
                public void onError(int errorCode, String errorMessage) {
                    // When stats fail, the users are still published, just without stats, and the
                    // flag is cleared so later requests can fetch.
                    clearUsers();
                    addUsers(discoverUsers, matchOfTheDayUser);
                    notifyCallbacks();
                    fetchInProgress.set(false);
                }

                @Override
                public void onCancelled() {
                    clearUsers();
                    addUsers(discoverUsers, matchOfTheDayUser);
                    notifyCallbacks();
                    fetchInProgress.set(false);
                }

                @Override
                public void onComplete(final HashMap<Long, UserStats> result) {
                    // Moving the work to the executor keeps stats application and cache
                    // replacement off the callback thread.
                    Observable.defer(() -> applyStats(discoverUsers, result, matchOfTheDayUser)).subscribeOn(W2Schedulers.executorScheduler()).subscribe(Actions.empty(), exceptionLogger::caughtException);
                }
            });
        } else {
            // With no discover users, any match user is still published, without stats.
            clearUsers();
            addUsers(discoverUsers, matchOfTheDayUser);
            notifyCallbacks();
            fetchInProgress.set(false);
        }
        return Observable.just(true);
    }

    /**
     * Attaches each user's stats from the map by mutating the DiscoverUser objects, then replaces
     * the cache and notifies the waiting callbacks.
     */
    private Observable<Boolean> applyStats(List<DiscoverUser> discoverUsers, HashMap<Long, UserStats> statsMap, DiscoverUser matchOfTheDayUser) {
        long userId = -1;
        try {
            userId = userCenter.getUserId();
        } catch (UserNotFoundException ex) {
            // do nothing
        }

        // With no logged-in user the lookup uses -1, finds nothing, and the previously stored
        // userStats is kept.
        UserStats currentUserStats = statsMap.get(userId);
        if (currentUserStats != null) {
            this.userStats = currentUserStats;
        }
        for (DiscoverUser discoverUser : discoverUsers) {
            UserStats userStats = statsMap.get(discoverUser.getUser().getUserId());
            if (userStats != null) {
                // Users missing from the map keep whatever stats they already had.
                discoverUser.setStats(userStats);
            }
        }
        if (matchOfTheDayUser != null) {
            currentUserStats = statsMap.get(matchOfTheDayUser.getUser().getUserId());
            if (currentUserStats != null) {
                matchOfTheDayUser.setStats(currentUserStats);
            }
        }

        // Clearing before adding makes the new result replace the cache rather than extend it.
        clearUsers();
        addUsers(discoverUsers, matchOfTheDayUser);
        notifyCallbacks();
        fetchInProgress.set(false);

        return Observable.just(true);
    }

    @WorkerThread
    private void handleRequestError(String errorMessage) {
        // keep older discover content on error
        List<DiscoverUser> users = discoverData.getDiscoverUsers();
        if (!ListUtils.isEmpty(users)) {
            // The copy is needed because users is the very list that clearUsers empties; without
            // it addUsers would read an empty list. The refill also renews lastUpdateTime, so the
            // old content counts as fresh again.
            List<DiscoverUser> discoverUsers = new ArrayList<>(users);
            DiscoverUser matchOfTheDayUser = discoverData.getMatchOfTheDayUser();
            clearUsers();
            addUsers(discoverUsers, matchOfTheDayUser);
            notifyCallbacks();

        } else {
            // Read through isNetworkError so the UI can tell a failed empty load from an empty
            // result.
            networkError = true;

            notifyCallbacksError(AppModelErrorCode.NoConnection, errorMessage);
        }
        // Cleared in both branches so the next request can start a new fetch.
        fetchInProgress.set(false);
    }

    /**
     * Returns the cached match of the day, requesting discover users if none is cached.
     *
     * @param callback
     */
    public void getMatchOfTheDay(@NonNull final AppModelCallback<DiscoverUser> callback) {

        // The featured-user cache is asked first; only a null match leads to a full discover
        // request.
        featuredUserManager.getCachedMatchOfTheDay(new AppModelCallback<DiscoverUser>() {
            @Override
            public void onComplete(DiscoverUser matchOfTheDay) {
                if (matchOfTheDay != null) {
                    callback.onComplete(matchOfTheDay);
                } else {
                    // The local user's default language code is passed as the countryCode argument
                    // of requestDiscoverUsers.
                    GameLanguage language = LocalizationManager.getDefaultLanguageForLocalUser();
                    requestDiscoverUsers(language.toLanguageCode(), new AppModelCallback<DiscoverData>() {
                        @Override
                        public void onComplete(DiscoverData results) {
                            DiscoverUser matchOfTheDay = results.getMatchOfTheDayUser();
                            callback.onComplete(matchOfTheDay);
                        }

                        @Override
                        public void onError(AppModelErrorCode errorCode, String message) {
                            callback.onError(errorCode, message);
                        }
                    });
                }
            }

            @Override
            public void onError(AppModelErrorCode errorCode, String message) {
                callback.onError(errorCode, message);
            }
        });
    }

    /**
     * Inputs sent to the server with discover requests.
     *
     * @param numActiveGames active games
     * @param fbConnect      facebook connected
     * @param lastDiscoverMatch last discover match
     */
    public void setEosInputs(int numActiveGames,
                             boolean fbConnect,
                             String lastDiscoverMatch) {
        // Values are only stored here; they are sent with the next fetch that builds the EOS
        // inputs.
        this.numActiveGames = numActiveGames;
        this.fbConnect = fbConnect;
        this.lastDiscoverMatch = lastDiscoverMatch;
    }

    /**
     * Builds the EOS input object from the fields stored by setEosInputs. A JSONException makes it
     * return null instead of a partial object.
     */
    private JSONObject buildEosInputs() {
        JSONObject eosInputs = new JSONObject();
        try {
            eosInputs.put("num_active_games", numActiveGames);
            eosInputs.put("fb_connect", fbConnect);
            eosInputs.put("last_discover_match", lastDiscoverMatch);
        } catch (JSONException ignore) {
            eosInputs = null;
        }
        return eosInputs;
    }

    @Nullable
    private JSONArray buildNewFriendsArray() {
        // The config threshold is in seconds. For example, 86400 gives a cutoff 86,400,000 ms (24
        // hours) before now.
        Date creationThreshold = new Date(System.currentTimeMillis() - (eosConfig.getNewFriendsDateThreshold()) * 1000L);
        List<User> newFriends = userCenter.getNewFriendsSinceDate(creationThreshold);

        // Don't add ids where we are already playing a game against them
        JSONArray newFriendsArray = new JSONArray();
        if (!ListUtils.isEmpty(newFriends)) {
            for (User user : newFriends) {
                long userId = user.getUserId();
                // Friends with any active game are left out, so only friends not yet being played
                // are suggested.
                if(gameRepository.getNumberOfActiveGamesWithUser(userId) == 0) {
                    try {
                        JSONObject newUserEntry = new JSONObject();
                        newUserEntry.put("id", userId);
                        // Each entry pairs the friend id with the account creation time in
                        // milliseconds.
                        newUserEntry.put("timestamp", user.getCreatedAt().getTime());
                        newFriendsArray.put(newUserEntry);
                    } catch (Exception ignore) { newFriendsArray = null; }
                }
            }
        }
        return newFriendsArray;
    }

    @Nullable
    private JSONArray buildReturningFriendsArray() {
        // Same seconds-to-milliseconds cutoff as for new friends, using the reactivation
        // threshold.
        Date reactivationThreshold = new Date(System.currentTimeMillis() - (eosConfig.getReactFriendsDateThreshold()) * 1000L);
        List<User> returningFriends = userCenter.getReturningFriendsSinceDate(reactivationThreshold);

        // Don't add ids where we are already playing a game against them
        JSONArray returningFriendsArray = new JSONArray();
        if (!ListUtils.isEmpty(returningFriends)) {
            for (User user : returningFriends) {
                long userId = user.getUserId();
                if(gameRepository.getNumberOfActiveGamesWithUser(userId) == 0) {
                    try {
                        JSONObject returningUserEntry = new JSONObject();
                        returningUserEntry.put("id", userId);
                        Date reacitvationDate = user.getReactivationDate();
                        // A missing reactivation date falls back to one minute before now, so the
                        // entry still carries a recent timestamp.
                        returningUserEntry.put("timestamp",
                                reacitvationDate == null ? System.currentTimeMillis() - 60*1000 : reacitvationDate.getTime());
                        returningFriendsArray.put(returningUserEntry);
                    } catch (Exception ignore) { returningFriendsArray = null; }
                }
            }
        }
        return returningFriendsArray;
    }

    @Nullable
    private JSONArray buildActivePlayingFriendsArray() {
        // Each actively playing friend becomes an id plus last online time entry, with no
        // filtering on active games.
        List<Long> activePlayingFriends = userCenter.getActivelyPlayingFriends(true);

        JSONArray activePlayingFriendsArray = new JSONArray();
        for (Long friendId : activePlayingFriends) {
            // An exception while building an entry replaces the array with null.
            Long lastOnlineTime = userCenter.getLastOnlineTime(friendId);

            try {
                JSONObject newUserEntry = new JSONObject();
                newUserEntry.put("id", friendId);
                newUserEntry.put("timestamp", lastOnlineTime);
                activePlayingFriendsArray.put(newUserEntry);
            } catch (Exception ignore) { activePlayingFriendsArray = null; }
        }
        return activePlayingFriendsArray;
    }

    @Nullable
    private JSONArray buildGamesArray() {
        // Each game adds its opponent id and move count, so an opponent with several games appears
        // once per game.
        final List<Game> activeGames = gameCenter.getGames(-1, false);

        JSONArray gamesArray = new JSONArray();
        for (Game game : activeGames) {
            int numberOfMoves = game.getNumberOfMoves();
            try {
                JSONObject newUserEntry = new JSONObject();
                newUserEntry.put("id", game.getOpponentId());
                newUserEntry.put("active_moves", numberOfMoves);
                gamesArray.put(newUserEntry);
            } catch (Exception ignore) { gamesArray = null; }
        }
        return gamesArray;
    }

    /**
     * Rounds to the nearest whole number, so an average of 12.6 gives 13.
     */
    public int getUserAverageGameScore() {
        UserStats stats = this.userStats;
        if (stats == null) {
            return 0;
        }
        return Math.round((float)stats.averageGameScore);
    }

    /**
     * Casts to int, which drops the fraction, so 12.6 gives 12, unlike the rounding used for the
     * game score.
     */
    public int getUserAverageMoveScore() {
        UserStats stats = this.userStats;
        if (stats == null) {
            return 0;
        }
        return (int) stats.averageMoveScore;
    }

    /**
     * An online user gets the online text straight away; otherwise the stored last online time is
     * turned into bucketed text.
     */
    public String getLastPlayedText(long userId) {
        if (userCenter.isCurrentlyOnline(userId)) {
            return context.getString(R.string.last_played_time_online);
        }

        long lastOnlineTimestamp = userCenter.getLastOnlineTime(userId);
        return getLastPlayedTextFromTime(lastOnlineTimestamp);
    }

    /**
     * Buckets, in order: hours, then minutes (under 10 counts as online) when Utils.getDaysDiff
     * reports 0; a day count for 1 to 6; one week for 7 to 13; two weeks for exactly 14; and "over
     * two weeks" beyond that.
     */
    public String getLastPlayedTextFromTime(long lastOnlineTimestamp) {
        Date lastPlayed = new Date(lastOnlineTimestamp);
        Date now  = new Date();

        // within a day buckets are hrs, minutes, online
        long daysDiff = Utils.getDaysDiff(lastPlayed, now);
        if (daysDiff == 0) {
            // For example, 3 h 20 min earlier on the same day gives hours = 3 and the three-hours
            // plural text; 25 minutes gives hours = 0 and falls through to minutes.
            int hours = (int) ((now.getTime() - lastPlayed.getTime()) / DateUtils.HOUR_IN_MILLIS);
            if (hours > 0) {
                Resources r = context.getResources();
                int quantity = hours;
                String string = r.getQuantityString(R.plurals.time_x_hours_ago, quantity);
                return String.format(string, quantity);
            }
            // Under 10 minutes ago is considered online
            int minutes = (int) ((now.getTime() - lastPlayed.getTime()) / DateUtils.MINUTE_IN_MILLIS);
            // For example, 25 minutes gives the 25-minutes text, while 6 minutes gives the online
            // text.
            if (minutes < 10) {
                return context.getString(R.string.last_played_time_online);
            } else {
                Resources r = context.getResources();
                int quantity = minutes;
                String string = r.getQuantityString(R.plurals.time_x_minutes_ago, quantity);
                return String.format(string, quantity);
            }
        } else if (daysDiff < 7) {
              // 1-6 days ago
            Resources r = context.getResources();
            // The plural form is picked by the int count while the formatted value is the long
            // daysDiff; both hold the same number here.
            int quantity = (int) daysDiff;
            String string = r.getQuantityString(R.plurals.time_x_day, quantity);
            return String.format(string, daysDiff);
        } else if (daysDiff < 14) {
              // 7-13 days ago
              return context.getString(R.string.time_1_week);
        } else if (daysDiff == 14) {
              // 14 days ago
              return context.getString(R.string.time_2_weeks);
        } else {
            // Over 2 weeks, ever
            return context.getString(R.string.time_over_2_weeks);
        }
    }

    public int getProfileCardWidth() {
        return profileCardWidth;
    }

    /**
     * Strategy 2, and any unknown value, show discover; 0 hides it. Strategy 1 shows it only while
     * the last interaction is within the configured window.
     */
    public boolean showDiscoverAboveYourMoves() {
        int surfacingStrategy = eosConfig.getGamesListSurfacingStrategy();

        if(surfacingStrategy == 2) {
            return true;
        } else if(surfacingStrategy == 0) {
            return false;
        } else if(surfacingStrategy == 1) {
            long currentTimeMillis = System.currentTimeMillis();
            long lastInteractionMillisDiff = currentTimeMillis - getLastInteractionTime();
            // For example, with a 600-second window and a last interaction 300,000 ms ago, 300,000
            // is not greater than 600,000, so this returns true.
            return !(lastInteractionMillisDiff > getSurfacingStrategyMillis());
        } else {
            return true;
        }
    }

    /**
     * Stored with apply, so the write completes in the background while later reads in this
     * process see the new value.
     */
    public void setLastCreateType(final String createType) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("DiscoverLastCreate", createType);
        editor.apply();
    }

    /**
     * Returns an empty string when nothing has been stored, for example right after logout.
     */
    public String getLastCreateType() {
        return prefs.getString("DiscoverLastCreate", "");
    }

    /**
     * Returns the stored timestamp so getLastInteractionTime can use it without reading it back.
     */
    public long logLastInteractionTime() {
        SharedPreferences.Editor editor = prefs.edit();
        long currentTime = System.currentTimeMillis();
        editor.putLong("DiscoverLastInteractionTime", currentTime);
        editor.apply();
        return currentTime;
    }

    /**
     * With no stored time, "now" is recorded, so the strategy-1 window starts from the first
     * check.
     */
    private long getLastInteractionTime() {
        long lastInteractionTime = prefs.getLong("DiscoverLastInteractionTime", 0);
        if(lastInteractionTime == 0) {
            lastInteractionTime = logLastInteractionTime();
        }
        return lastInteractionTime;
    }

    private void logInteractionOnVariantChange() {
        logLastInteractionTime();
    }

    /**
     * Registers for the next login again (the handler deregisters after one login), empties the
     * cache, and wipes all discover preferences, including opt-out and last interaction time.
     */
    public void logout() {
        eventBus.registerEvent(new Event.Type[] {Event.Type.USER_LOGGED_IN}, this);
        clearUsers();

        // clear stored discover preferences on logout
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.apply();
    }

    /**
     * The local preference wins once it exists. Otherwise the user-data value
     * "playing_now_opt_out" decides: "1" means opted out, and a missing user, missing value or
     * non-numeric value means not opted out.
     */
    public boolean hasPlayerOptedOut() {
        boolean optedOut = false;
        if (prefs.contains("DiscoverOptOut")) {
            optedOut = prefs.getBoolean("DiscoverOptOut", false);
        } else {
            try {
                // set the default from previous setting
                int playingNowOptOut = Integer.parseInt(userCenter.getUserDataObject("playing_now_opt_out"));

                // Only exactly 1 counts; other numbers such as 0 or 2 leave optedOut false.
                if(playingNowOptOut == 1) {
                    optedOut = true;
                }
            } catch (UserNotFoundException | NumberFormatException ignore) {
                // ignore
            }
        }

        return optedOut;
    }

    public boolean isDiscoverEnabled() {
        return eosConfig.isOptimizationEnabled() && !hasPlayerOptedOut();
    }

    /**
     * Writes the local preference first, then sends "1" or "0" to user data on a background
     * thread; the callback result comes from hasPlayerOptedOut, which now reads the local
     * preference.
     */
    public void setUserOptedOut(boolean optOut, @NonNull AppModelCallback<Boolean> callback) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("DiscoverOptOut", optOut);
        editor.apply();


        HashMap<String, Object> userDataMap = new HashMap<>();

        userDataMap.put("playing_now_opt_out", optOut ? "1" : "0");

        userCenter.setUserData(userDataMap, new AppModelCallback<UserData>() {
            @Override
            public void onComplete(UserData result) {
                callback.onComplete(hasPlayerOptedOut());
            }

            @Override
            public void onError(AppModelErrorCode errorCode, String message) {
                callback.onError(errorCode, message);
            }
        }, ThreadMode.BACKGROUND);
    }

    /**
     * Requires getVariant to return a non-null value, since equals is called on it. A changed
     * variant restarts the strategy-1 surfacing window from now.
     */
    public void initializeOnEOSAssigned() {
        // if the variant has changed, reset the last interaction time
        String localVariant = eosConfig.getVariant();
        if(!localVariant.equals(variant)) {
            variant = localVariant;
            logInteractionOnVariantChange();
        }
    }

    /**
     * Invalidation only marks the cache stale; the data is fetched again on the next request
     * rather than here.
     */
    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case DISCOVER_CACHE_INVALIDATED:
                cacheStale = true;
                break;

            case USER_LOGGED_IN:
                // Deregistering means only the first login after construction or logout reaches
                // this handler.
                eventBus.deregisterEvent(Event.Type.USER_LOGGED_IN, this);
                break;

            case CONFIGURATION_CHANGED:
            case ORIENTATION_CHANGED:
                // Re-read because the integer resource can differ by orientation or configuration.
                pageSize = context.getResources().getInteger(R.integer.discover_page_number);
                break;

            default:
                break;
        }
    }

    /**
     * The config value is in seconds; the L suffix keeps the product in long arithmetic so large
     * values do not overflow int.
     */
    public long getGLWidgetRefreshMillis() {
        return eosConfig.getGamesListWidgetRefresh() * 1000L;
    }

    private long getFeatureDataRefreshMillis() {
        return eosConfig.getFeatureDataRefresh() * 1000L;
    }

    private long getSurfacingStrategyMillis() {
        return eosConfig.getSurfacingStrategyTime() * 1000L;
    }

    // For debug use

    public List<String> getDiscoverUsersForDebug() {

        // Formats each cached user as "display name - id", in cache order.
        List<String> strings = new ArrayList<>();
        List<DiscoverUser> users = getCurrentSetOfUsers();
        if (users != null) {
            for (DiscoverUser user : users) {
                strings.add(user.getUser().getDisplayName() + " - " + user.getUser().getUserId());
            }
        }
        return strings;
    }

    public List<String> getEOSVariablesForDebug() {
        return eosConfig.getEOSVariablesForDebug();
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * Returns the live cache object, whose list later refills will change.
     */
    public DiscoverData getCachedDiscoverData() {
        return discoverData;
    }

    /**
     * Maps the source set to a create type (any set other than the four named ones counts as
     * secondary), records it as the last create type, then starts game creation against the user
     * in the local default language.
     */
    public void handleDiscoverProfileCardStartGameRequested(final long userId, DiscoverUser.SourceSetType sourceSet) {

        GameCreateType gameCreateType = null;
        if(sourceSet == DiscoverUser.SourceSetType.PRIMARY) {
            gameCreateType = GameCreateType.DiscoverProfileCard;
        } else if(sourceSet == DiscoverUser.SourceSetType.NEW) {
            gameCreateType = GameCreateType.DiscoverProfileCardNew;
        } else if(sourceSet == DiscoverUser.SourceSetType.REACT) {
            gameCreateType = GameCreateType.DiscoverProfileCardReact;
        } else if(sourceSet == DiscoverUser.SourceSetType.ALPHA) {
            gameCreateType = GameCreateType.DiscoverProfileCardAlpha;
        } else {
            gameCreateType = GameCreateType.DiscoverProfileCardSecondary;
        }

        // The server key is saved before navigating, so getLastCreateType reflects this request
        // even if game creation fails.
        setLastCreateType(sourceSet.getServerKey());

        CreateGameAgainstUserData data = CreateGameAgainstUserData.create(userId,
                gameCreateType, LocalizationManager.getDefaultLanguageForLocalUser(), "discover");

        // The navigator is built for whichever activity is current at the time of the call.
        createGameNavigatorFactory.create(app.getCurrentActivity()).execute(data);
    }
}
