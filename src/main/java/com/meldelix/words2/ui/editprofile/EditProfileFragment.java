/*
 * Profile-editing screen built on ProfileEditorFragment. setUpViews wires each field to listeners
 * that validate input into the inherited pendingChanges map. enableOrDisableSaveAction enables the
 * header's save button only while canUserProceed holds. performSave turns pending edits and any
 * pending avatar into one or two server calls counted by updateState. Results return through
 * onSaveComplete, onSaveError and onProfileUpdate. The overlay, pickers and image handling run in
 * small listener classes that read and write this fragment's package-private fields, such as
 * erroredField, profileSaving and the picker flags.
 */
package com.meldelix.words2.ui.editprofile;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCallback;
import com.meldelix.sdk.zlmc.core.net.pbr.ThreadMode;
import com.meldelix.sdk.zlmc.core.util.MiscUtils;
import com.meldelix.words2.zlmc.domain.Profile;
import com.meldelix.words2.zlmc.domain.ProfilesDefs.ProfileField;
import com.meldelix.sdk.zlmc.ui.profiles.ProfileEditorFragment;
import com.meldelix.toybox.utils.LocationUtils;
import com.meldelix.toybox.utils.StreamUtils;
import com.meldelix.toybox.utils.StringUtils;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.ui.common.HeaderWithBack;
import com.meldelix.words2.ui.common.Words2UXMetrics;
import com.meldelix.words2.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.words2.ui.common.widget.AutoCompleteText_Museo;
import com.meldelix.words2.common.widget.EditText_Museo;
import com.meldelix.words2.common.widget.Words2ScrollView;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.wwf2.free.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class EditProfileFragment extends ProfileEditorFragment implements View.OnClickListener{
  private static final String TAG = EditProfileFragment.class.getSimpleName();
  /**
   * Used until setListener is called, so the callback classes can call listener without a null
   * check.
   */
  private static final EditProfileFragment$EditProfileFragmentListener DEFAULT_LISTENER = new EditProfileFragment$1();
  // Views
  protected HeaderWithBack header;
  private Words2ScrollView scrollView;

  /**
   * Icons drawn at the right end of a field: the green check after a username saves and the red
   * clear beside an error.
   */
  Drawable greenCheckDrawable;
  Drawable redClearDrawable;

  protected ImageView avatarImage;
  protected TextView avatarLetter;
  protected TextView avatarHint;

  protected EditText_Museo usernameField;
  protected EditText_Museo firstNameField;
  protected EditText_Museo lastNameField;
  protected TextView countryText;
  protected EditText_Museo zipCodeField;
  protected TextView genderText;
  protected AutoCompleteText_Museo collegeField;

  protected EditText_Museo emailField;
  protected EditText_Museo passwordField;
  protected EditText_Museo verifyField;

  protected EditText_Museo phoneField;
  private View phoneHeader;

  protected ViewGroup loadingLayout;
  protected View progressBar;
  /**
   * The overlay runnables play pullUpAnimation when the overlay appears and pushOutAnimation when
   * it hides.
   */
  Animation pullUpAnimation;
  Animation pushOutAnimation;


  // College names offered by the college autocomplete
  protected List<String> colleges;

  /**
   * The last profile accepted by onProfileUpdate. performSave and onGenderSelected write edits
   * into it, so the "exit_save" tracking event reflects them.
   */
  private Profile profile;

  /**
   * The field whose own validation error is being reported. While it is non-null, onSaveError
   * marks that field, onSaveComplete removes only its entry, and onProfileUpdate leaves the form
   * alone.
   */
  ProfileField erroredField = null;

  /**
   * Mirrors the latest show or dismiss request; onBackButtonClicked warns or force-exits while it
   * is true.
   */
  private boolean progressShowing = false;
  /**
   * While true, scrolling clears focused field errors; performSave turns it off and
   * enableScrollCheck turns it back on.
   */
  public boolean scrollCheckEnabled = true;
  /**
   * While true, onProfileUpdate ignores incoming profiles so a running save does not overwrite the
   * form.
   */
  boolean profileSaving = false;
  /**
   * Set on the first back press during progress, so the second press exits instead of warning
   * again.
   */
  private boolean updatingToastShown = false;
  /**
   * The picker flags keep the country and gender dialogs from opening together or twice; the click
   * and cancel listeners clear them.
   */
  boolean countryPickerShowing = false;
  boolean genderPickerShowing = false;
  /**
   * Set by onResume and cleared by zTrackProfileState, so at most one "entry" tracking event
   * follows each resume.
   */
  protected boolean resumed = false;

  /**
   * Used when the avatar is the only change; when info is also saved, the upload uses
   * profileUpdateCallback instead.
   */
  protected final PBRRemoteServiceCallback<JSONObject> imageUpdateCallback = new EditProfileFragment$30(this);

  EditProfileFragment$EditProfileFragmentListener listener = DEFAULT_LISTENER;

  public void setListener(EditProfileFragment$EditProfileFragmentListener listener) {
    this.listener = listener;
  }

  /**
   * Detaches focus listeners from the listed views. passwordField is not in the list and keeps its
   * listener.
   */
  public void removeFocusChangeListeners() {
   usernameField.setOnFocusChangeListener(null);
   firstNameField.setOnFocusChangeListener(null);
   lastNameField.setOnFocusChangeListener(null);
   countryText.setOnFocusChangeListener(null);
   zipCodeField.setOnFocusChangeListener(null);
   genderText.setOnFocusChangeListener(null);
   collegeField.setOnFocusChangeListener(null);
   emailField.setOnFocusChangeListener(null);
   verifyField.setOnFocusChangeListener(null);
   phoneField.setOnFocusChangeListener(null);
  }

  /**
   * Validates the password pair: first the password alone through check, then its match with the
   * repeat field through passwordValidator. A bad password or a mismatch marks Password invalid
   * and puts the error on the offending input. A good pair clears both errors and stores the
   * password in pendingChanges only when check reports it changed. The save button is re-evaluated
   * in every case.
   */
  public ValidatorResult onRepeatPasswordChange(EditText_Museo passwordInput, EditText_Museo repeatInput) {
    Profile.ProfilePassword pass = new Profile.ProfilePassword(checkEmpty(passwordInput.getText().toString()));
    ValidatorResult result = check(ProfileField.Password, pass);
    if (result.wasSuccessful()) {
      if (!passwordValidator.isValid(pass.getPassword(), checkEmpty(repeatInput.getText().toString()))) {
        markFieldInvalid(ProfileField.Password);
        // The rebuilt result keeps wasUpdated but reports failure with the validator's message.
        result = new ValidatorResult(this, result.wasUpdated(), false, passwordValidator.getMessage());
        repeatInput.setErrorWithClear(result.getError(), redClearDrawable);
      } else {
        passwordInput.setError(null);
        repeatInput.setError(null);
        invalidFields.remove(ProfileField.Password);
        if (result.wasUpdated()) {
          pendingChanges.put(ProfileField.Password, pass);
        }
      }
    } else {
      markFieldInvalid(ProfileField.Password);
      passwordInput.setErrorWithClear(result.getError(), redClearDrawable);
    }
    enableOrDisableSaveAction();
    return result;

  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_profile_edit;
  }

  protected void setupTopHeaderBackground() {
    // Hook for subclasses to configure the header background.
  }

  /**
   * Finds every view and attaches validation, focus and tracking listeners. It ends by showing the
   * overlay, which stays up until onProfileUpdate runs while no update is pending. The college
   * adapter and validator use the colleges list that onCreate fills.
   */
  @Override
  protected void setUpViews(View view) {
    super.setUpViews(view);

    // setCompoundDrawables draws a drawable only within its bounds, so each icon gets its
    // intrinsic size here.
    greenCheckDrawable = getResources().getDrawable(R.drawable.green_check);
    greenCheckDrawable.setBounds(0, 0, greenCheckDrawable.getIntrinsicWidth(), greenCheckDrawable.getIntrinsicHeight());
    redClearDrawable = getResources().getDrawable(R.drawable.red_clear);
    redClearDrawable.setBounds(0, 0, redClearDrawable.getIntrinsicWidth(), redClearDrawable.getIntrinsicHeight());

    this.header = (HeaderWithBack) view.findViewById(R.id.edit_profile_header);
    header.setTitle(getString(R.string.profile_edit_title));
    header.setBackButtonVisible(View.VISIBLE);
    header.setCloseButtonVisible(View.GONE);
    // enableSave and disableSave toggle this button's enabled state.
    header.setCloseButtonDrawableAndText(R.drawable.button_save_states, R.string.profile_edit_save);
    header.setHeaderBackgroundDrawable(R.drawable.header_bg_small);
    // onClick acts only when the clicked view has the back-button id.
    header.setOnClickListener(this);

    setupTopHeaderBackground();

    this.scrollView = (Words2ScrollView) view.findViewById(R.id.scrollview_profile_edit);
    this.scrollView.setScrollViewListener(new EditProfileFragment$12(this));

    this.avatarImage = (ImageView) view.findViewById(R.id.imageview_profile_edit_avatar);
    avatarImage.setOnClickListener(avatarClickListener);

    avatarLetter = (TextView) view.findViewById(R.id.textview_avatar_letter);
    avatarHint = (TextView) view.findViewById(R.id.textview_profile_edit_avatar_hint);

    this.usernameField = (EditText_Museo) view.findViewById(R.id.edittext_profile_edit_username);
    usernameField.removeXButton();
    usernameField.addTextChangedListener(new StringValueTextChangeListener(this, usernameField, ProfileField.UserName));
    usernameField.setOnFocusChangeListener(new EditProfileFragment$23(this));
    usernameField.setOnClickListener(new EditProfileFragment$31(this));

    this.firstNameField = (EditText_Museo) view.findViewById(R.id.edittext_profile_edit_first_name);
    firstNameField.removeXButton();
    firstNameField.addTextChangedListener(new StringValueTextChangeListener(this, firstNameField, ProfileField.FirstName));
    firstNameField.setOnFocusChangeListener(new EditProfileFragment$32(this));

    this.lastNameField = (EditText_Museo) view.findViewById(R.id.edittext_profile_edit_surname);
    lastNameField.removeXButton();
    lastNameField.addTextChangedListener(new StringValueTextChangeListener(this, lastNameField, ProfileField.LastName));
    lastNameField.setOnFocusChangeListener(new EditProfileFragment$33(this));

    this.countryText = (TextView) view.findViewById(R.id.textview_profile_edit_country);
    countryText.setOnClickListener(new EditProfileFragment$34(this));

    this.zipCodeField = (EditText_Museo) view.findViewById(R.id.edittext_profile_edit_zipcode);
    zipCodeField.removeXButton();
    zipCodeField.addTextChangedListener(new ZipCodeTextChangeListener(this, zipCodeField));
    // A null locale is used before any profile has loaded; onProfileUpdate and onCountrySelected
    // set the input type again for the real country.
    setZipCodeInputTypeAccordingToLocale(zipCodeField, null);
    zipCodeField.setOnFocusChangeListener(new EditProfileFragment$35(this));

    this.genderText = (TextView) view.findViewById(R.id.textview_profile_edit_gender);
    genderText.setOnClickListener(new EditProfileFragment$36(this));

    // collegesCopy refers to the same sorted list that the validator binary-searches.
    List<String> collegesCopy = colleges;

    this.collegeField = (AutoCompleteText_Museo) view.findViewById(R.id.textview_profile_edit_college);
    this.collegeField.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.profile_drop_down_entry, colleges));
    this.collegeField.addTextChangedListener(new StringValueTextChangeListener(this, collegeField, ProfileField.College));
    this.collegeField.setImeOptions(EditorInfo.IME_ACTION_NEXT);
    this.collegeField.setNextFocusDownId(R.id.edittext_profile_edit_email);
    this.collegeField.setValidator(new EditProfileFragment$2(this, collegesCopy));
    this.collegeField.setOnFocusChangeListener(new EditProfileFragment$3(this));
    collegeField.getViewTreeObserver().addOnGlobalLayoutListener(new EditProfileFragment$4(this));

    this.emailField = (EditText_Museo) view.findViewById(R.id.edittext_profile_edit_email);
    emailField.addTextChangedListener(new StringValueTextChangeListener(this, emailField, ProfileField.Email));
    emailField.removeXButton();
    emailField.setOnFocusChangeListener(new EditProfileFragment$5(this));
    emailField.setOnClickListener(new EditProfileFragment$6(this));

    this.passwordField = (EditText_Museo) view.findViewById(R.id.edittext_profile_edit_password);
    passwordField.removeXButton();
    this.verifyField = (EditText_Museo) view.findViewById(R.id.edittext_profile_edit_verify);
    verifyField.removeXButton();

    EditProfileFragment$PasswordFocusAndTextChangeListener listener = new EditProfileFragment$PasswordFocusAndTextChangeListener(this);
    this.passwordField.setOnFocusChangeListener(listener);
    this.verifyField.setOnFocusChangeListener(listener);
    this.passwordField.addTextChangedListener(listener);
    this.verifyField.addTextChangedListener(listener);

    this.phoneHeader = view.findViewById(R.id.header_profile_edit_phone);
    this.phoneField = (EditText_Museo) view.findViewById(R.id.edittext_profile_edit_phone_number);
    phoneField.removeXButton();
    phoneField.addTextChangedListener(new EditProfileFragment$7(this));
    phoneField.setOnFocusChangeListener(new EditProfileFragment$8(this));
    phoneField.setOnClickListener(new EditProfileFragment$9(this));
    phoneField.setOnEditorActionListener(new EditProfileFragment$10(this));
    // The phone header and field are hidden even though their listeners are attached.
    phoneHeader.setVisibility(View.GONE);
    phoneField.setVisibility(View.GONE);

    this.loadingLayout = (ViewGroup) view.findViewById(R.id.layout_editprofile_loading);
    progressBar = view.findViewById(R.id.progressbar_editprofile_loading);
    pullUpAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.pull_up_from_bottom);
    pushOutAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.push_out_to_bottom);
    pushOutAnimation.setAnimationListener(new EditProfileFragment$11(this));
    // The overlay stays until onProfileUpdate calls dismissProgress while no update is running.
    showProgress();

    // We want to force these fields to be required.
    addRequiredField(ProfileField.UserName);
    // Username and Email are required in addition to whatever the base class requires.
    addRequiredField(ProfileField.Email);

    WFApplication.getGoogleAnalyticsManager().trackScreenContext("EDIT PROFILE");
    Words2ZTrackHelper.getInstance().countFlowsProfile("edit_profile_screen", "viewed", null, null, null);
  }

  @Override
  protected void loadCustomImage(String data, final String source) {
    // EditProfileFragment$13 shows progress during the load and records source once a bitmap
    // arrives.
    Words2Application.getInstance().getImageLoader().loadImage(data, new EditProfileFragment$13(this, source));
  }

  @Override
  protected void enableSave() {
    header.setCloseButtonEnabled(true);
  }

  @Override
  protected void disableSave() {
    header.setCloseButtonEnabled(false);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The list survives re-creation of the fragment, so it is cleared to avoid duplicate names.
    if (colleges == null) {
      colleges = new ArrayList<String>();
    } else {
      colleges.clear();
    }
    try {
      InputStream input = getResources().openRawResource(R.raw.colleges);
      String collegeList = StreamUtils.readFully(input);
      input.close();
      // The pattern also drops one space before each line break, so "Yale \r\nRice" gives "Yale"
      // and "Rice". A trailing newline adds no empty entry, because split discards trailing empty
      // strings.
      String[] splits = collegeList.split(" ?\\r?\\n");
      for(String split : splits) {
        colleges.add(split);
      }
      Collections.sort(colleges);
    } catch (IOException ioe) {
      Words2Application.getInstance().caughtException(ioe);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // This lets the next accepted profile in onProfileUpdate send the "entry" tracking event.
    resumed = true;
    getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
  }

  /**
   * Returns true when the text holds any space separator or Java whitespace character. A no-break
   * space is caught by isSpaceChar even though isWhitespace rejects it. Null or empty text gives
   * false, so callers check emptiness separately.
   */
  static boolean containsWhitespace(EditText field) {
    boolean result = false;
    CharSequence input = field.getText();
    if (input == null || input.length() == 0) {
      return result;
    }
    final int len = input.length();
    for (int index = 0; index < len; index++) {
      if (Character.isSpaceChar(input.charAt(index)) || Character.isWhitespace(input.charAt(index))) {
        result = true;
        break;
      }
    }
    return result;
  }

  /**
   * Builds the save request. Zip and country edits are folded into one Location entry, and the
   * pending map is copied into parallel key and value arrays. updateState is reset to the number
   * of server calls expected.
   */
  public void performSave() {
    erroredField = null;
    showProgress();
    // Scrolling during the save no longer clears field errors.
    scrollCheckEnabled = false;
    boolean zip = pendingChanges.containsKey(ProfileField.ZipCode);
    boolean country = pendingChanges.containsKey(ProfileField.Country);
    if(zip || country) {
      // currentProfile must be non-null here, since its location seeds the new one.
      Profile.ProfileLocation location = new Profile.ProfileLocation(currentProfile.getLocation());
      if(zip) {
        location.setZip((String) pendingChanges.get(ProfileField.ZipCode));
        pendingChanges.remove(ProfileField.ZipCode);
      }

      if(country) {
        location.setCountry((String) pendingChanges.get(ProfileField.Country));
        pendingChanges.remove(ProfileField.Country);
      }
      // The state is always recomputed. It is cleared first and set again only for US locations
      // whose zip the geocoder resolves, so a move abroad drops the old state.
      location.setState(null);
      if (location.getCountry() != null && location.getCountry().equals(Locale.US.getCountry())) {
        // This uses the zip field's current text rather than the pending value. Geocoder lookups
        // block the calling thread.
        String state = resolveUsStateCode(zipCodeField.getText().toString(), "United States");
        if (state != null) {
          location.setState(state);
        }
      }
      pendingChanges.put(ProfileField.Location, location);
      if(profile != null) {
        profile.setLocation(location);
      }
    }

    profileSaving = true;
    // The arrays are sized after the Location merge; pending zip, country and email become two
    // entries, Location and Email.
    ProfileField[] keys = new ProfileField[pendingChanges.size()];
    Object[] values = new Object[pendingChanges.size()];
    int innerCount = 0;
    for (Map.Entry<ProfileField, Object> entry : pendingChanges.entrySet()) {
      keys[innerCount] = entry.getKey();
      values[innerCount] = entry.getValue();
      innerCount++;
    }
    if (pendingImage != null) {
      if (profile != null) {
        profile.setImage("picture");
      }
      // updateState counts expected results: 1 for an image-only save, 2 for image plus info, and
      // 1 for info only. The image-only call uses imageUpdateCallback, which decrements it once.
      if(innerCount == 0) {
        updateState.reset(1);
        updateProfileImage(pendingImage, imageUpdateCallback, ThreadMode.BackgroundThreadCallbackToUIThread);
      } else {
        updateState.reset(2);
        updateProfileImage(pendingImage, profileUpdateCallback, ThreadMode.BackgroundThreadCallbackToUIThread);
      }
    } else {
      updateState.reset(1);
    }
    if (innerCount != 0) {
      // The non-short-circuit | evaluates all four lookups; infoChanged is true when username,
      // email, password or phone is among the changes.
      infoChanged = pendingChanges.containsKey(ProfileField.UserName)
              | pendingChanges.containsKey(ProfileField.Email)
              | pendingChanges.containsKey(ProfileField.Password)
              | pendingChanges.containsKey(ProfileField.Phone);

      updateProfileInfo(keys, values, profileInfoCallback, ThreadMode.BackgroundThreadCallbackToUIThread);
    }

    // The "exit_save" event reads this.profile, which already holds the location and gender edits
    // made above.
    zTrackProfileState(profile, "exit_save");
  }

  /**
   * Sends one profile snapshot to tracking, using "none" or "no_pic" for missing gender, country
   * or image. The join value is the create time up to its first "T", or the whole string if there
   * is none.
   */
  protected void zTrackProfileState(Profile profile, String state) {
    if (profile != null) {
      String gender = "none";
      if (profile.getGender() != null) {
        gender = profile.getGender();
      }
      String picture = "no_pic";
      if (profile.getImage() != null) {
        picture = "pic";
      }
      String country = "none";
      String zip = "none";
      if (profile.getLocation() != null) {
        if (profile.getLocation().getCountry() != null) {
          country = profile.getLocation().getCountry();
        }
        // zip is passed on as stored and may be null, unlike the other values.
        zip = profile.getLocation().getZip();
      }
      String joined = profile.getCreateTime();
      int index = joined.indexOf('T');
      if (index != -1) {
        joined = joined.substring(0, index);
      }
      Words2ZTrackHelper.getInstance().countProfiles(state, gender, country, picture, joined, zip, profile.getZid());
    }
    // resumed is cleared even when profile is null, so at most one "entry" event follows each
    // resume.
    resumed = false;
  }

  /**
   * Refreshes the form from a profile delivered by the base class. It first hides the overlay if
   * no update is pending. It then stops when the fragment is detached, a single-field error is
   * showing or a save is running. A null argument falls back to the last accepted profile. Only
   * empty text fields are filled, so text the user typed is kept.
   */
  @Override
  public void onProfileUpdate(Profile profile) {
    super.onProfileUpdate(profile);

    if(!updateState.isUpdating()) {
      dismissProgress();
    }

    if (!isAdded() || erroredField != null || profileSaving) {
      return;
    }

    if (profile != null) {
      this.profile = profile;
    } else if (this.profile != null) {
      profile = this.profile;
    } else {
      return;
    }

    if (resumed) {
      zTrackProfileState(this.profile, "entry");
    }

    // temp supplies fallback values from the Facebook helper's default profile; without a helper
    // it is a fresh Profile.
    Profile temp = new Profile();
    if (facebookHelper != null) {
      temp = facebookHelper.getDefaultProfile();
    }
    checkAndSetText(firstNameField, profile, temp, ProfileField.FirstName);
    checkAndSetText(lastNameField, profile, temp, ProfileField.LastName);

    Profile.ProfileLocation location = profile.getLocation();
    if (location != null) {
      String zip = location.getZip();
      if (zip != null) {
        zipCodeField.setText(zip);
      }
      String countryCode = location.getCountry();
      if (countryCode != null) {
        // The code becomes a Locale so the US shows its three-letter ISO code "USA" and other
        // countries show their localized name.
        Locale locale = new Locale("", countryCode);
        if(locale.getCountry().equals(Locale.US.getCountry())){
          countryText.setText(locale.getISO3Country());
        } else {
          countryText.setText(locale.getDisplayCountry(Locale.getDefault()));
        }
        setZipCodeInputTypeAccordingToLocale(zipCodeField, locale);
      }
    }
    String gender = profile.getGender();
    // Gender codes map to rows of the gender array: "m" to row 1 and "f" to row 2. null and "o"
    // show empty text, and any other code leaves the text unchanged.
    final String[] GENDERS = WFApplication.getInstance().getResources().getStringArray(R.array.zn_gender_array);
    if (gender == null) {
      genderText.setText("");
    } else if (gender.equals("o")) {
      genderText.setText("");
    } else if (gender.equals("m")) {
      genderText.setText(GENDERS[1]);
    } else if (gender.equals("f")) {
      genderText.setText(GENDERS[2]);
    }

    checkAndSetText(collegeField, profile, temp, ProfileField.College);
    checkAndSetText(usernameField, profile, temp, ProfileField.UserName);
    checkAndSetText(emailField, profile, temp,ProfileField.Email);
    checkAndSetText(phoneField, profile, temp, ProfileField.Phone);

    // A stored image is loaded at icon size and rounded by EditProfileFragment$14. Without one,
    // the avatar letter is the first letter of the first name, or of the username when the first
    // name is empty.
    if (profile.getImage() != null) {
      EditProfileFragment$14 listener = new EditProfileFragment$14(this);
      Words2Application.getInstance().getImageLoader().displayImage(true, profile.getImage(), 0, avatarImage, Words2UXMetrics.icon40Width, Words2UXMetrics.icon40Height, listener);
    } else {
      if (firstNameField.getText().length() != 0) {
        avatarLetter.setText(StringUtils.firstLetterUpper(firstNameField.getText().toString()));
      } else if (usernameField.getText().length() != 0) {
        avatarLetter.setText(StringUtils.firstLetterUpper(usernameField.getText().toString()));
      }
    }

    // Zip editability follows currentProfile's country, which is checked separately from the
    // profile passed in.
    if (currentProfile != null && currentProfile.getLocation() != null && currentProfile.getLocation().getCountry() != null) {
      if (currentProfile.getLocation().getCountry().equals(Locale.US.getCountry())) {
        zipCodeField.setHint(getResources().getString(R.string.profile_edit_hint_zip));
        zipCodeField.setFocusableInTouchMode(true);
      } else {
        zipCodeField.setHint("");
        zipCodeField.setFocusable(false);
      }
    }
  }

  protected void checkAndSetText(EditText email, Profile profile, Profile temp, ProfileField what) {
    // A field is filled only while it is empty, and the profile's value wins over temp's.
    if (profile.getField(what) != null && email.getText().length() == 0) {
      email.setText(profile.getField(what).toString());
    } else if (temp.getField(what) != null && email.getText().length() == 0) {
      email.setText(temp.getField(what).toString());
    }
  }

  @Override
  protected void onCountrySelected(String displayedCountryString, String countryCode) {
    // The change is recorded under the code, while the text shows the display string. A null or
    // empty code sets the zip input type with no locale.
    onCountryChange(countryText, countryCode);
    countryText.setText(displayedCountryString);
    setZipCodeInputTypeAccordingToLocale(zipCodeField, countryCode != null && countryCode.length() != 0 ? new Locale("", countryCode) : null);
  }

  @Override
  protected void onGenderSelected(Profile.ProfileLocation.ProfileGender gender) {
    String genderType = gender.toString();
    final String[] genders = WFApplication.getInstance().getResources().getStringArray(R.array.zn_gender_array);
    // Row 0 of the gender array stands for no gender: it is stored as null and shows empty text.
    // Other rows store the enum's toString and show the row's text.
    String genderValue = genders[gender.ordinal()];
    if (genderValue != null && gender.ordinal() == 0) {
        genderType = null;
        genderText.setText("");
    } else {
      genderText.setText(genderValue);
    }
    onGenderChange(genderText, genderType);
    if (profile != null) {
      profile.setGender(genderType);
    }
  }

  @Override
  public void onClick(View view) {
    // Only the header's back button is handled; the keyboard is hidden before deciding how to
    // leave.
    switch(view.getId()) {
      case R.id.button_headerwithback_back:
          hideSoftKeyboard();
          onBackButtonClicked();
        break;
    }
  }

  public void onKeyboardShown() {
    // Re-validates the password pair whenever the keyboard appears, which can mark errors and
    // toggle the save button.
    onRepeatPasswordChange(passwordField, verifyField);
  }

  /**
   * Decides how to leave the screen. During progress, the first press only warns and a later press
   * exits anyway. Otherwise, focus is cleared from the listed fields so their focus listeners
   * validate first. Then no changes means exit, valid changes ask the listener to save, and
   * invalid fields ask it to discard.
   */
  public void onBackButtonClicked() {
    Words2ZTrackHelper.getInstance().countFlowsProfile("edit_profile_screen", "clicked", "back", null, null);
    if (progressShowing) {
      if (!updatingToastShown) {
        updatingToastShown = true;
        Toast.makeText(getActivity(), getString(R.string.profile_edit_already_updating), Toast.LENGTH_SHORT).show();
      } else {
        dismissProgress();
        erroredField = null;
        listener.onProfileEditExit();
      }
      return;
    }
    // Clearing focus runs each field's focus listener, such as the zip check, so hasInvalidFields
    // sees their latest errors.
    if (emailField.hasFocus()) {
      emailField.clearFocus();
    }
    if (zipCodeField.hasFocus()) {
      zipCodeField.clearFocus();
    }
    if (verifyField.hasFocus()) {
      verifyField.clearFocus();
    }
    if (passwordField.hasFocus()) {
      passwordField.clearFocus();
    }

    boolean hasInvalidFields = hasInvalidFields();
    if ((!hasInvalidFields && pendingChanges.isEmpty()) && pendingImage == null) {
      // A leftover erroredField leads to a warning, the overlay and an exit request instead of a
      // direct exit.
      if (erroredField != null) {
        Toast.makeText(getActivity(), getString(R.string.profile_edit_already_updating), Toast.LENGTH_SHORT).show();
        showProgress();
        erroredField = null;
        listener.onRequestExit();
      } else {
        listener.onProfileEditExit();
      }
      return;
    } else if (!hasInvalidFields && (!pendingChanges.isEmpty() || pendingImage != null)) {
      listener.onProfileEditSaveChanges();
      return;
    } else if (hasInvalidFields) {
      listener.onProfileEditDiscardChanges();
    }
  }

  @Override
  protected void onSaveComplete(final String message) {
    if (!isAdded()) {
      return;
    }
    // runOnUiThread runs the handler at once when already on the UI thread and queues it
    // otherwise; a detached fragment ignores the result.
    getActivity().runOnUiThread(new EditProfileFragment$15(this, message));
  }

  @Override
  protected void onSaveError(final String message) {
    if (!isAdded()) {
      return;
    }
    getActivity().runOnUiThread(new EditProfileFragment$16(this, message));
  }

  public void enableScrollCheck() {
    scrollCheckEnabled = true;
  }

  @Override
  protected String getErrorMessage(int errorCode, String message) {
    return message;
  }

  @Override
  protected void showProgress() {
    // The flag is set before the isAdded check, so back-button handling sees progress even when no
    // overlay could be shown.
    progressShowing = true;
    if (!isAdded()) {
      return;
    }

    getActivity().runOnUiThread(new EditProfileFragment$18(this));
  }

  @Override
  protected void dismissProgress() {
    // The flag is cleared before the isAdded check, so a detached fragment still stops treating
    // progress as active.
    progressShowing = false;
    if (!isAdded()) {
      return;
    }

    getActivity().runOnUiThread(new EditProfileFragment$19(this));
  }

  @Override
  public ValidatorResult onFieldChange(TextView field, Object newValue, ProfileField type) {
    if(newValue instanceof String) {
      // Strings go through checkEmpty before checkAndSet validates them and records the change;
      // the save button is re-evaluated after every change.
      newValue = checkEmpty(((String) newValue));
    }
    ValidatorResult result = checkAndSet(type, newValue);
    enableOrDisableSaveAction();
    return result;
  }

  @Override
  protected boolean canUserProceed() {

    // Saving is allowed only when no update is running, the password pair passes the same checks
    // as onRepeatPasswordChange, no field is invalid, and there is a pending edit or image.
    if (updateState.isUpdating()) {
      return false;
    }

    EditText_Museo password = this.passwordField;
    EditText_Museo verifyPassword = this.verifyField;
    ValidatorResult result;
    boolean passed;

    Profile.ProfilePassword pass = new Profile.ProfilePassword(checkEmpty(password.getText().toString()));
    result = check(ProfileField.Password, pass);
    if (result.wasSuccessful()) {
      passed = passwordValidator.isValid(pass.getPassword(),
              checkEmpty(verifyPassword.getText().toString()));
    } else {
      passed = false;
    }

    return passed && !hasInvalidFields() && (!pendingChanges.isEmpty() || pendingImage != null);
  }

  private boolean hasInvalidFields() {
    // Besides any widget in an error state, an empty username or one with whitespace counts as
    // invalid; the hidden phone field is checked too.
    return usernameField.isInErrorState()
            || TextUtils.isEmpty(usernameField.getText())
            || containsWhitespace(usernameField)
            || emailField.isInErrorState()
            || phoneField.isInErrorState()
            || zipCodeField.isInErrorState()
            || verifyField.isInErrorState()
            || passwordField.isInErrorState()
            || collegeField.isInErrorState();
  }

  @Override
  protected void enableOrDisableSaveAction() {
    if (canUserProceed()) {
      enableSave();
    } else {
      disableSave();
    }
  }

  @Override
  protected void showPhotoPickerDialog() {
    // The Facebook image URL, when the helper provides one, selects the longer item array and is
    // captured for EditProfileFragment$20.
    Words2ZTrackHelper.getInstance().countFlowsProfile("photo_selection", "viewed", null, null, null);
    AlertDialog.Builder builder = createDialogBuilder(false);
    String url = null;
    if (facebookHelper != null) {
      url = facebookHelper.getFacebookImageUrl();
    }
    builder.setItems(url == null ? R.array.zn_image_choice_array : R.array.zn_image_choice_array_with_facebook,
        new EditProfileFragment$20(this, url)).create().show();
  }

  @Override
  protected void showCountryPickerDialog(boolean showAllCountries) {
    AlertDialog.Builder builder = createDialogBuilder(false);
    // The same adapter lists the countries and maps the clicked index back to a Locale in
    // EditProfileFragment$22.
    Words2CountryAdapter adapter = new Words2CountryAdapter(getActivity(), showAllCountries);
    builder.setAdapter(adapter, new EditProfileFragment$22(this, adapter))
        .setOnCancelListener(new EditProfileFragment$21(this)).create().show();
  }

  @Override
  protected void showGenderPickerDialog() {
    AlertDialog.Builder builder = createDialogBuilder(false);
    final String[] GENDERS = WFApplication.getInstance().getResources().getStringArray(R.array.zn_gender_array);
    builder.setItems(GENDERS, new EditProfileFragment$25(this))
    .setOnCancelListener(new EditProfileFragment$24(this)).create().show();
  }

  private AlertDialog.Builder createDialogBuilder(boolean background) {
      return new AlertDialog.Builder(getActivity(), AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
  }

  @Override
  public void handleTakePhotoResult(int requestCode, final Intent intent) {
      if (requestCode == Activity.RESULT_OK) {
        showProgress();
        handleTakePhotoFinalResult(requestCode, intent);
      }
  }

  public void handleTakePhotoFinalResult(int requestCode, final Intent intent) {
    if (requestCode == Activity.RESULT_OK) {
      showProgress();
      // Decoding runs in EditProfileFragment$26, which dismisses the overlay when it finishes.
      MiscUtils.executeAysncTask(new EditProfileFragment$26(this), (Void[]) null);
    }
  }

  /**
   * With inSampleSize 8, each dimension is decoded at one eighth, so a 4000x3000 photo becomes
   * 500x375. The result is null when the file cannot be decoded.
   */
  static Bitmap decodeDownsampled(String filePath) {
    BitmapFactory.Options opts = new BitmapFactory.Options();
    opts.inSampleSize = 8;
    return BitmapFactory.decodeFile(filePath, opts);
  }

  /**
   * Returns a bitmap rotated or flipped to match the file's EXIF orientation. For normal or
   * unlisted orientations, or when EXIF cannot be read, it returns the input bitmap.
   */
  static Bitmap rotateBitmapByExif(String filePath, Bitmap bitmap) {
    try {
      ExifInterface exif = new ExifInterface(filePath);
      switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
        case ExifInterface.ORIENTATION_ROTATE_270:
          return MiscUtils.rotateBitmap(bitmap, 270);
        case ExifInterface.ORIENTATION_ROTATE_180:
          return MiscUtils.rotateBitmap(bitmap, 180);
        case ExifInterface.ORIENTATION_ROTATE_90:
          return MiscUtils.rotateBitmap(bitmap, 90);
        case ExifInterface.ORIENTATION_FLIP_VERTICAL:
          return MiscUtils.flipBitmap(bitmap, false);
        case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
          return MiscUtils.flipBitmap(bitmap, true);
      }
    } catch(IOException e) {
      Words2Application.getInstance().caughtException(e);
    }
    return bitmap;
  }

  @Override
  protected void onImageRequestComplete(final Bitmap result) {
    // The base class is informed first; displaying the image and setting pendingImage are posted
    // only while the fragment is attached.
    super.onImageRequestComplete(result);
    if (result != null && isAdded()) {
      getActivity().runOnUiThread(new EditProfileFragment$27(this, result));
    }
  }

  /**
   * Requests a square crop written to tempImageUri as JPEG, using ACTION_GET_CONTENT on older
   * releases and ACTION_PICK otherwise.
   */
  @Override
  protected void openGallery() {
    Intent intent;
    if (Utils.isLowerThanKitkat()) {
      intent = new Intent(Intent.ACTION_GET_CONTENT);
    } else {
      intent = new Intent(Intent.ACTION_PICK);
    }
    intent.setType("image/*");
    intent.putExtra("crop", "true");
    intent.putExtra("aspectX", 1);
    intent.putExtra("aspectY", 1);
    // setTempImageUri is tried only when no URI exists yet; if it returns false, the pick is
    // abandoned and the failure message is shown.
    if (tempImageUri == null && !setTempImageUri()) {
      showMessage(getString(R.string.zn_profile_account_image_failure));
    } else {
      intent.putExtra("output", tempImageUri);
      intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
      getActivity().startActivityForResult(intent, facebookHelper.getReqCodePickImage());
    }
  }

  @Override
  protected void takePhoto() {
    // The camera writes its photo to tempImageUri. Crop extras are added only when cropping is
    // possible on an older release.
    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    if (Utils.canCrop(getActivity().getApplicationContext()) && Utils.isLowerThanKitkat()) {
      intent.putExtra("crop", "true");
      intent.putExtra("aspectX", 1);
      intent.putExtra("aspectY", 1);
    }
    if (tempImageUri == null && !setTempImageUri()) {
      showMessage(getString(R.string.zn_profile_account_image_failure));
    } else {
      intent.putExtra("output", tempImageUri);
      try {
        getActivity().startActivityForResult(intent, facebookHelper.getReqCodeTakeImage());
      } catch(Exception e) {
        Words2Application.getInstance().caughtException(e);
        ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();
        builder.setBasicData(new BasicConfirmationDialogData(getActivity(), getString(R.string.dialog_error), null, 0, getString(R.string.profile_camera_is_not_available), getString(R.string.common_dialog_ok), null));
        builder.setPositiveListener(new EditProfileFragment$28(this));
        builder.getResult().show();
      }
    }
  }

  @Override
  public void handleOpenGalleryResult(int requestCode, final Intent intent) {
    // Requires a successful result and a non-null intent; decoding runs in EditProfileFragment$29.
    if (requestCode == Activity.RESULT_OK && intent != null) {
      showProgress();
      MiscUtils.executeAysncTask(new EditProfileFragment$29(this, intent), (Void[]) null);
    }
  }

  @Override
  public Bitmap getGalleryBitmap(Intent intent) {
    Bitmap bitmap = null;
    String filePath = null;
    Cursor cursor = null;
    try {
      Uri imageUri = intent.getData();
      try {
        bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), imageUri);
      } catch (Exception e) {
        Words2Application.getInstance().caughtException(e);
      } catch (OutOfMemoryError oom) {
        Words2Application.getInstance().caughtException(oom);
      }
      if (bitmap != null) {
        return bitmap;
      }
      // Fall back to decoding the file behind the content URI
      String[] projection = { MediaStore.Images.Media.DATA };
      cursor = getActivity().getContentResolver().query(imageUri, projection, null, null, null);
      // An empty or null cursor makes the next calls throw; the catch below reports it and leaves
      // filePath null.
      cursor.moveToFirst();
      int columnIndex = cursor.getColumnIndex(projection[0]);
      filePath = cursor.getString(columnIndex);
    } catch (Exception e) {
      Words2Application.getInstance().caughtException(e);
    } catch (OutOfMemoryError oom) {
      Words2Application.getInstance().caughtException(oom);
    } finally {
      // The cursor is closed on every path, including the early return of the MediaStore bitmap.
      if(cursor != null) {
        cursor.close();
      }
    }

    if (filePath == null) {
      return null;
    }
    bitmap = decodeDownsampled(filePath);
    if (bitmap == null) {
      return null;
    }
    return rotateBitmapByExif(filePath, bitmap);
  }

  /**
   * Looks up a US state code by geocoding the query "<zip>, <country>" and converting the top
   * match's admin area with LocationUtils.codeFromState. It returns null when no geocoder exists,
   * construction or lookup fails, nothing matches, or the top match is outside the United States.
   */
  private String resolveUsStateCode(String zipCode, String country) {
    String result = null;
    if (!Geocoder.isPresent()) {
      Log.e(TAG, "No geocoder present, state will not be saved!");
    } else {
      Geocoder geocoder;
      try {
        // The English locale keeps the returned country name comparable with the literal "United
        // States" below.
        geocoder = new Geocoder(getActivity(), Locale.ENGLISH);
      } catch (Exception e) {
        Words2Application.getInstance().caughtException(e);
        return result;
      }
      List<Address> addresses = null;
      try {
        addresses = geocoder.getFromLocationName(new StringBuilder().append(zipCode).append(", ").append(country).toString(), 1);
      } catch (Exception e) {
        Words2Application.getInstance().caughtException(e);
      }
      if (addresses != null && !addresses.isEmpty()) {
        Address usAddress = addresses.get(0);
        if ("United States".equals(usAddress.getCountryName())) {
          result = LocationUtils.codeFromState(usAddress.getAdminArea());
        }
      }
    }
    return result;
  }

  @Override
  protected void onProfileImageUpdated(Bitmap result) {
    // The bitmap argument is not used; the image loader is only told that the user's profile image
    // changed.
    Words2Application.getInstance().getImageLoader().onUserProfileImageUpdated();
  }
}
