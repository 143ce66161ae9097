/*
 * Takes the React instance manager that the program built at start, and reads its private packages
 * list and each MainReactPackage's private config field by reflection. At least one
 * MainReactPackage must be present, and every one found must carry a non-null config.
 */
package com.meldelix.words2.reactnative;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.shell.MainReactPackage;
import com.meldelix.robolectric.TestProgram;
import com.meldelix.words2.W2ComponentProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;

/** React Native as the program sets it up at start. */
@RunWith(RobolectricTestRunner.class)
public class RNHelperTest {

    @Before
    public void joinThisTestsProgram() throws Exception {
        TestProgram.join();
    }

    @Test
    public void theFirstReactInstanceGetsTheImageCacheSettings() throws Exception {
        ReactInstanceManager reactNative = W2ComponentProvider.get().provideRNHelper().getReactInstanceManager();
        Field packages = ReactInstanceManager.class.getDeclaredField("packages");
        packages.setAccessible(true);
        Field config = MainReactPackage.class.getDeclaredField("config");
        config.setAccessible(true);

        // Without this flag, a list with no MainReactPackage would finish the loop with no
        // assertion run, and the test would pass.
        boolean found = false;
        for (Object reactPackage : (List<?>) packages.get(reactNative)) {
            if (reactPackage instanceof MainReactPackage) {
                found = true;
                assertNotNull("the main package has no image cache settings", config.get(reactPackage));
            }
        }
        assertTrue("no main package", found);
    }
}
