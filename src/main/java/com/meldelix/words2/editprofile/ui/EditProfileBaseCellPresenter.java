/*
 * Holds the state behind one editable profile cell: the field it edits, its hint, the original and
 * current text, and the error flag, message and icon. The view holder reads this state through the
 * Presenter getters on bind and writes back through setNewText, validateField and
 * countFlowProfile. Every switch here dereferences profileField, so it must be set before those
 * calls. In this class only Email is validated, by an email-format check followed by a required
 * check. getUpdatedValues returns the current text keyed by the field.
 */
package com.meldelix.words2.editprofile.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.zlmc.domain.ProfilesDefs;
import com.meldelix.words2.zlmc.ui.AbstractValidator;
import com.meldelix.wwf2.free.R;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

// Base presenter class for updating a user profile field
public class EditProfileBaseCellPresenter extends RecyclerViewPresenter<EditProfileBaseCellPresenter.Interactor>
        implements EditProfileBaseCellViewHolder.Presenter {
    /**
     * Stays false until setInteractable is called; the view holder enables or disables the text
     * box from it on bind.
     */
    protected boolean interactable;
    protected ProfilesDefs.ProfileField profileField;
    protected String hint;
    /**
     * Baseline text, compared against text by isUpdated and check to tell whether the user changed
     * anything.
     */
    protected String originalText;
    protected String text;
    protected CharSequence errorMessage;
    /**
     * Snapshot of text taken when an error is raised, so validateField can tell an unchanged
     * erroneous value from a new one.
     */
    protected String textAtError;
    protected boolean errorState = false;
    protected Drawable drawable;
    protected Words2ZTrackHelper trackHelper;
    protected ExceptionLogger exceptionLogger;
    protected Words2Application application;
    private EmailValidator emailValidator;
    private RequiredValidator requiredValidator;

    /**
     * This constructor leaves profileField null, so setProfileField must run before setupView or
     * any other switch-based method, or the switch throws a NullPointerException.
     */
    @Inject
    public EditProfileBaseCellPresenter(Words2ZTrackHelper trackHelper, ExceptionLogger exceptionLogger) {
        super(EditProfileBaseCellViewHolder.class);
        this.trackHelper = trackHelper;
        this.exceptionLogger = exceptionLogger;
        emailValidator = new EmailValidator(mContext);
        requiredValidator = new RequiredValidator(mContext);
    }

    /**
     * Used by subclasses that pass their own view holder class; setupView runs at once with the
     * given field.
     */
    public EditProfileBaseCellPresenter(ProfilesDefs.ProfileField field, Class klass) {
        super(klass);
        profileField = field;
        emailValidator = new EmailValidator(mContext);
        requiredValidator = new RequiredValidator(mContext);
        setupView();
    }

    public void setProfileField(ProfilesDefs.ProfileField field) {
        profileField = field;
        setupView();
    }

    public ProfilesDefs.ProfileField getProfileField() {
        return profileField;
    }

    /**
     * Only FirstName, LastName and Email get a hint. For any other field hint keeps its previous
     * value, which is null if it was never set.
     */
    public void setupView() {
        switch (profileField) {
        case FirstName: // first
            hint = mContext.getString(R.string.profile_edit_hint_first);
            break;
        case LastName: // last
            hint = mContext.getString(R.string.profile_edit_hint_last);
            break;
        case Email: // email
            hint = mContext.getString(R.string.profile_edit_hint_email);
            break;
        default:
            break;
        }
    }

    /**
     * Sets both the baseline and the current text, so isUpdated is false right after this call.
     */
    public void setOriginalText(String text) {
        originalText = text;
        this.text = text;
    }

    @Override
    public void setNewText(String text) {
        this.text = text;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public String getHint() {
        return hint;
    }

    /**
     * Passing false only clears the flag; textAtError, errorMessage and the red icon from an
     * earlier error are kept.
     */
    public void setErrorState(boolean errorState, CharSequence errorMessage) {
        this.errorState = errorState;
        if (this.errorState) {
            textAtError = text;
            this.errorMessage = errorMessage;
            setDrawable(false);
        }
    }

    @Override
    public boolean isInErrorState() {
        return errorState;
    }

    public void setDrawable(boolean isValid) {
        drawable = mContext.getResources().getDrawable(isValid ? R.drawable.green_check : R.drawable.red_clear);
        // TextView.setError with a drawable requires bounds to be set already; intrinsic size is
        // used here.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    public void setErrorMessage(CharSequence errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public CharSequence getErrorMessage() {
        return errorMessage;
    }

    @Override
    public int getBackground() {
        // Email and FirstName get the top-edge background, and every other field gets the middle
        // one.
        if (mContext.getResources().getBoolean(R.bool.edit_profile_set_backgrounds)) {
            switch (profileField) {
            case Email: // email
            case FirstName: // first
                return R.drawable.profile_edit_text_top_no_top;
            case College: // college
            case Country: // country
            case Gender: // gender
            case LastName: // last
            case UserName:
            case Password:
            default:
                return R.drawable.profile_edit_text_middle;
            }
        } else {
            // Returns a color resource id, which the view holder applies through
            // setBackgroundResource like the drawables above.
            return R.color.white;
        }
    }

    @Override
    public boolean shouldShowSpacer() {
        switch (profileField) {
        case Email: // email
            return true;
        case College: // college
        case Country: // country
        case Gender: // gender
        case FirstName: // first
        case LastName: // last
        case UserName:
        case Password:
        default:
            return false;
        }
    }

    @Override
    public void countFlowProfile() {
        switch (profileField) {
        case FirstName: // first
            trackHelper.countFlowsProfile("edit_profile_screen", "edited", "first", null, null, null);
            break;
        case LastName: // last
            trackHelper.countFlowsProfile("edit_profile_screen", "edited", "last", null, null, null);
            break;
        case College: // college
            trackHelper.countFlowsProfile("edit_profile_screen", "edited", "first", null, null, null);
            break;
        case Email: // email
            trackHelper.countFlowsProfile("edit_profile_screen", "edited", "email", null, null, null);
            break;
        case UserName: // username
            trackHelper.countFlowsProfile("edit_profile_screen", "edited", "username", null, null, null);
            break;
        case Country: // country
            trackHelper.countFlowsProfile("edit_profile_screen", "edited", "country", null, null, null);
            break;
        case Gender: // gender
            trackHelper.countFlowsProfile("edit_profile_screen", "edited", "gender", null, null, null);
            break;
        case Password: // password
            trackHelper.countFlowsProfile("edit_profile_screen", "edited", "password", null, null, null);
            break;
        default:
            break;
        }
    }

    @Override
    public boolean needsValidation() {
        switch (profileField) {
        case Email: // email
            return true;
        case College: // college
        case Country: // country
        case Gender: // gender
        case FirstName: // first
        case LastName: // last
        case UserName:
        case Password:
        default:
            return false;
        }
    }

    @Override
    public void validateField() {
        // Validation runs when no error snapshot exists or the text has changed since the error.
        // Example: setErrorState(true, msg) with text "a@b" stores "a@b". A later call with the
        // text still "a@b" skips the check and only clears the snapshot, so the error stays. The
        // next call then checks again.
        if (TextUtils.isEmpty(textAtError) || !TextUtils.equals(text, textAtError)) {
            ValidatorResult validatorResult = check(text);
            if (validatorResult.success()) {
                errorState = false;
                errorMessage = null;
            } else {
                errorState = true;
                errorMessage = validatorResult.error();
            }
        } else {
            // With textAtError cleared, the following validateField call re-runs check even if the
            // text is unchanged.
            textAtError = null; // Clear hold on textAtError to pick up next error state
        }
    }

    /**
     * Only Email is checked: the format check runs first, and the required check runs only if that
     * passes. Every other field succeeds with no message.
     */
    protected ValidatorResult check(String text) {
        AbstractValidator v = null;
        boolean success = true;
        switch(profileField) {
            case Email: // email
                v = getEmailValidator();
                success = ((EmailValidator) v).isValid(text);
                if (success) {
                    v = getRequiredValidator();
                    success = ((RequiredValidator) v).isValid(text);
                }
                break;
            default:
                success = true;
                break;
        }
        // The message comes from the last validator that ran. A bad format gives the email error,
        // and an empty text gives the required error. When both pass the message is null, and for
        // fields other than Email v is null, so the message is null too.
        String message = (v != null) ? v.getMessage() : null;
        // updated is true only when the check passed and text equals originalText.
        boolean isUpdated = success ? TextUtils.equals(originalText, text) : false;
        ValidatorResult validatorResult = ValidatorResult.builder()
                .success(success)
                .updated(isUpdated)
                .error(message)
                .build();
        return validatorResult;
    }

    private EmailValidator getEmailValidator() {
        return emailValidator;
    }

    private RequiredValidator getRequiredValidator() {
        return requiredValidator;
    }

    // Can only validate fields implemented here, otherwise need to override
    class EmailValidator extends AbstractValidator {
        String message = null;

        public EmailValidator(Context context) {
            super(context);
        }

        @Override
        public boolean isValid(String text) {
            message = null;
            if (!TextUtils.isEmpty(text) && !text.matches(".+@.+\\.[a-z]+")) {
                message = context.getResources().getString(R.string.zn_account_updating_account_email_error);
            }
            // The result depends only on whether a message was set in this call, since message is
            // reset first.
            return (message == null ? true : false);
        }

        @Override
        public String getMessage() {
            return message;
        }
    }

    class RequiredValidator extends AbstractValidator {
        String message = null;

        private RequiredValidator(Context context) {
            super(context);
        }

        @Override
        public boolean isValid(String text) {
            message = null;
            // Null and "" both fail here and produce the required-field message.
            if (isNullOrEmpty(text)) {
                message = context.getResources().getString(R.string.zn_account_updating_account_required_error);
                return false;
            }
            return true;
        }

        @Override
        public String getMessage() {
            return message;
        }
    }

    private boolean isNullOrEmpty(String string) {
        return (string == null || TextUtils.isEmpty(string));
    }

    /**
     * When the original is null or empty, any non-empty text counts as updated. Example: original
     * null with text "" gives false, and text "x" gives true. Otherwise any difference from the
     * original counts.
     */
    public boolean isUpdated() {
        if (TextUtils.isEmpty(originalText)) {
            return !TextUtils.isEmpty(text);
        }

        return !TextUtils.equals(originalText, text);
    }

    public void setInteractable() {
        interactable = true;
    }

    @Override
    public boolean isInteractable() {
        return interactable;
    }

    /**
     * Returns a new single-entry map from this cell's field to its current text, which may be null
     * or empty.
     */
    public Map<ProfilesDefs.ProfileField, Object> getUpdatedValues() {
        Map<ProfilesDefs.ProfileField, Object> updatedValues = new HashMap<>();
        updatedValues.put(profileField, text);
        return updatedValues;
    }

    public interface Interactor {
        public boolean shouldShowGenderPickerDialog();
        public boolean shouldShowCountryPickerDialog();
        public String getZip();
        void setGender(String data);
        void showProgressSpinner();
        void dismissProgressSpinner();
        void dismissDialog();
        void enableOrDisableSaveAction();
    }
}
