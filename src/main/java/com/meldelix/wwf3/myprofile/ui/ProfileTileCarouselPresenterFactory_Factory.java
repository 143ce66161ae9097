package com.meldelix.wwf3.myprofile.ui;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

/**
 * Dagger factory for the stateless ProfileTileCarouselPresenterFactory. get returns a new instance
 * on every call, while create returns the static instance field.
 */
public final class ProfileTileCarouselPresenterFactory_Factory implements Factory<ProfileTileCarouselPresenterFactory> {
    /**
     * create returns this field as it stands, so its value depends entirely on what the static
     * initializer did.
     */
    private static ProfileTileCarouselPresenterFactory_Factory instance = null;

    // The singleton is only created when the measured SDK is enabled.
    static {
        // The log line is written at class load whether or not the SDK check passes.
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/myprofile/ui/ProfileTileCarouselPresenterFactory_Factory;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            // The timing brackets only the assignment done in the helper method.
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            startTimeStats.startMeasure("com.adjust", "Lcom/meldelix/wwf3/myprofile/ui/ProfileTileCarouselPresenterFactory_Factory;-><clinit>()V");
            safedk_ProfileTileCarouselPresenterFactory_Factory_clinit();
            startTimeStats.stopMeasure("Lcom/meldelix/wwf3/myprofile/ui/ProfileTileCarouselPresenterFactory_Factory;-><clinit>()V");
        }
    }

    /**
     * The only place instance is assigned.
     */
    static void safedk_ProfileTileCarouselPresenterFactory_Factory_clinit() {
        instance = new ProfileTileCarouselPresenterFactory_Factory();
    }

    @Override
    public ProfileTileCarouselPresenterFactory get() {
        // Returns a new ProfileTileCarouselPresenterFactory on every call rather than sharing one.
        return new ProfileTileCarouselPresenterFactory();
    }

    public static Factory<ProfileTileCarouselPresenterFactory> create() {
        return instance;
    }
}
