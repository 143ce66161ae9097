/*
 * Dagger factory for BadgeUserDataMapper that keeps one shared factory in a static field and
 * returns it from create(). Both get() and newBadgeUserDataMapper() build a new mapper on every
 * call. That shared factory is created during class initialization only when DexBridge says
 * com.adjust is enabled, with StartTimeStats timing the creation between matching start and stop
 * calls.
 */
package com.meldelix.words2.badge.domain;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

public final class BadgeUserDataMapper_Factory implements Factory<BadgeUserDataMapper> {
    private static BadgeUserDataMapper_Factory instance = null;

    // The shared instance is only created while the Adjust SDK is enabled; create() returns null otherwise.
    static {
        // Logged once per class initialization, before and regardless of the SDK check.
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/badge/domain/BadgeUserDataMapper_Factory;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats stats = StartTimeStats.getInstance();
            stats.startMeasure("com.adjust",
                    "Lcom/meldelix/words2/badge/domain/BadgeUserDataMapper_Factory;-><clinit>()V");
            createInstance();
            stats.stopMeasure("Lcom/meldelix/words2/badge/domain/BadgeUserDataMapper_Factory;-><clinit>()V");
        }
    }

    /**
     * Visible within the package, letting callers set the shared factory when the static block did
     * not; a second call overwrites the first instance.
     */
    static void createInstance() {
        instance = new BadgeUserDataMapper_Factory();
    }

    @Override
    public BadgeUserDataMapper get() {
        return new BadgeUserDataMapper();
    }

    public static Factory<BadgeUserDataMapper> create() {
        return instance;
    }

    public static BadgeUserDataMapper newBadgeUserDataMapper() {
        return new BadgeUserDataMapper();
    }
}
