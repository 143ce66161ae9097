/*
 * Runs the app's main screen: it hosts the game-board fragment over the main UI, turns
 * notification and launch intents into game selection or game creation, and keeps banner ads,
 * highlight overlays, tooltips and subsession timing in step with what is on screen. onCreate
 * injects dependencies, registers this activity for event bus types and wires push, tracking and
 * managers, while onResume and onPause re-register the highlight and prestitial events and switch
 * the screen timer. Game selection goes through the game center's setCurrentGame with a callback
 * that ends in onGameStarted, which adds or reuses the fragment and calls showGameBoard, and
 * hideGameBoard undoes that. Subclasses supply the layout, the main container show and hide,
 * fragment creation and first banner setup. The flags onGameboard, popupPending, resumed and
 * wordListsApplied are shared by these paths, so changing one path means checking the others that
 * read them.
 */
package com.meldelix.words2;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.bugsnag.android.Bugsnag;
import com.facebook.FacebookSdk;
import com.google.common.collect.Lists;
import com.soomla.traceback.SoomlaTraceback;
import com.meldelix.words2.alarms.domain.AlarmScheduler;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.appbadging.domain.AppIconBadgeManager;
import com.meldelix.words2.auth.ui.Words2AuthActivity;
import com.meldelix.words2.badge.domain.W2BadgeManager;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.config.data.GetConfigCommandResult;
import com.meldelix.words2.base.audio.AudioManager;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.block.domain.BlockUsersManager;
import com.meldelix.words2.branch.domain.W2BranchManager;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.Words2UXBaseFragment;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.toybox.utils.CurrentDevice;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.common.widget.TooltipView;
import com.meldelix.words2.config.domain.Config;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.words2.deeplink.domain.W2DeepLinkManager;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.domain.AdsManager;
import com.meldelix.words2.economy.domain.BannerAdDisplayEvent;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.entrynotif.domain.EntryNotifManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.facebook.domain.FacebookUtils;
import com.meldelix.words2.fastmode.domain.FastModeManager;
import com.meldelix.words2.features.domain.IFeatureManager;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameBoardMode;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.data.GameDisplayState;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.game.domain.GameCreateManager;
import com.meldelix.words2.game.domain.IGameManager;
import com.meldelix.words2.game.ui.Words2GameFragment;
import com.meldelix.words2.gameslist.ui.GamelistFragmentListener;
import com.meldelix.words2.gdpr.ui.GdprActivityHelper;
import com.meldelix.words2.helpshift.domain.HelpshiftManager;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.jni.GameLogicCallbacks;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.words2.launch.ui.Words2LaunchActivity.LaunchAction;
import com.meldelix.words2.localization.domain.LocalizationEvent;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.localization.ui.LocalizationGridDialog;
import com.meldelix.words2.log.domain.ZLogManager;
import com.meldelix.words2.performancemetrics.domain.WFPerformanceMetricsManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.protocol.ProtocolMap;
import com.meldelix.words2.protocol.W2ProtocolDxModule;
import com.meldelix.words2.protocol.W2ProtocolProvider;
import com.meldelix.words2.pushnotification.domain.AdmManager;
import com.meldelix.words2.pushnotification.domain.FcmManager;
import com.meldelix.words2.pushnotification.domain.PushNotificationInterface;
import com.meldelix.words2.events.MainThreadEvent;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.reactnative.RNNavigationHelper;
import com.meldelix.words2.reactnative.RNSettingsManager;
import com.meldelix.words2.reactnative.ReactNativeEOSConfig;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.words2.syncservice.domain.SyncService;
import com.meldelix.words2.syncservice.domain.SyncServiceManager;
import com.meldelix.words2.tooltip.ui.HighlightViewEvent;
import com.meldelix.words2.tooltip.ui.TooltipData;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.LapsedUserManager;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;
import com.meldelix.words2.utility.domain.IUtilityCenter;
import com.meldelix.words2.utility.domain.UtilityCenter;
import com.meldelix.words2.zlmc.domain.ProfilesController;
import com.meldelix.words2.zlmc.domain.ZLMCManager;
import com.meldelix.words2.zoom.domain.Words2ZoomController;
import com.meldelix.wwf2.free.R;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.branch.referral.util.LinkProperties;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Main activity for the app. The activity contains the Fragment containing the GameBoard
 */
public abstract class Words2UXActivity
        extends Words2UXBaseActivity
        implements View.OnClickListener, EventBus.IEventHandlerWithArgs, GamelistFragmentListener,
        Branch.BranchUniversalReferralInitListener {

    /**
     * Static, so it is shared by every instance; hideMainUINow clears it, and no code in this
     * class sets it back to true.
     */
    public static boolean mainUiActive;

    /**
     * While set, onResume returns before marking the activity resumed.
     */
    private final AtomicBoolean resumeBlocked = new AtomicBoolean(false);

    /**
     * Builds the screen's views; the app's activity sets its own layout.
     */
    public abstract void createUI();
    /**
     * Tag built from the class's simple name; onGameStarted uses it for the OpenGL ES 2.0 error
     * log.
     */
    static final String logTag2 = Words2UXActivity.class.getSimpleName();
    protected static final String zadeLogTag = logTag2 + "(ZADE)";
    /**
     * Stub holding the dim overlays; it is inflated on the first highlight, and after inflation
     * its parent is null, which is how highlightView chooses between inflating and reusing.
     */
    protected ViewStub overlayStub;
    /**
     * Dim view above the highlighted view; null until the stub inflates, and its visibility
     * decides how the back key and touches are handled.
     */
    View overlayTop;
    /**
     * Shown with the game board and set INVISIBLE, not GONE, when the board hides, so it keeps its
     * place in the layout.
     */
    protected ViewGroup gameBoardContainer;
    /**
     * Dim view below the highlighted view; it is moved with setY rather than resized.
     */
    View overlayBottom;
    /**
     * Tooltip drawn next to a highlighted view; when null, tooltips and their layout passes are
     * skipped.
     */
    protected TooltipView tooltipView;
    /**
     * Created by the subclass's addGameFragment and set to null in onDestroy; null tells
     * onGameStarted it must add a new fragment.
     */
    protected Words2GameFragment gameFragment;
    protected Words2Application app;
    /**
     * Set at the start of showGameBoard and cleared in hideGameBoard only when the fragment is
     * visible; onMainSceneReady and the deep link handling in onResume read it.
     */
    protected boolean onGameboard; // if the game board is on front or not.
    /**
     * Read by onceOnCreate to skip the first banner refresh; the showMainUI path resets it to
     * false.
     */
    protected boolean mainUiHidden;
    /**
     * Checked by showGameplayLanguageSelectDialog, which shows nothing while it is true; dialog
     * dismissal and language selection clear it.
     */
    protected boolean popupPending; // prevent overlapping dialogs.
    /**
     * True from a non-blocked onResume until onPause; isVisible and shouldUpdateChatNotifications
     * both report it.
     */
    protected boolean resumed;
    boolean screenReady;
    /**
     * Guards applyWordListsOnce and is passed negated to Config.shouldFetchConfig while the word
     * lists are still unapplied.
     */
    boolean wordListsApplied = false;
    /**
     * Stored by logoutViaRNAndNavigateToAuthFlow; its ordinal is written into the
     * post-deauthorization bundle.
     */
    private Words2AuthActivity.AuthFlow pendingAuthFlow;
    private boolean fromRnAuthFlow;
    /**
     * -1 means no subsession timer is running; otherwise the wall-clock start of the current
     * screen's interval.
     */
    private long timerStartMillis;
    /**
     * Screen whose time the running interval belongs to: SCREEN_GAMESLIST, SCREEN_GAME_BOARD or -1
     * while paused.
     */
    private int currentScreen;
    /**
     * Set once the upgrade dialog is actually showing and not reset in this class, so the dialog
     * is built at most once per activity instance.
     */
    private boolean upgradeDialogShowing;
    /**
     * Counts consecutive onGameStarted calls where the existing fragment could not be added; each
     * success resets it to 0 and the count goes into the reported exception.
     */
    private int gameStartRetryCount;
    /**
     * -1 means no page is waiting; otherwise the page applied when
     * LANGUAGES_ENABLED_UPDATED_DIALOG arrives.
     */
    private int pendingPage;
    /**
     * View the overlays frame; dispatchTouchEvent reads it whenever overlayTop is visible, so it
     * must be set before the overlays show, which highlightView does.
     */
    private View highlightedView;

    /**
     * Shared completion callback for setCurrentGame: errors are dropped and success opens the
     * board through onGameStarted.
     */
    private final AppModelCallback<IGameManager> gameCallback = new AppModelCallback<IGameManager>() {
        @Override
        public void onError(AppModelErrorCode errorCode, String errorMessage) {
        }
        @Override
        public void onComplete(IGameManager gameObject) {
            onGameStarted();
        }
    };

    /**
     * Gives the live instance count that onCreate uses to force a crash on a second instance.
     */
    @Inject
    ActivityLifecycleListener lifecycleListener;

    @Inject
    W2BranchManager branchManager;
    @Inject
    protected W2DeepLinkManager deepLinkManager;
    @Inject
    protected W2BadgeManager badgeManager;
    @Inject
    protected AudioManager audioManager;
    @Inject
    public EventBus eventBus;
    @Inject
    W2ReferralsManager referralsManager;
    @Inject
    GameCreateManager gameCreateManager;
    @Inject
    GameRepository gameRepository;
    @Inject
    protected PopupManager popupManager;
    @Inject
    IFeatureManager featureManager;
    @Inject
    RNHelper rnHelper;
    @Inject
    RNSettingsManager rnSettingsManager;
    @Inject
    IUtilityCenter utilityCenter;
    @Inject
    W2ProtocolProvider protocolProvider;
    @Inject
    protected EntryNotifManager entryNotifManager;
    @Inject
    protected AdsManager adsManager;
    @Inject
    CurrencyTaxonomyHelper currencyTaxonomyHelper;
    @Inject
    InventoryManager inventoryManager;
    @Inject
    FacebookManager facebookManager;
    @Inject
    Words2UserCenter userCenter;
    @Inject
    ConfigManager configManager;
    @Inject
    ZLogManager zLogManager;
    // Helpshift
    @Inject
    HelpshiftManager helpshiftManager;
    // Syncing
    @Inject
    SyncServiceManager syncServiceManager;
    @Inject
    LapsedUserManager lapsedUserManager;
    // PerformanceMetrics
    @Inject
    WFPerformanceMetricsManager performanceMetricsManager;

    @Inject
    ExceptionLogger exceptionLogger;

    @Inject
    GdprActivityHelper gdprHelper;

    @Inject
    ZLMCManager zlmcManager;

    @Inject
    protected EconomyEOSConfig economyEosConfig;

    @Inject
    protected ReactNativeEOSConfig reactNativeEosConfig;

    @Inject
    protected EconomyManager economyManager;

    /**
     * Reads the boolean extra "finish" from the launching intent, false when absent.
     */
    protected boolean shouldLogout() {
        return (getIntent().getBooleanExtra("finish", false));
    }

    protected void goToLogoutScreen() {
        onUserDeauthorized();
    }

    /**
     * Both fields are set before deauthorizing because getPostDeauthorizationBundle reads them to
     * add the auth flow and the React Native marker.
     */
    public void logoutViaRNAndNavigateToAuthFlow(Words2AuthActivity.AuthFlow authFlow) {
        fromRnAuthFlow = true;
        pendingAuthFlow = authFlow;
        onUserDeauthorized();
    }

    @Override
    public Bundle getPostDeauthorizationBundle() {
        // Starts from the base class bundle and only adds keys to it.
        Bundle postDeauthorizationBundle = super.getPostDeauthorizationBundle();
        if (pendingAuthFlow != null) {
            // Stores the enum ordinal, so the reader must map it back by position and reordering
            // AuthFlow changes what a stored value means.
            postDeauthorizationBundle.putInt("EXECUTE_AUTH_FLOW", pendingAuthFlow.ordinal());
        }

        if (fromRnAuthFlow) {
            postDeauthorizationBundle.putBoolean("FROM_RN_AUTH_FLOW", true);
        }

        return postDeauthorizationBundle;
    }

    /**
     * Fields are set here as well as by their declarations; timerStartMillis -1 starts the screen
     * timer stopped and pendingPage -1 means no page waits.
     */
    public Words2UXActivity() {
        super();
        timerStartMillis = -1;
        resumed = false;
        upgradeDialogShowing = false;
        gameStartRetryCount = 0;
        // The application singleton is taken at construction, before onCreate, and reused by most
        // of the methods below.
        app = Words2Application.getInstance();
        pendingPage = -1;
        onGameboard = false;
        mainUiHidden = false;
        popupPending = false;
    }


    /**
     * The game fragment is hidden only when the board is not in front and the fragment is attached
     * and still shown; for example onGameboard false with a visible added fragment gives true, and
     * the engine is told either way before the hide transaction commits.
     */
    public void onMainSceneReady() {
        boolean hidden = !onGameboard
                && gameFragment != null && gameFragment.isAdded() && !gameFragment.isHidden();
        Words2Callbacks.onHiddenChanged(hidden);

        if (hidden) {
            // Allowing state loss lets this commit run even after the activity's state has been
            // saved.
            getSupportFragmentManager().beginTransaction().hide(gameFragment).commitAllowingStateLoss();
        }
    }

    protected void injectProtocolComponent() {
        W2ComponentProvider.get().newW2UXActivityDxComponent(new W2ProtocolDxModule(this)).inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Passing null instead of the saved state stops the support fragment manager from
        // restoring fragments, so fragments are always created fresh.
        super.onCreate(null);
        // Injection comes right after the base onCreate because rnHelper and the other injected
        // fields are used in the next lines.
        injectProtocolComponent();
        Cocos2dxHelper.setActivity(this);
        rnHelper.setHostActivity(this);

        // The handler is registered before dispatch, so a successful dispatch reaches
        // onEventDispatched, which registers the dialog and games-list events through
        // getRootFragmentTag.
        EventBus.getInstance().registerEvent(Event.Type.THREAD_INIT, this);
        try {
            EventBus.getInstance().dispatchEvent(new MainThreadEvent(Event.Type.THREAD_INIT));
        } catch (MainThreadEvent.WrongThreadException e) {
            // When dispatch throws WrongThreadException, the handler is removed, the exception is
            // reported, and the same registrations are made directly so they exist either way.
            EventBus.getInstance().deregisterEvent(Event.Type.THREAD_INIT, this);
            Words2Application.getInstance().caughtException(e);
            getRootFragmentTag();
        }

        // These registrations last until onDestroy deregisters the whole handler; FORCE_PRESTITIAL
        // and HIGHLIGHT_VIEW are also dropped in onPause and added back in onResume.
        EventBus.getInstance().registerEvent(Event.Type.FORCE_PRESTITIAL, this);
        EventBus.getInstance().registerEvent(Event.Type.REFERRALS_NO_ADS_CHANGED, this);
        EventBus.getInstance().registerEvent(Event.Type.UNSEEN_BADGE_COUNT_UPDATED, this);
        EventBus.getInstance().registerEvent(Event.Type.UNSEEN_STORE_COUNT_UPDATED, this);
        EventBus.getInstance().registerEvent(Event.Type.HIGHLIGHT_VIEW, this);
        EventBus.getInstance().registerEvent(new Event.Type[]{Event.Type.HIDE_BANNER_ADS, Event.Type.SHOW_BANNER_ADS}, this);
        EventBus.getInstance().registerEvent(Event.Type.INVENTORY_AD_STATUS_UPDATED, this);
        EventBus.getInstance().registerEvent(Event.Type.USER_LOGGED_IN, this);

        getIntent();
        // The listener's count includes this instance, so a count of 2 or more means another main
        // activity is alive and the app is crashed on purpose.
        int activityCount = lifecycleListener.getWords2UXActivityCount();
        if (activityCount > 1) {
            Words2Application.getInstance().fatalException(new Exception("Error (Forced Crash) - attempting to create more than 1 Words2UXActivity"));
        }

        // On the logout path the method returns before managers, UI or tracking are set up, so
        // fields such as gameFragment stay null for that instance.
        screenReady = false;
        if (shouldLogout()) {
            goToLogoutScreen();
            return;
        } else {
            zlmcManager.checkAndUpdateToken();
        }

        // Managers are initialized before createUI builds views that may use them.
        setupManagers();
        createUI();
        // Refresh the current Facebook user's info.
        if (facebookManager.isSessionValid()) {
            facebookManager.refreshCurrentUserInfo(this,
                    new FacebookUtils.BooleanArgListener() {
                        @Override
                        public void onFinish(boolean result) {
                            syncFacebookFriends();
                        }
                    });
        } else {
            // Without a session, FACEBOOK_FRIENDS_SYNCED is dispatched at once so listeners
            // waiting for the sync are not left waiting.
            EventBus.getInstance().dispatchEvent(new Event(Event.Type.FACEBOOK_FRIENDS_SYNCED));
        }

        zTrackGameSettingsState();

        // Send the size of the screen to zTrack
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // The resolution is sent as width, "X", height; a 1080 by 1920 display gives "1080X1920".
        assert wm != null;
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        String resolution = Integer.toString(size.x) + "X" + Integer.toString(size.y);
        Words2ZTrackHelper.getInstance().sendDeviceResolution("status", "display", "standard", resolution);

        // A delegate is attached per push provider type; token success is ignored and errors are
        // reported wrapped in the provider's exception.
        if (app.getPushNotifManager() instanceof FcmManager) {
            app.getPushNotifManager().setDelegate(new PushNotificationInterface() {
                @Override
                public void onSuccessWithTokenReceived(String pushRegId) {
                }

                @Override
                public void onError(int errorCode, String message) {
                    Words2Application.getInstance()
                            .caughtException(new FcmManager.FcmException(errorCode, message));
                }
            });
        } else if (app.getPushNotifManager() instanceof AdmManager) {
            // Inside this branch the provider is already known to be AdmManager, so the prefix is
            // always "adm".
            final String pushProvider = app.getPushNotifManager() instanceof AdmManager ? "adm" : "c2dm";
            app.getPushNotifManager().setDelegate(new PushNotificationInterface() {
                @Override
                public void onSuccessWithTokenReceived(String pushRegId) {
                }

                @Override
                public void onError(int code, String message) {
                    Words2Application.getInstance().caughtException(new AdmManager.AdmException(code, pushProvider + ": " + message));
                }
            });
        }

        // This local shadows the injected badgeManager field and is the app icon badge manager;
        // the current badge count is counted only when the launcher supports icon badges.
        AppIconBadgeManager badgeManager = Words2Application.getInstance().getAppIconBadgeManager();
        if (badgeManager.isAppIconBadgeSupported()) {
            Words2ZTrackHelper.getInstance().countAppIconBadge(badgeManager.getCurrentBadgeCount());
        }

        // Picks the traceback key for the running SKU; any other SKU falls back to "unknown".
        String traceId;
        switch (Words2Application.getInstance().getWordsSku()) {
            case Words1:
                traceId = "YOUR_SOOMLA_APP_KEY_WORDS1";
                break;
            case Words2:
                traceId = "YOUR_SOOMLA_APP_KEY_WORDS2";
                break;
            case Words3:
                traceId = "YOUR_SOOMLA_APP_KEY_WORDS3";
                break;
            default:
                traceId = "unknown";
                break;
        }
        SoomlaTraceback.getInstance().initialize(this, traceId);

        // Runs last, after UI, push and tracking setup.
        onceOnCreate();
    }

    /**
     * Popup, economy, challenge and badge managers start in this order on the calling thread, then
     * initTaskTokenManagers runs on a background thread.
     */
    protected void setupManagers() {
        W2ComponentProvider.get().providePopUpManager().init();

        economyManager.initialize();

        W2ComponentProvider.get().provideChallengeManager().initialize();

        badgeManager.initialize();

        UIUtils.runOnBackgroundThread(this::initTaskTokenManagers);
    }

    /**
     * Registers the dialog-dismissed and games-list events for this handler; called from the
     * THREAD_INIT handler or from the wrong-thread fallback in onCreate.
     */
    private void getRootFragmentTag() {
        Event.Type[] eType = {Event.Type.DIALOG_DISMISSED,
                Event.Type.APP_ON_GAMESLIST};
        EventBus.getInstance().registerEvent(eType, this);
    }

    /**
     * Starts an active sync poll, runs resetBannerAd off the main thread and refreshes banners
     * unless the main UI has been marked hidden.
     */
    protected void onceOnCreate() {
        countASN(0);

        UIUtils.runOnBackgroundThread(() -> this.resetBannerAd());
        if (!mainUiHidden) {
            updateAllBannerAdViewsVisibility(getResources().getConfiguration().orientation, "onCreate");
        }
    }

    /**
     * Runs the sync on an AsyncTask background thread and passes the application context to
     * doSync.
     */
    protected void countASN(int gameId) {
        new AsyncTask<Void, Void, Integer>() {
            private int gameId;

            public AsyncTask<Void, Void, Integer> init(int gameIdToPlay) {
                gameId = gameIdToPlay;
                return this;
            }

            @Override
            protected Integer doInBackground(Void... params) {
                // doSync gives no result code, so the task ends with 0.
                syncServiceManager.doSync(Words2UXActivity.this.getApplicationContext(), SyncService.SyncServicePollType.Active);
                return 0;
            }

        }.init(gameId).execute();
    }

    /**
     * Reads five settings from user preferences and the React Native settings manager and counts
     * each as "on" or "off" under game_settings.
     */
    protected void zTrackGameSettingsState() {
        Words2UserPreferences userPreferences = app.getUserCenter().getUserPreferences();
        String notif = userPreferences.areNotificationsEnabled() ? "on" : "off";
        String sound = rnSettingsManager.isGameSoundEnabled() ? "on" : "off";
        String notif_sound = rnSettingsManager.isNotificationSoundEnabled() ? "on" : "off";
        String vibration = rnSettingsManager.isVibrationEnabled() ? "on" : "off";
        String leaderboard = userPreferences.isLeaderboardShowMeEnabled() ? "on" : "off";

        Words2ZTrackHelper.getInstance().countStatus("settings", "game_settings", "all_notifs", null, notif, null, null);
        Words2ZTrackHelper.getInstance().countStatus("settings", "game_settings", "sounds", null, sound, null, null);
        Words2ZTrackHelper.getInstance().countStatus("settings", "game_settings", "notif_sounds", null, notif_sound, null, null);
        Words2ZTrackHelper.getInstance().countStatus("settings", "game_settings", "vibration", null, vibration, null, null);
        Words2ZTrackHelper.getInstance().countStatus("settings", "game_settings", "leaderboards", null, leaderboard, null, null);
    }


    @Override
    public void onDestroy() {
        // The log buffer is flushed before the base teardown runs.
        zLogManager.flushBuffer();

        super.onDestroy();
        // Removes this handler from every event type, which covers registrations made with
        // arguments and those made in resetBannerAd.
        EventBus.getInstance().deregisterHandler(this);
        gameFragment = null;
        // Clears the static ProtocolMap together with the fragment reference when the activity
        // goes away.
        ProtocolMap.clear();
    }

    //================================================================================
    // Application UI
    //================================================================================

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Facebook request codes go to the Facebook manager; every other code is reported to
        // Bugsnag and then routed by number.
        if (FacebookSdk.isFacebookRequestCode(requestCode)) {
            facebookManager.onActivityResult(requestCode, resultCode, data);
        } else {
            Bugsnag.notify(new Throwable("[Words2UXActivity] onActivityResult requesting to handle requestCode: " + requestCode));
            switch (requestCode) {
                case 2:
                    // Any result other than CANCELED goes on when data is present;
                    // handleCreateResult acts only on OK, so other codes do nothing.
                    if (resultCode != Activity.RESULT_CANCELED && data != null) {
                        handleCreateResult(resultCode, data);
                    }
                    break;
                case 3:
                    if (resultCode == Activity.RESULT_OK && data != null) {
                        // The game id defaults to -1; a lookup that fails for any reason is
                        // ignored and the board stays closed.
                        final long launchGame = data.getLongExtra("LAUNCH_GAME_KEY", -1);

                        try {
                            Game game = app.getGameCenter().getGame(launchGame);
                            app.getGameCenter().setCurrentGame(game.getGameId(), gameCallback);
                        } catch (final Exception e) {
                            //no op
                        }
                    }
                    break;
                case 4:
                case 6:
                    if (resultCode == Activity.RESULT_OK && data != null) {
                        // A start-game extra takes priority; its default 0 means no game, so
                        // nothing is selected.
                        if (data.hasExtra("tablet_extra_start_game")) {
                            long gameId = data.getLongExtra("tablet_extra_start_game", 0);
                            if (0 != gameId) {
                                app.getGameCenter().setCurrentGame(gameId, gameCallback);
                            }
                        } else if (!data.getBooleanExtra("tablet_extra_user_name_search", false)) {
                            handleCreateResult(resultCode, data);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * On OK both the create type and the id must be present, signalled by -1, or an
     * IllegalArgumentException is thrown; on CANCELED the page must be present or it throws the
     * same way.
     */
    private void handleCreateResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            int createType = data.getIntExtra("CREATE_GAME_CREATE_TYPE_RESULT", -1);
            long id = data.getLongExtra("CREATE_ID", -1);

            if (createType == -1) {
                throw new IllegalArgumentException("Create Type must not be null!");
            }
            if (id == -1) {
                throw new IllegalArgumentException("ID must not be null!");
            }

            final String languageCode = data.getStringExtra("GAMEPLAY_LOCALE");

            GameBoardMode boardMode = (GameBoardMode) data.getSerializableExtra("GAME_MODE");
            // The create type is passed as the dialog number, so only 67 (Recommended) and 80
            // (EntryNotif) go on to create a game.
            onCustomDialogPositiveButtonClicked(createType, id, languageCode, boardMode);
        } else if (resultCode == Activity.RESULT_CANCELED) {
            if (data != null) {
                int page = data.getIntExtra("CREATE_PAGE", -1);
                boolean scrollUp = data.getBooleanExtra("CREATE_ANIMATION", false);

                if (page == -1) {
                    throw new IllegalArgumentException("Page must not be null!");
                }

                // The CREATE_ANIMATION flag becomes setPage's animate argument.
                setPage(page, scrollUp);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The GDPR helper is resumed even when resumption is blocked; the steps below it are not.
        gdprHelper.onResume();
        if (resumeBlocked.get()) {
            return;
        }

        resumed = true;
        // Force false with no event type means that if ads should show, the subclass's first-time
        // banner setup runs, and otherwise nothing changes.
        checkAdsAndShowBanners(false, null); // Screen resuming, not purchase finishing

        // Config is fetched only when a server config URL exists and Config.shouldFetchConfig
        // agrees; success and failure both lead to applyWordListsOnce.
        if (Words2Application.getInstance().getServerConfigUrl() != null) {
            if (Config.shouldFetchConfig(!wordListsApplied)) {
                Words2Config.init();

                utilityCenter.fetchConfig(new AppModelCallback<GetConfigCommandResult>() {
                    @Override
                    public void onError(AppModelErrorCode responseCode, String additionalData) {
                        applyWordListsOnce();
                    }

                    @Override
                    public void onComplete(GetConfigCommandResult configResult) {
                        applyWordListsOnce();
                    }
                });

                // refresh GWF blocked users
                BlockUsersManager.getInstance().getBlockedUsers(this, null, true);
            }
        }

        // Enable hardware volume controls
        setVolumeControlStream(android.media.AudioManager.STREAM_MUSIC);

        // Starts timing the board if the fragment is visible, otherwise the games list; after
        // onPause this begins a new interval.
        if (gameFragment != null && gameFragment.isVisible()) {
            toggleZTrackTimer(SCREEN_GAME_BOARD);
        } else {
            toggleZTrackTimer(SCREEN_GAMESLIST);
        }

        // Re-adds the two registrations that onPause removes, so highlights and prestitials are
        // handled only while resumed.
        EventBus.getInstance().registerEvent(Event.Type.FORCE_PRESTITIAL, this);
        EventBus.getInstance().registerEvent(Event.Type.HIGHLIGHT_VIEW, this);

        // A pending deferred deep link first closes the board if it is in front, then the deep
        // link manager continues from the main screen.
        if (deepLinkManager.handlingDeepLink() && deepLinkManager.hasDeferredDeepLinkParams()) {
            if (onGameboard) {
                // Deep link is available but we're currently on gameboard.
                // Return to main screen and continue processing deep link.
                hideGameBoard();
            }

            deepLinkManager.onMainScreenResumed();
        }
    }

    /** Applies the config's allowed/denied word lists to the game logic. */
    private static void applyWordListOverrides() {
        // Passes the config's allowed and denied word lists to the game logic in one call.
        GameLogicCallbacks.setWordListOverrides(Words2Config.getWordAllowedList(),
                Words2Config.getWordDeniedList());
    }

    /** Applies the word list overrides on the UI thread, only the first time this is called. */
    void applyWordListsOnce() {
        // The flag is set before the task is posted, so a second call arriving before the UI
        // thread runs it does not post another.
        if (!wordListsApplied) {
            wordListsApplied = true;
            UIUtils.runOnUIThread(() -> applyWordListOverrides());
        }
    }

    @Override
    public void onPause() {
        // The GDPR helper is paused right after the base class.
        super.onPause();

        gdprHelper.onPause();
        // Suspend ZTrack subsession
        toggleZTrackTimer(-1);

        EventBus.getInstance().deregisterEvent(Event.Type.FORCE_PRESTITIAL, this);
        EventBus.getInstance().deregisterEvent(Event.Type.HIGHLIGHT_VIEW, this);
        // Cleared last, so isVisible reports false once pause has finished.
        resumed = false;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Starts a Branch session on every start, with this activity as the listener for
        // onInitFinished.
        branchManager.initSession(this);
    }

    @Override
    public void onInitFinished(BranchUniversalObject branchUniversalObject, LinkProperties linkProperties, BranchError error) {
        // Session completion is marked whether or not Branch returned an error.
        branchManager.markInitSessionCompletion();
    }

    /**
     * Screen ids for toggleZTrackTimer; -1 is used as the paused value.
     */
    protected static final int SCREEN_GAMESLIST = 0;
    protected static final int SCREEN_GAME_BOARD = 5;

    /**
     * Toggle the stopwatch used to track how long each subsession is.
     *
     * @param screen the screen now shown, or -1 to pause timing
     */
    protected synchronized void toggleZTrackTimer(int screen) {
        // If the timer has been started
        if (timerStartMillis >= 0) {
            // Toggling to the screen already being timed keeps the running interval instead of
            // restarting it.
            if (currentScreen == screen) {
                return;
            }
            // Only the two known screens add time, so an interval started by a pause (-1) is
            // discarded.
            long elapsedTime = System.currentTimeMillis() - timerStartMillis;
            switch (currentScreen) {
                case SCREEN_GAMESLIST:
                    Words2ZTrackHelper.getInstance().sessionTimeAdd("time_in_gameslist_screen", elapsedTime);
                    break;
                case SCREEN_GAME_BOARD:
                    Words2ZTrackHelper.getInstance().sessionTimeAdd("time_in_game_board_screen", elapsedTime);
                    break;
            }
        }
        // Every call that gets past the same-screen check starts a new interval, including the
        // pause call.
        timerStartMillis = System.currentTimeMillis();
        currentScreen = screen;
    }

    /**
     * Switches to the given page. The base implementation only hides the overlays.
     *
     * @param page Specific page to jump to.
     * @param animate If true, trigger a page change anim.
     */
    public void setPage(int page, boolean animate) {
        // The base class only hides overlays and tooltips; subclasses change the page.
        hideOverlays();
    }

    /**
     * Returns whether the board is active.
     *
     * @return true while the game board is shown
     */
    public boolean isOnGameboard() {
        return onGameboard;
    }

    /**
     * Hide main UI, without the animation.
     */
    public void hideMainUI() {
        // Runs immediately on the UI thread so views are touched only there.
        UIUtils.runOnUIThreadImmediate(() -> Words2UXActivity.this.hideMainUINow());
    }

    private void hideMainUINow() {
        mainUiActive = false;
        // Closes any active NewDialogs (e.g. LocalizationGridDialog for creating Game)
        DialogMvpManager.getInstance().closeActiveDialogs();
        hideMainContainer();
        hideOverlays();
    }

    protected abstract void hideMainContainer();

    /**
     * Show main UI, without the animation.
     */
    public void showMainUI() { // also show banner adView
        // Despite the helper's name, it clears mainUiHidden, shows the main container and
        // refreshes the banners.
        UIUtils.runOnUIThreadImmediate(() -> Words2UXActivity.this.hideBannerAdsIfHidden());
    }

    private void hideBannerAdsIfHidden() {
        mainUiHidden = false;
        showMainContainer();
        // Uses the current orientation; the reason string tells the banner code which event caused
        // the refresh.
        updateAllBannerAdViewsVisibility(getResources().getConfiguration().orientation, "MainUIShowHideEvent");
    }

    protected abstract void showMainContainer();

    /**
     * Consumes the menu and search keys. Back is handled by the game board when it allows it,
     * otherwise it closes the overlays or is passed to React Native.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Menu and search are consumed and do nothing; any key not listed goes to the base class.
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
            case KeyEvent.KEYCODE_SEARCH:
                return true;
            case KeyEvent.KEYCODE_BACK:
                // Back first goes to the game board when it accepts it, then closes a visible
                // overlay, and otherwise goes to the React Native instance; it is always reported
                // as handled.
                if (W2ComponentProvider.get().provideGameboardLifecycleDelegate().isGameboardBackButtonEnabled()) {
                    Words2Callbacks.onBackButtonPressed();
                } else if (overlayTop != null && overlayTop.getVisibility() == View.VISIBLE) {
                    hideOverlays();
                } else {
                    // Lets the React Native instance navigate if back is pressed.
                    rnHelper.getReactInstanceManager().onBackPressed();
                }
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * While the overlay is shown, a touch on the highlighted view closes the overlay and is passed on;
     * other touches are swallowed.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While the top overlay is visible, only touches inside the highlighted view's rectangle
        // reach the views, and they close the overlay first.
        if ((overlayTop != null) && (overlayTop.getVisibility() == View.VISIBLE)) {
            int[] locationInWindow = new int[2];
            highlightedView.getLocationOnScreen(locationInWindow);

            // The rectangle is the view's on-screen position plus its size; a 200 by 100 view at
            // (40, 300) covers x 40 to 240 and y 300 to 400.
            Rect visibleRect = new Rect(locationInWindow[0], locationInWindow[1],
                    locationInWindow[0] + highlightedView.getWidth(), locationInWindow[1] + highlightedView.getHeight());
            // Touch coordinates are rounded to whole pixels before the hit test.
            if (visibleRect.contains(Math.round(ev.getX()), Math.round(ev.getY()))) {
                // Close overlay then pass through event to view.
                hideOverlays();
                return super.dispatchTouchEvent(ev);
            } else {
                // Ignore event,
                return true;
            }
        } // Otherwise, pass on to view.
        else {
            return super.dispatchTouchEvent(ev);
        }
    }

    /**
     * Dims the screen around the given view, inflating the overlay on first use.
     */
    public void highlightView(View viewFrame, boolean animate) {
        // The view is stored first because dispatchTouchEvent and reapplyHighlight read it.
        highlightedView = viewFrame;

        int[] locationInWindow = new int[2];
        highlightedView.getLocationOnScreen(locationInWindow);
        // The status bar height is subtracted to get content coordinates; a view at screen y 300
        // that is 100 tall with a 60 pixel status bar gives rectTop 240 and rectBottom 340.
        int rectTop = locationInWindow[1] - UIUtils.getStatusBarHeight();
        int rectBottom = rectTop + highlightedView.getHeight();

        // While the stub still has a parent it has not been inflated, so the overlays are
        // positioned from the inflate listener; afterwards they are reused directly.
        if (overlayStub != null && overlayStub.getParent() != null) {
            // Listen for overlay inflate event to apply height
            overlayStub.setOnInflateListener((stub, inflated) -> highlightAfterInflate(rectTop, rectBottom, animate, stub, inflated));
            // Note: this causes the inflate event to fire
            overlayStub.inflate();
        } else if (overlayStub.getParent() == null) {
            showOverlays(rectTop, rectBottom, animate);
        }
    }

    /**
     * Called from the stub's inflate listener; the work is moved to the UI thread immediately.
     */
    private void highlightAfterInflate(int rectTop, int rectBottom, boolean animate, ViewStub stub, View inflated) {
        UIUtils.runOnUIThreadImmediate(() -> applyHighlight(inflated, rectTop, rectBottom, animate));
    }

    private void applyHighlight(View inflated, int rectTop, int rectBottom, boolean animate) {
        // The inflated overlay is brought to the front so it draws over the main UI before the
        // overlay views are looked up.
        inflated.bringToFront();
        overlayTop = inflated.findViewById(R.id.overlay_top);
        overlayBottom = inflated.findViewById(R.id.overlay_bottom);

        showOverlays(rectTop, rectBottom, animate);
    }

    /**
     * Highlights with animation on; used through highlightViewSafe.
     */
    private void highlightViewInternal(View highLightView) {
        highlightView(highLightView, true);
    }

    public void highlightViewSafe(View highLightView) {
        // Entry point for event handlers that may run off the UI thread.
        UIUtils.runOnUIThreadImmediate(() -> highlightViewInternal(highLightView));
    }

    /**
     * True only when a view is highlighted and at least one of the two overlays or the tooltip is
     * still showing.
     */
    protected boolean shouldReapplyHighlight() {
        if (highlightedView != null) {
            if ((overlayTop != null && overlayTop.getVisibility() == View.VISIBLE) ||
                    (overlayBottom != null && overlayBottom.getVisibility() == View.VISIBLE) ||
                    (tooltipView != null && tooltipView.isShowing())) {
                return true;
            }
        }

        return false;
    }

    public void reapplyHighlight() {
        if (shouldReapplyHighlight()) {
            // Posted to the highlighted view so it runs after that view's queued work, such as a
            // layout pass; the inner method checks the state again because it may change before
            // then.
            highlightedView.post(() -> notifyBannerAdsHidden());
        }
    }

    /**
     * Re-runs the highlight on the same view and lays out the overlays and the tooltip again.
     */
    private void notifyBannerAdsHidden() {
        if (shouldReapplyHighlight()) {
            // Highlights again without animation, since the overlays are already visible and only
            // their geometry needs updating.
            highlightView(highlightedView, false);

            if (overlayTop != null) {
                overlayTop.requestLayout();
            }

            if (overlayBottom != null) {
                overlayBottom.requestLayout();
            }

            if (tooltipView != null) {
                // The tooltip is attached to the highlighted view again so it follows the view's
                // new position.
                tooltipView.attachToView(highlightedView);
                tooltipView.requestLayout();
            }
        }
    }

    private void showOverlays(final int rectTop, final int rectBottom, boolean animate) {
        // One 400 ms fade-in is shared by both overlays and plays only when an overlay changes
        // from hidden to visible and animate is true.
        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
        anim.setDuration(400);
        anim.setFillAfter(false);

        if (overlayTop != null) {
            if (overlayTop.getVisibility() != View.VISIBLE) {
                overlayTop.setVisibility(View.VISIBLE);

                if (animate) {
                    overlayTop.setAnimation(anim);
                    overlayTop.animate();
                }
            }

            // Sizing waits for the next layout pass, and the listener removes itself so it runs
            // once per call.
            overlayTop.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @Override
                public void onGlobalLayout() {
                    overlayTop.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // Stretch the top overlay down to the top of the highlighted view.
                    ViewGroup.LayoutParams params = overlayTop.getLayoutParams();
                    // The top overlay's height reaches down to the highlighted view; a view partly
                    // above the content area gives a negative rectTop, which is clamped to 0.
                    params.height = Math.max(0, rectTop);
                    overlayTop.setLayoutParams(params);
                }
            });
        }

        if (overlayBottom != null) {
            if (overlayBottom.getVisibility() != View.VISIBLE) {
                overlayBottom.setVisibility(View.VISIBLE);

                if (animate) {
                    overlayBottom.setAnimation(anim);
                    overlayBottom.animate();
                }
            }

            // Also a one-shot layout listener, so the position is set after the bottom overlay has
            // been laid out.
            overlayBottom.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @Override
                public void onGlobalLayout() {
                    overlayBottom.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // Start the bottom overlay at the bottom of the highlighted view.
                    overlayBottom.setY(rectBottom);
                }
            });
        }
    }

    /**
     * Cancels any running fade, sets both overlays GONE, then animates the tooltip out.
     */
    public void hideOverlays() {
        if (overlayTop != null) {
            Animation anim = overlayTop.getAnimation();

            if (anim != null) {
                anim.cancel();
            }

            overlayTop.setVisibility(View.GONE);
        }

        if (overlayBottom != null) {
            assert (overlayTop != null); // both overlays should be gone at the same time.
            Animation anim = overlayTop.getAnimation();

            if (anim != null) {
                anim.cancel();
            }

            overlayBottom.setVisibility(View.GONE);
        }

        hideTooltip();
    }

    public void showTooltipOnView(final View view, final String title, final String message) {
        // Does nothing without a tooltip view or when the main UI is reported hidden;
        // isMainUIVisible returns true in this class.
        if (tooltipView != null && isMainUIVisible()) {
            tooltipView.reset();
            tooltipView.setText(title, message);
            tooltipView.setVisibility(View.VISIBLE);

            // The tooltip is attached and animated only after its first layout, when its size is
            // known, and the listener is removed after that one pass.
            tooltipView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @Override
                public void onGlobalLayout() {
                    tooltipView.bringToFront();
                    tooltipView.attachToView(view);
                    tooltipView.animateIn();
                    tooltipView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            });
        }
    }

    @Override
    public boolean canShowInline() {
        // Inline display is allowed exactly when isMainUIVisible says so.
        return isMainUIVisible();
    }

    public boolean isMainUIVisible() {
        return true;
    }

    private void showTooltipNow(final View view, final String title, final String message) {
        // Called through showTooltipOnViewSafe so the tooltip work runs on the UI thread.
        showTooltipOnView(view, title, message);
    }

    public void showTooltipOnViewSafe(final View view, final String title, final String message) {
        UIUtils.runOnUIThreadImmediate(() -> showTooltipNow(view, title, message));
    }

    public void hideTooltip() {
        // Animates out only when the tooltip is not already GONE, so repeated hides do not replay
        // the animation.
        if (tooltipView != null && tooltipView.getVisibility() != View.GONE) {
            tooltipView.animateTooltipOut();
        }
    }

    @Override
    public void onGamelistSynced(boolean success) {

    }

    //=============================================================================

    public void onGameClicked(final long gameId) {
        // A forced sync is requested before the game is looked up on a background thread.
        syncServiceManager.doSync(getApplicationContext(), SyncService.SyncServicePollType.Force);

        UIUtils.runOnBackgroundThread(() -> Words2UXActivity.this.setCurrentGameAsync(gameId));
    }

    private void setCurrentGameAsync(long gameId) {
        try {
            final Game game = app.getGameCenter().getGame(gameId);
            // Games still in matchmaking, missing games and null results are ignored; other games
            // are selected only once React Native reports it is ready.
            if (game != null && game.getGameDisplayState() != GameDisplayState.MATCHMAKING) {
                rnHelper.runWhenRNReady("SetCurrentGame", () -> Words2UXActivity.this.setCurrentGame2(gameId));
            }
        } catch (GameNotFoundException e) {
        }
    }

    private void setCurrentGame2(long gameId) {
        // Selects the game with the shared callback, so success opens the board.
        app.getGameCenter().setCurrentGame(gameId, gameCallback);
    }

    @Override
    public void onCustomDialogPositiveButtonClicked(int dialogNumber, long userId, String lang) {
        // The three-argument form always creates a classic board.
        onCustomDialogPositiveButtonClicked(dialogNumber, userId, lang, GameBoardMode.CLASSIC);
    }

    @Override
    public void onCustomDialogPositiveButtonClicked(int dialogNumber, long userId, String lang, GameBoardMode gameBoardMode) {

        // Dialog number 67 creates a Recommended game and 80 an EntryNotif game; any other number
        // does nothing.
        switch (dialogNumber) {
            case 67:
                createGameWithType(userId, GameCreateType.Recommended, lang, gameBoardMode);
                break;
            case 80:
                createGameWithType(userId, GameCreateType.EntryNotif, lang, gameBoardMode);
                break;
            default:
                // do nothing.
        }
    }

    private void createGameWithType(long userId, GameCreateType createGameType, String lang, GameBoardMode gameBoardMode) {
        try {
            // INVALID is reported without creating, FAST maps the create type through the game
            // center's fast-mode type, and every other mode uses the create type unchanged.
            switch(gameBoardMode) {
                case INVALID:
                    Words2Application.getInstance().caughtException(new FastModeManager.FastModeException("Attempted to create an Invalid game"));
                    break;
                case FAST:
                    gameCreateManager.createGameAgainstUser(userId,app.getGameCenter().getFastModeType(createGameType), GameLanguage.fromLanguageCode(lang));
                    break;
                default:
                    gameCreateManager.createGameAgainstUser(userId, createGameType, GameLanguage.fromLanguageCode(lang));
                    break;
            }
        } catch (UserNotFoundException e) {
            app.caughtException(e);
        }
    }

    @Override
    public void onCustomDialogNegativeButtonClicked(int dialogNumber, long userId) {
        // do nothing.
    }

    @Override
    public void onShowUpgradeDialog() {
        // Returns when the dialog has already been shown, so it never stacks.
        if (upgradeDialogShowing) {
            return;
        }

        ConfirmationDialogBuilder.DialogClickListener listener = new ConfirmationDialogBuilder.DialogClickListener() {
            @Override
            public void onClick(View view) {
                // The Play Store app's market URI is tried first; if no activity handles it the
                // web URL is tried, and if that also fails the exception is reported.
                final String appUrl = "market://details?id=" + getPackageName();

                try {
                    // Try opening the link using the Google Play Application,
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(appUrl));
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // If the above fails, try opening the link using the web browser.
                    String webUrl = "https://play.google.com/store/apps/details?id="
                            + getPackageName();

                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(webUrl));
                        startActivity(intent);
                    } catch (ActivityNotFoundException f) {
                        Words2Application.getInstance().caughtException(f);
                    }
                }

                // The activity finishes after the OK click whichever way the store opened.
                finish();
            }
        };

        ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();
        builder.setBasicData(new BasicConfirmationDialogData(this,
                getString(R.string.upgrade_dialog_title),
                null,
                0,
                getString(R.string.upgrade_dialog_message),
                getString(R.string.general_ok),
                null));
        builder.setPositiveListener(listener);
        Dialog dialog = builder.getResult();

        // The dialog cannot be cancelled, so OK is the only way out of it.
        dialog.setCancelable(false);
        // The viewed event records the configured minimum version (-1 when unset), the client's
        // software code, the OS version and the active game count.
        Words2ZTrackHelper.getInstance().countFlowsVersionGating("viewed", "hard_gate",
                String.valueOf(configManager.getInt("MinimumClientVersion", -1)),
                String.valueOf(configManager.getSoftwareCode()),
                null,
                CurrentDevice.getOSVersion(),
                String.valueOf(app.getGameCenter().getActiveGames()));
        dialog.show();
        // The flag is set only if show actually made the dialog visible, so a dialog that failed
        // to show can be tried again.
        if (dialog.isShowing()) {
            upgradeDialogShowing = true;
        }
    }

    @Override
    public void onClick(final View v) {

    }

    // Get an intance of game fragment and initialize it.
    @Override
    public void onGameStarted() {
        // Without OpenGL ES 2.0 the board cannot render, so the method logs and returns before
        // touching the fragment.
        if (!detectOpenGLES20()) {
            // The device does not have OpenGL ES 2.0
            Log.e(logTag2, "This device doesn't support OpenGL ES 2.0.");
            return;
        }

        // With no fragment yet, it is added and pending transactions run at once, so the fragment
        // is attached before the engine is asked to load the game.
        if (gameFragment == null) {
            gameStartRetryCount = 0;
            try {
                addGameFragment();
                getSupportFragmentManager().executePendingTransactions();
                // inform engine to load the current game
                Words2Callbacks.loadCurrentGame();
                showGameBoard();
            } catch (IllegalStateException e) {
                // An IllegalStateException, such as a commit after the state was saved, is
                // reported and the board stays closed.
                app.caughtException(new IllegalStateException("Words2UXActivity.onGameStarted newly created fragment could not be added.", e));
            }
        } else {
            // Firstly we need to make sure the fragment has been added properly.
            if (!gameFragment.isAdded()) {
                getSupportFragmentManager().executePendingTransactions();
            }

            if (gameFragment.isAdded()) {
                gameStartRetryCount = 0;

                // inform engine to load the current game
                Words2Callbacks.loadCurrentGame();
                showGameBoard();
            } else {
                // Each failure adds one to the consecutive count carried in the reported
                // exception, and any success resets it.
                gameStartRetryCount++;
                app.caughtException(new IllegalStateException("Words2UXActivity.onGameStarted existing gameFragment state is invalid. Consecutive: " + gameStartRetryCount));
            }
        }
    }

    protected abstract void addGameFragment();

    /**
     * Expects gameFragment to be non-null; only IllegalStateException is caught, and true is
     * returned even then.
     */
    public boolean showGameBoard() {
        exceptionLogger.log("Words2UXActivity.showGameBoard()");
        try {
            // The flag is set and popups suppressed before the main UI hides, so a popup cannot
            // open between the two screens.
            onGameboard = true;
            popupManager.suppressPopups();
            hideMainUI();
            // Page 0 also hides any highlight overlay and tooltip left from the main UI.
            setPage(0, false);

            if (gameBoardContainer != null) {
                gameBoardContainer.setVisibility(View.VISIBLE);
            }

            getSupportFragmentManager().beginTransaction()
                    .show(gameFragment)
                    .commitAllowingStateLoss();

            // Show the loading overlay until the engine is attached to the game.
            if (gameFragment.IsAttachedToGame()) {
                gameFragment.hideGameboardLoading();
            } else {
                gameFragment.showGameboardLoading();
            }
            // Timing switches to the board before React Native is told to navigate to it.
            toggleZTrackTimer(SCREEN_GAME_BOARD);
            RNNavigationHelper.navigateToGameBoard();
        } catch (IllegalStateException e) {
            app.caughtException(new IllegalStateException("Words2UXActivity.showGameBoard gameFragment could not be shown.", e));
        }

        return true;
    }

    public void hideGameBoard() {
        exceptionLogger.log("Words2UXActivity.hideGameBoard()");
        // Does nothing unless the fragment exists and is visible, so flags, popups and timing are
        // left alone otherwise.
        if ((gameFragment != null) && gameFragment.isVisible()) {
            onGameboard = false;
            if (gameBoardContainer != null) {
                gameBoardContainer.setVisibility(View.INVISIBLE);
            }

            // Popups are allowed again before the main UI comes back.
            popupManager.unsuppressPopups();

            getSupportFragmentManager().beginTransaction()
                    .hide(gameFragment)
                    .commitAllowingStateLoss();

            showMainUI();

            toggleZTrackTimer(SCREEN_GAMESLIST);
        }
    }

    // Hides the game board's loading overlay if it is showing.
    public void hideGameboardLoading() {
        // Hides the loading overlay only when one is showing.
        if ((gameFragment != null) && gameFragment.IsOverlayVisible()) {
            gameFragment.hideGameboardLoading();
        }
    }

    public void showDebugMenu() {
    }

    public void disableRNTouches() {
    }

    public void enableRNTouches() {
    }

    public void hideSplash() {
    }

    public boolean isShowingSplashOverlay() {
        return false;
    }

    protected void handleConversationChatNotificationClick(Intent receivedIntent) {
        // The extras must be present; the game and opponent ids default to 0 when missing.
        final Bundle extras = receivedIntent.getExtras();
        assert (extras != null);
        final long gameId = extras.getLong("GAME_ID");
        long opponentUserId = extras.getLong("OPPONENT_ID");

        // log the click to ztrack
        Words2ZTrackHelper.getInstance().pushNotificationMessageClickedUid(
                "notif",
                "ok",
                extras.getString("ztrack_key"),
                null,
                null,
                "clicked",
                null,
                String.valueOf(opponentUserId),
                false);

        // Chat is opened only when the selected game manager is the current one; a null or
        // different manager is reported instead.
        final AppModelCallback<IGameManager> callback = new AppModelCallback<IGameManager>() {
            @Override
            public void onError(AppModelErrorCode errorCode, String errorMessage) {
            }
            @Override
            public void onComplete(IGameManager iGameManager) {
                try {
                    if (iGameManager == null) {
                        app.caughtException(new NullPointerException("SET_CURRENT_GAME_ON_COMPLETE_GAME_MANAGER_NULL"));
                    } else if (iGameManager == app.getGameCenter().getCurrentGameManager()) {
                        iGameManager.setShouldShowChat(true);
                        onGameStarted();
                    } else {
                        app.caughtException(new IllegalStateException("SET_CURRENT_GAME_ON_COMPLETE_GAME_MANAGER_MISMATCH"));
                    }
                } catch (GameNotFoundException e) {
                    app.caughtException(e);
                }
            }
        };

        // Don't try to set the game to the view until
        // RN communicates that it is ready
        try {
            // Game selection waits until React Native is ready, and any exception from scheduling
            // it is dropped.
            rnHelper.runWhenRNReady("navigateToChat", () -> Words2UXActivity.this.setCurrentGameWithCallback(gameId, callback));
        } catch (final Exception e) {
            // Ignored.
        }
    }

    private void setCurrentGameWithCallback(long gameId, AppModelCallback<IGameManager> callback) {
        // Used by the chat notification path to select the game with its own callback instead of
        // the shared one.
        app.getGameCenter().setCurrentGame(gameId, callback);
    }

    protected void handleMoveNotificationClick(Intent receivedIntent) {
        final Bundle extras = receivedIntent.getExtras();
        assert (extras != null);
        final long gameId = extras.getLong("GAME_ID");
        long opponentUserId = extras.getLong("OPPONENT_ID");

        String msgType = null;

        try {
            // A game with at most one move is logged as an invite and anything more as a move; a
            // missing game leaves the type null.
            msgType = (W2ComponentProvider.get().provideMoveRepository().getMoves(gameId).size() <= 1) ? "invite" : "move";
        } catch (GameNotFoundException e) {
            msgType = null;
        }

        // Pass through click data for solo play notifs
        if (gameId < 0) {
            long tillSeconds = extras.getLong("ztrack_notif_time");
            if (tillSeconds != 0) {
                // The stored millisecond timestamp becomes whole seconds since the notification;
                // 1,000,000 ms with the clock at 1,030,000 ms gives 30, and a missing timestamp
                // stays 0.
                tillSeconds = (System.currentTimeMillis() - tillSeconds) / 1000;
            }
            Words2ZTrackHelper.getInstance().pushNotificationMessageClickedUid(
                    "notif",
                    "ok",
                    "local",
                    "offline_solo_play",
                    null,
                    null,
                    "" + tillSeconds,
                    null,
                    true);
        } else {
            // log the click to ztrack, and include both user id and game id in the event
            Words2ZTrackHelper.getInstance().pushNotificationMessageClickedUid(
                    "notif",
                    "ok",
                    extras.getString("ztrack_key"),
                    msgType,
                    null,
                    "app_open",
                    "clicked",
                    String.valueOf(opponentUserId),
                    true);
        }

        // Check for game and user
        onGameClicked(gameId);
    }

    protected void handleNudgeNotificationClick(Intent receivedIntent) {
        final Bundle extras = receivedIntent.getExtras();
        assert (extras != null);
        long gameId = extras.getLong("GAME_ID");
        long opponentUserId = extras.getLong("OPPONENT_ID");

        String ztrack_key = extras.getString("ztrack_key");
        // Only the "auto_nudge" key is tagged as a reminder; any other key is logged with a null
        // type.
        String nudgeType = "auto_nudge".equals(ztrack_key) ? "reminder" : null;
        Words2ZTrackHelper.getInstance().pushNotificationMessageClickedUid(
                "notif",
                "ok",
                ztrack_key,
                nudgeType,
                null,
                null,
                "clicked",
                String.valueOf(opponentUserId),
                true);

        // After logging, the nudged game is opened as if it had been tapped.
        onGameClicked(gameId);
    }

    /**
     * Only logs the click; the app opens without further navigation.
     */
    protected void handleOtherNotificationClick(Intent receivedIntent) {
        // Pass through click data for other notifs
        Words2ZTrackHelper.getInstance().pushNotificationMessageClickedUid(
                "notif",
                "ok",
                receivedIntent.getStringExtra("ztrack_key"),
                null,
                null,
                null,
                "clicked",
                null,
                false);
    }

    protected void handleEntryNotification(final Intent receivedIntent) {
        final Bundle extras = receivedIntent.getExtras();
        assert (extras != null);
        final long gameId = extras.getLong("GAME_ID");
        final long opponentUserId = extras.getLong("OPPONENT_ID");

        // A game id takes priority, then an opponent id, then the online friends flag; all three
        // default to false or 0.
        if (gameId != 0) {
            onGameClicked(gameId);
        } else if (opponentUserId != 0) {
            // Make sure the user we got the notification for still exists.
            try {
                User userToChallenge = Words2Application.getInstance().getUserCenter().getUser(opponentUserId);

                // We shouldn't be able to challenge /ourselves/.
                if (opponentUserId != app.getUserCenter().getUserId()) {
                    LocalizationGridDialog languageSelectionDialog = new LocalizationGridDialog();
                    EventBus.getInstance().registerEventWithArgs(Event.Type.LOC_LANGUAGE_SELECTED, this, userToChallenge, 80);
                    EventBus.getInstance().registerEvent(Event.Type.DIALOG_DISMISSED, this);
                    languageSelectionDialog.onLanguageGridShow(this, LocalizationGridDialog.DialogExperience.CREATE_GAME, userToChallenge, LocalizationEvent.Subtype.EntryNotif_CreateGame, false);
                }

            } catch (UserNotFoundException e) {
                // A missing opponent is logged and no dialog opens.
                exceptionLogger.caughtException(e);
            }
        } else if (extras.getBoolean("SHOW_ONLINE_FRIENDS_LIST")) {
            RNNavigationHelper.navigateToSocialTab();
        }
    }

    protected void handleLaunchAction(final Bundle extras) {
        if (extras == null) {
            return;
        }

        // The action comes from the LaunchAction key first and from the JSON "action_params" only
        // when that key is absent.
        String action = extras.getString(LaunchAction.getKey());
        List<GameLanguage> languagesEnabled = new ArrayList<>();
        String senderId = null; // ID of the person that sent an invite.
        String senderName = null; // Name of the person that sent an invite.
        if (action == null) {
            final String actionParamsJson = extras.getString("action_params");
            if (actionParamsJson == null) {
                return;
            }
            try {
                JSONObject actionParams = new JSONObject(actionParamsJson);
                try {
                    // Fields are read in order and the first missing one stops the rest, keeping
                    // the earlier values; JSON with launch_action and sender_id but no sender_name
                    // keeps both of those and leaves senderName null.
                    action = actionParams.getString("launch_action");
                    senderId = actionParams.getString("sender_id"); // Sender ID required field
                    senderName = actionParams.getString("sender_name"); // Optional field
                    GameLanguage.fromLanguageCode(actionParams.getString("dl"));
                    languagesEnabled = GameLanguage.getLanguageListFromJsonArray(actionParams.getJSONArray("el"));
                } catch (JSONException e) {
                    // On exception, DO NOT return, JSON could still have a launch_action field
                }
                // Without a launch_action in either place there is nothing to do.
                if (action == null) {
                    return;
                }
            } catch (JSONException f) {
                return;
            }
        }
        String ztrackNotificationCategory = extras.getString("ztrack_notification_category");
        // The hash is computed once and passed to each matchesAction check.
        final int hashCode = action.hashCode();
        if (LaunchAction.matchesAction(LaunchAction.GameCreate, action, hashCode)) {
            String recipID = extras.getString("sender_id");
            // The recipient id comes from the extras, then from the JSON sender id, and handling
            // stops when neither has one.
            if (recipID == null) {
                if (senderId != null) {
                    recipID = senderId;
                } else {
                    return;
                }
            }
            String recipName = extras.getString("sender_name");
            // A name must also be present in the extras or the JSON, though only the id is used
            // below.
            if (recipName == null) {
                if (senderName == null) {
                    return;
                }
            }
            try {
                long playerID = Long.parseLong(recipID);
                // Uses dialog number 67, so the chosen language leads to a Recommended game
                // against this player.
                showGameplayLanguageSelectDialog(67, playerID, LocalizationGridDialog.DialogDisplay.VS_PLAYER);
                Words2ZTrackHelper.getInstance().pushNotificationMessageClickedUid(
                        "notif",
                        "ok",
                        ztrackNotificationCategory,
                        null,
                        null,
                        null,
                        "clicked",
                        null,
                        false);
            } catch (NumberFormatException e) {
                return;
            }
        } else if (LaunchAction.matchesAction(LaunchAction.ShowGame, action, hashCode) ||
                LaunchAction.matchesAction(LaunchAction.ShowConversation, action, hashCode)) {
            // Dismiss popups that should be on top. Example: Welcome Back flow, brag cards, etc
            DialogMvpManager.getInstance().closeActiveDialogs();
            final String finalAction = action;
            final AppModelCallback<IGameManager> eventHandler = new AppModelCallback<IGameManager>() {
                @Override
                public void onError(AppModelErrorCode errorCode, String errorMessage) {
                }
                @Override
                public void onComplete(IGameManager iGameManager) {
                    try {
                        if (iGameManager == null) {
                            app.caughtException(new NullPointerException("SET_CURRENT_GAME_ON_COMPLETE_GAME_MANAGER_NULL"));
                        } else if (iGameManager == app.getGameCenter().getCurrentGameManager()) {
                            // Chat opens only for the conversation action; the plain show-game
                            // action opens the board without it.
                            iGameManager.setShouldShowChat(LaunchAction.matchesAction(LaunchAction.ShowConversation, finalAction, hashCode));
                            onGameStarted();
                        } else {
                            app.caughtException(new IllegalStateException("SET_CURRENT_GAME_ON_COMPLETE_GAME_MANAGER_MISMATCH"));
                        }
                    } catch (GameNotFoundException e) {
                        app.caughtException(e);
                    }
                }
            };
            // The game id arrives as a string extra; without it nothing is selected or logged.
            String value = extras.getString("game_id");
            if (value != null) {
                try {
                    long game_id = Long.parseLong(value);
                    app.getGameCenter().setCurrentGame(game_id, eventHandler);

                    // log the click to ztrack
                    long opponent_id = extras.getLong("OPPONENT_ID");

                    String msgType = null;

                    // Selection has already started here; if the moves cannot be found, the error
                    // is reported and only the click log is skipped.
                    try {
                        msgType = (W2ComponentProvider.get().provideMoveRepository().getMoves(game_id).size() <= 1) ? "invite" : "move";
                    } catch (GameNotFoundException e) {
                        Words2Application.getInstance().caughtException(e);
                        return;
                    }

                    Words2ZTrackHelper.getInstance().pushNotificationMessageClickedUid(
                            "notif",
                            "ok",
                            ztrackNotificationCategory,
                            msgType,
                            null,
                            "app_open",
                            "clicked",
                            String.valueOf(opponent_id),
                            true);

                } catch (NumberFormatException e) {
                    Words2Application.getInstance().caughtException(e);
                }
            }
        } else if (LaunchAction.matchesAction(LaunchAction.ShowGameCreate, action, hashCode)) {
            Words2ZTrackHelper.getInstance().pushNotificationMessageClickedUid(
                    "notif",
                    "ok",
                    ztrackNotificationCategory,
                    null,
                    null,
                    null,
                    "clicked",
                    null,
                    false);
        } else if (LaunchAction.matchesAction(LaunchAction.GameList, action, hashCode)) {
            Words2ZTrackHelper.getInstance().pushNotificationMessageClickedUid(
                    "notif",
                    "ok",
                    ztrackNotificationCategory,
                    null,
                    null,
                    null,
                    "clicked",
                    null,
                    false);
        } else {
            LaunchAction.matchesAction(LaunchAction.Store, action, hashCode);
        }
    }

    protected void handleMiscNotification(final Intent receivedIntent) {
        // Without extras there is no launch action to read.
        if (receivedIntent.getExtras() == null) {
            return;
        }

        handleLaunchAction(receivedIntent.getExtras());
    }

    protected void processIntent(final Intent receivedIntent) {
        // verify if the app was opened from a notification
        final Bundle extras = receivedIntent.getExtras();
        assert (extras != null);
        if (extras.getBoolean("FROM_NOTIFICATION")) {
            // Performance timing for this cold boot is invalidated when the app is opened from a
            // notification.
            performanceMetricsManager.invalidateTiming("analytics_load_time", "cold_boot");

            // from other notification?
            if (extras.getBoolean("FROM_OTHER_NOTIFICATION")) {
                handleOtherNotificationClick(receivedIntent);
            }
            // from conversation chat notification?
            else if (extras.getBoolean("FROM_ZCONVERSATION_CHAT_NOTIFICATION")) {
                handleConversationChatNotificationClick(receivedIntent);
            }
            // from move notification?
            else if (extras.getBoolean("FROM_MOVE_NOTIFICATION")) {
                handleMoveNotificationClick(receivedIntent);
                // After a move notification any custom confirmation dialog is also removed.
                destroyCustomConfirmationDialog();

            } else if (extras.getBoolean("FROM_NUDGE")) {
                handleNudgeNotificationClick(receivedIntent);
            } else if (extras.getBoolean("FROM_MISC_NOTIFICATION")) {
                handleMiscNotification(receivedIntent);
            } else if (extras.getBoolean("FROM_ENTRY_NOTIF")) {
                handleEntryNotification(receivedIntent);
            }
        } else if (extras.getBoolean("FROM_GAME_NAVIGATOR")) {
            final long gameIdPart = receivedIntent.getLongExtra("GAME_ID", -1);
            final boolean isCoopGame = receivedIntent.getBooleanExtra("IS_COOP_GAME", false);
            final boolean isDailyChallengeGame = receivedIntent.getBooleanExtra("IS_DAILY_CHALLENGE_GAME", false);

            // The board opens when a game id is given or the game is marked co-op or daily
            // challenge.
            if (gameIdPart != -1 || isCoopGame || isDailyChallengeGame) {
                onGameStarted();
            }
        } else if (extras.getBoolean("SHOW_MAIN_UI")) {
            // Prevent gameboard from popping back up later.
            hideGameBoard();
            showMainUI();
        }
        // The purchase flow is closed in the background for every intent except one that asks for
        // the main UI.
        if(!extras.getBoolean("SHOW_MAIN_UI"))
        {
            EventBus.getInstance().dispatchEvent(new Event(Event.Type.CLOSE_PURCHASE_FLOW_BACKGROUND));
        }
    }

    public void resumeProcessingIntent(Intent inputIntent) {

    }

    //=================================

    @Override
    public void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);

        // The new intent replaces the stored one so later getIntent calls see it.
        setIntent(intent); // swap out intent
        if (intent.getExtras() != null) {
            // A missing page defaults to 0, which in this class just hides the overlays before the
            // intent is processed.
            final int page = intent.getExtras().getInt("PAGE_TO_SHOW");
            setPage(page, false);
            processIntent(intent);
        }
    }

    @Override
    public void onEventDispatchedWithArgs(Event e, Object[] o) {
        if (e instanceof LocalizationEvent) {
            final LocalizationEvent zoomEvent = (LocalizationEvent) e;

            // Language selections are handled on the UI thread along with their registered
            // arguments.
            switch (e.getEventType()) {
                case LOC_LANGUAGE_SELECTED:
                    runOnUiThread(() -> onLocalizationEventSelected(zoomEvent, o));
                    break;
            }
        } else {
            switch (e.getEventType()) {
                case DIALOG_DISMISSED:
                    // Dialog number 68 goes to the negative-button handler, which does nothing in
                    // this class; pending popups are then cleared.
                    onCustomDialogNegativeButtonClicked(68, 0L);

                    popupPending = false;
                    popupManager.popupDismissed();
                    break;

            }
        }
    }

    /**
     * Creates the game for the selected language, then stops listening for language selection.
     *
     * @param zoomEvent the language selection event
     * @param o the arguments registered with the event
     */
    private void onLocalizationEventSelected(LocalizationEvent zoomEvent, Object[] o) {
        switch (zoomEvent.subtype) {
            case Profile_CreateGame:
            case DeepLink_CreateGame:
            case Versus_CreateGame:
            case Leaderboard_CreateGame:
            case Recommended_CreateGame:
            case Discover_CreateGame:
            case EntryNotif_CreateGame:
                // Create-game subtypes are registered with a user followed by a creation source
                // and are skipped if the arguments do not match those types.
                if (o[0] instanceof User && o[1] instanceof Integer) {
                    User user = (User) o[0];
                    Integer creationSource = (Integer) o[1];
                    onCustomDialogPositiveButtonClicked(creationSource, user.getUserId(), LocalizationManager.toLanguageCode(zoomEvent.language), zoomEvent.boardMode);
                }
                break;
            case SmartMatch_CreateGame:
                // Smart match is registered with a creation source followed by a player id, the
                // reverse order of the other subtypes.
                overridePendingTransition(0, R.anim.push_out_to_bottom);
                onCustomDialogPositiveButtonClicked((Integer) o[0], (Long) o[1], LocalizationManager.toLanguageCode(zoomEvent.language), zoomEvent.boardMode);
                break;
        }

        // The registration is removed after one selection, so every dialog has to register again.
        EventBus.getInstance().deregisterEvent(Event.Type.LOC_LANGUAGE_SELECTED, this);
        popupPending = false;
        popupManager.popupDismissed();
    }

    @Override
    public void onEventDispatched(Event e) {
        // Main-thread events are handled first and only THREAD_INIT does anything; the method then
        // returns.
        if (e instanceof MainThreadEvent) {
            switch (e.getEventType()) {
                case THREAD_INIT: {

                    getRootFragmentTag();
                }
                break;
            }

            return;
        }

        if (e instanceof HighlightViewEvent) {
            HighlightViewEvent highlightViewEvent = (HighlightViewEvent) e;
            // Get the calling (parent) view.
            final View highlightView = highlightViewEvent.getParamObject();
            // A highlight event without a view is ignored; with a view, its optional tooltip is
            // shown on the same view.
            if (highlightView != null) {
                highlightViewSafe(highlightView);
                // The tooltip info may be passed along with the highlight.
                TooltipData tooltipData = highlightViewEvent.getTooltipData();
                if (tooltipData != null) {
                    showTooltipOnViewSafe(highlightView, tooltipData.titleText(), tooltipData.messageText());
                }
            }

            return;
        }

        switch (e.getEventType()) {
            case DIALOG_DISMISSED:
                popupPending = false;

                // Dismissal ends both the dismissal and the language-selection registrations, so a
                // later selection is not applied.
                EventBus.getInstance().deregisterEvent(Event.Type.DIALOG_DISMISSED, this);
                EventBus.getInstance().deregisterEvent(Event.Type.LOC_LANGUAGE_SELECTED, this);
                onCustomDialogNegativeButtonClicked(68, 0L);
                popupManager.popupDismissed();
                break;
            case LANGUAGES_ENABLED_UPDATED_DIALOG:
                popupPending = false;
                // One-shot: the registration is removed on first delivery and a waiting page, if
                // any, is applied on the UI thread.
                EventBus.getInstance().deregisterEvent(Event.Type.LANGUAGES_ENABLED_UPDATED_DIALOG, this);
                if (pendingPage != -1) {
                    UIUtils.runOnUIThread(() -> showBannerAdsIfVisible());
                }
                break;
            case INVENTORY_AD_STATUS_UPDATED:
            case REFERRALS_NO_ADS_CHANGED:
                // Ad status changes recheck the banners with force on and this event's type.
                UIUtils.runOnUIThreadImmediate(() -> updateBannerAdsForEvent(e));
                break;
            case HIDE_BANNER_ADS:
                // Only exact BannerAdDisplayEvent instances carry a reason; events of any other
                // class are ignored.
                if (e.getClass().equals(BannerAdDisplayEvent.class)) {
                    hideBannerAdViews(((BannerAdDisplayEvent) e).getReason());
                }
                break;
            case SHOW_BANNER_ADS:
                if (e.getClass().equals(BannerAdDisplayEvent.class)) {
                    showBannerAdViews(((BannerAdDisplayEvent) e).getReason());
                }
                break;
            case USER_LOGGED_IN: {
                // A login adds the game fragment through the subclass.
                addGameFragment();
            }
            break;
        }
    }

    private void showBannerAdsIfVisible() {
        // Applies the page that was waiting for the languages dialog.
        setPage(pendingPage, false);
    }

    private void updateBannerAdsForEvent(Event e) {
        // Event can be fired while on splash screen, so don't touch ad stuff.
        if (!isDestroyed() && !isFinishing()) {
            checkAdsAndShowBanners(true, e.getEventType());
        }
    }

    //=============================================

    /**
     * Callback to refresh friend counts on the games list.
     */
    @Override
    public void refreshFriendData() {
        // Friend counts and the badge are refreshed from the stored friend data.
        updateFriendsPlayingAndBadge();
    }

    /** Fetches the Facebook friends who play the game, if the Facebook session is valid. */
    void syncFacebookFriends() {
        // Fetches every app friend id from the Facebook user list; errors are ignored and success
        // refreshes friend data.
        if (facebookManager.isSessionValid()) {
            Words2Application.getInstance().getUserCenter().getFacebookUsers(
                    Words2Application.getInstance().getUserCenter().getAllFacebookAppFriendIds(),
                    new AppModelCallback() {
                        @Override
                        public void onError(AppModelErrorCode errorCode, String errorMessage) {
                        }
                        @Override
                        public void onComplete(Object result) {
                            refreshFriendData();
                        }
                    },
                    true);
        }
    }

    @Override
    public Words2UXBaseFragment newFragment() {
        // Returns null in this class.
        return null;
    }

    public void UpdateGWFUsersWithServer() {
        new AsyncTask<Void, List<Long>, List<Long>>() {

            @Override
            protected List<Long> doInBackground(Void... voids) {
                // A HashSet merges app friends and visible-game opponents, so an id in both is
                // requested once; for example friends [5, 7] and opponents [7, 9] give three ids.
                Set<Long> hashSet = new HashSet<>();
                hashSet.addAll(userCenter.getAllAppFriends());
                hashSet.addAll(gameRepository.findNonHiddenGameOpponentIds());
                return new ArrayList<>(hashSet);
            }

            @Override
            protected void onPostExecute(List<Long> list) {
                // An empty or null list skips the server call.
                if (!ListUtils.isEmpty(list)) {
                    Words2Application.getInstance().getUserCenter().getGWFUsers(list, new AppModelCallback<List<User>>() {
                        @Override
                        public void onError(AppModelErrorCode appModelErrorCode, String errorMessage) {
                            updateFriendsPlayingAndBadge();
                        }

                        @Override
                        public void onComplete(List<User> users) {
                            // The badge is refreshed on both success and error; only success sends
                            // the retrieved event and the profile request.
                            updateFriendsPlayingAndBadge();
                            eventBus.dispatchEvent(new Event(Event.Type.USERS_RETRIEVED_FROM_SERVER));
                            // Profiles are requested by account id on the executor scheduler, and
                            // errors are logged.
                            String[] accountIds = Lists.transform(users, user -> Long.toString(user.getMeldelixAccountId())).toArray(new String[users.size()]);
                            ProfilesController.getInstance().getProfileInfoObservable(accountIds, null).subscribeOn(W2Schedulers.executorScheduler())
                                    .subscribe(profiles -> eventBus.dispatchEvent(new Event(Event.Type.USER_PROFILES_RETRIEVED_FROM_SERVER)),
                                            throwable -> exceptionLogger.caughtException(throwable));
                        }
                    });
                }
            }
        }.execute();
    }

    public boolean shouldUpdateChatNotifications() {
        // Chat notifications are updated only while the activity is resumed.
        return resumed;
    }

    //=====================================================================================
    private final void resetBannerAd() {
        // Marks the day-one login, removes the scheduled time and cancels the pending day-one
        // alarm; apply writes the preferences asynchronously.
        SharedPreferences prefs = Words2Application.getInstance().getSharedPreferences("PREF_D1_NOTIF", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();

        edit.putBoolean("HAS_LOGGED_IN_ON_D1", true);
        edit.remove("TIME_SCHEDULED_ALARM_FOR");
        edit.apply();
        AlarmScheduler.descheduleD1Notification(this);

        // Purchase-finished and fast-mode challenge events are registered here, on the background
        // thread used by onceOnCreate.
        EventBus.getInstance().registerEvent(
                new Event.Type[]{Event.Type.PURCHASE_FINISHED,
                        Event.Type.FAST_MODE_CHALLENGE_FRIEND_CLICK},
                this);

        Words2Application.getInstance().getConversationCenter().syncConversations();

        // init. zoom controller
        Words2ZoomController.getInstance().init();

        // Track Inventory balances when main activity shows up (normally on boot).
        currencyTaxonomyHelper.trackInventoryBalance(InventoryItemType.COIN, inventoryManager.getCoinBalance());
        // Coin and hindsight balances are tracked at start.
        currencyTaxonomyHelper.trackInventoryBalance(InventoryItemType.HINDSIGHT, inventoryManager.getInventoryItem(InventoryItemType.HINDSIGHT).quantity());

        try{
            // The profile frame is tracked only when the user has a profile, and a missing user is
            // ignored.
            User user = Words2Application.getInstance().getUserCenter().getUserAndProfile();
            if(user.getProfile() != null) {
                currencyTaxonomyHelper.trackProfileFrameSessionStart(user.getProfile().getProfileFrameId());
            }
        }
        catch(UserNotFoundException e){
            // No user?
        }
    }

    //================================================================================
    // Referrals and Ads
    //================================================================================

    protected void initTaskTokenManagers() {
        // Each getter is called only to create its manager.
        Words2DxComponent oComponent = W2ComponentProvider.get();

        // init. prestitial state manager
        Words2Application.getInstance().getAdsPrestitialStateManager();

        // init. fast mode challenges manager
        Words2Application.getInstance().getFastModeManager();

        // init. eogz manager
        oComponent.provideEndOfGameZoomListener();
    }

    private void checkAdsAndShowBanners(final boolean force, final Event.Type eType) {
        Words2DxComponent component = W2ComponentProvider.get();
        // Check referral unlock first and only check inventory if needed.
        if (component.provideReferralsManager().hasNoAdsFromReferrals()) {
            applyBannerAdState(false, force, eType);
        } else {
            // Takes only the first emission from the inventory, computed off the main thread and
            // applied on it, and errors are logged.
            component.provideInventoryManager()
                    .shouldShowAdsObservable()
                    .take(1)
                    .subscribeOn(W2Schedulers.executorScheduler())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(shouldShow -> Words2UXActivity.this.onShouldShowAdsResult(force, eType, shouldShow),
                            exceptionLogger::caughtException);
        }
    }

    private void onShouldShowAdsResult(boolean force, Event.Type eType, Boolean result) {
        // Event can be fired while on splash screen, so don't touch ad stuff.
        if (!isDestroyed() && !isFinishing()) {
            applyBannerAdState(result.booleanValue(), force, eType);
        }
    }

    private void applyBannerAdState(boolean shouldShowAds, boolean force, Event.Type eType) {
        // Ads with an event type show banners under that type's name; ads with no type run
        // first-time setup; no ads hide banners only when forced with a type, for example after a
        // no-ads purchase, and otherwise nothing changes.
        if (shouldShowAds) {
            if (eType != null) {
                showBannerAdViews(eType.name());
            } else {
                firstTimeSetupBannerAdViews();
            }
        } else if (force && eType != null) {
            handleNoAdsPurchaseFinished();
            hideAllBannerAdViews(eType.name());
        }
    }

    @Override
    public void updateAllBannerAdViewsVisibility(int orientation, String reason) {
        // Shows the banners with the given reason.
        showBannerAdViews(reason);
    }

    @Override
    public void hideAllBannerAdViews(String reason) {
        // Hides every banner view with the given reason.
        hideBannerAdViews(reason);
    }

    protected abstract void firstTimeSetupBannerAdViews();

    @Override
    public String getAdZTrackPhylum() {
        // Banner events from this screen are tracked under "gameslist".
        return "gameslist";
    }

    public boolean isVisible() {
        // Visible means resumed, so it is false between onPause and the next non-blocked onResume.
        return resumed;
    }


    //============================================================================================


    protected void showGameplayLanguageSelectDialog(int creationSource, long playerId, LocalizationGridDialog.DialogDisplay dialogDisplay) {
        // Shows nothing while another popup is pending.
        if (popupPending) {
            return;
        }
        // The dialog's dismiss animation follows the fast-play default.
        boolean dismissAnim = Words2Application.getInstance().getFastModeManager().isGBFTUEDefaultToFastPlayOn();
        switch (dialogDisplay) {
            case VS_SMARTMATCH:
                // Smart match passes the creation source and player id as event arguments, with no
                // user, as onLocalizationEventSelected expects.
                EventBus.getInstance().registerEventWithArgs(Event.Type.LOC_LANGUAGE_SELECTED, this, creationSource, playerId);
                EventBus.getInstance().registerEvent(Event.Type.DIALOG_DISMISSED, this);
                LocalizationGridDialog smLanguageSelectionDialog = new LocalizationGridDialog();
                smLanguageSelectionDialog.onLanguageGridShow(this, LocalizationGridDialog.DialogExperience.SMART_MATCH, null, LocalizationEvent.Subtype.SmartMatch_CreateGame, dismissAnim);
                break;
            // Same logic for the rest of the cases for now
            case VS_PLAYER:
            case FEATURED_FRIEND:
            case DISCOVER:
            case DISCOVER_ALPHA:
            case DISCOVER_SECONDARY:
                User oponnent = null;
                try {
                    // A player that cannot be found is reported and no dialog opens.
                    oponnent = Words2Application.getInstance().getUserCenter().getUser(playerId);
                } catch (UserNotFoundException e) {
                    Words2Application.getInstance().caughtException(e);
                }
                if (oponnent != null) {
                    EventBus.getInstance().registerEventWithArgs(Event.Type.LOC_LANGUAGE_SELECTED, this, oponnent, creationSource);
                    EventBus.getInstance().registerEvent(Event.Type.DIALOG_DISMISSED, this);
                    LocalizationGridDialog oLanguageSelectionDialog = new LocalizationGridDialog();
                    // The subtype follows the display: featured friend is Recommended, the three
                    // discover displays get their own subtypes, and a player match is Versus.
                    LocalizationEvent.Subtype eventSource = (dialogDisplay == LocalizationGridDialog.DialogDisplay.FEATURED_FRIEND)
                            ? LocalizationEvent.Subtype.Recommended_CreateGame :
                            (dialogDisplay == LocalizationGridDialog.DialogDisplay.DISCOVER) ? LocalizationEvent.Subtype.Discover_CreateGame : (dialogDisplay == LocalizationGridDialog.DialogDisplay.DISCOVER_ALPHA) ? LocalizationEvent.Subtype.Discover_Alpha_CreateGame : (dialogDisplay == LocalizationGridDialog.DialogDisplay.DISCOVER_SECONDARY) ? LocalizationEvent.Subtype.Discover_Secondary_CreateGame : LocalizationEvent.Subtype.Versus_CreateGame;
                    oLanguageSelectionDialog.onLanguageGridShow(this, LocalizationGridDialog.DialogExperience.CREATE_GAME, oponnent, eventSource, dismissAnim);
                }
                break;
            case VS_SOLO:
                // Solo play should not reach this dialog, so it is reported and nothing is shown.
                Words2Application.getInstance().caughtException(new FastModeManager.FastModeException("Invalid SOLO PLAY path hit! Type: " + creationSource));
                break;
        }
    }

    public interface IntentKey {
    }
}
