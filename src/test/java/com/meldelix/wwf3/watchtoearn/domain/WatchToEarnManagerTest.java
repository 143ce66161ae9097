/*
 * Turns watch-to-earn on through a stored EOS assignment with a daily cap of 2. It then registers
 * views at one location and checks that location's limit and offer. The assignment is committed
 * before the manager is taken from the component.
 */
package com.meldelix.wwf3.watchtoearn.domain;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.meldelix.robolectric.TestProgram;
import com.meldelix.wwf3.W3ComponentProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Videos watched are counted per surfacing location, and a location stops offering videos at the view cap. */
@RunWith(RobolectricTestRunner.class)
public class WatchToEarnManagerTest {

    @Before
    public void joinThisTestsProgram() throws Exception {
        TestProgram.join();
    }

    @Test
    public void aLocationReachesTheViewCapOnItsOwnViews() {
        // Both variables are strings. The cap of 2 is what the two views registered below reach.
        RuntimeEnvironment.getApplication().getSharedPreferences("eos_shared_preferences", Context.MODE_PRIVATE).edit()
                .putString("wwf3_watch_to_earn", "{\"experiment\":\"wwf3_watch_to_earn\","
                        + "\"variables\":{\"WatchToEarnEnabled\":\"true\",\"UniversalDailyViewCap\":\"2\"}}")
                .commit();
        WatchToEarnManager watchToEarn = W3ComponentProvider.get().provideWatchToEarnManager();
        assertTrue(watchToEarn.isWatchToEarnEnabled());

        watchToEarn.registerView(WatchToEarnSurfacingLocation.DAILY_LOGIN_BONUS);
        // One view of two is below the cap.
        assertFalse(watchToEarn.reachedSurfacingLocationLimit(WatchToEarnSurfacingLocation.DAILY_LOGIN_BONUS));
        watchToEarn.registerView(WatchToEarnSurfacingLocation.DAILY_LOGIN_BONUS);
        // Two views of two reach the cap.
        assertTrue(watchToEarn.reachedSurfacingLocationLimit(WatchToEarnSurfacingLocation.DAILY_LOGIN_BONUS));
        // The debug menu has no views of its own, so it is still below the cap.
        assertFalse(watchToEarn.reachedSurfacingLocationLimit(WatchToEarnSurfacingLocation.DEBUG_MENU));
        // A capped location no longer offers videos, even though the feature is on.
        assertFalse(watchToEarn.canShowWatchToEarn(WatchToEarnSurfacingLocation.DAILY_LOGIN_BONUS));
    }
}
