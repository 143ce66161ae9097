/*
 * Shows and edits the signed-in user's account details, together with the locally stored sound and
 * notification preferences. onCreate loads the database and current user if needed, disables the
 * text fields, restores the saved preferences and calls requestUserInfo. The server's reply
 * reaches AccountSettingsGetHandler, which either fills and enables the fields or closes the
 * screen. Saving starts from the Save button or from OK in the back-key popup: submitAction stores
 * changed preferences, validates the form and sends putUserInfo, whose reply reaches
 * AccountSettingsPostHandler. Managed dialog 1 (loading) and dialog 2 (saving) are shown and
 * removed around these two requests.
 */
package com.meldelix.words.menu;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.meldelix.gwf.DatabaseHelper;
import com.meldelix.gwf.EmailValidator;
import com.meldelix.gwf.ServerConnection;
import com.meldelix.gwf.XmlConstants;
import com.meldelix.words.Constants;
import com.meldelix.words.R;
import com.meldelix.words.game.CurrentUser;
import com.meldelix.words.game.LoadedUsers;

import java.util.HashMap;

public class AccountSettingsActivity extends Activity implements Constants,
		XmlConstants, View.OnClickListener, View.OnKeyListener,
		AdapterView.OnItemSelectedListener {
	private final String LOG_TAG = "wwf_accountsettings";
	private AccountSettingsEditText mEmailAddressEdit;
	private AccountSettingsEditText mMobileEdit;
	private AccountSettingsEditText mUserNameEdit;
	private EditText mPasswordEdit;
	private EditText mPasswordConfirmEdit;
	private Button mSaveButton;

	private Button mOk;
	private Button mCancel;
	private EditText mEntry;
	private AlertDialog mCustomDialog;
	private TextView mMessage;
	private TextView mTitle;
	private AlertDialog.Builder mBuilder;

	private SharedPreferences mPrefs;
	private boolean mEnableSounds;
	private CheckBox mCheckBoxSound;

	private Spinner mSpinnerNotifs;
	private int mCustomPollTime;

	/**
	 * Records which popup is open, so the OK and Cancel handlers in onClick know whether to save
	 * or close, or only to dismiss; POP_UP_SAVE popups show both buttons, while POP_UP_ERROR
	 * popups show only Cancel.
	 */
	private int mPopupType = 0;
	private int POP_UP_SAVE = 300;
	private int POP_UP_ERROR = 301;

	private ServerConnection mServerConnection;
	/**
	 * True from the moment getUserInfo is sent until the get handler receives any reply;
	 * onSaveInstanceState stores it so a recreated instance knows the loading dialog is being
	 * restored.
	 */
	private boolean mRequestPending = false;

	private static final String PENDING_REQUEST = "PENDING_REQUEST";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The database must be open before LoadedUsers reads users from it.
		if (DatabaseHelper.mDatabaseOpenHelper == null) {
			DatabaseHelper.initializeDatabase(getApplicationContext());
		}

		// Load CurrentUser in case of null
		if (CurrentUser.mCurrentUser == null) {
			// requestUserInfo below reads CurrentUser.mCurrentUser.mServerId, so the user must be
			// loaded before that call.
			LoadedUsers.loadUsersFromDatabase();
		}

		this.setContentView(R.layout.account_settings);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		mBuilder = new AlertDialog.Builder(this);
		mSaveButton = (Button) findViewById(R.id.buttonSave);
		mSaveButton.setOnClickListener(this);
		mEmailAddressEdit = (AccountSettingsEditText) findViewById(R.id.editEmail);
		mUserNameEdit = (AccountSettingsEditText) findViewById(R.id.editUserName);
		mMobileEdit = (AccountSettingsEditText) findViewById(R.id.editMobileNumber);
		mPasswordConfirmEdit = (EditText) findViewById(R.id.editPasswordConfirm);
		mPasswordEdit = (EditText) findViewById(R.id.editNewPassword);
		mPasswordEdit.setOnKeyListener(this);
		// The fields stay disabled until populateSettingsScreen fills them from the server reply,
		// so nothing can be typed over the placeholders first.
		mEmailAddressEdit.setEnabled(false);
		mUserNameEdit.setEnabled(false);
		mMobileEdit.setEnabled(false);
		mPasswordConfirmEdit.setEnabled(false);
		mPasswordEdit.setEnabled(false);

		// Load the saved sound and notification preferences
		mPrefs = getSharedPreferences("wwf_prefs", Context.MODE_PRIVATE);
		mEnableSounds = mPrefs.getBoolean("enable_sounds", true);

		mCheckBoxSound = (CheckBox) findViewById(R.id.checkSounds);
		mCheckBoxSound.setChecked(mEnableSounds);
		mCheckBoxSound.setOnClickListener(this);

		mSpinnerNotifs = (Spinner) findViewById(R.id.spinnerNotifs);
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
				this, R.array.notification_options,
				android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		mSpinnerNotifs.setAdapter(adapter);
		mSpinnerNotifs.setOnItemSelectedListener(this);

		// -1 means no choice was ever saved, and the spinner keeps its default row; otherwise the
		// value is a row position written by updateNotifsOption, so a stored 2 selects the third
		// entry of notification_options.
		mCustomPollTime = mPrefs.getInt("custom_poll_time", -1);
		if (mCustomPollTime > -1) {
			mSpinnerNotifs.setSelection(mCustomPollTime);
		}

		// When a request was pending before recreation, its reply goes to the old instance, so
		// requestUserInfo sends it again, without the loading dialog that the activity restores.
		if (savedInstanceState != null) {
			mRequestPending = savedInstanceState.getBoolean(PENDING_REQUEST);
		}

		// Kickoff an async server call to get this user's current account
		// settings
		requestUserInfo();
	}

	/**
	 * Shows the loading dialog unless a restored one already shows; the get handler clears the
	 * flag on any reply.
	 */
	private void requestUserInfo() {

		// After recreation the flag is restored as true, and the activity brings back its own
		// managed loading dialog, so calling showDialog(1) again here would be redundant.
		if (!mRequestPending) {
			showDialog(1);
		}
		// submitAction later reuses this connection for putUserInfo, so this method must have run
		// before any save.
		mServerConnection = new ServerConnection();
		mServerConnection.getUserInfo(CurrentUser.mCurrentUser.mServerId,
				AccountSettingsGetHandler);
		mRequestPending = true;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		outState.putBoolean(PENDING_REQUEST, mRequestPending);
	}

	@Override
	public void onStart() {
		super.onStart();
		new FlurryAgent.Builder().build(this, "YOUR_FLURRY_API_KEY");
	}

	@Override
	public void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// hijack the back button and show save pop-up
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The popup's buttons decide what happens next: OK saves, and Cancel closes the screen
			// without sending anything.
			showMessage(getString(R.string.SAVE),
					getString(R.string.WOULD_YOU_LIKE_TO_SAVE_CHANGES),
					POP_UP_SAVE);
		}
		return false;
	}

	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.buttonSave:
			submitAction();
			return;

		// In the save popup, Cancel discards any edits and finishes the activity; in the error
		// popup it only closes the popup and leaves the form open for correction.
		case R.id.buttonCancelCustom:
			if (mPopupType == POP_UP_SAVE) {
				mCustomDialog.dismiss();
				closeSettingsScreen();
			} else {
				mCustomDialog.dismiss();
			}
			return;

		// OK only starts the save; the screen closes later, when AccountSettingsPostHandler
		// receives a success reply.
		case R.id.buttonOkCustom:
			if (mPopupType == POP_UP_SAVE) {
				mCustomDialog.dismiss();
				submitAction();
			} else
				mCustomDialog.dismiss();
			return;
		}

	}

	public boolean onKey(View v, int keyCode, KeyEvent event) {

		v.getId();

		return false;
	}

	/**
	 * Left empty because the spinner position is read only at save time, in updateNotifsOption.
	 */
	public void onItemSelected(AdapterView<?> parent, View view, int pos,
			long id) {

	}

	public void onNothingSelected(AdapterView ap) {

	}

	/**
	 * Id 1 is the loading dialog and id 2 the saving dialog; neither can be cancelled, so back
	 * cannot hide them while a request is running. Any other id gets null.
	 */
	protected Dialog onCreateDialog(int id) {
		ProgressDialog myProgressDialog = null;

		switch (id) {
		case 1: {
			myProgressDialog = new ProgressDialog(this);
			myProgressDialog.setCancelable(false); // user cannot use the back
													// button to cancel this
			myProgressDialog.setMessage(getString(R.string.Loading));
			break;
		}
		case 2: {
			myProgressDialog = new ProgressDialog(this);
			myProgressDialog.setCancelable(false);
			myProgressDialog.setMessage(getString(R.string.SAVING));
			break;
		}
		default:
			myProgressDialog = null;
		}
		return myProgressDialog;
	}

	/**
	 * An empty email passes, and a non-empty one must pass EmailValidator. A space in either
	 * password field is rejected, while an empty password skips the match check. For example,
	 * "abc" and "abd" produce the mismatch toast and a false result. An email failure returns at
	 * once, but a mismatch only clears the flag.
	 */
	private boolean validateForm() {
		boolean isFormValid = true;

		// Validate the email address
		String emailStr = mEmailAddressEdit.getText().toString();
		if (emailStr != null && emailStr.length() > 0) {
			if (!EmailValidator.isValidEmailAddress(emailStr)) {
				showToast(getString(R.string.BadEmail));
				return false;
			}
		}

		// Validate the password
		String password = mPasswordEdit.getText().toString();
		String passwordConfirm = mPasswordConfirmEdit.getText().toString();

		if (password.contains(" ") || passwordConfirm.contains(" ")) {
			showToast(getString(R.string.PASSWORD_CANNOT_CONTAIN_A_BLANK_SPACE));
			return false;
		}

		if (password != null && password.length() > 0) {
			// Password entered; validate that they match
			if (passwordConfirm == null || !passwordConfirm.equals(password)) {
				// Passwords don't match
				showToast(getString(R.string.PasswordsDontMatch));
				isFormValid = false;
			}
		}

		return isFormValid;
	}

	// Save off the changes to the server
	private void submitAction() {
		// The preferences are stored before validation, so they persist even when the form is
		// rejected and nothing is sent.
		updateSoundOption();
		updateNotifsOption();

		if (validateForm()) {
			// Run the Account Settings Post asynchronously
			String mobileNumber = mMobileEdit.getText().toString();
			String password = mPasswordEdit.getText().toString();
			String passwordConfirm = mPasswordConfirmEdit.getText().toString();
			String emailStr = mEmailAddressEdit.getText().toString();
			String userName = mUserNameEdit.getText().toString();

			// Dialog 2 is removed by closeSettingsScreen on success or by
			// processPutFailureResponse on failure.
			showDialog(2);
			mServerConnection.putUserInfo(CurrentUser.mCurrentUser.mServerId,
					userName, emailStr, mobileNumber, password,
					passwordConfirm, AccountSettingsPostHandler);
		}

	}

	private void showToast(String toastStr) {
		Toast toast = Toast.makeText(getApplicationContext(), toastStr,
				Toast.LENGTH_LONG);
		toast.show();
	}

	/**
	 * Inflates a new view and dialog on each call; the dialog cannot be cancelled, so it can only
	 * be closed through its own buttons, whose clicks this activity's onClick handles.
	 */
	public void showMessage(String title, String message, int type) {

		mPopupType = type;

		// Create and display a custom dialog
		LayoutInflater factory = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = factory.inflate(R.layout.custom_dialog, null);
		mBuilder = new AlertDialog.Builder(this);
		mTitle = (TextView) view.findViewById(R.id.textTitle);
		mEntry = (EditText) view.findViewById(R.id.editText);
		mMessage = (TextView) view.findViewById(R.id.textMessage);
		mCancel = (Button) view.findViewById(R.id.buttonCancelCustom);
		mOk = (Button) view.findViewById(R.id.buttonOkCustom);

		mTitle.setText(title);
		mMessage.setText(message);
		mMessage.setTextSize(16.0f);

		mEntry.setVisibility(View.GONE);

		if (mPopupType == POP_UP_SAVE) {
			mOk.setOnClickListener(this);
			mCancel.setOnClickListener(this);
		} else {
			mCancel.setOnClickListener(this);
			mOk.setVisibility(View.GONE);
		}

		mBuilder.setView(view);
		mCustomDialog = mBuilder.create();
		mCustomDialog.setCancelable(false);
		mCustomDialog.show();

	}

	// The Account Settings "Get" asynchronous handler. The "Loading"
	// will be terminated and the user will be allowed to view/edit
	// the account settings.
	public final Handler AccountSettingsGetHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Cleared for every reply, whatever its code, so that a later recreation does not
			// treat the request as still running.
			mRequestPending = false;
			switch (msg.what) {
			// Code 102 fills the form from the reply bundle; code 101 shows the network-error
			// toast and closes the screen.
			case 102: {
				Bundle bun = msg.getData();
				populateSettingsScreen(bun);
				break;
			}
			case 101: {
				displayUnknownError();
				closeSettingsScreen();
				break;
			}
			}
		}
	};

	// The Account Settings "Post" asynchronous handler. The "Saving"
	// will be terminated and the activity will immediately finish
	// if the save is successful, or an error displayed.
	public final Handler AccountSettingsPostHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Code 102 finishes the activity, which also removes the saving dialog; code 101
			// passes the bundle to processPutFailureResponse.
			case 102: {
				closeSettingsScreen();
				break;
			}
			case 101: {
				Bundle bun = msg.getData();
				processPutFailureResponse(bun);
				break;
			}
			}
		}
	};

	private void populateSettingsScreen(Bundle bun) {

		// We got a successful return code; extract the contents of the packet
		String userNameStr = bun.getString("name");
		String emailStr = bun.getString("email");
		String phoneStr = bun.getString("phone_number");

		// If no phone number is stored, prefill the field from the device
		if (phoneStr == null) {
			// getLine1Number can itself return null, in which case the field still shows the
			// placeholder.
			phoneStr = getPhoneNumber();
		}

		mMobileEdit.setText(phoneStr);
		mUserNameEdit.setText(userNameStr);
		mEmailAddressEdit.setText(emailStr);

		mEmailAddressEdit.setEnabled(true);
		mUserNameEdit.setEnabled(true);
		mMobileEdit.setEnabled(true);
		mPasswordConfirmEdit.setEnabled(true);
		mPasswordEdit.setEnabled(true);

		// No longer processing the server call
		removeDialog(1);
	}

	private String getPhoneNumber() {
		TelephonyManager tManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		return tManager.getLine1Number();
	}

	/**
	 * Both dialog ids are removed because this is reached from the loading reply, the saving reply
	 * and the save popup.
	 */
	private void closeSettingsScreen() {
		removeDialog(1);
		removeDialog(2);
		finish();
	}

	private void processPutFailureResponse(Bundle bun) {
		removeDialog(2);

		// A non-empty "SettingsError" message from the reply is shown in an Oops popup; otherwise
		// the generic network-error toast appears.
		String errorStr = bun.getString("SettingsError");
		if (errorStr != null && errorStr.length() > 0) {
			showMessage(getString(R.string.Oops), errorStr, POP_UP_ERROR);
		} else {
			displayUnknownError();
		}
	}

	private void displayUnknownError() {
		showToast(getString(R.string.NETWORK_CONNECTION_ERROR));
	}

	private void updateSoundOption() {
		// Update the state of the sound option
		boolean newState = mCheckBoxSound.isChecked();

		// The preference is written and logged only when the checkbox differs from the value
		// loaded or last saved.
		if (newState != mEnableSounds) {
			// State changed; save off the new option
			mEnableSounds = newState;
			mPrefs.edit().putBoolean("enable_sounds", mEnableSounds)
					.commit();

			// Flurry on option change
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("sound", mEnableSounds ? "On" : "Off");
			FlurryAgent.logEvent("account_settings: toggle_sound", params);
		}
	}

	private void updateNotifsOption() {
		// Save notifications options
		int pollTime = mSpinnerNotifs.getSelectedItemPosition();
		// The comparison is against the value loaded in onCreate. If nothing was ever saved, that
		// value is -1, and a spinner left at row 0 differs, so the first save writes 0.
		if (pollTime != mCustomPollTime) {
			mPrefs.edit().putInt("custom_poll_time", pollTime).commit();

			// Flurry on option change
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("notif", "value: " + pollTime);
			FlurryAgent.logEvent("account_settings: toggle_notifs", params);
		}
	}

}
