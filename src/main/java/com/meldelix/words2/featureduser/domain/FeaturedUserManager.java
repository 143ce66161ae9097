/*
 * Keeps the day's featured user in memory and in a private preferences file, keyed by day of year
 * plus year so it lapses when the calendar day changes. getCachedMatchOfTheDay returns the
 * in-memory copy, or rebuilds it from the stored id via getOrFetchDiscoverUserById. That method
 * takes the user from local storage or the user center and hands it to fetchDiscoverUserStats,
 * which attaches remote stats before calling back. The same file records whether a game was
 * created with today's user, plus a history of featured ids that getMotdExclusions returns and
 * purges every 30 days. Played and cleared changes go out on the event bus.
 */
package com.meldelix.words2.featureduser.domain;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.words2.fab.domain.FABEOSConfig;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayEOSConfig;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.data.UserStats;
import com.meldelix.words2.userstats.data.Words2ZLMCHttpRemoteService;
import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCallback;
import com.meldelix.sdk.zlmc.core.net.pbr.ThreadMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FeaturedUserManager
{
  /**
   * Opened when the manager is constructed, so the application instance must already exist. Every
   * key used below lives in this one file.
   */
  private SharedPreferences preferences =
      Words2Application.getInstance().getSharedPreferences("FeaturedUserManager", Context.MODE_PRIVATE);

  /**
   * In-memory copy, set by setMatchOfTheDay and cleared by purgeFeaturedUserToday. Only the id is
   * persisted, so after a restart this is null and the cached lookup falls through to a fetch.
   */
  private DiscoverUser matchOfTheDay;

  private final MatchOfTheDayEOSConfig matchOfTheDayEOSConfig;
  private FABEOSConfig fabEOSConfig;
  private EventBus eventBus;
  private Words2ZLMCHttpRemoteService userStatsRemoteService;

  @Inject
  public FeaturedUserManager(
                             final MatchOfTheDayEOSConfig matchOfTheDayEOSConfig,
                             final FABEOSConfig fabEOSConfig,
                             final EventBus eventBus,
                             final Words2ZLMCHttpRemoteService userStatsRemoteService)
  {
    this.matchOfTheDayEOSConfig = matchOfTheDayEOSConfig;
    this.fabEOSConfig = fabEOSConfig;
    this.eventBus = eventBus;
    this.userStatsRemoteService = userStatsRemoteService;
  }


  public void getCachedMatchOfTheDay(AppModelCallback<DiscoverUser> callback)
  {
    // load cached mOTD
    int motdDay = preferences.getInt("FeaturedUserMOTDDay", -1);
    int motdYear = preferences.getInt("FeaturedUserMOTDYear", -1);
    long featuredUserId = preferences.getLong("FeaturedUserMOTDUserId", -1L);
    // Without a stored value the timestamp defaults to the current time in seconds, not
    // milliseconds.
    long lastPlayedTimestamp = preferences.getLong("FeaturedUserMOTDLastPlayedTime", (System.currentTimeMillis() / 1000L));

    Calendar cal = Calendar.getInstance();
    // Both day of year and year must match, so day 45 saved in one year does not count as current
    // on day 45 of the next.
    int day = cal.get(Calendar.DAY_OF_YEAR);
    int year = cal.get(Calendar.YEAR);

    // use the cached one if still current
    if (year == motdYear && day == motdDay && matchOfTheDay != null) {
      callback.onComplete(matchOfTheDay);
      return;
    }

    // load today's featured user by its stored id
    if (featuredUserId > 0 && year == motdYear && day == motdDay) {
      // Reached when today's id is stored but the in-memory copy is gone. An id of 0, or the -1
      // default, means nothing usable was saved.
      getOrFetchDiscoverUserById(featuredUserId, lastPlayedTimestamp, callback, ThreadMode.BackgroundThread);
    } else {
      // Having no current featured user is reported as a successful null result, not as an error,
      // so callers must check for null.
      callback.onComplete(null);
    }
  }

  public void markUserAsPlayedForToday() {
    // mark that we had a game created for mOTD in user prefs
    Calendar cal = Calendar.getInstance();
    int day = cal.get(Calendar.DAY_OF_YEAR);
    int year = cal.get(Calendar.YEAR);
    // save day & year
    SharedPreferences.Editor editor = preferences.edit();
    // Only day and year are stored, so one marker covers the whole calendar day;
    // hasGameBeenCreatedForMOTDToday compares against these keys.
    editor.putInt("FeaturedUserMOTDLastGameCreateDay", day);
    editor.putInt("FeaturedUserMOTDLastGameCreateYear", year);
    editor.apply();

    // notify anyone listening that the status has changed
    this.eventBus.dispatchEvent(new Event(Event.Type.FEATURED_USER_STATUS_CHANGED));
  }

  public boolean hasGameBeenCreatedForMOTDToday() {
    // check whether a game has been created for mOTD today
    Calendar cal = Calendar.getInstance();
    int day = cal.get(Calendar.DAY_OF_YEAR);
    int year = cal.get(Calendar.YEAR);
    // read day & year
    int gameCreateDay = preferences.getInt("FeaturedUserMOTDLastGameCreateDay", -1);
    int gameCreateYear = preferences.getInt("FeaturedUserMOTDLastGameCreateYear", -1);

    // Example: a marker of day 120 with today also day 120 of the same year gives true. Day 121, a
    // different year, or the -1 defaults give false.
    return (year == gameCreateYear && day == gameCreateDay);
  }


  public void getOrFetchDiscoverUserById(final long featuredUserId,
                                         final long lastPlayedTimestamp,
                                         final AppModelCallback<DiscoverUser> callback, final ThreadMode threadMode)
  {

    User cachedFeaturedUser = null;

    // A missing local user is not an error. The exception is printed and cachedFeaturedUser stays
    // null, which selects the remote fetch below.
    try {
      cachedFeaturedUser = Words2Application.getInstance().getLocalStorage().getUser(featuredUserId);
    } catch (UserNotFoundException e) {
      e.printStackTrace();
    }

    if (cachedFeaturedUser == null) {
      // user not in local storage. Get user from the server
      Words2Application.getInstance().getUserCenter().getGWFUsers(Arrays.asList(featuredUserId), new AppModelCallback<List<User>>() {
        @Override
        public void onError(AppModelErrorCode errorCode, String errorMessage) {
          // The original code and message are replaced by RemoteContentFetchFailed, so callers see
          // the same error for a failed request and for an empty result.
          callback.onError(AppModelErrorCode.RemoteContentFetchFailed, "Unable to fetch discover user");
        }

        @Override
        public void onComplete(List<User> usersList) {
          if (!ListUtils.isEmpty(usersList)) {
            User user = usersList.get(0);
            fetchDiscoverUserStats(user, lastPlayedTimestamp, callback, threadMode);
          } else {
            callback.onError(AppModelErrorCode.RemoteContentFetchFailed, "Unable to fetch discover user");
          }
        }
      });
    } else {
      // Populate the DiscoverUser object with in-depth user, stats, and profile picture URL data
      fetchDiscoverUserStats(cachedFeaturedUser, lastPlayedTimestamp, callback, threadMode);
    }

  }

  private void fetchDiscoverUserStats(@NonNull final User user,
                                      long lastPlayedTimestamp,
                                      final AppModelCallback<DiscoverUser> callback, final ThreadMode threadMode) {
    final long featuredUserId = user.getUserId();
    List<Long> userIds = Arrays.asList(featuredUserId);
    final DiscoverUser.SourceSetType sourceSetType = DiscoverUser.SourceSetType.FEATURED_USER;
    final String sourceSetTypeString = sourceSetType.getServerKey();

    // Get the profile picture URL from the in-depth user object
    final String profilePictureUrl = user.getProfilePictureURL();
    // The DiscoverUser is built before the request, with no stats. The callbacks below either fill
    // in its stats or report an error.
    final DiscoverUser discoverUser = new DiscoverUser(user, null, null, profilePictureUrl, sourceSetTypeString, null, lastPlayedTimestamp);

    // Construct the remote service callback
    PBRRemoteServiceCallback<HashMap<Long, UserStats>> cb = new PBRRemoteServiceCallback<HashMap<Long, UserStats>>() {

      @Override
      public void onComplete(HashMap<Long, UserStats> result) {
        // Retrieve the appropriate user stats
        UserStats stats = result.get(featuredUserId);
        // A response without an entry for this id still completes successfully, just with no stats
        // set.
        if (stats != null) {
          discoverUser.setStats(stats);
        }
        callback.onComplete(discoverUser);
      }

      @Override
      public void onError(int responseCode, String responseDesc)
      {
        callback.onError(AppModelErrorCode.UnknownServerFailure, responseDesc);
      }

      @Override
      public void onCancelled()
      {
        callback.onError(AppModelErrorCode.Canceled, "User stats fetch error");

      }

      @Override
      public void onPostExecute(HashMap<Long, UserStats> result) {
        // Intentionally empty
      }
    };

    userStatsRemoteService.getBigDataDiscoverStats(userIds, cb);
  }

  public void setMatchOfTheDay(@NonNull DiscoverUser discoverUser) {
    Calendar cal = Calendar.getInstance();
    int day = cal.get(Calendar.DAY_OF_YEAR);
    int year = cal.get(Calendar.YEAR);

    // The in-memory copy is set before saving, so later cached lookups today return it without a
    // fetch.
    this.matchOfTheDay = discoverUser;
    saveMatchOfTheDay(discoverUser, day, year);
  }

  private void saveMatchOfTheDay(@NonNull DiscoverUser discoverUser, int day, int year) {
    // Remember today's MOTD
    SharedPreferences.Editor editor = preferences.edit();
    editor.putInt("FeaturedUserMOTDDay", day);
    editor.putInt("FeaturedUserMOTDYear", year);
    editor.putLong("FeaturedUserMOTDUserId", discoverUser.getUser().getUserId());

    // Save featured user in the history
    String featuredUserId = String.valueOf(discoverUser.getUser().getUserId());
    if (!TextUtils.isEmpty(featuredUserId)) {
      // The id is added to the stored set, and the set is written back in the same edit. A
      // repeated featured user is kept once because the history is a set.
      Set<String> featuredUserHistory = preferences.getStringSet("FeaturedUserHistory", new HashSet<String>());
      featuredUserHistory.add(featuredUserId);
      editor.putStringSet("FeaturedUserHistory", featuredUserHistory);
    }

    editor.apply();
  }

  private boolean isHistoryPurgeDue() {
    long now = System.currentTimeMillis();
    long lastPurged = preferences.getLong("FeaturedUserHistoryLastDatePurged", 0);

    // First run
    if (lastPurged == 0) {
      // The first check only records the start time and reports not due, so the 30-day window
      // starts from the first call rather than purging at once.
      SharedPreferences.Editor editor = preferences.edit();
      editor.putLong("FeaturedUserHistoryLastDatePurged", System.currentTimeMillis());
      editor.apply();
      return false;
    }
    // 30 days is 2,592,000,000 ms. A purge stamped at time T becomes due at T + 2,592,000,000 or
    // later.
    return now >= (lastPurged + TimeUnit.DAYS.toMillis(30));
  }

  public void purgeFeaturedUserHistory() {
    SharedPreferences.Editor editor = preferences.edit();
    editor.putLong("FeaturedUserHistoryLastDatePurged", System.currentTimeMillis());
    editor.remove("FeaturedUserHistory");
    editor.apply();
  }

  public void purgeFeaturedUserToday() {
    SharedPreferences.Editor editor = preferences.edit();
    // Removes the game-created markers as well as the day markers. Afterwards
    // getCachedMatchOfTheDay reports null and hasGameBeenCreatedForMOTDToday reports false.
    editor.remove("FeaturedUserMOTDDay");
    editor.remove("FeaturedUserMOTDYear");
    editor.remove("FeaturedUserMOTDUserId");
    editor.remove("FeaturedUserMOTDLastPlayedTime");
    editor.remove("FeaturedUserMOTDLastGameCreateDay");
    editor.remove("FeaturedUserMOTDLastGameCreateYear");

    editor.apply();

    // notify anyone listening that the status has changed
    this.eventBus.dispatchEvent(new Event(Event.Type.FEATURED_USER_STATUS_CHANGED));

    // Cleared after the event is dispatched. With the day keys already removed,
    // getCachedMatchOfTheDay returns null either way, because its date check fails first.
    matchOfTheDay = null;
  }

  public Integer getSortOrder() {
    // Precedence: an enabled match-of-the-day config always wins. Otherwise an enabled FAB yields
    // null, and only then does FAB's own MOTD flag choose its sort order or null.
    if (matchOfTheDayEOSConfig.isEnabled()) {
      return matchOfTheDayEOSConfig.getFetchSortOrder();
    }
    if (fabEOSConfig.isFABEnabled()) {
      return null;
    }

    return fabEOSConfig.isMotdEnabled() ? fabEOSConfig.getSortOrder() : null;
  }

  public List<String> getMotdExclusions() {
    // A due purge clears the history and returns null, so that call excludes nobody. On the first
    // call ever, isHistoryPurgeDue only starts the timer, and the stored history is used.
    if (isHistoryPurgeDue()) {
      purgeFeaturedUserHistory();
      return null;
    }

    Set<String> storedHistory = preferences.getStringSet("FeaturedUserHistory", null);
    // Copied so that removing today's id below does not alter the set held by the preferences.
    Set<String> featuredUserHistory = storedHistory != null ? new HashSet<String>(storedHistory) : null;

    // Don't exclude today's featured user
    if (featuredUserHistory != null) {
      int motdDay = preferences.getInt("FeaturedUserMOTDDay", -1);
      int motdYear = preferences.getInt("FeaturedUserMOTDYear", -1);
      long currentFeaturedUserId = preferences.getLong("FeaturedUserMOTDUserId", -1L);
      Calendar cal = Calendar.getInstance();
      int day = cal.get(Calendar.DAY_OF_YEAR);
      int year = cal.get(Calendar.YEAR);
      // Example: history {12, 34} with user 34 saved as today's featured user gives [12], so
      // today's user can still be returned.
      if (currentFeaturedUserId > 0 && year == motdYear && day == motdDay) {
        featuredUserHistory.remove(String.valueOf(currentFeaturedUserId));
      }
    }

    return featuredUserHistory != null ? new ArrayList<String>(featuredUserHistory) : null;
  }


}
