/*
 * Names a player's opt-in status for a challenge with both a stored integer and a server key, and
 * converts back from either form through two unmodifiable maps filled once when the enum loads.
 * Unknown input of either kind resolves to UNKNOWN rather than null.
 */
package com.meldelix.words2.challenge.data;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public enum ChallengeOptInStatus {
    NONE(0, "NONE"),
    IN(1, "IN"),
    OUT(2, "OUT"),
    UNKNOWN(3, "UNKNOWN");

    private static Map<Integer, ChallengeOptInStatus> statusByValue;
    private static Map<String, ChallengeOptInStatus> statusByServerKey;

    // Initialize the lookup maps by value and by lower-cased server key
    static {
        Map<Integer, ChallengeOptInStatus> valueMap = new HashMap<>();
        for (ChallengeOptInStatus state : ChallengeOptInStatus.values()) {
            valueMap.put(state.getValue(), state);
        }
        statusByValue = Collections.unmodifiableMap(valueMap);
        statusByServerKey = Collections.unmodifiableMap(buildServerKeyMap());
    }

    // Class attributes and set of values.
    private int mValue;
    private final String mServerKey;

    // Class constructor
    private ChallengeOptInStatus(final int value, final String key) {
        mValue = value;
        mServerKey = key;
    }

    // Class methods
    public final int getValue() {
        return mValue;
    }

    /**
     * Integers outside 0 to 3, such as 7, return UNKNOWN.
     */
    public static ChallengeOptInStatus fromValue(final int value) {
        ChallengeOptInStatus state = statusByValue.get(value);
        return (state == null) ? UNKNOWN : state;
    }

    /**
     * Matching ignores case because the map keys and the argument are both lower-cased, so "Out"
     * gives OUT and "maybe" gives UNKNOWN. A null key throws NullPointerException from
     * toLowerCase.
     */
    public static ChallengeOptInStatus fromServerKey(final String key) {
        ChallengeOptInStatus state = statusByServerKey.get(key.toLowerCase());
        return (state == null) ? UNKNOWN : state;
    }

    private static HashMap<String, ChallengeOptInStatus> buildServerKeyMap() {
        HashMap<String, ChallengeOptInStatus> keyMap = new HashMap<>();
        for (ChallengeOptInStatus state : ChallengeOptInStatus.values()) {
            keyMap.put(state.mServerKey.toLowerCase(), state);
        }
        return keyMap;
    }
}
