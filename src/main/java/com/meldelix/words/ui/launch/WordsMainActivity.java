/*
 * Hosts the app's main screens on tablets and phones, and branches on AppServices.isTablet() at
 * nearly every entry point. On tablets, content screens pass through the base class's display
 * stack: pickFragment reuses a stacked fragment or creates one, showFragment lays it over the
 * display frame and pushes it, and hideCreateGamesPanel or clearDisplayStack empties the area
 * before most new screens. On phones, every Tab owns a container, and showTab adds or reuses that
 * tab's fragment, then hides the previous tab on the next UI-thread pass. Also on phones,
 * toggleSideMenu slides the content aside to show a menu fragment that initSideMenu builds on
 * first use. Other screens run as separate activities, and their results come back through
 * onActivityResult keyed by request code.
 */
package com.meldelix.words.ui.launch;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.meldelix.toybox.ToyboxServices;
import com.meldelix.toybox.utils.StringUtils;
import com.meldelix.wfframework.ActivityRouter;
import com.meldelix.wfframework.AppConfig;
import com.meldelix.wfframework.AppServices;
import com.meldelix.wfframework.AssetRegistry;
import com.meldelix.wfframework.ButtonAsset;
import com.meldelix.wfframework.ContentAsset;
import com.meldelix.wfframework.FragmentFactory;
import com.meldelix.wfframework.StatsBackground;
import com.meldelix.wfframework.ThemeColor;
import com.meldelix.wfframework.ViewIds;
import com.meldelix.wfframework.appmodel.ChallengeManager;
import com.meldelix.wfframework.appmodel.events.MessageBus;
import com.meldelix.wfframework.appmodel.events.MessageEvent;
import com.meldelix.wfframework.appmodel.sync.SyncScheduler;
import com.meldelix.wfframework.model.PlayerProfile;
import com.meldelix.wfframework.model.ServerButton;
import com.meldelix.wfframework.ui.base.BaseFragment;
import com.meldelix.wfframework.ui.common.LaunchExtra;
import com.meldelix.wfframework.ui.dialog.CustomServerDialogListener;
import com.meldelix.wfframework.ui.dialog.WFAlertDialogFragment;
import com.meldelix.wfframework.ui.dialog.WFCustomServerDialogFragment;
import com.meldelix.wfframework.ui.facebook.FacebookContactsFragment;
import com.meldelix.wfframework.ui.gameslist.ContactListFragment;
import com.meldelix.wfframework.ui.gameslist.CreateGameOption;
import com.meldelix.wfframework.ui.gameslist.CreateGamesFragment;
import com.meldelix.wfframework.ui.gameslist.CreateGamesView;
import com.meldelix.wfframework.ui.gameslist.GameListActivity;
import com.meldelix.wfframework.ui.gameslist.GameListFragment;
import com.meldelix.wfframework.ui.gameslist.SearchUserFragment;
import com.meldelix.wfframework.ui.general.AssetViewBinder;
import com.meldelix.wfframework.ui.launch.MainActivity;
import com.meldelix.wfframework.ui.launch.StackKind;
import com.meldelix.wfframework.ui.login.LoginExtra;
import com.meldelix.wfframework.ui.login.LoginFragment;
import com.meldelix.words.AppConfigHolder;
import com.meldelix.words.AppStateProvider;
import com.meldelix.words.R;
import com.meldelix.words.data.WordsPreferences;
import com.meldelix.words.model.WordsConfig;
import com.meldelix.words.model.WordsGame;
import com.meldelix.words.ui.boardgame.BoardGameListener;
import com.meldelix.words.ui.boardgame.WordsBoardGameFragment;
import com.meldelix.words.ui.common.GameBadgeButtonView;
import com.meldelix.words.ui.common.WordsTwitterActivity;
import com.meldelix.words.ui.dialog.GameActionListener;
import com.meldelix.words.ui.findsomeone.FindSomeoneFragment;
import com.meldelix.words.ui.findsomeone.FindSomeoneListener;
import com.meldelix.words.ui.game.GameHost;
import com.meldelix.words.ui.game.InspirationActivity;
import com.meldelix.words.ui.game.NeedAHandActivity;
import com.meldelix.words.ui.game.SelectLetterListener;
import com.meldelix.words.ui.game.TileBagActivity;
import com.meldelix.words.ui.game.TileBagDismissListener;
import com.meldelix.words.ui.game.WordsGameFragment;
import com.meldelix.words.ui.gameslist.GameListListener;
import com.meldelix.words.ui.gameslist.GameListPresenter;
import com.meldelix.words.ui.gameslist.MenuFragment;
import com.meldelix.words.ui.gameslist.MenuListener;
import com.meldelix.words.ui.gameslist.NoTurnActivity;
import com.meldelix.words.ui.gameslist.WordsCreateGamesView;
import com.meldelix.words.ui.gameslist.WordsGameListFragment;
import com.meldelix.words.ui.login.WordsUserLoginActivityTablet;
import com.meldelix.words.ui.settings.SettingsMenuListener;
import com.meldelix.words.ui.settings.WordsSettingsMenuFragment;
import com.meldelix.words.ui.smsinvite.SMSInvitePopupActivity;
import com.meldelix.words.ui.stats.UserStatsListener;
import com.meldelix.words.ui.stats.WordsUserStatsActivity;
import com.meldelix.words.ui.stats.WordsUserStatsFragment;
import com.meldelix.words.ui.store.StoreHost;
import com.meldelix.words.ui.store.StoreProductKey;
import com.meldelix.words.ui.store.WordsStoreFragment;
import com.meldelix.words.ui.store.WordsStoreSuccessActivity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Stack;

// This class is the root activity for handling both tablet and phone UIs for Words.
// On a tablet it creates the typical fragments for activities and popups used while playing a game.
// For a phone it creates menu fragment which controls navigation between the main activities of the app.
public class WordsMainActivity extends MainActivity implements
		BoardGameListener,
		GameActionListener,
		FindSomeoneListener,
		GameHost,
		SelectLetterListener,
		TileBagDismissListener,
		GameListListener,
		MenuListener,
		GameListPresenter,
		SideMenuHost,
		SettingsMenuListener,
		UserStatsListener, StoreHost {

	// Reuses a matching fragment from the display stack, or creates a new one of the given type.
	private BaseFragment pickFragment(FragmentType fragType) {
		// The code allows for a null stack here, in which case a new fragment is always created.
		Stack<BaseFragment> displayStack = stackFor(StackKind.Display);

		// check if we already have existing fragment on the display stack
		if (displayStack != null) {
			// A java.util.Stack iterates from the bottom (first pushed) to the top, so when
			// several stacked fragments match, the oldest one is chosen.
			Iterator<BaseFragment> it = displayStack.iterator();
			while (it.hasNext()) {
				BaseFragment fragment = it.next();
				if (fragType.matches(fragment)) {
					// found a match, pop it off the stack and return it
					displayStack.remove(fragment);
					// Returning right after the remove means the iterator is never advanced again,
					// which avoids a ConcurrentModificationException. Callers push the returned
					// fragment back, through showFragment or pushToStack.
					return fragment;
				}
			}
		}

		// if we haven't encountered a stored fragment create a new one.
		return fragType.create();
	}

	/**
	 * Phone only. Holds one fragment per Tab, created on demand by showTab. It is null until
	 * handleDeepLink builds it, and finish empties it.
	 */
	Map<Tab, BaseFragment> tabFragments;
	/**
	 * The phone tab now in front. The runnable posted by showTab updates it, except on the
	 * return-to-game-list path, which sets it at once. onSaveInstanceState saves it by ordinal.
	 */
	Tab currentTab;
	/**
	 * finish() does nothing while this is false, so a finish call made before onCreate sets it is
	 * ignored.
	 */
	private boolean finishAllowed;
	// Header Navigation Variables
	private Button gamesButton;

	/** The secondary fragment's shadow. */
	View secondaryFragmentShadow;
	/** Frame layout to contain both the create games fragment and secondary fragment. */
	private View createGamesFrame;
	/** Share button for the Facebook fragment. */
	private Button shareButton;

	/**
	 * Tablet bottom-bar view that wraps the games button.
	 */
	private GameBadgeButtonView gameBadgeButton;
	Button menuButton;
	private Button startButton;
	/**
	 * The bundle from onCreate, kept so handleDeepLink can restore the tab that was showing before
	 * recreation.
	 */
	Bundle savedState;
	/**
	 * Each of these three flags blocks a second launch of its activity until onResume clears them
	 * all.
	 */
	private boolean tileBagLaunched;
	private boolean inspirationLaunched;
	private boolean needAHandLaunched;

	/**
	 * Once set, the purchase success screen is not shown again by this activity instance, because
	 * nothing in this class clears the flag.
	 */
	private boolean storeSuccessLaunched;

	/**
	 * Set by the two stats FTUE callbacks and cleared by showUserStats. Other screens read it
	 * through isStatsFtuePending. After each change, resumeCurrentFragment re-runs the menu's
	 * onResume.
	 */
	private boolean statsFtuePending = false;

	/**
	 * Makes onLaunchComplete load the games only once per instance. onCreate resets it.
	 */
	private boolean initialized;

	// The menu fragment shown in the navigation panel on tablets.
	private BaseFragment mainFragment;

	/**
	 * Phone side menu fragment. It is null until initSideMenu creates it on the first menu click
	 * and is then kept for the life of the activity.
	 */
	MenuFragment menuFragment;
	/**
	 * True from the start to the end of a slide. toggleSideMenu ignores calls while it is set.
	 */
	boolean sideMenuAnimating;
	/**
	 * Flipped at the start of toggleSideMenu, before the slide runs, so during the animation it
	 * already holds the target state.
	 */
	boolean sideMenuOpen;
	// Set when the game list has to be resumed once the side menu has closed.
	boolean gameListNeedsResume;
	/**
	 * Phone content area that slides right to reveal the menu.
	 */
	RelativeLayout mainContentContainer;
	/**
	 * Holds the menu fragment. It is GONE whenever the menu is fully closed.
	 */
	RelativeLayout sideMenuContainer;
	/**
	 * initSideMenu sets its width to shortSide.
	 */
	private RelativeLayout.LayoutParams sideMenuLayoutParams;
	// Layout members to use for view size changes in handling the swipe nav open/close animation
	RelativeLayout.LayoutParams contentLayoutParams;
	/**
	 * Layout params of the decor holder inside its FrameLayout parent. It is widened while the
	 * menu is open so the content and menu fit side by side.
	 */
	FrameLayout.LayoutParams holderLayoutParams;
	/**
	 * The smaller of the screen's pixel width and height. On a 720x1280 display it is 720.
	 */
	private int shortSide;
	/**
	 * Minimum width of the side menu button's background, measured in initSideMenu. It stays zero
	 * until that first call.
	 */
	private int sideMenuWidth;
	/**
	 * Height of the calling fragment's side menu container, measured once in initSideMenu.
	 */
	private int sideMenuHeight;
	/**
	 * toggleSideMenu builds both slide animations on first use and caches them here.
	 */
	private Animation slideInAnimation;
	private Animation slideOutAnimation;
	/**
	 * showTab creates it lazily, and handleDeepLink posts to it too.
	 */
	private Handler handler;

	/**
	 * The phone root layout. It reports edge swipes to menuCloseListener and answers
	 * isKeyboardVisible.
	 */
	private WordsMainActivityDecor decor;

	// Called by the decor to close the side menu when it is open.
	private MenuCloseListener menuCloseListener = new MenuCloseListener() {
		@Override
		public final void onCloseMenu() {
			// A swipe does nothing while the Help tab is current or while the menu is already
			// closed.
			if (currentTab != Tab.Help && sideMenuOpen) {
				toggleSideMenu();
			}
		}
	};

	private View.OnClickListener gamesClickListener = new View.OnClickListener() {
		@Override
		public final void onClick(View view) {
			// The click is always counted. The "displayed" event below is counted only when the
			// game list really replaces the navigation panel.
			ToyboxServices.getAnalytics().countEvent("flows", "button_toggles", "games", "clicked", null, "1", null);
			// A selected games button means the game list is already active, so clicking it again
			// does nothing.
			if (!view.isSelected()) {
				if (!(getSupportFragmentManager().findFragmentById(ViewIds.navigationFrame) instanceof GameListFragment)) {
					view.setSelected(true);
					menuButton.setSelected(false);
					showNavigationFragment((BaseFragment) getGameListFragment());
					ToyboxServices.getAnalytics().countEvent("flows", "button_toggles", "games", "displayed", null, "1", null);
				}
			}
		}
	};

	private View.OnClickListener menuClickListener = new View.OnClickListener() {
		@Override
		public final void onClick(View view) {
			ToyboxServices.getAnalytics().countEvent("flows", "button_toggles", "menu", "clicked", null, "1", null);
			// showMenu sets the selected state of both buttons, so this listener leaves them
			// unchanged.
			if (!view.isSelected()) {
				if (!(getSupportFragmentManager().findFragmentById(ViewIds.navigationFrame) instanceof MenuFragment)) {
					showMenu();
					ToyboxServices.getAnalytics().countEvent("flows", "button_toggles", "menu", "displayed", null, "1", null);
				}
			}
		}
	};

	private View.OnClickListener startClickListener = new View.OnClickListener() {
		@Override
		public final void onClick(View view) {
			ToyboxServices.getAnalytics().countEvent("flows", "button_toggles", "start_game", "clicked", null, "1", null);
			ToyboxServices.getAnalytics().countEvent("flows", "game_creation", "plus_button", null, null, "1", null);
			// Runs startNewGame unconditionally. On a tablet, that call does nothing while the
			// create games panel is already visible.
			getGameListFragment();
			startNewGame();
		}
	};

	private View.OnClickListener shareClickListener = new View.OnClickListener() {
		@Override
		public final void onClick(View view) {
			ToyboxServices.getAnalytics().countEvent("flows", "game_creation", "share", "clicked", null, "1", null);
			// The secondary frame holds a contacts fragment only after onFacebookSelected, which
			// is also the only place that makes the share button visible.
			Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frame_secondary_fragment);
			if (fragment instanceof FacebookContactsFragment) {
				((FacebookContactsFragment) fragment).share();
			}
		}
	};

	@Override
	protected final int getLayoutResId() {
		// Use the framework layout on tablets and the phone layout otherwise.
		if (AppServices.isTablet()) {
			return super.getLayoutResId();
		} else {
			return R.layout.wwf_main_activity;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// save our saved state for use in handleDeepLink
		this.savedState = savedInstanceState;

		super.onCreate(savedInstanceState);

		// Cleared so that onLaunchComplete performs its one-time game load for this instance.
		initialized = false;

		AppConfigHolder.INSTANCE.attach(this);

		if (AppServices.isTablet()) { //if tablet
			this.createGamesFrame = findViewById(R.id.create_games_frame);
			// The create games area stays hidden until startNewGame or onFacebookSelected shows
			// it.
			this.createGamesFrame.setVisibility(View.GONE);
			this.secondaryFragmentShadow = findViewById(R.id.img_frame_secondary_fragment_shadow);

			this.shareButton = (Button) this.createGamesFrame.findViewById(R.id.btn_share);
			this.shareButton.setOnClickListener(shareClickListener);

			this.startButton = (Button) findViewById(R.id.btn_start);
			this.gameBadgeButton = (GameBadgeButtonView) findViewById(R.id.btn_games);
			this.gamesButton = this.gameBadgeButton.getButton();
			this.menuButton = (Button) findViewById(R.id.btn_menu);

			// Add the menu click listener to the menu button.
			this.menuButton.setOnClickListener(menuClickListener);

			// Add listeners for each of the bottom menu buttons
			this.gamesButton.setOnClickListener(gamesClickListener);
			this.startButton.setOnClickListener(startClickListener);
			// This line will initialize the starting button state.
			this.gamesButton.setSelected(true);

			// The main menu button
			AssetViewBinder.applyButtonAsset(this, this.menuButton, ButtonAsset.MenuButtonBackground, -1);
			// Only the top drawable slot gets an icon, so the icon sits above the button text. A
			// resource id of 0 leaves a slot empty.
			this.menuButton.setCompoundDrawablesWithIntrinsicBounds(
				0,
				(AssetRegistry.getInstance().getDrawableId(ButtonAsset.MenuButtonIcon)),
				0,
				0
			);

			// The start button
			AssetViewBinder.applyButtonAsset(this, this.startButton, ButtonAsset.StartButtonBackground, -1);
			this.startButton.setCompoundDrawablesWithIntrinsicBounds(
				0,
				(AssetRegistry.getInstance().getDrawableId(ButtonAsset.StartButtonIcon)),
				0,
				0
			);

			// The games button
			AssetViewBinder.applyButtonAsset(this, this.gamesButton, ButtonAsset.GamesButtonBackground, -1);
			this.gamesButton.setCompoundDrawablesWithIntrinsicBounds(
				0,
				(AssetRegistry.getInstance().getDrawableId(ButtonAsset.GamesButtonIcon)),
				0,
				0
			);

			// The left fragment's header and footer.
			AssetViewBinder.applyBackground(
				(Context)this,
				(View) findViewById(R.id.id_navigation_header),
				(StatsBackground) ContentAsset.ContentHeaderLeft,
				-1
			);

			AssetViewBinder.applyBackground(
				(Context)this,
				(View) findViewById(R.id.id_navigation_footer),
				(StatsBackground) ContentAsset.ContentFooterLeft,
				-1
			);
			AssetViewBinder.applyImage(
				this,
				(ImageView)findViewById(R.id.img_navigation_footer_game_logo),
				ThemeColor.ActivityHeaderBarLogo,
				-1
			);

			// Update the widths of the create games and secondary fragments.
			updateFragmentWidths();

			// If any value along this chain is null, such as the current user, the event is
			// skipped instead of onCreate failing.
			try {
				ToyboxServices.getAnalytics().countEvent("find_someone_new", AppServices.getUserCenter().getCurrentUser().isFindSomeoneNewOptedIn() ? "opted_in" : "opted_out", null, null, null, null, null);
			} catch (NullPointerException e) {
				// ignored
			}
		} else {
			// A phone user who is not logged in sets finishAllowed first so finish() takes effect.
			// The phone view setup below is then skipped, and side-menu fields such as
			// contentLayoutParams stay null.
			if (!(AppServices.getUserCenter().isLoggedIn())) {
				finishAllowed = true;
				this.finish();
			} else {
				// The holder is the WordsMainActivityDecor cast below. Its params are kept so the
				// side menu can change its width.
				RelativeLayout decorView = (RelativeLayout) findViewById(R.id.main_activity_holder);
				((ViewGroup)decorView.getParent()).setAnimationCacheEnabled(false);
				holderLayoutParams = (FrameLayout.LayoutParams) decorView.getLayoutParams();
				mainContentContainer = (RelativeLayout) findViewById(R.id.main_content_container);
				sideMenuContainer = (RelativeLayout) findViewById(R.id.side_menu_container);
				// The menu stays hidden until the first toggleSideMenu.
				sideMenuContainer.setVisibility(View.GONE);
				contentLayoutParams = (RelativeLayout.LayoutParams) mainContentContainer.getLayoutParams();
				sideMenuLayoutParams = (RelativeLayout.LayoutParams) sideMenuContainer.getLayoutParams();

				// Get screen shortSide length so we can determine the amount of padding on the side menu to show
				DisplayMetrics displayMetrics = new DisplayMetrics();
				// The short side drives every side menu width and offset. For example, a 720x1280
				// display gives 720.
				getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
				shortSide = (displayMetrics.widthPixels < displayMetrics.heightPixels)
					? displayMetrics.widthPixels
					: displayMetrics.heightPixels;

				decor = (WordsMainActivityDecor) decorView;
				decor.setEdgeSwipeConfig(this);
				decor.setSwipeListener(menuCloseListener);

				try {
					ToyboxServices.getAnalytics().countEvent("find_someone_new", AppServices.getUserCenter().getCurrentUser().isFindSomeoneNewOptedIn() ? "opted_in" : "opted_out", null, null, null, null, null);
				} catch (NullPointerException e) {
					// ignored
				}
			}
		}

		// From here on, finish() is honoured for all later calls.
		finishAllowed = true;

		// Check the major Android release version to decide whether an old home screen shortcut has to be removed.
		int phoneVersion = (int) Build.VERSION.RELEASE.charAt(0) - 48;
		if (phoneVersion < 3) {
			// Runs on every start until the preference "shortcutCreated" is true. This class only
			// reads that flag.
			if (!((WordsPreferences) AppServices.getDataCenter()).getPreferences().getBoolean("shortcutCreated", false)) {
				// The target intent and the name below identify which home screen shortcut the
				// broadcast refers to.
				Intent shortcutIntent = new Intent(Intent.ACTION_MAIN);
				shortcutIntent.setClassName(this.getApplicationContext(), "com.meldelix.words.ui.launch.WordsMainActivity");
				shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

				Intent intent = new Intent();
				intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
				intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, getString(R.string.app_name_sku));
				intent.putExtra("duplicate", false);

				// Remove an old shortcut if it exists for this phone.
				intent.setAction("com.android.launcher.action.UNINSTALL_SHORTCUT");
				// Sent through the application context as a plain broadcast to any launcher that
				// handles the action.
				getApplicationContext().sendBroadcast(intent);
			}
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Clearing after super drops everything the base class wrote, including any fragment
		// state, so only the tab ordinal below survives recreation.
		outState.clear();
		if (this.currentTab != null) {
			// handleDeepLink reads this back through Tab.values(). Reordering the Tab constants
			// changes which tab a saved index restores.
			outState.putInt("curFragment", this.currentTab.ordinal());
		}
	}

	/**
	 * Passes the new intent on to the game list.
	 */
	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// On phones, the game list lives in tabFragments. If it has not been created yet, the
		// intent is dropped.
		if (!AppServices.isTablet()) {
			if (this.tabFragments != null) {
				if (this.tabFragments.get(Tab.GameList) != null) {
					((WordsGameListFragment) this.tabFragments.get(Tab.GameList)).handleIntent(intent);
				}
			}
		} else {
			// On tablets, the game list comes from the base class. The instanceof test also skips
			// delivery when it is null.
			GameListFragment gameListFragment = getGameListFragment();
			if (gameListFragment != null && gameListFragment instanceof WordsGameListFragment) {
				((WordsGameListFragment)gameListFragment).handleIntent(intent);
			}
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		if (!AppServices.isTablet()) {
			// Closes the side menu without animation, so the activity never comes back with the
			// menu half open.
			hideSideMenu();
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Same reset for a restart from the stopped state.
		if (!AppServices.isTablet()) {
			hideSideMenu();
		}
	}

	@Override
	protected final void onLaunchComplete() {
		super.onLaunchComplete();

		// The flag is checked again inside the lock, so overlapping calls load the games only
		// once.
		if (!initialized) {
			synchronized (this) {
				if (!initialized) {
					initialized = true;
					// fetch and load the first screens
					if (AppServices.isTablet()) {
						// Tablets load through the base-class game list.
						getGameListFragment().loadGames();
					} else {
						// On phones, games load here only if handleDeepLink has already created
						// the game list tab; otherwise nothing loads on this call.
						if (tabFragments != null) {
							if (tabFragments.get(Tab.GameList) != null) {
								((WordsGameListFragment) tabFragments.get(Tab.GameList)).loadGames();
							}
						}
					}

				}
			}
		}

	}

	/** Sets the create games frame and the secondary fragment frame to 51% and 49% of the center fragment's width. */
	final void updateFragmentWidths() {
		// Make the secondary frame account for the drop shadow width.
		int centerFragmentWidthWithoutShadow = findViewById(R.id.center_fragment_frame).getLayoutParams().width;
		// Relies on center_fragment_frame having a fixed pixel width, which onInitialLaunch
		// assigns on tablets.
		Drawable shadow = secondaryFragmentShadow.getBackground();
		if (shadow != null) {
			centerFragmentWidthWithoutShadow -= shadow.getMinimumWidth();
		}

		// For example, a 1000 px center with a 20 px shadow leaves 980. That gives 499.8 and
		// 480.2, which the casts below truncate to 499 and 480.
		float createGamesFragmentWidth = 0.51f * centerFragmentWidthWithoutShadow;
		float secondaryFragmentWidth = 0.49f * centerFragmentWidthWithoutShadow;


		// Writing the widths straight into the existing layout params takes effect on the next
		// layout pass.
		findViewById(R.id.frame_create_games_fragment).getLayoutParams().width = (int) createGamesFragmentWidth;
		findViewById(R.id.frame_secondary_fragment).getLayoutParams().width = (int) secondaryFragmentWidth;
	}

	@Override
	protected final void onInitialLaunch() {
		// Runs only when the content view exists and is visible; otherwise no panel widths change
		// and no device info is stored.
		View contentView = findViewById(R.id.content_view);
		if (contentView != null && contentView.getVisibility() == View.VISIBLE) {
			// Scale the panel widths to the screen once the content view is laid out.
			contentView.post(
				new Runnable() {
					@Override
					public final void run() {
						// The display size is read inside the posted runnable, after the content
						// view has been laid out.
						DisplayMetrics dm = new DisplayMetrics();
						getWindowManager().getDefaultDisplay().getMetrics(dm);
						int screenWidth = dm.widthPixels;
						int screenHeight = dm.heightPixels;
						// Swaps the values so screenWidth is always the longer side. For example,
						// 800x1280 becomes width 1280 and height 800.
						if (screenWidth < screenHeight) {
							screenWidth = dm.heightPixels;
							screenHeight = dm.widthPixels;
						}

						// The three base panel widths, in pixels, come from dimension resources.
						float leftNavigationWidth = getResources().getDimension(R.dimen.wffwk_navigation_width);
						float defaultMainWidth = getResources().getDimension(R.dimen.wffwk_display_width);
						float rightPanelWidth = getResources().getDimension(R.dimen.wffwk_chat_width);

						Rect r = new Rect();
						getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
						// Counts the pixels by which the visible frame is narrower than the
						// screen. For example, 1280 against 1220 gives 60, which comes off the
						// right panel only.
						int diff = r.width() < screenWidth ? screenWidth - r.width() : 0;

						float mainWidth;
						// An exact match keeps the widths from the layout, so no params change and
						// only the two device info values below are stored.
						if (screenWidth == 1280.0f && screenHeight == 752.0f) {
							// The dimensions already fit this resolution.
							mainWidth = defaultMainWidth;
						} else {
							// The int is divided by a float, so 800 / 752 gives about 1.064. Every
							// panel is scaled by the height ratio.
							float scaleFactor = screenHeight / 752.0f;
							// A non-positive factor returns early, so neither the widths nor the
							// device info values change.
							if (scaleFactor <= 0) {
								return;
							}
							leftNavigationWidth *= scaleFactor;
							mainWidth = defaultMainWidth * scaleFactor;
							rightPanelWidth *= scaleFactor;

							// When the scaled panels overflow, all three shrink by the same ratio.
							// For example, 300 + 700 + 400 = 1400 on a 1280 screen gives 0.914,
							// and the total becomes 1280.
							float totalWidth = leftNavigationWidth + mainWidth + rightPanelWidth;
							if (screenWidth < totalWidth) {
								float shrinkAmount = screenWidth / totalWidth;
								leftNavigationWidth *= shrinkAmount;
								mainWidth *= shrinkAmount;
								rightPanelWidth *= shrinkAmount;
							}

							// with our desired scale, we will now assign the proper widths to the fragments
							Resources res = getResources();
							float minLeftWidth = res.getDimension(R.dimen.left_game_panel_min_width);
							float minRightWidth = res.getDimension(R.dimen.right_game_panel_min_width);
							// Applies only when the left panel fell below its minimum and both
							// minimums plus the main width still fit on the screen.
							if (leftNavigationWidth < minLeftWidth &&
								minRightWidth + (minLeftWidth + mainWidth) < screenWidth) {
								// This simplifies to right + (left - minLeft), so the right panel
								// gives up exactly what the left gains. For example, left 200 and
								// minLeft 250 take 50 from the right.
								rightPanelWidth = rightPanelWidth + (leftNavigationWidth + mainWidth) - minLeftWidth - mainWidth;
								leftNavigationWidth = minLeftWidth;
							}

							findViewById(R.id.navigation_fragment_wrapper).getLayoutParams().width = (int) leftNavigationWidth;
							findViewById(R.id.center_fragment_frame).getLayoutParams().width = (int) mainWidth;
							// The right panel alone absorbs the difference between the visible
							// frame and the screen width.
							findViewById(R.id.right_fragment_frame).getLayoutParams().width = (int) rightPanelWidth - diff;

							// The center width has just changed, so the create games and secondary
							// split is recomputed from it.
							updateFragmentWidths();
						}

						// Stores the ratio of actual to default main width, which is 1.0 at the
						// exact resolution, together with the width itself, in the shared device
						// info.
						ToyboxServices.getDeviceInfo().putFloat("differenceFactor", mainWidth / defaultMainWidth);
						ToyboxServices.getDeviceInfo().putFloat("displayFragmentWidth", mainWidth);

					}
				}
			);
		}
	}

	public final void showMenu() {
		// Uses the tablet bottom-bar buttons, so it applies only in the tablet layout.
		menuButton.setSelected(true);
		gamesButton.setSelected(false);
		// The menu fragment is created once and reused on every later showMenu.
		if (this.mainFragment == null) {
			FragmentFactory.getInstance();
			this.mainFragment = AppStateProvider.createMenuFragment();
		}

		showNavigationFragment(this.mainFragment);
	}

	@Override
	public final void onPositiveButton(WFAlertDialogFragment dialog, int actionId) {
		// Action ids are DialogAction ordinals. They match the dialogs created in onBackPressed
		// and onChallengeOfTheWeekSelected.
		if (actionId == DialogAction.ExitGame.ordinal()) {
			dialog.dismiss();
			this.finish();
		} else if (actionId == DialogAction.UpgradeAppForChallengeOfTheWeek.ordinal()) {
			// Builds the app's store page URI from this package name and opens it with
			// ACTION_VIEW.
			Uri marketUri = Uri.parse("http://play.google.com/store/apps/details?id=" + this.getPackageName());
			Intent upgradeIntent = new Intent(Intent.ACTION_VIEW, marketUri);
			startActivity(upgradeIntent);

			dialog.dismiss();
		} else {
			// Any other action id is handled by the base class.
			super.onPositiveButton(dialog, actionId);
		}
	}

	@Override
	public final void onNegativeButton(WFAlertDialogFragment dialog, int actionId) {
		if (actionId == DialogAction.ExitGame.ordinal()) {
			dialog.dismiss();
		} else if (actionId == DialogAction.UpgradeAppForChallengeOfTheWeek.ordinal()) {
			dialog.dismiss();
		} else {
			super.onNegativeButton(dialog, actionId);
		}
	}

	@Override
	public void onBackPressed() {
		// On phones, back first closes an open menu. Next, the current tab may consume it.
		// Otherwise showTab(null) returns to the game list, or finishes the activity when the game
		// list is already current.
		if (!AppServices.isTablet()) {
			if (sideMenuOpen) {
				toggleSideMenu();
			} else if (currentTab == null || tabFragments.get(currentTab) == null || !tabFragments.get(currentTab).handleBackPressed()) {
				showTab(null, false);
			}
		} else {

			// On tablets, the game fragment first gets a chance to reset to its play state. A true
			// result consumes the key.
			if (!((WordsGameFragment) super.getGameFragment()).resetToPlayState()) {
				Stack<BaseFragment> displayStack = stackFor(StackKind.Display);

				// With nothing stacked, back asks before exiting. A positive answer comes back to
				// onPositiveButton, which finishes the activity.
				if (displayStack.isEmpty()) {
					AssetViewBinder.createAlertDialog(
						DialogAction.ExitGame.ordinal(),
						getString(R.string.txt_words_main_exit_dialog_title),
						getString(R.string.txt_words_main_exit_dialog_message),
						true
					).show(getSupportFragmentManager(), null);
				} else {
					// The top fragment may consume the key itself. In that case the stack is left
					// untouched.
					BaseFragment topFragment = (BaseFragment) displayStack.peek();
					if (topFragment != null && topFragment.handleBackPressed()) {
						return;
					}
					// The top entry is popped before the new top is shown.
					popStack(StackKind.Display);

					if (!displayStack.empty()) {
						// When the newly exposed fragment is the create games fragment, the panel
						// is shown again instead of the display frame.
						if (displayStack.peek() instanceof CreateGamesFragment) {
							showCreateGamesPanel((CreateGamesFragment) displayStack.peek());
						} else if (topFragment instanceof CreateGamesFragment) {
							hideCreateGamesPanel();
							getSupportFragmentManager().beginTransaction()
								.show(displayStack.peek())
								.replace(
									ViewIds.displayFrame,
									displayStack.peek()
								).commit();
						} else {
							getSupportFragmentManager().beginTransaction()
								.show(displayStack.peek())
								.replace(
									ViewIds.displayFrame,
									displayStack.peek()
								).commit();
						}
					} else {
						// Once the stack has emptied, the game list is shown with animate set to
						// true, so showGameList does not return early.
						showGameList(getGameListFragment(), true);
					}
				}
			}
		}


	}

	// Sends the user to the login screen, passing on whether the user was deauthorized.
	@Override
	public final void onSessionCheck(boolean deauthorize) {
		Intent platformLoginIntent;
		Bundle b = new Bundle();
		b.putBoolean(LoginExtra.UserDeauthorized.name(), deauthorize);

		platformLoginIntent = new Intent(this, WordsUserLoginActivityTablet.class);
		platformLoginIntent.putExtras(b);
		// Request code 2004 returns to onActivityResult. There, a cancel finishes this activity
		// and OK continues to the FTUE or to setup.
		startActivityForResult(platformLoginIntent, 2004);
	}


	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		// Each request code matches a launch in this class: 2003 phone store, 2004 login, 2005
		// no-turn, 2007 SMS invite, 2008 FTUE welcome, 2009 phone stats, 2010 need-a-hand and 2011
		// inspiration. Codes without a branch go to the base class.
		if (requestCode == 2004) {
			if (resultCode == Activity.RESULT_CANCELED) {
				// the login was cancelled, so there is no user
				this.finish();
			} else if (resultCode == Activity.RESULT_OK) {
				// When an FTUE is needed, fragment setup waits for its result under code 2008.
				boolean needFTUE = AppConfig.getInstance().needsFtue();
				if (needFTUE) {
					Intent welcomeIntent = new Intent(AppConfig.getInstance().getApplicationContext(), FTUEWelcomeActivity.class);
					startActivityForResult(welcomeIntent, 2008);
				} else {
					// we've completed the login activity, startup the rest of the app
					this.ensureFragments();
					this.onInitialLaunch();
				}
			}
		} else if (requestCode == 2005) {
			if (getGameListFragment() instanceof WordsGameListFragment) {
				// A null result intent yields -1 for both the type and the id.
				int selectedType = (data != null) ? data.getIntExtra("SelectedType", -1)
					: -1;
				long selectedId = (data != null) ? data.getLongExtra("SelectedId", -1L)
					: -1L;
				((WordsGameListFragment) getGameListFragment()).onCreateGameResult(
					resultCode,
					selectedType,
					selectedId
				);
			}
		} else if (requestCode == 2006) {
			int selectedType = (data != null) ? data.getIntExtra("SelectedType", -1)
				: -1;
			long selectedId = (data != null) ? data.getLongExtra("SelectedId", -1L)
				: -1L;
			((WordsGameFragment) super.getGameFragment()).setPendingMove(resultCode, selectedType, selectedId);
		} else if (requestCode == 2007) {
			((WordsGameListFragment) getGameListFragment()).onSmsInviteResult(resultCode);
		} else if (requestCode == 2003) {
			// Without an OK result and an intent, nothing is created or shown.
			if (resultCode == Activity.RESULT_OK && data != null) {
				((WordsGameListFragment) getGameListFragment()).parseAndCreateGame(data.getStringExtra(StoreProductKey.ProductId.name()));
				String productId = data.getExtras().getString(StoreProductKey.ProductId.name());
				if (productId != null) {
					// The success screen appears only for product ids that WordsConfig marks, and
					// only once per activity instance.
					if (WordsConfig.showsPurchaseSuccess(productId) && !storeSuccessLaunched) {
						storeSuccessLaunched = true;
						Intent intent = new Intent(this, WordsStoreSuccessActivity.class);
						startActivity(intent);
					}
				}
			}
		} else if (requestCode == 2011) {
			((WordsGameFragment) super.getGameFragment()).scheduleInspirationTimer();
		} else if (requestCode == 2010) {
			// The game view is refreshed only when the need-a-hand screen returned OK.
			if (resultCode == Activity.RESULT_OK) {
				((WordsGameFragment) super.getGameFragment()).refreshGameView();
			}
		} else if (requestCode == 2008) {
			// Fragment setup that was deferred by the FTUE branch above runs here.
			this.ensureFragments();
			this.onInitialLaunch();
			Handler postHandler = new Handler();
			// Posting lets the transactions queued by ensureFragments run first. By then the
			// navigation frame is expected to hold a WordsGameListFragment, which the cast
			// requires.
			postHandler.post(new Runnable() {
				@Override
				public final void run() {
					FragmentManager fm = getSupportFragmentManager();
					((WordsGameListFragment)fm.findFragmentById(ViewIds.navigationFrame)).onActivityResult(requestCode, resultCode, data);
				}
			});
		} else if (requestCode == 2009) {
			// Only result code 1 from the stats screen opens the stats FTUE, 100 ms later, on the
			// phone game list tab. All other codes are ignored.
			switch (resultCode) {
				case 1:
					new Handler(
						Looper.getMainLooper()).postDelayed(
						new Runnable() {
							@Override
							public final void run() {
								if (tabFragments != null) {
									onGameListStatsFtue((WordsGameListFragment) tabFragments.get(Tab.GameList));
								}
							}
						}, 100L);
					break;
				default:
					break;
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public final void onLoginComplete(LoginFragment loginFragment) {
		// The login association is logged under the profile's user id. Without a profile, the
		// analytics default user id is used.
		PlayerProfile profile = AppServices.getUserCenter().getCurrentUser();
		if (profile == null) {
			ToyboxServices.getAnalytics().logAssociation(
				String.valueOf(ToyboxServices.getAnalytics().getDefaultUserId()),
				"device_logged_in",
				ToyboxServices.getDeviceInfo().getDeviceId(),
				Build.VERSION.RELEASE,
				Build.MODEL,
				StringUtils.encode(loginFragment.getLoginType(), true),
				false);
		} else {
			ToyboxServices
				.getAnalytics()
				.logAssociation(
					String.valueOf(profile.getUserId()),
					"device_logged_in",
					ToyboxServices.getDeviceInfo().getDeviceId(),
					Build.VERSION.RELEASE,
					Build.MODEL,
					StringUtils.encode(loginFragment.getLoginType(), true),
					false
				);
		}

		FragmentManager f = getSupportFragmentManager();
		Fragment fragment = f.findFragmentById(ViewIds.navigationFrame);
		// An existing game list in the navigation frame is only shown again; otherwise one is
		// pushed through the base class.
		if (fragment instanceof GameListFragment) {
			f.beginTransaction().show(fragment).commit();
		} else {
			showNavigationFragment((BaseFragment) getGameListFragment());
		}
		// These tablet buttons are reset to the game list selection after every login.
		gamesButton.setSelected(true);
		menuButton.setSelected(false);
	}

	/**
	 * Opens the tile bag, once until the activity resumes again.
	 */
	@Override
	public final void showTileBag() {
		// The flag resets in onResume, so a second request is ignored until this activity resumes
		// after the tile bag closes.
		if (!this.tileBagLaunched) {
			this.tileBagLaunched = true;
			Intent intent = new Intent(this, TileBagActivity.class);
			startActivity(intent);
		}
	}

	@Override
	public final void showInspiration(String csvWords) {
		if (!this.inspirationLaunched) {
			this.inspirationLaunched = true;
			Intent intent = new Intent(this, InspirationActivity.class);
			intent.putExtra("INSPIRATION_CSV_WORDS", csvWords);
			// Its result under code 2011 restarts the game fragment's inspiration timer.
			startActivityForResult(intent, 2011);
		}
	}

	@Override
	public final void showNeedAHand(Map<String, Object> needAHandContent) {
		if (!this.needAHandLaunched) {
			this.needAHandLaunched = true;
			Intent intent = new Intent(this, NeedAHandActivity.class);
			// Each map value is cast to the type its extra expects. A missing key puts a null
			// extra, and a value of another type throws ClassCastException.
			intent.putExtra("NEED_A_HAND_DESCRIPTION_TEXT", (String) needAHandContent.get("NEED_A_HAND_DESCRIPTION_TEXT"));
			intent.putExtra("NEED_A_HAND_SOURCE", (String) needAHandContent.get("NEED_A_HAND_SOURCE"));
			intent.putExtra("NEED_A_HAND_BUTTON_STATES", (int[]) needAHandContent.get("NEED_A_HAND_BUTTON_STATES"));
			startActivityForResult(intent, 2010);
		}
	}

	/**
	 * Shows the store fragment in the display panel, optionally launched for a product.
	 */
	@Override
	public final void showStoreForProduct(String productIdentifier) {

		AppStateProvider.getInstance();
		// The new store fragment carries the product id, when one was given, as its launch
		// argument.
		final BaseFragment storeFragment = AppStateProvider.createStoreFragment();
		if (productIdentifier != null) {
			Bundle args = new Bundle();
			args.putString(StoreProductKey.LaunchFromProductId.name(), productIdentifier);
			storeFragment.setArguments(args);
		}

		// pickFragment takes any store fragment already on the display stack off it, so the stack
		// does not hold two stores.
		this.pickFragment(FragmentType.Store);

		// If the create games panel was showing, hiding it also removes its fragment from the
		// stack. Otherwise the whole display stack is cleared, so the new screen starts on an
		// empty stack.
		if (!hideCreateGamesPanel()) {
			clearDisplayStack();
		}
		refreshChat();
		// Passing true runs the pending transactions at once, so the store is in place before the
		// analytics event is counted.
		showFragment(storeFragment, true);
		ToyboxServices.getAnalytics().countEvent("store", "store_displayed", null, null, null, "1", null);
	}

	@Override
	public final void showStore(boolean animate) {
		// Nothing happens when a store is already the top display fragment.
		if (stackFor(StackKind.Display).size() <= 0 || !(stackFor(StackKind.Display).peek() instanceof WordsStoreFragment)) {

			if (!hideCreateGamesPanel()) {
				clearDisplayStack();
			}
			refreshChat();
			// A non-animated request runs its transactions immediately through showFragment.
			showFragment(this.pickFragment(FragmentType.Store), !animate);
		}
	}

	@Override
	public final void showSettings(boolean animate) {
		// Same pattern as showStore, but without refreshing the chat panel.
		if (stackFor(StackKind.Display).size() <= 0 || !(stackFor(StackKind.Display).peek() instanceof WordsSettingsMenuFragment)) {
			if (!hideCreateGamesPanel()) {
				clearDisplayStack();
			}
			showFragment(this.pickFragment(FragmentType.Settings), !animate);
		}
	}

	@Override
	public final void closeDisplay() {
		popDisplay();
	}

	@Override
	public final void onInspirationRequested() {
		showInspiration(FragmentFactory.getInstance().getInspirationWords());
	}

	@Override
	public final void onCelebrityTournamentSelected() {
		showTab(Tab.CelebrityTournament, true);
	}

	@Override
	public final void showCelebrityTournament() {
		showTab(Tab.CelebrityTournament, false);
	}

	@Override
	public final void onStoreClosed(WordsStoreFragment storeFragment, boolean animate) {
		// A non-animated close acts like the back key. An animated close only removes the fragment
		// from the fragment manager and leaves the display stack untouched.
		if (!animate) {
			onBackPressed();
		} else if (storeFragment != null) {
			getSupportFragmentManager().beginTransaction().remove(storeFragment).commit();
		}
	}

	@Override
	public final void returnToGameList() {
		showTab(null, false);
	}

	@Override
	public final void purchaseProduct(String productId) {
		// On tablets, the store fragment is placed in a hidden container with the product id as
		// its argument. Phones start the store activity and get the result under code 2003.
		if (AppServices.isTablet()) {
			// On a larger screen we just show the Store Fragment.
			final Bundle args = new Bundle();
			args.putString(StoreProductKey.ProductId.name(), productId);
			AppStateProvider.getInstance();
			final BaseFragment storeFragment = AppStateProvider.createStoreFragment();
			storeFragment.setArguments(args);
			getSupportFragmentManager().beginTransaction().replace(R.id.hidden_store_fragment_container, storeFragment).commit();
		} else {
			// On the phone we launch the store activity.
			Intent intent = new Intent(this, ActivityRouter.getInstance().getStoreActivity());
			intent.putExtra(StoreProductKey.ProductId.name(), productId);
			startActivityForResult(intent, 2003);
		}
	}

	@Override
	public final void onLetterSelected(int moveType, int mostRecentTileX, int mostRecentTileY, String word) {
		((WordsGameFragment) super.getGameFragment()).applySelectedLetter(moveType, mostRecentTileX, mostRecentTileY, word);
	}

	@Override
	public final void onCreateGameChoice(int moveType, int mostRecentTileX, int mostRecentTileY) {
		((WordsGameFragment) super.getGameFragment()).handleCreateGameChoice(moveType, mostRecentTileX, mostRecentTileY);
	}

	@Override
	public final void onTileBagDismissed() {
		super.getGameFragment();
		// clearTileBagState is static, so it works on class-level state rather than on the current
		// game fragment.
		WordsGameFragment.clearTileBagState();
	}

	@Override
	public final void onDefinitionRequested() {
		((WordsGameFragment) super.getGameFragment()).showDefinition();
	}

	@Override
	public final void onGamesSelected() {
		if (AppServices.isTablet()) { // tablet
			// performClick runs gamesClickListener, including its analytics and the switch to the
			// game list.
			this.gamesButton.performClick();
		} else {
			showTab(Tab.GameList, true);
		}
	}

	@Override
	public final void onBoardGamesSelected() {
		showTab(Tab.BoardGames, true);
	}

	@Override
	public final void onSettingsSelected() {
		if (AppServices.isTablet()) { // tablet
			// The navigation panel switches to the game list first, then settings open in the
			// display area unless they are already on top.
			this.gamesButton.performClick();
			if (stackFor(StackKind.Display).size() <= 0 || !(stackFor(StackKind.Display).peek() instanceof WordsSettingsMenuFragment)) {
				if (!hideCreateGamesPanel()) {
					clearDisplayStack();
				}
				refreshChat();
				showFragment(this.pickFragment(FragmentType.Settings), true);
			}
		} else {
			showTab(Tab.Settings, true);
		}
	}

	@Override
	public final void onStoreSelected() {
		if (AppServices.isTablet()) { // tablet
			// Same flow as settings, with the store as the display fragment.
			gamesButton.performClick();
			if (stackFor(StackKind.Display).size() <= 0 || !(stackFor(StackKind.Display).peek() instanceof WordsStoreFragment)) {
				if (!hideCreateGamesPanel()) {
					clearDisplayStack();
				}
				refreshChat();
				showFragment(this.pickFragment(FragmentType.Store), true);
			}
		} else {
			showTab(Tab.Store, true);
		}
	}

	@Override
	public final void onHelpSelected(int[] view) {
		if (AppServices.isTablet()) {
			// The tablet help activity receives the view dimensions array passed in by the caller.
			Intent help = new Intent(this, (ActivityRouter.getInstance()).getHelpActivity());
			help.putExtra(LaunchExtra.LaunchViewDimensions.name(), view);
			startActivity(help);
		} else {
			showTab(Tab.Help, true);
		}
	}

	@Override
	public final void onMenuToggled() {
		// The menu stays disabled until the slide's onAnimationEnd enables it again, which blocks
		// repeated taps during the animation.
		menuFragment.setMenuEnabled(false);
		toggleSideMenu();
	}

	@Override
	public final void startNewGame() {
		// The flag is read once and passed on in both branches.
		boolean showSuggestedFriends = AppConfig.shouldShowSuggestedFriends();
		if (AppServices.isTablet()) { // Tablet
			// Nothing happens while the create games panel is already visible.
			if (this.createGamesFrame.getVisibility() != View.VISIBLE) {
				clearDisplayStack();
				this.refreshChat();
				// The display stack was just cleared, so pickFragment always creates a new
				// fragment here. Arguments can therefore be set before it is committed.
				CreateGamesFragment fragment = (CreateGamesFragment) this.pickFragment(FragmentType.CreateGames);
				Bundle args = new Bundle();
				args.putBoolean("showSuggestedFriends", showSuggestedFriends);
				fragment.setArguments(args);
				// Pushed so that onBackPressed can pop it and close the panel.
				pushToStack(StackKind.Display, fragment);

				showCreateGamesPanel(fragment);
			}
		} else {
			// Phones use the create-game activity. The extra "showSuggestedFriendsProvided"
			// accompanies the flag itself.
			Intent intent = new Intent(this, (ActivityRouter.getInstance()).getCreateGameActivity());
			intent.putExtra("showSuggestedFriendsProvided", true);
			intent.putExtra("showSuggestedFriends", showSuggestedFriends);
			startActivity(intent);
		}
	}

	/** Shows the create games panel with the given fragment. */
	private void showCreateGamesPanel(CreateGamesFragment fragment) {
		// restore frame visibility
		this.createGamesFrame.setVisibility(View.VISIBLE);
		// The shadow stays hidden until a secondary option chooses its visibility.
		this.secondaryFragmentShadow.setVisibility(View.INVISIBLE);
		shareButton.setVisibility(View.GONE);
		getSupportFragmentManager().beginTransaction()
			.replace(
				R.id.frame_create_games_fragment,
				fragment
			).commit();
	}

	@Override
	public final void onFriendsSelected() {
		CreateGameOption option = CreateGamesView.friendsOption;
		// Resets the option state held by the create games view before the new secondary screen
		// appears.
		resetCreateGamesView();
		shareButton.setVisibility(View.GONE);
		getSupportFragmentManager().beginTransaction().replace(
			R.id.frame_secondary_fragment,
			FragmentFactory.getInstance().createFriendsFragment()).commit();
		// Only the friends list shows the shadow. The update is posted to the frame, so it lands
		// on the next UI pass after the replace is queued.
		setShadowVisibilityDelayed(findViewById (R.id.frame_secondary_fragment), View.VISIBLE);

	}

	@Override
	public final void onFindSomeoneSelected() {
		// Only replace the secondary fragment if it is not showing Find Someone already.
		if (!(getSupportFragmentManager().findFragmentById(R.id.frame_secondary_fragment) instanceof FindSomeoneFragment)) {
			CreateGameOption option = WordsCreateGamesView.findSomeoneOption;
			resetCreateGamesView();
			shareButton.setVisibility(View.GONE);
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			AppStateProvider.getInstance();
			transaction.replace(
				R.id.frame_secondary_fragment,
				AppStateProvider.createFindSomeoneFragment()).commit();
			// Find someone keeps the shadow hidden.
			setShadowVisibilityDelayed(findViewById(R.id.frame_secondary_fragment), View.INVISIBLE);
		}
	}

	@Override
	public final void onSearchUserSelected(CreateGamesFragment createGamesFragment) {
		// Unlike find someone, the option reset runs even when search is already showing.
		CreateGameOption option = CreateGamesView.searchOption;
		resetCreateGamesView();
		if (!(getSupportFragmentManager().findFragmentById(R.id.frame_secondary_fragment) instanceof SearchUserFragment)) {
			shareButton.setVisibility(View.GONE);
			// Stores the create games fragment with the base class so onUserSelected can clear its
			// search focus later.
			setCreateGamesFragment(createGamesFragment);
			getSupportFragmentManager().beginTransaction().replace(
				R.id.frame_secondary_fragment,
				FragmentFactory.getInstance().createSearchUserFragment()).commit();
			setShadowVisibilityDelayed (findViewById(R.id.frame_secondary_fragment), View.INVISIBLE);
		}
	}

	/**
	 * Shows the game list. On tablets nothing happens for a non-animated call while the display stack
	 * still holds fragments; otherwise the create games panel is hidden first.
	 */
	@Override
	public final void showGameList(final GameListFragment gameListFragment, boolean animate) {
		if (AppServices.isTablet()) {
			// The early return keeps a non-animated refresh from wiping fragments the user has
			// stacked.
			if (!animate) {
				Stack<BaseFragment> displayStack = stackFor(StackKind.Display);
				if (displayStack != null) {
					if (displayStack.size() > 0) {
						return;
					}
				}
			}

			// Whichever happens, the display area is emptied before the base class shows the list.
			if (!hideCreateGamesPanel()) {
				clearDisplayStack();
			}
		}

		super.showGameList(gameListFragment, animate);
	}

	@Override
	public final void showCreateGames(CreateGamesFragment fragment) {
		// The create games, contact list and Facebook contacts requests all empty the display area
		// the same way before the base class handles them.
		if (!hideCreateGamesPanel()) {
			clearDisplayStack();
		}
		super.showCreateGames(fragment);
	}

	@Override
	public final void showContactList(ContactListFragment fragment) {
		if (!hideCreateGamesPanel()) {
			clearDisplayStack();
		}
		super.showContactList(fragment);
	}

	@Override
	public final void showFacebookContacts(FacebookContactsFragment fragment) {
		if (!hideCreateGamesPanel()) {
			clearDisplayStack();
		}
		super.showFacebookContacts(fragment);
	}

	@Override
	public final void onShowGameRequested() {
		// The display area is emptied before the game fragment is shown.
		if (!hideCreateGamesPanel()) {
			clearDisplayStack();
		}
		showGameFragment();
	}

	@Override
	public final void onFacebookSelected() {
		if (AppServices.isTablet()) {
			if (!(getSupportFragmentManager().findFragmentById(R.id.frame_secondary_fragment) instanceof FacebookContactsFragment)) {
				// Show the create games panel with the list of Facebook friends beside it.
				if (createGamesFrame.getVisibility() != View.VISIBLE) {
					// A panel that is already open keeps its stack entry. Only a fresh panel
					// clears the stack first.
					clearDisplayStack();
				}
				// This is the only path that shows the share button. Every other path hides it
				// again.
				shareButton.setVisibility(View.VISIBLE);
				secondaryFragmentShadow.setVisibility(View.VISIBLE);
				createGamesFrame.setVisibility(View.VISIBLE);
				FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
				// A create games fragment is added and pushed only when the panel does not already
				// hold one.
				if (!(getSupportFragmentManager().findFragmentById(R.id.frame_create_games_fragment) instanceof CreateGamesFragment)) {
					BaseFragment fragment = this.pickFragment(FragmentType.CreateGames);
					Bundle args = new Bundle();
					args.putBoolean("showSuggestedFriends", AppConfig.shouldShowSuggestedFriends());
					fragment.setArguments(args);
					transaction.replace(R.id.frame_create_games_fragment, fragment);
					pushToStack(StackKind.Display, fragment);
				}
				// Both replaces go in one transaction, so the two panels change together.
				transaction.replace(R.id.frame_secondary_fragment, FragmentFactory.getInstance().createFacebookContactsFragment()).commit();
			}
		} else {
			// Phones open the contacts list as a separate activity.
			Intent intent = new Intent(this, ActivityRouter.getInstance().getFacebookContactsActivity());
			startActivity(intent);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Resuming means any launched screen has closed, so these guards are reopened.
		this.tileBagLaunched = false;
		this.inspirationLaunched = false;
		this.userStatsLaunched = false;
		this.needAHandLaunched = false;

		SyncScheduler.getInstance();
		// Registered here and removed in onPause, so sync callbacks arrive only while the activity
		// is in the foreground.
		SyncScheduler.addListener(this);

	}

	@Override
	public void onPause() {
		super.onPause();

		SyncScheduler.getInstance().removeListener(this);

		// On tablets, a current game with a pending update is refreshed when this activity pauses.
		if (AppServices.isTablet()) {
			WordsGame game = ((WordsGame) (AppServices.getGameCenter().getCurrentGame()));
			if (game != null) {
				if (game.hasPendingUpdate()) {
					AppServices.getGameCenter().refreshGame(game.getGameId(), true);
				}
			}
		}
	}

	@Override
	public final void onUserSelected(SearchUserFragment fragment, long gameId) {
		// Both branches call the base class. When a create games fragment has been stored, its
		// search field also loses focus.
		if (!(getCreateGamesFragment() instanceof CreateGamesFragment)) {
			super.onUserSelected(fragment, gameId);
		} else {
			super.onUserSelected(fragment, gameId);
			((CreateGamesFragment) getCreateGamesFragment()).clearSearchFocus(); // Take Focus out of the search view
		}
	}

	@Override
	public final void onServerSelected(WFCustomServerDialogFragment dialog, ServerButton button) {
		if (AppServices.isTablet()) {
			super.onServerSelected(dialog, button);
		} else {
			// On phones, the server choice goes to the game list, which acts as the dialog's
			// listener.
			CustomServerDialogListener listener = getGameListFragment();
			if (listener != null) {
				listener.onServerSelected(dialog, button);
			}
		}
	}

	@Override
	protected final void showGameFragment() {
		if (AppServices.isTablet()) {
			// The panel is hidden so the game fragment is not covered.
			hideCreateGamesPanel();
			super.showGameFragment();
		} else {
			// Phones open the game as a separate activity.
			Intent intent = new Intent(this, ActivityRouter.getInstance().getGameActivity());
			startActivity(intent);
		}
	}

	/**
	 * Hides the current display fragment, adds the new one on top, and pushes it. The old fragment
	 * is removed 250 ms later. When immediate is true, the pending transactions run before the
	 * method returns.
	 */
	private void showFragment(final BaseFragment showWhichFragment, boolean immediate) {
		final BaseFragment current = (BaseFragment) getSupportFragmentManager()
			.findFragmentById(ViewIds.displayFrame);
		FragmentTransaction transaction =
			getSupportFragmentManager().beginTransaction();
		if (current != null) {
			transaction.hide(current);
		}
		transaction.add(ViewIds.displayFrame, showWhichFragment)
			.commit();
		if (immediate) {
			getSupportFragmentManager().executePendingTransactions();
		}
		// The push happens after the commit, so the stack top and the visible fragment stay in
		// step.
		pushToStack(StackKind.Display, showWhichFragment);

		if (current != null) {
			// Remove the hidden fragment a little later.
			final Handler handler = new Handler(Looper.getMainLooper());
			handler.postDelayed(new Runnable() {
				@Override
				public final void run() {
					FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
					ft.remove(current);
					// State loss is allowed because this runs 250 ms later, possibly after the
					// activity has saved its state. The removed fragment stays on the display
					// stack, and onBackPressed puts it back with replace.
					ft.commitAllowingStateLoss();
				}
			}, 250L);
		}
	}

	@Override
	protected final void pushNavigationFragment(final BaseFragment fragment) {
		BaseFragment current = (BaseFragment) getSupportFragmentManager()
			.findFragmentById(ViewIds.navigationFrame);
		FragmentTransaction transaction =
			getSupportFragmentManager().beginTransaction();
		if (current != null) {
			transaction.hide(current);
		}
		// Replace removes everything in the navigation container, including the hidden current
		// fragment, before adding the new one.
		transaction.replace(ViewIds.navigationFrame, fragment)
			.show(fragment)
			.commit();

		// The base class's navigation stack tracks the fragment. The display stack is not changed.
		pushToStack(StackKind.Navigation, fragment);
	}

	@Override
	protected final void pushDisplayFragment(final BaseFragment fragment) {
		// Unlike showFragment, nothing is pushed here; the base class manages the stack.
		getSupportFragmentManager().beginTransaction().show(fragment).replace(ViewIds.displayFrame, fragment).commit();
	}

	private void clearDisplayStack() {
		final Stack<BaseFragment> displayStack = stackFor(StackKind.Display);

		// When the stack is already empty, nothing happens, even if the display frame still holds
		// a fragment.
		if (displayStack != null && displayStack.size() > 0) {
			displayStack.clear();
			Fragment current = getSupportFragmentManager().findFragmentById(ViewIds.displayFrame);
			if (current != null) {
				// State loss is allowed so the removal can run even after the activity has saved
				// its state.
				getSupportFragmentManager().beginTransaction().remove(current).commitAllowingStateLoss();
			}
		}
	}

	// Hides the create games frame and removes its fragments; returns whether it was showing.
	private boolean hideCreateGamesPanel() {
		// createGamesFrame is only bound on tablets, so on phones this always returns false.
		if (this.createGamesFrame != null && this.createGamesFrame.getVisibility() != View.GONE) {
			final Fragment createGamesFragment = getSupportFragmentManager().findFragmentById(R.id.frame_create_games_fragment);
			final Fragment secondaryFragment = getSupportFragmentManager().findFragmentById(R.id.frame_secondary_fragment);
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			if (createGamesFragment != null) {
				// Taking the fragment off the display stack keeps a later back press from popping
				// a panel that is already gone.
				if (stackFor(StackKind.Display).contains(createGamesFragment)) {
					stackFor(StackKind.Display).remove(createGamesFragment);
				}
				transaction.remove(createGamesFragment);
			}
			if (secondaryFragment != null) {
				transaction.remove(secondaryFragment);
			}
			// Both removals go in one transaction.
			transaction.commit();

			shareButton.setVisibility(View.GONE);
			this.secondaryFragmentShadow.setVisibility(View.INVISIBLE);
			this.createGamesFrame.setVisibility(View.GONE);
			return true;
		}

		return false;
	}

	private void resetCreateGamesView() {
		Fragment createGamesFragment = getSupportFragmentManager().findFragmentById(R.id.frame_create_games_fragment);
		if (createGamesFragment instanceof CreateGamesFragment) {
			createGamesFragment.getView().findViewById(R.id.create_games_view);
			// resetOptions is static, so it works on class-level state rather than on the view
			// found in this method.
			WordsCreateGamesView.resetOptions();
		}
	}

	@Override
	public final void onCloseRequested() {
		onBackPressed();
	}

	@Override
	public final void showTwitter() {
		final Intent supportIntent = new Intent(this, WordsTwitterActivity.class);
		startActivity(supportIntent);
	}

	@Override
	public final void onResetRequested(boolean modal) {
		resetToDefault();
	}

	@Override
	public final void onPlayRequested() {
		showGameFragment();
	}

	private void setShadowVisibilityDelayed(final View secondaryFragment, final int visibility) {
		// A null frame means no change is posted.
		if (secondaryFragment != null) {
			secondaryFragment.post(new Runnable() {
				@Override
				public final void run() {
					if (secondaryFragmentShadow != null) {
						secondaryFragmentShadow.setVisibility(visibility);
					}
				}
			});
		}
	}

	@Override
	public final void showNoTurn() {
		Intent nt = new Intent(this, NoTurnActivity.class);
		// Its result returns under code 2005 to the game list's onCreateGameResult.
		startActivityForResult(nt, 2005);
	}

	@Override
	public final void showNoTurnPrompt() {
		NoTurnActivity.start(this);
	}

	@Override
	public void finish() {
		// While finishing is not yet allowed, the tab map is also left as it is.
		if (this.finishAllowed) {
			this.clearTabFragments();
			super.finish();
		}
	}

	@Override
	protected final void handleDeepLink(Uri deeplink) {
		// The first call builds the map. Later calls empty it so every tab fragment is created
		// again.
		if (this.tabFragments == null) {
			this.tabFragments = new HashMap<Tab, BaseFragment>();
		} else {
			clearTabFragments();
		}

		// The game list is always shown first. That creates its fragment and the handler, which
		// the code below posts to.
		showTab(Tab.GameList, false);

		if (deeplink != null) {
			// Only an exact string match opens the celebrity tournament tab.
			if (deeplink.toString().equals("WordsWithFriendsFree://celeb_tournament")) {
				showTab(Tab.CelebrityTournament, false);
			}
		}

		if (this.savedState != null) {
			// A saved bundle without the key yields 0, so the tab with ordinal 0 is taken.
			final Tab previousTab = Tab.values()[savedState.getInt("curFragment")];

			if (previousTab != Tab.GameList) {
				// Posting queues the restore after the runnables already queued by showTab, so it
				// runs once the game list switch has finished.
				handler.post(
					new Runnable() {
						@Override
						public final void run() {
							showTab(Tab.values()[savedState.getInt("curFragment")], false);
						}
					});
			}
		}
	}

	@Override
	public final void onGameListMenuClicked(final WordsGameListFragment gameList) {
		ToyboxServices.getAnalytics().countEvent("flows", "button_toggles", "menu", "clicked", null, "1", null);
		// Tablets show the menu in the navigation panel. Phones build the side menu, measuring
		// from this fragment's view, and slide it.
		if (AppServices.isTablet()) {
			showMenu();
		} else {
			initSideMenu(gameList);
			toggleSideMenu();
		}
	}

	/** Marks the stats FTUE as pending and opens the menu. */
	@Override
	public final void onGameListStatsFtue(final WordsGameListFragment fragment) {
		ToyboxServices.getAnalytics().countEventFlagged("flows", "stats_iap", "ftue", "displayed", null, "1", null, true);
		// The flag is set before resumeCurrentFragment, so the resumed menu sees the pending FTUE.
		statsFtuePending = true;
		resumeCurrentFragment();
		if (AppServices.isTablet()) {
			// On tablets, an already attached menu is only resumed and not shown again.
			if ((mainFragment != null && mainFragment.isAdded())) {
				return;
			}

			showMenu();
		} else {
			// On phones, the menu opens as if its button were pressed, which also counts a menu
			// click.
			onGameListMenuClicked(fragment);
		}
	}

	/** Marks the stats FTUE as pending and opens the menu. */
	@Override
	public final void onUserStatsFtue(final WordsUserStatsFragment userStatsFragment) {
		ToyboxServices.getAnalytics().countEventFlagged("flows", "stats_iap", "ftue", "displayed", null, "1", null, true);
		statsFtuePending = true;
		resumeCurrentFragment();
		if (AppServices.isTablet()) {
			if ((mainFragment != null && mainFragment.isAdded())) {
				return;
			}

			showMenu();
		} else {
			// Phones open the side menu from the stats screen.
			onUserStatsMenuClicked(userStatsFragment);
		}
	}

	/**
	 * Creates the side menu if needed and toggles it.
	 */
	@Override
	public final void onBoardGameMenuClicked(final WordsBoardGameFragment boardGame) {
		ToyboxServices.getAnalytics().countEvent("flows", "button_toggles", "menu", "clicked", null, "1", null);
		// Only the first initSideMenu call measures. Later calls reuse the sizes from whichever
		// fragment came first.
		initSideMenu(boardGame);
		toggleSideMenu();
	}

	/**
	 * Does the same as {@link #onBoardGameMenuClicked(WordsBoardGameFragment)} for a {@link WordsSettingsMenuFragment}.
	 */
	@Override
	public final void onSettingsMenuClicked(final WordsSettingsMenuFragment settings) {
		ToyboxServices.getAnalytics().countEvent("flows", "button_toggles", "menu", "clicked", null, "1", null);
		initSideMenu(settings);
		toggleSideMenu();

	}

	/**
	 * Does the same as {@link #onBoardGameMenuClicked(WordsBoardGameFragment)} for a {@link WordsStoreFragment}.
	 */
	@Override
	public final void onStoreMenuClicked(WordsStoreFragment storeFragment) {
		ToyboxServices.getAnalytics().countEvent("flows", "button_toggles", "menu", "clicked", null, "1", null);
		initSideMenu(storeFragment);
		toggleSideMenu();
	}

	@Override
	public final void onUserStatsMenuClicked(final WordsUserStatsFragment fragment) {
		ToyboxServices.getAnalytics().countEvent("flows", "button_toggles", "menu", "clicked", null, "1", null);
		initSideMenu(fragment);
		toggleSideMenu();
	}

	private void resumeCurrentFragment() {
		// The menu's onResume is called directly, outside the lifecycle, so it reloads its state.
		// On tablets without a navigation menu, the phone menu fragment is tried instead.
		if (AppServices.isTablet() && mainFragment != null) {
			mainFragment.onResume();
		} else if (menuFragment != null) {
			menuFragment.onResume();
		}
	}

	// Switches the header corner images of the content screens.
	private void setHeaderCornersRounded(boolean rounded) {
		// Content screens without a given corner view are skipped.
		for (int viewId : new int[]{
			R.id.activity_rounded_corner,
			R.id.store_rounded_corner,
			R.id.settings_rounded_corner,
			R.id.board_game_rounded_corner}) {
			ImageView view = (ImageView) mainContentContainer.findViewById(viewId);
			if (view != null) {
				if (rounded) {
					view.setImageDrawable(
						mainContentContainer.getContext().getResources().getDrawable(
							R.drawable.rounded_header_cap));
				} else {
					view.setImageDrawable(
						mainContentContainer.getContext().getResources().getDrawable(
							R.drawable.standard_header));
				}
			}
		}
	}

	/**
	 * Slides the side menu in or out, unless an animation is already running.
	 */
	final void toggleSideMenu() {
		// A toggle requested during a slide is ignored, and the open state stays as it was.
		if (!sideMenuAnimating) {
			// The menu is made visible before sliding in either direction. It is hidden again only
			// at the end of a slide-out.
			sideMenuContainer.setVisibility(View.VISIBLE);
			sideMenuOpen = !sideMenuOpen;

			Animation slide = (sideMenuOpen) ? slideInAnimation : slideOutAnimation;

			if (slide == null) {
				// The layout moves first, below, and the animation starts from the old position.
				// For example, with shortSide 720 and sideMenuWidth 40, the content moves 680 px
				// right, so the slide-in starts at -680 and runs to 0.
				slide = (sideMenuOpen) ?
					new TranslateAnimation(-shortSide + sideMenuWidth, 0, 0, 0) :
					new TranslateAnimation(shortSide - sideMenuWidth, 0, 0, 0);
				// Each direction's animation, including its listener, is built only once and then
				// reused.
				if (sideMenuOpen) {
					slideInAnimation = slide;
				} else {
					slideOutAnimation = slide;
				}

				// The slide in decelerates, the slide out accelerates.
				slide.setInterpolator((sideMenuOpen) ? new DecelerateInterpolator() : new AccelerateInterpolator(2));

				// The slide in is longer than the slide out
				slide.setDuration((sideMenuOpen) ? 600 : 500);
				slide.setAnimationListener(
					new Animation.AnimationListener() {

						@Override
						public void onAnimationEnd(Animation animation) {
							// Re-enables the menu that showTab or onMenuToggled disabled.
							sideMenuAnimating = false;

							if (menuFragment != null) {
								menuFragment.setMenuEnabled(true);
							}

							if (!sideMenuOpen) {
								sideMenuContainer.setVisibility(View.GONE);
								// After a slide-out, the full widths return, so the content fills
								// the screen again.
								contentLayoutParams.width = RelativeLayout.LayoutParams.FILL_PARENT;
								holderLayoutParams.width = RelativeLayout.LayoutParams.FILL_PARENT;
								setHeaderCornersRounded(false);
							} else {
								ToyboxServices.getAnalytics().countEvent("flows", "button_toggles", "menu", "displayed", null, "1", null);
							}

							// now resume the game list
							if (!sideMenuOpen && gameListNeedsResume && currentTab == Tab.GameList) {
								tabFragments.get(Tab.GameList).onResume();
								gameListNeedsResume = false;
							}
						}

						@Override
						public void onAnimationStart(Animation animation) {
							// Rounded corners apply from the start of a slide in either direction.
							// Only a completed slide-out restores square corners.
							sideMenuAnimating = true;
							setHeaderCornersRounded(true);
						}

						@Override
						public void onAnimationRepeat(Animation animation) {
						}
					});
			}
			// During the move, the content keeps the short-side width, and the holder widens to
			// hold both. For example, 2 × 720 - 40 = 1400.
			contentLayoutParams.width = shortSide;
			holderLayoutParams.width = (shortSide * 2) - sideMenuWidth;

			if (sideMenuOpen) {
				// Passing 0 as the anchor removes that rule. The content therefore sits right of
				// the menu, with a negative margin that overlaps the menu by the button width.
				contentLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, 0);
				contentLayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.side_menu_container);
				contentLayoutParams.leftMargin = -sideMenuWidth;
			} else {
				// When closed, the content aligns with the menu's left edge, covering it.
				contentLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.side_menu_container);
				contentLayoutParams.addRule(RelativeLayout.RIGHT_OF, 0);
				contentLayoutParams.leftMargin = 0;
			}

			// The layout is requested before the animation starts, so the slide begins from the
			// new layout.
			mainContentContainer.requestLayout();
			mainContentContainer.startAnimation(slide);
		}
	}

	@Override
	public final boolean isSideMenuOpen() {
		// During a slide this already reports the target state.
		return sideMenuOpen;
	}

	@Override
	public final int getSideMenuWidth() {
		return sideMenuWidth;
	}

	@Override
	public final int getSideMenuHeight() {
		return sideMenuHeight;
	}

	public final boolean isKeyboardVisible() {
		// decor is only set in the phone layout.
		return decor.isKeyboardVisible();
	}

	// Shows the given tab on phones; a null tab goes back to the game list.
	private void showTab(final Tab tab, boolean animateSideMenu) {
		// Disables Menu buttons until current button's screen is loaded
		if (menuFragment != null) {
			menuFragment.setMenuEnabled(false);
		}

		// Reselecting the current tab does not rebuild anything. It only toggles the side menu.
		if (currentTab == tab) {
			toggleSideMenu();
			return;
		} else if (tab == null && currentTab == Tab.GameList) {
			if (menuFragment != null) {
				menuFragment.setMenuEnabled(true);
			}
			finish();
		} else if (tab == null) {
			if (menuFragment != null) {
				menuFragment.setMenuEnabled(true);
			}
			// The current tab's container is hidden and its fragment removed before the game list
			// returns.
			if (currentTab != null) {
				this.findViewById(currentTab.containerId).setVisibility(View.GONE);
				Fragment fragment = tabFragments.get(currentTab);
				if (fragment != null) {
					getSupportFragmentManager().beginTransaction().remove(fragment).commit();
				}
			}
			this.findViewById(Tab.GameList.containerId).setVisibility(View.VISIBLE);
			// The game list stays added, so it is resumed directly. currentTab switches at once,
			// with no posted runnable.
			tabFragments.get(Tab.GameList).onResume();
			currentTab = Tab.GameList;
		} else {
			Fragment fragment = tabFragments.get(tab);
			// Each tab's fragment is created on first use. The game list also gets the launch
			// intent's arguments and is registered with the base class.
			if (fragment == null) {
				fragment = tab.createFragment();
				tabFragments.put(tab, (BaseFragment) fragment);
				if (tab == Tab.GameList) {
					fragment.setArguments(GameListActivity.createArguments(getIntent()));
					setGameListFragment((GameListFragment) fragment);
				}
				getSupportFragmentManager().beginTransaction().add((tab.containerId), fragment).commit();
			} else if (tab != Tab.GameList) { // the game list fragment is kept added
				getSupportFragmentManager().beginTransaction().add((tab.containerId), fragment).commit();
			} else {
				// A reused game list is resumed after the side menu closes, in onAnimationEnd.
				gameListNeedsResume = true;
			}
			// The new tab becomes visible before the old one is hidden, so the screen never shows
			// a gap.
			this.findViewById(tab.containerId).setVisibility(View.VISIBLE);
			// Hide the previous tab on the next pass of the UI thread.
			if (this.handler == null) {
				this.handler = new Handler();
			}
			final Tab tempTab = tab;
			final boolean finalAnimate = animateSideMenu;
			handler.post(
				new Runnable() {
					@Override
					public final void run() {
						// With no previous tab, nothing is hidden and the menu is not toggled.
						if (currentTab != null) {
							findViewById(currentTab.containerId).setVisibility(View.GONE);
							if (currentTab != Tab.GameList) {
								// Other tab fragments are removed but stay in tabFragments, so the
								// same instance is added again on its next showTab.
								getSupportFragmentManager().beginTransaction().remove(tabFragments.get(currentTab)).commit();
							} else {
								// The game list is paused instead of removed, since it stays
								// added.
								tabFragments.get(Tab.GameList).onPause();
							}
							if (finalAnimate) {
								toggleSideMenu();
							}
						}
						// Until this runs, currentTab still names the previous tab, including for
						// back presses.
						currentTab = tempTab;
					}
				}
			);
		}
	}

	// Used to hide the side menu, animations turned off
	private void hideSideMenu() {
		// Without animation, the menu flag is cleared and the layout rules match a closed menu.
		sideMenuContainer.setVisibility(View.GONE);

		contentLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.side_menu_container);
		contentLayoutParams.addRule(RelativeLayout.RIGHT_OF, 0);
		contentLayoutParams.leftMargin = 0;
		contentLayoutParams.width = RelativeLayout.LayoutParams.FILL_PARENT;

		// The holder returns to the short-side width here, whereas the end of an animated close
		// sets it to FILL_PARENT.
		holderLayoutParams.width = shortSide;
		sideMenuOpen = false;
	}

	private void clearTabFragments() {
		if (this.tabFragments != null) {
			// Only the map is emptied. Fragments already in the fragment manager stay where they
			// are.
			this.tabFragments.clear();
		}
	}

	private void initSideMenu(BaseFragment baseFragment) {
		// Measures and builds the menu only once. Later calls, from any fragment, do nothing.
		if (menuFragment == null) {
			// Reads the height from the caller's laid-out view. Before layout, the height is 0.
			sideMenuHeight = ((RelativeLayout) baseFragment.getView().findViewById(R.id.id_side_menu_container)).getHeight();

			// Account for extra padding/shadow of our side menu button only.
			sideMenuWidth = (baseFragment.getView().findViewById(R.id.id_side_menu_btn).getBackground()).getMinimumWidth();

			// Set the width and extra padding for our content layout and menu to fit in the screen.
			sideMenuLayoutParams.width = shortSide;
			// The right padding equals the strip the content overlaps, so the menu's content is
			// not covered.
			sideMenuContainer.setPadding(0, 0, sideMenuWidth, 0);

			sideMenuContainer.setBackgroundResource(R.drawable.menu_backgroud_rounded_corner);
			((RelativeLayout) this.findViewById(R.id.side_menu_container)).removeAllViews();

			AppStateProvider.getInstance();

			menuFragment = (MenuFragment) AppStateProvider.createMenuFragment();
			// The menu fragment is added once and is never removed by this class.
			getSupportFragmentManager().beginTransaction().add(R.id.side_menu_container, menuFragment).commit();
		}
	}

	@Override
	public final void showSmsInvite() {
		final Intent smsPopup = new Intent(this, SMSInvitePopupActivity.class);
		// Its result returns under code 2007 to the game list's onSmsInviteResult.
		startActivityForResult(smsPopup, 2007);
	}

	public final void openGame(final long gameId) {
		// A positive id selects that game. Zero or a negative id clears the selection and restarts
		// the game flow.
		if (gameId > 0) {
			getGameListFragment().selectGame(gameId);
		} else {
			getGameListFragment().clearSelectedGame();
			restartGameFlow();
		}
	}

	@Override
	public final void showChallengeEvent() {
		Intent visitUrl = new Intent(this, (ActivityRouter.getInstance()).getChallengeActivity());
		startActivity(visitUrl);
	}

	@Override
	public final void showLogin(final boolean deAuthorized) {
		Intent topLeaderboard = new Intent(this, (ActivityRouter.getInstance()).getLoginActivity());
		topLeaderboard.putExtra(LoginExtra.UserDeauthorized.name(), deAuthorized);
		startActivity(topLeaderboard);
		// Finishing after starting login leaves the login screen in front. The finish is honoured
		// only once finishAllowed is set.
		finish();
	}

	/**
	 * Asks for an app upgrade if needed, otherwise opens the challenge event or the leaderboard.
	 */
	@Override
	public final void onChallengeOfTheWeekSelected() {
		ChallengeManager challengeManager = ChallengeManager.getInstance();
		// Checks run in order: an upgrade prompt first, then the leaderboard when the event has
		// ended or none is active, and otherwise the challenge itself.
		if (challengeManager.requiresAppUpgrade()) {
			AssetViewBinder.createAlertDialog(
				DialogAction.UpgradeAppForChallengeOfTheWeek.ordinal(),
				null,
				getString(R.string.challenge_of_the_week_need_to_upgrade_app),
				true
			).show(getSupportFragmentManager(), null);
		} else if (challengeManager.isEnded() || challengeManager.getActiveEvent() == null) {
			Intent topLeaderboard = new Intent(this, (ActivityRouter.getInstance()).getLeaderboardActivity());
			startActivity(topLeaderboard);
		} else {
			Intent visitUrl = new Intent(this, (ActivityRouter.getInstance()).getChallengeActivity());
			startActivity(visitUrl);
		}
	}

	/**
	 * Shows the user's stats, finishing the stats FTUE if it is pending.
	 */
	@Override
	public final void showUserStats() {
		// Completing a pending FTUE counts its click, clears the flag, refreshes the menu, and
		// asks the stats screen to update through the message bus.
		if (statsFtuePending) {
			ToyboxServices.getAnalytics().countEventFlagged("flows", "stats_iap", "ftue", "clicked", null, "1", null, true);
			statsFtuePending = false;

			resumeCurrentFragment();

			// Tell the stats screen to update
			MessageBus.getInstance().post(new MessageEvent(WordsUserStatsFragment.forceUpdateKey));
		}

		if (AppServices.isTablet()) {
			// On tablets, the stats screen opens in the display area unless it is already on top.
			if (stackFor(StackKind.Display).size() <= 0 || !(stackFor(StackKind.Display).peek() instanceof WordsUserStatsFragment)) {
				if (!hideCreateGamesPanel()) {
					clearDisplayStack();
				}
				showFragment(this.pickFragment(FragmentType.UserStats), true);
			}
		} else {
			// On phones, stats open as a tab, with the menu sliding closed.
			showTab(Tab.UserStats, true);
		}
	}

	@Override
	public final boolean isStatsFtuePending() {
		return statsFtuePending;
	}

	private boolean userStatsLaunched;

	/**
	 * Shows the user's stats from within the game.
	 */
	@Override
	public final void onUserStatsSelected() {
		if (AppServices.isTablet()) {
			if (stackFor(StackKind.Display).size() <= 0
				|| !(stackFor(StackKind.Display).peek() instanceof WordsUserStatsFragment)) {
				if (!hideCreateGamesPanel()) {
					clearDisplayStack();
				}
				showFragment(this.pickFragment(FragmentType.UserStats), true);
			}
		} else {
			// Phones start the stats activity and pass on the source extra from this activity's
			// own intent. Result code 2009 then drives the stats FTUE.
			final Intent userStats = new Intent(this, (ActivityRouter.getInstance()).getUserStatsActivity());
			userStats.putExtra(WordsUserStatsActivity.sourceKey, getIntent().getStringExtra(WordsUserStatsActivity.sourceKey));
			startActivityForResult(userStats, 2009);
		}
	}

	@Override
	public final void onDismissRequested() {
		// Handled exactly like the back key.
		onBackPressed();
	}

}
