package com.meldelix.wwf3.dailyloginbonus.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;

/** A calendar of the daily login bonus tuning: its days, and the bonus days past the last official one. */
public class DailyLoginBonusCalendarDataTest {

    @Test
    public void parsesACalendarWithBonusDaysAndRenamesIt() throws Exception {
        String json = "{\"calendar_name\":\"Spring\",\"start_time\":\"2026-03-01 00:00:00\","
                + "\"end_time\":\"2026-03-31 00:00:00\",\"last_official_day\":2,\"locales\":[\"en\"],"
                + "\"calendar_days\":[{\"reward_type\":\"coin\",\"id\":\"d1\",\"image_name\":\"day1\",\"quantity\":50,\"day\":1},"
                + "{\"reward_type\":\"mystery_box\",\"id\":\"d2\",\"image_name\":\"day2\",\"day\":2,\"is_milestone\":true},"
                + "{\"reward_type\":\"coin\",\"id\":\"d3\",\"image_name\":\"day3\",\"quantity\":100,\"day\":3}]}";

        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new TypeAdapterFactory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
                return type.getRawType() == DailyLoginBonusCalendarDayData.class
                        ? (TypeAdapter<T>) DailyLoginBonusCalendarDayData.typeAdapter(gson) : null;
            }
        }).create();
        DailyLoginBonusCalendarData calendar = DailyLoginBonusCalendarData.typeAdapter(gson).fromJson(json);

        assertEquals(3, calendar.daysData().size());
        assertEquals(50, calendar.daysData().get(0).quantity());
        assertTrue(calendar.daysData().get(1).isMilestone());
        assertTrue(calendar.hasBonusDays());
        assertEquals("spring_2026", calendar.toBuilder().calendarId("spring_2026").build().calendarId());
    }
}
