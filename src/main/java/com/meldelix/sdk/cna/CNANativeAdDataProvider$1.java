/*
 * Builds a table from CNANativeAdDataProvider.Provider ordinals to small case numbers. The table
 * is filled once, when the class is first initialized, and SafeDK times the fill only while the
 * Adjust SDK is enabled.
 */
package com.meldelix.sdk.cna;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

class CNANativeAdDataProvider$1 {
    /**
     * Null until class initialization finishes; after that it holds one int per Provider constant.
     */
    static int[] ordinalMap = null;

    // The map is always filled; it is measured only while SafeDK has the Adjust SDK enabled.
    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/sdk/cna/CNANativeAdDataProvider$1;-><clinit>()V");
        // With Adjust disabled, ordinalMap is filled without measurement.
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/meldelix/sdk/cna/CNANativeAdDataProvider$1;-><clinit>()V");
            initOrdinalMap();
            instance.stopMeasure("Lcom/meldelix/sdk/cna/CNANativeAdDataProvider$1;-><clinit>()V");
        } else {
            initOrdinalMap();
        }
    }

    /**
     * Maps SECOND to 1, THIRD to 2 and FOURTH to 3 at their ordinals, and any other constant keeps
     * 0. Each entry sits in its own try, so a constant missing at run time raises NoSuchFieldError
     * and leaves only that slot at 0.
     */
    static void initOrdinalMap() {
        ordinalMap = new int[CNANativeAdDataProvider.Provider.values().length];
        try {
            ordinalMap[CNANativeAdDataProvider.Provider.SECOND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalMap[CNANativeAdDataProvider.Provider.THIRD.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            ordinalMap[CNANativeAdDataProvider.Provider.FOURTH.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
    }
}
