/*
 * Wraps the Meldelix mobile ads SDK for the app: start() configures Moat, anonymous and session
 * auth and incentivized slots once, then the get methods create banner, interstitial and
 * incentivized ads only after the SDK reports it was started, returning null otherwise. Callers
 * then pass the returned ad objects back into the precache, display and dismiss methods, each of
 * which ignores a null ad. Slot names come from Words2Application, and createInterstitialAd
 * records an override slot name there before building an interstitial through the shared instance.
 * SDK callbacks arrive on adsDelegate, where only processCredit acts.
 */
package com.meldelix.words2.ui.ads;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.meldelix.sdk.mobileads.AdsDelegate;
import com.meldelix.sdk.mobileads.BannerView;
import com.meldelix.sdk.mobileads.IncentivizedAd;
import com.meldelix.sdk.mobileads.InterstitialAd;
import com.meldelix.sdk.mobileads.InterstitialAdDelegate;
import com.meldelix.sdk.mobileads.MeldelixAdsManager;
import com.meldelix.sdk.mobileads.auth.ZapAnonymousAuthorization;
import com.meldelix.sdk.mobileads.model.IncentivizedCredit;
import com.meldelix.sdk.zlmc.core.session.UserSession;
import com.meldelix.sdk.zlmc.core.session.UserSessionManager;
import com.meldelix.sdk.zlmc.core.util.SocialUtil;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wfframework.appmodel.game.GameCenter;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.common.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public final class ZADEAdManager {
    /**
     * Created lazily by sharedInstance; createInterstitialAd always goes through this instance
     * rather than the one it is called on.
     */
    private static ZADEAdManager instance;
    private static final String logTag = GameCenter.class.getSimpleName();

    public static ZADEAdManager sharedInstance() {
        if (instance == null) {
            instance = new ZADEAdManager();
        }
        return instance;
    }

    public ZADEAdManager() {
    }

    /**
     * Synchronized together with the wasStarted check, so concurrent or repeated calls configure
     * the SDK at most once after a successful start.
     */
    public synchronized void start(Context context, String userGuid, int appId) {
        try {
            if (MeldelixAdsManager.wasStarted()) {
                return;
            }

            // The Moat flag is assigned before MeldelixAdsManager.start; it is true only when the
            // optimization exists and its "on" variable is true, and a missing optimization gives
            // false.
            final Optimization moatEnabledOptimization = EOSManager.getInstance().getOptimization("wwf2_moat_support");
            MeldelixAdsManager.isMoatEnabled = (moatEnabledOptimization != null && moatEnabledOptimization.getVariable("on", false));

            final ZapAnonymousAuthorization auth = ZapAnonymousAuthorization.getSharedInstance(userGuid);
            MeldelixAdsManager.start(context, auth, userGuid, appId, this.adsDelegate);

            // Session credentials are passed only when a GamesWithFriends session exists;
            // otherwise the SDK runs with the anonymous authorization alone.
            final UserSession userSession = UserSessionManager.getInstance().getSession(SocialUtil.SNID.GamesWithFriends);
            if (userSession != null) {
                MeldelixAdsManager.setUserAuthInfo(userSession.snid.toString(), userSession.zid, userSession.getDapiToken());
            }

            String childDirectedTreatmentAdSlotName = Words2Application.getInstance().getMobileAdsIncentivizedAdSlotName();
            // Registration needs both a non-empty slot name and hasIncentivizedImplementation,
            // which returns false here, so this block is skipped and rewards are switched off just
            // below.
            if (!TextUtils.isEmpty(childDirectedTreatmentAdSlotName) && hasIncentivizedImplementation()) {
                List<String> childDirectedTreatmentSlots = new ArrayList<String>();
                childDirectedTreatmentSlots.add(childDirectedTreatmentAdSlotName);
                MeldelixAdsManager.registerIncentivizedAdSlotNames(childDirectedTreatmentSlots, true);
            }

            if (!hasIncentivizedImplementation()) {
                MeldelixAdsManager.setRewardEnabled(false);
            }

            // Reached only if every step above succeeded; an exception skips the event, and a
            // later call retries unless the SDK had already reported itself started.
            EventBus.getInstance().dispatchEvent(new Event(Event.Type.ZADE_AD_MANAGER_STARTED));
        } catch (Exception e) {
            // Any exception is logged and swallowed, so callers learn of failure only through the
            // get methods returning null.
            Log.e(logTag, "MeldelixAdManager failed to start: " + e.getLocalizedMessage());
        }
    }

    /**
     * Returns null until start has succeeded, so callers must handle a missing banner.
     */
    public BannerView getBannerAd(final Activity activity, final String slotName) {
        if (!MeldelixAdsManager.wasStarted()) {
            return null;
        }

        return MeldelixAdsManager.createBannerView(activity, slotName);
    }

    public InterstitialAd getInterstitialAd(final Activity activity) {
        if (!MeldelixAdsManager.wasStarted()) {
            return null;
        }

        String interstitialAdSlotName = Words2Application.getInstance().getMobileAdsInterstitialAdSlotName();

        InterstitialAd adView = MeldelixAdsManager.createInterstitialAd(activity, interstitialAdSlotName);

        return adView;
    }

    public IncentivizedAd getIncentivizedAd(final Activity activity) {
        // Null unless the SDK was started and incentivized ads are supported; with
        // hasIncentivizedImplementation returning false, every call returns null.
        if (!MeldelixAdsManager.wasStarted() || !hasIncentivizedImplementation()) {
            return null;
        }

        String childDirectedTreatmentAdSlotName = Words2Application.getInstance().getMobileAdsIncentivizedAdSlotName();

        IncentivizedAd ad = MeldelixAdsManager.createIncentivizedAd(activity, childDirectedTreatmentAdSlotName);

        return ad;
    }

    /**
     * Gates incentivized slot registration and reward enabling in start, and ad creation in
     * getIncentivizedAd.
     */
    public boolean hasIncentivizedImplementation() {
        return false;
    }

    public void precacheBannerAd(final BannerView adView) {
    }

    public void precacheInterstitialAd(final InterstitialAd adView) {
        if (adView != null) {
            adView.precache();
        }
    }

    public void precacheIncentivizedAd(final IncentivizedAd adView) {
    }

    public void displayBannerAd(final BannerView adView, final ViewGroup containerView) {
        if (adView != null) {
            try {
                // A null container or an ad view that already has a parent makes addView throw;
                // the Throwable is logged as a warning instead of propagating.
                containerView.addView(adView);
            }
            catch (Throwable t) {
                Log.w(logTag, "Error adding ad to ad container.", t);
            }
        }
    }

    public void displayInterstitialAd(final InterstitialAd adView) {
        if (adView != null) {
            // The attempt is counted with the ad's request id before show, so it is recorded even
            // if showing then fails.
            Words2ZTrackHelper.getInstance().countAdAttemptInterstitial(adView.getRequestId(), Words2Application.getInstance().getMobileAdsInterstitialAdSlotName());
            adView.show();
        }
    }

    public void displayIncentivizedAd(final IncentivizedAd adView) {
        // Shown only when the SDK reports the ad available, so calling this early does nothing.
        if (adView != null && adView.isAvailable()) {
            adView.show();
        }
    }

    public void dismissBannerAd(final BannerView adView) {
        if (adView != null) {
            adView.destroy();
        }
    }

    public void dismissInterstitialAd(final InterstitialAd adView) {
        if (adView != null) {
            adView.destroy();
        }
    }

    public void dismissIncentivizedAd(final IncentivizedAd adView) {
        if (adView != null) {
            adView.destroy();
        }
    }

    public String getMobileAdsVersion() {
        return "4.9.1";
    }

    /**
     * Every credit is treated as valid, so each credit processCredit receives is reported back to
     * the SDK.
     */
    protected boolean isCreditValid(Object credit) {
        return true;
    }

    /**
     * Returns null when the activity fails Utils.isActivityContextValid or the SDK has not
     * started; the delegate is attached before precache is requested.
     */
    public InterstitialAd createInterstitialAd(InterstitialAdDelegate adDelegate, String adSlotName, Activity activity, boolean precache) {
        InterstitialAd interstitialAd = null;

        if (Utils.isActivityContextValid(activity, true)) {
            // Stored on the application before getInterstitialAd reads the interstitial slot name
            // from it.
            Words2Application.getInstance().setMobileAdsInterstitialAdSlotOverrideName(adSlotName);

            // Create and initialize ad based on created delegate
            ZADEAdManager manager = ZADEAdManager.sharedInstance();
            interstitialAd = manager.getInterstitialAd(activity);
            if (interstitialAd != null) {
                interstitialAd.setDelegate(adDelegate);

                if (precache) {
                    interstitialAd.precache();
                }
            }
        }

        return interstitialAd;
    }

    /**
     * Handed to MeldelixAdsManager.start; the session and initialization callbacks are empty, and
     * only processCredit does anything.
     */
    private final AdsDelegate adsDelegate = new AdsDelegate() {
        private final ZADEAdManager adManager = ZADEAdManager.this;

        public final void sessionStartSuccessful(String userSnid, String fbAuthToken) {}

        public final void mediatorSdkInitializationFinished(String s, String s1) {}

        public final void didTrackImpression(com.meldelix.sdk.mobileads.MeldelixImpressionData impressionData) {}

        public final void sessionStartFailure(String userSnid, String fbAuthToken) {}

        public final void processCredit(final IncentivizedCredit credit) {
            if (adManager.isCreditValid(credit)) {
                MeldelixAdsManager.onProcessedCredit(credit);
            }
        }
    };
}
