/*
 * Lists the states of an interval reward with the fixed integer stored for each. Stored integers
 * are mapped back to states through an unmodifiable lookup that is built once when the enum loads.
 */
package com.meldelix.words2.challenge.data;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public enum ChallengeIntervalRewardState {
    INVALID(0),
    CORRUPT(1),
    IN_PROGRESS(2),
    COMPLETED(3),
    AWARDED(4),
    CLAIMED(5);

    private static Map<Integer, ChallengeIntervalRewardState> stateByValue;

    /**
     * initialize stateByValue with all states keyed by their value
     */
    static {
        Map<Integer, ChallengeIntervalRewardState> map = new HashMap<Integer, ChallengeIntervalRewardState>();
        for (ChallengeIntervalRewardState state : ChallengeIntervalRewardState.values()) {
            map.put(state.getValue(), state);
        }
        stateByValue = Collections.unmodifiableMap(map);
    }

    private int mValue;

    private ChallengeIntervalRewardState(final int value) {
        mValue = value;
    }

    public final int getValue() {
        return mValue;
    }

    /**
     * Any integer with no state maps to INVALID, so 9 returns INVALID and callers never receive
     * null.
     */
    public static ChallengeIntervalRewardState fromValue(final int value) {
        ChallengeIntervalRewardState state = stateByValue.get(value);
        return (state == null) ? INVALID : state;
    }
}
