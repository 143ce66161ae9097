package com.meldelix.wwf3.tutorial.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.Words3Application;
import com.meldelix.wwf3.Words3DxComponent;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The wwf3 tutorial has three pages; Next walks through them and the last page offers Done instead of Next and Skip. */
@RunWith(RobolectricTestRunner.class)
public class W3TutorialActivityTest {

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
    public void nextWalksThreePagesToDone() {
        W3TutorialActivity tutorial = Robolectric.buildActivity(W3TutorialActivity.class).setup().get();
        ViewPager pages = tutorial.findViewById(R.id.tutorial_view_pager);
        assertEquals(3, pages.getAdapter().getCount());
        assertEquals(View.GONE, tutorial.findViewById(R.id.tutorial_button_done).getVisibility());

        tutorial.findViewById(R.id.tutorial_button_next).performClick();
        tutorial.findViewById(R.id.tutorial_button_next).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(2, pages.getCurrentItem());
        assertEquals(View.VISIBLE, tutorial.findViewById(R.id.tutorial_button_done).getVisibility());
        assertEquals(View.GONE, tutorial.findViewById(R.id.tutorial_button_next).getVisibility());
        assertEquals(View.GONE, tutorial.findViewById(R.id.tutorial_button_skip).getVisibility());
    }
}
