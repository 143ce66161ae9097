/*
 * All state is static and is set through static methods; the INSTANCE object carries none of it.
 * start must come first: before it, every create method returns null, and requestAd answers false
 * without a tracking call. Settings are guarded by the class lock and the global targeting map by
 * its own lock, while the started flag is volatile so it can be read without a lock. Ad objects
 * call back into requestAd, which reports each attempt through makeTrackCall.
 */
package com.meldelix.sdk.mobileads;

import android.app.Activity;
import android.content.Context;

import com.meldelix.sdk.mobileads.auth.AnonymousAuthorizationProvider;
import com.meldelix.sdk.mobileads.config.ClientConfigOptions;
import com.meldelix.sdk.mobileads.model.IncentivizedCredit;
import com.meldelix.sdk.mobileads.util.AdLog;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Entry point of the ads SDK. The app starts it once, tells it who the player is, and creates
 * its ads (banners, interstitials, rewarded and incentivized ads) through it; the SDK keeps the
 * targeting parameters sent with every ad request and hands its tracking calls to the app.
 * <p>
 * Ads come from the ads service, which this build does not reach: every ad request is answered
 * with no ad ({@link #requestAd}).
 */
public final class MeldelixAdsManager {

    private static final String LOG_TAG = MeldelixAdsManager.class.getSimpleName();

    /**
     * Holds no state of its own; every method is static.
     */
    public static final MeldelixAdsManager INSTANCE = new MeldelixAdsManager();

    /**
     * Amazon header bidding is asked for before each MoPub ad request.
     */
    public static volatile boolean isAmazonPrebidEnabled;

    /**
     * A MoPub banner request still loading is cancelled when its banner is hidden.
     */
    public static volatile boolean mopubBannerCancelBehavior;

    /**
     * Ad viewability is measured.
     */
    public static volatile boolean isMoatEnabled;

    /**
     * Volatile, so wasStarted and the create methods can read it without the lock. start sets it
     * last, after all the other fields.
     */
    private static volatile boolean started;
    /**
     * Always the application context, never an activity.
     */
    private static Context appContext;
    private static AnonymousAuthorizationProvider authorization;
    private static String playerId;
    private static int appVersion;
    private static AdsDelegate adsDelegate;
    /**
     * Default options, so config is never null, even before start.
     */
    private static ClientConfigOptions config = new ClientConfigOptions();
    private static AdsTrackDelegate trackDelegate;

    private static String userSnid;
    private static String userZid;
    private static String userToken;
    private static String gwfId;
    private static String gwfToken;
    private static String appNetworkUserId;
    private static String facebookId;
    private static String facebookToken;
    private static boolean mopubTrackingEnabled;
    /**
     * Starts as true, so rewarded ads can be created until setRewardEnabled(false) is called.
     */
    private static boolean rewardEnabled = true;
    private static String amazonAppKey;
    private static JSONArray amazonAdUnitData;

    /**
     * Guarded by its own lock, not the class lock.
     */
    private static final Map<String, AdTargetingValue> globalTargeting = new HashMap<String, AdTargetingValue>();
    /**
     * Guarded by the class lock and handed out only as copies.
     */
    private static final List<String> incentivizedSlotNames = new ArrayList<String>();
    private static boolean incentivizedChildDirected;

    private static AdImpressionDetails lastBannerImpressionDetails;
    private static AdImpressionDetails lastFullscreenImpressionDetails;

    private MeldelixAdsManager() {
    }

    public static MeldelixAdsManager getInstance() {
        return INSTANCE;
    }

    public static void start(Context context, AnonymousAuthorizationProvider authorization, String playerId, int version,
                             AdsDelegate delegate) {
        // Uses a fresh set of default options.
        start(context, authorization, playerId, version, delegate, new ClientConfigOptions());
    }

    /**
     * Starts the SDK, once per process; later calls are ignored.
     */
    public static synchronized void start(Context context, AnonymousAuthorizationProvider authorization, String playerId,
                                          int version, AdsDelegate delegate, ClientConfigOptions options) {
        // Later calls leave every field as the first call set it, including the delegate.
        if (started) {
            return;
        }
        // The application context is kept, so an activity passed in is not held.
        appContext = context.getApplicationContext();
        MeldelixAdsManager.authorization = authorization;
        MeldelixAdsManager.playerId = playerId;
        appVersion = version;
        adsDelegate = delegate;
        config = options != null ? options : new ClientConfigOptions();
        // Copied from the options on start, so a value set on the public field before start is
        // overwritten.
        isAmazonPrebidEnabled = config.isAmazonPrebidEnabled();
        started = true;
        // The check avoids building the message when logging is off.
        if (AdLog.isEnabled()) {
            AdLog.d(LOG_TAG, "Started for player " + playerId + ", version " + version);
        }
    }

    public static boolean wasStarted() {
        return started;
    }

    public static synchronized void setUserAuthInfo(String snid, String zid, String token) {
        // The three values are written together under one hold of the class lock.
        userSnid = snid;
        userZid = zid;
        userToken = token;
    }

    public static synchronized void setPlayerId(String id) {
        playerId = id;
    }

    public static synchronized void setGwfId(String id) {
        gwfId = id;
    }

    public static synchronized void setGwfToken(String token) {
        gwfToken = token;
    }

    public static synchronized void setAppNetworkUserId(String userId) {
        appNetworkUserId = userId;
    }

    public static synchronized void setFacebookId(String id) {
        facebookId = id;
    }

    public static synchronized void setFacebookToken(String token) {
        facebookToken = token;
    }

    public static synchronized void setMopubTrackingEnabled(boolean enabled) {
        mopubTrackingEnabled = enabled;
    }

    /**
     * Whether watching incentivized ads earns credits.
     */
    public static synchronized void setRewardEnabled(boolean enabled) {
        rewardEnabled = enabled;
    }

    /**
     * Keeps the Amazon app key and ad units used for header bidding.
     *
     * @return true if both were given
     */
    public static synchronized boolean setupAmazonPrebidData(String appKey, JSONArray adUnitData) {
        // If either value is missing, the earlier key and units stay as they were.
        if (appKey == null || adUnitData == null) {
            return false;
        }
        amazonAppKey = appKey;
        amazonAdUnitData = adUnitData;
        return true;
    }

    /**
     * Adds a targeting parameter sent with every ad request, replacing one of the same key.
     */
    public static void addGlobalTargetingParameter(String key, AdTargetingValue value) {
        // Uses the map's own lock, so it never waits on start or the setters.
        synchronized (globalTargeting) {
            globalTargeting.put(key, value);
        }
    }

    /**
     * Registers the slots of incentivized ads.
     *
     * @param childDirected true if the ads of these slots are directed at children
     */
    public static synchronized void registerIncentivizedAdSlotNames(List<String> slotNames, boolean childDirected) {
        // Replaces the list rather than merging into it: registering ["a","b"] and then ["c"]
        // leaves only "c". A null list leaves no slots registered.
        incentivizedSlotNames.clear();
        if (slotNames != null) {
            incentivizedSlotNames.addAll(slotNames);
        }
        incentivizedChildDirected = childDirected;
    }

    public static List<String> getIncentivizedAdSlotNames() {
        // A synchronized block on the class takes the same lock as the static synchronized
        // methods, so the copy is never taken halfway through a replacement.
        synchronized (MeldelixAdsManager.class) {
            // The unmodifiable copy lets callers iterate while the list is being replaced.
            return Collections.unmodifiableList(new ArrayList<String>(incentivizedSlotNames));
        }
    }

    /**
     * The app has granted the credit that {@link AdsDelegate#processCredit} handed it.
     */
    public static void onProcessedCredit(IncentivizedCredit credit) {
        if (AdLog.isEnabled()) {
            AdLog.d(LOG_TAG, "Credit processed: " + credit);
        }
    }

    public static void setTrackCallback(AdsTrackDelegate delegate) {
        // Not synchronized. It replaces any earlier delegate, and null turns the forwarding off.
        trackDelegate = delegate;
    }

    /**
     * Hands a tracking call to the app's tracking delegate, if it set one.
     */
    public static void makeTrackCall(String category, String action, String subCategory, String param1, String param2,
                                     String param3, String param4, String param5) {
        // Read once into a local, so a concurrent setTrackCallback(null) cannot come between the
        // null check and the call.
        AdsTrackDelegate delegate = trackDelegate;
        if (delegate != null) {
            delegate.makeTrackCall(category, action, subCategory, param1, param2, param3, param4, param5);
        }
    }

    /**
     * @return an interstitial ad for the slots, tried in order, or null before start
     */
    public static InterstitialAd createInterstitialAd(Activity activity, String... slotIds) {
        // A null activity, null or empty slot ids, or no start yet all give null.
        if (!started || activity == null || slotIds == null || slotIds.length == 0) {
            return null;
        }
        return new InterstitialAd(activity, slotIds);
    }

    /**
     * @return a banner for the slot, or null before start
     */
    public static BannerView createBannerView(Activity activity, String slotName) {
        if (!started || activity == null) {
            return null;
        }
        return new BannerView(activity, slotName);
    }

    /**
     * @return a rewarded ad for the slot, or null before start or while rewards are off
     */
    public static RewardedAd createRewardedAd(Activity activity, String slotId) {
        // The reward flag is checked only here, so ads created earlier are not affected by a later
        // setRewardEnabled(false).
        if (!started || activity == null || !rewardEnabled) {
            return null;
        }
        return new RewardedAd(activity, slotId);
    }

    /**
     * @return an incentivized ad for a registered slot, or null before start
     */
    public static IncentivizedAd createIncentivizedAd(Activity activity, String slotId) {
        // The slot must be registered: with "a" and "b" registered, "c" gives null. Each call
        // takes a fresh copy of the list to check.
        if (!started || activity == null || !getIncentivizedAdSlotNames().contains(slotId)) {
            return null;
        }
        return new IncentivizedAd(activity, slotId);
    }

    /**
     * @return what is known of the last banner ad shown, or null if none was
     */
    public static AdImpressionDetails getLastBannerImpressionDetails(Context context) {
        return lastBannerImpressionDetails;
    }

    /**
     * @return what is known of the last full-screen ad shown, or null if none was
     */
    public static AdImpressionDetails getLastFullscreenImpressionDetails(Context context) {
        return lastFullscreenImpressionDetails;
    }

    /**
     * Asks the ads service for an ad for one of the slots, with the global targeting parameters
     * and the given ones. The service is not reached in this build, so no ad is ever found.
     *
     * @return true if an ad was found
     */
    static boolean requestAd(String[] slotIds, Map<String, AdTargetingValue> targeting) {
        // Before start the answer is false, and no tracking call is made.
        if (!started) {
            return false;
        }
        // One failed-load tracking call per request, naming the first slot, or null for an empty
        // array.
        makeTrackCall("ads", "load_ad", "failed", "no ad service", slotIds.length > 0 ? slotIds[0] : null, null, null, null);
        return false;
    }
}
