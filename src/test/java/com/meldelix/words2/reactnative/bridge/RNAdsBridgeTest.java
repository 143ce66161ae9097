/*
 * Signs in, sets up the main screen and initialises mobile ads, then calls
 * RNAdsBridge.showInterstitialAd with a Promise that records every resolve or reject. It waits in
 * settle steps until an answer arrives. Exactly one answer must arrive, it must be false, and the
 * application must still say ads should be shown.
 */
package com.meldelix.words2.reactnative.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.meldelix.robolectric.TestProgram;
import com.meldelix.wwf3.Words3Application;
import com.meldelix.wwf3.Words3UXActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** JavaScript asks for an interstitial; no ad fills here, so its promise settles false. */
@RunWith(RobolectricTestRunner.class)
public class RNAdsBridgeTest {

    @Before
    public void joinThisTestsProgram() throws Exception {
        TestProgram.join();
    }

    @Test
    public void anInterstitialThatCanNotBeShownSettlesFalse() throws Exception {
        Words3Application application = (Words3Application) RuntimeEnvironment.getApplication();
        TestProgram.signIn();
        TestProgram.settle(1);
        Robolectric.buildActivity(Words3UXActivity.class).setup();
        // Ads are initialised only after the main screen is set up, with a settle on each side.
        application.initMobileAdsIfNecessary();
        TestProgram.settle(1);

        List<Object> answers = new ArrayList<>();
        new RNAdsBridge(new ReactApplicationContext(application)).showInterstitialAd(new Promise() {
            @Override public void resolve(Object value) { answers.add(value); }
            // Rejections are recorded too, so a reject in place of resolve(false) fails the
            // equality check below instead of timing out.
            @Override public void reject(String code, String message) { answers.add(code); }
            @Override public void reject(Throwable reason) { answers.add(reason); }
        });
        // Takes at most 20 settle steps and stops as soon as an answer has been recorded.
        for (int wait = 0; wait < 20 && answers.isEmpty(); wait++) {
            TestProgram.settle(1);
        }

        assertEquals("the promise did not settle once", 1, answers.size());
        assertEquals(false, answers.get(0));
        // Ads are still enabled, so the false answer is given while ads are on.
        assertTrue(application.shouldShowAds());
    }
}
