/*
 * Runs the live quiz feature once the "words_live" optimization enables it. It fetches and polls a
 * game manifest, picks the current and next game, and tracks technical-issue and completion state,
 * announcing changes as WORDS_LIVE_STATE_CHANGED events. A webview page exchanges JSON messages
 * with it: incoming strings go through a relay, are validated, and become request or response
 * objects by type name. Replies are sent by evaluating a JavaScript function on the UI thread, and
 * pending callbacks are matched by message id. attachWebView must come before message traffic,
 * clearWebViewState ends it, and logout undoes what activate set up.
 */
package com.meldelix.wwf3.wordslive.domain;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.Words2UXActivity;
import com.meldelix.words2.alarms.domain.AlarmScheduler;
import com.meldelix.words2.alarms.domain.LocalNotificationReceiver;
import com.meldelix.words2.analytics.domain.Words2InstallTracker;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.claimable.domain.ClaimableItem;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.inlinenotifications.Words2InlineNotification;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.performancemetrics.WFPerformanceMetricsUtils;
import com.meldelix.words2.performancemetrics.domain.WFPerformanceMetricsManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.reactnative.ReactNativeEOSConfig;
import com.meldelix.words2.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.zoom.data.WordsLiveGameCompletionMessage;
import com.meldelix.words2.zoom.data.WordsLiveTechnicalIssuesZoomMessage;
import com.meldelix.words2.zoom.data.ZoomMessage;
import com.meldelix.words2.zoom.data.ZoomMessageType;
import com.meldelix.words2.zoom.domain.Words2ZoomController;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.instantgamerules.domain.InstantGameRulesManager;
import com.meldelix.wwf3.jni.Words3Bindings;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;
import com.meldelix.wwf3.mysterybox.ui.ClaimableMysteryBoxNavigatorData;
import com.meldelix.wwf3.mysterybox.ui.ClaimableMysteryBoxNavigatorFactory;
import com.meldelix.wwf3.utils.JsonUtils;
import com.meldelix.wwf3.wordslive.data.WordsLiveManifestGameData;
import com.meldelix.wwf3.wordslive.data.WordsLiveManifestQuizGameData;
import com.meldelix.wwf3.wordslive.data.WordsLiveNotificationData;
import com.meldelix.wwf3.wordslive.data.WordsLiveQuizSchedule;
import com.meldelix.wwf3.wordslive.data.WordsLiveRepository;
import com.meldelix.wwf3.wordslive.domain.messages.WordsLiveMessage;
import com.meldelix.wwf3.wordslive.domain.messages.requests.WordsLiveMessageRequest;
import com.meldelix.wwf3.wordslive.domain.messages.requests.WordsLiveMessageRequestClose;
import com.meldelix.wwf3.wordslive.domain.messages.requests.WordsLiveMessageRequestCustom;
import com.meldelix.wwf3.wordslive.domain.messages.requests.WordsLiveMessageRequestExperiments;
import com.meldelix.wwf3.wordslive.domain.messages.requests.WordsLiveMessageRequestFriends;
import com.meldelix.wwf3.wordslive.domain.messages.requests.WordsLiveMessageRequestGameStart;
import com.meldelix.wwf3.wordslive.domain.messages.requests.WordsLiveMessageRequestGames;
import com.meldelix.wwf3.wordslive.domain.messages.requests.WordsLiveMessageRequestGetDeviceData;
import com.meldelix.wwf3.wordslive.domain.messages.requests.WordsLiveMessageRequestInit;
import com.meldelix.wwf3.wordslive.domain.messages.requests.WordsLiveMessageRequestNotification;
import com.meldelix.wwf3.wordslive.domain.messages.requests.WordsLiveMessageRequestSetDeviceData;
import com.meldelix.wwf3.wordslive.domain.messages.requests.WordsLiveMessageRequestShare;
import com.meldelix.wwf3.wordslive.domain.messages.requests.WordsLiveMessageRequestTokenRefresh;
import com.meldelix.wwf3.wordslive.domain.messages.requests.WordsLiveMessageRequestUser;
import com.meldelix.wwf3.wordslive.domain.messages.requests.WordsLiveMessageRequestVibration;
import com.meldelix.wwf3.wordslive.domain.messages.responses.WordsLiveMessageResponse;
import com.meldelix.wwf3.wordslive.domain.messages.responses.WordsLiveMessageResponseError;
import com.meldelix.wwf3.wordslive.ui.WordsLiveFTUENavigator;
import com.meldelix.wwf3.wordslive.ui.WordsLiveFTUENavigatorData;
import com.meldelix.wwf3.wordslive.ui.WordsLiveFTUENavigatorFactory;
import com.meldelix.wwf3.wordslive.ui.WordsLiveImageLoaderManager;
import com.meldelix.wwf3.wordslive.ui.WordsLiveNavigatorData;
import com.meldelix.wwf3.wordslive.ui.WordsLiveNavigatorFactory;

import dagger.Lazy;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Actions;

/**
 * The class is the popup receiver for the "WordsLiveFTUE" query and the event handler for
 * eventTypes. Both registrations happen only in activate and are removed in logout.
 */
@Singleton
public class WordsLiveManager implements EventBus.IEventHandler, PopupManager.IPopupReceiver, WordsLiveConstants {
    private static final String logTag = "WordsLiveManager";

    /**
     * Guards the one-time start sequence in activate. refreshWordsLiveManifest and logout both
     * check it, so the manifest is fetched only while this is true.
     */
    private final AtomicBoolean started = new AtomicBoolean(false);
    /**
     * Holds the manifest schedule sorted by start time. onManifestResponse locks on it while
     * rebuilding, and logout clears it.
     */
    private final List<WordsLiveQuizSchedule> quizSchedules = new ArrayList<>();

    /**
     * These three event types are registered with the event bus together and deregistered
     * together. A type added here must also get a case in onEventDispatched, or it falls into the
     * default branch and is ignored.
     */
    private final Event.Type[] eventTypes = new Event.Type[] {
            Event.Type.APP_FOREGROUNDED,
            Event.Type.APP_BACKGROUNDED,
            Event.Type.WORDS_LIVE_NOTIFICATION_CLICKED
    };

    private final WordsLiveEOSConfig wordsLiveConfig;
    private final ExceptionLogger exceptionLogger;
    private final EOSManager eosManager;
    private final ReactNativeEOSConfig reactNativeConfig;
    private final Words2Application application;
    private final InstantGameRulesManager gameRulesManager;
    private final WordsLiveRepository repository;
    private final EventBus eventBus;
    private final PopupManager popupManager;
    private final WordsLiveFTUENavigatorFactory ftueNavigatorFactory;
    private final ServerTimeProvider serverTimeProvider;
    private final WordsLiveImageLoaderManager imageLoaderManager;
    private final WFPerformanceMetricsManager performanceMetricsManager;
    private final Words2ZoomController zoomController;
    private final WordsLiveHelper helper;
    private final WordsLiveNavigatorFactory navigatorFactory;
    private final Lazy<WordsLiveTaxonomyHelper> taxonomyHelper;
    private final InventoryManager inventoryManager;
    private final MysteryBoxManager mysteryBoxManager;
    private final ClaimableMysteryBoxNavigatorFactory mysteryBoxNavigatorFactory;
    private final Gson gson;
    private final Words2InstallTracker installTracker;

    // Manager state
    private boolean referred;
    private boolean ftueShown;
    private boolean showingPopup;
    private boolean technicalIssues;
    private boolean gameNotified;
    private boolean gameCompleted;
    private int mysteryBoxEarnedCount;
    /**
     * A value of -1 means no fetch has been recorded yet, so the next foreground event fetches
     * without checking the cooldown. Only refreshManifestIfCooldownPassed sets a real time here.
     */
    private long lastManifestFetchTime;
    /**
     * Parsed deep-link payload, exposed through getEntryData. It is kept across webview sessions
     * until clearWebViewState nulls it.
     */
    private JsonElement entryData;

    private WordsLiveManifestGameData manifestGameData;
    private WordsLiveManifestQuizGameData currentGame;
    private WordsLiveQuizSchedule nextGame;
    private String currentGameId;

    //Scheduled notifications.
    private List<WordsLiveNotificationData> scheduledNotificationList;

    // Subscriptions.
    private Subscription activitySubscription;
    private Subscription manifestRequestSubscription;
    private Subscription manifestPollingSubscription;
    private Subscription memorySamplingSubscription;
    private Subscription webViewMessageSubscription;
    private Subscription zoomMessageSubscription;
    private Subscription inlineNotificationSubscription;

    /**
     * A BehaviorRelay replays its latest value to new subscribers, so observers get the current
     * enabled state immediately once any optimization update has arrived.
     */
    private BehaviorRelay<Boolean> liveEnabledRelay;

    // Web view communications.
    private long messageCounter = 0;
    private Words2WebViewBridgeInterface webViewInterface;
    /**
     * The page supplies this through setSendFunctionName. sendMessageToWebView drops every message
     * while it is null or empty.
     */
    private String sendFunctionName;
    /**
     * Callbacks for outgoing requests, keyed by the request id they wait on. The map exists only
     * between attachWebView and clearWebViewState, and each entry is removed once its response is
     * handled.
     */
    private Map<String, Action1<JsonElement>> responseHandlers;
    private PublishRelay<String> webViewMessages;

    @Inject
    public WordsLiveManager(WordsLiveEOSConfig wordsLiveConfig,
                            ExceptionLogger exceptionLogger,
                            EOSManager eosManager,
                            ReactNativeEOSConfig reactNativeConfig,
                            Words2Application application,
                            InstantGameRulesManager gameRulesManager,
                            WordsLiveRepository repository,
                            EventBus eventBus,
                            PopupManager popupManager,
                            WordsLiveFTUENavigatorFactory ftueNavigatorFactory,
                            ServerTimeProvider serverTimeProvider,
                            WordsLiveImageLoaderManager imageLoaderManager,
                            WFPerformanceMetricsManager performanceMetricsManager,
                            Words2ZoomController zoomController,
                            WordsLiveHelper helper,
                            WordsLiveNavigatorFactory navigatorFactory,
                            Lazy<WordsLiveTaxonomyHelper> taxonomyHelper,
                            InventoryManager inventoryManager,
                            MysteryBoxManager mysteryBoxManager,
                            ClaimableMysteryBoxNavigatorFactory mysteryBoxNavigatorFactory,
                            @Named("w3_autovalue_gson") Gson gson,
                            Words2InstallTracker installTracker) {
        this.wordsLiveConfig = wordsLiveConfig;
        this.exceptionLogger = exceptionLogger;
        this.eosManager = eosManager;
        this.reactNativeConfig = reactNativeConfig;
        this.application = application;
        this.gameRulesManager = gameRulesManager;
        this.repository = repository;
        this.eventBus = eventBus;
        this.popupManager = popupManager;
        this.ftueNavigatorFactory = ftueNavigatorFactory;
        this.serverTimeProvider = serverTimeProvider;
        this.imageLoaderManager = imageLoaderManager;
        this.performanceMetricsManager = performanceMetricsManager;
        this.zoomController = zoomController;
        this.helper = helper;
        this.navigatorFactory = navigatorFactory;
        this.taxonomyHelper = taxonomyHelper;
        this.inventoryManager = inventoryManager;
        this.mysteryBoxManager = mysteryBoxManager;
        this.mysteryBoxNavigatorFactory = mysteryBoxNavigatorFactory;
        this.gson = gson;
        this.installTracker = installTracker;

        // Starts as an empty list so pruning, clearing and persisting work even when activate
        // never loads anything from the repository.
        scheduledNotificationList = new ArrayList<>();
        ftueShown = false;
        referred = false;
        lastManifestFetchTime = -1L;
        showingPopup = false;
        technicalIssues = false;
        gameCompleted = false;

        liveEnabledRelay = BehaviorRelay.create();

        // Runs last so every field, including the relay and the notification list, is assigned
        // before the first optimization callback can reach activate on the executor.
        this.subscribeToOptimizations();
    }

    @Override
    public boolean isPopupImmediate() {
        // Returning false means the popup manager does not treat this popup as one to show right
        // away.
        return false;
    }

    @Override
    public void onShowPopup(String eventName, Context context) {
        // Opens the first-time-user flow in its interstitial form on whatever activity is current
        // when the popup manager decides to show it.
        WordsLiveFTUENavigatorData ftueNavigator = WordsLiveFTUENavigatorData.builder()
                .flowContext(WordsLiveFTUENavigator.FlowContext.INTERSTITIAL)
                .build();

        ftueNavigatorFactory.create(this.application.getCurrentActivity()).execute(ftueNavigator);
    }

    @Override
    public PopupManager.QueryState onQuery(String eventName, boolean isDisplayed) {
        // Reports WANT_TO_SHOW whenever enabled; ftueShown is not consulted here.
        if (!isEnabled()) {
            return PopupManager.QueryState.DOESNT_WANT_TO_SHOW;
        }
        return PopupManager.QueryState.WANT_TO_SHOW;
    }

    @Override
    public boolean isShowingPopup() {
        return showingPopup;
    }

    /**
     * Set from outside, typically while the popup flow is visible. isShowingPopup only reports it
     * back.
     */
    public void setShowingPopup(boolean showingPopup) {
        this.showingPopup = showingPopup;
    }

    /**
     * Allow external observers to know if the WL EOS is active
     */
    public Observable<Boolean> observeLiveEnabledUpdates() {
        return this.liveEnabledRelay.asObservable();
    }

    private void subscribeToOptimizations() {
        this.eosManager.getOptimizationObservable("words_live")
                .subscribeOn(W2Schedulers.executorScheduler())
                .subscribe(this::onOptimizationUpdated);
    }

    /**
     * initialize runs first so the later isEnabled checks read the updated config. Each update
     * clears the in-memory referral flag. activate starts the manager only on the first enabled
     * update, the relay then publishes the resulting enabled state, and the manifest is requested
     * again. On the first activation the second request unsubscribes the one started inside
     * activate, so only its response is handled.
     */
    private void onOptimizationUpdated(@NonNull Optimization words_live_optimization) {
        this.wordsLiveConfig.initialize();
        this.referred = false;
        this.activate();
        this.liveEnabledRelay.call(this.isEnabled());
        this.refreshWordsLiveManifest();
    }


    /**
     * compareAndSet lets exactly one caller run the start sequence until logout sets started back
     * to false. It also flips started before refreshWordsLiveManifest runs, which that method
     * needs in order to proceed.
     */
    private void activate() {
        if (this.isEnabled()) {
            if (this.started.compareAndSet(false, true)) {

                // Refresh the manifest and start polling.
                this.refreshWordsLiveManifest();
                this.startManifestPolling();
                this.subscribeZoomMessages();

                this.loadScheduledNotifications();

                // The popup query and event registrations come last, so a foreground event or
                // popup query arriving after this already finds polling and the schedule state in
                // place.
                this.popupManager.registerPopupQuery("WordsLiveFTUE", this);
                this.eventBus.registerEvent(eventTypes, this);
            }
        }
    }

    private void subscribeZoomMessages() {
        this.zoomMessageSubscription = this.zoomController.getZoomMessages()
                .filter(WordsLiveManager::isWordsLiveZoomMessage)
                .subscribeOn(W2Schedulers.executorScheduler())
                .subscribe(this::handleZoomMessage);
    }

    /**
     * Only these three types pass to handleZoomMessage. Its casts depend on each type arriving as
     * the matching message class.
     */
    private static Boolean isWordsLiveZoomMessage(ZoomMessage message) {
        return message.messageType() == ZoomMessageType.WORDS_LIVE_TECHNICAL_ISSUES ||
                message.messageType() == ZoomMessageType.WORDS_LIVE_GAME_COMPLETION ||
                message.messageType() == ZoomMessageType.WORDS_LIVE_GAME_START;
    }

    private void handleZoomMessage(ZoomMessage zoomMessage) {
        switch (zoomMessage.messageType()) {
            case WORDS_LIVE_TECHNICAL_ISSUES:
                setTechnicalIssues(((WordsLiveTechnicalIssuesZoomMessage)zoomMessage).technicalIssues());
                break;
            case WORDS_LIVE_GAME_COMPLETION:
                setGameCompleted(((WordsLiveGameCompletionMessage)zoomMessage).isGameComplete());
                break;
            case WORDS_LIVE_GAME_START:
                // Spreads inline notifications over a random delay of up to the configured
                // maximum. With a maximum of 30 seconds and Math.random() returning 0.25, the
                // delay is round(30 × 1000 × 0.25) = 7500 ms.
                long delay = Math.round(this.wordsLiveConfig.getInlineNotificationDisplayStaggerMaxThresholdSeconds() * 1000L * Math.random());
                scheduleInlineNotification(delay);
                break;
            default:
                break;
        }
    }

    /**
     * Restores alarms saved by an earlier run. An empty stored string leaves the current list as
     * it is, and any failure while parsing or reading the result logs the error and starts from an
     * empty list.
     */
    private void loadScheduledNotifications() {
        String scheduledNotificationsJson = this.repository.getScheduledNotifications();
        if (!TextUtils.isEmpty(scheduledNotificationsJson)) {
            try {
                // An anonymous TypeToken subclass keeps the generic element type at runtime, so
                // Gson builds WordsLiveNotificationData entries instead of raw maps.
                Type type = new TypeToken<ArrayList<WordsLiveNotificationData>>(){}.getType();
                scheduledNotificationList = gson.fromJson(scheduledNotificationsJson, type);
                Log.d(logTag, "There are " + scheduledNotificationList.size() + " scheduled notifications");
                for (WordsLiveNotificationData notificationData : scheduledNotificationList) {
                    Log.d(logTag, "Notification id = " + notificationData.id() + ", time = " + notificationData.time());
                }
                pruneExpiredScheduledNotifications();
            } catch (Exception e) {
                exceptionLogger.caughtException(logTag, e);
                scheduledNotificationList = new ArrayList<>();
            }
        }
    }

    /**
     * Prunes before serializing, so the stored JSON only ever holds notifications whose time is
     * still ahead of server-adjusted now.
     */
    private void saveScheduledNotifications() {
        pruneExpiredScheduledNotifications();
        String json = gson.toJson(scheduledNotificationList);
        this.repository.setScheduledNotifications(json);
    }

    /**
     * Removes every entry whose time is at or before server-adjusted now. With now = 1000 and
     * times 900, 1000 and 1100, only the 1100 entry stays. Matches are collected first and removed
     * afterwards, because removing inside the for-each loop would throw
     * ConcurrentModificationException.
     */
    public void pruneExpiredScheduledNotifications() {
        long currentTime = serverTimeProvider.getClientServerAdjustedTime();
        List<WordsLiveNotificationData> removeList = new ArrayList<>();
        for (WordsLiveNotificationData notificationData : scheduledNotificationList) {
            if (notificationData.time() <= currentTime) {
                removeList.add(notificationData);
            }
        }
        scheduledNotificationList.removeAll(removeList);
    }

    ///////////////////////////////////////////////////////
    // Event Listening
    ///////////////////////////////////////////////////////

    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case APP_FOREGROUNDED:
                // On return to the foreground, the manifest is fetched only if the cooldown allows
                // it. Polling is restarted because APP_BACKGROUNDED stopped it.
                this.refreshManifestIfCooldownPassed();
                this.startManifestPolling();
                break;
            case APP_BACKGROUNDED:
                this.stopManifestPolling();
                break;
            case WORDS_LIVE_NOTIFICATION_CLICKED:
                Words2UXBaseActivity currentActivity = application.getCurrentActivity();
                // When the user is on a gameboard, the native side first returns to the game list
                // so the navigator opens from a neutral screen.
                if (currentActivity instanceof Words2UXActivity &&
                    ((Words2UXActivity)currentActivity).isOnGameboard()) {
                    Words3Bindings.returnToGameList();
                }
                UIUtils.runOnUIThreadImmediate(() -> {
                    openWordsLiveNavigator();
                });
                taxonomyHelper.get().trackScheduledNotificationsClicked();
                break;
            default:
                break;
        }
    }

    private void openWordsLiveNavigator() {
        WordsLiveNavigatorData wordsLiveNavigatorData = WordsLiveNavigatorData.builder()
                .build();

        navigatorFactory.create(application.getCurrentActivity()).execute(wordsLiveNavigatorData);
    }

    ///////////////////////////////////////////////////////
    // Manifest polling
    ///////////////////////////////////////////////////////

    private void startManifestPolling() {
        // A value of zero or less turns polling off entirely. Any existing interval is left as it
        // is in that case.
        final int pollingSeconds = wordsLiveConfig.getManifestPollingSeconds();
        if (pollingSeconds > 0) {
            // Stopping first keeps at most one interval alive, because foreground events call this
            // repeatedly.
            this.stopManifestPolling();

            // Observable.interval emits its first tick only after one full period, so the
            // immediate fetch comes from the callers, not from this timer. Errors are swallowed.
            this.manifestPollingSubscription = Observable
                    .interval(pollingSeconds, TimeUnit.SECONDS)
                    .subscribeOn(W2Schedulers.executorScheduler())
                    .subscribe(this::onManifestPollTick, Actions.empty());
        }
    }

    private void onManifestPollTick(Long ticks) {
        this.refreshWordsLiveManifest();
    }

    private void stopManifestPolling() {
        this.unsubscribeManifestPolling();
    }

    ///////////////////////////////////////////////////////
    // Memory sampling
    ///////////////////////////////////////////////////////

    private void startMemorySampling() {
        // Sampling runs only when performance monitoring is on. In that case finishMemorySampling
        // also finds no subscription and sends nothing.
        if (!this.performanceMetricsManager.getPerformanceMonitoringEnabled()) {
            return;
        }

        long samplingPeriod = this.wordsLiveConfig.getPeriodicMemorySamplingSeconds();
        if (samplingPeriod > 0) {
            // The first sample is taken right away, because interval waits a full period before
            // its first tick.
            this.trackMemoryUsage(); // Get an initial measurement
            this.unsubscribeMemorySampling();
            this.memorySamplingSubscription = Observable
                    .interval(samplingPeriod, TimeUnit.SECONDS)
                    .subscribeOn(W2Schedulers.executorScheduler())
                    .subscribe(this::onMemorySampleTick, Actions.empty());
        }
    }

    private void onMemorySampleTick(Long ticks) {
        this.trackMemoryUsage();
    }

    /**
     * Acts only when sampling is running. It stops the timer, takes a closing sample, and hands
     * the batch to the metrics manager on a background thread.
     */
    private void finishMemorySampling() {
        if (this.memorySamplingSubscription != null) {
            this.unsubscribeMemorySampling();
            this.trackMemoryUsage();
            UIUtils.runOnBackgroundThread(WordsLiveManager.this.performanceMetricsManager::send);
        }
    }

    private void trackMemoryUsage() {
        performanceMetricsManager.trackMemoryUsage("words_live", WFPerformanceMetricsUtils.getMemoryUsageMB());
    }

    /**
     * Fetches when no fetch is recorded, or when the whole seconds since the last one reach the
     * warm-launch cooldown. With a cooldown of 300, a gap of 299,999 ms truncates to 299 and is
     * skipped, while 300,000 ms fetches. The timestamp is updated even if refreshWordsLiveManifest
     * then returns early.
     */
    private void refreshManifestIfCooldownPassed() {
        final long now = this.serverTimeProvider.getClientServerAdjustedTime();
        if (this.lastManifestFetchTime < 0 || TimeUnit.MILLISECONDS.toSeconds(now - this.lastManifestFetchTime) >=
                this.wordsLiveConfig.getManifestFetchWarmLaunchCooldownSeconds()) {

            this.lastManifestFetchTime = now;
            this.refreshWordsLiveManifest();
        }
    }

    /**
     * Extract the JSon data passed into this app by way of a deep link.
     * @param entryDataUrlEncoded
     */
    public void onEnteredThroughDeepLink(String entryDataUrlEncoded) {
        Log.d(logTag, "on Entered through deep link");

        // The string is parsed directly as JSON with no decoding step. A parse failure is logged
        // and leaves any earlier entryData in place.
        if (!TextUtils.isEmpty(entryDataUrlEncoded)) {
            try {
                this.entryData = new JsonParser().parse(entryDataUrlEncoded);
            } catch (Exception e) {
                this.exceptionLogger.caughtException(logTag, e);
            }
        }

        // A referral counts only while the feature is off by config but referrals are allowed. The
        // flag is set in memory and persisted, and then the "words_live" optimization is
        // re-requested so it can be re-evaluated.
        if (!wordsLiveConfig.isEnabled() && wordsLiveConfig.isReferralEnabled()) {
            Log.d(logTag, "Words live is not enabled, user is referred");
            this.referred = true;
            this.repository.setUserReferred();
            this.application.updateSingleOptimization("words_live");
        }
    }

    public boolean isUserReferred() {
        return this.repository.isUserReferred();
    }

    public boolean isEnabled() {
        // Both parts must hold: the user is referred or the config enables the feature, and the
        // device UI game language is English. Any other language disables everything gated on
        // this.
        return (this.referred || this.wordsLiveConfig.isEnabled())
            && LocalizationManager.getDeviceUIGameLanguage() == GameLanguage.ENGLISH;
    }

    @Nullable
    public JsonElement getEntryData() {
        return this.entryData;
    }

    ///////////////////////////////////////////////////////
    // WebView Communications
    ///////////////////////////////////////////////////////

    /**
     * When created, a webview is tied to WordsLiveManager through this method.
     * Messages from the words live webpage are routed back to this object, which
     * also receives the webview (@Words2WebViewBridgeInterface) so that it can send
     * messages to the webview through evaluateJavaScript.
     *
     * The calls into WordsLiveManager come from a webview. In order to move the messages
     * to a background thread for processing, they are forwarded through a RxRelay that is
     * created as the webview is attached and terminated when the webview is released.
     * @param webViewInterface
     */
    void attachWebView(Words2WebViewBridgeInterface webViewInterface) {
        // Each attach starts a fresh response-handler map and message relay. Handlers from an
        // earlier session cannot answer messages in this one.
        this.webViewInterface = webViewInterface;
        this.responseHandlers = new HashMap<>();
        this.webViewMessages = PublishRelay.create();
        // Errors raised while handling a message go to the exception logger and end this
        // subscription, so later messages in the same session are not processed.
        this.webViewMessageSubscription = this.webViewMessages.asObservable()
                .subscribeOn(W2Schedulers.executorScheduler())
                .subscribe(this::handleWebViewMessage, this.exceptionLogger::caughtException);

        // The timing opens here when the page attaches, under the "analytics_load_time" and
        // "words_live_init_request" names.
        this.performanceMetricsManager.beginTiming(
                "analytics_load_time",
                "words_live_init_request");

        this.startMemorySampling();
    }

    /**
     * Used by the webview javascript interface to receive messages from the webview thread.
     * @param messageString
     */
    void queueWebViewMessage(String messageString) {
        this.webViewMessages.call(messageString);
    }

    /**
     * Send a request to WordsLive.
     * @param requestType
     * @param whenResponseReceived may be null when no response is expected
     * @param payload may be null when no param is required
     */
    public void sendWordsLiveMessageRequest(String requestType, @Nullable Action1<JsonElement> whenResponseReceived, @Nullable JsonElement payload) {
        // The id is taken even if the type is unknown and no message is built, so ids can have
        // gaps.
        String messageId = this.nextMessageId();
        WordsLiveMessage request = this.createMessage(messageId, requestType, payload, null);
        if (request != null) {
            // If there is an expected response, add message to those to be processed.
            // The manager will be able to put the responses together with the requests
            // by using the response "responseTo" and extracting the request from its pending requests.
            if (this.responseHandlers != null && whenResponseReceived != null) {
                this.responseHandlers.put(messageId, whenResponseReceived);
            }
            this.sendMessageToWebView(request);
        }
    }

    /**
     * Build the URL with data
     * @return the URL, or null when none is configured
     */
    public String buildUrl() {
        // Example: a configured base "U" yields
        // "U?toNativeName=AndroidWordsLive.javaScriptBridgeCall". The query names the native
        // bridge object and method that the page calls.
        String originalUrl = this.wordsLiveConfig.getWordsLiveUrl();
        if (TextUtils.isEmpty(originalUrl)) {
            return null;
        }

        return new StringBuilder(originalUrl)
                .append("?toNativeName=")
                .append("AndroidWordsLive")
                .append('.')
                .append("javaScriptBridgeCall").toString();
    }

    /**
     * The name of the function to evaluate in the webview. Messages passed into
     * @WordsLiveManager.sendMessageToWebView are sent by calling this function.
     *
     * @param functionName
     */
    public void setSendFunctionName(String functionName) {
        this.sendFunctionName = functionName;
    }

    /**
     * Receive a message from the webview. Call this on a background thread so that
     * the web thread is not busy.
     * @param messageJson
     */
    @WorkerThread
    private void handleWebViewMessage(String messageJson) {
        // Always discard messages once the javascript interface has been removed.
        if (this.webViewInterface == null) {
            return;
        }

        // Make certain there is json data to process.
        if (TextUtils.isEmpty(messageJson)) {
            // Errors sent before an id is known carry no request id, so the page cannot tie them
            // to a specific message.
            this.sendMessageToWebView(this.createErrorMessage("Message was empty", null));
            return;
        }

        // Make certain the json is parse-able.
        JsonObject json;
        try {
            json = new JsonParser().parse(messageJson).getAsJsonObject();
        } catch (Exception ex) {
            this.sendMessageToWebView(this.createErrorMessage("Message was not parse-able", null));
            return;
        }

        // Make certain there was a message id.
        String messageId = JsonUtils.getAsString(json, "id");
        if (TextUtils.isEmpty(messageId)) {
            this.sendMessageToWebView(this.createErrorMessage("Message id was null or is empty", null));
            return;
        }

        // Make certain there was a defined type.
        String messageType = JsonUtils.getAsString(json, "type");
        if (TextUtils.isEmpty(messageType)) {
            this.sendMessageToWebView(this.createErrorMessage("Message type was null or is empty", messageId));
            return;
        }

        Log.d(logTag, "Received message from webview: " + messageJson);

        // responseTo is read for every message but is used only when the type maps to a response
        // class.
        String mesageResponseTo = JsonUtils.getAsString(json, "responseTo");
        WordsLiveMessage message = this.createMessage(messageId, messageType, json.get("payload"), mesageResponseTo);
        if (message == null) {
            // Let the requester know immediately if type is unsupported.
            this.sendMessageToWebView(this.createErrorResponse("UNSUPPORTED_REQUEST", "Unable to handle message type: " + messageType, messageId));

            return;
        }

        // Have the message handled with a response or not as appropriate.
        if (message instanceof WordsLiveMessageResponse) {
            this.handleResponse((WordsLiveMessageResponse)message);
        } else if (message instanceof WordsLiveMessageRequest) {
            this.handleRequest((WordsLiveMessageRequest)message);
        }
    }

    private void handleRequest(@NonNull WordsLiveMessageRequest request) {

        // Each request class does its own work and builds its own reply with a fresh id. A null
        // reply means that request type expects no answer.
        WordsLiveMessage response = request.processAndBuildResponseMessage(this.nextMessageId());
        if (response != null) {
            this.sendMessageToWebView(response);
        }
    }

    private void handleResponse(@NonNull WordsLiveMessageResponse response) {
        String messageId = response.getResponseTo();
        if (!TextUtils.isEmpty(messageId)) {
            // Each handler is called at most once. It is removed after it runs, so a duplicate
            // response for the same id gets the "No response handler" error instead.
            Action1<JsonElement> handler = this.responseHandlers.get(messageId);
            if (handler != null) {
                handler.call(response.getMessagePayload());
                this.responseHandlers.remove(messageId);
            } else {
                this.sendMessageToWebView(this.createErrorMessage("No response handler is present for this message", response.getMessageId()));
            }
        } else {
            this.sendMessageToWebView(this.createErrorMessage(response.getMessageType() + " response has no responseTo key", response.getMessageId()));
        }
    }

    @Nullable
    private WordsLiveMessage createMessage(@NonNull String messageId, @NonNull String messageType, @Nullable JsonElement payload, @Nullable String requestToThis) {
        WordsLiveMessage message = null;

        switch (messageType) {
            case "InitRequest":
                message = new WordsLiveMessageRequestInit(messageId, payload);
                break;
            case "UserRequest":
                message = new WordsLiveMessageRequestUser(messageId, payload);
                break;
            case "FriendsRequest":
                message = new WordsLiveMessageRequestFriends(messageId, payload);
                break;
            case "GamesRequest":
                message = new WordsLiveMessageRequestGames(messageId, payload);
                break;
            case "GetDeviceDataRequest":
                message = new WordsLiveMessageRequestGetDeviceData(messageId, payload);
                break;
            case "SetDeviceDataRequest":
                message = new WordsLiveMessageRequestSetDeviceData(messageId, payload);
                break;
            case "CloseRequest":
                message = new WordsLiveMessageRequestClose(messageId, payload);
                break;
            case "GameStartRequest":
                message = new WordsLiveMessageRequestGameStart(messageId, payload);
                break;
            case "ExperimentsRequest":
                message = new WordsLiveMessageRequestExperiments(messageId, payload);
                break;
            case "ShareRequest":
                message = new WordsLiveMessageRequestShare(messageId, payload);
                break;
            case "VibrationRequest":
                message = new WordsLiveMessageRequestVibration(messageId, payload);
                break;
            case "PauseRequest":
            case "ResumeRequest":
                // Pause and resume need no class of their own. The generic request object keeps
                // the type name so its response can echo it.
                message = new WordsLiveMessageRequest(messageId, payload, messageType);
                break;
            case "CustomRequest":
                message = new WordsLiveMessageRequestCustom(messageId, payload);
                break;
            case "TokenRefreshRequest":
                message = new WordsLiveMessageRequestTokenRefresh(messageId, payload);
                break;
            case "NotificationRequest":
                message = new WordsLiveMessageRequestNotification(messageId, payload);
                break;
            case "AckResponse":
                message = new WordsLiveMessageResponse(messageId, payload, requestToThis, "AckResponse");
                break;
            case "ErrorResponse":
                message = new WordsLiveMessageResponseError(messageId, payload, requestToThis);
                break;
        }

        return message;
    }


    private WordsLiveMessage createErrorMessage(String errorMessage, String requestMessageId) {
        return this.createErrorResponse(null, errorMessage, requestMessageId);
    }

    /**
     * The error takes a fresh outgoing id and refers back to the offending message through
     * requestId, which may be null.
     */
    private WordsLiveMessage createErrorResponse(String errorCode, String errorMessage, String requestId) {
        return new WordsLiveMessageResponseError(this.nextMessageId(), requestId, errorCode, errorMessage, null);
    }

    /**
     * Send a message using webInterface.evaluateJavaScript on the main thread
     *
     * @param message
     */
    public void sendMessageToWebView(WordsLiveMessage message) {
        if (message == null) {
            Log.e(logTag, "Attempting to send null message.");
            return;
        }

        if (TextUtils.isEmpty(this.sendFunctionName)) {
            Log.e(logTag, "Attempting to send a message to WordsLive without a javascript function name available.");
            return;
        }

        // The message is serialized on the calling thread and only the finished string is posted,
        // so the message object is not read later on the UI thread.
        final String payloadString = message.toJsonObject().toString();
        UIUtils.runOnUIThread(() -> evaluateOnWebView(payloadString));
    }

    private void evaluateOnWebView(String payloadString) {
        if (this.webViewInterface != null) {
            Log.d(logTag, "Sending message to webview: " + payloadString);
            // With a function name of "f" and a payload of {"id":"3"}, the evaluated script is
            // f({"id":"3"}). The callback argument is null, so no result comes back from the
            // evaluation.
            this.webViewInterface.evaluateJavaScript(this.sendFunctionName + "(" + payloadString + ")", null);
        } else {
            // The interface can be cleared between posting and running on the UI thread, so a null
            // here is logged rather than thrown.
            this.exceptionLogger.caughtException(logTag, new NullPointerException("mWebViewInterface is null, message = " + payloadString));
        }
    }

    /**
     * Synchronized because requests from outside and replies built while handling messages may ask
     * for ids from different threads. Increment-then-read under the same lock keeps ids unique
     * within a session.
     */
    private synchronized String nextMessageId() {
        this.messageCounter += 1;
        return String.valueOf(this.messageCounter);
    }

    //
    // Shutdown
    //

    public void closeWebView(final @Nullable Runnable afterWebViewClosed) {
        if (this.webViewInterface == null) {
            return;
        }

        // The close is posted to the UI thread. The callback waits separately for an activity that
        // is alive.
        UIUtils.runOnUIThread(this.webViewInterface::closeWebView);

        if (afterWebViewClosed != null) {
            // Only the newest callback waits. An earlier wait is dropped, and its callback never
            // runs.
            this.unsubscribeActivityWait();
            // Takes the first activity that is not finishing on the main thread. If none arrives
            // within 3000 ms, the timeout error is swallowed and afterWebViewClosed is not run.
            activitySubscription = application.getCurrentActivityObservable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(WordsLiveManager::isActivityAlive)
                    .timeout(3000, TimeUnit.MILLISECONDS)
                    .subscribe(
                            activity -> runWhenActivityReady(afterWebViewClosed, activity),
                            Actions.empty());
        }
    }

    private static Boolean isActivityAlive(@Nullable Words2UXBaseActivity activity) {
        return activity != null && !activity.isFinishing();
    }

    private void runWhenActivityReady(@Nullable Runnable afterWebViewClosed, Words2UXBaseActivity activity) {
        // The wait is ended before running the callback, so a later activity emission cannot run
        // it a second time.
        this.unsubscribeActivityWait();
        afterWebViewClosed.run();
    }

    public void onCloseWordsLiveWebView() {
        refreshInventoryAfterClose();
    }

    private void refreshInventoryAfterClose() {
        // The count is cleared before the refresh, so another close during the refresh does not
        // start a second one. With no boxes earned this session, nothing runs.
        if (mysteryBoxEarnedCount > 0) {
            mysteryBoxEarnedCount = 0;
            inventoryManager.refreshInventoryItems()
                    .subscribeOn(W2Schedulers.executorScheduler())
                    .subscribe(WordsLiveManager::onInventoryRefreshed, this::logInventoryError, this::checkUnclaimedMysteryBoxes);
        }
    }

    private static void onInventoryRefreshed(Void result) {}

    private void logInventoryError(Throwable error) {
        exceptionLogger.caughtException(logTag, error);
    }

    private void checkUnclaimedMysteryBoxes() {
        // A result that takes longer than 5 seconds, an error or an empty list ends quietly
        // without a reward screen.
        this.mysteryBoxManager.getUnclaimedMysteryBoxIdsByClaimTypeObservable(ClaimableItem.ClaimType.WORDS_LIVE)
                .subscribeOn(W2Schedulers.executorScheduler())
                .timeout(5, TimeUnit.SECONDS)
                .filter(WordsLiveManager::hasItems)
                .subscribe(this::claimLatestMysteryBox, Actions.empty());
    }


    private static Boolean hasItems(List<Long> list) {
        return list.size() > 0;
    }

    private void claimLatestMysteryBox(List<Long> unclaimedMysteryBoxes) {
        final long latestMysteryBoxId;

        // Sorts the emitted list in place in ascending order, then takes the last element, the
        // largest id. For [7, 12, 9] it sorts to [7, 9, 12] and picks 12.
        if (unclaimedMysteryBoxes.size() > 1) {
            Collections.sort(unclaimedMysteryBoxes);
        }
        latestMysteryBoxId = unclaimedMysteryBoxes.get(unclaimedMysteryBoxes.size() - 1);
        showMysteryBoxReward(latestMysteryBoxId);
    }

    private void showMysteryBoxReward(long claimableId) {
        Words2UXBaseActivity currentActivity = application.getCurrentActivity();

        // The reward is shown only over a live activity and only for a claimable id whose box type
        // is not NONE. Otherwise nothing happens and the box stays unclaimed.
        if (currentActivity != null && !currentActivity.isFinishing()) {
            if (mysteryBoxManager.getMysteryBoxType(claimableId) != MysteryBoxType.NONE) {
                ClaimableMysteryBoxNavigatorData navigatorData = ClaimableMysteryBoxNavigatorData.builder()
                        .titleOverride(application.getString(R.string.words_live_mystery_box_reward_flow_title))
                        .subtitleOverride(application.getString(R.string.words_live_mystery_box_reward_flow_subtitle))
                        .claimableId(claimableId)
                        .forceCollectFlow(true)
                        .build();

                // The config flag decides only whether the mystery box manager is told about the
                // box. The reward navigator runs either way.
                if (reactNativeConfig.isRewardFlowEnabled()) {
                    mysteryBoxManager.onReceiveMysteryBox(navigatorData);
                }

                mysteryBoxNavigatorFactory.create(currentActivity).execute(navigatorData);
            }
        }
    }

    private void unsubscribeActivityWait() {
        if (this.activitySubscription != null) {
            this.activitySubscription.unsubscribe();
            this.activitySubscription = null;
        }
    }

    private void unsubscribeManifestRequest() {
        if (this.manifestRequestSubscription != null) {
            this.manifestRequestSubscription.unsubscribe();
            this.manifestRequestSubscription = null;
        }
    }

    private void unsubscribeManifestPolling() {
        if (this.manifestPollingSubscription != null) {
            this.manifestPollingSubscription.unsubscribe();
            this.manifestPollingSubscription = null;
        }
    }

    private void unsubscribeMemorySampling() {
        if (this.memorySamplingSubscription != null) {
            this.memorySamplingSubscription.unsubscribe();
            this.memorySamplingSubscription = null;
        }
    }

    private void unsubscribeZoomMessages() {
        if (this.zoomMessageSubscription != null) {
            this.zoomMessageSubscription.unsubscribe();
            this.zoomMessageSubscription = null;
        }
    }

    /**
     * Ends a webview session. It nulls the interface first so queued messages are discarded, and
     * it resets the id counter and entry data. It drops pending callbacks without calling them,
     * stops the message subscription, records the closing memory sample, and cancels any pending
     * inline notification.
     */
    void clearWebViewState() {
        // JS interface.
        this.webViewInterface = null;
        this.sendFunctionName = null;
        this.messageCounter = 0;
        this.entryData = null;

        if (this.responseHandlers != null) {
            this.responseHandlers.clear();
            this.responseHandlers = null;
        }

        if (this.webViewMessageSubscription != null) {
            this.webViewMessageSubscription.unsubscribe();
            this.webViewMessageSubscription = null;
        }

        this.finishMemorySampling();
        this.unscheduleInlineNotification();
    }

    public void logout() {
        // Does nothing if the manager never started, so a repeated logout leaves persisted
        // notifications untouched.
        if (!started.get()) {
            return;
        }

        popupManager.deregisterPopUpQuery("WordsLiveFTUE");
        eventBus.deregisterEvent(this.eventTypes, this);

        started.set(false);
        referred = false;

        currentGame = null;
        nextGame = null;
        manifestGameData = null;

        this.unsubscribeActivityWait();
        this.unsubscribeManifestRequest();
        this.unsubscribeManifestPolling();
        this.unsubscribeMemorySampling();
        this.unsubscribeZoomMessages();
        this.unscheduleInlineNotification();

        this.quizSchedules.clear();
        // Resetting this to -1 makes the first foreground event after the next start fetch without
        // a cooldown check.
        this.lastManifestFetchTime = -1L;

        imageLoaderManager.clear();

        this.gameCompleted = false;
        this.currentGameId = null;
        // Also cancels every saved alarm and stores an empty list, so no scheduled notification
        // outlives the session.
        this.clearScheduledNotifications();
    }

    ///////////////////////////////////////////////////////
    // Game rules
    ///////////////////////////////////////////////////////

    public boolean hasAcceptedWordsLiveGameRules() {
        return gameRulesManager.hasUserAcceptedGameRules("words_live");
    }

    public int getNumberOfAcceptedWordsLiveGameRules() {
        return gameRulesManager.getNumberOfAcceptedGameRules("words_live");
    }

    public void acceptWordsLiveGameRules(@Nullable Runnable whenAccepted) {
        // If the rules were already accepted, nothing runs, including whenAccepted.
        if (!gameRulesManager.hasUserAcceptedGameRules("words_live")) {
            gameRulesManager.acceptGameRules(application, "words_live")
                    .subscribeOn(W2Schedulers.executorScheduler())
                    .subscribe(whenAccepted1 -> onRulesAccepted(whenAccepted, whenAccepted1), exceptionLogger::caughtException);
        }
    }

    /**
     * The callback and install tracking run only when acceptance reports true. A false result or
     * an error does neither.
     */
    private void onRulesAccepted(@Nullable Runnable whenAccepted, Boolean whenAccepted1) {
        if (whenAccepted1) {
            if (whenAccepted != null) {
                whenAccepted.run();
            }
            installTracker.trackLiveAcceptRules();
        }
    }

    ///////////////////////////////////////////////////////
    // Game data
    ///////////////////////////////////////////////////////

    public void refreshWordsLiveManifest() {
        // Skips when the manager is not started or no manifest URL is configured. A request still
        // in flight is cancelled, so only the newest response is handled.
        if (!this.started.get()) {
            return;
        }

        String manifestUrl = this.wordsLiveConfig.getGameManifestUrl();
        if (TextUtils.isEmpty(manifestUrl)) {
            return;
        }

        unsubscribeManifestRequest();

        this.manifestRequestSubscription = this.repository.getWordsLiveManifestData(manifestUrl)
                .subscribeOn(W2Schedulers.executorScheduler())
                .subscribe(
                        this::onManifestResponse,
                        this::onManifestError);
    }

    private void onManifestResponse(Response<WordsLiveManifestGameData> response) {
        // Unsuccessful HTTP responses are ignored and leave all game state as it was. Network
        // failures go to onManifestError instead.
        if (!response.isSuccessful()) {
            return;
        }

        WordsLiveManifestGameData newManifest = response.body();
        // A manifest equal to the one held changes nothing, so polling with an unchanged server
        // response fires no events.
        if (this.manifestGameData != null && this.manifestGameData.equals(newManifest)) {
            return;
        }

        this.manifestGameData = newManifest;

        synchronized (this.quizSchedules) {

            this.currentGame = this.manifestGameData.currentGame();
            if (this.currentGame != null) {
                // A different game id starts fresh completion and notified flags. A game that
                // disappears resets the same flags but keeps currentGameId, so the same game
                // reappearing keeps its flags as they are.
                if (!this.currentGame.gameId().equals(this.currentGameId)) {
                    this.gameCompleted = false;
                    this.currentGameId = this.currentGame.gameId();
                    this.gameNotified = false;
                }
            } else {
                this.gameCompleted = false;
                this.gameNotified = false;
            }

            this.nextGame = null;
            this.quizSchedules.clear();

            List<WordsLiveQuizSchedule> schedule = manifestGameData.schedule();
            // With an empty or missing schedule the method returns here, so nextGame stays null
            // and technical-issue state and notifications are not updated for this manifest.
            if (ListUtils.isEmpty(schedule)) {
                return;
            }

            this.quizSchedules.addAll(schedule);
            if (quizSchedules.size() > 1) {
                Collections.sort(quizSchedules, WordsLiveManager::compareSchedules);
            }

            // Picks the earliest entry that is either still in the future or started less than the
            // expiry threshold ago. With a threshold of 600 and entries at -1200, -300 and +3600
            // seconds, the first is too old and the second becomes nextGame. An entry with
            // startTimeUtc 0 yields -1 and counts as playable whenever the threshold exceeds 1.
            for (WordsLiveQuizSchedule next : quizSchedules) {
                long timeLeft = getSecondsTillNextGame(next);

                boolean isPlayable = (timeLeft <= 0 &&
                                      Math.abs(timeLeft) <
                            wordsLiveConfig.getManifestGameExpiryThresholdSeconds());

                if (isPlayable || timeLeft > 0) {
                    this.nextGame = next;
                    break;
                }
            }

            // WORDS_LIVE_STATE_CHANGED is sent exactly once either way. setTechnicalIssues sends
            // it itself when the flag changes, and this line covers the unchanged case.
            if (!setTechnicalIssues(this.manifestGameData.techIssues() != null && this.manifestGameData.techIssues())) {
                this.eventBus.dispatchEvent(new Event(Event.Type.WORDS_LIVE_STATE_CHANGED));
            }

            if (this.hasTechnicalIssues()) {
                unscheduleInlineNotification();
            } else {
                refreshInlineNotificationConfig();
            }
        }
    }

    private static int compareSchedules(WordsLiveQuizSchedule obj1, WordsLiveQuizSchedule obj2) {
        return Long.compare(obj1.startTimeUtc(), obj2.startTimeUtc());
    }

    private void onManifestError(Throwable error) {
        this.exceptionLogger.caughtException(logTag, error);
    }

    public WordsLiveManifestQuizGameData getCurrentWordsLiveScheduledGame() {
        return this.currentGame;
    }

    public WordsLiveQuizSchedule getNextWordsLiveScheduledGame() {
        return this.nextGame;
    }

    /**
     * Returns the current game's id, or the next schedule entry's questionSet when no game is
     * current, or an empty string when neither exists.
     */
    public String getWordsLiveGameId() {
        if (this.currentGame != null) {
            return this.currentGame.gameId();
        } else if (this.nextGame != null) {
            return this.nextGame.questionSet();
        }
        return "";
    }

    public long getSecondsTillNextGame(WordsLiveQuizSchedule nextInstantGuideGame) {
        // A null game gives -1, the same value secondsUntil returns for a start time of 0.
        long secondsUntil = -1;

        if (nextInstantGuideGame != null) {
            secondsUntil = this.secondsUntil(nextInstantGuideGame.startTimeUtc());
        }
        return secondsUntil;
    }

    public long getSecondsTillNextGame(WordsLiveManifestQuizGameData nextInstantGuideGame) {
        long secondsUntil = -1;

        if (nextInstantGuideGame != null) {
            secondsUntil = this.secondsUntil(nextInstantGuideGame.startTimeUtc());
        }
        return secondsUntil;
    }

    /**
     * A start time of 0 means unknown and returns -1. The Joda DateTime keeps the same epoch
     * millis, so the time zone does not change the result. The millisecond gap is truncated toward
     * zero, so 90,500 ms ahead gives 90 and 500 ms in the past gives 0.
     */
    private long secondsUntil(long startTime) {
        if (startTime == 0) {
            return -1;
        }

        DateTime start = new DateTime(startTime, DateTimeZone.UTC);
        return TimeUnit.SECONDS.convert(start.getMillis() - this.serverTimeProvider.getClientServerAdjustedTime(), TimeUnit.MILLISECONDS);
    }

    public void setShowedFtue(boolean showedFtue) {
        this.ftueShown = showedFtue;
    }

    public boolean showedFtue() {
        return ftueShown;
    }

    public boolean hasTechnicalIssues() {
        return technicalIssues;
    }

    // Return true if the issue status changed.
    private boolean setTechnicalIssues(boolean issues) {
        // Events and the UI notification fire only on a real change, so repeated manifest or zoom
        // reports of the same state stay silent.
        boolean changed = this.technicalIssues != issues;
        if (changed) {
            this.technicalIssues = issues;
            this.eventBus.dispatchEvent(new Event(Event.Type.WORDS_LIVE_STATE_CHANGED));
            // The notification is built on the UI thread, because callers run on executor threads.
            UIUtils.runOnUIThreadImmediate(this::refreshTechnicalNotification);
        }
        return changed;
    }

    private void refreshTechnicalNotification() {
        showTechnicalNotification(technicalIssues);
    }

    public void setGameCompleted(boolean bool) {
        // The event fires only when the value actually changes.
        if (this.gameCompleted != bool) {
            this.gameCompleted = bool;
            this.eventBus.dispatchEvent(new Event(Event.Type.WORDS_LIVE_STATE_CHANGED));
        }
    }

    public boolean isGameComplete() {
        return this.gameCompleted;
    }

    public void setMysteryBoxEarnedCount(Integer count) {
        // A null count leaves the earlier value in place. A value above zero makes the next close
        // refresh inventory and look for unclaimed boxes.
        if (count != null) {
            mysteryBoxEarnedCount = count;
        }
    }

    /**
     * Prize amount of the current game, else of the next scheduled game.
     * @return the prize amount, or 0 when there is no game
     */
    private int getPrizeAmount() {
        int ret = 0;

        if (this.currentGame != null) {
            ret = this.currentGame.prizeAmount();
        } else if (this.nextGame != null) {
            ret = this.nextGame.prizeAmount();
        }

        return ret;
    }

    ///////////////////////////////////////////////////////
    // Inline notifications.
    ///////////////////////////////////////////////////////
    private void scheduleInlineNotification(long delayMilliseconds) {
        Log.d(logTag, "scheduleInlineNotification delay = " + delayMilliseconds);
        // Delivers on the main thread after the delay, because showing the notification touches
        // views. The subscription is kept so unscheduleInlineNotification can cancel it.
        inlineNotificationSubscription = Observable
                .timer(delayMilliseconds, TimeUnit.MILLISECONDS)
                .subscribeOn(W2Schedulers.executorScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onInlineNotificationDelay, Actions.empty());
    }

    private void onInlineNotificationDelay(Long ticks) {
        this.showInlineNotification(false);
    }

    private void refreshInlineNotificationConfig() {
        this.wordsLiveConfig.isInlineNotificationEnabled();
    }

    public void unscheduleInlineNotification() {
        if (inlineNotificationSubscription != null) {
            inlineNotificationSubscription.unsubscribe();
            inlineNotificationSubscription = null;
        }
    }

    // Called from the debug menu to show the inline notification even when it is disabled.
    public void debugShowInlineNotification() {
        this.showInlineNotification(true);
    }

    // Called from the debug menu so it can directly toggle technical issue mode.
    public void debugSetHasTechnicalIssues(boolean issues) {
        this.setTechnicalIssues(issues);
    }

    /**
     * force, used by the debug menu, bypasses the config switch. On the gameboard, the content is
     * sent as JSON to native code. Elsewhere a regular inline notification is shown, but only if
     * one may be shown now. String.replace substitutes every "%prize%". For example, "Win %prize%
     * now" with a prize string of "500" becomes "Win 500 now".
     */
    private void showInlineNotification(boolean force) {
        if (!this.wordsLiveConfig.isInlineNotificationEnabled() && !force) {
            return;
        }

        if (this.application.isOnGameboard()) {
            JSONObject wordsLiveGameboardInlineNotification = new JSONObject();
            try {
                wordsLiveGameboardInlineNotification.put(
                        "inline_body_text",
                        this.wordsLiveConfig.getGameboardInlineNotificationDescription()
                            .replace("%prize%", helper.getPrizeAmountString(getPrizeAmount())));
                wordsLiveGameboardInlineNotification.put("cta_text", "PLAY NOW");
                wordsLiveGameboardInlineNotification.put(
                        "host_image_url",
                        helper.getImageAssetUrlForImage(this.wordsLiveConfig.getGameboardInlineNotificationImage()));
                Words3Bindings.showWordsLiveInline(wordsLiveGameboardInlineNotification.toString());
            } catch (JSONException e) {
                exceptionLogger.caughtException(logTag, e);
            }
        } else {
            if (Words2InlineNotification.canShowInlineNotif()) {
                String description = this.wordsLiveConfig.getInlineNotificationDescription()
                        .replace("%prize%", this.helper.getPrizeAmountString(getPrizeAmount()));

                Words2InlineNotification inlineNotif = Words2InlineNotification.makeInlineNotif(
                        this.application.getCurrentActivity(),
                        null,
                        BitmapFactory.decodeResource(this.application.getResources(), R.drawable.wwflive_icon_notif),
                        this.wordsLiveConfig.getInlineNotificationTitle(),
                        description,
                        "PLAY",
                        Words2Config.getInlineNotifShowDuration(),
                        this::onInlineNotificationClicked,
                        this::onInlineNotificationDismissed);

                inlineNotif.setVisualListener(new Words2InlineNotification.VisualListener() {
                    @Override
                    public void onDisplayed(Words2InlineNotification inlineNotification) {
                        // track view.
                        taxonomyHelper.get().trackInlineNotifView(false);
                    }

                    @Override
                    public void onDismissed(Words2InlineNotification inlineNotification) {
                    }
                });

                inlineNotif.showXButton();
                inlineNotif.show();
            }
        }
    }

    private void onInlineNotificationClicked(View v) {
        WordsLiveNavigatorData wordsLiveNavigatorData = WordsLiveNavigatorData.builder()
                .build();

        this.navigatorFactory.create(application.getCurrentActivity()).execute(wordsLiveNavigatorData);
        taxonomyHelper.get().trackInlineNotifClick(false);
    }

    private void onInlineNotificationDismissed(View v) {
        taxonomyHelper.get().trackInlineNotifExit(false);
    }

    ///////////////////////////////////////////////////////
    // Technical Issues notifications
    ///////////////////////////////////////////////////////

    private void showTechnicalNotification(boolean remove) {
        if (!this.wordsLiveConfig.isTechnicalDifficultyInlineNotificationEnabled() ||
            !Words2InlineNotification.canShowInlineNotif()) {
            return;
        }

        String title = wordsLiveConfig.getTechnicalDifficultyInlineNotificationTitle();
        String body = wordsLiveConfig.getTechnicalDifficultyInlineNotificationDescription();
        String ctaText = null;

        if (remove) {
            unscheduleInlineNotification();
        } else {
            title = wordsLiveConfig.getInlineNotificationTitle();
            body = wordsLiveConfig.getInlineNotificationDescription()
                    .replace("%prize%", helper.getPrizeAmountString(getPrizeAmount()));
            refreshInlineNotificationConfig();
            ctaText = "PLAY";
        }

        Words2InlineNotification inlineNotif = Words2InlineNotification.makeInlineNotif(
                this.application.getCurrentActivity(),
                null,
                BitmapFactory.decodeResource(this.application.getResources(), R.drawable.wwflive_icon_notif),
                title,
                body,
                ctaText,
                Words2Config.getInlineNotifShowDuration(),
                view -> onTechnicalNotificationClicked(remove, view),
                this::onTechnicalNotificationDismissed);

        inlineNotif.setVisualListener(new Words2InlineNotification.VisualListener() {
            @Override
            public void onDisplayed(Words2InlineNotification inlineNotification) {
                // track view.
                taxonomyHelper.get().trackInlineNotifView(true);
            }

            @Override
            public void onDismissed(Words2InlineNotification inlineNotification) {
            }
        });

        inlineNotif.showXButton();
        inlineNotif.show();
    }

    private void onTechnicalNotificationClicked(boolean dismissing, View v) {
        if (!dismissing) {
            WordsLiveNavigatorData wordsLiveNavigatorData = WordsLiveNavigatorData.builder()
                    .build();

            this.navigatorFactory.create(application.getCurrentActivity()).execute(wordsLiveNavigatorData);
        }
        // The click is tracked as technical in both cases, including when no navigation happens.
        taxonomyHelper.get().trackInlineNotifClick(true);
    }

    private void onTechnicalNotificationDismissed(View v) {
        taxonomyHelper.get().trackInlineNotifExit(true);
    }

    ////////////////////////////////////////////////////////////////////////////////
    //scheduled notifications
    ////////////////////////////////////////////////////////////////////////////////
    public void clearScheduledNotifications() {
        // Each alarm is cancelled by its id with an intent aimed at LocalNotificationReceiver. The
        // list is then cleared and the empty list is persisted.
        for (WordsLiveNotificationData data : scheduledNotificationList) {
            Intent notificationIntent = new Intent(application, LocalNotificationReceiver.class);
            AlarmScheduler.descheduleAlarm(application, data.id(), notificationIntent);
        }
        scheduledNotificationList.clear();
        saveScheduledNotifications();
    }

    /**
     * The alarm is cancelled even if the id is not in the list. Every list entry with that id is
     * removed before saving.
     */
    public void cancelNotification(int notificationId) {
        Intent notificationIntent = new Intent(application, LocalNotificationReceiver.class);
        AlarmScheduler.descheduleAlarm(application, notificationId, notificationIntent);
        taxonomyHelper.get().trackScheduledNotificationsCancelled(String.valueOf(notificationId), this.nextGame != null ? this.nextGame.questionSet() : null);
        List<WordsLiveNotificationData> removeList = new ArrayList<>();
        for (WordsLiveNotificationData data : scheduledNotificationList) {
            if (data.id() == notificationId) {
                removeList.add(data);
            }
        }
        scheduledNotificationList.removeAll(removeList);
        saveScheduledNotifications();
    }

    public void scheduleNotification(int notificationId, long utcTime, @Nullable String title, @NonNull String body, @Nullable String imageUrl) {
        Intent notificationIntent = new Intent(application, LocalNotificationReceiver.class);
        // Sent as the "code" extra along with id, message and, when non-empty, title and image
        // URL, for the receiver to read when the alarm fires.
        int screenId = 4;
        notificationIntent.putExtra("code", screenId);
        notificationIntent.putExtra("id", notificationId);
        notificationIntent.putExtra("msg", body);
        if (!TextUtils.isEmpty(title)) {
            notificationIntent.putExtra("title", title);
        }
        if (!TextUtils.isEmpty(imageUrl)) {
            notificationIntent.putExtra("img_url", imageUrl);
        }

        String url = new StringBuilder(application.getString(R.string.application_data_scheme))
                .append("://")
                .append(application.getString(R.string.application_data_host))
                .append("?")
                .append("wf_action")
                .append("=")
                .append("navigate")
                .append("&")
                .append("wf_screen")
                .append("=")
                .append("words_live").toString();

        notificationIntent.putExtra("url", url);

        Log.d(logTag,"Scheduling notif id=" + notificationId + ", url=" + url + ", time = " + utcTime + ", imageUrl = " + imageUrl);

        AlarmScheduler.scheduleAlarm(application, notificationId, utcTime, notificationIntent, true);
        // The lead time is tracked in hours against device time. A notification 5,400,000 ms ahead
        // is logged as "1.5".
        taxonomyHelper.get().trackScheduledNotificationsScheduled(String.valueOf(notificationId), this.nextGame != null ? this.nextGame.questionSet() : null, String.valueOf((utcTime - System.currentTimeMillis()) / (3600f * 1000f)));

        // Walks backwards so removing by index does not skip the entry that slides into the freed
        // slot. Any older entry with this id is replaced, which keeps ids unique in the list.
        for (int i = scheduledNotificationList.size() - 1; i >= 0; i--) {
            WordsLiveNotificationData data = scheduledNotificationList.get(i);
            if (data.id() == notificationId) {
                scheduledNotificationList.remove(i);
            }
        }

        WordsLiveNotificationData data = WordsLiveNotificationData.builder()
                .id(notificationId)
                .time(utcTime)
                .build();

        scheduledNotificationList.add(data);
        saveScheduledNotifications();
    }

    public List<WordsLiveNotificationData> getScheduledNotifications() {
        // Returns a copy, so callers can change their list without affecting the one that is
        // pruned and persisted.
        return new ArrayList<>(scheduledNotificationList);
    }
}
