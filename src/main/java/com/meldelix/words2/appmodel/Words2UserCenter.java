/*
 * Keeps the signed-in player's social state on top of the framework user center. That state covers
 * which users count as app friends, who is online or recently active, who has a game in progress,
 * which friends to feature or badge, and who blocks whom. The app-friend list is a union built on
 * demand from recent opponents, contacts users and Facebook app friends, filtered by blocks in
 * both directions, and most friend queries start from it. Every activity check goes through
 * getLastOnlineTime, so online status, recent activity, lapsed lists and last-played text agree
 * with each other. Logout empties the opponent, online-time, featured and friend lists, while
 * Facebook-id and badge results are cached lazily between calls.
 */
package com.meldelix.words2.appmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.support.v4.util.LongSparseArray;
import android.text.Html;
import android.text.TextUtils;

import com.facebook.Session;
import com.facebook.SessionLoginBehavior;
import com.facebook.SessionState;
import com.facebook.SharedPreferencesTokenCachingStrategy;
import com.nostra13.universalimageloader.core.download.ImageDownloader.Scheme;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.toybox.Toybox;
import com.meldelix.toybox.facebook.DefaultFacebookManager;
import com.meldelix.toybox.facebook.FacebookUser;
import com.meldelix.words2.common.gson.GsonProvider;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.user.UserCenter;
import com.meldelix.wfframework.block.BlockUsersManager;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.words2.user.domain.ReactNoTurnSuggestedFriend;
import com.meldelix.wfframework.datamodel.SuggestedFriendData;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.datamodel.UserData;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.ThreadMode;
import com.meldelix.wfframework.user.LapsedUserManager;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.Words2DxComponent;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.config.Words2Config;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;
import com.meldelix.words2.managers.DiscoverManager;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Func0;

public class Words2UserCenter extends UserCenter implements EventBus.IEventHandler
{
    /**
     * Simple class name kept as a tag string; the shown methods never read it.
     */
    private static final String className = Words2UserCenter.class.getSimpleName();
    /**
     * Sentinel stored in facebookUserIdCache for a Facebook id whose lookup threw
     * UserNotFoundException, so later calls fail fast instead of querying again.
     */
    private static final Long NOT_FOUND_USER_ID = 0L;
    /**
     * Maps a Facebook id to the resolved user id (or the 0 sentinel). It doubles as its own lock
     * in getCachedFacebookUserUserId, and logout does not clear it.
     */
    private final LongSparseArray<Long> facebookUserIdCache;
    /**
     * Guards recentOpponents, which getRecentOpponents fills and logout clears, so the two never
     * interleave.
     */
    private Object recentOpponentsLock;
    /**
     * Used as a set of user ids: only the keys matter and every value is true. Ids are only ever
     * added from the user's recent-opponents map and removed all at once at logout.
     */
    private LongSparseArray<Boolean> recentOpponents;
    /**
     * Replaced wholesale by updateFeaturedFriends on the UI thread and cleared at logout.
     */
    ArrayList<Long> featuredFriendIds;
    /**
     * Set of user ids (keys only) of Facebook app friends already resolved. It is refilled by
     * getFacebookAppFriends and replaced by an empty array when the session is invalid or at
     * logout.
     */
    private LongSparseArray<Boolean> facebookAppFriends;
    /**
     * Guards writes to activeOpponents; note that the readers below (hasActiveGameAgainst,
     * getActiveOpponents, the featured-friend filter) read without it.
     */
    private Object activeOpponentsLock;
    /**
     * Set of opponent user ids with a game in progress, fed by addActiveOpponent. It is used to
     * keep friends already in a game out of featured and actively-playing lists.
     */
    LongSparseArray<Boolean> activeOpponents;
    /**
     * User id to last-online time in seconds, supplied by setLastOnlineTime. It is null until
     * first supplied and again after logout, so every reader null-checks it.
     */
    LongSparseArray<Long> lastOnlineTimes;
    private ArrayList<SuggestedFriendData> suggestedFriends;
    /**
     * Cleared at logout; no shown method reads or adds to it.
     */
    private ArrayList<Long> pendingFriendIds;
    /**
     * Null until the first updateReactFriends response arrives; onEventDispatched uses that null
     * to request the list only once.
     */
    ArrayList<ReactNoTurnSuggestedFriend> reactFriends;
    /**
     * Plain int handed back by getLastVisitedFriendsTab; logout resets it to 0.
     */
    private int lastVisitedFriendsTab;
    /**
     * Result of the last badge computation; null means the next getUserIdsToBadge call must
     * rebuild it.
     */
    private List<Long> cachedBadgeUserIds;
    /**
     * True only when the last badge rebuild added at least one user through the contacts path
     * (ph_data or e_data).
     */
    private boolean badgeUsersFromContacts;

    /**
     * Sets up all collections empty before subscribing, so the handler never runs against unset
     * fields. cachedBadgeUserIds starts null so the first badge query computes.
     */
    public Words2UserCenter(final boolean isLoggedIn, final boolean isOffline) {
        super(isLoggedIn, isOffline);
        this.facebookUserIdCache = new LongSparseArray<Long>();
        this.recentOpponentsLock = new Object();
        this.recentOpponents = new LongSparseArray<Boolean>();
        this.featuredFriendIds = new ArrayList<Long>();
        this.facebookAppFriends = new LongSparseArray<Boolean>();
        this.activeOpponentsLock = new Object();
        this.activeOpponents = new LongSparseArray<Boolean>();
        this.suggestedFriends = new ArrayList<SuggestedFriendData>();
        this.pendingFriendIds = new ArrayList<Long>();
        this.cachedBadgeUserIds = null;
        this.badgeUsersFromContacts = false;
        // Registration is the last step because events may be dispatched to this object as soon as
        // it is registered.
        EventBus.getInstance().registerEvent(new Event.Type[] { Event.Type.AUTH_CONTEXT_SET, Event.Type.APP_FOREGROUNDED }, this);
    }

    @Override
    public void logout(final AppModelCallback<Void> appModelCallback) {
        // The superclass logout runs first, then the per-player caches below are dropped so the
        // next account starts empty.
        super.logout(appModelCallback);
        synchronized (this.recentOpponentsLock) {
            this.recentOpponents.clear();
        }
        synchronized (this.activeOpponentsLock) {
            // Replaced rather than cleared, so a reader still holding the old array is not changed
            // under it.
            this.activeOpponents = new LongSparseArray<Boolean>();
        }
        this.lastVisitedFriendsTab = 0;
        // Set back to null, the same "no data yet" state readers already check for.
        this.lastOnlineTimes = null;
        this.featuredFriendIds.clear();
        this.facebookAppFriends = new LongSparseArray<Boolean>();
        this.suggestedFriends.clear();
        this.pendingFriendIds.clear();
    }

    /**
     * Resolves a Facebook id to a user id, remembering both hits and misses under the cache lock.
     * First call for id 42: cache miss, getFacebookUser(42) is asked. If it throws, 0 is stored
     * and the exception rethrown. A second call for 42 then finds 0 and throws at once without
     * another lookup. The catch clause must store before rethrowing, or every failed id would be
     * looked up again on each friend-list rebuild.
     */
    public long getCachedFacebookUserUserId(final long n) throws UserNotFoundException {
        synchronized (this.facebookUserIdCache) {
            Long userId = this.facebookUserIdCache.get(n);
            if (userId == null) {
                try {
                    userId = this.getFacebookUser(n).getUserId();
                }
                catch (UserNotFoundException ex) {
                    this.facebookUserIdCache.put(n, Words2UserCenter.NOT_FOUND_USER_ID);
                    throw ex;
                }
                this.facebookUserIdCache.put(n, userId);
            }
            else if (userId == Words2UserCenter.NOT_FOUND_USER_ID) {
                throw new UserNotFoundException();
            }
            return userId;
        }
    }

    @Override
    public Words2UserPreferences getUserPreferences() {
        // Each call wraps the application context in a new preferences object instead of holding
        // one.
        return new Words2UserPreferences(Words2Application.getInstance());
    }

    public int getLastVisitedFriendsTab() {
        return this.lastVisitedFriendsTab;
    }

    public void setLastVisitedFriendsTab(final int lastVisitedFriendsTab) {
        this.lastVisitedFriendsTab = lastVisitedFriendsTab;
    }

    /**
     * Rebuilds the active Facebook session with a shared-preferences token cache. Only when a
     * cached token was loaded (CREATED_TOKEN_LOADED) does it reopen the session for publish, which
     * needs an Activity to host the login.
     */
    public void resetFacebookSession(final Activity activity) {
        final Session session = new Session.Builder(this.getApplicationContext()).setApplicationId(Words2Application.getInstance().getFacebookAppId()).setTokenCachingStrategy(new SharedPreferencesTokenCachingStrategy(this.getApplicationContext())).build();
        Session.setActiveSession(session);
        if (session.getState() == SessionState.CREATED_TOKEN_LOADED) {
            if (activity != null) {
                final Session.OpenRequest openRequest = new Session.OpenRequest(activity);
                // SUPPRESS_SSO makes the SDK skip the installed Facebook app and use its own login
                // dialog.
                openRequest.setLoginBehavior(SessionLoginBehavior.SUPPRESS_SSO);
                openRequest.setRequestCode(32665);
                openRequest.setPermissions(DefaultFacebookManager.getPermissionsAsList("public_profile,user_friends,email"));
                session.openForPublish(openRequest);
            }
            else {
                // Without an Activity the session cannot be opened, so the state is reported as a
                // caught exception and the new session stays unopened.
                Words2Application.getInstance().caughtException(new IllegalStateException("Words2UserCenter.resetFacebookSession_CREATED_TOKEN_LOADED_ACTIVITY_NULL"));
            }
        }
    }

    /**
     * Builds up to 20 featured friend ids and hands them to the callback on the UI thread. Online
     * checks and the app-friend union run in the background. Selection and sorting happen in
     * onPostExecute, which replaces featuredFriendIds with a fresh list.
     */
    public void updateFeaturedFriends(final AppModelCallback<List<Long>> appModelCallback) {
        Utils.executeOnThreadPool(new AsyncTask<Void, Void, List<Long>>() {
            // Filled by doInBackground and read by onPostExecute, which the AsyncTask contract
            // runs afterwards on the UI thread.
            ArrayList<Long> onlineFriendIds = new ArrayList<Long>();

            @Override
            protected final List<Long> doInBackground(final Void... array) {
                Thread.currentThread().setName("Words2UserCenter_UPDATE_FEATURED_FRIENDS");
                if (Words2UserCenter.this.lastOnlineTimes != null) {
                    for (int size = Words2UserCenter.this.lastOnlineTimes.size(), i = 0; i < size; ++i) {
                        final long key = Words2UserCenter.this.lastOnlineTimes.keyAt(i);
                        if (Words2UserCenter.this.isCurrentlyOnline(key)) {
                            this.onlineFriendIds.add(key);
                        }
                    }
                }
                // The background result is the full app-friend union; the online ids travel
                // separately in onlineFriendIds.
                return Words2UserCenter.this.getAllAppFriends();
            }

            @Override
            protected final void onPostExecute(final List<Long> list) {
                // Online friends come first, minus anyone already in a game with the player.
                final ArrayList<Long> featuredFriendIds = new ArrayList<Long>();
                for (int size = this.onlineFriendIds.size(), i = 0; i < size; ++i) {
                    final long longValue = this.onlineFriendIds.get(i);
                    if (Words2UserCenter.this.activeOpponents.get(longValue) == null) {
                        featuredFriendIds.add(longValue);
                    }
                }
                Words2UserCenter.this.featuredFriendIds = featuredFriendIds;
                // fill up to 20 featured friends with random app friends
                int n = 20 - Words2UserCenter.this.featuredFriendIds.size();
                final int size2 = list.size();
                // Shuffling mutates the list returned by getAllAppFriends, so the filler picks
                // differ on each call.
                Collections.shuffle(list);
                for (int j = 0; j < size2; ++j) {
                    final long longValue2 = list.get(j);
                    // The contains check stops an online friend already featured from being added
                    // twice.
                    if (!Words2UserCenter.this.featuredFriendIds.contains(longValue2) && Words2UserCenter.this.activeOpponents.get(longValue2) == null) {
                        Words2UserCenter.this.featuredFriendIds.add(longValue2);
                        --n;
                    }
                    if (n == 0) {
                        break;
                    }
                }
                if (Words2UserCenter.this.lastOnlineTimes != null) {
                    // most recently online first
                    Collections.sort(Words2UserCenter.this.featuredFriendIds, new Comparator<Long>() {
                        @Override
                        public final int compare(final Long n, final Long n2) {
                            // A friend with no stored time counts as 0 and sorts last;
                            // n4.compareTo(n3) is reversed so larger (later) times come first.
                            Long n3 = Words2UserCenter.this.lastOnlineTimes.get(n);
                            if (n3 == null) {
                                n3 = 0L;
                            }
                            Long n4 = Words2UserCenter.this.lastOnlineTimes.get(n2);
                            if (n4 == null) {
                                n4 = 0L;
                            }
                            return n4.compareTo(n3);
                        }
                    });
                }
                appModelCallback.onComplete(Words2UserCenter.this.featuredFriendIds);
            }
        }, new Void[0]);
    }

    /**
     * Returns User objects for every id in lastOnlineTimes that isCurrentlyOnline accepts; ids
     * whose user cannot be found are silently left out.
     */
    public List<User> getOnlineFriends() {
        final ArrayList<User> list = new ArrayList<User>();
        if (this.lastOnlineTimes != null) {
            // Iterates a clone so the loop works over a fixed snapshot of the online-time table.
            final LongSparseArray<Long> lastOnlineTimes = this.lastOnlineTimes.clone();
            if (lastOnlineTimes != null && lastOnlineTimes.size() != 0) {
                for (int size = lastOnlineTimes.size(), i = 0; i < size; ++i) {
                    final long key = lastOnlineTimes.keyAt(i);
                    if (this.isCurrentlyOnline(key)) {
                        try {
                            list.add(Words2Application.getInstance().getUserCenter().getUser(key));
                        }
                        catch (UserNotFoundException ex) {}
                    }
                }
            }
        }
        return list;
    }

    /**
     * Returns milliseconds since the epoch, or 0 when nothing is known. Non-positive ids are
     * rejected up front. A pushed time wins: a stored 1500 seconds becomes 1,500,000 ms. When
     * there is none, the user's last game active date is used, and failing that the
     * DiscoverManager's last-played time. A missing user is reported before that same final
     * fallback.
     */
    public long getLastOnlineTime(final long n) {
        if (n <= 0L) {
            return 0L;
        }
        long longValue = 0L;
        // stored times are in seconds
        if (this.lastOnlineTimes != null && this.lastOnlineTimes.get(n) != null) {
            longValue = this.lastOnlineTimes.get(n) * 1000L;
        }
        if (longValue == 0L) {
            try {
                final User user = this.getUser(n);
                if (user.getLastGameActiveDate() != null) {
                    longValue = user.getLastGameActiveDate().getTime();
                }
                else {
                    longValue = DiscoverManager.getInstance().getLastPlayedTimeForUser(n);
                }
            }
            catch (UserNotFoundException ex) {
                Words2Application.getInstance().caughtException(ex);
                longValue = DiscoverManager.getInstance().getLastPlayedTimeForUser(n);
            }
        }
        return longValue;
    }

    // online means active within the last 10 minutes
    public boolean isCurrentlyOnline(final long n) {
        // Example: last online 9 minutes ago gives 540,000 ms, within 600,000, so the user is
        // online. A result of 0 from getLastOnlineTime is decades old and never passes.
        return System.currentTimeMillis() - this.getLastOnlineTime(n) <= 600000L;
    }

    /**
     * defer postpones building the friend union until subscription, and every new subscriber
     * triggers a fresh union.
     */
    public Observable<Long> getAllAppFriendsObservable() {
        return Observable.defer(new Func0<Observable<Long>>() {
            @Override
            public final Observable<Long> call() {
                return Observable.from(Words2UserCenter.this.getAllAppFriends());
            }
        });
    }

    /**
     * Deferred as well, so the id is read at subscribe time and reflects a later login.
     */
    public Observable<Long> getUserIdObservable() {
        return Observable.defer(new Func0<Observable<Long>>() {
            @Override
            public final Observable<Long> call() {
                return Observable.just(Words2UserCenter.this.getUserId());
            }
        });
    }

    /**
     * Collects ids into a LongSparseArray so a user who is both a recent opponent and a contact or
     * Facebook friend appears once. The true values are ignored and only the keys are returned.
     */
    @Override
    public List<Long> getAllAppFriends() {
        final LongSparseArray<Boolean> longSparseArray = new LongSparseArray<Boolean>();
        for (final Long recentOpponentId : this.getRecentOpponents()) {
            longSparseArray.put(recentOpponentId, true);
        }
        for (final User user : Words2Application.getInstance().getWords2DxComponent().provideW2ContactsManager().getAllAppContactsUsers()) {
            longSparseArray.put(user.getUserId(), true);
        }
        if (Toybox.getFacebookManager().isSessionValid()) {
            // Passing true forces getFacebookAppFriends to walk the current Facebook friend list
            // again rather than reuse its cache.
            final List<Long> facebookAppFriends = this.getFacebookAppFriends(true);
            if (facebookAppFriends.size() > 0) {
                for (final Long facebookAppFriendId : facebookAppFriends) {
                    longSparseArray.put(facebookAppFriendId, true);
                }
            }
            else {
                // Falls back to the list saved by saveFBAppFriendsToUserPrefs when the live lookup
                // resolves no one.
                final List<Long> fbAppFriendsFromUserPrefs = this.getFBAppFriendsFromUserPrefs();
                if (fbAppFriendsFromUserPrefs.size() > 0) {
                    for (final Long savedFriendId : fbAppFriendsFromUserPrefs) {
                        longSparseArray.put(savedFriendId, true);
                    }
                }
            }
        }
        final List<Long> keysAsList = ListUtils.getKeysAsList(longSparseArray);
        // Both block directions are removed: users this player blocked and users whose
        // blocked_by_users list names them.
        keysAsList.removeAll(BlockUsersManager.getInstance().getBlockedUserIds());
        keysAsList.removeAll(this.getBlockedByUsers());
        return keysAsList;
    }

    /**
     * Maps each app friend to the account id on its User record. Friends whose user cannot be
     * loaded are reported and dropped, so the result can be shorter than the friend list.
     */
    public List<Long> getAllAppFriendsMeldelixAccountIds() {
        final List<Long> allAppFriends = Words2Application.getInstance().getUserCenter().getAllAppFriends();
        final ArrayList<Long> list = new ArrayList<Long>();
        for (final Long n : allAppFriends) {
            try {
                list.add(this.getUser(n).getMeldelixAccountId());
            }
            catch (UserNotFoundException ex) {
                Words2Application.getInstance().caughtException(ex);
            }
        }
        return list;
    }

    /**
     * Returns raw Facebook ids, not user ids, and null rather than an empty list when the session
     * is invalid, so callers must check for null.
     */
    public List<Long> getAllFacebookAppFriendIds() {
        if (Toybox.getFacebookManager().isSessionValid()) {
            return Toybox.getFacebookManager().getCurrentFacebookUser().getAppFriendIds();
        }
        return null;
    }

    /**
     * Requests the "rivalry" react-friend list. On completion the field is replaced by a new list
     * holding the response, and REACT_SUGGESTED_FRIENDS_UPDATED is dispatched so listeners can
     * re-read it. onPostExecute is deliberately empty.
     */
    public void updateReactFriends() {
        Words2Application.getInstance().getRemoteService().getReactFriends(this.getApplicationContext(), "rivalry", new SimpleRemoteServiceCallback<List<ReactNoTurnSuggestedFriend>, List<ReactNoTurnSuggestedFriend>>(this.getApplicationContext(), null) {
            @Override
            public final void onComplete(final int n, final List<ReactNoTurnSuggestedFriend> list) {
                Words2UserCenter.this.reactFriends = new ArrayList<ReactNoTurnSuggestedFriend>();
                Words2UserCenter.this.reactFriends.addAll(list);
                EventBus.getInstance().dispatchEvent(new Event(Event.Type.REACT_SUGGESTED_FRIENDS_UPDATED));
            }

            @Override
            public final void onPostExecute(final int n, final List<ReactNoTurnSuggestedFriend> list) {
            }
        }, ThreadMode.BackgroundThreadCallbackToUI);
    }

    /**
     * Null until the first successful updateReactFriends response.
     */
    public List<ReactNoTurnSuggestedFriend> getReactFriends() {
        return this.reactFriends;
    }

    /**
     * Linear scan for the entry whose gwf id matches; null when absent.
     */
    public SuggestedFriendData getSuggestedFriendData(final long n) {
        synchronized (this.suggestedFriends) {
            if (this.suggestedFriends != null) {
                for (final SuggestedFriendData suggestedFriendData : this.suggestedFriends) {
                    if (suggestedFriendData.getGwfId() == n) {
                        return suggestedFriendData;
                    }
                }
            }
            return null;
        }
    }

    @Override
    public void setLastOnlineTime(final LongSparseArray<Long> lastOnlineTimes) {
        // Stores the caller's array itself, not a copy; the values must be seconds, as
        // getLastOnlineTime multiplies them by 1000.
        this.lastOnlineTimes = lastOnlineTimes;
    }

    /**
     * Friends active within the last 30 days. When the flag is true, friends with a game in
     * progress are excluded as well.
     */
    public List<Long> getActivelyPlayingFriends(final boolean b) {
        final ArrayList<Long> list = new ArrayList<Long>();
        final List<Long> allAppFriends = this.getAllAppFriends();
        if (allAppFriends != null) {
            for (final long longValue : allAppFriends) {
                if (this.isRecentlyActive(longValue) && (!b || this.activeOpponents == null || this.activeOpponents.get(longValue) == null)) {
                    list.add(longValue);
                }
            }
        }
        return list;
    }

    /**
     * Complement of the recent-activity test: friends with no recorded activity in 30 days,
     * including those with no known time at all.
     */
    public List<Long> getLapsedFriends() {
        final ArrayList<Long> list = new ArrayList<Long>();
        final List<Long> allAppFriends = this.getAllAppFriends();
        if (allAppFriends != null) {
            for (final long longValue : allAppFriends) {
                if (!this.isRecentlyActive(longValue)) {
                    list.add(longValue);
                }
            }
        }
        return list;
    }

    /**
     * Precondition: a valid Facebook session, since the current Facebook user is dereferenced
     * without a null check. Both callers test isSessionValid before calling. A user qualifies only
     * as a Facebook app friend never yet shown as new (count 0) and active in the last 30 days.
     */
    private boolean isBadgeEligible(final User user) {
        final FacebookUser currentFacebookUser = Toybox.getFacebookManager().getCurrentFacebookUser();
        return user != null && currentFacebookUser.isAppFriend(user.getFacebookId()) && user.getFacebookIsNewDisplayCount() == 0 && this.isRecentlyActive(user.getUserId());
    }

    /**
     * Marks the currently badged friends as seen, then rebuilds the badge cache. The server-time
     * gate is written first, so the rebuild drops reactivations that happened before now. Display
     * counts are raised next, so isBadgeEligible rejects those Facebook friends. Last, the rebuild
     * passes true for the second flag, so contact-sourced users are flagged as shown.
     */
    public void markBadgedUsersAsSeen() {
        final SharedPreferences.Editor edit = Words2Application.getInstance().getSharedPreferences("active_friends_pref", Context.MODE_PRIVATE).edit();
        edit.putLong("active_friends_react_time_gate", Words2Application.getInstance().getServerTime());
        edit.apply();
        if (Toybox.getFacebookManager().isSessionValid()) {
            final ArrayList<Long> list = new ArrayList<Long>();
            final List<Long> allAppFriends = this.getAllAppFriends();
            if (allAppFriends != null) {
                for (final long longValue : allAppFriends) {
                    User user;
                    try {
                        user = this.getUser(longValue);
                    }
                    catch (UserNotFoundException ex) {
                        user = null;
                    }
                    if (user != null && this.isBadgeEligible(user)) {
                        list.add(user.getFacebookId());
                        // Raises the count on the local User object at once, before the batch call
                        // below.
                        user.incrementFacebookIsNewDisplayCount();
                    }
                }
            }
            if (!list.isEmpty()) {
                this.incrementUsersFacebookIsNewDisplayCount(list);
            }
        }
        this.getUserIdsToBadge(true, true);
    }

    public void resetCachedBadgedFriendsList() {
        this.cachedBadgeUserIds = null;
    }

    /**
     * Single-flag form: the flag only decides whether to drop the cache. Contact-sourced users are
     * never flagged as shown through this path.
     */
    public List<Long> getUserIdsToBadge(final boolean b) {
        return this.getUserIdsToBadge(b, false);
    }

    /**
     * Synchronized so two threads cannot rebuild and replace cachedBadgeUserIds at the same time.
     * The first flag forces a rebuild. The second flag, during a rebuild, flags contact-sourced
     * users as shown on the featured new list, persists that, and counts a "viewed" event. Only
     * recently active friends are considered, and each can enter by one of three routes, checked
     * in order.
     */
    public synchronized List<Long> getUserIdsToBadge(final boolean b, final boolean b2) {
        if (b) {
            this.cachedBadgeUserIds = null;
        }
        List<Long> cachedBadgeUserIds;
        if (this.cachedBadgeUserIds != null) {
            cachedBadgeUserIds = this.cachedBadgeUserIds;
        }
        else {
            final ArrayList<Long> list = new ArrayList<Long>();
            final List<Long> allAppFriends = this.getAllAppFriends();
            this.badgeUsersFromContacts = false;
            final boolean sessionValid = Toybox.getFacebookManager().isSessionValid();
            if (allAppFriends != null) {
                // Time written by markBadgedUsersAsSeen; 0 before the first call, so every recent
                // reactivation qualifies.
                final long long1 = Words2Application.getInstance().getSharedPreferences("active_friends_pref", Context.MODE_PRIVATE).getLong("active_friends_react_time_gate", 0L);
                for (final long longValue : allAppFriends) {
                    User user2;
                    try {
                        user2 = this.getUser(longValue);
                    }
                    catch (UserNotFoundException ex) {
                        user2 = null;
                    }
                    if (user2 != null && this.isRecentlyActive(user2.getUserId())) {
                        // reactivated within the last 14 days
                        final boolean b3 = user2.getReactivationDate() != null && Words2Application.getInstance().getServerTime() - user2.getReactivationDate().getTime() <= 1209600000L;
                        // Route one: reactivated within 14 days and after the last time badges
                        // were marked seen. Example: reactivated 3 days ago is 259,200,000 ms,
                        // within 1,209,600,000, and it passes if later than the gate.
                        if (b3 && user2.getReactivationDate().getTime() > long1) {
                            list.add(longValue);
                            continue;
                        }
                        // Route two: a Facebook friend not yet shown as new. It is only tried with
                        // a valid session, because isBadgeEligible needs the current Facebook
                        // user.
                        if (sessionValid && this.isBadgeEligible(user2)) {
                            list.add(longValue);
                            continue;
                        }
                        // Route three needs contact data (ph_data or e_data) on a user not yet
                        // shown on the featured new list; any other user is skipped.
                        if (!user2.getExtendedData().containsKey("ph_data") && !user2.getExtendedData().containsKey("e_data") || user2.wasShownOnFeaturedNewList()) {
                            continue;
                        }
                        // Without the second flag the user stays unflagged and is badged again on
                        // the next rebuild.
                        if (b2) {
                            user2.setWasShownOnFeaturedNewList(true);
                            Words2Application.getInstance().getLocalStorage().getUserStorage().markAsShownOnFeaturedNewSection(Arrays.asList(longValue));
                            Words2ZTrackHelper.getInstance().countFlowsContacts("badge", "viewed", null, null);
                        }
                        list.add(longValue);
                        this.badgeUsersFromContacts = true;
                    }
                }
            }
            this.cachedBadgeUserIds = list;
            cachedBadgeUserIds = this.cachedBadgeUserIds;
        }
        return cachedBadgeUserIds;
    }

    public boolean hasUsersForBadgingFromContacts() {
        return this.badgeUsersFromContacts;
    }

    /**
     * Adds every key of the user's recent-opponents map to the accumulated set and returns all ids
     * collected so far. Ids are never removed here, only at logout. If the current user cannot be
     * found, the earlier ids are still returned.
     */
    public List<Long> getRecentOpponents() {
        synchronized (this.recentOpponentsLock) {
            try {
                final Map<String, String> recentOpponents = this.getUser().getRecentOpponents();
                if (recentOpponents != null) {
                    final Iterator<String> iterator = recentOpponents.keySet().iterator();
                    while (iterator.hasNext()) {
                        this.recentOpponents.put(Long.parseLong(iterator.next()), true);
                    }
                }
            }
            catch (UserNotFoundException ex) {}
        }
        return ListUtils.getKeysAsList(this.recentOpponents);
    }

    /**
     * Reads the list last stored by saveFBAppFriendsToUserPrefs.
     */
    public List<Long> getFBAppFriendsFromUserPrefs() {
        return this.getUserPreferences().getFBAppFriendsList();
    }

    /**
     * Saves only a non-empty list, so an empty lookup never overwrites a list saved earlier. The
     * ids are stored as Gson JSON text.
     */
    public void saveFBAppFriendsToUserPrefs() {
        final List<Long> facebookAppFriends = this.getFacebookAppFriends(false);
        if (facebookAppFriends != null && facebookAppFriends.size() > 0) {
            this.getUserPreferences().setFBAppFriendsList(GsonProvider.getInstance().toJson(facebookAppFriends, List.class));
        }
    }

    /**
     * Keyed by the game's opponent id; a second game against the same opponent leaves one entry.
     */
    public void addActiveOpponent(final Game game) {
        synchronized (this.activeOpponentsLock) {
            this.activeOpponents.put(game.getOpponentId(), true);
        }
    }

    @NonNull
    public List<Long> getActiveOpponents() {
        return ListUtils.getKeysAsList(this.activeOpponents);
    }

    /**
     * Synchronized on this, and also reached from getAllAppFriends. With a valid session it
     * re-resolves the friend list when forced, or when nothing is cached. Resolved ids are only
     * added; friends dropped on Facebook stay until the session becomes invalid or logout. An
     * invalid session empties the cache, so an empty list comes back.
     */
    public synchronized List<Long> getFacebookAppFriends(final boolean b) {
        if (Toybox.getFacebookManager().isSessionValid()) {
            if (b || this.facebookAppFriends.size() <= 0) {
                for (final Long n : Toybox.getFacebookManager().getCurrentFacebookUser().getAppFriendIds()) {
                    try {
                        final long cachedFacebookUserUserId = this.getCachedFacebookUserUserId(n);
                        // Skips non-positive user ids so they never enter the friend set.
                        if (cachedFacebookUserUserId <= 0L) {
                            continue;
                        }
                        this.facebookAppFriends.put(cachedFacebookUserUserId, true);
                    }
                    catch (UserNotFoundException ex) {}
                }
            }
        }
        else {
            this.facebookAppFriends = new LongSparseArray<Boolean>();
        }
        return ListUtils.getKeysAsList(this.facebookAppFriends);
    }

    /**
     * Only Facebook app friends count here, read from the cache without forcing a refresh;
     * contacts and recent opponents do not.
     */
    public boolean isFriend(final long n) {
        return this.getFacebookAppFriends(false).contains(n);
    }

    /**
     * Builds the SMS text from the invite_SMS_message template with the player's display name and
     * the invite URL. It opens the messaging app addressed to the given number through an smsto:
     * SENDTO intent. The missing-user exception is thrown before any Activity is started.
     */
    public void inviteSMSContact(final Activity activity, final String s) throws UserNotFoundException {
        final String format = String.format(this.getApplicationContext().getString(R.string.invite_SMS_message), this.getUser().getDisplayName(), Words2Application.getInstance().getInviteSMSUrl());
        final Uri parse = Uri.parse("smsto:" + s);
        final Intent intent = new Intent("android.intent.action.SENDTO", parse);
        intent.putExtra("sms_body", format);
        activity.startActivity(intent);
    }

    /**
     * Builds an HTML body: an invite line, the player's name, then two numbered "tap here" links
     * for download and for play. Html.fromHtml turns it into styled text for the intent. The
     * recipient goes in a one-element EMAIL array and a chooser lets the player pick the mail app.
     */
    public void inviteEmailContact(final Activity activity, final String s) throws UserNotFoundException {
        final String format = String.format(this.getApplicationContext().getString(R.string.invite_email_title), Words2Application.getInstance().getApplicationName());
        final StringBuilder sb = new StringBuilder();
        sb.append(this.getApplicationContext().getString(R.string.invite_email_message_invite)).append("<br/><br/>").append(String.format(this.getApplicationContext().getString(R.string.invite_email_message_username), this.getUser().getDisplayName())).append("<br/><br/>").append("1. ").append("<a href=\"").append(Words2Application.getInstance().getInviteDownloadUrl()).append("\">").append(this.getApplicationContext().getString(R.string.invite_email_tap_here)).append(" ").append("</a>").append(this.getApplicationContext().getString(R.string.invite_email_message_download)).append("<br/><br/>").append("2. ").append("<a href=\"").append(Words2Application.getInstance().getInvitePlayUrl()).append("\">").append(this.getApplicationContext().getString(R.string.invite_email_tap_here)).append(" ").append("</a>").append(this.getApplicationContext().getString(R.string.invite_email_message_play)).append("<br/><br/>").append(this.getApplicationContext().getString(R.string.invite_email_see_you));
        final String string = sb.toString();
        final Intent intent = new Intent("android.intent.action.SEND");
        final String[] array = { s };
        intent.setType("text/html");
        intent.putExtra("android.intent.extra.EMAIL", array);
        intent.putExtra("android.intent.extra.SUBJECT", format);
        intent.putExtra("android.intent.extra.TEXT", Html.fromHtml(string));
        activity.startActivity(Intent.createChooser(intent, this.getApplicationContext().getString(R.string.invite_email_send)));
    }

    /**
     * Currently online users get the online string; everyone else gets relative text from their
     * last online time.
     */
    public String getLastPlayedText(final long n) {
        if (this.isCurrentlyOnline(n)) {
            return this.getApplicationContext().getString(R.string.last_played_time_online);
        }
        return this.getLastPlayedTextFromTime(this.getLastOnlineTime(n));
    }

    public String getLastPlayedTextFromTime(final long n) {
        return this.getLastPlayedTextFromTime(n, false);
    }

    /**
     * The day count comes from Utils.getDaysDiff against now. With the flag set, a same-day time
     * is shown in whole hours: 90 minutes ago is 5,400,000 ms, which divides by 3,600,000 to 1.
     * Under an hour gives 0 and the less-than-an-hour string. Later buckets: 1 day; 2 to 6 days by
     * count; 7 to 13 days as one week; exactly 14 as two weeks; anything above as over two weeks.
     */
    public String getLastPlayedTextFromTime(final long n, final boolean b) {
        final Date date = new Date(n);
        final Date date2 = new Date();
        final long daysDiff = Utils.getDaysDiff(date, date2);
        String s;
        if (daysDiff == 0L) {
            if (b) {
                final int n3 = (int)((date2.getTime() - date.getTime()) / 3600000L);
                if (n3 > 0) {
                    s = this.getApplicationContext().getString(R.string.last_played_time_x_hours_ago, new Object[] { n3 });
                }
                else {
                    s = this.getApplicationContext().getString(R.string.last_played_time_less_than_an_hour_ago);
                }
            }
            else {
                s = this.getApplicationContext().getString(R.string.last_played_time_today);
            }
        }
        else if (daysDiff == 1L) {
            s = this.getApplicationContext().getString(R.string.last_played_time_1_day);
        }
        else if (daysDiff < 7L) {
            s = String.format(this.getApplicationContext().getString(R.string.last_played_time_x_day), daysDiff);
        }
        else if (daysDiff < 14L) {
            s = this.getApplicationContext().getString(R.string.last_played_time_1_week);
        }
        else if (daysDiff == 14L) {
            s = this.getApplicationContext().getString(R.string.last_played_time_2_weeks);
        }
        else {
            s = this.getApplicationContext().getString(R.string.last_played_time_over_2_weeks);
        }
        return s;
    }

    private boolean isRecentlyActive(final long n) {
        // Thirty days or fewer by Utils.getDaysDiff counts as recent; a 0 time from
        // getLastOnlineTime never does.
        return Utils.getDaysDiff(new Date(this.getLastOnlineTime(n)), new Date()) <= 30L;
    }

    public boolean hasActiveGameAgainst(final long n) {
        return this.activeOpponents.get(n) != null;
    }

    /**
     * Returns -1 for a user online now, otherwise the day count since last activity, so callers
     * can tell "online" apart from "0 days".
     */
    public int getLastPlayedDays(final long n) {
        if (this.isCurrentlyOnline(n)) {
            return -1;
        }
        return (int)Utils.getDaysDiff(new Date(this.getLastOnlineTime(n)), new Date());
    }

    /**
     * Word coach accounts get a bundled drawable picked by the offline-bot flag, and the temporary
     * user (id 1, see isTempUser) gets the default profile picture. Scheme.DRAWABLE.wrap turns a
     * resource id into a URI the image loader understands. Null means no local image exists.
     */
    @Override
    public String getLocalResourceImageURL(final User user) {
        final long userId = user.getUserId();
        if (Words2Config.isWordsCoachId(userId)) {
            return Scheme.DRAWABLE.wrap(String.valueOf(Words2Config.getWordsCoachUserProfilePicture(Words2Config.isOfflineBot(userId))));
        }
        if (userId == 1L) {
            return Scheme.DRAWABLE.wrap(String.valueOf(R.drawable.profile_pic_edit_default));
        }
        return null;
    }

    /**
     * Word coach names come from string resources; null for anyone else.
     */
    @Override
    public String getLocalUsername(final User user) {
        final long userId = user.getUserId();
        if (Words2Config.isWordsCoachId(userId)) {
            return this.getApplicationContext().getString(Words2Config.getWordsCoachUserName(Words2Config.isOfflineBot(userId)));
        }
        return null;
    }

    public boolean isTempUser(final User user) {
        return user.getUserId() == 1L;
    }

    /**
     * Turns the skill_rating entry into a difficulty. Example: "1100" gives 1100 / 200 + 1.5 =
     * 7.0, cast to 7; "900" gives 6.0, so 6. A missing or empty rating, an unparsable number,
     * missing user data or a missing user all fall back to 5.
     */
    public int getBotDifficultyForPlayer() {
        try {
            if (this.getUserData() != null) {
                final String s = (String)this.getUserData().get("skill_rating");
                if (TextUtils.isEmpty(s)) {
                    return 5;
                }
                return (int)(Double.parseDouble(s) / 200.0 + 1.5);
            }
        }
        catch (UserNotFoundException ex) {
            Words2Application.getInstance().caughtException(ex);
            return 5;
        }
        catch (NumberFormatException ex2) {
            Words2Application.getInstance().caughtException(ex2);
        }
        return 5;
    }

    public boolean isBlockedByUser(final long n) {
        return this.getBlockedByUsers().contains(n);
    }

    public boolean isBlockingOrBlockedByUser(final long n) {
        return BlockUsersManager.getInstance().isUserBlocked(n) || this.isBlockedByUser(n);
    }

    /**
     * Reads the blocked_by_users entry as a JSON array of ids. An absent or empty entry gives an
     * empty set. A parse failure is reported, and the ids already read are still returned.
     */
    public HashSet<Long> getBlockedByUsers() {
        final HashSet<Long> set = new HashSet<Long>();
        try {
            final String s = (String)Words2Application.getInstance().getUserCenter().getUser().getExtendedData().get("blocked_by_users");
            if (!TextUtils.isEmpty(s)) {
                final JSONArray jsonArray = new JSONArray(s);
                for (int i = 0; i < jsonArray.length(); ++i) {
                    set.add(jsonArray.getLong(i));
                }
            }
        }
        catch (UserNotFoundException | JSONException ex) {
            Words2Application.getInstance().caughtException(ex);
        }
        return set;
    }

    /**
     * Stores the whole string as the client_settings user-data entry; getFromClientSettings
     * expects it to be a JSON object.
     */
    public void setInClientSettings(final String s, final AppModelCallback<UserData> appModelCallback, final ThreadMode threadMode) throws IllegalArgumentException, UserNotFoundException {
        this.setUserDataObject("client_settings", s, appModelCallback, threadMode);
    }

    /**
     * Returns the named field of the client_settings JSON object. Missing user data, a missing
     * entry, malformed JSON or an absent field all give null.
     */
    public String getFromClientSettings(final String s) throws UserNotFoundException {
        final Map<String, String> userData = this.getUserData();
        String optString;
        if (userData == null) {
            optString = null;
        }
        else {
            final String s2 = userData.get("client_settings");
            if (s2 == null) {
                optString = null;
            }
            else {
                optString = null;
                try {
                    optString = new JSONObject(s2).optString(s, (String)null);
                }
                catch (JSONException ex) {}
            }
        }
        return optString;
    }

    @Override
    public void onEventDispatched(final Event event) {
        super.onEventDispatched(event);
        switch (event.getEventType()) {
            case AUTH_CONTEXT_SET: {
                // Only lapsed users need react friends, and only one request is made while the
                // list is still null.
                if (LapsedUserManager.sharedInstance().isUserLapsed() && this.reactFriends == null) {
                    this.updateReactFriends();
                }
                break;
            }
            case APP_FOREGROUNDED: {
                // Keeps firstSessionTimestamp as the first foreground time of the current day.
                // Example: stored at 08:00, foregrounded again at 15:00 the same day, the value is
                // kept; on the next day's first foreground it is replaced. An unset value (0) is
                // always replaced.
                final Words2UserPreferences userPreferences = this.getUserPreferences();
                boolean b = true;
                final long firstSessionTimestamp = userPreferences.getFirstSessionTimestamp();
                if (firstSessionTimestamp > 0L) {
                    final Calendar instance = Calendar.getInstance();
                    instance.setTime(new Date(firstSessionTimestamp));
                    final Calendar instance2 = Calendar.getInstance();
                    instance2.setTime(new Date());
                    // same day of year
                    if (instance.get(6) == instance2.get(6)) {
                        b = false;
                    }
                }
                if (b) {
                    userPreferences.setFirstSessionTimestamp(System.currentTimeMillis());
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Uses the badge manager's decision when the component graph exists, and the superclass
     * default when it does not yet.
     */
    @Override
    protected boolean shouldFetchBadgeData() {
        final Words2DxComponent words2DxComponent = Words2Application.getInstance().getWords2DxComponent();
        return words2DxComponent != null ? words2DxComponent.provideBadgeManager().shouldFetchBadgeDataFromUsers() : super.shouldFetchBadgeData();
    }
}
