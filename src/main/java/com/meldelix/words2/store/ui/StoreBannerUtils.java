/*
 * Joins the configured base URL, the device's screen density string and an image name into one
 * banner URL.
 */
package com.meldelix.words2.store.ui;

import android.text.TextUtils;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.config.domain.Words2Config;

/**
 * Builds store banner image URLs in the layout of the badge and profile frame images.
 */
public class StoreBannerUtils {
    /**
     * A null or empty name gives null; otherwise base + density + "/" + name + ".png".
     */
    public static String getUrl(String bannerImageName) {
        // No separator is added between the base and the density, so any slash there must end the
        // base. For the name "sale" the URL ends in "/sale.png".
        return TextUtils.isEmpty(bannerImageName) ? null : Words2Config.getStoreBannerBaseImageUrl()
                + UIUtils.getScreenDensityString(Words2Application.getInstance()) + "/" + bannerImageName + ".png";
    }
}
