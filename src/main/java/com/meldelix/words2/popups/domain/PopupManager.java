/*
 * Decides which registered popups appear, in what order and when. Receivers register per trigger
 * event. When an event arrives, the manager asks each receiver, in the configured priority order,
 * whether it wants to show, queues the willing ones and shows them one at a time on the main
 * thread. Popup rules such as frequency, cooldown and view cap come from an EOS optimization
 * parsed into PopupData, and a JSON view record kept in ConfigManager counts past showings. A
 * State machine and a LoadingState gate every attempt, and event-driven attempts are serialized on
 * a private background HandlerThread. A second queue holds "present after popups" items that are
 * shown once no other popup is on screen, and two observable booleans share showing status with
 * React Native.
 */
package com.meldelix.words2.popups.domain;

import android.app.Activity;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.meldelix.words2.ActivityLifecycleListener;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.Words2UXActivity;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.economy.domain.AdsManager;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.forceupdate.ForceUpdateManager;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.reactnative.RNObservable;
import com.meldelix.words2.reactnative.RNObservableBoolean;
import com.meldelix.words2.user.domain.IUserCenter;
import com.meldelix.words2.user.domain.LapsedUserManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.joda.time.DateTime;
import org.json.JSONException;
import org.json.JSONObject;
import android.content.Context;
import java.lang.ref.WeakReference;

/**
 * One instance per injection graph, so the queues, states and view record below are shared by
 * every caller of the popup system.
 */
@Singleton
public class PopupManager implements EventBus.IEventHandler {

    /**
     * Names both the background HandlerThread and the log output.
     */
    private static String TAG = PopupManager.class.getSimpleName();

    private final EventBus eventBus;
    private final EOSManager eosManager;
    private final ExceptionLogger exceptionLogger;
    private final ConfigManager configManager;
    private final Words2Application application;
    private final IUserCenter userCenter;
    private final PopupTaxonomyHelper taxonomyHelper;
    /**
     * Its shouldShowAds answer decides whether a popup attempt follows the interstitial event or
     * the move-played event.
     */
    private AdsManager adsManager;
    private final ActivityLifecycleListener lifecycleListener;
    /**
     * Bridge used to send "onAdDismissed" and "scheduledPopupDismissed" events to React Native.
     */
    private RNHelper rnHelper;
    /**
     * While it reports a forced-update block, tryToShowPopup drops every request.
     */
    private ForceUpdateManager forceUpdateManager;

    /**
     * Bound to the looper of the HandlerThread started in the constructor, so every runnable
     * posted here runs one at a time, in posting order.
     */
    private final Handler handler;

    /**
     * Only IDLE and IDLE_QUERY_IMMEDIATE_ONLY let a new attempt start querying; change it through
     * setState so nativeShowingPopup stays in step.
     */
    private PopupManager.State state = PopupManager.State.IDLE;
    /**
     * Epoch seconds at session start; Session-frequency popups are allowed only if last shown
     * before this. Zero after logout.
     */
    private long sessionStartTime;
    /**
     * Rebuilt by each loadPopupData and set to null on logout; tryToShowPopupNow reads it only
     * after confirming the data is loaded.
     */
    private PopupPriorities popupPriorities;
    /**
     * Refreshed on each foreground; chooses between IDLE and IDLE_QUERY_IMMEDIATE_ONLY whenever
     * the manager returns to rest off the gameboard.
     */
    private boolean userLoggedIn;
    private boolean gameboardShowingDialog;

    /**
     * Progress of data loading: UNSET, then INITIALIZED, then WAITING_FOR_EOS or LOADED_DATA, then
     * GAMES_DB_UPDATED_AFTER_SYNC.
     */
    private PopupManager.LoadingState loadingState = PopupManager.LoadingState.UNSET;
    /**
     * Last event an attempt was made for; after a dismissal it selects which event's containers
     * the want-to-show queue is resolved against.
     */
    private PopupManager.PopupEvent pendingEvent = PopupManager.PopupEvent.ON_GAMES_LIST_ENTERED;
    /**
     * Atomic because the event callbacks write it on the dispatching thread while the handler
     * thread reads it.
     */
    private AtomicBoolean gamesListVisible = new AtomicBoolean(false);
    /**
     * Written only by presentPopup and not cleared on dismissal, so popupDismissed reports the
     * last id passed there.
     */
    private String currentPopupId = null;
    /**
     * When true and the gameboard dialog closes, the pending event is retried once.
     */
    private boolean hasPendingEventPopup;
    /**
     * When false, processWantToShowQueue leaves its queue untouched, and isPopupBlocked can report
     * true.
     */
    private boolean startUpPopupsEnabled = true;

    /**
     * Keyed by EOS variable name, which is also the invoke id and the key into dialogPriorities.
     */
    private HashMap<String, PopupData> popupDataById;
    /**
     * Invoke ids whose receivers answered WANT_TO_SHOW, in priority order; cleared at the start of
     * each queueEventPopups pass.
     */
    private LinkedBlockingQueue<String> wantToShowQueue;
    /**
     * Items shown in insertion order once nothing else is on screen; on the gameboard only items
     * that allow it are taken.
     */
    private LinkedBlockingQueue<PopupManager.PresentAfterPopupsContainer> presentAfterPopupsQueue;
    /**
     * Ordered invoke ids; queryContainers walks this list, so an id missing from it is never
     * queried.
     */
    private List<String> dialogPriorities;
    /**
     * Event to (invoke id to container). A receiver registered for several events gets a separate
     * container per event, so its cached query answer is kept per event.
     */
    private ConcurrentHashMap<PopupManager.PopupEvent, ConcurrentHashMap<String, PopupManager.PopupContainer>> popupContainers;

    /**
     * React Native's own showing flag; when it drops to false, queued present-after items get a
     * chance to show.
     */
    private RNObservableBoolean rnShowingPopup;
    private RNObservable.RNObserver<Boolean> rnShowingPopupObserver;

    /**
     * Published to React Native; setState keeps it true exactly while state is SHOWING_POPUP.
     */
    private RNObservableBoolean nativeShowingPopup;

    /**
     * Injected constructor. It starts the popup thread, creates the empty collections, wires the
     * React Native observables and subscribes to game events. Without a logged-in user it starts
     * in IDLE_QUERY_IMMEDIATE_ONLY, so only immediate receivers are queried.
     */
    @Inject
    PopupManager(EventBus eventBus, EOSManager eosManager, ExceptionLogger exceptionLogger, ConfigManager configManager,
            Words2Application application, IUserCenter userCenter, PopupTaxonomyHelper taxonomyHelper,
            AdsManager adsManager, ActivityLifecycleListener lifecycleListener, RNHelper rnHelper,
            ForceUpdateManager forceUpdateManager) {
        this.eventBus = eventBus;
        this.eosManager = eosManager;
        this.exceptionLogger = exceptionLogger;
        this.configManager = configManager;
        this.application = application;
        this.userCenter = userCenter;
        this.taxonomyHelper = taxonomyHelper;
        this.adsManager = adsManager;
        this.forceUpdateManager = forceUpdateManager;
        this.lifecycleListener = lifecycleListener;
        this.rnHelper = rnHelper;

        // Dedicated looper so that queries and state changes posted from event callbacks cannot
        // interleave with each other.
        HandlerThread thread = new HandlerThread(TAG);
        thread.start();
        this.handler = new Handler(thread.getLooper());

        this.popupDataById = new HashMap();
        this.popupContainers =  new ConcurrentHashMap();
        this.wantToShowQueue = new LinkedBlockingQueue();
        this.presentAfterPopupsQueue = new LinkedBlockingQueue();
        this.dialogPriorities = new ArrayList();

        rnShowingPopup = new RNObservableBoolean("popups.isRnShowingPopup", false, false);
        // Kept in a field so the method reference used as the observer stays reachable for as long
        // as the manager does.
        rnShowingPopupObserver = this::onRnShowingPopupChanged;
        rnShowingPopup.addObserver(rnShowingPopupObserver);

        nativeShowingPopup = new RNObservableBoolean("popups.isNativeShowingPopup", false);

        // MAIN_ACTIVITY_SPLASH_DISMISSED is not in this list; tryToShowPopupNow subscribes to it
        // only while the splash overlay delays a popup.
        this.eventBus.registerEvent(new Event.Type[]{Event.Type.GAMES_SYNC_FIRST_UPDATE, Event.Type.APP_FOREGROUNDED,
                Event.Type.GAMESLIST_HIDDEN, Event.Type.GAMESLIST_VISIBLE, Event.Type.AFTER_PVP_INTERSTITIAL_SHOWN,
                Event.Type.AFTER_SOLO_CHALLENGE_INTERSTITIAL_SHOWN, Event.Type.AFTER_LIGHTNING_ROUND_INTERSTITIAL_SHOWN,
                Event.Type.AFTER_PVP_MOVE_PLAYED, Event.Type.AFTER_SOLO_CHALLENGE_MOVE_PLAYED,
                Event.Type.AFTER_LIGHTNING_ROUND_GAME_FINISHED}, this);

        if (!userCenter.hasLoggedInUser()) {
            setState(PopupManager.State.IDLE_QUERY_IMMEDIATE_ONLY);
        }
    }

    /**
     * Only the falling edge matters: React Native closing its popup frees the screen. The check is
     * posted so that it runs on the popup thread.
     */
    private void onRnShowingPopupChanged(Boolean showing) {
        if (!showing) {
            handler.post(this::presentNextAfterPopup);
        }
    }

    /**
     * Takes effect only from UNSET, so repeated calls neither restamp the session start nor move
     * the loading state backwards.
     */
    public void init() {
        if (this.loadingState == PopupManager.LoadingState.UNSET) {
            this.sessionStartTime = System.currentTimeMillis() / 1000L;
            this.setLoadingState(PopupManager.LoadingState.INITIALIZED);
        }
    }

    private void setLoadingState(PopupManager.LoadingState newState) {
        this.loadingState = newState;
        new StringBuilder().append("loading state change: ").append(this.loadingState.toString());
    }


    /**
     * Central state setter; also updates the flag published to React Native.
     */
    private void setState(PopupManager.State newState) {
        new StringBuilder().append("state change: ").append(this.state).append(" to ").append(newState);
        this.state = newState;
        nativeShowingPopup.set(newState == PopupManager.State.SHOWING_POPUP);
    }

    /**
     * When the gameboard dialog closes and an event popup was held back, it clears the flag first
     * and then retries pendingEvent, so the retry happens once.
     */
    public void setIsGameboardShowingDialog(boolean showingDialog) {
        gameboardShowingDialog = showingDialog;
        if (hasPendingEventPopup && !gameboardShowingDialog) {
            hasPendingEventPopup = false;
            onPendingEventChanged(pendingEvent);
        }
    }

    public boolean isGameboardShowingDialog() {
        return gameboardShowingDialog;
    }

    public PopupManager.State getState() {
        return this.state;
    }

    /**
     * Returns the manager to its pre-login condition. It resets query answers, wipes the persisted
     * view record and last-shown time, and drops the loaded data and both queues. It then
     * re-subscribes to the first games sync, which is unsubscribed after its first handling, so
     * the next login loads data again. Registered receivers are kept.
     */
    public void onLogout() {
        this.resetQueryStates();
        this.configManager.setString("PopupViewRecord", "");
        this.configManager.setLong("lastPopUpShownTime", 0L);
        this.popupDataById = new HashMap();
        this.wantToShowQueue = new LinkedBlockingQueue();
        this.presentAfterPopupsQueue = new LinkedBlockingQueue();
        this.dialogPriorities = new ArrayList();
        this.popupPriorities = null;
        this.sessionStartTime = 0L;
        this.setLoadingState(PopupManager.LoadingState.UNSET);
        this.eventBus.registerEvent(Event.Type.GAMES_SYNC_FIRST_UPDATE, this);
        this.setState(PopupManager.State.IDLE_QUERY_IMMEDIATE_ONLY);
    }

    /**
     * Registers the receiver for the games-list trigger only.
     */
    public void registerPopupQuery(String uniqueId, PopupManager.IPopupReceiver popupReceiver) {
        this.registerPopupQuery(uniqueId, popupReceiver, PopupManager.PopupEvent.ON_GAMES_LIST_ENTERED);
    }

    public void registerPopupQuery(String uniqueId, PopupManager.IPopupReceiver popupReceiver, PopupManager.PopupEvent popupEvent) {
        this.registerPopupQuery(uniqueId, popupReceiver, Collections.singletonList(popupEvent));
    }

    /**
     * Registers one container per listed event under uniqueId. A null receiver is logged and
     * ignored. If the id already exists under an event, the call returns at that point: for events
     * [A, B] with the id already under B, it ends up registered under A only. isPopupImmediate is
     * read once here, for each container created.
     */
    public void registerPopupQuery(String uniqueId, PopupManager.IPopupReceiver popupReceiver, List<PopupManager.PopupEvent> popupEvent) {
        if (popupReceiver == null) {
            Log.e(TAG, "registerPopupQuery - ERROR: Not able to register popup because receiver is null.");
        } else {
            // Shared lock with deregistration and getPopupContainers, so the get-modify-put below
            // cannot interleave with them.
            synchronized (this.popupContainers) {
                Iterator iterator = popupEvent.iterator();

                PopupManager.PopupEvent newEvent;
                while (iterator.hasNext()) {
                    newEvent = (PopupManager.PopupEvent) iterator.next();
                    ConcurrentHashMap<String, PopupManager.PopupContainer> docs = this.popupContainers.get(newEvent);
                    // First registration for this event; the new map is stored by the put at the
                    // end of the iteration.
                    if (docs == null) {
                        docs = new ConcurrentHashMap();
                    }
                    if (docs.containsKey(uniqueId)) {
                        Log.e(TAG, "registerPopupQuery - ERROR: Not able to register popup because this id is not unique");
                        return;
                    }

                    new StringBuilder().append("registerPopupQuery: ").append(uniqueId).append(" - ").append(newEvent).append(" Adding dialog for: ").append(popupReceiver.getClass().getName());
                    PopupManager.PopupContainer container = new PopupManager.PopupContainer(this, popupReceiver, popupReceiver.isPopupImmediate());
                    docs.put(uniqueId, container);
                    this.popupContainers.put(newEvent, docs);
                }

            }
        }
    }

    /**
     * Removes the id from every event it is registered under, leaving emptied per-event maps in
     * place. It logs an error only if no event had it.
     */
    public void deregisterPopUpQuery(String uniqueId) {
        boolean found = false;

        synchronized(this.popupContainers) {

            Iterator it = this.popupContainers.entrySet().iterator();

            while (true) {
                if (!it.hasNext()) {
                    break;
                }

                Map.Entry pairs = (Map.Entry)it.next();
                PopupManager.PopupEvent event = (PopupManager.PopupEvent)pairs.getKey();
                ConcurrentHashMap<String, PopupManager.PopupContainer> forEvent = (ConcurrentHashMap<String, PopupManager.PopupContainer>) pairs.getValue();

                if (forEvent.containsKey(uniqueId)) {
                    found = true;
                    new StringBuilder().append("deregisterPopUpQuery - Removing ").append(uniqueId).append(" from ").append(event).append(" popup list");
                    forEvent.remove(uniqueId);
                }
            }
        }

        if (!found) {
            Log.e(TAG, "deregisterPopUpQuery - ERROR: not able to deregister popup because it has not been registered: " + uniqueId);
        }
    }

    /**
     * Enqueues first and then tries with NONE. The NONE attempt runs a query pass for that event,
     * which ends up presenting queued present-after items. It also runs when popups are blocked,
     * through the blocked branch of tryToShowPopupNow. In other states the item waits for a
     * dismissal or for React Native's flag to drop.
     */
    public void presentAfterPopups(PopupManager.PresentAfterPopupsContainer container) {
        new StringBuilder().append("adding presentAfterPopups: ").append(container.getDebugName());
        this.presentAfterPopupsQueue.add(container);

        if((state == PopupManager.State.IDLE) || (state == PopupManager.State.IDLE_QUERY_IMMEDIATE_ONLY) || isPopupBlocked()) {
            this.tryToShowPopup(PopupManager.PopupEvent.NONE);
        }
    }

    /**
     * Rebuilds popupDataById from the variables of the "wwf2_popup_config" optimization, one
     * PopupData per JSON-object value. popupPriorities is recreated even when the optimization is
     * absent, so refreshDialogPriorities can follow.
     */
    private void loadPopupData() {
        LapsedUserManager.sharedInstance().load(false);

        this.popupDataById.clear();
        Optimization optimization = this.eosManager.getOptimization("wwf2_popup_config");
        if (optimization != null) {
            Map<String, String> variables = optimization.getVariables();
            Iterator variableIterator = variables.entrySet().iterator();

            while(variableIterator.hasNext()) {
                Map.Entry entry = (Map.Entry)variableIterator.next();
                String popupName = (String)entry.getKey();
                String popupDataString = (String)entry.getValue();
                new StringBuilder().append(popupName).append(" = ").append(popupDataString);
                // Values that do not start with "{" are skipped; values that fail to parse are
                // reported and skipped, leaving the other popups loaded.
                if (popupDataString.startsWith("{")) {
                    try {
                        JSONObject e = new JSONObject(popupDataString);
                        PopupData data = new PopupData(popupName, e);
                        this.popupDataById.put(popupName, data);
                    } catch (JSONException jsonException) {
                        this.exceptionLogger.caughtException(new Exception("Bad JSON in EOS variable."));
                    }
                }
            }

            new StringBuilder().append("populatePopupData - added ").append(Integer.toString(this.popupDataById.size())).append(" items.");
        }

        this.popupPriorities = new PopupPriorities();
    }

    /**
     * Runs on the thread the event bus dispatches on; only the first-sync handler is moved to the
     * popup thread here.
     */
    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case GAMESLIST_HIDDEN:
                this.gamesListVisible.set(false);
                break;
            case GAMESLIST_VISIBLE:
                this.gamesListVisible.set(true);
                break;
            case GAMES_SYNC_FIRST_UPDATE:
                // Posted so that loading and the first query pass run on the popup thread.
                handler.post(this::onGamesSyncFirstUpdate);
                break;
            // A foreground starts a new session. It clears cached answers so receivers are asked
            // again, and reloads rules and priorities without touching loadingState. It returns to
            // rest only if nothing is on screen and the games list is visible; otherwise the
            // current state is kept.
            case APP_FOREGROUNDED:
                this.sessionStartTime = System.currentTimeMillis() / 1000L;
                this.resetQueryStates();
                this.loadPopupData();
                this.refreshDialogPriorities();
                this.userLoggedIn = this.userCenter.hasLoggedInUser();
                if (!this.isShowingPopup() && this.gamesListVisible.get()) {
                    this.setState(this.userLoggedIn ? PopupManager.State.IDLE : PopupManager.State.IDLE_QUERY_IMMEDIATE_ONLY);
                }
                break;
            // With ads on, a popup follows the interstitial: unsuppressPopups and the attempt are
            // both posted to the same handler, so the idle state is restored before the attempt
            // checks it. React Native is told the ad closed either way.
            case AFTER_PVP_INTERSTITIAL_SHOWN:
            case AFTER_SOLO_CHALLENGE_INTERSTITIAL_SHOWN:
            case AFTER_LIGHTNING_ROUND_INTERSTITIAL_SHOWN:
                if (adsManager.shouldShowAds()) {
                    unsuppressPopups();
                    onPendingEventChanged(toPopupEvent(event.getEventType()));
                }
                rnHelper.sendEvent("onAdDismissed", "InterstitialDismiss");
                break;
            // With ads off, no interstitial event follows a move, so the popup attempt is made
            // here instead.
            case AFTER_PVP_MOVE_PLAYED:
            case AFTER_SOLO_CHALLENGE_MOVE_PLAYED:
                if (!adsManager.shouldShowAds()) {
                    unsuppressPopups();
                    onPendingEventChanged(toPopupEvent(event.getEventType()));
                }
                break;
            // With ads off, no interstitial dismissal will arrive, so React Native is sent the
            // dismissal event directly.
            case AFTER_LIGHTNING_ROUND_GAME_FINISHED:
                if (!adsManager.shouldShowAds()) {
                    rnHelper.sendEvent("onAdDismissed", "InterstitialDismiss");
                }
                break;
            // One-shot subscription from tryToShowPopupNow: it unsubscribes first, then retries
            // the event that was held back by the splash overlay.
            case MAIN_ACTIVITY_SPLASH_DISMISSED:
                eventBus.deregisterEvent(Event.Type.MAIN_ACTIVITY_SPLASH_DISMISSED, this);
                tryToShowPopup(pendingEvent);
                break;
        }
    }

    /**
     * Shows the given receiver right away on the caller's thread, skipping priorities, view
     * records and the queue. It marks QUERYING briefly so no queued attempt starts meanwhile. It
     * shows only if no registered receiver already reports a popup and the current activity is
     * alive; otherwise the earlier state is restored.
     */
    public void forcePopup(String invokeId, PopupManager.IPopupReceiver popupReceiver) {
        PopupManager.State previousState = this.state;
        this.setState(PopupManager.State.QUERYING);
        if (!this.isShowingPopup()) {
            Activity activity = this.application.getCurrentActivity();
            if (activity != null && !activity.isFinishing()) {
                this.setState(PopupManager.State.SHOWING_POPUP);
                popupReceiver.onShowPopup(invokeId, activity);
                return;
            }
        }
        this.setState(previousState);
    }

    /**
     * Shows a registered popup directly, without checking state or view-record rules.
     * currentPopupId is recorded so that dismissal can report it to React Native. Nothing happens
     * when the id is unregistered or there is no current activity.
     */
    public void presentPopup(String invokeId) {
        PopupManager.PopupContainer container = getPopupContainer(invokeId);

        if (container != null) {
            Words2UXBaseActivity activity = this.application.getCurrentActivity();
            if (activity != null) {
                currentPopupId = invokeId;
                container.getReceiver().onShowPopup(invokeId, activity);
                this.setState(PopupManager.State.SHOWING_POPUP);
                this.taxonomyHelper.trackPopupQueued(invokeId);
            }
        }
    }

    /**
     * Searches every event's map and returns the first container found under the id; null when no
     * event has it.
     */
    public PopupManager.PopupContainer getPopupContainer(String invokeId) {
        Iterator containerIterator = this.popupContainers.entrySet().iterator();

        while(containerIterator.hasNext()) {
            Map.Entry containers = (Map.Entry)containerIterator.next();
            ConcurrentHashMap<String, PopupManager.PopupContainer> receivers = (ConcurrentHashMap)containers.getValue();
            PopupManager.PopupContainer test = receivers.get(invokeId);
            if (test != null) {
                return receivers.get(invokeId);
            }
        }

        return null;
    }

    /**
     * Remembers the event so that a later dismissal or splash retry uses it, then attempts it.
     */
    private void onPendingEventChanged(PopupManager.PopupEvent newEvent) {
        this.pendingEvent = newEvent;
        this.tryToShowPopup(this.pendingEvent);
    }

    /**
     * Event types without a popup counterpart map to ON_GAMES_LIST_ENTERED, which tryToShowPopup
     * does not act on.
     */
    private static PopupManager.PopupEvent toPopupEvent(Event.Type eventType) {
        switch (eventType) {
            case AFTER_LIGHTNING_ROUND_INTERSTITIAL_SHOWN:
                return PopupManager.PopupEvent.AFTER_LIGHTNING_ROUND_INTERSTITIAL_SHOWN;
            case AFTER_PVP_INTERSTITIAL_SHOWN:
                return PopupManager.PopupEvent.AFTER_PVP_INTERSTITIAL_SHOWN;
            case AFTER_SOLO_CHALLENGE_INTERSTITIAL_SHOWN:
                return PopupManager.PopupEvent.AFTER_SOLO_CHALLENGE_INTERSTITIAL_SHOWN;
            case AFTER_PVP_MOVE_PLAYED:
                return PopupManager.PopupEvent.AFTER_PVP_MOVE_PLAYED;
            case AFTER_SOLO_CHALLENGE_MOVE_PLAYED:
                return PopupManager.PopupEvent.AFTER_SOLO_CHALLENGE_MOVE_PLAYED;
            default:
                return PopupManager.PopupEvent.ON_GAMES_LIST_ENTERED;
        }
    }

    /**
     * Runs on the popup thread and unsubscribes first, so it is handled once per login. From UNSET
     * or INITIALIZED it tries to load; if EOS has not yet updated, loading stays WAITING_FOR_EOS
     * and the visible games list only drops to immediate-only querying. If data was already
     * LOADED_DATA before this sync, the manager marks the games database as updated. An earlier
     * pass left in PROCESS_MAY_WANT_TO_SHOW is then re-queried, with its original immediateOnly
     * flag and without waiting on maybes again.
     */
    private void onGamesSyncFirstUpdate() {
        this.eventBus.deregisterEvent(Event.Type.GAMES_SYNC_FIRST_UPDATE, this);
        if (this.loadingState == PopupManager.LoadingState.UNSET) {
            this.init();
        }

        if (this.loadingState == PopupManager.LoadingState.INITIALIZED) {
            this.tryFinishLoading();
            if (this.gamesListVisible.get() && this.loadingState == PopupManager.LoadingState.LOADED_DATA) {
                this.tryToShowPopup(PopupManager.PopupEvent.ON_GAMES_LIST_ENTERED);
            } else if (this.gamesListVisible.get() && (this.state != PopupManager.State.IDLE_QUERY_IMMEDIATE_ONLY)) {
                this.setState(PopupManager.State.IDLE_QUERY_IMMEDIATE_ONLY);
            }
        } else if (this.loadingState == PopupManager.LoadingState.LOADED_DATA) {
            this.setLoadingState(PopupManager.LoadingState.GAMES_DB_UPDATED_AFTER_SYNC);
            if (this.gamesListVisible.get() && this.state == PopupManager.State.PROCESS_MAY_WANT_TO_SHOW) {
                this.setState(PopupManager.State.QUERYING);
                this.queueEventPopups(PopupManager.PopupEvent.ON_GAMES_LIST_ENTERED, this.immediateOnly, false);
            } else if (this.state != PopupManager.State.SHOWING_POPUP) {
                this.setState(PopupManager.State.IDLE_QUERY_IMMEDIATE_ONLY);
            }
        }
    }

    /**
     * If not already loaded the data we need, and EOS is updated, will do the data loading.
     */
    public void tryFinishLoading() {
        // Safe to call repeatedly: it acts only in INITIALIZED or WAITING_FOR_EOS, and after one
        // EOS success it loads rules and priorities and moves to LOADED_DATA. Later states and
        // UNSET are left alone.
        if(this.loadingState == PopupManager.LoadingState.INITIALIZED ||
                this.loadingState == PopupManager.LoadingState.WAITING_FOR_EOS) {
            if(EOSManager.getInstance().hasUpdatedSuccessfullyAtLeastOnce()) {
                this.loadPopupData();
                this.refreshDialogPriorities();
                this.setLoadingState(PopupManager.LoadingState.LOADED_DATA);
            } else {
                this.setLoadingState(PopupManager.LoadingState.WAITING_FOR_EOS);
            }
        }
    }

    /**
     * Entry point for an attempt. ON_GAMES_LIST_ENTERED requests return without doing anything, as
     * does any request while a forced update blocks. Other events are posted to the popup thread
     * so that decisions stay serialized.
     */
    public synchronized void tryToShowPopup(PopupManager.PopupEvent popupEvent) {
        if (popupEvent != PopupManager.PopupEvent.ON_GAMES_LIST_ENTERED) {
            if (forceUpdateManager.isBlockedForForcedUpdate()) {
                return;
            }

            handler.post(() -> tryToShowPopupNow(popupEvent));
        }
    }

    /**
     * Runs on the popup thread. From a resting state it marks QUERYING and starts a query pass
     * only if every condition holds: the app is in the foreground, data is loaded, no popup is on
     * screen from React Native or a receiver, popups are enabled, the current activity is the live
     * main UX activity, no splash overlay is up and no deep link is being handled. A splash
     * overlay defers the attempt until its dismissal event. Any other failed condition returns to
     * rest without a retry.
     */
    private void tryToShowPopupNow(PopupManager.PopupEvent popupEvent) {
        this.pendingEvent = popupEvent;
        if ((this.state == PopupManager.State.IDLE) || (this.state == PopupManager.State.IDLE_QUERY_IMMEDIATE_ONLY)) {
            new StringBuilder().append("tryToShowPopup - Event: ").append(popupEvent);

            // Captured before the state is overwritten, so a failed attempt returns to the same
            // resting state it came from.
            boolean immediateOnly = this.state == PopupManager.State.IDLE_QUERY_IMMEDIATE_ONLY;
            this.setState(PopupManager.State.QUERYING);
            new StringBuilder().append("tryToShowPopup loadingState: ")
                    .append(this.loadingState.toString())
                    .append(" state: ").append(this.state.toString())
                    .append(" event: ").append(popupEvent);
            boolean showNext = !lifecycleListener.isBackground();
            showNext = showNext && (this.loadingState == PopupManager.LoadingState.LOADED_DATA || this.loadingState == PopupManager.LoadingState.GAMES_DB_UPDATED_AFTER_SYNC);
            showNext = showNext && !rnShowingPopup.get() && !this.isShowingPopup() && popupPriorities.getEnablePopups();

            // Defer showing popup while the splash overlay is up or a deep link is being handled
            boolean queued = false;
            if (showNext) {
                Words2UXActivity mainActivity = this.lifecycleListener.getSingleUXActivity();
                Activity currentActivity = this.application.getCurrentActivity();

                if (currentActivity != null && !currentActivity.isFinishing() && currentActivity instanceof Words2UXActivity) {
                    if (mainActivity != null && mainActivity.isShowingSplashOverlay()) {
                        this.eventBus.registerEvent(Event.Type.MAIN_ACTIVITY_SPLASH_DISMISSED, this);
                    } else if (!W2ComponentProvider.get().provideDeepLinkManager().handlingDeepLink()) {
                        this.setState(PopupManager.State.QUERYING);
                        this.queueEventPopups(popupEvent, immediateOnly, true);
                        queued = true;
                    }
                }
            }

            // The flag is false on every path that did not start a pass, including the splash
            // deferral; the splash event later retries with pendingEvent.
            if (!queued) {
                this.setState(immediateOnly ? PopupManager.State.IDLE_QUERY_IMMEDIATE_ONLY : PopupManager.State.IDLE);
            }

        } else if (isPopupBlocked()) {
            presentNextAfterPopup();
        } else {
            new StringBuilder().append("tryToShowPopup blocked, state is ").append(this.state);
        }
    }

    /**
     * Builds a fresh list and swaps the reference instead of editing in place, so a query pass
     * holding the old list is not disturbed. popupPriorities must already be loaded.
     */
    private void refreshDialogPriorities() {
        ArrayList<String> newDialogPriorities = new ArrayList();
        newDialogPriorities.addAll(this.popupPriorities.getDialogPriorities());
        this.dialogPriorities = newDialogPriorities;
    }

    /**
     * Kept so that the re-query triggered by a later games sync uses the same immediate-only
     * setting as the pass it resumes.
     */
    private boolean immediateOnly;

    /**
     * Core query pass for one event. It clears the want-to-show queue and asks the event's
     * containers. If either queue has entries, it enters PROCESSING_QUEUE and dispatches one item.
     * If nothing was dispatched and some receiver may want to show, it waits in
     * PROCESS_MAY_WANT_TO_SHOW for the games sync, or re-queries at once when that sync already
     * happened; otherwise it returns to rest.
     */
    private void queueEventPopups(PopupManager.PopupEvent eventType, boolean immediateOnly, boolean processMayWantToShow) {
        this.immediateOnly = immediateOnly;
        this.wantToShowQueue.clear();
        Map<String, PopupManager.PopupContainer> containers = this.popupContainers.get(eventType);
        boolean mayWantToShow = false;
        if (containers != null) {
            mayWantToShow = this.queryContainers(eventType, containers, immediateOnly, processMayWantToShow);
        } else {
            new StringBuilder().append("No listeners for PopupEvent: ").append(eventType);
        }

        boolean processedQueue = false;
        boolean hasQueuedItems = this.wantToShowQueue.size() > 0 || this.presentAfterPopupsQueue.size() > 0;
        if (hasQueuedItems) {
            this.setState(PopupManager.State.PROCESSING_QUEUE);
            // Short-circuit order: a regular popup is tried first, and a present-after item only
            // if none was dispatched. A dispatch leaves PROCESSING_QUEUE in place until the main
            // thread shows the item, so new attempts are refused meanwhile.
            processedQueue = this.processWantToShowQueue(eventType) || this.presentNextAfterPopup() || this.state == PopupManager.State.SHOWING_POPUP;
            if (processedQueue) {
                return;
            }
        }

        if (mayWantToShow) {
            if (this.loadingState == PopupManager.LoadingState.GAMES_DB_UPDATED_AFTER_SYNC) {
                this.setState(PopupManager.State.QUERYING);
                // The recursion goes one level deep only: passing false means no maybe can be
                // flagged, so the inner pass ends by showing or returning to rest.
                this.queueEventPopups(eventType, this.immediateOnly, false);
                return;
            }

            this.setState(PopupManager.State.PROCESS_MAY_WANT_TO_SHOW);
        } else {
            this.setState(getIdleState());
        }
    }

    /**
     * On the gameboard the manager rests in SUSPENDED, so nothing starts until unsuppressPopups
     * restores an idle state.
     */
    private PopupManager.State getIdleState() {

        if (!application.isOnGameboard()) {
            return this.userLoggedIn ? PopupManager.State.IDLE : PopupManager.State.IDLE_QUERY_IMMEDIATE_ONLY;
        } else {
            return PopupManager.State.SUSPENDED;
        }
    }

    /**
     * Walks dialogPriorities in order. It skips ids without rule data, without a container for
     * this event, non-immediate ones during immediate-only passes, ones refused by isPopupAllowed
     * and ones whose receiver was collected. A receiver is asked only while its cached answer is
     * UNSET. Example: priorities [a, b, c] and a answers WANT_TO_SHOW with canShowNextPopUp false:
     * the queue becomes [a], the method returns, and b and c are not asked in this pass. The
     * return value is true only if a MAY_WANT_TO_SHOW answer was seen and maybes were requested.
     */
    private boolean queryContainers(PopupManager.PopupEvent eventType, Map<String, PopupManager.PopupContainer> containers, boolean immediateOnly, boolean putMayWantToShowInQueue) {
        int dialogCount = this.dialogPriorities.size();
        // Read once per pass; every candidate in the loop is checked against the same snapshot.
        JSONObject viewRecord = this.getPopupViewRecord();
        boolean mayWantToShow = false;

        for (int i = 0; i < dialogCount; ++i) {
            String invokeId = this.dialogPriorities.get(i);
            new StringBuilder().append(invokeId).append(" - check if should show for event ").append(eventType);
            PopupData myPopupData = this.popupDataById.get(invokeId);
            if (myPopupData == null) {
                new StringBuilder().append(invokeId).append(" - myPopupData is null - not showing");
            } else {
                PopupManager.PopupContainer container = containers.get(invokeId);
                if (container == null) {
                    new StringBuilder().append(invokeId).append(" - PopupReceiver is null - not showing");
                } else if (immediateOnly && !container.immediate) {
                    new StringBuilder().append(invokeId).append(" - not querying as querying immediate only and receiver is not immediate");
                } else if (!this.isPopupAllowed(myPopupData, viewRecord)) {
                    new StringBuilder().append(invokeId).append(" - canShowPopup returned false - not showing");
                } else {
                    PopupManager.IPopupReceiver popupReceiver = container.getReceiver();
                    if (popupReceiver == null) {
                        new StringBuilder().append(invokeId).append(" - received destroyed - not showing");
                    } else {

                        // IN_PROGRESS marks the container during the synchronous call;
                        // queryReceiver then replaces it with the answer.
                        if (container.queryState == PopupManager.QueryState.UNSET) {
                            container.queryState = PopupManager.QueryState.IN_PROGRESS;
                            new StringBuilder().append(invokeId).append(" - state is UNSET - query the receiver");
                            this.queryReceiver(invokeId, containers, popupReceiver);
                        }
                        if (container.queryState != PopupManager.QueryState.MAY_WANT_TO_SHOW) {
                            if (container.queryState == PopupManager.QueryState.DOESNT_WANT_TO_SHOW) {
                                new StringBuilder().append(invokeId).append(" - DOESNT_WANT_TO_SHOW - not showing");
                            } else if (!this.wantToShowQueue.contains(invokeId) && container.queryState == PopupManager.QueryState.WANT_TO_SHOW) {
                                new StringBuilder().append(invokeId).append(" - queuing for display - ").append(container.queryState);
                                this.wantToShowQueue.add(invokeId);
                                this.taxonomyHelper.trackPopupQueued(invokeId);
                                if (!myPopupData.getCanShowNextPopUp()) {
                                    new StringBuilder().append(invokeId).append(" will not show next. break.");
                                    return mayWantToShow;
                                }

                                new StringBuilder().append(invokeId).append(" can show next. continue querying");
                            }
                        } else {
                            new StringBuilder().append(invokeId).append(" - MAY_WANT_TO_SHOW - not showing");
                            if (putMayWantToShowInQueue) {
                                mayWantToShow = true;
                            }
                        }
                    }
                }
            }
        }

        return mayWantToShow;
    }

    /**
     * Asks the receiver synchronously and caches its answer on the container. An UNSET answer is
     * stored as DOESNT_WANT_TO_SHOW so that later passes do not ask again. The containment check
     * after the call covers a receiver that deregistered itself during onQuery.
     */
    private static void queryReceiver(String invokeId, Map<String, PopupManager.PopupContainer> containers, PopupManager.IPopupReceiver popupReceiver) {
        PopupManager.QueryState state = popupReceiver.onQuery(invokeId, containers.get(invokeId).immediate);
        if (containers.containsKey(invokeId)) {
            if (state == PopupManager.QueryState.UNSET) {
                containers.get(invokeId).queryState = PopupManager.QueryState.DOESNT_WANT_TO_SHOW;
                new StringBuilder().append(invokeId).append(" - on query complete UNSET - set to DOESNT_WANT_TO_SHOW");
            } else {
                new StringBuilder().append(invokeId).append(" - on query complete - new state ").append(state);
                containers.get(invokeId).queryState = state;
            }
        } else {
            Log.e(TAG, "queryPopupStates - ERROR: Received result on unregistered popup.");
        }

    }

    /**
     * Resolves queued ids against the event's containers and re-asks each receiver just before
     * showing, since its answer may have changed since queuing. The first that still wants to show
     * is posted to the main thread and the rest stay queued for the next dismissal. An id whose
     * receiver now declines is marked DOESNT_WANT_TO_SHOW and reported. Ids with no container or a
     * collected receiver are dropped. With start-up popups disabled the queue is left as is and
     * false is returned.
     */
    private boolean processWantToShowQueue(PopupManager.PopupEvent processingEvent) {
        if (startUpPopupsEnabled && this.wantToShowQueue.size() != 0) {
            final Map<String, PopupManager.PopupContainer> containers = this.popupContainers.get(processingEvent);
            if (containers == null) {
                new StringBuilder().append("processWantToShowQueue for PopupEvent: ").append(processingEvent).append(" has no containers");
                return false;
            }

            while(this.wantToShowQueue.size() > 0 && this.state != PopupManager.State.SHOWING_POPUP) {
                if (this.state != PopupManager.State.SHOWING_POPUP) {
                    final String invokeId = this.wantToShowQueue.poll();
                    if (invokeId == null) {
                        continue;
                    }

                    final PopupManager.PopupContainer container = containers.get(invokeId);
                    if (container != null && container.getReceiver() != null) {
                        final PopupManager.IPopupReceiver receiver = container.getReceiver();
                        PopupManager.QueryState queryState = receiver.onQuery(invokeId, container.immediate);
                        if (queryState == PopupManager.QueryState.WANT_TO_SHOW) {
                            // show on the main thread
                            new Handler(Looper.getMainLooper()).post(() -> showQueuedPopup(processingEvent, invokeId));
                            return true;
                        }

                        container.queryState = PopupManager.QueryState.DOESNT_WANT_TO_SHOW;
                        this.exceptionLogger.caughtException(new Exception("Something bad happened when trying to show " + invokeId));
                        continue;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Takes the first queued achievement-completed item off the present-after queue, once that
     * dialog has been dequeued or discarded elsewhere, so it is not presented a second time.
     */
    public void dequeuePresentAfterPopupContainerForAchievementCompletedDialog() {
        // The queue's iterator tolerates concurrent removal, and the method returns right after
        // removing, so only the first matching item is taken.
        for (PopupManager.PresentAfterPopupsContainer container : presentAfterPopupsQueue) {
            if ("AchievementCompleted".equals(container.getDebugName())) {
                presentAfterPopupsQueue.remove(container);
                return;
            }
        }
    }

    /**
     * Dispatches at most one present-after item, and only while neither React Native nor this
     * manager is showing a popup. The loop takes another turn if the eligible item was removed by
     * another thread between the check and the poll. The next item waits for a dismissal or for
     * React Native's flag to drop.
     */
    private boolean presentNextAfterPopup() {
        if (hasPresentableAfterPopups() && !rnShowingPopup.get() && (state != PopupManager.State.SHOWING_POPUP)) {
            while(hasPresentableAfterPopups()) {
                PopupManager.PresentAfterPopupsContainer container = pollPresentableAfterPopup();
                if (container != null) {
                    new Handler(Looper.getMainLooper()).post(() -> presentAfterPopup(container));
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Returns the first item, in queue order, that may show where the user is. A failed remove
     * means another caller took that item, so the search goes on.
     */
    private PopupManager.PresentAfterPopupsContainer pollPresentableAfterPopup() {
        boolean onGameboard = application.isOnGameboard();
        for (PopupManager.PresentAfterPopupsContainer container : presentAfterPopupsQueue) {
            if ((!onGameboard || container.canShowOnGameboard()) && presentAfterPopupsQueue.remove(container)) {
                return container;
            }
        }
        return null;
    }

    /**
     * Off the gameboard any queued item counts; on the gameboard only items whose
     * canShowOnGameboard returns true count.
     */
    private boolean hasPresentableAfterPopups() {
        if (presentAfterPopupsQueue.size() == 0) {
            return false;
        }

        if (application.isOnGameboard()) {
            for(PopupManager.PresentAfterPopupsContainer container : presentAfterPopupsQueue) {
                if (container.canShowOnGameboard()) {
                    return true;
                }
            }

            return false;
        }

        return true;
    }

    /**
     * Records completion for the given popup, then does the generic dismissal work.
     */
    public void popupDismissed(String invokeId) {
        new StringBuilder().append("Popup Dismissed - ").append(invokeId);
        this.taxonomyHelper.trackPopupComplete(invokeId);
        popupDismissed();
    }

    /**
     * Queue processing is posted to the popup thread, while the React Native notice is sent on the
     * caller's thread and reports the last id given to presentPopup, if any.
     */
    public void popupDismissed() {
        handler.post(this::processAfterDismissal);
        String popupId = currentPopupId;
        if (popupId != null) {
            rnHelper.sendEvent("scheduledPopupDismissed", popupId);
        }
    }

    /**
     * Acts only when state is SHOWING_POPUP, so duplicate dismissals are ignored. It tries the
     * next regular popup for pendingEvent, then a present-after item. If one was dispatched, the
     * main thread has usually not shown it yet, so the state drops to rest here and the posted
     * show sets SHOWING_POPUP itself.
     */
    private void processAfterDismissal() {
        if (this.state == PopupManager.State.SHOWING_POPUP) {
            this.setState(PopupManager.State.PROCESSING_QUEUE);
            boolean processedQueue = this.processWantToShowQueue(pendingEvent) || this.presentNextAfterPopup();
            if (!processedQueue || this.state != PopupManager.State.SHOWING_POPUP) {
                this.setState(this.getIdleState());
            }

        }
    }

    /**
     * Clears the cached answer of every container under every event, so the next pass asks each
     * receiver again.
     */
    private void resetQueryStates() {
        Iterator it = this.getPopupContainers().iterator();

        while(it.hasNext()) {
            PopupManager.PopupContainer container = (PopupManager.PopupContainer)it.next();
            container.queryState = PopupManager.QueryState.UNSET;
        }

    }

    private void suspendPopups() {
        this.setState(PopupManager.State.SUSPENDED);
    }

    /**
     * Posted, so it takes effect in order with the other popup-thread work rather than in the
     * middle of a pass.
     */
    public void suppressPopups() {
        this.handler.post(this::suspendPopups);
    }

    private void restoreIdleState() {
        this.setState(this.userLoggedIn ? PopupManager.State.IDLE : PopupManager.State.IDLE_QUERY_IMMEDIATE_ONLY);
    }

    /**
     * Posted to the same handler as attempts, so an attempt posted afterwards sees the restored
     * idle state.
     */
    public void unsuppressPopups() {
        this.handler.post(this::restoreIdleState);
    }

    /**
     * Polls every live receiver and returns true if any reports a popup on screen, independent of
     * the manager's own state.
     */
    public boolean isShowingPopup() {
        Iterator it = this.getPopupContainers().iterator();

        PopupManager.PopupContainer container;
        PopupManager.IPopupReceiver popupReceiver;
        do {
            if (!it.hasNext()) {
                return false;
            }

            container = (PopupManager.PopupContainer)it.next();
            popupReceiver = container.getReceiver();
        } while(popupReceiver == null || !popupReceiver.isShowingPopup());

        new StringBuilder().append("isShowingPopup: ").append(popupReceiver);
        return true;

    }

    /**
     * Applies the same view-record rules as the query pass; unknown ids return false.
     */
    public boolean canShowPopup(String invokeId) {
        PopupData popupData = popupDataById.get(invokeId);
        JSONObject viewRecord = getPopupViewRecord();
        return isPopupAllowed(popupData, viewRecord);
    }

    /**
     * Builds a map for React Native keyed by popup id, with the stored counters or zero for ids
     * never shown. Ids without loaded data are omitted. The counters are read as ints and stored
     * under the keys written here, with the times as doubles.
     */
    public WritableMap getPopupData(List<String> popupIds) {
        JSONObject viewRecord = getPopupViewRecord();
        WritableMap row = new WritableNativeMap();
        for (String id : popupIds) {
            PopupData popupData = popupDataById.get(id);
            if (popupData == null) {
                continue;
            }

            JSONObject jsonPopupData = viewRecord.optJSONObject(popupData.getName());
            if (jsonPopupData == null) {
                jsonPopupData = new JSONObject();
            }
            int timesShown = jsonPopupData.optInt("timesShown", 0);
            long lastShownTime = jsonPopupData.optInt("lastShownTime", 0);
            long lastViewCapReachedTime = jsonPopupData.optInt("lastViewCapReachedTime", 0);

            WritableMap map = new WritableNativeMap();
            map.putString("key", id);
            map.putInt("timeShown", timesShown);
            map.putDouble("lastShownTime", lastShownTime);
            map.putDouble("lastViewCapReachedTime", lastViewCapReachedTime);

            row.putMap(id, map);
        }
        return row;
    }

    /**
     * Flattens all events into one list. PopupContainer does not override equals, so the set
     * removes only repeated instances. The copy lets callers iterate after the lock is released.
     */
    private List<PopupManager.PopupContainer> getPopupContainers() {
        Set<PopupManager.PopupContainer> uniqueContainers = new HashSet();
        synchronized (this.popupContainers) {
            Iterator containerIterator = this.popupContainers.values().iterator();

            while (containerIterator.hasNext()) {
                uniqueContainers.addAll(((ConcurrentHashMap)containerIterator.next()).values());
            }
        }

        return new ArrayList(uniqueContainers);
    }

    /**
     * Parses the persisted record, which maps popup name to timesShown, lastShownTime and
     * lastViewCapReachedTime. An empty string gives an empty object; a corrupt value is reported,
     * erased and replaced by an empty object.
     */
    private JSONObject getPopupViewRecord() {
        String viewRecordString = this.configManager.getString("PopupViewRecord", "");
        if (!viewRecordString.isEmpty()) {
            try {
                return new JSONObject(viewRecordString);
            } catch (JSONException e) {
                this.exceptionLogger.caughtException(new Exception("Bad JSON reading view records."));
                this.configManager.setString("PopupViewRecord", "");
            }
        }

        return new JSONObject();
    }

    /**
     * Null data is refused, and a popup with no record is allowed. Otherwise the cooldown after a
     * reached view cap is checked first. Example: cooldown 3 and the cap reached 2 days ago gives
     * 2 < 3, so the popup is refused. After that the frequency rule applies: Session needs the
     * last show to predate the session start, Day at least 1 whole day, Week 7, and Lifetime no
     * previous showing.
     */
    private boolean isPopupAllowed(PopupData popupData, JSONObject viewRecord) {
        if (popupData == null) {
            return false;
        } else {
            JSONObject jsonPopupData = viewRecord.optJSONObject(popupData.getName());
            if (jsonPopupData == null) {
                return true;
            } else {
                int timesShown = jsonPopupData.optInt("timesShown", 0);
                long lastShownTime = (long)jsonPopupData.optInt("lastShownTime", 0);
                long lastViewCapReachedTime = (long)jsonPopupData.optInt("lastViewCapReachedTime", 0);
                PopupData.PopupFrequency frequency = popupData.getFrequency();

                long now;
                long daysSinceLastShown;
                long daysSinceViewCapReached;
                // With resetAtMidnight, both this value and the stored lastShownTime are
                // start-of-day stamps, so days count calendar days: shown yesterday at 23:00,
                // checked today at 01:00, gives 86400 / 86400 = 1 day.
                if (popupData.resetAtMidnight()) {
                    now = (new DateTime()).withTimeAtStartOfDay().getMillis() / 1000L;
                    daysSinceLastShown = (now - lastShownTime) / 86400L;
                    daysSinceViewCapReached = (now - lastViewCapReachedTime) / 86400L;
                } else {
                    now = System.currentTimeMillis() / 1000L;
                    daysSinceLastShown = (now - lastShownTime) / 86400L;
                    daysSinceViewCapReached = (now - lastViewCapReachedTime) / 86400L;
                }

                int cooldown = popupData.getCooldown();
                // A lastViewCapReachedTime of 0 yields a very large day count, so a popup that
                // never hit its cap passes this check.
                if (cooldown > 0 && daysSinceViewCapReached < cooldown) {
                    return false;
                } else {
                    switch(frequency) {
                        case Session:
                            if (this.sessionStartTime <= lastShownTime) {
                                return false;
                            }
                            break;
                        case Day:
                            if (daysSinceLastShown < 1L) {
                                return false;
                            }
                            break;
                        case Week:
                            if (daysSinceLastShown < 7L) {
                                return false;
                            }
                            break;
                        case Lifetime:
                            if (timesShown > 0) {
                                return false;
                            }
                    }

                    return true;
                }
            }
        }
    }

    public void setStartUpPopupsEnabled(boolean enabled) {
        this.startUpPopupsEnabled = enabled;
    }

    /**
     * True whenever the user is on the gameboard, or when start-up popups are disabled and the
     * manager is not suspended.
     */
    private boolean isPopupBlocked() {
        return ((startUpPopupsEnabled == false) &&  (state != PopupManager.State.SUSPENDED)) || application.isOnGameboard();
    }

    /**
     * Runs on the main thread. SHOWING_POPUP holds the remaining items back until popupDismissed
     * is called.
     */
    private void presentAfterPopup(PopupManager.PresentAfterPopupsContainer container) {
        new StringBuilder().append("presenting present after popup - ").append(container.getDebugName());
        setState(PopupManager.State.SHOWING_POPUP);
        container.onShow();
    }

    /**
     * Runs on the main thread after processWantToShowQueue. If the activity is gone or finishing,
     * nothing is shown. If the receiver did not actually show, the state drops to
     * IDLE_QUERY_IMMEDIATE_ONLY. When rule data exists, the cached answer is reset so the receiver
     * is asked afresh next time, and the view record is updated.
     */
    private void showQueuedPopup(PopupManager.PopupEvent processingEvent, String invokeId) {
        Activity activity = this.application.getCurrentActivity();
        if (activity != null && !activity.isFinishing()) {
            Map containers = this.popupContainers.get(processingEvent);
            if (containers == null) {
                new StringBuilder().append("ShowPopup exiting. Something went wrong. PopupContainers are null for event: ").append(processingEvent).append(" invokeId: ").append(invokeId);
                return;
            }

            PopupManager.PopupContainer container = (PopupManager.PopupContainer)containers.get(invokeId);
            if (container != null && container.getReceiver() != null) {
                container.getReceiver().onShowPopup(invokeId, activity);
                if (!container.getReceiver().isShowingPopup()) {
                    this.setState(PopupManager.State.IDLE_QUERY_IMMEDIATE_ONLY);
                } else {
                    this.setState(PopupManager.State.SHOWING_POPUP);
                }

                PopupData popupData = this.popupDataById.get(invokeId);
                if (popupData != null) {
                    container.queryState = PopupManager.QueryState.UNSET;
                    JSONObject viewRecord = this.getPopupViewRecord();
                    JSONObject jsonPopupData = viewRecord.optJSONObject(popupData.getName());
                    if (jsonPopupData == null) {
                        jsonPopupData = new JSONObject();
                    }

                    int timesShown = jsonPopupData.optInt("timesShown", 0);
                    long lastViewCapReachedTime = 0L;
                    long lastShownTime = (long)jsonPopupData.optInt("lastShownTime", 0);
                    long now;
                    if (popupData.resetAtMidnight()) {
                        now = (new DateTime()).withTimeAtStartOfDay().getMillis() / 1000L;
                    } else {
                        now = System.currentTimeMillis() / 1000L;
                    }

                    long daysSinceLastShown = (now - lastShownTime) / 86400L;
                    int cooldown = popupData.getCooldown();
                    // Once a full cooldown has passed since the last show, counting restarts:
                    // cooldown 2, last shown 3 days ago and 4 prior views gives timesShown = 1.
                    if (daysSinceLastShown >= cooldown && cooldown > 0) {
                        timesShown = 1;
                    } else {
                        ++timesShown;
                    }

                    int viewCap = popupData.getViewCap();
                    // Reaching the cap stamps the cap time and zeroes the count: viewCap 3 and
                    // this show making 3 stores now, and isPopupAllowed then refuses the popup for
                    // the cooldown. Lifetime popups skip this because their own rule refuses any
                    // popup already shown.
                    if (timesShown >= viewCap && viewCap > 0 && popupData.getFrequency() != PopupData.PopupFrequency.Lifetime) {
                        lastViewCapReachedTime = now;
                        timesShown = 0;
                    }

                    try {
                        jsonPopupData.put("timesShown", timesShown);
                        jsonPopupData.put("lastShownTime", now);
                        jsonPopupData.put("lastViewCapReachedTime", lastViewCapReachedTime);
                        viewRecord.put(popupData.getName(), jsonPopupData);
                        String saveString = viewRecord.length() != 0 ? viewRecord.toString() : "";
                        this.configManager.setString("PopupViewRecord", saveString);
                    } catch (JSONException e) {
                        this.exceptionLogger.caughtException(new Exception("Error writing view records to JSON."));
                    }

                    // Wall-clock seconds of the last popup shown, kept apart from the per-popup
                    // record and zeroed on logout.
                    this.configManager.setLong("lastPopUpShownTime", System.currentTimeMillis() / 1000L);

                    this.taxonomyHelper.trackPopupStart(popupData.getName());
                }
            }
        }

    }

    //***********************************************************
    // IPopupReceiver
    //***********************************************************
    public interface IPopupReceiver {
        /**
         * Read once per registration; in IDLE_QUERY_IMMEDIATE_ONLY only immediate receivers are
         * queried.
         */
        boolean isPopupImmediate();

        /**
         * Called on the main thread for queued popups, and on the caller's thread by forcePopup
         * and presentPopup.
         */
        void onShowPopup(String invokeId, Context context);

        /**
         * Must answer synchronously; an UNSET answer is treated as not wanting to show.
         */
        PopupManager.QueryState onQuery(String invokeId, boolean immediate);

        /**
         * Polled by isShowingPopup and right after onShowPopup to confirm that the popup actually
         * appeared.
         */
        boolean isShowingPopup();
    }

    enum LoadingState {
        UNSET,
        INITIALIZED,
        WAITING_FOR_EOS,
        LOADED_DATA,
        GAMES_DB_UPDATED_AFTER_SYNC;
    }

    /**
     * Holds a receiver weakly, so registration does not keep the receiver alive; once it is
     * collected, getReceiver returns null and the popup is skipped.
     */
    public static class PopupContainer {
        // owning manager
        final PopupManager manager;
        WeakReference<PopupManager.IPopupReceiver> receiverRef;
        /**
         * Cached answer for this event, reused across passes until reset by resetQueryStates or
         * after the popup is shown.
         */
        PopupManager.QueryState queryState;
        boolean immediate;

        PopupContainer(PopupManager manager, PopupManager.IPopupReceiver receiver, boolean immediate) {
            this.manager = manager;
            this.receiverRef = new WeakReference<>(receiver);
            this.queryState = PopupManager.QueryState.UNSET;
            this.immediate = immediate;
        }

        public PopupManager.IPopupReceiver getReceiver() {
            return this.receiverRef != null?this.receiverRef.get():null;
        }
    }

    /**
     * NONE is the event used when a present-after item triggers an attempt.
     */
    public enum PopupEvent {
        ON_GAMES_LIST_ENTERED,
        AFTER_PVP_INTERSTITIAL_SHOWN,
        AFTER_SOLO_CHALLENGE_INTERSTITIAL_SHOWN,
        AFTER_LIGHTNING_ROUND_INTERSTITIAL_SHOWN,
        AFTER_PVP_MOVE_PLAYED,
        AFTER_SOLO_CHALLENGE_MOVE_PLAYED,
        PRIMARY,
        SECONDARY,
        NONE;
    }

    /**
     * Work to run once regular popups are out of the way. getDebugName also identifies
     * achievement-completed items for
     * dequeuePresentAfterPopupContainerForAchievementCompletedDialog.
     */
    public abstract static class PresentAfterPopupsContainer {

        public boolean canShowOnGameboard() {
            return true;
        }

        public abstract void onShow();

        public abstract String getDebugName();
    }

    /**
     * IN_PROGRESS is set only for the duration of a synchronous onQuery call.
     */
    public enum QueryState {
        WANT_TO_SHOW,
        DOESNT_WANT_TO_SHOW,
        MAY_WANT_TO_SHOW,
        UNSET,
        IN_PROGRESS;
    }

    /**
     * PROCESSING_QUEUE and PROCESS_MAY_WANT_TO_SHOW are intermediate states between a query pass
     * and either a show or a return to rest.
     */
    public enum State {
        IDLE,
        QUERYING,
        PROCESSING_QUEUE,
        PROCESS_MAY_WANT_TO_SHOW,
        SHOWING_POPUP,
        IDLE_QUERY_IMMEDIATE_ONLY,
        SUSPENDED;
    }
}
