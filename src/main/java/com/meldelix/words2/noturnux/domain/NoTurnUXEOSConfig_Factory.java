/*
 * Creates NoTurnUXEOSConfig objects for Dagger by taking an EOSManager and an EventBus from
 * providers and handing them to the package-private constructor.
 */
package com.meldelix.words2.noturnux.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoTurnUXEOSConfig_Factory implements Factory<NoTurnUXEOSConfig>
{

    private final Provider<EOSManager> eosManagerProvider;
    private final Provider<EventBus> eventBusProvider;

    public NoTurnUXEOSConfig_Factory(Provider<EOSManager> eosManagerProvider, Provider<EventBus> eventBusProvider)
    {
        this.eosManagerProvider = eosManagerProvider;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public NoTurnUXEOSConfig get()
    {
        // Builds a new config on every call, and each new config also runs its initialize read.
        return new NoTurnUXEOSConfig(eosManagerProvider.get(), eventBusProvider.get());
    }

    public static Factory<NoTurnUXEOSConfig> create(Provider<EOSManager> eosManagerProvider, Provider<EventBus> eventBusProvider)
    {
        return new NoTurnUXEOSConfig_Factory(eosManagerProvider, eventBusProvider);
    }

    /**
     * Static route to the package-private constructor for callers that already hold both
     * arguments. The instance it returns is separate from any that get builds.
     */
    public static NoTurnUXEOSConfig newNoTurnUXEOSConfig(EOSManager em, EventBus eb)
    {
        return new NoTurnUXEOSConfig(em, eb);
    }
}
