/*
 * Edit box that, once init has set its typeface, passes its text to the dialog's
 * onEditTextBoxComplete when the keyboard's search action is pressed. update only toggles whether
 * the box is enabled.
 */
package com.meldelix.words2.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.meldelix.words2.ui.common.widget.EditText_Museo_500;

import com.meldelix.words2.base.olddialogmvp.DialogMvpView;

public class EditTextBox extends EditText_Museo_500 {
	public EditTextBox(Context context) {
		super(context);
	}

	public EditTextBox(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void init(final DialogMvpView dialog) {
		super.init("fonts/MuseoSansRounded-500.otf");
		this.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					String input = EditTextBox.this.getText().toString();
					// Guarantees the dialog receives a non-null string.
					input = input == null ? "" : input;
					dialog.onEditTextBoxComplete(input);
				}
				// Returning false lets the default editor-action handling run as well.
				return false;
			}
		});
	}

	public void update(boolean isEnabled) {
		this.setEnabled(isEnabled);
	}
}
