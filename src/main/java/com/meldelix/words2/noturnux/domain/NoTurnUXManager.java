/*
 * Decides whether to offer a find-more-games dialog when the user has no your-turn games, and
 * builds the list of friends to suggest in it. PopupManager asks through onQuery and then calls
 * onShowPopup, which runs showDialogIfAppropriate on the UI thread. That method runs the gate in
 * shouldShowNoTurnDialog and, if it passes, fetches suggestions and shows the dialog; otherwise it
 * refreshes a cached list in the background. Suggestions are recently online friends filtered by
 * language and current games, then ranked by rival stats. Last view time, a zero-interaction
 * counter and the last suggested ids persist in a private SharedPreferences file, while the fetch,
 * stale and showing flags live only in memory.
 */
package com.meldelix.words2.noturnux.domain;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.words2.base.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.toybox.utils.MapUtils;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.reactdialog.domain.ReactFriendsManager;
import com.meldelix.words2.reactdialog.ui.FindMoreGamesDialogData;
import com.meldelix.words2.reactdialog.ui.FindMoreGamesDialogFactory;
import com.meldelix.words2.reactdialog.ui.FindMoreGamesDialogPresenter;
import com.meldelix.words2.stats.data.WFRivalryStats;
import com.meldelix.words2.stats.domain.StatsManager;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.LapsedUserManager;
import com.meldelix.words2.user.domain.ReactNoTurnSuggestedFriend;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.xpromo.domain.XPromoManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import org.json.JSONArray;

/**
 * Serves two roles: it handles the first games-sync event, and it is a popup receiver registered
 * with PopupManager under the name NoTurnUX.
 */
@Singleton
public class NoTurnUXManager implements EventBus.IEventHandler, PopupManager.IPopupReceiver {
    private final StatsManager statsManager;

    private final Words2Application application;

    private final EventBus eventBus;

    private final PopupManager popupManager;

    private final XPromoManager xPromoManager;

    private final Words2ConnectivityManager connectivityManager;

    private final Words2UserCenter userCenter;

    private final GameCenter gameCenter;

    private final LapsedUserManager lapsedUserManager;

    private final ReactFriendsManager reactFriendsManager;

    private final FindMoreGamesDialogFactory findMoreGamesDialogFactory;

    /**
     * Supplies the feature switch and the cooldown lengths, all in milliseconds, that
     * shouldShowNoTurnDialog compares against.
     */
    private NoTurnUXEOSConfig eosConfig;

    private final Gson gson;

    /**
     * Holds the keys NoTurnLastViewedAt, NoTurnZeroInteractionCount and NoTurnPreviousIds; logout
     * clears every key at once.
     */
    private SharedPreferences preferences;

    /**
     * Indexed by the zero-interaction count and multiplied into the view cooldown. Counts 0 and 1
     * give ×1, count 3 gives ×4, and any count of 6 or more is clamped to ×15.
     */
    private static final int[] interactionScales = {1, 1, 2, 4, 7, 11, 15};

    private boolean debugMessagesEnabled = false;

    /**
     * Set by the first games-sync event and reset by onLogout; onQuery uses it to choose between a
     * firm answer and a tentative one.
     */
    private boolean eventReceived;

    /**
     * Set when the gameboard reads the cached list, so the next showDialogIfAppropriate that does
     * not show a dialog starts a prefetch.
     */
    private boolean friendsStale = false;

    private boolean dialogShowing = false;

    /**
     * Blocks overlapping fetches; it is set just before the rival-stats request and cleared on
     * every callback path.
     */
    private boolean fetchingFriends = false;

    /**
     * Replaced only by a non-empty result, so an empty fetch leaves the previous list in place.
     */
    private List<ReactNoTurnSuggestedFriend> suggestedFriends;

    private List<ReactNoTurnSuggestedFriend> debugFriends;

    public static NoTurnUXManager getInstance() {
        return com.meldelix.words2.W2ComponentProvider.get().provideNoTurnUXManager();
    }

    @Inject
    NoTurnUXManager(StatsManager statsManager, Words2Application application, EventBus eventBus, PopupManager popupManager, XPromoManager xPromoManager, Words2ConnectivityManager connectivityManager, FindMoreGamesDialogFactory findMoreGamesDialogFactory, Words2UserCenter userCenter, GameCenter gameCenter, LapsedUserManager lapsedUserManager, ReactFriendsManager reactFriendsManager, NoTurnUXEOSConfig eosConfig, @Named("wf_autovalue_gson") Gson gson) {
        this.statsManager = statsManager;
        this.application = application;
        this.eventBus = eventBus;
        this.popupManager = popupManager;
        this.xPromoManager = xPromoManager;
        this.connectivityManager = connectivityManager;
        this.userCenter = userCenter;
        this.gameCenter = gameCenter;
        this.lapsedUserManager = lapsedUserManager;
        this.reactFriendsManager = reactFriendsManager;
        this.findMoreGamesDialogFactory = findMoreGamesDialogFactory;
        this.eosConfig = eosConfig;
        this.gson = gson;
        // Opened once per instance; every persisted counter and timestamp below reads and writes
        // this file.
        this.preferences = application.getSharedPreferences("NoTurnUXManager", Context.MODE_PRIVATE);

        // The first games sync (dispatched by GameSyncManager, awaited by PopupManager too): until it
        // arrives the your-turn count is not trusted and onQuery answers MAY_WANT_TO_SHOW.
        eventBus.registerEvent(Event.Type.GAMES_SYNC_FIRST_UPDATE, this);
        // The second registration uses the same name and also attaches the query to the
        // after-interstitial and after-move PvP events.
        popupManager.registerPopupQuery("NoTurnUX", this);
        popupManager.registerPopupQuery("NoTurnUX", this, new ArrayList(Arrays.asList(new PopupManager.PopupEvent[]{PopupManager.PopupEvent.AFTER_PVP_INTERSTITIAL_SHOWN, PopupManager.PopupEvent.AFTER_PVP_MOVE_PLAYED})));
    }

    /**
     * Returns true as soon as the gate passes. The dialog appears later, from the fetch callback,
     * and does not appear if the fetch is skipped or finds no one.
     */
    public boolean showDialogIfAppropriate() {
        if (shouldShowNoTurnDialog()) {
            getSuggestedFriends(false, new AppModelCallback<List<ReactNoTurnSuggestedFriend>>() {
                @Override
                public void onComplete(List<ReactNoTurnSuggestedFriend> list) {
                    // The activity is read twice: once here for the null check and again when the
                    // dialog is shown.
                    if (NoTurnUXManager.this.application.getCurrentActivity() != null && !ListUtils.isEmpty(list)) {
                        NoTurnUXManager.this.findMoreGamesDialogFactory.create(new FindMoreGamesDialogData(FindMoreGamesDialogPresenter.FindMoreGamesDialogType.NO_TURN_UX, list)).show(NoTurnUXManager.this.application.getCurrentActivity());
                    } else {
                        NoTurnUXManager.this.logDebug("NT-UX Activity null or Zero friends returned");
                    }
                }

                @Override
                public void onError(AppModelErrorCode appModelErrorCode, String errorMessage) {
                }
            });
            return true;
        }
        // When no dialog is shown, the cache is warmed with a prefetch that does not record
        // suggested ids.
        if (this.suggestedFriends == null || this.friendsStale) {
            getSuggestedFriends(true, null);
            // Cleared right away, even if the fetch then returns early or fails.
            this.friendsStale = false;
        }
        return false;
    }

    /**
     * Checks run in a fixed order and the first failing one returns false. Later checks read the
     * user, the game counts and persisted times only once the earlier ones have passed.
     */
    public boolean shouldShowNoTurnDialog() {
        if (!this.eosConfig.isFeatureEnabled()) {
            logDebug("NT-UX Optimization not available");
            return false;
        } else if (isDialogShowing()) {
            logDebug("NT-UX Previous dialog showing");
            return false;
        } else if (!this.connectivityManager.isConnected()) {
            logDebug("NT-UX No connection");
            return false;
        } else if (!this.application.isOnGameboard() && this.popupManager.isShowingPopup()) {
            logDebug("NT-UX PopupManager another prestitial is already showing");
            return false;
        } else {
            User user;
            try {
                user = this.userCenter.getUser();
            } catch (UserNotFoundException e) {
                logDebug("NT-UX No User");
                return false;
            }
            if (this.gameCenter.getYourTurnGameCount() != 0) {
                logDebug("NT-UX User has your turn games - games : " + this.gameCenter.getYourTurnGameCount());
                return false;
            } else if (this.lapsedUserManager.isUserLapsed()) {
                logDebug("NT-UX Lapsed users");
                return false;
            } else if (user.getCreatedAt() == null || System.currentTimeMillis() - user.getCreatedAt().getTime() < this.eosConfig.getAfterNewInstallMillis()) {
                logDebug("NT-UX New user cooldown");
                return false;
            } else if (user.getNumActiveGames() >= Words2Config.getMaxGameCreates() - 3) {
                logDebug("NT-UX Active game limit");
                return false;
            } else {
                long viewedReactCoolOffMillis = this.eosConfig.getViewedReactCoolOffMillis();
                if (System.currentTimeMillis() - this.reactFriendsManager.getLastViewedDialog() < viewedReactCoolOffMillis) {
                    // 3600000 ms is one hour; integer division truncates, so 90 minutes left is
                    // logged as 1.
                    logDebug("NT-UX React cooldown - hours left : " + ((viewedReactCoolOffMillis - (System.currentTimeMillis() - this.reactFriendsManager.getLastViewedDialog())) / 3600000));
                    return false;
                } else if (!this.xPromoManager.isXPromoEnabled() || !this.xPromoManager.isNoTurnCellEnabled() || !this.xPromoManager.isWaitingForDataSync()) {
                    long viewedCoolOffMillis = this.eosConfig.getViewedCoolOffMillis();
                    // A never-viewed dialog reads as time 0 and always passes. For example, with a
                    // 24-hour cooloff and two zero-interaction views, the scale is 2, so 48 hours
                    // must pass.
                    if (System.currentTimeMillis() - getLastViewedAt() < getInteractionScale() * viewedCoolOffMillis) {
                        logDebug("NT-UX Last view cooldown - scale : " + getInteractionScale() + ", hours left : " + (((viewedCoolOffMillis * getInteractionScale()) - (System.currentTimeMillis() - getLastViewedAt())) / 3600000));
                        return false;
                    }
                    return true;
                } else {
                    logDebug("NT-UX Waiting to fetch XPromoData");
                    return false;
                }
            }
        }
    }

    /**
     * Callers get a callback only when the rival-stats request succeeds with a non-empty map and
     * every user is found. Every early return, the in-flight guard included, ends without calling
     * back.
     */
    public void getSuggestedFriends(boolean prefetch, final AppModelCallback<List<ReactNoTurnSuggestedFriend>> appModelCallback) {
        if (this.fetchingFriends) {
            return;
        }
        List<Long> activelyPlayingFriends = this.userCenter.getActivelyPlayingFriends(true);
        if (ListUtils.isEmpty(activelyPlayingFriends)) {
            logDebug("NT-UX No friends yet");
            return;
        }
        // Friends online within the last week, falling back to the last two weeks
        ArrayList friendIds = new ArrayList();
        Iterator<Long> it = activelyPlayingFriends.iterator();
        while (it.hasNext()) {
            long longValue = it.next().longValue();
            // 604800000 ms is seven days; the fourteen-day pass at 225 runs only when this pass
            // keeps no one.
            if (this.userCenter.getLastOnlineTime(longValue) > System.currentTimeMillis() - 604800000) {
                friendIds.add(Long.valueOf(longValue));
            }
        }
        if (friendIds.isEmpty()) {
            Iterator<Long> it2 = activelyPlayingFriends.iterator();
            while (it2.hasNext()) {
                long longValue2 = it2.next().longValue();
                if (this.userCenter.getLastOnlineTime(longValue2) > System.currentTimeMillis() - 1209600000L) {
                    friendIds.add(Long.valueOf(longValue2));
                }
            }
        }
        try {
            GameLanguage supportedDefaultGameLanguage = this.userCenter.getUser().getSupportedDefaultGameLanguage();
            List<Long> activeOpponents = this.userCenter.getActiveOpponents();
            Iterator it3 = friendIds.iterator();
            while (it3.hasNext()) {
                long longValue3 = ((Long) it3.next()).longValue();
                try {
                    // A friend is kept only if they share the user's default language, are not
                    // already an active opponent and are not a practice partner. A friend whose
                    // profile cannot be loaded stays in the list, because the catch skips the
                    // removal.
                    if (supportedDefaultGameLanguage == this.userCenter.getUser(longValue3).getSupportedDefaultGameLanguage()
                            && !activeOpponents.contains(Long.valueOf(longValue3)) && !this.userCenter.isPracticePartner(longValue3)) {
                        continue;
                    }
                    it3.remove();
                } catch (UserNotFoundException e) {
                }
            }
            if (ListUtils.isEmpty(friendIds)) {
                logDebug("NT-UX Empty list");
                return;
            }
            // From here on the flag stays set until one of the callbacks below clears it.
            this.fetchingFriends = true;
            this.statsManager.getRivalStats(friendIds, false, new SimpleRemoteServiceCallback<Map<Long, WFRivalryStats>, Map<Long, WFRivalryStats>>(this.application, null) {
                @Override
                public void onError(int requestId, RemoteServiceErrorCode remoteServiceErrorCode, String errorMessage) {
                    NoTurnUXManager.this.fetchingFriends = false;
                }

                @Override
                public void onComplete(int i, Map<Long, WFRivalryStats> map) {
                    // An empty or null stats map ends the fetch without touching the cache or
                    // calling the callback.
                    if (MapUtils.isEmpty(map)) {
                        NoTurnUXManager.this.logDebug("NT-UX Stats not available");
                        NoTurnUXManager.this.fetchingFriends = false;
                        return;
                    }
                    ArrayList friends = new ArrayList();
                    for (Map.Entry<Long, WFRivalryStats> entry : map.entrySet()) {
                        long longValue4 = entry.getKey().longValue();
                        WFRivalryStats value = entry.getValue();
                        try {
                            // A single unknown user aborts the whole batch: the cache is left
                            // unchanged and the callback is not called.
                            User user = NoTurnUXManager.this.userCenter.getUser(longValue4);
                            ReactNoTurnSuggestedFriend reactNoTurnSuggestedFriend = new ReactNoTurnSuggestedFriend(user.getUserId(), user.getFacebookId(), user.getShortDisplayName(), null, user.getProfilePictureURL());
                            reactNoTurnSuggestedFriend.setPlayedGames(value.getPlayedGames());
                            friends.add(reactNoTurnSuggestedFriend);
                        } catch (UserNotFoundException e2) {
                            NoTurnUXManager.this.logDebug("NT-UX No user in head to head retrieval");
                            NoTurnUXManager.this.fetchingFriends = false;
                            return;
                        }
                    }
                    // Most played games first
                    Collections.sort(friends, new Comparator<ReactNoTurnSuggestedFriend>() {
                        @Override
                        public int compare(ReactNoTurnSuggestedFriend first, ReactNoTurnSuggestedFriend second) {
                            // Sorts in descending order of played games; ties keep their map
                            // iteration order because Collections.sort is stable.
                            if (first.getPlayedGames() < second.getPlayedGames()) {
                                return 1;
                            }
                            return first.getPlayedGames() > second.getPlayedGames() ? -1 : 0;
                        }
                    });
                    // Drop previously suggested friends while more than three remain
                    int size = friends.size() - 3;
                    if (size > 0) {
                        List previousIds = NoTurnUXManager.this.getPreviousIds();
                        Iterator it4 = friends.iterator();
                        while (it4.hasNext() && size > 0) {
                            if (previousIds.contains(((ReactNoTurnSuggestedFriend) it4.next()).getGwfId())) {
                                it4.remove();
                                size--;
                            }
                        }
                    }
                    List suggestedIds = new ArrayList();
                    Iterator it5 = friends.iterator();
                    while (it5.hasNext()) {
                        suggestedIds.add(Long.valueOf(((ReactNoTurnSuggestedFriend) it5.next()).getGwfId()));
                    }
                    // Only a fetch that will actually be shown records its ids, so a prefetch does
                    // not push those friends down in the next ranking.
                    if (!prefetch) {
                        NoTurnUXManager.this.savePreviousIds(suggestedIds);
                    }
                    if (!ListUtils.isEmpty(friends)) {
                        NoTurnUXManager.this.suggestedFriends = new ArrayList(friends);
                    }
                    // Receives the full sorted list, even when it is empty.
                    AppModelCallback appModelCallback2 = appModelCallback;
                    if (appModelCallback2 != null) {
                        appModelCallback2.onComplete(friends);
                    }
                    NoTurnUXManager.this.fetchingFriends = false;
                }

                @Override
                public void onPostExecute(int i, Map<Long, WFRivalryStats> map) {
                }
            });
        } catch (UserNotFoundException e2) {
            logDebug("NT-UX No default user language");
        }
    }

    /**
     * Returns the JSON text of an empty array when nothing is cached. Otherwise it serialises the
     * cache and marks it stale, so the next showDialogIfAppropriate that does not show a dialog
     * refetches it.
     */
    public String getSuggestedFriendsForGameboard() {
        JSONArray jSONArray = new JSONArray();
        List<ReactNoTurnSuggestedFriend> list = this.suggestedFriends;
        if (list == null) {
            logDebug("NT-UX Friends lists were not ready");
            return jSONArray.toString();
        }
        this.friendsStale = true;
        return this.gson.toJson(list);
    }

    /**
     * Formats each friend as "name, playedGames"; the list holds a single placeholder line when
     * there are none.
     */
    public List<String> getSuggestedFriendsForDebug() {
        ArrayList arrayList = new ArrayList();
        List<ReactNoTurnSuggestedFriend> list = this.debugFriends;
        if (list != null) {
            for (ReactNoTurnSuggestedFriend reactNoTurnSuggestedFriend : list) {
                arrayList.add(reactNoTurnSuggestedFriend.getName() + ", " + reactNoTurnSuggestedFriend.getPlayedGames());
            }
        }
        if (ListUtils.isEmpty(arrayList)) {
            arrayList.add("NT-UX No suggested friends");
        }
        return arrayList;
    }

    /**
     * Falls back to the text of an empty JSON array, so a missing key parses to an empty list
     * rather than null.
     */
    private List<Long> getPreviousIds() {
        return (List) this.gson.fromJson(this.preferences.getString("NoTurnPreviousIds", new JSONArray().toString()), new TypeToken<List<Long>>() {
        }.getType());
    }

    private long getLastViewedAt() {
        return this.preferences.getLong("NoTurnLastViewedAt", 0L);
    }

    /**
     * Stamps the current time, which starts the view cooldown checked in shouldShowNoTurnDialog.
     */
    public void saveLastViewedDialog() {
        SharedPreferences.Editor edit = this.preferences.edit();
        edit.putLong("NoTurnLastViewedAt", System.currentTimeMillis());
        edit.apply();
    }

    /**
     * Each call raises the index into interactionScales by one, lengthening the next cooldown
     * until the index clamps at 6.
     */
    public void logZeroInteraction() {
        int i = this.preferences.getInt("NoTurnZeroInteractionCount", 0) + 1;
        SharedPreferences.Editor edit = this.preferences.edit();
        edit.putInt("NoTurnZeroInteractionCount", i);
        edit.apply();
    }

    /**
     * Drops the cached lists and wipes every persisted key, so after the next login the cooldown,
     * scale and previous ids all start fresh.
     */
    public void logout() {
        this.suggestedFriends = null;
        this.debugFriends = null;
        SharedPreferences.Editor edit = this.preferences.edit();
        edit.clear();
        edit.apply();
    }

    public void resetZeroInteraction() {
        SharedPreferences.Editor edit = this.preferences.edit();
        edit.putInt("NoTurnZeroInteractionCount", 0);
        edit.apply();
    }

    public int getInteractionScale() {
        int i = this.preferences.getInt("NoTurnZeroInteractionCount", 0);
        int[] iArr = interactionScales;
        // Clamps the index to the last slot, so counts beyond 6 all read the final entry, 15.
        if (i > iArr.length - 1) {
            i = iArr.length - 1;
        }
        return interactionScales[i];
    }

    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case GAMES_SYNC_FIRST_UPDATE:
                this.eventReceived = true;
                break;
            default:
                break;
        }
    }

    /**
     * Resets only the in-memory flags, so the games-sync event must arrive again before onQuery
     * answers firmly.
     */
    public void onLogout() {
        this.eventReceived = false;
        this.dialogShowing = false;
        this.fetchingFriends = false;
    }

    /**
     * Declines whenever the gate fails. When it passes, the answer is WANT_TO_SHOW once the first
     * games sync has arrived or the your-turn count is non-zero, and MAY_WANT_TO_SHOW otherwise.
     */
    @Override
    public PopupManager.QueryState onQuery(String invokeId, boolean immediate) {
        // Letters mapped by enum order (a, b, c = WANT, DOESNT_WANT, MAY_WANT), the same order
        // WeeklyChallengeManager's answers follow.
        PopupManager.QueryState queryState = PopupManager.QueryState.DOESNT_WANT_TO_SHOW;
        if (shouldShowNoTurnDialog()) {
            return (this.eventReceived || this.gameCenter.getYourTurnGameCount() != 0)
                    ? PopupManager.QueryState.WANT_TO_SHOW : PopupManager.QueryState.MAY_WANT_TO_SHOW;
        }
        return queryState;
    }

    @Override
    public void onShowPopup(String invokeId, Context context) {
        // The boolean result of showDialogIfAppropriate is dropped here; PopupManager learns the
        // showing state only through isShowingPopup.
        UIUtils.runOnUIThread(this::showDialogIfAppropriate);
    }

    @Override
    public boolean isShowingPopup() {
        return this.dialogShowing;
    }

    @Override
    public boolean isPopupImmediate() {
        return true;
    }

    private void logDebug(String message) {
    }

    /**
     * Skips null or empty lists, so an empty result never erases the previously stored ids.
     */
    private void savePreviousIds(List<Long> list) {
        if (list != null && list.size() > 0) {
            String json = this.gson.toJson(list, List.class);
            SharedPreferences.Editor edit = this.preferences.edit();
            edit.putString("NoTurnPreviousIds", json);
            edit.apply();
        }
    }

    public boolean isDebugMessagesEnabled() {
        return this.debugMessagesEnabled;
    }

    public void setDebugMessagesEnabled(boolean enabled) {
        this.debugMessagesEnabled = enabled;
    }

    public void setDebugDisableReactUX(boolean disable) {
        this.reactFriendsManager.setDebugDisableReactUX(disable);
    }

    public boolean isDialogShowing() {
        return this.dialogShowing;
    }

    /**
     * The only writer of dialogShowing, apart from onLogout; while it is true,
     * shouldShowNoTurnDialog returns false.
     */
    public void setDialogShowing(boolean showing) {
        this.dialogShowing = showing;
    }
}
