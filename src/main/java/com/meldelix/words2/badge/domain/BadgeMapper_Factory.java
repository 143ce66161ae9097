/*
 * Dagger factory for BadgeMapper. create() always returns one shared factory instance, made in the
 * static initializer. get() and newBadgeMapper each build a new BadgeMapper on every call.
 */
package com.meldelix.words2.badge.domain;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

public final class BadgeMapper_Factory implements Factory<BadgeMapper> {
    /**
     * Set only by createInstance, which both static branches call, so create() never returns null
     * once the class is loaded.
     */
    private static BadgeMapper_Factory instance = null;

    // The shared instance is always created; creation is timed only while the Adjust SDK is enabled.
    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/badge/domain/BadgeMapper_Factory;-><clinit>()V");
        // When DexBridge reports that SDK enabled, StartTimeStats times the instance creation;
        // otherwise the same creation runs untimed.
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats stats = StartTimeStats.getInstance();
            stats.startMeasure("com.adjust",
                    "Lcom/meldelix/words2/badge/domain/BadgeMapper_Factory;-><clinit>()V");
            createInstance();
            stats.stopMeasure("Lcom/meldelix/words2/badge/domain/BadgeMapper_Factory;-><clinit>()V");
        } else {
            createInstance();
        }
    }

    static void createInstance() {
        instance = new BadgeMapper_Factory();
    }

    @Override
    public BadgeMapper get() {
        return new BadgeMapper();
    }

    public static Factory<BadgeMapper> create() {
        return instance;
    }

    public static BadgeMapper newBadgeMapper() {
        return new BadgeMapper();
    }
}
