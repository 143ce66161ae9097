/*
 * Lifecycle states for a challenge, each paired with a fixed integer, with a lookup from integer
 * back to state built once at class load.
 */
package com.meldelix.words2.challenge.data;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public enum ChallengeState
{
  INVALID (0),
  CORRUPT (1),
  NEW (2),
  IN_PROGRESS (3),
  NEWLY_COMPLETED (4),
  COMPLETED (5),
  EXPIRED (6),
  PENDING (7),
  ACTIVE (8),
  CLOSED (9);

  private static Map<Integer, ChallengeState> valueLookup;

  static {
    HashMap<Integer, ChallengeState> temp = new HashMap<>();
    for (ChallengeState mode : values()) {
      temp.put(mode.getValue(), mode);
    }

    valueLookup = Collections.unmodifiableMap(temp);
  }

  private int mValue;
  
  private ChallengeState(int value)
  {
    mValue = value;
  }

  public final int getValue() { return mValue; }

  public static ChallengeState fromValue(int value) {
    ChallengeState answer = valueLookup.get(value);
    // Integers that match no state resolve to INVALID instead of null.
    return answer != null ? answer : INVALID;
  }
}
