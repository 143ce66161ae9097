/*
 * A static facade over the toybox managers. Each getter returns a singleton, either from the
 * manager's own getInstance or from ToyboxServices, so callers depend on Toybox rather than on
 * concrete classes. Nothing is cached or created here beyond what those getInstance calls do. Some
 * getters are aliases: getFacebook and getFacebookManager return the same manager, and getTracker
 * matches Analytics.getTracker. Changing which implementation callers get means changing its
 * getter here.
 */
package com.meldelix.toybox;

import com.meldelix.toybox.analytics.AnalyticsManager;
import com.meldelix.toybox.analytics.DefaultAnalyticsManager;
import com.meldelix.toybox.config.ConfigManager;
import com.meldelix.toybox.facebook.DefaultFacebookManager;
import com.meldelix.toybox.facebook.FacebookManager;
import com.meldelix.toybox.features.DefaultFeatureManager;
import com.meldelix.toybox.features.FeatureFlags;
import com.meldelix.toybox.features.IFeatureManager;
import com.meldelix.toybox.googleplus.GooglePlusManager;
import com.meldelix.toybox.notifications.INotificationManager;
import com.meldelix.toybox.notifications.NotificationManager;
import com.meldelix.toybox.profiler.DefaultProfiler;
import com.meldelix.toybox.profiler.Profiler;
import com.meldelix.toybox.sound.Sound;
import com.meldelix.toybox.sound.SoundManager;
import com.meldelix.toybox.sound.ToyboxAudioManager;
import com.meldelix.toybox.vibration.Vibration;
import com.meldelix.toybox.vibration.VibrationManager;

/**
 * Entry point to the toybox managers. Each manager is a process-wide singleton; the game
 * initialises the ones it uses at start-up.
 */
public final class Toybox {

    /**
     * Private, so the class is used only through its static methods.
     */
    private Toybox() {
    }

    /**
     * The older screens' tracker: ToyboxServices' analytics.
     */
    public static ToyboxServices.Analytics getTracker() {
        return ToyboxServices.getTracker();
    }

    public static ToyboxPreferences getPreferences() {
        return ToyboxServices.getPreferences();
    }

    public static FacebookManager getFacebook() {
        // An alias, so both names give DefaultFacebookManager's instance.
        return getFacebookManager();
    }

    public static FeatureFlags getFeatures() {
        return ToyboxServices.getFeatures();
    }

    public static ConfigManager getConfigManager() {
        return ConfigManager.getInstance();
    }

    public static FacebookManager getFacebookManager() {
        // Every Facebook lookup in these files, including those in FriendCache and SessionManager,
        // ends here.
        return DefaultFacebookManager.getInstance();
    }

    public static AnalyticsManager getAnalyticsManager() {
        // Returns the default manager's instance under its AnalyticsManager type, so callers don't
        // depend on the concrete class.
        return DefaultAnalyticsManager.getInstance();
    }

    public static IFeatureManager getFeatureManager() {
        return DefaultFeatureManager.getInstance();
    }

    public static INotificationManager getNotificationManager() {
        return NotificationManager.getInstance();
    }

    public static GooglePlusManager getGooglePlusManager() {
        return GooglePlusManager.getInstance();
    }

    /**
     * @return the game's audio manager, as its dependency graph provides it, with the
     * framework's start-up and "all sounds" switch
     */
    public static ToyboxAudioManager getAudioManager() {
        return ToyboxAudioManager.getInstance();
    }

    public static Sound getSoundManager() {
        // Like getVibrationManager, this returns the Sound type backed by a concrete manager's
        // singleton.
        return SoundManager.getInstance();
    }

    public static Vibration getVibrationManager() {
        return VibrationManager.getInstance();
    }

    public static Profiler getProfiler() {
        return DefaultProfiler.getInstance();
    }

    public static LogManager getLogManager() {
        // The same instance as LogManager.getInstance, so entries added through either path land
        // in one log.
        return LogManager.getInstance();
    }
}
