/*
 * Builds a lookup table that turns an event type's ordinal into a small case number for the switch
 * in QualityOfServiceEOSConfig.onEventDispatched; EOS_OPTIMIZATIONS_UPDATED maps to 1 and every
 * other slot keeps the default 0.
 */
package com.meldelix.wwf3.qualityofservice.domain;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.eventbus.Event;

// Maps event types to the switch cases used in QualityOfServiceEOSConfig.onEventDispatched
class QualityOfServiceEOSConfig$1 {
    static int[] eventTypeOrdinals = null;

    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/qualityofservice/domain/QualityOfServiceEOSConfig$1;-><clinit>()V");
        // The table is filled only when this SDK check passes, with the fill wrapped in start and
        // stop timing calls keyed by the same signature string.
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/meldelix/wwf3/qualityofservice/domain/QualityOfServiceEOSConfig$1;-><clinit>()V");
            safedk_QualityOfServiceEOSConfig$1_clinit_6695e8a39eb2d4c4bfbbcad0729b0960();
            instance.stopMeasure("Lcom/meldelix/wwf3/qualityofservice/domain/QualityOfServiceEOSConfig$1;-><clinit>()V");
        }
    }
    
    static void safedk_QualityOfServiceEOSConfig$1_clinit_6695e8a39eb2d4c4bfbbcad0729b0960() {
        // Sized to the whole enum so any event's ordinal is a valid index; slots never assigned
        // stay 0.
        int[] ordinals = new int[Event.Type.values().length];
        eventTypeOrdinals = ordinals;
        try {
            // The catch lets the table still build if this constant is missing from the enum at
            // run time, leaving its slot at 0.
            ordinals[Event.Type.EOS_OPTIMIZATIONS_UPDATED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
    }
}
