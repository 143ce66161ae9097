/*
 * Reads the "wwf2_economy_banner" optimization from EOSManager into an enabled flag, a scroll
 * speed and a list of banners parsed from a JSON payload. The load runs in the constructor and
 * again on every getBanners call, so isEnabled and getScrollSpeed return whatever the latest load
 * set. Parsed banners are filtered by InventoryManager's ad state and sorted by ascending
 * priority. The class is a @Singleton, so every injected user shares these fields.
 */
package com.meldelix.words2.store.ui;

import android.text.TextUtils;

import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.store.data.StoreBannerDataResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class StoreBannerEOSConfig {

    /**
     * Forced to false on non-English devices and when no banner survives parsing.
     */
    private boolean enabled;
    private long scrollSpeed;
    private List<StoreBannerDataResult.StoreBannerData> banners;
    private final EOSManager eosManager;
    private final Gson gson;
    private final ExceptionLogger exceptionLogger;
    private InventoryManager inventoryManager;

    @Inject
    public StoreBannerEOSConfig(EOSManager eosManager,
                                @Named("wf_autovalue_gson") Gson gson,
                                ExceptionLogger exceptionLogger,
                                InventoryManager inventoryManager) {
        this.eosManager = eosManager;
        this.gson = gson;
        this.exceptionLogger = exceptionLogger;
        this.inventoryManager = inventoryManager;
        loadOptimization();
    }

    private void loadOptimization() {
        Optimization optimization = eosManager.getOptimization("wwf2_economy_banner");
        // When the optimization is missing, all three fields keep their values from the previous
        // load instead of being reset.
        if (optimization != null) {
            this.enabled = optimization.getVariable("enabled", false);

            // automatically disable this for non-English languages
            if (!LocalizationManager.isDeviceGameLanguageEnglish()) {
                this.enabled = false;
            }

            // When the feature is disabled, scrollSpeed and banners also keep their values from
            // any earlier load.
            if (this.enabled) {
                // The configured value is multiplied by 1000; for example, the default 5 gives
                // 5000.
                this.scrollSpeed = optimization.getVariable("scroll_speed", 5L) * 1000L;
                this.banners = parseBanners(optimization.getVariable("data"));

                // if an exception occurs or no banner to display, disable
                if (ListUtils.isEmpty(banners)) {
                    this.enabled = false;
                }
            }
        }
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public long getScrollSpeed() {
        return scrollSpeed;
    }

    public List<StoreBannerDataResult.StoreBannerData> getBanners() {
        // reloads the optimization on every call
        loadOptimization();
        // Returns null if no load has reached the enabled branch yet, for example when the
        // optimization has always been missing.
        return banners;
    }

    /**
     * Returns an empty list for an empty payload or on devices below Lollipop. banners is
     * reassigned step by step, so after a caught exception the method returns whatever the list
     * held at that point.
     */
    private List<StoreBannerDataResult.StoreBannerData> parseBanners(String storeBannerPayloadString) {
        List<StoreBannerDataResult.StoreBannerData> banners = new ArrayList<>();

        if (TextUtils.isEmpty(storeBannerPayloadString)) {
            return banners;
        }

        // no banners below Lollipop
        if (Utils.isLowerThanLollipop()) {
            return banners;
        }

        try {
            StoreBannerDataResult storeBannerDataResult = gson.fromJson(storeBannerPayloadString, StoreBannerDataResult.class);
            banners = storeBannerDataResult.storeBannerData();
            boolean shouldShowAds = inventoryManager.shouldShowAds();
            // With ads on, every banner stays; with ads off, only banners whose showToNoAds is
            // true remain.
            banners = Lists.newArrayList(Iterables.filter(banners, (bannerData) -> shouldShowBanner(shouldShowAds, bannerData)));
            // Lower priority numbers come first, so priorities 3, 1, 2 become 1, 2, 3. Equal
            // priorities keep their payload order because Collections.sort is stable.
            Collections.sort(banners, (bannerData1, bannerData2) -> compareByPriority(bannerData1, bannerData2));
        } catch (JsonSyntaxException | NullPointerException e) {
            exceptionLogger.caughtException(e);
        }

        return banners;
    }

    private static boolean shouldShowBanner(boolean shouldShowAds, StoreBannerDataResult.StoreBannerData bannerData) {
        return (shouldShowAds || bannerData.showToNoAds());
    }

    private static int compareByPriority(StoreBannerDataResult.StoreBannerData bannerData1, StoreBannerDataResult.StoreBannerData bannerData2) {
        return Integer.compare(bannerData1.priority(), bannerData2.priority());
    }
}
