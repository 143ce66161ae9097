/*
 * Decides whether cross-promotion content is shown to the current user, keeps the latest milestone
 * data from the repository, and offers completed-milestone reward dialogs through the popup
 * manager. refreshState combines remote config, user status (new, lapsed, paid), device language
 * and tablet checks into the enabled flag; it runs at construction and again whenever the config
 * is assigned. While enabled, refresh events from the event bus call fetchXPromoData, which
 * replaces the sync data, refills the reward queue and broadcasts XPROMO_DATA_SYNCED. The popup
 * manager then polls onQuery and onShowPopup, which drain that queue one milestone per dialog.
 */
package com.meldelix.words2.xpromo.domain;

import android.app.Activity;
import android.content.Context;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.referrals.ui.ClaimRewardDialogData;
import com.meldelix.words2.referrals.ui.ClaimRewardDialogPresenter;
import com.meldelix.words2.referrals.ui.ClaimRewardItemData;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.LapsedUserManager;
import com.meldelix.words2.xpromo.data.XPromoRepository;
import com.meldelix.wwf3.R;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class XPromoManager implements EventBus.IEventHandler, PopupManager.IPopupReceiver {
    /**
     * Both event types are registered together, so the manager receives forced refreshes and
     * timer-driven refreshes through the same handler.
     */
    private static final Event.Type[] syncEventTypes = {Event.Type.FORCE_REFRESH_REQUESTED, Event.Type.REFRESH_REQUESTED};
    private XPromoRepository repository;
    private XPromoEOSConfig eosConfig;
    private boolean xPromoEnabled;
    private boolean userGated;
    private boolean userPaid;
    private boolean waitingForDataSync;
    /**
     * Holds completed milestones that still need a reward dialog. It is filled only by a network
     * fetch, not by the cached load in the constructor, and each shown dialog removes one entry.
     * Null and empty both mean there is nothing to show.
     */
    private Queue<XPromoCompletedMilestone> completedMilestoneQueue;
    private EventBus eventBus;
    /**
     * Latest milestone data. It is read by the network cell, no-turn and after-turn getters, and
     * each of those returns null while this is null.
     */
    private XPromoMilestoneSyncData syncData;
    /**
     * Loaded lazily by getCurrentUser and cleared in onLogout, so the next call after a logout
     * loads the new user.
     */
    private User cachedUser;
    private Words2ZTrackHelper trackHelper;
    private Words2Application application;
    private LapsedUserManager lapsedUserManager;
    private PopupManager popupManager;
    private ExceptionLogger exceptionLogger;

    private List<Long> friendIds;
    private long refreshIntervalSeconds;
    /**
     * Starts at 0, so the first non-forced refresh is always due. For example, any current time
     * above 0 + 120 * 1000 ms passes the check in isSyncDue.
     */
    private long lastSyncTimeMillis;


    @Inject
    public XPromoManager(Words2Application application,
            XPromoRepository repository,
            Words2ZTrackHelper tracker,
            EventBus eventBus,
            PopupManager popupManager,
            XPromoEOSConfig eosConfig,
            ExceptionLogger exceptionLogger,
            @Named("should_show_ads") boolean shouldShowAds) {
        this.application = application;
        this.eventBus = eventBus;
        this.trackHelper = tracker;
        this.repository = repository;
        this.eosConfig = eosConfig;
        this.popupManager = popupManager;
        this.lapsedUserManager = LapsedUserManager.sharedInstance();
        this.exceptionLogger = exceptionLogger;

        // Registers under the same name that onShowPopup later passes to popupDismissed, so the
        // popup manager can match the query, the show and the dismissal.
        this.popupManager.registerPopupQuery("XPromoRewardDialog", this);
        this.userPaid = !shouldShowAds;
        // Friend ids are computed once here, capped by the config limit, and the same list is
        // reused for every later fetch.
        this.friendIds = getAppFriendIds(eosConfig.getMaxFriendRequest());

        // Config may be assigned after construction, so the enabled flag and the event
        // registration are recomputed when it arrives.
        this.eosConfig.setEOSAssignedListener(new XPromoEOSConfig.EOSAssignedListener() {
            @Override
            public void onXPromoEOSAssigned() {
                refreshState();
            }
        });

        // Runs before the cache read so that isXPromoEnabled reflects the current config. Cached
        // data is loaded only for enabled users, and a cache error leaves syncData as null.
        refreshState();
        if (isXPromoEnabled()) {
            repository.getXPromoDataFromCache(new XPromoRepository.XPromoDataSyncedCallback() {
                @Override
                public void onDataSynced(XPromoMilestoneSyncData data, boolean updated) {
                    syncData = data;
                }

                @Override
                public void onError(String errorMessage) {

                }
            });
        }
    }

    /**
     * Synchronized because it runs both from the constructor and from the config-assigned
     * callback. A config timer of 0 falls back to 120 seconds. The user is gated if any one of
     * these holds: new, lapsed, device language not in the eligible list, or paid while paid users
     * are excluded.
     */
    private synchronized void refreshState() {
        refreshIntervalSeconds = (eosConfig.getSyncRefreshTimer() == 0) ? 120
                : eosConfig.getSyncRefreshTimer();

        userGated = lapsedUserManager.isUserNew() ||
                lapsedUserManager.isUserLapsed() ||
                !LocalizationManager.containsDeviceLanguage(eosConfig.getEligibleLanguageCodes()) ||
                (userPaid && !eosConfig.isShowForPaid());

        xPromoEnabled = eosConfig.isXPromoEnabled() && !userGated && !application.isTablet();

        // When enabled, the manager listens for refresh events. Otherwise the repository's stored
        // data is cleared, so a gated user keeps no stale milestones.
        if (this.xPromoEnabled) {
            this.eventBus.registerEvent(syncEventTypes, this);
        } else {
            repository.clearData();
        }
        // Enabled users start out waiting, and the flag is cleared only when a fetch completes or
        // fails.
        this.waitingForDataSync = xPromoEnabled;
    }

    public boolean isXPromoEnabled() {
        return this.xPromoEnabled;
    }

    public boolean isNetworkCellEnabled() {
        return eosConfig.isNetworkCellEnabled();
    }

    public boolean isNoTurnCellEnabled() {
        return eosConfig.isNoTurnCellEnabled();
    }

    public boolean isAfterTurnCellEnabled() {
        return eosConfig.isAfterTurnCellEnabled();
    }

    public boolean isCarouselEnabled() {
        return eosConfig.isCarouselEnabled();
    }

    public List<XPromoMilestone> getNetworkCellDetails() {
        return syncData != null ? syncData.gamelistMilestones() : null;
    }

    /**
     * Returns the network cell milestones only when the computed location equals the requested
     * one. The UI can ask per location and get data at one place at most.
     */
    public List<XPromoMilestone> getNetworkCellDetails(XPromoNetworkCellLocation id) {
        return getNetworkCellLocation() == id ? getNetworkCellDetails() : null;
    }

    public XPromoMilestone getNoTurnCellDetail() {
        if (syncData != null && !ListUtils.isEmpty(syncData.noTurnUXMilestones())) {
            return syncData.noTurnUXMilestones().get(0);
        }
        return null;
    }

    public XPromoMilestone getAfterTurnCellDetail() {
        if (syncData != null && !ListUtils.isEmpty(syncData.afterTurnUXMilestones())) {
            return syncData.afterTurnUXMilestones().get(0);
        }
        return null;
    }

    /**
     * An empty list or a disabled cell gives INVALID. An ACTIONABLE first milestone always moves
     * the cell to YOUR_MOVES, whatever the config says. Any other state uses the location
     * configured on the server.
     */
    public XPromoNetworkCellLocation getNetworkCellLocation() {
        if (ListUtils.isEmpty(getNetworkCellDetails()) || !isNetworkCellEnabled()) {
            return XPromoNetworkCellLocation.INVALID;
        } else if (getNetworkCellDetails().get(0).milestoneState() == XPromoMilestone.MilestoneState.ACTIONABLE) {
            return XPromoNetworkCellLocation.YOUR_MOVES;
        } else {
            return XPromoNetworkCellLocation.fromServerKey(eosConfig.getNetworkCellLocation());
        }
    }

    public boolean isNetworkCellPreviouslyOnTop() {
        return repository.isNetworkCellPreviouslyOnTop();
    }

    public String getWidgetHeaderTitleString() {
        return eosConfig.getWidgetHeaderTitle();
    }

    public boolean isWaitingForDataSync() {
        return this.waitingForDataSync;
    }

    @Override
    public void onEventDispatched(Event event) {
        // A forced refresh skips the interval check but still needs the feature enabled and no
        // reward dialog showing. A normal refresh also needs the interval to have passed.
        switch (event.getEventType()) {
            case FORCE_REFRESH_REQUESTED: {
                if (isSyncDue(true)) {
                    fetchXPromoData();
                }
                break;
            }
            case REFRESH_REQUESTED: {
                if (isSyncDue(false)) {
                    fetchXPromoData();
                }
                break;
            }
        }
    }

    /**
     * Sends the milestone with the current user's id to the repository. A null milestone is
     * ignored.
     */
    public void activateMilestone(XPromoMilestone milestone) {
        if (milestone != null) {
            repository.activateXPromoMilestone(milestone.gameId(),
                    getCurrentUser().getUserId(),
                    milestone.milestoneName(),
                    milestone.gameName());
        }
    }

    /**
     * The time is recorded before the request starts, so the next interval is measured from the
     * start of the fetch, whether it succeeds or fails.
     */
    private void fetchXPromoData() {
        waitingForDataSync = true;
        lastSyncTimeMillis = System.currentTimeMillis();
        repository.fetchXPromoGames(friendIds,
                new XPromoRepository.XPromoDataSyncedCallback() {
                    @Override
                    public void onDataSynced(XPromoMilestoneSyncData data, boolean updated) {
                        // Data that is not updated and not null leaves the previous syncData and
                        // queue untouched. Null data clears both. The milestone list is copied
                        // into a LinkedList so that polling it does not change the list held by
                        // the sync data.
                        if (updated || data == null) {
                            syncData = data;
                            List<XPromoCompletedMilestone> completedMilestones =
                                    data != null ? data.completedMilestones() : null;
                            completedMilestoneQueue = completedMilestones != null
                                    ? new LinkedList<XPromoCompletedMilestone>(completedMilestones) : null;
                            if (syncData != null) {
                                List<XPromoMilestone> milestones = syncData.gamelistMilestones();
                                if (!ListUtils.isEmpty(milestones)) {
                                    for (XPromoMilestone milestone : milestones) {
                                        // A "viewed" analytics event is counted for every gamelist
                                        // milestone, tagged with the location computed from the
                                        // new data.
                                        trackHelper.countFlowsXPromo("gameslist",
                                                "network_cell",
                                                getNetworkCellLocation().getServerKey(),
                                                milestone.milestoneName(),
                                                "viewed",
                                                String.valueOf(milestone.gameId())
                                        );
                                    }
                                }
                                // The event is sent only when there is data. A null result clears
                                // state without notifying listeners.
                                eventBus.dispatchEvent(new Event(Event.Type.XPROMO_DATA_SYNCED));
                            }
                        }
                        // Runs after every successful callback, updated or not, and stores whether
                        // the cell currently sits at TOP.
                        repository.setIsNetworkCellPreviouslyOnTop(getNetworkCellLocation() == XPromoNetworkCellLocation.TOP);
                        waitingForDataSync = false;
                    }

                    @Override
                    public void onError(String errorMessage) {
                        exceptionLogger.caughtException(new Exception(this.getClass()
                                + " : Failed to fetch and parse XPromo sync data. Error: "
                                + errorMessage));
                        waitingForDataSync = false;
                    }
                }
        );
    }

    @Override
    public void onShowPopup(String popupName, Context context) {
        if (shouldShowRewardPopup()) {
            // Takes one milestone off the queue for each dialog. Any remaining milestones are
            // offered on later popup queries, because onQuery keeps answering WANT_TO_SHOW while
            // the queue is non-empty.
            final XPromoCompletedMilestone milestone = completedMilestoneQueue.poll();
            int rewardIconResource;
            switch (milestone.rewardType()) {
                case WC_POINTS:
                    rewardIconResource = R.drawable.icon_lobby_create_on;
                    break;
                default:
                    rewardIconResource = R.drawable.icon_lobby_create_on;
                    break;
            }
            ClaimRewardItemData rewardItemData = ClaimRewardItemData.builder()
                    .rewardItemIconResource(rewardIconResource)
                    .rewardItemCaption(milestone.rewardCaption())
                    .build();
            ClaimRewardDialogData dialogData = ClaimRewardDialogData.builder()
                    .titleText(milestone.title())
                    .subHeaderText(milestone.caption())
                    .rewardTitleText(milestone.rewardTitle())
                    .avatarUser(getCurrentUser())
                    .rewardItemData(Collections.singletonList(rewardItemData))
                    .build();

            ClaimRewardDialogPresenter claimRewardDialogPresenter =
                    new ClaimRewardDialogPresenter<>(dialogData, milestone,
                            new ClaimRewardDialogPresenter.Listener<XPromoCompletedMilestone>() {
                                @Override
                                public void onInfoButtonClicked() {
                                }

                                @Override
                                public void onRewardClaim(XPromoCompletedMilestone completedMilestone) {
                                    // The claim is acknowledged with the repository using the
                                    // milestone's game and milestone ids, then a "clicked" event
                                    // is counted with the reward value.
                                    repository.acknowledgeXPromoMilestone(completedMilestone.gameId(),
                                            getCurrentUser().getUserId(),
                                            completedMilestone.milestoneId());
                                    trackHelper.countFlowsXPromo("network_cell",
                                            "redemption_dialog",
                                            "clicked",
                                            null,
                                            String.valueOf(completedMilestone.gameId()),
                                            String.valueOf(completedMilestone.rewardValue())
                                    );
                                }
                            }
                    );
            // The dialog closes itself when the device goes offline.
            claimRewardDialogPresenter.setAutoDismissWhenOffline(true);
            claimRewardDialogPresenter.show(application.getCurrentActivity());

            // A "viewed" event is counted once the dialog has been asked to show.
            trackHelper.countFlowsXPromo("network_cell",
                    "redemption_dialog",
                    "viewed",
                    null,
                    String.valueOf(milestone.gameId()),
                    String.valueOf(milestone.rewardValue())
            );
        } else {
            // Not in a state to show the reward popup, so dismiss it
            popupManager.popupDismissed("XPromoRewardDialog");
        }
    }

    @Override
    public PopupManager.QueryState onQuery(String popupName, boolean shouldUpdate) {
        // Uses the same checks as onShowPopup, so a popup that reports WANT_TO_SHOW is shown
        // unless the state changes between the query and the show call.
        return shouldShowRewardPopup() ? PopupManager.QueryState.WANT_TO_SHOW : PopupManager.QueryState.DOESNT_WANT_TO_SHOW;
    }

    @Override
    public boolean isPopupImmediate() {
        return true;
    }

    @Override
    public boolean isShowingPopup() {
        return ClaimRewardDialogPresenter.isShowingDialog();
    }

    /**
     * Shows only when every check passes. There must be a queued milestone, no reward dialog
     * already open, a current activity that is not finishing, and the user must not be on the
     * gameboard.
     */
    private boolean shouldShowRewardPopup() {
        if (completedMilestoneQueue == null || completedMilestoneQueue.isEmpty()) {
            return false;
        }

        if (isShowingPopup()) {
            return false;
        }

        Activity currentActivity = application.getCurrentActivity();
        if (currentActivity == null || (currentActivity != null && currentActivity.isFinishing())) {
            return false;
        }

        if (application.isOnGameboard()) {
            return false;
        }

        return true;
    }

    /**
     * Worked example with a 120-second interval and a last sync at time T: a normal refresh at T +
     * 100000 ms is not due, while one at T + 120001 ms is. A forced refresh is due at any time.
     * Neither runs while the feature is off or a reward dialog is showing.
     */
    private boolean isSyncDue(boolean shouldForceSync) {
        return isXPromoEnabled() &&
                ((System.currentTimeMillis() > (lastSyncTimeMillis + (refreshIntervalSeconds * 1000)))
                        || shouldForceSync)
                && !isShowingPopup();
    }

    /**
     * Returns null when the user center has no user. The null is not cached, so the next call
     * tries again.
     */
    private User getCurrentUser() {
        if (cachedUser == null) {
            try {
                cachedUser = Words2Application.getInstance().getUserCenter().getUser();
            } catch (UserNotFoundException e) {
                // No user available
                return null;
            }
        }
        return cachedUser;
    }

    private List<Long> getAppFriendIds(int maxFriendRequest) {
        List<Long> appFriendIds = application.getUserCenter().getAllAppFriends();
        // Caps the list at the config limit. For example, a limit of 50 with 30 friends gives
        // subList(0, 30), and a limit of 10 gives the first 10.
        int friendCount = Math.min(maxFriendRequest, appFriendIds.size());
        return appFriendIds.subList(0, friendCount);
    }

    /**
     * Resets the user, the data and the enabled flag, and removes the event handler, so refresh
     * events stop triggering fetches after logout.
     */
    public void onLogout() {
        cachedUser = null;
        xPromoEnabled = false;
        completedMilestoneQueue = null;
        syncData = null;
        repository.clearData();
        this.eventBus.deregisterHandler(this);
    }

    @Override
    public String toString() {
        // Builds a multi-line dump of the enabled and gating inputs for logging. The user id line
        // appears only when a user is available.
        StringBuilder logBuilder = new StringBuilder();
        logBuilder.append("\n<===================XPromo State Log=================>\n");
        logBuilder.append("Is XPromo Enabled     : " + isXPromoEnabled());
        logBuilder.append("\n");
        logBuilder.append("Is XPromo EOS Enabled : " + eosConfig.isXPromoEnabled());
        logBuilder.append("\n");

        User user = getCurrentUser();
        if (user != null) {
            logBuilder.append("UserID                : " + user.getUserId());
            logBuilder.append("\n");
        }
        logBuilder.append("Is User Gated         : " + userGated).append("\n");
        logBuilder.append("Is User New           : " + lapsedUserManager.isUserNew()).append("\n");
        logBuilder.append("Is User Lapsed        : " + lapsedUserManager.isUserLapsed()).append("\n");
        logBuilder.append("Is User Paid          : " + userPaid).append("\n");
        logBuilder.append("Language Supported    : " + LocalizationManager.containsDeviceLanguage(eosConfig.getEligibleLanguageCodes())).append("\n");

        logBuilder.append("NC Prev top           : " + isNetworkCellPreviouslyOnTop()).append("\n");

        return logBuilder.toString();
    }
}
