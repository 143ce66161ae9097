/*
 * Lists challenge types, each with a fixed int value and the key the server uses for it, and
 * converts ints or server keys back to constants. The two lookup maps are built in static blocks,
 * which run after every constant exists, so values() is complete there. Unknown input maps to
 * INVALID rather than to null.
 */
package com.meldelix.words2.challenge.data;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public enum ChallengeType {
    INVALID(0, "Invalid"),
    WEEKLY(1, "WeeklyChallenge"),
    SOLOSERIES(2, "SoloSeriesChallenge"),
    EVENT(3, "EventChallenge"),
    SCORE(4, "DooberEventChallenge"),
    DAILY_GOALS(5, "DailyGoalChallenge"),
    LIVE_REWARD_MULTIPLIER(6, "MultiplierEventChallenge"),
    FLASH_EVENT(7, "FlashEventChallenge"),
    DAILY_BOARD(8, "DailyBoardChallenge"),
    CASUAL_GAME(9, "CasualGamesChallenge"),
    PERSONAL_DOOBER(10, "PersonalDooberEventChallenge"),
    PERSONAL_WEEKLY(11, "PersonalWeeklyChallenge"),
    PERSONAL_SOLO(12, "PersonalSoloChallenge"),
    PERSONAL_DAILY(13, "PersonalDailyGoalChallenge"),
    QUICK_PLAY_EVENT(14, "QuickPlayEventChallenge"),
    PERSONAL_WEEKEND(15, "PersonalWeekendChallenge"),
    PERSONAL_SEASONAL(16, "PersonalSeasonalChallenge");

    private int mValue;
    private final String mServerKey;

    ChallengeType(int value, String key) {
        mValue = value;
        mServerKey = key;
    }

    public final int getValue() { return mValue; }
    public final String getServerKey() { return mServerKey; }

    private static Map<Integer, ChallengeType> valuesByValue;
    static {
        // Each int value must stay unique, or a later constant would replace an earlier one in the
        // map.
        final HashMap<Integer, ChallengeType> hash = new HashMap<Integer, ChallengeType>();
        for (final ChallengeType obj : ChallengeType.values())
        {
            hash.put(obj.getValue(), obj);
        }
        valuesByValue = Collections.unmodifiableMap(hash);
    }

    public static ChallengeType fromValue(final int value)
    {
        // For example, fromValue(7) gives FLASH_EVENT and fromValue(99) gives INVALID.
        ChallengeType obj = valuesByValue.get(value);
        if (obj == null)
        {
            obj = INVALID;
        }
        return obj;
    }

    private static Map<String, ChallengeType> valuesByServerKey;
    static {
        valuesByServerKey = Collections.unmodifiableMap(buildServerKeyMap());
    }

    public static ChallengeType fromServerKey(final String value)
    {
        // The lookup ignores case because both the stored keys and the argument are lowercased, so
        // WeeklyChallenge and weeklychallenge both give WEEKLY; a null value throws from
        // toLowerCase.
        ChallengeType obj = valuesByServerKey.get(value.toLowerCase());
        if (obj == null)
        {
            obj = INVALID;
        }
        return obj;
    }

    private static HashMap<String, ChallengeType> buildServerKeyMap() {
        final HashMap<String, ChallengeType> hash = new HashMap<>();
        for (final ChallengeType obj : ChallengeType.values())
        {
            // Keys must stay distinct after lowercasing, or a later constant would replace an
            // earlier one.
            hash.put(obj.getServerKey().toLowerCase(), obj);
        }
        return hash;
    }

}
