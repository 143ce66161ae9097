/*
 * Runs the coop party's network side: it starts one-off fetches of party data, board data and
 * played moves through W3CoopProvider and pushes each result or failure onto the injected
 * COOP_NETWORK_RELAY, which getCoopNetworkMessages exposes to listeners.
 * publishCoopNetworkUpdatesById first points CoopZoomProvider at the party topic, fetches party
 * data once, then ticks every NETWORK_LOOP_INTERVAL seconds and refetches only when shouldPollGWF
 * allows it. All those background subscriptions share one CompositeSubscription, and
 * clearSubscriptions stops them together with the Zoom listener. Join, resign and stats calls
 * instead return observables for the caller to subscribe to, and the storage methods pass straight
 * to W3CoopStorage.
 */
package com.meldelix.wwf3.coop.data;

import android.text.TextUtils;

import android.util.Log;

import com.jakewharton.rxrelay.PublishRelay;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.user.data.UserStats;
import com.meldelix.words2.userstats.data.W2BuzzStatsProvider;
import com.meldelix.wwf3.coop.CoopZLogHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Response;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

@Singleton
public class CoopRepository {

    private static final String LOG_TAG = CoopRepository.class.getSimpleName();
    /**
     * Seconds between ticks of the polling loop; each tick only checks shouldPollGWF, so actual
     * fetches can be much rarer.
     */
    private static final int NETWORK_LOOP_INTERVAL = 3;
    private final W3CoopProvider mCoopProvider;
    private final CoopZoomProvider mCoopZoomProvider;
    private final W2BuzzStatsProvider mStatsProvider;
    private final W3CoopStorage mCoopStorage;
    private final CompositeSubscription mCompositeSubscription;
    private final PublishRelay<CoopMessage> mNetworkRelay;

    private final CoopZLogHelper mCoopZLogHelper;
    /**
     * Wall-clock time of the last loop-driven fetch; it starts at 0, so the time part of
     * shouldPollGWF passes on the first tick.
     */
    private long mLastGWFPollTime;
    /**
     * Milliseconds that serve both as the window in which Zoom counts as responsive and as the
     * minimum gap between loop-driven fetches.
     */
    private long mGWFPollingInterval;

    // SafeDK start-up measurement of the class initializer
    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/coop/data/CoopRepository;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/meldelix/wwf3/coop/data/CoopRepository;-><clinit>()V");
            safedk_CoopRepository_clinit();
            instance.stopMeasure("Lcom/meldelix/wwf3/coop/data/CoopRepository;-><clinit>()V");
        }
    }

    @Inject
    public CoopRepository(CoopZoomProvider coopZoomProvider,
                          W3CoopProvider coopProvider,
                          W3CoopStorage coopStorageProvider,
                          W2BuzzStatsProvider statsProvider,
                          CoopEOSConfig coopEOSConfig,
                          CoopZLogHelper coopSplunkHelper,

                          @Named("COOP_NETWORK_RELAY") PublishRelay<CoopMessage>
                                  networkRelay) {
        mCoopProvider = coopProvider;
        mCoopZoomProvider = coopZoomProvider;
        mStatsProvider = statsProvider;
        mCoopStorage = coopStorageProvider;
        mNetworkRelay = networkRelay;
        mCoopZLogHelper = coopSplunkHelper;

        // The lobby polling frequency is read from config once here; later changes need a call to
        // setGWFPollingFrequency.
        setGWFPollingFrequency(coopEOSConfig.getLobbyPollingFrequency());

        mCompositeSubscription = new CompositeSubscription();
    }

    public Observable<CoopMessage> getCoopNetworkMessages() {
        return mNetworkRelay;
    }

    /**
     * Nothing is requested until the caller subscribes, and the joined party comes back as a
     * USER_PARTY_JOIN message to the caller rather than through the relay.
     */
    public Observable<CoopMessage> joinAvailableParty() {
        return mCoopProvider.joinAvailableParty()
                .subscribeOn(W2Schedulers.executorScheduler())
                .map(party -> CoopPartyMessage.create(party, CoopMessageType.USER_PARTY_JOIN));
    }

    public void publishCoopNetworkUpdatesById(final long partyId, final String partyTopic,
                                              final boolean pollImmediately) {
        // The Zoom provider drops its previous topic listener itself, so calling this again
        // switches topics.
        mCoopZoomProvider.subscribeZoomMessagesByTopic(partyTopic, partyId);
        // Clearing here also cancels any pending board fetch or move send, since they share this
        // composite.
        if (mCompositeSubscription.hasSubscriptions()) {
            Log.w(LOG_TAG, "publishCoopNetworkUpdatesById: clearSubscriptions  must be called " +
                    "before attempting to poll again");
            mCompositeSubscription.clear();
        }

        // One immediate fetch, because interval waits a full NETWORK_LOOP_INTERVAL before its
        // first tick.
        publishPartyDataById(partyId);

        // With pollImmediately true every tick fetches, so about every 3 seconds; otherwise, with
        // a 10000 ms interval, a tick 12 s after the last Zoom message and 11 s after the last
        // fetch polls, while a tick 5 s after a Zoom message does not.
        Subscription coopLoopSubscription =
                Observable.interval(NETWORK_LOOP_INTERVAL, TimeUnit.SECONDS)
                .subscribeOn(W2Schedulers.executorScheduler())
                .filter(aLong -> shouldPollGWF(pollImmediately))
                .subscribe(aLong -> {
                    Log.i(LOG_TAG, "Zoom not responsive, request GWF for fresh data");
                    mCoopZLogHelper.onGWFPollOnParty();

                    publishPartyDataById(partyId);
                    // Stamped once the fetch is started, not when it completes, so a slow response
                    // still holds off the next poll for a full interval.
                    mLastGWFPollTime = System.currentTimeMillis();
                });
        mCompositeSubscription.add(coopLoopSubscription);
    }

    public void setGWFPollingFrequency(final int pollingFrequency) {
        // Seconds to milliseconds; the long literal makes the multiply run in long so large values
        // cannot overflow int, e.g. 15 becomes 15000.
        mGWFPollingInterval = pollingFrequency * 1000L;
    }

    private boolean shouldPollGWF(final boolean pollImmediately) {
        // Zoom counts as responsive if any message arrived within the same interval, so a live
        // push channel keeps the loop from fetching at all.
        return pollImmediately ||
                (!mCoopZoomProvider.isZoomResponsive(mGWFPollingInterval) &&
                (System.currentTimeMillis() - mLastGWFPollTime) > mGWFPollingInterval);
    }

    private void publishPartyDataById(final long partyId) {
        // Each result is tagged setIsFromPolling(true), including the first fetch made before the
        // loop starts; a failure becomes a PARTY_SYNC_FAIL message naming the party id.
        Subscription coopSubscription = mCoopProvider.getPartyDataById(partyId)
                .subscribeOn(W2Schedulers.executorScheduler())
                .subscribe(party -> mNetworkRelay.call(CoopPartyMessage.create(party,
                        CoopMessageType.PARTY_DATA_SYNC).setIsFromPolling(true)),

                        e -> mNetworkRelay.call(
                                new CoopExceptionMessage(
                                        CoopExceptionMessage.ErrorType.PARTY_SYNC_FAIL,
                                        e, "Unable to retrieve party data with id " + partyId)));

        // Added to the shared composite so clearSubscriptions can cancel a fetch still in flight.
        mCompositeSubscription.add(coopSubscription);
    }

    public void publishGameboardDataById(final long partyId, final long gameboardId) {
        // Board results reach the relay as BOARD_DATA_SYNC messages and failures as
        // GAME_BOARD_SYNC_FAIL naming the board id.
        Subscription coopSubscription = mCoopProvider.getGameboardDataById(partyId, gameboardId)
                .subscribeOn(W2Schedulers.executorScheduler())
                .subscribe(board -> mNetworkRelay.call(CoopBoardMessage.create(
                            CoopMessageType.BOARD_DATA_SYNC, board)),

                        e -> mNetworkRelay.call(
                                new CoopExceptionMessage(
                                        CoopExceptionMessage.ErrorType.GAME_BOARD_SYNC_FAIL,
                                        e, "Unable to retrieve gameboard data with id " +
                                        gameboardId)));

        mCompositeSubscription.add(coopSubscription);
    }

    public void sendMovePlayed(final String moveData) {
        // Timing is recorded before the request is made, on the calling thread.
        mCoopZLogHelper.trackMovePlayedTime();

        // The server reply is wrapped as a board message; any error is reported as MOVE_INVALID,
        // whatever its cause.
        Subscription coopSubscription = mCoopProvider.sendMovePlayed(moveData)
                .subscribeOn(W2Schedulers.executorScheduler())
                .subscribe(response -> mNetworkRelay.call(CoopBoardMessage.create(response)), // onNext
                    e -> mNetworkRelay.call(new CoopExceptionMessage(CoopExceptionMessage
                            .ErrorType.MOVE_INVALID, e))); // onError

        mCompositeSubscription.add(coopSubscription);
    }

    public Observable<Response<Void>>
        resignFromPartyById(final long partyId) {
            // Returned without subscribeOn, so the request runs on whatever scheduler the caller
            // chooses.
            return mCoopProvider.leavePartyById(partyId);
    }

    public Observable<HashMap<Long, UserStats>> fetchPVPUserStats(final List<Long> uids) {
        // Ids are sent as one comma-joined string, e.g. [12, 34] becomes "12,34".
        return mStatsProvider.fetchBigDataUserStatsObservable(TextUtils.join(",", uids), "moveScoreGraph");
    }

    public void clearSubscriptions() {
        // Cancels the polling loop and every pending fetch or move send, then stops listening to
        // Zoom.
        mCompositeSubscription.clear();
        mCoopZoomProvider.unsubscribeZoomMessages();
    }

    public boolean isCoopFeaturedInteracted() {
        return mCoopStorage.isCoopFeaturedInteracted();
    }

    public void setCoopFeatureInteracted() {
        mCoopStorage.setCoopFeatureInteracted();
    }

    public void clearPersistentData() {
        mCoopStorage.clear();
    }

    static void safedk_CoopRepository_clinit() {}
}
