/*
 * An event bus handler bound to one activity. On the ad-manager-started event it unregisters
 * itself and asks the activity class to show that activity's banner ad; it ignores every other
 * event.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.Words2UXBaseActivity;

/**
 * Waits for the ad manager to finish starting, then shows the activity's banner ad once and
 * stops listening.
 */
public class AdManagerStartedListener implements EventBus.IEventHandler {
    private final Words2UXBaseActivity activity;

    /**
     * The form in which the activity builds its listener; the byte is unused.
     */
    public AdManagerStartedListener(Words2UXBaseActivity activity, byte unused) {
        this.activity = activity;
    }

    @Override
    public void onEventDispatched(Event event) {
        if (event.getEventType() != Event.Type.ZADE_AD_MANAGER_STARTED) {
            return;
        }
        // Deregistering before the show call means a later event of this type no longer reaches
        // this handler, even if the show call throws.
        EventBus.getInstance().deregisterEvent(Event.Type.ZADE_AD_MANAGER_STARTED, this);
        Words2UXBaseActivity.dispatchBannerAdShow(activity, Words2UXBaseActivity.logTag);
    }
}
