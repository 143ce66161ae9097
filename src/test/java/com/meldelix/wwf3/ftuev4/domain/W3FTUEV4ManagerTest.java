/*
 * Checks that the welcome FTUE state is stored: each call builds a new repository over storage of
 * the same application, so a state seen by a fresh repository cannot come from memory held by the
 * manager.
 */
package com.meldelix.wwf3.ftuev4.domain;

import static org.junit.Assert.assertEquals;

import com.meldelix.wwf3.ftuev4.data.FTUEV4Repository;
import com.meldelix.wwf3.ftuev4.data.FTUEV4StorageService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The welcome FTUE: not started on a fresh install, completed for good once the player finishes it. */
@RunWith(RobolectricTestRunner.class)
public class W3FTUEV4ManagerTest {

    private static FTUEV4Repository freshRepository() {
        return new FTUEV4Repository(new FTUEV4StorageService(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void welcomeFtueStaysCompletedOnceMarked() {
        assertEquals(W3FTUEV4State.NOT_STARTED, freshRepository().getState());

        // The manager's other two dependencies are null; marking the welcome FTUE completed runs
        // without them.
        new W3FTUEV4Manager(freshRepository(), null, null).markWelcomeFTUECompleted();

        assertEquals(W3FTUEV4State.WELCOME_FTUE_COMPLETED, freshRepository().getState());
    }
}
