/*
 * Lists the steps of the badge first-time experience, each paired with a fixed int so a state can
 * be turned into a number with getValue and back with fromValue.
 */
package com.meldelix.wfframework.badge.datamodel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * State of the badge FTUE
 */
public enum BadgeFtueState {
    INVALID(-1),
    UNSEEN(0),
    BADGE_SECTION_SEEN(1),
    BADGE_CASE_SEEN(2);

    private final int value;

    BadgeFtueState(final int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    // Lookup table
    private static final Map<Integer, BadgeFtueState> valueMap;
    static {
        final Map<Integer, BadgeFtueState> map = new HashMap<>();
        for (BadgeFtueState badgeFtueState : BadgeFtueState.values()) {
            map.put(badgeFtueState.getValue(), badgeFtueState);
        }

        valueMap = Collections.unmodifiableMap(map);
    }

    /**
     * Any int with no matching constant, such as 3 or 42, yields INVALID instead of null, as does
     * -1 itself.
     */
    public static BadgeFtueState fromValue(final int value) {
        final BadgeFtueState badgeFtueState = valueMap.get(value);
        return badgeFtueState == null ? INVALID : badgeFtueState;
    }
}
