/*
 * Resolves the US/Pacific Joda-Time zone into pacificZone when the class loads. The lookup goes
 * through timeZoneForId, which logs the call and, when Joda-Time is enabled, records how long it
 * takes with StartTimeStats.
 */
package com.meldelix.wwf3.dailyloginbonus;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import org.joda.time.DateTimeZone;

public class DailyLoginBonusConstants {

  /**
   * Stays null unless both checks pass: the com.adjust check in the static block and the
   * org.joda.time check in timeZoneForId.
   */
  public static DateTimeZone pacificZone = null;

  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/dailyloginbonus/DailyLoginBonusConstants;-><clinit>()V");
    // initConstants runs only when this check passes, between a start and a stop measurement under
    // the com.adjust key.
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.adjust",
          "Lcom/meldelix/wwf3/dailyloginbonus/DailyLoginBonusConstants;-><clinit>()V");
      initConstants();
      instance.stopMeasure("Lcom/meldelix/wwf3/dailyloginbonus/DailyLoginBonusConstants;-><clinit>()V");
    }
  }

  static void initConstants() {
    pacificZone = timeZoneForId("US/Pacific");
  }

  // Returns null when the Joda-Time SDK is disabled.
  public static DateTimeZone timeZoneForId(String id) {
    Logger.d("JodaTime|SafeDK: Call> Lorg/joda/time/DateTimeZone;->forID(Ljava/lang/String;)Lorg/joda/time/DateTimeZone;");
    if (!DexBridge.isSDKEnabled("org.joda.time")) {
      return null;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("org.joda.time",
        "Lorg/joda/time/DateTimeZone;->forID(Ljava/lang/String;)Lorg/joda/time/DateTimeZone;");
    DateTimeZone zone = DateTimeZone.forID(id);
    instance.stopMeasure("Lorg/joda/time/DateTimeZone;->forID(Ljava/lang/String;)Lorg/joda/time/DateTimeZone;");
    return zone;
  }
}
