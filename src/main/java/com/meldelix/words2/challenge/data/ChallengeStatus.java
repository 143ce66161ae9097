/*
 * Publication status of a challenge, paired with an integer value and a server key string, with
 * lookups in both directions built once at class load.
 */
package com.meldelix.words2.challenge.data;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public enum ChallengeStatus
{
  PUBLISHED (0, "Published"),
  DRAFT(1, "Draft");

  private static Map<Integer, ChallengeStatus> valueLookup;
  private static Map<String, ChallengeStatus> serverKeyLookup;

  static {
    HashMap<Integer, ChallengeStatus> temp = new HashMap<>();
    for (ChallengeStatus mode : values()) {
      temp.put(mode.getValue(), mode);
    }

    valueLookup = Collections.unmodifiableMap(temp);
    serverKeyLookup = Collections.unmodifiableMap(buildServerKeyMap());
  }

  private int mValue;
  private final String mServerKey;

  private ChallengeStatus(int value, String serverKey)
  {

    mValue = value;
    mServerKey = serverKey;
  }

  public final int getValue() { return mValue; }
  public final String getServerKey() { return mServerKey; }

  public static ChallengeStatus fromValue(int value) {
    ChallengeStatus answer = valueLookup.get(value);
    // Unknown integers fall back to PUBLISHED rather than null.
    return answer != null ? answer : PUBLISHED;
  }

  public static ChallengeStatus fromServerKey(String serverKey) {
    // Matching ignores case because both the stored keys and the input are lowercased, so "DRAFT"
    // resolves to DRAFT; unknown keys, including the empty string, give PUBLISHED, and a null key
    // throws.
    ChallengeStatus answer = serverKeyLookup.get(serverKey.toLowerCase());
    return answer != null ? answer : PUBLISHED;
  }

  private static HashMap<String, ChallengeStatus> buildServerKeyMap()
  {
    HashMap<String, ChallengeStatus> temp = new HashMap<>();
    for(ChallengeStatus status : values())
    {
      temp.put(status.getServerKey().toLowerCase(), status);
    }
    return temp;
  }

}
