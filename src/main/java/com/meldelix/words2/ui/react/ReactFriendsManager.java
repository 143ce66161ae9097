/*
 * Decides whether the "ReactUX" popup should be shown, and shows the suggested-friends dialog when
 * it is. The constructor registers this object with PopupManager as a query receiver and with the
 * EventBus for EOS assignment. PopupManager calls onQuery, and on WANT_TO_SHOW it calls
 * onShowPopup, which only dispatches REACT_FRIENDS_DIALOG_SHOW. showReactDialogIfPossible builds
 * the dialog from the user center's react friends. When that list is empty and the
 * "wwf2_react_discover" optimization is on, it uses up to three discover users instead. The
 * last-viewed time lives in a private preferences file that logout wipes.
 */
package com.meldelix.words2.ui.react;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.DiscoverData;
import com.meldelix.wfframework.datamodel.DiscoverUser;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.words2.user.domain.ReactNoTurnSuggestedFriend;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.popups.PopupManager;
import com.meldelix.wfframework.user.LapsedUserManager;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.config.Words2Config;
import com.meldelix.words2.managers.DiscoverManager;
import com.meldelix.words2.managers.NoTurnUXManager;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

public class ReactFriendsManager implements
        EventBus.IEventHandler,
        PopupManager.IPopupReceiver {

    private SharedPreferences prefs;
    /**
     * Set only by the discover request's error callback; once true, onQuery declines every query
     * until logout resets it.
     */
    boolean                   discoverRequestFailed = false;

    Context        appContext;

    /*package*/ Optimization optimization;
    /**
     * Read from the optimization's "ON" variable. It stays false when no optimization is assigned
     * and is re-read on EOS_ASSIGN_SUCCEEDED.
     */
    private boolean       reactDiscoverEnabled;

    public ReactFriendsManager() {
        this.prefs = Words2Application.getInstance().getSharedPreferences(
                "ReactUXManager",
                Context.MODE_PRIVATE);
        appContext = Words2Application.getInstance();

        PopupManager.getInstance().registerPopupQuery("ReactUX", this);
        EventBus.getInstance().registerEvent(new Event.Type[]{Event.Type.EOS_ASSIGN_SUCCEEDED}, this);

        // If the optimization is not yet assigned this is null, and discover stays disabled until
        // the EOS_ASSIGN_SUCCEEDED handler reads it again.
        this.optimization = EOSManager.getInstance().getOptimization("wwf2_react_discover");

        if (this.optimization != null) {
            this.reactDiscoverEnabled = this.optimization.getVariable("ON", false);
        }
    }

    /**
     * Checks run in order, and the first one that fails answers DOESNT_WANT_TO_SHOW: a failed
     * discover request, the debug switch, a user who is not lapsed, a missing user, or too many
     * active games. Only after those does the react friends list choose between MAY_WANT_TO_SHOW
     * and WANT_TO_SHOW. Each path calls onQueryComplete once, with the "ReactUX" key, and then
     * returns.
     */
    @Override
    public void onQuery(final PopupManager.PopupCallback<PopupManager.QueryState> callback) {

        if (discoverRequestFailed) {
            callback.onQueryComplete(
                    "ReactUX",
                    PopupManager.QueryState.DOESNT_WANT_TO_SHOW);
            return;
        }

        if (NoTurnUXManager.getInstance().isDebugDisableReactUX()) {
            // Test Condition: Debug Settings suggest that this UX should not be shown.
            callback.onQueryComplete(
                    "ReactUX",
                    PopupManager.QueryState.DOESNT_WANT_TO_SHOW);
            return;
        }

        if (!LapsedUserManager.sharedInstance().isUserLapsed()) {
            // Test Condition: User is not lapsed.
            callback.onQueryComplete(
                    "ReactUX",
                    PopupManager.QueryState.DOESNT_WANT_TO_SHOW);

            return;
        }

        User u;
        try {
            u = Words2Application.getInstance().getUserCenter().getUser();
        } catch (UserNotFoundException e) {
            // Test Condition: Fail to get User
            callback.onQueryComplete(
                    "ReactUX",
                    PopupManager.QueryState.DOESNT_WANT_TO_SHOW);
            return;
        }

        // Leaves room for three more games. With a maximum of 30, a user with 27 or more active
        // games is declined and one with 26 passes.
        if (u.getNumActiveGames() >= Words2Config.getMaxGameCreates() - 3) {
            // Test Condition: User is close to the active game limit.
            callback.onQueryComplete(
                    "ReactUX",
                    PopupManager.QueryState.DOESNT_WANT_TO_SHOW);
            return;
        }

        List<ReactNoTurnSuggestedFriend> reactNoTurnSuggestedFriends =
                Words2Application.getInstance().getUserCenter().getReactFriends();

        // A null list is handled apart from an empty one: it answers MAY_WANT_TO_SHOW without
        // touching discover.
        if (reactNoTurnSuggestedFriends == null) {
            callback.onQueryComplete(
                    "ReactUX",
                    PopupManager.QueryState.MAY_WANT_TO_SHOW);
            return;

        } else if (ListUtils.isEmpty(reactNoTurnSuggestedFriends)) {
            // With discover off, an empty list falls through to WANT_TO_SHOW.
            // showReactDialogIfPossible then shows no dialog and only logs "not_shown".
            if (reactDiscoverEnabled) {
                final DiscoverManager discoverManager = DiscoverManager.getInstance();
                List<DiscoverUser> discoverUsers = discoverManager.getCurrentSetOfUsers();

                if (ListUtils.isEmpty(discoverUsers)) {
                    // fire-off a request for discover friends
                    if (!discoverManager.isDiscoverEnabled()) {
                        discoverManager.requestDiscoverUsers(
                                LocalizationManager.getDefaultLanguageForLocalUser().toLanguageCode(), new
                                        AppModelCallback<DiscoverData>() {
                                            @Override
                                            public void onError(
                                                    AppModelErrorCode errorCode, String errorMessage) {
                                                discoverRequestFailed = true;
                                            }

                                            @Override
                                            public void onComplete(DiscoverData data) {

                                            }
                                        }
                        );
                    }

                    // no new suggestions, delay the UX.
                    callback.onQueryComplete(
                            "ReactUX",
                            PopupManager.QueryState.MAY_WANT_TO_SHOW);
                    return;
                }
                // FB suggestion list is empty, discover suggestion list is available. Continue with the UX.
            }
        }

        // All good
        callback.onQueryComplete(
                "ReactUX",
                PopupManager.QueryState.WANT_TO_SHOW);
    }

    /**
     * The context is not used; the dialog itself is opened by whatever handles
     * REACT_FRIENDS_DIALOG_SHOW.
     */
    @Override
    public void onShowPopup(Context ignored) {
        //OK, launch the thing they asked for.
        EventBus.getInstance().dispatchEvent(new Event(Event.Type.REACT_FRIENDS_DIALOG_SHOW));
    }

    @Override
    public boolean isShowingPopup() {
        // Answered from ReactFriendsDialog's own state rather than from a field of this manager.
        return ReactFriendsDialog.isShowingDialog();
    }


    /**
     * Returns 0 when saveLastViewedDialog has never run, or after logout has cleared the
     * preferences.
     */
    public long getLastViewedDialog() {
        long lastViewedAt = 0;
        lastViewedAt = this.prefs.getLong(
                "ReactLastViewedAt",
                0);
        return lastViewedAt;
    }

    public void saveLastViewedDialog() {
        SharedPreferences.Editor e = this.prefs.edit();
        // Stored as epoch milliseconds. apply writes to disk asynchronously, but a read through
        // prefs right after already sees the new value.
        e.putLong("ReactLastViewedAt", System.currentTimeMillis());
        e.apply();
    }

    /**
     * Converts discover users into dialog entries, keeping list order and stopping after three.
     * Null entries are skipped and not counted, so [null, A, B, C, D] yields A, B, C. The subtitle
     * is the mutual-friend string for mutual friends and the last-played text for active friends.
     * Any other source type gets the online-now string.
     */
    private List<ReactNoTurnSuggestedFriend> buildReactFriends(List<DiscoverUser> discoverUserList) {
        List<ReactNoTurnSuggestedFriend> reactNoTurnSuggestedFriends = new ArrayList<>();
        int numDiscoverFriendsToShow = 3;
        int count = 0;
        DiscoverManager dm = DiscoverManager.getInstance();

        for (DiscoverUser discoverUser : discoverUserList) {
            if (null != discoverUser) {
                String subtitle;

                if (discoverUser.getSourceSetType() == DiscoverUser.SourceSetType.MUTUAL_FRIEND) {
                    subtitle = appContext.getString(R.string.discover_profile_mutual_friend_cell);
                } else if (discoverUser.getSourceSetType() == DiscoverUser.SourceSetType.ACTIVE_FRIEND) {
                    subtitle = dm.getLastPlayedTextFromTime(discoverUser.getLastPlayedTime());
                } else {
                    subtitle = appContext.getString(R.string.discover_profile_online_now);
                }
                reactNoTurnSuggestedFriends.add(new ReactNoTurnSuggestedFriend(
                        discoverUser.getUser().getUserId(),
                        discoverUser.getUser().getFacebookId(),
                        discoverUser.getUser().getDisplayName(),
                        subtitle,
                        discoverUser.getImageUrl()
                ));
                count++;
            }
            // Checked after every element, null ones included. count only rises on a real add, so
            // the loop ends right after the third entry.
            if (count == numDiscoverFriendsToShow) {
                break;
            }
        }
        return reactNoTurnSuggestedFriends;
    }

    /**
     * Prefers the user center's react friends, and falls back to discover users only when that
     * list is null or empty and discover is enabled. When nothing can be shown, it logs
     * "not_shown" through countReact. The numeric argument differs between the discover-empty case
     * and the discover-disabled case.
     */
    public void showReactDialogIfPossible(Activity uiActivityContext, AppModelCallback<Game> gameCreateListener) {
        List<ReactNoTurnSuggestedFriend> reactFriends =
                Words2Application.getInstance().getUserCenter().getReactFriends();

        if (!ListUtils.isEmpty(reactFriends)) {
            ReactFriendsDialog dialog = new ReactFriendsDialog(0, uiActivityContext, reactFriends, gameCreateListener,
                    R.string.reactux_title, R.string.reactux_title_text, false);
            dialog.show();
        } else if (reactDiscoverEnabled) {
            DiscoverManager discoverManager = DiscoverManager.getInstance();
            List<DiscoverUser> discoverUserList = discoverManager.getCurrentSetOfUsers();
            if (!ListUtils.isEmpty(discoverUserList)) {
                ReactFriendsDialog dialog = new ReactFriendsDialog(0, uiActivityContext,
                        this.buildReactFriends(discoverUserList),
                        gameCreateListener,
                        R.string.reactux_title,
                        R.string.reactux_title_text,
                        false);
                dialog.show();
            } else {
                // there's no fb or discover friend data.
                Words2ZTrackHelper.getInstance().countReact(
                        uiActivityContext,
                        2,
                        "not_shown",
                        null,
                        null);
            }
        } else {
            // there's no fb friend data and discover is disabled.
            Words2ZTrackHelper.getInstance().countReact(
                    uiActivityContext,
                    0,
                    "not_shown",
                    null,
                    null);
        }
    }

    /**
     * Clears every key in the "ReactUXManager" preferences, including the last-viewed time.
     * Resetting the flag lets onQuery consider the popup again after a failed discover request.
     */
    public void logout() {
        discoverRequestFailed = false;

        SharedPreferences.Editor e = this.prefs.edit();
        e.clear();
        e.apply();
    }

    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case EOS_ASSIGN_SUCCEEDED:
                // Same read as in the constructor; if the optimization is still null, the previous
                // enabled value is kept.
                this.optimization = EOSManager.getInstance().getOptimization("wwf2_react_discover");
                if (this.optimization != null) {
                    this.reactDiscoverEnabled = this.optimization.getVariable("ON", false);
                }
                break;
        }
    }
}
