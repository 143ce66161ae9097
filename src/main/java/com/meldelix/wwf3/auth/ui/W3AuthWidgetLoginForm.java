/*
 * Login form widget that adds an error message line, and its own input-error icon, to the base
 * login form.
 */
package com.meldelix.wwf3.auth.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.meldelix.words.R;
import com.meldelix.words2.auth.ui.AuthWidgetLoginForm;

public class W3AuthWidgetLoginForm extends AuthWidgetLoginForm {

    private TextView errorMessageView;

    public W3AuthWidgetLoginForm(final Context context) {
        super(context);
        bindViews();
    }

    public W3AuthWidgetLoginForm(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        bindViews();
    }

    /**
     * Both constructors call this after super, so the lookup searches the view tree the superclass
     * constructor built. If that id is missing, errorMessageView is null and displayErrorMessage
     * throws.
     */
    private void bindViews() {
        errorMessageView = (TextView)findViewById(R.id.auth_widget_login_messaging);
    }

    public void displayErrorMessage(final String errorMessage){
        errorMessageView.setText(errorMessage);
    }

    /**
     * Returns this drawable id in place of the base form's input-error drawable.
     */
    @Override
    public int getInputErrorDrawableId() {
        return R.drawable.icon_error_auth_off;
    }
}
