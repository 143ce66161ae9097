/*
 * Holds daily login bonus calendar values and converts them to and from JSON with Gson. The nested
 * adapter writes every field under a fixed key and reads the keys back in any order. On read, each
 * field starts from a configurable default, keeps that default when the JSON value is null, and
 * unknown keys are skipped. Key names mix camelCase (calendarId, startDate, endDate, locales) and
 * snake_case (calendar_name, start_time, end_time, last_official_day, calendar_days), and read and
 * write must use the same spelling for a round trip to work.
 */
package com.meldelix.wwf3.dailyloginbonus.domain;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.BaseDailyLoginBonusCalendarData;

import java.io.IOException;
import java.util.List;

import org.joda.time.DateTime;

public final class AutoValue_DailyLoginBonusCalendarData extends BaseDailyLoginBonusCalendarData {

  /**
   * Passes every value unchanged to BaseDailyLoginBonusCalendarData. Only the first three
   * parameters are marked nullable, but read can pass null for any reference field still at its
   * null default.
   */
  public AutoValue_DailyLoginBonusCalendarData(
      @Nullable String calendarId,
      @Nullable DateTime startDate,
      @Nullable DateTime endDate,
      List<String> locales,
      String calendarName,
      String rawStartTime,
      String rawEndTime,
      int lastOfficialDay,
      List<DailyLoginBonusCalendarDayData> daysData) {
    super(calendarId, startDate, endDate, locales, calendarName, rawStartTime, rawEndTime,
        lastOfficialDay, daysData);
  }

  /**
   * Serializes calendar data field by field, using one delegate adapter per field, all taken from
   * the Gson instance given to the constructor.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<DailyLoginBonusCalendarData> {
    private final TypeAdapter<String> calendarIdAdapter;
    private final TypeAdapter<DateTime> startDateAdapter;
    private final TypeAdapter<DateTime> endDateAdapter;
    private final TypeAdapter<List<String>> localesAdapter;
    private final TypeAdapter<String> calendarNameAdapter;
    private final TypeAdapter<String> rawStartTimeAdapter;
    private final TypeAdapter<String> rawEndTimeAdapter;
    private final TypeAdapter<Integer> lastOfficialDayAdapter;
    private final TypeAdapter<List<DailyLoginBonusCalendarDayData>> daysDataAdapter;
    /**
     * These defaults seed each read; they start as null or zero, and the setters below change
     * them.
     */
    private String defaultCalendarId = null;
    private DateTime defaultStartDate = null;
    private DateTime defaultEndDate = null;
    private List<String> defaultLocales = null;
    private String defaultCalendarName = null;
    private String defaultRawStartTime = null;
    private String defaultRawEndTime = null;
    /**
     * Used when last_official_day is missing or null, so a calendar without that key reads as 0.
     */
    private int defaultLastOfficialDay = 0;
    private List<DailyLoginBonusCalendarDayData> defaultDaysData = null;

    public GsonTypeAdapter(Gson gson) {
      this.calendarIdAdapter = gson.getAdapter(String.class);
      this.startDateAdapter = gson.getAdapter(DateTime.class);
      this.endDateAdapter = gson.getAdapter(DateTime.class);
      // A parameterized token makes the list adapter read elements as String; a raw List.class
      // would lose the element type.
      this.localesAdapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
      this.calendarNameAdapter = gson.getAdapter(String.class);
      this.rawStartTimeAdapter = gson.getAdapter(String.class);
      this.rawEndTimeAdapter = gson.getAdapter(String.class);
      this.lastOfficialDayAdapter = gson.getAdapter(Integer.class);
      // Same for the days list, so each element goes through whatever adapter Gson holds for
      // DailyLoginBonusCalendarDayData.
      this.daysDataAdapter = (TypeAdapter<List<DailyLoginBonusCalendarDayData>>) gson.getAdapter(TypeToken.getParameterized(List.class, DailyLoginBonusCalendarDayData.class));
    }

    /**
     * Each setter returns this so defaults can be chained; a change affects only reads made
     * afterwards.
     */
    public GsonTypeAdapter setDefaultCalendarId(String defaultCalendarId) {
      this.defaultCalendarId = defaultCalendarId;
      return this;
    }

    public GsonTypeAdapter setDefaultStartDate(DateTime defaultStartDate) {
      this.defaultStartDate = defaultStartDate;
      return this;
    }

    public GsonTypeAdapter setDefaultEndDate(DateTime defaultEndDate) {
      this.defaultEndDate = defaultEndDate;
      return this;
    }

    public GsonTypeAdapter setDefaultLocales(List<String> defaultLocales) {
      this.defaultLocales = defaultLocales;
      return this;
    }

    public GsonTypeAdapter setDefaultCalendarName(String defaultCalendarName) {
      this.defaultCalendarName = defaultCalendarName;
      return this;
    }

    public GsonTypeAdapter setDefaultRawStartTime(String defaultRawStartTime) {
      this.defaultRawStartTime = defaultRawStartTime;
      return this;
    }

    public GsonTypeAdapter setDefaultRawEndTime(String defaultRawEndTime) {
      this.defaultRawEndTime = defaultRawEndTime;
      return this;
    }

    public GsonTypeAdapter setDefaultLastOfficialDay(int defaultLastOfficialDay) {
      this.defaultLastOfficialDay = defaultLastOfficialDay;
      return this;
    }

    public GsonTypeAdapter setDefaultDaysData(List<DailyLoginBonusCalendarDayData> defaultDaysData) {
      this.defaultDaysData = defaultDaysData;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, DailyLoginBonusCalendarData object) throws IOException {
      // A null calendar is written as a JSON null instead of an object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("calendarId");
      calendarIdAdapter.write(jsonWriter, object.calendarId());
      jsonWriter.name("startDate");
      startDateAdapter.write(jsonWriter, object.startDate());
      jsonWriter.name("endDate");
      endDateAdapter.write(jsonWriter, object.endDate());
      jsonWriter.name("locales");
      localesAdapter.write(jsonWriter, object.locales());
      jsonWriter.name("calendar_name");
      calendarNameAdapter.write(jsonWriter, object.calendarName());
      jsonWriter.name("start_time");
      rawStartTimeAdapter.write(jsonWriter, object.rawStartTime());
      jsonWriter.name("end_time");
      rawEndTimeAdapter.write(jsonWriter, object.rawEndTime());
      jsonWriter.name("last_official_day");
      // The int is boxed to Integer so it can go through the Integer adapter.
      lastOfficialDayAdapter.write(jsonWriter, object.lastOfficialDay());
      jsonWriter.name("calendar_days");
      daysDataAdapter.write(jsonWriter, object.daysData());
      jsonWriter.endObject();
    }

    @Override
    public DailyLoginBonusCalendarData read(JsonReader jsonReader) throws IOException {
      // A JSON null for the whole object yields null, and the token is consumed so the reader
      // stays in step.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String tempCalendarId = this.defaultCalendarId;
      DateTime tempStartDate = this.defaultStartDate;
      DateTime tempEndDate = this.defaultEndDate;
      List<String> tempLocales = this.defaultLocales;
      String tempCalendarName = this.defaultCalendarName;
      String tempRawStartTime = this.defaultRawStartTime;
      String tempRawEndTime = this.defaultRawEndTime;
      int tempLastOfficialDay = this.defaultLastOfficialDay;
      List<DailyLoginBonusCalendarDayData> tempDaysData = this.defaultDaysData;
      // Keys may arrive in any order; each recognized key overwrites its temporary, and a repeated
      // key keeps its last value.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Explicit nulls are consumed and ignored, leaving the default in place; this also keeps a
        // null from being unboxed into tempLastOfficialDay.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "calendarId": {
            tempCalendarId = calendarIdAdapter.read(jsonReader);
            continue;
          }
          case "startDate": {
            tempStartDate = startDateAdapter.read(jsonReader);
            continue;
          }
          case "endDate": {
            tempEndDate = endDateAdapter.read(jsonReader);
            continue;
          }
          case "locales": {
            tempLocales = localesAdapter.read(jsonReader);
            continue;
          }
          case "calendar_name": {
            tempCalendarName = calendarNameAdapter.read(jsonReader);
            continue;
          }
          case "start_time": {
            tempRawStartTime = rawStartTimeAdapter.read(jsonReader);
            continue;
          }
          case "end_time": {
            tempRawEndTime = rawEndTimeAdapter.read(jsonReader);
            continue;
          }
          case "last_official_day": {
            // Unboxes the Integer: for example, {"last_official_day": 7} gives 7, while
            // {"last_official_day": null} keeps the default 0.
            tempLastOfficialDay = lastOfficialDayAdapter.read(jsonReader);
            continue;
          }
          case "calendar_days": {
            tempDaysData = daysDataAdapter.read(jsonReader);
            continue;
          }
          default: {
            // Unknown keys are skipped whole, including nested objects or arrays, so extra fields
            // do not break parsing.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Builds the result even if no keys matched, in which case every field holds its default.
      return new AutoValue_DailyLoginBonusCalendarData(
          tempCalendarId,
          tempStartDate,
          tempEndDate,
          tempLocales,
          tempCalendarName,
          tempRawStartTime,
          tempRawEndTime,
          tempLastOfficialDay,
          tempDaysData);
    }
  }
}
