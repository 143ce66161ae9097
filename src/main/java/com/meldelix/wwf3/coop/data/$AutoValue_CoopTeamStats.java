/*
 * Stores a team's own stats and the list of its members' stats, both required, and gives them
 * equality, hashing and text. CoopStats keeps Object's equals, so two instances are equal only
 * when they hold the same CoopStats objects, even if the numbers match.
 */
package com.meldelix.wwf3.coop.data;

import com.google.gson.Gson;
import java.util.List;

/**
 * Holds the values of a {@link CoopTeamStats} and gives it value semantics; the AutoValue_ class adds
 * its constructor and Gson adapter.
 */
abstract class $AutoValue_CoopTeamStats extends CoopTeamStats {
  private final CoopTeamStats.CoopStats teamStats;
  private final List<CoopTeamStats.CoopStats> playerStats;

  $AutoValue_CoopTeamStats(
      CoopTeamStats.CoopStats teamStats,
      List<CoopTeamStats.CoopStats> playerStats) {
    // A missing team or members entry fails construction rather than leaving a null field.
    if (teamStats == null) {
      throw new NullPointerException("Null teamStats");
    }
    this.teamStats = teamStats;
    if (playerStats == null) {
      throw new NullPointerException("Null playerStats");
    }
    this.playerStats = playerStats;
  }

  @Override
  public CoopTeamStats.CoopStats teamStats() {
    return teamStats;
  }

  @Override
  public List<CoopTeamStats.CoopStats> playerStats() {
    return playerStats;
  }

  @Override
  public String toString() {
    return "CoopTeamStats{"
        + "teamStats=" + teamStats + ", "
        + "playerStats=" + playerStats
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CoopTeamStats) {
      CoopTeamStats that = (CoopTeamStats) o;
      return this.teamStats.equals(that.teamStats())
          && this.playerStats.equals(that.playerStats());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // The same order-sensitive mixing as the other value types: multiply by 1000003, XOR
    // teamStats, multiply again, then XOR the list's hash.
    h *= 1000003;
    h ^= teamStats.hashCode();
    h *= 1000003;
    h ^= playerStats.hashCode();
    return h;
  }
}
