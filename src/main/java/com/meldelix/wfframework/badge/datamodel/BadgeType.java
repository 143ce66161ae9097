/*
 * Maps badge types to the int values and string keys the server uses, with INVALID as the fallback
 * for anything unknown. Three lookup structures are built once when the enum class loads and
 * cannot be changed afterwards.
 */
package com.meldelix.wfframework.badge.datamodel;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public enum BadgeType {
    INVALID(0, ""),
    WEEKLY_CHALLENGE(1, "WeeklyChallenge");

    private String serverKey;

    private int value;

    BadgeType(final int value, @NonNull final String serverKey) {
        this.serverKey = serverKey;
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    // Lookup table
    private static final Map<Integer, BadgeType> valueMap;
    static {
        final Map<Integer, BadgeType> map = new HashMap<>();
        for (BadgeType badgeType : BadgeType.values()) {
            map.put(badgeType.getValue(), badgeType);
        }

        valueMap = Collections.unmodifiableMap(map);
    }

    /**
     * These initializers run after the constants and the valueMap block, in textual order; both
     * builders iterate values(), which is already filled by then.
     */
    private static final Map<String, BadgeType> serverKeyMap = Collections.unmodifiableMap(buildServerKeyMap());
    private static final List<BadgeType> validBadgeTypes = Collections.unmodifiableList(buildValidBadgeTypes());

    /**
     * Matching ignores case because both the stored keys and the input are lowercased, so
     * "WeeklyChallenge" and "WEEKLYCHALLENGE" both give WEEKLY_CHALLENGE; a null key throws
     * NullPointerException and an unmatched key gives INVALID.
     */
    public static BadgeType fromServerKey(final String serverKey) {
        BadgeType badgeType = serverKeyMap.get(serverKey.toLowerCase());
        return badgeType == null ? INVALID : badgeType;
    }

    /**
     * An unmatched number such as 5 falls back to INVALID, the same constant that 0 maps to.
     */
    public static BadgeType fromValue(final int value) {
        BadgeType badgeType = valueMap.get(value);
        return badgeType == null ? INVALID : badgeType;
    }

    /**
     * @return A list of all badge types except INVALID
     */
    public static List<BadgeType> getValidBadgeTypes() {
        return validBadgeTypes;
    }

    private static HashMap<String, BadgeType> buildServerKeyMap() {
        final HashMap<String, BadgeType> serverKeyMap = new HashMap<>();
        for (BadgeType badgeType : BadgeType.values()) {
            serverKeyMap.put(badgeType.serverKey.toLowerCase(), badgeType);
        }
        return serverKeyMap;
    }

    private static List<BadgeType> buildValidBadgeTypes() {
        List<BadgeType> validBadgeTypes = new ArrayList<>();
        for (BadgeType badgeType : BadgeType.values()) {
            if (badgeType != INVALID) {
                validBadgeTypes.add(badgeType);
            }
        }
        return validBadgeTypes;
    }
}
