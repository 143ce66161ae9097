package com.meldelix.words2.securitymenu.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.meldelix.robolectric.FakeServerApplication;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2DxComponent;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.Words3Application;
import com.meldelix.wwf3.Words3DxComponent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

/** The security menu's block: the server takes the block, and the program then treats the opponent as blocked. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FakeServerApplication.class)
public class SecurityMenuDialogModelTest {

    private FakeServerApplication server;

    /** The program keeps its first component in a static; each test has its own application, so it joins that one. */
    @Before
    public void joinThisTestsProgram() throws Exception {
        server = (FakeServerApplication) RuntimeEnvironment.getApplication();
        Words3DxComponent program = ((Words3Application) server).getWords3DxComponent();
        for (Class<?> provider : new Class<?>[] {W2ComponentProvider.class, W3ComponentProvider.class}) {
            Field component = provider.getDeclaredField("component");
            component.setAccessible(true);
            component.set(null, program);
        }
    }

    @Test
    public void aConfirmedBlockMakesTheOpponentBlocked() throws Exception {
        Words2DxComponent program = W2ComponentProvider.get();
        User player = new User(2468L, "Player", 13579L);
        player.setEncodedAuthentication("player@example.com", "secret");
        program.provideUserCenter().finalizeLogin(player, null, false);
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
            settle();
        }

        assertTrue("the block was not confirmed", confirmationShown.get());
        assertTrue(server.requests.toString(), server.requests.toString().contains("blocked_list"));
        assertTrue("the blocked opponent is not treated as blocked", program.provideUserCenter().isBlockingOrBlockedByUser(77L));
    }

    private static void settle() throws Exception {
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }
}
