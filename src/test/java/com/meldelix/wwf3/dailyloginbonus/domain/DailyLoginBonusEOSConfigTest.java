/*
 * Checks that the daily-calendar config reads its calendars out of an experiment's tuning.
 * configWithTuning stores an assignment of the wwf3_dailycalendar experiment in the EOS shared
 * preferences, builds a DailyLoginBonusEOSConfig from objects of the application's component and
 * initializes it; each test then reads getCalendars. The tuning is JSON carried as a string value
 * inside the assignment's own JSON, so its quotes are escaped twice.
 */
package com.meldelix.wwf3.dailyloginbonus.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.Gson;
import com.meldelix.robolectric.TestProgram;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.Words3Application;
import com.meldelix.wwf3.Words3DxComponent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The daily login bonus calendars come from the tuning of the daily calendar optimization, each named by its key. */
@RunWith(RobolectricTestRunner.class)
public class DailyLoginBonusEOSConfigTest {

    /**
     * One calendar of three days, whose \\\" become \" in the Java string so that they stay quotes
     * inside the outer JSON string value and turn into plain quotes only when the tuning string
     * itself is parsed. Day 2 has no quantity and is the milestone; last_official_day is 2
     * although three days are listed.
     */
    private static final String CALENDAR = "{\\\"calendar_name\\\":\\\"Spring\\\",\\\"start_time\\\":\\\"2026-03-01 00:00:00\\\","
            + "\\\"end_time\\\":\\\"2026-03-31 00:00:00\\\",\\\"last_official_day\\\":2,\\\"locales\\\":[\\\"en\\\"],"
            + "\\\"calendar_days\\\":[{\\\"reward_type\\\":\\\"coin\\\",\\\"id\\\":\\\"d1\\\",\\\"image_name\\\":\\\"day1\\\",\\\"quantity\\\":50,\\\"day\\\":1},"
            + "{\\\"reward_type\\\":\\\"mystery_box\\\",\\\"id\\\":\\\"d2\\\",\\\"image_name\\\":\\\"day2\\\",\\\"day\\\":2,\\\"is_milestone\\\":true},"
            + "{\\\"reward_type\\\":\\\"coin\\\",\\\"id\\\":\\\"d3\\\",\\\"image_name\\\":\\\"day3\\\",\\\"quantity\\\":100,\\\"day\\\":3}]}";

    /** The program's own config, after the server assigned the optimization with this tuning. */
    private static DailyLoginBonusEOSConfig configWithTuning(String tuning) throws Exception {
        // commit, not apply, so the write is finished before the config reads these preferences
        // during initialize.
        RuntimeEnvironment.getApplication().getSharedPreferences("eos_shared_preferences", Context.MODE_PRIVATE).edit()
                .putString("wwf3_dailycalendar", "{\"experiment\":\"wwf3_dailycalendar\","
                        + "\"variables\":{\"enabled\":\"true\",\"tuning\":\"" + tuning + "\"}}")
                .commit();
        Words3DxComponent program = ((Words3Application) RuntimeEnvironment.getApplication()).getWords3DxComponent();
        // Each dependency is taken from the running application's component under the named
        // provider, so the config sees the same EOS manager that reads the preferences written
        // above.
        DailyLoginBonusEOSConfig config = new DailyLoginBonusEOSConfig(
                TestProgram.<EOSManager>provided(program, "eOSManagerProvider"),
                TestProgram.<EconomyEOSConfig>provided(program, "economyEOSConfigProvider"),
                TestProgram.<ExceptionLogger>provided(program, "provideExceptionLoggerProvider"),
                TestProgram.<Gson>provided(program, "provideW3AutovalueGsonProvider"));
        // Called before the config is handed back, so the tuning stored above has been read before
        // any test asks for calendars.
        config.initialize();
        return config;
    }

    @Test
    public void readsTheCalendarsOfTheTuning() throws Exception {
        // The key under calendars, spring_2026, becomes the calendar's id.
        DailyLoginBonusEOSConfig config = configWithTuning("{\\\"DailyCalendars\\\":{\\\"calendars\\\":{\\\"spring_2026\\\":" + CALENDAR + "}}}");

        assertEquals(1, config.getCalendars().size());
        DailyLoginBonusCalendarData spring = config.getCalendars().get(0);
        assertEquals("spring_2026", spring.calendarId());
        assertEquals(3, spring.daysData().size());
        assertEquals(50, spring.daysData().get(0).quantity());
        assertTrue(spring.daysData().get(1).isMilestone());
        assertTrue(spring.hasBonusDays());
        // from midnight to midnight, Pacific time: the clocks go forward on March 8
        assertEquals(30 * 24 - 1, (spring.endDate().getMillis() - spring.startDate().getMillis()) / (3600 * 1000L));
    }

    @Test
    public void aTuningWithoutCalendarsGivesNone() throws Exception {
        // A DailyCalendars object with no calendars map yields an empty list, not null or an
        // exception.
        DailyLoginBonusEOSConfig config = configWithTuning("{\\\"DailyCalendars\\\":{}}");

        assertTrue(config.getCalendars().isEmpty());
    }
}
