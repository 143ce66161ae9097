/*
 * Holds the ad prestitial settings read from the EOS optimization "wwf2_ads_prestitial": an
 * installed-app package name, whether ads users and no-ads users see it, and the interval in days.
 * initialize loads these values. clearData resets them to the same defaults initialize uses when a
 * variable is missing, so a cleared config reads like one with no remote values.
 */
package com.meldelix.words2.ads.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.eos.EOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wfframework.eos.Optimization;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Remote settings of the ad prestitial: which users see it, how many days apart, and the app whose
 * install stops it.
 */
@Singleton
public class Words2AdsPrestitialEOSConfig extends EOSConfig {
    /**
     * Kept after construction because every initialize call reads the optimization through it.
     */
    private EOSManager eosManager;

    /**
     * Package-private fields, read directly by code in this package.
     */
    String installedAppPackage;
    boolean showToAdsUsers;
    boolean showToNoAdsUsers;
    long intervalDays;

    @Inject
    Words2AdsPrestitialEOSConfig(EOSManager eosManager, EventBus eventBus) {
        super(eventBus);
        this.eosManager = eosManager;
        // Runs after eosManager is assigned, because initialize reads it.
        initialize();
    }

    @Override
    public void initialize() {
        super.initialize();
        Optimization optimization = eosManager.getOptimization("wwf2_ads_prestitial");
        installedAppPackage = EOSManager.getOptimizationVariable(optimization, "installed_app_package", null);
        showToAdsUsers = EOSManager.getOptimizationVariable(optimization, "show_to_ads_users", false);
        showToNoAdsUsers = EOSManager.getOptimizationVariable(optimization, "show_to_no_ads_users", false);
        // Defaults to 3 days when the variable is missing; the L suffix makes the default a long,
        // matching the field.
        intervalDays = EOSManager.getOptimizationVariable(optimization, "interval_days", 3L);
    }

    @Override
    public void clearData() {
        super.clearData();
        installedAppPackage = null;
        showToAdsUsers = false;
        showToNoAdsUsers = false;
        intervalDays = 3L;
    }
}
