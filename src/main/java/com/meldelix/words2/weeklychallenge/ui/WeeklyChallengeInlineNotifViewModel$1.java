/*
 * Holds a table that maps each NOTIF_TYPE ordinal to a fixed number from 1 to 3. The static
 * initializer fills the table once, when the class is first used. The table is filled either way;
 * the Adjust SDK check only decides whether that setup is timed.
 */
package com.meldelix.words2.weeklychallenge.ui;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

class WeeklyChallengeInlineNotifViewModel$1 {
  static int[] notifTypeOrdinals = null;

  // The table is always filled; its setup is only timed while the Adjust SDK is enabled.
  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/weeklychallenge/ui/WeeklyChallengeInlineNotifViewModel$1;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.adjust", "Lcom/meldelix/words2/weeklychallenge/ui/WeeklyChallengeInlineNotifViewModel$1;-><clinit>()V");
      initNotifTypeOrdinals();
      instance.stopMeasure("Lcom/meldelix/words2/weeklychallenge/ui/WeeklyChallengeInlineNotifViewModel$1;-><clinit>()V");
    } else {
      initNotifTypeOrdinals();
    }
  }

  static void initNotifTypeOrdinals() {
    // The size comes from the enum at run time, so every ordinal is a valid index; any slot not
    // set below stays 0.
    notifTypeOrdinals = new int[WeeklyChallengeInlineNotifViewModel.NOTIF_TYPE.values().length];
    try {
      // Catching NoSuchFieldError lets the table still be built if this constant is missing from
      // the enum at run time; its slot then stays 0. Here CHALLENGE_STARTED maps to 1,
      // GOAL_COMPLETED to 2 and CHALLENGE_COMPLETED to 3.
      notifTypeOrdinals[WeeklyChallengeInlineNotifViewModel.NOTIF_TYPE.CHALLENGE_STARTED.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {
      // Nothing to be done.
    }
    try {
      notifTypeOrdinals[WeeklyChallengeInlineNotifViewModel.NOTIF_TYPE.GOAL_COMPLETED.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {
      // Nothing to be done.
    }
    try {
      notifTypeOrdinals[WeeklyChallengeInlineNotifViewModel.NOTIF_TYPE.CHALLENGE_COMPLETED.ordinal()] = 3;
    } catch (NoSuchFieldError ignored) {
      // Nothing to be done.
    }
  }
}
