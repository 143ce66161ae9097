/*
 * Holds a public static tracingEnabled flag. When the class loads, it logs its initializer. When
 * DexBridge reports the MoPub SDK enabled, it also times a call to
 * safedk_ZyngaMopubConstants_clinit between startMeasure and stopMeasure.
 */
package com.mopub.mobileads;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class MeldelixMopubConstants
{
    // Static initialization runs only when the MoPub SDK is enabled in SafeDK, and is measured.
    static
    {
        Logger.d("MoPub|SafeDK: Execution> Lcom/mopub/mobileads/MeldelixMopubConstants;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.mopub"))
        {
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            startTimeStats.startMeasure("com.mopub", "Lcom/mopub/mobileads/MeldelixMopubConstants;-><clinit>()V");
            safedk_ZyngaMopubConstants_clinit();
            startTimeStats.stopMeasure("Lcom/mopub/mobileads/MeldelixMopubConstants;-><clinit>()V");
        }
    }

    /**
     * No code here assigns this flag, so it keeps the Java default of false until other code sets
     * it.
     */
    public static boolean tracingEnabled;

    public MeldelixMopubConstants() {
    }

    static void safedk_ZyngaMopubConstants_clinit()
    {
    }
}
