/*
 * Maps Event.Type ordinals to the case numbers 1 to 4 used by the switch in
 * W2BadgeBrowserDialog.onEventDispatched; every other type stays 0 and falls to the default
 * branch. The table is built once when the class is first loaded, and that build is timed only
 * when the com.adjust SDK is enabled.
 */
package com.meldelix.words2.badge.ui;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.eventbus.Event;

class W2BadgeBrowserDialog$1 {
    /**
     * Indexed by Event.Type ordinal; null until the static block has run initEventTypeOrdinals.
     */
    static int[] eventTypeOrdinals = null;

    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/badge/ui/W2BadgeBrowserDialog$1;-><clinit>()V");
        // The table is filled in either case; the SDK check only controls start-time measurement.
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/meldelix/words2/badge/ui/W2BadgeBrowserDialog$1;-><clinit>()V");
            initEventTypeOrdinals();
            instance.stopMeasure("Lcom/meldelix/words2/badge/ui/W2BadgeBrowserDialog$1;-><clinit>()V");
        } else {
            initEventTypeOrdinals();
        }
    }

    static void initEventTypeOrdinals() {
        // Sized to the full enum, so any event's ordinal is a valid index and unlisted types read
        // as 0.
        eventTypeOrdinals = new int[Event.Type.values().length];
        // Each entry has its own try, so a constant missing at runtime (NoSuchFieldError) skips
        // only that entry and leaves it at 0.
        try {
            eventTypeOrdinals[Event.Type.DISMISS_DIALOGS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            eventTypeOrdinals[Event.Type.USER_LOGGED_OUT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            eventTypeOrdinals[Event.Type.BADGE_DETAIL_CLOSE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            eventTypeOrdinals[Event.Type.BADGE_BROWSER_CLOSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
