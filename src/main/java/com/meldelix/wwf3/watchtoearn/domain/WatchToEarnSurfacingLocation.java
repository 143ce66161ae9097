/*
 * Lists the places a watch to earn offer can appear. Each place has a fixed surface name, which
 * the manager uses as both ad slot and analytics value, and a mutable view count.
 */
package com.meldelix.wwf3.watchtoearn.domain;

/**
 * Where a watch to earn offer is surfaced. Each location carries the number of videos watched
 * from it, loaded from and saved to WatchToEarnRepository by WatchToEarnManager.
 */
public enum WatchToEarnSurfacingLocation {
    NONE(""),
    DAILY_LOGIN_BONUS("daily_login_bonus"),
    DEBUG_MENU("debug_menu");

    private final String surfaceName;
    /**
     * There is one count per constant for the whole process, shared by every caller. The
     * package-private setter keeps writes inside this package.
     */
    private int views;

    WatchToEarnSurfacingLocation(String surfaceName) {
        this.surfaceName = surfaceName;
    }

    public String getSurfaceName() {
        return surfaceName;
    }

    public int getViews() {
        return views;
    }

    void setViews(int views) {
        this.views = views;
    }

    /**
     * The location of a surface name sent by React Native; NONE when none matches.
     */
    public static WatchToEarnSurfacingLocation fromSurfaceName(String surfaceName) {
        for (WatchToEarnSurfacingLocation location : values()) {
            // NONE is skipped, so an empty or null name falls through to NONE. equals() on the
            // stored name returns false for a null argument.
            if (location != NONE && location.surfaceName.equals(surfaceName)) {
                return location;
            }
        }
        return NONE;
    }
}
