/*
 * Reads three variables of one EOS optimization on every call, with no caching. Each getter
 * therefore reflects whatever optimization EOSManager holds at that moment. The event bus is
 * passed only to the EOSConfig base.
 */
package com.meldelix.words2.analytics.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.eos.EOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The EOS switches of the legacy ztrack sender, read from the optimization "wwf_ztrack":
 * whether events are batched at all and the batch and retry limits. The original class is
 * missing; LegacyZTrackManager only keeps a reference to it today, so the defaults are the
 * sender's own (batching on, no overrides: 0 means "use the ZTrackConfig value").
 */
@Singleton
public class LegacyZTrackEOSConfig extends EOSConfig {

    /**
     * Package-private, so other classes in this package can refer to the same optimization name.
     */
    static final String OPTIMIZATION_NAME = "wwf_ztrack";

    private final EOSManager eosManager;

    @Inject
    public LegacyZTrackEOSConfig(EOSManager eosManager, EventBus eventBus) {
        super(eventBus);
        this.eosManager = eosManager;
    }

    public boolean isBatchingEnabled() {
        // Each getter passes its own default as the last argument: true for this one and 0 for the
        // two limits.
        return EOSManager.getOptimizationVariable(eosManager.getOptimization(OPTIMIZATION_NAME), "batching_enabled", true);
    }

    public int getBatchSizeOverride() {
        return EOSManager.getOptimizationVariable(eosManager.getOptimization(OPTIMIZATION_NAME), "batch_size", 0);
    }

    public int getMaxRetriesOverride() {
        return EOSManager.getOptimizationVariable(eosManager.getOptimization(OPTIMIZATION_NAME), "max_retries", 0);
    }
}
