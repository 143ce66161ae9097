/*
 * Lists win condition kinds, each with an int value and a server key, and maps server keys back to
 * constants regardless of case. Anything that matches no key becomes INVALID instead of null.
 */
package com.meldelix.words2.challenge.data;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public enum ChallengeWinConditionType {

    INVALID(0, "Invalid"),
    SCORE(1, "score");

    private final int mValue;
    private final String mServerKey;

    ChallengeWinConditionType(int value, String key) {
        mValue = value;
        mServerKey = key;
    }

    public final int getValue() {
        return mValue;
    }

    public final String getServerKey() {
        return mServerKey;
    }

    private static Map<Integer, ChallengeWinConditionType> valuesByValue;
    static {
        final HashMap<Integer, ChallengeWinConditionType> hash = new HashMap<Integer, ChallengeWinConditionType>();
        for (final ChallengeWinConditionType obj : ChallengeWinConditionType.values())
        {
            hash.put(obj.getValue(), obj);
        }
        valuesByValue = Collections.unmodifiableMap(hash);
    }

    private static Map<String, ChallengeWinConditionType> valuesByServerKey;
    static {
        valuesByServerKey = Collections.unmodifiableMap(buildServerKeyMap());
    }

    public static ChallengeWinConditionType fromServerKey(final String value) {
        // Both sides are lowercased, so "score", "SCORE" and "Score" all give SCORE; any other
        // string gives INVALID, and null throws from toLowerCase.
        ChallengeWinConditionType obj = valuesByServerKey.get(value.toLowerCase());
        if (obj == null)
        {
            obj = INVALID;
        }
        return obj;
    }

    /**
     * Keys are stored lowercased so that they match the lowercased argument in fromServerKey.
     */
    private static HashMap<String, ChallengeWinConditionType> buildServerKeyMap() {
        final HashMap<String, ChallengeWinConditionType> hash = new HashMap<>();
        for (final ChallengeWinConditionType obj : ChallengeWinConditionType.values())
        {
            hash.put(obj.getServerKey().toLowerCase(), obj);
        }
        return hash;
    }

}
