/*
 * Loads daily-login-bonus settings from remote optimizations through EOSManager and parses the
 * JSON tuning string into a list of calendars. initialize must run before the getters give real
 * answers; until it does, the flags are false and getCalendars returns null. When the main
 * optimization reports the feature disabled, initialize returns early and leaves the tuning,
 * calendars and claim flags as they were. Calendar start and end strings are parsed with a fixed
 * pattern in DailyLoginBonusConstants.pacificZone. The parsing uses static wrappers that time each
 * Joda-Time call through StartTimeStats and skip the call when DexBridge reports that library
 * disabled.
 */
package com.meldelix.wwf3.dailyloginbonus.domain;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.wwf3.dailyloginbonus.DailyLoginBonusConstants;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

@Singleton
public class DailyLoginBonusEOSConfig {

    private static final String TAG = "DailyLoginBonusEOSConfig";

    private EOSManager eosManager;
    private EconomyEOSConfig economyEOSConfig;
    private ExceptionLogger exceptionLogger;

    private Gson gson;

    /**
     * These fields are written only by initialize and loadCalendars, and read by the getters.
     */
    private boolean enabled;
    private boolean claimVisible;
    private boolean claimFilled;
    private String tuning;
    private List<DailyLoginBonusCalendarData> calendars;

    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/dailyloginbonus/domain/DailyLoginBonusEOSConfig;-><clinit>()V");
        // Timing and the safedkClinit call happen only when DexBridge reports that SDK enabled;
        // safedkClinit has an empty body, so only the measurement is recorded.
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust",
                    "Lcom/meldelix/wwf3/dailyloginbonus/domain/DailyLoginBonusEOSConfig;-><clinit>()V");
            safedkClinit();
            instance.stopMeasure("Lcom/meldelix/wwf3/dailyloginbonus/domain/DailyLoginBonusEOSConfig;-><clinit>()V");
        }
    }

    @Inject
    public DailyLoginBonusEOSConfig(EOSManager eosManager, EconomyEOSConfig economyEOSConfig,
                                    ExceptionLogger exceptionLogger, @Named("w3_autovalue_gson") Gson gson) {
        this.eosManager = eosManager;
        this.economyEOSConfig = economyEOSConfig;
        this.exceptionLogger = exceptionLogger;
        this.gson = gson;
    }

    public void initialize() {
        Optimization mainOptimization = eosManager.getOptimization("wwf3_dailycalendar");

        // All later settings are loaded only when this flag is true.
        this.enabled = EOSManager.getOptimizationVariable(mainOptimization, "enabled", false);
        // Returning here leaves tuning, calendars and the claim flags untouched. On a first call
        // they stay null and false. On a later call after an earlier enabled one, they keep their
        // earlier values.
        if (!this.enabled) {
            return;
        }

        this.tuning = EOSManager.getOptimizationVariable(mainOptimization, "tuning", null);

        // Must come after tuning is assigned, because loadCalendars parses that field.
        loadCalendars();

        // Init claim state variables
        Optimization claimStateOptimization = eosManager.getOptimization("wwf3_daily_login_bonus_claim_state");
        this.claimVisible = EOSManager.getOptimizationVariable(claimStateOptimization, "claim_visible", false);
        this.claimFilled = EOSManager.getOptimizationVariable(claimStateOptimization, "claim_filled", false);
    }

    /**
     * True only when the local flag, the economy config and the language check all hold. The
     * language check always passes, so in effect this is enabled && economy enabled.
     */
    public boolean isDailyLoginBonusEnabled() {
        return this.enabled &&
                this.economyEOSConfig.isEconomyEnabled() &&
                isLanguageEligible(LocalizationManager.getDeviceUIGameLanguageCode());
    }

    /**
     * Ignores languageCode and returns true for any input.
     */
    public boolean isLanguageEligible(@NonNull final String languageCode) {
        return true;
    }
    public boolean isClaimStateVisible() {
        return claimVisible;
    }
    public boolean isClaimStateFilled() {
        return claimFilled;
    }

    /**
     * Returns the field itself, not a copy, so callers see, and can change, the same list. It is
     * null until loadCalendars has run.
     */
    public List<DailyLoginBonusCalendarData> getCalendars() {
        return calendars;
    }

    private void loadCalendars() {
        // The list is replaced before the emptiness check, so a null or empty tuning leaves an
        // empty list rather than null or stale calendars.
        calendars = new ArrayList<>();
        if (TextUtils.isEmpty(tuning)) {
            return;
        }
        try {
            JsonParser parser = new JsonParser();
            // Expects an object shaped like {"DailyCalendars":{"calendars":{"<id>":{...}}}}. A
            // missing "DailyCalendars" makes getAsJsonObject return null, and the chained call
            // then throws, which the catch below handles.
            JsonObject tuningObject = parser.parse(tuning).getAsJsonObject();
            JsonObject calendarsJsonObject = tuningObject.getAsJsonObject("DailyCalendars").
                    getAsJsonObject("calendars");
            DateTimeFormatter dateTimeFormatter = safedkDateTimeFormatterWithZone(
                    safedkDateTimeFormatForPattern("yyyy-MM-dd HH:mm:ss"),
                    DailyLoginBonusConstants.pacificZone);
            // Each map key becomes the calendar's id through the builder, overriding any id parsed
            // from the entry. For example, an entry under key "spring" yields calendarId "spring".
            for (Map.Entry<String, JsonElement> entry : calendarsJsonObject.entrySet()) {
                JsonElement entryJsonElement = entry.getValue();
                DailyLoginBonusCalendarData dailyLoginBonusCalendarData =
                        gson.fromJson(entryJsonElement, DailyLoginBonusCalendarData.class);
                // The raw start and end strings must match yyyy-MM-dd HH:mm:ss, for example
                // "2000-01-02 03:04:05", read as Pacific-zone wall time. A string in another
                // format makes DateTime.parse throw.
                String startTimImestamp = dailyLoginBonusCalendarData.rawStartTime();
                DateTime startDateTime = safedkDateTimeParse(startTimImestamp, dateTimeFormatter);
                String endTimestamp = dailyLoginBonusCalendarData.rawEndTime();
                DateTime endDateTime = safedkDateTimeParse(endTimestamp, dateTimeFormatter);

                DailyLoginBonusCalendarData calendarData = dailyLoginBonusCalendarData.
                        toBuilder().
                        calendarId(entry.getKey()).
                        startDate(startDateTime).
                        endDate(endDateTime).
                        build();

                // Calendars are added one at a time. If a later entry throws, the ones added
                // before it stay in the list and the rest are dropped.
                calendars.add(calendarData);
            }

        } catch (Exception e) {
            // Parse failures are logged rather than thrown, so initialize still goes on to read
            // the claim state.
            exceptionLogger.caughtException(TAG, e);
        }
    }

    /**
     * Empty body; the static initializer calls it only to have something to time.
     */
    static void safedkClinit() {
    }

    // SafeDK-measured wrappers: they return null or an empty object when the SDK is disabled
    public static DateTimeFormatter safedkDateTimeFormatForPattern(String pattern) {
        Logger.d("JodaTime|SafeDK: Call> Lorg/joda/time/format/DateTimeFormat;->forPattern(Ljava/lang/String;)Lorg/joda/time/format/DateTimeFormatter;");
        // When that library is disabled, DateTimeFormat is never touched.
        if (!DexBridge.isSDKEnabled("org.joda.time")) {
            return null;
        }
        // The timing brackets only the library call itself, keyed by the method descriptor string.
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("org.joda.time",
                "Lorg/joda/time/format/DateTimeFormat;->forPattern(Ljava/lang/String;)Lorg/joda/time/format/DateTimeFormatter;");
        DateTimeFormatter formatter = DateTimeFormat.forPattern(pattern);
        instance.stopMeasure("Lorg/joda/time/format/DateTimeFormat;->forPattern(Ljava/lang/String;)Lorg/joda/time/format/DateTimeFormatter;");
        return formatter;
    }

    public static DateTimeFormatter safedkDateTimeFormatterWithZone(DateTimeFormatter formatter, DateTimeZone zone) {
        Logger.d("JodaTime|SafeDK: Call> Lorg/joda/time/format/DateTimeFormatter;->withZone(Lorg/joda/time/DateTimeZone;)Lorg/joda/time/format/DateTimeFormatter;");
        // Checking the same flag here means a null formatter from the disabled pattern wrapper is
        // returned as-is and never dereferenced.
        if (!DexBridge.isSDKEnabled("org.joda.time")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("org.joda.time",
                "Lorg/joda/time/format/DateTimeFormatter;->withZone(Lorg/joda/time/DateTimeZone;)Lorg/joda/time/format/DateTimeFormatter;");
        // withZone returns a new formatter; the input formatter keeps its own zone.
        DateTimeFormatter zonedFormatter = formatter.withZone(zone);
        instance.stopMeasure("Lorg/joda/time/format/DateTimeFormatter;->withZone(Lorg/joda/time/DateTimeZone;)Lorg/joda/time/format/DateTimeFormatter;");
        return zonedFormatter;
    }

    public static DateTime safedkDateTimeParse(String text, DateTimeFormatter formatter) {
        Logger.d("JodaTime|SafeDK: Call> Lorg/joda/time/DateTime;->parse(Ljava/lang/String;Lorg/joda/time/format/DateTimeFormatter;)Lorg/joda/time/DateTime;");
        // Unlike the two wrappers above, this one returns an object from
        // DexBridge.generateEmptyObject, not null, so loadCalendars receives non-null start and
        // end values even when the library is disabled.
        if (!DexBridge.isSDKEnabled("org.joda.time")) {
            return (DateTime) DexBridge.generateEmptyObject("Lorg/joda/time/DateTime;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("org.joda.time",
                "Lorg/joda/time/DateTime;->parse(Ljava/lang/String;Lorg/joda/time/format/DateTimeFormatter;)Lorg/joda/time/DateTime;");
        // Throws on text that does not match the formatter's pattern; loadCalendars catches that
        // and stops adding calendars.
        DateTime dateTime = DateTime.parse(text, formatter);
        instance.stopMeasure("Lorg/joda/time/DateTime;->parse(Ljava/lang/String;Lorg/joda/time/format/DateTimeFormatter;)Lorg/joda/time/DateTime;");
        return dateTime;
    }
}
