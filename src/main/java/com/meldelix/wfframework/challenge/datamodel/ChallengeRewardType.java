/*
 * Lists the reward types and resolves them from either a numeric value or a server key string.
 * Both lookup maps are built once in the static block. The two lookups fall back differently: an
 * unknown number gives INVALID, and an unknown key gives UNKNOWN.
 */
package com.meldelix.wfframework.challenge.datamodel;

import android.support.annotation.NonNull;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public enum ChallengeRewardType {
    INVALID(0, "invalid"),
    UNKNOWN(1, "unknown"),
    BADGE(2, "badge");

    private final int value;
    private final String serverKey;
    private static Map<Integer, ChallengeRewardType> valueMap;
    private static Map<String, ChallengeRewardType> serverKeyMap;

    static {
        // The enum constants already exist when this block runs, so values() returns all three.
        HashMap<Integer, ChallengeRewardType> valueMapHolder = new HashMap<>();
        ChallengeRewardType[] challengeRewardTypeArray = ChallengeRewardType.values();

        for (ChallengeRewardType type : challengeRewardTypeArray) {
            valueMapHolder.put(type.getValue(), type);
        }
        valueMap = Collections.unmodifiableMap(valueMapHolder);
        serverKeyMap = Collections.unmodifiableMap(buildServerKeyMap());
    }

    ChallengeRewardType(int aValue, @NonNull String aServerKey) {
        value = aValue;
        serverKey = aServerKey;
    }

    public final int getValue() {
        return value;
    }

    public static ChallengeRewardType fromValue(int value) {
        ChallengeRewardType type = valueMap.get(value);
        return type == null ? ChallengeRewardType.INVALID : type;
    }

    public static ChallengeRewardType fromServerKey(@NonNull String key) {
        // The key is lowercased to match the lowercased map keys. For example, "BADGE" gives
        // BADGE, while "trophy" gives UNKNOWN.
        ChallengeRewardType type = serverKeyMap.get(key.toLowerCase());
        return type == null ? ChallengeRewardType.UNKNOWN : type;
    }

    private static HashMap<String, ChallengeRewardType> buildServerKeyMap() {
        HashMap<String, ChallengeRewardType> serverKeyHolder = new HashMap<>();
        ChallengeRewardType[] challengeRewardTypeArray = ChallengeRewardType.values();

        for (ChallengeRewardType type : challengeRewardTypeArray) {
            serverKeyHolder.put(type.serverKey.toLowerCase(), type);
        }
        return serverKeyHolder;
    }
}
