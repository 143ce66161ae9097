/*
 * Opens the badge case screen for player 77 with the intent its navigator would send. The test
 * checks that the screen's list exists, uses a 4-column grid, and fills with badges. The activity
 * is only created and started, so the test inspects the adapter rather than laid-out cells.
 */
package com.meldelix.words2.badge.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldelix.robolectric.TestProgram;
import com.meldelix.wwf2.free.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The badge case screen, opened for a player as its navigator opens it, lists the case in the grid its module sizes. */
@RunWith(RobolectricTestRunner.class)
public class W2BadgeCaseActivityTest {

    @Before
    public void joinThisTestsProgram() throws Exception {
        // Every test here needs the program joined before the activity is built.
        TestProgram.join();
    }

    @Test
    public void listsTheCaseInItsModulesGrid() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), W2BadgeCaseActivity.class).putExtra("user_id", 77L);
        // created, not yet shown: the case's cells are not laid out here
        W2BadgeCaseActivity badgeCase = Robolectric.buildActivity(W2BadgeCaseActivity.class, intent).create().start().get();

        RecyclerView grid = badgeCase.findViewById(R.id.badge_case_content);
        assertNotNull("the badge case shows no list", grid);
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // The case arrives later, so the test polls the adapter until it has items and fails with
        // this message otherwise.
        TestProgram.waitFor("the badge case lists nothing", () -> grid.getAdapter().getItemCount() > 0);
    }
}
