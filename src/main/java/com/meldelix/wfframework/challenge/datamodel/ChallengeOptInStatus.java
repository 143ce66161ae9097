/*
 * Enumerates the opt-in statuses NONE, IN, OUT and UNKNOWN, each with a numeric value and an
 * uppercase server key. Two static maps built at class load turn a stored number or a server key
 * back into a constant. A miss in either lookup gives UNKNOWN.
 */
package com.meldelix.wfframework.challenge.datamodel;

import android.support.annotation.NonNull;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unused")
public enum ChallengeOptInStatus {
    NONE    ( 0, "NONE" ),
    IN      ( 1, "IN" ),
    OUT     ( 2, "OUT" ),
    UNKNOWN ( 3, "UNKNOWN" );

    private int value;

    private final String serverKey;

    /**
     * Built after the constants exist, since enum static fields initialise after them. Each map
     * holds one entry per constant.
     */
    private static Map<Integer, ChallengeOptInStatus> statusByValue = getStatusByValueMap();
    private static Map<String, ChallengeOptInStatus> statusByServerKey = getStatusByServerKey();

    ChallengeOptInStatus( int value, @NonNull String serverKey ) {
        this.value = value;
        this.serverKey = serverKey;
    }

    public final int getValue() {
        return this.value;
    }

    /**
     * A number outside 0 to 3 gives UNKNOWN, as does 3 itself.
     */
    public static ChallengeOptInStatus fromValue( int value ) {
        ChallengeOptInStatus challengeOptInStatus = statusByValue.get( value );

        if ( challengeOptInStatus == null ) {
            return UNKNOWN;
        }

        return challengeOptInStatus;
    }

    /**
     * Server keys are stored lowercased and the input is lowercased too, so in, IN and In all give
     * IN. A miss and the key UNKNOWN give the same result.
     */
    public static ChallengeOptInStatus fromServerKey( @NonNull String serverKey ) {
        ChallengeOptInStatus challengeOptInStatus = statusByServerKey.get( serverKey.toLowerCase() );

        if ( challengeOptInStatus == null ) {
            return UNKNOWN;
        }

        return challengeOptInStatus;
    }

    private static Map<Integer, ChallengeOptInStatus> getStatusByValueMap() {
        Map<Integer, ChallengeOptInStatus> statusByValueMap = new HashMap<>();
        for ( ChallengeOptInStatus challengeOptInStatus : ChallengeOptInStatus.values() ) {
            statusByValueMap.put( challengeOptInStatus.getValue(), challengeOptInStatus );
        }

        return Collections.unmodifiableMap( statusByValueMap );
    }

    private static Map<String, ChallengeOptInStatus> getStatusByServerKey() {
        return Collections.unmodifiableMap( buildServerKeyMap() );
    }

    private static HashMap<String, ChallengeOptInStatus> buildServerKeyMap() {
        HashMap<String, ChallengeOptInStatus> serverKeyMap = new HashMap<>();
        for ( ChallengeOptInStatus status : ChallengeOptInStatus.values() ) {
            serverKeyMap.put( status.serverKey.toLowerCase(), status );
        }

        return serverKeyMap;
    }
}
