/*
 * Checks W3AfterTurnUXEOSConfig against two assignments of the wwf3_after_turn_ux experiment. For
 * each one, assign writes the assignment into the EOS preferences and then builds a fresh config.
 * The first assignment gives every variable; the second gives only a malformed ordering.
 */
package com.meldelix.wwf3.afterturnux.domain;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.meldelix.words2.Words2DxComponent;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wwf3.Words3Application;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The after-turn screen's cell order and limits, as the "wwf3_after_turn_ux" optimization assigns them. */
@RunWith(RobolectricTestRunner.class)
public class W3AfterTurnUXEOSConfigTest {

    /**
     * Logs the EOS manager out, commits the experiment JSON with variant a and the given
     * variables, then builds a new config. Each config therefore reads only that assignment.
     */
    private static W3AfterTurnUXEOSConfig assign(Words2DxComponent program, String variables) {
        EOSManager eosManager = program.provideEOSManager();
        eosManager.onLogOut();
        RuntimeEnvironment.getApplication().getSharedPreferences("eos_shared_preferences", Context.MODE_PRIVATE).edit()
                .putString("wwf3_after_turn_ux", "{\"experiment\":\"wwf3_after_turn_ux\",\"variant\":\"a\",\"variables\":" + variables + "}")
                .commit();
        return new W3AfterTurnUXEOSConfig(program.provideEventBus(), eosManager, program.provideExceptionLogger());
    }

    @Test
    public void takesTheAssignedOrderAndLimitsAndFallsBackOnABrokenOrder() {
        Words2DxComponent program = ((Words3Application) RuntimeEnvironment.getApplication()).getWords3DxComponent();

        // The values arrive as strings, and cell_ordering is itself a JSON array encoded inside a
        // string.
        W3AfterTurnUXEOSConfig config = assign(program,
                "{\"max_pvp_cells\":\"4\",\"min_cells_required\":\"2\",\"cell_ordering\":\"[\\\"discover\\\",\\\"pvp\\\"]\"}");
        assertEquals(Arrays.asList("discover", "pvp"), config.getCellOrdering());
        assertEquals(4, config.getMaxPVPCells());
        assertEquals(2, config.getMinCells());
        // No max_discover_cells is assigned, so 3 comes from the config itself.
        assertEquals(3, config.getMaxDiscoverCells());

        // The array is unterminated, so the assigned order is not used and the default order comes
        // back. max_pvp_cells is absent here, giving 6.
        config = assign(program, "{\"cell_ordering\":\"[\\\"discover\\\"\"}");
        assertEquals(Arrays.asList("pvp", "sc", "lr", "discover"), config.getCellOrdering());
        assertEquals(6, config.getMaxPVPCells());
    }
}
