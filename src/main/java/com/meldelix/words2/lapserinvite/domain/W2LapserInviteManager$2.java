/*
 * Maps W2LapserInviteNudgeType ordinals to case numbers 1 to 4 for FIRST through FOURTH, leaving 0
 * for any other constant.
 */
package com.meldelix.words2.lapserinvite.domain;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

class W2LapserInviteManager$2 {
    static int[] nudgeTypeOrdinals = null;

    // The table is always filled; start time is only measured when the com.adjust SDK is enabled.
    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/lapserinvite/domain/W2LapserInviteManager$2;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust",
                    "Lcom/meldelix/words2/lapserinvite/domain/W2LapserInviteManager$2;-><clinit>()V");
            initOrdinals();
            instance.stopMeasure("Lcom/meldelix/words2/lapserinvite/domain/W2LapserInviteManager$2;-><clinit>()V");
        } else {
            initOrdinals();
        }
    }

    static void initOrdinals() {
        // One slot per constant keeps every ordinal in range, and the stored numbers depend on the
        // constant names, not their declaration order.
        nudgeTypeOrdinals = new int[W2LapserInviteManager.W2LapserInviteNudgeType.values().length];
        // A separate try around each store means a NoSuchFieldError for one missing constant
        // leaves only its slot at 0. For example, with FOURTH absent, FIRST to THIRD still map to
        // 1, 2 and 3.
        try {
            nudgeTypeOrdinals[W2LapserInviteManager.W2LapserInviteNudgeType.FIRST.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            nudgeTypeOrdinals[W2LapserInviteManager.W2LapserInviteNudgeType.SECOND.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            nudgeTypeOrdinals[W2LapserInviteManager.W2LapserInviteNudgeType.THIRD.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            nudgeTypeOrdinals[W2LapserInviteManager.W2LapserInviteNudgeType.FOURTH.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
    }
}
