/*
 * Dagger factory for BasicStatsFooterPresenter, kept as one shared instance that is built when the
 * class is initialised. create hands out that instance, and each get call builds a new presenter
 * with the no-argument constructor.
 */
package com.meldelix.words2.myprofile.ui;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

public final class BasicStatsFooterPresenter_Factory implements Factory<BasicStatsFooterPresenter> {
    /**
     * Stays null until the static initializer calls initInstance; create returns whatever it
     * holds.
     */
    private static BasicStatsFooterPresenter_Factory INSTANCE = null;

    // The instance is created either way; SafeDK's Adjust check only decides whether it is measured.
    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/myprofile/ui/BasicStatsFooterPresenter_Factory;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust",
                    "Lcom/meldelix/words2/myprofile/ui/BasicStatsFooterPresenter_Factory;-><clinit>()V");
            initInstance();
            instance.stopMeasure("Lcom/meldelix/words2/myprofile/ui/BasicStatsFooterPresenter_Factory;-><clinit>()V");
        } else {
            initInstance();
        }
    }

    static void initInstance() {
        INSTANCE = new BasicStatsFooterPresenter_Factory();
    }

    /**
     * Returns a new presenter on every call and caches nothing.
     */
    @Override
    public BasicStatsFooterPresenter get() {
        return new BasicStatsFooterPresenter();
    }

    public static Factory<BasicStatsFooterPresenter> create() {
        return INSTANCE;
    }
}
