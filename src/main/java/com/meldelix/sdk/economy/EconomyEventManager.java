/*
 * Decides whether tracking is allowed, and then queues events or uploads the stored queue as one
 * JSON batch. Tracking is allowed only when the game config's event sender interval is
 * non-negative and the game is not in a play test. Both adding and sending check this each time
 * they are called. sendEventQueue reads every stored event, converts each to JSON, sends the array
 * to the remote service, and deletes those same events from local storage on both success and
 * error.
 */
package com.meldelix.sdk.economy;

import com.meldelix.sdk.economy.localstorage.LocalStorage;
import com.meldelix.sdk.economy.model.TrackingEvent;
import com.meldelix.sdk.economy.remoteservice.RemoteRequestListener;
import com.meldelix.sdk.economy.remoteservice.RemoteService;
import com.meldelix.sdk.economy.util.EconomyConfiguration;
import com.meldelix.sdk.economy.util.EconomyLog;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EconomyEventManager {
    /**
     * Created lazily on the first getInstance call; the method is synchronized so concurrent first
     * calls share one instance.
     */
    private static EconomyEventManager instance;
    /**
     * Only the JSON building and the send call run under this lock; the stored events are read
     * before it is taken.
     */
    private final Object eventLock = new Object();

    public static synchronized EconomyEventManager getInstance() {
        if (instance == null) {
            instance = new EconomyEventManager();
        }

        return instance;
    }

    private static boolean isTrackingEnabled() {
        // Tracking is off when the event sender interval is negative or during a play test
        final boolean isTopicEnable = EconomyConfiguration.sharedConfiguration().getGameConfig().eventSenderInterval() >= 0;
        final boolean isPlayTest = EconomyConfiguration.sharedConfiguration().getGameConfig().isInPlayTest();

        // Example: interval 0 outside a play test enables tracking, while interval -1 disables it.
        return isTopicEnable && !isPlayTest;
    }

    public void sendEventQueue() {
        if (!EconomyEventManager.isTrackingEnabled()) {
            EconomyLog.i("EconomyEventManager", "Event Tracking not enbaled. Not sending queue");
            return;
        }

        final List events = LocalStorage.getInstance().getEvents();

        // With an empty queue nothing is sent and the lock is never taken.
        if (events.size() > 0) {
            synchronized (this.eventLock) {
                EconomyLog.i("EconomyEventManager", "Event queue sending began");

                final JSONArray jsonObjectArray = new JSONArray();
                for (final TrackingEvent event : (List<TrackingEvent>) events) {
                    // A null result for an event that failed to convert is still put into the
                    // array.
                    final JSONObject jsonObject = convertToJson(event);
                    jsonObjectArray.put(jsonObject);
                }

                RemoteService.getInstance().recordEvents(jsonObjectArray, new RemoteRequestListener() {
                    // Keeps the exact list that was sent, so only those events are removed, not
                    // ones queued later.
                    final List pendingEvents = events;

                    @Override
                    public final void onSuccess(final JSONObject response) {
                        LocalStorage.getInstance().removeAllEvents(this.pendingEvents);
                        EconomyLog.i("EconomyEventManager", "Event queue sending ended. Deleting the events");
                    }

                    @Override
                    public final void onError(final int errorCode, final String errorDescription, final JSONObject errorResponse) {
                        // Removing on error too means a failed batch is dropped rather than sent
                        // again.
                        LocalStorage.getInstance().removeAllEvents(this.pendingEvents);
                        EconomyLog.i("EconomyEventManager", "Event queue sending encountered an issue");
                    }
                });
            }
        }
    }

    private static JSONObject convertToJson(TrackingEvent object) {
        JSONObject jsonObject = null;
        try {
            jsonObject = object.toJSONObject();
        } catch (JSONException e) {
            EconomyLog.w("EconomyEventManager", "Tracking event could not be parsed to JSON");
        }
        return jsonObject;
    }

    public void addToEventQueue(TrackingEvent event) {
        if (EconomyEventManager.isTrackingEnabled()) {
            // The event queues itself; the manager only gates the call.
            event.addToEventQueue();
        } else {
            EconomyLog.i("EconomyEventManager", "Event Tracking not enbaled. Not adding event queue");
        }
    }

}
