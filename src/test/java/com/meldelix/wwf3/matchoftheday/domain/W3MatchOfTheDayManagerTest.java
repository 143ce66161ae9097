/*
 * Builds a W3MatchOfTheDayManager by hand from the joined program's component and passes null for
 * the collaborators this test does not use. The manager shares the program's ClaimableManager, so
 * grants pushed into that inventory reach it. The test reads getClaimableRewardId back twice.
 * First it waits until a MATCH_OF_THE_DAY item with id 42 is kept. Then it checks that a later
 * WEEKLY_CHALLENGE item with id 43 does not replace it.
 */
package com.meldelix.wwf3.matchoftheday.domain;

import static org.junit.Assert.assertEquals;

import com.meldelix.robolectric.TestProgram;
import com.meldelix.words2.claimable.domain.ClaimableItem;
import com.meldelix.words2.claimable.domain.ClaimableManager;
import com.meldelix.words2.matchoftheday.data.MatchOfTheDayRepository;
import com.meldelix.words2.matchoftheday.data.MatchOfTheDayStorage;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayEOSConfig;
import com.meldelix.wwf3.Words3Application;
import com.meldelix.wwf3.Words3DxComponent;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The match of the day keeps the claimable reward the server grants for it, and no other kind of claimable. */
@RunWith(RobolectricTestRunner.class)
public class W3MatchOfTheDayManagerTest {

    private Words3DxComponent program;

    @Before
    public void joinThisTestsProgram() throws Exception {
        program = TestProgram.join();
    }

    /**
     * Every item uses the same package identifier, so only the id and the claim type tell the
     * grants apart.
     */
    private static ClaimableItem claimable(long id, ClaimableItem.ClaimType type) {
        return ClaimableItem.builder().id(id).packageIdentifier("motd_box").claimType(type).build();
    }

    @Test
    public void keepsOnlyTheMatchOfTheDayReward() throws Exception {
        Words3Application app = (Words3Application) RuntimeEnvironment.getApplication();
        // The same ClaimableManager instance is passed to the manager below and fed by the test,
        // which is how the grants reach the manager.
        ClaimableManager claimables = program.provideClaimableManager();
        W3MatchOfTheDayManager motd = new W3MatchOfTheDayManager(app, program.provideExceptionLogger(), null, null, null,
                null, program.provideEventBus(), TestProgram.<MatchOfTheDayEOSConfig>provided(program, "matchOfTheDayEOSConfigProvider"), null,
                program.provideGameCenter(), new MatchOfTheDayRepository(app, new MatchOfTheDayStorage(app)),
                app.getUserCenter(), program.provideStatsManager(), claimables, null, null, null);

        // The manager listens from a background thread; the grant is repeated until that listener is in place.
        for (int i = 0; i < 250 && motd.getClaimableRewardId() != 42L; i++) {
            // Up to 250 rounds of 20 ms, about 5 s in all. Each round ends by idling the main
            // looper, so a grant queued there is delivered before the id is read again.
            claimables.updateClaimableItemInventory(Collections.singletonList(claimable(42L, ClaimableItem.ClaimType.MATCH_OF_THE_DAY)));
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(42L, motd.getClaimableRewardId());

        // With the listener in place, a grant reaches the manager's main-thread queue at once; running it delivers the grant.
        claimables.updateClaimableItemInventory(Collections.singletonList(claimable(43L, ClaimableItem.ClaimType.WEEKLY_CHALLENGE)));
        // Without this idle the queued grant would not have run yet, and the assertion below would
        // pass without testing anything.
        ShadowLooper.idleMainLooper();
        assertEquals(42L, motd.getClaimableRewardId());
    }
}
