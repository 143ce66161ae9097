/*
 * Tracks Match of the Day (MOTD) state: which featured opponent to suggest, whether the user opted
 * in, and how many moves each MOTD game has had toward a reward. Move submissions arrive through
 * the event bus. Once no interstitial ad is on screen, each submission bumps a per-game counter in
 * the repository, and reaching the configured move count opens the reward screen and resets the
 * counter. The MOTD user is resolved lazily from a cache, a debug override or an asynchronous
 * fetch guarded by one flag, and MATCH_OF_THE_DAY_UPDATED events announce late results; onLogout
 * clears all of it.
 */
package com.meldelix.words2.matchoftheday.domain;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.featureduser.domain.FeaturedUserManager;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.matchoftheday.data.MatchOfTheDayRepository;
import com.meldelix.words2.matchoftheday.ui.MatchOfTheDayRewardNavigator;
import com.meldelix.words2.stats.data.WFRivalryStats;
import com.meldelix.words2.stats.domain.StatsManager;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * One instance per injector scope, so the cached user, guard flag and subscription below are
 * shared by every caller.
 */
@Singleton
public class MatchOfTheDayManager implements EventBus.IEventHandler
{
    private final FacebookManager facebookManager;
    private final ExceptionLogger exceptionLogger;
    private final Words2ConnectivityManager connectivityManager;
    private final DiscoverManager discoverManager;
    private final FeaturedUserManager featuredUserManager;
    private final EventBus eventBus;

    private final MatchOfTheDayRepository repository;


    /**
     * Pending wait for an interstitial to close; replaced on each move submission and unsubscribed
     * once the check has run.
     */
    private Subscription motdSubscription;
    /**
     * Set only by setMotdUser; when non-null, getMOTDUser returns it without any lookup. Cleared
     * by onLogout.
     */
    private DiscoverUser cachedMotdUser;
    /**
     * Whether the cached user is an app friend of the current Facebook user; false whenever there
     * is no valid Facebook session.
     */
    private boolean motdUserFacebookFriend;
    /**
     * Shared by fetchMotdUser and resolveDebugOverrideUser: once either sets it, both return early
     * until onLogout clears it.
     */
    private boolean motdUserFetchStarted; // guard flag to prevent multiple fetches during session

    private @NonNull StatsManager statsManager;

    /**
     * Read and written only through isRewardDialogShowing and setIsRewardDialogShowing; nothing in
     * this class sets it.
     */
    private boolean rewardDialogShowing = false;

    protected final Words2Application app;
    protected final MatchOfTheDayEOSConfig eosConfig;
    protected final MatchOfTheDayTaxonomyHelper taxonomyHelper;
    protected final GameCenter gameCenter;

    /**
     * Read once in the constructor; a non-empty value switches wantToShow and getMOTDUser into
     * override mode.
     */
    private String debugOverrideUserName;

    @Inject
    public MatchOfTheDayManager(Words2Application app, ExceptionLogger exceptionLogger, FacebookManager facebookManager,
                                Words2ConnectivityManager connectivityManager, DiscoverManager discoverManager,
                                FeaturedUserManager featuredUserManager, EventBus eventBus,
                                MatchOfTheDayEOSConfig eosConfig, MatchOfTheDayTaxonomyHelper taxonomyHelper,
                                GameCenter gameCenter, MatchOfTheDayRepository repository,
                                @NonNull StatsManager statsManager) {
        this.app = app;
        this.facebookManager = facebookManager;
        this.exceptionLogger = exceptionLogger;
        this.connectivityManager = connectivityManager;
        this.discoverManager = discoverManager;
        this.featuredUserManager = featuredUserManager;
        this.eventBus = eventBus;
        this.eosConfig = eosConfig;
        this.taxonomyHelper = taxonomyHelper;
        this.gameCenter = gameCenter;
        this.repository = repository;
        this.statsManager = statsManager;

        // From here on onEventDispatched receives every MOVE_SUBMITTED event for the lifetime of
        // this instance.
        this.eventBus.registerEvent(Event.Type.MOVE_SUBMITTED, this);

        this.debugOverrideUserName = repository.getDebugOverrideUserName();

        // Runs once per construction, after eosConfig and repository are assigned, because it
        // reads both.
        resetStaleGameMoves();
    }

    @Override
    public void onEventDispatched(Event e) {
        switch (e.getEventType()) {
            case MOVE_SUBMITTED:
                // Drops any earlier wait so only the latest submission has a live subscription.
                if (this.motdSubscription != null) {
                    this.motdSubscription.unsubscribe();
                }

                if (this.app.shouldShowAds()) {
                    // skip(1) drops the first item of each source, so combineLatest emits only
                    // after both the ad state and the current activity have emitted again. Each
                    // emission says whether no interstitial is showing and a live activity exists,
                    // and the result is handled on the main thread.
                    this.motdSubscription = Observable.combineLatest(
                        this.app.getInterstitialAdState().skip(1),
                        this.app.getCurrentActivityObservable().skip(1),
                        (interstitialAdState, currentActivity) -> canShowInterstitial(interstitialAdState, currentActivity)
                    ).subscribeOn(W2Schedulers.executorScheduler()).observeOn(AndroidSchedulers.mainThread()).subscribe(b -> {
                        onInterstitialReady(b);
                    });
                } else {
                    // no ads: check the current game on the UI thread right away
                    UIUtils.runOnUIThread(() -> this.checkCurrentMotdGame());
                }
            default:
                break;
        }
    }

    private static Boolean canShowInterstitial(Words2Application.InterstitialAdState interstitialAdState, Words2UXBaseActivity currentActivity) {
        // False while an interstitial is showing, when no activity is current, or when the current
        // activity is finishing.
        return (interstitialAdState == Words2Application.InterstitialAdState.NOT_SHOWING_INTERSTITIAL && currentActivity != null && !currentActivity.isFinishing());
    }

    private void onInterstitialReady(Boolean ready) {
        // A false value keeps the subscription alive for the next change; the first true runs the
        // check once and then ends the subscription.
        if (ready) {
            this.checkCurrentMotdGame();
            this.motdSubscription.unsubscribe();
        }
    }

    // Counts a move if the current game is an unfinished MOTD game
    private void checkCurrentMotdGame() {
        // getGame throws GameNotFoundException when the current ID has no game; that is logged and
        // no move is counted.
        try {
            final long currentGameId = gameCenter.getCurrentGameId();
            final Game game = gameCenter.getGame(currentGameId);
            if (game.isMatchOfTheDayGame() && !game.isGameOver()) {
                stageMoveSubmitted(game);
            }
        } catch (GameNotFoundException e) {
            exceptionLogger.caughtException(new Exception("Can't find game ID for MOTD."));
        }
    }

    /**
     * Records that today's featured user has been played and notifies listeners that MOTD state
     * changed.
     */
    public void stageMOTDGameCreated() {
        featuredUserManager.markUserAsPlayedForToday();
        eventBus.dispatchEvent(new Event(Event.Type.MATCH_OF_THE_DAY_UPDATED));
    }

    /**
     * The repository holds -1 for a game that is not being counted. An untracked game starts
     * counting only if it has at most one move; otherwise it is ignored. With getRewardMoves() of
     * 3, the first two calls store 1 and 2. The third reaches 3, which is not below 3, so the
     * reward is shown and the count goes back to -1.
     */
    protected void stageMoveSubmitted(final @NonNull Game game) {
        long gameId = game.getGameId();
        int moves = getMotdGameMoves(gameId);
        if (moves == -1) {
            if (game.getNumberOfMoves() > 1) {
                return; // not tracked and already past the first move
            } else {
                moves = 1; // start tracking
            }
        } else {
            moves += 1; // increment
        }

        // Strict comparison: the reward fires on the move that makes the count equal to the
        // configured value, so a value of 1 or less rewards on the first counted move.
        boolean shouldShow = moves < this.eosConfig.getRewardMoves();
        if (shouldShow) {
            setMotdGameMoves(gameId, moves);
        } else {
            displayRewards();
            // After the reset the game is untracked again, and later moves are ignored once it has
            // more than one move.
            setMotdGameMoves(gameId, -1); // reset
        }
    }

    /**
     * Displays reward
     */
    public void displayRewards() {
        // Uses whichever activity is current at call time; the navigator also receives this
        // manager, and execute is passed null.
        new MatchOfTheDayRewardNavigator(app.getCurrentActivity(), this.app, this.eosConfig, this.taxonomyHelper, this).execute(null);
    }

    private int getMotdGameMoves(final long gameId) {
        // stageMoveSubmitted treats -1 from here as not tracked.
        return repository.getMOTDGameMoves(gameId);
    }

    private void setMotdGameMoves(final long gameId, final int numOfMoves) {
        repository.setMOTDGameMoves(gameId, numOfMoves);
    }

    /**
     * Determine if EOS parameters have enabled Match Of The Day.
     *
     * @return true if EOS-enabled
     */
    public boolean isExperimentEnabled() {
        return this.eosConfig.isEnabled();
    }

    /**
     * Sets (or clears) the preference setting in the user's device
     * @param enabled Indicates if the MOTD feature is to be enabled or not.
     */
    public void setUserEnabled(final boolean enabled) {
        // Stores the opt-in first, then reports the new setting through the taxonomy helper.
        this.repository.setMatchOfTheDayEnabled(enabled);
        this.taxonomyHelper.trackSettings(enabled);
    }

    /**
     * Retrieves whether the MOTD feature has been enabled or not by the user
     * @return true if the user has the feature enabled
     */
    public boolean getUserEnabled() {
        return repository.getIsMatchOfTheDayEnabled();
    }

    /**
     * Only display if there is internet and no MOTD game was created today
     *
     * @return true if internet is on and no MOTD game has been created today (or a debug override is set)
     */
    public boolean wantToShow() {
        final boolean isConnected = connectivityManager.isConnected();
        final boolean overrideMode = !TextUtils.isEmpty(debugOverrideUserName);
        // With an override, the played-today check is skipped, so being connected is enough.
        if (overrideMode) { // under debug override
            return isConnected;
        }

        // checking if a game was already created for MOTD today
        final boolean playedTodayAlready = featuredUserManager.hasGameBeenCreatedForMOTDToday();
        return  isConnected && !playedTodayAlready;
    }

    /**
     * Returns the MOTD user, or null if not yet available (a fetch may be started)
     */
    @Nullable
    public DiscoverUser getMOTDUser() {
        // Lookup order: cached user, debug override, the discover manager's current user, then an
        // asynchronous fetch. Each hit is cached through setMotdUser, so later calls return at
        // once.
        if (this.cachedMotdUser != null) { // already cached
            return this.cachedMotdUser;
        }
        final String debugOverrideUserName = this.debugOverrideUserName;
        // With an override set, the regular sources are never consulted, even when the override
        // resolves to nothing.
        if (!TextUtils.isEmpty(debugOverrideUserName)) { // check for debug override
            DiscoverUser discoverdUser = resolveDebugOverrideUser();
            if (discoverdUser != null) {
                setMotdUser(discoverdUser);
                return this.cachedMotdUser;
            } else {
                // Null when the override lookup is still pending or was already attempted; a late
                // result comes with MATCH_OF_THE_DAY_UPDATED.
                return null;
            }
        }
        final DiscoverUser discoverdUser = this.discoverManager.getCurrentMatchOfTheDayUser();
        if (discoverdUser != null) {
            setMotdUser(discoverdUser);
            return this.cachedMotdUser;
        }

        // if want to show, then start fetch for MOTD user if pass guard flag
        if (wantToShow()){
            this.fetchMotdUser();
        }
        // Null while a fetch is in flight; a call made after MATCH_OF_THE_DAY_UPDATED finds the
        // cached user.
        return null;
    }

    /*
        Returns user if debug-only override mode and override exists
        otherwise returns `null`
     */
    @Nullable
    private DiscoverUser resolveDebugOverrideUser() {
        // The guard is shared with fetchMotdUser, so the override is resolved at most once until
        // onLogout; later calls return null and rely on the cache.
        if (this.motdUserFetchStarted) {
            return null;
        }
        this.motdUserFetchStarted = true;
        String overriddenName = this.debugOverrideUserName;
        if (TextUtils.isEmpty(overriddenName)) {
            return null;
        }

        // treat the input as a user ID first; if it resolves, return it
        try {
            // A value such as "12345" is first tried as a user ID; non-numeric text throws
            // NumberFormatException and falls through to name matching.
            long userId = Long.valueOf(overriddenName).longValue();
            DiscoverUser discoverUser = this.discoverManager.getDiscoverUserWithUserId(userId);
            if (discoverUser != null) {
                return discoverUser;
            }
        } catch (NumberFormatException nfe) {
            // just continue
        }

        // check cache of discover user names, if found value, short circuit it, return
        List<DiscoverUser> cachedUsers = this.discoverManager.getCachedDiscoverUsers();
        if (cachedUsers != null && cachedUsers.size() > 0) {
            for (int i = 0; i < cachedUsers.size(); i++) {
                DiscoverUser discoverUser = cachedUsers.get(i);
                // Exact, case-sensitive name comparison; the first match in list order wins.
                if (discoverUser.getUser().getName().equals(overriddenName)) {
                    return discoverUser;
                }
            }
        }


        // name didn't match, try search
        try {
            // Asynchronous: this method still returns null right away, and a found user is cached
            // and announced later from onComplete. A null user or onError leaves the guard set, so
            // no further lookup happens.
            this.app.getUserCenter().searchUser(overriddenName, new AppModelCallback<User>() {
                @Override
                public void onComplete(User user) {
                    if (user != null) {
                        // Builds a minimal DiscoverUser from the search result, with empty
                        // strings, null and 0 for the remaining constructor arguments.
                        final DiscoverUser discoverUser = new DiscoverUser(user, user.getName(), "", user.getProfilePictureURL(), "", null, 0);
                        setMotdUser(discoverUser);
                        eventBus.dispatchEvent(new Event(Event.Type.MATCH_OF_THE_DAY_UPDATED));
                    }
                }

                @Override
                public void onError(final AppModelErrorCode errorCode, final String errorMessage) {

                }
            });
        } catch (final UserNotFoundException e) {
            // match not found -- fall through to null
        }
        return null;
    }

    public boolean getIsMOTDUserFacebookFriend() {
        return this.motdUserFacebookFriend;
    }

    // fetch MOTD user
    private void fetchMotdUser() {
        if (this.motdUserFetchStarted) { // already fetched skip
            return;
        }
        this.motdUserFetchStarted = true;

        // The result arrives through the callback. onError does nothing and the guard stays set,
        // so a failed fetch is not retried until onLogout.
        this.discoverManager.getMatchOfTheDay(new AppModelCallback<DiscoverUser>() {
            @Override
            public void onComplete(final DiscoverUser user) {
                if (user != null) {
                    setMotdUser(user);
                    eventBus.dispatchEvent(new Event(Event.Type.MATCH_OF_THE_DAY_UPDATED));
                }
            }

            @Override
            public void onError(final AppModelErrorCode errorCode, final String errorMessage) {

            }
        });
    }

    // takes a discoverd user as input, and sets it as motd user
    private void setMotdUser(final @NonNull DiscoverUser discoverUser) {
        this.cachedMotdUser = discoverUser;
        // The same user is also handed to the featured-user manager.
        this.featuredUserManager.setMatchOfTheDay(discoverUser);
        // Cleared first, so a value from an earlier user never survives when there is no valid
        // Facebook session.
        this.motdUserFacebookFriend = false;

        if (facebookManager.isSessionValid()) {
            // Checks the MOTD user's Facebook ID against the current Facebook user's app friends.
            this.motdUserFacebookFriend = facebookManager.getCurrentFacebookUser().isAppFriend(cachedMotdUser.getUser().getFacebookId());
        }
    }

    public List<String> getDebugInfo() {
        // Config values first, then the repository's own lines, all as display strings.
        final List<String> debugInfo = new ArrayList<>();
        debugInfo.add("User Opt In/Out: " + ((getUserEnabled()) ? "Yes (on)" : "No (off)"));
        debugInfo.add("Moves: " + this.eosConfig.getRewardMoves());
        debugInfo.add("Time (s): " + this.eosConfig.getRewardTimeSeconds());
        debugInfo.add("Coins: " + this.eosConfig.getRewardCoins());
        debugInfo.add("Text Time: " + this.eosConfig.getRewardTimeString());
        debugInfo.add("Text Coins: " + this.eosConfig.getRewardCoinString());
        debugInfo.add("Experiment Enabled: " + ((isExperimentEnabled()) ? "Yes (on)" : "No (off)"));

        debugInfo.addAll(repository.getDebugInfo());
        return debugInfo;
    }

    public void setDebugOverrideUserName(String debugOverrideUserName) {
        // Persists the name only. This instance's field is not refreshed, so the new value is seen
        // by a newly constructed manager.
        this.repository.setDebugOverrideUserName(debugOverrideUserName);
    }

    public String getDebugOverrideUserName() {
        // Reads the stored value, which after setDebugOverrideUserName can differ from the field
        // that wantToShow and getMOTDUser use.
        return repository.getDebugOverrideUserName();
    }

    public void debugAdvanceAll() {
        // Simulates one submitted move for every game ID the repository holds, which can trigger
        // rewards; games that no longer exist are logged and their count reset to -1.
        List<Long> gameIDs = repository.getAllGameIDs();
        for (int i = 0, len = gameIDs.size(); i < len; i++) {
            final long gameID = gameIDs.get(i);
            try {
                Game game = this.gameCenter.getGame(gameID);
                stageMoveSubmitted(game);
            } catch (GameNotFoundException e) {
                exceptionLogger.caughtException(new Exception("Can't find game ID for MOTD."));
                setMotdGameMoves(gameID, -1); // reset
            }
        }
    }

    private void resetStaleGameMoves() {
        // Games well past the reward threshold count as stale. With getRewardMoves() of 3, a
        // running game with up to 6 moves keeps its count, while one with 7 moves, a finished game
        // or a missing game is reset to -1.
        final int maxMoves = eosConfig.getRewardMoves() * 2;
        GameCenter gameCenter = this.app.getGameCenter();
        List<Long> gameIDs = repository.getAllGameIDs();
        for (int i = 0, len = gameIDs.size(); i < len; i++) {
            final long gameID = gameIDs.get(i);
            // Starts true so that a missing game, caught below, falls through to the reset.
            boolean shouldReset = true;
            try {
                Game game = gameCenter.getGame(gameID);
                if (!game.isGameOver() && (game.getNumberOfMoves() <= maxMoves)) {
                    // keep progress of running games that are still within the move limit
                    shouldReset = false;
                }
            } catch (GameNotFoundException e) {
                // game not found, reset its progress
            }

            if (shouldReset) {
                repository.setMOTDGameMoves(gameID, -1);
            }
        }
    }

    public void onLogout() {
        // Clears all per-game counts and featured-user records, then the in-memory state, so the
        // next getMOTDUser starts a fresh lookup.
        this.repository.resetAllProgress();
        this.featuredUserManager.purgeFeaturedUserHistory();
        this.featuredUserManager.purgeFeaturedUserToday();

        this.cachedMotdUser = null;
        this.motdUserFacebookFriend = false;
        // Clearing the guard lets fetchMotdUser or the override lookup run again.
        this.motdUserFetchStarted = false;

        this.eosConfig.onLogout();
    }

    public void findMotdGameStats(AppModelCallback<Map<Long, WFRivalryStats>> callback)
    {
        // May start a fetch as a side effect; when no user is ready, the callback is never
        // invoked.
        final DiscoverUser user = getMOTDUser();
        if (user == null)
        {
            // no discovered MOTD
            return;
        }

        final List<Long> userList = new ArrayList<>();
        // Stats are requested for this single user ID only.
        userList.add(user.getUser().getUserId());

        // onComplete forwards the map unchanged to the caller, and onPostExecute adds nothing. The
        // caller's callback is also passed to the SimpleRemoteServiceCallback constructor.
        this.statsManager.getRivalStats(userList, false, new SimpleRemoteServiceCallback<Map<Long, WFRivalryStats>, Map<Long, WFRivalryStats>>(this.app, callback) {
            @Override
            public void onComplete(final int responseCode, final Map<Long, WFRivalryStats> result) {
                callback.onComplete(result);
            }

            @Override
            public void onPostExecute(final int responseCode, final Map<Long, WFRivalryStats> result) {

            }
        });
    }

    public boolean isRewardDialogShowing() {
        return rewardDialogShowing;
    }

    public void setIsRewardDialogShowing(boolean isShowing) {
        rewardDialogShowing = isShowing;
    }

}
