/*
 * Lists the states a stored challenge goal can be in, each with a fixed int that is what the
 * goal_state column holds, and maps an int back to its state through a read-only table built once
 * when the class loads.
 */
package com.meldelix.words2.challenge.data;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public enum ChallengeGoalState {
    /**
     * Goal is invalid
     */
    INVALID(0),

    /**
     * Goal is corrupt
     */
    CORRUPT(1),

    /**
     * Goal is NOT completed
     */
    IN_PROGRESS(2),

    /**
     * Goal is completed
     */
    COMPLETED(3),

    /**
     * Goal is newly completed
     */
    NEWLY_COMPLETED(4),

    /**
     * Goal reward is claimed
     */
    CLAIMED(5);

    private static Map<Integer, ChallengeGoalState> valueMap;

    static {
        HashMap<Integer, ChallengeGoalState> valueMap = new HashMap<Integer, ChallengeGoalState>();

        for (ChallengeGoalState challengeGoalState : ChallengeGoalState.values()) {
            valueMap.put(challengeGoalState.getValue(), challengeGoalState);
        }

        ChallengeGoalState.valueMap = Collections.unmodifiableMap(valueMap);
    }

    private int mValue;

    private ChallengeGoalState(int value) {
        mValue = value;
    }

    public final int getValue() {
        return mValue;
    }

    /**
     * An int that is not in the table gives INVALID: for example, 3 gives COMPLETED, while 9 gives
     * INVALID.
     */
    public static ChallengeGoalState fromValue(int value) {
        ChallengeGoalState state = valueMap.get(value);
        if (state == null) {
            return INVALID;
        } else {
            return state;
        }
    }
}
