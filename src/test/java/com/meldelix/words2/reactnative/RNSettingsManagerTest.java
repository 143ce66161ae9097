package com.meldelix.words2.reactnative;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.facebook.react.bridge.ReactApplicationContext;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.reactnative.bridge.RNObservableBridge;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.Words3Application;
import com.meldelix.wwf3.Words3DxComponent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** Settings: a toggle switched on the settings screen is what the program then reads when it decides to notify or start. */
@RunWith(RobolectricTestRunner.class)
public class RNSettingsManagerTest {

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
    public void theScreensTogglesReachTheirReaders() {
        // Built here, not taken from the component: one the program built while starting joined the static component
        // of the test before, whose observable manager this screen does not reach.
        RNSettingsManager settings = new RNSettingsManager();
        RNObservableBridge settingsScreen = new RNObservableBridge(new ReactApplicationContext(RuntimeEnvironment.getApplication()));
        Words2UserPreferences preferences = W2ComponentProvider.get().provideUserCenter().getUserPreferences();

        settingsScreen.setBooleanValue("settings.wordOfTheDayNotifsOptIn", false);
        settingsScreen.setBooleanValue("settings.soloChallengeAutoStartOptIn", false);
        settingsScreen.setBooleanValue("settings.soloChallengeAutoStartOptIn", true);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(settings.optedIntoWordOfTheDayNotifs());
        assertFalse("word of the day notifications", preferences.areWordOfTheDayNotificationsEnabled());
        assertTrue("solo challenge auto-start", preferences.isAutoStartEnabled());
    }
}
