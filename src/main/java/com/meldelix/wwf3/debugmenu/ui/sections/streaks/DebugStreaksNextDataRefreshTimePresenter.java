/*
 * A debug-menu text row that shows when the streaks data will next be refreshed. When the
 * presenter is built, it reads the refresh time in milliseconds from StreaksManager, wraps it in a
 * Joda DateTime, formats it with a fixed pattern and stores the labelled result as its text. The
 * static helpers handle the Joda calls: each one logs, checks the org.joda.time SDK flag, and
 * either returns without calling Joda or calls it inside a startMeasure and stopMeasure pair.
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
 * Presenter that displays the time of the next streak data refresh
 */
public class DebugStreaksNextDataRefreshTimePresenter extends DebugMenuTextViewPresenter {
    private StreaksManager streaksManager;

    @Inject
    DebugStreaksNextDataRefreshTimePresenter(StreaksManager streaksManager) {
        this.streaksManager = streaksManager;
        // The text is set only once, during construction, so the row keeps showing the refresh
        // time from when the presenter was created.
        setText(buildNextDataRefreshText());
    }

    private String buildNextDataRefreshText() {
        // The long is boxed for DateTime(Object), which treats a Long as milliseconds since the
        // epoch in the default zone; a value of 90,000 is one and a half minutes past the epoch.
        DateTime nextDataResetTime = safedkNewDateTime(streaksManager.getNextDataRefreshTimeMilli());
        // The pattern uses a 12-hour hh with an AM/PM a, so a refresh at 23:00:00 shows its clock
        // part as 11:00:00 PM.
        DateTimeFormatter formatter = safedkForPattern("MM/dd/yyyy hh:mm:ss a");
        // The resource label comes first, then one space, then the formatted time.
        return mContext.getString(R.string.debug_streaks_next_refresh) + " " + safedkPrint(formatter, nextDataResetTime);
    }

    // Joda-Time calls routed through SafeDK: skipped when the SDK is disabled, timed otherwise
    public static DateTimeFormatter safedkForPattern(String pattern) {
        // The string logged here is the same one given to startMeasure and stopMeasure, so it must
        // be edited in all three places together.
        Logger.d("JodaTime|SafeDK: Call> Lorg/joda/time/format/DateTimeFormat;->forPattern(Ljava/lang/String;)Lorg/joda/time/format/DateTimeFormatter;");
        // A disabled flag returns null instead of a formatter. safedkPrint checks the same flag
        // first, so on that path the null formatter is never dereferenced.
        if (!DexBridge.isSDKEnabled("org.joda.time")) {
            return null;
        }
        // Only the forPattern call is timed.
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
            // This branch uses neither argument, which is why null from the other two helpers
            // under the same flag is never dereferenced here.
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
            // null stands in for the DateTime when the flag is off, and safedkPrint returns before
            // reading it.
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("org.joda.time", "Lorg/joda/time/DateTime;-><init>(Ljava/lang/Object;)V");
        DateTime time = new DateTime(instant);
        instance.stopMeasure("Lorg/joda/time/DateTime;-><init>(Ljava/lang/Object;)V");
        return time;
    }
}
