/*
 * Decides whether to offer a dialog that suggests games with friends who recently joined or
 * returned, and reports what happens to it. The popup manager calls onQuery, which checks config,
 * connectivity, open dialogs, a pending push notification, the gameboard and the game limit. If
 * all pass, it refills pendingFriends from the two friend lists. onShowPopup then trims that list
 * to three and opens the dialog. pendingFriends is shared by the query, show, dialog-shown and
 * game-creation callbacks, so a query must run first. Shared preferences remember which friend and
 * date pairs were already shown.
 */
package com.meldelix.words2.newreact.domain;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.meldelix.words2.Words2Application;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.newreact.ui.NewReactCellPresenter;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.reactdialog.ui.FindMoreGamesCellPresenter;
import com.meldelix.words2.reactdialog.ui.FindMoreGamesDialogData;
import com.meldelix.words2.reactdialog.ui.FindMoreGamesDialogNavigatorFactory;
import com.meldelix.words2.reactdialog.ui.FindMoreGamesDialogPresenter;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class NewReactManager implements PopupManager.IPopupReceiver {
    /**
     * Maps a friend id, as a string, to the date string shown for that friend. logout() clears it.
     */
    private final SharedPreferences preferences;
    private final Words2Application application;
    private final NewReactTaxonomyHelper taxonomyHelper;
    private final NewReactEOSConfig eosConfig;
    private final Words2UserCenter userCenter;
    private final FindMoreGamesDialogNavigatorFactory navigatorFactory;
    private final Words2ConnectivityManager connectivityManager;
    private final GameCenter gameCenter;

    // returns positive if b should go before a
    private Comparator<NewReactFriend> friendComparator = (a, b) -> {
        final Date dateA = a.date();
        final Date dateB = b.date();

        // nulls last
        if (dateA == null) {
            return 1;
        }
        if (dateB == null) {
            return -1;
        }

        if (dateA.equals(dateB)) {
            return b.name().compareTo(a.name());
        }

        return dateA.after(dateB) ? -1 : 1;
    };

    /**
     * Set by notificationPNTriggered and cleared by the next blocked shouldShowPopup check, so it
     * holds back the dialog until that check.
     */
    private boolean notificationPending;
    /**
     * Friends picked by the latest passing query. After onShowPopup it may be a three-item view
     * over the sorted list.
     */
    private List<NewReactFriend> pendingFriends;

    @Inject
    public NewReactManager(PopupManager popupManager, Words2UserCenter userCenter,
                           NewReactEOSConfig eosConfig, Words2Application application,
                           NewReactTaxonomyHelper taxonomyHelper,
                           FindMoreGamesDialogNavigatorFactory navigatorFactory,
                           Words2ConnectivityManager connectivityManager, GameCenter gameCenter) {
        this.userCenter = userCenter;
        this.navigatorFactory = navigatorFactory;
        this.eosConfig = eosConfig;
        this.application = application;
        this.preferences = application.getSharedPreferences("NewReactDialogSharedPreferences", Context.MODE_PRIVATE);
        this.taxonomyHelper = taxonomyHelper;
        this.connectivityManager = connectivityManager;
        this.gameCenter = gameCenter;
        this.pendingFriends = new ArrayList<>();

        // Registration happens here, so the manager can receive queries as soon as it is
        // constructed.
        popupManager.registerPopupQuery("NewReactDialog", this);
    }

    private List<NewReactFriend> collectFriends(boolean newFriends) {
        // 1209600000 ms is 14 days × 86,400,000 ms per day. It is the look-back window for both
        // friend lists.
        final long timeTwoWeeksAgo = System.currentTimeMillis() - 1209600000L;
        final Date dateTwoWeeksAgo = new Date(timeTwoWeeksAgo);
        List<NewReactFriend> friends = new ArrayList<>();
        final GameLanguage localLanguage = LocalizationManager.getDefaultLanguageForLocalUser();

        for (User u : newFriends ? userCenter.getNewFriendsSinceDate(dateTwoWeeksAgo) : userCenter.getReturningFriendsSinceDate(dateTwoWeeksAgo)) {
            NewReactFriend nrf = NewReactFriend.createNewReactFriend(u, newFriends);
            final int numGames = u.getNumActiveGames();
            final int maxGames = Words2Config.getMaxGameCreates();
            final boolean belowGameLimit = numGames < maxGames;
            boolean sameLanguage = false;
            try {
                // The language comes from the user center's record for this id. If that lookup
                // throws, the error is reported and the friend is skipped, because sameLanguage
                // stays false.
                if (localLanguage == userCenter.getUser(u.getUserId()).getSupportedDefaultGameLanguage()) {
                    sameLanguage = true;
                }
            } catch (UserNotFoundException e) {
                application.caughtException(e);
            }
            // A friend is kept only if not already shown with this same date, on the local
            // language, under the game limit and not a practice partner.
            if (!isAlreadyShown(nrf) && sameLanguage && belowGameLimit && !userCenter.isPracticePartner(u.getUserId())) {
                friends.add(nrf);
            }
        }

        return friends;
    }

    private boolean isAlreadyShown(NewReactFriend nrf) {
        String prefDate = preferences.getString(String.valueOf(nrf.gwfId()), null);
        // Matching on the date string means a friend can appear again once their date changes, for
        // example after a later reactivation.
        return !TextUtils.isEmpty(prefDate) && prefDate.equals(nrf.date().toString());
    }

    @Override
    public boolean isPopupImmediate() {
        return false;
    }

    @Override
    public void onShowPopup(String popupID, Context context) {

        // show at most three friends
        if (pendingFriends.size() > 3) {
            Collections.sort(pendingFriends, friendComparator);
            // subList gives a view backed by the sorted list, so later clear and addAll calls on
            // pendingFriends act through that view.
            pendingFriends = pendingFriends.subList(0, 3);
        }

        FindMoreGamesDialogData data = new FindMoreGamesDialogData(FindMoreGamesDialogPresenter.FindMoreGamesDialogType.NEW_REACT, pendingFriends);
        navigatorFactory.create(application.getCurrentActivity()).execute(data);
    }

    @Override
    public PopupManager.QueryState onQuery(String popupID, boolean shouldForce) {
        // shouldForce is not used. The answer comes from shouldShowPopup, which also refreshes
        // pendingFriends.
        return shouldShowPopup() ? PopupManager.QueryState.WANT_TO_SHOW : PopupManager.QueryState.DOESNT_WANT_TO_SHOW;
    }

    private boolean shouldShowPopup() {

        if (!eosConfig.isMasterOn() // master toggle is off
                || !connectivityManager.isConnected() // no network, no popup
                || FindMoreGamesDialogPresenter.isShowingDialog() // don't render over an open dialog
                || notificationPending // don't render if there's a push notification pending
                || application.isOnGameboard() // don't render over the gameboard, ever
                || gameCenter.getActiveGames() >= Words2Config.getMaxGameCreates()) { // return here if user has too many games
            // Any blocked query consumes the pending-notification flag, so the next query is
            // judged on the other conditions alone.
            if (notificationPending) {
                notificationPending = false;
            }
            return false;
        }

        // Rebuilt on every passing query, with new friends first and returning friends after them.
        pendingFriends.clear();
        pendingFriends.addAll(collectFriends(true));
        pendingFriends.addAll(collectFriends(false));
        return !ListUtils.isEmpty(pendingFriends);
    }

    @Override
    public boolean isShowingPopup() {
        return FindMoreGamesDialogPresenter.isShowingDialog();
    }

    public void onDialogShown() {
        // Recording each shown friend's date lets collectFriends filter them out next time.
        // apply() writes in the background.
        SharedPreferences.Editor editor = preferences.edit();
        int newCount = 0;
        int returnCount = 0;
        for (NewReactFriend nrf : pendingFriends) {
            editor.putString(String.valueOf(nrf.gwfId()), nrf.date().toString());
            if (nrf.newFriend()) {
                newCount++;
            } else {
                returnCount++;
            }
        }
        editor.apply();

        taxonomyHelper.trackDialogShown(newCount, returnCount);
    }

    public void onDialogButtonClicked(boolean positive, List<FindMoreGamesCellPresenter> dataModels) {
        int newCount = 0;
        int reactCount = 0;
        for (FindMoreGamesCellPresenter model : dataModels) {
            // Each model must be a NewReactCellPresenter; any other type makes this cast throw
            // ClassCastException.
            if (((NewReactCellPresenter)model).getFriend().newFriend()) {
                newCount++;
            } else {
                reactCount++;
            }
        }
        taxonomyHelper.trackDialogButtonClicked(positive, newCount, reactCount);
    }

    public void onGameCreation(Game g) {
        boolean isNew = false;
        for (NewReactFriend nrf : pendingFriends) {
            // An opponent who is not in pendingFriends is reported as not new.
            if (g.getOpponentId() == nrf.gwfId()) {
                isNew = nrf.newFriend();
                break;
            }
        }
        taxonomyHelper.trackGameCreation(g, isNew);
    }

    public void logout() {
        // Removing every record lets previously shown friends qualify again.
        preferences.edit()
                .clear()
                .apply();
    }

    public void notificationPNTriggered() {
        this.notificationPending = true;
    }
}
