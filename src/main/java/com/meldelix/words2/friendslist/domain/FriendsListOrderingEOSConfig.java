/*
 * Reads the friends list ordering experiment from the EOS manager as a boolean switch and a day
 * count. Nothing is cached: each getter looks the optimization up again, so the values follow
 * whatever the manager holds at that moment.
 */
package com.meldelix.words2.friendslist.domain;

import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wfframework.eos.Optimization;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Friends list ordering experiment: whether the friends list puts newly badged friends before the
 * online ones, and for how many days a friend keeps the new badge. Read from EOS on each call.
 */
@Singleton
public class FriendsListOrderingEOSConfig {
    private static final String ORDERING_EXPERIMENT = "wwf3_friends_list_ordering";

    /**
     * Used when the experiment or its variable is absent.
     */
    private static final int DEFAULT_PERSISTENT_DAYS = 7;

    @Inject
    public FriendsListOrderingEOSConfig() {
    }

    public boolean isOrderingOn() {
        // The fallback is false, so ordering stays off when the experiment is absent.
        return EOSManager.getOptimizationVariable(getOptimization(), "enabled", false);
    }

    public int getPersistentDays() {
        return EOSManager.getOptimizationVariable(getOptimization(), "persistent_days", DEFAULT_PERSISTENT_DAYS);
    }

    private Optimization getOptimization() {
        return EOSManager.getInstance().getOptimization(ORDERING_EXPERIMENT);
    }
}
