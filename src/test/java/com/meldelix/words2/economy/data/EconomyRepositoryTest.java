/*
 * Builds EconomyRepository over an EconomyStorage on a private preferences file, with its other
 * dependencies null. It checks that the store and coin cap first-time flags and the daily drip
 * timestamp survive into a second repository on the same storage, and that reset clears them.
 */
package com.meldelix.words2.economy.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The store and daily drip flags that the economy keeps across starts, and their reset on logout. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EconomyRepositoryTest {

    @Test
    public void keepsStoreFlagsAndDailyDripTimeUntilReset() {
        Context context = RuntimeEnvironment.getApplication();
        EconomyStorage storage = new EconomyStorage(context.getSharedPreferences("economy_test", Context.MODE_PRIVATE));
        // Only the storage matters for these flags, and all the calls below run with the other
        // four constructor arguments null.
        EconomyRepository repository = new EconomyRepository(null, storage, null, null, null);

        // An unset drip timestamp reads as -1, not 0.
        assertEquals(-1L, repository.getDailyDripTimestamp());
        assertFalse(repository.getStoreFtueSeen());

        repository.markStoreFtueAsSeen();
        repository.markCoinCapFtueAsSeen();
        repository.setDailyDripTimestamp(1700000000L);

        // A second repository over the same storage sees the values, so they are kept in storage
        // and not only in memory.
        EconomyRepository afterRestart = new EconomyRepository(null, storage, null, null, null);
        assertTrue(afterRestart.getStoreFtueSeen());
        assertTrue(afterRestart.getCoinCapFtueSeen());
        assertEquals(1700000000L, afterRestart.getDailyDripTimestamp());

        // reset clears what the storage holds, so later reads return the defaults again.
        afterRestart.reset();
        assertFalse(afterRestart.getStoreFtueSeen());
        assertEquals(-1L, afterRestart.getDailyDripTimestamp());
    }
}
