/*
 * Runs the sign-in screen the app opens with. The user types an email. A login request goes out
 * through ServerConnection, and each reply comes back to UserLoginHandler on the UI thread. A
 * success bundle becomes a WordUser and goes to connection(WordUser). Any other status goes to
 * connection(int), which opens a password or username prompt in CustomDialogActivity and records
 * in mPopupStatus which prompt is showing. onActivityResult reads that status to decide whether
 * the typed input retries the login with a password or creates an account with a username. Once
 * per process it also checks the network and fires install-tracking requests.
 */
package com.meldelix.words.menu;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.millennialmedia.android.MMAdView;
import com.meldelix.gwf.DatabaseHelper;
import com.meldelix.gwf.EmailValidator;
import com.meldelix.gwf.ServerConnection;
import com.meldelix.words.Constants;
import com.meldelix.words.R;
import com.meldelix.words.game.CurrentUser;
import com.meldelix.words.game.LoadedUsers;
import com.meldelix.words.game.WordUser;

import java.io.IOException;
import java.net.HttpURLConnection;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * The activity is its own listener for clicks, touches, editor actions and keys, so each callback
 * tells its sources apart by view id or key code.
 */
public class UserLoginActivity extends Activity implements Constants, View.OnClickListener, View.OnTouchListener, TextView.OnEditorActionListener, View.OnKeyListener {
	/**
	 * Values for mPopupStatus. onActivityResult and onClick read them to learn which prompt or
	 * dialog is up. PSInvalid (0) is also the field's default before anything has been shown.
	 */
	public static final int 	PSInvalid = 0;
	public static final int		PSRequestingPassword = 1;
	public static final int		PSRequestingUsername = 2;
	public static final int		PSTryPasswordAgain = 3;
	public static final int		PSTryUsernameAgain = 4;
	public static final int		PSNoNetwork = 5;
	public static final int		PSGeneralError = 6;
	private int					mPopupStatus;
	
	/**
	 * Set to false only when a login matches the user who is already signed in.
	 */
	public boolean	mLoginViewControllerDidAppear;
	public long lTimeStart;
	
	private ScrollView	mScrollView;
	private EditText	mEmailAddress;
	private Button		mConnect;
	private RelativeLayout mLayoutTrouble;
	private TextView	mTrademark;
	private ImageView	mLogo;
	private ServerConnection	mServerConnection;
	/**
	 * Encoded credentials from the latest login attempt. They are copied onto the server-returned
	 * user when that user becomes the current user.
	 */
	private String					mEncodedAuth;
	private Button				mOk, mCancel;
	/**
	 * Y position of the last ACTION_DOWN on the scroll view. onTouch compares it on ACTION_UP to
	 * tell a tap from a drag.
	 */
	private float				iOrigY;
	private ImageView 			mSupport;
	
	private AlertDialog.Builder mBuilder;
	/**
	 * Rebuilt on every showCustomDialog call. Its OK and Cancel buttons report to onClick.
	 */
	private AlertDialog mCustomDialog;
	private TextView mTitle;
	private TextView mMessage;
	private EditText mEntry;
	
	/**
	 * Set once the user opens the account-support page, so a later successful login is logged
	 * under a different event name.
	 */
	private boolean mTroubleLogginIn = false;
	
	/**
	 * Static, so it outlives recreation of the activity. The delayed network check and the install
	 * tracking run only once per process.
	 */
	private static boolean mFirstLoad = true;
	
	/**
	 * Created during construction on the main thread, so handleMessage runs on the UI thread.
	 * Message 608 is the delayed start-up trigger sent from onCreate. Every other message is read
	 * as a server reply with "ResponseCode" in its data bundle. Bundle.getInt returns 0 when that
	 * key is missing.
	 */
	public final Handler UserLoginHandler = new Handler() {
		@Override public void handleMessage(Message msg) {
			if (msg.what == 608) {
				launchItems();
			} else {
				int responseCode = msg.getData().getInt("ResponseCode");
				// Only 200 and 201 count as success, for both login and account creation.
				if (responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_CREATED) {
					WordUser convertedUser = WordUser.convertBundleToUser(msg.getData());
					connection(convertedUser);
				}
				else {
					// The progress dialog (id 1) is removed here only on failure. On success,
					// connection(WordUser) or WipeDatabaseTask removes it when finishing.
					removeDialog(1);
					connection(responseCode);
				}
			}
		}
	};
	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shared database helper is set up once. Later creations find it already set and skip
        // this.
        if (DatabaseHelper.mDatabaseOpenHelper == null) {
        	DatabaseHelper.initializeDatabase(this.getApplicationContext());
        }
        setContentView(R.layout.user_login);
        this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        
        mScrollView = (ScrollView) findViewById(R.id.scrollUserLogin);
        mScrollView.setOnTouchListener(this);
        
        mConnect = (Button) findViewById(R.id.buttonConnect);
        mConnect.setOnClickListener(this);
        mEmailAddress = (EditText) findViewById(R.id.editLogin);
        mEmailAddress.setOnEditorActionListener(this);	
        mEmailAddress.setOnKeyListener(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        
        mLayoutTrouble = (RelativeLayout) findViewById(R.id.relativeTrouble);
        mLayoutTrouble.setOnClickListener(this);
        
        mTrademark = (TextView) findViewById(R.id.textTrademark);
       
        // Builds the trademark line from HTML: the resource string, a superscript registered sign,
        // then the version from getAppVersion.
        mTrademark.setText(Html.fromHtml(getResources().getString(R.string.TRADEMARK) + "<sup><small>&#174</sup></small>, version " + getAppVersion()));
        
        mLogo = (ImageView) findViewById(R.id.imageLogoSmall);
        mLogo.setOnClickListener(this);
        
        mSupport = (ImageView) findViewById(R.id.supportlink);
        mSupport.setOnClickListener(this);
                
        //If it's the first time we're loading this activity, in 1 second we run launchItems,
        //which shows the popup about not being able to use the app without a network
        if (mFirstLoad) {
        	// The one-second delay lets the screen show before launchItems may open its no-network
        	// dialog over it.
        	UserLoginHandler.sendEmptyMessageDelayed(608, 1000);
        	mFirstLoad = false;
        }
    }

    /**
     * With no network it shows a dialog that cannot be dismissed with Back: its Cancel button
     * reads Retry and calls this method again, and OK finishes the activity. With a network it
     * fires four install trackers instead.
     */
    public void launchItems() {
    	if (! this.hasActiveNetwork()) {
    		showCustomDialog(PSNoNetwork, R.string.NetworkRequiredTitle, R.string.NetworkRequiredMessage, true, true, false);
    	} else {
		    trackInstallTapJoy();
		    trackInstallMillennial();
		    trackInstallAdFonic();
		    trackInstallRingRing();
	    }	    
    }
    
    @Override 
    public void onStart()
    {
		super.onStart();
		// Starts an analytics session on every start. onStop ends it, so events logged in this
		// screen fall between the two.
		new FlurryAgent.Builder().build(this, "YOUR_FLURRY_API_KEY");
	}
	@Override
	public void onStop()
	{
		super.onStop();
		FlurryAgent.onEndSession(this);
	}

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    	if (resultCode == Activity.RESULT_OK) {
    		// A result without "Which" is treated as the negative button, so nothing is sent.
    		int which = data.getIntExtra("Which", Dialog.BUTTON_NEGATIVE);
    		
    		// Results are routed by mPopupStatus, not by request code; every prompt here uses
    		// request code 8.
    		switch (mPopupStatus) {
    		case PSRequestingPassword:
    		case PSTryPasswordAgain:
		    		if (which == Dialog.BUTTON_POSITIVE) {
		    	    	String password = data.getStringExtra("Input");
		
			        	WordUser user = new WordUser();
			        	// Pairs the typed email with the entered password. The new encoded
			        	// credentials replace mEncodedAuth before the retry.
			        	user.initWithEmailAddress(mEmailAddress.getText().toString(), password); 
			        	mEncodedAuth = user.mEncodedAuthentication;
			        	
			        	showDialog(1);
			        	
			        	mServerConnection = new ServerConnection();
			            mServerConnection.login(user, UserLoginHandler, getApplicationContext());
			    	}
		    	break;
    		case PSRequestingUsername:
    		case PSTryUsernameAgain:
    				if (which == Dialog.BUTTON_POSITIVE) {
    					String username = data.getStringExtra("Input");
    					
    					WordUser user = new WordUser();
    					// Account creation sends the email, the device id from getUdid, the chosen
    					// username and three empty strings.
    					user.initWithEmailAddress(mEmailAddress.getText().toString(), this.getUdid(), username, "", "", "");
                				   	        			        	
			        	showDialog(1);
			        	
			        	mServerConnection = new ServerConnection();
			            // addUser replies to the same handler, so a taken username or a success
			            // flows through connection() like a login reply.
			            mServerConnection.addUser(user, UserLoginHandler, getApplicationContext());  
                    }
    				break;
    		case PSInvalid:
    			break;
    		}
    	}
    }

    /**
     * Returns false, so the scroll view still scrolls. The keyboard is hidden only when the
     * release Y equals the press Y exactly. For example, down at 120.0 and up at 120.0 hides it,
     * while up at 121.5 counts as a drag and leaves it.
     */
    public boolean onTouch (View v, MotionEvent event) {
    	
    	if (event.getAction() == MotionEvent.ACTION_DOWN) {
	    	iOrigY = event.getY();
    	}
	    	
   	    if (event.getAction() == MotionEvent.ACTION_UP) {
    		if (iOrigY == event.getY()) {
    			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    			imm.hideSoftInputFromWindow(mEmailAddress.getWindowToken(), 0);
    		}
    	}

    	return false;
    }
   
    public void onClick(View v) {
    	
    	// Any click other than on the email field first hides the keyboard.
    	if (v.getId() != R.id.editLogin) {
	    	
	    	InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
	    	imm.hideSoftInputFromWindow(mEmailAddress.getWindowToken(), 0);
	    	
    	}
    	
    	switch (v.getId()) {
	    	case R.id.buttonConnect:
	             connectAction();
	    		 break;
	    	case R.id.relativeTrouble:
		     	 troubleLogginInAction();
	    		 break;
	    	case R.id.supportlink:
	    		 supportAction();
	    		 break;
	    	case R.id.imageLogoSmall:
	    		 logoButtonAction();
		    	 break;
	    	case R.id.buttonCancelCustom:
	    		mCustomDialog.dismiss();
	    		// Cancel on the no-network dialog acts as Retry. Running launchItems again shows
	    		// the dialog once more if still offline, or runs the trackers.
	    		if (mPopupStatus == PSNoNetwork) {
	    			launchItems();
	    		}
	    		break;
	    	case R.id.buttonOkCustom:
	    		mCustomDialog.dismiss();
	    		
	    		// OK closes the screen only from the no-network dialog. From the error dialogs it
	    		// just dismisses.
	    		if (mPopupStatus == PSNoNetwork) {
	    			finish();
	    		}
	    		break;	    	
    	}
	}
 

    /**
     * Id 1 is the only managed dialog: a progress spinner the user cannot cancel. Any other id
     * yields null.
     */
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;
        switch(id) {
        case 1:
            dialog = new ProgressDialog(this);
            ((ProgressDialog)dialog).setCancelable(false);
    	    ((ProgressDialog)dialog).setMessage("Loading...");
            break;
        default:
            dialog = null;
        }
        return dialog;
    }
    
    /**
     * Only the email is checked. A value the validator rejects shows a toast and returns false, so
     * no request is sent.
     */
    public boolean validateAccountCreationInformation() {
    	
    	boolean validateSuccessful = true;
    	
    	String email = mEmailAddress.getText().toString();
    	
    	if (! EmailValidator.isValidEmailAddress(email)) {
    		showToast(getString(R.string.BadEmail));
    		validateSuccessful = false;
    	}
    	return validateSuccessful;
    }
    
    /**
     * The first attempt sends only the email and the device id. The server's answer decides what
     * comes next: 401 asks for a password and 404 asks for a username.
     */
    public void connectAction() {
    	if (validateAccountCreationInformation()){
	    	WordUser user = new WordUser();
	    	
	    	user.initWithEmailAddress(mEmailAddress.getText().toString(), this.getUdid());
	    	mEncodedAuth = user.mEncodedAuthentication;
	    	
	    	InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
	    	imm.hideSoftInputFromWindow(mEmailAddress.getWindowToken(), 0);
	    	
	    	mServerConnection = new ServerConnection();
	        mServerConnection.login(user, UserLoginHandler, getApplicationContext());
	        
        	this.showDialog(1);
    	}
	}    
    
    public void troubleLogginInAction() {
    	FlurryAgent.logEvent("first_open: trouble_loggin_in");
    	// The flag is set before the browser opens, so a success after returning is logged as
    	// following the support visit.
    	mTroubleLogginIn = true;
    	startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://studio.example/wordswithfriends/support/Account_Support.html")));
    }
    
    /**
     * Acts only while mServerConnection is set, and clears it first, so a second reply for the
     * same request is ignored. For example, a 401 after connectAction opens the password prompt.
     * Another 401 after that password, with the status now PSRequestingPassword, opens the
     * "password incorrect" prompt as PSTryPasswordAgain.
     */
    public void connection(int responseCode) {
    	if (mServerConnection != null) {
    		mServerConnection = null;
	        // 500 shows a general error with only OK, and Back can dismiss it.
	        if (responseCode == 500) {
	        	FlurryAgent.logEvent("first_open: login:failure");
	        	showCustomDialog(PSGeneralError, R.string.Oops, R.string.NetworkToast, true, false, true);
	        }
	    	else if (responseCode == 401) {
	    		if ((mPopupStatus == PSRequestingPassword) || (mPopupStatus == PSTryPasswordAgain)) {
	    			FlurryAgent.logEvent("first_open: login:failure");
	    			mPopupStatus = PSTryPasswordAgain;
	    			Intent popup = new Intent(this, CustomDialogActivity.class);
	                popup.putExtra("Title", getResources().getString(R.string.PasswordIncorrect));
	                popup.putExtra("Message", getResources().getString(R.string.PasswordIncorrectMessage));
	                popup.putExtra("Cancel", true);
	                popup.putExtra("Ok", true);
	                popup.putExtra("PopupStatus", PSTryPasswordAgain);
	                startActivityForResult(popup, 8);
	    		} else {
	    			mPopupStatus = PSRequestingPassword;
	    			Intent popup = new Intent(this, CustomDialogActivity.class);
	                popup.putExtra("Title", "Password");
	                popup.putExtra("Message", "");
	                popup.putExtra("Cancel", true);
	                popup.putExtra("Ok", true);
	                popup.putExtra("PopupStatus", PSRequestingPassword);
	                startActivityForResult(popup, 8);
	    		}
	    	}
	    	else if (responseCode == HttpURLConnection.HTTP_NOT_FOUND) {
	    		mPopupStatus = PSRequestingUsername;
	    		Intent popup = new Intent(this, CustomDialogActivity.class);
	            popup.putExtra("Title", getResources().getString(R.string.ChooseUsername));
	            popup.putExtra("Message", getResources().getString(R.string.ChooseUsernameDesc));
	            popup.putExtra("Cancel", true);
	            popup.putExtra("Ok", true);
	            popup.putExtra("PopupStatus", PSRequestingUsername);
	            startActivityForResult(popup, 8); 
	    	}
	    	else if (responseCode == HttpURLConnection.HTTP_PRECON_FAILED) {
	    		FlurryAgent.logEvent("first_open: username_in_use");
	    		mPopupStatus = PSTryUsernameAgain;
	    		Intent popup = new Intent(this, CustomDialogActivity.class);
	            popup.putExtra("Title", getResources().getString(R.string.UsernameTaken));
	            popup.putExtra("Message", getResources().getString(R.string.UsernameTakenMessage));
	            popup.putExtra("Cancel", true);
	            popup.putExtra("Ok", true);
	            popup.putExtra("PopupStatus", PSRequestingUsername);
	            startActivityForResult(popup, 8); 
	    	}
	    	else if (responseCode == HttpURLConnection.HTTP_CONFLICT){
	    		FlurryAgent.logEvent("first_open: unactivated_account");
	    		showCustomDialog(PSGeneralError, R.string.UnactivatedAccount, R.string.UnactivatedAccountMessage, true, false, true);
	    	}
	    	else if(responseCode >= 400) {
	    		FlurryAgent.logEvent("first_open: login:failure");
	    		showCustomDialog(PSGeneralError, R.string.Oops, R.string.LoginFailure, true, false, true);
	    	}
	    	else {
	    		showToast("Network error, please try again later");
	    	}
    	}
    }
        
    /**
     * If the returned server id matches the user already signed in, that user's credentials are
     * refreshed and saved, and result type 2 is returned at once. Otherwise the returned user
     * becomes current, loaded users are cleared, and WipeDatabaseTask clears local data before
     * result type 1 is returned.
     */
    public void connection(WordUser user) {
    	if (mTroubleLogginIn) {
    		FlurryAgent.logEvent("first_open: trouble_loggin_in_then_success");
    	} else {
    		FlurryAgent.logEvent("first_open: login:success");
    	}
    	
    	Intent loginResult = new Intent();
    	
    	if (CurrentUser.mCurrentUser != null && CurrentUser.mCurrentUser.mServerId == user.mServerId) {
    		mLoginViewControllerDidAppear = false;

            CurrentUser.mCurrentUser.updateAuthentication(user.mEmailAddress, user.mPassword);
            CurrentUser.mCurrentUser.saveToDatabase();
            loginResult.putExtra("CURRENT_REQUEST_TYPE", 2); 


            // The progress dialog is removed before finish so it is not left attached to a closing
            // window.
            removeDialog(1);
            setResult(RESULT_OK, loginResult);
            finish();
    	} else {    		
    		// The server-built user gets the encoded credentials of the attempt that succeeded.
    		user.mEncodedAuthentication = mEncodedAuth;
    		CurrentUser.mCurrentUser = user;
    		LoadedUsers.clearLoadedUsers();
    		new WipeDatabaseTask().execute();
        }
    }
    
    /**
     * Falls back to "unknown" when telephony gives no id, so callers always get a non-null string.
     */
    public String getUdid() {
    	TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
    	String udid = telephonyManager.getDeviceId();
    	if (udid == null) udid = "unknown";
    	return udid;
    }
    
    /**
     * Counts any active network the connectivity service reports as available.
     */
    public boolean hasActiveNetwork() {
    	ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetInfo != null;
    }
    
    public void showToast(String msg) {
    	Toast toast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG);
        toast.show();
    }
    
 
    /**
     * Logs an analytics event, then opens the support page in the browser.
     */
    public void supportAction() {
    	FlurryAgent.logEvent("first_open: help");
    	startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://studio.example/wordswithfriends/support/Words_With_Friends_Support.html")));
    }
    /**
     * Logs an analytics event, then opens the studio's site in the browser.
     */
    public void logoButtonAction() {
    	FlurryAgent.logEvent("game_action: tapped_logo");
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://studio.example/")));
    }

	/**
	 * Clears local data after a different user signs in. The wipe runs off the UI thread. Then
	 * onPostExecute, on the UI thread, registers the new current user, removes the progress dialog
	 * and finishes.
	 */
	private class WipeDatabaseTask extends AsyncTask<Object, Integer, Boolean> {
        @Override
		protected Boolean doInBackground(Object... params) {
        	DatabaseHelper.wipeDatabase();
        	Intent loginResult = new Intent();
	    	// Result type 1 tells the caller a different user signed in; type 2 in
	    	// connection(WordUser) means the same user.
	    	loginResult.putExtra("CURRENT_REQUEST_TYPE", 1);
	    	setResult(RESULT_OK, loginResult);
            return true;
        }

        @Override
		protected void onProgressUpdate(Integer... progress) {
        }
        
        @Override
        protected void onPostExecute(Boolean result) {
        	LoadedUsers.addUser(CurrentUser.mCurrentUser);
            removeDialog(1);
            finish();
        }
    }
	
	/**
	 * Returns the package versionName. If the lookup throws, the default string set first is kept.
	 */
	public String getAppVersion() {
        String ver = "3.41";
        try{
                PackageInfo pi = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
                ver = pi.versionName;
        } catch (Exception ex) {}
        return ver;
}
	
	/**
	 * Resolves both string resources, then defers to the String overload.
	 */
	public void showCustomDialog(int popup, int title, int message, boolean ok, boolean cancel, boolean cancelable) {
		showCustomDialog(popup, this.getString(title), this.getString(message), ok, cancel, cancelable);
	}
	
	/**
	 * Each call inflates a fresh custom_dialog layout with its text entry always hidden. An empty
	 * title hides the title view. A button is wired to onClick only when its flag is true, and
	 * hidden otherwise.
	 */
	public void showCustomDialog(int popup, String title, String message, boolean ok, boolean cancel, boolean cancelable) {
		LayoutInflater factory = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = factory.inflate(R.layout.custom_dialog, null);
		
		mBuilder = new AlertDialog.Builder(this);
		
		mTitle = (TextView) v.findViewById(R.id.textTitle);
		mEntry = (EditText) v.findViewById(R.id.editText);
		mMessage = (TextView) v.findViewById(R.id.textMessage);
		mCancel = (Button) v.findViewById(R.id.buttonCancelCustom);
		mOk = (Button) v.findViewById(R.id.buttonOkCustom);
		if (title.compareTo("") == 0) {
			mTitle.setVisibility(View.GONE);
		} else {
			mTitle.setText(title); 
		}
		mMessage.setText(message);
		
		mMessage.setTextSize(16);
		mEntry.setVisibility(View.GONE);
		if (ok)
			mOk.setOnClickListener(this);
		else
			mOk.setVisibility(View.GONE);
		
		if (cancel)
			mCancel.setOnClickListener(this);
		else 
			mCancel.setVisibility(View.GONE);
		
		// Only the no-network dialog relabels Cancel as Retry, matching onClick calling
		// launchItems again.
		if (popup == PSNoNetwork)
			mCancel.setText(getString(R.string.Retry));
		mBuilder.setView(v);
		
		mCustomDialog = mBuilder.create();
		mCustomDialog.setCancelable(cancelable);
		mCustomDialog.show();
		// The status is recorded after show, and onClick reads it when either button is pressed.
		mPopupStatus = popup;
	}
	
	/**
	 * For the email field, a Done or unspecified action starts the login and returns true. With a
	 * key event, only the first ACTION_DOWN counts, so a held key does not repeat the login. With
	 * no event, as from a soft keyboard's action button, the action id alone decides.
	 */
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (v.getId() == R.id.editLogin) {
			if (event != null) {
				// if triggered by a key event, only act on the first key down
				if ((event.getAction() == KeyEvent.ACTION_DOWN) && (event.getRepeatCount() == 0) &&
					((actionId == EditorInfo.IME_ACTION_DONE) || (actionId == EditorInfo.IME_ACTION_UNSPECIFIED)) ) {
					connectAction();
					return true;
				}
			} else if ((actionId == EditorInfo.IME_ACTION_DONE) || (actionId == EditorInfo.IME_ACTION_UNSPECIFIED)) {
				connectAction();
				return true;
			}
		}	
		return false;
	}
	
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Enter is handled on ACTION_UP. Its ACTION_DOWN is consumed here, so onEditorAction does
		// not also start a login for the same key press. Other keys return false.
		if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
			return true;
		}
		if (event.getAction() == KeyEvent.ACTION_UP) {
			if (keyCode == KeyEvent.KEYCODE_ENTER) {
				connectAction();
			}
		}
		return false;
	}
	
	//TapJoy, send install information to them when the app is installed.
	//We just attempt to make the call and move on if it fails
	private void trackInstallTapJoy() {
		// Runs on the calling thread and stores no flag, so the request is attempted on every
		// first load of the process.
		try {
	        mServerConnection = new ServerConnection();
	        mServerConnection.sendTapJoyAdBuy(this.getUdid(), "YOUR_TAPJOY_APP_ID", this.getAppVersion());
	    } catch (Exception e) {}        
	}
	//Millenial, we are calling them and telling them when the app is installed along with goal id.  
	private void trackInstallMillennial() {
		// The ad view is built only to start conversion tracking. Nothing is stored, so this also
		// repeats on every first load.
		MMAdView banner = new MMAdView(this, "-1", "MMBannerAdTop", -1);	
		banner.startConversionTrackerWithGoalId("YOUR_MILLENNIAL_GOAL_ID");
	}
	//Adfonic, we make a call to them when we install with a unique package name.
	//The call is launched in a separate thread to prevent network access UI freezes.  If it fails we will attempt to call again on a later launch
	private void trackInstallAdFonic() {
		// The "INSTALL_TRACKED" key in the "com.adfonic" preferences is written only after a 200
		// reply. Once it holds "true", later launches skip the request.
		SharedPreferences prefs_adfonic = getApplicationContext().getSharedPreferences("com.adfonic",Context.MODE_PRIVATE);
		String installTracked = prefs_adfonic.getString("INSTALL_TRACKED", null);
		//Check our local shared prefs to see if we have to track
		if (installTracked == null) {
			//Running the network call inside this thread so we don't lock the UI up if the call takes a while
			new Thread(new Runnable() {
				public void run(){
					//Getting the unique info for the call
					String phoneId = android.provider.Settings.Secure.getString(getApplicationContext().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
					String pack = getApplicationContext().getPackageName();
			
					HttpClient client = new DefaultHttpClient();
					
					// The request path carries the package name and the device's ANDROID_ID.
					String url = String.format("http://adfonic.net/is/%s/%s", pack, phoneId);
					
					HttpGet httpReq = new HttpGet(url);
					HttpResponse res = null;
					
					//If the call fails, installTracked stays null and we will try to send next time the app is launched
					try{
						res = client.execute(httpReq);
					}catch (ClientProtocolException e){
						e.printStackTrace();
					}catch (IOException e){
						e.printStackTrace();
					}
					//If the response code was a 200 then we know we are good, and we store into shared prefs that we have already tracked the install
					if (res != null && res.getStatusLine() != null && res.getStatusLine().getStatusCode() == 200) {
						SharedPreferences.Editor prefsEditor_adfonic = getApplicationContext().getSharedPreferences("com.adfonic",Context.MODE_PRIVATE).edit();
						prefsEditor_adfonic.putString("INSTALL_TRACKED", java.lang.Boolean.TRUE.toString());
						prefsEditor_adfonic.commit();
					}
				}
			}).start();
		}
	}
	/**
	 * Uses the same pattern with the "RingRing" key in "wwf_prefs". The device id comes from
	 * getUdid, so "unknown" is sent when telephony has none.
	 */
	private void trackInstallRingRing() {
		//check our current shared prefs to see if we have already tracked this user with RingRing
		SharedPreferences prefs_ringring = getSharedPreferences("wwf_prefs", Context.MODE_PRIVATE);
		String installTracked = null;
		if (prefs_ringring != null) {
			installTracked = prefs_ringring.getString("RingRing", null);
		}
		//If no mention of RingRing in shared prefs, then run the server call
		//This call is run in a separate thread so if it fails or hangs or takes long no one notices
		if (installTracked == null) {
			new Thread(new Runnable() {
				public void run(){
					//Need the UDID in order to uniquely identify the user to ringring
					String deviceId = getUdid();
					HttpClient client = new DefaultHttpClient();
					
					//The call is setup like a get request with the device id 
					String url = String.format("http://tracking.example/SMC?device_id=%s", deviceId);
					HttpGet httpReq = new HttpGet(url);
					HttpResponse res = null;
					boolean hadError = false;
					//If there is an error, we will not write to the shared prefs, so this more or less happens until we 
					//finally get a response code of 200
					try{
						res = client.execute(httpReq);
					}catch (ClientProtocolException e){
						e.printStackTrace();
						hadError = true;
					}catch (IOException e){
						e.printStackTrace();
						hadError = true;
					}
					//If there were no errors and we got a 200 response code, then store into the shared prefs
					if (hadError || res == null || res.getStatusLine() == null || res.getStatusLine().getStatusCode() != 200) {
						//Do nothing
					}else {
						SharedPreferences.Editor prefsEditor_ringring = getApplicationContext().getSharedPreferences("wwf_prefs",Context.MODE_PRIVATE).edit();
						prefsEditor_ringring.putString("RingRing", "true");
						prefsEditor_ringring.commit();
					}
				}
			}).start();
		}		
	}
}
