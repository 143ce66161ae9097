/*
 * Supplies StoreSectionHeaderPresenterFactory objects through one shared factory instance kept in
 * a static field. The static block may build that instance when the class loads, timing the work
 * with StartTimeStats. Otherwise create() builds it on first call. Every get() on the shared
 * instance still returns a new StoreSectionHeaderPresenterFactory.
 */
package com.meldelix.words2.store.ui;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

public final class StoreSectionHeaderPresenterFactory_Factory implements Factory<StoreSectionHeaderPresenterFactory> {

    /**
     * Null until initializeInstance() runs from the static block or from create(). After that,
     * create() hands out this same object.
     */
    private static StoreSectionHeaderPresenterFactory_Factory instance = null;

    // The shared instance is created at class load only while the Adjust SDK is enabled.
    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/store/ui/StoreSectionHeaderPresenterFactory_Factory;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            startTimeStats.startMeasure("com.adjust",
                    "Lcom/meldelix/words2/store/ui/StoreSectionHeaderPresenterFactory_Factory;-><clinit>()V");
            initializeInstance();
            startTimeStats.stopMeasure("Lcom/meldelix/words2/store/ui/StoreSectionHeaderPresenterFactory_Factory;-><clinit>()V");
        }
    }

    static void initializeInstance() {
        instance = new StoreSectionHeaderPresenterFactory_Factory();
    }

    @Override
    public StoreSectionHeaderPresenterFactory get() {
        // Nothing is cached here: each call constructs a fresh, stateless factory.
        return new StoreSectionHeaderPresenterFactory();
    }

    public static Factory<StoreSectionHeaderPresenterFactory> create() {
        // Returns the single shared instance, building it first if initializeInstance() never ran.
        if (instance == null) {
            initializeInstance();
        }
        return instance;
    }

}
