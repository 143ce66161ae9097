/*
 * Decides whether the lapsed-player react dialog should be offered, and shows it. Registered with
 * PopupManager under "ReactUX", it answers onQuery by checking, in order, a sticky
 * discover-failure flag, a debug switch, lapsed status, the local user, the active game count and
 * the loaded react friends list, and it can start a discover-user request along the way.
 * onShowPopup only dispatches SHOW_REACT_UX, while showReactDialogIfPossible opens the dialog with
 * the react friends or logs "not_shown". Shared preferences store when the dialog was last viewed,
 * and logout clears that state and the failure flag.
 */
package com.meldelix.words2.reactdialog.domain;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.discover.domain.DiscoverData;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.reactdialog.FindMoreGamesTaxonomyHelper;
import com.meldelix.words2.reactdialog.ui.FindMoreGamesDialogData;
import com.meldelix.words2.reactdialog.ui.FindMoreGamesDialogFactory;
import com.meldelix.words2.reactdialog.ui.FindMoreGamesDialogPresenter;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.LapsedUserManager;
import com.meldelix.words2.user.domain.ReactNoTurnSuggestedFriend;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ReactFriendsManager implements PopupManager.IPopupReceiver {

    private final LapsedUserManager lapsedUserManager;
    private final PopupManager popupManager;
    private final EventBus eventBus;
    private final Words2Application application;
    private final Words2UserCenter userCenter;
    private final FindMoreGamesTaxonomyHelper taxonomyHelper;
    private final FindMoreGamesDialogFactory dialogFactory;

    /**
     * Read through getReactDiscoverEnabled to decide whether an empty react list falls back to
     * discover users.
     */
    private ReactFriendsEOSConfig eosConfig;

    /**
     * Not injected: it is filled with DiscoverManager.getInstance() only when onQuery or
     * convertDiscoverUsersToReactUsers need it, and stays null until then.
     */
    private DiscoverManager discoverManager;

    private SharedPreferences preferences;

    private boolean debugDisableReactUX = false;
    /**
     * Set from the discover request's error callback; once true, onQuery declines every query
     * until logout clears it.
     */
    private boolean discoverRequestFailed = false;

    @Inject
    public ReactFriendsManager(LapsedUserManager lapsedUserManager, FindMoreGamesDialogFactory dialogFactory, PopupManager popupManager,
            ReactFriendsEOSConfig eosConfig, EventBus eventBus, Words2Application application,
            Words2UserCenter userCenter, FindMoreGamesTaxonomyHelper taxonomyHelper) {
        this.lapsedUserManager = lapsedUserManager;
        this.popupManager = popupManager;
        this.eosConfig = eosConfig;
        this.eventBus = eventBus;
        this.application = application;
        this.userCenter = userCenter;
        this.taxonomyHelper = taxonomyHelper;
        this.dialogFactory = dialogFactory;

        // One private preferences file, "ReactUXManager", holds the last-viewed time; logout
        // clears the whole file.
        preferences = this.application.getSharedPreferences("ReactUXManager", Context.MODE_PRIVATE);
        // Because registration happens here, each constructed manager is queried by PopupManager
        // under the id "ReactUX".
        this.popupManager.registerPopupQuery("ReactUX", this);
    }

    // IPopupReceiver implementation
    @Override
    public PopupManager.QueryState onQuery(String popupId, boolean immediate){
        if (discoverRequestFailed) {
            return PopupManager.QueryState.DOESNT_WANT_TO_SHOW;
        }
        if (debugDisableReactUX) {
            return PopupManager.QueryState.DOESNT_WANT_TO_SHOW;
        }
        if (!lapsedUserManager.isUserLapsed()) {
            return PopupManager.QueryState.DOESNT_WANT_TO_SHOW;
        }
        // A missing local user declines the popup instead of letting the exception escape.
        User localUser;
        try {
            localUser = userCenter.getUser();
        } catch (UserNotFoundException e) {
            return PopupManager.QueryState.DOESNT_WANT_TO_SHOW;
        }
        // Example: if getMaxGameCreates() returns 20, a user with 17 or more active games is
        // declined.
        if (localUser.getNumActiveGames() >= Words2Config.getMaxGameCreates()-3) {
            return PopupManager.QueryState.DOESNT_WANT_TO_SHOW;
        }
        // the react friends list is not loaded yet
        List<ReactNoTurnSuggestedFriend> friendsToReact = userCenter.getReactFriends();
        if (friendsToReact == null){
            // MAY_WANT_TO_SHOW keeps the popup pending so that it is queried again once the list has loaded.
            return PopupManager.QueryState.MAY_WANT_TO_SHOW;
        }
        // with no react friends, fall back to discover users when that is enabled
        if (ListUtils.isEmpty(friendsToReact) && eosConfig.getReactDiscoverEnabled()) {
            discoverManager = DiscoverManager.getInstance();
            List<DiscoverUser> dUsers = discoverManager.getCurrentSetOfUsers();
            // With no discover users loaded, the query keeps returning MAY_WANT_TO_SHOW until users arrive or
            // the request fails.
            if (ListUtils.isEmpty(dUsers)){
                // The request is sent only when isDiscoverEnabled() returns false; either way this
                // query answers MAY_WANT_TO_SHOW.
                if (!discoverManager.isDiscoverEnabled()) {
                    // trigger the discover request
                    discoverManager.requestDiscoverUsers(
                            LocalizationManager.getDefaultLanguageForLocalUser().toLanguageCode(),
                            new AppModelCallback<DiscoverData>() {
                                @Override
                                public void onError(AppModelErrorCode errorCode, String errorMessage) {
                                    discoverRequestFailed = true;
                                }

                                @Override
                                public void onComplete(DiscoverData data) {
                                }
                            });
                }
                return PopupManager.QueryState.MAY_WANT_TO_SHOW;
            }
        }
        // An empty react list with discover off also reaches WANT_TO_SHOW. In that case
        // showReactDialogIfPossible logs "not_shown" instead of opening a dialog.
        return PopupManager.QueryState.WANT_TO_SHOW;
    }

    @Override
    public void onShowPopup(String popupId, Context context){
        // The dialog is not opened here; the method only dispatches the event, and both popupId
        // and context are unused.
        eventBus.dispatchEvent(new Event(Event.Type.SHOW_REACT_UX));
    }

    @Override
    public boolean isShowingPopup() {
        // Reports the presenter's static showing state rather than any state held in this class.
        return FindMoreGamesDialogPresenter.isShowingDialog();
    }

    @Override
    public boolean isPopupImmediate(){
        return true;
    }

    public long getLastViewedDialog() {
        // Returns 0 when nothing has been saved yet, or after logout has cleared the preferences.
        return preferences.getLong("ReactLastViewedAt", 0);
    }

    public void saveLastViewedDialog() {
        SharedPreferences.Editor editor = preferences.edit();
        // Stores wall-clock milliseconds, so the value can be compared with
        // System.currentTimeMillis().
        editor.putLong("ReactLastViewedAt", System.currentTimeMillis());
        editor.apply();
    }

    /**
     * Builds at most maxNum suggestions from dUsers, which must not be null; null entries are
     * skipped and do not count toward the limit. Example: maxNum 2 with [null, a, b, c] yields [a,
     * b], because the loop stops once the counter reaches 2.
     */
    public List<ReactNoTurnSuggestedFriend> convertDiscoverUsersToReactUsers(List<DiscoverUser> dUsers, int maxNum) {
        List<ReactNoTurnSuggestedFriend> recommendedUsers = new ArrayList<>();
        int cur = 0;
        for(DiscoverUser dUser : dUsers){
            if (dUser == null) {
                continue;
            }
            String grayText;
            // Mutual-friend and last-played users get their own gray subtitle; every other source
            // type gets the online-now string.
            if (dUser.getSourceSetType() == DiscoverUser.SourceSetType.MUTUAL_FRIEND){
                grayText = this.application.getString(R.string.discover_profile_mutual_friend_cell);
            } else if (dUser.getSourceSetType() == DiscoverUser.SourceSetType.LAST_PLAYED){
                // As a side effect, this also replaces the shared discoverManager field.
                discoverManager = DiscoverManager.getInstance();
                grayText = discoverManager.getLastPlayedTextFromTime(dUser.getLastPlayedTime());
            } else {
                grayText = this.application.getString(R.string.discover_profile_online_now);
            }
            recommendedUsers.add(new ReactNoTurnSuggestedFriend(
                    dUser.getUser().getUserId(), dUser.getUser().getFacebookId(),
                    dUser.getDisplayName(), grayText, dUser.getImageUrl()));

            cur++;
            if (cur >= maxNum) {
                break;
            }
        }
        return recommendedUsers;
    }

    public void showReactDialogIfPossible(final Activity activity) {
        final List<ReactNoTurnSuggestedFriend> reactFriendsList = userCenter.getReactFriends();
        // The react list is read again at show time instead of reusing what onQuery saw, so a null
        // or empty list here only logs the event.
        if (!ListUtils.isEmpty(reactFriendsList)) {
            FindMoreGamesDialogData params = new FindMoreGamesDialogData(FindMoreGamesDialogPresenter.FindMoreGamesDialogType.REACT, reactFriendsList);
            FindMoreGamesDialogPresenter presenter = dialogFactory.create(params);
            presenter.show(activity);
        } else {
            taxonomyHelper.trackReactEvent(FindMoreGamesDialogPresenter.FindMoreGamesDialogType.REACT, "not_shown", null, null);
        }
    }

    public void logout() {
        // Neither debugDisableReactUX nor the discoverManager field is reset here.
        this.discoverRequestFailed = false;

        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.apply();
    }

    /**
     * A true value makes onQuery decline every query, and the setting survives logout.
     */
    public void setDebugDisableReactUX(boolean enable) {
        debugDisableReactUX = enable;
    }
}
