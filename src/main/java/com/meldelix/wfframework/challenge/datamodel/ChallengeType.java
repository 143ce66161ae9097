/*
 * Enumerates challenge types, each with a stored number and a server key, and converts either back
 * into a constant. A static block fills both lookup maps once all constants exist, and a miss in
 * either lookup gives INVALID.
 */
package com.meldelix.wfframework.challenge.datamodel;

import android.support.annotation.NonNull;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unused")
public enum ChallengeType {
    INVALID ( 0, "Invalid" ),
    WEEKLY  ( 1, "WeeklyChallenge" ),
    ;

    private int value;
    private final String serverKey;

    private static Map<Integer, ChallengeType> typeByValue;
    private static Map<String, ChallengeType> typeByServerKey;

    static {
        Map<Integer, ChallengeType> mapByValue = new HashMap<>();
        for ( ChallengeType type : ChallengeType.values() ) {
            mapByValue.put( type.getValue(), type );
        }

        typeByValue = Collections.unmodifiableMap( mapByValue );
        typeByServerKey = Collections.unmodifiableMap( buildServerKeyMap() );
    }

    ChallengeType( int value, @NonNull String serverKey ) {
        this.value = value;
        this.serverKey = serverKey;
    }

    public final int getValue() {
        return this.value;
    }

    @SuppressWarnings("ConstantConditions")
    @NonNull
    public final String getServerKey() {
        return this.serverKey;
    }

    /**
     * An unmatched number, such as 2, gives INVALID.
     */
    public static ChallengeType fromValue( int value ) {
        ChallengeType type = typeByValue.get( value );

        if ( type == null ) {
            return INVALID;
        }

        return type;
    }

    @SuppressWarnings("ConstantConditions")
    public static ChallengeType fromServerKey( @NonNull String serverKey ) {
        ChallengeType type = typeByServerKey.get( serverKey.toLowerCase() );

        if ( type == null ) {
            return INVALID;
        }

        return type;
    }

    private static HashMap<String, ChallengeType> buildServerKeyMap() {
        HashMap<String, ChallengeType> typeMap = new HashMap<>();
        for ( ChallengeType type : ChallengeType.values() ) {
            String serverKey = type.getServerKey();
            typeMap.put( serverKey.toLowerCase(), type );
        }

        return typeMap;
    }
}
