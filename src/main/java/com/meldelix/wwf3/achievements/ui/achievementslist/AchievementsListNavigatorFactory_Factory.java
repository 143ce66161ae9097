/*
 * Supplies AchievementsListNavigatorFactory to Dagger through one shared Factory object. The
 * static initializer creates that object only if DexBridge.isSDKEnabled("com.adjust") is true when
 * the class loads, and it times the step with StartTimeStats. get builds a fresh
 * AchievementsListNavigatorFactory on every call, while create returns the shared INSTANCE.
 */
package com.meldelix.wwf3.achievements.ui.achievementslist;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

public final class AchievementsListNavigatorFactory_Factory implements Factory<AchievementsListNavigatorFactory> {
    /**
     * Stays null unless the static initializer or a later initInstance call sets it.
     */
    private static AchievementsListNavigatorFactory_Factory INSTANCE = null;

    // The shared instance is only created when the SDK is enabled.
    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/achievements/ui/achievementslist/AchievementsListNavigatorFactory_Factory;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust",
                    "Lcom/meldelix/wwf3/achievements/ui/achievementslist/AchievementsListNavigatorFactory_Factory;-><clinit>()V");
            initInstance();
            instance.stopMeasure("Lcom/meldelix/wwf3/achievements/ui/achievementslist/AchievementsListNavigatorFactory_Factory;-><clinit>()V");
        }
    }

    static void initInstance() {
        INSTANCE = new AchievementsListNavigatorFactory_Factory();
    }

    @Override
    public AchievementsListNavigatorFactory get() {
        return new AchievementsListNavigatorFactory();
    }

    /**
     * Returns null if the class loaded with the SDK check false and initInstance has not been
     * called since.
     */
    public static Factory<AchievementsListNavigatorFactory> create() {
        return INSTANCE;
    }
}
