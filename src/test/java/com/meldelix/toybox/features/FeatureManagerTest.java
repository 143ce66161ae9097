/*
 * Checks the toybox feature manager's commit rules on a plain application. Forced features stay
 * active without being committed, removed features stay off even when committed, and listeners
 * hear only features whose state the commit changed. The manager is a process-wide instance, and
 * it is initialised before the listener is registered and the commit is made.
 */
package com.meldelix.toybox.features;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** A toybox manager: no game is needed, so a plain application hosts it here. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FeatureManagerTest {

    @Test
    public void committedFeaturesKeepTheForcedAndDropTheRemovedOnes() {
        // getInstance hands back one shared manager, so this test's initialize call sets up that
        // shared state.
        IFeatureManager features = FeatureManager.getInstance();
        // "forced" is passed as the forced list and "removed" as the removed list. The commit
        // below checks both lists against an ordinary feature.
        features.initialize(RuntimeEnvironment.getApplication(),
                Collections.singletonList("forced"), Collections.singletonList("removed"));
        final List<String> changed = new ArrayList<String>();
        features.register(new FeatureManagerListener() {
            @Override
            public void onFeatureChanged(String featureName) {
                changed.add(featureName);
            }
        });

        // The commit names "removed" on purpose, to show that the removed list overrides a commit.
        features.commitFeatures(Arrays.asList("chat", "removed"));

        assertTrue(features.isActive("chat"));
        assertTrue(features.isActive("forced"));
        assertFalse(features.isActive("removed"));
        // "chat" changed state through the commit and was reported. "forced" was already active
        // before the commit, so the listener never hears about it.
        assertTrue(changed.contains("chat"));
        assertFalse(changed.contains("forced"));
    }
}
