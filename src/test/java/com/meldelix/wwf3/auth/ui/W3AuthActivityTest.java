package com.meldelix.wwf3.auth.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.facebook.LoginActivity;
import com.meldelix.robolectric.FakeServerApplication;
import com.meldelix.words.R;
import com.meldelix.words2.W2ComponentProvider;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

/** The sign-in screen: an unknown e-mail address creates the account through the screen's own dialogs; the Facebook button opens the SDK's login screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FakeServerApplication.class)
public class W3AuthActivityTest {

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

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(25);
        }
    }

    private static void confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog opened", dialog);
        assertTrue("the dialog is not showing", dialog.isShowing());
        dialog.findViewById(R.id.button_confirmation_dialog_positive).performClick();
    }

    @Test
    public void aNewEmailCreatesTheAccountAndOpensTheMainScreen() throws Exception {
        server.answer("POST /users", 201, "{\"id\":7,\"name\":\"ann\",\"login\":\"ann@example.com\",\"email\":\"ann@example.com\"}");
        W3AuthActivity auth = Robolectric.buildActivity(W3AuthActivity.class).setup().get();
        settle();

        auth.findViewById(R.id.auth_fragment_button_account).performClick();
        settle();
        ((EditText) auth.findViewById(R.id.auth_widget_login_form_input_email)).setText("ann@example.com");
        auth.findViewById(R.id.auth_widget_login_form_button_next).performClick();
        settle();
        confirmDialog();
        settle();

        ((EditText) auth.findViewById(R.id.auth_widget_login_form_input_password)).setText("secret1");
        auth.findViewById(R.id.auth_widget_login_form_button_next).performClick();
        settle();
        confirmDialog();
        settle();

        String created = server.requests.stream().filter(r -> r.startsWith("POST /gwf/users")).findFirst().orElse("no POST /gwf/users");
        assertTrue(created, created.contains("\"email\":\"ann@example.com\"") && created.contains("\"password\":\"secret1\""));
        assertEquals(7L, W2ComponentProvider.get().provideUserCenter().getUser().getUserId());
        Intent next = shadowOf(auth).getNextStartedActivity();
        assertNotNull("the sign-in screen started no screen", next);
        assertEquals(Words3UXActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theFacebookButtonOpensTheSdkLoginScreen() throws Exception {
        W3AuthActivity auth = Robolectric.buildActivity(W3AuthActivity.class).setup().get();
        settle();

        auth.findViewById(R.id.auth_fragment_button_facebook).performClick();

        Intent next = shadowOf(auth).getNextStartedActivity();
        assertNotNull("the Facebook button started no screen", next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
