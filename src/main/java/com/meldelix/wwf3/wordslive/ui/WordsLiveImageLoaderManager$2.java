/*
 * Holds a lookup table from each image type's ordinal to a case number, 1 for the primary type and
 * 2 for the secondary, filled once when the class initializes.
 */
package com.meldelix.wwf3.wordslive.ui;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

class WordsLiveImageLoaderManager$2 {
    static int[] imageTypeOrdinals = null;

    // The switch map is only filled while the SafeDK-tracked SDK is enabled.
    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/wordslive/ui/WordsLiveImageLoaderManager$2;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust",
                    "Lcom/meldelix/wwf3/wordslive/ui/WordsLiveImageLoaderManager$2;-><clinit>()V");
            initImageTypeOrdinals();
            instance.stopMeasure("Lcom/meldelix/wwf3/wordslive/ui/WordsLiveImageLoaderManager$2;-><clinit>()V");
        }
    }

    /**
     * The table is sized by the current enum. A constant missing at run time raises
     * NoSuchFieldError, which is caught so the other entry is still filled and the missing one
     * stays 0.
     */
    static void initImageTypeOrdinals() {
        imageTypeOrdinals = new int[WordsLiveImageLoaderManager.ImageType.values().length];
        try {
            imageTypeOrdinals[WordsLiveImageLoaderManager.ImageType.PRIMARY.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            imageTypeOrdinals[WordsLiveImageLoaderManager.ImageType.SECONDARY.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
    }
}
