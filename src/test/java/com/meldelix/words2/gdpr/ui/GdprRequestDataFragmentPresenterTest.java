/*
 * Checks that the data-request screen's presenter is registered with the connectivity manager
 * while the screen is open, and gone from it once the screen is destroyed. Both the presenter and
 * the listener list are private. The test therefore reads MvpFragment's mPresenter from the hosted
 * fragment, and Words2ConnectivityManager's listeners, by reflection. The listeners are held as
 * weak references, and hearsConnectivity compares each referent with the presenter by identity.
 */
package com.meldelix.words2.gdpr.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.meldelix.robolectric.TestProgram;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.base.fragmentmvp.MvpFragment;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.wwf2.free.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.List;

/** The data-request screen's presenter, on the screen that hosts it. */
@RunWith(RobolectricTestRunner.class)
public class GdprRequestDataFragmentPresenterTest {

    @Before
    public void joinThisTestsProgram() throws Exception {
        TestProgram.join();
    }

    /** Once the screen is closed, the connectivity manager no longer holds its presenter, which would open the offline dialog on a drop. */
    @Test
    public void aClosedScreensPresenterNoLongerHearsConnectivityChanges() throws Exception {
        TestProgram.signIn();
        // Lets pending work from sign-in run before the screen is built.
        TestProgram.settle(5);
        ActivityController<GdprRequestDataActivity> screen = Robolectric.buildActivity(GdprRequestDataActivity.class).setup();
        // Gives the fragment time to create and register its presenter before the presenter is
        // read.
        TestProgram.settle(5);
        Field presenterField = MvpFragment.class.getDeclaredField("mPresenter");
        presenterField.setAccessible(true);
        // The fragment is looked up by its container id in the activity's support fragment
        // manager.
        Object presenter = presenterField.get(screen.get().getSupportFragmentManager().findFragmentById(R.id.fragment_gdpr_request_data));
        assertTrue("the open screen's presenter hears no connectivity changes", hearsConnectivity(presenter));

        // Takes the activity down through onDestroy. By then the presenter must have removed
        // itself from the listener list.
        screen.pause().stop().destroy();

        assertFalse("the closed screen's presenter still hears connectivity changes", hearsConnectivity(presenter));
    }

    @SuppressWarnings("unchecked")
    private static boolean hearsConnectivity(Object listener) throws ReflectiveOperationException {
        Field listeners = Words2ConnectivityManager.class.getDeclaredField("listeners");
        listeners.setAccessible(true);
        for (WeakReference<?> heard : (List<WeakReference<?>>) listeners.get(W2ComponentProvider.get().provideWords2ConnectivityManager())) {
            // Identity, not equals: only this presenter instance counts. A cleared weak reference
            // yields null, which does not match the live presenter.
            if (heard.get() == listener) {
                return true;
            }
        }
        return false;
    }
}
