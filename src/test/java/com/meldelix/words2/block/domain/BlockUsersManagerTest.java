/*
 * Feeds a block list straight into the manager's server callback and checks the result in three
 * places: what the caller is told, what the manager answers for single players, and what a new
 * manager built on the same application reads back. A second call with no list checks that the
 * block list is cleared in memory and in storage.
 */
package com.meldelix.words2.block.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.meldelix.robolectric.TestProgram;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.wwf3.Words3Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Blocking: the block list the server answers is what the program checks players against, and it outlives a restart. */
@RunWith(RobolectricTestRunner.class)
public class BlockUsersManagerTest {

    @Before
    public void joinThisTestsProgram() throws Exception {
        TestProgram.join();
    }

    @Test
    public void theServersBlockListIsCheckedAndKeptAcrossARestart() {
        BlockUsersManager blocking = W2ComponentProvider.get().provideBlockUsersManager();
        final List<Long> reported = new ArrayList<>();
        // An error report fails the test at once. A success report records the ids it was given.
        BlockUsersManager.BlockedUsersCallback caller = new BlockUsersManager.BlockedUsersCallback() {
            @Override public void onBlockedUsersError(String errorMessage) { throw new AssertionError(errorMessage); }
            @Override public void onBlockedUsersFinished(List<Long> blockedUsers) { reported.addAll(blockedUsers); }
        };

        // The server callback is called directly with status 200 and players 5 and 9, so no
        // request is made.
        new BlockUsersManager$1(blocking, caller).onComplete(200, new ArrayList<>(Arrays.asList(5L, 9L)));

        assertEquals(Arrays.asList(5L, 9L), reported);
        assertTrue(blocking.isUserBlocked(9L));
        assertFalse(blocking.isUserBlocked(7L));
        Words3Application application = (Words3Application) RuntimeEnvironment.getApplication();
        // A manager built from scratch stands in for a restart. It can only know players 5 and 9
        // through what the first manager stored.
        BlockUsersManager restarted = new BlockUsersManager(W2ComponentProvider.get().provideEventBus(), application, null);
        assertTrue(restarted.isUserBlocked(5L) && restarted.isUserBlocked(9L));

        // A 200 reply with no list clears the block list. The check below shows a freshly built
        // manager no longer sees player 5 either.
        new BlockUsersManager$1(blocking, caller).onComplete(200, null);
        assertFalse(blocking.isUserBlocked(9L));
        assertFalse(new BlockUsersManager(W2ComponentProvider.get().provideEventBus(), application, null).isUserBlocked(5L));
    }
}
