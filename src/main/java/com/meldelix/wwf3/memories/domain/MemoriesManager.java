/*
 * Keeps at most one active memory for the games list, fetched from MemoriesRepository for
 * opponents judged lapsed, and tracks whether that memory's opponent profile is ready so the UI
 * can show the cell. Event-bus traffic drives the work. A receipt event triggers the first load,
 * and an unsubscribe/subscribe pair triggers a refresh. Move events may queue the lapser invite
 * dialog. Consuming a memory clears it locally and notifies listeners before the server request
 * runs. Fields are written both from executor-scheduler subscriptions and from callers, and every
 * visible change is announced with MEMORIES_UPDATED.
 */
package com.meldelix.wwf3.memories.domain;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.sdk.zlmc.core.util.SocialUtil;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.economy.domain.AdsManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.lapserinvite.domain.W2LapserInviteManager;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;
import com.meldelix.words2.zlmc.domain.Profile;
import com.meldelix.words2.zlmc.domain.ProfileFetchAsyncTask;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.memories.MemoriesTaxonomyHelper;
import com.meldelix.wwf3.memories.data.MemoriesRepository;
import com.meldelix.wwf3.memories.data.Memory;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.BranchError;
import io.branch.referral.util.LinkProperties;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.Subscription;
import rx.functions.Actions;

@Singleton
public class MemoriesManager implements EventBus.IEventHandler, ProfileFetchAsyncTask.IProfileDataConsumer {

    /**
     * Used both as the log tag and as the debug name of the queued invite popup.
     */
    private static final String TAG = "MemoriesManager";

    /**
     * Supplies the master switch, the lapsed-window bounds in seconds and the invite-after-move
     * flag.
     */
    @NonNull
    private final MemoriesEOSConfig eosConfig;
    @NonNull
    private final Words2UserCenter userCenter;
    @NonNull
    private final ExceptionLogger exceptionLogger;
    @NonNull
    private final EventBus eventBus;
    @NonNull
    private final Words2UserPreferences userPreferences;
    @NonNull
    private final GameRepository gameRepository;
    @NonNull
    private final ServerTimeProvider serverTimeProvider;
    @NonNull
    private final MemoriesRepository memoriesRepository;
    @NonNull
    private final Words2ConnectivityManager connectivityManager;

    @NonNull
    private final AdsManager adsManager;

    @NonNull
    private final GameCenter gameCenter;

    @NonNull
    private final PopupManager popupManager;

    @NonNull
    private final MemoriesTaxonomyHelper taxonomyHelper;

    /**
     * The in-flight fetch. Each load unsubscribes the previous one first, so only the latest fetch
     * can set the active memory.
     */
    @Nullable
    private Subscription memorySubscription;
    /**
     * The in-flight server consume request, replaced the same way as the fetch subscription.
     */
    @Nullable
    private Subscription consumeSubscription;

    /**
     * Comma-joined lapsed opponent ids built by the most recent fetch. An empty string blocks
     * fetching.
     */
    @NonNull
    private String lapsedOpponentIds;
    @Nullable
    private Memory activeMemory;
    @Nullable
    private User currentUser;
    /**
     * Set for each new memory and not cleared when the memory is, so canShowMemoriesCell also
     * checks activeMemory.
     */
    @Nullable
    private User opponent;

    /**
     * False while an asynchronous profile fetch is in flight. Either profile callback sets it back
     * to true.
     */
    private boolean opponentProfileReady;
    /**
     * Set when move updates are unsubscribed, so that the next subscribe reloads the memory once.
     */
    private boolean pendingRefresh = false;
    /**
     * Limits view tracking to once per memory; reset only when a memory with a new id arrives.
     */
    private boolean cellViewTracked = false;

    @NonNull
    private final Words2Application application;

    /**
     * Starts true. logout sets it false and this class never sets it back, so loadMemory does
     * nothing after logout.
     */
    private AtomicBoolean started = new AtomicBoolean(true);

    @Inject
    public MemoriesManager(@NonNull MemoriesEOSConfig eosConfig,
                           @NonNull Words2UserCenter userCenter,
                           @NonNull ExceptionLogger exceptionLogger,
                           @NonNull EventBus eventBus,
                           @NonNull Words2UserPreferences userPreferences,
                           @NonNull Words2Application application,
                           @NonNull GameRepository gameRepository,
                           @NonNull ServerTimeProvider serverTimeProvider,
                           @NonNull Words2ConnectivityManager connectivityManager,
                           @NonNull AdsManager adsManager,
                           @NonNull GameCenter gameCenter,
                           @NonNull PopupManager popupManager,
                           @NonNull MemoriesTaxonomyHelper taxonomyHelper,
                           @NonNull MemoriesRepository memoriesRepository) {
        this.eosConfig = eosConfig;
        this.userCenter = userCenter;
        this.exceptionLogger = exceptionLogger;
        this.eventBus = eventBus;
        this.userPreferences = userPreferences;
        this.gameRepository = gameRepository;
        this.serverTimeProvider = serverTimeProvider;
        this.memoriesRepository = memoriesRepository;
        this.connectivityManager = connectivityManager;
        this.application = application;
        this.adsManager = adsManager;
        this.gameCenter = gameCenter;
        this.popupManager = popupManager;
        this.taxonomyHelper = taxonomyHelper;

        // MRE_SUBMIT_RECEIPT, MOVE_MADE and MOVE_ACCEPTED are deregistered on first delivery, so
        // they act once. subscribeToMoveEvents registers the two move events again.
        this.eventBus.registerEvent(new Event.Type[] {
                Event.Type.MEMORY_RECEIVED,
                Event.Type.SUBSCRIBE_TO_MOVE,
                Event.Type.UNSUBSCRIBE_TO_MOVE,
                Event.Type.MRE_SUBMIT_RECEIPT,
                Event.Type.MOVE_MADE,
                Event.Type.MOVE_ACCEPTED
        }, this);
    }

    private void unsubscribeMemory() {
        if (memorySubscription != null) {
            memorySubscription.unsubscribe();
        }
    }
    private void unsubscribeConsume() {
        if (consumeSubscription != null) {
            consumeSubscription.unsubscribe();
        }
    }

    /**
     * defer makes building the lapsed id list and the repository call run on the executor thread
     * at subscription time, not on the caller's thread.
     */
    private void loadMemory() {
        if (started.get() && isFeatureEnabled()) {
            unsubscribeMemory();
            memorySubscription =
                    Observable.defer(() -> fetchActiveMemoryObservable())
                            .subscribeOn(W2Schedulers.executorScheduler())
                            .subscribe(memory -> MemoriesManager.this.setActiveMemory(memory), exceptionLogger::caughtException);
        }
    }

    /**
     * The id list is stored in the field before the check. When fetching is not allowed, the empty
     * observable leaves the active memory unchanged.
     */
    private Observable<Memory> fetchActiveMemoryObservable() {
        lapsedOpponentIds = buildLapsedOpponentIds();
        if (isMemoryFetchAllowed(lapsedOpponentIds)) {
            return memoriesRepository.getActiveMemory(lapsedOpponentIds);
        }
        return Observable.empty();
    }

    /**
     * A null memory or an empty id means there is no memory, so any current one is tracked as
     * dismissed with "hide_after_seconds". A memory with the same id as the current one is
     * ignored, keeping the old object. Only a new id swaps the memory, loads its opponent and
     * resets view tracking.
     */
    private void setActiveMemory(Memory memory) {
        final Memory oldMemory = activeMemory;

        if (memory == null || TextUtils.isEmpty(memory.id())) {
            if (activeMemory != null) {
                taxonomyHelper.trackGamesListCellDismissed(activeMemory,
                        opponent != null ? String.valueOf(opponent.getMeldelixAccountId()) : null,
                        "hide_after_seconds");
            }
            activeMemory = null;
        } else {
            if (oldMemory == null || !memory.id().equals(oldMemory.id())) {
                activeMemory = memory;
                loadOpponentProfile();
                resetCellViewTracking();
            }
        }

        // Reference comparison. For example, old id "a" with new id "a", or old null with new
        // null, dispatches nothing.
        if (oldMemory != activeMemory) {
            eventBus.dispatchEvent(new Event(Event.Type.MEMORIES_UPDATED));
        }
    }

    /**
     * Acts only when the id matches the active memory. The memory is cleared and the event sent
     * before the server request, so the cell disappears at once. A failed request is only logged,
     * and the memory is not restored.
     */
    public void consumeMemory(final String memoryId, final String removeReason) {
        if (activeMemory != null && activeMemory.id().equals(memoryId)) {
            unsubscribeConsume();
            taxonomyHelper.trackGamesListCellDismissed(activeMemory,
                    opponent != null ? String.valueOf(opponent.getMeldelixAccountId()) : null,
                    removeReason);

            activeMemory = null;
            eventBus.dispatchEvent(new Event(Event.Type.MEMORIES_UPDATED));

            consumeSubscription = Observable.defer(() -> requestConsumeMemory(memoryId))
                    .subscribeOn(W2Schedulers.executorScheduler())
                    .subscribe(Actions.empty(), exceptionLogger::caughtException);
        }
    }

    private Observable<Void> requestConsumeMemory(String memoryId) {
        return memoriesRepository.consumeMemory(memoryId);
    }

    /**
     * Fetching requires the feature on, a connection and a non-empty id list. It also requires
     * that there is no memory, or that the current one has expired.
     */
    @WorkerThread
    private boolean isMemoryFetchAllowed(String lapsedOpponentIds) {
        if (!isFeatureEnabled() || !connectivityManager.isConnected()) {
            return false;
        }

        // Without an active memory a new one may be fetched
        boolean memoryExpired = true;
        if (activeMemory != null) {
            // Expiry is stored in seconds and server time in milliseconds. An expiry of
            // 1,700,000,000 is compared as 1,700,000,000,000.
            memoryExpired = serverTimeProvider.getClientServerAdjustedTime() >= activeMemory.expiryTimeStamp() * 1000L;
        }
        return memoryExpired && !TextUtils.isEmpty(lapsedOpponentIds);
    }

    /**
     * The HashSet merges app friends with non-hidden game opponents, so an id found in both is
     * checked once. A lapsed opponent is kept only with a profile picture URL, a first name and a
     * default game language equal to the local user's. Users that cannot be found are logged and
     * skipped.
     */
    private String buildLapsedOpponentIds() {
        List<Long> lapsedOpponentIds = new ArrayList<>();
        Set<Long> opponentIds = new HashSet<>(userCenter.getAllAppFriends());
        opponentIds.addAll(gameRepository.findNonHiddenGameOpponentIds());

        for (long opponentId : opponentIds) {
            try {
                if (isUserLapsed(opponentId)) {
                    User opponent = userCenter.getUserAndProfile(opponentId);
                    boolean languageMatches = LocalizationManager.getDefaultLanguageForLocalUser() == opponent.getSupportedDefaultGameLanguage();
                    boolean hasFirstName = !TextUtils.isEmpty(opponent.getFirstName());
                    if (!TextUtils.isEmpty(opponent.getProfilePictureURLFromProfile()) && languageMatches && hasFirstName) {
                        lapsedOpponentIds.add(opponentId);
                    }
                }
            } catch (UserNotFoundException e) {
                exceptionLogger.caughtException(TAG, e);
            }
        }

        if (!ListUtils.isEmpty(lapsedOpponentIds)) {
            // Ids 12 and 34 give "12,34". The order follows HashSet iteration.
            return TextUtils.join(",", lapsedOpponentIds);
        }
        return "";
    }

    /**
     * Lapsed means the time since last online, in milliseconds, lies between the end bound (the
     * minimum) and the start bound (the maximum), both inclusive. For example, with end 604800 s
     * and start 2592000 s, a user last seen 10 days ago is lapsed, and one seen 3 or 40 days ago
     * is not.
     */
    public boolean isUserLapsed(long userId) {
        long lastOnlineTime = userCenter.getLastOnlineTime(userId);
        // A missing or non-positive last-online time never counts as lapsed.
        if (lastOnlineTime <= 0) {
            return false;
        }

        long lastPlayedDateEndMillis = eosConfig.getLastPlayedDateEndSeconds() * 1000L;
        long lastPlayedDateStartMillis = eosConfig.getLastPlayedDateStartSeconds() * 1000L;
        long timeSinceLastPlayed = serverTimeProvider.getClientServerAdjustedTime() - lastOnlineTime;
        return timeSinceLastPlayed >= lastPlayedDateEndMillis
                && timeSinceLastPlayed <= lastPlayedDateStartMillis;
    }

    /**
     * The opponent profile may be absent if its fetch failed, but a first name is still required.
     */
    public boolean canShowMemoriesCell() {
        return isFeatureEnabled() && activeMemory != null && currentUser != null &&
                opponent != null && opponentProfileReady && !TextUtils.isEmpty(opponent.getFirstName());
    }

    private boolean isFeatureEnabled() {
        return eosConfig.isMasterOn() && userPreferences.isMemoriesEnabled();
    }

    @Nullable
    public Memory getActiveMemory() {
        return activeMemory;
    }

    /**
     * When the opponent has no profile and a positive account id, this manager is passed to
     * ProfileFetchAsyncTask as the consumer, and readiness waits for a callback. Otherwise
     * readiness is set at once. A lookup failure is logged and leaves the previous users in place.
     */
    private void loadOpponentProfile() {
        if (activeMemory != null) {
            try {
                currentUser = this.userCenter.getUserAndProfile();
                opponent = this.userCenter.getUserAndProfile(activeMemory.userId().longValue());

                final long opponentAccountId = opponent.getMeldelixAccountId();

                if (opponent.getProfile() == null && opponentAccountId > 0) {
                    opponentProfileReady = false;
                    ProfileFetchAsyncTask fetchProfileTask =
                        new ProfileFetchAsyncTask(this,
                                Long.toString(opponentAccountId),
                                SocialUtil.SNID.ACCOUNT, true);
                    fetchProfileTask.fetchProfiles();
                } else {
                    opponentProfileReady = true;
                }

            } catch (UserNotFoundException e) {
                exceptionLogger.caughtException(e);
            }
        }
    }

    @Nullable
    public User getCurrentUser() {
        return currentUser;
    }

    @Nullable
    public User getOpponent() {
        return opponent;
    }

    /**
     * Readiness is set even for an empty list, but listeners are notified only when a profile
     * arrives. The first profile in the list is used.
     */
    @Override
    public void onProfileUpdate(List<Profile> profiles) {
        opponentProfileReady = true;
        if (!ListUtils.isEmpty(profiles)) {
            opponent.setProfile(profiles.get(0));
            eventBus.dispatchEvent(new Event(Event.Type.MEMORIES_UPDATED));
            Log.d(TAG, "Profile update succeeded");
        }
    }

    /**
     * Readiness is still set so the cell can show without a fetched profile.
     */
    @Override
    public void onProfileUpdateFailed(Throwable t) {
        opponentProfileReady = true;
        eventBus.dispatchEvent(new Event(Event.Type.MEMORIES_UPDATED));
        Log.d(TAG, "Profile update failed");
    }

    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            // Re-notifies listeners only when the cell is currently displayable.
            case MEMORY_RECEIVED:
                if (canShowMemoriesCell()) {
                    eventBus.dispatchEvent(new Event(Event.Type.MEMORIES_UPDATED));
                }
                break;
            // First receipt only: the handler removes itself and then loads the memory.
            case MRE_SUBMIT_RECEIPT:
                eventBus.deregisterEvent(Event.Type.MRE_SUBMIT_RECEIPT, this);
                loadMemory();
                break;
            // The flag is consumed by the next SUBSCRIBE_TO_MOVE, which then reloads.
            case UNSUBSCRIBE_TO_MOVE:
                pendingRefresh = true;
                break;
            case SUBSCRIBE_TO_MOVE:
                if (pendingRefresh) {
                    pendingRefresh = false;
                    loadMemory();
                }
                break;
            // With ads on, the dialog is tried after the user's own move. With ads off, it is
            // tried after an accepted move instead.
            case MOVE_MADE:
                eventBus.deregisterEvent(Event.Type.MOVE_MADE, this);
                if (adsManager.shouldShowAds()) {
                    showLapserInviteDialog();
                }
                break;
            case MOVE_ACCEPTED:
                eventBus.deregisterEvent(Event.Type.MOVE_ACCEPTED, this);
                if (!adsManager.shouldShowAds()) {
                    showLapserInviteDialog();
                }
                break;

            default:
                break;
        }
    }

    /**
     * The dialog is queued through presentAfterPopups, so it shows after other pending popups. It
     * is queued only if the lapser invite manager approves the current game. A
     * GameNotFoundException from the current-game lookup is logged and no dialog is queued.
     */
    private void showLapserInviteDialog() {
        try {
            Log.d(TAG, "Try to show lapser invite dialog");
            W2LapserInviteManager lapserInviteManager = W3ComponentProvider.get().provideLapserInviteManager();
            if (lapserInviteManager.shouldShowDialog(gameCenter.getCurrentGame(), false)) {
                Log.d(TAG, "Try to show lapser invite dialog check passed");
                popupManager.presentAfterPopups(new PopupManager.PresentAfterPopupsContainer() {
                    @Override
                    public void onShow() {
                        Log.d(TAG, "Popup triggered: Showing lapser invite dialog");
                        lapserInviteManager.showLapserInviteDialog(null);
                    }

                    @Override
                    public String getDebugName() {
                        return TAG;
                    }
                });
            }
        } catch (GameNotFoundException exception) {
            exceptionLogger.caughtException(exception);
        }
    }

    /**
     * A null game does nothing, and the callback is not run. The link's control parameters point
     * to the game invite dialog for this game id.
     */
    public void generateShareableLink(final Game game, final Runnable onLinkGenerated) {
        if (game != null) {
            LinkProperties linkProperties = new LinkProperties()
                    .setChannel("android")
                    .setFeature("memories")
                    .addControlParameter("wf_action", "navigate")
                    .addControlParameter("wf_screen", "game_invite_dialog")
                    .addControlParameter("wf_game_id", Long.toString(game.getGameId()));

            new BranchUniversalObject().generateShortUrl(this.application, linkProperties,
                    (url, error) -> onShareLinkGenerated(game, onLinkGenerated, url, error));
        }
    }

    /**
     * Runs from the Branch short-URL callback. The link is stored only on success, but the
     * optional callback runs on success and error alike.
     */
    private void onShareLinkGenerated(Game game, Runnable onLinkGenerated, String url, BranchError error) {
        if (error == null) {
            memoriesRepository.updateShareableLink(game.getGameId(), url);
            Log.d(TAG, String.format("Memories url generated \n url: %1s generated for \n game-id: %2s", url, game.getGameId()));
        } else {
            Log.d(TAG, "Memories url not generated: " + error.getMessage());
        }
        if (onLinkGenerated != null) {
            onLinkGenerated.run();
        }
    }

    @Nullable
    public String getShareableLink(long gameId) {
        return memoriesRepository.getShareableLink(gameId);
    }

    public boolean shouldShowLapserInviteDialog(boolean isUserMove, Game game) {
        // With the invite-after-move setting on, show only on the opponent's first move of a memories game
        // against a lapsed user; otherwise show after the user's own move.
        final boolean isMemoriesGameOpinion1stMove = GameCreateType.mapCreateType(game.getCreateTypeString()) == GameCreateType.Memories
                && game.getNumberOfMoves() == 1;
        // For example, with the setting on, an opponent move in a Memories game with one move
        // against a lapsed user gives true. The same game with two moves gives false. With the
        // setting off, the result equals isUserMove.
        final boolean shouldShowLapserInviteDialog = eosConfig.isLapserInviteAfterMove();

        // @formatter:off
        return (!shouldShowLapserInviteDialog && isUserMove)
                || (shouldShowLapserInviteDialog && !isUserMove && isMemoriesGameOpinion1stMove
                && isUserLapsed(game.getOpponentId()));
        // @formatter:on
    }

    /**
     * Needed after each move event, because onEventDispatched deregisters the handler on first
     * delivery.
     */
    public void subscribeToMoveEvents() {
        this.eventBus.registerEvent(new Event.Type[] {
                        Event.Type.MOVE_MADE,
                        Event.Type.MOVE_ACCEPTED
                }
                , this);
    }

    /**
     * Stops further loads and cancels both requests. currentUser and opponent are left as they
     * are.
     */
    public void logout() {
        started.set(false);
        activeMemory = null;
        unsubscribeMemory();
        unsubscribeConsume();
        memoriesRepository.logout();
    }

    private void resetCellViewTracking() {
        cellViewTracked = false;
    }

    /**
     * Tracks at most once per memory id, passing the opponent's account id when an opponent is
     * loaded.
     */
    public void trackGamesListCellViewed(Memory memory) {
        if (!cellViewTracked) {
            cellViewTracked = true;
            taxonomyHelper.trackGamesListCellViewedOrClicked(memory,
                    opponent != null ? String.valueOf(opponent.getMeldelixAccountId()) : null,
                    true);
        }
    }
}
