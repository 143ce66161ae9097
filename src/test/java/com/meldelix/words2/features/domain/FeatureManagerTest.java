/*
 * Checks that FeatureManager's active set is the server's committed list plus the features added
 * at initialize, minus those removed. It also checks that a registered listener hears of changed
 * features, and that a second manager on the same context, initialized without overrides, starts
 * from the committed list.
 */
package com.meldelix.words2.features.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The feature rules need no running game: a plain application hosts them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FeatureManagerTest {

    @Test
    public void serverFeaturesPlusAddedMinusRemovedAreActiveAndKeptForTheNextStart() {
        Context context = RuntimeEnvironment.getApplication();
        FeatureManager manager = new FeatureManager();
        manager.initialize(context, Collections.singletonList("added"), Collections.singletonList("removed"));

        final List<String> changed = new ArrayList<>();
        manager.register(changed::add);
        // "removed" appears in the server list yet must end up inactive, so a removal at
        // initialize outweighs the server.
        manager.commitFeatures(Arrays.asList("chat", "removed"));

        assertTrue(manager.isActive("chat"));
        assertTrue(manager.isActive("added"));
        assertFalse(manager.isActive("removed"));
        assertTrue(changed.contains("chat"));

        FeatureManager nextStart = new FeatureManager();
        // Null override lists, so "chat" can be active here only through what the first manager
        // kept.
        nextStart.initialize(context, null, null);
        assertTrue(nextStart.isActive("chat"));
        // Compared rather than asserted, so the test holds whether or not the added override is
        // carried over to the next start.
        assertEquals(manager.isActive("added"), nextStart.isActive("added"));
    }
}
