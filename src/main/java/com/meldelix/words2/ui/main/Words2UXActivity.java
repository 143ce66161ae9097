/*
 * Runs the main lobby and hosts the game board: on phones a four-page pager under a tab bar, on
 * tablets a game list beside a right rail of create, chat, dictionary and word-history pages.
 * onCreate registers event-bus handlers and push, migration and Facebook hooks, then createUI and
 * onceOnCreate build the screen. Notifications, activity results, new intents and dialog events
 * funnel into processIntent and onCustomDialogPositiveButtonClicked, which turn numeric create
 * types into game requests. A successful request ends in setCurrentGame with gameSetCallback,
 * whose onGameStarted shows the board. Flags such as popupShowing, resumed and storeOrGameShowing
 * decide which dialogs and screens may appear.
 */
package com.meldelix.words2.ui.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.Response;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.toybox.Toybox;
import com.meldelix.toybox.facebook.Facebook;
import com.meldelix.toybox.googleplus.GooglePlusManager;
import com.meldelix.toybox.manager.TaskManager;
import com.meldelix.toybox.utils.CurrentDevice;
import com.meldelix.toybox.utils.badging.SamsungBadger;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.analytics.google.GoogleAnalyticsManager;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.conversation.ConversationUtils;
import com.meldelix.words2.game.domain.IGameManager;
import com.meldelix.wfframework.appmodel.sync.SyncService;
import com.meldelix.wfframework.appmodel.sync.SyncServiceManager;
import com.meldelix.wfframework.block.BlockUsersManager;
import com.meldelix.wfframework.config.Config;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.words2.user.data.User;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.wfframework.exception.ChatMessageNotFoundException;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.wfframework.popups.PopupManager;
import com.meldelix.wfframework.pushnotif.IW2AppPushNotifDelegate;
import com.meldelix.wfframework.pushnotif.adm.AdmManager;
import com.meldelix.wfframework.pushnotif.c2dm.LegacyC2dmManager;
import com.meldelix.wfframework.pushnotif.gcm.GcmManager;
import com.meldelix.wfframework.remoteservice.ApiResponse;
import com.meldelix.wfframework.remoteservice.ThreadMode;
import com.meldelix.words2.ActivityManager;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.appmodel.W2AppModelCallback;
import com.meldelix.words2.badge.domain.W2BadgeManager;
import com.meldelix.words2.config.IW2ServerConfigListener;
import com.meldelix.words2.config.Words2Config;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;
import com.meldelix.words2.economy.IMigrationListener;
import com.meldelix.words2.events.ForcePrestitialEvent;
import com.meldelix.words2.tooltip.ui.HighlightViewEvent;
import com.meldelix.words2.localization.domain.LocalizationEvent;
import com.meldelix.words2.events.MainThreadEvent;
import com.meldelix.words2.events.PurchaseEvent;
import com.meldelix.words2.jni.GameLogicCallbacks;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.words2.leaderboard.Leaderboard;
import com.meldelix.words2.managers.EntryNotifManager;
import com.meldelix.words2.fastmode.domain.FastModeManager;
import com.meldelix.words2.migration.domain.MigrationManager;
import com.meldelix.words2.managers.PersonalityManager;
import com.meldelix.words2.managers.Words2AchievementManager;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.friendslist.ui.FriendsListNavigator;
import com.meldelix.words2.friendslist.ui.FriendsListNavigatorData;
import com.meldelix.words2.suggestedwords.ui.Words2UXAddWordsActivity;
import com.meldelix.words2.ui.ads.WebAdView;
import com.meldelix.words2.ui.chat.ChatFragment;
import com.meldelix.words2.ui.common.CustomFragmentViewPager;
import com.meldelix.words2.ui.common.HeaderWithBack;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.common.Words2UXBaseFragment;
import com.meldelix.words2.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.words2.ui.common.dialog.DialogData;
import com.meldelix.words2.grandfathering.ui.GrandfatheringDialogBuilder;
import com.meldelix.words2.ui.common.dialog.IW2DialogDataHandlerFullListener;
import com.meldelix.words2.ftuev3.ui.UsernameConfirmationDialogData;
import com.meldelix.words2.common.widget.ClippableImageView;
import com.meldelix.words2.ui.common.widget.CustomViewPager;
import com.meldelix.words2.ui.common.widget.EditText_Museo_500;
import com.meldelix.words2.common.widget.Tooltip;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.usernamesearch.ui.UsernameSearchDialogPresenter;
import com.meldelix.words2.ui.dictionary.DictionaryFragment;
import com.meldelix.words2.dictionary.ui.WordHistoryFragment;
import com.meldelix.words2.dictionary.ui.Words2UXDictionaryActivity;
import com.meldelix.words2.ui.game.Words2BaseGameFragment;
import com.meldelix.words2.ui.game.Words2GameFragment;
import com.meldelix.words2.ui.launch.Words2LaunchActivity;
import com.meldelix.words2.localization.ui.LocalizationGridDialog;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.ui.main.creategame.CreateActivity;
import com.meldelix.words2.ui.main.creategame.CreateGameFragmentHelper;
import com.meldelix.words2.ui.main.creategame.NewCreateFragment;
import com.meldelix.words2.ui.main.creategame.UserNameSearchDialog;
import com.meldelix.words2.ui.main.creategame.heattest.CreateGameHeatTestManager;
import com.meldelix.words2.ui.main.gamelist.BaseGameListFragment;
import com.meldelix.words2.gameslist.ui.GamelistFragmentListener;
import com.meldelix.words2.ui.main.gamelist.NewGamelistFragment;
import com.meldelix.words2.ui.main.leaderboard.LeaderboardActivity;
import com.meldelix.words2.ui.main.leaderboard.LeaderboardFragment;
import com.meldelix.words2.ui.main.myprofile.ProfileActivity;
import com.meldelix.words2.myprofile.ui.W2ProfileFragment;
import com.meldelix.words2.ui.mfs.MultiFriendSelectorManager;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.words2.settings.ui.Words2UXSettingsActivity;
import com.meldelix.words2.ui.theirprofile.Words2UXTheirProfileActivity;
import com.meldelix.words2.tooltip.ui.TooltipData;
import com.meldelix.words2.tutorial.ui.Words2UXTutorialActivity;
import com.meldelix.WordsRichNotification.TypefaceCache;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.Vector;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.json.JSONException;
import org.json.JSONObject;

public class Words2UXActivity extends Words2UXBaseActivity implements View.OnClickListener, EventBus.IEventHandlerWithArgs, PopupManager.IPopupReceiver,
        ChatFragment.ChatFragmentListener, DictionaryFragment.DictionaryFragmentListener, WordHistoryFragment.WordHistoryFragmentListener, Words2GameFragment.IWords2GameboardListener, GamelistFragmentListener, LeaderboardFragment.LeaderboardFragmentListener,
        MultiFriendSelectorManager.IMultiFriendSelectorRequestListener {
    /**
     * Arguments of the first-run game creation, stored by showTutorialFTUEv3 before the tutorial
     * screen starts and read back by handleReturnFromTutorialFTUEv3 when request code 8 returns.
     * Being static, they keep their values across instances in the same process, so the tutorial
     * round trip does not depend on this object surviving.
     */
    protected static int ftueCreateType;
    protected static long ftueCreateId;
    protected static String ftueLocale;
    protected static boolean ftueHasFriends;

    private static final String TAG = Words2UXActivity.class.getSimpleName();
    protected static final String ADE_LOG_TAG = TAG + "(ZADE)";
    /**
     * Derived from the text's String.hashCode, which Java specifies exactly, so the id is the same
     * on every run and can be compared by other code.
     */
    public static final int FTUE_LANGUAGE_SELECTOR_DIALOG_ID = "ftue_language_selector_dialog".hashCode();
    /**
     * Set by onQuery once the popup system has asked this activity about the language selector.
     * Until then maybeShowLanguageSelector only marks the selector pending so the popup queue can
     * show it in turn; afterwards it shows the dialog directly. Static, so it stays set for later
     * instances in the same process.
     */
    private static boolean hasQueriedPopup = false;
    /**
     * Page last selected in the phone pager, written in onPageSelected; -1 until the first
     * selection happens.
     */
    public static int lastPageIndex = -1;

    /**
     * Live instance counter: onCreate pre-increments it and forces a fatal report when it goes
     * above 1, and onDestroy decrements it.
     */
    private static int liveActivityCount = 0;

    protected View tabLayout;
    protected ViewStub ftueOverlayStub;
    private FrameLayout.LayoutParams navIndicatorParams;
    protected ImageView createIcon;
    private TextView createBadgeText;
    W2BadgeManager badgeManager;
    private MigrationManager migrationManager;
    private Words2ConnectivityManager.ConnectionChangedListener connectivityListener;
    ChatFragment chatFragment;
    CustomFragmentViewPager tabletSidePager;
    protected HeaderWithBack tabletHeader;
    protected ClippableImageView gamelistIcon;
    protected CustomViewPager mainPager;
    EditText_Museo_500 tabletSearchEdit;
    protected Tooltip ftueTooltip;
    UsernameSearchDialogPresenter usernameSearchPresenter;
    DictionaryFragment dictionaryFragment;
    WordHistoryFragment wordHistoryFragment;
    protected Words2GameFragment gameFragment;
    protected FragmentsPagerAdapter mainPagerAdapter;
    protected NewCreateFragment createFragment;
    private UserNameSearchDialog usernameSearchDialog;
    protected BaseGameListFragment gameListFragment;
    protected LeaderboardFragment leaderboardFragment;
    protected W2ProfileFragment profileFragment;
    WeeklyChallengeManager weeklyChallengeManager;
    /**
     * Created in createUI with setSize(5), which pads the stack with five null entries before
     * anything is pushed.
     */
    public Stack<Long> recentGameIds;
    protected View profileTab;
    protected ImageView leaderboardIcon;
    TextView profileBadgeText;
    private FragmentsPagerAdapter tabletPagerAdapter;
    NewCreateFragment tabletCreateFragment;
    public Stack<Long> recentGameIdsAlt;
    /**
     * Index of the tab whose icon and fragment are active: 0 game list, 1 leaderboard, 2 profile,
     * 3 create, and 4 while the game board is up. createUI sets -1 before calling setActiveTab(0)
     * so that first call counts as a change.
     */
    protected int currentTab;
    protected View leaderboardTab;
    protected ViewGroup mainLayout;
    protected ImageView profileIcon;
    private TextView chatCounterText;
    protected View createTab;
    ViewGroup tabletSideLayout;
    protected ImageView navIndicator;
    TextView definitionButton;
    /**
     * Height of the tablet rail header, recorded by the layout listener set in
     * tabletRightRailInit; hideGameBoard writes it back after showGameBoard enlarged the header.
     */
    int savedHeaderHeight;
    protected View gameListTab;
    ViewGroup tabletHeaderLayout;
    ImageView tabletChatButton;
    TextView historyButton;
    /**
     * Rail page that was showing when showGameBoard switched the rail to word history.
     */
    int savedPageIndex;
    protected View noConnectionBanner;
    ViewGroup tabletSubHeader;
    ImageView tabletDictionaryButton;
    /**
     * Tab whose on-screen time is being measured; toggleZTrackTimer reads and writes it together
     * with zTrackStartMillis.
     */
    private int zTrackTab;
    View tabletSideCover;
    ViewGroup tabletSubHeaderButtons;
    View tabletSearchButton;
    ViewGroup tabletSearchLayout;
    private View tabletCancelButton;
    private ViewGroup videoAdContainer;
    /**
     * True between showGame and hideStore. While set, showGame returns early, showStore refuses,
     * and MFS prestitial requests are ignored; onResume clears it.
     */
    private boolean storeOrGameShowing;
    View overlayView;
    View secondaryOverlayView;
    View highlightedView;
    /**
     * Set once the Facebook friend fetch has answered; processIntent checks it to decide whether a
     * friends-list request must wait.
     */
    boolean facebookUserInfoRefreshed;
    /**
     * Set when a SHOW_FRIENDS_LIST intent arrived before the Facebook friend fetch finished; the
     * fetch callback then opens the list and clears this.
     */
    boolean friendsListPending;
    /**
     * Makes the heat-test badge view be counted only once per instance, although
     * updateFriendsAndBadgeCounts runs on every refresh.
     */
    private boolean unviewedHeatTestNotified;
    /**
     * -1 means no timer has started, so the first toggleZTrackTimer call only starts timing and
     * books nothing.
     */
    private long zTrackStartMillis = -1L;
    /**
     * tabTapped and pageChangeRequested tell onPageSelected that a page change came from a tab tap
     * or from showPage rather than a swipe; it logs "clicked" or "swiped" and then clears both.
     */
    protected boolean tabTapped = false;
    protected boolean pageChangeRequested = false;
    /**
     * Set when the first-run language selector should appear before the popup system has queried;
     * onQuery answers WANT_TO_SHOW while it is set and onShowPopup then displays the dialog. A
     * language selection clears it.
     */
    private boolean languageSelectorPending = false;
    /**
     * True between onResume and onPause; checkForGrandfathering and the fast-mode event handlers
     * act only while it is set.
     */
    protected boolean resumed = false;
    /**
     * Set when a grandfathering check came in while paused; onResume runs the check again once
     * migration is complete.
     */
    protected boolean grandfatheringPending = false;
    private boolean upgradeDialogShown = false;
    /**
     * Number of onGameStarted calls in a row that found the existing game fragment not attached;
     * it is put into the reported exception text and reset to 0 on any successful start.
     */
    private int consecutiveGameStartFailures = 0;
    protected Words2Application app = Words2Application.getInstance();
    /**
     * Count shown on the create tab badge: new friends when the config allows the badge, plus
     * unviewed heat tests; shouldShowCreateBadge and zTrackNavigation read it.
     */
    private int friendsBadgeCount = 0;
    /**
     * Set when the first-run flow returns a game to create. On tablets it makes onNewIntent defer
     * PAGE_TO_SHOW and makes hideGameBoard offer the language selector;
     * LANGUAGES_ENABLED_UPDATED_DIALOG clears it.
     */
    private boolean ftuePendingV3 = false;
    /**
     * Page requested by a new intent while the tablet first-run language flow is pending; shown
     * and reset to -1 when that flow finishes.
     */
    int pendingPageToShow = -1;
    /**
     * Set by showGameBoard and cleared by hideGameBoard; onMainSceneReady hides the game fragment
     * only while this is false.
     */
    private boolean gameboardVisible = false;
    private WebAdView tabletBannerAd = null;
    protected boolean showingFriendsList = false;
    /**
     * True while this activity has a dialog of its own up (grandfathering, language picker,
     * language selector). Guards the prestitial chooser, grandfathering and the picker, and is
     * reported to PopupManager through isShowingPopup; dialog dismissal events clear it.
     */
    protected boolean popupShowing = false;

    /**
     * Common end point of every path that opens a game: once setCurrentGame reports success,
     * onGameStarted adds or reuses the game fragment and shows the board. A null or failed
     * response leaves the lobby as it is.
     */
    final AppModelCallback<IGameManager> gameSetCallback = new W2AppModelCallback<IGameManager>(this) {
        @Override
        public void modelUpdated(IGameManager response, ApiResponse apiResponse) {
            if (apiResponse != null && apiResponse.isSuccessful()) {
                onGameStarted();
            }
        }
    };

    /**
     * Used by the older username search dialog: a returned game is made current, which leads
     * through gameSetCallback to the board. A null game or failed response does nothing.
     */
    private final AppModelCallback<Game> userNameSearchCallback = new W2AppModelCallback<Game>(this) {
        @Override
        public void modelUpdated(Game game, ApiResponse responseObject) {
            if (responseObject != null && responseObject.isSuccessful() && game != null) {
                app.getGameCenter().setCurrentGame(game.getGameId(), gameSetCallback);
            }
        }
    };

    /**
     * Shared by the leaderboard, other-profile and recommended creation paths; a successfully
     * created game is made current and then shown through gameSetCallback.
     */
    private final AppModelCallback<Game> createGameCallback = new W2AppModelCallback<Game>(this) {
        @Override
        public void modelUpdated(Game game, ApiResponse responseObject) {
            if (responseObject != null && responseObject.isSuccessful() && game != null) {
                app.getGameCenter().setCurrentGame(game.getGameId(), gameSetCallback);
            }
        }
    };

    /**
     * Passed to createFacebookGame; a successfully created game against a Facebook friend is made
     * current and then shown.
     */
    protected final AppModelCallback<Game> facebookFriendCallback = new W2AppModelCallback<Game>(this) {
        @Override
        public void modelUpdated(Game game, ApiResponse err) {
            if (err != null && err.isSuccessful() && game != null) {
                app.getGameCenter().setCurrentGame(game.getGameId(), gameSetCallback);
            }
        }
    };

    /**
     * Same pattern as the other create callbacks: a successful, non-null game becomes current and
     * is shown through gameSetCallback.
     */
    protected final AppModelCallback<Game> gameStartCallback = new W2AppModelCallback<Game>(this) {
        @Override
        public void modelUpdated(Game game, ApiResponse err) {
            if (err != null && err.isSuccessful() && game != null) {
                app.getGameCenter().setCurrentGame(game.getGameId(), gameSetCallback);
            }
        }
    };

    /**
     * Passed to createFacebookFtueGame for first-run games against Facebook friends; on success
     * the game becomes current and is shown.
     */
    protected final AppModelCallback<Game> facebookFriendFtueCallback = new W2AppModelCallback<Game>(this) {
        @Override
        public void modelUpdated(Game game, ApiResponse responseObject) {
            if (responseObject != null && responseObject.isSuccessful() && game != null) {
                app.getGameCenter().setCurrentGame(game.getGameId(), gameSetCallback);
            }
        }
    };

    /**
     * Refreshes the tablet right rail (chat button state and word history) once a game-manager
     * update succeeds.
     */
    final AppModelCallback<IGameManager> gameManagerCallback = new W2AppModelCallback<IGameManager>(this) {
        @Override
        public void modelUpdated(IGameManager response, ApiResponse apiResponse) {
            if (apiResponse != null && apiResponse.isSuccessful()) {
                updateTabletRightRail();
            }
        }
    };

    /**
     * Queued task submitted at the end of onceOnCreate; its processor receives the activity as
     * context and refreshes the friends count and create badge after the rest of setup.
     */
    private final TaskManager.TaskToken onceOnCreateTask = new TaskManager.TaskToken<>("OnceOnCreate-End", TaskManager.Priority.NORM, TaskManager.Strategy.QUEUE, new TaskManager.TaskProcessor<Words2UXActivity>() {
        @Override
        protected void run(@NonNull final Words2UXActivity context) {
            context.updateFriendsPlayingAndBadge();
        }
    });

    /**
     * Submitted from createUI; it enables badging on the badge manager, which onCreate assigns
     * before calling createUI, so the manager is already set when the task runs.
     */
    protected final TaskManager.TaskToken initManagersTask = new TaskManager.TaskToken<>("Words2UXActivity-InitManagers", TaskManager.Priority.NORM, TaskManager.Strategy.QUEUE, new TaskManager.TaskProcessor<Words2UXActivity>() {
        @Override
        protected void run(@NonNull final Words2UXActivity context) {
            context.badgeManager.enableBadging();
        }
    });

    /**
     * Needs a valid Facebook session; without one nothing is fetched. Loads user records for all
     * Facebook friends that use the app, then, whatever the response, marks the info refreshed,
     * broadcasts FACEBOOK_FRIENDS_SYNCED and opens a friends list that processIntent had to defer.
     */
    private void fetchFacebookAppFriends() {
        if (Toybox.getFacebookManager().isSessionValid()) {
            Words2Application.getInstance().getUserCenter().getFacebookUsers(Words2Application.getInstance().getUserCenter().getAllFacebookAppFriendIds(), new W2AppModelCallback<List<User>>(this) {
                @Override
                public void modelUpdated(List<User> users, ApiResponse apiResponse) {
                    facebookUserInfoRefreshed = true;
                    EventBus.getInstance().dispatchEvent(new Event(Event.Type.FACEBOOK_FRIENDS_SYNCED));
                    if (friendsListPending) {
                        onShowFriendsList(showingFriendsList, false);
                        friendsListPending = false;
                    }
                }
            }, true);
        }
    }

    /**
     * Switches the tablet rail to the word-history page. Rail pages follow the order built in
     * tabletRightRailInit: create 0, chat 1, dictionary 2, history 3. The history toggle is
     * highlighted and the chat and dictionary icons swapped to their off and on states.
     */
    private void showDictionaryTab() {
        tabletSubHeader.setVisibility(View.VISIBLE);
        tabletSidePager.setCurrentItem(3, false);
        toggleTabletSubHeader(historyButton, definitionButton);
        tabletChatButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_tablet_chat_off));
        tabletDictionaryButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_tablet_dictionary_on));
    }

    /**
     * True while one of the app's screens is in the foreground: each sets itself current on
     * resume and clears it on pause.
     */
    public static boolean isAppOpen() {
        return Words2Application.getInstance().getCurrentActivity() != null;
    }

    /**
     * True when the launching intent carries the extra "finish"; onCreate then skips all setup and
     * calls goToLogoutScreen instead.
     */
    protected boolean shouldLogout() {
        return getIntent().getBooleanExtra("finish", false);
    }

    /**
     * This will never be called if this activity doesn't return true for shouldLogout
     */
    protected void goToLogoutScreen() {
        onUserDeauthorized();
    }

    /**
     * Hides the game fragment when the game scene reports ready while the board is not meant to be
     * visible, so a fragment added early, such as by onGamelistSynced, stays behind the lobby
     * instead of covering it.
     */
    @Override
    public void onMainSceneReady() {
        if (!gameboardVisible && gameFragment != null && gameFragment.isAdded() && !gameFragment.isHidden()) {
            getSupportFragmentManager().beginTransaction().hide(gameFragment).commitAllowingStateLoss();
        }
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The saved state is not passed on, so the fragment manager has nothing to restore and
        // createUI always builds its fragments fresh.
        super.onCreate(null);
        // Binds the cocos2d-x helper that matches the game board stack in use: the current one
        // takes the activity, the older one is initialised with it.
        if (Words2Application.getInstance().getUseNewGameboardStack()) {
            Cocos2dxHelper.setActivity(this);
        } else {
            org.cocos2dxv2.lib.Cocos2dxHelper.init(this, null);
        }
        WFApplication.getInstance().getPushNotifManager().registerPushNotif(getApplicationContext());
        // Registers for THREAD_INIT and then dispatches a MainThreadEvent. On the main thread the
        // event arrives in onEventDispatched, which calls registerGamesListEvents; from another
        // thread the dispatch throws, and the catch unregisters, reports and registers the events
        // directly, so both paths end with the game-list events registered.
        EventBus.getInstance().registerEvent(Event.Type.THREAD_INIT, this);
        try {
            EventBus.getInstance().dispatchEvent(new MainThreadEvent(Event.Type.THREAD_INIT));
        } catch (MainThreadEvent.WrongThreadException e) {
            EventBus.getInstance().deregisterEvent(Event.Type.THREAD_INIT, this);
            Words2Application.getInstance().caughtException(e);
            registerGamesListEvents();
        }

        // Event types handled in onEventDispatched; onDestroy removes all of them at once through
        // deregisterHandler.
        EventBus.getInstance().registerEvent(Event.Type.PN_CONVERSATION_RECEIVED, this);
        EventBus.getInstance().registerEvent(Event.Type.GET_CONVERSATIONS_COMPLETED, this);
        EventBus.getInstance().registerEvent(Event.Type.MARK_MESSAGE_READ_COMPLETED, this);
        EventBus.getInstance().registerEvent(Event.Type.CONVERSATION_NEW_MSG_RECEIVED, this);
        EventBus.getInstance().registerEvent(Event.Type.REACT_SUGGESTED_FRIENDS_UPDATED, this);
        EventBus.getInstance().registerEvent(Event.Type.REACT_FRIENDS_DIALOG_SHOW, this);
        EventBus.getInstance().registerEvent(Event.Type.FORCE_PRESTITIAL, this);
        EventBus.getInstance().registerEvent(Event.Type.EOS_ASSIGN_SUCCEEDED, this);
        EventBus.getInstance().registerEvent(Event.Type.WEEKLY_CHALLENGE_MODIFIED, this);
        EventBus.getInstance().registerEvent(Event.Type.REFERRALS_NO_ADS_CHANGED, this);
        EventBus.getInstance().registerEvent(Event.Type.REFERRALS_DIALOG_UPDATED, this);
        EventBus.getInstance().registerEvent(Event.Type.UNSEEN_BADGE_COUNT_UPDATED, this);
        EventBus.getInstance().registerEvent(Event.Type.HIGHLIGHT_VIEW, this);
        EventBus.getInstance().registerEvent(Event.Type.NOTURNUX_DIALOG_SHOW, this);

        // Pre-increment, so the first instance sees 1. A second live instance makes it 2 and
        // triggers a deliberate fatal report.
        if (++liveActivityCount > 1) {
            Words2Application.getInstance().fatalException(new Exception("Error (Forced Crash) - attempting to create more than 1 Words2UXActivity"));
        }

        // Reset before createUI runs, because processIntent reads both flags when deciding whether
        // a friends list must wait for the Facebook fetch.
        facebookUserInfoRefreshed = false;
        friendsListPending = false;
        if (shouldLogout()) {
            goToLogoutScreen();
        } else {
            // Everything below runs only on the non-logout path: managers are fetched before
            // createUI, because initManagersTask and later code use badgeManager.
            app.getZLMCManager().checkAndUpdateToken();
            weeklyChallengeManager = app.getWords2DxComponent().provideWeeklyChallengeManager();
            badgeManager = app.getWords2DxComponent().provideBadgeManager();
            migrationManager = app.getMigrationManager();
            // Builds views and fragments before the code below, which shows dialogs, sets up
            // banners and, in onceOnCreate, touches the offline banner.
            createUI();
            // Grandfathering is checked only after migration: at once if it is already complete,
            // otherwise from a listener that runs on every version-status change and checks for
            // completion before starting the migration.
            if (app.isMigrationComplete()) {
                checkForGrandfathering();
            } else {
                app.getEconomyManager().addMigrationListener(new IMigrationListener() {
                    @Override
                    public void onVersionStatusChanged() {
                        if (migrationManager.isMigrationComplete()) {
                            checkForGrandfathering();
                        }
                    }
                });
                app.migrateUser();
            }

            // With a Facebook session the user's own info is refreshed first and the friend fetch
            // follows in its callback; without one, FACEBOOK_FRIENDS_SYNCED is broadcast at once
            // so listeners are not left waiting.
            if (Toybox.getFacebookManager().isSessionValid()) {
                Toybox.getFacebookManager().refreshCurrentUserInfo(Words2UXActivity.this, new Facebook.FacebookRequestCallback() {

                    @Override
                    public void onRequestResult(Response response, Exception error) {
                        fetchFacebookAppFriends();
                    }
                });
            } else {
                EventBus.getInstance().dispatchEvent(new Event(Event.Type.FACEBOOK_FRIENDS_SYNCED));
            }

            // Logs the user's notification, sound, vibration and leaderboard settings once per
            // creation.
            zTrackGameSettingsState();

            // Registers as popup query "LocLSD"; PopupManager later calls onQuery and, if this
            // activity wants to show, onShowPopup.
            PopupManager.getInstance().registerPopupQuery("LocLSD", this); //LocLSD = localization language selector dialog
            // Pushes the configured whitelisted and blacklisted words into the game logic;
            // onResume repeats this after a config refetch.
            GameLogicCallbacks.setWhiteAndBlackList(Words2Config.getWhiteListedWords(), Words2Config.getBlackListedWords());

            // The delegate depends on the push manager type and only records registration outcomes
            // for analytics: GCM gets its own counters, ADM and legacy C2DM share one.
            if(app.getPushNotifManager() instanceof GcmManager) {
                app.getPushNotifManager().setDelegate(new IW2AppPushNotifDelegate() {
                    @Override
                    public void onError(@NonNull String errorType, @NonNull String error) {
                        Words2ZTrackHelper.getInstance().countGCMLogin("error", errorType, error);
                    }

                    @Override
                    public void onSuccess(@NonNull String gcmId) {
                        Words2ZTrackHelper.getInstance().countGCMLogin("success");
                    }

                    @Override
                    public void onUpdateNeeded() {
                        Words2ZTrackHelper.getInstance().countGCMLogin("update-needed");
                    }
                });
            } else if(app.getPushNotifManager() instanceof AdmManager || app.getPushNotifManager() instanceof LegacyC2dmManager) {
                // Tag that tells ADM and legacy C2DM apart in the shared counter.
                final String admOrC2dm = app.getPushNotifManager() instanceof AdmManager ? "adm" : "c2dm";
                app.getPushNotifManager().setDelegate(new IW2AppPushNotifDelegate() {
                    @Override
                    public void onError(@NonNull String errorType, @NonNull String error) {
                        Words2ZTrackHelper.getInstance().countLegacyNotificationLogin(admOrC2dm, "error", errorType, error, null, null);
                    }

                    @Override
                    public void onSuccess(@NonNull String reg) {
                        Words2ZTrackHelper.getInstance().countLegacyNotificationLogin(admOrC2dm, "success", null, null, "set_name", reg);
                    }

                    @Override
                    public void onUpdateNeeded() {
                        Words2ZTrackHelper.getInstance().countLegacyNotificationLogin(admOrC2dm, "update-needed", null, null, null, null);
                    }
                });
            }

            // On launchers that support Samsung badging, logs the badge count currently shown on
            // the launch icon.
            if (SamsungBadger.getInstance(getApplicationContext()).supportsBadging()) {
                Words2ZTrackHelper.getInstance().countSamsungBadge(SamsungBadger.getInstance(getApplicationContext()).getCurrentBadgeCount(Words2LaunchActivity.class));
            }

            // When enabled, a screen-on receiver re-runs the tutorial highlight while the lobby is
            // visible, so a visible overlay is recomputed against the views' current positions.
            if (PersonalityManager.getInstance().isEnabled()) {
                IntentFilter screenStateFilter = new IntentFilter(Intent.ACTION_SCREEN_ON);
                registerReceiver(new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        if (isMainUIVisible()) {
                            reapplyHighlight();
                        }
                    }
                }, screenStateFilter);
            }

            // Second half of setup; skipped entirely on the logout path.
            onceOnCreate();
        }
    }

    /**
     * Inflates the layout for the active board stack, then builds either the phone pager with its
     * tab bar or the tablet list and right rail. Phone pages are added in the order game list 0,
     * leaderboard 1, profile 2, create 3, matching the tab view ids set in setupTabs. It finishes
     * by submitting initManagersTask and reading the launching intent.
     */
    protected void createUI() {
        if (Words2Application.getInstance().getUseNewGameboardStack()) {
            setContentView(R.layout.activity_main);
        } else {
            setContentView(R.layout.activity_main_old);
        }

        mainLayout = (ViewGroup) findViewById(R.id.relativelayout_mainactivity);

        // setSize(5) fills each stack with five null slots up front.
        recentGameIds = new Stack<Long>();
        recentGameIds.setSize(5);

        recentGameIdsAlt = new Stack<Long>();
        recentGameIdsAlt.setSize(5);

        tabLayout = findViewById(R.id.tab_layout);
        noConnectionBanner = findViewById(R.id.no_connection_banner);
        // On phones the tab bar must exist in the layout; when it is missing a non-fatal exception
        // is reported.
        if (tabLayout == null && !app.isTablet()) {
            app.caughtException(new RuntimeException("TABLET_LAYOUT_INCONSISTENT"));
        }
        if (!app.isTablet()) {
            navIndicator = (ImageView) findViewById(R.id.navbar_indicator);

            setupTabs();

            // Fragment order here is the pager's page order and must match the tab indices and
            // getPhylumName.
            List<Fragment> fragments = new Vector<Fragment>();

            gameListFragment = (BaseGameListFragment) Fragment.instantiate(this, NewGamelistFragment.class.getName());
            fragments.add((Words2UXBaseFragment) gameListFragment);

            leaderboardFragment = (LeaderboardFragment) Fragment.instantiate(this, LeaderboardFragment.class.getName());
            fragments.add(leaderboardFragment);

            profileFragment = (W2ProfileFragment) Fragment.instantiate(this, W2ProfileFragment.class.getName());
            fragments.add(profileFragment);

            createFragment = (NewCreateFragment) Fragment.instantiate(this, NewCreateFragment.class.getName());
            fragments.add(createFragment);

            mainPagerAdapter = new FragmentsPagerAdapter(getSupportFragmentManager(), fragments);

            mainPager = (CustomViewPager) findViewById(R.id.main_ui_pager);
            // With four pages, a limit of 3 keeps every page alive from any position, so
            // setActiveTab can call onEnterFragment and onLeaveFragment on any fragment at any
            // time.
            mainPager.setOffscreenPageLimit(3);
            mainPager.setAdapter(mainPagerAdapter);
            mainPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // Moves the indicator continuously with the drag, using the partial offset
                    // between pages.
                    repositionNavIndicator(position, positionOffset);
                }

                @Override
                public void onPageSelected(final int position) {
                    // Swipes and showPage changes update the active tab here; a change flagged by
                    // tabTapped does not.
                    if (!tabTapped) {
                        setActiveTab(position);
                    }
                    lastPageIndex = position;

                    // Logged as "clicked" when showPage or a tab tap set a flag, otherwise
                    // "swiped"; both flags are cleared below so the next selection starts clean.
                    zTrackNavigation(position, pageChangeRequested || tabTapped ? "clicked" : "swiped");
                    // Books the screen time of the previous page and starts timing the new one.
                    toggleZTrackTimer(position);

                    tabTapped = false;
                    pageChangeRequested = false;
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            // The pager's width is known only after layout, so this one-shot listener places the
            // indicator on the current page once and then removes itself.
            if (navIndicator != null) {
                navIndicator.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        repositionNavIndicator(mainPager.getCurrentItem(), 0f);
                        navIndicator.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                });
            }

            ftueOverlayStub = (ViewStub) findViewById(R.id.ftue_overlay_viewstub);
            ftueTooltip = (Tooltip) findViewById(R.id.ftue_overlay_tooltip);
        } else {
            // On tablets the game list is declared in the layout; the header is wired only when
            // that fragment is found.
            gameListFragment = (BaseGameListFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
            if (gameListFragment != null) {
                tabletHeader = (HeaderWithBack) findViewById(R.id.header_tablet);
                tabletHeader.setHeaderTablet();
                tabletHeader.setBackButtonResource(R.drawable.icon_more_states);
                tabletHeader.setCenterLogoVisible(View.VISIBLE);
                tabletHeader.setOnClickListener(this);
            }

            // Builds the tablet rail views and its four-page pager.
            tabletRightRailInit();
        }

        // Submitted after badgeManager has been set in onCreate.
        initManagersTask.submit();

        // Phones route launch extras through processIntent; tablets only pick up the friends-list
        // flag here, which onceOnCreate checks before setting up lobby ads.
        if (!Words2Application.getInstance().isTablet()) {
            if (getIntent() != null && getIntent().getExtras() != null) {
                processIntent(getIntent());
            }
        } else {
            Intent intent = getIntent();
            if (intent != null && intent.getExtras() != null) {
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    if (extras.getBoolean("SHOW_FRIENDS_LIST")) {
                        showingFriendsList = extras.getBoolean("FTUE_V3");
                    }
                }
            }
        }

        // currentTab is forced to -1 so setActiveTab(0) sees a change and enters the game list
        // fragment.
        if (!app.isTablet()) {
            currentTab = -1;
            gameListFragment.initZTrackFlags();
            setActiveTab(0);
        }
    }

    /**
     * Listens for dialog dismissals and returns to the games list; called after the THREAD_INIT
     * handshake in onCreate.
     */
    private void registerGamesListEvents() {
        Event.Type[] eventTypes = new Event.Type[] {
                Event.Type.DIALOG_DISMISSED,
                Event.Type.APP_ON_GAMESLIST
        };
        EventBus.getInstance().registerEvent(eventTypes, this);
    }

    /**
     * Finishes setup after createUI on the non-logout path: logs the ASN fallback count, adds a
     * long-press restart on the offline banner, starts watching connectivity, queues
     * onceOnCreateTask, prepares lobby ads and loads the unseen badge count.
     */
    protected void onceOnCreate() {
        countASN(0);
        // A long press on the offline banner finishes this activity and starts a fresh one.
        noConnectionBanner.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                finish();
                Intent intent = new Intent(v.getContext(), Words2UXActivity.class);
                startActivity(intent);
                return true;
            }
        });

        // Connection changes are applied on the UI thread: the banner is hidden when connected and
        // shown when not.
        connectivityListener = new Words2ConnectivityManager.ConnectionChangedListener() {
            @Override
            public void onConnected() {
                onConnectionChanged(true);
            }

            @Override
            public void onDisconnected() {
                onConnectionChanged(false);
            }

            private void onConnectionChanged(final boolean connected) {
                UIUtils.runOnUIThreadImmediate(new Runnable() {
                    @Override
                    public void run() {
                        if (noConnectionBanner != null) {
                            noConnectionBanner.setVisibility((connected ? View.GONE : View.VISIBLE));
                        }
                    }
                });
            }
        };

        // Removed again in onDestroy.
        app.getConnectivityManager().addConnectivityListener(connectivityListener);
        // Queued after the listener is in place; it refreshes friends counts and the create badge.
        onceOnCreateTask.submit();

        // Lobby ads are only prepared outside friends-list mode; on landscape tablets banners are
        // hidden because the rail carries its own ad view.
        if (!showingFriendsList) {
            findViewById(R.id.ad_container);
            EOSManager.getInstance().getOptimization("wwf2_native_lobby_ads");
            if (Words2Application.getInstance().isTablet() && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                hideBannerAdViews();
            }
        }

        // Loads the unseen badge total off the main thread and shows it on the profile tab.
        runBackgroundTask();
    }

    /**
     * Banners count as obscured whenever the lobby is hidden, for example while the game board is
     * up.
     */
    @Override
    public boolean areBannersObscured() {
        return !isMainUIVisible();
    }

    /**
     * Tablets report "gameslist" or "gameboard" depending on whether the lobby is visible; phones
     * report the current page name, so page 1 gives "leaderboard".
     */
    @Override
    public String getAdZTrackPhylum() {
        return app.isTablet() ? (isMainUIVisible() ? "gameslist" : "gameboard") : getPhylumName(mainPager.getCurrentItem());
    }

    /**
     * Counts ASN fallbacks.
     * @param lookbackMinutes -1:Since Last | 0:Since App Resume | +:Since N minutes ago
     */
    protected void countASN(final int lookbackMinutes) {
        // Reads the fallback count off the main thread, reporting 0 for zero or negative values,
        // and logs it on the main thread with the given lookback; onceOnCreate passes 0.
        new AsyncTask<Void, Void, Integer>() {
            @Override
            protected Integer doInBackground(Void... params) {
                final int asnFallbacksSinceAppResume = Words2Application.getInstance().getMigrationManager().getFallbackAsnCount();
                if (asnFallbacksSinceAppResume > 0) {
                    return asnFallbacksSinceAppResume;
                } else {
                    return 0;
                }
            }

            @Override
            protected void onPostExecute(Integer fallbackAsnCount) {
                Words2ZTrackHelper.getInstance().countPushNotifTime("count", fallbackAsnCount, -1, -1, lookbackMinutes, -1);
            }
        }.execute();
    }

    /**
     * Shows at most one dialog, in priority order: nothing while this activity's popup is up; the
     * weekly-challenge completion dialog unless the referrals recipient dialog will show; a
     * referrals dialog if the lobby is visible; for a forced request, the dialog of that type;
     * otherwise the popup queue, only while the lobby is visible.
     */
    @UiThread
    private void showPrestitialIfAppropriate(@Nullable ForcePrestitialEvent.PRESITIAL_TYPE presitialType) {
        if (popupShowing) {
            return;
        }

        W2ReferralsManager referralsManager = Words2Application.getInstance().getWords2DxComponent().provideReferralsManager();
        // The completion dialog does not need a visible lobby; it yields only to a pending
        // referrals recipient dialog.
        if (weeklyChallengeManager.shouldShowCompletionDialog() && !referralsManager.checkRecipientDialogWillShow()) {
            weeklyChallengeManager.showDialog(this);
            return;
        }
        // showReferralsDialogIfAppropriate returns true when it showed something, which ends this
        // call.
        if (isMainUIVisible()) {
            if (referralsManager.showReferralsDialogIfAppropriate()) {
                return;
            }
        }

        //non-null indicates this prestitial request was forced from outside
        if (presitialType != null
                && isMainUIVisible()
                && !PopupManager.getInstance().isShowingPopup()
                && !referralsManager.checkRecipientDialogWillShow()
                && !referralsManager.isShowingRecipientDialog()) {

            // Only WEEKLY_CHALLENGE has a dialog here; other forced types show nothing.
            switch (presitialType) {
                case WEEKLY_CHALLENGE:
                    weeklyChallengeManager.showDialog(this);
                    break;
                default:
                    break;
            }
        } else {
            // Reached for unforced requests and for forced ones whose conditions failed; the popup
            // queue is asked only while the lobby is visible.
            if (isMainUIVisible()) {
                PopupManager.getInstance().tryToShowPopup(this);
            }
        }
    }

    /**
     * Logs each of six user preferences as "on" or "off" under settings/game_settings, once per
     * creation.
     */
    protected void zTrackGameSettingsState() {
        Words2UserPreferences uPrefs = Words2Application.getInstance().getUserCenter().getUserPreferences();
        String allNotifications = uPrefs.areNotificationsEnabled() ? "on" : "off";
        String wotdNotifications = uPrefs.areWordOfTheDayNotificationsEnabled() ? "on" : "off";
        String sounds = uPrefs.isSoundsEnabled() ? "on" : "off";
        String notificationSounds = uPrefs.areNotificationSoundsEnabled() ? "on" : "off";
        String vibration = uPrefs.isVibrationEnabled() ? "on" : "off";
        String leaderboards = uPrefs.isLeaderboardShowMeEnabled() ? "on" : "off";

        Words2ZTrackHelper.getInstance().countStatus("settings", "game_settings", "all_notifs", null, allNotifications, null, null);
        Words2ZTrackHelper.getInstance().countStatus("settings", "game_settings", "wotd_notifs", null, wotdNotifications, null, null);
        Words2ZTrackHelper.getInstance().countStatus("settings", "game_settings", "sounds", null, sounds, null, null);
        Words2ZTrackHelper.getInstance().countStatus("settings", "game_settings", "notif_sounds", null, notificationSounds, null, null);
        Words2ZTrackHelper.getInstance().countStatus("settings", "game_settings", "vibration", null, vibration, null, null);
        Words2ZTrackHelper.getInstance().countStatus("settings", "game_settings", "leaderboards", null, leaderboards, null, null);
    }

    @Override
    public void onRequestingMFSPrestitial(final boolean isDirect, final int requestingFeature) {
        // Ignored while the store or a game is showing, so the friend selector does not open over
        // them.
        if (!storeOrGameShowing) {
            Words2Application.getInstance().getMultiFriendSelectorManager().requestDirectLaunch(Words2UXActivity.this, isDirect, requestingFeature);
        }
    }

    /**
     * Grandfathering occurs for premium users.
     * This will never be called until migration is complete.
     */
    protected void checkForGrandfathering() {
        // Deferred until onResume, which re-runs the check once migration is complete.
        if (!resumed) { //will occur again in resume
            grandfatheringPending = true;
            return;
        }

        // Skipped while another popup is up or when preferences already record it done; the
        // server-side client setting "grandfathering_done" also ends it, and a missing user aborts
        // after reporting.
        if (!popupShowing && !app.getUserCenter().getUserPreferences().isGrandfatheringDone()) {
            try {
                if ("true".equals(app.getUserCenter().getFromClientSettings("grandfathering_done"))) {
                    return;
                }
            } catch (UserNotFoundException e) {
                Words2Application.getInstance().caughtException(e);
                return;
            }

            // Users with no UPP or paid SKU have nothing to carry over, so they are marked done
            // without a dialog.
            if (!app.getEconomyManager().hasUPPOrPaidSKU()) {
                app.getUserCenter().getUserPreferences().setGrandfatheringDone(true);
            } else {
                Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(false, "y_sc_grandfathering", "viewed", null, "y");

                // Clicking the dialog frees the popup slot and marks grandfathering done, so the
                // dialog appears at most until it is acknowledged.
                final View.OnClickListener grandfatheringListener = new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        popupShowing = false;
                        app.getUserCenter().getUserPreferences().setGrandfatheringDone(true);
                    }
                };
                new GrandfatheringDialogBuilder(this).setOnClickListener(grandfatheringListener).getResult().show();
                // Set after show so the prestitial chooser and other popups stay away while the
                // dialog is up.
                popupShowing = true;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Managers that live with the application drop their reference to this activity before it
        // is destroyed.
        Words2Application.getInstance().getAdsPrestitialStateManager().setXPromoPrestitialListener(null);
        Words2Application.getInstance().getMultiFriendSelectorManager().setPrestitialRequestListener(null);
        super.onDestroy();
        // Undoes the registrations made in onceOnCreate and onCreate; deregisterHandler removes
        // every event type at once.
        app.getConnectivityManager().removeConnectivityListener(connectivityListener);
        EventBus.getInstance().deregisterHandler(this);
        if (tabletBannerAd != null) {
            tabletBannerAd.destroy();
            tabletBannerAd = null;
        }

        gameFragment = null;

        // Matches the pre-increment in onCreate.
        --liveActivityCount;
    }

    /**
     * The indicator is one tab wide: pager width divided by child count, with left margin
     * (position + offset) × width. Example: a 1080 px pager with 4 children at position 1, offset
     * 0.5 gives width 270 and margin 405, halfway between tabs 1 and 2. Returns early with no
     * children or no indicator.
     */
    protected void repositionNavIndicator(int position, float positionOffset) {
        if (mainPager.getChildCount() == 0 || navIndicator == null) {
            return;
        }
        int navIndicatorWidth = mainPager.getMeasuredWidth() / mainPager.getChildCount();

        // Layout params are fetched once and reused on every scroll callback.
        if (navIndicatorParams == null) {
            navIndicatorParams = (FrameLayout.LayoutParams) navIndicator.getLayoutParams();
        }

        navIndicatorParams.leftMargin = (int) (position * navIndicatorWidth + navIndicatorWidth * positionOffset);
        navIndicatorParams.width = navIndicatorWidth;
        navIndicator.setLayoutParams(navIndicatorParams);
    }

    /**
     * Dispatches on the request code this activity used when starting another screen: 3 settings,
     * 4 create, 5 leaderboard, 6 profile, 8 tutorial; code 2 carries first-run or create results
     * and 9 chat results. Codes 1000–1003 go to Google Plus, 2001 can log out of it, and two codes
     * are passed to the Facebook manager.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        switch (requestCode) {
            case 2:
                // A cancelled first-run still marks it complete, shows the lobby and may offer the
                // language selector; a cancel without the first-run flag does nothing.
                if (resultCode == Activity.RESULT_CANCELED) {
                    if (intent != null && intent.getBooleanExtra("FTUE_V3", false)) {
                        markFTUECompleted();
                        showMainUI();
                        maybeShowLanguageSelector();
                    }
                    break;
                }
                if (intent != null) {
                    // First-run returning OK: phones show the tutorial first and create the game
                    // when it returns with code 8, tablets create it now. ftuePendingV3 lets
                    // hideGameBoard offer the language selector on tablets afterwards.
                    if (intent.getBooleanExtra("FTUE_V3", false)) {
                        markFTUECompleted();
                        if (resultCode == Activity.RESULT_OK) {
                            int createType = intent.getIntExtra("CREATE_GAME_CREATE_TYPE_RESULT", -1);
                            long id = intent.getLongExtra("CREATE_ID", -1L);
                            String locale = intent.getStringExtra("GAMEPLAY_LOCALE");
                            boolean hasFriends = intent.getBooleanExtra("HAS_FRIENDS", false);
                            ftuePendingV3 = true;
                            if (!Words2Application.getInstance().isTablet()) {
                                showTutorialFTUEv3(createType, id, locale, hasFriends);
                                break;
                            }
                            handleCreateGameFTUEv3(createType, id, locale, hasFriends);
                        }
                        break;
                    }
                    // Results outside first-run are handled like any create-game result.
                    handleCreateGameResult(resultCode, intent);
                }
                break;
            case 3:
                // The settings screen may return a game to launch under LAUNCH_GAME_KEY; any
                // exception, such as a missing game, is swallowed.
                if (resultCode == Activity.RESULT_OK && intent != null) {
                    try {
                        com.meldelix.words2.game.data.Game game = app.getGameCenter().getGame(intent.getLongExtra("LAUNCH_GAME_KEY", -1L));
                        app.getGameCenter().setCurrentGame(game.getGameId(), gameSetCallback);
                    } catch (Exception ex) {
                    }
                }
                break;
            case 4:
            case 5:
            case 6:
                // Create, leaderboard and profile screens: a non-zero start game id opens that
                // game, the username-search flag opens search, and anything else is treated as a
                // create-game result.
                if (resultCode == Activity.RESULT_OK && intent != null) {
                    if (intent.hasExtra("tablet_extra_start_game")) {
                        final long startGameId = intent.getLongExtra("tablet_extra_start_game", 0L);
                        if(startGameId != 0L) {
                            app.getGameCenter().setCurrentGame(startGameId, gameSetCallback);
                        }
                    } else if (intent.getBooleanExtra("tablet_extra_user_name_search", false)) {
                        showUsernameSearch();
                    } else {
                       handleCreateGameResult(resultCode, intent);
                    }
                }
                break;
            case 8:
                handleReturnFromTutorialFTUEv3(resultCode, intent);
                break;
            case 9:
                // A non-zero game id from chat opens that game; with no result intent, an OK
                // result on large tablets switches the rail to chat.
                if (intent != null) {
                    long gameId = intent.getLongExtra("GAME_ID_FROM_CHAT", 0L);
                    if (gameId != 0L) {
                        Words2Application.getInstance().getGameCenter().setCurrentGame(gameId, gameSetCallback);
                    }
                } else if (resultCode == Activity.RESULT_OK) {
                    if (Words2Application.getInstance().isTablet() && !Words2Application.getInstance().isSmallTablet()) {
                        showChatTab();
                    }
                }
                break;
            case 1000:
            case 1001:
            case 1002:
            case 1003:
                GooglePlusManager.getInstance().onActivityResult(requestCode, resultCode, intent);
                break;
            case 2001:
                // Only result code 10001 from this request logs out of Google Plus and disconnects
                // the shared API client.
                if (resultCode == 10001) {
                    Toybox.getGooglePlusManager().logout();
                    app.disconnectCurrentApiClient();
                }
                break;
            case 32665:
            case 64206:
                Toybox.getFacebookManager().onActivityResult(this, requestCode, resultCode, intent);
                break;
            default:
                break;
        }
    }

    /**
     * On OK both create type and id must be present, otherwise IllegalArgumentException is thrown
     * for -1 (the missing-value default); the values then run through the same dispatcher as
     * dialog buttons. On cancel with data, the requested page must be present and is shown with
     * the requested animation.
     */
    private void handleCreateGameResult(int resultCode, Intent intent) {
        if(resultCode == Activity.RESULT_OK) {
            int createType = intent.getIntExtra("CREATE_GAME_CREATE_TYPE_RESULT", -1);
            long id = intent.getLongExtra("CREATE_ID", -1L);
            if (createType == -1) {
                throw new IllegalArgumentException("Create Type must not be null!");
            }
            if (id == -1) {
                throw new IllegalArgumentException("ID must not be null!");
            }
            String locale = intent.getStringExtra("GAMEPLAY_LOCALE");
            Game.GameBoardMode gameBoardMode = (Game.GameBoardMode)intent.getSerializableExtra("GAME_MODE");
            onCustomDialogPositiveButtonClicked(createType, id, locale, gameBoardMode);
        } else if(resultCode == Activity.RESULT_CANCELED && intent != null) {
            int page = intent.getIntExtra("CREATE_PAGE", -1);
            boolean animate = intent.getBooleanExtra("CREATE_ANIMATION", false);
            if (page == -1) {
                throw new IllegalArgumentException("Page must not be null!");
            }
            showPage(page, animate);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Re-arms everything that onPause suspended and picks up state that may have changed while
     * away: grandfathering, ads, server config, screen timer, Google Plus errors, prestitials,
     * language selector and highlight.
     */
    @Override
    public void onResume() {
        super.onResume();

        // A deauthorized user is on the way out, so none of the resume work runs.
        if (userDeauthorized) {
            return;
        }

        // Coming back means any store or game screen launched from here is gone.
        storeOrGameShowing = false;
        resumed = true;

        // Retries a grandfathering check that arrived while paused, but only once migration is
        // complete.
        if (grandfatheringPending && app.isMigrationComplete()) {
            grandfatheringPending = false;
            checkForGrandfathering();
        }

        // false: no refresh notification, so turning ads off does not run the no-ads cleanup here.
        updateBannerAds(false);

        // Refetches the server config when due; when ready, the profile badge and the word lists
        // are refreshed, and blocked users are reloaded.
        if (Words2Application.getInstance().getServerConfigUrl() != null && Config.shouldFetchConfig()) {
            Words2Config.init();
            Words2Application.getInstance().getUtilityCenter().fetchConfig(new IW2ServerConfigListener() {

                @Override
                public void onServerConfigReady() {
                    updateProfileBadgeCountSafe(badgeManager.getTotalUnseenBadgeCounts());
                    GameLogicCallbacks.setWhiteAndBlackList(Words2Config.getWhiteListedWords(), Words2Config.getBlackListedWords());
                }
            });
            BlockUsersManager.getInstance().getBlockedUsers(this, null, true);
        }

        // Volume keys adjust the music stream while this screen is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // Restarts the screen timer for the board (4) when it is visible, otherwise for the
        // current phone page; onPause stopped it with -1.
        if (gameFragment != null && gameFragment.isVisible()) {
            toggleZTrackTimer(4);
        } else if (!app.isTablet()) {
            toggleZTrackTimer(mainPager.getCurrentItem());
        }

        // A conflicting-accounts flag left by Google Plus sign-in is shown once as an error
        // dialog; the flag is cleared before the dialog appears.
        if (!Toybox.getGooglePlusManager().getApiClient().isConnected()) {
            final SharedPreferences prefs = getSharedPreferences("PrefsGooglePlus", Context.MODE_PRIVATE);
            if (prefs.getBoolean("PrefsGooglePlusConflictingAccountsFlag", false)) {
                prefs.edit().putBoolean("PrefsGooglePlusConflictingAccountsFlag", false).commit();
                showConfirmationDialog(58, 0L, new BasicConfirmationDialogData(Words2UXActivity.this, getString(R.string.auth_google_plus_error_dialog_title), null, 0, getString(R.string.auth_google_plus_error_dialog_message), getString(R.string.common_dialog_ok), null), true);
            }
        }

        // Cleared again in onDestroy.
        Words2Application.getInstance().getMultiFriendSelectorManager().setPrestitialRequestListener(this);

        // A pending popup of this activity blocks the prestitial chooser.
        if (!popupShowing) {
            showPrestitialIfAppropriate(null);
        }

        // Tablets offer the language selector only from the visible game list, not over the board.
        if (Words2Application.getInstance().isTablet() && gameListFragment != null && gameListFragment.isVisible() && !Words2Application.getInstance().isOnGameboard()) {
            maybeShowLanguageSelector();
        }

        if (PersonalityManager.getInstance().isEnabled()) {
            reapplyHighlight();
        }

        // These three are removed in onPause, so forced prestitials, challenge changes and
        // highlights are handled only while resumed.
        EventBus.getInstance().registerEvent(Event.Type.FORCE_PRESTITIAL, this);
        EventBus.getInstance().registerEvent(Event.Type.WEEKLY_CHALLENGE_MODIFIED, this);
        EventBus.getInstance().registerEvent(Event.Type.HIGHLIGHT_VIEW, this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Books the current tab's time and starts an idle period under -1, which books nothing
        // when onResume switches back.
        toggleZTrackTimer(-1);

        EventBus.getInstance().deregisterEvent(Event.Type.FORCE_PRESTITIAL, this);
        EventBus.getInstance().deregisterEvent(Event.Type.WEEKLY_CHALLENGE_MODIFIED, this);
        EventBus.getInstance().deregisterEvent(Event.Type.HIGHLIGHT_VIEW, this);

        resumed = false;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * The create badge adds new friends, only when the config enables the friends badge, to the
     * number of unviewed heat tests. Example: 2 new friends and 3 unviewed heat tests show "5".
     * Heat tests are only counted when the badge view exists, and the badge is hidden at 0.
     */
    @Override
    public void updateFriendsAndBadgeCounts(int numGamesWithFriends, int newFriends) {
        if (gameListFragment != null) {
            // Tablets also update the create widget in the list, since they have no create tab.
            gameListFragment.updateNumberOfFriends(numGamesWithFriends, newFriends);

            if (Words2Application.getInstance().isTablet()) {
                gameListFragment.updateCreateWidget(numGamesWithFriends, newFriends);
            }
        }

        friendsBadgeCount = Words2Config.isFriendsMainNavBadgeEnabled() ? newFriends : 0;
        if (createBadgeText != null) {
            int unviewedHeatTestCount = Words2Application.getInstance().getWords2DxComponent().provideCreateGameHeatTestManager().getNumberUnviewedHeatTests();
            if (unviewedHeatTestCount > 0) {
                // The heat-test badge view is counted once per instance.
                if (!unviewedHeatTestNotified) {
                    Words2ZTrackHelper.getInstance().countFlowsContextualCreateGame("badge", "viewed", null, String.valueOf(unviewedHeatTestCount));
                    unviewedHeatTestNotified = true;
                }

                friendsBadgeCount += unviewedHeatTestCount;
            }
            // Visible for any non-zero total, but the text is only set for positive totals.
            createBadgeText.setVisibility(friendsBadgeCount != 0 ? View.VISIBLE : View.GONE);
            if (friendsBadgeCount > 0) {
                createBadgeText.setText(String.valueOf(friendsBadgeCount));
            }
        }
    }

    /**
     * Runs on the UI thread, so background callbacks such as the config fetch and badge tasks can
     * call it; hidden at 0, text set only when positive.
     */
    protected void updateProfileBadgeCountSafe(final int count) {
        UIUtils.runOnUIThreadImmediate(new Runnable() {
            @Override
            public void run() {
                if (profileBadgeText != null) {
                    profileBadgeText.setVisibility(count != 0 ? View.VISIBLE : View.GONE);
                    if (count > 0) {
                        profileBadgeText.setText(String.valueOf(count));
                    }
                }
            }
        });
    }

    /**
     * Books elapsed time to the previous tab's session counter, then starts timing the new one;
     * asking for the tab already timed is ignored so the interval is not split. Example: after 30
     * s on tab 1, toggleZTrackTimer(4) adds 30000 ms to leaderboard time and starts board time.
     * Indices outside 0–4, such as -1, book nothing. synchronized, so start time and tab change
     * together.
     */
    protected synchronized void toggleZTrackTimer(final int tab) {
        if (zTrackStartMillis >= 0) {
            if (zTrackTab == tab) {
                return;
            }

            final long timeSpent = System.currentTimeMillis() - zTrackStartMillis;
            switch (zTrackTab) {
                case 0:
                    Words2ZTrackHelper.getInstance().sessionTimeAdd("time_in_gameslist_screen", timeSpent);
                    break;
                case 1:
                    Words2ZTrackHelper.getInstance().sessionTimeAdd("time_in_leaderboard_screen", timeSpent);
                    break;
                case 2:
                    Words2ZTrackHelper.getInstance().sessionTimeAdd("time_in_profile_screen", timeSpent);
                    break;
                case 3:
                    Words2ZTrackHelper.getInstance().sessionTimeAdd("time_in_create_game_screen", timeSpent);
                    break;
                case 4:
                    Words2ZTrackHelper.getInstance().sessionTimeAdd("time_in_game_board_screen", timeSpent);
                    break;
                default:
                    break;
            }
        }

        zTrackStartMillis = System.currentTimeMillis();
        zTrackTab = tab;
    }

    /**
     * A badge counts as active for profile (2) or create (3) when its badge view is visible; only
     * create also reports friendsBadgeCount.
     */
    protected void zTrackNavigation(final int index, final String action) {
        final String phylum = getPhylumName(index);
        boolean badgeIsActive = false;
        switch (index) {
            case 2:
                if (profileBadgeText != null && profileBadgeText.getVisibility() == View.VISIBLE) {
                    badgeIsActive = true;
                }
                break;
            case 3:
                badgeIsActive = createBadgeText != null && createBadgeText.getVisibility() == View.VISIBLE;
                break;
            default:
                break;
        }

        Words2ZTrackHelper.getInstance().countFlowsNavigationBar(phylum, action, badgeIsActive, index == 3 ? String.valueOf(friendsBadgeCount) : null);
    }

    /**
     * Maps a page index to its analytics name; any other index, such as 4 for the board, gives an
     * empty string.
     */
    private static String getPhylumName(final int tabIndex) {
        String phylum = "";

        switch (tabIndex) {
            case 0:
                phylum = "gameslist";
                break;
            case 1:
                phylum = "leaderboard";
                break;
            case 2:
                phylum = "profiles";
                break;
            case 3:
                phylum = "game_creation";
                break;
            default:
                break;
        }
        return phylum;
    }

    /**
     * Phones: no-op when already on the page; otherwise flags a programmatic change and moves the
     * pager. Without animation tab and indicator are set at once; with animation onPageSelected
     * and onPageScrolled do it as the pager moves. Tablets react only to page 3 in portrait,
     * opening CreateActivity with request 4, plus the friends list when the create badge applies.
     */
    private void showPage(final int page, final boolean animate) {
        if (!app.isTablet()) {
            if (mainPager.getCurrentItem() != page) {
                pageChangeRequested = true;
                mainPager.setCurrentItem(page, animate); //will trigger onPageSelected in ViewPager
                if (!animate) {
                    setActiveTab(page);
                    repositionNavIndicator(mainPager.getCurrentItem(), 0);
                }
            }
        } else if (page == 3 && getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            Intent mainIntent = new Intent(Words2UXActivity.this, CreateActivity.class);
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityForResult(mainIntent, 4);
            overridePendingTransition(R.anim.slide_in_from_right, R.anim.sink_to_center);

            if (shouldShowCreateBadge()) {
                // tapping create side of button opens up friends list
                openFriendsList();
            }
        }
    }

    /**
     * Wires the four tab views and their icons. Each tab and icon gets its id overwritten with its
     * page index, so onClick reads the page from getId, and the touch listener copies the tab's
     * pressed state onto its icon.
     */
    protected void setupTabs() {
        tabLayout = findViewById(R.id.tab_layout);
        gameListTab = findViewById(R.id.layout_gamelist);
        createTab = findViewById(R.id.layout_create);
        leaderboardTab = findViewById(R.id.layout_leaderboard);
        profileTab = findViewById(R.id.layout_profile);

        gameListTab.setOnClickListener(this);
        createTab.setOnClickListener(this);
        leaderboardTab.setOnClickListener(this);
        profileTab.setOnClickListener(this);

        // view ids double as tab indices
        gameListTab.setId(0);
        createTab.setId(3);
        leaderboardTab.setId(1);
        profileTab.setId(2);

        gamelistIcon = (ClippableImageView) findViewById(R.id.imageview_gamelist);
        createIcon = (ImageView) findViewById(R.id.imageview_create);
        leaderboardIcon = (ImageView) findViewById(R.id.imageview_leaderboard);
        profileIcon = (ImageView) findViewById(R.id.imageview_profile);

        createBadgeText = (TextView) findViewById(R.id.textview_create_badge);
        profileBadgeText = (TextView) findViewById(R.id.textview_profile_badge);

        gamelistIcon.setId(0);
        createIcon.setId(3);
        leaderboardIcon.setId(1);
        profileIcon.setId(2);

        setClickStates(gameListTab, gamelistIcon);
        setClickStates(createTab, createIcon);
        setClickStates(leaderboardTab, leaderboardIcon);
        setClickStates(profileTab, profileIcon);
    }

    /**
     * Fades to transparent over 250 ms; setFillAfter keeps the icon transparent after the
     * animation ends.
     */
    public void fadeOutIcon(View view) {
        AlphaAnimation aa = new AlphaAnimation(1f, 0f);
        aa.setDuration(250);
        aa.setFillAfter(true);
        view.startAnimation(aa);
    }

    /**
     * Cancels a running fade-out, removing its listener first so no end callback fires, then marks
     * the icon selected and opaque.
     */
    public void fadeInIcon(View view) {
        Animation anim = view.getAnimation();
        if (anim != null) {
            anim.setAnimationListener(null);
            anim.cancel();
        }

        view.setSelected(true);
        UIUtils.setViewAlpha(view, 1);
    }

    /**
     * Returns false so the touch still reaches the view's own click handling; only the pressed
     * look is mirrored.
     */
    public void setClickStates(View view, final View... states) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        for (View v1 : states) {
                            v1.setPressed(true);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        for (View v2 : states) {
                            v2.setPressed(false);
                        }
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Plays the tab sound on every call, even when the tab does not change. On a change the old
     * tab is faded out and its fragment left, then the new one faded in and entered. Leaving
     * create turns off the fast-play default; entering create with unviewed heat tests logs, marks
     * them viewed and refreshes badges.
     */
    protected void setActiveTab(int tabIndex) {
        Toybox.getAudioManager().tryPlaySound(1200);

        // Index 4 from showGameBoard matches no case below, so the old tab is left and only
        // currentTab changes; the next change from 4 enters a tab without leaving one.
        if (currentTab != tabIndex) {
            switch (currentTab) {
                case 0:
                    fadeOutIcon(gamelistIcon);
                    gameListFragment.onLeaveFragment();
                    break;
                case 1:
                    fadeOutIcon(leaderboardIcon);
                    leaderboardFragment.onLeaveFragment();
                    break;
                case 2:
                    fadeOutIcon(profileIcon);
                    profileFragment.onLeaveFragment();
                    break;
                case 3:
                    fadeOutIcon(createIcon);
                    createFragment.onLeaveFragment();
                    Words2Application.getInstance().getFastModeManager().setGBDefaultToFastPlay(false);
                    break;
                default:
                    break;
            }
            switch (tabIndex) {
                case 0:
                    fadeInIcon(gamelistIcon);
                    gameListFragment.onEnterFragment();
                    break;
                case 1:
                    fadeInIcon(leaderboardIcon);
                    leaderboardFragment.onEnterFragment();
                    break;
                case 2:
                    fadeInIcon(profileIcon);
                    profileFragment.onEnterFragment();
                    break;
                case 3:
                    fadeInIcon(createIcon);
                    createFragment.onEnterFragment();
                    CreateGameHeatTestManager heatTestManager = Words2Application.getInstance().getWords2DxComponent().provideCreateGameHeatTestManager();
                    if (heatTestManager.getNumberUnviewedHeatTests() > 0) {
                        Words2ZTrackHelper.getInstance().countFlowsContextualCreateGame("create_game_tab", "viewed", null, null);
                        heatTestManager.markAllHeatTestsAsViewed();
                        updateFriendsPlayingAndBadge();
                    }
                    break;
                default:
                    break;
            }
            // Recorded last, after both fragments have been notified.
            currentTab = tabIndex;
        }
    }

    /**
     * True only with a non-zero badge count, a live connection and the optimization variable
     * master_on, which defaults to false.
     */
    private boolean shouldShowCreateBadge() {
        if (friendsBadgeCount == 0 || !Words2Application.getInstance().getConnectivityManager().isConnected()) {
            return false;
        }

        return EOSManager.getOptimizationVariable(EOSManager.getInstance().getOptimization("wwf2_create_badge_friendslist"), "master_on", false);
    }

    private void openFriendsList() {
        new FriendsListNavigator(Words2UXActivity.this)
                .execute(FriendsListNavigatorData
                    .create(
                            false,
                            2,
                            null));
    }

    /**
     * Hides banners and closes MVP dialogs, then hides tab bar, pager and overlays on phones or
     * the header and list on tablets. The tablet ad's phylum is refreshed afterwards, so it now
     * reads "gameboard" because the header is hidden.
     */
    public void hideMainUI() {
        hideBannerAdViews();

        DialogMvpManager.getInstance().closeActiveDialogs();

        if (!app.isTablet()) {
            hideMainContainer();
            hideOverlays();
        } else {
            tabletHeader.setVisibility(View.INVISIBLE);
            if (gameListFragment != null) {
                gameListFragment.hideTabletMainUI();
            }
        }
        if (tabletBannerAd != null) {
            tabletBannerAd.setAdZTrackPhylum(getAdZTrackPhylum());
        }
    }

    /**
     * Only VISIBLE counts: phones check the tab bar, tablets the header; INVISIBLE and GONE both
     * read as hidden.
     */
    public boolean isMainUIVisible() {
        boolean on;
        if (!app.isTablet()) {
            on = tabLayout.getVisibility() == View.VISIBLE;
        } else {
            on = tabletHeader.getVisibility() == View.VISIBLE;
        }
        return on;
    }

    @Override
    public void enableGamelistButtonInput() {
        if (gameListFragment != null) {
            gameListFragment.setTransitioning(false);
        }
    }

    /**
     * INVISIBLE keeps the views' space in the layout, so showing them again needs no relayout.
     */
    protected void hideMainContainer() {
        tabLayout.setVisibility(View.INVISIBLE);
        mainPager.setVisibility(View.INVISIBLE);
    }

    protected void showMainContainer() {
        tabLayout.setVisibility(View.VISIBLE);
        mainPager.setVisibility(View.VISIBLE);
    }

    /**
     * Reverses hideMainUI: clears friends-list mode and the list's transitioning flag, returns
     * phones to the game list tab, shows the tablet header and list, and shows the rail in
     * landscape or removes it in portrait. Banners return except on large landscape tablets, where
     * the rail ad is used, and then the prestitial chooser runs.
     */
    public void showMainUI() {
        showingFriendsList = false;
        if (gameListFragment != null) {
            gameListFragment.setTransitioning(false);
        }
        if (!app.isTablet()) {
            showMainContainer();
            setActiveTab(0);
        } else {
            tabletHeader.setVisibility(View.VISIBLE);
            if (gameListFragment != null) {
                gameListFragment.showTabletMainUI();
            }
            if (tabletSideLayout != null) {
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    if (tabletSideLayout.getVisibility() != View.VISIBLE) {
                        tabletSideLayout.setVisibility(View.VISIBLE);
                    }
                } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    if (tabletSideLayout.getVisibility() != View.GONE) {
                        tabletSideLayout.setVisibility(View.GONE);
                    }
                }
            }
        }

        if (!Words2Application.getInstance().isLargeTablet() || getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
            showBannerAdViews();
        }

        showPrestitialIfAppropriate(null);

        if (tabletBannerAd != null) {
            tabletBannerAd.setAdZTrackPhylum(getAdZTrackPhylum());
        }
    }

    /**
     * Phones: ids 0–3 are the tab indices set in setupTabs. Tapping create (3) when the badge
     * qualifies also opens the friends list. Tablets react only to the header back button, which
     * opens settings at position 0.
     */
    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (!app.isTablet()) {
            if (id >= 0 && id <= 3) {
                tabTapped = true;
                showPage(id, true);
            }

            if (id == 3 && shouldShowCreateBadge()) {
                // tapping create side of button opens up friends list
                openFriendsList();
            }
        } else {
            if (id == R.id.button_headerwithback_back) {
                onSettingsClicked(0);
            }
        }
    }

    /**
     * Replaces the default finish with an APP_BACK_PRESSED broadcast for listeners to handle.
     */
    @Override
    public void onBackPressed() {
        EventBus.getInstance().dispatchEvent(new Event(Event.Type.APP_BACK_PRESSED));
    }

    /**
     * Back on the board goes to the game engine. On phones it closes a visible overlay, else pages
     * back to the game list, and from the game list moves the task to the back instead of
     * finishing; tablets always move to the back. Menu and search are consumed with no action;
     * other keys use the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (gameFragment != null && gameFragment.isVisible()) {
                    Words2Callbacks.onBackButtonPressed();
                } else if (!app.isTablet()) {
                    if (overlayView != null && overlayView.getVisibility() == View.VISIBLE) {
                        hideOverlays();
                    } else {
                        if (mainPager.getCurrentItem() == 0) {
                            moveTaskToBack(true);
                        } else {
                            showPage(0, true);
                        }
                    }
                } else {
                    moveTaskToBack(true);
                }
                break;
            case KeyEvent.KEYCODE_MENU:
            case KeyEvent.KEYCODE_SEARCH:
                break;
            default:
                result = super.onKeyDown(keyCode, event);
                break;
        }
        return result;
    }

    /**
     * While the highlight overlay is up, a touch inside the highlighted view's rectangle hides the
     * overlays; the touch is still dispatched normally so the view also gets it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if(overlayView != null && overlayView.getVisibility() == View.VISIBLE) {
            final int[] getLoc = new int[2];
            highlightedView.getLocationOnScreen(getLoc);
            final int left = getLoc[0];
            final int top = getLoc[1];
            final int right = left + highlightedView.getWidth();
            final int bottom = top + highlightedView.getHeight();

            Rect highlightRect = new Rect(left, top, right, bottom);
            if (highlightRect.contains(Math.round(ev.getX()), Math.round(ev.getY()))) {
                hideOverlays();
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Stores the target view and measures its top and bottom below the status bar. Example: a view
     * at screen y 300, 120 px tall, with a 60 px status bar gives top 240 and bottom 360. The
     * overlay stub is inflated on first use and the overlays are laid out from its inflate
     * listener; later calls reuse the inflated views.
     */
    @UiThread
    public void highlightView(@NonNull View view, final boolean shouldAnimate) {
        highlightedView = view;
        final int[] getLoc = new int[2];
        highlightedView.getLocationOnScreen(getLoc);
        final int top = getLoc[1]-UIUtils.getStatusBarHeight();
        final int bottom = top+highlightedView.getHeight();

        // A ViewStub leaves its parent once inflated, so a null parent means inflation already
        // happened.
        if (ftueOverlayStub != null && ftueOverlayStub.getParent() != null) {
            ftueOverlayStub.setOnInflateListener(new ViewStub.OnInflateListener() {
                @Override
                public void onInflate(ViewStub stub, View inflated) {
                    showHighlightOverlays(top, bottom, shouldAnimate);
                }
            });

            ftueOverlayStub.inflate();
        } else if (ftueOverlayStub != null && ftueOverlayStub.getParent() == null) {
            showHighlightOverlays(top, bottom, shouldAnimate);
        }
    }

    /**
     * Marshals to the UI thread so event-bus handlers can highlight from any thread.
     */
    public void highlightViewSafe(@NonNull final View view, final boolean shouldAnimate) {
        UIUtils.runOnUIThreadImmediate(new Runnable() {
            @Override
            public void run() {
                highlightView(view, shouldAnimate);
            }
        });
    }

    /**
     * Acts only while an overlay is visible. Posting to the highlighted view runs the work after
     * pending layout; overlays are hidden and the highlight redrawn without animation, but only if
     * the view is still attached to a window.
     */
    @UiThread
    public void reapplyHighlight() {
        if (highlightedView != null
                && overlayView != null && overlayView.getVisibility() == View.VISIBLE) {
            highlightedView.post(new Runnable() {
                @Override
                public void run() {
                    hideOverlays();
                    if (highlightedView.getWindowToken() != null) {
                        highlightView(highlightedView, false);
                    }
                }
            });
        }
    }

    /**
     * The upper overlay's height becomes highlightTop and the lower overlay's top margin
     * highlightBottom, leaving a clear band over the view; with 240 and 360 the band spans those
     * 120 px. Sizes are applied in one-shot layout listeners, and the fade runs only when an
     * overlay is newly shown and animation was asked for.
     */
    @UiThread
    private void showHighlightOverlays(final int highlightTop, final int highlightBottom, final boolean shouldAnimate) {
        final Animation fadeInAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
        fadeInAnim.setDuration(400);
        fadeInAnim.setFillAfter(false);

        if (overlayView != null) {
            if (overlayView.getVisibility() != View.VISIBLE) {
                overlayView.setVisibility(View.VISIBLE);
                if (shouldAnimate) {
                    overlayView.setAnimation(fadeInAnim);
                    overlayView.animate();
                }
            }

            overlayView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    overlayView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    final ViewGroup.LayoutParams params = overlayView.getLayoutParams();
                    params.height = highlightTop;
                    overlayView.setLayoutParams(params);
                }
            });
        }

        if (secondaryOverlayView != null) {
            if (secondaryOverlayView.getVisibility() != View.VISIBLE) {
                secondaryOverlayView.setVisibility(View.VISIBLE);
                if (shouldAnimate) {
                    secondaryOverlayView.setAnimation(fadeInAnim);
                    secondaryOverlayView.animate();
                }
            }

            secondaryOverlayView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    secondaryOverlayView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) secondaryOverlayView.getLayoutParams();
                    params.topMargin = highlightBottom;
                    secondaryOverlayView.setLayoutParams(params);
                }
            });
        }
    }

    /*
     * Remove the Overlay
     */
    @UiThread
    public void hideOverlays() {
        // Running fades are cancelled before hiding, then the tooltip is hidden and a locked game
        // list is unlocked.
        if (overlayView != null) {
            Animation anim = overlayView.getAnimation();
            if (anim != null) {
                anim.cancel();
            }
            overlayView.setVisibility(View.GONE);
        }

        if (secondaryOverlayView != null) {
            Animation anim = secondaryOverlayView.getAnimation();
            if (anim != null) {
                anim.cancel();
            }
            secondaryOverlayView.setVisibility(View.GONE);
        }

        hideTooltip();

        if (gameListFragment != null && gameListFragment.isGameslistLocked()) {
            gameListFragment.unlock();
        }
    }

    @UiThread
    public void showTooltipOnView(@NonNull final View view, @Nullable final String titleText, @Nullable final String messageText) {
        // Shown only while the lobby is visible; the tooltip is reset and filled first, then
        // aligned to the target in a one-shot layout listener once its own size is known.
        if (ftueTooltip != null && isMainUIVisible()) {
            ftueTooltip.reset();
            ftueTooltip.setText(titleText, messageText);
            ftueTooltip.setVisibility(View.VISIBLE);
            ftueTooltip.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    ftueTooltip.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    ftueTooltip.alignToTagView(view);
                }
            });
        }
    }

    /**
     * Marshals to the UI thread so event-bus handlers can show a tooltip from any thread.
     */
    public void showTooltipOnViewSafe(@NonNull final View view, @Nullable final String titleText, @Nullable final String messageText) {
        UIUtils.runOnUIThreadImmediate(new Runnable() {
            @Override
            public void run() {
                showTooltipOnView(view, titleText, messageText);
            }
        });
    }

    /*
     * Remove the tooltip
     */
    @UiThread
    public void hideTooltip() {
        if (ftueTooltip != null) {
            ftueTooltip.setVisibility(View.GONE);
        }
    }

    /**
     * Called when user clicks on avatar in game list or create tab.
     *
     * @param opponentId Opponent Id.
     */
    @Override
    public void onAvatarClicked(long opponentId, long gameId) {
        showProfile(opponentId, gameId);
    }

    @Override
    public void onChatGameStampClicked(long gameId) {
        // 0 means the chat entry has no game attached, so nothing opens.
        if (gameId != 0) {
            Words2Application.getInstance().getGameCenter().setCurrentGame(gameId, gameSetCallback);
        }
    }

    /**
     * From first-run: records friends-list mode, hides a visible tablet rail and hides the lobby
     * on tablets. The create helper then opens the list in either case.
     */
    @Override
    public void onShowFriendsList(boolean fromFTUE, final boolean secondaryPrestitialShown) {
        showingFriendsList = fromFTUE;
        if (fromFTUE) {
            if (tabletSideLayout != null
                    && tabletSideLayout.getVisibility() == View.VISIBLE) {
                tabletSideLayout.setVisibility(View.INVISIBLE);
            }
            if (Words2Application.getInstance().isTablet()) {
                hideMainUI();
            }
        }
        CreateGameFragmentHelper.onShowFriendsList(this,
                secondaryPrestitialShown,
                fromFTUE,
                2);
    }

    /**
     * Called when user clicks on CreateNewGame Button.
     */
    @Override
    public void onCreateGameClicked() {
        // Same sound as a tab change, then moves to the create page.
        Toybox.getAudioManager().tryPlaySound(1200);
        showPage(3, true);
    }

    /**
     * Forces a sync first, then opens the game unless it is still matchmaking; a game no longer in
     * the list is ignored.
     */
    public void onGameClicked(final long gameId) {
        SyncServiceManager.getInstance().doSync(getApplicationContext(), SyncService.SyncServicePollType.Force);

        try {
            com.meldelix.words2.game.data.Game game = app.getGameCenter().getGame(gameId);
            if (game != null && game.getGameDisplayState() != com.meldelix.words2.game.data.GameDisplayState.MATCHMAKING) {
                app.getGameCenter().setCurrentGame(gameId, gameSetCallback);
            }
        } catch (GameNotFoundException e) {
            //do nothing. No longer on gamelist, so just ignore
        }
    }

    /**
     * Accepting the smart-match ready dialog (option 52) logs "play_now" and opens the game.
     */
    public void handleRandomGameReadyPositiveClicked(final long gameId) {
        Words2ZTrackHelper.getInstance().countFlowsCreateGame("smart_match", "ready_dialog", "play_now", null, null, String.valueOf(gameId));
        app.getGameCenter().setCurrentGame(gameId, gameSetCallback);
    }

    /**
     * Declining refreshes the list so the ready game appears there and logs "later".
     */
    public void handleRandomGameReadyNegativeClicked(final long gameId) {
        gameListFragment.refreshGamesList();
        Words2ZTrackHelper.getInstance().countFlowsCreateGame("smart_match", "ready_dialog", "later", null, null, String.valueOf(gameId));
    }

    /**
     * Callers without a board mode get a classic game.
     */
    @Override
    public void onCustomDialogPositiveButtonClicked(int buttonClicked, long id, String locale) {
        onCustomDialogPositiveButtonClicked(buttonClicked, id, locale, Game.GameBoardMode.CLASSIC);
    }

    /**
     * Central dispatcher from a numeric option to a game request. 3–8, 17, 19, 79 and 80 create
     * against a user id; 9–13 against a Facebook friend; 1, 14, 67 and 78 use fixed create types;
     * 15 and 68 request random matches; 18 a rematch; 52 accepts a ready smart match; 54 opens
     * username search; 70 opens the solo language picker; 71 only logs. Unlisted values do
     * nothing.
     */
    @Override
    public void onCustomDialogPositiveButtonClicked(int buttonClicked, long id, String locale, Game.GameBoardMode gameBoardMode) {
        switch(buttonClicked) {
        case 1: {
            // The leaderboard is looked up by locale only to log which one the name was clicked
            // in.
            final Leaderboard completedLeaderboard = Leaderboard.getLeaderboard(locale, false, false);
            Words2ZTrackHelper.getInstance().countFlowsLeaderboardPerBoard(completedLeaderboard.getAnalyticsKingdom(), "click", "nameclicked_prompt", "yes", null, null, null);
            CreateGameFragmentHelper.createGameAgainstUser(id, locale, gameBoardMode, createGameCallback, Game.CreateType.LeaderboardNameclicked);
            break;
        }
        case 3:
            createGameFromUser(id, Game.CreateType.Alpha, locale, gameBoardMode);
            break;
        case 4:
            createGameFromUser(id, Game.CreateType.AlphaSearch, locale, gameBoardMode);
            break;
        case 5:
            createGameFromUser(id, Game.CreateType.AlphaSearch, locale, gameBoardMode);
            break;
        case 6:
            createGameFromUser(id, Game.CreateType.Recommended, locale, gameBoardMode);
            break;
        case 7:
            createGameFromUser(id, Game.CreateType.TopSuggestion, locale, gameBoardMode);
            break;
        case 8:
            createGameFromUser(id, Game.CreateType.NewAndReturned, locale, gameBoardMode);
            break;
        case 9:
            createFacebookGame(id, Game.CreateType.Alpha, locale, gameBoardMode);
            break;
        case 10:
            createFacebookGame(id, Game.CreateType.AlphaSearch, locale, gameBoardMode);
            break;
        case 11:
            createFacebookGame(id, Game.CreateType.TopSuggestion, locale, gameBoardMode);
            break;
        case 12:
            createFacebookGame(id, Game.CreateType.NewAndReturned, locale, gameBoardMode);
            break;
        case 13:
            createFacebookGame(id, Game.CreateType.Recommended, locale, gameBoardMode);
            break;
        // Invalid board mode is only reported; FAST uses the fast create type and any other mode
        // the normal one.
        case 14:
            try {
                switch (gameBoardMode) {
                    case INVALID:
                        Words2Application.getInstance().caughtException(new FastModeManager.FastModeException("Attempted to create an Invalid game"));
                        break;
                    case FAST:
                        app.getGameCenter().createGameAgainstUser(id, Game.CreateType.FastOtherProfile, createGameCallback, ThreadMode.BackgroundThreadCallbackToUI, Game.GameLanguage.fromLanguageCode(locale));
                        break;
                    default:
                        app.getGameCenter().createGameAgainstUser(id, Game.CreateType.OtherProfile, createGameCallback, ThreadMode.BackgroundThreadCallbackToUI, Game.GameLanguage.fromLanguageCode(locale));
                        break;
                }
            } catch (UserNotFoundException e) {
                app.caughtException(e);
            }
            break;
        case 15:
            createRandomGameFtue(locale);
            break;
        case 17:
            createGameFromUser(id, Game.CreateType.FastDialogFriend, locale, gameBoardMode);
            break;
        case 18:
        {
            try {
                // Rematch of the current game, only while a board fragment exists; its callback
                // handles the result in the background. Missing user or game ends silently.
                if (gameFragment != null) {
                    long gameId = Words2Application.getInstance().getGameCenter().getCurrentGameId();
                    final AppModelCallback<Game> callback = gameFragment.onCreateRematchGameCallback("");
                    Words2Application.getInstance().getGameCenter().createRematchGame(gameId,
                            Game.CreateType.RematchEogPopup,
                            callback,
                            ThreadMode.BackgroundThread,
                            Game.GameLanguage.fromLanguageCode(locale),
                            gameBoardMode);
                }
            } catch (UserNotFoundException | GameNotFoundException e) {
                //do nothing
            }
            break;
        }
        case 19:
            createGameFromUser(id, Game.CreateType.Discover, locale, gameBoardMode);
            break;
        case 52:
            handleRandomGameReadyPositiveClicked(id);
            break;
        case 54:
            showUsernameSearch();
            break;
        case 67:
            try {
                switch (gameBoardMode) {
                    case INVALID:
                        Words2Application.getInstance().caughtException(new FastModeManager.FastModeException("Attempted to create an Invalid game"));
                        break;
                    case FAST:
                        app.getGameCenter().createGameAgainstUser(id, Game.CreateType.FastRecommended, createGameCallback, ThreadMode.BackgroundThreadCallbackToUI, Game.GameLanguage.fromLanguageCode(locale));
                        break;
                    default:
                        app.getGameCenter().createGameAgainstUser(id, Game.CreateType.Recommended, createGameCallback, ThreadMode.BackgroundThreadCallbackToUI, Game.GameLanguage.fromLanguageCode(locale));
                        break;
                }
            } catch (UserNotFoundException e) {
                app.caughtException(e);
            }
            break;
        case 68:
            // the id carries the create type ordinal
            createRandomGameFromMode(Game.CreateType.values()[(int) id], locale, gameBoardMode);
            break;
        case 70:
            Words2ZTrackHelper.getInstance().countWordsCoachRematchDialog("create");
            // With offline solo on, registers for language selection with a single Integer
            // argument, which onEventDispatchedWithArgs turns into a classic bot game, and for
            // dismissal, then shows the solo picker.
            if (Words2Config.isOfflineSoloModeEnabled()) {
                boolean shouldDefaultToFastPlay = Words2Application.getInstance().getFastModeManager().isGBFTUEDefaultToFastPlayOn();
                final LocalizationGridDialog dialog = new LocalizationGridDialog();
                EventBus.getInstance().registerEventWithArgs(Event.Type.LOC_LANGUAGE_SELECTED, this, Integer.valueOf(14));
                EventBus.getInstance().registerEvent(Event.Type.DIALOG_DISMISSED, this);
                dialog.onLanguageGridShow(this, LocalizationGridDialog.DialogExperience.CREATE_GAME_SOLO, null, LocalizationEvent.Subtype.Soloplay_CreateGame, shouldDefaultToFastPlay);
            }
            break;
        case 71:
            Words2ZTrackHelper.getInstance().countSoloPlayMaxGameDialog("click");
            break;
        case 78: {
            // Game against the configured branded solo player; a successful result is made current
            // and shown.
            final AppModelCallback<Game> brandedSoloPlayCallback = new W2AppModelCallback<Game>(this) {
                @Override
                public void modelUpdated(Game game, ApiResponse serverResponse) {
                    if (serverResponse != null && serverResponse.isSuccessful() && game != null) {
                        app.getGameCenter().setCurrentGame(game.getGameId(), gameSetCallback);
                    }
                }
            };
            CreateGameFragmentHelper.createGameAgainstUser(Words2Config.getBrandedSoloPlayId(), locale, gameBoardMode, brandedSoloPlayCallback, Game.CreateType.BrandedSoloPlay);
            break;
        }
        case 79:
            createGameFromUser(id, Game.CreateType.UsernameSearch, locale, gameBoardMode);
            break;
        case 80:
            createGameFromUser(id, Game.CreateType.EntryNotif, locale, gameBoardMode);
            break;
        default:
            break;
        }
    }

    /**
     * Creates a solo bot game with opponent -1L: FastSoloMode for fast boards, OfflineSoloMode
     * otherwise, while INVALID is only reported. A successful result is made current and shown.
     */
    private void createBotGameFromMode(final int createType, final String locale, Game.GameBoardMode gameBoardMode) {
        final AppModelCallback<Game> callback = new W2AppModelCallback<Game>(this) {
            @Override
            public void modelUpdated(Game game, ApiResponse responseObject) {
                if (responseObject != null && responseObject.isSuccessful() && game != null) {
                    app.getGameCenter().setCurrentGame(game.getGameId(), gameSetCallback);
                }
            }
        };
        switch (gameBoardMode) {
            case INVALID:
                Words2Application.getInstance().caughtException(new FastModeManager.FastModeException("Attempted to create an Invalid game"));
                break;
            case FAST:
                app.getGameCenter().createBotGame(callback,
                        ThreadMode.BackgroundThreadCallbackToUI,
                        -1L,
                        Game.GameLanguage.fromLanguageCode(locale),
                        Game.CreateType.FastSoloMode);
                break;
            default:
                app.getGameCenter().createBotGame(callback,
                        ThreadMode.BackgroundThreadCallbackToUI,
                        -1L,
                        Game.GameLanguage.fromLanguageCode(locale),
                        Game.CreateType.OfflineSoloMode);
                break;
        }
    }

    /**
     * 52 refreshes the list and logs "later"; 68 tells the list no smart match was made, which
     * every dialog dismissal event also sends; 70 logs the cancel.
     */
    @Override
    public void onCustomDialogNegativeButtonClicked(int buttonClicked, long optionalId) {
        switch (buttonClicked) {
            case 52:
                handleRandomGameReadyNegativeClicked(optionalId);
                break;
            case 68:
                gameListFragment.onSmartMatchCreated(false);
                break;
            case 70:
                Words2ZTrackHelper.getInstance().countWordsCoachRematchDialog("cancel");
                break;
            default:
                break;
        }
    }

    /**
     * Creates at most one board fragment and adds it to the container for the device and stack.
     * The commit is asynchronous and allows state loss, so callers that need it attached run
     * executePendingTransactions.
     */
    protected void addGameFragment() {
        if (gameFragment == null) {
            gameFragment = new Words2GameFragment();
            if (!Words2Application.getInstance().isTablet()) {
                if (Words2Application.getInstance().getUseNewGameboardStack()) {
                    getSupportFragmentManager().beginTransaction().add(R.id.game_frame, gameFragment).commitAllowingStateLoss();
                } else {
                    getSupportFragmentManager().beginTransaction().add(R.id.relativelayout_mainactivity, gameFragment).commitAllowingStateLoss();
                }

            } else {
                getSupportFragmentManager().beginTransaction().add(R.id.tablet_game_fragment_container, gameFragment).commitAllowingStateLoss();
            }
        }

    }

    /**
     * Runs after each games-list sync: refreshes the random-game menu; on tablets word history,
     * chat and the chat counter; the friends badge; then broadcasts GAMES_LIST_SYNCED and
     * refreshes blocked users when flagged. Without cached data it loads badge counts and
     * contacts; otherwise it may show an entry notification and queue NoTurnUX.
     */
    @Override
    public void onGamelistSynced(boolean noCachedData) {
        gameListFragment.refreshRandomGameMenu();
        if (app.isTablet()) {
            if (wordHistoryFragment != null) {
                wordHistoryFragment.updateCurrentGameWordHistory();
            }
            if (chatFragment != null && chatFragment.isAdded()) {
                try {
                    chatFragment.updateGame(false);
                } catch (com.meldelix.wfframework.exception.GameNotFoundException e) {
                    app.caughtException(e);
                } catch (ChatMessageNotFoundException e) {
                    app.caughtException(e);
                } catch (com.meldelix.wfframework.exception.UserNotFoundException e) {
                    app.caughtException(e);
                }
            }

            if (chatCounterText != null) {
                updateChatCounter();
            }
        }
        updateFriendsPlayingAndBadge();

        EventBus.getInstance().dispatchEvent(new Event(Event.Type.GAMES_LIST_SYNCED));
        if(BlockUsersManager.getInstance().shouldUpdateBlockedUsers()) {
            BlockUsersManager.getInstance().getBlockedUsers(this, null, true);
            BlockUsersManager.getInstance().setUpdateBlockedUsers(false);
        }

        // Without cached data the entry notification and NoTurnUX steps are skipped for this sync.
        if (noCachedData) {
            runBackgroundTask();
            app.getWords2DxComponent().provideW2ContactsManager().updateProfileAndFindContacts(this);
        } else if (!popupShowing) {
            EntryNotifManager.getInstance().showEntryNotificationIfAppropriate();

            // NoTurnUX is only queued while the lobby is visible.
            if (isMainUIVisible()) {
                PopupManager.getInstance().queueDialog("NoTurnUX", this);
            }
        }

        if (gameFragment == null && Words2Application.getInstance().getUseNewGameboardStack()) {
            //for game board v2, must add the game fragment as soon as there is one
            addGameFragment();
        }
    }

    /**
     * Updates the smart-match counter, maps the create type to its fast variant for fast boards
     * and requests a random game. On success the list is told a smart match was created; the game
     * is not opened here, since onRandomGameReady offers it later.
     */
    private void createRandomGameFromMode(Game.CreateType createType, String locale, Game.GameBoardMode gameBoardMode) {
        int numOfAllSmartMatchRequests = Words2Application.getInstance().getGameCenter().getNumOfAllSmartMatchRequests();
        gameListFragment.setTabletSmartMatchFindMore(numOfAllSmartMatchRequests);

        Game.CreateType mappedCreateType;
        switch (gameBoardMode) {
            case INVALID:
                Words2Application.getInstance().caughtException(new FastModeManager.FastModeException("Attempted to create an Invalid game"));
                return;
            case FAST:
                mappedCreateType = Words2Application.getInstance().getGameCenter().getFastModeType(createType);
                break;
            default:
                mappedCreateType = createType;
                break;
        }
        app.getGameCenter().createRandomGame(new W2AppModelCallback<Game>(this) {
                    @Override
                    public void modelUpdated(Game response, ApiResponse err) {
                        if (err != null && err.isSuccessful()) {
                            gameListFragment.onSmartMatchCreated(true);
                        }
                    }
                },
                mappedCreateType,
                null,
                ThreadMode.BackgroundThreadCallbackToUI,
                Game.GameLanguage.fromLanguageCode(locale));
    }

    /**
     * Creates through the shared helper; a successful, non-null game is made current and shown.
     */
    private void createGameFromUser(final long userId, Game.CreateType createType, String locale, Game.GameBoardMode gameBoardMode) {
        CreateGameFragmentHelper.createGameAgainstUser(userId, locale, gameBoardMode, new W2AppModelCallback<Game>(this) {
            @Override
            public void modelUpdated(Game game, ApiResponse err) {
                if (err != null && err.isSuccessful() && game != null) {
                    app.getGameCenter().setCurrentGame(game.getGameId(), gameSetCallback);
                }
            }
        }, createType);
    }

    /**
     * FAST maps the create type through getFastModeType; INVALID is only reported. Results go to
     * facebookFriendCallback.
     */
    private void createFacebookGame(long id, Game.CreateType createType, String locale, Game.GameBoardMode gameBoardMode) {
        switch (gameBoardMode) {
            case INVALID:
                Words2Application.getInstance().caughtException(new FastModeManager.FastModeException("Attempted to create an Invalid game"));
                break;
            case FAST:
                app.getGameCenter().createGameAgainstFacebookFriend(id, false, Words2Application.getInstance().getGameCenter().getFastModeType(createType), Game.GameLanguage.fromLanguageCode(locale), facebookFriendCallback, ThreadMode.BackgroundThreadCallbackToUI);
                break;
            default:
                app.getGameCenter().createGameAgainstFacebookFriend(id, false, createType, Game.GameLanguage.fromLanguageCode(locale), facebookFriendCallback, ThreadMode.BackgroundThreadCallbackToUI);
                break;
        }
    }

    /**
     * Updates the smart-match counter and unlocks the achievement. If that game is already current
     * no dialog appears; otherwise the ready dialog uses option 52, so its buttons reach
     * handleRandomGameReadyPositiveClicked or handleRandomGameReadyNegativeClicked. No current
     * game counts as not playing.
     */
    @Override
    public void onRandomGameReady(final long smartMatchGameId) {
        if (gameListFragment != null) {
            int numOfAllSmartMatchRequests = Words2Application.getInstance().getGameCenter().getNumOfAllSmartMatchRequests();
            gameListFragment.setTabletSmartMatchFindMore(numOfAllSmartMatchRequests);
        }
        app.getAchievementManager().unlockAchievement(Words2AchievementManager.Words2Achievement.MEET_A_WORDIE);

        boolean isPlayingGame = false;
        try {
            isPlayingGame = Words2Application.getInstance().getGameCenter().getCurrentGameId() == smartMatchGameId;
        } catch (GameNotFoundException gameException) {
            isPlayingGame = false;
        }
        if (!isPlayingGame) {
            showConfirmationDialog(52, smartMatchGameId, new BasicConfirmationDialogData(Words2UXActivity.this, getString(R.string.create_smart_match), null, 0, getString(R.string.create_smart_match_ready), getString(R.string.dialog_play), getString(R.string.dialog_later)), true);
        }
    }

    private void showUsernameSearch() {
        Words2ZTrackHelper.getInstance().countFlowsCreateGame("username_dialog", "viewed", null, null, null, null);
        // New dialog system: one presenter is created and reused. A found user opens the language
        // picker with option 79, which ends in createGameFromUser with UsernameSearch; progress
        // and failures are shown inline or as toasts.
        if (Words2Config.isNewDialogSystemEnabled()) {
            if (usernameSearchPresenter == null) {
                usernameSearchPresenter = new UsernameSearchDialogPresenter(new UsernameSearchDialogPresenter.IDialogListenerTaskUpdate() {
                    @Override
                    public void onStartedFindingUser() {
                        showInlineProgressIndicator();
                    }

                    @Override
                    public void onFoundUser(@NonNull String locale, long opponentId) {
                        onStoppedFindingUser();
                        showGameplayLanguageSelectDialog(79, opponentId, true, LocalizationGridDialog.DialogDisplay.VS_PLAYER);
                    }

                    @Override
                    public void onStoppedFindingUser() {
                        hideInlineProgressIndicator();
                    }

                    @Override
                    public void onDialogDismiss() {
                        onStoppedFindingUser();
                    }

                    @Override
                    public void onUserNameNotFound() {
                        UIUtils.showToast(Words2UXActivity.this, Toast.LENGTH_SHORT, R.string.username_user_not_found);
                    }

                    @Override
                    public void onSearchingForUserFailed() {
                        UIUtils.showToast(Words2UXActivity.this, Toast.LENGTH_SHORT, R.string.username_search_fail);
                    }
                });
            }
            usernameSearchPresenter.show(this);
        } else {
            // Old dialog system: a new dialog only when none is showing, so repeated requests do
            // not stack dialogs.
            if (usernameSearchDialog == null || !usernameSearchDialog.isShowing()) {
                usernameSearchDialog = new UserNameSearchDialog(this, null, userNameSearchCallback);
                usernameSearchDialog.show();
            }
        }
    }

    @Override
    public void onShowUpgradeDialog() {
        // Hard version gate: the dialog cannot be cancelled and its button finishes the activity.
        if (!upgradeDialogShown) {
            final IW2DialogDataHandlerFullListener listener = new IW2DialogDataHandlerFullListener() {
                @Override
                public void onPositiveButtonClicked(@NonNull View v, @NonNull DialogData data) {
                    finish();
                }
            };

            final ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();
            builder.setBasicData(new BasicConfirmationDialogData(this,
                    this.getString(R.string.upgrade_dialog_title),
                    null,
                    0,
                    this.getString(R.string.upgrade_dialog_message),
                    this.getString(R.string.general_ok),
                    null));
            builder.setPositiveListener(listener);

            final Dialog upgradeDialog = builder.getResult();
            upgradeDialog.setCancelable(false);
            Words2ZTrackHelper.getInstance().countFlowsVersionGating("viewed",
                    "hard_gate",
                    String.valueOf(Toybox.getConfigManager().getInt("MinimumClientVersion", -1)),
                    String.valueOf(Toybox.getConfigManager().getSoftwareCode()),
                    null, CurrentDevice.getOSVersion(), String.valueOf(app.getGameCenter().getActiveGames()));
            upgradeDialog.show();
            // The flag is set only if the dialog actually appeared, so a failed show allows a
            // later retry.
            if (upgradeDialog.isShowing()) {
                upgradeDialogShown = true;
            }
        }
    }

    /**
     * Refused without calling the base class while a store or game is already showing.
     */
    @Override
    public boolean showStore(Words2BaseGameFragment game, int from) {
        return !storeOrGameShowing && super.showStore(game, from);
    }

    /**
     * Acts only when a store or game was showing, then clears the flag so the next one can open.
     */
    @Override
    public boolean hideStore(Words2BaseGameFragment game) {
        if (storeOrGameShowing) {
            super.hideStore(game);
            storeOrGameShowing = false;
            return true;
        }
        return false;
    }

    /**
     * The flag blocks a second game or store until hideStore or onResume clears it.
     */
    @Override
    public void showGame(Words2BaseGameFragment game) {
        if (storeOrGameShowing) {
            return;
        }
        storeOrGameShowing = true;
        super.showGame(game);
    }

    @Override
    public void onClose(Words2BaseGameFragment game) {

    }

    /**
     * Without OpenGL ES 2.0 only logs. With no fragment, one is added, flushed and loaded on the
     * new stack, then the board is shown; an IllegalStateException frees the list's transition
     * lock and is reported. With an existing fragment it is flushed if not yet added, then loaded
     * and shown, or the failure is counted.
     */
    @Override
    public void onGameStarted() {
        if(!detectOpenGLES20()) {
            Log.e(TAG, "This device doesn't support OpenGL ES 2.0.");
        } else if(gameFragment == null) {
            // this block avoids reusing an old destroyed gameFragment.
            consecutiveGameStartFailures = 0;
            try {
                addGameFragment();

                if (Words2Application.getInstance().getUseNewGameboardStack()) {
                    //must execute pending transactions to ensure game fragment is added before trying to show it
                    getSupportFragmentManager().executePendingTransactions();
                    Words2Callbacks.loadCurrentGame();
                }

                showGameBoard(gameFragment);
            } catch(IllegalStateException e) {
                if (gameListFragment != null) {
                    gameListFragment.setTransitioning(false);
                }
                app.caughtException(new IllegalStateException("Words2UXActivity.onGameStarted newly created fragment could not be added.", e));
            }
        } else {
            // The add may still be pending from addGameFragment's asynchronous commit.
            if (!gameFragment.isAdded() && Words2Application.getInstance().getUseNewGameboardStack()) {
                getSupportFragmentManager().executePendingTransactions();
            }
            if(gameFragment.isAdded()) {
                consecutiveGameStartFailures = 0;
                Words2Callbacks.loadCurrentGame();
                gameFragment.onShowGameboard();
            } else {
                ++consecutiveGameStartFailures;
                app.caughtException(new IllegalStateException("Words2UXActivity.onGameStarted existing gameFragment state is invalid. Consecutive: " + consecutiveGameStartFailures));
                if (gameListFragment != null) {
                    gameListFragment.setTransitioning(false);
                }
            }
        }
    }

    /**
     * Tablets only; the refresh is posted to the UI thread because callers include model
     * callbacks.
     */
    @Override
    public void updateTabletRightRail() {
        if (Words2Application.getInstance().isTablet()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (chatFragment != null) {
                        chatFragment.updateChatButtonState();
                    }
                    if (wordHistoryFragment != null) {
                        wordHistoryFragment.updateCurrentGameWordHistory();
                    }
                }
            });
        }
    }

    /**
     * Always returns true, even after catching an IllegalStateException. Reports the screen name
     * (GAMEBOARD, or its FAST or SOLO variant), hides the lobby, returns the phone pager to page 0
     * so the lobby reopens on the list, and shows the fragment with a loading indicator until it
     * is attached to a game. Large tablets switch the rail to word history.
     */
    @Override
    public boolean showGameBoard(Words2BaseGameFragment game) {
        try {
            gameboardVisible = true;

            GoogleAnalyticsManager googleAnalyticsManager = WFApplication.getGoogleAnalyticsManager();
            String androidScreenName = "GAMEBOARD";
            switch (Words2Application.getInstance().getGameCenter().getGameBoardMode()) {
                case FAST:
                    androidScreenName = "GAMEBOARD: FAST";
                    break;
                case CLASSIC:
                    if (Words2Application.getInstance().getGameCenter().isSoloPlay()) {
                        androidScreenName = "GAMEBOARD: SOLO";
                    }
                    break;
                default:
                    break;
            }
            googleAnalyticsManager.trackScreenContext(androidScreenName);

            this.hideMainUI();
            // On tablets page 0 matches no case in showPage, so this only affects phones.
            showPage(0, false);

            getSupportFragmentManager().beginTransaction().show(gameFragment).commitAllowingStateLoss();

            // The loading indicator covers the time before the game engine attaches.
            if (gameFragment.IsAttachedToGame()) {
                gameFragment.hideGameboardLoading();
            } else {
                gameFragment.showGameboardLoading();
            }

            if (Words2Application.getInstance().isTablet() && !Words2Application.getInstance().isSmallTablet()) {
                if(wordHistoryFragment != null && wordHistoryFragment.isAdded()) {
                    wordHistoryFragment.updateCurrentGameWordHistory();
                    wordHistoryFragment.setListener(this);
                }

                if (dictionaryFragment != null && dictionaryFragment.isAdded()) {
                    dictionaryFragment.setBackgroundColor(Color.WHITE);
                }

                if(chatFragment != null && chatFragment.isAdded()) {
                    try {
                        chatFragment.setHeaderVisibility(View.GONE);
                        chatFragment.updateGame(true);
                        chatFragment.updateChatBannerTextSize();
                    } catch (com.meldelix.wfframework.exception.GameNotFoundException e) {
                        app.caughtException(e);
                    } catch (ChatMessageNotFoundException e) {
                        app.caughtException(e);
                    } catch (com.meldelix.wfframework.exception.UserNotFoundException e) {
                        app.caughtException(e);
                    }
                }

                if (tabletHeaderLayout != null) {
                    UIUtils.setBackground(tabletHeaderLayout, getResources().getDrawable(R.drawable.gameboard_header_bg));
                    ViewGroup.LayoutParams params = tabletHeaderLayout.getLayoutParams();
                    params.height = getResources().getDimensionPixelSize(R.dimen.tablet_landscape_right_header_height);
                }

                if (tabletSubHeader != null) {
                    tabletSubHeader.setVisibility(View.VISIBLE);
                }

                if (tabletChatButton != null) {
                    tabletChatButton.setVisibility(View.VISIBLE);
                    tabletChatButton.setEnabled(!Words2Application.getInstance().getGameCenter().isSoloPlay()); //no chat for solo play games
                }

                if (chatCounterText != null) {
                    chatCounterText.setVisibility(View.VISIBLE);
                }

                if (tabletDictionaryButton != null) {
                    tabletDictionaryButton.setVisibility(View.VISIBLE);
                }

                // Rail page is saved, then word history (page 3) is shown.
                if (tabletSidePager != null) {
                    savedPageIndex = tabletSidePager.getCurrentItem();
                    tabletSidePager.setCurrentItem(3, false);
                    if (historyButton != null && definitionButton != null) {
                        toggleTabletSubHeader(historyButton, definitionButton);
                    }
                }

                updateTabletRightRail();
            }
            // setActiveTab(4) leaves the current tab and makes currentTab 4, so the next
            // setActiveTab(0) from showMainUI enters the list again; web views are paused while
            // the board is up.
            if (!app.isTablet()) {
                setActiveTab(4);
                toggleZTrackTimer(4);
                UIUtils.pauseWebViews();
            }
        } catch(IllegalStateException e) {
            app.caughtException(new IllegalStateException("Words2UXActivity.showGameBoard gameFragment could not be shown.", e));
            if (gameListFragment != null) {
                gameListFragment.setTransitioning(false);
            }
        }

        return true;
    }

    /**
     * Logs a games-list snapshot first, even when nothing is hidden. Only when the board fragment
     * is visible does it resume web views, hide the fragment, restore the lobby, timer and tablet
     * rail header, and close rail search. Returns whether the board was hidden.
     */
    @Override
    public boolean hideGameBoard(Words2BaseGameFragment game) {
        gameListFragment.zTrackOnViewGamesListSnapshot();
        if(gameFragment != null && gameFragment.isVisible()) {
            gameboardVisible = false;

            if (!app.isTablet()) {
                UIUtils.resumeWebViews();
            }

            getSupportFragmentManager().beginTransaction().hide(gameFragment).commitAllowingStateLoss();
            showMainUI();
            if (!app.isTablet()) {
                toggleZTrackTimer(mainPager.getCurrentItem());
            }
            if (app.isTablet() && !Words2Application.getInstance().isSmallTablet()) {
                tabletSidePager.setCurrentItem(0, false);

                UIUtils.setBackground(tabletHeaderLayout, getResources().getDrawable(R.drawable.header_bg_tab));
                ViewGroup.LayoutParams params = tabletHeaderLayout.getLayoutParams();
                // Restores the header height recorded by the rail's layout listener.
                params.height = savedHeaderHeight;

                closeTabletSearch();
                tabletSubHeader.setVisibility(View.GONE);
                tabletChatButton.setVisibility(View.GONE);
                chatCounterText.setVisibility(View.GONE);
                tabletDictionaryButton.setVisibility(View.GONE);

            }

            // Tablet first-run flows that created a game offer the language selector once the
            // board closes.
            if (app.isTablet() && ftuePendingV3) {
                maybeShowLanguageSelector();
            }
            return true;
        }
        return false;
    }

    /**
     * Refuses when the config does not allow the id or it is the current user. Opens the other
     * player's profile with the current game id (-1 if none) only when their user record is found;
     * lookup failures are reported, not thrown.
     */
    @Override
    public boolean onShowProfile(Words2BaseGameFragment fragment, long userId) {
        if (!Words2Config.canShowProfile(userId)) {
            return false;
        }

        //if viewing our own profile, don't do anything
        User currentUser = null;
        try {
            currentUser = app.getUserCenter().getUser();
        } catch (UserNotFoundException e) {
            app.caughtException(e);
        }
        if (currentUser != null && currentUser.getUserId() == userId) {
            return false;
        }

        User user = null;
        try {
            user = app.getUserCenter().getUser(userId);
        } catch (UserNotFoundException e) {
            app.caughtException(e);
        }

        long currentGameId = -1;
        try {
            currentGameId = app.getGameCenter().getCurrentGameId();
        } catch (GameNotFoundException e) {
            app.caughtException(e);
        }

        if (user != null) {
            Intent profileIntent = new Intent(Words2UXActivity.this, Words2UXTheirProfileActivity.class);
            profileIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            profileIntent.putExtra("GAME_ID", currentGameId);
            profileIntent.putExtra("USER_ID", userId);
            startActivity(profileIntent);
            overridePendingTransition(R.anim.slide_in_from_right, R.anim.sink_to_center);
            return true;
        }

        return false;
    }

    @Override
    public void onWordOfTheDayClicked(String word) {
        Toybox.getAudioManager().tryPlaySound(1201);
        // The word-of-the-day screen class comes from ActivityManager's WOTD identifier.
        Intent wotdIntent = new Intent(this, Words2Application.getInstance().getActivityManager().getActivityClass(ActivityManager.ActivityIdentifier.WOTD));
        wotdIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        wotdIntent.putExtra("WOTD", word);
        startActivity(wotdIntent);
        if (app.isTablet()) {
            overridePendingTransition(R.anim.slide_in_from_right, R.anim.sink_to_center);
        }
    }

    /**
     * Logs the click, then opens the game; once it is current, the board starts and chat is shown
     * on top. Exceptions from setCurrentGame are swallowed.
     */
    protected void handleChatNotificationClick(Intent intent) {
        Bundle extras = intent.getExtras();

        final long gameId = extras.getLong("GAME_ID");
        long opponentId = extras.getLong("OPPONENT_ID");

        Words2ZTrackHelper.getInstance().pushNotificationMessageClickedUid("notif", "ok", extras.getString("ztrack_key"), null, null, "clicked", null, String.valueOf(opponentId), false);

        final AppModelCallback<IGameManager> chatGameSetCallback = new W2AppModelCallback<IGameManager>(this) {
            @Override
            public void modelUpdated(IGameManager gameManager, ApiResponse serverResponse) {
                if (serverResponse != null && serverResponse.isSuccessful()) {
                    onGameStarted();
                    showChat(gameFragment);
                }
            }
        };

        try {
            app.getGameCenter().setCurrentGame(gameId, chatGameSetCallback);
        } catch (Exception e) {}
    }

    /**
     * Same flow as a game chat notification, for conversation-service chats.
     */
    protected void handleConversationChatNotificationClick(Intent intent) {
        Bundle extras = intent.getExtras();

        long gameId = extras.getLong("GAME_ID");
        long opponentId = extras.getLong("OPPONENT_ID");

        Words2ZTrackHelper.getInstance().pushNotificationMessageClickedUid("notif", "ok", extras.getString("ztrack_key"), null, null, "clicked", null, String.valueOf(opponentId), false);

        final AppModelCallback<IGameManager> conversationGameSetCallback = new W2AppModelCallback<IGameManager>(this) {
            @Override
            public void modelUpdated(IGameManager gameManager, ApiResponse serverResponse) {
                if (serverResponse != null && serverResponse.isSuccessful()) {
                    onGameStarted();
                    showChat(gameFragment);
                }
            }
        };

        try {
            app.getGameCenter().setCurrentGame(gameId, conversationGameSetCallback);
        } catch (Exception e) {}
    }

    /**
     * moveCount is "invite" when the game has at most one stored move, "move" otherwise, and null
     * if the game is missing.
     */
    protected void handleMoveNotificationClick(Intent intent) {
        Bundle extras = intent.getExtras();

        long gameId = extras.getLong("GAME_ID");
        long opponentId = extras.getLong("OPPONENT_ID");

        String moveCount = null;
        try {
            moveCount = WFApplication.getInstance().getLocalStorage().getMoves(gameId).size() <= 1 ? "invite" : "move";
        } catch (com.meldelix.wfframework.exception.GameNotFoundException e) {}
        // A negative game id is logged as a local offline solo notification with the seconds since
        // ztrack_notif_time, or 0 when it is absent; clicked 90000 ms after posting gives 90.
        if (gameId < 0) {
            long ztrackMillis = extras.getLong("ztrack_notif_time");
            long diffSeconds = ztrackMillis != 0 ? (System.currentTimeMillis() - ztrackMillis) / 1000 : ztrackMillis;
            Words2ZTrackHelper.getInstance().pushNotificationMessageClickedUid("notif", "ok", "local", "offline_solo_play", null, null, "" + diffSeconds, null, true);
        } else {
            Words2ZTrackHelper.getInstance().pushNotificationMessageClickedUid("notif", "ok", extras.getString("ztrack_key"), moveCount, null, "app_open", "clicked", String.valueOf(opponentId), true);
        }

        onGameClicked(gameId);
    }

    /**
     * Nudges log "reminder" when the key is "auto_nudge", then open the game like a move
     * notification.
     */
    protected void handleNudgeNotificationClick(Intent intent) {
        final Bundle extras = intent.getExtras();

        final long gameId = extras.getLong("GAME_ID");
        final long opponentId = extras.getLong("OPPONENT_ID");
        final String ztrackKey = extras.getString("ztrack_key");
        final String moveCount = ( "auto_nudge".equals(ztrackKey) ? "reminder" : null );

        Words2ZTrackHelper.getInstance().pushNotificationMessageClickedUid("notif",
                "ok",
                ztrackKey,
                moveCount, null, null, null,
                String.valueOf(opponentId),
                true);

        onGameClicked(gameId);
    }

    /**
     * Ignored when word-of-the-day notifications are turned off in the user's preferences.
     */
    protected void handleWotdNotificationClick(Intent intent) {
        if (Words2Application.getInstance().getUserCenter().getUserPreferences().areWordOfTheDayNotificationsEnabled()) {
            Bundle extras = intent.getExtras();
            String wotd = extras.getString("WOTD");
            String scheduledFor = extras.getString("scheduled_for");

            Words2ZTrackHelper.getInstance().pushNotificationMessageClickedUid("notif", "ok", "local", "wotd", null, wotd, scheduledFor, null, true);
            onWordOfTheDayClicked(wotd);
        }
    }

    protected void handleOtherNotificationClick(Intent intent) {
        Words2ZTrackHelper.getInstance().pushNotificationMessageClickedUid("notif", "ok", intent.getStringExtra("ztrack_key"), null, null, null, null, null, false);
    }

    /**
     * A non-zero game id opens that game. Otherwise the language picker offers a new game against
     * the sender, except when the sender is the current user; registration args [opponent, 80]
     * make the selection call createGameFromUser with EntryNotif.
     */
    protected void handleEntryNotification(final Intent intent) {
        final Bundle extras = intent.getExtras();

        final long gameId = extras.getLong("GAME_ID");
        final long opponentId = extras.getLong("OPPONENT_ID");
        if (gameId != 0L) {
            onGameClicked(gameId);
        } else {
            try {
                final User entryNotifOpponent = Words2Application.getInstance().getUserCenter().getUser(opponentId);
                if (opponentId != app.getUserCenter().getUserId()) {
                    final LocalizationGridDialog dialog = new LocalizationGridDialog();
                    EventBus.getInstance().registerEventWithArgs(Event.Type.LOC_LANGUAGE_SELECTED, this, entryNotifOpponent, Integer.valueOf(80));
                    EventBus.getInstance().registerEvent(Event.Type.DIALOG_DISMISSED, this);
                    dialog.onLanguageGridShow(this, LocalizationGridDialog.DialogExperience.CREATE_GAME, entryNotifOpponent, LocalizationEvent.Subtype.EntryNotif_CreateGame, false);
                }
            } catch (final UserNotFoundException e) {
                Words2Application.getInstance().caughtException(e);
            }
        }
    }

    /**
     * Returns false for null extras or when no launch action is found; true as soon as an action
     * string exists, even if it matches nothing.
     */
    protected boolean handleLaunchAction(final Bundle extras) {
        if (extras == null) {
            return false;
        }

        // The action comes from the LaunchAction key or, failing that, from the JSON in
        // action_params.
        String launchActionString = extras.getString(Words2LaunchActivity.LaunchAction.getKey());
        List<Game.GameLanguage> excluded = new ArrayList<>();
        String paramSenderId = null;
        String paramSenderName = null;
        Game.GameLanguage language = null;
        if (launchActionString == null) {
            try {
                final JSONObject jsonParams = new JSONObject(extras.getString("action_params"));
                launchActionString = jsonParams.getString("launch_action");
                // Optional fields are read in order; if one is missing, the ones before it keep
                // their values and the rest keep their defaults.
                try {
                    paramSenderId = jsonParams.getString("sender_id");
                    paramSenderName = jsonParams.getString("sender_name");
                    language = Game.GameLanguage.fromLanguageCode(jsonParams.getString("dl"));
                    excluded = Game.GameLanguage.getLanguageListFromJsonArray(jsonParams.getJSONArray("el"));
                } catch (final JSONException jsonException) {
                    // keep the parameters read so far
                }
            } catch (final JSONException jsonException) {
                // no launch action available
            }
            if (launchActionString == null) {
                return false;
            }
        }

        final String category = extras.getString("ztrack_notification_category");

        // Hash is computed once and passed with the string to every matchesAction check.
        final int hash = launchActionString.hashCode();
        if (Words2LaunchActivity.LaunchAction.matchesAction(Words2LaunchActivity.LaunchAction.GameCreate, launchActionString, hash)) {
            // Sender id and name come from the extras first, then from the JSON; missing either
            // one returns false.
            String senderId = extras.getString("sender_id");
            if (senderId == null) {
                if (paramSenderId == null) {
                    return false;
                }
                senderId = paramSenderId;
            }

            String senderUsername = extras.getString("sender_name");
            if (senderUsername == null) {
                if (paramSenderName == null) {
                    return false;
                }
                senderUsername = paramSenderName;
            }

            try {
                // Only English with no excluded languages asks for confirmation (option 67)
                // through the username dialog; any other case, including a null language when no
                // JSON was present, opens the language picker with option 67. A non-numeric sender
                // id ends silently.
                if (excluded.size() <= 0 && language == Game.GameLanguage.ENGLISH) {
                    final long opponentId = Long.parseLong(senderId);
                    final UsernameConfirmationDialogData data = new UsernameConfirmationDialogData(Words2UXActivity.this, senderUsername, opponentId, 67);
                    showConfirmationDialog(data.getCreateOption(), data.getId(), data, true);
                } else {
                    showGameplayLanguageSelectDialog(67, Long.parseLong(senderId), true, LocalizationGridDialog.DialogDisplay.VS_PLAYER);
                }
                Words2ZTrackHelper.getInstance().pushNotificationMessageClickedUid("notif", "ok", category, null, null, null, "clicked", null, false);
            } catch (final NumberFormatException numberFormatException){
                // invalid sender id; nothing to create
            }
        } else if (Words2LaunchActivity.LaunchAction.matchesAction(Words2LaunchActivity.LaunchAction.ShowGame, launchActionString, hash)
                || Words2LaunchActivity.LaunchAction.matchesAction(Words2LaunchActivity.LaunchAction.ShowConversation, launchActionString, hash)) {
            // Dialogs are closed first. When the game becomes current, the board starts and, for
            // ShowConversation, chat opens too; a missing game_id does nothing, an unparsable one
            // is reported.
            DialogMvpManager.getInstance().closeActiveDialogs();
            final String launchAction = launchActionString;
            final AppModelCallback<IGameManager> launchGameSetCallback = new W2AppModelCallback<IGameManager>(this) {
                @Override
                public void modelUpdated(IGameManager gameManager, ApiResponse serverResponse) {
                    if (serverResponse != null && serverResponse.isSuccessful()) {
                        onGameStarted();
                        if (Words2LaunchActivity.LaunchAction.matchesAction(Words2LaunchActivity.LaunchAction.ShowConversation, launchAction, hash)) {
                            showChat(gameFragment);
                        }
                    }
                }
            };
            String gameIdString = extras.getString("game_id");
            if (gameIdString != null) {
                try {
                    long gameId = Long.parseLong(gameIdString);
                    app.getGameCenter().setCurrentGame(gameId, launchGameSetCallback);
                    long opponentId = extras.getLong("OPPONENT_ID");
                    try {
                        String moveCount = WFApplication.getInstance().getLocalStorage().getMoves(gameId).size() <= 1 ? "invite" : "move";
                        Words2ZTrackHelper.getInstance().pushNotificationMessageClickedUid("notif", "ok", category, moveCount, null, "app_open", "clicked", String.valueOf(opponentId), true);
                    } catch (com.meldelix.wfframework.exception.GameNotFoundException e) {
                        Words2Application.getInstance().caughtException(e);
                    }
                } catch (NumberFormatException e) {
                    Words2Application.getInstance().caughtException(e);
                }
            }
        } else if (Words2LaunchActivity.LaunchAction.matchesAction(Words2LaunchActivity.LaunchAction.ShowGameCreate, launchActionString, hash)) {
            // Opens the create page directly, without animation.
            Words2ZTrackHelper.getInstance().pushNotificationMessageClickedUid("notif", "ok", category, null, null, null, "clicked", null, false);
            showPage(3, false);
        } else if (Words2LaunchActivity.LaunchAction.matchesAction(Words2LaunchActivity.LaunchAction.Settings, launchActionString, hash)
                || Words2LaunchActivity.LaunchAction.matchesAction(Words2LaunchActivity.LaunchAction.UserAccountSettings, launchActionString, hash)) {
            // Settings actions move to the profile page behind the settings screen, started with
            // request code 3.
            Words2ZTrackHelper.getInstance().pushNotificationMessageClickedUid("notif", "ok", category, null, null, null, "clicked", null, false);
            showPage(2, false);
            Intent mainIntent = new Intent(Words2UXActivity.this, Words2UXSettingsActivity.class);
            startActivityForResult(mainIntent, 3);
            overridePendingTransition(R.anim.slide_in_from_right, R.anim.sink_to_center);
        } else if (Words2LaunchActivity.LaunchAction.matchesAction(Words2LaunchActivity.LaunchAction.FacebookContacts, launchActionString, hash)) {
            // Facebook contacts may arrive without a category, so the click is logged only when
            // one is present.
            if (category != null) {
                Words2ZTrackHelper.getInstance().pushNotificationMessageClickedUid("notif", "ok", category, null, null, null, "clicked", null, false);
            }
            showPage(3, false);
            onShowFriendsList(false, false);
        } else if (Words2LaunchActivity.LaunchAction.matchesAction(Words2LaunchActivity.LaunchAction.GameList, launchActionString, hash)) {
            Words2ZTrackHelper.getInstance().pushNotificationMessageClickedUid("notif", "ok", category, null, null, null, "clicked", null, false);
            showPage(0, false);
        } else {
            Words2LaunchActivity.LaunchAction.matchesAction(Words2LaunchActivity.LaunchAction.Store, launchActionString, hash);
        }
        return true;
    }

    protected void handleMiscNotification(Intent intent) {
        if (intent.getExtras() != null) {
            handleLaunchAction(intent.getExtras());
        }
    }

    /**
     * Callers check that extras exist. Notification flags are tested in a fixed order and the
     * first true one wins; a move notification also destroys any custom confirmation dialog. Then
     * friends-list, their-profile, create-navigation and game-navigator launches are handled.
     */
    protected void processIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras.getBoolean("FROM_NOTIFICATION")) {
            if (extras.getBoolean("FROM_OTHER_NOTIFICATION")) {
                handleOtherNotificationClick(intent);
            } else if (extras.getBoolean("FROM_CHAT_NOTIFICATION")) {
                handleChatNotificationClick(intent);
            } else if (extras.getBoolean("FROM_ZCONVERSATION_CHAT_NOTIFICATION")) {
                handleConversationChatNotificationClick(intent);
            } else if (extras.getBoolean("FROM_MOVE_NOTIFICATION")) {
                handleMoveNotificationClick(intent);
                destroyCustomConfirmationDialog();
            } else if (extras.getBoolean("FROM_NUDGE")) {
                handleNudgeNotificationClick(intent);
            } else if (extras.getBoolean("FROM_WOTD")) {
                handleWotdNotificationClick(intent);
            } else if (extras.getBoolean("FROM_MISC_NOTIFICATION")) {
                handleMiscNotification(intent);
            } else if (extras.getBoolean("FROM_ENTRY_NOTIF")) {
                handleEntryNotification(intent);
            }
        } else if (extras.getBoolean("SHOW_FRIENDS_LIST")) {
            // FTUE_V3 decides whether the list opens in first-run mode, which hides the lobby.
            showingFriendsList = extras.getBoolean("FTUE_V3");
            if (showingFriendsList) {
                hideMainUI();
            }
            // With a valid Facebook session whose info is not refreshed yet, the list waits for
            // fetchFacebookAppFriends.
            if (Toybox.getFacebookManager().isSessionValid() && !facebookUserInfoRefreshed) {
                friendsListPending = true;
            } else {
                onShowFriendsList(showingFriendsList, false);
                friendsListPending = false;
            }
        } else if (extras.getBoolean("FROM_THEIR_PROFILE")) {
            // From the other player's profile: a forced refresh hides the board and reloads the
            // list; SHOW_GL returns to the list; a set-current-game result opens that game and
            // rejects -1.
            if (intent.getBooleanExtra("FORCE_GL_REFRESH", false) && gameListFragment != null) {
                hideGameBoard(gameFragment);
                gameListFragment.refreshGamesList();
            } else if (intent.getBooleanExtra("SHOW_GL", false)) {
                showMainUI();
                showPage(0,false);
            } else if (intent.getBooleanExtra("THEIR_SET_CURRENT_GAME", false)) {
                long gameId = intent.getLongExtra("THEIR_GAME_ID_RESULT", -1L);
                if (gameId == -1) {
                    throw new IllegalArgumentException("Game Id is invalid!");
                }
                onGameClicked(gameId);
            }  else {
                // their profile clicked result came in
                int createType = intent.getIntExtra("THEIR_GAME_CREATE_TYPE_RESULT", -1);
                // Otherwise a create type chosen on that profile creates a game against that
                // player; a missing id throws, and a missing language defaults to English.
                if (createType != -1) {
                    long theirId = intent.getLongExtra("THEIR_ID", -1L);
                    if (theirId == -1) {
                        throw new IllegalArgumentException("ID must not be null!");
                    }
                    String locale = intent.getStringExtra("LANGUAGE");
                    Game.GameBoardMode gameBoardMode = (Game.GameBoardMode) intent.getSerializableExtra("GAME_MODE");
                    onCustomDialogPositiveButtonClicked(createType, theirId, locale == null ? Game.GameLanguage.ENGLISH.toLanguageCode() : locale, gameBoardMode);
                }
            }
        } else if(extras.getBoolean("CREATE_GAME_NAVIGATION")) {
            // Value "1" opens create: page 3 on phones, CreateActivity with the branded solo flag
            // on tablets not in landscape; landscape tablets do nothing here.
            String showPage = extras.getString("showPage");
            if ("1".equals(showPage)) {
                if (!Words2Application.getInstance().isTablet()) {
                    showPage(3, true);
                } else if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
                    Intent mainIntent = new Intent(Words2UXActivity.this, CreateActivity.class);
                    mainIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    mainIntent.putExtras(intent);
                    mainIntent.putExtra("createBrandedSoloPlayGame", true);
                    startActivityForResult(mainIntent, 4);
                    overridePendingTransition(R.anim.slide_in_from_right, R.anim.sink_to_center);
                }
            }
        } else if (extras.getBoolean("FROM_GAME_NAVIGATOR")) {
            // Starts the board only when a game id was supplied.
            if (intent.getLongExtra("GAME_ID", -1L) != -1L) {
                onGameStarted();
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the new extras.
        setIntent(intent);

        if (intent.getExtras() != null) {
            // An open username search is closed before the new launch is handled.
            if (Words2Config.isNewDialogSystemEnabled()) {
                if (usernameSearchPresenter != null) {
                    usernameSearchPresenter.close();
                }
            } else {
                if (usernameSearchDialog != null && usernameSearchDialog.isShowing()) {
                    usernameSearchDialog.dismiss();
                }
            }

            // While the tablet first-run language flow is pending, the page waits until
            // LANGUAGES_ENABLED_UPDATED_DIALOG; a missing PAGE_TO_SHOW reads as 0, the game list.
            if (Words2Application.getInstance().isTablet() && ftuePendingV3) {
                pendingPageToShow = intent.getExtras().getInt("PAGE_TO_SHOW");
                EventBus.getInstance().registerEvent(Event.Type.LANGUAGES_ENABLED_UPDATED_DIALOG, this);
            } else {
                showPage(intent.getExtras().getInt("PAGE_TO_SHOW"), false);
            }
            processIntent(intent);
        }
    }

    /**
     * Skipped while a popup is up. Player displays look up the opponent and register args
     * [opponent, optionalId], so a selection calls the dispatcher with the player's id; smart
     * match registers [optionalId, id]. A missing opponent shows nothing, and VS_SOLO is only
     * reported.
     */
    protected void showGameplayLanguageSelectDialog(int optionalId, long id, boolean playOption, LocalizationGridDialog.DialogDisplay dialogDisplay) {
        if (!popupShowing) {
            User opponent = null;
            boolean shouldDefaultToFastPlay = Words2Application.getInstance().getFastModeManager().isGBFTUEDefaultToFastPlayOn();
            switch(dialogDisplay) {
                case VS_PLAYER:
                case FEATURED_FRIEND:
                case DISCOVER:
                case DISCOVER_ALPHA:
                case DISCOVER_SECONDARY:
                    try {
                        opponent = Words2Application.getInstance().getUserCenter().getUser(id);
                    } catch (UserNotFoundException userNotFoundException) {
                        Words2Application.getInstance().caughtException(userNotFoundException);
                    }
                    if (opponent != null) {
                        EventBus.getInstance().registerEventWithArgs(Event.Type.LOC_LANGUAGE_SELECTED, Words2UXActivity.this, opponent, Integer.valueOf(optionalId));
                        // register for dismiss broadcast to know when the dialog is dismissed so that we unregister for language select events
                        EventBus.getInstance().registerEvent(Event.Type.DIALOG_DISMISSED, Words2UXActivity.this);
                        // Each display maps to its own analytics subtype; VS_PLAYER falls through
                        // to Versus_CreateGame.
                        LocalizationEvent.Subtype eventSubtype = dialogDisplay == LocalizationGridDialog.DialogDisplay.FEATURED_FRIEND ? LocalizationEvent.Subtype.Recommended_CreateGame :
                            dialogDisplay == LocalizationGridDialog.DialogDisplay.DISCOVER ? LocalizationEvent.Subtype.Discover_CreateGame :
                            dialogDisplay == LocalizationGridDialog.DialogDisplay.DISCOVER_ALPHA ? LocalizationEvent.Subtype.Discover_Alpha_CreateGame :
                            dialogDisplay == LocalizationGridDialog.DialogDisplay.DISCOVER_SECONDARY ? LocalizationEvent.Subtype.Discover_Secondary_CreateGame :
                            LocalizationEvent.Subtype.Versus_CreateGame;
                        new LocalizationGridDialog().onLanguageGridShow(Words2UXActivity.this, LocalizationGridDialog.DialogExperience.CREATE_GAME, opponent, eventSubtype, shouldDefaultToFastPlay);
                    }
                    break;
                case VS_SMARTMATCH:
                    EventBus.getInstance().registerEventWithArgs(Event.Type.LOC_LANGUAGE_SELECTED, Words2UXActivity.this, Integer.valueOf(optionalId), Long.valueOf(id));
                    // register for dismiss broadcast to know when the dialog is dismissed so that we unregister for language select events
                    EventBus.getInstance().registerEvent(Event.Type.DIALOG_DISMISSED, Words2UXActivity.this);
                    new LocalizationGridDialog().onLanguageGridShow(Words2UXActivity.this, LocalizationGridDialog.DialogExperience.SMART_MATCH, null, LocalizationEvent.Subtype.SmartMatch_CreateGame, shouldDefaultToFastPlay);
                    break;
                case VS_SOLO:
                    Words2Application.getInstance().caughtException(new FastModeManager.FastModeException("Invalid SOLO PLAY path hit! Type: " + optionalId));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public Words2UXBaseFragment newFragment() {
        return null;
    }

    /**
     * The counter is read into a local first. The unread count comes from the conversation center
     * when the game uses it, otherwise from local chat storage; 0 shows empty text, and a missing
     * game or user leaves the text unchanged.
     */
    final void updateChatCounter() {
        TextView chatCounterTemp = chatCounterText;
        try {
            if (chatCounterTemp != null) {
                long currentGameId = Words2Application.getInstance().getGameCenter().getCurrentGameId();
                int chatCnt;
                if (Words2Application.getInstance().getConversationCenter().isGameUsingZConv(currentGameId)) {
                    String convId = ConversationUtils.generateConversationId(Words2Application.getInstance().getGameCenter().getGame(currentGameId));
                    chatCnt = Words2Application.getInstance().getConversationCenter().getUnreadCount(convId);
                } else {
                    chatCnt = Words2Application.getInstance().getLocalStorage().getChatMessageStorage().getNumberOfUnreadChatMessages(currentGameId);
                }
                if (chatCnt > 0) {
                    chatCounterText.setText(String.valueOf(chatCnt));
                } else {
                    chatCounterText.setText("");
                }
            }
        } catch (GameNotFoundException | UserNotFoundException e) {
            //do nothing
        }
    }

    /**
     * Started with request code 6, which onActivityResult handles with the create and leaderboard
     * results.
     */
    @Override
    public void onProfileWidgetClicked() {
        Intent mainIntent = new Intent(Words2UXActivity.this, ProfileActivity.class);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(mainIntent, 6);
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.sink_to_center);
    }

    /**
     * Started with request code 5.
     */
    @Override
    public void onLeaderboardWidgetClicked() {
        Intent mainIntent = new Intent(Words2UXActivity.this, LeaderboardActivity.class);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(mainIntent, 5);
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.sink_to_center);
    }

    /**
     * Started with request code 3, scrolled to the given item; on return a game to launch may come
     * back.
     */
    @Override
    public void onSettingsClicked(int position) {
        Words2ZTrackHelper.getInstance().countFlowsGameslist("game_settings_screen", "clicked");
        Intent mainIntent = new Intent(Words2UXActivity.this, Words2UXSettingsActivity.class);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mainIntent.putExtra("scroll_to_item", position);
        startActivityForResult(mainIntent, 3);
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.hold);
    }

    /**
     * Sets the local preference first, so it holds even if the user is missing. The current time
     * in milliseconds is stored as "ftue_complete" locally and sent to the server in the
     * background.
     */
    public void markFTUECompleted() {
        Words2Application.getInstance().getUserCenter().getUserPreferences().setFirstTimeUserExperienceCompleted(true);
        try {
            User user = Words2Application.getInstance().getUserCenter().getUser();
            Words2Application.getInstance().getInstallTracker().trackFTUEComplete(user);

            String ftueCompleteString = String.valueOf(System.currentTimeMillis());
            Words2Application.getInstance().getUserCenter().setUserDataObject("ftue_complete", ftueCompleteString);
            Map<String, Object> userData = new HashMap<String, Object>();
            userData.put("ftue_complete", ftueCompleteString);
            Words2Application.getInstance().getUserCenter().setUserData(userData, null, com.meldelix.words2.base.remoteservice.ThreadMode.BackgroundThread);
        } catch (UserNotFoundException e) {
            Words2Application.getInstance().caughtException(e);
        }
    }

    /**
     * Arguments are stored in static fields and replayed when the tutorial returns with request
     * code 8.
     */
    public void showTutorialFTUEv3(final int createType, final long id, final String locale, final boolean hasFriendsOnly) {
        ftueCreateType = createType;
        ftueCreateId = id;
        ftueLocale = locale;
        ftueHasFriends = hasFriendsOnly;

        Intent tutorialIntent = new Intent(this, Words2UXTutorialActivity.class);
        tutorialIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        tutorialIntent.putExtra("TUTORIAL_REQUEST_SOURCE", "gamelist");
        startActivityForResult(tutorialIntent, 8);
        overridePendingTransition(R.anim.pull_up_from_bottom, 0);
    }

    /**
     * The tutorial's result code and data are not read; the stored first-run game is always
     * created.
     */
    public void handleReturnFromTutorialFTUEv3(int resultCode, Intent resultIntent) {
        handleCreateGameFTUEv3(ftueCreateType, ftueCreateId, ftueLocale, ftueHasFriends);
    }

    /**
     * Same option numbers as the main dispatcher, with first-run callbacks; 5 maps to
     * UsernameSearch here. 15 opens the smart-match language picker when the user has friends,
     * otherwise requests an immediate random game; 19 creates a bot game when offline solo is on.
     * Any other option just shows the lobby.
     */
    public void handleCreateGameFTUEv3(final int createType, final long id, final String locale, final boolean hasFriends) {
        switch (createType) {
            case 3:
                createUserGameFtue(id, Game.CreateType.Alpha, locale);
                break;
            case 4:
                createUserGameFtue(id, Game.CreateType.AlphaSearch, locale);
                break;
            case 5:
                createUserGameFtue(id, Game.CreateType.UsernameSearch, locale);
                break;
            case 6:
                createUserGameFtue(id, Game.CreateType.Recommended, locale);
                break;
            case 7:
                createUserGameFtue(id, Game.CreateType.TopSuggestion, locale);
                break;
            case 8:
                createUserGameFtue(id, Game.CreateType.NewAndReturned, locale);
                break;
            case 9:
                createFacebookFtueGame(id, Game.CreateType.Alpha, locale);
                break;
            case 10:
                createFacebookFtueGame(id, Game.CreateType.AlphaSearch, locale);
                break;
            case 11:
                createFacebookFtueGame(id, Game.CreateType.TopSuggestion, locale);
                break;
            case 12:
                createFacebookFtueGame(id, Game.CreateType.NewAndReturned, locale);
                break;
            case 13:
                createFacebookFtueGame(id, Game.CreateType.Recommended, locale);
                break;
            case 15:
                if (hasFriends) {
                    showGameplayLanguageSelectDialog(15, id, true, LocalizationGridDialog.DialogDisplay.VS_SMARTMATCH);
                } else {
                    createRandomGameFtue(locale);
                }
                break;
            case 19:
                if(Words2Config.isOfflineSoloModeEnabled()) {
                    createBotGameFromMode(19, locale, Game.GameBoardMode.CLASSIC);
                }
                break;
            default:
                showMainUI();
                break;
        }
    }

    /**
     * ImmediateMatchOrFail: a game still matchmaking refreshes the list instead of opening the
     * board.
     */
    private void createRandomGameFtue(String locale) {
        Words2Application.getInstance().getGameCenter().createRandomGame(new W2AppModelCallback<Game>(this) {
                    @Override
                    public void modelUpdated(Game game, ApiResponse responseObject) {
                        if (responseObject != null && responseObject.isSuccessful() && game != null) {
                            if (game.getDisplayState() == Game.DisplayState.MATCHMAKING) {
                                gameListFragment.refreshGamesList();
                            } else {
                                app.getGameCenter().setCurrentGame(game.getGameId(), gameSetCallback);
                            }
                        }
                    }
                }, Game.CreateType.FtueHumanRandom,
                Game.SubCreateType.ImmediateMatchOrFail, ThreadMode.BackgroundThreadCallbackToUI,
                Game.GameLanguage.fromLanguageCode(locale));
    }

    /**
     * First-run Facebook games always use the given create type and report to
     * facebookFriendFtueCallback.
     */
    private void createFacebookFtueGame(long id, Game.CreateType createType, String locale) {
        app.getGameCenter().createGameAgainstFacebookFriend(id, false, createType, Game.GameLanguage.fromLanguageCode(locale), facebookFriendFtueCallback, ThreadMode.BackgroundThreadCallbackToUI);
    }

    /**
     * A game still matchmaking refreshes the list; otherwise it is opened. A missing user is
     * reported.
     */
    private void createUserGameFtue(long userId, Game.CreateType createType, String locale) {
        AppModelCallback<Game> callback = new W2AppModelCallback<Game>(this) {
            @Override
            public void modelUpdated(Game game, ApiResponse responseObject) {
                if (responseObject != null && responseObject.isSuccessful() && game != null) {
                    if (game.getDisplayState() == Game.DisplayState.MATCHMAKING) {
                        gameListFragment.refreshGamesList();
                    } else {
                        app.getGameCenter().setCurrentGame(game.getGameId(), gameSetCallback);
                    }
                }
            }
        };

        try {
            app.getGameCenter().createGameAgainstUser(userId, createType, callback, ThreadMode.BackgroundThreadCallbackToUI, Game.GameLanguage.fromLanguageCode(locale));
        } catch (UserNotFoundException e) {
            app.caughtException(e);
        }
    }

    /**
     * Offers the selector only when the device UI language is not English, the user has no enabled
     * languages or the selector flag is set, and no friends list is showing. Before the popup
     * system has queried, it only marks the selector pending; afterwards it shows it directly
     * unless a popup is up.
     */
    final void maybeShowLanguageSelector() {
        if (LocalizationManager.getDeviceUIGameLanguage().compareTo(com.meldelix.words2.game.data.GameLanguage.ENGLISH) != 0 &&
                (LocalizationManager.getEnabledLanguagesForLocalUser().size() == 0 ||
                        LocalizationManager.shouldShowFTUELanguageSelector()) &&
                !showingFriendsList) {
            if (hasQueriedPopup) {
                if (!popupShowing) {
                    displayFTUELanguageSelectorDialog();
                }
            } else {
                //show via popup system
                languageSelectorPending = true;
            }
        }
    }

    @Override
    public void onEventDispatchedWithArgs(Event e, final Object[] args) {
        if (e instanceof LocalizationEvent) {
            final LocalizationEvent event = (LocalizationEvent) e;
            switch(e.getEventType()) {
                case LOC_LANGUAGE_SELECTED:
                    // Cleared at once so the popup system no longer asks to show the first-run
                    // selector.
                    languageSelectorPending = false;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Decodes the args given at registration: [User, Integer] creates
                            // against that user; [Integer, Long] uses the id directly; a single
                            // Integer such as [14] from option 70 creates a classic bot game.
                            if (args == null || args.length == 0) {
                                return;
                            }
                            final String locale = event.getLanguage().toLanguageCode();
                            if (args[0] instanceof User) {
                                final User user = (User) args[0];
                                onCustomDialogPositiveButtonClicked((Integer) args[1], user.getUserId(), locale);
                            } else if (args.length > 1) {
                                onCustomDialogPositiveButtonClicked((Integer) args[0], (Long) args[1], locale);
                            } else {
                                createBotGameFromMode(19, locale, Game.GameBoardMode.CLASSIC);
                            }
                        }
                    });
                    break;
                default:
                    break;
            }
        } else {
            // DIALOG_DISMISSED also arrives here for registrations with arguments: no smart match
            // is reported and the popup slot is freed.
            switch (e.getEventType()) {
                case DIALOG_DISMISSED:
                    onCustomDialogNegativeButtonClicked(68, 0L);
                    popupShowing = false;
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onEventDispatched(Event e) {
        // THREAD_INIT completes the handshake started in onCreate.
        if (e instanceof MainThreadEvent) {
            switch (e.getEventType()) {
                case THREAD_INIT:
                    registerGamesListEvents();
                    break;
                default:
                    break;
            }
        } else if (e instanceof PurchaseEvent) {
            final PurchaseEvent event = (PurchaseEvent)e;
            // Only a finished no-ads purchase changes anything here.
            switch (event.item) {
                case NO_ADS_IAP:
                    if (e.getEventType() == Event.Type.PURCHASE_FINISHED) {
                        handleNoAdsPurchaseFinished();
                    }
                    break;
                default:
                    break;
            }
        } else if (e instanceof ForcePrestitialEvent) {
            // The event's parameter is the forced prestitial type, so the chooser takes its forced
            // branch.
            final ForcePrestitialEvent event = (ForcePrestitialEvent) e;
            showPrestitialIfAppropriate(event.getParamObject());
        } else if (e instanceof HighlightViewEvent) {
            // The highlight and its optional tooltip are both marshalled to the UI thread.
            HighlightViewEvent highlightEvent = (HighlightViewEvent) e;
            View view = highlightEvent.getParamObject();
            if (view != null) {
                highlightViewSafe(view, true);

                TooltipData tooltipData = highlightEvent.getTooltipData();
                if (tooltipData != null) {
                    showTooltipOnViewSafe(view, tooltipData.titleText(), tooltipData.messageText());
                }
            }
        } else {
            switch (e.getEventType()) {
                // Also unregisters dismissal and language selection, so a picker registration does
                // not fire after the dialog is gone; reports no smart match.
                case DIALOG_DISMISSED:
                    popupShowing = false;
                    EventBus.getInstance().deregisterEvent(Event.Type.DIALOG_DISMISSED, Words2UXActivity.this);
                    EventBus.getInstance().deregisterEvent(Event.Type.LOC_LANGUAGE_SELECTED, this);
                    onCustomDialogNegativeButtonClicked(68, 0L);
                    break;
                // Ends the tablet first-run language flow and shows a page deferred by
                // onNewIntent.
                case LANGUAGES_ENABLED_UPDATED_DIALOG:
                    popupShowing = false;
                    ftuePendingV3 = false;
                    EventBus.getInstance().deregisterEvent(Event.Type.LANGUAGES_ENABLED_UPDATED_DIALOG, this);
                    if (pendingPageToShow != -1) {
                        UIUtils.runOnUIThread(new Runnable() {
                            @Override
                            public void run() {
                                showPage(pendingPageToShow, false);
                                pendingPageToShow = -1;
                            }
                        });
                    }
                    break;
                case APP_ON_GAMESLIST:
                    maybeShowLanguageSelector();
                    break;
                case EXPERIMENTS_REFRESHED:
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            updateBannerAds(false);
                        }
                    });
                    break;
                // Fast-mode clicks act only while the activity runs, is not destroyed and is
                // resumed.
                case FAST_MODE_CHALLENGE_FRIEND_CLICK:
                    if (isRunning() && !isDestroyed() && resumed) {
                        onShowFriendsList(false, true);
                    }
                    break;
                case FAST_MODE_SMART_MATCH_PRESTITIAL_CLICK:
                    if (isRunning() && !isDestroyed() && resumed) {
                        createRandomGameFromMode(Game.CreateType.FastDialogSmartMatch, Game.GameLanguage.ENGLISH.toLanguageCode(), Game.GameBoardMode.FAST);
                    }
                    break;
                // Conversation changes refresh the tablet chat counter on the UI thread.
                case PN_CONVERSATION_RECEIVED:
                case MARK_MESSAGE_READ_COMPLETED:
                case GET_CONVERSATIONS_COMPLETED:
                case CONVERSATION_NEW_MSG_RECEIVED:
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            updateChatCounter();
                        }
                    });
                    break;
                case REACT_FRIENDS_DIALOG_SHOW:
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            EntryNotifManager.getInstance().showEntryNotificationIfAppropriate();
                        }
                    });
                    break;
                // true: a change that turns ads off also runs the no-ads cleanup.
                case EOS_ASSIGN_SUCCEEDED:
                case REFERRALS_NO_ADS_CHANGED:
                    updateBannerAds(true);
                    break;
                // The inline notification is shown on the UI thread only when the manager asks for
                // it.
                case WEEKLY_CHALLENGE_MODIFIED:
                    if (weeklyChallengeManager.shouldShowInlineNotif()) {
                        UIUtils.runOnUIThread(new Runnable() {
                            @Override
                            public void run() {
                                weeklyChallengeManager.showInlineNotif(Words2UXActivity.this);
                            }
                        });
                    }
                    break;
                // Badge totals are counted off the main thread and shown on the profile tab.
                case UNSEEN_BADGE_COUNT_UPDATED:
                    new AsyncTask<Void, Void, Integer>() {
                        @Override
                        protected Integer doInBackground(final Void... params) {
                            return badgeManager.getTotalUnseenBadgeCounts();
                        }

                        @Override
                        protected void onPostExecute(Integer count) {
                            updateProfileBadgeCountSafe(count);
                        }
                    }.execute();
                    break;
                case REFERRALS_DIALOG_UPDATED:
                    if (isMainUIVisible()) {
                        Words2Application.getInstance().getWords2DxComponent().provideReferralsManager().showReferralsDialogIfAppropriate();
                    }
                    break;
                case NOTURNUX_DIALOG_SHOW:
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showNoTurnUXDialog();
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onChatBackClicked() {}

    /**
     * Acts only when the dictionary fragment is added: counts the achievement, loads the word on
     * the dictionary page (2) from the top and highlights the definition toggle.
     */
    @Override
    public void onWordHistoryEntryClicked(final String word, final String opponentName) {
        if (dictionaryFragment != null && dictionaryFragment.isAdded()) {
            Words2Application.getInstance().getAchievementManager().onLastPlayedWordClicked();

            dictionaryFragment.setBackgroundColor(Color.WHITE);
            dictionaryFragment.scrollToTop(false);//do not animate scrolling to top
            dictionaryFragment.refreshWithWord(word, true);
            dictionaryFragment.setShareUsername(opponentName);
            tabletSidePager.setCurrentItem(2, false);
            toggleTabletSubHeader(definitionButton, historyButton);
        }
    }

    /**
     * Does nothing without an opponent name. Tablets not in portrait show the latest history word
     * in the rail instead of the given word; other devices open the dictionary screen with the
     * word, page and window height.
     */
    @Override
    public void showDictionary(Words2BaseGameFragment fragment, final String word, final int showPage, @Nullable String opponentName) {
        if(opponentName != null) {
            if (Words2Application.getInstance().isTablet() && (!Words2Application.getInstance().isTablet() || getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT)) {
                if (wordHistoryFragment != null && wordHistoryFragment.isAdded()) {
                    onWordHistoryEntryClicked(wordHistoryFragment.getLatestWord(), "");
                }
            } else {
                Intent dictionaryIntent = new Intent(Words2UXActivity.this, Words2UXDictionaryActivity.class);
                dictionaryIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                dictionaryIntent.putExtra("DICTIONARY_WORD", word);
                dictionaryIntent.putExtra("DICTIONARY_WORD_HISTORY", opponentName);
                dictionaryIntent.putExtra("DICTIONARY_PAGE", showPage);
                View decorView = getWindow().getDecorView();
                dictionaryIntent.putExtra("VIEW_HEIGHT", decorView.getRootView().getHeight());
                startActivity(dictionaryIntent);
                if (Words2Application.getInstance().isTablet()) {
                    overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_right);
                }
            }
        }
    }

    /**
     * Tablets do not open the add-words screen.
     */
    @Override
    public void showInvalidWordSubmission(Words2BaseGameFragment fragment, List<String> suggestions, String locale, long gameId) {
        if (!Words2Application.getInstance().isTablet()) {
            final Intent intent = new Intent(Words2UXActivity.this, Words2UXAddWordsActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putStringArrayListExtra("SUGGESTED_WORDS", new ArrayList<String>(suggestions));
            intent.putExtra("GAME_LOCALE", locale);
            intent.putExtra("GAME_ID", Long.valueOf(gameId));
            startActivity(intent);
        }
    }

    @Override
    public void onUsernameUpdate(String username) {
    }

    /**
     * If the game's chat depends on an unavailable conversation service, an error dialog appears,
     * but the rail still switches to the chat page (1).
     */
    final void showChatTab() {
        try {
            long currentGameId = Words2Application.getInstance().getGameCenter().getCurrentGameId();
            if (Words2Application.getInstance().getConversationCenter().isGameUsingZConv(currentGameId) && !Words2Application.getInstance().getConversationCenter().isAvailable()) {
                final ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();
                builder.setBasicData(new BasicConfirmationDialogData(this, getString(R.string.dialog_error), null, 0, getString(R.string.chat_is_not_available), getString(R.string.common_dialog_ok), null));
                builder.setPositiveListener(new IW2DialogDataHandlerFullListener() {
                    @Override
                    public void onPositiveButtonClicked(@NonNull View v, @NonNull DialogData data) {
                    }
                });
                builder.getResult().show();
            }
        } catch (GameNotFoundException gnfe) {
            // no current game; just show the chat tab
        }

        tabletSubHeader.setVisibility(View.GONE);
        tabletSidePager.setCurrentItem(1, false);
        tabletChatButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_tablet_chat_on));
        tabletDictionaryButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_tablet_dictionary_off));
    }

    /**
     * Binds the rail header buttons, sub-header toggles and search, then builds the rail pager:
     * create 0, chat 1, dictionary 2, history 3, the indices every setCurrentItem call here uses.
     * Swiping is disabled and a limit of 3 keeps all pages alive; the chat and dictionary buttons
     * stay hidden until showGameBoard shows them.
     */
    protected void tabletRightRailInit() {
        tabletSideLayout = (ViewGroup)findViewById(R.id.tablet_side_layout);
        tabletSideCover = findViewById(R.id.tablet_side_fragment_cover);
        tabletHeaderLayout = (ViewGroup) findViewById(R.id.tablet_side_header);
        tabletChatButton = (ImageView) findViewById(R.id.tablet_side_header_button_chat);
        tabletChatButton.setVisibility(View.GONE);
        if (tabletChatButton != null) {
            tabletChatButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showChatTab();
                }
            });
        }
        chatCounterText = (TextView) findViewById(R.id.tablet_side_header_text_counter_chat);
        if (chatCounterText != null) {
            chatCounterText.setVisibility(View.GONE);
        }

        tabletDictionaryButton = (ImageView) findViewById(R.id.tablet_side_header_button_dictionary);
        tabletDictionaryButton.setVisibility(View.GONE);
        if (tabletDictionaryButton != null) {
            tabletDictionaryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDictionaryTab();
                }
            });
        }
        tabletSubHeader = (ViewGroup)findViewById(R.id.tablet_side_sub_header);
        tabletSubHeader.setVisibility(View.GONE);
        tabletSubHeaderButtons = (ViewGroup) findViewById(R.id.tablet_side_sub_header_button_layout);

        definitionButton = (TextView) findViewById(R.id.tablet_side_sub_header_button_definition);
        if (definitionButton != null) {
            definitionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tabletSidePager.setCurrentItem(2, false);
                    toggleTabletSubHeader(definitionButton, historyButton);
                    if (dictionaryFragment != null) {
                        dictionaryFragment.clearShareUsername();
                        toggleSoftKeyboard();
                    }
                }
            });
        }

        historyButton = (TextView) findViewById(R.id.tablet_side_sub_header_button_history);
        if (historyButton != null) {
            historyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tabletSidePager.setCurrentItem(3, false);
                    toggleTabletSubHeader(historyButton, definitionButton);
                    if (wordHistoryFragment != null) {
                        wordHistoryFragment.scrollToRecentEntry();
                        hideSoftKeyboard();
                    }
                }
            });
        }
        tabletSearchButton = findViewById(R.id.tablet_side_sub_header_button_search);
        // Enters search mode: moves to the dictionary page, swaps the toggle buttons for the
        // search field, shows the cover and keyboard, and clears text.
        tabletSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tabletSidePager.setCurrentItem(2, false); //just in case they are in the chat window
                tabletSearchButton.setVisibility(View.GONE);
                tabletSubHeaderButtons.setVisibility(View.GONE);
                tabletSearchLayout.setVisibility(View.VISIBLE);
                toggleTabletSubHeader(definitionButton, historyButton);
                toggleSoftKeyboard();
                tabletSideCover.setVisibility(View.VISIBLE);
                if (dictionaryFragment != null) {
                    dictionaryFragment.clearShareUsername();
                    tabletSearchEdit.setText("");
                }
            }
        });

        tabletSearchLayout = (ViewGroup) findViewById(R.id.tablet_side_sub_header_search_layout);
        tabletSearchEdit = (EditText_Museo_500) findViewById(R.id.tablet_side_sub_header_edit_search);
        tabletSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Trimmed non-empty text is looked up in the dictionary; search closes either
                    // way.
                    String val = tabletSearchEdit.getText().toString().trim();
                    if (val.length() > 0) {
                        onWordHistoryEntryClicked(val, "");
                        tabletSearchEdit.setText("");
                    }

                    closeTabletSearch();
                    return true;
                }
                return false;
            }
        });

        tabletCancelButton = findViewById(R.id.tablet_side_sub_header_button_cancel);
        tabletCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeTabletSearch();
            }
        });

        List<Fragment> fragments = new Vector<Fragment>();
        tabletCreateFragment = (NewCreateFragment) Fragment.instantiate(this, NewCreateFragment.class.getName());
        fragments.add(tabletCreateFragment);

        chatFragment = (ChatFragment) Fragment.instantiate(this, ChatFragment.class.getName());
        fragments.add(chatFragment);

        dictionaryFragment = (DictionaryFragment) Fragment.instantiate(this, DictionaryFragment.class.getName());
        fragments.add(dictionaryFragment);

        wordHistoryFragment = (WordHistoryFragment) Fragment.instantiate(this, WordHistoryFragment.class.getName());
        fragments.add(wordHistoryFragment);

        tabletPagerAdapter = new FragmentsPagerAdapter(getSupportFragmentManager(), fragments);

        tabletSidePager = (CustomFragmentViewPager) findViewById(R.id.tablet_side_fragment_pager);
        tabletSidePager.setPagingEnabled(false);
        tabletSidePager.setOffscreenPageLimit(3);
        tabletSidePager.setAdapter(tabletPagerAdapter);
        // Stays registered and runs after every layout pass, recording the header's current layout
        // height.
        tabletSidePager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                savedHeaderHeight = tabletHeaderLayout.getLayoutParams().height;
            }
        });
    }

    /**
     * Leaves search mode: restores the toggle buttons, hides field, keyboard and cover.
     */
    final void closeTabletSearch() {
        tabletSearchButton.setVisibility(View.VISIBLE);
        tabletSubHeaderButtons.setVisibility(View.VISIBLE);
        tabletSearchLayout.setVisibility(View.GONE);
        hideSoftKeyboard();
        tabletSideCover.setVisibility(View.GONE);
    }

    /**
     * The cover's window token stands for this window; any attached view's token works.
     */
    protected void hideSoftKeyboard() {
        final InputMethodManager service = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        service.hideSoftInputFromWindow(tabletSideCover.getWindowToken(), 0);
    }

    protected void toggleSoftKeyboard() {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * The active button loses its background and uses the 900-weight font; the inactive one gets
     * the left or right "off" background, chosen by which button it is, and the 500-weight font.
     */
    private void toggleTabletSubHeader(TextView active, TextView inactive) {
        UIUtils.setBackground(active, null);
        UIUtils.setBackground(inactive, inactive == definitionButton ? getResources().getDrawable(R.drawable.toggle_left_off) : getResources().getDrawable(R.drawable.toggle_right_off));
        active.setTextColor(getResources().getColor(R.color.stats_toggle_on));
        active.setTypeface(TypefaceCache.get(this, "Fonts/MuseoSansRounded-900.otf"));
        inactive.setTextColor(getResources().getColor(R.color.stats_toggle_off));
        inactive.setTypeface(TypefaceCache.get(this, "Fonts/MuseoSansRounded-500.otf"));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig){
        super.onConfigurationChanged(newConfig);
        // Phones and small tablets ignore orientation here.
        if (!Words2Application.getInstance().isTablet() || Words2Application.getInstance().isSmallTablet()) {
            return;
        }
        updateBannerAds(false);
        // Landscape: header adapts, the rail shows unless a friends list is up, rail fragments
        // refresh, and the rail video ad replaces banners.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (tabletSideLayout != null) {
                tabletHeader.onOrientationChange(false);
                if (!showingFriendsList) {
                    tabletSideLayout.setVisibility(View.VISIBLE);
                    gameListFragment.onOrientationChange(false);
                }

                if (tabletCreateFragment != null && tabletCreateFragment.isAdded()) {
                    tabletCreateFragment.setTabletRailBackgroundColor();
                    tabletCreateFragment.onEnterFragment();
                }
                if (wordHistoryFragment != null && wordHistoryFragment.isAdded()) {
                    wordHistoryFragment.setBackgroundColor(Color.WHITE);
                }
                if (chatFragment != null && chatFragment.isAdded()) {
                    try {
                        chatFragment.updateGame(true);
                    } catch (com.meldelix.wfframework.exception.GameNotFoundException e1) {
                        app.caughtException(e1);
                    } catch (ChatMessageNotFoundException e1) {
                        app.caughtException(e1);
                    } catch (com.meldelix.wfframework.exception.UserNotFoundException e1) {
                        app.caughtException(e1);
                    }
                }
            }
            hideBannerAdViews();
            showVideoBannerAdView();
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (tabletSideLayout != null) {
                // Portrait: an open rail search is closed, the rail is removed unless a friends
                // list is up, and banners replace the video ad.
                if (tabletSideCover.getVisibility() == View.VISIBLE) {
                    closeTabletSearch();
                }
                tabletHeader.onOrientationChange(true);
                if (!showingFriendsList) {
                    tabletSideLayout.setVisibility(View.GONE);
                    gameListFragment.onOrientationChange(true);
                }
            }
            showBannerAdViews();
            hideVideoBannerAdView();
        }
        // The keyboard is hidden after any orientation change.
        hideSoftKeyboard();
    }

    /**
     * Only landscape has a rail to disable; INVISIBLE keeps its space.
     */
    @Override
    public void disableTabletRightRail() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE && tabletSideLayout != null) {
            tabletSideLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void enableTabletRightRail() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE && tabletSideLayout != null) {
            tabletSideLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean showChat(Words2BaseGameFragment game) {
        // Large tablets not in portrait show chat in the rail's page 1 and return true; others use
        // the base class.
        if (Words2Application.getInstance().isTablet() && !Words2Application.getInstance().isSmallTablet() && (!Words2Application.getInstance().isTablet() || getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tabletSidePager.setCurrentItem(1, false);
                    tabletChatButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_tablet_chat_on));
                    tabletDictionaryButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_tablet_dictionary_off));
                    tabletSubHeader.setVisibility(View.GONE);
                }
            });
            return true;
        }
        return super.showChat(game);
    }

    /**
     * The popup system calls this when it is this activity's turn; only a pending selector is
     * shown.
     */
    @Override
    public void onShowPopup(Context context) {
        if (languageSelectorPending) {
            displayFTUELanguageSelectorDialog();
        }
    }

    /**
     * Reported to PopupManager so other popups wait.
     */
    @Override
    public boolean isShowingPopup() {
        return popupShowing;
    }

    /**
     * Registers for LANGUAGES_ENABLED_UPDATED_DIALOG, whose handler frees the popup slot and ends
     * the first-run flow.
     */
    public void displayFTUELanguageSelectorDialog() {
        new LocalizationGridDialog().onLanguageGridShow(this,
                LocalizationGridDialog.DialogExperience.FTUE, null, LocalizationEvent.Subtype.None, false);
        EventBus.getInstance().registerEvent(Event.Type.LANGUAGES_ENABLED_UPDATED_DIALOG, Words2UXActivity.this);
        popupShowing = true;
    }

    /**
     * Answers the "LocLSD" query with WANT_TO_SHOW only while the selector is pending, then marks
     * queried so later requests show directly.
     */
    @Override
    public void onQuery(PopupManager.PopupCallback<PopupManager.QueryState> queryCallback) {
        queryCallback.onQueryComplete("LocLSD", languageSelectorPending ? PopupManager.QueryState.WANT_TO_SHOW : PopupManager.QueryState.DOESNT_WANT_TO_SHOW);
        hasQueriedPopup = true;
    }

    @Override
    public void refreshFriendData() {
        updateFriendsPlayingAndBadge();
    }

    @Override
    public void refreshGamesList() {
        if (gameListFragment != null && gameListFragment.isAdded()) {
            gameListFragment.refreshGamesList();
        }
    }

    @Override
    public boolean canShowInline() {
        return isMainUIVisible();
    }

    /**
     * Badge totals are counted off the main thread and shown on the profile tab.
     */
    private void runBackgroundTask() {
        new AsyncTask<Void, Void, Integer>() {
            @Override
            protected Integer doInBackground(Void... params) {
                return badgeManager.getTotalUnseenBadgeCounts();
            }

            @Override
            protected void onPostExecute(Integer count) {
                updateProfileBadgeCountSafe(count);
            }
        }.execute();
    }

    /**
     * Phones, small tablets and portrait update while resumed; a large landscape tablet updates
     * unless the chat page is showing in the rail, whether resumed or not.
     */
    @Override
    public boolean shouldUpdateChatNotifications() {
        return (!Words2Application.getInstance().isTablet() || Words2Application.getInstance().isSmallTablet()) ? resumed :
                (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? resumed
                : !(chatFragment != null && chatFragment.isAdded() && tabletSidePager != null && tabletSidePager.getCurrentItem() == 1));
    }

    private void updateBannerAds(boolean receivedRefreshNotification) {
        // Rebound on every call, so later orientation code finds the current rail layout.
        tabletSideLayout = (ViewGroup) findViewById(R.id.tablet_side_layout);

        // With ads on, a tablet whose wwf2_tablet_banner optimization is on gets a rail web ad,
        // created once. Lobby banners are then set up; landscape shows the video ad and hides
        // banners, portrait the reverse. With ads off, only a refresh notification tears them
        // down.
        if (Words2Application.getInstance().shouldShowAds()) {
            if (Words2Application.getInstance().isTablet()
                    && EOSManager.getOptimizationVariable(EOSManager.getInstance().getOptimization("wwf2_tablet_banner"), "on", false)) {
                final String tabletBannerAdSlotName = Words2Application.getInstance().getTabletBannerAdSlotName();

                if (tabletSideLayout != null) {
                    videoAdContainer = (ViewGroup) tabletSideLayout.findViewById(R.id.video_ad_container);
                }

                new StringBuilder("setupVideoBannerAdViews: mTabletSideLayout=").append(tabletSideLayout)
                        .append(", mVideoAdContainer=").append(videoAdContainer);

                if (videoAdContainer != null
                        && tabletBannerAdSlotName != null
                        && tabletBannerAd == null) {
                    tabletBannerAd = new WebAdView(this, videoAdContainer, tabletBannerAdSlotName, getAdZTrackPhylum());
                }
            }

            firstTimeSetupBannerAdViews();

            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                hideBannerAdViews();
                showVideoBannerAdView();
            } else {
                showBannerAdViews();
                hideVideoBannerAdView();
            }
        } else {
            if (receivedRefreshNotification) {
                handleNoAdsPurchaseFinished();
                hideBannerAdViews();
                hideVideoBannerAdView();
            }
        }
    }

    /**
     * Skipped in friends-list mode; the native lobby ads variable decides the banner type.
     */
    protected void firstTimeSetupBannerAdViews() {
        if (!showingFriendsList) {
            ViewGroup bannerLayout = (ViewGroup) findViewById(R.id.ad_container);
            Optimization optimization = EOSManager.getInstance().getOptimization("wwf2_native_lobby_ads");
            setupBannerAdViews(bannerLayout, Words2Application.getInstance().getMobileAdsBannerAdSlotName(), EOSManager.getOptimizationVariable(optimization, "on", false));
        }
    }

    /**
     * Tells the rail web ad it became visible.
     */
    private void showVideoBannerAdView() {
        new StringBuilder("showVideoBannerAdView: mTabletSideLayout=").append(tabletSideLayout).append(", mVideoAdContainer=")
                .append(videoAdContainer).append(", mVideoAdContainer.getParent()=")
                .append(videoAdContainer != null ? (Object) videoAdContainer.getParent() : "null");
        if (tabletBannerAd != null) {
            tabletBannerAd.onViewShown();
        }
    }

    /**
     * Tells the rail web ad it is hidden.
     */
    private void hideVideoBannerAdView() {
        new StringBuilder("hideVideoBannerAdView: mTabletSideLayout=").append(tabletSideLayout).append(", mVideoAdContainer=")
                .append(videoAdContainer).append(", mVideoAdContainer.getParent()=")
                .append(videoAdContainer != null ? (Object) videoAdContainer.getParent() : "null");
        if (tabletBannerAd != null) {
            tabletBannerAd.onViewHidden();
        }
    }
}
