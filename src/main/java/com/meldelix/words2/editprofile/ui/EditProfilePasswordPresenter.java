/*
 * Presenter for the password cell, which has two entries: the new password (flag first, kept in
 * the inherited text field) and its repeat. Each text change or focus loss from the view holder
 * runs onRepeatPasswordChange. That method length-checks the first entry with PasswordValidator
 * and compares it with the repeat. It sets each entry's error flag, message and check or clear
 * icon, then asks the interactor to refresh the save action. The first entry's state lives in
 * inherited fields (text, errorState, errorMessage, drawable), the repeat's in this class's own
 * fields. checkPasswordOK, isUpdated and getUpdatedValues let the surrounding screen decide
 * whether and what to save.
 */
package com.meldelix.words2.editprofile.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.zlmc.domain.Profile;
import com.meldelix.words2.zlmc.domain.ProfilesDefs;
import com.meldelix.words2.zlmc.ui.AbstractValidator;
import com.meldelix.wwf2.free.R;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class EditProfilePasswordPresenter extends EditProfileBaseCellPresenter implements EditProfilePasswordViewHolder.Presenter {

    private PasswordValidator passwordValidator;
    private String repeatPassword;
    private boolean repeatErrorState;
    private CharSequence repeatErrorMessage;
    private Drawable repeatDrawable;

    @Inject
    public EditProfilePasswordPresenter(Words2ZTrackHelper zTrackHelper) {
        super(ProfilesDefs.ProfileField.Password, EditProfilePasswordViewHolder.class);
        this.trackHelper = zTrackHelper;
        profileField = ProfilesDefs.ProfileField.Password;
        passwordValidator = new PasswordValidator(mContext);
    }

    @Override
    public void notifyPasswordChanged(String password, boolean first) {
        if (first) {
            text = password;
        } else {
            repeatPassword = password;
        }
        onRepeatPasswordChange();
    }

    @Override
    public Drawable getDrawable(boolean first) {
        if (first) {
            return drawable;
        } else {
            return repeatDrawable;
        }
    }

    @Override
    public CharSequence getErrorMessage(boolean first) {
        if (first) {
            return errorMessage;
        } else {
            return repeatErrorMessage;
        }
    }

    @Override
    public boolean isInErrorState(boolean first) {
        if (first) {
            return errorState;
        } else {
            return repeatErrorState;
        }
    }

    /**
     * The message is kept only while in error and dropped when the error clears; the icon is
     * reloaded to match the new state.
     */
    public void setErrorState(boolean error, CharSequence errorMessage, boolean first) {
        if (first) {
            errorState = error;
            if (errorState) {
                this.errorMessage = errorMessage;
            } else {
                this.errorMessage = null;
            }
            applyErrorDrawable(errorState, true);
        } else {
            repeatErrorState = error;
            if (repeatErrorState) {
                repeatErrorMessage = errorMessage;
            } else {
                repeatErrorMessage = null;
            }
            applyErrorDrawable(repeatErrorState, false);
        }
    }

    /**
     * A fresh drawable is loaded each time and given bounds equal to its intrinsic size; a
     * drawable with unset bounds draws at zero size.
     */
    private void applyErrorDrawable(boolean error, boolean first) {
        if (first) {
            if (!error) {
                drawable = mContext.getResources().getDrawable(R.drawable.green_check);
            } else {
                drawable = mContext.getResources().getDrawable(R.drawable.red_clear);
            }
            drawable.setBounds(0, 0,
                    drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        } else {
            if (!error) {
                repeatDrawable = mContext.getResources().getDrawable(R.drawable.green_check);
            } else {
                repeatDrawable = mContext.getResources().getDrawable(R.drawable.red_clear);
            }
            repeatDrawable.setBounds(0, 0, repeatDrawable.getIntrinsicWidth(), repeatDrawable.getIntrinsicHeight());
        }
    }

    @Override
    public void notifyPasswordFocusChange() {
        onRepeatPasswordChange();
    }

    /**
     * Example: with "abc" typed first, the length check fails, so the first entry gets the
     * formatted range message and the repeat is cleared. With "hello" and "hell", the repeat gets
     * the mismatch message and the first gets a clear icon with no message.
     */
    public ValidatorResult onRepeatPasswordChange() {
        // Nothing typed in either entry: both are cleared of errors and null is returned before
        // the save action is refreshed.
        if (TextUtils.isEmpty(text) &&
                TextUtils.isEmpty(repeatPassword)) {
            setErrorState(false, null, true);
            setErrorState(false, null, false);
            return null;
        }

        String passwordToCheck = text;
        // An empty first entry is checked as null, which the validator accepts, so only a
        // non-empty entry of the wrong length fails here; an empty first with a non-empty repeat
        // then ends up in the mismatch branch.
        if (TextUtils.isEmpty(text)) {
            passwordToCheck = null;
        }
        ValidatorResult result = check(new Profile.ProfilePassword(passwordToCheck));
        if (result.success()) {//the first password is valid
            setErrorState(false, null, true);
            // Valid first entry but empty repeat: the repeat shows no error, while the first is
            // flagged in error without a message, overriding the clear just made, so the pair is
            // not yet accepted.
            if (TextUtils.isEmpty(repeatPassword)) {
                setErrorState(false, null, false);
                setErrorState(true, null, true);
            } else {
                if (!TextUtils.equals(text, repeatPassword)) {
                    // The result is rebuilt as a failure carrying the mismatch text; updated is
                    // copied from the length check.
                    result = ValidatorResult.builder()
                            .success(false)
                            .updated(result.updated())
                            .error(mContext.getResources().getString(R.string.zn_account_login_password_match_error))
                            .build();
                    setErrorState(true, result.error(), false);
                    setErrorState(true, null, true);
                } else {
                    setErrorState(false, null, true);
                    setErrorState(false, null, false);
                }
            }
        } else {
            setErrorState(true, result.error(), true);
            setErrorState(false, null, false);
        }
        // The interactor may be absent; the save action is refreshed only when one is present.
        EditProfileBaseCellPresenter.Interactor interactor = mInteractor.get();
        if (interactor != null) {
            interactor.enableOrDisableSaveAction();
        }
        return result;
    }

    /**
     * updated is true only for a valid, non-empty password; a null password passes validation but
     * counts as not updated.
     */
    protected ValidatorResult check(Object objectToValidate) {
        boolean valid = passwordValidator.isValid((Profile.ProfilePassword) objectToValidate);
        // The message is read right after isValid, so it reflects this check: null on success, the
        // range text on failure.
        String error = passwordValidator != null ? passwordValidator.getMessage() : null;
        boolean updated = valid ? !TextUtils.isEmpty(((Profile.ProfilePassword) objectToValidate).getPassword()) : false;
        return ValidatorResult.builder()
                .success(valid)
                .updated(updated)
                .error(error)
                .build();
    }

    /**
     * True only when the first entry passes the length check and both entries are equal by
     * TextUtils.equals; both null or both empty also return true.
     */
    public boolean checkPasswordOK() {
        Profile.ProfilePassword passwordField = new Profile.ProfilePassword(TextUtils.isEmpty(text) ? null : text);
        if (check(passwordField).success()) {
            if (TextUtils.equals(text, repeatPassword)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isUpdated() {
        // Any non-empty first entry counts as a change, valid or not; validity is judged
        // separately by checkPasswordOK.
        return !TextUtils.isEmpty(text);
    }

    @Override
    public Map<ProfilesDefs.ProfileField, Object> getUpdatedValues() {
        Map<ProfilesDefs.ProfileField, Object> map = new HashMap<ProfilesDefs.ProfileField, Object>();
        // Only the first entry is saved; the repeat serves just for matching.
        map.put(profileField, new Profile.ProfilePassword(text));
        return map;
    }

    /**
     * Length check for passwords of 5 to 256 characters inclusive; null counts as valid.
     * validationMessage is reset at the start of each call and holds only the last call's failure
     * text.
     */
    class PasswordValidator extends AbstractValidator {

        String validationMessage = null;

        public PasswordValidator(Context context) {
            super(context);
        }

        @Override
        public boolean isValid(String value) {
            validationMessage = null;
            if (value != null) {
                // Example: lengths 4 and 257 fail, while 5 and 256 pass.
                if (value.length() < 5 ||
                        value.length() > 256) {
                    validationMessage = String.format(context.getResources().getString(R.string.zn_account_login_password_error),
                            5,
                            256);
                    return false;
                }
            }
            return true;
        }

        /**
         * Unwraps the profile value; value itself must not be null.
         */
        public boolean isValid(Profile.ProfilePassword value) {
            return isValid(value.getPassword());
        }

        @Override
        public String getMessage() {
            return validationMessage;
        }
    }
}
