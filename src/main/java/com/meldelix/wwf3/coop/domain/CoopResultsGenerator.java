/*
 * Turns a raw JSON string of final co-op match stats into per-team lists of profile cards, each
 * sorted by points. generateResults parses the JSON once and maps each team id to its ranked
 * stats. It then walks the party's teams and pairs each player's stats with their average move
 * score and team index. The injected Gson and CoopUtils are the only state the class holds, and
 * the method keeps nothing between calls.
 */
package com.meldelix.wwf3.coop.domain;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meldelix.words2.user.data.UserStats;
import com.meldelix.wwf3.coop.data.CoopParty;
import com.meldelix.wwf3.coop.data.CoopPlayer;
import com.meldelix.wwf3.coop.data.CoopTeam;
import com.meldelix.wwf3.coop.data.CoopTeamStats;
import com.meldelix.wwf3.coop.data.CoopUtils;
import com.meldelix.wwf3.coop.ui.CoopProfileCardData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class CoopResultsGenerator {

  private final Gson mGson;
  private final CoopUtils mCoopUtils;

  @Inject
  public CoopResultsGenerator(@Named("w3_autovalue_gson") Gson gson,
                              CoopUtils coopUtils) {
    mGson = gson;
    mCoopUtils = coopUtils;
  }

  /**
   * Preconditions: the stats object must hold an entry for every team's id, and
   * userStatsLevelInfoMap needs an entry for every player, because averageMoveScore is read from
   * that entry without a null check; each team's members map is looked up by player id.
   */
  public HashMap<Long, List<CoopProfileCardData>> generateResults(String rawFinalStats, CoopParty party, HashMap<Long, UserStats> userStatsLevelInfoMap, CoopPlayer localPlayer) {
    HashMap<Long, List<CoopProfileCardData>> results = new HashMap<>();
    HashMap<Long, CoopRankedStatsGB> rankedStatsHashMap = new HashMap<>();

    String cleanedStats = rawFinalStats.replaceAll("\\s+", ""); // remove all white space
    final JsonObject jsonObject = new JsonParser().parse(cleanedStats).getAsJsonObject();

    // iterate through the teams and store them all separately in rankedStatsHashMap
    for (CoopTeam team : party.teams()) {
      // Keys are the team id as a decimal string, so team 42 reads the object stored under "42";
      // an absent key yields null here, and the card loop below then fails when it reads that
      // team's members.
      rankedStatsHashMap.put(team.id(), mGson.fromJson(jsonObject.getAsJsonObject(String.valueOf(team.id())), CoopRankedStatsGB.class));
    }
    HashMap<Long, Integer> teamIndices = mCoopUtils.generateTeamIndices(party);

    // build the profile cards for each player
    for (CoopTeam team:mCoopUtils.provideTeamsWithFullNames(party.teams())) {
      List<CoopProfileCardData> profileCardDataList = new ArrayList<>();
      HashMap<Long, CoopTeamStats.CoopStats> playerStats = rankedStatsHashMap.get(team.id()).rankedTeamStats().members();
      for (CoopPlayer player: team.players()) {
        CoopTeamStats.CoopStats coopStats = playerStats.get(player.id());

        profileCardDataList.add(CoopProfileCardData.create(party.id(), localPlayer, player, coopStats, userStatsLevelInfoMap.get(player.id()).averageMoveScore, teamIndices.get(player.teamId())));
      }
      // sort list by points
      Collections.sort(profileCardDataList, (cardData1, cardData2) ->
          (cardData1.totalPoints() < cardData2.totalPoints() ? 1 : -1));

      results.put(team.id(), profileCardDataList);
    }
    return results;
  }

}
