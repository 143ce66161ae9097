package com.meldelix.wfframework.config;

/**
 * The server-tunable switches of the profile and settings screens, kept in Config (a value the
 * server never sent reads back as the default written here).
 */
public final class ShareConfig {

    private ShareConfig() {
    }

    private static <T> Config$ConfigValue<T> value(String name, T defaultValue) {
        Config$ConfigValue<T> value = new Config$ConfigValue<T>(name, defaultValue);
        Config.putConfigValue(value);
        return value;
    }

    private static final Config$ConfigValue<Boolean> blockUserEnabled = value("BlockUserEnabled", true);
    private static final Config$ConfigValue<Boolean> profileInterstitialEnabled = value("ProfileInterstitialEnabled", false);
    private static final Config$ConfigValue<Integer> maxInterstitialSurfaces = value("ProfileInterstitialMaxSurfaces", 0);
    private static final Config$ConfigValue<Integer> interstitialSessionInterval = value("ProfileInterstitialSessionInterval", 0);

    /**
     * Whether the settings offer blocking players.
     */
    public static boolean isBlockUserEnabled() {
        return Config.getBoolean(blockUserEnabled);
    }

    /**
     * Whether the profile-upgrade screen may appear between sessions.
     */
    public static boolean isProfileInterstitialEnabled() {
        return Config.getBoolean(profileInterstitialEnabled);
    }

    /**
     * How many times in all the profile-upgrade screen may appear.
     */
    public static int getMaxInterstitialSurfaces() {
        return Config.getInt(maxInterstitialSurfaces);
    }

    /**
     * How many sessions go by between two appearances of the profile-upgrade screen.
     */
    public static int getInterstitialSessionInterval() {
        return Config.getInt(interstitialSessionInterval);
    }
}
