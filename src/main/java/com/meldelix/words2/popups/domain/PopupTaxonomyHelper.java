/*
 * Sends popup lifecycle events (started, queued, completed) to the tracking manager under the
 * "flows"/"popup_config" counters. Each event is tagged with the user's current type, looked up
 * anew on every call, and with the dialog class name.
 */
package com.meldelix.words2.popups.domain;

import com.meldelix.words2.analytics.WFZTrackConstants;
import com.meldelix.words2.analytics.domain.ZTrackManager;
import com.meldelix.words2.user.domain.LapsedUserManager;

import javax.inject.Inject;

public class PopupTaxonomyHelper implements WFZTrackConstants {
    private final ZTrackManager trackManager;
    private final LapsedUserManager lapsedUserManager;

    @Inject
    public PopupTaxonomyHelper(ZTrackManager trackManager, LapsedUserManager lapsedUserManager) {
        this.trackManager = trackManager;
        this.lapsedUserManager = lapsedUserManager;
    }

    /**
     * All three track methods send the same fields apart from the event name in the third slot.
     * The last two slots are always null.
     */
    public void trackPopupStart(String dialogClassName) {
        this.trackManager.ztCount(
                "flows",
                "popup_config",
                "ftue_started",
                this.getUserTypeName(),
                dialogClassName,
                null,
                null);
    }

    public void trackPopupComplete(String dialogClassName) {
        this.trackManager.ztCount("flows",
                "popup_config",
                "ftue_completed",
                this.getUserTypeName(),
                dialogClassName,
                null,
                null);
    }

    public void trackPopupQueued(String dialogClassName) {
        this.trackManager.ztCount("flows",
                "popup_config",
                "ftue_queued",
                this.getUserTypeName(),
                dialogClassName,
                null,
                null);
    }

    /**
     * These labels match the priority-set names used in PopupPriorities. Unlike that class, any
     * status other than 1 to 3 maps to "unknown" rather than to the new-user set.
     */
    private String getUserTypeName() {
        final int userStatus = this.lapsedUserManager.getUserStatus();
        switch (userStatus) {
            case 3:
                return "current_user_priority";
            case 2:
                return "returned_user_priority";
            case 1:
                return "new_user_priority";
            default:
                return "unknown";
        }
    }
}
