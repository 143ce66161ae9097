/*
 * Remote service that fetches Big Data stats for a list of users, with each method asking for a
 * fixed set of fields. Both methods choose between a stats provider call, given the user ids and
 * the field names each joined with commas, and a command run through the base service with an auth
 * token from getAuthToken. directMode, read from the base class, picks the path. Results reach the
 * caller only through the callback, because neither method returns anything.
 */
package com.meldelix.words2.remoteservice;

import android.content.Context;
import android.text.TextUtils;

import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCallback;
import com.meldelix.sdk.zlmc.core.net.pbr.ThreadMode;
import com.meldelix.sdk.zlmc.core.util.SocialUtil;
import com.meldelix.wfframework.datamodel.UserStats;
import com.meldelix.wfframework.zlmc.WFZLMCHttpRemoteService;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.remoteservice.commands.pbr.GetBigDataUsersStatsCommand;
import com.meldelix.words2.remoteservice.stats.BuzzStatsProvider;
import com.meldelix.words2.remoteservice.stats.W2BuzzStatsProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Words2ZLMCHttpRemoteService extends WFZLMCHttpRemoteService {
  private BuzzStatsProvider buzzStatsProvider;
  public Words2ZLMCHttpRemoteService(final boolean useDirectProviders) {
    super(useDirectProviders);

    // The constructor reads the client id and creates the stats provider right away, so the
    // application instance must be available when this service is built.
    setClientID(Words2Application.getInstance().getZTrackClientId());

    this.buzzStatsProvider = new W2BuzzStatsProvider("https://api.example");
  }

  /**
   * Fetches field "moveScoreGraph" and "moveScoreGraphLastMonth" from BIG Data for every user passed in.
   */
  public void getBigDataAverageScore(Context context,
                                     List<Long> userIds,
                                     PBRRemoteServiceCallback<HashMap<Long, UserStats>> callback,
                                     ThreadMode threadMode) {

    ArrayList<String> fields = new ArrayList<>(2);
    fields.add("moveScoreGraph");
    fields.add("moveScoreGraphLastMonth");

    if (directMode) {
      // For ids 12 and 34, this passes "12,34" and "moveScoreGraph,moveScoreGraphLastMonth"; an
      // empty id list gives an empty string.
      this.buzzStatsProvider.fetchBigDataUserStats(TextUtils.join(",", userIds), TextUtils.join(",", fields), callback);
    } else {
      GetBigDataUsersStatsCommand command = new GetBigDataUsersStatsCommand(context,
              getAuthToken(SocialUtil.SNID.GamesWithFriends),
              userIds,
              fields, callback);

      runCommand(context, command, threadMode);
    }
  }


  /**
   * Fetches fields "moveScoreGraph", "averageGameScore", "winLossCount" and "gamesPlayed" from BIG Data
   * for every user passed in.
   */
  public void getBigDataDiscoverStats(Context context,
                                      List<Long> userIds,
                                      PBRRemoteServiceCallback<HashMap<Long, UserStats>> callback,
                                      ThreadMode threadMode) {

    // The capacity of 4 matches the four fields added below; the direct and command paths are the
    // same as in getBigDataAverageScore.
    ArrayList<String> fields = new ArrayList<>(4);
    fields.add("moveScoreGraph");
    fields.add("averageGameScore");
    fields.add("winLossCount");
    fields.add("gamesPlayed");

    if (directMode) {
      this.buzzStatsProvider.fetchBigDataUserStats(TextUtils.join(",", userIds), TextUtils.join(",", fields), callback);
    } else {
      GetBigDataUsersStatsCommand command = new GetBigDataUsersStatsCommand(context,
              getAuthToken(SocialUtil.SNID.GamesWithFriends),
              userIds,
              fields, callback);

      runCommand(context, command, threadMode);
    }
  }
}
