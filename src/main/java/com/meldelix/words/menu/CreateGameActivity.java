/*
 * A screen where the player picks an opponent and asks the server to create a game; on success it
 * finishes with RESULT_OK and a "gameid" extra. Taps either set mOpponentType and call
 * createGameAction, or open picker screens whose answers come back through onActivityResult. Each
 * request uses a new ServerConnection that replies through CreateGameHandler, which closes
 * progress dialog 1 and routes the reply by msg.what. A user-name search returns the opponent's
 * id, and that id then drives a second add-game request. Errors appear in an inline AlertDialog
 * built by showCustomDialog.
 */
package com.meldelix.words.menu;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.meldelix.gwf.DatabaseHelper;
import com.meldelix.gwf.ServerConnection;
import com.meldelix.words.Constants;
import com.meldelix.words.R;
import com.meldelix.words.game.CurrentUser;
import com.meldelix.words.game.LoadedUsers;
import com.meldelix.words.game.WordGame;

public class CreateGameActivity extends Activity
	implements Constants, View.OnClickListener
{

	/**
	 * Popup status code for showCustomDialog; it is only recorded in mPopupStatus.
	 */
	public static final int PSGeneral = 0;

	/**
	 * Opponent-type codes kept in mOpponentType; createGameAction dispatches on them, and OTNull
	 * produces a "choose opponent" dialog.
	 */
	public static final int OTNull = 0;
	public static final int OTAddressBook = 1;
	public static final int OTMatchmaking = 2;
	public static final int OTHotSeat = 3;
	public static final int OTUserName = 4;
	
	/**
	 * mOpponentType stays OTNull until a tap or a returned picker result sets it.
	 */
	private int mPopupStatus, mOpponentType = OTNull;

	private RelativeLayout mContactList, mUserName, mRandom, mPassnPlay;

	/**
	 * mPopupMessage is read only when onCreateDialog builds dialog 1, so it must be set before
	 * each showDialog(1).
	 */
	private String mOpponentUserName, mPopupMessage;

	/**
	 * Comes from the "IsMatchMaking" intent extra; when true, a random-game request is refused
	 * with the AlreadyMatchmaking dialog.
	 */
	private boolean mMatchMaking;

	// http
	private ServerConnection mServerConnection;

	// Handler
	public final Handler CreateGameHandler = new Handler()
	{
		// The Handler is created while the activity is constructed, so replies are handled on the
		// main thread where dialogs may be touched.
		@Override
		public void handleMessage(Message msg)
		{
			// removeDialog, unlike dismiss, makes the next showDialog(1) call onCreateDialog
			// again, so the new mPopupMessage is shown.
			removeDialog(1);

			final Bundle data = msg.getData();
			final int responseCode = data.getInt("ResponseCode");
			
			// 412 is checked before msg.what, so it wins for any kind of request.
			if (responseCode == 412)
			{
				FlurryAgent.logEvent("game_action: create_game: failure: full_client_error");
				showCustomDialog(0, R.string.Oops, R.string.TooManyActiveGames, true, false, true);
			}
			else
			{
				// what 101 is a network failure, 1 a find-user reply and 3 an add-game reply; any
				// other value just closes the progress dialog.
				switch (msg.what)
				{
					case 101:
						showToast("Network connection error, please try again later.");
						break;

					case 1:
						findUserResponse(data);
						
						break;

					case 3:
						addGameResponse(data);
						
						break;
				}
			}

		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// The shared database helper and users are set up only when those statics are still null,
		// so re-creating the screen doesn't reload them.
		if (DatabaseHelper.mDatabaseOpenHelper == null)
			DatabaseHelper.initializeDatabase(getApplicationContext());

		if (CurrentUser.mCurrentUser == null)
			LoadedUsers.loadUsersFromDatabase();
		
		setContentView(R.layout.create_game);
		
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		// This builder is replaced on every showCustomDialog call.
		mBuilder = new AlertDialog.Builder(this);
		
		mContactList = (RelativeLayout) findViewById(R.id.relativeContactList);
		mContactList.setOnClickListener(this);
		mUserName = (RelativeLayout) findViewById(R.id.relativeUserName);
		mUserName.setOnClickListener(this);
		mRandom = (RelativeLayout) findViewById(R.id.relativeRandom);
		mRandom.setOnClickListener(this);
		mPassnPlay = (RelativeLayout) findViewById(R.id.relativePassAndPlay);
		mPassnPlay.setOnClickListener(this);
		
		mMatchMaking = getIntent().getBooleanExtra("IsMatchMaking",false);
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
	
	@Override
	public void onResume()
	{
		super.onResume();
		// Keeps the soft keyboard hidden each time the screen comes back.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}
	
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// A cancelled picker changes nothing, so mOpponentType keeps its earlier value.
		if (resultCode == Activity.RESULT_CANCELED)
			return;

		switch (requestCode)
		{
			// Request 11 comes from showSearchUserScreen; it gives only a name, so
			// createGameAction first looks up the id on the server.
			case 11:
				mOpponentUserName = data.getStringExtra("UserName");
				mOpponentType = OTUserName;

				createGameAction();
				
				break;

			case 13:
				mOpponentUserName = data.getStringExtra("UserName");
				// The contact list gives the id as a string, so no search is needed; a missing or
				// non-numeric value makes parseInt throw NumberFormatException.
				int mID = Integer.parseInt(data.getStringExtra("UsersId"));
				// Set before createGameWithServerId because that method shows dialog 1 at once.
				mPopupMessage = getString(R.string.starting_game);

				createGameWithServerId(mID);

				FlurryAgent.logEvent("game_action: create_game: contact list");
				
				break;
		}
	}

	@Override
	protected Dialog onCreateDialog(int id)
	{
		// Ids other than 1 return null.
		ProgressDialog dialog = null;

		switch (id)
		{
			case 1:
				dialog = new ProgressDialog(this);
				// Not cancelable, so only the handler's removeDialog(1) closes it.
				dialog.setCancelable(false);
				dialog.setMessage(mPopupMessage);

				break;
		}

		return dialog;
	}

	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.relativeContactList:
				showContactListScreen();

				break;

			case R.id.relativeUserName:
				showSearchUserScreen();

				break;
				
			case R.id.relativeRandom:
				mOpponentType = OTMatchmaking;
				createGameAction();

				break;

			case R.id.relativePassAndPlay:
				startPassAndPlay();

				break;

			// This activity is registered as the click listener for the inline dialog's buttons in
			// showCustomDialog, so they arrive here.
			case R.id.buttonCancelCustom:
				mCustomDialog.dismiss();

				break;

			case R.id.buttonOkCustom:
				mCustomDialog.dismiss();

				break;
		}
	}

	public void onClick(DialogInterface dialog, int which)
	{
	}

	public void showContactListScreen()
	{
		Intent contacts = new Intent(CreateGameActivity.this,
				ContactListActivity.class);
		startActivityForResult(contacts, 13);
	}

	public void showSearchUserScreen()
	{
		Intent create = new Intent(CreateGameActivity.this,
				SearchUserActivity.class);
		startActivityForResult(create, 11);
	}

	public void startPassAndPlay()
	{
		mOpponentType = OTHotSeat;
		createGameAction();
	}

	public void createGameAction()
	{
		if (mOpponentType == OTNull)
			showCustomDialog(0, R.string.Oops, R.string.PleaseChooseOpponent, true, false, true);
		else if(mOpponentType == OTMatchmaking)
		{
			// A random-game request is sent only when this screen was not opened for matchmaking.
			if (!mMatchMaking)
			{
				FlurryAgent.logEvent("game_action: create_game: random");
				
				mServerConnection = new ServerConnection();
				mServerConnection.addGame(new WordGame(), CreateGameHandler);
				mPopupMessage = "Requesting random game";
				showDialog(1);
			}
			else if (!isCustomDialogShowing())
			{
				showCustomDialog(0, R.string.Oops, R.string.AlreadyMatchmaking, true, false, true);
			}
		}
		else if (mOpponentType == OTHotSeat)
		{
			FlurryAgent.logEvent("game_action: create_game: pnp");
			
			mPopupMessage = getString(R.string.startpnp);
			// Pass-and-play creates the game with the fixed opponent id 4.
			createGameWithServerId(4);
		}
		else if (mOpponentType == OTUserName)
		{
			FlurryAgent.logEvent("game_action: create_game: user name");
			
			mServerConnection = new ServerConnection();
			// The search reply arrives as what 1 and goes to findUserResponse(Bundle), which
			// starts the add-game request with the id it finds.
			mServerConnection.findUser(null, null, mOpponentUserName, 0, CreateGameHandler);
			mPopupMessage = getString(R.string.searchuser) + " " + mOpponentUserName;
			showDialog(1);
		}
	}

	public void createGameWithServerId(int id)
	{
		// Callers set mPopupMessage first; on the user-name path it still holds the search text,
		// because the handler removed dialog 1 and it is rebuilt here.
		showDialog(1);

		mServerConnection = new ServerConnection();
		mServerConnection.addGame(new WordGame(), id, CreateGameHandler);
	}

	public void showToast(String msg)
	{
		Toast toast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG);
		toast.show();
	}

	/**
	 * Takes the parsed id from findUserResponse(Bundle) and sends the add-game request.
	 */
	public void findUserResponse(int id)
	{
		createGameWithServerId(id);
	}

	public void addGameResponse(Bundle data)
	{
		int responseCode = data.getInt("ResponseCode");
		// 201 returns the new game id to the caller; 409 shows the too-many-games dialog; any
		// other code leaves only the closed progress dialog.
		if (responseCode == 201)
		{
			// parseInt throws if "gameid" is missing or not numeric.
			int gameid = Integer.parseInt(data.getString("gameid"));

			Intent newGame = new Intent();
			newGame.putExtra("gameid", gameid);
			setResult(Activity.RESULT_OK, newGame);
			finish();
		}
		else if (responseCode == 409)
		{
			FlurryAgent.logEvent("game_action: create_game: failure: full_server_deny");
			
			showCustomDialog(0, R.string.InviteUserTooManyGamesTitle,
					R.string.InviteUserTooManyGamesMessage, true, false, true);
		}
	}

	public void findUserResponse(Bundle data)
	{
		int reponseCode = data.getInt("ResponseCode");
		switch (reponseCode)
		{
			case 200:
				String id = data.getString("id");
				findUserResponse(Integer.parseInt(id));

				break;

			case 400:
				// A 400 resends the stored request on the same connection, so mServerConnection is
				// kept; 404 and unknown codes drop it.
				mServerConnection.retryRequest();
				break;

			case 403:
				// 403 is ignored with no message.
				break;

			case 404:
				mServerConnection = null;
				
				// The not-found dialog appears only when the search came from the user-name path.
				if (mOpponentType == OTUserName)
				{
					FlurryAgent.logEvent("game_action: create_game: failure: cant_find_user");
					
					String title = getString(R.string.CantFindUserTitle);
					String message = String.format(getString(R.string.CantFindUserMessage),
							mOpponentUserName);
	
					showCustomDialog(0, title, message, true, false, true);
				}
				break;

			case 409:
				FlurryAgent.logEvent("game_action: create_game: failure: full_server_deny");
				
				showCustomDialog(0, R.string.InviteUserTooManyGamesTitle,
						R.string.InviteUserTooManyGamesMessage, true, false, true);
				break;

			case 426:
				// Literal title and message strings are passed here, not resource ids.
				showCustomDialog(PSGeneral, "Oops", "OpponentHasOldVersion", true, false, true);
				break;

			default:
				mServerConnection = null;
		}
	}
	
	// CustomDialog
	// /////////////////////////////////////////////////////////////////////////////////////////
	// /////////////////////////////////////////////////////////////////////////////////////////
	// /////////////////////////////////////////////////////////////////////////////////////////
	// /////////////////////////////////////////////////////////////////////////////////////////

	private AlertDialog.Builder mBuilder;

	/**
	 * Holds the most recent inline dialog; onClick dismisses it and isCustomDialogShowing checks
	 * it.
	 */
	private AlertDialog mCustomDialog;

	private TextView mTitle, mMessage;

	private EditText mEntry;

	private Button mOk, mCancel;

	/**
	 * Resolves the resource ids to strings and delegates to the String overload.
	 */
	public void showCustomDialog(int popup, int title, int message, boolean ok, boolean cancel, boolean cancelable)
	{
		showCustomDialog(popup, getString(title), getString(message), ok, cancel, cancelable);
	}

	public void showCustomDialog(int popup, String title,
			String message, boolean ok, boolean cancel, boolean cancelable)
	{

		// A fresh layout is inflated on each call, so views from an earlier dialog are never
		// reused.
		View layout = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.custom_dialog, null);

		mBuilder = new AlertDialog.Builder(this);

		mTitle = (TextView) layout.findViewById(R.id.textTitle);
		mEntry = (EditText) layout.findViewById(R.id.editText);
		mMessage = (TextView) layout.findViewById(R.id.textMessage);
		mCancel = (Button) layout.findViewById(R.id.buttonCancelCustom);
		mOk = (Button) layout.findViewById(R.id.buttonOkCustom);

		// hide the title when it is empty
		if (title.compareTo("") == 0)
			mTitle.setVisibility(View.GONE);
		else
			mTitle.setText(title);

		mMessage.setText(message);
		mMessage.setTextSize(16);
		// The text entry is always hidden; this inline dialog only shows a message.
		mEntry.setVisibility(View.GONE);

		// A button is either wired to onClick or hidden, so a hidden button gets no listener.
		if (ok)
			mOk.setOnClickListener(this);
		else
			mOk.setVisibility(View.GONE);

		if (cancel)
			mCancel.setOnClickListener(this);
		else
			mCancel.setVisibility(View.GONE);

		mBuilder.setView(layout);
		mCustomDialog = mBuilder.create();
		// With cancelable set to false, the back key can't close the dialog; only a button can.
		mCustomDialog.setCancelable(cancelable);
		mCustomDialog.show();

		mPopupStatus = popup;
	}

	public boolean isCustomDialogShowing()
	{
		// Returns false before any dialog has been shown.
		return mCustomDialog == null ? false : mCustomDialog.isShowing();
	}
}
