package com.meldelix.words2.editprofile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.meldelix.robolectric.FakeServerApplication;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.R;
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

/** Edit profile, opened from settings' profile row: a new user name, saved on leaving, goes to the server under the username key. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FakeServerApplication.class)
public class NewEditProfileFragmentActivityTest {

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
    public void aNewUserNameIsSentUnderTheUsernameKey() throws Exception {
        // signed in as a login does it: the user's row with its credentials, and its id as the current user
        User player = new User(2468L, "Player", 13579L);
        player.setEncodedAuthentication("player@example.com", "secret");
        W2ComponentProvider.get().provideUserCenter().finalizeLogin(player, null, false);
        Words3UXActivity main = Robolectric.buildActivity(Words3UXActivity.class).setup().get();
        new EditProfileNavigator(main, W2ComponentProvider.get().provideUserCenter(), null).execute(null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull("no edit profile screen was opened", next);

        NewEditProfileFragmentActivity edit = Robolectric.buildActivity(NewEditProfileFragmentActivity.class, next).setup().get();
        settle();
        // the user name cell is the screen's first field; the profile the server gave holds no name yet
        EditText name = findEditText(edit.getWindow().getDecorView(), "");
        assertNotNull("the screen shows no user name cell: " + texts(edit.getWindow().getDecorView()), name);
        name.setText("Wordsmith");
        settle();
        edit.onBackPressed();
        settle();
        Dialog save = ShadowDialog.getLatestDialog();
        assertEquals(edit.getString(R.string.profile_edit_save),
                ((android.widget.TextView) save.findViewById(R.id.button_confirmation_dialog_positive)).getText().toString());
        save.findViewById(R.id.button_confirmation_dialog_positive).performClick();
        settle();

        String sent = String.join("\n", ((FakeServerApplication) RuntimeEnvironment.getApplication()).requests);
        assertTrue("the new name was not sent under its key: " + sent, sent.contains("username") && sent.contains("Wordsmith"));
        assertTrue("a field was sent under the key null: " + sent, !sent.contains("null=Wordsmith") && !sent.contains("\"null\""));
    }

    private static String texts(View view) {
        String s = view.getClass().getSimpleName() + (view instanceof android.widget.TextView ? "'" + ((android.widget.TextView) view).getText() + "'" : "");
        if (view instanceof ViewGroup) {
            s += "[";
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) s += texts(((ViewGroup) view).getChildAt(i)) + ",";
            s += "]";
        }
        return s;
    }

    private static EditText findEditText(View view, String text) {
        if (view instanceof EditText && text.contentEquals(((EditText) view).getText())) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The screen loads and saves on background threads and answers on the main one. */
    private static void settle() throws Exception {
        for (int i = 0; i < 5; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }
}
