/*
 * Gson model for a ranked result: the object under ranked_team_stats is read into a nested
 * RankedTeamStats that holds the team's totals and a map from each member's user id to that
 * member's stats. The accessors return the parsed fields as they are, so a key missing from the
 * JSON leaves its field null.
 */
package com.meldelix.wwf3.coop.domain;

import com.google.gson.annotations.SerializedName;
import com.meldelix.wwf3.coop.data.CoopTeamStats;

import java.util.HashMap;

/**
 * One team's final ranked stats as the gameboard reports them: the team's totals and each
 * member's, keyed by user id.
 */
public class CoopRankedStatsGB {
  @SerializedName("ranked_team_stats")
  RankedTeamStats rankedTeamStats;

  public RankedTeamStats rankedTeamStats() {
    return rankedTeamStats;
  }

  public static class RankedTeamStats {
    @SerializedName("team")
    CoopTeamStats.CoopStats team;

    @SerializedName("members")
    HashMap<Long, CoopTeamStats.CoopStats> members;

    public CoopTeamStats.CoopStats team() {
      return team;
    }

    public HashMap<Long, CoopTeamStats.CoopStats> members() {
      return members;
    }
  }
}
