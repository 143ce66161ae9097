/*
 * Shows the signed-in player's word games in one sectioned list and keeps that list in step with a
 * background sync service. Games are read from the local database into the static mGameList and
 * trimmed. gameListChanged then splits them by display state into your-move, their-move and
 * game-over lists, and buildListView turns those into Panel rows that DisplayAdapter serves by
 * position. One Handler drives the repeating work through delayed messages: 601 polls, 600
 * refreshes the banner, 603 cycles the ticker and 606 reports a news check. onResume starts these
 * and onPause removes them, handing polling to an alarm. A single custom dialog, whose meaning is
 * held in mPopupStatus, covers game-over rematch prompts, network loss, forced upgrade and terms
 * acceptance.
 */
package com.meldelix.words.menu;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.rentavik.lib.ui.RentavikView;
import com.rentavik.lib.ui.IRentavikAdListener;
import com.flurry.android.FlurryAgent;
import com.meldelix.gwf.DatabaseHelper;
import com.meldelix.gwf.ServerConnection;
import com.meldelix.gwf.SoundManager;
import com.meldelix.words.Constants;
import com.meldelix.words.DetachableResultReceiver;
import com.meldelix.words.OnAlarmReceiver;
import com.meldelix.words.R;
import com.meldelix.words.SyncService;
import com.meldelix.words.game.CurrentUser;
import com.meldelix.words.game.LoadedUsers;
import com.meldelix.words.game.WordGame;
import com.meldelix.words.game.WordTile;
import com.meldelix.words.game.WordsActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * One instance acts as the listener for list clicks, button clicks, touches, sync-service results,
 * banner callbacks and news-panel animations. onClick and onTouch therefore branch on the view id
 * to tell these sources apart.
 */
public class GameListActivity extends Activity implements Constants, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, View.OnClickListener, DetachableResultReceiver.Receiver, View.OnTouchListener, IRentavikAdListener, Animation.AnimationListener {
	/**
	 * Static so the static trimGameList can sort and prune it; onCreate replaces it with a new
	 * list. Every sub list and every panel is derived from this list.
	 */
	public static ArrayList<WordGame> mGameList;

	// Buttons
	private Button mCreateGameButtonBarItem;

	// List Views
	private ListView mListView;

	// ArrayLists
	private ArrayList<WordGame> mTheirMoveList;
	/**
	 * The three sub lists are cleared and refilled from mGameList on every gameListChanged call,
	 * so any direct edit to them is lost at the next rebuild.
	 */
	private ArrayList<WordGame> mYourMoveList;
	private ArrayList<WordGame> mGameOverList;
	/**
	 * Filled in parallel by the ticker thread, one entry per "link=" or "text=" line, so index i
	 * of one list pairs with index i of the other; cycleNewsTicker uses them only when their sizes
	 * match.
	 */
	private ArrayList<String> mNewsTickerURLs;
	private ArrayList<String> mNewsTickerURLsText;

	// Adapters
	private DisplayAdapter mDisplayAdapter;

	/**
	 * Row order in the list view equals the order of this list, because DisplayAdapter.getView
	 * returns mGamePanel.get(position). Every panel must be added here and to the adapter in the
	 * same order, or clicks land on the wrong game.
	 */
	private ArrayList<Panel> mGamePanel;
	private static Button mDeleteGameButton;
	/**
	 * Index into mGamePanel of the finished game whose delete button was revealed by a long click;
	 * -1 means none is pending. It is valid only until the panel list is rebuilt.
	 */
	private static int iDeleteGamePosition = -1;

	// List sections
	public static final int BANNER_SECTION = 0;
	public static final int YOUR_MOVE_SECTION = 1;
	public static final int THEIR_MOVE_SECTION = 2;
	public static final int GAME_OVER_SECTION = 3;
	public static final int CREATE_GAME_SECTION = 4;

	// CUSTOM DIALOG
	private EditText mEntry;
	private TextView mTitle, mMessage;
	private Button mOk, mCancel;
	private AlertDialog mCustomDialog;
	private AlertDialog.Builder mBuilder;
	/**
	 * Holds the popup id last given to showCustomDialog, which onClick reads to decide what OK and
	 * the second button do. The DIALOG_ values are also passed to showDialog, where onCreateDialog
	 * maps the same numbers to progress dialogs: 1 updating, 2 signing out, 3 forced reset, 4
	 * creating a game.
	 */
	private int mPopupStatus;
	private static final int DIALOG_MAX_GAMES = 1;
	private static final int DIALOG_NO_ACTIVE_NETWORK = 2;
	private static final int DIALOG_FORCE_UPGRADE = 3;
	private static final int DIALOG_TOS = 4;
	// For the + and CANCEL BUTTONS
	private final static int PLUS_ICON = 1;
	/**
	 * PLUS_ICON and CREATE_GAME_BUTTON only choose which analytics event displayCreateGameView
	 * logs before it opens the same create-game screen.
	 */
	private final static int CREATE_GAME_BUTTON = 2;

	// NewsButtons
	private Button mButtonNews;
	private Button mButtonNewsDummy;
	private Button mButtonTicker;
	private Button mButtonTickerDummy;
	private Button mButtonNewsBadge;

	// Instances
	private static long mLastSyncTime = 0;

	private ProgressBar mProgressBar;
	public static boolean mFirstGetSkipDbSave;

	// Out-of-sync games, keyed by server id, with the number of times seen
	private static HashMap<Integer, Integer> mOOSGameList;
	public static final int MAX_NUMBER_OOS_REDOWNLOAD_TRIES = 2;

	// News ticker (for the bottom of the screen)
	private int mCurrentNewsTickerIndex = -1;
	/**
	 * Written by the ticker thread and read on the UI thread, hence volatile. It starts true, so
	 * cycleNewsTicker leaves the placeholder text alone until the first fetch has finished.
	 */
	private volatile boolean mIsUpdatingNewsTicker = true;
	/**
	 * Time in milliseconds of the last ticker fetch; 0 means no fetch has happened yet in this
	 * activity instance.
	 */
	private long mTickerUpdateDelay = 0;

	// WebView
	private RentavikView mRentavikView;
	private WebView mNewsWebView;
	/**
	 * Set only by NewsWebViewClient: 1 while a page loads, 2 once it has finished, and 0 after an
	 * error or before any load.
	 */
	private int mNewsWebViewState = 0;
	private int mNewsId = -1;
	/**
	 * mNewsId is the id parsed from the news page and mLastNewsId is the id the user last opened,
	 * kept in preferences as last_news_id. The badge appears when the parsed id is newer than a
	 * stored one that is not -1.
	 */
	private int mLastNewsId = -1;
	private boolean mCheckingNewsId = false;
	/**
	 * Set when the user asks for news before the page has loaded, so onPageFinished opens the
	 * panel once loading ends; newsFinishedLoading clears it.
	 */
	private boolean mShowNewsPressed = false;
	private long mLastEulaId = -1;

	public static final int MAX_COMPLETED_GAMES = 10;
	private int mCurrentVersion;

	/**
	 * Written into the current user's saved database version by startUpApp whenever the stored
	 * value is lower.
	 */
	private int mCurrentDbVersion = 110;
	/**
	 * Request code of the activity that last returned. A value of 5 (login) keeps onResume from
	 * cancelling the alarm or starting its own sync right after sign-in.
	 */
	private int mPreviousScreen = -1;
	private boolean mSessionGameDataUploaded;
	/**
	 * True from showGameScreen until onActivityResult. While it is set, clicks, touches and the
	 * back key are ignored and onPause skips its sync, so a second launch cannot start.
	 */
	private boolean mLaunchingGame = false;
	private WordGame mAttachingGame;
	/**
	 * Set when the login screen is shown or returns. While it is set, the loading indicator is the
	 * blocking dialog 1 rather than the small progress bar; removeLoadingIcon clears it when the
	 * first sync ends.
	 */
	private boolean mFirstTimeSync = false;
	private Button mButtonDismissWebView;
	/**
	 * These are substrings searched for in the lines of the news page by checkForNewsUpdates.
	 */
	static final String NEWSVIEW_NEWS_ID = "NewsView_NewsID";
	static final String NEWSVIEW_SHOULD_AUTO_SHOW = "NewsView_ShouldAutoShow";

	RelativeLayout news;
	boolean showingNews = false;
	Animation mAnimRollDown;
	Animation mAnimRollUp;

	// Receives results from the SyncService
	private DetachableResultReceiver mReceiver;
	private NewsWebViewClient mNewsWebViewClient = null;

	/**
	 * Set when the sync service reports a start (result 1) and cleared on results 2, 3 and 4.
	 * backgroundSync starts no new sync while it is true.
	 */
	private boolean mSyncing;
	/**
	 * Mirrors the ForceDbReset preference. When true, backgroundSync does nothing and onPause
	 * neither saves game-over ids nor reschedules polling.
	 */
	private boolean mForcedReset;
	private SharedPreferences mPrefs;

	// Server ids handed back by the game screen
	private static ArrayList<Integer> mReturningFromServerIds;

	// All the server ids of game over games
	private ArrayList<Integer> iGameOverServerIds;
	static boolean mGameWentOOS;

	// Matchmaking
	private boolean mMatchMaking;
	private ConnectivityManager mConnectivityManager;
	private NotificationManager mNotificationManager;

	/**
	 * Popup status 0 makes showCustomDialog relabel the buttons as a Yes/No rematch question, with
	 * the second button as Yes.
	 */
	static final int PS_GAMEOVER = 0;
	static final int PS_TOOMANYGAMES = 4;

	// GameOver Types
	static final int GAMEOVER_YOU_RESIGNED = 0;
	/**
	 * checkGameOverGameId only queues GAMEOVER_YOU_WON and GAMEOVER_THEY_WON; showGameOver also
	 * has texts for the two resign types.
	 */
	static final int GAMEOVER_THEY_RESIGNED = 1;
	static final int GAMEOVER_YOU_WON = 2;
	static final int GAMEOVER_THEY_WON = 3;
	static final int GAMEOVER_DRAW = 4;
	static final int GAMEOVER_OOS = 5;

	/**
	 * These three lists are parallel queues filled together by addGameOverPopup.
	 * iGameOverPopupCounter always equals their length and is used to pop the last entry.
	 */
	private ArrayList<Integer> iGameOverTypes; // game over types: GAMEOVER_X
	private ArrayList<Integer> iGameOverOpponentIDs;
	private ArrayList<String> sGameOverOpponentNames;
	private int iGameOverPopupCounter = 0;

	/**
	 * While true, newly seen finished games are recorded without a popup, so an empty id history
	 * does not cause a flood of popups. gameListChanged sets it false after its first pass, and
	 * buildGameOverList sets it false when saved ids exist.
	 */
	private boolean bFirstLoadGameOverServerIds = true;

	/**
	 * Opponent of the game-over popup now on screen; the Yes button passes it to
	 * rematchButtonPressed.
	 */
	private static int iCurrentRematchOpponentID;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.games_list);

		mConnectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		// Runs before mPrefs is assigned below, so buildGameOverList opens the preferences itself
		// when mPrefs is null.
		buildGameOverList();

		mReceiver = new DetachableResultReceiver(new Handler());

		mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		// Cancels any notifications that may be active
		mNotificationManager.cancelAll();

		mPrefs = getSharedPreferences("wwf_prefs", Context.MODE_PRIVATE);
		// When the reset flag is set, nothing here loads games or polls through backgroundSync;
		// onResume signs the user out instead.
		mForcedReset = mPrefs.getBoolean("ForceDbReset", false);

		mLastNewsId = mPrefs.getInt("last_news_id", -1);

		mSessionGameDataUploaded = false;

		// Buttons
		mProgressBar = (ProgressBar) findViewById(R.id.progressBar);
		mProgressBar.setVisibility(View.GONE);

		mCreateGameButtonBarItem = (Button) findViewById(R.id.buttonHeaderCreateGame);
		mCreateGameButtonBarItem.setOnClickListener(this);

		// List View
		mListView = (ListView) findViewById(R.id.listGames);
		mListView.setDividerHeight(0);
		mListView.setOnItemClickListener(this);
		mListView.setOnItemLongClickListener(this);

		// News Buttons
		mButtonNews = (Button) findViewById(R.id.buttonNews);
		mButtonNews.setOnClickListener(this);
		mButtonNewsDummy = (Button) findViewById(R.id.buttonNewsDUMMY);
		mButtonTicker = (Button) findViewById(R.id.buttonTicker);
		mButtonTicker.setOnClickListener(this);
		mButtonTickerDummy = (Button) findViewById(R.id.buttonTickerDUMMY);
		mButtonNewsBadge = (Button) findViewById(R.id.newsBadge);
		mButtonNewsBadge.setVisibility(View.GONE);

		// Webview
		mNewsWebView = (WebView) findViewById(R.id.newsWebview);

		mNewsWebView.setBackgroundColor(Color.BLACK);
		mNewsWebViewClient = new NewsWebViewClient();
		mNewsWebView.setWebViewClient(mNewsWebViewClient);
		mNewsWebView.setVisibility(View.GONE);

		mButtonDismissWebView = (Button) findViewById(R.id.dismissNewsWebView);
		mButtonDismissWebView.setOnClickListener(this);
		mButtonDismissWebView.setVisibility(View.GONE);

		int darkTrans = 0x88000000; // Darker transparent black
		mButtonDismissWebView.setBackgroundColor(darkTrans);

		news = (RelativeLayout) findViewById(R.id.newsTabImage);
		// roll down
		mAnimRollDown = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, -0.83f, Animation.RELATIVE_TO_SELF,
				0.0f);
		// Roll down moves the news panel from 83% of its own height above its place down to its
		// place in 500 ms; roll up below is the exact reverse. Both report to onAnimationEnd.
		mAnimRollDown.setDuration(500);
		mAnimRollDown.setAnimationListener(this);

		// roll up
		mAnimRollUp = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, -0.83f);
		mAnimRollUp.setDuration(500);
		mAnimRollUp.setAnimationListener(this);

		// Lists
		mGamePanel = new ArrayList<Panel>();
		// The layout and text ids passed here are not used for rows, because getView returns each
		// panel's own view.
		mDisplayAdapter = new DisplayAdapter(
				getApplicationContext(),
				R.layout.your_move_panel,
				R.id.textLogin);
		mGameList = new ArrayList<WordGame>();
		mGameOverList = new ArrayList<WordGame>();
		mYourMoveList = new ArrayList<WordGame>();
		mTheirMoveList = new ArrayList<WordGame>();

		// Field for all out-of-sync games
		if (mOOSGameList == null)
			mOOSGameList = new HashMap<Integer, Integer>();

		mNewsTickerURLs = new ArrayList<String>();
		mNewsTickerURLsText = new ArrayList<String>();

		determineVersion();
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		DatabaseHelper.initializeDatabase(getApplicationContext());
		// -1 asks startUpApp not to open any game. It either shows the network dialog, shows the
		// login screen, or loads the games and starts polling.
		startUpApp(-1);

		mRentavikView = (RentavikView) findViewById(R.id.rentavik_banner_ad);
		mRentavikView.setPublisherId("YOUR_RENTAVIK_PUBLISHER_ID");
		mRentavikView.setZoneId("YOUR_RENTAVIK_ZONE_ID");
		mRentavikView.setRentavikViewId("banner");
		mRentavikView.setPubTargetingParams("Millennial=1");
		mRentavikView.setRentavikAdListener(this);
		RentavikView.setLogLevel(2);

	}

	@Override
	public void onStart() {
		super.onStart();
		// Opens an analytics session for each visible period; onStop ends it.
		new FlurryAgent.Builder().build(this, "YOUR_FLURRY_API_KEY");
	}

	@Override
	public void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(this);
	}

	// Handles server responses and the delayed polling, ticker, banner and
	// news messages
	public final Handler GameListHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Messages 600, 601 and 603 are rescheduled by the code they run, so each forms a loop
			// that lasts until cancelMessages removes it.
			switch (msg.what) {
			case 10: // server response
				// We successfully got a game! Remove that game's id from the
				// OOS game hash.
				if (msg.arg1 == 102) {
					// The server sends game_id as a string; a missing or non-numeric value ends
					// handling with nothing changed.
					Bundle data = msg.getData();
					if (data != null) {
						int gameId = -1;
						Integer numFails = 0;
						try {
							gameId = Integer.parseInt(data
									.getString("game_id"));
						} catch (Exception e) {
							return;
						}

						// A game fetched successfully loses its entry in the out-of-sync map, so
						// if it goes out of sync again gameListChanged counts from 1 again.
						if (mOOSGameList.containsKey(gameId)) {
							numFails = mOOSGameList.remove(gameId);
							if (numFails == null)
								numFails = 0;
						}
					}
				} else {
					int arg2 = msg.arg2;
				}
				break;

			case 601: // poll for games
				// backgroundSync posts the next 601 itself, which keeps foreground polling going.
				backgroundSync(2);
				break;
			case 603: // cycle the news ticker
				cycleNewsTicker();
				break;
			case 600: // refresh the banner
				refreshBanner();
				break;

			case 606: { // news id checked
				// Sent by the news-check thread, with arg1 set to 1 when the page asked to show
				// itself automatically.
				if (mPrefs != null) {
					// With no stored id (-1), the first news id seen never shows a badge; it is
					// stored only once the user opens news.
					if (mNewsId > mLastNewsId && mLastNewsId != -1) {
						mButtonNewsBadge.setVisibility(View.VISIBLE);
						if (msg.arg1 == 1) {
							showNews();
						} else {
							// Preloads or refreshes the page, so a later showNews finds state 2
							// and opens at once.
							if (mNewsWebViewState == 2) {
								mNewsWebView.reload();
							} else if (mNewsWebViewState == 0) {
								mNewsWebView
										.loadUrl("http://studio.example/news/free-android");
							}
						}
					}
				}
			}
				break;
			case 607: // load startup items
				loadStartUpItems();
				break;
			default:
				break;
			}
		}

	};

	/**
	 * Reapplies the banner settings, requests a new ad and schedules itself again after 40000 ms
	 * (40 s). onPause stops the loop through cancelMessages.
	 */
	public void refreshBanner() {
		mRentavikView.setPublisherId("YOUR_RENTAVIK_PUBLISHER_ID");
		mRentavikView.setZoneId("YOUR_RENTAVIK_ZONE_ID");
		mRentavikView.setRentavikViewId("banner");
		mRentavikView.setRentavikAdListener(this);
		mRentavikView.sendRequestForAd();
		// Refresh the banner again in 40 seconds
		GameListHandler.sendEmptyMessageDelayed(600, 40000);
	}

	@Override
	protected void onDestroy() {
		mRentavikView.destroy();
		super.onDestroy();
	}

	@Override
	public void onPause() {
		mRentavikView.onHideActivity();
		super.onPause();

		// Nothing is saved or rescheduled when no one is signed in or a forced reset is pending.
		if (CurrentUser.mCurrentUser != null && !mForcedReset) {
			// Saves which finished games have already been seen, so a later start does not show
			// their popups again.
			writeGameOverList();

			// Stops both the alarm and the foreground message loops before scheduling the alarm
			// again below, so only one poll mechanism is active.
			cancelAlarm();
			cancelMessages();

			// pollType 3 sets up the repeating alarm that polls while the activity is hidden. It
			// is skipped while a game is launching and during the first sync after login.
			if (!mLaunchingGame && hasActiveNetwork() && !mFirstTimeSync) {
				backgroundSync(3);
			}
		}
	}

	@Override
	public void onResume() {
		mRentavikView.onShowActivity();
		super.onResume();
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		// Foreground polling takes over from the alarm, except right after login, when
		// onActivityResult has already started a sync.
		if (CurrentUser.mCurrentUser != null && mPreviousScreen != 5) {
			cancelAlarm();
		}
		// Prefs
		if (mPrefs != null) {
			// Re-read on every resume, so a flag set elsewhere causes a sign-out and the
			// forced-reset progress dialog (id 3).
			mForcedReset = mPrefs.getBoolean("ForceDbReset", false);
			if (mForcedReset) {
				FlurryAgent.logEvent("forced_db_reset");
				new SignOutTask().execute();
				showDialog(DIALOG_FORCE_UPGRADE);
			} else {
				if (hasActiveNetwork()) {
					if (!mFirstTimeSync) {
						// During the first sync the banner is refreshed by removeLoadingIcon when
						// that sync ends.
						refreshBanner();
					}
					if (mNotificationManager != null)
						mNotificationManager.cancelAll();

					// setNewsTickerFromURL fetches at most once an hour, so calling it on every
					// resume costs nothing between fetches.
					setNewsTickerFromURL("http://studio.example/ticker/android-free/news.jw");

					if (CurrentUser.mCurrentUser != null && mPreviousScreen != 5) {
						// Figure out if we need to do a background sync
						long lastUpdateTime = mPrefs.getLong("last_update_time",
								0);
						// A full sync (type 0) runs when the last recorded full update is more
						// than 120000 ms old. For example, 180000 ms since the last one gives
						// 180000 > 120000, so a full sync runs and now is stored; 60000 ms gives a
						// long poll (type 2).
						long now = System.currentTimeMillis();

						if (now - lastUpdateTime > 120000) {
							mPrefs.edit().putLong("last_update_time", now)
									.commit();
							// Do a full sync, as it has been too long
							backgroundSync(0);
						} else {
							// Currently active, just make the poll normal
							backgroundSync(2);
						}
					}

					shouldShowTOS();
				}
			}
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Each id gives a non-cancelable progress dialog. Callers pass the DIALOG_ constants here
		// too: DIALOG_MAX_GAMES shows the updating text, DIALOG_NO_ACTIVE_NETWORK the signing-out
		// text and DIALOG_TOS the creating-game text.
		switch (id) {
		case 1:
			ProgressDialog loadingDialog = new ProgressDialog(this);
			loadingDialog.setCancelable(false);
			loadingDialog.setMessage(getString(R.string.UpdatingFewMinutes));

			return loadingDialog;
		case 2:
			ProgressDialog signoutDialog = new ProgressDialog(this);
			signoutDialog.setCancelable(false);
			signoutDialog.setMessage(getString(R.string.signing_out));

			return signoutDialog;
		case 3:
			ProgressDialog progressDialog = new ProgressDialog(this);
			progressDialog.setCancelable(false);
			progressDialog.setMessage(getString(R.string.FORCED_DB_RESET_MESSAGE));

			return progressDialog;

		case 4:
			ProgressDialog creatingDialog = new ProgressDialog(this);
			creatingDialog.setCancelable(false);
			creatingDialog.setMessage(getString(R.string.CreatingGameStatus));

			return creatingDialog;

		}

		return null;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	public void launchGame(WordGame game) {
		// Matchmaking games have no opponent yet and are not opened from the list.
		if (!game.isMatchmaking()) {
			mAttachingGame = game;
			attachToGameDelegateWithGame(mAttachingGame);
		}
	}

	private void determineVersion() {
		PackageInfo pi = null;
		try {
			pi = getPackageManager().getPackageInfo(this.getPackageName(), 0);
			mCurrentVersion = pi.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			// The version code is compared with the server's minimum in handleSyncResult; when the
			// package lookup fails, a fixed code is used instead.
			mCurrentVersion = 341;
		}
	}

	// Builds the list view
	public void buildListView() {
		clearListView();
		int numberOfChatChallenges = 0;

		addYourMoveHeader();

		if (mYourMoveList.size() > 0) {
			for (int i = 0; i < mYourMoveList.size(); i++) {
				WordGame wordGame = mYourMoveList.get(i);

				// tPlace tells the panel its place in its section: 1 for first, 2 for last, 0 for
				// middle, and 3 for a lone item in the other sections. With three games the values
				// are 1, 0, 2. A single your-move game gets 1, because the i == 0 test comes
				// first.
				int tPlace = 0;
				if (i == 0) {
					tPlace = 1;
				} else if (i == mYourMoveList.size() - 1) {
					tPlace = 2;
				}

				GamePanel yourMovePanel;
				// A matchmaking game shows a searching panel (type 24). It is counted so that
				// mMatchMaking, passed to the create-game screen, reflects a pending search.
				if (wordGame.isMatchmaking()) {
					yourMovePanel = new GamePanel(getApplicationContext(),
							24, wordGame.mPrimaryKey,
							tPlace);
					yourMovePanel.setSearchingForOpponent();
					numberOfChatChallenges++;
				} else {
					yourMovePanel = new GamePanel(getApplicationContext(),
							20, wordGame.mPrimaryKey, tPlace);
					yourMovePanel.setOpponentName(wordGame.opponentName());
					yourMovePanel.setStartDate(wordGame.mCreatedAt);

					// A last-move date of 0 means no moves yet. Otherwise the word played is shown
					// only when the last move was a word.
					if (wordGame.mLastMoveDate == 0) {
						yourMovePanel.setLastMove(getString(R.string.NoMovesYet));
					} else if (wordGame.mLastMoveWasAWord) {
						yourMovePanel.setLastMove(wordGame.mLastMoveDate,
								wordGame.mLastWordPlayed);
					} else {
						yourMovePanel.setLastMove(wordGame.mLastMoveDate, null);
					}
				}
				yourMovePanel.setNumUnreadChats(wordGame.mNumUnreadChats);

				mGamePanel.add(yourMovePanel);
				mDisplayAdapter.add(yourMovePanel);
			}
		} else {
			// With no game waiting on the user, one placeholder row appears: type 10 when there
			// are no games at all, or type 8 when games exist but none are the user's turn.
			if (mGameList.size() == 0) {
				// Welcome panel
				GamePanel gamePanel = new GamePanel(getApplicationContext(),
						10,
						-1,
						1);
				mGamePanel.add(gamePanel);
				mDisplayAdapter.add(gamePanel);
			} else {
				// No games waiting on the user
				GamePanel gamePanel = new GamePanel(getApplicationContext(),
						8,
						-1,
						1);
				mGamePanel.add(gamePanel);
				mDisplayAdapter.add(gamePanel);
			}
		}

		// True whenever at least one your-move game is a matchmaking search.
		if (numberOfChatChallenges > 0) {
			mMatchMaking = true;
		} else {
			mMatchMaking = false;
		}

		addAccountSettings();

		if (mTheirMoveList.size() > 0) {
			addTheirMoveHeader();
			for (int i = 0; i < mTheirMoveList.size(); i++) {
				WordGame wordGame = mTheirMoveList.get(i);

				int tPlace = 0;
				// Same place values as above, except that a section with one game gets 3.
				if (i == 0 && mTheirMoveList.size() == 1) {
					tPlace = 3;
				} else if (i == 0) { // FIRST
					tPlace = 1;
				} else if (i == mTheirMoveList.size() - 1) { // LAST
					tPlace = 2;
				}

				GamePanel theirMove = new GamePanel(getApplicationContext(),
						21, wordGame.mPrimaryKey, tPlace);
				theirMove.setOpponentName(wordGame.opponentName());

				theirMove.setStartDate(wordGame.mCreatedAt);
				if (wordGame.mLastMoveDate == 0) {
					theirMove.setLastMove(getString(R.string.NoMovesYet));
				} else if (wordGame.mLastMoveWasAWord) {
					theirMove.setLastMove(wordGame.mLastMoveDate,
							wordGame.mLastWordPlayed);
				} else {
					theirMove.setLastMove(wordGame.mLastMoveDate, null);
				}

				theirMove.setNumUnreadChats(wordGame.mNumUnreadChats);

				mGamePanel.add(theirMove);
				mDisplayAdapter.add(theirMove);
			}
		}

		if (mGameOverList.size() > 0) {
			addGameOverHeader();
			for (int i = 0; i < mGameOverList.size(); i++) {
				// A finished game gets a panel only when it was declined (checked first against
				// the current user, then with null) or has display state 4 or 5. Any other
				// finished game has no row, though it stays in mGameOverList.
				WordGame wordGame = mGameOverList.get(i);

				int tPlace = 0;
				if (i == 0 && mGameOverList.size() == 1) {
					tPlace = 3;
				} else if (i == 0) { // FIRST
					tPlace = 1;
				} else if (i == mGameOverList.size() - 1) { // LAST
					tPlace = 2;
				}

				// It was declined by me
				if (wordGame.isDeclinedInviteFrom(CurrentUser.mCurrentUser)) {
					GamePanel gameOver = new GamePanel(getApplicationContext(),
							22, wordGame.mPrimaryKey,
							tPlace);
					gameOver.setYouDeclined(wordGame.opponentName());

					gameOver.setStartDate(wordGame.mCreatedAt);
					gameOver.setLastMove(wordGame.mLastMoveDate, null);

					// The out-of-sync marker is drawn when the game is flagged OOS or has display
					// state 8.
					if (wordGame.mIsOOS || wordGame.mDisplayState == 8) {
						gameOver.setOOS();
					}

					gameOver.setNumUnreadChats(wordGame.mNumUnreadChats);

					mGamePanel.add(gameOver);
					mDisplayAdapter.add(gameOver);
					// It was declined by them
				} else if (wordGame.isDeclinedInviteFrom(null)) {
					GamePanel gameOver = new GamePanel(getApplicationContext(),
							23, wordGame.mPrimaryKey,
							tPlace);
					gameOver.setDeclinedYou(wordGame.opponentName());
					gameOver.setStartDate(wordGame.mCreatedAt);
					gameOver.setLastMove(wordGame.mLastMoveDate, null);

					if (wordGame.mIsOOS || wordGame.mDisplayState == 8) {
						gameOver.setOOS();
					}

					gameOver.setNumUnreadChats(wordGame.mNumUnreadChats);

					mGamePanel.add(gameOver);
					mDisplayAdapter.add(gameOver);

				} else if (wordGame.mDisplayState == 4) {
					// User won
					GamePanel gameOver = new GamePanel(getApplicationContext(),
							22, wordGame.mPrimaryKey,
							tPlace);
					gameOver.setYouBeat(wordGame.opponentName());
					gameOver.setStartDate(wordGame.mCreatedAt);
					gameOver.setLastMove(wordGame.mLastMoveDate, null);

					if (wordGame.mIsOOS || wordGame.mDisplayState == 8) {
						gameOver.setOOS();
					}

					gameOver.setNumUnreadChats(wordGame.mNumUnreadChats);

					mGamePanel.add(gameOver);
					mDisplayAdapter.add(gameOver);

				} else if (wordGame.mDisplayState == 5) {
					// Opponent won
					GamePanel gameOver = new GamePanel(getApplicationContext(),
							23, wordGame.mPrimaryKey,
							tPlace);
					gameOver.setBeatYou(wordGame.opponentName());
					gameOver.setStartDate(wordGame.mCreatedAt);
					gameOver.setLastMove(wordGame.mLastMoveDate, null);

					if (wordGame.mIsOOS || wordGame.mDisplayState == 8) {
						gameOver.setOOS();
					}

					gameOver.setNumUnreadChats(wordGame.mNumUnreadChats);

					mGamePanel.add(gameOver);
					mDisplayAdapter.add(gameOver);
				}
			}
		}

		// Showing button for creating a game
		addCreateGameButton();

		addCopyrightText();

		addSupportQuestionMark();

		// Setting the adapter again after the rebuild makes the list show the new panel set from
		// the top.
		mListView.setAdapter(mDisplayAdapter);
	}

	public void clearListView() {
		mGamePanel.clear();
		mDisplayAdapter.clear();
		mDisplayAdapter.notifyDataSetChanged();
	}

	/**
	 * The panel type codes used for rows (1, 2, 3, 4, 6, 7, 8, 9, 10 for fixed rows; 20 to 24 for
	 * games) are what onItemClick and onItemLongClick switch on.
	 */
	public void addYourMoveHeader() {

		GamePanel gamePanel = new GamePanel(getApplicationContext(),
				1, -1,
				3);
		mGamePanel.add(gamePanel);
		mDisplayAdapter.add(gamePanel);
	}

	public void addAccountSettings() {
		GamePanel gamePanel = new GamePanel(getApplicationContext(),
				4, -1,
				2);
		mGamePanel.add(gamePanel);
		mDisplayAdapter.add(gamePanel);
	}

	public void addTheirMoveHeader() {
		GamePanel gamePanel = new GamePanel(getApplicationContext(),
				2, -1,
				3);
		mGamePanel.add(gamePanel);
		mDisplayAdapter.add(gamePanel);
	}

	public void addGameOverHeader() {
		GamePanel gamePanel = new GamePanel(getApplicationContext(),
				3, -1,
				3);
		mGamePanel.add(gamePanel);
		mDisplayAdapter.add(gamePanel);
	}

	public void addCreateGameButton() {
		GamePanel gamePanel = new GamePanel(getApplicationContext(),
				6, -1,
				3);
		mGamePanel.add(gamePanel);
		mDisplayAdapter.add(gamePanel);
	}

	public void addCopyrightText() {
		GamePanel gamePanel = new GamePanel(getApplicationContext(),
				7, -1,
				3);
		mGamePanel.add(gamePanel);
		mDisplayAdapter.add(gamePanel);

		// The logo and support images get their own click listener, which is why onItemClick
		// ignores types 7 and 9.
		if (gamePanel.mLogo != null) {
			gamePanel.mLogo.setOnClickListener(this);
		}
	}

	public void addSupportQuestionMark() {
		GamePanel gamePanel = new GamePanel(getApplicationContext(),
				9, -1,
				3);
		mGamePanel.add(gamePanel);
		mDisplayAdapter.add(gamePanel);
		if (gamePanel.mSupport != null) {
			gamePanel.mSupport.setOnClickListener(this);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Recorded before anything else, because onResume runs after this method and checks it.
		mPreviousScreen = requestCode;
		mLaunchingGame = false;

		// Backing out of the login screen (request 5) closes the app; any other cancelled screen
		// changes nothing more.
		if (resultCode == RESULT_CANCELED) {
			// Exits application on startup
			if (requestCode == 5) {
				finish();
			}
			return;
		}

		// Returning from the login screen
		if (requestCode == 5) {
			// Marks the Terms of Service as accepted by the user
			acceptedTOS();

			// The next sync shows the blocking update dialog rather than the small progress bar.
			mFirstTimeSync = true;

			// Resetting the last sync time lets backgroundSync's throttle pass at once, so the new
			// account's games are fetched immediately.
			mLastSyncTime = 0;
			mGameList.clear();
			startRetrieveWithInterval(2);
		} else if (requestCode == 6) {
			// The create-game screen returns the new game's server id as "gameid"; 0 or less means
			// no game was made.
			int gameId = data.getIntExtra("gameid", -1);
			if (gameId > 0) {
				// DIALOG_MAX_GAMES is 1, so this shows the updating progress dialog while the list
				// is reloaded and the new game is found and opened.
				showDialog(DIALOG_MAX_GAMES);

				// Ask the current game list for the game.
				loadGamesFromDatabase();
				Iterator<WordGame> iterator = mGameList.iterator();
				while (iterator.hasNext()) {
					WordGame aGame = iterator.next();
					if (aGame.mServerId == gameId) {
						// Add it to the main pile
						addGame(aGame);

						// Launch it
						launchGame(aGame);
					}
				}
				removeDialog(DIALOG_MAX_GAMES);
				return;
			}
		} else if (requestCode == 1) {
			// The game screen can return the server ids it handled; checkGameOverGameId uses them
			// to skip popups for games the user has just seen end.
			WordTile.clearTiles();

			/*
			 * Retrieve the list of ServerIds sent back by the game screen, to
			 * see if upon this activity returning you should show a popup.
			 */
			if (data != null) {
				mReturningFromServerIds = data
						.getIntegerArrayListExtra("ServerId");
			}
			loadGamesFromDatabase();
		} else if (requestCode == 14
				&& resultCode == RESULT_OK) {
			// Terms count as accepted only when the terms screen returns RESULT_OK.
			acceptedTOS();
		}
	}

	@Override
	public void onReceiveResult(int resultCode, Bundle resultData) {
		// Result codes from the sync service: 1 started, 2 finished, 3 finished with data, 4
		// error. Every code except 1 clears mSyncing, so the next poll can run.
		switch (resultCode) {
		// Started Update
		case 1:
			mSyncing = true;
			break;
		// Finished Update
		case 2:
			removeLoadingIcon();
			loadGamesFromDatabase();
			mSyncing = false;
			break;
		// Finished Update with a result
		case 3:
			removeLoadingIcon();
			loadGamesFromDatabase();
			if (resultData != null) {
				handleSyncResult(resultData);
			}
			mSyncing = false;
			break;
		// Error
		case 4:
			removeLoadingIcon();
			mSyncing = false;
			break;
		}
	}

	public void handleSyncResult(Bundle resultData) {
		// Bundle.getInt returns 0 for a missing key, so a result without MinClientVersion never
		// triggers the upgrade prompt.
		int minClientVersion = resultData.getInt("MinClientVersion");
		if (minClientVersion > mCurrentVersion) {
			showForceUpgradePrompt();// Stops someone on a version before the
										// minimum version required
		}
	}

	// Reloads the games from the database to our list as well as updates the
	// views
	public void loadGamesFromDatabase() {
		// Every call rebuilds the list from the database. Sub lists, panels and popups all follow
		// from the gameListChanged call at the end.
		mGameList.clear();

		DatabaseHelper helper = new DatabaseHelper();
		helper.openDatabase();

		Cursor row = helper.getGames();
		if (row != null) {
			while (row.moveToNext()) {
				WordGame game = new WordGame();
				game.loadFromDatabaseRow(row);
				// Duplicate rows are dropped using WordGame's own equality.
				if (!mGameList.contains(game)) {
					mGameList.add(game);
				}
			}

			row.close();
		}

		helper.close();

		// Trimming before the rebuild keeps at most MAX_COMPLETED_GAMES finished games on screen.
		trimGameList(false);

		gameListChanged();
	}

	public void startRetrieveWithInterval(int aInterval) {
		// With no network nothing is started, and no 601 poll is scheduled either.
		if (hasActiveNetwork()) {
			backgroundSync(aInterval);
		}
	}

	public int gameListSort(WordGame g1, WordGame g2, Context context) {
		WordGame wordGameA = g1;
		WordGame wordGameB = g2;

		long dUpdatedDateGleanedA = wordGameA.getLastMoveTime();
		long dUpdatedDateGleanedB = wordGameB.getLastMoveTime();

		// Orders matchmaking games first, then active before finished games. Among finished games,
		// super-OOS ones go last and the rest are newest first. Among active games, the user's
		// turn comes first and then the newest last move.
		if (wordGameA.isMatchmaking()) {
			return -1;
		} else if (wordGameB.isMatchmaking()) {
			return 1;
		} else if (wordGameA.isGameOver() && !wordGameB.isGameOver()) {
			return 1;
		} else if (!wordGameA.isGameOver() && wordGameB.isGameOver()) {
			return -1;
		} else if (wordGameA.isGameOver() && wordGameB.isGameOver()) {
			if (wordGameA.mIsSuperOOS && !wordGameB.mIsSuperOOS) {
				return 1;
			} else if (!wordGameA.mIsSuperOOS && wordGameB.mIsSuperOOS) {
				return -1;
			} else if (wordGameA.mIsSuperOOS && wordGameB.mIsSuperOOS) {
				return 0;
			} else {
				return (new Long(dUpdatedDateGleanedB))
						.compareTo(dUpdatedDateGleanedA);
			}
		} else if (wordGameA.isUsersTurnGL(CurrentUser.mCurrentUser)
				&& !wordGameB.isUsersTurnGL(CurrentUser.mCurrentUser)) {
			return -1;
		} else if (!wordGameA.isUsersTurnGL(CurrentUser.mCurrentUser)
				&& wordGameB.isUsersTurnGL(CurrentUser.mCurrentUser)) {
			return 1;
		} else {
			return (new Long(dUpdatedDateGleanedB))
					.compareTo(dUpdatedDateGleanedA);
		}
	}

	public void attachToGameDelegateWithGame(WordGame aGame) {
		// The game screen is given the local primary key, not the server id.
		showGameScreen(aGame.mPrimaryKey);
	}

	public void displayCreateGameView(int whichButton) {
		// Both callers open the same screen; only the logged analytics event differs.
		if (whichButton == PLUS_ICON)
			FlurryAgent.logEvent("game_action: game_list: plus_icon");
		else
			// CREATE_GAME_BUTTON
			FlurryAgent.logEvent("game_action: game_list: create_game_button");

		showCreateGameScreen();
	}

	public void addGame(WordGame aGame) {
		// Make sure it doesn't already exist
		Iterator<WordGame> iterator = mGameList.iterator();
		// When a game with the same server id is already listed, this returns with no sort, sync
		// or rebuild.
		while (iterator.hasNext()) {
			WordGame wordGame = iterator.next();
			if (wordGame.mServerId == aGame.mServerId) {
				return;
			}
		}
		// After sorting, a short poll (type 1) follows for a matchmaking game and a long poll
		// (type 2) otherwise, and the panels are rebuilt.
		Collections.sort(mGameList, DESCENDING_DATE_ORDER);

		if (aGame.isMatchmaking()) {
			startRetrieveWithInterval(1);
		} else {
			startRetrieveWithInterval(2);
		}

		gameListChanged();
	}

	public void gameStateChanged(WordGame game) {
		Collections.sort(mGameList, DESCENDING_DATE_ORDER);

		gameListChanged();
	}

	// Marks the completed games beyond the most recent ones (or all games when
	// forced) as deleted and drops them from the list
	public static void trimGameList(boolean forceAll) {
		// Sorting newest first means the first MAX_COMPLETED_GAMES finished games counted are the
		// ones kept.
		Collections.sort(mGameList, DESCENDING_DATE_ORDER);

		ArrayList<WordGame> gamesToRemove = new ArrayList<WordGame>();
		int numGameOverGames = 0;
		Iterator<WordGame> iterator = mGameList.iterator();
		while (iterator.hasNext()) {
			WordGame aGame = iterator.next();
			// Out-of-sync finished games are neither counted nor removed. With forceAll every game
			// is removed. Example: 12 finished games give counts 1 to 12, so the games counted 11
			// and 12 (the two oldest) are removed.
			if ((aGame.isGameOver() && !aGame.mIsOOS) || forceAll) {
				numGameOverGames++;
				if (numGameOverGames > MAX_COMPLETED_GAMES || forceAll) {
					gamesToRemove.add(aGame);
				}
			}
		}

		// Removal happens after the loop, so the iterator is never invalidated. Display state 9 is
		// saved to the database, so later reloads skip these games too.
		for (WordGame aGame : gamesToRemove) {
			aGame.mDisplayState = 9;
			aGame.saveToDatabase();
			mGameList.remove(aGame);
		}
	}

	static final Comparator<WordGame> DESCENDING_DATE_ORDER = new Comparator<WordGame>() {
		// Newer last move first, with ties broken by newer creation time. Example: last moves 200
		// and 100 put the 200 game first.
		public int compare(WordGame wg1, WordGame wg2) {
			if (wg1.mLastMoveDate < wg2.mLastMoveDate) {
				return (1);
			} else if (wg1.mLastMoveDate > wg2.mLastMoveDate) {
				return (-1);
			} else if (wg1.mLastMoveDate == wg2.mLastMoveDate) {
				if (wg1.mCreatedAt < wg2.mCreatedAt) {
					return (1);
				} else if (wg1.mCreatedAt > wg2.mCreatedAt) {
					return (-1);
				} else if (wg1.mCreatedAt == wg2.mCreatedAt) {
					return (0);
				}
			}

			return 0;
		}
	};

	static final Comparator<WordGame> ASCENDING_DATE_ORDER = new Comparator<WordGame>() {
		// Oldest last move first, with the same tie rule; gameListChanged uses it to put the
		// your-move game with the oldest last move at the top.
		public int compare(WordGame wg1, WordGame wg2) {
			if (wg1.mLastMoveDate > wg2.mLastMoveDate) {
				return (1);
			} else if (wg1.mLastMoveDate < wg2.mLastMoveDate) {
				return (-1);
			} else if (wg1.mLastMoveDate == wg2.mLastMoveDate) {
				if (wg1.mCreatedAt > wg2.mCreatedAt) {
					return (1);
				} else if (wg1.mCreatedAt < wg2.mCreatedAt) {
					return (-1);
				} else if (wg1.mCreatedAt == wg2.mCreatedAt) {
					return (0);
				}
			}

			return 0;
		}
	};

	/*
	 * Sorts all the games into the sub lists by state.
	 */

	public void gameListChanged() {
		// we have new game state, rebuild
		mGameOverList.clear();
		// Display states 0 and 9 are never listed. A finished game or state 8 goes to game over,
		// state 2 or matchmaking goes to your move, and state 3 goes to their move; any other
		// state is left out.
		mYourMoveList.clear();
		mTheirMoveList.clear();

		// break game list into the correct sub lists
		Iterator<WordGame> iterator = mGameList.iterator();
		while (iterator.hasNext()) {
			WordGame aGame = iterator.next();

			// Order matters: a matchmaking game that also reports being over lands in game over,
			// because that test comes first.
			if (aGame.mDisplayState == 0
					|| aGame.mDisplayState == 9) {
				// Not listed
			} else if (aGame.isGameOver() || aGame.mDisplayState == 8) {
				mGameOverList.add(aGame);

				// Do a few checks for popup states
				checkGameOverGameId(aGame);

				// Keep track of all OOS games
				if (aGame.mDisplayState == 8) {
					// Each rebuild that sees a state-8 game adds one to its count. A game seen in
					// three rebuilds without a successful fetch holds 3.
					if (!mOOSGameList.containsKey(aGame.mServerId)) {
						mOOSGameList.put(aGame.mServerId, 1);
					} else {
						Integer numOOSRetries = mOOSGameList
								.get(aGame.mServerId);
						numOOSRetries = numOOSRetries + 1;
						mOOSGameList.put(aGame.mServerId, numOOSRetries);
					}
				}

			} else if (aGame.mDisplayState == 2
					|| aGame.isMatchmaking()) {
				// Your-move games are re-sorted here, while the other lists keep mGameList's
				// order.
				mYourMoveList.add(aGame);
			} else if (aGame.mDisplayState == 3) {
				mTheirMoveList.add(aGame);
			}
		}

		// From now on, finished games not seen before in this activity produce a popup.
		bFirstLoadGameOverServerIds = false;

		// sort yourMove by ascending date
		Collections.sort(mYourMoveList, ASCENDING_DATE_ORDER);

		// Flurry stuff
		if (!mSessionGameDataUploaded) {
			// Logged once per activity instance. Totals of 0 to 20 get their own event name and
			// larger totals share one.
			int numActiveGames = mYourMoveList.size() + mTheirMoveList.size();
			if (numActiveGames <= 20) {
				FlurryAgent.logEvent("state_info: total_active_games_"
						+ numActiveGames);
			} else {
				FlurryAgent.logEvent("state_info: total_active_games_20_plus");
			}

			mSessionGameDataUploaded = true;
		}
		// Update the list view
		buildListView();

		// Show any gameOver Messages
		showNextGameOverPopup();
	}

	public void showGameScreen(int gamePk) {
		// Set before the task runs, so input is locked while sounds load; onActivityResult clears
		// it when the game screen returns.
		mLaunchingGame = true;

		Intent gameIntent = new Intent(GameListActivity.this,
				WordsActivity.class);

		gameIntent.putExtra("PrimaryKey", gamePk);
		new StartGameTask().execute(gameIntent);

	}

	public void showCreateGameScreen() {
		Intent createGameIntent = new Intent(GameListActivity.this,
				CreateGameActivity.class);
		// Request code 6 brings the new game's server id back to onActivityResult.
		createGameIntent.putExtra("IsMatchMaking", mMatchMaking);
		startActivityForResult(createGameIntent, 6);
	}

	public void showAccountSettingsScreen() {
		// Builds the settings address from the current user's server id and passes the stored
		// authentication along. It needs a signed-in user; the result comes back as request 10.
		FlurryAgent.logEvent("game_action: account_Settings: button_pressed");

		Intent accountSettingsIntent = new Intent(GameListActivity.this,
				AccountSettingsActivity.class);

		// set the variables we need to transport through
		// the url
		String accountSettingsUrl = "http://words.example/users/"
				+ CurrentUser.mCurrentUser.mServerId
				+ "/edit?game_type=WordGame";

		accountSettingsIntent.putExtra("SettingsUrl", accountSettingsUrl);
		accountSettingsIntent.putExtra("AuthToken", CurrentUser.mCurrentUser.mEncodedAuthentication);
		startActivityForResult(accountSettingsIntent, 10);
	}

	public void showLoginScreen() {
		// Request code 5 makes onActivityResult treat the return as a sign-in, or close the app on
		// cancel.
		mFirstTimeSync = true;
		Intent userLoginIntent = new Intent(GameListActivity.this,
				UserLoginActivity.class);
		startActivityForResult(userLoginIntent, 5);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Sign out
		if (item.getItemId() == 12) {
			// DIALOG_NO_ACTIVE_NETWORK is 2, which onCreateDialog turns into the signing-out
			// progress dialog.
			new SignOutTask().execute();
			showDialog(DIALOG_NO_ACTIVE_NETWORK);
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	private class SignOutTask extends AsyncTask<Object, Integer, Boolean> {
		@Override
		protected Boolean doInBackground(Object... params) {
			// Clears users, the database, the current user and the sync preferences, then stops
			// polling. onPostExecute clears the cache and closes the activity.
			LoadedUsers.clearLoadedUsers();
			DatabaseHelper.wipeDatabase();
			CurrentUser.mCurrentUser = null;
			SharedPreferences prefs = getSharedPreferences("wwf_prefs",
					Context.MODE_PRIVATE);
			prefs.edit().putLong("last_update_time", 0).commit();
			prefs.edit().putBoolean("ForceDbReset", false).commit();
			cancelAlarm();
			cancelMessages();

			return true;
		}

		@Override
		protected void onProgressUpdate(Integer... progress) {
		}

		@Override
		protected void onPostExecute(Boolean result) {
			// Runs on the UI thread after the wipe, so the activity closes only once the data is
			// gone.
			deleteCache(getApplicationContext());
			finish();
		}
	}

	public static void deleteCache(Context context) {
		// Any failure during cache cleanup is ignored.
		try {
			File dir = context.getCacheDir();
			if (dir != null && dir.isDirectory()) {
				deleteDir(dir);
			}
		} catch (Exception e) {
		}
	}

	public static boolean deleteDir(File dir) {
		// Deletes depth first, because a directory can only be deleted once empty, and stops at
		// the first failure with false. A plain file goes straight to delete.
		if (dir != null && dir.isDirectory()) {
			String[] children = dir.list();
			for (int i = 0; i < children.length; i++) {
				boolean success = deleteDir(new File(dir, children[i]));
				if (!success) {
					return false;
				}
			}
		}
		return dir.delete();
	}

	public void flipNews() {
		// showingNews is set only when the panel really opens, so a tap during loading asks for
		// the page again instead of closing.
		if (!showingNews) {
			FlurryAgent.logEvent("game_action: tapped_news");
			showNews();
		} else {
			hideNews();
		}
	}

	public void showNews() {
		// White text marks the button as pressed until newsFinishedLoading turns it black again.
		mButtonNews.setTextColor(Color.WHITE);
		mButtonNewsDummy.setTextColor(Color.WHITE);
		mShowNewsPressed = true;
		mButtonDismissWebView.setVisibility(View.VISIBLE);

		// Opening news clears the badge and stores the newest id, so the badge stays hidden until
		// a newer id appears.
		if (mButtonNewsBadge.getVisibility() == View.VISIBLE) {
			mButtonNewsBadge.setVisibility(View.GONE);

			if (mPrefs != null) {
				if (mNewsId > mLastNewsId) {
					mPrefs.edit().putInt("last_news_id", mNewsId).commit();
					mLastNewsId = mNewsId;
				}
			}
		}
		// A loaded page opens at once and an unloaded one starts loading. In both the unloaded and
		// the loading case, onPageFinished opens the panel because mShowNewsPressed is set.
		if (mNewsWebViewState == 2) {
			newsFinishedLoading(true);
		} else if (mNewsWebViewState == 0) {
			mNewsWebView.loadUrl("http://studio.example/news/free-android");
		}

	}

	public void hideNews() {
		// The web view stays visible during the roll-up and is hidden in onAnimationEnd.
		showingNews = false;
		mButtonDismissWebView.setVisibility(View.GONE);
		news.startAnimation(mAnimRollUp);
		mButtonNews.setText(R.string.NEWS);
		mButtonNewsDummy.setText(R.string.NEWS);
	}

	public void newsFinishedLoading(boolean success) {
		// The panel opens only on success; button colours and the pressed flag are reset either
		// way.
		if (success) {
			showingNews = true;
			mNewsWebView.setVisibility(View.VISIBLE);
			news.startAnimation(mAnimRollDown);
			mButtonNews.setText(R.string.CLOSE);
			mButtonNewsDummy.setText(R.string.CLOSE);
		}
		mButtonNews.setTextColor(Color.BLACK);
		mButtonNewsDummy.setTextColor(Color.BLACK);

		mShowNewsPressed = false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A first back press is swallowed while a game launches, so the list cannot close under
		// the starting game.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getRepeatCount() == 0)) {
			if (mLaunchingGame) {
				return (true);
			}
		}

		return (super.onKeyDown(keyCode, event));
	}

	@Override
	public void onClick(View v) {
		// All clicks are ignored while a game is launching.
		if (!mLaunchingGame) {
			if (v.getId() == R.id.buttonNews) {
				flipNews();
			} else if (v.getId() == R.id.buttonTicker) {
				tickerButtonAction();
			} else if (v.getId() == R.id.dismissNewsWebView) {
				hideNews();

				if (mProgressBar.getVisibility() == View.VISIBLE) {
					mProgressBar.setVisibility(View.GONE);
				}

			} else if (v.getId() == R.id.buttonHeaderCreateGame) {
				displayCreateGameView(PLUS_ICON);
			} else if (v.getId() == R.id.imageQuestionMark) {

				helpAction();

			} else if (v.getId() == R.id.imageNewtoyGL) { // logo
				logoButtonAction();
			} else if (v.getId() == R.id.buttonOkCustom) {
				// The meaning of OK depends on mPopupStatus: open the upgrade page, close the app,
				// decline a rematch or accept the terms.
				mCustomDialog.dismiss();
				if (mPopupStatus == DIALOG_FORCE_UPGRADE) {
					FlurryAgent.logEvent("forced_upgrade: click");
					Intent update = new Intent(Intent.ACTION_VIEW, Uri
							.parse("http://studio.example/android/upgradefree.html"));
					startActivity(update);
				} else if (mPopupStatus == DIALOG_NO_ACTIVE_NETWORK) {
					finish();
				} else if (mPopupStatus == PS_GAMEOVER) {
					// OK is labelled No for game-over popups. Declining shows the next queued
					// popup, if any.
					FlurryAgent.logEvent("game_action: create_game: rematch_no");

					// Second dialog (if there is one) after
					// user hit 'no' on rematch
					showNextGameOverPopup();
				} else if (mPopupStatus == DIALOG_TOS) {
					acceptedTOS();
				}
			} else if (v.getId() == R.id.buttonCancelCustom) { // YES, RETRY, VIEW EULA
				// The second button means Yes (rematch), Retry (start up again) or View terms,
				// depending on mPopupStatus.
				if (mPopupStatus == PS_GAMEOVER) {
					mCustomDialog.dismiss();
					rematchButtonPressed(iCurrentRematchOpponentID);
				} else if (mPopupStatus == DIALOG_NO_ACTIVE_NETWORK) {
					mCustomDialog.dismiss();

					// startUpApp runs between showing and removing the loading icon; if the
					// network is still missing, it shows the network dialog again.
					showLoadingIcon();
					startUpApp(-1);
					removeLoadingIcon();
				} else if (mPopupStatus == DIALOG_TOS) {
					mCustomDialog.dismiss();
					launchTOS();
				} else {
					mCustomDialog.dismiss();
				}
			}
		}
	}

	// for webview news tab and the delete buttons
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// The event is always consumed, even when nothing happens.
		if (!mLaunchingGame) {
			if (v.getId() == R.id.newsWebview) {
				// The web view handles the touch first; if it lands on a link, that link opens
				// outside the app.
				if (event.getAction() == MotionEvent.ACTION_DOWN
						&& mNewsWebView.onTouchEvent(event)) {
					WebView.HitTestResult result = mNewsWebView.getHitTestResult();
					if (result.getType() == WebView.HitTestResult.SRC_ANCHOR_TYPE) {
						Intent intent = new Intent(Intent.ACTION_VIEW,
								Uri.parse(result.getExtra()));
						startActivity(intent);
					}
				}
			} else if (v.getId() == R.id.buttonDelete) {
				// Deletion happens on the press itself, not on release.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					deleteGameAction();
				}
			} else {
				// A touch on any other view closes the news panel.
				hideNews();
			}
		}
		// Returning true also stops the web view and the delete button from getting their normal
		// click handling.
		return true;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// While news is open, a row tap only closes it.
		if (showingNews) {
			hideNews();
		} else {
			if (!mLaunchingGame) {
				// hide delete buttons if they are shown
				hideDeleteGames();

				// Position matches mGamePanel because the adapter serves panels in that order.
				Panel panel = mGamePanel.get(position);
				int type = panel.getType();

				if (type == 6) {
					displayCreateGameView(CREATE_GAME_BUTTON);
				} else if (type == 4) {
					showAccountSettingsScreen();
				} else if (type == 7 || type == 9) {
					// Logo and help have their own click listeners
				} else if (type == 22
						|| type == 23
						|| type == 21
						|| type == 20) {
					if (type == 22
							|| type == 23) {
						FlurryAgent.logEvent("game_action: old_games: viewed");
					} else if (type == 21) {
						FlurryAgent
								.logEvent("game_action: game_list: open_game: game_planning");
					}
					gamePanelClicked(position);
				}
			}
		}
	}

	private void gamePanelClicked(int position) {
		GamePanel gp = (GamePanel) mGamePanel.get(position);
		// The spinner appears before the lookup. It is hidden again only for out-of-sync games.
		gp.showSpinner();

		int pk = gp.getListId();

		// Fixed rows carry list id -1, so only game panels get past this check.
		if (pk > 0) {
			Iterator<WordGame> iterator = mGameList.iterator();
			while (iterator.hasNext()) {
				WordGame aWordGame = iterator.next();
				if (aWordGame.mPrimaryKey == pk) {
					// Out of sync games are not opened
					if (aWordGame.mIsOOS) {
						// Out-of-sync games are not opened; the panel shows the out-of-sync marker
						// instead.
						gp.hideSpinner();
						gp.setOOS();
					} else {
						launchGame(aWordGame);

					}
				}
			}
		}
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		// Returning true below stops the normal click from also firing after a long press.
		if (!mLaunchingGame) {
			Panel panel = mGamePanel.get(position);
			int type = panel.getType();

			// Only finished-game panels (types 22 and 23) can be deleted; other delete buttons are
			// hidden first, so one at most is shown.
			if (type == 23
					|| type == 22) {
				// hide delete buttons, removing delete onClickListener
				hideDeleteGames();

				// show delete button
				GamePanel gp = (GamePanel) mGamePanel.get(position);
				gp.showDeleteButton();
				// The position is remembered for deleteGameAction, which runs when the delete
				// button is pressed.
				iDeleteGamePosition = position;

				mDeleteGameButton = gp.getDeleteButton();
				mDeleteGameButton.setOnTouchListener(this);
			}
		}
		return true;
	}

	public void deleteGameAction() {
		// The stored position must still point to a game panel.
		if ((iDeleteGamePosition != -1)
				&& mGamePanel.get(iDeleteGamePosition).isAGamePanel()) {
			GamePanel gp = (GamePanel) mGamePanel.get(iDeleteGamePosition);

			int pk = gp.getListId();

			if (pk > 0) {
				Iterator<WordGame> iterator = mGameList.iterator();
				while (iterator.hasNext()) {
					WordGame aWordGame = iterator.next();
					if (aWordGame.mPrimaryKey == pk) {
						// State 9 is saved, so the game stays hidden after later database reloads
						// and is left out by gameListChanged.
						aWordGame.mDisplayState = 9;
						aWordGame.saveToDatabase();

						mGameList.remove(aWordGame);
						FlurryAgent.logEvent("game_action: old_games: deleted");
						gameListChanged();
						// The rebuild above has changed the panel positions, so the stored one is
						// dropped.
						iDeleteGamePosition = -1;
						break;
					}
				}
			}
		}
	}

	public void tickerButtonAction() {
		// -1 means the ticker shows placeholder text with no link.
		if (mCurrentNewsTickerIndex >= 0) {
			FlurryAgent.logEvent("game_action: tapped_ticker");
			String url = mNewsTickerURLs.get(mCurrentNewsTickerIndex);
			// Only links containing http:, https: or market: are opened.
			if (url.contains("http:") || url.contains("https:")
					|| url.contains("market:")) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
			}
		}
	}

	public void logoButtonAction() {
		FlurryAgent.logEvent("game_action: tapped_logo");
		Intent browserIntent = new Intent(Intent.ACTION_VIEW,
				Uri.parse("http://studio.example/"));
		startActivity(browserIntent);
	}

	public void helpAction() {
		FlurryAgent.logEvent("game_action: game_list: help");
		Intent helpIntent = new Intent(Intent.ACTION_VIEW,
				Uri.parse("http://studio.example/support/help.html"));
		startActivity(helpIntent);
	}

	private void hideDeleteGames() {
		// Hides every game panel's delete button and removes its click listener; afterwards
		// mDeleteGameButton refers to the last game panel's button.
		for (int i = 0; i < mGamePanel.size(); i++) {
			Panel panel = mGamePanel.get(i);

			if (panel.isAGamePanel()) {
				GamePanel gp = (GamePanel) panel;
				// Panels without a delete button return null here, which is why the null check
				// follows.
				mDeleteGameButton = gp.getDeleteButton();
				if (mDeleteGameButton != null)
					mDeleteGameButton.setOnClickListener(null);
				gp.hideDeleteButton();
			}
		}
	}

	public boolean hasActiveNetwork() {
		if (mConnectivityManager == null)
			mConnectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// Any active network info counts as online; its connection state is not checked.
		NetworkInfo activeNetwork = mConnectivityManager.getActiveNetworkInfo();
		if (activeNetwork != null) {
			return true;
		} else {
			return false;
		}
	}

	private void addGameOverPopup(int iGameOverType, int iOpponentID,
			String sOpponentName) {
		// The three queues are created together on first use, so checking one of them is enough.
		if (sGameOverOpponentNames == null) {
			sGameOverOpponentNames = new ArrayList<String>();
			iGameOverOpponentIDs = new ArrayList<Integer>();
			iGameOverTypes = new ArrayList<Integer>();
		}

		iGameOverTypes.add(iGameOverType);
		iGameOverOpponentIDs.add(iOpponentID);
		sGameOverOpponentNames.add(sOpponentName);

		iGameOverPopupCounter++;
	}

	private void showNextGameOverPopup() {
		// Shows one popup at a time, taking the most recently queued one. Example: queue A, B
		// gives counter 2, so B shows and the counter drops to 1; tapping No then shows A.
		if (!isCustomDialogShowing() && iGameOverPopupCounter >= 1) {
			// Message Popup
			showGameOver(iGameOverTypes.remove(iGameOverPopupCounter - 1),
					sGameOverOpponentNames.remove(iGameOverPopupCounter - 1));

			// Needed for rematching
			iCurrentRematchOpponentID = iGameOverOpponentIDs
					.remove(iGameOverPopupCounter - 1);

			iGameOverPopupCounter--;
		}
	}

	// Queues a game over popup the first time a finished game is seen
	private void checkGameOverGameId(WordGame game) {
		// Records each finished game's server id once and queues a popup for it when allowed.
		boolean bNewId = true;

		// State-8 games and games without an opponent never get a popup or an entry in the seen
		// list.
		if (game.mDisplayState != 8 && game.mOpponent != null) {

			if (iGameOverServerIds == null) {
				iGameOverServerIds = new ArrayList<Integer>();
				bFirstLoadGameOverServerIds = true;
			}

			Iterator<Integer> iterator = iGameOverServerIds.iterator();
			while (iterator.hasNext()) { // Loops through the server IDs list
				Integer i = iterator.next();
				if (game.mServerId == i) { // Already known
					bNewId = false;
					break;
				}
			}

			// The id is recorded before the checks below, so a skipped game never gets a popup
			// later either.
			if (bNewId) { // We did not find the server id so we add it to the
							// list
				iGameOverServerIds.add(game.mServerId);

				// Skip games the user just came back from
				if (mReturningFromServerIds != null) {
					// Games the user has just returned from are skipped, because that user already
					// saw them end.
					for (int i = 0; i < mReturningFromServerIds.size(); i++) {
						if (game.mServerId == mReturningFromServerIds.get(i)) {
							return;
						}
					}
				}

				// On the first load, ids are recorded silently. After that, display state 4 queues
				// a win popup and 5 a loss popup, with the opponent's server id kept for a
				// rematch.
				if (!bFirstLoadGameOverServerIds) {

					if (game.mDisplayState == 4) {
						addGameOverPopup(GAMEOVER_YOU_WON, game.mOpponent.mServerId,
								game.opponentName());
					} else if (game.mDisplayState == 5) {
						addGameOverPopup(GAMEOVER_THEY_WON, game.mOpponent.mServerId,
								game.opponentName());
					}
				}
			}
		}
	}

	public boolean isCustomDialogShowing() {
		if (mCustomDialog == null) {
			return false;
		} else {
			return mCustomDialog.isShowing();
		}
	}

	public void showGameOver(int iGameOverStatus, String opponentName) {

		// The empty title string makes showCustomDialog hide the title view. Popup status 0 turns
		// the hidden second button into the Yes button.
		switch (iGameOverStatus) {
		case GAMEOVER_YOU_RESIGNED:
			showCustomDialog(PS_GAMEOVER, getString(R.string.EmptyTitle),
					opponentName + " " + getString(R.string.gameover_you_resigned), true, false, true);
			break;
		case GAMEOVER_THEY_RESIGNED:
			showCustomDialog(PS_GAMEOVER,
					getString(R.string.EmptyTitle),
					getString(R.string.gameover_they_resigned_1) + " "
							+ opponentName + " "
							+ getString(R.string.gameover_they_resigned_2), true,
					false, true);
			break;
		case GAMEOVER_YOU_WON:
			FlurryAgent.logEvent("state_info: game_ended: success");
			showCustomDialog(PS_GAMEOVER,
					getString(R.string.EmptyTitle),
					getString(R.string.gameover_you_won) + " " + opponentName
							+ "\n\n" + getString(R.string.RematchQuestion), true, false, true);
			break;
		case GAMEOVER_THEY_WON:
			FlurryAgent.logEvent("state_info: game_ended: success");
			showCustomDialog(PS_GAMEOVER,
					getString(R.string.EmptyTitle),
					getString(R.string.gameover_they_won_1) + " " + opponentName + " "
							+ getString(R.string.gameover_they_won_2) + "\n\n" + getString(R.string.RematchQuestion),
					true, false, true);
			break;
		}
	}

	/**
	 * When exit is true the second button becomes Retry; OK closes the activity.
	 */
	public void showNoActiveNetworkDialog(boolean exit) {
		// A retry button is shown when called from startup
		showCustomDialog(DIALOG_NO_ACTIVE_NETWORK, getString(R.string.NetworkRequiredTitle),
				getString(R.string.NetworkRequiredMessage), true, exit, false);
	}

	/**
	 * Only OK is shown and the dialog cannot be dismissed; OK opens the upgrade page.
	 */
	public void showForceUpgradePrompt() {
		// No cancel button
		showCustomDialog(DIALOG_FORCE_UPGRADE, getString(R.string.FORCED_UPDATE_TITLE),
				getString(R.string.FORCED_UPDATE_MESSAGE), true, false, false);
	}

	public void showTOSDialog() {
		showCustomDialog(DIALOG_TOS, getString(R.string.EULA_IS_NEW_TITLE),
				getString(R.string.EULA_IS_NEW_MSG), true, true, false);
	}

	public void shouldShowTOS() {
		// 0 means no terms have been accepted yet.
		mLastEulaId = mPrefs.getLong("last_eula_id", 0);

		// Shows the terms dialog when the user's terms id is positive and newer than the stored
		// one. Example: stored 3 and user 4 shows it; user 0 never does.
		if (CurrentUser.mCurrentUser != null
				&& mLastEulaId < CurrentUser.mCurrentUser.mEulaId
				&& CurrentUser.mCurrentUser.mEulaId > 0) {
			showTOSDialog();
		}
	}

	public void acceptedTOS() {
		// This reads the current user, so it must only run while someone is signed in.
		mLastEulaId = CurrentUser.mCurrentUser.mEulaId;
		mPrefs.edit().putLong("last_eula_id", mLastEulaId).commit();
	}

	public void launchTOS() {
		Intent termsOfService = new Intent(GameListActivity.this,
				TOSActivity.class);
		// Request code 14 returns to onActivityResult, which accepts the terms on RESULT_OK.
		startActivityForResult(termsOfService, 14);
	}

	public void showCustomDialog(int popup, String title, String message,
			boolean ok, boolean cancel, boolean cancelable) {
		// A new layout is inflated on every call, and the view fields are pointed at it, replacing
		// those of any earlier dialog.
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.custom_dialog, null);

		// Finds the Views
		mBuilder = new AlertDialog.Builder(this);
		mTitle = (TextView) layout.findViewById(R.id.textTitle);
		mEntry = (EditText) layout.findViewById(R.id.editText);
		mMessage = (TextView) layout.findViewById(R.id.textMessage);
		mCancel = (Button) layout.findViewById(R.id.buttonCancelCustom);
		mOk = (Button) layout.findViewById(R.id.buttonOkCustom);

		// An empty title hides the title view instead of showing a blank line.
		if (title.compareTo("") == 0) { // If nothing for the title, get rid of
										// title view
			mTitle.setVisibility(View.GONE);
		} else {
			mTitle.setText(title);
		}

		mMessage.setText(message);
		mMessage.setTextSize(16);
		mEntry.setVisibility(View.GONE);

		// A button that is not wanted is hidden rather than left without a listener.
		if (ok) {
			mOk.setOnClickListener(this);
		} else {
			mOk.setVisibility(View.GONE);
		}

		if (cancel) {
			mCancel.setOnClickListener(this);
		} else {
			mCancel.setVisibility(View.GONE);
		}

		// The game-over popup always shows the second button as Yes, whatever the cancel flag
		// says.
		if (popup == 0) {
			mCancel.setVisibility(View.VISIBLE);
			mCancel.setText(getString(R.string.Yes));
			mOk.setText(getString(R.string.No));

			mCancel.setOnClickListener(this);
		} else if (popup == DIALOG_NO_ACTIVE_NETWORK && cancel) {
			mCancel.setText(getString(R.string.Retry));
		} else if (popup == DIALOG_TOS) {
			mOk.setText(getString(R.string.ACCEPT_EULA));
			mOk.setOnClickListener(this);

			mCancel.setText(getString(R.string.VIEW_EULA));
			mCancel.setOnClickListener(this);
		}

		// Creates the dialog
		mBuilder.setView(layout);
		mCustomDialog = mBuilder.create();
		// Cancelable decides whether back dismisses the dialog; forced upgrade passes false.
		mCustomDialog.setCancelable(cancelable);
		mCustomDialog.show();

		// Set after show, but before any button can be pressed, so onClick sees the right status.
		mPopupStatus = popup;
	}

	// Sets up the database and the user information
	public void startUpApp(int primaryKey) {
		// Checks if the user has a connection to the internet
		if (!hasActiveNetwork()) {
			// Without a network this only shows the retry dialog. Otherwise it loads users,
			// records the database version, then loads games and polls or shows login, and loads
			// the dictionary in both cases.
			showNoActiveNetworkDialog(true);
		} else {
			// Loading users from the database is what sets CurrentUser.mCurrentUser, which the
			// checks below depend on.
			LoadedUsers.loadUsersFromDatabase();

			// Record the current database structure version
			if (CurrentUser.mCurrentUser != null) {
				// The stored database version is only ever raised here.
				if (CurrentUser.mCurrentUser.mSavedDbVersion < mCurrentDbVersion) {
					CurrentUser.mCurrentUser.mSavedDbVersion = mCurrentDbVersion;
					CurrentUser.mCurrentUser.saveToDatabase();
				}
			}

			if (CurrentUser.mCurrentUser != null) { // Checks to see if the user
													// has logged in
				loadGamesFromDatabase();

				startRetrieveWithInterval(2);
			} else {
				showLoginScreen();
			}

			// The dictionary is loaded whether or not someone is signed in.
			WordGame.loadDictionary();

			// A positive key opens the matching game once the list is loaded; callers in this
			// class pass -1.
			if (primaryKey > 0) {
				Iterator<WordGame> iterator = mGameList.iterator();
				while (iterator.hasNext()) {
					WordGame aWordGame = iterator.next();

					if (aWordGame.mPrimaryKey == primaryKey) {
						mAttachingGame = aWordGame;
						attachToGameDelegateWithGame(mAttachingGame);
					}
				}
			}
		}
	}

	public void scheduleAlarm() {
		// A custom poll index picks a minute value from CUSTOM_POLL_VALUES, and out-of-range or -1
		// falls back to background_poll_timer in seconds (default 300). Example: a 10-minute value
		// gives 600 s, so the alarm repeats every 600000 ms.
		int customPoll = mPrefs.getInt("custom_poll_time", -1);
		long pollTime;
		if (customPoll == -1 || customPoll >= CUSTOM_POLL_VALUES.length) {
			pollTime = mPrefs.getLong("background_poll_timer", 300);
		} else {
			// Values are in minutes, so multiply by 60
			pollTime = CUSTOM_POLL_VALUES[customPoll] * 60;
		}

		// A poll time of 0 or less schedules no alarm.
		if (pollTime > 0) {
			long millis = pollTime * 1000;
			Intent intent = new Intent(this, OnAlarmReceiver.class);
			// The action must match the one in cancelAlarm, or the cancel would not match this
			// pending intent.
			intent.setAction(Integer.toString(3));
			PendingIntent sender = PendingIntent.getBroadcast(this, 0, intent,
					PendingIntent.FLAG_UPDATE_CURRENT);
			// The first alarm fires one interval from now, on elapsed time that keeps counting
			// during sleep, and it wakes the device.
			long firstTime = SystemClock.elapsedRealtime();
			firstTime += millis; // The first check occurs one interval from
									// now, time remains fixed afterwards

			AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
			am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, firstTime,
					millis, sender);
		}
	}

	public void cancelAlarm() {
		Intent intent = new Intent(this, OnAlarmReceiver.class);
		// Builds an intent equal to the one in scheduleAlarm, so the pending intent found is the
		// scheduled one and cancel removes it.
		intent.setAction(Integer.toString(3));
		PendingIntent sender = PendingIntent.getBroadcast(this, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
		am.cancel(sender);
	}

	/**
	 * Removes the banner, poll, ticker and news messages, which stops every foreground loop.
	 */
	private void cancelMessages() {
		// Stop the pending banner, poll, ticker and news messages
		GameListHandler.removeMessages(600);
		GameListHandler.removeMessages(601);
		GameListHandler.removeMessages(603);
		GameListHandler.removeMessages(606);
	}

	public void backgroundSync(int pollType) {
		// Nothing syncs while a forced reset is pending.
		if (!mForcedReset) {
			// Type 3 schedules the alarm; types 0, 1 and 2 sync now when allowed and post the next
			// foreground poll.
			if (pollType == 3) {
				// Background polling is done with an alarm
				scheduleAlarm();
			} else {
				long waitTime = 0;
				// Type 1 waits short_poll_timer seconds (default 60) and type 2 long_poll_timer
				// (default 120). Type 0 waits 0, so a full sync always passes the time check.
				if (pollType == 1) {
					waitTime = mPrefs.getLong("short_poll_timer", 60);
				} else if (pollType == 2) {
					waitTime = mPrefs.getLong("long_poll_timer", 120);
				}
				waitTime = waitTime * 1000;

				long now = System.currentTimeMillis();
				// A sync starts only when enough time has passed since the last one and none is
				// running. Example: type 2, 100 s since the last sync, with a 120 s wait, starts
				// nothing but still posts the next poll.
				if (now >= mLastSyncTime + waitTime && !mSyncing) {
					showLoadingIcon();

					// The receiver is reattached on each sync, so results reach this activity.
					mReceiver.setReceiver(this);
					Intent intent = new Intent("android.intent.action.SYNC", null, this,
							SyncService.class);
					intent.putExtra("com.newtoyinc.wwf.extra.STATUS_RECEIVER", mReceiver);
					intent.putExtra("PollTimerType", pollType);
					startService(intent);
					mLastSyncTime = now;

					// News and ticker refresh ride along with ordinary polls but not with full
					// syncs.
					if (pollType != 0) {
						reloadWebViews();
					}
				}

				// After a full sync the next poll uses the long timer instead of 0.
				if (pollType == 0) {
					waitTime = mPrefs.getLong("long_poll_timer", 120);
					waitTime = waitTime * 1000;
				}
				// Poll again after the wait time
				GameListHandler.sendEmptyMessageDelayed(601,
						waitTime);
			}
		}
	}

	/**
	 * Checks for newer news in the background and picks a new ticker line.
	 */
	private void reloadWebViews() {
		checkForNewsUpdates();
		cycleNewsTicker();
	}

	public void loadStartUpItems() {
		// Repeats the start-up steps from onCreate, then clears whichever loading indicator is
		// showing.
		determineVersion();
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		DatabaseHelper.initializeDatabase(getApplicationContext());

		startUpApp(-1);

		removeLoadingIcon();
	}

	/**
	 * The blocking dialog (id 1) is used while mFirstTimeSync is set; otherwise the small progress
	 * bar appears.
	 */
	public void showLoadingIcon() {
		// The dialog is only shown on the first sync
		if (mFirstTimeSync) {
			showDialog(1);
		} else {
			mProgressBar.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Ends the first-sync phase: the dialog goes away, the flag is cleared and the banner loop
	 * starts, since onResume skipped it.
	 */
	public void removeLoadingIcon() {
		// The dialog is only shown on the first sync
		if (mFirstTimeSync) {
			removeDialog(1);
			// Clearing the flag here means every later sync uses the progress bar.
			mFirstTimeSync = false;
			refreshBanner();
		} else {
			mProgressBar.setVisibility(View.GONE);
		}
	}

	/**
	 * The first call records the time and fetches; later calls within 3600000 ms (1 h) return
	 * early. Example: a call 30 minutes after a fetch does nothing, one 61 minutes after fetches
	 * again.
	 */
	private void setNewsTickerFromURL(final String url) {
		// Fetches the ticker at most once an hour
		if (mTickerUpdateDelay == 0) {
			mTickerUpdateDelay = System.currentTimeMillis();
		} else {
			long curTime = System.currentTimeMillis();
			if (curTime - mTickerUpdateDelay < 3600000) { // Updates
															// every
															// hour
				return;
			} else {
				mTickerUpdateDelay = curTime;
			}
		}

		Thread newsTickerThread = new Thread() {
			public void run() {

				if (url != null) {
					// The flag stays set during the download and parse, so cycleNewsTicker does
					// not read half-filled lists.
					mIsUpdatingNewsTicker = true;

					HttpClient httpClient = new DefaultHttpClient();
					HttpGet httpGet = new HttpGet(url);
					HttpResponse httpResponse;

					try {
						httpResponse = httpClient.execute(httpGet);
					} catch (ClientProtocolException e) {
						mIsUpdatingNewsTicker = false;
						return;
					} catch (IOException e) {
						mIsUpdatingNewsTicker = false;
						return;
					}

					if (httpResponse != null) {
						BufferedReader bufferReader = null;
						try {
							bufferReader = new BufferedReader(
									new InputStreamReader(httpResponse
											.getEntity().getContent(), "UTF-8"));
						} catch (IllegalStateException e) {
							mIsUpdatingNewsTicker = false;
							return;
						} catch (IOException e) {
							mIsUpdatingNewsTicker = false;
							return;
						}

						// The old entries are cleared only once a response stream is open, so a
						// failed request keeps the previous ticker.
						mNewsTickerURLs.clear();
						mNewsTickerURLsText.clear();

						String line = "";
						while (true) {
							try {
								line = bufferReader.readLine();
								if (line == null) {
									break;
								}
							} catch (IOException e) {
								break;
							}

							// Only the first "link=" or "text=" is removed; lines with neither are
							// ignored. The two lists pair up by order of appearance.
							if (line.indexOf("link=") != -1) {
								line = line.replaceFirst("link=", "");
								mNewsTickerURLs.add(line);
							} else {
								if (line.indexOf("text=") != -1) {
									line = line.replaceFirst("text=", "");
									mNewsTickerURLsText.add(line);
								}
							}
						}

					}
					// The flag is cleared and a ticker cycle is scheduled in 600000 ms (10 min).
					mIsUpdatingNewsTicker = false;

					// time to repeat
					GameListHandler.sendEmptyMessageDelayed(603, 600000);
				}
			}

		};
		newsTickerThread.setName("News Ticker Thread");
		newsTickerThread.start();
	}

	private void cycleNewsTicker() {
		// While a fetch is running, the current text is kept.
		if (mIsUpdatingNewsTicker == false) {
			int size = mNewsTickerURLs.size();

			// Picks a random entry. Unequal list lengths are treated like an empty ticker.
			if (size > 0 && size == mNewsTickerURLsText.size()) {
				Random rand = new Random();
				mCurrentNewsTickerIndex = rand.nextInt(size);
				mButtonTicker.setText(mNewsTickerURLsText
						.get(mCurrentNewsTickerIndex));
				mButtonTickerDummy.setText(mNewsTickerURLsText
						.get(mCurrentNewsTickerIndex));
			} else {
				// -1 tells tickerButtonAction that there is no link to open.
				mCurrentNewsTickerIndex = -1;
				mButtonTicker.setText("Words Android");
				mButtonTickerDummy.setText("Words Android");
			}
		}
	}

	private void checkForNewsUpdates() {
		// No check runs while the page is loading (state 1) or another check is already running.
		if (mNewsWebViewState != 1 && mCheckingNewsId == false) { // 1 means
																	// loading it
			Thread newsTabThread = new Thread() {
				public void run() {
					// Set inside the thread and cleared on every exit path, including failures.
					mCheckingNewsId = true;
					HttpClient httpClient = new DefaultHttpClient();
					HttpGet httpGet = null;
					HttpResponse httpResponse = null;
					BufferedReader bufferReader = null;
					boolean hasFailed = false;
					boolean shouldAutoShow = false;
					int numberOfIdsFound = 0;

					httpGet = new HttpGet(
							"http://studio.example/news/free-android");

					try {
						httpResponse = httpClient.execute(httpGet);
					} catch (ClientProtocolException e) {
						hasFailed = true;
					} catch (IOException e) {
						hasFailed = true;
					} finally {
						if (hasFailed == true) {
							mCheckingNewsId = false;
							return;
						}
					}

					if (httpResponse != null) {
						try {
							bufferReader = new BufferedReader(
									new InputStreamReader(httpResponse
											.getEntity().getContent(), "UTF-8"));
						} catch (UnsupportedEncodingException e) {
							hasFailed = true;
						} catch (IllegalStateException e) {
							hasFailed = true;
						} catch (IOException e) {
							hasFailed = true;
						} finally {
							if (hasFailed == true) {
								mCheckingNewsId = false;
								return;
							}
						}

						if (bufferReader != null) {
							String line = "";
							while (true) {
								try {
									line = bufferReader.readLine();
									if (line == null) {
										break;
									}
								} catch (IOException e) {
									break;
								}

								// The id is the text between the first '=' and the first ';',
								// trimmed. Example: "NewsView_NewsID = 42;" gives 42. Lines that
								// do not parse are not counted.
								if (line.contains(NEWSVIEW_NEWS_ID)) {
									// indexOf returns -1 when the character is missing, so the
									// start becomes 0 and the check below skips that line.
									int firstIndexForValue = line.indexOf('=') + 1;
									int lastIndexForValue = line.indexOf(';');

									if (firstIndexForValue > 0
											&& lastIndexForValue > 0) {
										String subString = line.substring(
												firstIndexForValue,
												lastIndexForValue);
										subString = subString.trim();
										boolean hasDoneIncrement = true;
										try {
											mNewsId = Integer
													.valueOf(subString);
										} catch (NumberFormatException e) {
											hasDoneIncrement = false;
										} finally {
											if (hasDoneIncrement == true) {
												numberOfIdsFound++;
											}
										}

										// Reading stops after two items are found, meaning the id
										// and an auto-show flag.
										if (numberOfIdsFound == 2) {
											break;
										}
									}
								} else if (line
										.contains(NEWSVIEW_SHOULD_AUTO_SHOW)) {
									// Auto-show counts only when the line contains "yes".
									if (line.contains("yes")) {
										shouldAutoShow = true;
										numberOfIdsFound++;
										if (numberOfIdsFound == 2) {
											break;
										}
									}
								}

							}
						}

						try {
							bufferReader.close();
						} catch (IOException e) {
						}
					}

					// The handler hears back only if at least one item was found; it then decides
					// about the badge and auto-showing.
					if (numberOfIdsFound > 0) {
						Message message = Message.obtain();
						message.what = 606;
						if (shouldAutoShow) {
							message.arg1 = 1;
						}
						GameListHandler.sendMessage(message);
					}

					mCheckingNewsId = false;
				}
			};
			newsTabThread.setName("News Tab Thread");
			newsTabThread.start();
		}
	}

	// Builds the previous GL array for open game popups from the shared
	// preferences
	private void buildGameOverList() {
		// mPrefs may still be null here, because onCreate calls this before assigning it.
		if (mPrefs == null) {
			mPrefs = getSharedPreferences("wwf_prefs", Context.MODE_PRIVATE);
		}

		// Ids are stored as a count under gameover_ids_no plus one key per index.
		int numOldIds = mPrefs.getInt("gameover_ids_no", 0);
		if (numOldIds > 0) {
			iGameOverServerIds = new ArrayList<Integer>();
			// Saved ids mean this is not a first load, so newly finished games get popups at once.
			bFirstLoadGameOverServerIds = false;

			for (int i = 0; i < numOldIds; i++) {
				int gameOverId = mPrefs.getInt("gameover_ids_" + i, -1);
				iGameOverServerIds.add(gameOverId);
			}
		} else {
			bFirstLoadGameOverServerIds = true;
		}
	}

	// Writes the current GL array for open game popups to shared preferences
	private void writeGameOverList() {
		// Nothing is written when no ids are known, so the stored history is kept as it is.
		if (iGameOverServerIds != null && iGameOverServerIds.size() > 0) {

			if (mPrefs == null) {
				mPrefs = getSharedPreferences("wwf_prefs", Context.MODE_PRIVATE);
			}

			// The count is written first; keys beyond it from an older, longer list remain but are
			// never read, because the count bounds the reading loop.
			mPrefs.edit().putInt("gameover_ids_no", iGameOverServerIds.size())
					.commit();

			for (int i = 0; i < iGameOverServerIds.size(); i++) {
				mPrefs.edit().putInt("gameover_ids_" + i, iGameOverServerIds.get(i)).commit();
			}
		}
	}

	public void rematchButtonPressed(int serverId) {
		// DIALOG_TOS is 4, which onCreateDialog shows as the creating-game progress dialog while
		// the server request runs.
		showDialog(DIALOG_TOS);
		createGameWithUserServerId(serverId, false);
		FlurryAgent.logEvent("game_action: create_game: rematch_yes");
	}

	public void createGameWithUserServerId(int userServerId, boolean withProgress) {
		WordGame wordGame = new WordGame();
		// The answer comes back through RematchHandler on the UI thread.
		ServerConnection server = new ServerConnection();
		server.addGame(wordGame, userServerId, RematchHandler);
	}

	public final Handler RematchHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			Bundle resultBundle = msg.getData();
			// 412 is checked before the message type and means too many active games.
			int code = resultBundle.getInt("ResponseCode");

			// 412: too many active games
			if (code == 412) {
				// The creating-game progress dialog is removed before the error popup appears.
				removeDialog(DIALOG_TOS);
				FlurryAgent
						.logEvent("game_action: create_game: failure: full_client_error");
				showCustomDialog(DIALOG_MAX_GAMES,
						getString(R.string.Oops),
						getString(R.string.TooManyActiveGames), true, false, true);
			} else {
				// 101 reports a connection failure and 3 a created game; other types are ignored.
				switch (msg.what) {
				case 101: // connection error
					showConnectionError();
					break;
				case 3: // game added
					addGameResponse(msg.getData());
					break;
				default:
					break;
				}
			}
		}
	};

	// Shows the connection error toast
	public void showConnectionError() {
		removeDialog(DIALOG_TOS);
		showToast(getString(R.string.NetworkToast));
	}

	public void addGameResponse(Bundle msg) {
		// Any earlier progress dialog goes away first; a new one covers the reload and launch
		// below.
		removeDialog(DIALOG_TOS);
		int code = msg.getInt("ResponseCode");
		// 201 is the success code; any other code is only logged.
		if (code == 201) {
			String encodedGame = msg.getString("gameid");

			// The returned gameid is a server id and is matched against mServerId, not the local
			// primary key.
			int pk = Integer.parseInt(encodedGame);
			if (pk > 0) {
				showDialog(DIALOG_TOS);

				// Ask the current game list for the game.
				loadGamesFromDatabase();
				// The fresh database load should contain the new game, which is then passed to
				// addGame and opened.
				Iterator<WordGame> iterator = mGameList.iterator();
				while (iterator.hasNext()) {
					WordGame aGame = iterator.next();
					if (aGame.mServerId == pk) {
						// Add it to the main pile
						addGame(aGame);

						// Launch it
						launchGame(aGame);
					}
				}
				removeDialog(DIALOG_TOS);
			}
		} else {
			Log.i("wwf", "addGameResponse, unsure what to do with responseCode: " + code);
		}
	}

	public void showToast(String alertText) {

		// Get the toast
		Toast toast = Toast
				.makeText(getApplicationContext(), alertText, Toast.LENGTH_LONG);

		// Show the toast
		toast.show();
	}

	// ========== Adapter class
	private class DisplayAdapter extends ArrayAdapter<Object> {
		/**
		 * The resource ids only satisfy ArrayAdapter's constructor; rows come from the panels.
		 */
		public DisplayAdapter(Context context, int textViewResourceId,
				int aResource) {
			super(context, textViewResourceId, aResource);
		}

		/**
		 * convertView is ignored; each row is the panel's own view taken from mGamePanel, so the
		 * adapter items and mGamePanel must stay in the same order.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			return mGamePanel.get(position).getView();
		}

		/**
		 * Declares 12 view types, because panels of different kinds share the list.
		 */
		@Override
		public int getViewTypeCount() {
			return 12;
		}

	}

	// Custom WebViewClient
	public class NewsWebViewClient extends WebViewClient {
		/**
		 * Opens the panel only when the user asked for it while loading; background loads just
		 * mark the page ready.
		 */
		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);

			if (mShowNewsPressed) {
				newsFinishedLoading(true);
			}

			mProgressBar.setVisibility(View.GONE);
			// State 2 lets the next showNews open at once without reloading.
			mNewsWebViewState = 2;
		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			// State 0 makes the next showNews or news check load the page again.
			mNewsWebViewState = 0;
			mProgressBar.setVisibility(View.GONE);

			newsFinishedLoading(false);
			hideNews();
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			// State 1 also stops checkForNewsUpdates from starting while the page loads.
			mNewsWebViewState = 1;
			mProgressBar.setVisibility(View.VISIBLE);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			boolean returnValue = false;
			// While the panel is open, links go to an outside viewer; otherwise the web view
			// follows them itself.
			if (showingNews) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse(url)));
				returnValue = true;
			}

			return returnValue;
		}
	}

	private class StartGameTask extends AsyncTask<Intent, Integer, Intent> {
		/**
		 * Sounds are set up on a worker thread so the list stays responsive; the game screen
		 * starts once that is done.
		 */
		@Override
		protected Intent doInBackground(Intent... gameIntent) {
			// The intent is handed through unchanged to onPostExecute.
			SoundManager.init(getApplicationContext());
			return gameIntent[0];
		}

		@Override
		protected void onProgressUpdate(Integer... progress) {
		}

		@Override
		protected void onPostExecute(Intent gameIntent) {
			// Request code 1 brings the game's server ids back to onActivityResult.
			startActivityForResult(gameIntent, 1);
		}
	}

	// RENTAVIK BANNER LISTENER
	@Override
	public void didLoad(String networkInstanceName, boolean isFullscreen) {
		// A full-screen ad hides the inline banner; any other loaded ad shows it.
		if (isFullscreen)
			hideAd();
		else
			showAd();
	}

	public void showAd() {
		mRentavikView.setVisibility(View.VISIBLE);
	}

	public void hideAd() {
		mRentavikView.setVisibility(View.GONE);
	}

	@Override
	public void didPrecacheAd(String networkInstanceName) {
	}

	@Override
	public void failedToLoad(String networkInstanceName) {
		// A failed load hides the banner view, so no empty space remains.
		hideAd();
	}

	@Override
	public void failedToDisplayAds() {
		hideAd();
	}

	@Override
	public void adNetworkPresentFullScreen(String networkInstanceName) {
	}

	@Override
	public void adNetworkDismissFullScreen(String networkInstanceName) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// Nothing happens when the roll-down ends; after a roll-up, the web view is hidden.
		if (animation == mAnimRollDown) {
			// Nothing to do once the news has rolled down
		} else if (animation == mAnimRollUp) {
			// Hiding the web view only once the roll-up is finished keeps it visible while it
			// slides away.
			if (mNewsWebView.isShown()) {
				mNewsWebView.setVisibility(View.GONE);
			}
		}

	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void adNetworkWasClicked(String networkInstanceName) {
	}

	@Override
	public void attemptingToLoad(String networkInstanceName) {
	}

	@Override
	public void requestThrottled(int j) {
	}

	@Override
	public void startRequestToServer() {
	}

	@Override
	public void finishRequestToServer() {
	}
}
