/*
 * Enumerates the challenge states with their stored numbers 0 to 6. A map built once at class load
 * converts a number back to its state.
 */
package com.meldelix.wfframework.challenge.datamodel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unused")
public enum ChallengeState {
    INVALID         ( 0 ),
    CORRUPT         ( 1 ),
    NEW             ( 2 ),
    IN_PROGRESS     ( 3 ),
    NEWLY_COMPLETED ( 4 ),
    COMPLETED       ( 5 ),
    EXPIRED         ( 6 );

    private int value;
    private static Map<Integer, ChallengeState> stateByValue = getChallengeStateMap();

    ChallengeState( int value ) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    /**
     * Any number outside 0 to 6, such as 7 or -1, gives INVALID, so a stored 0 and an unknown
     * number come back alike.
     */
    public static ChallengeState fromValue( int value ) {
        ChallengeState state = stateByValue.get( value );

        if ( state == null ) {
            return INVALID;
        }

        return state;
    }

    private static Map<Integer, ChallengeState> getChallengeStateMap() {
        Map<Integer, ChallengeState> map = new HashMap<>();
        for ( ChallengeState state : ChallengeState.values() ) {
            map.put( state.getValue(), state );
        }

        return Collections.unmodifiableMap( map );
    }
}
