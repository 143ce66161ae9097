package com.meldelix.words2.challenge.data;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Challenge reward types.
 */
public enum ChallengeRewardType
{
  /** Invalid reward type. */
  INVALID(0, "invalid"),

  /** Reward type that cannot be determined on the client side. */
  UNKNOWN(1, "unknown"),

  /** Badge type challenge reward. */
  BADGE(2, "badge"),

  /** Package type challenge reward. */
  PACKAGE(3, "package"),

  /** Claimable type challenge reward. */
  CLAIMABLE_PACKAGE(4, "claimable");

  /**
   * Built once at class load from the constants' int values, which must be unique, or a later
   * constant would replace an earlier one in the map.
   */
  private static Map<Integer, ChallengeRewardType> sValueMap;
  static {
    Map<Integer, ChallengeRewardType> map = new HashMap<>();
    for (ChallengeRewardType rewardType : values()) {
        map.put(rewardType.getValue(), rewardType);
    }
    sValueMap = Collections.unmodifiableMap(map);
  }

  private static Map<String, ChallengeRewardType> sServerKeyMap;
  static {
    // Keys are lower-cased both here and in fromServerKey, so matching ignores case. Server key
    // and constant name can differ: "claimable" maps to CLAIMABLE_PACKAGE.
    sServerKeyMap = Collections.unmodifiableMap(buildServerKeyMap());
  }

  private final int mValue;
  private final String mServerKey;

  /**
   * Private constructor for enum items.
   * @param value Int value represented by this enum item.
   * @param serverKey String representation of enum, as used in server communication.
   */
  ChallengeRewardType(int value, String serverKey) {
      mValue = value;
      mServerKey = serverKey;
  }

  /**
   * Returns the [int] value of this challenge reward type.
   * @return int value of this type
   */
  public final int getValue() {
      return mValue;
  }

  /**
   * Returns the corresponding enum value for the given [int] value of a challenge reward type.
   * If a corresponding enum for the int value does not exist, <code>INVALID</code> is returned.
   * @param value [int] value of a challenge reward type
   * @return Corresponding enum value for the given int value of a challenge reward type if it
   * exists, <code>INVALID</code> otherwise
   */
  public static ChallengeRewardType fromValue(int value) {
    ChallengeRewardType item = sValueMap.get(value);
    if (item != null) { return item; }

    // Unknown values, e.g. 9, fall back to INVALID instead of null.
    return INVALID;
  }
  
  /**
   * Returns the corresponding enum value for the given string value of a challenge reward type called a /server key/. If a
   * corresponding enum for the server key does not exist, <code>INVALID</code> is returned.
   * @param serverKey String value of a challenge reward type
   * @return Corresponding enum value for the given server key of a challenge reward type if it
   * exists, <code>INVALID</code> otherwise
   */
   public static ChallengeRewardType fromServerKey(String serverKey) {
    // Lower-cased before lookup, so "Badge" and "BADGE" both give BADGE; a null serverKey throws
    // NullPointerException here.
    ChallengeRewardType item = sServerKeyMap.get(serverKey.toLowerCase());
    if (item != null) { return item; }

    return INVALID;
  }

  private static HashMap<String, ChallengeRewardType> buildServerKeyMap()
  {
    HashMap<String, ChallengeRewardType> map = new HashMap<>();
    for (ChallengeRewardType item : values()) {
      map.put(item.mServerKey.toLowerCase(), item);
    }
    return map;
  }
}
