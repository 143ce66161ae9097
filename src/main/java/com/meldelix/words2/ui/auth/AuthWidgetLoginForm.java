/*
 * Login form view holding an email field, an optional password field and a Next button. configure
 * picks which fields are shown and must be called before the button can become enabled; a shared
 * text watcher then re-evaluates the button on every edit. The Done key on either field triggers
 * the button's click listener, which the owner installs through setOnClickListener, and the owner
 * shows or clears field errors using a shared red error icon.
 */
package com.meldelix.words2.ui.auth;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldelix.words2.common.widget.EditText_Museo;
import com.meldelix.wwf2.free.R;

/**
 * Generic login form for use by widgets that require user auth.
 */
public class AuthWidgetLoginForm extends LinearLayout implements TextView.OnEditorActionListener {

    // Fields

    private EditText_Museo emailField;
    private View passwordDivider;
    private EditText_Museo passwordField;
    private Button nextButton;
    /**
     * Null until configure is called; while null the Next button stays disabled and focus does
     * nothing.
     */
    private AuthWidgetLoginFormConfigurations configuration;
    /**
     * Bounds are set once in initViews so the same icon can be drawn beside either field's error.
     */
    private Drawable errorIcon;

    // Controller Lifecycle

    public AuthWidgetLoginForm(Context context) {
        super(context);
        initViews(context);
    }

    public AuthWidgetLoginForm(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    // Views

    private void initViews(Context context) {
        // Inflated with this layout as the parent, so the findViewById calls below look inside it.
        LayoutInflater.from(context).inflate(R.layout.auth_widget_login_form_reskin, this, true);
        setOrientation(VERTICAL);

        errorIcon = getResources().getDrawable(R.drawable.auth_error_red);
        // A drawable shown as an error icon needs bounds to be drawn, so its intrinsic size is
        // applied here.
        errorIcon.setBounds(0,0,errorIcon.getIntrinsicWidth(),errorIcon.getIntrinsicHeight());

        emailField = (EditText_Museo) findViewById(R.id.auth_widget_login_form_input_email);
        emailField.removeXButton();
        emailField.setOnEditorActionListener(this);
        passwordDivider = findViewById(R.id.auth_widget_login_form_form_divider_password);
        passwordField = (EditText_Museo) findViewById(R.id.auth_widget_login_form_input_password);
        passwordField.removeXButton();
        passwordField.setOnEditorActionListener(this);
        nextButton = (Button) findViewById(R.id.auth_widget_login_form_button_next);

        emailField.setXButtonResource(R.drawable.auth_error_red);
        passwordField.setXButtonResource(R.drawable.auth_error_red);
        emailField.setTextColorResource(R.color.white);
        passwordField.setTextColorResource(R.color.white);

        // A single watcher is shared by both fields, so editing either one re-checks the button.
        TextWatcher enableNextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateNextButtonState();
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void afterTextChanged(Editable s) {}
        };
        emailField.addTextChangedListener(enableNextWatcher);
        passwordField.addTextChangedListener(enableNextWatcher);
    }

    /**
     * In Email mode "a@b" enables the button; in EmailAndPassword mode "a@b" with an empty
     * password leaves it disabled at half alpha, and any other configuration, including null,
     * disables it.
     */
    void updateNextButtonState() {
        boolean enabled = false;
        if (configuration == AuthWidgetLoginFormConfigurations.Email) {
            enabled = !TextUtils.isEmpty(getUserEmail());
        } else if (configuration == AuthWidgetLoginFormConfigurations.EmailAndPassword) {
            enabled = !TextUtils.isEmpty(getUserEmail()) && !TextUtils.isEmpty(getUserPassword());
        }

        nextButton.setEnabled(enabled);
        nextButton.setAlpha(enabled ? 1.0f : 0.5f);
    }

    public void setButtonText(int stringResId) {
        nextButton.setText(stringResId);
    }

    /**
     * Routes clicks to the Next button, not to the layout itself, so owners receive Next presses.
     */
    @Override
    public void setOnClickListener(OnClickListener clickListener) {
        nextButton.setOnClickListener(clickListener);
    }

    // Fields

    public String getUserEmail() {
        return emailField.getText().toString();
    }

    public String getUserPassword() {
        return passwordField.getText().toString();
    }

    public void setUserEmail(CharSequence email) {
        emailField.setText(email);
    }

    public void setUserPassword(CharSequence password) {
        passwordField.setText(password);
    }

    public void configure(AuthWidgetLoginFormConfigurations config) {
        configuration = config;

        // config must not be null, because switching on a null enum throws NullPointerException.
        switch (configuration) {
            case Email:
                emailField.setVisibility(VISIBLE);
                passwordDivider.setVisibility(GONE);
                passwordField.setVisibility(GONE);
                break;

            case EmailAndPassword:
                emailField.setVisibility(VISIBLE);
                // The divider stays hidden in both configurations.
                passwordDivider.setVisibility(GONE);
                passwordField.setVisibility(VISIBLE);
                break;
        }
        updateNextButtonState();
    }

    // Email Errors

    public void setEmailError(String msg) {
        emailField.setErrorWithClear(msg, errorIcon);
    }

    public void clearEmailError() {
        emailField.removeErrorWithClear();
    }

    // Password Errors

    public void setPasswordError(String msg) {
        passwordField.setErrorWithClear(msg, errorIcon);
    }

    public void clearPasswordError() {
        passwordField.removeErrorWithClear();
    }

    // Listener

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Done is consumed even when Next is disabled, so the keyboard's default Done handling
        // does not run; other actions return false.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (nextButton.isEnabled()) {
                nextButton.performClick();
            }
            return true;
        }
        return false;
    }

    public void focus() {
        if (configuration != null) {
            switch (configuration) {
                case Email: {
                    emailField.requestFocus();
                    break;
                }
                case EmailAndPassword: {
                    // Focus moves to the password field only once an email has been entered.
                    Editable text = emailField.getText();
                    if (text.length() == 0) {
                        emailField.requestFocus();
                    } else {
                        passwordField.requestFocus();
                    }
                    break;
                }
            }
        }
    }
}
