package com.meldelix.wwf3.watchtoearn.domain;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.Words3Application;
import com.meldelix.wwf3.Words3DxComponent;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Videos watched are counted per surfacing location, and a location stops offering videos at the view cap. */
@RunWith(RobolectricTestRunner.class)
public class WatchToEarnManagerTest {

    /** The program keeps its first component in a static; each test has its own application, so it joins that one. */
    @Before
    public void joinThisTestsProgram() throws Exception {
        Words3DxComponent program = ((Words3Application) RuntimeEnvironment.getApplication()).getWords3DxComponent();
        for (Class<?> provider : new Class<?>[] {W2ComponentProvider.class, W3ComponentProvider.class}) {
            Field component = provider.getDeclaredField("component");
            component.setAccessible(true);
            component.set(null, program);
        }
    }

    @Test
    public void aLocationReachesTheViewCapOnItsOwnViews() {
        RuntimeEnvironment.getApplication().getSharedPreferences("eos_shared_preferences", Context.MODE_PRIVATE).edit()
                .putString("wwf3_watch_to_earn", "{\"experiment\":\"wwf3_watch_to_earn\","
                        + "\"variables\":{\"WatchToEarnEnabled\":\"true\",\"UniversalDailyViewCap\":\"2\"}}")
                .commit();
        WatchToEarnManager watchToEarn = W3ComponentProvider.get().provideWatchToEarnManager();
        assertTrue(watchToEarn.isWatchToEarnEnabled());

        watchToEarn.registerView(WatchToEarnSurfacingLocation.DAILY_LOGIN_BONUS);
        assertFalse(watchToEarn.reachedSurfacingLocationLimit(WatchToEarnSurfacingLocation.DAILY_LOGIN_BONUS));
        watchToEarn.registerView(WatchToEarnSurfacingLocation.DAILY_LOGIN_BONUS);
        assertTrue(watchToEarn.reachedSurfacingLocationLimit(WatchToEarnSurfacingLocation.DAILY_LOGIN_BONUS));
        assertFalse(watchToEarn.reachedSurfacingLocationLimit(WatchToEarnSurfacingLocation.DEBUG_MENU));
        assertFalse(watchToEarn.canShowWatchToEarn(WatchToEarnSurfacingLocation.DAILY_LOGIN_BONUS));
    }
}
