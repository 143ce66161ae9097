/*
 * Dagger factory for ProfileAchievementsMapPresenter, which takes no dependencies. get and
 * newProfileAchievementsMapPresenter each return a new presenter. create returns the shared
 * INSTANCE, which the static block sets only by calling
 * safedk_ProfileAchievementsMapPresenter_Factory_clinit. That call happens only when DexBridge
 * reports "com.adjust" enabled, so create can return null.
 */
package com.meldelix.wwf3.achievements.ui;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

public final class ProfileAchievementsMapPresenter_Factory implements Factory<ProfileAchievementsMapPresenter> {

    /**
     * Starts as null and is assigned only in
     * safedk_ProfileAchievementsMapPresenter_Factory_clinit.
     */
    private static ProfileAchievementsMapPresenter_Factory INSTANCE = null;

    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/achievements/ui/ProfileAchievementsMapPresenter_Factory;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats.getInstance().startMeasure("com.adjust", "Lcom/meldelix/wwf3/achievements/ui/ProfileAchievementsMapPresenter_Factory;-><clinit>()V");
            safedk_ProfileAchievementsMapPresenter_Factory_clinit();
            StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf3/achievements/ui/ProfileAchievementsMapPresenter_Factory;-><clinit>()V");
        }
    }

    @Override
    public ProfileAchievementsMapPresenter get() {
        return new ProfileAchievementsMapPresenter();
    }

    public static Factory<ProfileAchievementsMapPresenter> create() {
        // If the static block skipped the hook, this returns null rather than a factory.
        return INSTANCE;
    }

    public static ProfileAchievementsMapPresenter newProfileAchievementsMapPresenter() {
        return new ProfileAchievementsMapPresenter();
    }

    static void safedk_ProfileAchievementsMapPresenter_Factory_clinit() {
        // Not guarded against repeat calls; another call replaces INSTANCE with a new factory.
        INSTANCE = new ProfileAchievementsMapPresenter_Factory();
    }
}
