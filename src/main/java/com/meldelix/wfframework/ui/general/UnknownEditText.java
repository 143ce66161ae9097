/*
 * An EditText with one helper that turns a null value into empty text; the constructors pass
 * straight to EditText.
 */
package com.meldelix.wfframework.ui.general;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * A text field for an account value that may be unknown: an unknown (null) value shows empty.
 */
public class UnknownEditText extends EditText {

    public UnknownEditText(Context context) {
        super(context);
    }

    public UnknownEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UnknownEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDisplayText(String text) {
        // Reading the field back gives an empty string both for an unknown value and for a blank
        // one.
        setText((text == null) ? "" : text);
    }
}
