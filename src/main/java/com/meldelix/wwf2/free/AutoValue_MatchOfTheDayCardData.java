/*
 * Holds one DiscoverUser as an immutable value whose equality, hash and text form all come from
 * that single field; the constructor rejects null, so the other methods use the field without null
 * checks.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.words2.matchoftheday.ui.MatchOfTheDayCardData;

/**
 * Value class of {@link MatchOfTheDayCardData}.
 */
public final class AutoValue_MatchOfTheDayCardData extends MatchOfTheDayCardData {
  private final DiscoverUser discoverUser;

  public AutoValue_MatchOfTheDayCardData(
      DiscoverUser discoverUser) {
    if (discoverUser == null) {
      throw new NullPointerException("Null discoverUser");
    }
    this.discoverUser = discoverUser;
  }

  @Override
  public DiscoverUser discoverUser() {
    return discoverUser;
  }

  @Override
  public String toString() {
    return "MatchOfTheDayCardData{"
        + "discoverUser=" + discoverUser
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MatchOfTheDayCardData) {
      MatchOfTheDayCardData that = (MatchOfTheDayCardData) o;
      // Compares through the accessor, so an instance of any other MatchOfTheDayCardData subclass
      // with an equal user also counts as equal.
      return this.discoverUser.equals(that.discoverUser());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // With one field the hash is 1000003 XOR the user's hashCode; a user hashing to 5 gives
    // 1000006.
    h *= 1000003;
    h ^= this.discoverUser.hashCode();
    return h;
  }
}
