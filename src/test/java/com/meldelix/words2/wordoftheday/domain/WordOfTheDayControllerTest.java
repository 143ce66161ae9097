/*
 * Checks WordOfTheDayController against a word list saved into Words2Config. Each entry sits under
 * a day key built by dayKey and holds a word and an optional message format built by word. The
 * first test saves three days, then reads today's word, yesterday's word, an absent day and the
 * past-words JSON. The second drives the suppression mark through the user preferences. Both rely
 * on the @Before step to set up the program and the config first.
 */
package com.meldelix.words2.wordoftheday.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.meldelix.robolectric.TestProgram;
import com.meldelix.words2.config.domain.Words2Config;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The word of the day comes from the server config under the day's yyyyMMdd key, and is kept for that day. */
@RunWith(RobolectricTestRunner.class)
public class WordOfTheDayControllerTest {

    /**
     * TestProgram.join must come before Words2Config.init, so the config is initialised inside
     * this test's program.
     */
    @Before
    public void joinThisTestsProgram() throws Exception {
        TestProgram.join();
        Words2Config.init();
    }

    /**
     * Calendar.add on DAY_OF_YEAR rolls over month and year ends, so an offset of -1 on the first
     * of a month gives the last day of the month before. Locale.US keeps the digits ASCII whatever
     * the device locale is.
     */
    private static String dayKey(int daysFromToday) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, daysFromToday);
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(day.getTime());
    }

    /**
     * When text is null the key is left out entirely rather than mapped to null, so the controller
     * has no text and falls back to its default message.
     */
    private static Map<String, Object> word(String word, String text) {
        Map<String, Object> entry = new HashMap<>();
        entry.put("word", word);
        if (text != null) {
            entry.put("text", text);
        }
        return entry;
    }

    @Test
    public void showsTheDaysWordFromTheConfigAndKeepsItForTheDay() {
        Context context = RuntimeEnvironment.getApplication();
        Map<String, Object> list = new HashMap<>();
        list.put(dayKey(0), word("QUIXOTIC", "Today's word: %s"));
        list.put(dayKey(-1), word("ZEPHYR", null));
        // The entry two days back holds only the word "0".
        list.put(dayKey(-2), word("0", null));
        // The whole list replaces the config under the one key WordOfTheDayList.
        Words2Config.saveConfig(Collections.<String, Object>singletonMap("WordOfTheDayList", list));

        // Without a day key the controller resolves today's key itself, so the id must equal
        // dayKey(0).
        WordOfTheDay today = WordOfTheDayController.getWordOfTheDay(context);
        assertEquals(dayKey(0), today.getWordOfTheDayId());
        assertEquals("QUIXOTIC", today.getWord());
        // The %s in the entry's text is filled with the word.
        assertEquals("Today's word: QUIXOTIC", today.getMessage());
        // Today's word needs no update; yesterday's does, as the next check shows.
        assertFalse(WordOfTheDayController.shouldUpdateWOTD(today));

        WordOfTheDay yesterday = WordOfTheDayController.getWordOfTheDay(context, dayKey(-1));
        assertTrue(WordOfTheDayController.shouldUpdateWOTD(yesterday));
        // With no text in the entry, the message comes from the default notification string
        // resource.
        assertEquals(context.getString(com.meldelix.wwf2.free.R.string.wordoftheday_local_notif_default_message),
                yesterday.getMessage());
        // A day missing from the list yields null rather than an empty word.
        assertNull(WordOfTheDayController.getWordOfTheDay(context, dayKey(-9)));
        // Past words, newest first, skipping a placeholder and stopping at the first day the config lacks.
        assertEquals("[{\"score\":-1,\"words\":[\"ZEPHYR\"]}]", WordOfTheDayController.getPastWOTDSJsonString(context, 30));
    }

    /** The word of the day is suppressed for the day it was marked only; a mark from another day is dropped. */
    @Test
    public void aSuppressionHoldsForTheDayItWasMarked() {
        com.meldelix.words2.userpreferences.data.Words2UserPreferences prefs =
                com.meldelix.words2.Words2Application.getInstance().getUserCenter().getUserPreferences();
        // The mark for yesterday is written straight into the preferences, bypassing the
        // controller.
        prefs.markDayWOTDSuppressed(dayKey(-1));
        // Checking a stale mark answers false, and the next line shows that the check also clears
        // the stored day.
        assertFalse(WordOfTheDayController.wasWOTDSuppressedToday());
        assertNull(com.meldelix.words2.Words2Application.getInstance().getUserCenter().getUserPreferences().getDayWOTDWasSuppressed());

        // The controller's own mark records today's key, which the check then accepts.
        WordOfTheDayController.markDayWOTDSuppressed();
        assertTrue(WordOfTheDayController.wasWOTDSuppressedToday());
        assertEquals(dayKey(0), com.meldelix.words2.Words2Application.getInstance().getUserCenter().getUserPreferences().getDayWOTDWasSuppressed());
    }
}
