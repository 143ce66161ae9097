package com.meldelix.wfframework.popups;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.toybox.Toybox;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.wfframework.user.LapsedUserManager;
import com.meldelix.wwf2.free.PopupStateContainer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

//
//  Popup (Dialog) Priority manager.
//
//  This class logs what popups have been shown by the player to enforce showing and
//  caps on display rate.
//
////////////////////////////////////////////////////////////////////////////////////////////

public class PopupManager implements EventBus.IEventHandler {

    static String TAG = PopupManager.class.getSimpleName();

    // ===================================================================
    // Handle persistence of the popup system
    // ===================================================================
    private static PopupManager instance = new PopupManager();
    private PopupPriorities priorities;

    /**
     * Set while a showNextPopup loop is pending or running. It is cleared only when that loop
     * finds the queue empty, so only one loop polls the queue at a time.
     */
    AtomicBoolean drainScheduled = new AtomicBoolean(false);

    private int timeMultiplier = 1; // Set to 1440 to turn any day into a minute for speed testing.

    private boolean showPending = false;
    private boolean queryBypass = false; // Bypass query state

    private Context pendingContext = null;
    private AtomicBoolean loaded = new AtomicBoolean(false);
    private AtomicBoolean userDataFetched = new AtomicBoolean(false);
    private AtomicBoolean eosAssigned = new AtomicBoolean(false);
    private AtomicBoolean gamesLoaded = new AtomicBoolean(false);

    private int queryIndex = 0;
    private int queryCount = 0;

    /**
     * Seconds since the epoch, fixed when the singleton is created. Session frequency and the
     * startup check compare stored times against it.
     */
    private long sessionStartTime = System.currentTimeMillis() / 1000;

    private static boolean launchedFromDeepLink = false;

    public static PopupManager getInstance() {
        return instance;
    }

    /**
     * Keys are EOS variable names. A popup is considered only when a receiver is registered under
     * the same name.
     */
    HashMap<String, PopupData> popupDataByName = new HashMap<>();                     // EOS data by popup name
    ConcurrentHashMap<String, PopupStateContainer> popupReceivers = new ConcurrentHashMap<>();  // Receivers by popup id
    LinkedBlockingQueue<String> queuedPopups = new LinkedBlockingQueue<>();           // Popups waiting to be shown
    private AtomicBoolean queryInProgress = new AtomicBoolean(false);                 // query state
    private List<String> dialogOrder = new ArrayList<>();                             // Temp storage for arranging.

    ///////////////////////////////////////////////////
    // Managing state of popups & queries
    ///////////////////////////////////////////////////

    // Logs and tracks the external name of popups (unique id:dialog name) and the receiver
    public void registerPopupQuery(final String name, final PopupManager.IPopupReceiver receiver) {
        // A null receiver or an already registered name is logged and ignored, so the first
        // registration for a name wins.
        if (receiver == null) {
            Log.e(TAG, "registerPopupQuery - ERROR: Not able to register popup because receiver is null.");
            return;
        }

        if (popupReceivers.containsKey(name)) {
            Log.e(TAG, "registerPopupQuery - ERROR: Not able to register popup because this id is not unique");
            return;
        }

        new StringBuilder("registerPopupQuery - Adding dialog for:").append(receiver.getClass().getName());
        PopupStateContainer stateContainer = new PopupStateContainer(this, receiver);
        popupReceivers.put(name, stateContainer);
    }

    ///////////////////////////////////////////////////
    // Initialization and loading
    ///////////////////////////////////////////////////

    public PopupManager() {

        timeMultiplier = Toybox.getConfigManager().getInt("PopupSpeedIncrease", 1);
        // Values of zero or less become 1, which keeps the day divisions in isEligible and
        // recordView from dividing by zero.
        if (timeMultiplier <= 0) {
            timeMultiplier = 1;
        }

        // If this is set by the debug panel, force these popups in the order specified.
        String forceList = Toybox.getConfigManager().getString("PopupDebugForce", "");
        if (!forceList.isEmpty()) {
            // Splits on commas and trims whitespace around them, e.g. "a , b" gives a and b. These
            // are queued before any query, so they drain on the first tryToShowPopup after
            // loading.
            List<String> elephantList = Arrays.asList(forceList.split("\\s*,\\s*"));
            queuedPopups.addAll(elephantList);
        }

        EventBus eventBus = EventBus.getInstance();
        // Each load event deregisters itself on its first dispatch. APP_FOREGROUNDED stays
        // registered.
        eventBus.registerEvent(new Event.Type[]{Event.Type.EOS_ASSIGN_SUCCEEDED, Event.Type.GAMES_DB_UPDATED_AFTER_SYNC,
                Event.Type.USER_DATA_FETCH_COMPLETED, Event.Type.APP_FOREGROUNDED}, this);
    }

    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case APP_FOREGROUNDED:
                // Clear for multiplayer deeplinking
                launchedFromDeepLink = false;

                // Clear query state - abort incomplete searches and reset headers
                for (PopupStateContainer stateContainer : popupReceivers.values()) {
                    // Forces every receiver to be asked again on the next query pass.
                    stateContainer.queryState = QueryState.UNSET;
                }
                // Don't call init here.
                return;

            // No break: a user-data fetch also sets eosAssigned and deregisters
            // EOS_ASSIGN_SUCCEEDED, so it alone satisfies both flags.
            case USER_DATA_FETCH_COMPLETED:
            EventBus.getInstance().deregisterEvent(Event.Type.USER_DATA_FETCH_COMPLETED, this);
                userDataFetched.set(true);
            case EOS_ASSIGN_SUCCEEDED:
                EventBus.getInstance().deregisterEvent(Event.Type.EOS_ASSIGN_SUCCEEDED, this);
                eosAssigned.set(true);
                break;

            case GAMES_DB_UPDATED_AFTER_SYNC:
                EventBus.getInstance().deregisterEvent(Event.Type.GAMES_DB_UPDATED_AFTER_SYNC, this);
                gamesLoaded.set(true);
                break;

            default:
                return;
        }

        // Reached only for the three load events; the other cases return above.
        initialize(false);
    }

    /**
     * Runs setup once games, user data and EOS are all ready, or regardless when force is true
     * (the 4-second fallback). After that it always returns at once.
     */
    private void initialize(boolean force) {
        if (loaded.get()) {
            return;
        }
        if (!gamesLoaded.get()) {
            // Games already in local storage count as loaded, so a sync event is not needed when
            // the local list is non-empty.
            List<Game> games = WFApplication.getInstance().getLocalStorage().getGames();
            if (games != null && games.size() > 0) {
                gamesLoaded.set(true);
            }
        }

        if (!force && (!userDataFetched.get() || !eosAssigned.get() || !gamesLoaded.get())) {
            return;
        }

        // Set before setup, so a re-entrant call during setup returns immediately.
        loaded.set(true);
        LapsedUserManager.init(true);
        populatePopupData();

        priorities = new PopupPriorities();

        // Replays a tryToShowPopup call that arrived before loading finished.
        if (showPending) {
            tryToShowPopup(pendingContext);
        }
    }

    // This takes the EOS for each variable and builds databases that are easily queried.
    // It can be safely re-run on EOS updates at any time.
    private void populatePopupData() {
        // Clearing first means variables removed from EOS drop out on a re-run.
        popupDataByName.clear();

        Optimization opt = EOSManager.getInstance().getOptimization("wwf2_popup_config");
        if (opt != null) {
            Map<String,String> vars = opt.getVariables();
            for ( Map.Entry<String,String> entry : vars.entrySet()) {
                String name = entry.getKey();
                String value = entry.getValue();
                new StringBuilder().append(name).append(" = ").append(value);

                // This expects JSON. If it's not JSON, skip the value.
                if (!value.startsWith("{")) {
                    continue;
                }

                try {
                    JSONObject data = new JSONObject(value);

                    PopupData popupData = new PopupData(name, data);
                    popupDataByName.put(name, popupData);
                } catch (JSONException exception) {
                    // Report bad JSON and continue
                    WFApplication.getInstance().caughtException(new Exception("Bad JSON in EOS variable."));
                }
            }
            new StringBuilder("populatePopupData - added ").append(Integer.toString(popupDataByName.size()))
                    .append(" items.");
        }
    }

    ///////////////////////////////////////////////////
    // Determining what dialogs to show
    ///////////////////////////////////////////////////

    // Requests that popups actually be shown. It may be too early if we haven't finished loading games
    // and EOS variables from the server yet.
    // Either attempts to show the queue or, if not yet loaded, sets a flag to show as soon as we have
    // enough information.
    public void tryToShowPopup(@Nullable Context context) {
        // Only the context of the latest early call is kept. Each such call posts its own forced
        // initialize, but only the first to run does any work.
        if (!loaded.get()) {
            showPending = true;
            pendingContext = context;

            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Force initialization if we haven't heard back yet.
                    initialize(true);
                }
            }, 4000); // Call in 4 seconds if we haven't gotten a callback

            return; // exit - pending will be run as soon as we have enough info
        }

        showPending = false;
        pendingContext = null;

        // Don't interrupt a popup that's already showing.
        if (isShowingPopup()) {
            return;
        }

        // Attempt to drain any queued messages first
        if (queuedPopups.size() > 0) {
            scheduleDrain(context);
            return;
        }

        // Skip one attempt after launching from a deep link.
        if (launchedFromDeepLink) {
            launchedFromDeepLink = false;
            return;
        }

        // check global and popup-level enable.
        if (priorities == null || !priorities.getEnablePopups()) {
            return;
        }

        // Check to see if the startup cooldown has been hit.
        if(!isPopupEligibleAtStartup()) {
            return;
        }

        // Only one query pass runs at a time. The flag stays set while a receiver is being asked
        // asynchronously.
        if (!queryInProgress.compareAndSet(false, true)) {
            return;     // Already querying
        }

        buildDialogOrder();
        // Read once per pass. When true, receivers are not asked and every eligible registered
        // popup is queued directly.
        queryBypass = Toybox.getConfigManager().getBoolean("PopupQueryBypass", false);

        queryIndex = 0;
        queryCount = 0;
        queryNextPopup(context);
    }

    // Applies runtime (live) orderings or using a debug setting to determine the queryOrder
    private void buildDialogOrder() {
        dialogOrder.clear();

        // Check debug override - show ONLY the specified promos, in EOS priority order.
        String debugOrder = Toybox.getConfigManager().getString("PopupDebugShow", "");
        if (!debugOrder.isEmpty()) {
            List<String> elephantList = Arrays.asList(debugOrder.split("\\s*,\\s*"));

            if (elephantList.size() > 0) {
                List<String> priorityList = priorities.getDialogPriorities();
                int eosSize = priorityList.size();
                int listSize = elephantList.size();

                for (int eos = 0; eos < eosSize; eos++) {  // Loop through the EOS options
                    String base = priorityList.get(eos);
                    for (int dbg = 0; dbg < listSize; dbg++) {
                        if (elephantList.get(dbg).contentEquals(base)) {
                            dialogOrder.add(base);
                        }
                    }
                }
            }
            return;
        }

        // This is the build without debug options
        dialogOrder.addAll(priorities.getDialogPriorities());
    }

    // Used via chaining when receivers return querystate MAY_WANT_TO_SHOW
    // Passes control to the next dialog async to let ui finish painting if necessary.
    private void queryNextPopup(@Nullable final Context context) {

        // Go through entire queued dialog order to find the next eligible (that has data)
        for (int i = queryIndex, iLen = dialogOrder.size(); i < iLen; i++) {
            String dialogName = dialogOrder.get(i);
            PopupData data = popupDataByName.get(dialogName); // Get EOS data for this
            if (data == null || !(isEligible(data))) {
                // No EOS data or still on cooldown - skip.
                continue;
            }

            PopupStateContainer stateContainer = popupReceivers.get(dialogName);
            if (stateContainer == null) {    // Dialog is not registered
                continue;
            }
            if (!queryBypass) {
                PopupManager.IPopupReceiver receiver = stateContainer.getReceiver();
                if (receiver == null) {
                    Log.e(TAG, "queryPopupStates - Receiver for stateContainer has been destroyed");
                    continue;
                }

                QueryState queryState = stateContainer.queryState;

                // Chaining protections
                if (queryState == QueryState.MAY_WANT_TO_SHOW) {
                    // Each MAY_WANT_TO_SHOW hit asks the receiver again after 2 seconds. On the
                    // fifth consecutive hit the popup is skipped and the counter is reset.
                    queryCount++;
                    if (queryCount > 4) { // Guard against endless MAY_WANT_TO_SHOW chaining
                        queryCount = 0;
                        continue;
                    }
                    queryIndex = i;

                    // Marked before the delayed call, so the state shows an outstanding question.
                    stateContainer.queryState = QueryState.IN_PROGRESS;
                    final PopupManager.IPopupReceiver ireceiver = receiver;
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() { // Wait for UI to paint before the next call.
                            queryReceiver(context,ireceiver);
                        }
                    }, 2000);
                    return;
                }
                // Any other state ends a MAY_WANT_TO_SHOW chain.
                queryCount = 0;

                if (queryState == QueryState.DOESNT_WANT_TO_SHOW) {
                    continue;
                }
                // Check method should establish whether it should show (WANT_TO_SHOW) or queue (MAY_WANT_TO_SHOW)
                if (queryState == QueryState.UNSET) {
                    queryIndex = i;
                    stateContainer.queryState = QueryState.IN_PROGRESS; // Initial built value.

                    queryReceiver(context, receiver);
                    return;
                }
            }
            // check returns WANT_TO_SHOW
            // Add it to the queue! This will let us query sequentially and show an
            // incrementally prioritized list of promos.
            queueDialog(dialogName, null);

            // With the default CanShowNextPopUp of false, the first queued popup ends the pass, so
            // popups are queued in priority order only while their data allows a follower.
            if (!data.getCanShowNextPopUp()) {
                break; // Stop unless this popup allows another to follow.
            };
        }

        // Finished processing queue
        queryIndex = 0;
        queryCount = 0;
        queryInProgress.set(false);

        // Does anything want to show?
        if (queuedPopups.size() > 0){
            scheduleDrain(context);
        }
    }

    // Asks the receiver whether it wants to show and records the result of the check,
    // then continues with the next popup.
    final void queryReceiver(final @Nullable Context context, PopupManager.IPopupReceiver receiver) {
        // An UNSET answer is stored as DOESNT_WANT_TO_SHOW, so the same popup is not asked again
        // in this pass. The pass resumes on the main thread whatever thread the receiver answers
        // from.
        receiver.onQuery(new PopupCallback<QueryState>() {
            @Override
            public void onQueryComplete (String name, QueryState result)
            {
                if (popupReceivers.containsKey(name)) {
                    if (result == QueryState.UNSET) {
                        popupReceivers.get(name).queryState = QueryState.DOESNT_WANT_TO_SHOW;
                    } else {
                        popupReceivers.get(name).queryState = result;
                    }
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            queryNextPopup(context);
                        }
                    });
                } else {
                    Log.e(TAG, "queryPopupStates - ERROR: Received result on unregistered popup.");
                }

            }
        });
    }

    // Queues the dialog; drains the queue right away if a context is given.
    public void queueDialog(String dialogName, Context context) {
            queuedPopups.add(dialogName);
            // With a null context nothing is drained here; queryNextPopup drains after its pass
            // ends.
            if (context != null) {
                scheduleDrain(context);
            }
        }

    // Non-recursive call so any changes to queue logic won't result in multiple showing.
    private void scheduleDrain(final Context context) {
        // Only the first caller starts a drain loop. Later calls while it runs just rely on it to
        // pick up new entries.
        if(drainScheduled.compareAndSet(false, true)) {
            new Handler(Looper.getMainLooper()).post(new Runnable() { // without delay
                @Override
                public void run() {

                        showNextPopup(context);
                    }
            });
        }
    }

    /**
     * Repeats every 2 seconds while the queue is non-empty. It takes an entry only when no
     * receiver is showing a popup, so queued popups appear one after another.
     */
    private void showNextPopup(final Context context) {
        if (queuedPopups.size() == 0) {
            drainScheduled.set(false);
        } else {
            if (!isShowingPopup()) { // Don't pull an item from the queue unless we have room to show it
                // execute new item
                String dialogName = queuedPopups.poll();
                if (dialogName != null) {
                    PopupData pdata = popupDataByName.get(dialogName);
                    PopupStateContainer stateContainer = popupReceivers.get(dialogName);
                    // A name with no EOS data or no registered receiver is dropped without being
                    // shown.
                    PopupManager.IPopupReceiver receiver = stateContainer != null ? stateContainer.getReceiver() : null;
                    if (pdata != null && receiver != null) {
                        receiver.onShowPopup(context);
                        // Recording here updates the view record and lastPopUpShownTime, which the
                        // startup check reads.
                        recordView(pdata);
                    }
                }
            }

            // Common case - recheck in a few seconds after showing or seeing we haven't
            // chosen to show an action yet.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {

                    showNextPopup(context);
                }
            }, 2000);
        }
    }

    public boolean isQueryInProgress() {
        return queryInProgress.get();
    }

    // Multiplayer deeplinking blocks the next popup attempt.
    public static void onLaunchedFromDeepLink() {
        launchedFromDeepLink = true;
    }

    // Returns true if any registered receiver is currently showing its popup.
    public boolean isShowingPopup() {
        for (PopupStateContainer stateContainer : popupReceivers.values()) {
            PopupManager.IPopupReceiver receiver = stateContainer.getReceiver();
            if (receiver != null && receiver.isShowingPopup()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stored records that cannot be parsed are reported and wiped, so every popup becomes eligible
     * again as if never shown.
     */
    private static JSONObject readViewRecords() {
        // Not set (IE, first load)
        String viewRecords = Toybox.getConfigManager().getString("PopupViewRecord", "");
        if (!viewRecords.isEmpty()) {
            try {
                return new JSONObject(viewRecords);
            } catch (JSONException exception) {
                // Report bad JSON and continue
                WFApplication.getInstance().caughtException(new Exception("Bad JSON reading view records."));

                // Damaged data - reset it
                Toybox.getConfigManager().setString("PopupViewRecord", "");
            }
        }
        return new JSONObject();
    }

    // Checks the view records against cooldown and frequency to see if this popup may show.
    private boolean isEligible(PopupData popupData ) {
        JSONObject allViewRecords = readViewRecords();
        JSONObject viewRecord = allViewRecords.optJSONObject(popupData.getName());

        if (viewRecord == null) {
            return true; // Never shown this promo
        }

        int timesShown = viewRecord.optInt("timesShown", 0);

        long lastShownTime = viewRecord.optInt("lastShownTime", 0);
        long lastViewCapReachedTime = viewRecord.optInt("lastViewCapReachedTime", 0);

        PopupData.PopupFrequency showFrequency = popupData.getFrequency();

        long currentTime = System.currentTimeMillis() / 1000;
        // When the cap was never reached the stored time is 0, so the elapsed days are large and
        // the cooldown never blocks.
        long daysSinceViewCap = (currentTime - lastViewCapReachedTime) / 86400 / timeMultiplier;
        int cooldown = popupData.getCooldown();
        if (cooldown > 0 && daysSinceViewCap < cooldown) {
            return false;
        }

        // No viewCap check since it's handled as a cooldown
        long daysSinceShow = (currentTime - lastShownTime)/ 86400 / timeMultiplier;
        switch (showFrequency) {
            case Session:
                // Blocks a popup shown at or after this manager was created, so it shows once per
                // process.
                if (sessionStartTime <= lastShownTime) {
                    return false;
                }
                break;
            case Day:
                // Elapsed days are truncated, so 23 hours counts as 0 days.
                if (daysSinceShow < 1) {
                    return false;
                }
                break;
            case Week:
                if (daysSinceShow < 7) {
                    return false;
                }
                break;
            case Lifetime:
                // recordView resets timesShown to 0 when the view cap is reached, so with a view
                // cap a Lifetime popup can become eligible again once any cooldown has passed.
                if ( timesShown > 0) {
                    return false;
                }
                break;
        }
        return true;
    }

    // Records that the named popup was shown.
    public void markShownPopup(String name) {
        PopupData pdata = popupDataByName.get(name);

        if (pdata == null) {
            new StringBuilder("markShownPopup - cannot find ").append(name).append(" to update.");
            return;
        }
        recordView(pdata);
    }

    // Fetch records, increment time shown, reset as applicable
    // Write to config
    final void recordView(PopupData popupData) {
        JSONObject allViewRecords = readViewRecords();
        JSONObject viewRecord = allViewRecords.optJSONObject(popupData.getName());

        if (viewRecord == null) {
            viewRecord = new JSONObject();
        }

        int timesShown = viewRecord.optInt("timesShown", 0);
        long lastViewCapReachedTime = viewRecord.optInt("lastViewCapReachedTime", 0);
        long lastShownTime = viewRecord.optInt("lastShownTime", 0);

        long currentTime = System.currentTimeMillis() / 1000;

        // If last seen was too long ago for cooldown, reset view count
        long daysSinceShown = (currentTime - lastShownTime) / 86400 / timeMultiplier;
        int cooldown = popupData.getCooldown();
        // A show 2 or more days (for Cooldown 2) after the previous one restarts the count at 1
        // instead of adding to it.
        if (daysSinceShown >= cooldown && cooldown > 0) {
            timesShown = 1;
        } else {
            timesShown++;
        }

        // After incrementing viewcount, see if we hit the viewcap, and finally write to JSON
        int viewCap = popupData.getViewCap();
        if (timesShown >= viewCap && viewCap > 0) {
            lastViewCapReachedTime = currentTime;
            timesShown = 0;
        }

        try { // record the new values
            viewRecord.put("timesShown", timesShown);
            viewRecord.put("lastShownTime", currentTime);
            viewRecord.put("lastViewCapReachedTime", lastViewCapReachedTime);

            allViewRecords.put(popupData.getName(), viewRecord);

            String result = "";
            if (allViewRecords.length() != 0) {
                result = allViewRecords.toString();
            }

            Toybox.getConfigManager().setString("PopupViewRecord", result);
        } catch (JSONException exception) {
            WFApplication.getInstance().caughtException(new Exception("Error writing view records to JSON."));
        }
        // Written even if saving the records failed.
        Toybox.getConfigManager().setLong("lastPopUpShownTime", currentTime);
    }

    // Make it easier to run test cases over and over
    public void resetViewRecords() {
        Toybox.getConfigManager().setString("PopupViewRecord", "");
        Toybox.getConfigManager().setLong("lastPopUpShownTime", 0);
    }

    public int getTimeMultiplier() {
        return timeMultiplier;
    }

    // Date speed factor. Values larger than 1 will speed up time values.
    public void setTimeMultiplier(int value) {
        timeMultiplier = value;

        Toybox.getConfigManager().setInt("PopupSpeedIncrease", value);
    }

    /**
     * Blocks a second popup once any popup was shown after this session started.
     */
    private boolean isPopupEligibleAtStartup() {
        if(!loaded.get() || priorities == null || !priorities.getEnablePopups()) {
            return false;
        }

        // return false if a popup was already shown after this session started
        long lastPDS = Toybox.getConfigManager().getLong("lastPopUpShownTime", 0);
        if(sessionStartTime < lastPDS) {
            return false;
        }

        // Measured in hours. With 6, a popup needs 6 whole hours since lastPopUpShownTime.
        long frequency = priorities.getTimeCooldownStartup();
        if (frequency == 0) { // Disabled or unset
            return true;
        }

        // Timer is in hours, not days.
        long currentTime = System.currentTimeMillis() / 1000;
        // Division runs first, so less than an hour always counts as 0. With timeMultiplier 1440,
        // one real hour counts as 1440 hours.
        long hoursSinceStartup = (currentTime - lastPDS) / 3600 * timeMultiplier;

        // If last seen was too long ago for cooldown
        return hoursSinceStartup >= frequency;
    }

    public String getDebugStatus() {

        if (priorities == null) {
            return "Dialog information is not initialized.";
        }

        String isEnabled = (priorities.getEnablePopups() ? "Enabled" : "Disabled");
        String persona = priorities.getCurrentPersonaNameDebug();
        String prioritiesString = TextUtils.join(", ", priorities.getDialogPriorities());
        String debugString = Toybox.getConfigManager().getString("PopupDebugShow", "(none)");

        Long lastShown = Toybox.getConfigManager().getLong("lastPopUpShownTime", 0);
        boolean bypassOn = Toybox.getConfigManager().getBoolean("PopupQueryBypass", false);

        String showTime;
        if (lastShown == 0) {
            showTime = "Never.";
        } else {
            // Stored in seconds, so it is converted to milliseconds for Date.
            Date d = new Date(lastShown * 1000);
            showTime = new java.text.SimpleDateFormat("yyyy-MM-dd, hh:mma").format(d);
        }

        StringBuilder result = new StringBuilder();

        result.append("=== Current Status ===\n");
        result.append("Feature is: " + isEnabled + "\n");
        result.append("Persona is: " + persona + "\n");
        result.append("Force Debug: " + debugString + "\n");
        result.append("Loaded:" + loaded +"/User:" + userDataFetched + "/EOS:" + eosAssigned +"/Games:" + gamesLoaded + "\n");
        result.append("Query Check is: " + (bypassOn?"Bypassed (off)\n":"Enabled (on)\n"));
        result.append("(Last Query Check was: " + (queryBypass?"Bypassed (off))\n":"Enabled (on))\n"));
        result.append("EOS Dialog Order: " + prioritiesString + "\n");
        result.append("Last dialog was shown at: " + showTime);

        return result.toString();
    }

    /**
     * Reports the first failing check for each dialog: registration, then EOS data, then cooldown,
     * then the receiver's last query state. Each eligibility check rereads the stored records.
     */
    public String getDebugQueries() {
        if (priorities == null) {
            return "Dialog information is not initialized.";
        }
        StringBuilder result = new StringBuilder();
        result.append("=== Dialog Status ===\n");

        String dlg;
        List<String> orderedDialogs = priorities.getDialogPriorities();

        int totalDialogs = orderedDialogs.size();
        for (int i = 0; i < totalDialogs; i++) {
            dlg = orderedDialogs.get(i);

            result.append(dlg + ": ");

            // Check if it exists/is fetched. This will show dialogs that don't exist on the client.
            PopupStateContainer stateContainer = popupReceivers.get(dlg);
            if (stateContainer == null) {
                result.append("Error, unregistered dialog\n");
                continue;
            }

            PopupData pdata = popupDataByName.get(dlg); // Get EOS data for this
            if (pdata == null) {
                result.append("Error, EOS data not found\n");
                continue;
            }

            // Cooldown check through Records and save some calls.
            if (!isEligible(pdata)) {
                result.append("Cooldown, won't show\n");
                continue;
            }

            switch (stateContainer.queryState) {
                case UNSET:
                    result.append("Unqueried, don't know yet\n");
                    break;
                case DOESNT_WANT_TO_SHOW:
                    result.append("Queried, won't show\n");
                    break;
                case MAY_WANT_TO_SHOW:
                    result.append("Queried, may show\n");
                    break;
                case WANT_TO_SHOW:
                    result.append("Queried, wants to show\n");
                    break;
                case IN_PROGRESS:
                    result.append("Query in progress (unfinished?)\n");
                    break;
            }
        }
        return  result.toString();
    }

    // Returns records and all
    public String getDebugHistory() {

        StringBuilder result = new StringBuilder();
        result.append("=== View history ===\n");
        result.append(Toybox.getConfigManager().getString("PopupViewRecord", "") + "\n\n");

        Long lastShown = Toybox.getConfigManager().getLong("lastPopUpShownTime", 0);
        String showTime;
        if (lastShown == 0) {
            showTime = "Never.";
        } else {
            Date d = new Date(lastShown * 1000);
            showTime = new java.text.SimpleDateFormat("yyyy-MM-dd, hh:mma").format(d);
        }

        result.append("Last dialog shown: " + showTime);
        return result.toString();
    }

    // A popup's owner: asked whether it wants to show, then told to show it.
    public interface IPopupReceiver {
        // Answers through the callback, on any thread, under the popup's registered name.
        void onQuery(PopupCallback<QueryState> callback);

        void onShowPopup(Context context);

        boolean isShowingPopup();
    }

    // Takes the answer of one query.
    public interface PopupCallback<T> {
        void onQueryComplete(String name, T result);
    }

    // A receiver's answer to the last query; UNSET until asked, IN_PROGRESS while asking.
    public enum QueryState {
        WANT_TO_SHOW,
        DOESNT_WANT_TO_SHOW,
        MAY_WANT_TO_SHOW,
        UNSET,
        IN_PROGRESS
    }
}
