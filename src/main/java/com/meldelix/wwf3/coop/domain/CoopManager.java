/*
 * Drives the client side of a cooperative match. It subscribes to the repository's network message
 * stream and keeps the current party, player and user in fields. It passes selected messages on
 * through a shared PublishRelay that callers observe. Incoming messages go through
 * processCoopGameUpdates, which sends party updates to onPartyDataSync, board assignments back to
 * the repository and errors to handleError. Party state changes then adjust polling rates, request
 * board data or clear state. Updates only flow after safeSubscribeToNetworkRelay runs through
 * onAttachedToGameboard or onRematch, and each clear of subscriptions also resets polling to the
 * lobby frequency.
 */
package com.meldelix.wwf3.coop.domain;

import android.util.Log;

import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.IUserCenter;
import com.meldelix.wwf3.coop.CoopZLogHelper;
import com.meldelix.wwf3.coop.data.CoopBoardMessage;
import com.meldelix.wwf3.coop.data.CoopEOSConfig;
import com.meldelix.wwf3.coop.data.CoopExceptionMessage;
import com.meldelix.wwf3.coop.data.CoopGameState;
import com.meldelix.wwf3.coop.data.CoopMessage;
import com.meldelix.wwf3.coop.data.CoopMessageType;
import com.meldelix.wwf3.coop.data.CoopMovePlayedMessage;
import com.meldelix.wwf3.coop.data.CoopParty;
import com.meldelix.wwf3.coop.data.CoopPartyMessage;
import com.meldelix.wwf3.coop.data.CoopPlayer;
import com.meldelix.wwf3.coop.data.CoopRepository;
import com.meldelix.wwf3.coop.data.CoopUtils;
import com.meldelix.wwf3.coop.ui.CoopProfileCardData;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

@Singleton
public class CoopManager
{
    public static final String LOG_TAG = CoopManager.class.getSimpleName();

    private final CoopRepository mCoopRepository;
    private final CoopUtils mCoopUtils;
    private final IUserCenter mUserCenter;
    private final CoopResultsGenerator mCoopResultsGenerator;
    private final ExceptionLogger mExceptionLogger;
    private final CoopEOSConfig mCoopEOSConfig;
    private final PublishRelay<CoopMessage> mRelay;
    private final CoopTaxonomyHelper mCoopTaxonomyHelper;
    /**
     * Results cache filled by generatePartyResults. Empty means results have not been generated
     * yet; it is emptied whenever party data is cleared.
     */
    private HashMap<Long, List<CoopProfileCardData>> mCurrentPartyResults;
    private final CoopZLogHelper mCoopZLogHelper;

    /**
     * Null means no party is held; onPartyDataSync treats a null value as "first party since the
     * last clear".
     */
    private CoopParty mCurrentParty;
    private CoopPlayer mCurrentPlayer;
    /**
     * Holds the repository network-stream subscription. It is cleared rather than unsubscribed, so
     * the same composite is reused for the next party.
     */
    private CompositeSubscription mCoopGameUpdatesSubscription;
    /**
     * Filled lazily by getUser and reset together with the party data.
     */
    private User mUser;

    @Inject
    public CoopManager(CoopRepository coopRepository,
            CoopUtils coopUtils,
            IUserCenter userCenter,
            ExceptionLogger exceptionLogger,
            CoopResultsGenerator coopResultsGenerator,
            CoopEOSConfig coopEOSConfig,
            CoopTaxonomyHelper coopTaxonomyHelper,
            CoopZLogHelper coopZLogHelper,
            @Named("COOP_MANAGER_RELAY") PublishRelay<CoopMessage> relay)
    {
        mCoopRepository = coopRepository;
        mCoopUtils = coopUtils;
        mUserCenter = userCenter;
        mCoopResultsGenerator = coopResultsGenerator;
        mExceptionLogger = exceptionLogger;
        mCoopEOSConfig = coopEOSConfig;
        mRelay = relay;
        mCoopTaxonomyHelper = coopTaxonomyHelper;
        mCurrentPartyResults = new HashMap<>();
        mCoopZLogHelper = coopZLogHelper;

        mCoopGameUpdatesSubscription = new CompositeSubscription();
    }

    public boolean isCoopFeatureEnabled()
    {
        // Both the remote config flag and an English device game language are required.
        return mCoopEOSConfig.isCoopEnabled() && LocalizationManager.isDeviceGameLanguageEnglish();
    }

    public boolean isCoopFeatureInteracted()
    {
        return mCoopRepository.isCoopFeaturedInteracted();
    }

    /**
     * This methods subscribes to the polling publisher from the repository.
     * @param party: The initial party data. This can be used for both matchmaking and rematch.
     * @return The network update publisher.
     */
    public Observable<CoopMessage> onAttachedToGameboard(CoopParty party)
    {
        // The clear inside this call leaves mCurrentParty null, so the sync below treats the given
        // party as the first one. That starts perf tracking, runs state handling and, because the
        // type is USER_PARTY_JOIN, starts network updates for this party.
        safeSubscribeToNetworkRelay();
        onPartyDataSync(CoopPartyMessage.create(party,
                CoopMessageType.USER_PARTY_JOIN));
        setCoopFeatureInteracted();
        return mRelay;
    }

    /**
     * This methods subscribes to the polling publisher from the repository. The new party to be joined is chosen
     * by the repository if available. Updates for this new party are processed if the available party is retrieved,
     * else the manager raises an exception message through the relay.
     */
    public void onRematch()
    {
        safeSubscribeToNetworkRelay();
        // The party comes from the repository and goes through processCoopGameUpdates, so its
        // message type decides the route. A failure becomes UNABLE_TO_JOIN_MATCH, which clears
        // state and is relayed.
        mCoopRepository.joinAvailableParty().subscribe(
                this::processCoopGameUpdates,
                e -> handleError(new CoopExceptionMessage(CoopExceptionMessage.ErrorType.UNABLE_TO_JOIN_MATCH, e)));
    }

    /**
     * This method calls the resignFromParty api. Will only work if a current game is active. If there is no current
     * game, this is a no-op.
     */
    public synchronized void leaveCurrentGame()
    {
        if(mCurrentParty != null)
        {
            // Fire-and-forget on the executor scheduler. The response is ignored and failures only
            // reach the exception logger. Local state is cleared right away, without waiting for
            // the call to finish.
            mCoopRepository.resignFromPartyById(mCurrentParty.id())
                    .subscribeOn(W2Schedulers.executorScheduler())
                    .subscribe(response ->
                    {
                    }, mExceptionLogger::caughtException);
            clearPartyDataAndSubscriptions();
        }
        else
        {
            Log.e(LOG_TAG, "leaveCurrentGame: Attempting to leave a game after detaching from gameboard");
        }
    }

    public void onDetachedFromGameboard()
    {
        clearPartyDataAndSubscriptions();
    }

    public void logout()
    {
        // Same clearing as clearPartyDataAndSubscriptions, plus wiping the repository's persisted
        // data.
        clearCurrentPartyData();
        clearSubscriptions();
        mCoopRepository.clearPersistentData();
    }

    public HashMap<Long, List<CoopProfileCardData>> getCurrentPartyResults()
    {
        // Returns the field itself, not a copy.
        return mCurrentPartyResults;
    }

    private Observable<HashMap<Long, List<CoopProfileCardData>>> generatePartyResults(String localizedGameResults)
    {
        // defer postpones reading mCurrentParty and fetching stats until subscription. Nothing is
        // fetched when getOrGeneratePartyResults can serve the cached map. The map step also
        // stores the new results into the cache.
        return Observable.defer(() ->
                mCoopRepository.fetchPVPUserStats(mCoopUtils.getGWFIdsFromParty(mCurrentParty))
                    .map(gwfPVPUserStatsRequest -> mCurrentPartyResults = mCoopResultsGenerator.generateResults(
                            localizedGameResults,
                            mCurrentParty,
                            gwfPVPUserStatsRequest,
                            mCurrentPlayer)));
    }

    public Observable<HashMap<Long, List<CoopProfileCardData>>> getOrGeneratePartyResults(String localizedGameResults)
    {
        // concat subscribes to the fetch only after the first source completes, and first() stops
        // after one item. With a cached map, just emits it and no fetch runs. With an empty cache,
        // empty completes at once and the fetch supplies the value.
        return Observable.concat(mCurrentPartyResults.isEmpty()? Observable.empty() : Observable.just(mCurrentPartyResults),
                        generatePartyResults(localizedGameResults))
                .first();
    }

    public int getLobbyCountdownTime()
    {
        // Reads the current party directly, so a party must be set when this is called.
        return mCoopUtils.getLobbyCountdownTime(mCurrentParty.lobbyEndTime());
    }

    private void safeSubscribeToNetworkRelay()
    {
        // Drops any previous party and stream before subscribing, so this path holds one network
        // subscription at a time.
        clearPartyDataAndSubscriptions();
        mCoopGameUpdatesSubscription.add(
                mCoopRepository.getCoopNetworkMessages()
                    .subscribeOn(W2Schedulers.executorScheduler())
                    .subscribe(
                        this::processCoopGameUpdates,
                        e -> handleError(
                                new CoopExceptionMessage(CoopExceptionMessage.ErrorType.FATAL, e))));
    }

    /**
     * Synchronized with leaveCurrentGame, so these two methods do not read and clear party state
     * at the same time while messages arrive on the executor scheduler.
     */
    private synchronized void processCoopGameUpdates(CoopMessage gameUpdateEvent)
    {
        switch (gameUpdateEvent.messageType())
        {
            // All party-type messages are cast to CoopPartyMessage and go through duplicate checks
            // and state handling before any relay.
            case USER_PARTY_JOIN:
            case PLAYER_LEAVE:
            case PLAYER_JOIN:
            case PLAYER_TIMEOUT:
            case PARTY_DATA_SYNC:
                onPartyDataSync((CoopPartyMessage) gameUpdateEvent);
                break;
            case NEW_BOARD_ASSIGNED:
                // This event is consumed by the repository
                CoopBoardMessage newBoardMessage = (CoopBoardMessage) gameUpdateEvent;
                Log.i(LOG_TAG,"CoopManager -> Assigned new board Data sync with ID : " + newBoardMessage.assignedBoardId());
                // The assignment itself is never relayed. The repository is asked for that board's
                // data only while a party is still held.
                if(mCurrentParty != null) {
                    mCoopRepository.publishGameboardDataById(mCurrentParty.id(), newBoardMessage.assignedBoardId());
                }
                break;
            case BOARD_DATA_SYNC:
                CoopBoardMessage boardMessage = (CoopBoardMessage) gameUpdateEvent;
                mRelay.call(gameUpdateEvent);
                Log.i(LOG_TAG,"CoopManager -> New board Data sync with ID : " + boardMessage.assignedBoardId());
                break;
            case MOVE_PLAYED:
                // Polling is retuned from the party carried by the move before subscribers see it.
                // For example, it switches to the speed-up rate once the game is almost complete.
                adjustGWFPollingRates(((CoopMovePlayedMessage) gameUpdateEvent).party());
                mRelay.call(gameUpdateEvent);
                break;
            case EXCEPTION:
                // Exceptions from the stream take the same path as local errors, so they may clear
                // state.
                handleError((CoopExceptionMessage) gameUpdateEvent);
                break;
            default:
                mRelay.call(gameUpdateEvent);
                break;
        }
    }

    public Observable<CoopMessage> getCoopGameUpdates()
    {
        return mRelay;
    }

    private void onPartyDataSync(CoopPartyMessage partyUpdateEvent)
    {
        CoopParty newParty = partyUpdateEvent.party();

        //If we are being notified about the same party we return.
        if(newParty.equals(mCurrentParty))
        {
            return;
        }

        Log.i(LOG_TAG, newParty.toPrettyString(false));
        adjustGWFPollingRates(newParty);
        if(partyUpdateEvent.messageType() == CoopMessageType.USER_PARTY_JOIN)
        {
            // Only the user's own join starts network updates for the party's id and topic; other
            // party message types do not start them again.
            mCoopRepository.publishCoopNetworkUpdatesById(newParty.id(), newParty.zoomTopic(), false);
        }

        // First party since the last clear starts perf tracking and runs state handling even
        // without a state change.
        // The previous party is kept for the state comparison below. The new party is stored
        // before state handling, so a clear made there is not undone.
        CoopParty previousParty = mCurrentParty;
        mCurrentParty = newParty;
        if(previousParty == null)
        {
            mCoopZLogHelper.startCoopPerfTracking(newParty.id());
            mCoopRepository.setGWFPollingFrequency(mCoopEOSConfig.getLobbyPollingFrequency());
            handleGameStateChange(newParty);
        }
        else if(newParty.gameState() != previousParty.gameState())
        {
            handleGameStateChange(newParty);
        }

        if(mCurrentParty == null)
        {
            // State handling cleared the party. Errors are relayed by handleError; a cancelled
            // party is still relayed so subscribers see the cancellation.
            if(newParty.gameState() == CoopGameState.CANCELLED)
            {
                mRelay.call(partyUpdateEvent);
            }
            return;
        }
        mRelay.call(partyUpdateEvent);
    }

    /**
     * Package-private. States other than searching and in progress leave the current rate
     * unchanged.
     */
    void adjustGWFPollingRates(CoopParty newParty)
    {
        switch (newParty.gameState())
        {
            case SEARCHING_FOR_PLAYERS:
                mCoopRepository.setGWFPollingFrequency(mCoopEOSConfig.getLobbyPollingFrequency());
                break;
            case IN_PROGRESS:
                // The configured points-remaining threshold decides "almost complete"; when it
                // holds, the faster speed-up frequency is used.
                if(mCoopUtils.isGameAlmostComplete(newParty, mCoopEOSConfig.getSpeedUpPointsRemaining()))
                {
                    mCoopRepository.setGWFPollingFrequency(mCoopEOSConfig.getInGamePollingSpeedupFrequency());
                }
                else
                {
                    mCoopRepository.setGWFPollingFrequency(mCoopEOSConfig.getInGamePollingFrequency());
                }
                break;
            default:
                break;
        }
    }

    void handleGameStateChange(CoopParty newParty)
    {
        switch (newParty.gameState())
        {
            case IN_PROGRESS:
                // Finds this user's player among the party teams; the stored player is later
                // passed to result generation.
                mCurrentPlayer = mCoopUtils.getPlayerFromTeamsById(newParty.teams(), getUser().getUserId());
                if(mCurrentPlayer == null)
                {
                    // The error clears party data, so onPartyDataSync finds a null party
                    // afterwards and relays only this exception, not the party update.
                    handleError(new CoopExceptionMessage(CoopExceptionMessage.ErrorType.NO_ASSIGNED_TEAM,
                            new NullPointerException("Cannot find my player ID in partyID : " + newParty.id())));
                    return;
                }

                // The game can be in progress while the player has no assigned board
                if(mCurrentPlayer.gameId() == null)
                {
                    handleError(new CoopExceptionMessage(CoopExceptionMessage.ErrorType.NO_ASSIGNED_BOARD,
                            new NullPointerException("No game assigned for partyID :" + newParty.id())));
                    return;
                }
                // The lobby-to-board transition is logged and board data requested only once both
                // a player and its board exist.
                mCoopZLogHelper.onPlayerTransitionToBoardFromLobby();
                mCoopRepository.publishGameboardDataById(newParty.id(), mCurrentPlayer.gameId());
                break;
            case CANCELLED:
                // Clearing the party here makes onPartyDataSync relay this cancellation and then
                // stop.
                clearPartyDataAndSubscriptions();
                break;
            case COMPLETE:
                // Only subscriptions stop. Party and player stay set, and generatePartyResults
                // reads both.
                clearSubscriptions();
                mCoopTaxonomyHelper.trackMatchComplete(newParty.id());
                break;
            default:
                break;
        }
    }

    private void handleError(CoopExceptionMessage message)
    {
        CoopExceptionMessage.ErrorType error = message.getErrorType();
        // NO_OP is dropped before any logging, clearing or relaying.
        if(error == CoopExceptionMessage.ErrorType.NO_OP)
        {
            return;
        }

        mExceptionLogger.caughtException(LOG_TAG, message);

        // Errors with code -1 are kept out of the remote log even when it is enabled.
        if(mCoopEOSConfig.isSplunkLoggingEnabled() && error.getErrorCode() != -1)
        {
            mCoopZLogHelper.onCoopException(message);
        }

        //Every error except a Zoom error clears the party state.
        if(error != CoopExceptionMessage.ErrorType.ZOOM_ERROR)
        {
            // Clearing before relaying means a subscriber reacting to the message already sees
            // isGameActive return false. ZOOM_ERROR is only logged.
            clearPartyDataAndSubscriptions();
            mRelay.call(message);
        }
    }

    private void setCoopFeatureInteracted()
    {
        mCoopRepository.setCoopFeatureInteracted();
    }

    private void clearPartyDataAndSubscriptions()
    {
        clearCurrentPartyData();
        clearSubscriptions();
    }

    private void clearCurrentPartyData()
    {
        mCurrentParty = null;
        mCurrentPlayer = null;
        mUser = null;
        mCurrentPartyResults.clear();
    }

    private void clearSubscriptions()
    {
        if(mCoopEOSConfig.isSplunkLoggingEnabled())
        {
            // The perf log is sent before subscriptions are torn down.
            mCoopZLogHelper.sendGamePerfZLog();
        }

        // CompositeSubscription.clear unsubscribes the current members but keeps the composite
        // usable for later adds.
        mCoopGameUpdatesSubscription.clear();
        mCoopRepository.clearSubscriptions();
        // Polling falls back to the lobby frequency after every clear.
        mCoopRepository.setGWFPollingFrequency(mCoopEOSConfig.getLobbyPollingFrequency());
    }

    private User getUser()
    {
        if(mUser == null)
        {
            // A missing user is swallowed, so this returns null and tries again on the next call.
            try
            {
                mUser = mUserCenter.getUser();
            }
            catch(UserNotFoundException e) {}
        }
        return mUser;
    }

    public boolean isGameActive()
    {
        if(mCurrentParty == null)
        {
            return false;
        }
        CoopGameState gameState = mCurrentParty.gameState();
        // Only searching and in-progress count as active; every other state, and a null state,
        // does not.
        return gameState != null && (gameState == CoopGameState.SEARCHING_FOR_PLAYERS || gameState == CoopGameState.IN_PROGRESS);
    }
}
