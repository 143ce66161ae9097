/*
 * A debug-menu text row that shows when the next streaks daily summary will be sent. The
 * constructor asks StreaksManager once for that time in epoch milliseconds, turns it into a Joda
 * DateTime, formats it and sets it as the row text, so the row shows the value from when the
 * presenter was built. The three static helpers wrap the Joda calls used for this. Each logs the
 * call and checks whether the org.joda.time SDK is enabled; when it is off the helper skips the
 * call, and when it is on the helper runs the call between startMeasure and stopMeasure.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.streaks;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuTextViewPresenter;
import com.meldelix.wwf3.streaks.domain.StreaksManager;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.ReadableInstant;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Presenter that displays the time the next streaks daily summary is sent
 */
public class DebugStreaksNextDailySummaryTimePresenter extends DebugMenuTextViewPresenter {
    private StreaksManager streaksManager;

    @Inject
    DebugStreaksNextDailySummaryTimePresenter(StreaksManager streaksManager) {
        this.streaksManager = streaksManager;
        // The text is computed only here, so later changes to the manager's schedule do not show
        // until a new presenter is built.
        setText(buildNextDailySummaryText());
    }

    private String buildNextDailySummaryText() {
        // The millisecond value is boxed and passed to DateTime(Object), which reads a Long as
        // milliseconds since the epoch in the default time zone; for example, 3,600,000 is one
        // hour after the epoch.
        DateTime nextDailySummaryTime = safedkNewDateTime(streaksManager.getNextDailySummarySendTimeMilli());
        // hh is the 12-hour clock and a is the AM/PM marker, so 14:05:09 prints as 02:05:09 PM; MM
        // is the month and mm is the minute.
        DateTimeFormatter formatter = safedkForPattern("MM/dd/yyyy hh:mm:ss a");
        // The label and the formatted time are joined with a single space.
        return mContext.getString(R.string.debug_streaks_next_daily_summary) + " " + safedkPrint(formatter, nextDailySummaryTime);
    }

    // Joda-Time calls routed through SafeDK: skipped when the SDK is disabled, timed otherwise
    public static DateTimeFormatter safedkForPattern(String pattern) {
        // The same string appears verbatim in the log line, startMeasure and stopMeasure below, so
        // change all three together.
        Logger.d("JodaTime|SafeDK: Call> Lorg/joda/time/format/DateTimeFormat;->forPattern(Ljava/lang/String;)Lorg/joda/time/format/DateTimeFormatter;");
        // With the flag off, no formatter is built and null is returned. safedkPrint checks the
        // same flag and returns early, so it never uses this null.
        if (!DexBridge.isSDKEnabled("org.joda.time")) {
            return null;
        }
        // The timing brackets only the Joda call, not the logging or the flag check.
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("org.joda.time",
                "Lorg/joda/time/format/DateTimeFormat;->forPattern(Ljava/lang/String;)Lorg/joda/time/format/DateTimeFormatter;");
        DateTimeFormatter formatter = DateTimeFormat.forPattern(pattern);
        instance.stopMeasure("Lorg/joda/time/format/DateTimeFormat;->forPattern(Ljava/lang/String;)Lorg/joda/time/format/DateTimeFormatter;");
        return formatter;
    }

    public static String safedkPrint(DateTimeFormatter formatter, ReadableInstant instant) {
        Logger.d("JodaTime|SafeDK: Call> Lorg/joda/time/format/DateTimeFormatter;->print(Lorg/joda/time/ReadableInstant;)Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("org.joda.time")) {
            // With the flag off, neither the formatter nor the instant is used, and the result
            // comes from DexBridge.generateEmptyObject.
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("org.joda.time",
                "Lorg/joda/time/format/DateTimeFormatter;->print(Lorg/joda/time/ReadableInstant;)Ljava/lang/String;");
        String text = formatter.print(instant);
        instance.stopMeasure("Lorg/joda/time/format/DateTimeFormatter;->print(Lorg/joda/time/ReadableInstant;)Ljava/lang/String;");
        return text;
    }

    public static DateTime safedkNewDateTime(Object instant) {
        Logger.d("JodaTime|SafeDK: Call> Lorg/joda/time/DateTime;-><init>(Ljava/lang/Object;)V");
        if (!DexBridge.isSDKEnabled("org.joda.time")) {
            // The null returned here is safe for buildNextDailySummaryText to pass on, because
            // safedkPrint stops at its own flag check before reading the instant.
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("org.joda.time", "Lorg/joda/time/DateTime;-><init>(Ljava/lang/Object;)V");
        DateTime time = new DateTime(instant);
        instance.stopMeasure("Lorg/joda/time/DateTime;-><init>(Ljava/lang/Object;)V");
        return time;
    }
}
