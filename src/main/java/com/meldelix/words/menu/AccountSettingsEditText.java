/*
 * Provides an EditText that tracks whether its value is known. setText(null) marks the field
 * unknown and shows the grey Unknown string. Any other string marks it known and shows black text.
 * While the field is unknown, a touch clears the placeholder so typing starts in an empty field.
 */
package com.meldelix.words.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.meldelix.words.R;

/**
 * Custom view that shows a grey "Unknown" placeholder while its content is
 * unknown, and black text once content is set via setText. Touching the view
 * clears the placeholder.
 */
public class AccountSettingsEditText extends EditText {
	
	private static final int COLOR_TEXT_UKNOWN_CONTENT = 0xFFCCCCCC;
	private static final int COLOR_TEXT_DEFAULT = 0xFF000000;
	
	private boolean mIsContentKnown = false;
	private String mUnknownContentStr;
	
	
	public AccountSettingsEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnTouchListener(mOnTouchListener);
		mUnknownContentStr = context.getString(R.string.Unknown);
	}
	
	public boolean getIsContentknown() {
		return mIsContentKnown;
	}
	
	public void setIsContentKnown(boolean isKnown) {
		mIsContentKnown = isKnown;
	}
	
	private View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View view, MotionEvent event) {
			if (!mIsContentKnown) {
				setText("");
			}
			// Returning false lets the usual touch handling, such as focus and cursor placement,
			// continue.
			return false;
		}
 	};
	
	public void setText(String textStr) {
		// Loads the placeholder here if the constructor has not yet set it.
		if (mUnknownContentStr == null) {
			mUnknownContentStr = getContext().getString(R.string.Unknown);
		}
		
		if (textStr == null) {
			mIsContentKnown = false;
			setTextColor(COLOR_TEXT_UKNOWN_CONTENT);
			textStr = mUnknownContentStr;
		} else {
			mIsContentKnown = true;
			setTextColor(COLOR_TEXT_DEFAULT);
		}
		super.setText(textStr);
	}

}
