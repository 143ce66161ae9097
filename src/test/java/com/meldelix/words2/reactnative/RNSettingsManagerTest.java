/*
 * Sets two settings toggles through RNObservableBridge, then reads them back through
 * RNSettingsManager and the user preferences. The solo challenge toggle is turned off and then on,
 * which checks that the last value wins.
 */
package com.meldelix.words2.reactnative;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.facebook.react.bridge.ReactApplicationContext;
import com.meldelix.robolectric.TestProgram;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.reactnative.bridge.RNObservableBridge;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Settings: a toggle switched on the settings screen is what the program then reads when it decides to notify or start. */
@RunWith(RobolectricTestRunner.class)
public class RNSettingsManagerTest {

    @Before
    public void joinThisTestsProgram() throws Exception {
        TestProgram.join();
    }

    @Test
    public void theScreensTogglesReachTheirReaders() {
        // Built here, not taken from the component: one the program built while starting joined the static component
        // of the test before, whose observable manager this screen does not reach.
        RNSettingsManager settings = new RNSettingsManager();
        // A fresh ReactApplicationContext over the application is all the bridge needs for the
        // setBooleanValue calls here.
        RNObservableBridge settingsScreen = new RNObservableBridge(new ReactApplicationContext(RuntimeEnvironment.getApplication()));
        Words2UserPreferences preferences = W2ComponentProvider.get().provideUserCenter().getUserPreferences();

        settingsScreen.setBooleanValue("settings.wordOfTheDayNotifsOptIn", false);
        settingsScreen.setBooleanValue("settings.soloChallengeAutoStartOptIn", false);
        // The off-then-on pair checks that the later value replaces the earlier one rather than
        // the first sticking.
        settingsScreen.setBooleanValue("settings.soloChallengeAutoStartOptIn", true);
        // Idling the main looper lets the values reach their readers before the assertions.
        shadowOf(Looper.getMainLooper()).idle();

        // The word of the day opt-out is checked twice, once through the settings manager and once
        // through the preferences, so both readers must agree.
        assertFalse(settings.optedIntoWordOfTheDayNotifs());
        assertFalse("word of the day notifications", preferences.areWordOfTheDayNotificationsEnabled());
        assertTrue("solo challenge auto-start", preferences.isAutoStartEnabled());
    }
}
