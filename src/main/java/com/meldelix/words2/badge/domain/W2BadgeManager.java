/*
 * Connects badge events on the event bus to the badge repository, and answers feature and
 * first-time-experience questions from the EOS config. initialize registers this handler for meta
 * data, user data and grant events only when the feature is on. onLogout clears the repository and
 * deregisters, so initialize can register again later. Events are routed in onEventDispatched by
 * type and then by event class, and a missing user drops the event. The FTUE state kept in the
 * repository only advances through setBadgeFtueState.
 */
package com.meldelix.words2.badge.domain;

import android.util.Log;

import com.meldelix.words2.badge.W2BadgeConstants;
import com.meldelix.wfframework.badge.datamodel.BadgeFtueState;
import com.meldelix.words2.badge.data.BadgeRepository;
import com.meldelix.words2.badge.data.BadgeSyncResultEvent;
import com.meldelix.words2.badge.data.GrantBadgeEvent;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.ParametizedEvent;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class W2BadgeManager implements W2BadgeConstants, EventBus.IEventHandler {
    private static String TAG = W2BadgeManager.class.getSimpleName();
    private final BadgeRepository badgeRepository;
    private W2BadgeEOSConfig eosConfig;
    private final EventBus eventBus;
    /**
     * Guards against registering the handler twice; only onLogout resets it.
     */
    private boolean initialized;
    private final Words2UserCenter userCenter;

    @Inject
    public W2BadgeManager(BadgeRepository badgeRepository, W2BadgeEOSConfig eosConfig, EventBus eventBus, Words2UserCenter userCenter) {
        this.badgeRepository = badgeRepository;
        this.eosConfig = eosConfig;
        this.eventBus = eventBus;
        this.userCenter = userCenter;
    }

    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            // Meta data belongs to the account named in the event, so the user is looked up by
            // that account id rather than taken as the current user; after storing,
            // BADGE_META_DATA_PROCESSED is sent with that user id.
            case BADGE_META_DATA_RECEIVED:
                if (event instanceof BadgeEvent) {
                    BadgeEvent badgeEvent = (BadgeEvent) event;
                    try {
                        long userId = this.userCenter.getUserByMeldelixId(badgeEvent.getMeldelixAccountId()).getUserId();
                        this.badgeRepository.onBadgeMetaDataReceived(userId, badgeEvent.getParamObject());
                        this.eventBus.dispatchEvent(new ParametizedEvent(Event.Type.BADGE_META_DATA_PROCESSED, Long.valueOf(userId)));
                        return;
                    } catch (UserNotFoundException e) {
                        // Only this branch logs a missing user; the other branches drop the event
                        // silently.
                        Log.e(TAG, e.getMessage());
                        return;
                    }
                }
                return;
            // User data always goes to the current user and may come as raw JSON in a BadgeEvent
            // or as parsed data in a BadgeSyncResultEvent; any other class is ignored.
            case BADGE_USER_DATA_RECEIVED:
                if (event instanceof BadgeEvent) {
                    try {
                        this.badgeRepository.onBadgeDataReceived(this.userCenter.getUserId(), ((BadgeEvent) event).getParamObject());
                        return;
                    } catch (UserNotFoundException e) {
                        return;
                    }
                } else if (event instanceof BadgeSyncResultEvent) {
                    try {
                        this.badgeRepository.onBadgeDataReceived(this.userCenter.getUserId(), ((BadgeSyncResultEvent) event).getBadgeData());
                        return;
                    } catch (UserNotFoundException e) {
                        return;
                    }
                } else {
                    return;
                }
            case GRANT_BADGE:
                if (event instanceof GrantBadgeEvent) {
                    long badgeId = ((GrantBadgeEvent) event).getParamObject().longValue();
                    // An id of -1 is skipped, so nothing is granted.
                    if (badgeId != -1) {
                        try {
                            this.badgeRepository.grantBadgeToUser(this.userCenter.getUserId(), badgeId);
                            return;
                        } catch (UserNotFoundException e4) {
                            return;
                        }
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    public synchronized void initialize() {
        if (!this.initialized) {
            // If the feature is off, initialized stays false, so a later call checks the flag
            // again.
            if (this.eosConfig.isFeatureEnabled()) {
                this.eventBus.registerEvent(Event.Type.BADGE_META_DATA_RECEIVED, this);
                this.eventBus.registerEvent(Event.Type.BADGE_USER_DATA_RECEIVED, this);
                this.eventBus.registerEvent(Event.Type.GRANT_BADGE, this);
                this.initialized = true;
                if (!hasViewedBadgeSectionFtueOverlay()) {
                    // Listeners are told to refresh the unseen count right after registration, but
                    // only while the badge section overlay is still unviewed.
                    this.eventBus.dispatchEvent(new Event(Event.Type.UNSEEN_BADGE_COUNT_UPDATED));
                }
            }
        }
    }

    public boolean hasViewedBadgeSectionFtueOverlay() {
        // Compares getValue numbers, so any state at or past BADGE_SECTION_SEEN, including
        // BADGE_CASE_SEEN, counts as viewed.
        return getBadgeFtueState().getValue() >= BadgeFtueState.BADGE_SECTION_SEEN.getValue();
    }

    public BadgeFtueState getBadgeFtueState() {
        return this.badgeRepository.getBadgeFtueState();
    }

    public BadgeMetaDataController getBadgeMetaDataForUser(long userId) {
        return this.badgeRepository.getBadgeMetaDataForUser(userId);
    }

    /**
     * Whether the badge case overlay is on and not seen yet; any state at or past BADGE_CASE_SEEN
     * counts as seen.
     */
    public boolean shouldShowBadgeCaseFtue() {
        // Unlike shouldShowBadgeSectionFtueOverlay, this does not check isFeatureEnabled.
        return this.eosConfig.isBadgeCaseFtueEnabled()
                && getBadgeFtueState().getValue() < BadgeFtueState.BADGE_CASE_SEEN.getValue();
    }

    /**
     * Whether the badge section overlay is shown: the feature and the overlay are on, and the
     * overlay was not seen yet.
     */
    public boolean shouldShowBadgeSectionFtueOverlay() {
        return this.eosConfig.isFeatureEnabled() && this.eosConfig.isFTUEOverlayEnabled()
                && !hasViewedBadgeSectionFtueOverlay();
    }

    public boolean isFeatureEnabled() {
        return this.eosConfig.isFeatureEnabled();
    }

    /** Badge data of other users is fetched only while the badge feature is on. */
    public boolean shouldFetchBadgeDataFromUsers() {
        return this.eosConfig.isFeatureEnabled();
    }

    public void markBadgeSectionFtueOverlaySeen() {
        setBadgeFtueState(BadgeFtueState.BADGE_SECTION_SEEN);
    }

    public void markBadgeCaseFtueSeen() {
        setBadgeFtueState(BadgeFtueState.BADGE_CASE_SEEN);
    }

    /**
     * The state only moves forward, up to BADGE_CASE_SEEN; any other change is ignored.
     */
    private void setBadgeFtueState(BadgeFtueState state) {
        // E.g. from BADGE_SECTION_SEEN, marking the section seen again is not greater and writes
        // nothing, while marking the case seen moves forward.
        if (state.getValue() > getBadgeFtueState().getValue()
                && state.getValue() <= BadgeFtueState.BADGE_CASE_SEEN.getValue()) {
            this.badgeRepository.setBadgeFtueState(state);
        }
    }

    public void onLogout() {
        this.badgeRepository.clearData();
        this.eventBus.deregisterEvent(Event.Type.BADGE_META_DATA_RECEIVED, this);
        this.eventBus.deregisterEvent(Event.Type.BADGE_USER_DATA_RECEIVED, this);
        this.eventBus.deregisterEvent(Event.Type.GRANT_BADGE, this);
        // Resetting lets a later initialize register the three handlers again.
        this.initialized = false;
    }
}
