/*
 * Supplies W2DailyLoginBonusRNBridge objects to Dagger: get() builds a new bridge on each call,
 * while create() returns the single factory object held in a static field. That field is assigned
 * in the class initializer through initInstance(), only when SafeDK reports the "com.adjust" SDK
 * flag as enabled, and the assignment is wrapped in a timing measurement.
 */
package com.meldelix.words2.dailyloginbonus.domain;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

public final class W2DailyLoginBonusRNBridge_Factory implements Factory<W2DailyLoginBonusRNBridge> {
    /**
     * Shared factory returned by create(); it stays null until initInstance() runs.
     */
    private static W2DailyLoginBonusRNBridge_Factory instance = null;

    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/dailyloginbonus/domain/W2DailyLoginBonusRNBridge_Factory;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            startTimeStats.startMeasure("com.adjust", "Lcom/meldelix/words2/dailyloginbonus/domain/W2DailyLoginBonusRNBridge_Factory;-><clinit>()V");
            initInstance();
            startTimeStats.stopMeasure("Lcom/meldelix/words2/dailyloginbonus/domain/W2DailyLoginBonusRNBridge_Factory;-><clinit>()V");
        }
    }

    static void initInstance() {
        instance = new W2DailyLoginBonusRNBridge_Factory();
    }

    @Override
    public W2DailyLoginBonusRNBridge get() {
        // The bridge has no dependencies, so no providers are stored and each call returns a
        // separate object.
        return new W2DailyLoginBonusRNBridge();
    }

    public static Factory<W2DailyLoginBonusRNBridge> create() {
        return instance;
    }
}
