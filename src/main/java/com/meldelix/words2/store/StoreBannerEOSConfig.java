/*
 * Reads the store banner settings from the remote optimization named wwf2_economy_banner once, in
 * the constructor, and exposes the results through getters. The feature is on only if the
 * optimization exists, its enabled flag is true, the device game language is English and at least
 * one banner survives parsing. Parsing turns a JSON string into banners, drops the ones that may
 * not be shown to users without ads, and sorts the rest by priority. Because the user's ad
 * preference is read at construction and the class is a singleton, later preference changes do not
 * affect this instance's banner list.
 */
package com.meldelix.words2.store;

import android.text.TextUtils;

import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.words2.appmodel.Words2UserCenter;
import com.meldelix.words2.store.presenter.StoreBannerDataResult;
import com.meldelix.words2.ui.localization.LocalizationManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class StoreBannerEOSConfig {
    private final EOSManager eosManager;
    private final Gson gson;
    private final Words2UserCenter userCenter;
    private final ExceptionLogger exceptionLogger;

    /**
     * Stays false, scrollSpeed stays 0 and banners stays null when the optimization is missing or
     * the language check fails, so getBanners can return null.
     */
    private boolean enabled;
    private long scrollSpeed; // ms
    private List<StoreBannerDataResult.StoreBannerData> banners;


    @Inject
    public StoreBannerEOSConfig(EOSManager eosManager,
                                @Named("wf_autovalue_gson") Gson gson,
                                Words2UserCenter userCenter,
                                ExceptionLogger exceptionLogger) {
        this.eosManager = eosManager;
        this.gson = gson;
        this.userCenter = userCenter;
        this.exceptionLogger = exceptionLogger;

        // Every value is read here once; nothing in this class reads the optimization again later.
        Optimization configV2 = this.eosManager.getOptimization("wwf2_economy_banner");
        if (configV2 != null) {
            this.enabled = configV2.getVariable("enabled", false);

            if (!LocalizationManager.isDeviceGameLanguageEnglish()) {
                this.enabled = false;
            }

            // If enabled, read the scroll speed and parse the banner data
            if (this.enabled) {
                // The remote value is in seconds with a default of 5, so a missing value gives
                // 5000 and a value of 3 gives 3000 milliseconds.
                this.scrollSpeed = configV2.getVariable("scroll_speed", 5L) * 1000; // convert s to ms

                String data = configV2.getVariable("data");
                this.banners = parseBanners(data);
                // An empty result, whether from empty data, a parse failure or filtering that
                // removed everything, turns the feature off again.
                if (ListUtils.isEmpty(this.banners)) {
                    // nothing to show
                    this.enabled = false;
                }
            }
        }
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public long getScrollSpeed() {
        return this.scrollSpeed;
    }

    public List<StoreBannerDataResult.StoreBannerData> getBanners() {
        return this.banners;
    }


    private List<StoreBannerDataResult.StoreBannerData> parseBanners(String data) {
        List<StoreBannerDataResult.StoreBannerData> banners = new ArrayList<>();

        // Empty or null data skips parsing and returns the empty list created above.
        if (!TextUtils.isEmpty(data)) {
            try {
                StoreBannerDataResult results = this.gson.fromJson(data, StoreBannerDataResult.class);
                // If fromJson returns null this line throws before assigning, leaving the empty
                // list; if the parsed result holds a null list, banners becomes null and the
                // filter below throws.
                banners = results.storeBannerData();

                boolean shouldShowAds = this.userCenter.getUserPreferences().getShouldShowAds();
                // Copying into a new ArrayList turns the lazy filtered view into a list that can
                // be sorted in place without touching the parsed list.
                banners = Lists.newArrayList(Iterables.filter(banners,
                        banner -> shouldShowBanner(shouldShowAds, banner)));

                // Ascending order, so a banner with priority 1 comes before one with priority 3;
                // Collections.sort is stable, so equal priorities keep their JSON order.
                Collections.sort(banners, StoreBannerEOSConfig::compareByPriority);
            } catch (JsonSyntaxException | NullPointerException e) {
                // Parse and null errors are logged and not rethrown; the method then returns
                // whatever banners held when the exception hit, which may be the empty list, null,
                // or the unfiltered parsed list if a null banner broke the filter.
                this.exceptionLogger.caughtException(e);
            }
        }

        return banners;
    }

    public static boolean shouldShowBanner(boolean shouldShowAds, StoreBannerDataResult.StoreBannerData banner) {
        // Users who see ads get every banner; users without ads get only banners whose showToNoAds
        // flag is true.
        return shouldShowAds || banner.showToNoAds();
    }

    public static int compareByPriority(StoreBannerDataResult.StoreBannerData o1, StoreBannerDataResult.StoreBannerData o2) {
        // Integer.compare avoids the overflow that subtracting two priorities could cause for
        // values far apart.
        return Integer.compare(o1.priority(), o2.priority());
    }
}
