/*
 * Wraps the static mobile ads SDK in an injected manager that configures, starts and feeds it, and
 * creates ads for screens. start copies flags from the EOS config into the SDK options, starts the
 * SDK once, and passes the games-with-friends session's auth now or later through the
 * AUTH_CONTEXT_SET event. It then optionally sets up Amazon prebid and dispatches
 * ZADE_AD_MANAGER_STARTED. Banner and interstitial creation return null until the SDK has started,
 * so start must run first. Impression details are saved to shared preferences and left as Bugsnag
 * breadcrumbs per ad type.
 */
package com.meldelix.words2.ads.domain;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amazon.device.ads.AdRegistration;
import com.bugsnag.android.BreadcrumbType;
import com.bugsnag.android.Bugsnag;
import com.meldelix.sdk.mobileads.AdImpressionDetails;
import com.meldelix.sdk.mobileads.AdTargetingValue;
import com.meldelix.sdk.mobileads.AdsDelegate;
import com.meldelix.sdk.mobileads.BannerView;
import com.meldelix.sdk.mobileads.InterstitialAd;
import com.meldelix.sdk.mobileads.InterstitialAdDelegate;
import com.meldelix.sdk.mobileads.RewardedAd;
import com.meldelix.sdk.mobileads.RewardedAdDelegate;
import com.meldelix.sdk.mobileads.MeldelixAdsManager;
import com.meldelix.sdk.mobileads.MeldelixImpressionData;
import com.meldelix.sdk.mobileads.auth.ZapAnonymousAuthorization;
import com.meldelix.sdk.mobileads.config.ClientConfigOptions;
import com.meldelix.sdk.mobileads.model.IncentivizedCredit;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.sdk.zlmc.core.util.SocialUtil.SNID;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.zlmc.domain.UserSession;
import com.meldelix.words2.zlmc.domain.UserSessionManager;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The constructor is package-private and injected, so instances come from the dependency
 * component; sharedInstance hands out the one the component provides.
 */
@Singleton
public final class ZADEAdManager implements EventBus.IEventHandler {
    private static final String logTag = GameCenter.class.getSimpleName();

    @NonNull
    private Words2ZTrackHelper trackHelper;

    @NonNull
    private ZADEAdEOSConfig eosConfig;

    @NonNull
    private AdsDelegate adsDelegate = new ZADEImpressionAdsDelegate(this);

    /**
     * Only used as breadcrumb text, through toString(), which gives the constant name (for example
     * LOADED) rather than the stored value.
     */
    public enum AdStatus {
        LOADED("loaded"),
        DISPLAYED("displayed");

        private final String mValue;

        AdStatus(String value) {
            mValue = value;
        }
    }

    /**
     * Chooses between banner and fullscreen impression details and which preference keys are
     * written; the breadcrumb also uses the constant name, not the stored value.
     */
    public enum AdType {
        BANNER("banner"),
        INTERSTITIAL("i12"),
        REWARDED("rwd");

        private final String mValue;

        AdType(String value) {
            mValue = value;
        }
    }

    @Inject
    ZADEAdManager(@NonNull ZADEAdEOSConfig eosConfig, @NonNull Words2ZTrackHelper trackHelper) {
        super();

        this.eosConfig = eosConfig;
        this.trackHelper = trackHelper;
    }

    /**
     * Static access for code that cannot take injection; returns whatever instance the component
     * provider gives.
     */
    public static ZADEAdManager sharedInstance() {
        return W2ComponentProvider.get().provideZADEAdManager();
    }

    /**
     * Synchronized together with the wasStarted check, so after the SDK has started, later or
     * concurrent calls return at once. Any exception is only logged, so the caller never sees a
     * failure, and the started event is then not dispatched.
     */
    public synchronized void start(@NonNull final Context context, @NonNull final String playerId, int ver, @NonNull final AdsDelegate adsDelegate) {
        try {
            if (MeldelixAdsManager.wasStarted()) {
                return;
            }

            // Stored before MeldelixAdsManager.start so the field and the SDK hold the same delegate.
            this.adsDelegate = adsDelegate;
            // Development mode is always off here; every other option comes from the EOS config.
            ClientConfigOptions config = new ClientConfigOptions();
            config.setDevelopmentModeEnabled(false);
            config.setBannerHiddenLoadEnabled(eosConfig.bannerHiddenLoad);
            config.setMoatEnabled(eosConfig.moatSupportOn);
            config.setContinueLoadingEnabled(eosConfig.interstitialContinueLoading);
            config.setAdaptiveRotateEnabled(eosConfig.adaptiveRotate);
            config.setAmazonPrebidEnabled(eosConfig.amazonPrebidEnabled);
            String preinitString = eosConfig.preinitAdapters;
            // The preinit list is comma separated with optional spaces, for example "netA , netB"
            // becomes ["netA", "netB"]; it is skipped when EOS reports the value as empty.
            if (!EOSManager.isVariableValueEmpty(preinitString)) {
                String[] preinit = splitSlotIds(preinitString);
                if (preinit.length > 0) {
                    config.setPreInitializedNetworks(preinit);
                }
            }
            // Authorization is the anonymous one keyed by playerId, and the SDK receives the
            // delegate just stored in the field.
            MeldelixAdsManager.start(context, ZapAnonymousAuthorization.getSharedInstance(playerId), playerId, ver, this.adsDelegate, config);
            // When a games-with-friends session already exists, its auth info is passed and its
            // consumer key replaces playerId as the SDK player id. Otherwise the manager listens
            // for AUTH_CONTEXT_SET so onEventDispatched can do the same later.
            UserSession gwfSession = UserSessionManager.getInstance().getSession(SNID.GamesWithFriends);
            if (gwfSession != null) {
                MeldelixAdsManager.setUserAuthInfo(gwfSession.snid.toString(), gwfSession.consumerKey, gwfSession.getDapiToken());
                MeldelixAdsManager.setPlayerId(gwfSession.consumerKey);
            } else {
                EventBus.getInstance().registerEvent(Event.Type.AUTH_CONTEXT_SET, this);
            }
            MeldelixAdsManager.addGlobalTargetingParameter("client.mediator", new AdTargetingValue(eosConfig.mediatorName));
            MeldelixAdsManager.mopubBannerCancelBehavior = eosConfig.interstitialEnabled;
            // Each failure path below leaves this labelled block with break, which skips the rest
            // of prebid setup but still reaches the started event at the end of start.
            amazonPrebid:
            if (eosConfig.amazonPrebidEnabled) {
                // Unless ZADE tracking is on, route the SDK's tracking through the game's tracker
                if (!eosConfig.zadeTrackingOn) {
                    MeldelixAdsManager.setTrackCallback((category, action, event, status, detail, memo, ctx, client) -> {
                        trackZadeEvent(category, action, event, status, detail, memo, ctx, client);
                    });
                }
                // Set up amazon apps settings
                String apsAppKey = "unknown";
                // Any SKU not matched here leaves the key as "unknown", which the check below
                // rejects and tracks as a failure under "amazon:unknown".
                switch (Words2Application.getInstance().getWordsSku()) {
                    case Words1:
                        apsAppKey = "YOUR_APS_APP_KEY_WORDS1";
                        break;
                    case Words2:
                        apsAppKey = "YOUR_APS_APP_KEY_WORDS2";
                        break;
                    case Words3:
                        apsAppKey = "YOUR_APS_APP_KEY_WORDS3";
                        break;
                }
                if (!apsAppKey.equalsIgnoreCase("") && !apsAppKey.equalsIgnoreCase("unknown")) {
                    String trackValue = "amazon:" + apsAppKey;
                    String configData = eosConfig.amazonPrebidConfigData;
                    // A null config, or the literal "{}", counts as missing, so "{}" is tracked as
                    // "config-data missing" rather than as a parse error.
                    if (configData == null || configData.equalsIgnoreCase("{}")) {
                        trackHelper.countZADETracking("ads_prebid", "initialize_library", "failed", "game: config-data missing",
                                trackValue, null, null, null);
                        break amazonPrebid;
                    }
                    JSONObject anyJsonData;
                    JSONArray amazonJsonData;
                    try {
                        anyJsonData = new JSONObject(configData);
                    } catch (JSONException e) {
                        trackHelper.countZADETracking("ads_prebid", "initialize_library", "failed", "game: config-data parsing error",
                                trackValue, null, null, null);
                        break amazonPrebid;
                    }
                    // The config must hold an array under "amazonAdUnitData"; if the key is absent
                    // or not an array, getJSONArray throws and this is tracked as a parsing error.
                    try {
                        amazonJsonData = anyJsonData.getJSONArray("amazonAdUnitData");
                        if (amazonJsonData == null) {
                            trackHelper.countZADETracking("ads_prebid", "initialize_library", "failed", "game: config-data invalid",
                                    trackValue, null, null, null);
                            break amazonPrebid;
                        }
                    } catch (JSONException e) {
                        trackHelper.countZADETracking("ads_prebid", "initialize_library", "failed", "game: config-data parsing error",
                                trackValue, null, null, null);
                        break amazonPrebid;
                    }
                    // The Amazon library is registered and "started" is tracked only when the SDK
                    // accepts the prebid data; a false result leaves nothing tracked.
                    if (MeldelixAdsManager.setupAmazonPrebidData(apsAppKey, amazonJsonData)) {
                        AdRegistration.getInstance(apsAppKey, context);
                        trackHelper.countZADETracking("ads_prebid", "initialize_library", "started", null,
                                trackValue, null, null, null);
                    }
                } else {
                    trackHelper.countZADETracking("ads_prebid", "initialize_library", "failed", "game: invalid amazon app key",
                            "amazon:unknown", null, null, null);
                }
            }
            // Reached whenever start runs to the end without an exception, including when prebid
            // setup bailed out early.
            EventBus.getInstance().dispatchEvent(new Event(Event.Type.ZADE_AD_MANAGER_STARTED));
        } catch (Exception e) {
            Log.e(logTag, "MeldelixAdManager failed to start: " + e.getLocalizedMessage());
        }
    }

    /**
     * Handles AUTH_CONTEXT_SET only. If the session is still missing or the SDK has not started,
     * the handler stays registered and tries again on the next such event; it deregisters once
     * auth has been applied.
     */
    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case AUTH_CONTEXT_SET:
                UserSession gwfSession = UserSessionManager.getInstance().getSession(SNID.GamesWithFriends);
                if (gwfSession != null && MeldelixAdsManager.wasStarted()) {
                    MeldelixAdsManager.setUserAuthInfo(gwfSession.snid.toString(), gwfSession.consumerKey, gwfSession.getDapiToken());
                    MeldelixAdsManager.setPlayerId(gwfSession.consumerKey);
                    EventBus.getInstance().deregisterEvent(Event.Type.AUTH_CONTEXT_SET, this);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Forwards the SDK's tracking callback arguments unchanged and in the same order.
     */
    private void trackZadeEvent(String category, String action, String event, String status, String detail, String memo, String ctx, String client) {
        trackHelper.countZADETracking(category, action, event, status, detail, memo, ctx, client);
    }

    /**
     * Creates a new BannerView.
     * @param activity                  The activity the banner will display within
     * @param adSlotName                The ad configuration name for the banner view
     */
    public BannerView getBannerAd(@NonNull final Activity activity, @NonNull final String adSlotName) {
        // Stays null when the SDK has not started, so callers must handle a null banner.
        BannerView banner = null;

        if (MeldelixAdsManager.wasStarted()) {
            banner = MeldelixAdsManager.createBannerView(activity, adSlotName);
        }

        return banner;
    }

    /**
     * True when the interstitial list holds more than one slot, for example "a,b" gives two ids
     * and returns true; a single name returns false.
     */
    public boolean isUsingPALForInterstitial() {
        return getInterstitialSlotIds().length > 1;
    }

    /**
     * Destroys the provided BannerView.
     *
     * @param banner                    The banner to destroy
     */
    public void dismissBannerAd(@Nullable final BannerView banner) {
        // Null-tolerant, so callers can pass a banner that getBannerAd never created.
        if (banner != null) {
            banner.destroy();
        }
    }

    /**
     * Trims the outer whitespace, then splits on commas with any surrounding spaces, so " a , b "
     * gives ["a", "b"]. An empty string still yields one empty element, so the array is never
     * empty.
     */
    private static String[] splitSlotIds(String comaSeparatedSlotIds) {
        return comaSeparatedSlotIds.trim().split("\\s*,\\s*");
    }

    /**
     * The EOS slot list takes priority; when EOS reports it empty, the application's interstitial
     * slot name is split instead.
     */
    private String[] getInterstitialSlotIds() {
        String priority = eosConfig.interstitialAdSlotNames;
        return splitSlotIds(EOSManager.isVariableValueEmpty(priority) ? Words2Application.getInstance().getMobileAdsInterstitialAdSlotName() : priority);
    }

    /**
     * Creates a new InterstitialAd.
     *
     * @param proxy             The delegate that responds to interstitial events
     * @param slotId            The slot id for the interstitial ad
     * @param activity          The activity to show the interstitial ad within
     * @return An InterstitialAd instance, or null
     */
    public InterstitialAd createInterstitialAd(@NonNull final InterstitialAdDelegate proxy,
                                               @Nullable String slotId,
                                               @NonNull final Activity activity) {
        // Returns before any state changes when the activity check fails.
        if (!Utils.isActivityContextValid(activity, true)) {
            return null;
        }

        // The override is stored on the application even when the SDK has not started or creation
        // then fails.
        Words2Application.getInstance().setMobileAdsInterstitialAdSlotOverrideName(slotId);

        InterstitialAd interstitial = null;
        if (MeldelixAdsManager.wasStarted()) {
            // The SDK gets every slot id from the list, not just the first.
            interstitial = MeldelixAdsManager.createInterstitialAd(activity, getInterstitialSlotIds());
        }
        if (interstitial == null) {
            return null;
        }

        // The proxy is attached before precaching so it is in place when loading begins.
        interstitial.setDelegate(proxy);

        // immediate precache
        precacheInterstitialAd(interstitial);

        return interstitial;
    }

    public void precacheInterstitialAd(@Nullable final InterstitialAd interstitialAd) {
        if (interstitialAd != null) {
            interstitialAd.precache();
        }
    }

    /**
     * Unlike createInterstitialAd, this does not check whether the SDK has started, and the proxy
     * may be null. The slot name is read from the application after the override is set.
     */
    public RewardedAd createRewardedAd(@Nullable final RewardedAdDelegate proxy,
                                       @Nullable String slotId,
                                       @NonNull final Activity activity) {
        if (!Utils.isActivityContextValid(activity, true)) {
            return null;
        }

        Words2Application.getInstance().setMobileAdsRewardedAdSlotOverrideName(slotId);

        RewardedAd rewarded = MeldelixAdsManager.createRewardedAd(activity, Words2Application.getInstance().getMobileAdsRewardedAdSlotName());
        if (rewarded == null) {
            return null;
        }

        rewarded.setDelegate(proxy);

        rewarded.precache();

        return rewarded;
    }

    /**
     * Hands a credit back to the SDK to mark it processed.
     */
    public void processCredit(IncentivizedCredit credit) {
        MeldelixAdsManager.onProcessedCredit(credit);
    }

    public boolean wasStarted() {
        return MeldelixAdsManager.wasStarted();
    }

    /**
     * Only reports non-null impressions to the install tracker's ad revenue; the other callbacks
     * do nothing. ZADEImpressionAdsDelegate also sends an event for each impression.
     */
    public static AdsDelegate createDefaultAdsDelegate() {
        return new AdsDelegate() {
            @Override
            public void didTrackImpression(MeldelixImpressionData meldelixImpressionData) {
                if(meldelixImpressionData != null){
                    Words2Application.getInstance().getInstallTracker().trackAdRevenue(meldelixImpressionData.getSource(), meldelixImpressionData.getImpressionData());
                }
            }

            @Override
            public void processCredit(IncentivizedCredit incentivizedCredit) {
            }

            @Override
            public void sessionStartSuccessful(String name, String message) {
            }

            @Override
            public void sessionStartFailure(String name, String message) {
            }

            @Override
            public void mediatorSdkInitializationFinished(String name, String message) {
            }
        };
    }

    /**
     * A banner reads the last banner impression, while interstitial and rewarded ads share the
     * last fullscreen impression. Nothing is logged when the SDK returns no details.
     */
    public void logAdImpressionDataToBugsnag(Context context, AdType adType, AdStatus adStatus){
        AdImpressionDetails impressionDetails;
        if (adType == AdType.BANNER) {
            impressionDetails = MeldelixAdsManager.getLastBannerImpressionDetails(context);
        } else {
            impressionDetails = MeldelixAdsManager.getLastFullscreenImpressionDetails(context);
        }
        if (impressionDetails != null) {
            String mediationNetwork = impressionDetails.getNetwork();
            // When the network name is empty, the provider id stands in for it; the group id
            // becomes "" when null.
            mediationNetwork = TextUtils.isEmpty(mediationNetwork) ? impressionDetails.getProviderId() : mediationNetwork;
            String adGroupId = impressionDetails.getAdGroupId() == null ? "" : impressionDetails.getAdGroupId();

            // Preferences are written only when the network or the group id is non-empty, but the
            // breadcrumb below is left either way.
            if (!TextUtils.isEmpty(mediationNetwork) || !TextUtils.isEmpty(adGroupId)) {
                Map<String, String> groupInfo = new HashMap<>();
                groupInfo.put("Ad Network", mediationNetwork == null ? "" : mediationNetwork);
                groupInfo.put("Ad Group Id", adGroupId);

                // Each call overwrites the keys for its own ad type, for example a rewarded ad
                // writes LAST_REWARDED_AD_NETWORK and LAST_REWARDED_AD_GROUP_ID.
                SharedPreferences.Editor editor = Words2Application.getInstance().getSharedPreferences("wwft_crash_info", Context.MODE_PRIVATE).edit();
                // Save keys for this AD
                if(groupInfo.containsKey("Ad Network")) {
                    switch(adType) {
                        case BANNER:
                            editor.putString("LAST_BANNER_AD_NETWORK", groupInfo.get("Ad Network").toString());
                            break;
                        case INTERSTITIAL:
                            editor.putString("LAST_INTERSTITIAL_AD_NETWORK", groupInfo.get("Ad Network").toString());
                            break;
                        case REWARDED:
                            editor.putString("LAST_REWARDED_AD_NETWORK", groupInfo.get("Ad Network").toString());
                            break;
                    }
                }
                if(groupInfo.containsKey("Ad Network Creative Id")) {
                    switch(adType) {
                        case BANNER:
                            editor.putString("LAST_BANNER_AD_CREATIVE", groupInfo.get("Ad Network Creative Id").toString());
                            break;
                        case INTERSTITIAL:
                            editor.putString("LAST_INTERSTITIAL_AD_CREATIVE", groupInfo.get("Ad Network Creative Id").toString());
                            break;
                        case REWARDED:
                            editor.putString("LAST_REWARDED_AD_CREATIVE", groupInfo.get("Ad Network Creative Id").toString());
                            break;
                    }
                }
                if(groupInfo.containsKey("Ad Group Id")) {
                    switch(adType) {
                        case BANNER:
                            editor.putString("LAST_BANNER_AD_GROUP_ID", groupInfo.get("Ad Group Id").toString());
                            break;
                        case INTERSTITIAL:
                            editor.putString("LAST_INTERSTITIAL_AD_GROUP_ID", groupInfo.get("Ad Group Id").toString());
                            break;
                        case REWARDED:
                            editor.putString("LAST_REWARDED_AD_GROUP_ID", groupInfo.get("Ad Group Id").toString());
                            break;
                    }
                }
                // apply() saves asynchronously and does not report failure.
                editor.apply();
            }

            Map<String, String> detailMap = new HashMap<>();
            detailMap.put("group id", adGroupId);
            detailMap.put("attemptDate", new Date().toString());
            detailMap.put("impression id", impressionDetails.getImpressionId());
            // Keeps only the part after the last dot, so "a.b.NetAdapter" becomes "NetAdapter";
            // with no dot, lastIndexOf gives -1 and the whole string is kept.
            detailMap.put("network", TextUtils.isEmpty(mediationNetwork) ? "" :
                    mediationNetwork.substring(mediationNetwork.lastIndexOf(".") + 1));

            // The breadcrumb name joins the two constant names, for example "BANNER LOADED".
            Bugsnag.leaveBreadcrumb(String.format("%s %s", adType.toString(), adStatus.toString()), BreadcrumbType.MANUAL, detailMap);
        }
    }

    public String getMobileAdsVersion() {
        return "8.10.0";
    }
}
