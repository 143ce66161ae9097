/*
 * A singleton the profile screens call instead of reaching the app directly. Its three helpers are
 * created once along with it. Config and getPreferences read the host's stored preferences on
 * every call. Tracker sends counts through Toybox analytics, and ErrorReporter forwards to ZLMC's
 * ExceptionsManager.
 */
package com.meldelix.sdk.zlmc.core;

import android.content.SharedPreferences;

import com.meldelix.sdk.zlmc.client.ZLMC;
import com.meldelix.toybox.Toybox;

/**
 * What the profile screens take from the app: the library's preferences, its error reporting and
 * the tracking of the profile screens' events.
 */
public final class AppContainer {
    private static final AppContainer INSTANCE = new AppContainer();

    private final Tracker tracker = new Tracker();
    private final ErrorReporter errorReporter = new ErrorReporter();
    private final Config config = new Config();

    private AppContainer() {
    }

    public static AppContainer getInstance() {
        return INSTANCE;
    }

    public Tracker getTracker() {
        return tracker;
    }

    /** The preferences of the profile client that the app sets up (Words2Application.initZLMC). */
    public SharedPreferences getPreferences() {
        // Looked up on every call rather than cached, so it always returns whatever that client
        // gives at the time.
        return com.meldelix.words2.zlmc.domain.ZLMC.getInstance().getSharedPreferences();
    }

    public ErrorReporter getErrorReporter() {
        return errorReporter;
    }

    public Config getConfig() {
        return config;
    }

    /**
     * The profile screens' settings that the host app keeps in the library's preferences.
     */
    public static final class Config {
        /**
         * Which extra fields the upgrade screen's second step asks for (5: photo and phone, 4:
         * photo, 3: phone, any other value: neither), as the host stored it under
         * "upgrade_fields_mode"; 0 until it does.
         */
        public int getUpgradeFieldsMode() {
            // Read on each call, so a value the host stores takes effect at once; an absent key
            // gives 0, which asks for neither field.
            return AppContainer.getInstance().getPreferences().getInt("upgrade_fields_mode", 0);
        }
    }

    /**
     * Counts the profile screens' events in the app's analytics, under the "profile" counter.
     */
    public static final class Tracker {
        private static final String COUNTER = "profile";

        /**
         * Puts the three arguments in the second to fourth ztCount slots with count "1", so
         * trackAction("edit", "save") counts profile, action, edit, save.
         */
        private static void count(String kingdom, String phylum, String className) {
            Toybox.getAnalyticsManager().ztCount(COUNTER, kingdom, phylum, className, null, "1", null);
        }

        public void trackAction(String screen, String action) {
            count("action", screen, action);
        }

        public void trackView(String screen, String source) {
            count("view", screen, source);
        }

        /**
         * These click and view counts leave the class slot null.
         */
        public void trackStatsAction() {
            count("click", "stats", null);
        }

        public void trackAccountClick() {
            count("click", "account", null);
        }

        public void trackSettingsClick() {
            count("click", "settings", null);
        }

        public void trackDetailsClick() {
            count("click", "completeness_details", null);
        }

        public void trackRewardClick() {
            count("click", "completeness_reward", null);
        }

        public void trackCompletenessView() {
            count("view", "completeness", null);
        }

        public void trackRewardShown() {
            count("view", "completeness_reward", null);
        }
    }

    /**
     * Hands exceptions the profile screens caught to the library's exception reporting.
     */
    public static final class ErrorReporter {
        public void report(Throwable throwable) {
            // Profile-screen errors therefore end at the host BaseApplication or, when there is
            // none, in a warning log.
            ZLMC.getInstance().getExceptionsManager().handleCaughtException(throwable);
        }
    }
}
