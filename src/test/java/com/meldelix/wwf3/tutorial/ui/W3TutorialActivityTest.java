/*
 * Walks the tutorial with its Next button and checks the pager and the three buttons along the
 * way. Clicks change the page through the ViewPager, and the button states follow posted work. The
 * main looper is therefore idled before the final checks.
 */
package com.meldelix.wwf3.tutorial.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.meldelix.robolectric.TestProgram;
import com.meldelix.wwf2.free.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The wwf3 tutorial has three pages; Next walks through them and the last page offers Done instead of Next and Skip. */
@RunWith(RobolectricTestRunner.class)
public class W3TutorialActivityTest {

    @Before
    public void joinThisTestsProgram() throws Exception {
        TestProgram.join();
    }

    @Test
    public void nextWalksThreePagesToDone() {
        W3TutorialActivity tutorial = Robolectric.buildActivity(W3TutorialActivity.class).setup().get();
        ViewPager pages = tutorial.findViewById(R.id.tutorial_view_pager);
        // The adapter supplies three pages.
        assertEquals(3, pages.getAdapter().getCount());
        // On the first page, Done is hidden while Next and Skip are offered.
        assertEquals(View.GONE, tutorial.findViewById(R.id.tutorial_button_done).getVisibility());

        tutorial.findViewById(R.id.tutorial_button_next).performClick();
        tutorial.findViewById(R.id.tutorial_button_next).performClick();
        // Runs the work the clicks posted, so the page change and the button updates are applied.
        ShadowLooper.idleMainLooper();

        // Two clicks from page 0 land on index 2, the last of the three pages.
        assertEquals(2, pages.getCurrentItem());
        assertEquals(View.VISIBLE, tutorial.findViewById(R.id.tutorial_button_done).getVisibility());
        assertEquals(View.GONE, tutorial.findViewById(R.id.tutorial_button_next).getVisibility());
        assertEquals(View.GONE, tutorial.findViewById(R.id.tutorial_button_skip).getVisibility());
    }
}
