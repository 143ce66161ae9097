/*
 * Singleton that holds two things: lazy setup of the shared image loader, done before each
 * display, and the fixed list of fields that a complete profile needs. init is synchronized so
 * that concurrent callers set the loader up only once, and displayImage calls init each time, so
 * it works whether or not init ran before.
 */
package com.meldelix.sdk.zlmc.profiles;

import android.widget.ImageView;

import com.meldelix.toybox.BaseApplication;
import com.meldelix.words2.zlmc.domain.ProfilesDefs;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

/**
 * Shows profile images through the image loader, and names the fields a complete profile has.
 */
public final class ProfileImageLoader {
    private static final ProfileImageLoader INSTANCE = new ProfileImageLoader();

    /** The fields a profile needs to count as complete (Location: both zip and country). */
    private static final Collection<ProfilesDefs.ProfileField> REQUIREMENTS = Collections.unmodifiableList(Arrays.asList(
            ProfilesDefs.ProfileField.Email,
            ProfilesDefs.ProfileField.UserName,
            ProfilesDefs.ProfileField.Image,
            ProfilesDefs.ProfileField.Location,
            ProfilesDefs.ProfileField.Gender));

    private ProfileImageLoader() {
    }

    public static ProfileImageLoader getInstance() {
        return INSTANCE;
    }

    /** Sets the image loader up with its defaults, unless the app already did. */
    public static synchronized void init() {
        ImageLoader loader = ImageLoader.getInstance();
        if (!loader.isInited()) {
            // Uses the default configuration; an app that set the loader up itself beforehand
            // keeps its own setup.
            loader.init(ImageLoaderConfiguration.createDefault(BaseApplication.getInstance()));
        }
    }

    public static void displayImage(String url, ImageView view, DisplayImageOptions options) {
        init();
        ImageLoader.getInstance().displayImage(url, view, options);
    }

    public static Collection<ProfilesDefs.ProfileField> getRequirements() {
        // The list is unmodifiable, so every caller gets the same shared collection and none can
        // change it.
        return REQUIREMENTS;
    }
}
