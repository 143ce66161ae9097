/*
 * Provides a settings screen view that inflates one of two layouts and wires the account,
 * password, social sign-in, notification and privacy controls. User actions go to a
 * SettingsListener, and current values and validation rules come from a SettingsDataProvider. Text
 * watchers ask the data provider to validate each edit and record a FieldState per field, and
 * those states decide which Save and Cancel buttons are enabled. Every edit starts disabled and is
 * enabled only by resetAccountFields() and resetPasswordFields(), which refresh() calls. Both
 * refresh() and updateNotificationSettings() use the data provider or listener without null
 * checks, so setDataProvider() and setListener() must run before refresh().
 */
package com.meldelix.words.ui.settings;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Vibrator;
import android.text.Html;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.meldelix.toybox.ToyboxServices;
import com.meldelix.toybox.utils.ScreenUtils;
import com.meldelix.toybox.utils.ApplicationUtils;
import com.meldelix.toybox.utils.ViewUtils;
import com.meldelix.wfframework.AppConfig;
import com.meldelix.wfframework.AppServices;
import com.meldelix.wfframework.ButtonStyle;
import com.meldelix.wfframework.StoreType;
import com.meldelix.wfframework.model.C2dmState;
import com.meldelix.wfframework.c2dm.C2dmHelper;
import com.meldelix.wfframework.ui.general.AssetViewBinder;
import com.meldelix.words.AppLifecycleManager;
import com.meldelix.words.AppSettings;
import com.meldelix.words.R;
import com.meldelix.words.config.WordsConfig;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Inflates its content into itself, so the layout's controls become direct descendants of this
 * RelativeLayout and findViewById works on them right after inflation.
 */
public class WordsSettingsMenuView extends RelativeLayout
{
    /**
     * Set before initViews() in every constructor, because initViews() uses it for inflation, the
     * density check and the vibrator service.
     */
    private Context context;

    EditText userNameEdit;
    EditText phoneNumberEdit;
    EditText emailEdit;
    EditText newPasswordEdit;
    EditText confirmPasswordEdit;

    /**
     * Account states are recomputed by accountTextWatcher and set back to Unmodified by
     * resetAccountFields(). The password states are set only by passwordTextWatcher and
     * resetPasswordFields(), so they stay null until the first reset.
     */
    FieldState userNameState;
    FieldState phoneNumberState;
    FieldState emailState;
    FieldState newPasswordState;
    FieldState confirmPasswordState;

    /**
     * All four start disabled in initViews(); the reset methods and the text and focus listeners
     * turn them on and off afterwards.
     */
    Button saveAccountButton;
    Button cancelAccountButton;
    Button savePasswordButton;
    Button cancelPasswordButton;

    private View connectToFacebookLayout;
    private Button facebookConnectButton;
    private Button facebookLogoutButton;
    private View facebookConnectedLayout;
    private TextView facebookNameText;
    private TextView facebookFriendsText;
    CheckBox notificationsCheckBox;
    CheckBox vibrationCheckBox;
    CheckBox soundsCheckBox;
    private SeekBar notificationIntervalSeekBar;
    /**
     * Holds the six interval labels in slider order, so index i is the label for slider progress i
     * in highlightInterval().
     */
    private ArrayList<TextView> intervalLabels;
    private ViewGroup notificationIntervalLayout;
    private CheckBox findSomeoneNewCheckBox;
    private CheckBox leaderboardsCheckBox;

    // Click/text listeners
    SettingsListener listener;

    // Other memebers
    HashMap<FieldState, Drawable> backgroundDrawables;
    /**
     * refresh(), resetAccountFields() and resetPasswordFields() call this without a null check.
     * The text watchers and updateNotificationSettings() check it for null.
     */
    SettingsDataProvider dataProvider;

    public WordsSettingsMenuView(Context context)
    {
        super(context);
        this.context = context;
        initViews();
    }

    public WordsSettingsMenuView(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);
        this.context = context;
        initViews();
    }

    public WordsSettingsMenuView(Context context, AttributeSet attributeSet, int defStyle)
    {
        super(context, attributeSet, defStyle);
        this.context = context;
        initViews();
    }

    /**
     * Runs from the constructor body, after super() returns, so the listener fields declared
     * further down are already initialized when they are attached here. The annotation covers the
     * hasVibrator() call, which exists from API 11 only.
     */
    @TargetApi(11)
    private void initViews()
    {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The two-column wwf_settings layout is used when isAmazonBuild() is false, when density
        // is above 1.5, or when the store type is StoreType.NookShop. For example, an
        // isAmazonBuild() build at density 1.0 with another store type falls through to
        // wwf_settings_one_column.
        if (!AppServices.isAmazonBuild() || ScreenUtils.getDensity(context) > 1.5f ||
            (AppServices.isAmazonBuild() && AppSettings.storeType == StoreType.NookShop))
        {
            inflater.inflate(R.layout.wwf_settings, this);
        }
        else
        {
            inflater.inflate(R.layout.wwf_settings_one_column, this);
        }

        // Account settings
        userNameEdit = (EditText) findViewById(R.id.edit_user_name);
        // The three account edits share one focus listener; see accountFocusListener for how
        // Cancel becomes enabled from focus alone.
        userNameEdit.setOnFocusChangeListener(accountFocusListener);
        userNameState = FieldState.Unmodified;

        phoneNumberEdit = (EditText) findViewById(R.id.edit_phone_number);
        phoneNumberEdit.setOnFocusChangeListener(accountFocusListener);
        phoneNumberState = FieldState.Unmodified;

        emailEdit = (EditText) findViewById(R.id.edit_email_address);
        emailEdit.setOnFocusChangeListener(accountFocusListener);
        emailState = FieldState.Unmodified;

        saveAccountButton = (Button) findViewById(R.id.btn_account_settings_save);
        saveAccountButton.setOnClickListener(saveAccountClickListener);

        cancelAccountButton = (Button) findViewById(R.id.btn_account_settings_cancel);
        cancelAccountButton.setOnClickListener(cancelAccountClickListener);

        // Password settings
        newPasswordEdit = (EditText) findViewById(R.id.edit_new_password);
        newPasswordEdit.setOnFocusChangeListener(newPasswordFocusListener);
        confirmPasswordEdit = (EditText) findViewById(R.id.edit_confirm_password);
        confirmPasswordEdit.setOnFocusChangeListener(newPasswordFocusListener);

        savePasswordButton = (Button) findViewById(R.id.btn_password_save);
        savePasswordButton.setOnClickListener(savePasswordClickListener);

        cancelPasswordButton = (Button) findViewById(R.id.btn_password_cancel);
        cancelPasswordButton.setOnClickListener(cancelPasswordClickListener);

        // Nothing in the account or password sections accepts input until resetAccountFields() and
        // resetPasswordFields() load values and re-enable these controls.
        userNameEdit.setEnabled(false);
        phoneNumberEdit.setEnabled(false);
        emailEdit.setEnabled(false);
        saveAccountButton.setEnabled(false);
        cancelAccountButton.setEnabled(false);

        newPasswordEdit.setEnabled(false);
        confirmPasswordEdit.setEnabled(false);
        savePasswordButton.setEnabled(false);
        cancelPasswordButton.setEnabled(false);

        // Facebook settings
        facebookNameText = (TextView)findViewById(R.id.text_facebook_name);
        facebookFriendsText = (TextView)findViewById(R.id.text_facebook_friends);
        facebookConnectButton = (Button)findViewById(R.id.btn_facebook_connect);
        facebookConnectButton.setOnClickListener(facebookConnectClickListener);
        // Setting the background here replaces whatever background the inflated layout gave the
        // button.
        facebookConnectButton.setBackgroundResource(R.drawable.connect_facebook_button_selector);

        facebookLogoutButton = (Button)findViewById(R.id.btn_facebook_logout);
        // When the "show_facebook_logout" feature is off, the button is hidden and gets no click
        // listener, so onFacebookDisconnect() can't be triggered from this view.
        if(!ToyboxServices.getFeatures().isEnabled("show_facebook_logout"))
        {
            facebookLogoutButton.setVisibility(View.GONE);
        }
        else
        {
            facebookLogoutButton.setOnClickListener(facebookLogoutClickListener);
        }

        facebookConnectedLayout = findViewById(R.id.layout_facebook_connected);
        connectToFacebookLayout = findViewById(R.id.layout_connect_to_facebook);

        // Starts in the not-connected state; refresh() swaps the two layouts according to
        // dataProvider.isFacebookConnected().
        facebookConnectedLayout.setVisibility(View.INVISIBLE);
        connectToFacebookLayout.setVisibility(View.VISIBLE);

        // Notification settings
        notificationsCheckBox = (CheckBox)findViewById(R.id.checkbox_notifications);
        // Tapping the label next to the checkbox also reports a toggle, through
        // notificationsTextClickListener.
        notificationsCheckBox.setOnCheckedChangeListener(notificationsCheckedListener);
        ((TextView)findViewById(R.id.text_use_notifications)).setOnClickListener(notificationsTextClickListener);

        notificationIntervalSeekBar = (SeekBar)findViewById(R.id.seekbar_notification_interval);
        notificationIntervalSeekBar.setOnSeekBarChangeListener(notificationIntervalSeekBarListener);

        // The vibration and sounds listeners are not attached here. They are first attached at the
        // end of updateNotificationSettings(), so these boxes report nothing before that call.
        vibrationCheckBox = (CheckBox)findViewById(R.id.checkbox_vibration);
        soundsCheckBox = (CheckBox)findViewById(R.id.checkbox_sounds);

        // Insertion order matters: the label at index i is the one highlightInterval(i) shows.
        intervalLabels = new ArrayList<TextView>();
        intervalLabels.add((TextView)findViewById(R.id.text_notification_interval_1));
        intervalLabels.add((TextView)findViewById(R.id.text_notification_interval_2));
        intervalLabels.add((TextView)findViewById(R.id.text_notification_interval_3));
        intervalLabels.add((TextView)findViewById(R.id.text_notification_interval_4));
        intervalLabels.add((TextView)findViewById(R.id.text_notification_interval_5));
        intervalLabels.add((TextView)findViewById(R.id.text_notification_interval_6));

        notificationIntervalLayout = (ViewGroup) findViewById(R.id.layout_notification_interval);

        //Find Someone New settings
        findSomeoneNewCheckBox = (CheckBox)findViewById(R.id.checkbox_find_someone_new);
        //Leaderboards Setting
        leaderboardsCheckBox = (CheckBox)findViewById(R.id.checkbox_privacy_leaderboards);

        // Records whether any privacy row was made visible; if neither row is, the whole privacy
        // section is hidden below.
        boolean hasPrivacySetting = false;

        // This checkbox only records an analytics event when it changes. The host reads its value
        // through isFindSomeoneNewChecked().
        if (AppLifecycleManager.getInstance().isFindSomeoneNewAvailable()) {
            findViewById(R.id.linear_privacy_fsn).setVisibility(VISIBLE);
            hasPrivacySetting = true;
            findSomeoneNewCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked)
                {
                    // Sends "opt_in" when checked and "opt_out" when unchecked.
                    ToyboxServices.getTracker().track("flows", "account_settings", "privacy", "find_someone_new", isChecked ? "opt_in" : "opt_out", null, null);
                }
            });
        }

        // Only when this check passes does the leaderboards checkbox get a listener. Otherwise
        // checkLeaderboards() and refresh() change it silently.
        if(AppServices.getPrivacy().isLeaderboardsAvailable()){
            findViewById(R.id.linear_privacy_leaderboards).setVisibility(VISIBLE);
            hasPrivacySetting = true;

            leaderboardsCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
                @Override
                public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked)
                {
                    // Fires on programmatic setChecked calls as well as taps whenever the state
                    // changes, so refresh() and checkLeaderboards() also record this event.
                    ToyboxServices.getTracker().track("flows", "leaderboard", "opt_out",
                                isChecked ? "opt_out_checked" : "opt_out_unchecked", "settings",
                                    String.valueOf(WordsConfig.getLeaderboardsSetting()), null, false);

                    // getListener() is called without a null check, so a listener must be set
                    // before this box can change state, including through refresh().
                    getListener().onLeaderboardsToggled(isChecked);
                }
            });
        }

        if (!hasPrivacySetting) {
          findViewById(R.id.id_privacy_include).setVisibility(GONE);
        }
        // hasVibrator() exists from Honeycomb on, so the row is hidden only on newer devices that
        // report no vibrator. Older devices always keep it.
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && !vibrator.hasVibrator()){
            findViewById(R.id.layout_use_vibration).setVisibility(GONE);
        }

        // apply the black color to the header icon once it is laid out
        final View headerIcon = findViewById(R.id.img_settings_header_icon);
        // findViewById returns null when the inflated layout has no such view, so the tint step is
        // skipped in that case.
        if(null != headerIcon)
        {
            // The tint is applied on the first global layout pass rather than immediately.
            headerIcon.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
            {
                @Override
                public void onGlobalLayout()
                {
                    ViewUtils.setViewColor(headerIcon, WordsSettingsMenuView.this.getResources().getColor(R.color.color_black));
                    // Removing the listener inside its own callback makes the tint run once, not
                    // on every later layout pass.
                    headerIcon.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            });
        }

        // Asset styling
        AssetViewBinder.applyStyle(getRootView(), R.id.text_settings_header_title, ButtonStyle.DefaultBold);
        AssetViewBinder.applyStyle(getRootView(), R.id.text_account_settings_title, ButtonStyle.ButtonPrimary);
        AssetViewBinder.applyStyle(getRootView(), R.id.text_user_name, ButtonStyle.ButtonPrimary);
        AssetViewBinder.applyStyle(getRootView(), R.id.edit_user_name, ButtonStyle.ButtonSecondary);
        AssetViewBinder.applyStyle(getRootView(), R.id.text_phone_number, ButtonStyle.ButtonPrimary);
        AssetViewBinder.applyStyle(getRootView(), R.id.edit_phone_number, ButtonStyle.ButtonSecondary);
        AssetViewBinder.applyStyle(getRootView(), R.id.text_email_address, ButtonStyle.ButtonPrimary);
        AssetViewBinder.applyStyle(getRootView(), R.id.edit_email_address, ButtonStyle.ButtonSecondary);
        AssetViewBinder.applyStyle(getRootView(), R.id.btn_account_settings_save, ButtonStyle.ButtonPrimary);
        AssetViewBinder.applyStyle(getRootView(), R.id.btn_account_settings_cancel, ButtonStyle.ButtonPrimary);
        AssetViewBinder.applyStyle(getRootView(), R.id.text_password_title, ButtonStyle.ButtonPrimary);
        AssetViewBinder.applyStyle(getRootView(), R.id.text_new_password, ButtonStyle.ButtonPrimary);
        AssetViewBinder.applyStyle(getRootView(), R.id.edit_new_password, ButtonStyle.ButtonSecondary);
        AssetViewBinder.applyStyle(getRootView(), R.id.text_confirm_password, ButtonStyle.ButtonPrimary);
        AssetViewBinder.applyStyle(getRootView(), R.id.edit_confirm_password, ButtonStyle.ButtonSecondary);
        AssetViewBinder.applyStyle(getRootView(), R.id.btn_password_save, ButtonStyle.ButtonPrimary);
        AssetViewBinder.applyStyle(getRootView(), R.id.btn_password_cancel, ButtonStyle.ButtonPrimary);
        AssetViewBinder.applyStyle(getRootView(), R.id.text_social_networks_title, ButtonStyle.ButtonPrimary);
        AssetViewBinder.applyStyle(getRootView(), R.id.text_facebook_name, ButtonStyle.ButtonPrimary);
        AssetViewBinder.applyStyle(getRootView(), R.id.text_facebook_friends, ButtonStyle.ButtonSecondary);
        AssetViewBinder.applyStyle(getRootView(), R.id.btn_facebook_connect, ButtonStyle.ButtonPrimary);
        AssetViewBinder.applyStyle(getRootView(), R.id.btn_facebook_logout, ButtonStyle.ButtonPrimary);
        AssetViewBinder.applyStyle(getRootView(), R.id.text_notifications_title, ButtonStyle.ButtonPrimary);
        AssetViewBinder.applyStyle(getRootView(), R.id.text_use_notifications, ButtonStyle.DefaultMedium);
        AssetViewBinder.applyStyle(getRootView(), R.id.text_notify_me_every, ButtonStyle.DefaultMedium);
        AssetViewBinder.applyStyle(getRootView(), R.id.text_notification_interval_1, ButtonStyle.DefaultMedium);
        AssetViewBinder.applyStyle(getRootView(), R.id.text_notification_interval_2, ButtonStyle.DefaultMedium);
        AssetViewBinder.applyStyle(getRootView(), R.id.text_notification_interval_3, ButtonStyle.DefaultMedium);
        AssetViewBinder.applyStyle(getRootView(), R.id.text_notification_interval_4, ButtonStyle.DefaultMedium);
        AssetViewBinder.applyStyle(getRootView(), R.id.text_notification_interval_5, ButtonStyle.DefaultMedium);
        AssetViewBinder.applyStyle(getRootView(), R.id.text_notification_interval_6, ButtonStyle.DefaultMedium);
        AssetViewBinder.applyStyle(getRootView(), R.id.text_use_vibration, ButtonStyle.DefaultMedium);
        AssetViewBinder.applyStyle(getRootView(), R.id.text_use_sounds, ButtonStyle.DefaultMedium);
        AssetViewBinder.applyStyle(getRootView(), R.id.text_privacy_title, ButtonStyle.ButtonPrimary);
        // Set the style for the edit views also
        AssetViewBinder.applyStyle(userNameEdit, ButtonStyle.FieldText);
        AssetViewBinder.applyStyle(newPasswordEdit, ButtonStyle.FieldText);
        AssetViewBinder.applyStyle(phoneNumberEdit, ButtonStyle.FieldText);
        AssetViewBinder.applyStyle(emailEdit, ButtonStyle.FieldText);
        AssetViewBinder.applyStyle(confirmPasswordEdit, ButtonStyle.FieldText);

        //Other one-time objects
        backgroundDrawables = new HashMap<FieldState, Drawable>();
        // Loads one Drawable per FieldState value once. Every setBackgroundDrawable call reuses
        // these same instances, so one Drawable object can sit behind several edits at a time.
        for(FieldState fieldState : FieldState.values())
        {
            backgroundDrawables.put(fieldState, getResources().getDrawable(fieldState.getDrawableId()));
        }

        // When C2dmHelper reports enabled, the interval slider section is hidden.
        if (new C2dmHelper(this.getContext()).isEnabled())
        {
            notificationIntervalLayout.setVisibility(View.GONE);
        }

        // Builds the app name, a superscript registered mark and the version name as HTML. When
        // isAmazonBuild() is true, the text from the layout is left as it is.
        if (!AppServices.isAmazonBuild())
        {
            ((TextView) findViewById(R.id.text_build_version)).setText(Html.fromHtml(String.format("%s <sup><small>&reg;</small></sup>, version %s", AppConfig.getAppName(this.getContext()), ApplicationUtils.getVersionName(this.getContext()))));
        }
    }

    /**
     * Nothing in this class hides the container, so its visibility before this call comes from the
     * layout.
     */
    public void showSettingsCells(){
        findViewById(R.id.linear_settings_cells_container).setVisibility(VISIBLE);
    }
    /**
     * Used by the leaderboards checkbox callback, which does not null-check the result.
     */
    public SettingsListener getListener()
    {
        return listener;
    }

    /**
     * Set data values.
     */
    public void setDataProvider(SettingsDataProvider dataProvider)
    {
        // Only stores the provider; the screen shows its values after the next refresh().
        this.dataProvider = dataProvider;
    }

    public void setListener(SettingsListener listener)
    {
        // A null listener is tolerated by the click, seek and checkbox callbacks.
        // updateNotificationSettings() and the leaderboards callback need a non-null one.
        this.listener = listener;
    }

    // User events
    private final View.OnClickListener saveAccountClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View view)
        {
            // Hides the soft keyboard using the clicked button's window token before reporting the
            // save.
            InputMethodManager imm = (InputMethodManager) (getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

            if (listener != null)
            {
                // The argument order is email, phone number, user name, which differs from the
                // order the fields are declared in.
                listener.onSaveAccount(emailEdit.getText().toString(), phoneNumberEdit.getText().toString(), userNameEdit.getText().toString());
            }
        }
    };

    private final View.OnFocusChangeListener newPasswordFocusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean b) {
          // Recomputed on every focus change of either password edit, so this only tracks focus.
          // passwordTextWatcher separately enables Cancel whenever either field has text.
          cancelPasswordButton.setEnabled(newPasswordEdit.hasFocus() || confirmPasswordEdit.hasFocus());
        }
    };

    private final View.OnFocusChangeListener accountFocusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean b) {
            // The isEnabled() term makes this one-way: once any account edit gains focus, Cancel
            // stays enabled after focus leaves. For example, focusing the user name then tapping
            // elsewhere leaves Cancel enabled until resetAccountFields() or accountTextWatcher
            // sets it again.
            cancelAccountButton.setEnabled(emailEdit.hasFocus() || userNameEdit.hasFocus() || phoneNumberEdit.hasFocus() || cancelAccountButton.isEnabled());
        }
    };

    private final View.OnClickListener cancelAccountClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View view)
        {
            // Hides the keyboard first. Restoring the field values is left to the listener, since
            // this view does not reset them itself.
            InputMethodManager imm = (InputMethodManager) (getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

            if (listener != null)
            {
                listener.onCancelAccountChanges();
            }
        }
    };

    private final View.OnClickListener savePasswordClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View view)
        {
            InputMethodManager imm = (InputMethodManager) (getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

            if (listener != null)
            {
                // Only the new password is sent. Save is enabled only after the data provider's
                // stringsMatch() accepted the pair in passwordTextWatcher.
                listener.onSavePassword(newPasswordEdit.getText().toString());
            }
        }
    };

    private final View.OnClickListener cancelPasswordClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View view)
        {
            InputMethodManager imm = (InputMethodManager) (getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

            if (listener != null)
            {
                listener.onCancelPasswordChange();
            }
        }
    };

    private final View.OnClickListener facebookConnectClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View view)
        {
            // Unlike the account and password buttons, these two social buttons do not hide the
            // keyboard.
            if (listener != null)
            {
                listener.onFacebookConnect();
            }
        }
    };

    private final View.OnClickListener facebookLogoutClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View view)
        {
            if (listener != null)
            {
                listener.onFacebookDisconnect();
            }
        }
    };

    /**
     * One watcher is shared by the three account edits. afterTextChanged finds which one changed
     * by comparing the Editable's identity with each edit's getEditableText(). Only the changed
     * field's state is recomputed, with a different rule per field: length for user name, no
     * letters for phone, email format for email.
     */
    private final TextWatcher accountTextWatcher = new TextWatcher()
    {
        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3)
        {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {
        }

        @Override
        public void afterTextChanged(android.text.Editable editable)
        {
            // Without a data provider no state changes, but the buttons below are still recomputed
            // from the existing states.
            if (dataProvider != null)
            {
                if (userNameEdit.getEditableText() == editable)
                {
                    userNameState = dataProvider.isValidLength(editable.toString()) ? FieldState.Valid : FieldState.Invalid;
                }
                else
                    if (phoneNumberEdit.getEditableText() == editable)
                    {
                        phoneNumberState = dataProvider.containsNoLetters(editable.toString()) ? FieldState.Valid : FieldState.Invalid;
                    }
                    else
                        if (emailEdit.getEditableText() == editable)
                        {
                            emailState = dataProvider.isValidEmail(editable.toString()) ? FieldState.Valid : FieldState.Invalid;
                        }
            }

            // Save requires every field to be Unmodified or Valid. For example, a valid user name,
            // phone "12a" judged Invalid and an untouched email give canSave false and canCancel
            // true.
            boolean canSave = (userNameState == FieldState.Unmodified || userNameState == FieldState.Valid) &&
                    (phoneNumberState == FieldState.Unmodified || phoneNumberState == FieldState.Valid) &&
                    (emailState == FieldState.Unmodified || emailState == FieldState.Valid);
            // Cancel turns on once any field has been edited. This watcher never sets a state back
            // to Unmodified, so retyping the original text keeps Cancel enabled.
            boolean canCancel = (userNameState != FieldState.Unmodified || phoneNumberState != FieldState.Unmodified ||
                    emailState != FieldState.Unmodified);

            saveAccountButton.setEnabled(canSave);
            cancelAccountButton.setEnabled(canCancel);
        }
    };

    /**
     * Shared by both password edits. It ignores which one changed and re-reads both texts, so the
     * result depends only on the current pair.
     */
    private final TextWatcher passwordTextWatcher = new TextWatcher()
    {
        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3)
        {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {
        }

        @Override
        public void afterTextChanged(android.text.Editable editable)
        {
            boolean canSave = false;
            boolean canCancel = true;

            String newPassword = newPasswordEdit.getText().toString();
            String confirmPassword = confirmPasswordEdit.getText().toString();

            // Both empty, for example after deleting everything, counts as untouched: both buttons
            // are disabled and the backgrounds go back to Unmodified.
            if (newPassword.length() == 0 && confirmPassword.length() == 0)
            {
                newPasswordState = FieldState.Unmodified;
                confirmPasswordState = FieldState.Unmodified;

                canSave = false;
                canCancel = false;
            }
            else if (dataProvider != null && dataProvider.stringsMatch(newPassword, confirmPassword))
            {
                // The match check runs before the one-sided length cases, so a pair such as
                // "abc"/"abc" enables Save. Whether an empty string matches a non-empty one is
                // decided by stringsMatch().
                newPasswordState = FieldState.Valid;
                confirmPasswordState = FieldState.Valid;

                canSave = true;
            }
            else if(newPassword.length() == 0 && confirmPassword.length() == 0)
            {
                newPasswordState = FieldState.Unmodified;
                confirmPasswordState = FieldState.Unmodified;

                canSave = false;
            }
            else if (newPassword.length() > 0 && confirmPassword.length() == 0)
            {
                // Example "abc"/"": the new password shows Valid and the confirmation stays
                // neutral until typed, with Save disabled.
                newPasswordState = FieldState.Valid;
                confirmPasswordState = FieldState.Unmodified;

                canSave = false;
            }
            else if (newPassword.length() == 0 && confirmPassword.length() > 0)
            {
                // Example ""/"abc": the confirmation shows Invalid because there is nothing to
                // match.
                newPasswordState = FieldState.Unmodified;
                confirmPasswordState = FieldState.Invalid;

                canSave = false;
            }
            else
            {
                // Both typed but not matching, for example "abc"/"abd", or any non-empty pair when
                // there is no data provider, so Save can't be enabled without one.
                newPasswordState = FieldState.Valid;
                confirmPasswordState = FieldState.Invalid;

                canSave = false;
            }

            // Unlike the account watcher, this one also updates the field backgrounds to the
            // computed states.
            newPasswordEdit.setBackgroundDrawable(backgroundDrawables.get(newPasswordState));
            confirmPasswordEdit.setBackgroundDrawable(backgroundDrawables.get(confirmPasswordState));

            savePasswordButton.setEnabled(canSave);
            // canCancel stays at its initial true except in the both-empty case.
            cancelPasswordButton.setEnabled(canCancel);
        }
    };

    /**
     * Highlights a specific notification interval
     */
    public void highlightInterval(int interval)
    {
        // Shows only the label whose index equals interval. Any value outside 0 to 5, such as the
        // -1 passed when notifications are off, hides all six. INVISIBLE keeps the labels' space,
        // so the row does not reflow.
        for (int index = 0; index < intervalLabels.size(); ++index)
        {
            intervalLabels.get(index).setVisibility(index == interval ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Returns whether the find someone new checkbox is checked
     */
    public boolean isFindSomeoneNewChecked() {
        // Reads the checkbox's current state, which may differ from
        // dataProvider.isFindSomeoneNewEnabled() after a user tap.
        return findSomeoneNewCheckBox.isChecked();
    }

    /**
     * Returns whether the leaderboards checkbox is checked
     */
    public boolean isLeaderboardsChecked() {
        return leaderboardsCheckBox.isChecked();
    }

    /**
     * Checks the leaderboards box.
     */
    public void checkLeaderboards() {
        // If the box was unchecked and its listener is attached, this records the opt-out event
        // and calls onLeaderboardsToggled(true).
        leaderboardsCheckBox.setChecked(true);
    }
    /**
     * Refresh the settings view.
     */
    public void refresh()
    {
        // Order: account and password resets, then the social section, then notifications, then
        // privacy checkboxes. The dataProvider and the listener must both be set before this call.
        resetAccountFields();
        resetPasswordFields();

        boolean isFacebookConnected = dataProvider.isFacebookConnected();
        // The connected and not-connected layouts swap with INVISIBLE rather than GONE, so the
        // section keeps its size either way.
        facebookConnectedLayout.setVisibility(isFacebookConnected ? View.VISIBLE : View.INVISIBLE);
        connectToFacebookLayout.setVisibility(isFacebookConnected ? View.INVISIBLE : View.VISIBLE);

        if (isFacebookConnected)
        {
            facebookNameText.setText(dataProvider.getFacebookName());
            // The friend count is formatted into the txt_settings_num_friends string resource.
            facebookFriendsText.setText(getContext().getString(R.string.txt_settings_num_friends, dataProvider.getFacebookFriendCount()));
        }

        // Notification values come from the settings center's C2dmState, not from the data
        // provider.
        C2dmState appSessionState = AppServices.getSettingsCenter().getC2dmState();
        updateNotificationSettings(appSessionState.getNotificationInterval(), appSessionState.isVibrationEnabled(),
                appSessionState.isSoundsEnabled());

        // setChecked fires these boxes' listeners when the value changes, so a refresh can record
        // privacy events and call onLeaderboardsToggled.
        findSomeoneNewCheckBox.setChecked(dataProvider.isFindSomeoneNewEnabled());
        leaderboardsCheckBox.setChecked(dataProvider.isLeaderboardsEnabled());
    }

    /**
     * Resets the account settings fields to their original values.
     */
    public void resetAccountFields()
    {
        // The watcher is detached first so the setText calls below don't run validation and enable
        // Cancel. Removing before adding also keeps one registration per edit across repeated
        // resets.
        userNameEdit.removeTextChangedListener(accountTextWatcher);
        phoneNumberEdit.removeTextChangedListener(accountTextWatcher);
        emailEdit.removeTextChangedListener(accountTextWatcher);

        // Enabling here is the first point where the account edits accept input, because
        // initViews() disabled them.
        userNameEdit.setEnabled(true);
        // Clearing focus means the next focus gain calls accountFocusListener again.
        userNameEdit.clearFocus();
        userNameEdit.setText(dataProvider.getUsername());
        userNameState = FieldState.Unmodified;
        userNameEdit.setBackgroundDrawable(backgroundDrawables.get(userNameState));

        phoneNumberEdit.setEnabled(true);
        phoneNumberEdit.clearFocus();
        phoneNumberEdit.setText(dataProvider.getPhoneNumber());
        phoneNumberState = FieldState.Unmodified;
        phoneNumberEdit.setBackgroundDrawable(backgroundDrawables.get(phoneNumberState));

        emailEdit.setEnabled(true);
        emailEdit.clearFocus();
        emailEdit.setText(dataProvider.getEmail());
        emailState = FieldState.Unmodified;
        emailEdit.setBackgroundDrawable(backgroundDrawables.get(emailState));

        // After a reset nothing is pending, so both account buttons start disabled.
        saveAccountButton.setEnabled(false);
        cancelAccountButton.setEnabled(false);

        userNameEdit.addTextChangedListener(accountTextWatcher);
        phoneNumberEdit.addTextChangedListener(accountTextWatcher);
        emailEdit.addTextChangedListener(accountTextWatcher);
    }

    /**
     * Reset the password fields to their original values.
     */
    public void resetPasswordFields()
    {
        // Same detach and reattach pattern as resetAccountFields(), so clearing the text does not
        // run passwordTextWatcher.
        newPasswordEdit.removeTextChangedListener(passwordTextWatcher);
        confirmPasswordEdit.removeTextChangedListener(passwordTextWatcher);

        newPasswordEdit.setEnabled(true);
        newPasswordEdit.clearFocus();
        // Passing null empties the field; password fields are never pre-filled from the data
        // provider.
        newPasswordEdit.setText(null);
        newPasswordState = FieldState.Unmodified;
        newPasswordEdit.setBackgroundDrawable(backgroundDrawables.get(newPasswordState));

        confirmPasswordEdit.setEnabled(true);
        confirmPasswordEdit.clearFocus();
        confirmPasswordEdit.setText(null);
        confirmPasswordState = FieldState.Unmodified;
        confirmPasswordEdit.setBackgroundDrawable(backgroundDrawables.get(confirmPasswordState));

        // Both password buttons are disabled even if a password edit held focus before the reset.
        savePasswordButton.setEnabled(false);
        cancelPasswordButton.setEnabled(false);

        newPasswordEdit.addTextChangedListener(passwordTextWatcher);
        confirmPasswordEdit.addTextChangedListener(passwordTextWatcher);
    }

    /**
     * listener.suppressTracking() is called without a null check, so a listener must be set first.
     * Notifications count as off when interval equals hourlySetting, which is 6 with a data
     * provider and 0 without one. For example, with a provider, interval 6 unchecks the box, moves
     * the slider to 0 and hides all labels. Interval 2 checks it, moves the slider to 2 and shows
     * the third label.
     */
    public void updateNotificationSettings(int interval, boolean vibration, boolean sounds)
    {
        listener.suppressTracking();
        int hourlySetting = 0;

        if (dataProvider != null)
        {
            hourlySetting = 6;
        }

        boolean notificationsEnabled = interval != hourlySetting;
        notificationsCheckBox.setChecked(notificationsEnabled);

        TextView vibrationText = ((TextView) findViewById(R.id.text_use_vibration));
        TextView soundText = ((TextView) findViewById(R.id.text_use_sounds));

        // The vibration and sounds listeners, on both box and label, are detached so the
        // setChecked calls below don't report these values back. They are reattached at the end.
        // notificationsCheckBox keeps its listener, so the setChecked above reaches
        // onNotificationsToggled whenever the checked state changes.
        vibrationCheckBox.setOnCheckedChangeListener(null);
        vibrationText.setOnClickListener(null);
        soundsCheckBox.setOnCheckedChangeListener(null);
        soundText.setOnClickListener(null);

        // Only the layout and its direct children are enabled or disabled; deeper descendants keep
        // their own state.
        notificationIntervalLayout.setEnabled(notificationsEnabled);
        for (int i = 0; i < notificationIntervalLayout.getChildCount(); ++i)
        {
            notificationIntervalLayout.getChildAt(i).setEnabled(notificationsEnabled);
        }

        if (notificationsEnabled)
        {
            // setProgress fires onProgressChanged when the value changes, so
            // onNotificationModeChanged also receives these programmatic updates.
            notificationIntervalSeekBar.setProgress(interval);
            highlightInterval(interval);
        }
        else
        {
            notificationIntervalSeekBar.setProgress(0);
            highlightInterval(-1);
        }

        vibrationCheckBox.setChecked(vibration);
        soundsCheckBox.setChecked(sounds);

        // Reattaching here means user changes after this point reach the listener again.
        vibrationCheckBox.setOnCheckedChangeListener(vibrationCheckedListener);
        vibrationText.setOnClickListener(vibrationTextClickListener);
        soundsCheckBox.setOnCheckedChangeListener(soundsCheckedListener);
        soundText.setOnClickListener(soundsTextClickListener);
    }

    /**
     * onProgressChanged reports every change, whether from a drag or from setProgress, since
     * fromUser is ignored. onStopTrackingTouch reports the final value once, when the user lifts
     * their finger.
     */
    private final SeekBar.OnSeekBarChangeListener notificationIntervalSeekBarListener = new SeekBar.OnSeekBarChangeListener()
    {
        @Override
        public void onStopTrackingTouch(SeekBar seekBar)
        {
            if (listener != null)
            {
                listener.onNotificationModeSelected(seekBar.getProgress());
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar)
        {
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
        {
            if (listener != null)
            {
                listener.onNotificationModeChanged(progress);
            }
        }
    };

    private final CompoundButton.OnCheckedChangeListener notificationsCheckedListener = new CompoundButton.OnCheckedChangeListener()
    {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
        {
            if (listener != null)
            {
                // Called both for taps on the box and for programmatic setChecked calls that
                // change its state, such as in updateNotificationSettings().
                listener.onNotificationsToggled(isChecked);
            }
        }
    };

    private final OnClickListener notificationsTextClickListener = new OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            if (listener != null)
            {
                // The label does not change the checkbox itself; it only reports the inverse of
                // the current state to the listener.
                listener.onNotificationsToggled(!notificationsCheckBox.isChecked());
            }
        }
    };

    private final CompoundButton.OnCheckedChangeListener vibrationCheckedListener = new CompoundButton.OnCheckedChangeListener()
    {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
        {
            if (listener != null)
            {
                // Attached only by updateNotificationSettings(), so this reports user changes made
                // after that call.
                listener.onVibrationToggled(isChecked);
            }
        }
    };

    private final OnClickListener vibrationTextClickListener = new OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            if (listener != null)
            {
                // Like the notifications label, this reports the inverted vibration state without
                // touching the checkbox.
                listener.onVibrationToggled(!vibrationCheckBox.isChecked());
            }
        }
    };

    private final CompoundButton.OnCheckedChangeListener soundsCheckedListener = new CompoundButton.OnCheckedChangeListener()
    {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
        {
            if (listener != null)
            {
                // Attached and detached in step with the vibration listener inside
                // updateNotificationSettings().
                listener.onSoundsToggled(isChecked);
            }
        }
    };

    private final OnClickListener soundsTextClickListener = new OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            if (listener != null)
            {
                // Reports the inverted sounds state without touching the checkbox; the checkbox
                // keeps its current value.
                listener.onSoundsToggled(!soundsCheckBox.isChecked());
            }
        }
    };
}
