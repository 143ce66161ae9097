package com.meldelix.wwf2.free;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;

/**
 * Waits for the Zade ad manager to finish starting, then refreshes the activity's banner ads once
 * and stops listening.
 */
public class ZadeAdManagerStartedHandler implements EventBus.IEventHandler {
    private final Words2UXBaseActivity activity;

    /**
     * The form in which the activity builds its handler; the byte is unused.
     */
    public ZadeAdManagerStartedHandler(Words2UXBaseActivity activity, byte unused) {
        this.activity = activity;
    }

    @Override
    public void onEventDispatched(Event event) {
        if (event.getEventType() != Event.Type.ZADE_AD_MANAGER_STARTED) {
            return;
        }
        EventBus.getInstance().deregisterEvent(Event.Type.ZADE_AD_MANAGER_STARTED, this);
        Words2UXBaseActivity.refreshBannerAdsOf(activity);
    }
}
