/*
 * Turns the remotely assigned optimization "wwf2_wotd_local_notif" into word-of-the-day
 * notification settings: the time of day the alert fires and the day offsets it is scheduled on.
 * The constructor runs initialize, which reads the override flag, the hour and minute, and a JSON
 * array of days from EOSManager. The two getters then choose between these values and built-in
 * defaults. canDeregisterEOSAssignEvent reports whether the optimization is available yet.
 */
package com.meldelix.words2.wordoftheday.domain;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.eos.EOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import java.util.Arrays;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class WordOfTheDayEOSConfig extends EOSConfig {
    private static Integer[] defaultAlertDays = null;

    private Integer[] notificationScheduleDays;

    private EOSManager eosManager;
    private Gson gson;
    private ExceptionLogger exceptionLogger;

    /**
     * -1 means there is no usable override; initialize replaces it only when the hour is 0 to 23
     * and the minute is 0 to 59.
     */
    private long alertTimeOverrideMillis = -1;
    private boolean shouldOverrideConfigs;

    // The default days are only assigned when the measured SDK is enabled.
    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/wordoftheday/domain/WordOfTheDayEOSConfig;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust",
                    "Lcom/meldelix/words2/wordoftheday/domain/WordOfTheDayEOSConfig;-><clinit>()V");
            initDefaultAlertDays();
            instance.stopMeasure("Lcom/meldelix/words2/wordoftheday/domain/WordOfTheDayEOSConfig;-><clinit>()V");
        }
    }

    static void initDefaultAlertDays() {
        defaultAlertDays = new Integer[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 21, 30, 60, 90, 120};
    }

    @Inject
    public WordOfTheDayEOSConfig(EventBus eventbus, EOSManager eosManager, @Named("wf_autovalue_gson") Gson gson,
                               ExceptionLogger logger) {
        super(eventbus);

        this.eosManager = eosManager;
        this.gson = gson;
        this.exceptionLogger = logger;

        // Reads the optimization once, at construction, so the values reflect whatever EOSManager
        // holds at that moment.
        initialize();
    }

    @Override
    public void initialize() {
        super.initialize();

        // With no optimization the method returns here, leaving the time override at -1, the flag
        // false and the schedule days null, so both getters fall back to their defaults.
        Optimization optimization = this.eosManager.getOptimization("wwf2_wotd_local_notif");
        if (optimization == null) {
            return;
        }

        shouldOverrideConfigs = EOSManager.getOptimizationVariable(optimization, "should_override_configs", false);

        // The defaults of 17 and 0 mean that a set flag with no time given yields the same value
        // as the 5 pm fallback.
        int overrideAlertHours = EOSManager.getOptimizationVariable(optimization, "alert_hour_override", 17);
        int overrideAlertMinutes = EOSManager.getOptimizationVariable(optimization, "alert_minute_override", 0);

        if (overrideAlertHours >= 0 && overrideAlertHours <= 23
                && overrideAlertMinutes >= 0 && overrideAlertMinutes <= 59) {
            // The products are computed in int and then widened; the largest allowed value, 23
            // hours, is 82,800,000 and fits. For example, 17:30 gives 61,200,000 + 1,800,000 =
            // 63,000,000 ms.
            long hoursMillis = overrideAlertHours * 60 * 60 * 1000;
            long minutesMillis = overrideAlertMinutes * 60 * 1000;
            alertTimeOverrideMillis = hoursMillis + minutesMillis;
        }

        // Expected to be a JSON array of integers such as "[1,3,7]", which becomes {1, 3, 7}; a
        // null or empty string skips parsing.
        String alertDaysString = EOSManager.getOptimizationVariable(optimization, "alert_days", null);

        if (!TextUtils.isEmpty(alertDaysString)) {
            try {
                notificationScheduleDays = gson.fromJson(alertDaysString, Integer[].class);
            } catch (Exception e) {
                // A malformed array is logged and swallowed, so notificationScheduleDays keeps its
                // earlier value.
                exceptionLogger.caughtException(e);
            }
        }
    }

    @Override
    public boolean canDeregisterEOSAssignEvent() {
        return this.eosManager.getOptimization("wwf2_wotd_local_notif") != null;
    }

    /**
     * Returns default list of days to schedule wotd notifications at if no override is available.
     * @return list of days that the notifications will be scheduled at.
     */
    public Integer[] getWotdNotificationScheduleDaysCopy() {
        // Callers get a copy, so sorting or editing the result cannot change the stored
        // configuration.
        if (notificationScheduleDays != null) {
            return Arrays.copyOf(notificationScheduleDays, notificationScheduleDays.length);
        } else {
            return Arrays.copyOf(defaultAlertDays, defaultAlertDays.length);
        }
    }

    /**
     * Returns configured alert time as a time since start of day in millis.
     *
     * @return time of when the WOTD notification alert should be displayed.
     */
    public long getAlertTimeOfDayMillis() {
        // Both conditions are needed: an out-of-range time, such as hour 25, leaves -1, and then
        // the 5 pm time is used even with the flag set.
        if (shouldOverrideConfigs && alertTimeOverrideMillis != -1) {
            return alertTimeOverrideMillis;
        } else {
            long startTime = 17; // 5 pm
            // 17 hours × 3,600,000 ms = 61,200,000 ms after the start of the day.
            return startTime * 60 * 60 * 1000;
        }
    }
}
