package com.meldelix.words2.leaderboard;

import com.meldelix.toybox.utils.StringUtils;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.leaderboard.data.LeaderboardData;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.ui.main.gamelist.celldata.LeaderboardEntryData;
import com.meldelix.wwf2.free.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LeaderboardDataMapper
{
  /**
   * Average leaderboards show one decimal place, e.g. 7.26 becomes "7.3".
   */
  private static DecimalFormat oneDecimalFormat = new DecimalFormat("0.0");
  /**
   * Total leaderboards show whole numbers, e.g. 12.6 becomes "13".
   */
  private static DecimalFormat wholeNumberFormat = new DecimalFormat("#");

  @Inject
  public LeaderboardDataMapper() {
  }

  /**
   * Transform from LeaderboardData fetched from the provider, to an ordered List of LeaderboardEntryData.
   *
   * @param leaderboard The leaderboard that these scores apply to.
   * @param leaderboardData The score data for this leaderboard.
   * @return a list of items to use in the LeaderboardView. The list may be empty but never null.
   */
  public List<LeaderboardEntryData> transform(Leaderboard leaderboard, LeaderboardData leaderboardData)
  {
    // A null payload or null leader list gives an empty list, never null.
    if (leaderboardData == null || leaderboardData.leaders() == null) {
      // Return an empty list if null list passed in
      return new ArrayList<>();
    }

    List<LeaderboardEntryData> leaderboardItems = new ArrayList<>();

    // pull the "Show me on the leaderboard" setting
    boolean showMeOnLeaderboard = Words2Application.getInstance().getUserCenter().getUserPreferences().isLeaderboardShowMeEnabled();

    // Zero marks "no current user"; the check below depends on that sentinel.
    long myUserId = 0;
    try {
     myUserId = Words2Application.getInstance().getUserCenter().getUserId();
    } catch (UserNotFoundException e) {
      Words2Application.getInstance().caughtException(e);
    }

    // We can't continue at this point since we need the currentUserId to know if we are rendering the current user or others
    if (myUserId == 0) {
      return new ArrayList<>();
    }

    // Tied scores share a rank and the next distinct score skips ahead, e.g. scores 50, 50, 40 get
    // ranks 1, 1, 3. Ranks follow the order of leaders() as given, since nothing here sorts them.
    int balancedRank = 0;
    double prevScore = 0;
    double score = 0;
    int userCounter = 0;

    for (LeaderboardData.Leader leader : leaderboardData.leaders()) {
      score = leader.score();
      long userId = leader.member();

      boolean isCurrentUser = (userId == myUserId);

      // Only include users if their score is greater than zero or they are the current user and the showMe setting is enabled
      // AND we have more than one user.
      if (!(score > 0) && (!isCurrentUser || !showMeOnLeaderboard || leaderboardData.leaders().size() <= 1)) {
        continue;
      }

      try {
        // If this lookup throws, the entry is dropped and does not count toward userCounter, so
        // later ranks close the gap.
        User user = Words2Application.getInstance().getUserCenter().getUserAndProfile(userId);

        userCounter++;
        // The first added entry always takes its counter as its rank. Otherwise a current user
        // scoring 0 would match the initial prevScore and keep rank 0.
        if (score != prevScore || leaderboardItems.size() <= 0) {
          balancedRank = userCounter;
        }

        prevScore = score;

        // Convert the score to string using decimal formatting based on if this is Average or Total leaderboard
        String scoreString = leaderboard.isAverage() ? oneDecimalFormat.format(score) : wholeNumberFormat.format(score);

        // Get the short userName displayed and and uppercase the first letter, this will be the initials.
        String userInitial = StringUtils.firstLetterUpper(user.getShortDisplayName());

        // Get the resource id for the balanced rank
        int rankDrawable = 0;

        if (balancedRank == 1) {
          rankDrawable = R.drawable.icon_1st_place;
        } // if

        else if (balancedRank == 2) {
          rankDrawable = R.drawable.icon_2nd_place;
        } // else if

        else if (balancedRank == 3) {
          rankDrawable = R.drawable.icon_3rd_place;
        } // else if

        // Get the cell background, the current user gets a different background than the other users
        int cellBackground = R.drawable.cell_bg_leaderboard_current_user;
        if (!isCurrentUser) {
          cellBackground = R.drawable.leaderboard_cell_background_other_users;
        } // if

        LeaderboardEntryData leaderboardItemData = LeaderboardEntryData.builder()
                                                   .balancedRank(balancedRank)
                                                   .drawableRank(rankDrawable)
                                                   .profilePicUrl(user.getProfilePictureURL())
                                                   .score(scoreString)
                                                   .shortDisplayName(user.getShortDisplayName())
                                                   .userId(user.getUserId())
                                                   .userInitial(userInitial)
                                                   .currentUser(isCurrentUser)
                                                   .cellBackground(cellBackground)
                                                   .leaderboard(leaderboard)
                                                   .build();
        leaderboardItems.add(leaderboardItemData);
      }
      catch (UserNotFoundException e) {
        Words2Application.getInstance().caughtException(e);
      }
    } // for

    return leaderboardItems;
  } // transform
} // LeaderboardDataMapper
