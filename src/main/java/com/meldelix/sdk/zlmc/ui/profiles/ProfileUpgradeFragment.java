/*
 * A two-step profile upgrade screen built on a TabHost. Step one asks for email, user name and
 * password, and step two asks for zip code, country and gender, plus image and/or phone depending
 * on a config mode. onCreateView picks the first step from a stored completion flag and an intent
 * extra. showStep and applyStep register the step's required fields through addField and switch
 * tabs with paired slide-out and slide-in animations. Fields validate when they lose focus, and
 * validateAll re-checks every required field before submitting. The onSubmit override marks step
 * one done, logs the action, then advances to the next tab or opens the profile screen.
 */
package com.meldelix.sdk.zlmc.ui.profiles;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.meldelix.sdk.zlmc.AnimIds;
import com.meldelix.sdk.zlmc.IntegerIds;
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

/**
 * Acts as its own listener for every tab animation, but all three animation callbacks are empty.
 */
public class ProfileUpgradeFragment extends BaseProfileFragment2 implements Animation.AnimationListener
{
    protected Button submitButton;
    private View imageSection;
    private View phoneSection;

    /**
     * Month and day jump focus forward after two characters. All three share fieldFocusListener
     * for birthday validation.
     */
    EditText birthdayMonthField, birthdayDayField, birthdayYearField;
    private EditText zipCodeField;
    private EditText userNameField;
    private EditText emailField;
    private EditText passwordField;
    private EditText phoneField;

    private TextView countryView;

    ImageView avatarImage;
    private TextView genderView;
    TextView avatarHintView;

    /**
     * Holds one tab per step, and each tab index equals the step's ordinal. showStep relies on
     * this through ordinal(), and advanceStep through fromIndex(currentTab + 1).
     */
    TabHost tabHost;
    private String interstitialSource;
    private boolean forceFirstScreen;
    /**
     * The tab shown before the latest change. The change listener compares against it to choose
     * the slide-in direction.
     */
    int lastTabIndex = 0;
    /**
     * Set by showStep just before switching tabs, so a non-animated switch also skips the incoming
     * animation in the change listener.
     */
    boolean animateTabChange = true;

    private View collapsedBirthdayView;
    private View expandedBirthdayView;

    /**
     * Set only in applyStep. onSubmit and trackStepEvent read it to tell which screen is active.
     */
    protected ProfileStep currentStep;

    private AnimatedProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Read once per creation. The source is passed along with the first screen view, and
        // force_first_screen overrides the stored completion flag.
        interstitialSource = getActivity().getIntent().getStringExtra("interstitial_source");
        forceFirstScreen = getActivity().getIntent().getBooleanExtra("force_first_screen", false);
        
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState)
    {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // A TabHost used outside a TabActivity needs setup() before any tab is added.
        tabHost = (TabHost) view.findViewById(android.R.id.tabhost);
        tabHost.setup();

        // Insertion order fixes the tab indices, so Step1 is 0 and Step2 is 1, matching the
        // ProfileStep ordinals.
        ProfileStep.Step1.addTab(tabHost);
        ProfileStep.Step2.addTab(tabHost);

        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener()
        {
            public void onTabChanged(String tabId)
            {
                View currentView = tabHost.getCurrentView();
                // Incoming animation on the newly shown view. Moving from tab 0 to 1 slides in
                // from the right, and moving from 1 to 0 slides in from the left, pairing with the
                // outgoing slide set in showStep.
                if(animateTabChange)
                {
                    Animation animation;
                    if(tabHost.getCurrentTab() > lastTabIndex)
                    {
                        animation = AnimationUtils.loadAnimation(getActivity(), AnimIds.slideInRight);
                        animation.setDuration(getActivity().getResources().getInteger(IntegerIds.animationDuration));
                        animation.setInterpolator(AnimationUtils.loadInterpolator(getActivity(), android.R.anim.accelerate_interpolator));
                        animation.setAnimationListener(ProfileUpgradeFragment.this);
                    }
                    else
                    {
                        animation = AnimationUtils.loadAnimation(getActivity(), android.R.anim.slide_in_left);
                        animation.setDuration(getActivity().getResources().getInteger(IntegerIds.animationDuration));
                        animation.setInterpolator(AnimationUtils.loadInterpolator(getActivity(), android.R.anim.accelerate_interpolator));
                        animation.setAnimationListener(ProfileUpgradeFragment.this);
                    }
                    currentView.setAnimation(animation);

                }

                // Updated after the animation choice so the next change compares against this tab.
                lastTabIndex = tabHost.getCurrentTab();
            }
        });

        ProfileStep s;
        // Starts at Step2 only when step one was completed earlier (onSubmit stores the flag) and
        // the intent does not force the first screen. For example, flag true and force false gives
        // Step2, while flag true and force true gives Step1.
        if (AppContainer.getInstance().getPreferences().getBoolean("interstitial_screen_one_complete", false) && !forceFirstScreen) {
            s = ProfileStep.Step2;
        } else {
            s = ProfileStep.Step1;
        }

        String gaScreenName = null;
        if (s == ProfileStep.Step1) {
            gaScreenName = "screen_1";
        } else {
            gaScreenName = "screen_2";
        }

        // Not animated on first display. This also runs applyStep, which registers the starting
        // step's required fields.
        showStep(s, false);
        trackScreenView(gaScreenName, interstitialSource);


        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Keep the soft keyboard hidden.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);   
    }

    @Override
    public final int getHeaderResId()
    {
        return LayoutIds.profileUpgrade;
    }

    @Override
    public final void populateProfile(final Profile profile)
    {
        super.populateProfile(profile);
        if (isAdded())
        {
            if (profile.getImage() != null) {
                ProfileImageLoader.getInstance().displayImage(profile.getImage(), avatarImage, ImageOptions.AVATAR);
                avatarHintView.setHint(StringIds.changePhotoHint);
            } else {
                avatarHintView.setHint(StringIds.addPhotoHint);
            }

            if (emailField != null) {
                emailField.setText(profile.getEmail());
            }
            if (userNameField != null) {
                userNameField.setText(profile.getUserName());
            }
            
            // Cleared first, so a profile without a location or zip does not keep text from an
            // earlier populate.
            countryView.setText("");
            zipCodeField.setText("");
            Profile.ProfileLocation address = profile.getLocation();
            if (address != null) {
                if (address.getZip() != null) {
                    zipCodeField.setText(address.getZip());
                }
                if (address.getCountry() != null) {
                    // A locale with an empty language and only a country code gives that country's
                    // name in the user's default language. The same locale goes to applyLocale for
                    // the zip field.
                    Locale locale = new Locale("", address.getCountry());
                    countryView.setText(locale.getDisplayCountry(Locale.getDefault()));
                    applyLocale(zipCodeField, locale);
                }
            }

            final String gender = profile.getGender();
            final String[] genderStrings = getResources().getStringArray(StringArrayIds.genders);
            // "m" maps to index 0 and "f" to index 1 of the genders array. Any other non-null
            // value leaves the current text as it is.
            if (gender == null) {
                genderView.setText("");
            } else if (gender.equals("m")) {
                genderView.setText(genderStrings[0]);
            } else if (gender.equals("f")) {
                genderView.setText(genderStrings[1]);
            }

            if (phoneField != null) {
                phoneField.setText(profile.getPhone());
            }
        }
    }

    @Override
    protected final void showAvatar(final Bitmap bitmap)
    {
        super.showAvatar(bitmap);

        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                avatarHintView.setHint(getString(StringIds.changePhotoHint));
                try
                {
                    // Fades the new bitmap in. If memory runs out, the bitmap is recycled and not
                    // shown. Any other failure falls back to setting it directly, with no fade.
                    new FadeInDisplayer(0.2f).display(bitmap, new ImageViewAware(avatarImage), null);
                }
                catch (OutOfMemoryError e)
                {
                    bitmap.recycle();
                }
                catch (Exception e)
                {
                    avatarImage.setImageBitmap(bitmap);
                }
            }
        });
    }

    @Override
    protected final void trackProgressBar(View v) {
        super.trackProgressBar(v);
        toggledViews.add(progressBar);
    }

    @Override
    public final void bindViews(final View v)
    {
        // Looks up every view and wires its listeners. Listeners that use birthday fields assigned
        // further down only run later, once all fields are set.
        progressBar = (AnimatedProgressBar) v.findViewById(ViewIds.progressBar);

        v.findViewById(ViewIds.imageSection).setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                openGallery();
            }
        });

        imageSection = v.findViewById(ViewIds.imageSection);
        avatarImage = (ImageView) v.findViewById(ViewIds.avatarImage);
        avatarHintView = (TextView) v.findViewById(ViewIds.avatarHint);
        
        submitButton = (Button) v.findViewById(ViewIds.submitButton);
        // Taking focus on ACTION_DOWN makes the focused field lose focus and run its validation
        // before the click. Returning false lets the click still reach submit().
        submitButton.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    v.requestFocusFromTouch();
                }
                return false;
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                submit();
            }
        });

        emailField = (EditText) v.findViewById(ViewIds.emailField);
        emailField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus && v instanceof TextView) {
                    validateEmail((TextView) v);
                }
            }
        });

        userNameField = (EditText) v.findViewById(ViewIds.userNameField);
        userNameField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus && v instanceof TextView) {
                    validateUserName((TextView) v);
                }
            }
        });

        // The collapsed birthday placeholder turns into the expanded month/day/year row on focus.
        // It uses the outer root view, because focusedView is the placeholder itself.
        v.findViewById(ViewIds.birthdayCollapsed).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View focusedView, boolean hasFocus) {
                if (hasFocus) {
                    v.findViewById(ViewIds.birthdayExpanded).setVisibility(View.VISIBLE);
                    focusedView.setVisibility(View.GONE);
                    birthdayMonthField.requestFocus();
                }
            }
        });

        collapsedBirthdayView = v.findViewById(ViewIds.birthdayCollapsed);
        expandedBirthdayView = v.findViewById(ViewIds.birthdayExpanded);

        birthdayMonthField = (EditText) v.findViewById(ViewIds.birthdayMonth);
        birthdayMonthField.setOnFocusChangeListener(fieldFocusListener);
        // Exactly two characters moves focus on. For example, typing "07" sends focus to the day
        // field, and two digits there send it to the year field. Year has no watcher.
        birthdayMonthField.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            public void beforeTextChanged(CharSequence s, int start, int before, int count) { }
            public void afterTextChanged(Editable s)
            {
                if(s.length() == 2)
                {
                    birthdayDayField.requestFocus();
                }
            }
        });

        birthdayDayField = (EditText) v.findViewById(ViewIds.birthdayDay);
        birthdayDayField.setOnFocusChangeListener(fieldFocusListener);
        birthdayDayField.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            public void beforeTextChanged(CharSequence s, int start, int before, int count) { }
            public void afterTextChanged(Editable s)
            {
                if (s.length() == 2) {
                    birthdayYearField.requestFocus();
                }
            }
        });

        birthdayYearField = (EditText) v.findViewById(ViewIds.birthdayYear);
        birthdayYearField.setOnFocusChangeListener(fieldFocusListener);

        passwordField = (EditText) v.findViewById(ViewIds.passwordField);
        passwordField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    validatePassword((TextView) v);
                }
            }
        });

        // Shared by the password and zip fields. Only the IME send action submits and is consumed,
        // and other actions return false so the default handling runs.
        TextView.OnEditorActionListener returnListener = new TextView.OnEditorActionListener()
        {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                boolean handled = false;

                switch (actionId)
                {
                    case EditorInfo.IME_ACTION_SEND:
                        submit();
                        handled = true;
                        break;
                }

                return handled;
            }
        };
        passwordField.setOnEditorActionListener(returnListener);

        zipCodeField = (EditText) v.findViewById(ViewIds.zipCodeField);
        zipCodeField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus && v instanceof TextView) {
                    validateZipCode((TextView) v);
                }
            }
        });
        zipCodeField.setOnEditorActionListener(returnListener);

        phoneSection = v.findViewById(ViewIds.phoneSection);
        phoneField = (EditText) v.findViewById(ViewIds.phoneField);
        phoneField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus && v instanceof TextView) {
                    validatePhone((TextView) v);
                }
            }
        });

        countryView = (TextView) v.findViewById(ViewIds.countryView);
        countryView.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                showCountryPicker(false);
            }
        });

        genderView = (TextView) v.findViewById(ViewIds.genderView);
        genderView.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                showGenderPicker();
            }
        });

    }

    /**
     * Validates the birthday when any of its three fields loses focus, but only once all three are
     * non-empty, so a partly typed date is not flagged. It is initialized with the instance, so it
     * already exists when bindViews attaches it.
     */
    private final View.OnFocusChangeListener fieldFocusListener = new View.OnFocusChangeListener() {
        public void onFocusChange(View v, boolean hasFocus) {
            if (!hasFocus) {
                final String day = birthdayDayField.getText().toString();
                final String month = birthdayMonthField.getText().toString();
                final String year = birthdayYearField.getText().toString();
                if (!TextUtils.isEmpty(day) && !TextUtils.isEmpty(month) && !TextUtils.isEmpty(year)) {
                    onFieldsValidated(birthdayDayField, birthdayMonthField, birthdayYearField);
                }
            }
        }
    };

    @Override
    public final FieldValidationResult onFieldsValidated(final TextView day, final TextView month, final TextView year)
    {
        final FieldValidationResult result = super.onFieldsValidated(day, month, year);
        if (!result.isValid()) {
            final View v = getView();
            if (v != null) {
                v.findViewById(ViewIds.birthdayCollapsed).setVisibility(View.GONE);
                v.findViewById(ViewIds.birthdayExpanded).setVisibility(View.VISIBLE);
            }
        }

        return result;
    }
    
    @Override
    protected final void showLocation(final String country, final String countryCode)
    {
        // Validates with the code but displays the name. applyLocale receives null when the code
        // is null or empty.
        validateCountry(countryView, countryCode);
        countryView.setText(country);
        applyLocale(zipCodeField, countryCode != null && countryCode.length() != 0 ? new Locale("", countryCode) : null);
    }

    @Override
    protected final void showGender(final Gender gender)
    {
        // Picks the display name by enum ordinal, so the genders array must follow the Gender enum
        // order.
        final String genderString = gender.toString();
        String genderName = getActivity().getResources().getStringArray(StringArrayIds.genders)[gender.ordinal()];

        validateGender(genderView, genderString);
        genderView.setText(genderName);
    }

    @Override
    protected final String getScreenName()
    {
        return "profile_screen";
    }

    /**
     * Moves one tab forward. fromIndex yields null past the last step, for example from Step2
     * (index 1) to 2, and the caller then leaves for the profile screen.
     */
    protected final ProfileStep advanceStep() {
        final int newTabIndex = tabHost.getCurrentTab()+1;
        final ProfileStep newStep = ProfileStep.fromIndex(newTabIndex);
        if (newStep != null) {
            showStep(newStep, true);
        }

        return newStep;
    }

    /**
     * applyStep runs even when the tab stays the same, so the step's fields are always registered.
     * The outgoing animation is attached to the current view before the tab switches.
     */
    private void showStep(final ProfileStep step, boolean animate) {
        final int oldTabIndex = tabHost.getCurrentTab();
        final int newTabIndex = step.ordinal();

        applyStep(step);
        if(newTabIndex != oldTabIndex) {
            if(animate) {
                View currentView = tabHost.getCurrentView();

                Animation animation;
                // Forward moves slide the old view out to the left, and backward moves slide it
                // out to the right.
                if(newTabIndex > oldTabIndex) {
                    animation = AnimationUtils.loadAnimation(getActivity(), AnimIds.slideOutLeft);
                    animation.setDuration(getActivity().getResources().getInteger(IntegerIds.animationDuration));
                    animation.setInterpolator(AnimationUtils.loadInterpolator(getActivity(), android.R.anim.accelerate_interpolator));
                    animation.setAnimationListener(this);
                } else {
                    animation = AnimationUtils.loadAnimation(getActivity(), android.R.anim.slide_out_right);
                    animation.setDuration(getActivity().getResources().getInteger(IntegerIds.animationDuration));
                    animation.setInterpolator(AnimationUtils.loadInterpolator(getActivity(), android.R.anim.accelerate_interpolator));
                    animation.setAnimationListener(this);
                }
                currentView.setAnimation(animation);
            }

            // Must be set before setCurrentTabByTag, because the tab change listener reads it
            // during that switch.
            animateTabChange = animate;
            tabHost.setCurrentTabByTag(step.tag);
        }
    }

    /**
     * Registers the step's required fields with the base class and reveals the optional sections.
     * The sections are only ever made visible here, never hidden.
     */
    protected void applyStep(final ProfileStep step) {

        currentStep = step;
        if (step == ProfileStep.Step1) {
            addField(ProfileField.Email);
            addField(ProfileField.UserName);
            addField(ProfileField.Password);
            submitButton.setText(getString(StringIds.next));
        } else if (step == ProfileStep.Step2) {
            // Mode 5 requires both image and phone, 4 only the image, and 3 only the phone. Any
            // other value adds neither.
            final int missingFields = AppContainer.getInstance().getConfig().getUpgradeFieldsMode();
            if (missingFields == 5) { //handle both cases
                addField(ProfileField.Image);
                addField(ProfileField.Phone);
            } else if (missingFields == 4) {
                addField(ProfileField.Image);
            } else if (missingFields == 3) {
                addField(ProfileField.Phone);
            }

            addField(ProfileField.ZipCode);
            addField(ProfileField.Country);
            addField(ProfileField.Gender);
        }

        // Read again outside the step branches, so the sections follow the mode on both steps.
        final int missingFields = AppContainer.getInstance().getConfig().getUpgradeFieldsMode();
        if (missingFields == 5) { //handle both cases
            imageSection.setVisibility(View.VISIBLE);
            phoneSection.setVisibility(View.VISIBLE);
        } else if (missingFields == 4) {
            imageSection.setVisibility(View.VISIBLE);
        } else if (missingFields == 3) {
            phoneSection.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void showAvatarError(Bitmap origBitmap)
    {
        super.showAvatarError(origBitmap);

        String errorString = null;
        if (origBitmap == null)
        {
            errorString = getString(StringIds.photoRequired);
        }

        avatarHintView.setError(errorString);
    }

    @Override
    protected final void onSaveSuccess()
    {
    }

    @Override
    protected final void onSaveFailed()
    {
    }

    @Override
    protected final boolean validateAll()
    {
        // Runs the matching validator for each required field. Failures are gathered in
        // invalidFields, so the result is true only when none are recorded.
        for (ProfileField field : requiredFields) {
            switch (field) {
                case Email:
                    validateEmail(emailField);
                    break;
                case UserName:
                    validateUserName(userNameField);
                    break;

                case Birthday:
                    onFieldsValidated(birthdayDayField, birthdayMonthField, birthdayYearField);
                    break;

                case ZipCode:
                    validateZipCode(zipCodeField);
                    break;

                case Country:
                    String existingCountry = null;
                    // A value picked in this session wins over the saved profile's location.
                    if (editedValues.containsKey(ProfileField.Country)) {
                        existingCountry = (String) editedValues.get(ProfileField.Country);
                    } else if (currentProfile.getLocation() != null) {
                        existingCountry = currentProfile.getLocation().getCountry();
                    }

                    validateCountry(countryView, existingCountry);
                    break;

                case Phone:
                    validatePhone(phoneField);
                    break;

                case Password:
                    validatePassword(passwordField);
                    break;

                case Gender:
                    String gender = null;
                    if (editedValues.containsKey(ProfileField.Gender)) {
                        // An edited gender wins over the saved profile's value.
                        gender = (String) editedValues.get(ProfileField.Gender);
                    } else {
                        gender = currentProfile.getGender();
                    }

                    validateGender(genderView, gender);
                    break;

                case Image:
                    // An image counts as present if one was newly selected or the profile already
                    // has one.
                    if (selectedImage == null && currentProfile.getImage() == null)
                    {
                        avatarHintView.setError(getString(StringIds.photoRequired));
                        invalidFields.add(ProfileField.Image);
                    }
                    break;
            }
        }

        return invalidFields.isEmpty();
    }

    @Override
    protected final boolean canSubmit()
    {
        // Short-circuits, so validateAll runs only when no save is in progress and no field is
        // already marked invalid.
        return !saveTask.isRunning() && invalidFields.isEmpty() && validateAll();
    }

    @Override
    protected final void onStepCancelled()
    {
    }

    @Override
    protected final void onSubmit(final String gaLabel)
    {
        super.onSubmit(gaLabel);

        if (currentStep == ProfileStep.Step1) {
            AppContainer.getInstance().getPreferences().edit().putBoolean("interstitial_screen_one_complete", true).commit();
        }
        
        trackStepEvent("next");

        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    // A null step means the last step was submitted, so the profile screen opens.
                    // Reaching Step2 logs its view with screen_1 as the source.
                    ProfileStep s = advanceStep();
                    if (s == null) {
                        openProfileScreen();
                    } else if (s == ProfileStep.Step2) {
                        trackScreenView("screen_2", "screen_1");
                    }
                }
            });
        }

    }

    @Override
    protected final void onCancel()
    {
        trackStepEvent("close");
    }

    /**
     * The label comes from currentStep and stays null if no step has been applied yet.
     */
    private void trackStepEvent(String eventLabel) {
        String gaLabelString = null;

        if (currentStep == ProfileStep.Step1) {
            gaLabelString = "screen_1";
        } else if (currentStep == ProfileStep.Step2) {
            gaLabelString = "screen_2";
        }

        AppContainer.getInstance().getTracker().trackAction(gaLabelString, eventLabel);
    }

    protected static void trackScreenView(String screenName, String interstitialSource) {
        AppContainer.getInstance().getTracker().trackView(screenName, interstitialSource);
    }

    /**
     * Navigates first, then finishes the host only when it is the upgrade activity.
     */
    protected void openProfileScreen() {
        navigateTo(ProfileFragmentActivity.class, true);
        if (getActivity() instanceof ProfileUpgradeActivity) {
            getActivity().finish();
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
