/*
 * AutoValue value read by Gson through typeAdapter. The tuning fields are fixed at parse time. The
 * only way to change a calendar is toBuilder, whose Builder exposes just the id and the two dates.
 */
package com.meldelix.wwf3.dailyloginbonus.domain;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.joda.time.DateTime;

/**
 * One daily login bonus calendar of the tuning. Days past lastOfficialDay are bonus days. The id
 * and the start and end dates are set after parsing, from the entry key and the raw times.
 */
public abstract class DailyLoginBonusCalendarData {
    @Nullable @SerializedName("calendarId") public abstract String calendarId();
    @Nullable @SerializedName("startDate") public abstract DateTime startDate();
    @Nullable @SerializedName("endDate") public abstract DateTime endDate();
    @SerializedName("locales") public abstract List<String> locales();
    @SerializedName("calendar_name") public abstract String calendarName();
    @SerializedName("start_time") public abstract String rawStartTime();
    @SerializedName("end_time") public abstract String rawEndTime();
    /**
     * Count of official days, which hasBonusDays compares against daysData().size().
     */
    @SerializedName("last_official_day") public abstract int lastOfficialDay();
    @SerializedName("calendar_days") public abstract List<DailyLoginBonusCalendarDayData> daysData();

    public abstract Builder toBuilder();

    /**
     * True when the calendar has days after its last official day.
     */
    public boolean hasBonusDays() {
        // A calendar of 30 days with lastOfficialDay 28 gives true, and one of 28 days gives
        // false. A null day list gives false.
        return daysData() != null && daysData().size() > lastOfficialDay();
    }

    public static TypeAdapter<DailyLoginBonusCalendarData> typeAdapter(Gson gson) {
        return new AutoValue_DailyLoginBonusCalendarData.GsonTypeAdapter(gson);
    }

    /**
     * Every other field keeps the value of the instance that toBuilder copied from, so build()
     * needs no more input.
     */
    public abstract static class Builder {
        public abstract Builder calendarId(String calendarId);
        public abstract Builder startDate(DateTime startDate);
        public abstract Builder endDate(DateTime endDate);
        public abstract DailyLoginBonusCalendarData build();
    }
}
