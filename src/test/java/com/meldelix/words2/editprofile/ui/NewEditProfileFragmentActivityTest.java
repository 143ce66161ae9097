/*
 * Drives the edit-profile screen against answers set on FakeServerApplication. Each test signs in,
 * has the server give one profile for the player and accept any PUT, opens the screen from the
 * main activity, edits a field and then leaves. savedOnLeaving presses back, confirms the save
 * question and returns the first recorded PUT line, which the tests search for a raw JSON key and
 * value. waitFor steps the main looper in small slices because loading and saving end off the main
 * thread.
 */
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

import androidx.recyclerview.widget.RecyclerView;

import com.meldelix.robolectric.FakeServerApplication;
import com.meldelix.robolectric.TestProgram;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words3UXActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.locks.LockSupport;
import java.util.function.Supplier;

/**
 * Edit profile, opened through its navigator as settings' profile row does: a new user name or e-mail, saved on leaving,
 * goes to the server under its key, and the dialog telling of the save shows no unfilled format.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FakeServerApplication.class)
public class NewEditProfileFragmentActivityTest {

    @Before
    public void joinThisTestsProgram() throws Exception {
        TestProgram.join();
    }

    @Test
    public void aNewUserNameIsSentUnderTheUsernameKey() throws Exception {
        NewEditProfileFragmentActivity edit = openEditProfile();
        // The cell is found by the text the server's profile fills in, "Player", so it can only
        // match once the profile has loaded.
        EditText name = waitFor(() -> findEditText(edit.getWindow().getDecorView(), "Player"), "the screen shows no user name cell");
        name.setText("Wordsmith");
        // The recorded line holds the body after the path, so the key and value are matched as raw
        // JSON text.
        assertTrue("the new name was not sent under its key", savedOnLeaving(edit).contains("\"username\":\"Wordsmith\""));
    }

    /** The e-mail row shows the player's e-mail, refuses one without a domain and sends a valid one under the email key. */
    @Test
    public void aNewEmailIsCheckedAndSentUnderTheEmailKey() throws Exception {
        NewEditProfileFragmentActivity edit = openEditProfile();
        RecyclerView rows = edit.findViewById(R.id.recyclerview_profile_edit);
        // A RecyclerView binds only rows in view, so each position is scrolled to and the looper
        // run before its rows are searched for the e-mail text.
        EditText email = waitFor(() -> {
            for (int row = 0; row < rows.getAdapter().getItemCount(); row++) {
                rows.scrollToPosition(row);
                shadowOf(Looper.getMainLooper()).idle();
                EditText found = findEditText(rows, "player@example.com");
                if (found != null) {
                    return found;
                }
            }
            return null;
        }, "the screen shows no e-mail cell with the player's e-mail");
        // The error is read after focus leaves the cell, so each edit is made between gaining and
        // losing focus.
        email.requestFocus();
        email.setText("player@example");
        email.clearFocus();
        assertNotNull("an e-mail without a domain was accepted", email.getError());
        email.requestFocus();
        // The second value is entered the same way and must pass, since the save on leaving has to
        // carry it.
        email.performClick();
        email.setText("new@example.com");
        email.clearFocus();
        assertTrue("the new e-mail was not sent under its key", savedOnLeaving(edit).contains("\"email\":\"new@example.com\""));
    }

    /** A too short password shows its error with the clear icon, not with the check that marks a good one. */
    @Test
    public void aTooShortPasswordShowsTheClearIcon() throws Exception {
        NewEditProfileFragmentActivity edit = openEditProfile();
        RecyclerView rows = edit.findViewById(R.id.recyclerview_profile_edit);
        EditText password = waitFor(() -> {
            // The adapter can still be null before the screen binds it; the password cell is
            // looked for after scrolling to the last row.
            if (rows.getAdapter() != null) {
                rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
                shadowOf(Looper.getMainLooper()).idle();
            }
            return rows.findViewById(R.id.edit_profile_password);
        }, "the screen shows no password cell");
        password.setText("abc");
        assertNotNull("a too short password was accepted", password.getError());
        // The icon is the right compound drawable, index 2 of left, top, right and bottom, and is
        // waited for because it may appear after the error.
        android.graphics.drawable.Drawable icon = waitFor(() -> password.getCompoundDrawables()[2], "the error shows no icon");
        // getCreatedFromResId gives the resource the drawable was built from.
        assertEquals(R.drawable.red_clear, shadowOf(icon).getCreatedFromResId());
    }

    private static NewEditProfileFragmentActivity openEditProfile() {
        TestProgram.signIn();
        FakeServerApplication server = (FakeServerApplication) RuntimeEnvironment.getApplication();
        // Answers match on method and path end, so the profile GET and the save PUT share a path
        // but get separate answers.
        server.answer("GET /networkaccount/profiles", 200,
                "{\"profiles\": {\"13579\": {\"username\": \"Player\", \"email\": \"player@example.com\", \"creationTime\": \"2020-01-01T00:00:00Z\"}}}");
        server.answer("PUT /networkaccount/profiles", 200, "{}");
        Words3UXActivity main = Robolectric.buildActivity(Words3UXActivity.class).setup().get();
        new EditProfileNavigator(main, W2ComponentProvider.get().provideUserCenter(), null).execute(null);
        // Robolectric records the start instead of running it, so the intent is checked and built
        // into the screen by hand.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull("no edit profile screen was opened", next);
        return Robolectric.buildActivity(NewEditProfileFragmentActivity.class, next).setup().get();
    }

    /** Leaves the screen, saving as its dialog offers: the profile that went to the server. */
    private static String savedOnLeaving(NewEditProfileFragmentActivity edit) throws Exception {
        FakeServerApplication server = (FakeServerApplication) RuntimeEnvironment.getApplication();
        edit.onBackPressed();
        // Leaving an edited screen must ask first; the latest dialog is that question, and its
        // positive button must read as the save string.
        Dialog save = waitFor(() -> ShadowDialog.getLatestDialog(), "leaving asked nothing");
        assertEquals(edit.getString(R.string.profile_edit_save),
                ((android.widget.TextView) save.findViewById(R.id.button_confirmation_dialog_positive)).getText().toString());
        save.findViewById(R.id.button_confirmation_dialog_positive).performClick();

        // Only the first PUT line counts; the list is read under the application's lock, the same
        // one respond holds while it adds.
        String sent = waitFor(() -> {
            synchronized (server) {
                return server.requests.stream().filter(r -> r.startsWith("PUT /networkaccount/profiles")).findFirst().orElse(null);
            }
        }, "no profile was sent");
        // The dialog after saving is any dialog newer than the save question.
        Dialog saved = waitFor(() -> ShadowDialog.getLatestDialog() != save ? ShadowDialog.getLatestDialog() : null, "the save told nothing");
        ArrayList<View> unfilled = new ArrayList<>();
        // Any view whose text contains a per cent sign counts as a format left unfilled.
        saved.getWindow().getDecorView().findViewsWithText(unfilled, "%", View.FIND_VIEWS_WITH_TEXT);
        assertTrue("the saved dialog shows an unfilled format: " + unfilled, unfilled.isEmpty());
        return sent;
    }

    private static EditText findEditText(View view, String text) {
        // Depth-first search where the first match in child order wins; contentEquals compares
        // with the field's text without making a String.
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

    /** The screen loads and saves on background threads and answers on the main one: runs the main one until it has the thing. */
    private static <T> T waitFor(Supplier<T> thing, String missing) throws Exception {
        // A 20-second deadline in real time: each round runs 10 ms of the main looper's clock,
        // then parks 10 ms so background threads can progress, and the assertion fails with the
        // message once the deadline passes while the supplier still gives null.
        long end = System.nanoTime() + Duration.ofSeconds(20).toNanos();
        T found;
        while ((found = thing.get()) == null) {
            assertTrue(missing, System.nanoTime() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            LockSupport.parkNanos(Duration.ofMillis(10).toNanos());
        }
        return found;
    }
}
