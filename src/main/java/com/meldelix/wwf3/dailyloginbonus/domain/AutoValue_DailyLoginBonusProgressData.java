/*
 * Holds a player's daily-login-bonus progress (calendar id, day reached and a timestamp) and
 * converts it to and from JSON with Gson. The JSON keys differ from the field names. day is stored
 * as "calendar_progress" and timestamp as "last_claimed_timestamp", so write and read must agree
 * on these keys. Reading starts each field from a settable default and keeps it when the key is
 * absent or null. Unknown keys are skipped.
 */
package com.meldelix.wwf3.dailyloginbonus.domain;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.AbstractDailyLoginBonusProgressData;

import java.io.IOException;

public final class AutoValue_DailyLoginBonusProgressData extends AbstractDailyLoginBonusProgressData {

    /**
     * This constructor is public, so callers outside the package can build progress directly
     * without going through JSON; calendarId may be null.
     */
    public AutoValue_DailyLoginBonusProgressData(@Nullable String calendarId, int day, long timestamp) {
        super(calendarId, day, timestamp);
    }

    /**
     * Field adapters are looked up once from the given Gson. The defaults are per-instance state
     * that every later read starts from.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<DailyLoginBonusProgressData> {
        private final TypeAdapter<String> calendarIdAdapter;
        private final TypeAdapter<Integer> dayAdapter;
        private final TypeAdapter<Long> timestampAdapter;
        private String defaultCalendarId = null;
        /**
         * Reading "{}" with the initial defaults gives calendarId null, day 0 and timestamp 0.
         */
        private int defaultDay = 0;
        private long defaultTimestamp = 0L;

        public GsonTypeAdapter(Gson gson) {
            this.calendarIdAdapter = gson.getAdapter(String.class);
            this.dayAdapter = gson.getAdapter(Integer.class);
            this.timestampAdapter = gson.getAdapter(Long.class);
        }

        public GsonTypeAdapter setDefaultCalendarId(String calendarId) {
            this.defaultCalendarId = calendarId;
            return this;
        }

        /**
         * Setters return this for chaining and affect only reads made after the call.
         */
        public GsonTypeAdapter setDefaultDay(int day) {
            this.defaultDay = day;
            return this;
        }

        public GsonTypeAdapter setDefaultTimestamp(long timestamp) {
            this.defaultTimestamp = timestamp;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, DailyLoginBonusProgressData object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // Field-to-key mapping: calendarId to "calendar_id", day to "calendar_progress",
            // timestamp to "last_claimed_timestamp".
            jsonWriter.name("calendar_id");
            calendarIdAdapter.write(jsonWriter, object.calendarId());
            jsonWriter.name("calendar_progress");
            dayAdapter.write(jsonWriter, object.day());
            jsonWriter.name("last_claimed_timestamp");
            timestampAdapter.write(jsonWriter, object.timestamp());
            jsonWriter.endObject();
        }

        @Override
        public DailyLoginBonusProgressData read(JsonReader jsonReader) throws IOException {
            // A JSON null at the top level returns null.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String calendarId = defaultCalendarId;
            int day = defaultDay;
            long timestamp = defaultTimestamp;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Null values are consumed and ignored, so the primitive day and timestamp are
                // never unboxed from null. For example, {"calendar_progress":null} leaves day at
                // defaultDay.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "calendar_id": {
                        calendarId = calendarIdAdapter.read(jsonReader);
                        continue;
                    }
                    case "calendar_progress": {
                        // "calendar_progress" fills day, matching the key write uses for day().
                        day = dayAdapter.read(jsonReader);
                        continue;
                    }
                    case "last_claimed_timestamp": {
                        timestamp = timestampAdapter.read(jsonReader);
                        continue;
                    }
                    default: {
                        // Any other key has its value skipped so parsing continues at the next
                        // name.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // Keys may arrive in any order; only the last value seen for a duplicated key
            // survives, since each case overwrites the local.
            return new AutoValue_DailyLoginBonusProgressData(calendarId, day, timestamp);
        }
    }
}
