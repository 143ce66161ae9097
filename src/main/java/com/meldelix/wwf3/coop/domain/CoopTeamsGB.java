/*
 * Wraps a list of CoopTeam under the teams JSON key. create stores the list it is given, with no
 * copy and no null check, and teams() hands back that same list.
 */
package com.meldelix.wwf3.coop.domain;

import com.google.gson.annotations.SerializedName;
import com.meldelix.wwf3.coop.data.CoopTeam;

import java.util.List;

/**
 * The party's teams as the gameboard reads them.
 */
public class CoopTeamsGB {
  @SerializedName("teams")
  final List<CoopTeam> teams;

  private CoopTeamsGB(List<CoopTeam> teams) {
    this.teams = teams;
  }

  public static CoopTeamsGB create(List<CoopTeam> teams) {
    return new CoopTeamsGB(teams);
  }

  public List<CoopTeam> teams() {
    return teams;
  }
}
