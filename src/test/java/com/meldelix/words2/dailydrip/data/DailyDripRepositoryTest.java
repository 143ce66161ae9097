/*
 * Builds a DailyDripRepository over a DailyDripStorageService backed by a private
 * SharedPreferences file. It stores a package name, a claimed flag and an unclaimed streak, reads
 * each one back, then clears them.
 */
package com.meldelix.words2.dailydrip.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The daily drip claim state kept in preferences, and its clearing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DailyDripRepositoryTest {

    @Test
    public void storesTheClaimStateAndClearsIt() {
        Context context = RuntimeEnvironment.getApplication();
        DailyDripRepository repository = new DailyDripRepository(
                new DailyDripStorageService(context.getSharedPreferences("daily_drip_test", Context.MODE_PRIVATE)));

        repository.storeDailyDripPackageName("wwf3_daily_drip_box");
        repository.setIsClaimed(true);
        repository.setUnclaimedStreak(2);

        assertEquals("wwf3_daily_drip_box", repository.getDailyDripPackageName());
        assertTrue(repository.isClaimed());
        assertEquals(2, repository.getUnclaimedStreak());

        // After clearData each value falls back to its empty default: a null name, false for
        // claimed and a streak of 0. A cleared repository therefore reads like one that was never
        // written.
        repository.clearData();
        assertNull(repository.getDailyDripPackageName());
        assertFalse(repository.isClaimed());
        assertEquals(0, repository.getUnclaimedStreak());
    }
}
