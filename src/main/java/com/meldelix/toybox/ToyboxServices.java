/*
 * Gathers static accessors for analytics, device info, preferences, feature flags, social and
 * client info. Most return one instance created when the class loads, but the Facebook manager is
 * asked of Toybox on each call. Many getters are pairs of names for the same object: getAnalytics
 * and getTracker, getPreferences and getSettings, getFeatures and getFeatureFlags. The nested
 * Analytics class holds no state. Each call looks up Toybox's analytics manager anew and forwards
 * to ztCount, ztMessageFromUid, the session counter or timing calls, or logEvent. Its many
 * overloads differ only in which of these manager calls they reach.
 */
package com.meldelix.toybox;

import com.meldelix.toybox.analytics.AnalyticsManager;
import com.meldelix.toybox.facebook.FacebookManager;
import com.meldelix.toybox.features.FeatureFlags;
import com.meldelix.toybox.network.MeldelixApiBaseProvider;
import com.meldelix.toybox.social.SocialService;
import com.meldelix.toybox.utils.DeviceInfo;
import com.meldelix.wfframework.WFFramework;
import com.meldelix.wfframework.appmodel.WFUserCenter;

import java.util.HashMap;
import java.util.Map;

/**
 * The older screens' way to reach Toybox's services: their analytics and tracking calls go to
 * Toybox's analytics manager (a seven-field call is a ZTrack count).
 */
public final class ToyboxServices {

    /**
     * Created once when the class loads and shared by every caller; getAnalytics and getTracker
     * both hand out this object.
     */
    private static final Analytics ANALYTICS = new Analytics();
    private static final DeviceInfo DEVICE_INFO = new DeviceInfo();
    /**
     * The same object serves getPreferences and getSettings, so both share one store and one
     * preferences file.
     */
    private static final ToyboxPreferences PREFERENCES = new ToyboxPreferences();
    private static final FeatureFlags FEATURES = new FeatureFlags();
    /**
     * Like the other fields here, created once at class load and shared.
     */
    private static final SocialService SOCIAL = new SocialService();

    private ToyboxServices() {
    }

    public static Analytics getAnalytics() {
        return ANALYTICS;
    }

    public static Analytics getTracker() {
        return ANALYTICS;
    }

    /**
     * Toybox's Facebook manager.
     */
    public static FacebookManager getFacebook() {
        // Not cached: every call asks Toybox, so the result is whatever manager Toybox holds at
        // that moment.
        return Toybox.getFacebookManager();
    }

    public static FacebookManager getFacebookManager() {
        return getFacebook();
    }

    public static DeviceInfo getDeviceInfo() {
        return DEVICE_INFO;
    }

    public static ToyboxPreferences getPreferences() {
        return PREFERENCES;
    }

    /**
     * The sync and display settings: kept in the same store as the preferences.
     */
    public static ToyboxPreferences getSettings() {
        return PREFERENCES;
    }

    public static FeatureFlags getFeatures() {
        return FEATURES;
    }

    public static FeatureFlags getFeatureFlags() {
        return FEATURES;
    }

    /**
     * The player's social network account (Facebook).
     */
    public static SocialService getSocial() {
        return SOCIAL;
    }

    /**
     * Holds no state; getClientId reads the id from MeldelixApiBaseProvider each time it is
     * called.
     */
    private static final ClientInfo CLIENT_INFO = new ClientInfo();

    /**
     * This app as Toybox's services know it.
     */
    public static ClientInfo getClientInfo() {
        return CLIENT_INFO;
    }

    /**
     * The client id the app registered with Toybox's API (its ZTrack client id).
     */
    public static final class ClientInfo {

        ClientInfo() {
        }

        public String getClientId() {
            // String.valueOf turns the provider's id into text for callers that want a string.
            return String.valueOf(MeldelixApiBaseProvider.getClientId());
        }
    }

    /**
     * Event logging and ZTrack counts on Toybox's analytics manager.
     */
    public static final class Analytics {

        /**
         * Package-private; ToyboxServices creates the one shared instance.
         */
        Analytics() {
        }

        /**
         * Looked up on each call rather than stored, so every method uses the manager Toybox holds
         * at the time of the call.
         */
        private static AnalyticsManager manager() {
            return Toybox.getAnalyticsManager();
        }

        /**
         * An event with one value (a time, a count).
         */
        public void logEvent(String event, Object value) {
            // String.valueOf accepts any value: 250 is sent as "250", and a null value is sent as
            // the text "null".
            manager().logEvent(event, String.valueOf(value));
        }

        /**
         * A ZTrack count: counter, kingdom, phylum, class, family, value, genus.
         */
        public void logEvent(String counter, String kingdom, String phylum, String clazz, String family, String value, String genus) {
            manager().ztCount(counter, kingdom, phylum, clazz, family, value, genus);
        }

        /**
         * The seven-field track, trackEvent, countEvent and count all route through the
         * seven-field logEvent, so they send the same ZTrack count.
         */
        public void track(String counter, String kingdom, String phylum, String clazz, String family, String value, String genus) {
            logEvent(counter, kingdom, phylum, clazz, family, value, genus);
        }

        public void trackEvent(String counter, String kingdom, String phylum, String clazz, String family, String value, String genus) {
            logEvent(counter, kingdom, phylum, clazz, family, value, genus);
        }

        public void countEvent(String counter, String kingdom, String phylum, String clazz, String family, String value, String genus) {
            logEvent(counter, kingdom, phylum, clazz, family, value, genus);
        }

        /**
         * A ZTrack count with the manager's flag for sending it at once.
         */
        public void track(String counter, String kingdom, String phylum, String clazz, String family, String value, String genus, boolean immediate) {
            // The eight-argument trackFlowEvent, logEvent, trackEvent and count overloads all end
            // here, passing immediate on unchanged.
            manager().ztCount(counter, kingdom, phylum, clazz, family, value, genus, immediate);
        }

        public void trackFlowEvent(String counter, String kingdom, String phylum, String clazz, String family, String value, String genus, boolean immediate) {
            track(counter, kingdom, phylum, clazz, family, value, genus, immediate);
        }

        public void logEvent(String counter, String kingdom, String phylum, String clazz, String family, String value, String genus, boolean immediate) {
            track(counter, kingdom, phylum, clazz, family, value, genus, immediate);
        }

        public void trackEvent(String counter, String kingdom, String phylum, String clazz, String family, String value, String genus, boolean immediate) {
            logEvent(counter, kingdom, phylum, clazz, family, value, genus, immediate);
        }

        /**
         * A ZTrack count: counter, kingdom, phylum, class, family, value, genus.
         */
        public void count(String counter, String kingdom, String phylum, String clazz, String family, String value, String genus) {
            logEvent(counter, kingdom, phylum, clazz, family, value, genus);
        }

        public void count(String counter, String kingdom, String phylum, String clazz, String family, String value, String genus, boolean immediate) {
            track(counter, kingdom, phylum, clazz, family, value, genus, immediate);
        }

        /**
         * A social message of the user to another (null: none) over a channel (request, feed),
         * with its category and subcategory (a ZTrack message).
         */
        public void logSocialEvent(String fromUserId, String toUserId, String channel, String category, String subcategory) {
            // The last argument is always true for calls made through this class.
            manager().ztMessageFromUid(fromUserId, toUserId, channel, category, subcategory, true);
        }

        public void logSocialEvent(String fromUserId, String channel, String category) {
            // The short form sends no recipient and no subcategory; both go as null.
            logSocialEvent(fromUserId, null, channel, category, null);
        }

        /**
         * A numbered event: one more on the session counter of that number.
         */
        public void track(int eventId) {
            // The number becomes the counter's name. Event 42 increments the session counter "42",
            // the same counter that countEvent("42") increments.
            manager().ztSessionStatCounterIncrement(String.valueOf(eventId));
        }

        /**
         * A ZTrack count with extra data: the count of the seven fields, and the data (when given)
         * logged as an event of the counter.
         */
        public void logEventWithData(String counter, String kingdom, String phylum, String clazz, String family, String value, String genus, String data, boolean immediate) {
            // The count is sent first and the data second, so the count goes out even when data is
            // null.
            track(counter, kingdom, phylum, clazz, family, value, genus, immediate);
            if (data != null) {
                // Logged with the counter's name as the event name and the data string as its
                // value.
                manager().logEvent(counter, data);
            }
        }

        /**
         * One more of the session's counter of that name.
         */
        public void countEvent(String counterName) {
            manager().ztSessionStatCounterIncrement(counterName);
        }

        public void trackEvent(int eventId) {
            track(eventId);
        }

        /**
         * A timing: how long (ms) something took.
         */
        public void trackTime(String name, Long duration) {
            // The boxed duration is passed on as given, null included.
            manager().ztSessionStatTimingAdd(name, duration);
        }

        /**
         * The signed-in player's id, or 0 when nobody is signed in.
         */
        public long getUserId() {
            WFUserCenter users = WFFramework.getUserCenter();
            // A null user center and a center without a current user both give 0.
            return users != null && users.hasCurrentUser() ? users.getCurrentUser().getUserId() : 0L;
        }

        /**
         * A device event (launch, session, login steps): the user, the event, the install or
         * session id, the OS version, the model and the connection type, logged as one event
         * with those parameters. immediate has no meaning for a logged event.
         */
        public void logDeviceEvent(String userId, String event, String deviceId, String osVersion, String model, String connection, boolean immediate) {
            // A new map is built on each call. The event name is not among the parameters, because
            // it is the name the event is logged under.
            Map<String, String> params = new HashMap<String, String>();
            // The keys are fixed, and HashMap accepts null values, so a null argument is stored as
            // null under its key.
            params.put("user_id", userId);
            params.put("device_id", deviceId);
            params.put("os_version", osVersion);
            params.put("model", model);
            params.put("connection", connection);
            // Sent through the map form of logEvent, not as a ZTrack count.
            manager().logEvent(event, params);
        }

        public void logEvent(String userId, String event, String deviceId, String osVersion, String model, String connection, boolean immediate) {
            // Six strings and a boolean select this device form. Seven strings, with or without a
            // boolean, select a ZTrack count instead, so the number of arguments decides where a
            // logEvent or trackEvent call goes.
            logDeviceEvent(userId, event, deviceId, osVersion, model, connection, immediate);
        }

        public void trackEvent(String userId, String event, String deviceId, String osVersion, String model, String connection, boolean immediate) {
            logDeviceEvent(userId, event, deviceId, osVersion, model, connection, immediate);
        }
    }
}
