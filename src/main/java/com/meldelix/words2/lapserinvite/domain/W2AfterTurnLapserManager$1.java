/*
 * Holds a table from ThirdSlotSource ordinals to fixed case numbers: ALTERNATE maps to 1, DEFAULT
 * to 2, and any other constant to 0.
 */
package com.meldelix.words2.lapserinvite.domain;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

class W2AfterTurnLapserManager$1 {
    static int[] thirdSlotSourceOrdinals = null;

    // The table is only filled when the com.adjust SDK is enabled.
    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/lapserinvite/domain/W2AfterTurnLapserManager$1;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust",
                    "Lcom/meldelix/words2/lapserinvite/domain/W2AfterTurnLapserManager$1;-><clinit>()V");
            initOrdinals();
            instance.stopMeasure("Lcom/meldelix/words2/lapserinvite/domain/W2AfterTurnLapserManager$1;-><clinit>()V");
        }
    }

    static void initOrdinals() {
        // Sized from values().length so that every ordinal is a valid index, whatever order the
        // constants are declared in.
        thirdSlotSourceOrdinals = new int[W2AfterTurnLapserManager.ThirdSlotSource.values().length];
        // Each store sits in its own try, so a NoSuchFieldError for a constant absent at run time
        // leaves only that slot at 0 and the other store still happens.
        try {
            thirdSlotSourceOrdinals[W2AfterTurnLapserManager.ThirdSlotSource.ALTERNATE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            thirdSlotSourceOrdinals[W2AfterTurnLapserManager.ThirdSlotSource.DEFAULT.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
    }
}
