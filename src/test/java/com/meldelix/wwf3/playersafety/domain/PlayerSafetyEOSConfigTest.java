/*
 * Builds the player safety config on the program's EOS manager before and after the
 * decline-and-block experiment is committed to the stored assignments. Before any assignment it
 * must report its defaults; a config built afterwards must report the experiment's values.
 */
package com.meldelix.wwf3.playersafety.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wwf3.Words3Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Decline-and-block prompt: off with its defaults until the optimization turns it on with its own counts. */
@RunWith(RobolectricTestRunner.class)
public class PlayerSafetyEOSConfigTest {

    @Test
    public void readsTheDeclineAndBlockPromptOptimization() {
        EOSManager eosManager = ((Words3Application) RuntimeEnvironment.getApplication())
                .getWords3DxComponent().provideEOSManager();
        PlayerSafetyEOSConfig unassigned = new PlayerSafetyEOSConfig(eosManager);
        assertFalse(unassigned.isBlockOnDeclineEnabled());
        assertEquals(2, unassigned.getDeclinesRequiredToSuggestBlocking());

        // Every variable is stored as a string, so the config has to turn "true", "3" and "30"
        // into a flag and two numbers.
        RuntimeEnvironment.getApplication().getSharedPreferences("eos_shared_preferences", Context.MODE_PRIVATE).edit()
                .putString("wwf2_decline_and_block_prompt", "{\"experiment\":\"wwf2_decline_and_block_prompt\","
                        + "\"variables\":{\"on\":\"true\",\"declines_required\":\"3\",\"tracking_duration_days\":\"30\"}}")
                .commit();
        // A fresh config is built after the commit, and only that one is checked against the
        // stored assignment.
        PlayerSafetyEOSConfig assigned = new PlayerSafetyEOSConfig(eosManager);
        assertTrue(assigned.isBlockOnDeclineEnabled());
        assertEquals(3, assigned.getDeclinesRequiredToSuggestBlocking());
        assertEquals(30, assigned.getDaysToRetainDeclines());
    }
}
