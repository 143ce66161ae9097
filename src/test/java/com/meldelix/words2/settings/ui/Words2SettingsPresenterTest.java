/*
 * Checks that the settings presenter stops listening to connectivity on destroy: a presenter built
 * with only a fragment and the program's shared manager must be in the manager's listener list,
 * and after onDestroy must be gone. hearsConnectivity reads the private listeners field by
 * reflection and compares each weak reference's target by identity, so a cleared reference never
 * counts.
 */
package com.meldelix.words2.settings.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.meldelix.robolectric.TestProgram;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.List;

/** The settings list's presenter, destroyed as its fragment's onDestroy does it. */
@RunWith(RobolectricTestRunner.class)
public class Words2SettingsPresenterTest {

    @Before
    public void joinThisTestsProgram() throws Exception {
        TestProgram.join();
    }

    /** Once destroyed, the presenter is no longer held nor called by the connectivity manager. */
    @Test
    public void aDestroyedPresenterNoLongerHearsConnectivityChanges() throws Exception {
        Words2ConnectivityManager connectivity = W2ComponentProvider.get().provideWords2ConnectivityManager();
        Words2SettingsPresenter presenter = new Words2SettingsPresenter(new SettingsFragment(), null, null, null, null, null,
                null, null, null, null, null, connectivity, false);
        // Construction alone must register the presenter, since nothing else is called on it
        // before this check.
        assertTrue("the new presenter hears no connectivity changes", hearsConnectivity(connectivity, presenter));

        presenter.onDestroy();

        assertFalse("the destroyed presenter still hears connectivity changes", hearsConnectivity(connectivity, presenter));
    }

    @SuppressWarnings("unchecked")
    private static boolean hearsConnectivity(Words2ConnectivityManager connectivity, Object listener) throws ReflectiveOperationException {
        Field listeners = Words2ConnectivityManager.class.getDeclaredField("listeners");
        listeners.setAccessible(true);
        // The field is cast to a list of weak references; another type would fail here with a
        // ClassCastException.
        for (WeakReference<?> heard : (List<WeakReference<?>>) listeners.get(connectivity)) {
            if (heard.get() == listener) {
                return true;
            }
        }
        return false;
    }
}
