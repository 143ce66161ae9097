/*
 * Builds a new FABEOSConfig on every get() call from the EventBus its provider returns at that
 * moment; create() is a static shorthand for the constructor, and sharing one instance is left to
 * whatever uses the factory.
 */
package com.meldelix.words2.fab.domain;

import com.meldelix.words2.base.eventbus.EventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FABEOSConfig_Factory implements Factory<FABEOSConfig> {
    private final Provider<EventBus> eventBusProvider;

    public FABEOSConfig_Factory(Provider<EventBus> eventBusProvider) {
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public FABEOSConfig get() {
        return new FABEOSConfig(eventBusProvider.get());
    }

    public static Factory<FABEOSConfig> create(Provider<EventBus> eventBusProvider) {
        return new FABEOSConfig_Factory(eventBusProvider);
    }
}
