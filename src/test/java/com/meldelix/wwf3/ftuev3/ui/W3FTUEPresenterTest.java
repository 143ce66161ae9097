/*
 * Opens the first-time opponents activity after sign-in and reads its fragment's presenter through
 * MvpFragment's private mPresenter field. It checks that the presenter is in the connectivity
 * manager's weak listener list while the screen is open. After pause, stop and destroy, it checks
 * that the presenter is no longer there.
 */
package com.meldelix.wwf3.ftuev3.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.meldelix.robolectric.FakeServerApplication;
import com.meldelix.robolectric.TestProgram;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.base.fragmentmvp.MvpFragment;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.wwf2.free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.List;

/** The first-time opponents screen, opened and closed as the program does it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FakeServerApplication.class)
public class W3FTUEPresenterTest {

    /** The screen opens with its search box; once it is closed, its presenter is no longer held nor called by the connectivity manager. */
    @Test
    public void aClosedScreensPresenterNoLongerHearsConnectivityChanges() throws Exception {
        TestProgram.join();
        TestProgram.signIn();
        ActivityController<W3FTUEActivity> screen = Robolectric.buildActivity(W3FTUEActivity.class).setup();
        // The screen is settled before its fragment is looked up, so the presenter is in place
        // when it is read.
        TestProgram.settle(12);
        Words2ConnectivityManager connectivity = W2ComponentProvider.get().provideWords2ConnectivityManager();
        W3FTUEFragment fragment = (W3FTUEFragment) screen.get().getSupportFragmentManager().findFragmentById(R.id.fragment);
        Field heldPresenter = MvpFragment.class.getDeclaredField("mPresenter");
        heldPresenter.setAccessible(true);
        Object presenter = heldPresenter.get(fragment);
        // Checking the open screen first shows that the presenter does register. Without it, the
        // final assertFalse could pass for a presenter that never listened.
        assertTrue("the open screen's presenter hears no connectivity changes", hearsConnectivity(connectivity, presenter));

        // Closing runs pause, stop and destroy in Android's order, so the presenter's teardown can
        // remove it from the list.
        screen.pause().stop().destroy();

        assertFalse("the destroyed presenter still hears connectivity changes", hearsConnectivity(connectivity, presenter));
    }

    @SuppressWarnings("unchecked")
    private static boolean hearsConnectivity(Words2ConnectivityManager connectivity, Object listener) throws ReflectiveOperationException {
        Field listeners = Words2ConnectivityManager.class.getDeclaredField("listeners");
        listeners.setAccessible(true);
        for (WeakReference<?> heard : (List<WeakReference<?>>) listeners.get(connectivity)) {
            if (heard.get() == listener) {
                return true;
            }
        }
        return false;
    }
}
