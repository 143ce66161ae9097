/*
 * Checks EditProfilePasswordPresenter's inner PasswordValidator at the edges of its length rule.
 * Four characters fail with a message naming 5, five pass and clear the message, and 257 fail.
 */
package com.meldelix.words2.editprofile.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A new password must be 5 to 256 characters long. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EditProfilePasswordValidatorTest {

    @Test
    public void acceptsOnlyLengthsFromFiveTo256() {
        EditProfilePasswordPresenter presenter = new EditProfilePasswordPresenter(null);
        EditProfilePasswordPresenter.PasswordValidator validator =
                presenter.new PasswordValidator(RuntimeEnvironment.getApplication());

        assertFalse(validator.isValid("abcd"));
        assertTrue(validator.getMessage().contains("5"));
        assertTrue(validator.isValid("abcde"));
        // A passing check clears the message left by the failed check before it, so the message
        // reflects only the last call.
        assertNull(validator.getMessage());
        // Builds 257 characters by turning a char array of that length into x's, one past the
        // upper bound.
        assertFalse(validator.isValid(new String(new char[257]).replace('\0', 'x')));
    }
}
