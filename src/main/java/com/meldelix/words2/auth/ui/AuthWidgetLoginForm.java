/*
 * A compound login view that inflates an email field, a password field and a next button, then
 * exposes their text and error display to its owner. The owner must call configure to pick a mode.
 * Until then the button stays disabled and focus does nothing. One text watcher re-checks the
 * button on every edit of either field. The keyboard's done action clicks the button only when it
 * is enabled.
 */
package com.meldelix.words2.auth.ui;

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

public class AuthWidgetLoginForm extends LinearLayout implements TextView.OnEditorActionListener
{
    /**
     * Email shows only the email field and needs it non-empty. EmailAndPassword shows both fields
     * and needs both non-empty.
     */
    public enum AuthWidgetLoginFormConfigurations
    {
        Email,
        EmailAndPassword
    }

    private EditText_Museo emailInput;
    private EditText_Museo passwordInput;
    private View passwordDivider;
    protected Button nextButton;

    /**
     * An error icon shared by both fields. Its bounds are set once in initViews.
     */
    private Drawable errorDrawable;

    private AuthWidgetLoginFormConfigurations configuration;

    public AuthWidgetLoginForm(Context context)
    {
        super(context);
        initViews(context);
    }

    public AuthWidgetLoginForm(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initViews(context);
    }

    /**
     * Subclasses can override this to change the error icon. It is called from the constructor
     * through initViews, so an override runs before the subclass's own field initializers.
     */
    protected int getInputErrorDrawableId()
    {
        return R.drawable.auth_error_red;
    }

    private void initViews(Context context)
    {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.auth_widget_login_form_reskin, this, true);

        setOrientation(LinearLayout.VERTICAL);

        // A Drawable has empty bounds until set, so it is sized to its intrinsic width and height
        // before any field uses it.
        errorDrawable = getResources().getDrawable(getInputErrorDrawableId());
        errorDrawable.setBounds(0, 0, errorDrawable.getIntrinsicWidth(),
                errorDrawable.getIntrinsicHeight());

        emailInput = (EditText_Museo) findViewById(R.id.auth_widget_login_form_input_email);
        emailInput.removeXButton();
        emailInput.setOnEditorActionListener(this);

        passwordDivider = findViewById(R.id.auth_widget_login_form_form_divider_password);
        passwordInput = (EditText_Museo) findViewById(R.id.auth_widget_login_form_input_password);
        passwordInput.removeXButton();
        passwordInput.setOnEditorActionListener(this);

        nextButton = (Button) findViewById(R.id.auth_widget_login_form_button_next);

        // The fields' x button is set to the same error icon.
        emailInput.setXButtonResource(getInputErrorDrawableId());
        passwordInput.setXButtonResource(getInputErrorDrawableId());

        emailInput.setTextColorResource(R.color.white);
        passwordInput.setTextColorResource(R.color.white);

        // One watcher serves both fields, and only onTextChanged acts, so each keystroke in either
        // field recomputes the button state.
        TextWatcher t = new TextWatcher()
            {
                @Override
                public void afterTextChanged(Editable s) {}

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count)
                {
                    updateNextButtonState();
                }
            };
        emailInput.addTextChangedListener(t);
        passwordInput.addTextChangedListener(t);
    }

    /**
     * For example, in EmailAndPassword mode, an email of "a" with an empty password leaves the
     * button disabled at alpha 0.5. A null configuration matches neither branch and also disables
     * it.
     */
    protected void updateNextButtonState()
    {
        boolean enabled = false;

        if (configuration == AuthWidgetLoginFormConfigurations.Email) {
            enabled = !TextUtils.isEmpty(getUserEmail());
        } else if (configuration == AuthWidgetLoginFormConfigurations.EmailAndPassword) {
            enabled = !TextUtils.isEmpty(getUserEmail()) && !TextUtils.isEmpty(getUserPassword());
        }

        nextButton.setEnabled(enabled);
        nextButton.setAlpha(enabled ? 1.0F : 0.5F);
    }

    public void setButtonText(int resId)
    {
        nextButton.setText(resId);
    }

    /**
     * Sends the listener to the next button instead of the layout, so taps elsewhere on the form
     * reach no listener set here.
     */
    @Override
    public void setOnClickListener(OnClickListener l)
    {
        nextButton.setOnClickListener(l);
    }

    public String getUserEmail()
    {
        return emailInput.getText().toString();
    }

    public String getUserPassword()
    {
        return passwordInput.getText().toString();
    }

    public void setUserEmail(CharSequence email)
    {
        emailInput.setText(email);
    }

    public void setUserPassword(CharSequence password)
    {
        passwordInput.setText(password);
    }

    /**
     * Switching to Email clears the typed address. EmailAndPassword keeps it, so moving on to the
     * password step does not lose the email. The password divider is hidden in both modes. The
     * button is recomputed afterwards because the mode changes which fields it requires.
     */
    public void configure(AuthWidgetLoginFormConfigurations c)
    {
        configuration = c;

        switch (configuration) {
            case Email:
                emailInput.getText().clear();
                emailInput.setVisibility(View.VISIBLE);
                passwordDivider.setVisibility(View.GONE);
                passwordInput.setVisibility(View.GONE);
                break;
            case EmailAndPassword:
                emailInput.setVisibility(View.VISIBLE);
                passwordDivider.setVisibility(View.GONE);
                passwordInput.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

        updateNextButtonState();
    }

    /**
     * Both fields show the same errorDrawable instance beside their error text.
     */
    public void setEmailError(String errorText)
    {
        emailInput.setErrorWithClear(errorText, errorDrawable);
    }

    public void clearEmailError()
    {
        emailInput.removeErrorWithClear();
    }

    public void setPasswordError(String errorText)
    {
        passwordInput.setErrorWithClear(errorText, errorDrawable);
    }

    public void clearPasswordError()
    {
        passwordInput.removeErrorWithClear();
    }

    /**
     * Only the done action is consumed. It reports handled even when the button is disabled, so
     * the default done handling is skipped either way.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
    {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (nextButton.isEnabled()) {
                nextButton.performClick();
            }
            handled = true;
        }
        return handled;
    }

    /**
     * In EmailAndPassword mode, focus goes to the email field while it is empty and to the
     * password field otherwise.
     */
    public void focus()
    {
        if (configuration == null) {
            return;
        }

        switch (configuration) {
            case Email:
                emailInput.requestFocus();
                break;
            case EmailAndPassword:
                if (emailInput.getText().length() == 0) {
                    emailInput.requestFocus();
                } else {
                    passwordInput.requestFocus();
                }
                break;
            default:
                break;
        }
    }
}
