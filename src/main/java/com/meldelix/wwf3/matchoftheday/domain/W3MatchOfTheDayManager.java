/*
 * Extends the match-of-the-day manager to track a pending claimable reward and to show a reward
 * dialog when a match-of-the-day game reaches a configured move count. At construction it
 * subscribes to two ClaimableManager streams: received match-of-the-day items store their id in
 * claimableRewardId, and a later claim result carrying that same id resets it to 0.
 * stageMoveSubmitted triggers an inventory refresh and then displayRewards, which loads the
 * current game, fetches its opponent and opens the reward navigator on the main thread. Every Rx
 * subscription goes into one CompositeSubscription that onLogout clears.
 */
package com.meldelix.wwf3.matchoftheday.domain;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.claimable.data.ClaimableClaimResult;
import com.meldelix.words2.claimable.domain.ClaimableItem;
import com.meldelix.words2.claimable.domain.ClaimableManager;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.featureduser.domain.FeaturedUserManager;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.inventory.domain.RefreshInventoryItemsUseCase;
import com.meldelix.words2.matchoftheday.data.MatchOfTheDayRepository;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayEOSConfig;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayManager;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper;
import com.meldelix.words2.stats.domain.StatsManager;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.mysterybox.ui.ClaimableMysteryBoxNavigatorFactory;
import com.meldelix.wwf3.navigators.W3MatchOfTheDayRewardNavigatorFactory;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Actions;
import rx.subscriptions.CompositeSubscription;

@Singleton
public class W3MatchOfTheDayManager extends MatchOfTheDayManager {
    private ClaimableMysteryBoxNavigatorFactory mysteryBoxNavigatorFactory;

    private W3MatchOfTheDayRewardNavigatorFactory rewardNavigatorFactory;

    private ClaimableManager claimableManager;

    /**
     * Id of the pending match-of-the-day claimable item; 0 means none is pending. It is set on
     * receipt and reset once a matching claim result arrives.
     */
    private long claimableRewardId = 0;

    private final Words2UserCenter userCenter;

    private RefreshInventoryItemsUseCase refreshInventoryItemsUseCase;

    /**
     * Holds the constructor's two listeners and the per-call subscriptions from stageMoveSubmitted
     * and displayRewards, so that onLogout can cancel them together.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Inject
    public W3MatchOfTheDayManager(
            Words2Application app,
            ExceptionLogger exceptionLogger,
            FacebookManager facebookManager,
            Words2ConnectivityManager connectivityManager,
            DiscoverManager discoverManager,
            FeaturedUserManager featuredUserManager,
            EventBus eventBus,
            MatchOfTheDayEOSConfig eosConfig,
            MatchOfTheDayTaxonomyHelper taxonomyHelper,
            GameCenter gameCenter,
            MatchOfTheDayRepository matchOfTheDayRepository,
            Words2UserCenter userCenter,
            StatsManager statsManager,
            ClaimableManager claimableManager,
            ClaimableMysteryBoxNavigatorFactory mysteryBoxNavigatorFactory,
            W3MatchOfTheDayRewardNavigatorFactory rewardNavigatorFactory,
            RefreshInventoryItemsUseCase refreshInventoryItemsUseCase) {

        super(app, exceptionLogger, facebookManager, connectivityManager, discoverManager,
              featuredUserManager, eventBus, eosConfig, taxonomyHelper,
              gameCenter, matchOfTheDayRepository, statsManager);
        this.userCenter = userCenter;
        this.claimableManager = claimableManager;
        this.mysteryBoxNavigatorFactory = mysteryBoxNavigatorFactory;
        this.rewardNavigatorFactory = rewardNavigatorFactory;
        this.refreshInventoryItemsUseCase = refreshInventoryItemsUseCase;
        // Subscribing here means the claimable listeners are active as soon as the object is
        // built, before any other method runs.
        checkCurrentMotdGame();
    }

    private void checkCurrentMotdGame() {
        // Received items are filtered to the match-of-the-day claim type and delivered on the main
        // thread; errors go to Actions.empty(), so a failure ends the stream without being
        // rethrown.
        subscriptions.add(
                claimableManager.getClaimableItemReceivedObservable()
                        .subscribeOn(W2Schedulers.executorScheduler())
                        .observeOn(mainThreadScheduler())
                        .filter(W3MatchOfTheDayManager::isMatchOfTheDayItem)
                        .subscribe(this::onClaimableItemReceived, Actions.empty()));

        // This stream has no observeOn, so the match test and the reset run on whichever thread
        // emits the claim result.
        subscriptions.add(
                claimableManager.getClaimedItemObservable().subscribeOn(W2Schedulers.executorScheduler())
                        .filter(this::matchesClaimableReward)
                        .subscribe(this::clearClaimableRewardId, Actions.empty()));
    }

    private static Boolean isMatchOfTheDayItem(ClaimableItem claimableItem) {
        return claimableItem.claimType() == ClaimableItem.ClaimType.MATCH_OF_THE_DAY;
    }

    private void onClaimableItemReceived(ClaimableItem claimableItem) {
        this.claimableRewardId = claimableItem.id();
    }

    private Boolean matchesClaimableReward(ClaimableClaimResult snackbarClaimResult) {
        // The numeric id is compared as text with the result's claimableId. For example, a stored
        // 42 becomes "42" and matches a result id of "42"; with nothing pending, the stored 0
        // becomes "0".
        return String.valueOf(claimableRewardId).equals(snackbarClaimResult.claimableId());
    }

    private void clearClaimableRewardId(ClaimableClaimResult snackbarClaimResult) {
        this.claimableRewardId = 0;
    }

    @Override
    public void stageMoveSubmitted(Game game) {
        // Only live match-of-the-day games qualify; ordinary games and finished games return
        // before the config is read.
        if (!game.isMatchOfTheDayGame() || game.isGameOver()) {
            return;
        }

        // reward for completion
        if (eosConfig.getRewardMoves() > 0
            && game.getNumberOfMoves() == eosConfig.getRewardMoves()) {
            // The reward fires only on the move whose count equals getRewardMoves() exactly. With
            // 3 configured, it fires when the third move is submitted and not on the fourth; a
            // configured value of 0 or below never fires. The inventory refresh runs with a null
            // argument and its result is ignored, and displayRewards does not wait for it to
            // finish.
            subscriptions.add(refreshInventoryItemsUseCase.execute(null, Actions.empty()));
            displayRewards();
        }
    }

    @Override
    public void displayRewards() {
        Game game = null;
        try {
            // A missing current game throws GameNotFoundException, which leaves game null and ends
            // the method at the null check, just as a null from getGame does.
            long currentGameId = gameCenter.getCurrentGameId();
            game = gameCenter.getGame(currentGameId);
        } catch (GameNotFoundException e) {
            // no current game; nothing to display
        }
        if (game == null) {
            return;
        }
        if (!game.isMatchOfTheDayGame()) {
            return;
        }

        // The opponent is loaded locally or fetched on the executor, and the dialog is shown on
        // the main thread. A failed lookup is swallowed by Actions.empty(), so no dialog appears.
        subscriptions.add(
                userCenter.getLocalOrFetchUser(game.getOpponentId())
                        .subscribeOn(W2Schedulers.executorScheduler())
                        .observeOn(mainThreadScheduler())
                        .subscribe(this::showRewardDialog, Actions.empty())
        );
    }

    private void showRewardDialog(User user) {
        // Uses whichever activity is current when the user arrives, which may differ from the one
        // active when displayRewards was called.
        this.rewardNavigatorFactory.create(this.app.getCurrentActivity()).execute(user);
    }

    public long getClaimableRewardId() {
        return claimableRewardId;
    }

    @Override
    public void onLogout() {
        // Parent logout handling runs first. clear() then unsubscribes every held subscription
        // while leaving the composite usable for later add calls.
        super.onLogout();
        if (subscriptions != null) {
            subscriptions.clear();
        }
    }

    // SafeDK-instrumented access to the main thread scheduler; null when the SDK is disabled
    public static Scheduler mainThreadScheduler() {
        Logger.d("RxAndroid|SafeDK: Call> Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
        if (!DexBridge.isSDKEnabled("rx.android")) {
            return null;
        }
        // startMeasure and stopMeasure bracket only the AndroidSchedulers.mainThread() lookup,
        // timing it under the rx.android key.
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("rx.android", "Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
        Scheduler scheduler = AndroidSchedulers.mainThread();
        stats.stopMeasure("Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
        return scheduler;
    }
}
