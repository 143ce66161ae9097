/*
 * Supplies `RewardsSummaryItemPresenterFactory` objects to Dagger through one shared factory held
 * in a static field. The static initializer builds that shared factory only when `DexBridge`
 * reports the "com.adjust" SDK as enabled, and times the work with `StartTimeStats`. When the
 * initializer skips it, `create()` returns null until `createInstance()` runs. `get()` works apart
 * from that field and builds a new presenter factory on each call.
 */
package com.meldelix.wwf3.rewardssummary.ui;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

public final class RewardsSummaryItemPresenterFactory_Factory implements Factory<RewardsSummaryItemPresenterFactory>
{
    /**
     * Starts null and is set only by `createInstance()`, so `create()` hands back whatever this
     * holds at the time of the call.
     */
    private static RewardsSummaryItemPresenterFactory_Factory INSTANCE = null;

    // The instance is only created when SafeDK has the Adjust SDK enabled.
    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/rewardssummary/ui/RewardsSummaryItemPresenterFactory_Factory;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            final StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/meldelix/wwf3/rewardssummary/ui/RewardsSummaryItemPresenterFactory_Factory;-><clinit>()V");
            createInstance();
            instance.stopMeasure("Lcom/meldelix/wwf3/rewardssummary/ui/RewardsSummaryItemPresenterFactory_Factory;-><clinit>()V");
        }
    }
    
    public RewardsSummaryItemPresenterFactory_Factory()
    {
        super();
    }
    
    /**
     * Replaces `INSTANCE` with a fresh factory on each call.
     */
    static void createInstance() {
        INSTANCE = new RewardsSummaryItemPresenterFactory_Factory();
    }
    
    /**
     * Returns the shared field without building anything, so it can be null.
     */
    public static Factory<RewardsSummaryItemPresenterFactory> create() {
        return RewardsSummaryItemPresenterFactory_Factory.INSTANCE;
    }
    
    @Override
    public RewardsSummaryItemPresenterFactory get() {
        // Each call returns a new object, so two injections never share one presenter factory.
        return new RewardsSummaryItemPresenterFactory();
    }
}
