package com.meldelix.words2.reactnative.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.facebook.react.bridge.ReactApplicationContext;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.Words3Application;
import com.meldelix.wwf3.Words3DxComponent;
import com.meldelix.wwf3.Words3UXActivity;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;

/** JavaScript asks for the debug menu: the main screen opens it on its table of contents. */
@RunWith(RobolectricTestRunner.class)
public class RNAppBridgeTest {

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
    public void theDebugMenuOpens() throws Exception {
        User player = new User(2468L, "Player", 13579L);
        player.setEncodedAuthentication("player@example.com", "secret");
        W2ComponentProvider.get().provideUserCenter().finalizeLogin(player, null, false);
        Words3UXActivity main = Robolectric.buildActivity(Words3UXActivity.class).setup().get();

        new RNAppBridge(new ReactApplicationContext(RuntimeEnvironment.getApplication())).showDebugMenu();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull("no debug menu was opened", next);
        assertEquals(DebugMenuActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(DebugMenuActivity.class, next).setup();
    }
}
