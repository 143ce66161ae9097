package com.meldelix.words2.badge;

import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;
import android.util.Log;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.ParametizedEvent;
import com.meldelix.words2.badge.domain.BadgeEvent;
import com.meldelix.wfframework.badge.BadgeMetaDataController;
import com.meldelix.wfframework.badge.BadgeRepository;
import com.meldelix.wfframework.badge.BadgeUserDataController;
import com.meldelix.wfframework.badge.datamodel.BadgeFtueState;
import com.meldelix.words2.badge.data.GrantBadgeEvent;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.remoteservice.RemoteServiceCallback;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.appmodel.Words2UserCenter;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

/*
Words2 layer above the framework's BadgeRepository, tying Badges to the EOS optimization and WeeklyChallenge.
This is the class you want to use to fetch Badges for a user or the current user.
 */
@Singleton
public class W2BadgeManager implements EventBus.IEventHandler, W2BadgeConstants {

    private static String TAG = W2BadgeManager.class.getSimpleName();

    private final BadgeRepository badgeRepository;
    private final EOSManager eosManager;
    private final EventBus eventBus;
    private final WeeklyChallengeManager weeklyChallengeManager;
    private final Words2UserCenter userCenter;
    private final boolean isTablet;

    /**
     * Set only once the feature is enabled and handlers are registered. While it stays false, each
     * initialize() call reads the optimization again. Only reset() clears it.
     */
    private boolean eventsRegistered;

    /**
     * Already combined with WeeklyChallenge being enabled. The tablet check happens separately in
     * isFeatureEnabled().
     */
    private boolean experienceEnabled;
    private boolean badgesOnDialogNavigateToCase;
    private boolean badgeSectionFtueOverlay;
    private boolean badgeCaseFtue;
    private boolean badgeCaseHeaderFacepileVisible;
    private boolean badgeOnProfilePhoto;

    @Inject
    public W2BadgeManager(BadgeRepository badgeRepository,
                          EOSManager eosManager,
                          EventBus eventBus,
                          WeeklyChallengeManager weeklyChallengeManager,
                          Words2UserCenter userCenter,
                          @Named("is_tablet") boolean isTablet) {
        this.badgeRepository = badgeRepository;
        this.eosManager = eosManager;
        this.eventBus = eventBus;
        this.weeklyChallengeManager = weeklyChallengeManager;
        // This runs before userCenter and isTablet are assigned, so setBadgeManager must not call
        // back into methods that read them.
        this.weeklyChallengeManager.setBadgeManager(this); // Hook up Badges to WeeklyChallenge.
        this.userCenter = userCenter;
        this.isTablet = isTablet;
    }

    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case BADGE_META_DATA_RECEIVED:
                if (event instanceof BadgeEvent) {
                    BadgeEvent badgeEvent = (BadgeEvent) event;
                    try {
                        // The event carries a Meldelix id, which is mapped to the local user id the
                        // repository keys on. If that user is unknown, the metadata is dropped and
                        // no BADGE_META_DATA_PROCESSED event is sent.
                        long metaDataUserId = userCenter.getUserByMeldelixId(badgeEvent.getMeldelixAccountId()).getUserId();
                        badgeRepository.onBadgeMetaDataReceived(metaDataUserId, badgeEvent.getParamObject());
                        // Notify listeners that this user's badge metadata has been processed, passing the user's id.
                        eventBus.dispatchEvent(new ParametizedEvent<>(Event.Type.BADGE_META_DATA_PROCESSED, metaDataUserId));
                    } catch (UserNotFoundException e) {
                        Log.e(TAG, e.getMessage());
                    }
                }
                break;
            case BADGE_USER_DATA_RECEIVED:
                if (event instanceof BadgeEvent) {
                    BadgeEvent badgeDataEvent = (BadgeEvent) event;
                    try {
                        // Always stored under the signed-in user's id. Without a current user, the
                        // data is discarded.
                        badgeRepository.onBadgeDataReceived(userCenter.getUserId(), badgeDataEvent.getParamObject());
                    } catch (UserNotFoundException e) {
                        // Nothing - fail silently.
                    }
                }
                break;
            case GRANT_BADGE:
                if (event instanceof GrantBadgeEvent) {
                    GrantBadgeEvent grantBadgeEvent = (GrantBadgeEvent) event;
                    long badgeMetaDataId = grantBadgeEvent.getParamObject();
                    // -1 means there is no badge to grant, so the repository is not called.
                    if (badgeMetaDataId != -1) {
                        try {
                            badgeRepository.grantBadgeToUser(userCenter.getUserId(), badgeMetaDataId);
                        } catch (UserNotFoundException e) {
                            // Nothing - fail silently.
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Clears flags, cached badge data and handlers, so the next initialize() reads the
     * optimization again.
     */
    public void onLogout() {
        reset();
    }

    public synchronized void initialize() {
        /*
        If the Badges EOS Optimization is missing, reset back to defaults.
        Otherwise, initialize.

        Badges are disabled whenever WeeklyChallenge is disabled, regardless of the EOS variables.
        */
        if(!eventsRegistered){
            // If this optimization is missing, reset() runs, which also clears repository data and
            // deregisters handlers.
            Optimization badgesExperience = eosManager.getOptimization("wwf2_weekly_challenge_badges");
            if (badgesExperience != null) {
                boolean experienceEnabled = badgesExperience.getVariable("badges_experience", false);
                boolean weeklyChallengeEnabled = weeklyChallengeManager.isEnabled();
                this.experienceEnabled = experienceEnabled && weeklyChallengeEnabled;
                badgesOnDialogNavigateToCase = badgesExperience.getVariable("see_badges_on_dialog_navigates_to_badge_case", false);
                badgeSectionFtueOverlay = badgesExperience.getVariable("badge_section_ftue_overlay", false);
                badgeCaseFtue = badgesExperience.getVariable("badge_case_ftue", false);
                badgeCaseHeaderFacepileVisible = badgesExperience.getVariable("badge_case_header_facepile_visible", false);
                badgeOnProfilePhoto = badgesExperience.getVariable("badge_on_profile_photo", false);

                // Handlers are registered only when the feature is on, and eventsRegistered is set
                // only then. A disabled result therefore gets re-evaluated on the next call.
                if (isFeatureEnabled()) {
                    eventBus.registerEvent(Event.Type.BADGE_META_DATA_RECEIVED, this);
                    eventBus.registerEvent(Event.Type.BADGE_USER_DATA_RECEIVED, this);
                    eventBus.registerEvent(Event.Type.GRANT_BADGE, this);
                    eventsRegistered = true;
                    // The unseen-count event is sent only on the call that registers handlers.
                    if (!hasViewedBadgeSectionFtueOverlay()) {
                        // We are in the Badges experience and haven't yet viewed the badge section ftue.
                        // Force an unseen badge count notification.
                        eventBus.dispatchEvent(new Event(Event.Type.UNSEEN_BADGE_COUNT_UPDATED));
                    }
                }
            } else {
                reset();
            }
        }
    }

    /*
    Should this client fetch remote badge data for other users?
    Returns true if the badge feature is enabled for the user
    */
    public boolean shouldFetchBadgeDataFromUsers() {
        // Also false on tablets, because isFeatureEnabled() checks isTablet.
        return isFeatureEnabled();
    }

    /*
    Fetch badge data for a user
     */
    public void fetchBadgeDataForUser(long userId, RemoteServiceCallback<Void> serviceCallback) {
        // Does not check isFeatureEnabled(). Gate calls with shouldFetchBadgeDataFromUsers().
        badgeRepository.fetchBadgesForUser(userId, serviceCallback);
    }


    /*
    Get a list of all Badge user data for current user
    See {@link BadgeRepository#getBadgeUserDatasForUser}
    */
    public List<BadgeUserDataController> getBadgeUserDatasForCurrentUser() {
        List<BadgeUserDataController> data;
        try {
            data = getBadgeUserDatasForUser(userCenter.getUserId());
        } catch (UserNotFoundException e) {
            // With no current user, an empty list is returned instead of an exception being
            // raised.
            data = new ArrayList<>();
        }
        return data;
    }

    /*
    Get a list of all Badge user data for a user.
    See {@link BadgeRepository#getBadgeUserDatasForUser}
     */
    @NonNull
    public List<BadgeUserDataController> getBadgeUserDatasForUser(long userId) {
        return badgeRepository.getBadgeUserDatasForUser(userId);
    }

    /*
        Get BadgeMetaData for a single user
         */
    public BadgeMetaDataController getBadgeMetaDataForUser(long userId) {
        return badgeRepository.getBadgeMetaDataForUser(userId);
    }

    public void markBadgeSeen(BadgeUserDataController badgeUserDataController) {
        badgeRepository.markBadgeUserDataAsSeen(badgeUserDataController);
        // Dispatched after the repository update, so listeners reading the count get the new
        // value.
        eventBus.dispatchEvent(new Event(Event.Type.UNSEEN_BADGE_COUNT_UPDATED));
    }

    /**
     * May block on the repository. Call it off the main thread.
     */
    @WorkerThread
    public int getUnseenBadgeCountForCurrentUser() {
        int result = 0;
        try {
            long currentUserId = userCenter.getUserId();
            result = badgeRepository.getUnseenBadgeCountForUser(currentUserId);
        } catch (UserNotFoundException e) {
            // Shouldn't happen but fail silently if it somehow does.
        }
        // 0 when there is no current user.
        return result;
    }

    public boolean isFeatureEnabled() {
        // All Badge stuff is disabled for tablet.
        return !isTablet && experienceEnabled;
    }

    // FTUE -------------------------------------------------------------------------------------------------------------
    public boolean shouldShowBadgeSectionFtueOverlay() {
        boolean isFeatureEnabled = isFeatureEnabled();
        boolean vignetteOverlayVariable = badgeSectionFtueOverlay;
        boolean seenFtueAlready = hasViewedBadgeSectionFtueOverlay();
        return isFeatureEnabled && vignetteOverlayVariable && !seenFtueAlready;
    }

    public boolean shouldShowBadgeCaseFtue() {
        boolean badgeCaseFtueEnabled = badgeCaseFtue;
        // States are compared by numeric value, so any state at or past BADGE_CASE_SEEN counts as
        // viewed. Unlike the section overlay, this does not check isFeatureEnabled().
        boolean badgeCaseFtueViewed = getBadgeFtueState().getValue() >= BadgeFtueState.BADGE_CASE_SEEN.getValue();
        return badgeCaseFtueEnabled && !badgeCaseFtueViewed;
    }

    // Doesn't check whether Badges is enabled.
    public boolean hasViewedBadgeSectionFtueOverlay() {
        return getBadgeFtueState().getValue() >= BadgeFtueState.BADGE_SECTION_SEEN.getValue();
    }

    public void markBadgeSectionFtueOverlaySeen() {
        setBadgeFtueState(BadgeFtueState.BADGE_SECTION_SEEN);
    }

    public void markBadgeCaseFtueSeen() {
        setBadgeFtueState(BadgeFtueState.BADGE_CASE_SEEN);
    }

    /**
     * Sets the state of the badges ftue. Only allowed to move forward, up to BADGE_CASE_SEEN.
     */
    public void setBadgeFtueState(BadgeFtueState state) {
        BadgeFtueState currentState = getBadgeFtueState();
        // The new state must be strictly greater than the current one and no greater than
        // BADGE_CASE_SEEN. Setting the same state twice is rejected. For example, once
        // BADGE_CASE_SEEN is stored, markBadgeSectionFtueOverlaySeen() is reported instead of
        // applied.
        if (state.getValue() > currentState.getValue() && state.getValue() <= BadgeFtueState.BADGE_CASE_SEEN.getValue()) {
            badgeRepository.setBadgeFtueState(state);
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append("ERROR: Trying to set Badges FTUE to a previous or invalid state: ").append(state.toString()).append("\n");
            sb.append(Utils.getStackTraceString("BadgeFtueState", Thread.currentThread()));
            // Reported through the application's exception handler rather than thrown, so the
            // caller keeps running.
            Words2Application.getInstance().caughtException(new Exception(sb.toString()));
        }
    }

    public BadgeFtueState getBadgeFtueState() {
        return badgeRepository.getBadgeFtueState();
    }

    /**
     * Does not change badgeCaseFtue.
     */
    private void reset() {
        experienceEnabled = false;
        badgesOnDialogNavigateToCase = false;
        badgeSectionFtueOverlay = false;
        badgeCaseHeaderFacepileVisible = false;
        badgeOnProfilePhoto = false;
        // Clears cached badge data for every user, not only the current one.
        badgeRepository.clearData();
        eventBus.deregisterEvent(Event.Type.BADGE_META_DATA_RECEIVED, this);
        eventBus.deregisterEvent(Event.Type.BADGE_USER_DATA_RECEIVED, this);
        eventBus.deregisterEvent(Event.Type.GRANT_BADGE, this);
        // Lets initialize() run its full setup again.
        eventsRegistered = false;
    }
}
