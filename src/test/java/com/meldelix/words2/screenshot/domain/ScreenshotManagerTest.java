/*
 * Calls ScreenshotManager.requestReadPermission while a signed-in main screen is up. The main
 * activity must then have recorded a permission request that includes READ_EXTERNAL_STORAGE.
 */
package com.meldelix.words2.screenshot.domain;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import com.meldelix.robolectric.TestProgram;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.wwf3.Words3UXActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

/** A screenshot that can't be read asks the current screen for storage access: the permission prompt shows. */
@RunWith(RobolectricTestRunner.class)
public class ScreenshotManagerTest {

    @Before
    public void joinThisTestsProgram() throws Exception {
        TestProgram.join();
    }

    @Test
    public void theReadPermissionIsAskedOfTheCurrentScreen() throws Exception {
        TestProgram.signIn();
        Words3UXActivity main = Robolectric.buildActivity(Words3UXActivity.class).setup().get();

        // The manager is given no activity; it must find the current screen by itself.
        W2ComponentProvider.get().provideScreenshotManager().requestReadPermission();
        // Main-looper work due within 500 ms is run before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        assertNotNull("no permission was asked", shadowOf(main).getLastRequestedPermission());
        // The check uses contains, not equals, so the request may ask for other permissions as
        // well.
        assertTrue(Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.READ_EXTERNAL_STORAGE));
    }
}
