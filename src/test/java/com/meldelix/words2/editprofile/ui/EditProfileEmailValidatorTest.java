/*
 * Builds EditProfileBaseCellPresenter's inner EmailValidator with null dependencies and the
 * application context. It checks a full address, an empty string and an address that has no domain
 * ending.
 */
package com.meldelix.words2.editprofile.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** An e-mail needs a name, an @ and a domain with a lower-case ending; empty is left alone. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EditProfileEmailValidatorTest {

    @Test
    public void checksTheAddressShape() {
        EditProfileBaseCellPresenter presenter = new EditProfileBaseCellPresenter((Words2ZTrackHelper) null, null);
        // EmailValidator is an inner class, so it is created through a presenter instance; the
        // context is the Robolectric application.
        EditProfileBaseCellPresenter.EmailValidator validator =
                presenter.new EmailValidator(RuntimeEnvironment.getApplication());

        assertTrue(validator.isValid("player@example.com"));
        // Empty counts as valid, so a blank field shows no error.
        assertTrue(validator.isValid(""));
        assertFalse(validator.isValid("player@example"));
        // After a failed check the validator holds a message to show.
        assertNotNull(validator.getMessage());
    }
}
