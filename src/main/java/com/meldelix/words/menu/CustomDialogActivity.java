/*
 * An activity styled as a dialog that shows a title, an optional message and one text field, and
 * returns what the user typed. The caller sets the Title, Message, Ok, Cancel and PopupStatus
 * extras, and PopupStatus decides whether the password field or the plain field is used. The OK
 * button, the IME done action and the Enter key all lead to okAction, which returns PopupStatus,
 * Input and Which = BUTTON_POSITIVE. Cancel also returns RESULT_OK, with BUTTON_NEGATIVE and no
 * Input, so callers must tell the two apart by Which.
 */
package com.meldelix.words.menu;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.meldelix.words.Constants;
import com.meldelix.words.R;

public class CustomDialogActivity extends Activity
	implements Constants, View.OnClickListener, TextView.OnEditorActionListener, View.OnKeyListener
{

	/**
	 * Taken from the "PopupStatus" extra, -1 when it is absent, and sent back with every result.
	 */
	private int mDialogType;

	private TextView mTitle, mMessage;

	/**
	 * mEntry points to whichever of the two fields is visible; okAction reads its text.
	 */
	private EditText mEntry, mUsernameEntry, mPasswordEntry;

	private Button mOk, mCancel;

	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, or Android throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.custom_dialog);

		mTitle = (TextView) findViewById(R.id.textTitle);
		mUsernameEntry = (EditText) findViewById(R.id.editText);
		mPasswordEntry = (EditText) findViewById(R.id.editTextPassword);
		mMessage = (TextView) findViewById(R.id.textMessage);
		mCancel = (Button) findViewById(R.id.buttonCancelCustom);
		mOk = (Button) findViewById(R.id.buttonOkCustom);

		mTitle.setText(getIntent().getStringExtra("Title"));

		mMessage.setText(getIntent().getStringExtra("Message"));

		// Hides a message of zero or one character, such as an absent Message extra, which shows
		// as empty text.
		if (mMessage.getText().length() <= 1)
			mMessage.setVisibility(View.GONE);

		if (!getIntent().getBooleanExtra("Cancel", false))
			mCancel.setVisibility(View.GONE);
		else
			mCancel.setOnClickListener(this);

		if (!getIntent().getBooleanExtra("Ok", false))
			mOk.setVisibility(View.GONE);
		else
			mOk.setOnClickListener(this);

		mDialogType = getIntent().getIntExtra("PopupStatus", -1);

		// popup statuses 1 and 3 ask for a password
		if (mDialogType == 1
				|| mDialogType == 3)
		{
			mPasswordEntry.setVisibility(View.VISIBLE);
			mUsernameEntry.setVisibility(View.GONE);
			mEntry = mPasswordEntry;
		}
		else
		{
			mPasswordEntry.setVisibility(View.GONE);
			mUsernameEntry.setVisibility(View.VISIBLE);
			mEntry = mUsernameEntry;
		}

		// Listeners go only on the chosen field, so the hidden field never triggers okAction.
		mEntry.setOnEditorActionListener(this);
		mEntry.setOnKeyListener(this);

		// Don't show soft keyboard at startup if orientation ==
		// landscape
		if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE)
		{
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);
		}

		// Blurs the activity beneath this dialog-styled window.
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_BLUR_BEHIND,
				WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
	}

	@Override
	public void onStart()
	{
		super.onStart();
		
		// begin new Flurry session
		final String id = "YOUR_FLURRY_API_KEY";
		new FlurryAgent.Builder().build(this, id);
	}
	
	@Override
	public void onStop()
	{
		super.onStop();
		
		// end flurry session
		FlurryAgent.onEndSession(this);
	}
	
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.buttonCancelCustom:
				cancelAction();
				break;

			case R.id.buttonOkCustom:
				okAction();
				break;
		}
	}

	public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
	{
		// Only the view with id editText submits here, so the password field relies on onKey for
		// Enter. When a KeyEvent comes with the action, only its first ACTION_DOWN submits, so a
		// held or released key doesn't submit again.
		if (v.getId() == R.id.editText && event != null)
		{
			if (event.getAction() == KeyEvent.ACTION_DOWN
					&& event.getRepeatCount() == 0
					&& (actionId == EditorInfo.IME_ACTION_DONE || actionId == 0))
			{
				okAction();
				return true;
			}
		}
		else if (v.getId() == R.id.editText
				&& (actionId == EditorInfo.IME_ACTION_DONE || actionId == 0))
		{
			okAction();
			return true;
		}

		return false;
	}

	public boolean onKey(View v, int keyCode, KeyEvent event)
	{
		// Submits when Enter is released and returns false, so the key event is not consumed.
		if (event.getAction() == KeyEvent.ACTION_UP
				&& keyCode == KeyEvent.KEYCODE_ENTER)
		{
			okAction();
		}

		return false;
	}

	public void cancelAction()
	{
		Intent result = new Intent();
		result.putExtra("PopupStatus", mDialogType);

		// Cancel still reports RESULT_OK; the negative button code is what marks it as cancelled.
		result.putExtra("Which", DialogInterface.BUTTON_NEGATIVE);
		setResult(Activity.RESULT_OK, result);

		finish();
	}

	public void okAction()
	{
		InputMethodManager imm = (InputMethodManager) getSystemService(
				Context.INPUT_METHOD_SERVICE);
		// Hides the keyboard before finishing, so it doesn't stay open over the calling screen.
		imm.hideSoftInputFromWindow(mEntry.getWindowToken(), 0);

		Intent result = new Intent();
		result.putExtra("PopupStatus", mDialogType);

		result.putExtra("Input", mEntry.getText().toString());
		result.putExtra("Which", DialogInterface.BUTTON_POSITIVE);
		setResult(Activity.RESULT_OK, result);

		finish();
	}
}
