/*
 * Provides the account-editing screen. initViews looks up every input, attaches the field,
 * password and phone watchers, and then calls fetchProfile(true). populateProfile fills the inputs
 * from the fetched profile. Where the profile lacks a value, it uses the provider's default
 * profile. The country and gender pickers report back through showLocation and showGender. Avatar
 * bitmaps arrive through showAvatar, and the base class toggles the save button through enableSave
 * and disableSave. Because populateProfile and the save toggles write into the view fields, they
 * rely on initViews having run first.
 */
package com.meldelix.sdk.zlmc.ui.profiles;

import android.graphics.Bitmap;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.meldelix.sdk.zlmc.ColorIds;
import com.meldelix.sdk.zlmc.LayoutIds;
import com.meldelix.sdk.zlmc.StringArrayIds;
import com.meldelix.sdk.zlmc.StringIds;
import com.meldelix.sdk.zlmc.ViewIds;
import com.meldelix.sdk.zlmc.core.AppContainer;
import com.meldelix.sdk.zlmc.core.ImageOptions;
import com.meldelix.sdk.zlmc.image.display.FadeInDisplayer;
import com.meldelix.sdk.zlmc.profiles.Gender;
import com.meldelix.words2.zlmc.domain.Profile;
import com.meldelix.words2.zlmc.domain.ProfilesDefs.ProfileField;
import com.meldelix.sdk.zlmc.profiles.ProfileImageLoader;

import java.util.Locale;

public class MeldelixAccountFragment extends BaseProfileFragment2 {
    private static final String TAG = MeldelixAccountFragment.class.getSimpleName();
    /**
     * Every view field stays null until initViews assigns it, and the later methods dereference
     * them without null checks.
     */
    protected EditText yearInput;
    protected LinearLayout detailsContainer;
    protected TextView countryText;
    protected EditText locationInput;
    protected TextView genderText;
    protected EditText userNameInput;
    protected EditText emailInput;
    protected EditText newPasswordInput;
    protected EditText confirmPasswordInput;
    protected EditText phoneInput;
    protected Button saveButton;
    protected Button cancelButton;
    protected ImageView avatarView;
    protected TextView avatarHintText;
    protected EditText firstNameInput;
    protected EditText lastNameInput;
    protected EditText dayInput;
    protected EditText monthInput;

    @Override
    protected int getLayoutId() {
        return LayoutIds.accountFragment;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);

        // The header is the only optional view. Every other lookup below is used directly, so a
        // layout without one of those views would fail here.
        View header = view.findViewById(ViewIds.header);
        if (header != null) {
            ((TextView) header.findViewById(ViewIds.headerTitle)).setText(StringIds.accountTitle);
        }

        this.avatarView = (ImageView) view.findViewById(ViewIds.avatarImage);
        this.avatarHintText = (TextView) view.findViewById(ViewIds.avatarHint);
        view.findViewById(ViewIds.changeAvatarButton).setOnClickListener(this.changeAvatarClickListener);
        this.firstNameInput = (EditText) view.findViewById(ViewIds.firstName);
        // Each ProfileFieldWatcher ties edits in one input to one ProfileField key of the base
        // fragment.
        this.firstNameInput.addTextChangedListener(
                new ProfileFieldWatcher(this, this.firstNameInput, ProfileField.FirstName));
        this.lastNameInput = ((EditText) view.findViewById(ViewIds.lastName));
        this.lastNameInput.addTextChangedListener(
                new ProfileFieldWatcher(this, this.lastNameInput, ProfileField.LastName));
        this.detailsContainer = (LinearLayout) view.findViewById(ViewIds.detailsContainer);
        // The day, month and year inputs are searched inside detailsContainer, so the layout must
        // nest them under it.
        this.dayInput = (EditText) this.detailsContainer.findViewById(ViewIds.day);
        this.monthInput = (EditText) this.detailsContainer.findViewById(ViewIds.month);
        this.yearInput = (EditText) this.detailsContainer.findViewById(ViewIds.year);
        this.countryText = ((TextView) view.findViewById(ViewIds.country));
        this.countryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                MeldelixAccountFragment.this.showCountryPicker(false);
            }
        });
        this.locationInput = (EditText) view.findViewById(ViewIds.location);
        this.locationInput.addTextChangedListener(new LocationTextWatcher(this, this.locationInput));
        // No country is known yet, so a null locale is applied. populateProfile or showLocation
        // supplies a real one later.
        this.applyLocale(this.locationInput, null);
        this.genderText = (TextView) view.findViewById(ViewIds.gender);
        this.genderText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                MeldelixAccountFragment.this.showGenderPicker();
            }
        });
        this.userNameInput = (EditText) view.findViewById(ViewIds.userName);
        this.userNameInput.addTextChangedListener(
                new ProfileFieldWatcher(this, this.userNameInput, ProfileField.UserName));
        this.emailInput = (EditText) view.findViewById(ViewIds.email);
        this.emailInput.addTextChangedListener(
                new ProfileFieldWatcher(this, this.emailInput, ProfileField.Email));
        this.newPasswordInput = (EditText) view.findViewById(ViewIds.newPassword);
        this.confirmPasswordInput = (EditText) view.findViewById(ViewIds.confirmPassword);
        // One watcher instance receives focus and text events from both password inputs, so it
        // sees changes on either side of the pair.
        PasswordFieldWatcher passwordWatcher = new PasswordFieldWatcher(this);
        this.newPasswordInput.setOnFocusChangeListener(passwordWatcher);
        this.confirmPasswordInput.setOnFocusChangeListener(passwordWatcher);
        this.newPasswordInput.addTextChangedListener(passwordWatcher);
        this.confirmPasswordInput.addTextChangedListener(passwordWatcher);
        this.phoneInput = ((EditText) view.findViewById(ViewIds.phone));
        this.phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public final void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public final void afterTextChanged(Editable editable) {
                // A trailing newline (Enter key) submits the form when saving is allowed
                if (editable.length() > 0 && editable.charAt(editable.length() - 1) == '\n') {
                    if (MeldelixAccountFragment.this.canSave()) {
                        MeldelixAccountFragment.this.save();
                    }
                } else {
                    // Any other edit, including deletions, revalidates the phone input on every
                    // change.
                    MeldelixAccountFragment.this.validatePhone(MeldelixAccountFragment.this.phoneInput);
                }

            }
        });
        this.saveButton = ((Button) view.findViewById(ViewIds.saveButton));
        this.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                MeldelixAccountFragment.this.save();
            }
        });
        this.cancelButton = ((Button) view.findViewById(ViewIds.cancelButton));
        this.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                // Cancel goes through saveIfValid, which closes the screen only when there are no
                // changes to confirm.
                MeldelixAccountFragment.this.saveIfValid();
            }
        });
        TextView linkText = (TextView) view.findViewById(ViewIds.link);
        // The anchor's href is a placeholder. The HTML only styles the text as a colored link, and
        // the click itself is handled by the listener below.
        linkText.setText(Html.fromHtml(
                "<a href=\'#\'><font color=\'" + "#597eb6" + "\'>" + this.getString(
                        StringIds.linkText) + "</font></a>"));
        linkText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                // This calls the empty hook below, so the link does nothing unless a subclass
                // overrides onProfileSaved.
                MeldelixAccountFragment.this.onProfileSaved();
            }
        });
        // Only user name and email are passed to addField. Other inputs such as first name and
        // phone still get watchers but are not added here.
        this.addField(ProfileField.UserName);
        this.addField(ProfileField.Email);
        // The fetch comes last because populateProfile writes into the view fields assigned above.
        this.fetchProfile(true);
    }

    /**
     * This is an empty hook for subclasses. In this class it is reached only from the link click.
     */
    protected void onProfileSaved() {
    }

    @Override
    protected final void showAvatar(final Bitmap bitmap) {
        super.showAvatar(bitmap);
        // The bitmap goes to the base class first. Only a non-null bitmap is then displayed,
        // posted with runOnUiThread so the ImageView is touched on the main thread whichever
        // thread called this.
        if (bitmap != null) {
            this.getActivity().runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    try {
                        (new FadeInDisplayer(
                                0.2F)).display(bitmap, new ImageViewAware(avatarView), null);
                    } catch (OutOfMemoryError e) {
                        bitmap.recycle();
                    } catch (Exception e) {
                        AppContainer.getInstance().getErrorReporter().report(e);
                        avatarView.setImageBitmap(bitmap);
                    }

                }
            });
        }

    }

    @Override
    protected final void enableSave() {
        // The enabled state and the text color change together so the button's look matches
        // whether it can be pressed.
        this.saveButton.setEnabled(true);
        this.saveButton.setTextColor(this.getResources().getColor(ColorIds.enabledText));
    }

    @Override
    protected final void disableSave() {
        this.saveButton.setEnabled(false);
        this.saveButton.setTextColor(this.getResources().getColor(ColorIds.disabledText));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Keep the soft keyboard hidden when the screen comes back
        this.getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    /**
     * The screen closes only when confirmDiscardChanges returns false. When it returns true, the
     * fragment stays open.
     */
    protected final void saveIfValid() {
        if (!this.confirmDiscardChanges()) {
            this.close();
        }

    }

    @Override
    public final void populateProfile(Profile profile) {
        super.populateProfile(profile);
        // The profile can arrive after the fragment is detached. In that case only the base class
        // sees it, because getActivity and getResources are needed below.
        if (this.isAdded()) {
            // An empty Profile stands in when there is no provider, so bindProfileField can call
            // getField on the fallback without a null check.
            Profile fallback = new Profile();
            if (this.profileProvider != null) {
                fallback = this.profileProvider.getDefaultProfile();
            }

            bindProfileField(this.firstNameInput, profile, fallback, ProfileField.FirstName);
            bindProfileField(this.lastNameInput, profile, fallback, ProfileField.LastName);
            // Birth date fields are always cleared and their container hidden;
            // nothing here fills them from the profile.
            this.monthInput.setText("");
            this.dayInput.setText("");
            this.yearInput.setText("");
            this.detailsContainer.setVisibility(View.GONE);
            // The location is cleared first so that a profile without a zip code does not keep the
            // previous text.
            this.locationInput.setText("");
            Profile.ProfileLocation address = profile.getLocation();
            if (address != null) {
                Locale locale;
                if (address.getZip() != null) {
                    this.locationInput.setText(address.getZip());
                }

                if (address.getCountry() != null) {
                    // The Locale has an empty language and the country code. getDisplayCountry
                    // names the country in the device language, so a code of "DE" with an English
                    // default shows "Germany".
                    locale = new Locale("", address.getCountry());
                    this.countryText.setText(locale.getDisplayCountry(Locale.getDefault()));
                    this.applyLocale(this.locationInput, locale);
                }
            }

            String gender = profile.getGender();
            String[] genders = this.getActivity().getResources().getStringArray(StringArrayIds.genders);
            // "m" maps to the first entry of the genders array and "f" to the second. Any other
            // non-null value leaves the existing label unchanged.
            if (gender == null) {
                this.genderText.setText("");
            } else {
                if (gender.equals("m")) {
                    this.genderText.setText(genders[0]);
                } else if (gender.equals("f")) {
                    this.genderText.setText(genders[1]);
                }
            }

            bindProfileField(this.userNameInput, profile, fallback, ProfileField.UserName);
            bindProfileField(this.emailInput, profile, fallback, ProfileField.Email);
            bindProfileField(this.phoneInput, profile, fallback, ProfileField.Phone);
            // The avatar is chosen in priority order: a bitmap already selected in this session,
            // then the profile's image, then just the add-photo hint. The selected-bitmap branch
            // leaves the hint untouched.
            if (this.getSelectedAvatar() != null) {
                this.avatarView.setImageBitmap(this.getSelectedAvatar());
            } else if (profile.getImage() != null) {
                ProfileImageLoader.getInstance();
                ProfileImageLoader.displayImage(profile.getImage(), this.avatarView, ImageOptions.AVATAR);
                this.avatarHintText.setHint(StringIds.changePhotoHint);
            } else {
                this.avatarHintText.setHint(StringIds.addPhotoHint);
            }
        }

    }

    /**
     * The profile's value wins, then the default profile's, otherwise the input is emptied. For
     * example, if the profile has no Phone but the default does, the default's phone is shown.
     * toString lets non-string field values be bound.
     */
    private static void bindProfileField(
            EditText input, Profile profile, Profile fallback, ProfileField field) {
        if (profile.getField(field) != null) {
            input.setText(profile.getField(field).toString());
        } else if (fallback.getField(field) != null) {
            input.setText(fallback.getField(field).toString());
        } else {
            input.setText("");
        }

    }

    @Override
    protected final void showLocation(String countryName, String countryCode) {
        // Validation receives the country code, not the display name, and runs before the label is
        // replaced.
        this.validateCountry(this.countryText, countryCode);
        this.countryText.setText(countryName);
        // A null or empty code gives a null locale, which is the same state initViews starts from.
        this.applyLocale(this.locationInput,
                countryCode != null && countryCode.length() != 0 ? new Locale("", countryCode) : null);
    }

    @Override
    protected final void showGender(Gender gender) {
        String value = gender.toString();
        // The label is indexed by ordinal, so the order of the Gender constants must match the
        // order of the genders string array. Validation gets the enum's toString value instead.
        String label = this.getActivity().getResources().getStringArray(StringArrayIds.genders)[gender.ordinal()];
        this.validateGender(this.genderText, value);
        this.genderText.setText(label);
    }
}
