/*
 * Lets a feature config react to two bus events. On each successful assignment it rereads its
 * values and may stop listening; on a config reset it clears them and starts listening for
 * assignments again. Subclasses override only the three hooks, and the dispatch stays here.
 */
package com.meldelix.words2.eos;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;

/**
 * Base of the holders of one feature's experiment values. initialize() reads the values from the
 * assigned optimizations; it runs again on every EOS assignment until
 * canDeregisterEOSAssignEvent() says the optimization has arrived. A reset of the configs, as on
 * logout, calls clearData().
 */
public abstract class EOSConfig implements EventBus.IEventHandler {

    protected final EventBus eventBus;

    public EOSConfig(EventBus eventBus) {
        this.eventBus = eventBus;
        // Registration happens in the base constructor, before a subclass constructor has set its
        // own fields.
        eventBus.registerEvent(Event.Type.EOS_ASSIGN_SUCCEEDED, this);
        eventBus.registerEvent(Event.Type.EOS_RESET_CONFIGS, this);
    }

    /**
     * Reads the values of the feature from the assigned optimizations.
     */
    public void initialize() {
    }

    /**
     * Drops the values read, going back to the defaults.
     */
    public void clearData() {
    }

    /**
     * @return true once the values no longer need to be read again on the next EOS assignment
     */
    public boolean canDeregisterEOSAssignEvent() {
        return false;
    }

    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case EOS_ASSIGN_SUCCEEDED:
                // initialize runs before the check, so the assignment that makes the config
                // complete is still read.
                initialize();
                if (canDeregisterEOSAssignEvent()) {
                    eventBus.deregisterEvent(Event.Type.EOS_ASSIGN_SUCCEEDED, this);
                }
                break;
            case EOS_RESET_CONFIGS:
                clearData();
                // the values are to be read again from the next assignment
                eventBus.registerEvent(Event.Type.EOS_ASSIGN_SUCCEEDED, this);
                break;
            // Other event types are ignored.
            default:
                break;
        }
    }
}
