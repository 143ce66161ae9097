/*
 * Holds the SNID enum and its lookup by text; no instance of SocialUtil is ever made.
 */
package com.meldelix.sdk.zlmc.core.util;

/**
 * Social network helpers.
 */
public final class SocialUtil {

    private SocialUtil() {
    }

    /**
     * The social networks (and account kinds) that a user id or a session belongs to. Stored by
     * ordinal, so new values go at the end.
     */
    public enum SNID {
        ZID,
        Facebook,
        Anonymous,
        GamesWithFriends,
        MeldelixWFN,
        ACCOUNT,
        MELDELIX,
        ONLINE_PRESENCE;

        /**
         * @return the network whose text form (as {@link #toString} gives it) is the given text,
         * or null if none is
         */
        public static SNID getSNID(String text) {
            // A linear scan that compares toString, which here is the constant's name, so the
            // match is case-sensitive; null or unknown text gives null.
            for (SNID snid : values()) {
                if (snid.toString().equals(text)) {
                    return snid;
                }
            }
            return null;
        }
    }
}
