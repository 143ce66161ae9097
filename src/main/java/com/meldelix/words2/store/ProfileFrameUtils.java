/*
 * Builds the download URLs for a profile frame's full-size and small images and tells whether a
 * store package belongs to the profile-frames subtab. Both URL methods share one layout, the
 * configured base URL, then the screen density string, a slash and the frame ID with a .png
 * suffix. They differ only in the "_small" suffix added before the extension.
 */
package com.meldelix.words2.store;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meldelix.words2.economy.domain.StoreSubtab;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.config.Words2Config;
import com.meldelix.words2.utils.UIUtils;

/**
 * Helpers for profile frame image URLs and packages.
 */
public class ProfileFrameUtils {

    /**
     * Gets the URL for the image of a profile frame.
     */
    @NonNull
    public static String getImageUrl(@NonNull String profileFrameId) {
        // A null or empty ID is logged through the application's exception logger rather than
        // thrown, and the caller receives an empty string; callers must treat "" as no image.
        if (TextUtils.isEmpty(profileFrameId)) {
            Words2Application.getInstance().getExceptionLogger().caughtException(
                new Exception(String.valueOf(ProfileFrameUtils.class) + ": Received a null or empty profile frame ID"));

            return "";
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            // With a base of B, a density string of D and ID f1, the result is B followed by
            // D/f1.png; the base is expected to end with whatever separator it needs, since none
            // is added here.
            return stringBuilder.append(Words2Config.getProfileFrameBaseImageUrl())
                    .append(UIUtils.getScreenDensityString(Words2Application.getInstance())).append("/")
                    .append(profileFrameId).append(".png").toString();
        }
    }

    /**
     * Gets the URL for the small image of a profile frame.
     */
    @NonNull
    public static String getSmallImageUrl(@NonNull String profileFrameId) {
        if (TextUtils.isEmpty(profileFrameId)) {
            Words2Application.getInstance().getExceptionLogger().caughtException(
                new Exception(String.valueOf(ProfileFrameUtils.class) + ": Received a null or empty profile frame ID"));

            return "";
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            // Same layout as getImageUrl, with "_small" placed before the extension, so ID f1
            // becomes D/f1_small.png after the base.
            return stringBuilder.append(Words2Config.getProfileFrameBaseImageUrl())
                    .append(UIUtils.getScreenDensityString(Words2Application.getInstance())).append("/")
                    .append(profileFrameId).append("_small").append(".png").toString();
        }
    }

    /**
     * Is a package a profile frame
     */
    public static boolean isPackageProfileFrame(com.meldelix.wfframework.economy.Package pkg) {
        // Identity comparison of the enum constant; a null pkg throws NullPointerException, and a
        // null subtab simply gives false.
        return pkg.subtab() == StoreSubtab.PROFILE_FRAMES;
    }
}
