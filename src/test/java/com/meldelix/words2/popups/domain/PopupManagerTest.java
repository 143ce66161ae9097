/*
 * Forces a popup through PopupManager while no activity is running, using a receiver that always
 * wants to show at once. The receiver records every show call. The test checks that no show call
 * came and that the manager's state equals the state taken before the call.
 */
package com.meldelix.words2.popups.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.meldelix.robolectric.TestProgram;
import com.meldelix.words2.W2ComponentProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * A popup forced (as the terms-of-service prompt is) while no screen is up shows nothing, and leaves the
 * popups in the state they were in, so later popups still get their turn.
 */
@RunWith(RobolectricTestRunner.class)
public class PopupManagerTest {

    @Before
    public void joinThisTestsProgram() throws Exception {
        TestProgram.join();
    }

    @Test
    public void aForcedPopupWithNoScreenLeavesThePopupsIdle() {
        PopupManager popups = W2ComponentProvider.get().providePopUpManager();
        // The state is captured before the call so it can be compared by equality afterwards.
        PopupManager.State before = popups.getState();
        List<String> shown = new ArrayList<>();

        // With no screen there is no Context to hand to onShowPopup, so the manager must not call
        // it.
        popups.forcePopup("TOS", new PopupManager.IPopupReceiver() {
            @Override public boolean isPopupImmediate() { return true; }
            @Override public void onShowPopup(String invokeId, Context context) { shown.add(invokeId); }
            @Override public PopupManager.QueryState onQuery(String invokeId, boolean immediate) {
                return PopupManager.QueryState.WANT_TO_SHOW;
            }
            // This receiver reports no popup of its own on screen, so nothing on its side holds
            // the show back; only the missing screen can stop it.
            @Override public boolean isShowingPopup() { return false; }
        });

        assertTrue("a popup was shown with no screen up", shown.isEmpty());
        assertEquals(before, popups.getState());
    }
}
