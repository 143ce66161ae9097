/*
 * Dagger factory for BadgeMetaDataMapper. get() and newBadgeMetaDataMapper() each construct a new
 * mapper, while create() returns one shared factory held in a static field. Class initialization
 * logs a debug line and creates that shared factory only when DexBridge reports com.adjust
 * enabled, timing the creation with StartTimeStats.
 */
package com.meldelix.words2.badge.domain;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

public final class BadgeMetaDataMapper_Factory implements Factory<BadgeMetaDataMapper> {
    private static BadgeMetaDataMapper_Factory instance = null;

    // The shared instance is only created while the Adjust SDK is enabled; create() returns null otherwise.
    static {
        // This log runs once per class initialization, whether or not the SDK check that follows
        // passes.
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/badge/domain/BadgeMetaDataMapper_Factory;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats stats = StartTimeStats.getInstance();
            stats.startMeasure("com.adjust",
                    "Lcom/meldelix/words2/badge/domain/BadgeMetaDataMapper_Factory;-><clinit>()V");
            createInstance();
            stats.stopMeasure("Lcom/meldelix/words2/badge/domain/BadgeMetaDataMapper_Factory;-><clinit>()V");
        }
    }

    /**
     * Package-private, so code in this package can fill the shared field after the static block
     * skipped it; each call replaces the previous instance.
     */
    static void createInstance() {
        instance = new BadgeMetaDataMapper_Factory();
    }

    @Override
    public BadgeMetaDataMapper get() {
        return new BadgeMetaDataMapper();
    }

    public static Factory<BadgeMetaDataMapper> create() {
        return instance;
    }

    public static BadgeMetaDataMapper newBadgeMetaDataMapper() {
        return new BadgeMetaDataMapper();
    }
}
