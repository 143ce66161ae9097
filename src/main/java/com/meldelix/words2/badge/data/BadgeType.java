/*
 * Maps between badge kinds, their stored int value and their server key string. Two static lookup
 * maps are built once, after the constants exist. fromValue and fromServerKey both fall back to
 * INVALID, so they never return null. getDisplayNameRes picks a string resource for each kind.
 */
package com.meldelix.words2.badge.data;

import androidx.annotation.StringRes;

import com.meldelix.wwf2.free.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Kind of a badge. The int value is what the badge table stores, the server key what the server
 * and reward data send. DEFAULT, COLLECTION and RECENT also key the lists of badges that the badge
 * case and the profile show.
 */
public enum BadgeType {
    /**
     * The fallback that both lookups return for any unknown input.
     */
    INVALID(0, ""),
    WEEKLY_CHALLENGE(1, "WeeklyChallenge"),
    DEFAULT(2, "Default"),
    COLLECTION(3, "Collection"),
    RECENT(4, "Recent");

    private final String serverKey;

    private final int value;

    BadgeType(final int value, final String serverKey) {
        this.serverKey = serverKey;
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    /**
     * The name of the kind that the badge case shows above a badge's own name.
     */
    @StringRes
    public final int getDisplayNameRes() {
        // INVALID and DEFAULT share the default branch, so both show the default kind name.
        switch (this) {
            case WEEKLY_CHALLENGE:
                return R.string.badge_type_weekly_challenge;
            case COLLECTION:
                return R.string.badge_type_collection;
            case RECENT:
                return R.string.badge_type_recent;
            default:
                return R.string.badge_type_default;
        }
    }

    // Built after the constants, so values() is complete here.
    private static final Map<Integer, BadgeType> valueMap;
    private static final Map<String, BadgeType> serverKeyMap;
    static {
        final Map<Integer, BadgeType> values = new HashMap<>();
        final Map<String, BadgeType> serverKeys = new HashMap<>();
        for (BadgeType badgeType : BadgeType.values()) {
            values.put(badgeType.value, badgeType);
            // Keys are stored lowercased, and fromServerKey lowercases its input too, so
            // "weeklychallenge", "WEEKLYCHALLENGE" and "WeeklyChallenge" all give
            // WEEKLY_CHALLENGE.
            serverKeys.put(badgeType.serverKey.toLowerCase(), badgeType);
        }
        // Wrapped read-only, so neither lookup can change after the class is initialised.
        valueMap = Collections.unmodifiableMap(values);
        serverKeyMap = Collections.unmodifiableMap(serverKeys);
    }

    /**
     * Case-insensitive; an unknown key gives INVALID.
     */
    public static BadgeType fromServerKey(final String serverKey) {
        // A null key throws NullPointerException at toLowerCase() instead of returning INVALID.
        BadgeType badgeType = serverKeyMap.get(serverKey.toLowerCase());
        return badgeType == null ? INVALID : badgeType;
    }

    public static BadgeType fromValue(final int value) {
        // For example, 3 gives COLLECTION, while 5 or -1 is not in the map and gives INVALID.
        BadgeType badgeType = valueMap.get(value);
        return badgeType == null ? INVALID : badgeType;
    }
}
