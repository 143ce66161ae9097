/*
 * Gets MemoriesManager and MemoriesEOSConfig by reflection on the generated component's private
 * provider fields. It stores an optimization whose window runs from 30 days back to 7 days back,
 * and makes the config read it again. It then sets last-online times relative to the program's
 * server-adjusted now and checks isUserLapsed inside, on both sides of, and outside the window.
 */
package com.meldelix.wwf3.memories.domain;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.collection.LongSparseArray;

import com.meldelix.robolectric.TestProgram;
import com.meldelix.wwf3.DaggerWords3DxComponent;
import com.meldelix.wwf3.Words3Application;
import com.meldelix.wwf3.Words3DxComponent;

import java.lang.reflect.Field;

import javax.inject.Provider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An opponent is lapsed for memories when last seen between the optimization's two bounds, both included. */
@RunWith(RobolectricTestRunner.class)
public class MemoriesManagerTest {

    private static final long DAY_SECONDS = 24 * 60 * 60;

    private Words3DxComponent program;

    @Before
    public void joinThisTestsProgram() throws Exception {
        program = TestProgram.join();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void lapsedMeansLastSeenWithinTheWindow() throws Exception {
        // The lookup depends on the field name in the generated DaggerWords3DxComponent and fails
        // if that name changes.
        Field field = DaggerWords3DxComponent.class.getDeclaredField("memoriesManagerProvider");
        field.setAccessible(true);
        MemoriesManager memories = ((Provider<MemoriesManager>) field.get(program)).get();

        // Both bounds are strings in seconds: start 30 × 86400 = 2592000 and end 7 × 86400 =
        // 604800, with master_on set to "true". commit writes synchronously, so the config reads
        // the new values right away.
        RuntimeEnvironment.getApplication().getSharedPreferences("eos_shared_preferences", Context.MODE_PRIVATE).edit()
                .putString("wwf3_memories", "{\"experiment\":\"wwf3_memories\",\"variables\":{\"master_on\":\"true\","
                        + "\"last_played_date_start\":\"" + 30 * DAY_SECONDS + "\",\"last_played_date_end\":\"" + 7 * DAY_SECONDS + "\"}}")
                .commit();
        // As on an assignment, the config reads the optimization again.
        Field config = DaggerWords3DxComponent.class.getDeclaredField("memoriesEOSConfigProvider");
        config.setAccessible(true);
        ((Provider<MemoriesEOSConfig>) config.get(program)).get().initialize();

        // Offsets are taken from the program's server-adjusted clock, so each user's distance in
        // days from now is exact.
        long nowSeconds = program.provideServerTime().getClientServerAdjustedTimeInSeconds();
        LongSparseArray<Long> lastOnline = new LongSparseArray<>();
        // 10 days back lies between 7 and 30, so user 5 is lapsed. User 6 at 3 days is too recent,
        // user 7 at 40 days is too old, and user 8 has no last-online time at all.
        lastOnline.put(5L, nowSeconds - 10 * DAY_SECONDS);
        lastOnline.put(6L, nowSeconds - 3 * DAY_SECONDS);
        lastOnline.put(7L, nowSeconds - 40 * DAY_SECONDS);
        ((Words3Application) RuntimeEnvironment.getApplication()).getUserCenter().setLastOnlineTime(lastOnline);

        assertTrue(memories.isUserLapsed(5L));
        assertFalse(memories.isUserLapsed(6L));
        assertFalse(memories.isUserLapsed(7L));
        assertFalse(memories.isUserLapsed(8L));
    }
}
