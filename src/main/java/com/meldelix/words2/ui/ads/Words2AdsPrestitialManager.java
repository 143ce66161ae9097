/*
 * Decides whether the prestitial ad should show and shows it through ZADEAdManager. It registers
 * itself with PopupManager under "ZADEPrestitial". onQuery answers at once when the answer is
 * already known. While the economy manager hasn't started, it instead waits for either
 * SHOW_ADS_ELIGIBILITY_CHANGED, handled through Words2AdsPrestitialManager$3, or an economy
 * startup error, handled by Words2AdsPrestitialManager$1. onShowPopup creates the interstitial,
 * and the Words2AdsPrestitialManager$2 delegate shows it and records when it was seen. Eligibility
 * comes from the "wwf2_prestitial" optimization: the user type, the time since the last showing,
 * and whether a named app is installed.
 */
package com.meldelix.words2.ui.ads;

import android.app.Activity;
import android.content.Context;

import com.meldelix.sdk.mobileads.InterstitialAd;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.wfframework.popups.PopupManager;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;
import com.meldelix.words2.economyold.EconomyStartupProcessor;
import com.meldelix.words2.utils.UIUtils;

import java.util.concurrent.TimeUnit;

public class Words2AdsPrestitialManager implements PopupManager.IPopupReceiver, EventBus.IEventHandlerWithArgs {
    private static final String TAG = Words2AdsPrestitialManager.class.getSimpleName();
    /**
     * Fallbacks passed along when the optimization is read: free users qualify, paid users don't,
     * and more than one day must pass between showings.
     */
    private static boolean defaultEnableForFreeUsers = true;
    private static boolean defaultEnableForPaidUsers = false;
    private static int defaultLastSeenThresholdDays = 1;
    private Words2AdsPrestitialManager$IXPromoPrestitialRequestListener xPromoListener;
    InterstitialAd interstitialAd;
    /**
     * Set by the Words2AdsPrestitialManager$2 delegate once the ad displays. Nothing here resets
     * it, so one manager shows at most one prestitial through onShowPopup.
     */
    boolean prestitialShown;

    public Words2AdsPrestitialManager() {
        PopupManager.getInstance().registerPopupQuery("ZADEPrestitial", this);
    }

    public void setXPromoPrestitialListener(Words2AdsPrestitialManager$IXPromoPrestitialRequestListener listener) {
        this.xPromoListener = listener;
    }

    @Override
    public void onShowPopup(Context context) {
        if(!this.prestitialShown) {
            this.showPrestitial(context);
        }

    }

    @Override
    public void onQuery(PopupManager.PopupCallback<PopupManager.QueryState> queryStateCallback) {
        // There are three outcomes. WANT_TO_SHOW is sent when the user is eligible now. The answer
        // is deferred while the economy manager hasn't started. Otherwise DOESNT_WANT_TO_SHOW is
        // sent.
        if(this.shouldShowAdPrestitial()) {
            queryStateCallback.onQueryComplete("ZADEPrestitial", PopupManager.QueryState.WANT_TO_SHOW);
        } else if(!Words2Application.getInstance().getEconomyManager().hasEconomyManagerStarted()) {
            // The callback travels as the event argument so the handler can answer it later. A
            // startup error answers through Words2AdsPrestitialManager$1 instead.
            EventBus.getInstance().registerEventWithArgs(Event.Type.SHOW_ADS_ELIGIBILITY_CHANGED, this, queryStateCallback);
            EconomyStartupProcessor.addStartupListener(new Words2AdsPrestitialManager$1(this, queryStateCallback));
        } else {
            queryStateCallback.onQueryComplete("ZADEPrestitial", PopupManager.QueryState.DOESNT_WANT_TO_SHOW);
        }

    }

    @Override
    public boolean isShowingPopup() {
        return false;
    }

    /**
     * Checks eligibility again, then asks ZADEAdManager for the "MOB_WWF2_PRE" interstitial with
     * the delegate attached. A context that isn't an Activity falls back to the application's
     * current activity.
     */
    private synchronized void showPrestitial(final Context context) {
        if(this.shouldShowAdPrestitial()) {
            Words2AdsPrestitialManager$2 adDelegate = new Words2AdsPrestitialManager$2(this);
            Activity activity = context instanceof Activity?(Activity)context:Words2Application.getInstance().getCurrentActivity();
            this.interstitialAd = ZADEAdManager.sharedInstance().createInterstitialAd(adDelegate, "MOB_WWF2_PRE", activity, true);
        }

    }

    /**
     * Returns false whenever the optimization is missing. Otherwise all three conditions must
     * hold: the user's type is enabled, more than the threshold number of days has passed since
     * the last display, and the configured package is not installed.
     */
    public boolean shouldShowAdPrestitial() {
        boolean showAdPrestitial = false;
        boolean shouldShowAds = Words2Application.getInstance().shouldShowAds();
        Optimization preStitialEOSOptimization = EOSManager.getInstance().getOptimization("wwf2_prestitial");
        if(preStitialEOSOptimization != null) {
            Words2UserPreferences userPreferences = Words2Application.getInstance().getUserCenter().getUserPreferences();
            String installedPackageName = preStitialEOSOptimization.getVariable("installed_package_name");
            boolean appInstalled = false;
            if(installedPackageName != null && !installedPackageName.isEmpty()) {
                appInstalled = Words2Application.getInstance().isAppInstalled(installedPackageName);
                // Each call with a package name set also writes the install check result into
                // preferences.
                userPreferences.setHasEverInstalled(installedPackageName, appInstalled);
            }

            boolean applyToFreeUsers = preStitialEOSOptimization.getVariable("enable_for_free_users", defaultEnableForFreeUsers);
            boolean applyToPaidUsers = preStitialEOSOptimization.getVariable("enable_for_paid_users", defaultEnableForPaidUsers);
            // Users for whom the app shows ads count as free users. With the defaults, a user who
            // sees ads qualifies and one who doesn't is excluded.
            boolean applyToUser = applyToFreeUsers && shouldShowAds || applyToPaidUsers && !shouldShowAds;
            int lastSeenThreshold = preStitialEOSOptimization.getVariable("last_seen_threshold_in_days", defaultLastSeenThresholdDays);
            // Example: a threshold of 1 day is 86,400,000 ms. A prestitial last seen 20 hours
            // (72,000,000 ms) ago fails the check, while one seen 25 hours ago passes.
            boolean lastSeenThresholdSatisfied = System.currentTimeMillis() - userPreferences.getLastTimeSawAdPrestitial() > TimeUnit.MILLISECONDS.convert(lastSeenThreshold, TimeUnit.DAYS);
            if(applyToUser && lastSeenThresholdSatisfied && !appInstalled) {
                showAdPrestitial = true;
            }
        }

        return showAdPrestitial;
    }

    @Override
    public void onEventDispatchedWithArgs(Event eventType, Object[] args) {
        switch(eventType.getEventType()) {
            case SHOW_ADS_ELIGIBILITY_CHANGED:
                // The answer is computed on the UI thread. The handler deregisters right away so a
                // later eligibility change doesn't answer the same query again.
                UIUtils.runOnUIThread(new Words2AdsPrestitialManager$3(this, args));
                EventBus.getInstance().deregisterEvent(Event.Type.SHOW_ADS_ELIGIBILITY_CHANGED, this);
        }

    }

    @Override
    public void onEventDispatched(Event eventType) {
    }
}
