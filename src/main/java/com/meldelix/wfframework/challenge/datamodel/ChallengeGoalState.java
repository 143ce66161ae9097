package com.meldelix.wfframework.challenge.datamodel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The ChallengeGoalState enum describes the state of a Challenge goal.
 *
 * Example:
 * ChallengeGoalState state = COMPLETED;
 * switch ( state ) {
 *      case IN_PROGRESS:
 *          // Goal is still being worked on
 *          break;
 *
 *      case INVALID:
 *          // Goal is invalid or in an unknown state
 *          break;
 *
 *      case CORRUPT:
 *          // Goal is corrupt
 *          break;
 *
 *      case COMPLETED:
 *          // Goal has been completed
 *          break;
 * }
 */
@SuppressWarnings("unused")
public enum ChallengeGoalState {
    /**
     * Invalid or unknown Challenge Goal state
     */
    INVALID ( 0 ),

    /**
     * Challenge Goal corrupted
     */
    CORRUPT                 ( 1 ),

    /**
     * Goal is in progress
     */
    IN_PROGRESS             ( 2 ),

    /**
     * Goal has been completed
     */
    COMPLETED               ( 3 );

    private int value;
    /**
     * Built after every constant exists, because enum static fields initialize after the
     * constants. Each value must be unique, or the later constant replaces the earlier one in this
     * map.
     */
    private static Map<Integer, ChallengeGoalState> stateByValue = getStateMapByValue();

    ChallengeGoalState( int value ) {
        this.value = value;
    }

    /**
     * Gets the value of the ChallengeGoalState
     * @return int
     */
    public final int getValue() {
        return this.value;
    }

    /**
     * Converts a ChallengeGoalState value to its enum representation
     * @param value int
     * @return ChallengeGoalState
     */
    public static ChallengeGoalState fromValue( int value ) {
        ChallengeGoalState challengeGoalState = stateByValue.get( value );

        // Unmapped numbers, such as 4 or -1, give INVALID, never null.
        if ( challengeGoalState == null ) {
            return ChallengeGoalState.INVALID;
        }

        return challengeGoalState;
    }

    private static Map<Integer, ChallengeGoalState> getStateMapByValue() {
        Map<Integer, ChallengeGoalState> goalStateMap = new HashMap<>();
        for ( ChallengeGoalState challengeGoalState : ChallengeGoalState.values() ) {
            goalStateMap.put( challengeGoalState.getValue(), challengeGoalState );
        }

        return Collections.unmodifiableMap( goalStateMap );
    }
}
