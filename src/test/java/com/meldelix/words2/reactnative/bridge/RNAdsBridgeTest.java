package com.meldelix.words2.reactnative.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.Words3Application;
import com.meldelix.wwf3.Words3DxComponent;
import com.meldelix.wwf3.Words3UXActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** JavaScript asks for an interstitial; no ad fills here, so its promise settles false. */
@RunWith(RobolectricTestRunner.class)
public class RNAdsBridgeTest {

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
    public void anInterstitialThatCanNotBeShownSettlesFalse() throws Exception {
        Words3Application application = (Words3Application) RuntimeEnvironment.getApplication();
        User player = new User(2468L, "Player", 13579L);
        player.setEncodedAuthentication("player@example.com", "secret");
        W2ComponentProvider.get().provideUserCenter().finalizeLogin(player, null, false);
        settle();
        Robolectric.buildActivity(Words3UXActivity.class).setup();
        application.initMobileAdsIfNecessary();
        settle();

        List<Object> answers = new ArrayList<>();
        new RNAdsBridge(new ReactApplicationContext(application)).showInterstitialAd(new Promise() {
            @Override public void resolve(Object value) { answers.add(value); }
            @Override public void reject(String code, String message) { answers.add(code); }
            @Override public void reject(Throwable reason) { answers.add(reason); }
        });
        for (int wait = 0; wait < 20 && answers.isEmpty(); wait++) {
            settle();
        }

        assertEquals("the promise did not settle once", 1, answers.size());
        assertEquals(false, answers.get(0));
        assertTrue(application.shouldShowAds());
    }

    private static void settle() throws Exception {
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }
}
