/*
 * Decides when to offer a dialog suggesting friends to start a game with when the user has no turn
 * to play, and builds that friend list. One shared instance is wired to the event bus and popup
 * manager on the first getInstance call, and EOS assignment events supply its enable switch and
 * cool-off windows. shouldShowNoTurnDialog runs a chain of gates. showDialogIfAppropriate then
 * either fetches friends and opens the dialog, or refreshes the cached list that the gameboard
 * reads as JSON. getSuggestedFriends filters friends by recency, language and existing games,
 * fetches rivalry stats remotely, ranks them by games played and keeps three. A private
 * preferences file holds the last view time, a zero-interaction counter and the previously
 * suggested ids.
 */
package com.meldelix.words2.managers;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.util.LongSparseArray;

import com.google.gson.reflect.TypeToken;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.EventBus.IEventHandler;
import com.meldelix.words2.common.gson.GsonProvider;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.Game.GameLanguage;
import com.meldelix.words2.user.domain.ReactNoTurnSuggestedFriend;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.datamodel.WFRivalryStats;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.popups.PopupManager;
import com.meldelix.wfframework.popups.PopupManager.IPopupReceiver;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wfframework.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.ThreadMode;
import com.meldelix.wfframework.user.LapsedUserManager;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.appmodel.Words2UserCenter;
import com.meldelix.words2.config.Words2Config;
import com.meldelix.words2.ui.react.ReactFriendsDialog;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;

/**
 * Serves as an event handler for EOS assignment and as a popup query receiver, so the popup
 * manager can ask whether it wants to show and then tell it to show.
 */
public class NoTurnUXManager implements IEventHandler, IPopupReceiver {
    /**
     * Created eagerly, but context and registrations are filled in only by the first getInstance
     * call.
     */
    private static NoTurnUXManager instance = new NoTurnUXManager();
    /**
     * compareAndSet lets exactly one caller perform the registration, even when several threads
     * call getInstance at once.
     */
    private static final AtomicBoolean initialized = new AtomicBoolean();

    /**
     * Cool-off multipliers indexed by the zero-interaction count. A count of 0 or 1 leaves the
     * base cool-off, a count of 3 multiplies it by 4, and any count of 6 or more caps it at 15.
     */
    private static final int[] interactionScales;
    static {
        interactionScales = new int[]{1, 1, 2, 4, 7, 11, 15};
    }

    Context context;
    /**
     * Preferences hold NoTurnLastViewedAt, NoTurnZeroInteractionCount and NoTurnPreviousIds, and
     * logout clears the whole file.
     */
    SharedPreferences prefs = Words2Application.getInstance().getSharedPreferences("NoTurnUXManager", Context.MODE_PRIVATE);
    /**
     * Set when an EOS assignment succeeds and cleared on logout. isOptimizationEnabled reads the
     * enable switch from it.
     */
    Optimization optimization;
    /**
     * Last non-empty top-three list from a fetch. The gameboard receives it as JSON.
     */
    List<ReactNoTurnSuggestedFriend> suggestedFriends;
    List<ReactNoTurnSuggestedFriend> debugSuggestedFriends;

    /**
     * These three windows stay zero until the first EOS assignment arrives. While zero, the time
     * gates in shouldShowNoTurnDialog never block.
     */
    private long viewCooloffMillis;
    private long afterInstallMillis;
    private long reactCooloffMillis;

    private boolean debugMessagesEnabled = false;
    private boolean debugDisableReactUX = false;
    /**
     * Set when the gameboard reads the cached list, so the next showDialogIfAppropriate that does
     * not show the dialog refreshes it.
     */
    private boolean gameboardRequested = false;
    private boolean dialogShowing = false;
    /**
     * Blocks overlapping remote fetches. Every branch of the remote callback's onComplete and
     * onError clears it again.
     */
    boolean fetchInProgress = false;

    public static NoTurnUXManager getInstance() {
        if (initialized.compareAndSet(false, true)) {        // Not initialized before
            instance.context = Words2Application.getInstance();
            EventBus.getInstance().registerEvent(new Event.Type[]{Event.Type.EOS_ASSIGN_SUCCEEDED}, instance);
            // Registers under the same "NoTurnUX" key that onQuery reports back with.
            PopupManager.getInstance().registerPopupQuery("NoTurnUX", instance);
        }
        return instance;
    }

    /**
     * Returns true as soon as the gates pass. The dialog can still fail to appear if the fetch
     * exits early, returns nothing or no activity is current. On an early exit the fetch returns
     * without calling its callback.
     */
    public boolean showDialogIfAppropriate(final AppModelCallback<Game> callback) {
        boolean shown = false;

        if (shouldShowNoTurnDialog()) {
            shown = true;
            getSuggestedFriends(false, new AppModelCallback<List<ReactNoTurnSuggestedFriend>>() {
                @Override
                public void onError(AppModelErrorCode errorCode, String errorMessage) {

                }

                @Override
                public void onComplete(List<ReactNoTurnSuggestedFriend> result) {
                    // The current activity is checked when the fetch completes rather than up
                    // front, because it can change while the remote call runs.
                    if (Words2Application.getInstance().getCurrentActivity() != null && !ListUtils.isEmpty(result)) {
                        // The subtitle depends on how many friends came back: 2 friends pick
                        // noturn_subtitle_with_smartmatch, while 3 pick noturn_subtitle.
                        ReactFriendsDialog dialog = new ReactFriendsDialog(1,
                                                                           Words2Application.getInstance().getCurrentActivity(),
                                                                           result,
                                                                           callback,
                                                                           R.string.noturn_title,
                                                                           result.size() < 3 ? R.string.noturn_subtitle_with_smartmatch : R.string.noturn_subtitle,
                                                                           true);
                        dialog.show();
                    }
                }
            });
        }
        else {
            // When the dialog is not shown, refreshes in the background only if nothing is cached
            // yet or the gameboard has consumed the list. Passing true keeps the stored previous
            // ids unchanged.
            if (suggestedFriends == null || gameboardRequested) {
                getSuggestedFriends(true, null);
                gameboardRequested = false;
            }
        }
        return shown;
    }

    /**
     * Gates are checked in order, and the first one that fails yields false. The cheaper checks on
     * enablement, dialog state, connectivity and popups run before any user lookup.
     */
    public boolean shouldShowNoTurnDialog() {
        boolean retVal = false;
        long currentTime = System.currentTimeMillis();

        if (!isOptimizationEnabled()) {
            retVal = false;
        } else if (isDialogShowing()) {
            retVal = false;
        } else if (!Words2Application.getInstance().getConnectivityManager().isConnected()) {
            retVal = false;
        }

        else if (!Words2Application.getInstance().isOnGameboard() &&
            (PopupManager.getInstance().isQueryInProgress() || PopupManager.getInstance().isShowingPopup())) {
            retVal = false;
        }
        // fetch the current LOGGED IN user
        else {
            User currentlyLoggedInUser;
            try {
                currentlyLoggedInUser = Words2Application.getInstance().getUserCenter().getUser();
            } catch (UserNotFoundException e) {
                // With no logged-in user the method returns false, since retVal is still false
                // here.
                return retVal;
            }

            // Any game where it is the user's turn means there is a turn to play, so no dialog is
            // shown.
            if (Words2Application.getInstance().getGameCenter().getYourTurnGameCount() != 0) {
                retVal = false;
            } else if (LapsedUserManager.sharedInstance().isUserLapsed() || currentlyLoggedInUser.getCreatedAt() == null
                    || currentTime - currentlyLoggedInUser.getCreatedAt().getTime() < afterInstallMillis
                    || currentlyLoggedInUser.getNumActiveGames() >= Words2Config.getMaxGameCreates() - 3) {
                retVal = false;
            } else if (currentTime - Words2Application.getInstance().getReactFriendsManager().getLastViewedDialog() < reactCooloffMillis) {
                retVal = false;
            } else if (currentTime - getLastViewedDialogTime() < viewCooloffMillis * getInteractionScale()) {
                retVal = false;
            } else {
                retVal = true;
            }
        }
        return retVal;
    }


    /**
     * fromGameboard only decides whether the chosen ids are saved as previous ids. Every early
     * return leaves the callback uncalled.
     */
    public void getSuggestedFriends(final boolean fromGameboard, final AppModelCallback<List<ReactNoTurnSuggestedFriend>> callback) {
        if (fetchInProgress) {
            return;
        }

        final Words2UserCenter uc = Words2Application.getInstance().getUserCenter();
        List<Long> activelyPlayingFriends = uc.getActivelyPlayingFriends(true);

        if (ListUtils.isEmpty(activelyPlayingFriends)) {
            return;
        }

        // friends online within the last week
        List<Long> recentFriends = new ArrayList<>();
        // The one-week window keeps only friends seen recently, and 604800000 ms is seven days.
        for (long friend : activelyPlayingFriends) {
            if (uc.getLastOnlineTime(friend) > (System.currentTimeMillis() - 604800000L)) {
                recentFriends.add(friend);
            }
        }

        // none found, widen to the last two weeks
        if (recentFriends.isEmpty()) {
            // Runs only when the one-week pass found no one, so it never adds duplicates. The
            // window doubles to 1209600000 ms.
            for (long friend : activelyPlayingFriends) {
                if (uc.getLastOnlineTime(friend) > (System.currentTimeMillis() - 1209600000L)) {
                    recentFriends.add(friend);
                }
            }
        }

        final GameLanguage gameLanguage;
        try {
            // Friends are matched against the logged-in user's default game language.
            gameLanguage = uc.getUser().getSupportedDefaultGameLanguage();
        } catch (UserNotFoundException e) {
            return;
        }
        List<Long> activeOpponents = uc.getActiveOpponents();

        Iterator<Long> recentFriendsIterator = recentFriends.iterator();
        // Removes friends with a different default language and friends already in an active game
        // with the user. A friend whose user record is missing is kept.
        while (recentFriendsIterator.hasNext()) {
            long friend = recentFriendsIterator.next();
            try {
                User friendUser = uc.getUser(friend);
                if (gameLanguage != friendUser.getSupportedDefaultGameLanguage() || activeOpponents.contains(friend)) {
                    recentFriendsIterator.remove();
                }
            } catch (UserNotFoundException e) {
            }
        }

        if (ListUtils.isEmpty(recentFriends)) {
            return;
        }

        // Set only after all local filtering passes, so local early returns never leave it stuck
        // true.
        fetchInProgress = true;
        Words2Application.getInstance().getRemoteService()
                .getRivalStats(context, recentFriends, false, new SimpleRemoteServiceCallback<LongSparseArray<WFRivalryStats>, LongSparseArray<WFRivalryStats>>(context, null) {
                    @Override
                    public void onComplete(int inReqId, LongSparseArray<WFRivalryStats> result) {
                        // A null or empty stats result clears the flag without calling the
                        // callback.
                        if (result != null && result.size() != 0) {
                            final List<ReactNoTurnSuggestedFriend> suggestedFriends = new ArrayList<>();

                            for (int i = 0; i < result.size(); i++) {
                                long key = result.keyAt(i);
                                WFRivalryStats rivalryStats = result.valueAt(i);
                                User friendUser;

                                try {
                                    friendUser = uc.getUser(key);
                                } catch (UserNotFoundException e) {
                                    // A single missing friend record ends the whole callback: the
                                    // flag is cleared and no list is cached or delivered.
                                    fetchInProgress = false;
                                    return;
                                }

                                ReactNoTurnSuggestedFriend friend = new ReactNoTurnSuggestedFriend(friendUser.getUserId(),
                                                                                                              friendUser.getFacebookId(),
                                                                                                              friendUser.getShortDisplayName(),
                                                                                                              null,
                                                                                                              friendUser.getProfilePictureURL());
                                friend.setPlayedGames(rivalryStats.getPlayedGames());
                                suggestedFriends.add(friend);
                            }

                            // most games played together first
                            Collections.sort(suggestedFriends, new Comparator<ReactNoTurnSuggestedFriend>() {
                                @Override
                                public int compare(ReactNoTurnSuggestedFriend first, ReactNoTurnSuggestedFriend second) {
                                    // Comparing second to first sorts in descending order, so the
                                    // friend with the most games played together comes first.
                                    return Long.compare(second.getPlayedGames(), first.getPlayedGames());
                                }
                            });

                            // drop previously suggested friends while more than three remain
                            if (suggestedFriends.size() > 3) {
                                // At most size minus three entries are removed, so at least three
                                // remain. The iterator starts at the top, so higher-ranked repeats
                                // are removed first. With five friends and previous ids at ranks 1
                                // and 4, both are removed, leaving ranks 2, 3 and 5.
                                int totalRemovals = suggestedFriends.size() - 3;
                                // A missing key falls back to an empty JSON array, so nothing is
                                // removed on the first run.
                                String previousIdsJSON = prefs.getString("NoTurnPreviousIds", new JSONArray().toString());
                                List<Long> previousIds = GsonProvider.getInstance().fromJson(previousIdsJSON, new TypeToken<List<Long>>() {}.getType());

                                Iterator<ReactNoTurnSuggestedFriend> friendIterator = suggestedFriends.iterator();
                                while (friendIterator.hasNext() && totalRemovals > 0) {
                                    if (previousIds.contains(friendIterator.next().getGwfId())) {
                                        friendIterator.remove();
                                        totalRemovals--;
                                    }
                                }
                            }

                            // Keeps the top three. subList is a view backed by the sorted list.
                            List<ReactNoTurnSuggestedFriend> finalSuggestedFriends = suggestedFriends.size() > 3 ? suggestedFriends.subList(0, 3) : suggestedFriends;
                            List<Long> fewerPreviousIds = new ArrayList<>();

                            for (ReactNoTurnSuggestedFriend suggestedFriend : finalSuggestedFriends) {
                                fewerPreviousIds.add(suggestedFriend.getGwfId());
                            }

                            // Only the dialog path records the shown ids. Gameboard refreshes
                            // therefore do not rotate which friends the next dialog skips.
                            if (!fromGameboard) {
                                // The stored list is replaced rather than appended to, so only the
                                // most recent dialog's friends are skipped next time.
                                if (fewerPreviousIds != null && fewerPreviousIds.size() > 0) {
                                    String newPreviousIdsJSON = GsonProvider.getInstance().toJson(fewerPreviousIds, List.class);
                                    SharedPreferences.Editor editor = prefs.edit();
                                    editor.putString("NoTurnPreviousIds", newPreviousIdsJSON);
                                    editor.apply();
                                }
                            }

                            if (!ListUtils.isEmpty(finalSuggestedFriends)) {
                                // Copies the list so the cache does not depend on the subList
                                // view, and keeps the old cache when the new list is empty.
                                NoTurnUXManager.this.suggestedFriends = new ArrayList<>(finalSuggestedFriends);
                            }

                            if (callback != null) {
                                callback.onComplete(finalSuggestedFriends);
                            }

                            // Cleared after the callback runs, so a fetch started from inside the
                            // callback returns early.
                            fetchInProgress = false;
                        } else {
                            fetchInProgress = false;
                        }
                    }

                    @Override
                    public void onError(int inReqId, RemoteServiceErrorCode errorCode, String errorMessage) {
                        // Remote failures only clear the flag. The caller's callback is not told
                        // about the error.
                        fetchInProgress = false;
                    }

                    @Override
                    public void onPostExecute(int requestId, LongSparseArray<WFRivalryStats> result) {

                    }
                }, ThreadMode.BackgroundThreadCallbackToUI);
    }

    /**
     * Returns the cached list as a JSON string, or "[]" when nothing is cached. A non-empty read
     * marks the list as consumed so it gets refreshed later.
     */
    public String getSuggestedFriendsForGameboard() {
        JSONArray emptyArray = new JSONArray();
        if (suggestedFriends == null) {
            return emptyArray.toString();
        } else {
            gameboardRequested = true;
            return GsonProvider.getInstance().toJson(suggestedFriends);
        }
    }

    /**
     * Formats each debug entry as its name and played-games count, and returns an empty list when
     * none is set.
     */
    public List<String> getSuggestedFriendsForDebug() {
        List<String> debugStrings = new ArrayList<>();

        if (debugSuggestedFriends != null) {
            for (ReactNoTurnSuggestedFriend debugFriend : debugSuggestedFriends) {
                debugStrings.add(debugFriend.getName() + ", " + debugFriend.getPlayedGames());
            }
        }

        return debugStrings;
    }

    private long getLastViewedDialogTime() {
        // Returns 0 when no dialog has been viewed, which makes the elapsed time larger than any
        // cool-off.
        return prefs.getLong("NoTurnLastViewedAt", 0L);
    }

    /**
     * Stamps the current time as the start of the cool-off window that shouldShowNoTurnDialog
     * checks.
     */
    public void saveLastViewedDialog() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("NoTurnLastViewedAt", System.currentTimeMillis());
        editor.apply();
    }

    /**
     * Each call moves one step further along interactionScales, lengthening the next cool-off.
     */
    public void logZeroInteraction() {
        int zeroInteractionCount = prefs.getInt("NoTurnZeroInteractionCount", 0);
        zeroInteractionCount++;

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("NoTurnZeroInteractionCount", zeroInteractionCount);
        editor.apply();
    }

    /**
     * Resetting to 0 brings the cool-off back to its base length.
     */
    public void resetZeroInteraction() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("NoTurnZeroInteractionCount", 0);
        editor.apply();
    }

    public int getInteractionScale() {
        int zeroInteractionCount = prefs.getInt("NoTurnZeroInteractionCount", 0);
        // Counts beyond the table clamp to the last index. A count of 10 uses index 6, so the
        // scale is 15.
        if (zeroInteractionCount > interactionScales.length - 1) {
            zeroInteractionCount = interactionScales.length - 1;
        }
        return interactionScales[zeroInteractionCount];
    }

    /**
     * Clears cached friends and every stored preference, including the previous ids and the
     * counter. The cool-off windows keep their last values.
     */
    public void logout() {
        optimization = null;
        suggestedFriends = null;
        debugSuggestedFriends = null;

        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.apply();
    }

    public boolean isOptimizationEnabled() {
        // Defaults to false when the optimization does not supply noturn_enabled.
        return EOSManager.getOptimizationVariable(optimization, "noturn_enabled", false);
    }

    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case EOS_ASSIGN_SUCCEEDED:
                // Reloads the optimization on every successful assignment, so configuration
                // changes apply without a restart.
                optimization = EOSManager.getInstance().getOptimization("wwf2_noturn_ux");
                // Hours convert at 3600000 ms each. The default of 24 hours becomes 86400000 ms.
                viewCooloffMillis = EOSManager.getOptimizationVariable(optimization, "view_cooloff_hours", 24)
                        * 3600000L;
                // Days convert at 86400000 ms each. The default of 7 days becomes 604800000 ms.
                afterInstallMillis = EOSManager.getOptimizationVariable(optimization, "after_new_install_days", 7)
                        * 86400000L;
                reactCooloffMillis = EOSManager.getOptimizationVariable(optimization, "viewed_react_cooloff_hours", 24)
                        * 3600000L;
                break;
            default:
                break;
        }
    }

    @Override
    public void onQuery(PopupManager.PopupCallback<PopupManager.QueryState> reportedCallback) {
        if (reportedCallback != null) {
            // Answers the popup manager with the same gate chain used for the dialog, and skips
            // the answer when no callback is given.
            reportedCallback.onQueryComplete("NoTurnUX", shouldShowNoTurnDialog() ? PopupManager.QueryState.WANT_TO_SHOW :
                    PopupManager.QueryState.DOESNT_WANT_TO_SHOW);
        }
    }

    @Override
    public void onShowPopup(Context ctx) {
        // Only dispatches an event and does not open the dialog itself. Whatever handles
        // NOTURNUX_DIALOG_SHOW is expected to open it and call setDialogShowing.
        EventBus.getInstance().dispatchEvent(new Event(Event.Type.NOTURNUX_DIALOG_SHOW));
    }

    @Override
    public boolean isShowingPopup() {
        // Reports the same flag that setDialogShowing updates and the gate in
        // shouldShowNoTurnDialog reads.
        return dialogShowing;
    }


    public boolean isDebugMessagesEnabled() {
        return debugMessagesEnabled;
    }

    public void setDebugMessagesEnabled(boolean debugMessagesEnabled) {
        this.debugMessagesEnabled = debugMessagesEnabled;
    }

    public boolean isDialogShowing() {
        return dialogShowing;
    }

    public void setDialogShowing(boolean dialogShowing) {
        this.dialogShowing = dialogShowing;
    }

    public void setDebugDisableReactUX(boolean debugDisableReactUX) {
        this.debugDisableReactUX = debugDisableReactUX;
    }

    public boolean isDebugDisableReactUX() {
        return debugDisableReactUX;
    }
}
