package com.meldelix.words2.challenge.data;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Challenge reward states.
 */
public enum ChallengeRewardState
{
  /** Invalid state. */
  INVALID(0),

  /** Corrupt state. */
  CORRUPT(1),

  /** Reward has not been awarded. */
  NOT_AWARDED(2),

  /** Reward has been awarded. */
  AWARDED(3),

  /** Reward has been claimed. */
  CLAIMED(4);

  /**
   * Built once at class load. Values must be unique, or a later constant would replace an earlier
   * one in the map.
   */
  private static Map<Integer, ChallengeRewardState> valueMap;
  static {
    Map<Integer, ChallengeRewardState> map = new HashMap<>();
    for (ChallengeRewardState state : values()) {
        map.put(state.getValue(), state);
    }
    valueMap = Collections.unmodifiableMap(map);
  }

  private int mValue;

  /**
   * Private constructor for enum items.
   * @param value Int value represented by this enum item.
   */
  ChallengeRewardState(int value) {
      mValue = value;
  }

  /**
   * Returns the [int] value of this challenge reward state.
   * @return int value of this state
   */
  public final int getValue() {
      return mValue;
  }

  /**
   * Returns the corresponding enum value for the given [int] value of a challenge reward state.
   * If a corresponding enum for the int value does not exist, <code>INVALID</code> is returned.
   * @param value [int] value of a challenge reward state
   * @return Corresponding enum value for the given int value of a challenge reward state if it
   * exists, <code>INVALID</code> otherwise
   */
  public static ChallengeRewardState fromValue(int value) {
    ChallengeRewardState item = valueMap.get(value);
    // Unknown stored values, e.g. 7, map to INVALID rather than null, so callers always get a
    // constant.
    return (item != null) ? item : INVALID;
  }
}
