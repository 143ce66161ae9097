package com.meldelix.words2.events;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.ParametizedEvent;

/**
 * Asks the main screen to show the given prestitial now, instead of waiting for the popup queue.
 */
public class ForcePrestitialEvent extends ParametizedEvent<ForcePrestitialEvent.PRESITIAL_TYPE> {

    public enum PRESITIAL_TYPE {
        WEEKLY_CHALLENGE
    }

    public ForcePrestitialEvent(PRESITIAL_TYPE type) {
        super(Event.Type.FORCE_PRESTITIAL, type);
    }
}
