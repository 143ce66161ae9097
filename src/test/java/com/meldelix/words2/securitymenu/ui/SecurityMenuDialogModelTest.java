package com.meldelix.words2.securitymenu.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.meldelix.robolectric.FakeServerApplication;
import com.meldelix.robolectric.TestProgram;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2DxComponent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicBoolean;

/** The security menu's block: the server takes the block, and the program then treats the opponent as blocked. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FakeServerApplication.class)
public class SecurityMenuDialogModelTest {

    private FakeServerApplication server;

    @Before
    public void joinThisTestsProgram() throws Exception {
        server = (FakeServerApplication) RuntimeEnvironment.getApplication();
        TestProgram.join();
    }

    @Test
    public void aConfirmedBlockMakesTheOpponentBlocked() throws Exception {
        Words2DxComponent program = W2ComponentProvider.get();
        TestProgram.signIn();
        server.answer("POST /blocked_list", 200, "[77]");
        assertFalse(program.provideUserCenter().isBlockingOrBlockedByUser(77L));

        // the menu's confirmed block, as its presenter starts it (the menu's own dialogs are left out: the presenter
        // only records that it would show the block confirmation)
        AtomicBoolean confirmationShown = new AtomicBoolean();
        SecurityMenuDialogPresenter menu = new SecurityMenuDialogPresenter(true, "Bob", 77L, false, false, false, false, true, false,
                null, null, null, program.provideConversationCenter(), null) {
            @Override
            void showBlockConfirmation() {
                confirmationShown.set(true);
            }
        };
        new SecurityMenuDialogModel(menu, 77L, "Bob").blockUser(Robolectric.setupActivity(Activity.class));
        for (int wait = 0; wait < 30 && !confirmationShown.get(); wait++) {
            TestProgram.settle(1);
        }

        assertTrue("the block was not confirmed", confirmationShown.get());
        assertTrue(server.requests.toString(), server.requests.toString().contains("blocked_list"));
        assertTrue("the blocked opponent is not treated as blocked", program.provideUserCenter().isBlockingOrBlockedByUser(77L));
    }
}
