/*
 * Loads ad-related settings from EOS optimizations into package-visible fields. Each
 * getOptimizationVariable call passes a fallback as its third argument, so most flags default to
 * false, strings to null, the mediator name to a fixed value and bannerHiddenLoad to true. The
 * constructor runs initialize as soon as eosManager is stored, so the fields are populated at
 * injection. clearData resets most of them to those same defaults.
 */
package com.meldelix.words2.ads.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.eos.EOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wfframework.eos.Optimization;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ZADEAdEOSConfig extends EOSConfig {
    private EOSManager eosManager;


    boolean amazonPrebidEnabled;
    String amazonPrebidConfigData;
    boolean zadeTrackingOn;
    boolean interstitialEnabled;
    boolean adaptiveRotate;
    boolean moatSupportOn;
    String mediatorName;
    boolean bannerHiddenLoad;
    String interstitialAdSlotNames;
    boolean interstitialContinueLoading;
    String preinitAdapters;

    @Inject
    ZADEAdEOSConfig(EOSManager eosManager, EventBus eventBus) {
        super(eventBus);
        // Must be assigned before initialize runs, because initialize reads every optimization
        // through eosManager.
        this.eosManager = eosManager;
        initialize();
    }

    @Override
    public void initialize() {
        super.initialize();
        // This one optimization feeds both the prebid flag and its config string.
        Optimization amazonOptimization = eosManager.getOptimization("wwf2_amazon_prebid");
        amazonPrebidEnabled = EOSManager.getOptimizationVariable(amazonOptimization, "enabled", false);
        amazonPrebidConfigData = EOSManager.getOptimizationVariable(amazonOptimization, "configData", null);

        zadeTrackingOn = EOSManager.getOptimizationVariable(eosManager.getOptimization("wwf2_zade_tracking"), "on", false);
        adaptiveRotate = EOSManager.getOptimizationVariable(eosManager.getOptimization("wwf2_banner_improvements"), "adaptive_rotate", false);
        moatSupportOn = EOSManager.getOptimizationVariable(eosManager.getOptimization("wwf2_moat_support"), "on", false);
        mediatorName = EOSManager.getOptimizationVariable(eosManager.getOptimization("wwf2_zade_mediator"), "mediator", "mopub");
        // Unlike the other flags, this one defaults to true when the optimization does not provide
        // a value.
        bannerHiddenLoad = EOSManager.getOptimizationVariable(eosManager.getOptimization("wwf2_zade_banner_hidden_load"), "on", true);

        // One optimization supplies both the interstitial switch and its slot-name string.
        Optimization interstitialOpt = eosManager.getOptimization("wwf2_zade_interstitial");
        interstitialEnabled = EOSManager.getOptimizationVariable(interstitialOpt, "enabled", false);
        interstitialAdSlotNames = EOSManager.getOptimizationVariable(interstitialOpt, "adSlotNames", null);

        Optimization interstitialContinueOpt = eosManager.getOptimization("wwf2_zade_interstitial_continue_loading");
        interstitialContinueLoading = EOSManager.getOptimizationVariable(interstitialContinueOpt, "enabled", false);
        preinitAdapters = EOSManager.getOptimizationVariable(eosManager.getOptimization("wwf3_zade_preinit_ad_sdks"), "adapters", null);
    }

    @Override
    public void clearData() {
        // The base class clears its own state first, then these fields go back to the initialize
        // fallbacks.
        super.clearData();
        amazonPrebidEnabled = false;
        amazonPrebidConfigData = null;

        zadeTrackingOn = false;
        interstitialEnabled = false;
        adaptiveRotate = false;
        moatSupportOn = false;
        // Uses the same mediator fallback as initialize, so a cleared config matches one with no
        // optimization data.
        mediatorName = "mopub";
        bannerHiddenLoad = true;
        interstitialAdSlotNames = null;
    }
}
