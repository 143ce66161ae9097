/*
 * Builds, once per class load, an int table indexed by TaskManager.Priority ordinal that gives
 * HIGH 1, LOW 2 and NORMAL 3, with every other slot left at 0.
 */
package com.meldelix.words2.taskmanager.domain;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

// Maps TaskManager.Priority ordinals to switch case numbers; only filled when the adjust SDK is enabled
class PriorityOrdinalMap {
    static int[] priorityOrdinals;

    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/taskmanager/domain/TaskManager$2;-><clinit>()V");
        // When this check fails, initOrdinals never runs and priorityOrdinals stays null.
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            // Starting the timer before initOrdinals and stopping it after means only the table
            // build is measured.
            instance.startMeasure("com.adjust", "Lcom/meldelix/words2/taskmanager/domain/TaskManager$2;-><clinit>()V");
            initOrdinals();
            instance.stopMeasure("Lcom/meldelix/words2/taskmanager/domain/TaskManager$2;-><clinit>()V");
        }
    }

    static void initOrdinals() {
        // Sizing by values().length makes every ordinal of the runtime enum a valid index.
        priorityOrdinals = new int[TaskManager.Priority.values().length];
        
        // If a constant is absent from the runtime enum, the lookup throws NoSuchFieldError. That
        // slot then stays 0, and the remaining entries are still filled.
        try {
            priorityOrdinals[TaskManager.Priority.HIGH.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        
        try {
            priorityOrdinals[TaskManager.Priority.LOW.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        
        try {
            priorityOrdinals[TaskManager.Priority.NORMAL.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
    }
}
