/*
 * Holds the store-bundle experiment settings read from the EOS optimization whose id is
 * BUNDLE_EOS_OPTIMIZATION_ID and exposes them through getters. The constructor stores its
 * collaborators and calls initialize, which copies each variable into a field with a fallback and
 * parses a JSON array string into a set of longs. If the manager has no such optimization,
 * initialize leaves every field as it was. canDeregisterEOSAssignEvent reports whether the
 * optimization exists yet, and clearData resets the bundle flags, the carousel flag and the
 * default tab.
 */
package com.meldelix.words2.store.domain;

import android.text.TextUtils;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.eos.EOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import java.util.HashSet;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;

@Singleton
public class BundleEOSConfig extends EOSConfig {
    private static final String LOG_TAG = BundleEOSConfig.class.getSimpleName();
    private static final String BUNDLE_EOS_OPTIMIZATION_ID = "wwf3_store_bundles";
    private static final String BUNDLE_EOS_VARIABLE_A_ENABLED = "bundle_a_enabled";
    private static final String BUNDLE_EOS_VARIABLE_B_ENABLED = "bundle_b_enabled";
    private static final String BUNDLE_EOS_VARIABLE_DEFAULT_TAB = "default_tab";
    private static final String BUNDLE_EOS_VARIABLE_CAROUSEL_ENABLED = "carousel_enabled";
    private static final String BUNDLE_EOS_VARIABLE_AFTER_AD_DIALOG_ENABLED = "after_ad_dialog_enabled";
    private static final String BUNDLE_EOS_VARIABLE_AD_IMPRESSION_ARRAY = "ads_seen_until_after_ad";
    private static final String BUNDLE_EOS_VARIABLE_COOLDOWN_DIALOG_ENABLED = "cooldown_dialog_enabled";
    private static final String BUNDLE_EOS_VARIABLE_SECONDS_BETWEEN_COOLDOWN_DIALOGS = "seconds_between_cooldown_dialogs";
    private static final String BUNDLE_EOS_VARIABLE_SECONDS_LEFT_COOLDOWN = "seconds_left_until_cooldown";

    private EOSManager eosManager;
    private ExceptionLogger exceptionLogger;
    private Optimization bundleOptimization;
    private boolean bundleAEnabled;
    private boolean bundleBEnabled;
    private boolean carouselEnabled;
    private boolean afterAdDialogEnabled;
    private boolean cooldownDialogEnabled;
    private long secondsBetweenCooldownDialogs;
    private long secondsLeftUntilCooldown;
    /**
     * Filled only by initialize and returned directly by getImpressionArray.
     */
    private HashSet<Long> impressionArray = new HashSet<>();
    private int defaultTab = 0;

    @Inject
    public BundleEOSConfig(EOSManager eosManager, ExceptionLogger exceptionLogger, EventBus eventBus) {
        super(eventBus);
        // Cooldown values are 0 until initialize finds the optimization.
        secondsBetweenCooldownDialogs = 0;
        secondsLeftUntilCooldown = 0;
        // The collaborators must be assigned before initialize runs, because it reads the
        // optimization from eosManager and reports parse errors through exceptionLogger.
        this.eosManager = eosManager;
        this.exceptionLogger = exceptionLogger;
        initialize();
    }

    @Override
    public void initialize() {
        super.initialize();
        bundleOptimization = eosManager.getOptimization(BUNDLE_EOS_OPTIMIZATION_ID);
        // When getOptimization returns null, every field keeps its current value: false, 0, or
        // whatever an earlier call or clearData left.
        if (bundleOptimization != null) {
            bundleAEnabled = bundleOptimization.getVariable(BUNDLE_EOS_VARIABLE_A_ENABLED, false);
            bundleBEnabled = bundleOptimization.getVariable(BUNDLE_EOS_VARIABLE_B_ENABLED, false);
            // The current defaultTab is passed as the fallback, so an absent variable keeps 0 or
            // the value from an earlier call.
            defaultTab = bundleOptimization.getVariable(BUNDLE_EOS_VARIABLE_DEFAULT_TAB, defaultTab);
            carouselEnabled = bundleOptimization.getVariable(BUNDLE_EOS_VARIABLE_CAROUSEL_ENABLED, false);
            afterAdDialogEnabled = bundleOptimization.getVariable(BUNDLE_EOS_VARIABLE_AFTER_AD_DIALOG_ENABLED, false);
            cooldownDialogEnabled = bundleOptimization.getVariable(BUNDLE_EOS_VARIABLE_COOLDOWN_DIALOG_ENABLED, false);
            // The fallback is the int 0, and the result is stored in a long field.
            secondsBetweenCooldownDialogs = bundleOptimization.getVariable(BUNDLE_EOS_VARIABLE_SECONDS_BETWEEN_COOLDOWN_DIALOGS, 0);
            secondsLeftUntilCooldown = bundleOptimization.getVariable(BUNDLE_EOS_VARIABLE_SECONDS_LEFT_COOLDOWN, 0);

            // The one-argument lookup returns the raw string. A null or empty string leaves the
            // array empty, and a malformed string is logged and also leaves it empty, so in both
            // cases no values are added.
            String adImpressionString = bundleOptimization.getVariable(BUNDLE_EOS_VARIABLE_AD_IMPRESSION_ARRAY);
            JSONArray adImpressionArray = new JSONArray();
            if (!TextUtils.isEmpty(adImpressionString)) {
                try {
                    adImpressionArray = new JSONArray(adImpressionString);
                } catch (JSONException e) {
                    exceptionLogger.caughtException(LOG_TAG, e);
                }
            }

            // Each element is turned into text and parsed as a long, so [1, "5", 10] adds 1, 5 and
            // 10. An element such as 2.5 or "x" throws NumberFormatException, is logged, and only
            // that element is skipped.
            for (int i = 0; i < adImpressionArray.length(); i++) {
                try {
                    String adSeen = adImpressionArray.get(i).toString();
                    // initialize does not clear the set, so values from a repeated call are merged
                    // with earlier ones and duplicates collapse.
                    impressionArray.add(Long.parseLong(adSeen));
                } catch (JSONException | NumberFormatException e) {
                    exceptionLogger.caughtException(LOG_TAG, e);
                }
            }
        }
    }

    @Override
    public void clearData() {
        // Runs the superclass reset first, then puts the bundle flags, the carousel flag and the
        // default tab back to their starting values.
        super.clearData();
        carouselEnabled = false;
        bundleAEnabled = false;
        bundleBEnabled = false;
        defaultTab = 0;
    }

    @Override
    public boolean canDeregisterEOSAssignEvent() {
        // Looks the optimization up again instead of using the cached field, so the result becomes
        // true as soon as the manager holds the optimization.
        return (eosManager.getOptimization(BUNDLE_EOS_OPTIMIZATION_ID) != null);
    }

    public boolean shouldShowBundleAEOS() {
        return bundleAEnabled;
    }

    public boolean shouldShowBundleBEOS() {
        return bundleBEnabled;
    }

    public int getDefaultTab() {
        return defaultTab;
    }

    public boolean isCarouselEnabled() {
        return carouselEnabled;
    }

    /**
     * Returns the live set itself, so changes made by a caller show up in later calls.
     */
    public HashSet<Long> getImpressionArray() { return impressionArray; }

    /**
     * Value of the seconds_left_until_cooldown variable, or 0 when it is absent or the
     * optimization was never found.
     */
    public long getNumOfDayInSecondsCooldown() {
        return secondsLeftUntilCooldown;
    }

    /**
     * Value of the seconds_between_cooldown_dialogs variable, or 0 when it is absent or the
     * optimization was never found.
     */
    public long getNumOfSecondsBetweenCooldown() {
        return secondsBetweenCooldownDialogs;
    }

    public boolean getAfterAdPopupDialogEnabled() {
        return afterAdDialogEnabled;
    }

    public boolean getCooldownPopupDialogEnabled() {
        return cooldownDialogEnabled;
    }
}
