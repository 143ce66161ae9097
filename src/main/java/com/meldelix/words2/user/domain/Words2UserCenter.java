/*
 * Holds the friend and presence state for the logged-in player and derives friend lists from it.
 * getAllAppFriends merges recent opponents, active opponents and Facebook app friends, falling
 * back to a saved copy of the Facebook friends. It then drops blocked users, users who block the
 * player and practice-partner bots. The lists of new, returning, actively playing, lapsed and
 * badged friends start from that set and filter it using the presence map in lastOnlineTimes or
 * the user records. Each opponent collection has its own lock object, while the badge computation
 * and the Facebook friend lookup synchronize on the instance. logout clears this state, and the
 * app-foreground event records the first session of each calendar day.
 */
package com.meldelix.words2.user.domain;

import com.meldelix.wfframework.datamodel.SuggestedFriendData;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;

import androidx.collection.LongSparseArray;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.analytics.domain.ZTrackManager;
import com.meldelix.words2.auth.data.AuthRepository;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.base.remoteservice.ThreadMode;
import com.meldelix.words2.block.domain.BlockUsersManager;
import com.meldelix.words2.common.gson.GsonProvider;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.facebook.domain.FacebookUser;
import com.meldelix.words2.features.domain.IFeatureManager;
import com.meldelix.words2.friendslist.domain.FriendsListOrderingEOSConfig;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.gdpr.data.GdprRepository;
import com.meldelix.words2.jni.Words2Bindings;
import com.meldelix.words2.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.session.domain.SessionManager;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.data.UserRepository;
import com.meldelix.words2.userdata.data.UserData;
import com.meldelix.words2.userdata.domain.UserDataManager;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;
import com.meldelix.words2.userpreferences.data.Words2UserPreferencesFactory;
import com.meldelix.words2.zlivesso.domain.ZLiveSSOManager;
import com.meldelix.words2.zlmc.domain.ZLMCManager;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Single;

@Singleton
public class Words2UserCenter extends UserCenter implements EventBus.IEventHandler {
  private static final String TAG3 = Words2UserCenter.class.getSimpleName();

  /**
   * Ids filtered out of recent opponents and actively playing friends, and checked by
   * isKnownBotId.
   */
  private final static List<Long> KNOWN_BOT_IDS = Arrays.asList(6l, 195058512l);
  /**
   * Value stored in facebookUserIdCache for a Facebook id whose lookup failed, so later calls
   * throw without another lookup.
   */
  private final static Long NOT_FOUND_ID = 0l;

  private final FacebookManager facebookManager2;

  private final ExceptionLogger exceptionLogger2;

  private BlockUsersManager blockUsersManager;

  private final EOSManager eosManager;
  private final ServerTimeProvider serverTimeProvider;
  private Words2Application words2Application;
  private Words2ZTrackHelper ztrackHelper;
  private final Words2UserPreferencesFactory userPreferencesFactory;

  private final FriendsListOrderingEOSConfig friendsListOrderingConfig;
  private final UserTaxonomyHelper userTaxonomyHelper;

  /**
   * Maps a Facebook id to a user id or NOT_FOUND_ID. The map also serves as the lock for its own
   * lookups.
   */
  private final LongSparseArray<Long> facebookUserIdCache;
  private Object recentOpponentsLock = new Object();
  /**
   * Used as a set of ids. Entries are added only by getRecentOpponents and removed only by logout,
   * so an opponent dropped from the user record stays listed until then.
   */
  private LongSparseArray<Boolean> recentOpponents = new LongSparseArray<>();
  /**
   * Index of the friends tab last shown; logout resets it to 0.
   */
  private int lastVisitedFriendsTab;
  /**
   * Presence map from user id to last-online value, shared with the featured-friends task and the
   * presence callback. It is null until setLastOnlineTime runs and again after logout.
   */
  LongSparseArray<Long> lastOnlineTimes;
  /**
   * Replaced by the featured-friends task each time it finishes, and cleared by logout.
   */
  ArrayList<Long> featuredFriendIds = new ArrayList<>();
  /**
   * Keys are user ids, not Facebook ids, of Facebook app friends; the values are always true.
   */
  private LongSparseArray<Boolean> facebookAppFriendsCache = new LongSparseArray<>();
  private Object activeOpponentsLock = new Object();
  /**
   * Opponent ids of non-solo games, added by addActiveOpponent; logout replaces the whole array.
   */
  LongSparseArray<Boolean> activeOpponents = new LongSparseArray<>();
  private final Object yourMoveOpponentsLock = new Object();
  private Set<Long> yourMoveOpponents = new HashSet<>();
  private ArrayList<SuggestedFriendData> suggestedFriendDataList;
  private ArrayList<Long> suggestedFriendIds;
  private int badgedFriendCount;
  /**
   * Null until isPracticePartner first builds it from config; until then getAllAppFriends does not
   * remove the bots.
   */
  private HashSet<Long> practicePartnerIds;
  /**
   * Result of the last badge computation; null means the next request recomputes it.
   */
  private List<Long> cachedBadgedFriendIds;
  /**
   * Set by computeBadgedFriendIds when at least one friend was badged as a contact match.
   */
  private boolean hasContactBadgeUsers;
  private final EventBus eventBus3;

  @Inject
  public Words2UserCenter(ILocalStorage localStorage,
      UserRepository userRepository,
      UserDataManager userDataManager,
      AuthRepository authRepository,
      SessionManager sessionManager,
      EventBus eventBus,
      FacebookManager facebookManager,
      IFeatureManager featureManager,
      ConfigManager configManager,
      ExceptionLogger exceptionLogger,
      BlockUsersManager blockUsersManager,
      EOSManager eosManager,
      ServerTimeProvider serverTimeProvider,
      Words2Application words2Application,
      Words2ZTrackHelper ztrackHelper,
      ZLiveSSOManager zLiveSSOManager,
      ZLMCManager zlmcManager,
      Words2UserPreferencesFactory userPreferencesFactory,
      ZTrackManager zTrackManager,
      FriendsListOrderingEOSConfig friendsListOrderingConfig,
      GdprRepository gdprRepository,
      UserTaxonomyHelper userTaxonomyHelper) {

    super(localStorage, userRepository, userDataManager, authRepository, sessionManager, eventBus, facebookManager,
        featureManager, configManager, exceptionLogger, words2Application, zLiveSSOManager, zlmcManager, zTrackManager, gdprRepository);

    eventBus3 = eventBus;
    facebookUserIdCache = new LongSparseArray<>();

    suggestedFriendDataList = new ArrayList<>();
    suggestedFriendIds = new ArrayList<>();

    facebookManager2 = facebookManager;
    this.exceptionLogger2 = exceptionLogger;

    this.blockUsersManager = blockUsersManager;

    this.eosManager = eosManager;

    this.serverTimeProvider = serverTimeProvider;
    this.words2Application = words2Application;
    this.ztrackHelper = ztrackHelper;
    this.userPreferencesFactory = userPreferencesFactory;
    this.userTaxonomyHelper = userTaxonomyHelper;
    // onEventDispatched passes every event to the superclass first and itself acts only on
    // APP_FOREGROUNDED.
    eventBus3.registerEvent(new Event.Type[]{Event.Type.AUTH_CONTEXT_SET, Event.Type.APP_FOREGROUNDED}, this);

    this.friendsListOrderingConfig = friendsListOrderingConfig;
  }

  @Override
  protected boolean shouldFetchBadgeData() {
    return true;
  }

  @Override
  public void logout(AppModelCallback<Void> callback) {
    // The superclass logs out first; the steps below then reset the state of this subclass.
    super.logout(callback);

    // clear user's stats heavily relying on the logged in users info

    synchronized (recentOpponentsLock) {
      recentOpponents.clear();
    }
    synchronized (activeOpponentsLock) {
      activeOpponents = new LongSparseArray<>();
    }
    clearYourMoveOpponents();
    lastVisitedFriendsTab = 0;
    // Null rather than empty, so getLastOnlineTime falls back to the user record until
    // setLastOnlineTime is called again.
    lastOnlineTimes = null;
    featuredFriendIds.clear();
    facebookAppFriendsCache = new LongSparseArray<>();
    suggestedFriendDataList.clear();
    suggestedFriendIds.clear();
    userPreferencesFactory.create().clear();
  }

  /**
   * Retrieves the ZID of a cached FB user.
   * Stores NOT_FOUND_ID in the cache if the user is not found after an attempt.
   *
   * @param userFacebookId facebook id of the user
   * @return the user's ZID
   * @throws UserNotFoundException if the user is not found, now or in an earlier attempt
   */

  public long getCachedFacebookUserUserId(long userFacebookId) throws UserNotFoundException {
    Long cachedUserId;
    // The whole lookup runs while holding the cache's lock, so concurrent calls for one Facebook
    // id do at most one fetch. The fetch itself also runs under that lock.
    synchronized (facebookUserIdCache) {
      cachedUserId = facebookUserIdCache.get(userFacebookId);
      if (cachedUserId == null) {
        try {
          cachedUserId = getFacebookUser(userFacebookId).getUserId();
        } catch (UserNotFoundException e) {
          // The lack of a mapped ID means we don't know the cached lookup failed.
          // Storing NOT_FOUND_ID marks the failed lookup for later calls.
          facebookUserIdCache.put(userFacebookId, NOT_FOUND_ID);
          throw e;
        }
        facebookUserIdCache.put(userFacebookId, cachedUserId);
      } else if (cachedUserId == NOT_FOUND_ID) {
        throw new UserNotFoundException();
      }
      return cachedUserId;
    }
  }

  @Override
  public Words2UserPreferences getUserPreferences() {
    return userPreferencesFactory.create();
  }

  public int getLastVisitedFriendsTab() {
    return lastVisitedFriendsTab;
  }

  public void setLastVisitedFriendsTab(int lastTab) {
    lastVisitedFriendsTab = lastTab;
  }

  /**
   * The result arrives later through the callback, after the task's onPostExecute. Every call
   * starts a new task, and each task overwrites featuredFriendIds when it finishes.
   */
  public void updateFeaturedFriends(AppModelCallback<List<Long>> callback) {

    Words2UserCenter$1 getFeaturedFriendsTask = new Words2UserCenter$1(this, callback);

    Utils.executeOnThreadPool(getFeaturedFriendsTask);
  }

  public List<User> getOnlineFriends() {
    ArrayList<User> onlineFriends = new ArrayList<>();
    // The field is read once into a local, so a logout that nulls it between the check and the
    // clone cannot fail here.
    LongSparseArray<Long> lastOnlineTimes = this.lastOnlineTimes;
    if (lastOnlineTimes == null) {
      return onlineFriends;
    }
    // Iterating over a clone means appends from the presence callback cannot shift the indexes
    // used by keyAt.
    LongSparseArray<Long> clonedLastOnlineTimes = lastOnlineTimes.clone();
    if (clonedLastOnlineTimes == null || clonedLastOnlineTimes.size() == 0) {
      return onlineFriends;
    }
    int onlineTimesCount = clonedLastOnlineTimes.size();
    for (int i = 0; i < onlineTimesCount; ++i) {
      long userId = clonedLastOnlineTimes.keyAt(i);
      if (!isCurrentlyOnline(userId)) {
        continue;
      }

      try {
        // Online users with no user record are skipped.
        User friend = getUser(userId);
        onlineFriends.add(friend);
      } catch (UserNotFoundException e) {
        continue;
      }
    }
    return onlineFriends;
  }

  public void getOrFetchLastOnlineTime(final String authToken, final long userId, final AppModelCallback<Long> appModelCallback) {
    // A positive value from the cache or the user record is returned without a network call.
    final long returnValue = getLastOnlineTime(userId);
    if (returnValue > 0) {
      appModelCallback.onComplete(returnValue);
      return;
    }
    final String userIdString = String.valueOf(userId);
    // The same callback is passed twice: to the base class and as the one Words2UserCenter$2 calls
    // with the value, or with 0 when nothing came back.
    userRepository.getPresenceForUsers(authToken, Arrays.asList(userId),
        new Words2UserCenter$2(this, words2Application, appModelCallback, userIdString, userId, appModelCallback));
  }

  // Returns time in milliseconds
  public long getLastOnlineTime(long userId) {
    // Ids of zero or below return 0 without any lookup.
    if (userId <= 0) {
      return 0;
    }

    // First check if there were any cached presence values.
    long returnValue = 0;
    if (lastOnlineTimes != null && lastOnlineTimes.get(userId) != null) {
      returnValue = lastOnlineTimes.get(userId).longValue();
      // The cached value is treated as seconds; for example, 1,500 becomes 1,500,000 ms.
      returnValue = returnValue * 1000;
    }

    // If not, check if the server returned a last active time.
    if (returnValue == 0) {
      try {
        User user = getUser(userId);
        if (user.getLastGameActiveDate() != null) {
          returnValue = user.getLastGameActiveDate().getTime();
        }
      } catch (UserNotFoundException e) {
        // As it is okay to use the default value (0) in the result here
        // there is no need for any further action
      }
    }
    return returnValue;
  }

  public boolean isCurrentlyOnline(long userId) {
    // 600,000 ms is 10 minutes. Example: last seen 9 minutes ago gives true, and 11 minutes ago
    // gives false. An unknown user has time 0, so the difference is huge and the result is false.
    return System.currentTimeMillis() - getLastOnlineTime(userId) <= 600000L;
  }

  public List<User> getNewFriendsSinceDate(Date date) {
    List<Long> friendIds = getAllAppFriends();
    List<User> newUsers = new ArrayList<>();
    for (long id : friendIds) {
      try {
        User user = getUser(id);
        Date userCreatedAt = user.getCreatedAt();
        // after is strict, so a user created exactly at the given date is not counted. Users with
        // no creation date are skipped.
        if (userCreatedAt != null && userCreatedAt.after(date)) {
          newUsers.add(user);
        }
      } catch (UserNotFoundException exception) {
        // As it is okay to ignore this user in the final list
        // there is no need for any specific action
      }
    }
    return newUsers;
  }

  public List<User> getReturningFriendsSinceDate(Date date) {
    List<Long> friendIds = getAllAppFriends();
    List<User> returningUsers = new ArrayList<>();
    for (long id : friendIds) {
      try {
        User user = getUser(id);
        Date reactivation = user.getReactivationDate();
        // Same rule as for new friends, applied to the reactivation date instead.
        if (reactivation != null && reactivation.after(date)) {
          returningUsers.add(user);
        }
      } catch (UserNotFoundException exception) {
        // As it is okay to ignore this user in the final list
        // there is no need for any specific action
      }
    }
    return returningUsers;
  }

  public Observable<Long> getAllAppFriendsObservable () {
    // The defer means the friend list is recomputed on each subscription, not when this method is
    // called.
    return Observable.defer(new Words2UserCenter$3(this));
  }

  /**
   * The suggestion data (trait ...) kept for the user with this id, or null.
   */
  public SuggestedFriendData getSuggestedFriendData(long userId) {
    // The first entry whose id matches is returned. The list object itself is the lock.
    synchronized (suggestedFriendDataList) {
      for (SuggestedFriendData data : suggestedFriendDataList) {
        if (data.getGwfId() == userId) {
          return data;
        }
      }
      return null;
    }
  }

  public Observable<Long> getUserIdObservable() {
    return Observable.defer(new Words2UserCenter$4(this));
  }

  @Override
  public List<Long> getAllAppFriends() {
    // Used as a set, so an id found in several sources appears only once.
    LongSparseArray<Boolean> data = new LongSparseArray<>();
    for (long id : getRecentOpponents()) {
      data.put(id, true);
    }
    for (long id : getActiveOpponents()) {
      data.put(id, true);
    }

    // Facebook friends count only while the session is valid. The saved copy in the prefs is used
    // only when the live cache yields no friends.
    if (facebookManager2.isSessionValid()) {
      List<Long> fbApp = getFacebookAppFriends(false);
      if (fbApp.size() > 0) {
        for (long fbid : fbApp) {
          data.put(fbid, true);
        }
      } else {
        // Fall back to the friends saved to the user prefs in a previous session
        fbApp = getFBAppFriendsFromUserPrefs();
        if (fbApp.size() > 0) {
          for (long fbid : fbApp) {
            data.put(fbid, true);
          }
        }
      }
    }

    List<Long> returnList = ListUtils.getKeysAsList(data);
    // The blocking filters and the bot filter run after the merge, so they apply to every source.
    returnList.removeAll(blockUsersManager.getBlockedUserIds());
    // Users who blocked the logged in user.
    returnList.removeAll(getBlockedByUsers());

    // Remove the practice partner bots.
    if (practicePartnerIds != null) {
      returnList.removeAll(practicePartnerIds);
    }

    return returnList;
  }

  public List<Long> getAllAppFriendsMeldelixAccountIds() {
    List<Long> appFriendUserIds = getAllAppFriends();
    List<Long> appFriendMeldelixAccountIds = new ArrayList<>();

    // Users with no record are logged and skipped, so this list can be shorter than
    // getAllAppFriends.
    for (long userId : appFriendUserIds) {
      try {
        User user = getUser(userId);
        appFriendMeldelixAccountIds.add(user.getMeldelixAccountId());
      } catch (UserNotFoundException e) {
        exceptionLogger2.caughtException(e);
      }
    }
    return appFriendMeldelixAccountIds;
  }

  public List<Long> getAllFacebookAppFriendIds() {
    // Unlike getFacebookAppFriends, this returns raw Facebook ids and does no mapping to user ids.
    // Without a valid session it returns an empty list.
    List<Long> fbApp = new ArrayList<>();
    if (facebookManager2.isSessionValid()) {
      FacebookUser currentFacebookUser = facebookManager2.getCurrentFacebookUser();
      fbApp = currentFacebookUser.getAppFriendIds();
    }
    return fbApp;
  }

  @Override
  public void setLastOnlineTime(LongSparseArray<Long> lastOnlineTimes) {
    // The given map is kept as it is, so later changes by the caller, or appends by the presence
    // callback, go into this same map.
    this.lastOnlineTimes = lastOnlineTimes;
  }

  public List<Long> getActivelyPlayingFriends(boolean excludeActiveOpponents) {
    List<Long> activelyPlayingFriends = new ArrayList<>();
    List<Long> allFriends = getAllAppFriends();
    if (allFriends != null) {
      for (long friendId : allFriends) {
        // Friends not seen within 30 days are dropped first. Then, if asked, friends with an
        // active game are skipped, and known bots are always left out.
        if (isActiveWithinThirtyDays(friendId)) {
          if (excludeActiveOpponents && activeOpponents != null && activeOpponents.get(friendId) != null) {
            continue;
          } else if (!KNOWN_BOT_IDS.contains(friendId)) {
            activelyPlayingFriends.add(friendId);
          }
        }
      }
    }
    return activelyPlayingFriends;
  }

  public List<Long> getLapsedFriends() {
    List<Long> lapsedFriends = new ArrayList<>();
    List<Long> allFriends = getAllAppFriends();
    if (allFriends != null) {
      for (long friendId : allFriends) {
        // The complement of the 30-day check: users with no known time have time 0 and land here.
        if (!isActiveWithinThirtyDays(friendId)) {
          lapsedFriends.add(friendId);
        }
      }
    }
    return lapsedFriends;
  }

  private boolean applyServerProperties(User friend) {
    // Reads the current Facebook user. The callers shown check for a valid Facebook session before
    // calling this. True means a Facebook app friend whose new badge was never shown (display
    // count 0) and who was active within 30 days.
    FacebookUser fbUser = facebookManager2.getCurrentFacebookUser();
    return friend != null && fbUser.isAppFriend(friend.getFacebookId()) &&
        friend.getFacebookIsNewDisplayCount() == 0 && isActiveWithinThirtyDays(friend.getUserId());
  }

  public void markBadgedUsersAsSeen() {
    // Runs a fresh computation that records every newly badged friend in
    // previously_badged_friends_pref, then sets the count to zero.
    computeBadgedFriendIds(true, true /* mark as seen */, false);
    badgedFriendCount = 0;
    if (facebookManager2.isSessionValid()) {
      List<Long> badgedUserFacebookIds = new ArrayList<>();
      List<Long> friends = getAllAppFriends();
      if (friends != null) {
        for (long friendId : friends) {
          User friend = null;
          try {
            friend = getUser(friendId);
          } catch (UserNotFoundException e) {
            // As it is okay to ignore this user in the final list
            // there is no need for any specific action
          }
          if (friend != null && applyServerProperties(friend)) {
            badgedUserFacebookIds.add(friend.getFacebookId());
            // A local display count above 0 makes applyServerProperties false for this friend, so
            // the Facebook badge is not shown again. The server gets the same increment below.
            friend.incrementFacebookIsNewDisplayCount();
          }
        }
      }
      if (!badgedUserFacebookIds.isEmpty()) {
        incrementUsersFacebookIsNewDisplayCount(badgedUserFacebookIds);
      }
    }
    // computeBadgedFriendIds badges a reactivated friend only if the reactivation happened after
    // this gate time, so friends seen now are not badged again for that reactivation.
    SharedPreferences.Editor editor = words2Application.getSharedPreferences("active_friends_pref",
    Context.MODE_PRIVATE).edit();
    editor.putLong("active_friends_react_time_gate",
    serverTimeProvider.getClientServerAdjustedTime());
    editor.apply();
  }

  public int getBadgedFriendCount(boolean performNetworkFetch) {
    // Reuses the count from the last computation unless there is no cached list or a fetch is
    // requested.
    if (cachedBadgedFriendIds == null || performNetworkFetch) {
      computeBadgedFriendIds(performNetworkFetch, false /* mark as seen */, false);
    }
    return badgedFriendCount;
  }

  public void resetCachedBadgedFriendsList() {
    // Makes the next badge request recompute the list, even without a fetch.
    cachedBadgedFriendIds = null;
  }

  public List<Long> getUserIdsToBadge(boolean performNetworkFetch) {
    return computeBadgedFriendIds(performNetworkFetch, false, false);
  }

  public List<Long> getUserIdsToBadge(boolean performNetworkFetch, boolean onSessionStart) {
    return computeBadgedFriendIds(performNetworkFetch, false /* mark as seen */, onSessionStart);
  }

  private synchronized List<Long> computeBadgedFriendIds(boolean performNetworkFetch, boolean markAsSeen, boolean onSessionStart) {

    // A fetch request discards the cache, so the full computation below runs.
    if (performNetworkFetch) {
      cachedBadgedFriendIds = null;
    }

    if (cachedBadgedFriendIds != null) {
      return cachedBadgedFriendIds;
    }

    // excludeIds collects friends already badged within the persistent window of days set by the
    // friend-list ordering config.
    Set<Long> excludeIds = new HashSet<>();
    long currentTime = serverTimeProvider.getClientServerAdjustedTime();
    int days = friendsListOrderingConfig.getPersistentDays();
    // Fetching all the previously badged friends pref.
    SharedPreferences previouslyBadgedFriendsSP = words2Application.getSharedPreferences("previously_badged_friends_pref", Context.MODE_PRIVATE);
    SharedPreferences.Editor previouslyBadgedFriendsEditor = previouslyBadgedFriendsSP.edit();
    //Doing necessary clean up of the previously badged friend's list.
    Iterator<Map.Entry<String, Long>> iter = ((Map<String, Long>) previouslyBadgedFriendsSP.getAll()).entrySet().iterator();
    while (iter.hasNext()) {
      Map.Entry<String, Long> entry = iter.next();
      long storedTime = entry.getValue();
      // Example: with a 3-day window, an entry stored 2 days ago goes into excludeIds, and one
      // stored 4 days ago is removed from the prefs.
      if ((currentTime - storedTime) <= TimeUnit.DAYS.toMillis(days)) {
        excludeIds.add(Long.valueOf(entry.getKey()));
      } else {
        // IF the friend entry is identified to be more than the threshold days, remove this entry
        previouslyBadgedFriendsEditor.remove(entry.getKey());
        iter.remove();
      }
    }
    // Pruning is saved right away, whether or not friends are marked as seen.
    previouslyBadgedFriendsEditor.apply();

    List<Long> allFriendIds = getAllAppFriends();
    List<Long> returnList = new ArrayList<>();
    hasContactBadgeUsers = false;
    // A second editor on the same prefs file. Its new entries are saved only when markAsSeen is
    // true, but the clear at session start below also goes through it.
    SharedPreferences.Editor previouslyBadgedFriendsEdit = words2Application.getSharedPreferences("previously_badged_friends_pref",
                    Context.MODE_PRIVATE).edit();
    boolean haveActiveFacebookSession = facebookManager2.isSessionValid();

    if (allFriendIds != null) {
      long reactTimeGate = words2Application.getSharedPreferences(
      "active_friends_pref", Context.MODE_PRIVATE)
      .getLong("active_friends_react_time_gate", 0);
      long now = serverTimeProvider.getClientServerAdjustedTime();

      for (long friendId : allFriendIds) {
        // Friends badged earlier stay in the list without being checked again, and are subtracted
        // from the count later.
        if (excludeIds.contains(friendId)) {
          returnList.add(friendId);
        } else {
          User friend = null;
          try {
            friend = getUser(friendId);
          } catch (UserNotFoundException e) {
            // IF we cant get the user, just skip this iteration
          }
          if (friend != null && isActiveWithinThirtyDays(friend.getUserId())) {
            // Only friends active within 30 days qualify, and the first matching reason wins. The
            // reasons are: reactivated within 14 days and after the gate time; a new Facebook
            // friend not shown yet; a contact match (ph_data or e_data) not yet shown on the
            // featured new list. isAnyoneInSessionReactivated makes sure the reactivation date is
            // non-null before it is read here.
            if (isAnyoneInSessionReactivated(friend) && friend.getReactivationDate().getTime() > reactTimeGate) {
              if (markAsSeen) {
                previouslyBadgedFriendsEdit.putLong(String.valueOf(friendId), now);
              }
              returnList.add(friendId);
            } else if (haveActiveFacebookSession && applyServerProperties(friend)) {
              if (markAsSeen) {
                previouslyBadgedFriendsEdit.putLong(String.valueOf(friendId), now);
              }
              returnList.add(friendId);
            } else if ((friend.getExtendedData().containsKey("ph_data") || friend.getExtendedData().containsKey("e_data"))
                && !friend.wasShownOnFeaturedNewList()) {
              if (markAsSeen) {
                // Marking a contact match as seen updates the user locally and on the server and
                // sends an analytics count, so this branch does not match again.
                friend.setWasShownOnFeaturedNewList(true);
                userRepository.markAsShownOnFeaturedNewSection(Arrays.asList(friendId));
                ztrackHelper.countFlowsContacts("badge", "viewed", null, null);
                previouslyBadgedFriendsEdit.putLong(String.valueOf(friendId), now);
              }
              returnList.add(friendId);
              hasContactBadgeUsers = true;
            }
          }
        }
      }
      if (markAsSeen) {
        previouslyBadgedFriendsEdit.apply();
      }
    }

    // Counts only new badges. Example: 5 listed ids, 2 of them from excludeIds, give 3. max keeps
    // the count at zero or above when excludeIds also holds ids that are no longer friends, for
    // example 4 excluded ids against 2 listed ids.
    badgedFriendCount = Math.max(returnList.size() - excludeIds.size(), 0);

    // At session start, when there are new badges, the earlier badged ids are dropped from the
    // result and the whole prefs file is cleared, so the window starts over.
    if (!markAsSeen && onSessionStart && badgedFriendCount > 0) {
      returnList.removeAll(excludeIds);
      previouslyBadgedFriendsEdit.clear().apply();
    }

    // Callers get the cached list itself, so changing the returned list changes the cache.
    cachedBadgedFriendIds = new ArrayList<>(returnList);
    return cachedBadgedFriendIds;
  }

  // True if the user was reactivated within the last 14 days.
  private boolean isAnyoneInSessionReactivated(User user) {
    // The difference is taken against the server-adjusted clock; 1,209,600,000 ms is the 14 days.
    if (user != null && user.getReactivationDate() != null &&
        (serverTimeProvider.getClientServerAdjustedTime() - user.getReactivationDate().getTime()) <=
            1209600000L) {
      return true;
    } else {
      return false;
    }
  }

  public boolean hasUsersForBadgingFromContacts() {
    return hasContactBadgeUsers;
  }

  /**
   * Returns the ids of the logged in user's recent opponents, known bots excluded.
   */
  public List<Long> getRecentOpponents() {
    synchronized (recentOpponentsLock) {
      try {
        User loggedInUser = getUser();
        Map<String, String> opponents = loggedInUser.getRecentOpponents();
        if (opponents != null) {
          Set<String> keySet = opponents.keySet();
          for (String key : keySet) {
            try {
              long opponentId = Long.parseLong(key);
              if (!KNOWN_BOT_IDS.contains(opponentId)) {
                // Non-numeric keys are logged and skipped; a missing logged-in user leaves the
                // accumulated ids as they are.
                recentOpponents.put(opponentId, true);
              }
            } catch (NumberFormatException notLong) {
              exceptionLogger2.caughtException(notLong);
            }
          }
        }
      } catch (UserNotFoundException e) {
        // As it is okay to ignore this user in the final list
        // there is no need for any specific action
      }
    }
    // The result holds every id gathered so far, including ids from earlier calls.
    return ListUtils.getKeysAsList(recentOpponents);
  }

  public boolean isRecentOpponent(long userId) {
    // Rebuilds the opponent list on each call, so this is a linear scan.
    return getRecentOpponents().contains(userId);
  }

  /**
   * Retrieves the list of the FB app friends saved to the user prefs in a previous session
   */
  public List<Long> getFBAppFriendsFromUserPrefs() {
    return getUserPreferences().getFBAppFriendsList();
  }

  /**
   * A method to save the list of the facebook app friends to user prefs
   */
  public void saveFBAppFriendsToUserPrefs() {
    List<Long> fbAppFriends = getFacebookAppFriends(false);
    // An empty friend list is not saved, so the last saved copy stays in place as the fallback for
    // getAllAppFriends.
    if (fbAppFriends != null && fbAppFriends.size() > 0) {
      // Written as a JSON array string through the shared Gson instance.
      String fbAppFriendsJsonString = GsonProvider.getInstance().toJson(fbAppFriends, List.class);
      getUserPreferences().setFBAppFriendsList(fbAppFriendsJsonString);
    }
  }

  public void addActiveOpponent(Game g) {
    synchronized (activeOpponentsLock) {
      // Solo-progression games have no human opponent and are skipped.
      if (!g.isSoloProgression()) {
        activeOpponents.put(g.getOpponentId(), true);
      }
    }
  }

  public void addYourMoveOpponent(Game g) {
    synchronized (yourMoveOpponentsLock) {
      if (!g.isSoloProgression()) {
        // Solo games are skipped here too; clearYourMoveOpponents swaps in a new set under the
        // same lock.
        yourMoveOpponents.add(g.getOpponentId());
      }
    }
  }

  public void clearYourMoveOpponents() {
    synchronized (yourMoveOpponentsLock) {
      yourMoveOpponents = new HashSet<>();
    }
  }

  public List<Long> getActiveOpponents() {
    return ListUtils.getKeysAsList(activeOpponents);
  }

  public synchronized List<Long> getFacebookAppFriends(boolean forcedFetch) {
    if (facebookManager2.isSessionValid()) {
      // Facebook ids are mapped to user ids only when the cache is empty or a forced fetch is
      // asked for. A forced fetch only adds ids, so friends who left stay in the cache until the
      // session ends or logout.
      if (forcedFetch || facebookAppFriendsCache.size() <= 0) {
        FacebookUser currentFacebookUser = facebookManager2.getCurrentFacebookUser();
        List<Long> fbApp = currentFacebookUser.getAppFriendIds();
        // Figure out the Meldelix ids of the users
        for (long fbid : fbApp) {
          try {
            long cachedUserId = getCachedFacebookUserUserId(fbid);
            // Ids of zero or below are not added.
            if (cachedUserId > 0) {
              facebookAppFriendsCache.put(cachedUserId, true);
            }
          } catch (UserNotFoundException e) {
            // ignore - nonexistent friends don't get added
          }
        }
      }
    } else {
      // Without a valid session the cache is emptied, so an empty list is returned.
      facebookAppFriendsCache = new LongSparseArray<>();
    }
    return ListUtils.getKeysAsList(facebookAppFriendsCache);
  }

  public boolean isFriend(long userId) {
    // Only Facebook app friends count here; opponents are not checked.
    return getFacebookAppFriends(false).contains(userId);
  }

  public boolean isGWFfriend(long userId) {
    for (long id : getRecentOpponents()) {
      if (userId == id) {
        return true;
      }
    }
    return false;
  }

  //This is used to open the SMS composer. Sending of text messages happens outside of the app
  public void inviteSMSContact(Activity activity, String contactID)  throws UserNotFoundException {
    // The message is filled with the player's display name and the invite link. With no logged-in
    // user, getUser throws before any intent is built.
    String inviteSMSMessage = String.format(words2Application.getString(R.string.invite_SMS_message),
        getUser().getDisplayName(), words2Application.getInviteSMSUrl());

    // The smsto URI with ACTION_SENDTO opens an SMS app with contactID as the recipient and the
    // text prefilled.
    Uri uri = Uri.parse("smsto:" + contactID);
    Intent smsIntent = new Intent(android.content.Intent.ACTION_SENDTO, uri);
    smsIntent.putExtra("sms_body", inviteSMSMessage);

    activity.startActivity(smsIntent);
  }

  // This method is used to open the email composer. Sending of the email happens outside of the app.
  public void inviteEmailContact(Activity activity, String contactID)  throws UserNotFoundException {
    String inviteEmailTitle = String.format(words2Application.getString(R.string.invite_email_title), words2Application.getApplicationName());
    // Build the email body
    String inviteEmailBody = "";
    inviteEmailBody += words2Application.getString(R.string.invite_email_message_invite) + "<br/><br/>";
    inviteEmailBody += String.format(words2Application.getString(R.string.invite_email_message_username), getUser().getDisplayName()) + "<br/><br/>";
    inviteEmailBody += "1. <a href=\"" + words2Application.getInviteDownloadUrl() + "\">" + words2Application.getString(R.string.invite_email_tap_here) + " </a>";
    inviteEmailBody += words2Application.getString(R.string.invite_email_message_download) + "<br/><br/>";
    inviteEmailBody += "2. <a href=\"" + words2Application.getInvitePlayUrl() + "\">" + words2Application.getString(R.string.invite_email_tap_here) + " </a>";
    inviteEmailBody += words2Application.getString(R.string.invite_email_message_play) + "<br/><br/>";
    inviteEmailBody += words2Application.getString(R.string.invite_email_see_you);

    // Build an email Intent based on the data
    Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
    String[] email = new String[1];
    emailIntent.setType("text/html");
    email[0] = contactID;
    emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, email);
    emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, inviteEmailTitle);
    // The body is built as HTML and converted with Html.fromHtml, so the links and breaks show up
    // as formatting.
    emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, Html.fromHtml(inviteEmailBody));
    activity.startActivity(Intent.createChooser(emailIntent, words2Application.getString(R.string.invite_email_send)));
  }

  /**
   * Get the last played text for a given friends id.
   *
   * @param userId id of the friend.
   * @return Last played text.
   */
  public String getLastPlayedText(long userId) {
    // Online users get the online string; anyone else gets a text based on the time of their last
    // activity.
    if (isCurrentlyOnline(userId)) {
      return words2Application.getString(R.string.last_played_time_online);
    }
    return getLastPlayedTextFromTime(getLastOnlineTime(userId));
  }

  /**
   * Get the last played text for a given time.
   *
   * @param activeTime Time in milliseconds.
   * @return Last played text.
   */
  public String getLastPlayedTextFromTime(long activeTime) {
    return getLastPlayedTextFromTime(activeTime, false);
  }

  /**
   * Get the last played text for a given time, and a given preference for the detail level.
   *
   * @param activeTime            Time in milliseconds.
   * @param showDetailedLastOnine boolean to determine if detailed information is given, ie, the actual number of hours
   *                              ago a player was last online only shows if the player was last online moer than 1 hour ago.
   * @return Last played text.
   */
  public String getLastPlayedTextFromTime(long activeTime, boolean showDetailedLastOnine) {
    Date lastActiveDate = new Date(activeTime);
    Date now = new Date();
    long daysDiff = Utils.getDaysDiff(lastActiveDate, now);

    // The buckets are: 0 days, today or hours; 1 day; 2 to 6 days, x days; 7 to 13 days, 1 week;
    // exactly 14, 2 weeks; anything else, over 2 weeks. A time of 0 falls in the last bucket.
    if (daysDiff == 0) {
      if (showDetailedLastOnine) {
        // Integer division rounds down. Example: 150 minutes is 9,000,000 ms, divided by 3,600,000
        // gives 2 hours, and under 60 minutes gives less than an hour.
        int hours = (int) ((now.getTime() - lastActiveDate.getTime()) / (60 * 60 * 1000));
        if (hours > 0) {
          return words2Application.getString(R.string.last_played_time_x_hours_ago, hours);
        } else {
          return words2Application.getString(R.string.last_played_time_less_than_an_hour_ago);
        }
      }
      return words2Application.getString(R.string.last_played_time_today);
    } else if (daysDiff == 1) {
      return words2Application.getString(R.string.last_played_time_1_day);
    } else if (daysDiff < 7) {
      return String.format(words2Application.getString(R.string.last_played_time_x_day), daysDiff);
    } else if (daysDiff < 14) {
      return words2Application.getString(R.string.last_played_time_1_week);
    } else if (daysDiff == 14) {
      return words2Application.getString(R.string.last_played_time_2_weeks);
    }
    return words2Application.getString(R.string.last_played_time_over_2_weeks);
  }

  private boolean isActiveWithinThirtyDays(long userId) {
    // An unknown user has time 0, so the day difference is far above 30 and the result is false.
    Date lastActiveDate = new Date(getLastOnlineTime(userId));
    Date now = new Date();
    return Utils.getDaysDiff(lastActiveDate, now) <= 30;
  }

  public boolean hasActiveGameAgainst(long friendId) {
    boolean hasActiveGame = activeOpponents.get(friendId) != null;
    return hasActiveGame;
  }

  public boolean hasYourMoveGameAgainst(long friendId) {
    return yourMoveOpponents.contains(friendId);
  }

  public int getLastPlayedDays(long userId) {
    if (isCurrentlyOnline(userId)) {
      // -1 means online now; otherwise the result is the number of days since last activity.
      return -1;
    }
    Date lastActiveDate = new Date(getLastOnlineTime(userId));
    Date now = new Date();
    return (int) Utils.getDaysDiff(lastActiveDate, now);
  }

  @Override
  public String getLocalResourceImageURL(long userId) {
    // Coach ids map to the solo-play image and id 1 to the default profile drawable. null means
    // there is no local image.
    if (Words2Config.isWordsCoachId(userId)) {
      return Words2Bindings.SOLO_PLAY_SOURCE;
    } else if (userId == 1L) {
      return "drawable://" + String.valueOf(R.drawable.profile_pic_edit_default);
    } else {
      return null;
    }
  }

  @Override
  public String getLocalUsername(User user) {
    String username = null;
    long userId = user.getUserId();
    if (Words2Config.isWordsCoachId(userId)) {
      // Only coach ids get a local name, chosen by whether the bot is offline; any other user gets
      // null.
      username = words2Application.getString(Words2Config.getWordsCoachUserName(Words2Config.isOfflineBot(userId)));
    }

    return username;
  }

  /**
   * Bot difficulty for player. This is calculated from the player's skill rating, 5 if there is none.
   *
   * @return int
   */
  public int getBotDifficultyForPlayer() {
    int defaultDifficulty = 5;
    try {
      if (getUserData() != null) {
        String skillRating = getUserData().get("skill_rating");
        if (TextUtils.isEmpty(skillRating)) {
          return defaultDifficulty;
        }
        double skillValue = Double.parseDouble((skillRating));
        // Adding 1.5 and then truncating gives one more than the rounded rating divided by 200.
        // Example: a rating of 1,000 gives 5 + 1.5 = 6.5, which becomes 6. A rating of 0 gives 1.
        return (int) ((skillValue / 200) + 1.5);
      }
    } catch (UserNotFoundException | NumberFormatException e) {
      exceptionLogger2.caughtException(e);
    }

    // Also returned when there is no user data or when the rating fails to parse.
    return defaultDifficulty;
  }

  public boolean isKnownBotId(long userId) {
    return KNOWN_BOT_IDS.contains(userId);
  }

  public boolean isPracticePartner(long userId) {
    // Built once from config and kept, so later config changes are not picked up. Entries that
    // fail to read are logged and skipped.
    if (practicePartnerIds == null) {
      practicePartnerIds = new HashSet<>();
      JSONArray partnerIds = Words2Config.getPracticePartnerBotIds();
      for (int i = 0; i < partnerIds.length(); i++) {
        try {
          String id = partnerIds.get(i).toString();
          practicePartnerIds.add(Long.parseLong(id));
        } catch (JSONException e) {
          exceptionLogger2.caughtException(e);
        }
      }
    }
    return practicePartnerIds.contains(userId);
  }

  public boolean isBlockedByUser(long userId) {
    HashSet<Long> blockedByUsers = getBlockedByUsers();
    return blockedByUsers.contains(userId);
  }

  public boolean isBlockingOrBlockedByUser(long userId) {
    // Checks both directions: the player blocked the user, or the user blocked the player.
    return blockUsersManager.isUserBlocked(userId) || isBlockedByUser(userId);
  }

  public HashSet<Long> getBlockedByUsers() {

    // Parsed again on each call from the blocked_by_users JSON array in the user's extended data.
    // On a parse error mid-array, the ids read so far are still returned.
    HashSet<Long> blockedByUsers = new HashSet<Long>();
    try {
      String blockedByUsersString = getUser().getExtendedData().get("blocked_by_users");

      if (!TextUtils.isEmpty(blockedByUsersString)) {
        JSONArray blockedByUserIds = new JSONArray(blockedByUsersString);

        for (int i = 0; i < blockedByUserIds.length(); i++) {
          blockedByUsers.add(blockedByUserIds.getLong(i));
        }
      }
    } catch (UserNotFoundException | JSONException e) {
      exceptionLogger2.caughtException(e);
    }

    return blockedByUsers;
  }

  // Methods to set and get values from the userData client_settings.

  /**
   * Set a new value for the userData client_settings
   * @param value Value to be stored.
   */
  public void setInClientSettings(String value, AppModelCallback<UserData> appModelCallback, ThreadMode threadMode) throws IllegalArgumentException, UserNotFoundException {
    // The value replaces the whole client_settings entry, so callers pass the complete JSON
    // string, not a single key.
    setUserDataObject("client_settings", value, appModelCallback, threadMode);
  }

  /**
   * Retrieves keys in the userData client_settings
   *
   * @param key Key on which the value is stored in client_settings
   * @return particular key value or null in case if anything fails.
   * @throws UserNotFoundException
   */
  public String getFromClientSettings(String key) throws UserNotFoundException {
    // Returns null when there is no user data, no client_settings entry, no such key, or malformed
    // JSON.
    Map<String, String> userData = getUserData();
    if (userData == null) {
      return null;
    }
    String data = userData.get("client_settings");
    if (data == null) {
      return null;
    }
    try {
      JSONObject object = new JSONObject(data);
      return object.optString(key, null);
    } catch (JSONException e) {
      return null;
    }
  }

  /**
   * Records in the userData accepted_igr that the player accepted the current instant game rules of
   * the given game (the game's timestamp in current_igr_id), keyed by that timestamp, with the
   * acceptance time in seconds. The Single gives true once the server has stored it.
   */
  public Single<Boolean> acceptInstantGameRules(final String ruleSetId) {
    // Nothing runs until subscription, and each subscription repeats the read and the write.
    return Single.create(subscriber -> {
      try {
        Map<String, String> userData = getUserData();
        // current_igr_id is a JSON object from rule-set id to its current timestamp. A missing
        // entry throws JSONException, which reaches onError.
        String currentIgrTimestamp = new JSONObject(userData.get("current_igr_id")).getString(ruleSetId);
        String acceptedIgrStr = userData.get("accepted_igr");
        // Earlier acceptances are kept; the new one is added as {ruleSetId: {currentTimestamp:
        // acceptanceSeconds}}.
        JSONObject acceptedIgr = TextUtils.isEmpty(acceptedIgrStr) ? new JSONObject() : new JSONObject(acceptedIgrStr);
        JSONObject acceptedForGame = acceptedIgr.optJSONObject(ruleSetId);
        if (acceptedForGame == null) {
          acceptedForGame = new JSONObject();
          acceptedIgr.put(ruleSetId, acceptedForGame);
        }
        acceptedForGame.put(currentIgrTimestamp, serverTimeProvider.getClientServerAdjustedTimeInSeconds());
        // The write is done on a background thread, and the Single resolves from the write's
        // callback.
        setUserDataObject("accepted_igr", acceptedIgr.toString(), new AppModelCallback<UserData>() {
          @Override
          public void onComplete(UserData result) {
            subscriber.onSuccess(true);
          }

          @Override
          public void onError(AppModelErrorCode errorCode, String errorMessage) {
            subscriber.onError(new Exception(errorMessage));
          }
        }, ThreadMode.BackgroundThread);
      } catch (UserNotFoundException | JSONException e) {
        subscriber.onError(e);
      }
    });
  }

  public void updateDailyFirstSessionTimestampForUser() {
    if (hasLoggedInUser()) {
      long userId = getCurrentUserId();
      long lastTimeStamp = getUserPreferences().getFirstSessionTimestampForUser(userId);
      // Once per calendar day per user, the day's first session time is stored and the display
      // name and profile image are sent to the taxonomy helper.
      if (isNewCalendarDay(lastTimeStamp)) {
        getUserPreferences().setFirstSessionTimestampForUser(getCurrentUserId(), System.currentTimeMillis());
        try {
          userTaxonomyHelper.trackDisplayNameAndProfileImage(getUser());
        } catch (UserNotFoundException e) {
          exceptionLogger2.caughtException(e);
        }
      }
    }
  }

  // True if no timestamp is set yet or it falls on another day of the year than today.
  private static boolean isNewCalendarDay(long timeStamp) {
    boolean firstSessionInNewDay = true;
    // Zero or below means no timestamp was ever stored. The day comparison uses the default time
    // zone of Calendar.
    if (timeStamp > 0) {
      Calendar firstSession = Calendar.getInstance();
      firstSession.setTime(new Date(timeStamp));

      Calendar today = Calendar.getInstance();
      today.setTime(new Date());

      if (firstSession.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)) {
        firstSessionInNewDay = false;
      }
    }
    return firstSessionInNewDay;
  }

  @Override
  public void onEventDispatched(Event event) {
    // The superclass handles its events first; this class only adds the foreground handling.
    super.onEventDispatched(event);
    switch (event.getEventType()) {
      case APP_FOREGROUNDED:
        // Set the first session timestamp if the first session of that day hasn't been recorded yet
        Words2UserPreferences userPreferences = getUserPreferences();
        // The device-wide first-session stamp is set first, then the per-user stamp.
        if (isNewCalendarDay(userPreferences.getFirstSessionTimestamp())) {
          userPreferences.setFirstSessionTimestamp(System.currentTimeMillis());
        }
        updateDailyFirstSessionTimestampForUser();
        break;
      default:
        break;
    }
  }

  /** Null until the first fetch completes, which ReactFriendsManager reads as "not loaded yet". */
  private List<ReactNoTurnSuggestedFriend> reactFriends;

  /** Fetches "rivalry" suggestions, stores them and dispatches REACT_SUGGESTED_FRIENDS_UPDATED. */
  public void updateReactFriends(com.meldelix.words2.group.data.GroupProvider groupProvider) {
    groupProvider.fetchReactSuggestedFriends("rivalry", new com.meldelix.words2.base.remoteservice.SimpleRemoteServiceCallback<List<ReactNoTurnSuggestedFriend>, List<ReactNoTurnSuggestedFriend>>(words2Application, null) {
      @Override
      public void onComplete(int responseCode, List<ReactNoTurnSuggestedFriend> list) {
        // The list is copied so later changes by the provider do not reach the stored list;
        // listeners are notified through the EventBus singleton.
        reactFriends = new ArrayList<>(list);
        EventBus.getInstance().dispatchEvent(new Event(Event.Type.REACT_SUGGESTED_FRIENDS_UPDATED));
      }

      @Override
      public void onPostExecute(int responseCode, List<ReactNoTurnSuggestedFriend> list) {
      }
    });
  }

  public List<ReactNoTurnSuggestedFriend> getReactFriends() {
    return reactFriends;
  }
}
