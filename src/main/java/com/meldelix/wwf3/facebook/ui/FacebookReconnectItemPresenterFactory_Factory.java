/*
 * Dagger provider for FacebookReconnectItemPresenterFactory. create hands out one shared provider
 * instance, and each get call builds a new, dependency-free factory. The shared instance is
 * assigned in the static initializer, which runs the same setup on both branches. When SafeDK
 * reports the com.adjust SDK as enabled, that setup is wrapped in a timing measurement.
 */
package com.meldelix.wwf3.facebook.ui;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

public final class FacebookReconnectItemPresenterFactory_Factory implements Factory<FacebookReconnectItemPresenterFactory> {
    /**
     * Stays null until the static initializer finishes; create returns whatever it holds at that
     * moment.
     */
    private static FacebookReconnectItemPresenterFactory_Factory INSTANCE = null;

    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/facebook/ui/FacebookReconnectItemPresenterFactory_Factory;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/meldelix/wwf3/facebook/ui/FacebookReconnectItemPresenterFactory_Factory;-><clinit>()V");
            safedk_FacebookReconnectItemPresenterFactory_Factory_clinit();
            instance.stopMeasure("Lcom/meldelix/wwf3/facebook/ui/FacebookReconnectItemPresenterFactory_Factory;-><clinit>()V");
        } else {
            safedk_FacebookReconnectItemPresenterFactory_Factory_clinit();
        }
    }

    @Override
    public FacebookReconnectItemPresenterFactory get() {
        // Not cached, so two get calls yield two separate factories.
        return new FacebookReconnectItemPresenterFactory();
    }

    public static Factory<FacebookReconnectItemPresenterFactory> create() {
        return INSTANCE;
    }

    static void safedk_FacebookReconnectItemPresenterFactory_Factory_clinit() {
        INSTANCE = new FacebookReconnectItemPresenterFactory_Factory();
    }
}
