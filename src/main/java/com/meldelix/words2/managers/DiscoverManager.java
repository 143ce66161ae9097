/*
 * Keeps one shared cache of discoverable players plus a match-of-the-day user. The data comes from
 * a remote discover service, gets per-user stats from a second service, and is then handed to
 * queued callbacks. A caller's request is always queued first. It is answered at once while the
 * cache is fresh; otherwise it waits on a single in-flight fetch, and every outcome of that fetch
 * rebuilds the cache, flushes the queue and clears the in-flight flag. Feature switches, refresh
 * intervals, text overrides and surfacing-trial rules come from an optimization chosen by the
 * local user's default language, which is reloaded on bus events. Trial state, last interaction
 * time and the opt-out flag live in a private preferences file.
 */
package com.meldelix.words2.managers;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.google.common.collect.ImmutableList;
import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCallback;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.toybox.utils.DLog;
import com.meldelix.toybox.utils.DLog.DLogCategory;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.DiscoverData;
import com.meldelix.wfframework.datamodel.DiscoverUser;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.datamodel.UserData;
import com.meldelix.wfframework.datamodel.UserStats;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.remoteservice.RemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wfframework.remoteservice.ThreadMode;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DiscoverManager implements EventBus.IEventHandler {
  public static final String className = DiscoverManager.class.getSimpleName();
  public static final DLogCategory logCategory = DLog.newCategory("DISCOVER", true);
  /**
   * The instance is built when the class loads, but its context, optimization, variant, card
   * width, trial outcome and featured-user manager are filled in only by the first getInstance
   * call, which is the only way to reach it from outside.
   */
  private static DiscoverManager instance = new DiscoverManager();
  /**
   * Guards the setup block in getInstance so that it runs once per process.
   */
  private static final AtomicBoolean initialized = new AtomicBoolean();

  /**
   * Twice the 50dp metric, written as a left shift by one; for example, a dp50 of 150px gives a
   * 300px margin, which is subtracted from the screen width.
   */
  private static final int cardMargin = (Words2UXMetrics.dp50 << 1);

  Context context;
  UserStats userStats;
  Optimization optimization;
  /**
   * Server-clock milliseconds of the last cache rebuild; areCurrentUsersValid compares it with the
   * server time, not the device clock.
   */
  long lastFetchTime;

  private FeaturedUserManager featuredUserManager;
  private String variantName;
  private int profileCardWidth;
  /**
   * -1 means the trial is undecided, 0 means it failed and 2 means it succeeded; the value is read
   * from preferences in getInstance and written only through saveTrialOutcome.
   */
  private int trialOutcome;

  /**
   * Set while a background opt-out fetch runs so that repeated hasPlayerOptedOut calls start at
   * most one fetch at a time.
   */
  final AtomicBoolean optOutFetching = new AtomicBoolean();
  /**
   * Set while a discover fetch runs; every success, error and cancel path resets it after
   * flushing, or later requests could never fetch again.
   */
  final AtomicBoolean requestInFlight = new AtomicBoolean();
  private boolean shouldUpdateWidget = true;
  boolean networkError = false;
  /**
   * Set on a language change so the next request refetches even if the refresh window has not
   * expired; cleared whenever the cache is rebuilt.
   */
  boolean usersStale = false;
  /**
   * Starts with an empty list and no match-of-the-day user; its list is changed in place by
   * clearUsers and inlineAddUsers rather than replaced.
   */
  DiscoverData discoverData = new DiscoverData(new ArrayList<DiscoverUser>(), null);
  SharedPreferences preferences =
          Words2Application.getInstance().getSharedPreferences("DiscoverManager", Context.MODE_PRIVATE);
  /**
   * Requests waiting for the next flush; add and flush are synchronized on this manager, so an add
   * blocks while a flush runs.
   */
  private final List<AppModelCallback<DiscoverData>> callbacks = new ArrayList<>();

  /**
   * Loads the optimization before reading the variant name, because getVariantName reads that
   * field; the stored name is later compared on EOS_ASSIGN_SUCCEEDED to detect a new trial.
   */
  public static DiscoverManager getInstance() {
    if (initialized.compareAndSet(false, true)) {
      instance.context = Words2Application.getInstance();
      Event.Type[] evtTypes = {Event.Type.LOC_SETTINGS_LANGUAGE_DEFAULT_LANGUAGE_CHANGED,
              Event.Type.EOS_ASSIGN_SUCCEEDED, Event.Type.ACTIVE_FRIENDS_READY};
      EventBus.getInstance().registerEvent(evtTypes, instance);

      instance.optimization = loadOptimization();
      instance.variantName = instance.getVariantName();


      // The card width is computed once from the display width at first access; for example, a
      // 1080px-wide display minus a 300px margin gives 780.
      Display display = ((WindowManager) instance.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
      DisplayMetrics displayMetrics = new DisplayMetrics();
      display.getMetrics(displayMetrics);
      instance.profileCardWidth = (displayMetrics.widthPixels - cardMargin);

      instance.trialOutcome = instance.preferences.getInt("DiscoverTrialOutcome", -1);

      instance.featuredUserManager = new FeaturedUserManager();
    }
    return instance;
  }

  /**
   * Returns the live cache list, not a copy, so later clears and adds show through to the caller.
   */
  public List<DiscoverUser> getCurrentSetOfUsers() {
    return discoverData.getDiscoverUsers();
  }

  public boolean isNetworkError() {
    return networkError;
  }

  public void setShouldUpdateWidget(boolean shouldUpdateWidget) {
    this.shouldUpdateWidget = shouldUpdateWidget;
  }

  public boolean shouldUpdateWidget() {
    return shouldUpdateWidget;
  }

  /**
   * Linear search that returns the first user with a matching id, or null when the id is not
   * cached.
   */
  public User getUserWithUserId(long userId) {
    for (DiscoverUser discoverUser : discoverData.getDiscoverUsers()) {
      if (discoverUser.getUser().getUserId() == userId) {
        return discoverUser.getUser();
      }
    }

    return null;
  }

  public long getLastPlayedTimeForUser(long userId) {
    // iterate over a copy of the current users
    ArrayList<DiscoverUser> discoverUsers = new ArrayList<>(discoverData.getDiscoverUsers());

    DiscoverUser user = null;
    for (DiscoverUser discoverUser : discoverUsers) {
      if (discoverUser.getUser().getUserId() == userId) {
        user = discoverUser;
        break;
      }
    }

    // Gives 0 when the id is not in the cache.
    return (user != null ? user.getLastPlayedTime() : 0);
  }

  /**
   * Null means the id is not cached, which callers can tell apart from a cached user with no
   * mutual friends.
   */
  public List<Long> getMutualFriendIds(long userId) {
    for (DiscoverUser discoverUser : discoverData.getDiscoverUsers()) {
      if (discoverUser.getUser().getUserId() == userId) {
        return discoverUser.getMutualFriendIds();
      }
    }

    return null;
  }

  /**
   * Empties the list in place but keeps the match-of-the-day user.
   */
  final void clearUsers() {
    discoverData.getDiscoverUsers().clear();
  }

  public List<DiscoverUser> getCachedDiscoverUsers() {
    return discoverData.getDiscoverUsers();
  }

  /**
   * Valid only when the list is non-empty, not marked stale, and fetched no longer ago than the
   * refresh window. With the default 300 seconds, data fetched at server time T is served until T
   * + 300000 ms inclusive.
   */
  public boolean areCurrentUsersValid() {
    return !ListUtils.isEmpty(discoverData.getDiscoverUsers()) && !usersStale && (WFApplication.getInstance().getServerTime() - lastFetchTime) <= (long) getDataRefreshSeconds() * 1000L;
  }

  private synchronized void addCallback(@NonNull AppModelCallback<DiscoverData> callback) {
    callbacks.add(callback);
  }

  /**
   * Each callback gets its own immutable copy of the list, so no callback can change the cache or
   * another caller's data. The two reads before the local declaration refer to the field, because
   * the local variable's scope begins only at its declaration. The queue is emptied after all
   * callbacks run.
   */
  final synchronized void flushCallbacks() {
    if (!ListUtils.isEmpty(callbacks)) {
      int callbacksSize = callbacks.size();
      for (int x = 0; x < callbacksSize; ++x) {

        // prepare copies for clients to consume
        List<DiscoverUser> discoverUsers = ImmutableList.copyOf(discoverData.getDiscoverUsers());
        DiscoverUser motdUser = discoverData.getMatchOfTheDayUser();
        DiscoverData discoverData = new DiscoverData(discoverUsers, motdUser);

        callbacks.get(x).onComplete(discoverData);
      }
      callbacks.clear();
    }
  }

  /**
   * Fails every queued request with the same code and message, then empties the queue.
   */
  private synchronized void flushErrorCallbacks(AppModelErrorCode code, String message) {
    if (!ListUtils.isEmpty(callbacks)) {
      int callbacksSize = callbacks.size();
      for (int x = 0; x < callbacksSize; ++x) {
        callbacks.get(x).onError(code, message);
      }
      callbacks.clear();
    }
  }

  // Adds the users that have an image, sets the MOTD and marks the data as freshly fetched
  private void inlineAddUsers(List<DiscoverUser> users, DiscoverUser motdUser) {
    // Users with an empty image URL, or with the literal text "null", are skipped and never
    // cached.
    for (DiscoverUser discoverUser : users) {
      String url = discoverUser.getImageUrl();
      if (TextUtils.isEmpty(url) || url.equals("null")) {
        continue;
      }
      discoverData.getDiscoverUsers().add(discoverUser);
    }

    // A null match-of-the-day user leaves the previous one in place.
    if (motdUser != null) {
      discoverData.setMatchOfTheDayUser(motdUser);
    }

    // Using the server clock keeps this value comparable with the check in areCurrentUsersValid.
    lastFetchTime = WFApplication.getInstance().getServerTime();
    usersStale = false;

    // Reports the whole cache size after the adds, which equals the new batch only when clearUsers
    // ran first.
    Words2ZTrackHelper.getInstance().countFlowsDiscoverNewUsers(discoverData.getDiscoverUsers().size());
  }

  /**
   * The callback is queued before any decision, so every branch answers it through a flush. A
   * fresh cache is flushed on the caller's thread. A stale cache starts a fetch unless one is
   * already in flight, in which case the callback simply waits for that fetch's flush.
   */
  public void requestDiscoverUsers(@NonNull final String gameLanguage, @NonNull AppModelCallback<DiscoverData> callback) {
    // manually reset when the request has been made.
    networkError = false;

    addCallback(callback);

    if (areCurrentUsersValid()) {
      flushCallbacks();
    } else if (requestInFlight.compareAndSet(false, true)) {
      // The featured-user manager supplies the sort order and the match-of-the-day exclusions sent
      // to the server.
      final Integer sortOrder = featuredUserManager.getSortOrder();
      final List<String> motdExclusions = featuredUserManager.getMotdExclusions();

      // The friends and games payloads are built at request time, so they reflect the user center
      // and game center at that moment.
      WFApplication.getInstance().getRemoteService().getDiscoverUsersAndMOTD(WFApplication.getInstance(), gameLanguage,
              buildFriendsJson(), buildGamesJson(), sortOrder, motdExclusions,
              new RemoteServiceCallback<DiscoverData>() {
                @Override
                public void onPostExecute(int maxPages, int page, int rowCount, boolean moreData, boolean usingLocalData, DiscoverData remoteObject) { }

                @Override
                public void onError(int responseCode, RemoteServiceErrorCode errorCode, String errorText) {
                  List<DiscoverUser> cachedDiscoverUsers = discoverData.getDiscoverUsers();
                  if (!ListUtils.isEmpty(cachedDiscoverUsers)) {
                    // Remember stale users temporarily
                    ArrayList<DiscoverUser> usersSnapshot = new ArrayList<>(cachedDiscoverUsers);

                    // Clear out stale users
                    clearUsers();

                    // Keep the previous MOTD
                    DiscoverUser motdUser = discoverData.getMatchOfTheDayUser();

                    // return stale data
                    for (DiscoverUser discoverUser : usersSnapshot) {
                      String url = discoverUser.getImageUrl();
                      if (TextUtils.isEmpty(url) || url.equals("null")) {
                        continue;
                      }
                      discoverData.getDiscoverUsers().add(discoverUser);
                    }

                    if (motdUser != null) {
                      discoverData.setMatchOfTheDayUser(motdUser);
                    }

                    // Resetting the fetch time means later requests are served this old data until
                    // a full refresh window passes.
                    lastFetchTime = WFApplication.getInstance().getServerTime();
                    usersStale = false;

                    Words2ZTrackHelper.getInstance().countFlowsDiscoverNewUsers(discoverData.getDiscoverUsers().size());
                    DiscoverManager.this.flushCallbacks();
                  } else {
                    // Stays true until the next requestDiscoverUsers call resets it.
                    DiscoverManager.this.networkError = true;
                    flushErrorCallbacks(AppModelErrorCode.UnknownServerFailure, errorText);
                  }

                  requestInFlight.set(false);
                }

                @Override
                public void onComplete(int rowCount, final DiscoverData discoverDataResponse) {
                  // -1 marks "no local user"; only positive ids are added to the stats request.
                  long localUserId = -1;
                  try {
                    localUserId = Words2Application.getInstance().getUserCenter().getUserId();
                  } catch (UserNotFoundException ignored) { }

                  // collect the ids of the local user and all returned users
                  final List<DiscoverUser> friendUsers = discoverDataResponse.getDiscoverUsers();
                  if (friendUsers.size() > 0) {
                    List<Long> userIds = new ArrayList<>();
                    if (localUserId > 0) {
                      userIds.add(localUserId);
                    }
                    for (DiscoverUser userSmall : friendUsers) {
                      userIds.add(userSmall.getUser().getUserId());
                    }

                    final DiscoverUser matchOfTheDayUser = discoverDataResponse.getMatchOfTheDayUser();
                    if (matchOfTheDayUser != null) {
                      userIds.add(matchOfTheDayUser.getUser().getUserId());
                    }

                    // The stats results are delivered on the UI thread, like the outer callback.
                    Words2Application.getInstance().getZLMCRemoteService().getBigDataDiscoverStats(Words2Application.getInstance(), userIds,
                            new PBRRemoteServiceCallback<HashMap<Long, UserStats>>() {
                              // On cancel, the users are published without stats.
                              @Override
                              public void onCancelled() {
                                clearUsers();
                                inlineAddUsers(friendUsers, matchOfTheDayUser);
                                flushCallbacks();
                                requestInFlight.set(false);
                              }

                              @Override
                              public void onComplete(HashMap<Long, UserStats> userStatsMap) {
                                long localUserId = -1;
                                try {
                                  localUserId = Words2Application.getInstance().getUserCenter().getUserId();
                                } catch (UserNotFoundException ignored) { }

                                UserStats userStats = userStatsMap.get(localUserId);
                                if (userStats != null) {
                                  DiscoverManager.this.userStats = userStats;
                                }
                                for (DiscoverUser user : friendUsers) {
                                  userStats = userStatsMap.get(user.getUser().getUserId());
                                  if (userStats != null) {
                                    user.setStats(userStats);
                                  }
                                }
                                if (matchOfTheDayUser != null) {
                                  userStats = userStatsMap.get(matchOfTheDayUser.getUser().getUserId());
                                  if (userStats != null) {
                                    matchOfTheDayUser.setStats(userStats);
                                  }
                                }

                                // Clearing before adding makes the response replace the cache
                                // instead of appending to it.
                                clearUsers();
                                inlineAddUsers(friendUsers, matchOfTheDayUser);
                                flushCallbacks();
                                requestInFlight.set(false);
                              }

                              @Override
                              public void onError(int responseCode, String errorText) {
                                clearUsers();
                                inlineAddUsers(friendUsers, matchOfTheDayUser);
                                flushCallbacks();
                                requestInFlight.set(false);
                              }

                              @Override
                              public void onPostExecute(HashMap<Long, UserStats> userStatsHashMap) { }
                            }, com.meldelix.sdk.zlmc.core.net.pbr.ThreadMode.BackgroundThreadCallbackToUIThread);
                  } else {
                    // An empty response still clears the cache and resets the fetch time, so an
                    // empty list is what gets flushed.
                    clearUsers();
                    inlineAddUsers(friendUsers, discoverDataResponse.getMatchOfTheDayUser());
                    flushCallbacks();
                    requestInFlight.set(false);
                  }
                }
              },
              ThreadMode.BackgroundThreadCallbackToUI
      );
    }
  }

  /**
   * The featured-user manager's cached pick is tried first. When that is null, a discover request
   * in the local user's default language is made and its match-of-the-day user is returned, which
   * can itself be null. Errors from either step are passed through unchanged.
   */
  public void getMatchOfTheDay(@NonNull final AppModelCallback<DiscoverUser> callback) {
    featuredUserManager.getCachedMatchOfTheDay(new AppModelCallback<DiscoverUser>() {
      @Override
      public void onError(final AppModelErrorCode errorCode, final String errorDescription) {
        callback.onError(errorCode, errorDescription);
      }

      @Override
      public void onComplete(final DiscoverUser discoverUser) {
        if (discoverUser != null) {
          callback.onComplete(discoverUser);
        } else {
          Game.GameLanguage language = LocalizationManager.getDefaultLanguageForLocalUser();
          requestDiscoverUsers(language.toLanguageCode(), new AppModelCallback<DiscoverData>() {
            @Override
            public void onError(AppModelErrorCode appModelErrorCode, String errorDescription) {
              callback.onError(appModelErrorCode, errorDescription);
            }

            @Override
            public void onComplete(DiscoverData discoverData) {
              DiscoverUser discoverUser = discoverData.getMatchOfTheDayUser();
              callback.onComplete(discoverUser);
            }
          });
        }
      }
    });
  }

  @Nullable
  private static JSONArray buildFriendsJson() {
    List<Long> activeFriendIds = Words2Application.getInstance().getUserCenter().getActivelyPlayingFriends(true);
    JSONArray friendsList = new JSONArray();
    for (Long activeFriendId : activeFriendIds) {
      Long lastOnline = Words2Application.getInstance().getUserCenter().getLastOnlineTime(activeFriendId);
      JSONObject jsonObject = new JSONObject();
      try {
        jsonObject.put("id", activeFriendId);
        jsonObject.put("timestamp", lastOnline);
        friendsList.put(jsonObject);
      } catch (Exception e) {
        friendsList = null;
      }
    }
    return friendsList;
  }

  @Nullable
  private static JSONArray buildGamesJson() {
    List<Game> userGames = Words2Application.getInstance().getGameCenter().getGames(-1, false);
    JSONArray gamesList = new JSONArray();
    for (Game g : userGames) {
      int moveCount = g.getNumberOfMoves();
      JSONObject jsonObject = new JSONObject();
      try {
        jsonObject.put("id", g.getOpponentId());
        jsonObject.put("active_moves", moveCount);
        gamesList.put(jsonObject);
      } catch (Exception e) {
        gamesList = null;
      }
    }
    return gamesList;
  }

  /**
   * Rounds the fetched average, for example 123.5 to 124; gives 0 until the local user's stats
   * arrive.
   */
  public int getUserAverageGameScore() {
    return (userStats == null) ? 0 : Math.round((float) userStats.averageGameScore);
  }

  /**
   * The graph is parsed as a JSON object whose values are numbers, and the mean of those values is
   * returned. For example, {"a":10,"b":15,"c":20} gives 45 / 3 = 15. An empty object gives NaN,
   * which Math.round turns into 0, and a parse error also leaves 0.
   */
  public int getUserAverageMoveScore() {
    int avgMoveScore = 0;
    if (userStats != null && userStats.moveScoreGraph != null) {
      try {
        JSONObject jsonObj = new JSONObject(userStats.moveScoreGraph);
        double sum = 0;
        Iterator<String> iter = jsonObj.keys();
        while (iter.hasNext()) {
          sum += jsonObj.getDouble(iter.next());
        }
        avgMoveScore = Math.round((float) (sum/(double)jsonObj.length()));
      } catch (JSONException e) {
        //Parse Error
      }
    }
    return avgMoveScore;
  }

  /**
   * Users who are online now get the "online" text; everyone else gets a text for their last
   * online time.
   */
  public String getLastPlayedText(long userId) {
    if (Words2Application.getInstance().getUserCenter().isCurrentlyOnline(userId)) {
      return context.getString(R.string.last_played_time_online);
    } else {
      long onlineTime = Words2Application.getInstance().getUserCenter().getLastOnlineTime(userId);

      return getLastPlayedTextFromTime(onlineTime);
    }
  }

  /**
   * Picks a bucket from calendar days as counted by Utils.getDaysDiff. On the same day it shows
   * whole hours, rounded down, so 2h30m shows 2 hours. Under one hour it shows minutes, so 45
   * minutes shows 45. Under 10 minutes it shows the online text. Otherwise, 1 to 6 days shows a
   * day count, 7 to 13 one week, exactly 14 two weeks, and more than 14 over two weeks.
   */
  public String getLastPlayedTextFromTime(long lastPlayedTime) {
    int amountOfTime;
    String lastSeenText;
    Date lastOnlineDate = new Date(lastPlayedTime);
    Date currentDate = new Date();

    long daysDiff = Utils.getDaysDiff(lastOnlineDate, currentDate);

    if (daysDiff == 0) {
      int hoursAgo = (int)((currentDate.getTime() - lastOnlineDate.getTime()) / (60 * 60 * 1000));
      if (hoursAgo > 0) {
        amountOfTime = hoursAgo;
        lastSeenText = String.format(context.getResources().getQuantityString(R.plurals.time_x_hours_ago, amountOfTime),
                amountOfTime);
      } else {
        int minutesAgo = (int)((currentDate.getTime() - lastOnlineDate.getTime()) / (60 * 1000));
        if (minutesAgo < 10) {
          lastSeenText = context.getString(R.string.last_played_time_online);
        } else {
          amountOfTime = minutesAgo;
          lastSeenText = String.format(context.getResources().getQuantityString(R.plurals.time_x_minutes_ago, amountOfTime),
                  amountOfTime);
        }
      }
    } else {
      if (daysDiff < 7) {
        // The plural form is picked from the count cast to int, while the long value fills the
        // format.
        lastSeenText = String.format(context.getResources().getQuantityString(R.plurals.time_x_day, (int)daysDiff), daysDiff);
      } else if (daysDiff < 14) {
        lastSeenText = context.getString(R.string.time_1_week);
      } else if (daysDiff == 14) {
        lastSeenText = context.getString(R.string.time_2_weeks);
      } else {
        lastSeenText = context.getString(R.string.time_over_2_weeks);
      }
    }

    return lastSeenText;
  }

  // === Strings ===
  private String resolveText(String stringIdOverride, String stringIdOverrideKey, String fallbackText) {
    String text;
    if (!TextUtils.isEmpty(stringIdOverride) && (LocalizationManager.getDeviceUIGameLanguage() == Game.GameLanguage.ENGLISH
            || LocalizationManager.getDeviceUIGameLanguage() == Game.GameLanguage.ENGLISH_GB)) {
      // apply override if only in English US/UK
      text = stringIdOverride;
    } else if (!TextUtils.isEmpty(stringIdOverrideKey)) {
      // for all other languages use keys provided
      int stringId = context.getResources().getIdentifier(stringIdOverrideKey, "string", context.getPackageName());
      if (stringId != 0) {
        String resolvedText = context.getString(stringId);
        if (!TextUtils.isEmpty(resolvedText)) {
          text = resolvedText;
        } else {
          text = fallbackText;
        }
      } else {
        // fall back to default if string key is malformed
        text = fallbackText;
      }
    } else {
      // no override
      text = fallbackText;
    }
    return text;
  }

  public String getFeatureName() {
    return resolveText(getStringVariable("feature_name_override", null),
            getStringVariable("feature_name_string_key", null),
            context.getString(R.string.gamelist_discover_header));
  }

  /**
   * Uses the same header string as its fallback as getFeatureName.
   */
  public String getCTAButtonText() {
    return resolveText(getStringVariable("gl_cta_override", null),
            getStringVariable("gl_cta_string_key", null),
            context.getString(R.string.gamelist_discover_header));
  }

  public String getProfileCardCTAButtonText() {
    return resolveText(getStringVariable("profile_card_cta_override", null),
            getStringVariable("profile_card_cta_string_key", null),
            context.getString(R.string.discover_profile_play_now));
  }

  // === Sizes ===
  public int getProfileCardWidth() {
    return profileCardWidth;
  }

  // === Surfacing Strategy ===
  public boolean showDiscoverAboveYourMoves() {
    boolean show;
    if (getIntVariable("gl_surfacing_strategy", 2) == 2) {
      // gamelister experience: undefined/default
      // nothing needed here
      show = true;
    } else if (getIntVariable("gl_surfacing_strategy", 2) == 0) {
      // gamelister experience: always hide
      // nothing needed here
      show = false;
    } else if (getIntVariable("gl_surfacing_strategy", 2) == 1) {
      // gamelister experience: show until time-based ttl
      if (trialOutcome == 2) {
        // previous trial has been successful
        show = true;
      } else if (trialOutcome == 0) {
        // previous trial has been unsuccessful
        show = false;
      } else {
        // grab current system time
        long now = System.currentTimeMillis();

        // grab time of last interaction or logging time if last interaction time is unknown
        long lastInteractionTime = preferences.getLong("DiscoverLastInteractionTime", 0);
        // With no stored time, the trial clock starts now without counting as a success, because
        // firstLoad is true; the outcome here is -1, so the call stores the current time and
        // returns it.
        lastInteractionTime = (lastInteractionTime == 0) ? logLastInteractionTime(true) : lastInteractionTime;

        // the trial fails once the surfacing time has passed since the last interaction
        if (now - lastInteractionTime > (long) getSurfacingStrategyTime() * 1000L) {
          // trial did not succeed, do not show discover unless other discover strategies are inorder
          saveTrialOutcome(0);
          show = false;
        } else {
          show = true;
        }
      }
    } else {
      // unknown strategy: show by default
      show = true;
    }
    return show;
  }

  /**
   * Updates the in-memory value at once; apply writes the preference asynchronously.
   */
  private void saveTrialOutcome(int outcome) {
    trialOutcome = outcome;
    SharedPreferences.Editor editor = preferences.edit();
    editor.putInt("DiscoverTrialOutcome", trialOutcome);
    editor.apply();
  }

  /**
   * Does nothing and returns 0 once the trial is decided. Otherwise it stores the current time. A
   * call with firstLoad false also records success, which keeps the widget shown from then on. A
   * call with firstLoad true only starts or restarts the clock.
   */
  public long logLastInteractionTime(boolean firstLoad) {
    long lastInteractionTime = 0;
    // only record a new time if trial is not already determined to be a success or failure.
    if (trialOutcome != -1) {
      return 0;
    } else {
      // save out shared preferences
      SharedPreferences.Editor editor = preferences.edit();
      lastInteractionTime = System.currentTimeMillis();
      editor.putLong("DiscoverLastInteractionTime", lastInteractionTime);
      editor.apply();

      // mark trial as a success, can't succeed twice.
      if (!firstLoad) {
        saveTrialOutcome(2);
      }
    }
    return lastInteractionTime;
  }

  /**
   * Empties the cached users but keeps the match-of-the-day user, wipes every key in this
   * preferences file (trial outcome, interaction time, opt-out), and registers again for
   * ACTIVE_FRIENDS_READY.
   */
  public void logout() {
    EventBus.getInstance().registerEvent(new Event.Type[]{Event.Type.ACTIVE_FRIENDS_READY}, this);
    clearUsers();
    SharedPreferences.Editor editor = preferences.edit();
    editor.clear();
    editor.apply();
  }

  // === Opt Out ===
  public boolean hasPlayerOptedOut() {
    boolean isOptedOut = true;
    try {
      isOptedOut = Integer.parseInt(WFApplication.getInstance().getUserCenter().getUserDataObject("playing_now_opt_out")) == 1;
    } catch (UserNotFoundException | NumberFormatException ignored) {
      try {
        if (optOutFetching.compareAndSet(false, true)) {
          WFApplication.getInstance().getUserCenter().getUserDataObject("playing_now_opt_out", new AppModelCallback<String>() {

            @Override
            public void onError(AppModelErrorCode appModelErrorCode, String s) {
              optOutFetching.set(false);
            }

            @Override
            public void onComplete(String s) {
              optOutFetching.set(false);
              SharedPreferences.Editor editor = preferences.edit();
              boolean optedOut = false;
              try {
                // A null or literal "null" value, or a non-numeric one, is stored as not opted
                // out.
                optedOut = s != null && !s.equals("null") && Integer.parseInt(s) == 1;
              } catch (NumberFormatException ignored) { }
              editor.putBoolean("DiscoverOptOut", optedOut);
              editor.apply();
            }
          }, ThreadMode.BackgroundThread);
        }
      } catch (UserNotFoundException usernf) {
        // We think the user has opted out.
      }

      // This read happens before the asynchronous fetch can finish, so it returns the previously
      // cached value.
      isOptedOut = this.preferences.getBoolean("DiscoverOptOut", true);
    }
    return isOptedOut;
  }

  /**
   * Both the optimization switch and a missing opt-out are required.
   */
  public boolean isDiscoverEnabled() {
    return isOptimizationEnabled() && !hasPlayerOptedOut();
  }

  /**
   * Writes the local preference first so that the fallback in hasPlayerOptedOut reflects the
   * choice at once. The server then receives "1" or "0". On success, the callback gets a fresh
   * hasPlayerOptedOut result rather than an echo of the argument.
   */
  public void setUserOptedOut(boolean isOptedOut, @NonNull final AppModelCallback<Boolean> callback) {
    SharedPreferences.Editor editor = preferences.edit();
    editor.putBoolean("DiscoverOptOut", isOptedOut);
    editor.apply();

    String status = isOptedOut ? "1" : "0";
    final HashMap<String, Object> map = new HashMap<>();
    map.put("playing_now_opt_out", status);
    WFApplication.getInstance().getUserCenter().setUserData(map, new AppModelCallback<UserData>() {
      @Override
      public void onError(AppModelErrorCode appModelErrorCode, String errorMessage) {
        callback.onError(appModelErrorCode, errorMessage);
      }

      @Override
      public void onComplete(UserData userData) {
        callback.onComplete(hasPlayerOptedOut());
      }
    }, ThreadMode.BackgroundThreadCallbackToUI);
  }

  @Override
  public void onEventDispatched(Event event) {
    switch (event.getEventType()) {
      case EOS_ASSIGN_SUCCEEDED:
        optimization = loadOptimization();
        // optimization has changed and user has never seen before
        if (!getVariantName().equals(variantName)) {
          // set that new trial has begun
          variantName = getVariantName();
          // set previous trial to inconclusive
          saveTrialOutcome(-1);
          // log last interaction time to current time
          logLastInteractionTime(true);
        }
        break;
      case LOC_SETTINGS_LANGUAGE_DEFAULT_LANGUAGE_CHANGED:
        usersStale = true;
        optimization = loadOptimization();
        break;
      case ACTIVE_FRIENDS_READY:
        EventBus.getInstance().deregisterEvent(Event.Type.ACTIVE_FRIENDS_READY, this);
        break;
    }
  }

  /**
   * Converts seconds to milliseconds; the default of 10 seconds gives 10000.
   */
  public long getGLWidgetRefreshMillis() {
    return (long) getWidgetRefreshSeconds() * 1000L;
  }

  public boolean isOptimizationEnabled() {
    return getBooleanVariable("feature_enabled", false);
  }

  /**
   * Without an optimization this returns "unset", so the comparison in onEventDispatched always
   * has a non-null value.
   */
  private String getVariantName() {
    return optimization != null ? optimization.getVariant() : "unset";
  }

  public boolean isGamesListNameVisible() {
    return getBooleanVariable("gl_is_name_visible", true);
  }

  public boolean isGamesListSubtitleVisible() {
    return getBooleanVariable("gl_is_subtitle_visible", false);
  }

  public boolean isGamesListButtonVisible() {
    return getBooleanVariable("gl_is_cta_visible", false);
  }

  public int getGamesListButtonDestination() {
    return getIntVariable("gl_cta_destination", 0);
  }

  public int getGamesListNonButtonDestination() {
    return getIntVariable("gl_non_cta_destination", 0);
  }

  private int getDataRefreshSeconds() {
    return getIntVariable("feature_data_refresh", 300);
  }

  private int getWidgetRefreshSeconds() {
    return getIntVariable("gl_widget_refresh", 10);
  }

  private int getSurfacingStrategyTime() {
    return getIntVariable("gl_surfacing_strategy_time", 604800); // one week
  }

  /**
   * The boolean and int getters return the given default when no optimization is loaded.
   */
  private boolean getBooleanVariable(String variable, boolean defaultResult) {
    return optimization != null ? optimization.getVariable(variable, defaultResult) : defaultResult;
  }

  private int getIntVariable(String variable, int defaultResult) {
    return optimization != null ? optimization.getVariable(variable, defaultResult) : defaultResult;
  }

  /**
   * Returns null when no optimization is loaded.
   */
  private String getStringVariable(String variable, String defaultResult) {
    return optimization != null ? optimization.getVariable(variable) : null;
  }

  /**
   * Users whose default language is English US or UK get the English optimization; every other
   * language shares the localized one.
   */
  private static Optimization loadOptimization() {
    String opt = "wwf2_loc_discover";
    if (LocalizationManager.getDefaultLanguageForLocalUser() == Game.GameLanguage.ENGLISH
            || LocalizationManager.getDefaultLanguageForLocalUser() == Game.GameLanguage.ENGLISH_GB) {
      opt = "wwf2_eng_discover";
    }
    return EOSManager.getInstance().getOptimization(opt);
  }

  // === Debugging ===

  public List<String> getEOSVariablesForDebug() {
    List<String> variables = new ArrayList<>();
    variables.add("feature_enabled - " + isOptimizationEnabled());
    variables.add("feature_name_override - " + getStringVariable("feature_name_override", null));
    variables.add("feature_name_string_key - " + getStringVariable("feature_name_string_key", null));
    variables.add("gl_surfacing_strategy - " + getIntVariable("gl_surfacing_strategy", 2));
    variables.add("gl_is_name_visible - " + isGamesListNameVisible());
    variables.add("gl_is_subtitle_visible - " + isGamesListSubtitleVisible());
    variables.add("gl_is_cta_visible - " + isGamesListButtonVisible());
    variables.add("gl_cta_override - " + getStringVariable("gl_cta_override", null));
    variables.add("gl_cta_string_key - " + getStringVariable("gl_cta_string_key", null));
    variables.add("gl_cta_destination - " + getGamesListButtonDestination());
    variables.add("gl_non_cta_destination - " + getGamesListNonButtonDestination());
    variables.add("profile_card_cta_override - " + getStringVariable("profile_card_cta_override", null));
    variables.add("profile_card_cta_string_key - " + getStringVariable("profile_card_cta_string_key", null));
    variables.add("feature_data_refresh - " + getDataRefreshSeconds());
    variables.add("gl_widget_refresh - " + getWidgetRefreshSeconds());
    variables.add("gl_surfacing_strategy_time - " + getSurfacingStrategyTime());
    return variables;
  }

  /**
   * Lists each cached user as "display name - id"; a null list gives an empty result.
   */
  public List<String> getDiscoverUsersForDebug() {
    List<String> users = new ArrayList<>();
    List<DiscoverUser> duList =  getCurrentSetOfUsers();
    if (duList != null) {
      for (DiscoverUser du : duList) {
        users.add(du.getUser().getDisplayName() + " - " + du.getUser().getUserId());
      }
    }
    return users;
  }
}
