/*
 * Shared editing logic for the profile screens. Subclasses show fields and call the validate
 * methods, which record differences from currentProfile in editedValues and failures in
 * invalidFields, then refresh the save action through updateSaveState. canSave and canSubmit read
 * those collections together with the pending count of SaveTask. submit starts SaveTask, which
 * sends up to two requests and counts their answers on the main thread; on the last answer it
 * either clears the edits and reports success, or keeps them and reports failure. populateProfile
 * must run before editing starts, because every check compares against currentProfile.
 */
package com.meldelix.sdk.zlmc.ui.profiles;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.meldelix.sdk.zlmc.R;
import com.meldelix.sdk.zlmc.StringArrayIds;
import com.meldelix.sdk.zlmc.ViewIds;
import com.meldelix.sdk.zlmc.core.AppContainer;
import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCallback;
import com.meldelix.sdk.zlmc.core.net.pbr.ThreadMode;
import com.meldelix.sdk.zlmc.profiles.Gender;
import com.meldelix.sdk.zlmc.profiles.ProfileImageLoader;
import com.meldelix.sdk.zlmc.util.date.DateFormatPattern;
import com.meldelix.words2.zlmc.domain.Profile;
import com.meldelix.words2.zlmc.domain.ProfilesDefs.ProfileField;
import com.meldelix.words2.zlmc.ui.CountryAdapter;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * Base of the profile editing screens, the account screen (MeldelixAccountFragment) and the
 * upgrade interstitial (ProfileUpgradeFragment). It keeps the profile being edited
 * (currentProfile), the values the player changed (editedValues), the fields that must be filled
 * (requiredFields) and those that fail their check (invalidFields). Each field is checked as it is
 * edited or left; a submit saves the changed values and a picked avatar through the profiles
 * controller (saveTask), then calls onSaveSuccess and onSubmit, or onSaveFailed.
 */
public abstract class BaseProfileFragment2 extends BaseProfileFragment {
    /** The password bounds of the profile editor (EditProfilePasswordPresenter). */
    private static final int MIN_PASSWORD_LENGTH = 5;
    private static final int MAX_PASSWORD_LENGTH = 256;

    /**
     * Replaced by populateProfile; it starts as a new Profile so that checks made before the first
     * load still have something to compare against.
     */
    protected Profile currentProfile = new Profile();
    /**
     * Maps a field to its new value, only for values that differ from currentProfile; ZipCode and
     * Country stay separate here and are merged into Location only when SaveTask starts.
     */
    protected final Map<ProfileField, Object> editedValues = new HashMap<ProfileField, Object>();
    /**
     * Fields whose last check failed; any entry here blocks both canSave and canSubmit.
     */
    protected final Set<ProfileField> invalidFields = new HashSet<ProfileField>();
    /**
     * Insertion-ordered and filled by addField; requiredError reads it to turn an empty value into
     * the required message.
     */
    protected final Set<ProfileField> requiredFields = new LinkedHashSet<ProfileField>();
    /** Views disabled while a save runs. */
    protected final List<View> toggledViews = new ArrayList<View>();
    /**
     * There is one instance per fragment, so only one save runs at a time, and canSave and
     * canSubmit refuse while it runs.
     */
    protected final SaveTask saveTask = new SaveTask();
    /** The avatar the player picked and that is not saved yet, or null. */
    protected Bitmap selectedImage;
    /** The host activity when it supplies default values, else null. */
    protected DefaultProfileProvider profileProvider;
    /** The country whose postal code format the zip field takes; null for the device's. */
    private Locale zipCodeLocale;

    /**
     * Opens the gallery through openGallery when the view it is set on is clicked.
     */
    protected final View.OnClickListener changeAvatarClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View clicked) {
            openGallery();
        }
    };

    /**
     * A host activity that supplies the values a screen shows where the profile has none.
     */
    public interface DefaultProfileProvider {
        Profile getDefaultProfile();
    }

    /**
     * The outcome of a field check: valid, or the message shown for it.
     */
    public static final class FieldValidationResult {
        /**
         * A null message means the check passed; otherwise it is the text shown for the failure.
         */
        private final String message;

        FieldValidationResult(String message) {
            this.message = message;
        }

        public boolean isValid() {
            return message == null;
        }

        public String getMessage() {
            return message;
        }
    }

    /**
     * Checks a text field's value as it changes, and records it as an edit of its profile field.
     */
    protected static class ProfileFieldWatcher implements TextWatcher {
        private final BaseProfileFragment2 fragment;
        private final EditText input;
        private final ProfileField field;

        public ProfileFieldWatcher(BaseProfileFragment2 fragment, EditText input, ProfileField field) {
            this.fragment = fragment;
            this.input = input;
            this.field = field;
        }

        @Override
        public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Runs the whole check on every edit, so the error shown and editedValues follow each
            // keystroke.
            fragment.validateField(input, field);
        }
    }

    /**
     * Checks the location (postal code) field as it changes.
     */
    protected static class LocationTextWatcher implements TextWatcher {
        private final BaseProfileFragment2 fragment;
        private final EditText input;

        public LocationTextWatcher(BaseProfileFragment2 fragment, EditText input) {
            this.fragment = fragment;
            this.input = input;
        }

        @Override
        public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // validateZipCode uses the locale set by applyLocale, so applyLocale must run first
            // for the US format to be checked.
            fragment.validateZipCode(input);
        }
    }

    /**
     * Checks the new password and its confirmation together whenever either changes or is left.
     */
    protected static class PasswordFieldWatcher implements TextWatcher, View.OnFocusChangeListener {
        private final BaseProfileFragment2 fragment;

        public PasswordFieldWatcher(BaseProfileFragment2 fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            // Checks only on losing focus, so leaving either box checks the pair even when nothing
            // was typed.
            if (!hasFocus) {
                fragment.validatePasswordPair();
            }
        }

        @Override
        public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            fragment.validatePasswordPair();
        }
    }

    /**
     * Sends the edited values (ZipCode and Country folded into one Location, as the profile editor
     * does) and the picked avatar, one request each. It runs until every request has answered.
     */
    protected final class SaveTask {
        /**
         * Requests still waiting for an answer; the save counts as running while this is above
         * zero.
         */
        private int pending;
        /**
         * Set when any request errors or is cancelled, and reset at each start.
         */
        private boolean failed;

        /**
         * One callback serves both requests; only onPostExecute, onError and onCancelled count as
         * an answer, so onComplete does nothing.
         */
        private final PBRRemoteServiceCallback<JSONObject> callback = new PBRRemoteServiceCallback<JSONObject>() {
            @Override
            public void onComplete(JSONObject result) {
            }

            @Override
            public void onPostExecute(JSONObject result) {
                requestEnded(false);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                requestEnded(true);
            }

            @Override
            public void onCancelled() {
                requestEnded(true);
            }
        };

        public boolean isRunning() {
            return pending > 0;
        }

        void start() {
            // Works on a copy so that folding the location leaves editedValues as it was, because
            // the edits must survive until the save succeeds.
            Map<ProfileField, Object> values = new LinkedHashMap<ProfileField, Object>(editedValues);
            boolean zip = values.containsKey(ProfileField.ZipCode);
            boolean country = values.containsKey(ProfileField.Country);
            if (zip || country) {
                // Starts from the current location, so changing only the zip keeps the country and
                // the reverse; for example, a new zip with no country edit sends the old country
                // along with it.
                Profile.ProfileLocation location = new Profile.ProfileLocation(currentProfile.getLocation());
                if (zip) {
                    location.setZip((String) values.remove(ProfileField.ZipCode));
                }
                if (country) {
                    location.setCountry((String) values.remove(ProfileField.Country));
                }
                values.put(ProfileField.Location, location);
            }
            failed = false;
            // One request covers all field values and one covers the image; for example, an edited
            // email plus a picked avatar gives 2, and only an avatar gives 1.
            pending = (values.isEmpty() ? 0 : 1) + (selectedImage == null ? 0 : 1);
            if (pending == 0) {
                // Nothing changed: the submit goes on as a saved one.
                saveEnded();
                return;
            }
            // pending is set before either request starts, so an early answer cannot bring it to
            // zero too soon; the views are disabled so that no field changes while answers are
            // pending.
            setToggledViewsEnabled(false);
            showProgress();
            if (!values.isEmpty()) {
                // Keys and values come from the same map in the same iteration order, so the two
                // arrays line up index by index.
                updateProfileInfo(values.keySet().toArray(new ProfileField[values.size()]), values.values().toArray(),
                        callback, ThreadMode.BackgroundThreadCallbackToUIThread);
            }
            if (selectedImage != null) {
                updateProfileImage(selectedImage, callback, ThreadMode.BackgroundThreadCallbackToUIThread);
            }
        }

        private void requestEnded(final boolean error) {
            // Posted to the main thread, whatever thread the answer came on, so that pending and
            // failed change only there and the views can be touched.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // Any failed request makes the whole save fail, even when the other request
                    // succeeded.
                    failed |= error;
                    if (--pending == 0) {
                        // The progress is dismissed only while the fragment is attached, but the
                        // views are enabled again either way.
                        if (isAdded()) {
                            dismissProgress();
                        }
                        setToggledViewsEnabled(true);
                        saveEnded();
                    }
                }
            });
        }

        private void saveEnded() {
            if (failed) {
                onSaveFailed();
            } else {
                // Edits are cleared only on success; after a failure they are kept, so the player
                // can submit again.
                editedValues.clear();
                selectedImage = null;
                onSaveSuccess();
                onSubmit("save");
            }
            // Runs last because the edits and the running state have just changed.
            updateSaveState();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Only a host that implements the interface supplies defaults; otherwise profileProvider
        // stays null.
        if (activity instanceof DefaultProfileProvider) {
            profileProvider = (DefaultProfileProvider) activity;
        }
    }

    @Override
    public void setUpViews(View containerView) {
        super.setUpViews(containerView);
        initViews(containerView);
    }

    /**
     * Looks the screen's views up and wires them; subclasses call it first.
     */
    protected void initViews(View view) {
        bindViews(view);
        trackProgressBar(view);
    }

    /**
     * Looks up and wires the subclass's own views.
     */
    public void bindViews(View view) {
    }

    /**
     * Keeps the screen's progress bar, shown while the profile is fetched or saved, among the views
     * disabled while a save runs.
     */
    protected void trackProgressBar(View view) {
        // A missing bar, or a view of another type, is ignored, so screens without a bar still
        // work.
        View bar = view.findViewById(ViewIds.progressBar);
        if (bar instanceof ProgressBar) {
            progressBar = (ProgressBar) bar;
            toggledViews.add(bar);
        }
    }

    /**
     * The screen's layout.
     */
    public int getHeaderResId() {
        // 0 means no layout; subclasses return theirs, since getLayoutId forwards here.
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return getHeaderResId();
    }

    /**
     * The screen's name in the tracked events.
     */
    protected String getScreenName() {
        return "account_screen";
    }

    @Override
    protected void updateViews(Profile profile) {
        super.updateViews(profile);
        // The base class updates first, and populateProfile then makes this the profile that the
        // checks compare against.
        populateProfile(profile);
    }

    /**
     * Shows a profile; the base keeps it as the profile being edited.
     */
    public void populateProfile(Profile profile) {
        // A subclass that overrides this must call through, or the checks keep comparing against
        // the previous profile.
        currentProfile = profile;
    }

    /** Makes field a required one: an empty value fails its check. */
    protected void addField(ProfileField field) {
        requiredFields.add(field);
    }

    /**
     * Loads the image at url in the background and takes it as the picked avatar; uploadAction is
     * reported as its source when saved.
     */
    @Override
    public void loadCustomImage(String url, String uploadAction) {
        // Stored before the load starts, so the source is known by the time the image arrives.
        imageSource = uploadAction;
        ProfileImageLoader.init();
        // Only success is handled: a failed load never calls onImageRequestComplete, so the avatar
        // and the Image check stay as they were.
        ImageLoader.getInstance().loadImage(url, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                onImageRequestComplete(loadedImage);
            }
        });
    }

    @Override
    public void onImageRequestComplete(Bitmap profileImage) {
        // The order matters: the avatar is kept first, then Image is marked, and then the save
        // state sees both.
        showAvatar(profileImage);
        showAvatarError(profileImage);
        updateSaveState();
    }

    /** Shows a picked avatar; the base keeps it to save. */
    protected void showAvatar(Bitmap bitmap) {
        selectedImage = bitmap;
    }

    public Bitmap getSelectedAvatar() {
        return selectedImage;
    }

    /** Shows that the avatar is missing (null) or set; the base marks the Image field. */
    public void showAvatarError(Bitmap origBitmap) {
        // A null picture fails the Image field, which blocks saving until a picture arrives.
        if (origBitmap == null) {
            invalidFields.add(ProfileField.Image);
        } else {
            invalidFields.remove(ProfileField.Image);
        }
    }

    /** Enables the save action; called whenever canSave turns true. */
    protected void enableSave() {
    }

    /** Disables the save action; called whenever canSave turns false. */
    protected void disableSave() {
    }

    /** Enables or disables the save action; not before the screen's view is made. */
    protected final void updateSaveState() {
        // Before the view exists, the subclass's save control does not exist to change.
        if (getView() == null) {
            return;
        }
        if (canSave()) {
            enableSave();
        } else {
            disableSave();
        }
    }

    /** Something was changed, every field passes and no save runs. */
    protected boolean canSave() {
        // Example: only a picked avatar, with no save running and nothing invalid, gives true; a
        // save that is still pending gives false even with edits.
        return (!editedValues.isEmpty() || selectedImage != null) && !saveTask.isRunning() && invalidFields.isEmpty();
    }

    /** No save runs and every field passes its check. */
    protected boolean canSubmit() {
        // Unlike canSave, this needs no change, so a submit with nothing edited still goes through
        // and SaveTask reports it as saved.
        return !saveTask.isRunning() && invalidFields.isEmpty() && validateAll();
    }

    /** Checks every field that is checked on submit; true when none fails. */
    protected boolean validateAll() {
        // Subclasses override this to run their submit-time checks; the base only reads the
        // current failures.
        return invalidFields.isEmpty();
    }

    protected void save() {
        // Goes through the same checks as submit.
        submit();
    }

    /** Saves the edits when every field passes. */
    protected void submit() {
        if (canSubmit()) {
            hideSoftKeyboard();
            saveTask.start();
        }
    }

    protected void onSaveSuccess() {
    }

    protected void onSaveFailed() {
    }

    /** A submit was saved: tracks it under gaLabel. */
    protected void onSubmit(String gaLabel) {
        // Tracked under the screen name from getScreenName, with the label as the action.
        AppContainer.getInstance().getTracker().trackAction(getScreenName(), gaLabel);
    }

    /**
     * Told when the player linked the social network account uid (on network) to the Meldelix
     * account zid, named name (null when the network gave none).
     */
    protected void onAccountLinked(String uid, String zid, String name, String network) {
    }

    /** The screen is left without saving. */
    protected void onCancel() {
    }

    /** The back key left the current step. */
    protected void onStepCancelled() {
    }

    @Override
    protected void onBackPressed() {
        // The back key only reports the step as cancelled; this does not close the screen or check
        // for unsaved edits.
        onStepCancelled();
    }

    /**
     * With unsaved edits, asks whether to discard them (discarding closes the screen) and returns
     * true; with none, returns false.
     */
    public boolean confirmDiscardChanges() {
        // The same test as the first part of canSave: any edit or picked avatar counts as unsaved.
        if (editedValues.isEmpty() && selectedImage == null) {
            return false;
        }
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.profile_edit_discard_changes_title)
                .setMessage(R.string.profile_edit_discard_changes_message)
                .setPositiveButton(R.string.profile_edit_discard, (dialog, which) -> {
                    // Cleared before close, so nothing is left over for a later save.
                    editedValues.clear();
                    selectedImage = null;
                    close();
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
        return true;
    }

    /** Leaves the screen. */
    protected void close() {
        onCancel();
        // onCancel runs before the fragment is finished, while it is still attached.
        finishFragment();
    }

    /** Lets the player pick a country (the first entry empty when hasEmptyCountry); shows it with showLocation. */
    protected void showCountryPicker(boolean hasEmptyCountry) {
        // Final so that the click handler can read the chosen locale from it.
        final CountryAdapter adapter = new CountryAdapter(getActivity(), hasEmptyCountry);
        new AlertDialog.Builder(getActivity())
                .setAdapter(adapter, (dialog, which) -> {
                    Locale locale = adapter.getItem(which);
                    // Shows the country name in the device language and passes the country code;
                    // this records no edit by itself.
                    showLocation(locale.getDisplayCountry(), locale.getCountry());
                })
                .show();
    }

    /** Shows a picked country. */
    protected void showLocation(String countryName, String countryCode) {
    }

    /** Lets the player pick a gender; shows it with showGender. */
    protected void showGenderPicker() {
        // The picked position indexes Gender.values(), so the string array must list the genders
        // in declaration order.
        new AlertDialog.Builder(getActivity())
                .setItems(getResources().getStringArray(StringArrayIds.genders), (dialog, which) -> showGender(Gender.values()[which]))
                .show();
    }

    /** Shows a picked gender. */
    protected void showGender(Gender gender) {
    }

    /**
     * Makes the postal code input take the format of locale's country (null: the device's): digits
     * for the US and India, text elsewhere.
     */
    protected void applyLocale(EditText input, Locale locale) {
        zipCodeLocale = locale;
        // A null locale falls back to the device's, and the input type stays as it is when neither
        // is known.
        Locale current = locale != null ? locale : getCurrentLocale();
        if (current != null) {
            String country = current.getCountry();
            // Both input types turn suggestions off.
            input.setInputType(country.equals(Locale.US.getCountry()) || country.equals("IN")
                    ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
                    : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        }
    }

    private static String textOf(TextView view) {
        // Trimmed, so a value made only of spaces counts as empty.
        return view.getText().toString().trim();
    }

    private static String emptyToNull(String value) {
        return TextUtils.isEmpty(value) ? null : value;
    }

    /** The "required" message when field is required and value empty, else null. */
    private String requiredError(ProfileField field, String value) {
        // An empty field that is not required passes; for example, an empty Email fails only after
        // addField(Email).
        return TextUtils.isEmpty(value) && requiredFields.contains(field)
                ? getString(R.string.zn_account_updating_account_required_error) : null;
    }

    /** Records value as an edit of field, unless it equals the profile's current one. */
    private void recordEdit(ProfileField field, Object value, Object current) {
        // Equality that allows null: going back to the current value removes the edit, so canSave
        // can turn false again.
        if (value == null ? current == null : value.equals(current)) {
            editedValues.remove(field);
        } else {
            editedValues.put(field, value);
        }
    }

    /** Marks field as passing (error null) or failing, with the message on view. */
    private boolean setFieldResult(ProfileField field, TextView view, String error) {
        if (error == null) {
            invalidFields.remove(field);
        } else {
            invalidFields.add(field);
        }
        if (view != null) {
            // A null error clears the message shown on the view.
            view.setError(error);
        }
        // Every check ends here, so the save action always reflects the latest results.
        updateSaveState();
        return error == null;
    }

    /**
     * Shared by the text checks: the required rule comes before the format error, and the format
     * error counts only for a non-empty value.
     */
    private boolean validateText(TextView view, ProfileField field, Object current, String formatError) {
        String text = textOf(view);
        String error = requiredError(field, text);
        if (error == null && !TextUtils.isEmpty(text)) {
            error = formatError;
        }
        // An empty box with no current value records null, which removes the edit; emptying a
        // field that has a value records the empty text as an edit.
        recordEdit(field, TextUtils.isEmpty(text) && current == null ? null : text, current);
        return setFieldResult(field, view, error);
    }

    /** Checks a text field of the given profile field. */
    protected boolean validateField(EditText input, ProfileField field) {
        // Email, UserName and Phone have their own checks; other fields get only the required
        // check against currentProfile.getField.
        switch (field) {
            case Email:
                return validateEmail(input);
            case UserName:
                return validateUserName(input);
            case Phone:
                return validatePhone(input);
            default:
                return validateText(input, field, currentProfile.getField(field), null);
        }
    }

    protected boolean validateEmail(TextView view) {
        String text = textOf(view);
        return validateText(view, ProfileField.Email, currentProfile.getEmail(),
                text.matches(".+@.+\\.[a-z]+") ? null : getString(R.string.zn_account_updating_account_email_error));
    }

    protected boolean validateUserName(TextView view) {
        return validateText(view, ProfileField.UserName, currentProfile.getUserName(), null);
    }

    protected boolean validatePhone(TextView view) {
        String text = textOf(view);
        // The platform's phone pattern must match the whole trimmed text.
        return validateText(view, ProfileField.Phone, currentProfile.getPhone(),
                Patterns.PHONE.matcher(text).matches() ? null : getString(R.string.zlmc_phone_error));
    }

    /** Checks a postal code; a US one must have 5 digits (or 5+4). */
    protected boolean validateZipCode(TextView view) {
        String text = textOf(view);
        // The US format applies only when applyLocale got a US locale; after a null locale the
        // format is not checked, even on a US device.
        boolean us = zipCodeLocale != null && Locale.US.getCountry().equals(zipCodeLocale.getCountry());
        Profile.ProfileLocation location = currentProfile.getLocation();
        // Example: 12345, 12345-6789 and 123456789 pass, while 1234 fails.
        return validateText(view, ProfileField.ZipCode, location != null ? location.getZip() : null,
                !us || text.matches("\\d{5}(-?\\d{4})?") ? null : getString(R.string.zlmc_zip_code_error));
    }

    protected boolean validatePassword(TextView view) {
        // Not trimmed, unlike the other fields, so spaces count toward the length.
        String text = view.getText().toString();
        String error = requiredError(ProfileField.Password, text);
        // Example: a 4-character password fails, and anything from 5 to 256 characters passes.
        if (error == null && !TextUtils.isEmpty(text) && (text.length() < MIN_PASSWORD_LENGTH || text.length() > MAX_PASSWORD_LENGTH)) {
            error = String.format(getString(R.string.zn_account_login_password_error), MIN_PASSWORD_LENGTH, MAX_PASSWORD_LENGTH);
        }
        // Compared against null, so any non-empty password is an edit and an empty one is not.
        recordEdit(ProfileField.Password, TextUtils.isEmpty(text) ? null : new Profile.ProfilePassword(text), null);
        return setFieldResult(ProfileField.Password, view, error);
    }

    /** Checks the new password (ViewIds.newPassword) and that its confirmation matches it. */
    protected boolean validatePasswordPair() {
        View root = getView();
        if (root == null) {
            // Before the view exists there is nothing to check, so this reports a pass.
            return true;
        }
        TextView password = (TextView) root.findViewById(ViewIds.newPassword);
        TextView confirm = (TextView) root.findViewById(ViewIds.confirmPassword);
        // A failed length check stops here and leaves its message on the new-password box; missing
        // views count as a failure.
        if (password == null || confirm == null || !validatePassword(password)) {
            return false;
        }
        boolean matches = password.getText().toString().equals(confirm.getText().toString());
        // Both checks share the Password entry in invalidFields, so a mismatch fails the field
        // even after the length passed, and its message goes on the confirmation box.
        return setFieldResult(ProfileField.Password, confirm, matches ? null : getString(R.string.zlmc_password_mismatch));
    }

    protected boolean validateCountry(TextView view, String countryCode) {
        Profile.ProfileLocation location = currentProfile.getLocation();
        // An empty code is recorded as null, so it matches a profile with no country.
        recordEdit(ProfileField.Country, emptyToNull(countryCode), location != null ? location.getCountry() : null);
        return setFieldResult(ProfileField.Country, view, requiredError(ProfileField.Country, countryCode));
    }

    protected boolean validateGender(TextView view, String gender) {
        recordEdit(ProfileField.Gender, emptyToNull(gender), currentProfile.getGender());
        return setFieldResult(ProfileField.Gender, view, requiredError(ProfileField.Gender, gender));
    }

    /**
     * Checks a birthday typed as day, month and year: a real date, not in the future. A valid one is
     * recorded in the profile service's date format.
     */
    public FieldValidationResult onFieldsValidated(TextView day, TextView month, TextView year) {
        String dayText = textOf(day);
        String monthText = textOf(month);
        String yearText = textOf(year);
        String error = null;
        // With all three boxes empty, only the required rule applies; the recorded null is an edit
        // only when the profile has a birthday.
        if (dayText.isEmpty() && monthText.isEmpty() && yearText.isEmpty()) {
            error = requiredError(ProfileField.Birthday, "");
            recordEdit(ProfileField.Birthday, null, currentProfile.getBirthday());
        } else {
            try {
                // Midnight in UTC, so the stored date does not shift with the device's time zone.
                Calendar date = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
                // Non-lenient, so getTimeInMillis throws for impossible dates such as day 31 of
                // month 2, instead of rolling them into March.
                date.setLenient(false);
                date.clear();
                // The month box counts from 1 and Calendar months count from 0, hence the minus
                // one; for example, 15, 3 and 1990 become 15 March 1990.
                date.set(Integer.parseInt(yearText), Integer.parseInt(monthText) - 1, Integer.parseInt(dayText));
                if (date.getTimeInMillis() > System.currentTimeMillis()) {
                    error = getString(R.string.zlmc_birthday_error);
                } else {
                    // Written in UTC with US formatting, so the digits do not depend on the device
                    // language.
                    SimpleDateFormat format = new SimpleDateFormat(DateFormatPattern.YYYY_MM_DD_T_HH_MM_SS_Z.pattern, Locale.US);
                    format.setTimeZone(date.getTimeZone());
                    recordEdit(ProfileField.Birthday, format.format(date.getTime()), currentProfile.getBirthday());
                }
            } catch (IllegalArgumentException e) {
                // NumberFormatException too: a box is empty or not a number, or the date doesn't exist
                error = getString(R.string.zlmc_birthday_error);
            }
        }
        // The message goes on the year box, the last of the three.
        setFieldResult(ProfileField.Birthday, year, error);
        // The result is also returned, so callers can show it in their own way.
        return new FieldValidationResult(error);
    }

    private void setToggledViewsEnabled(boolean enabled) {
        for (View view : toggledViews) {
            // Null entries are skipped.
            if (view != null) {
                view.setEnabled(enabled);
            }
        }
    }
}
