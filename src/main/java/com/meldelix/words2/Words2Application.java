/*
 * Sets up the word game's process and then acts as its shared hub. Startup work is split between
 * two places. onCreate builds the event bus, the performance metrics and the React Native helper
 * before calling the base onCreate. The onPreInitialize, onInitialize and onPostInitialize hooks
 * store the instance, detect tablet size, create the coach users and Rx relays, set up the native
 * game board and release threads blocked in waitForCocosInit; the heavier startup work is queued
 * onto a background thread. After startup, dispatched events keep gameboard, chat window,
 * authentication and experiment state in fields and relays that screens observe. Most getters
 * forward to the dependency component, and ads, push messaging, help URLs and server addresses are
 * chosen from the SKU, install source, user and configuration.
 */
package com.meldelix.words2;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.collection.LongSparseArray;
import androidx.multidex.MultiDex;

import com.bugsnag.android.BreadcrumbType;
import com.bugsnag.android.Bugsnag;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.jakewharton.rxrelay.BehaviorRelay;
import com.meldelix.sdk.mobileads.AdTargetingValue;
import com.meldelix.sdk.mobileads.AdsDelegate;
import com.meldelix.sdk.mobileads.AdsTrackDelegate;
import com.meldelix.sdk.mobileads.MeldelixAdsManager;
import com.meldelix.sdk.mobileads.auth.AnonymousSession;
import com.meldelix.sdk.mobileads.auth.AnonymousSessionResult;
import com.meldelix.sdk.mobileads.auth.ZapAnonymousAuthorization;
import com.meldelix.sdk.mobileads.execution.CompletionBlock;
import com.meldelix.words2.ads.domain.Words2AdsPrestitialManager;
import com.meldelix.words2.ads.domain.Words2HouseAdsManager;
import com.meldelix.words2.ads.domain.ZADEAdManager;
import com.meldelix.words2.analytics.AuthSessionManager;
import com.meldelix.words2.analytics.domain.Words2InstallTracker;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.appbadging.domain.AppIconBadgeManager;
import com.meldelix.words2.appbadging.domain.BadgingUtils;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.audio.AudioManager;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.ParametizedEvent;
import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.recyclerview.W2SpacerPresenterFactory;
import com.meldelix.toybox.utils.ApplicationUtils;
import com.meldelix.toybox.utils.CurrentDevice;
import com.meldelix.words2.common.utils.DLog;
import com.meldelix.words2.common.utils.DatabaseStatsNoOp;
import com.meldelix.words2.common.utils.IDatabaseStats;
import com.meldelix.sdk.zlmc.core.util.SocialUtil;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words2.config.domain.Config;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.connectivity.domain.ConnectivityChangeReceiver;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.conversation.domain.IConversationCenter;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.dependency.domain.DependencyManager;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.fastmode.domain.FastModeManager;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.game.domain.GameObservers;
import com.meldelix.words2.game.domain.GameOverReason;
import com.meldelix.words2.game.domain.IGameCenterObserver;
import com.meldelix.words2.game.ui.Words2GameDataFactory;
import com.meldelix.words2.helpshift.domain.HelpshiftManager;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.imageloader.LetterBag;
import com.meldelix.words2.jni.GameLogicCallbacks;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.move.data.Move;
import com.meldelix.words2.move.data.PartialMove;
import com.meldelix.words2.network.RequestFreshnessService;
import com.meldelix.words2.performancemetrics.domain.WFPerformanceMetricsManager;
import com.meldelix.words2.pushnotification.domain.AdmManager;
import com.meldelix.words2.pushnotification.domain.NotificationChannelsManager;
import com.meldelix.words2.pushnotification.domain.PushNotifManager;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.reactnative.RNSettingsManager;
import com.meldelix.words2.screenshot.domain.ScreenshotManager;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.userstats.domain.UserStatsManager;
import com.meldelix.words2.utility.domain.IUtilityCenter;
import com.meldelix.words2.zlmc.domain.AuthContext;
import com.meldelix.words2.zlmc.domain.ZLMC;
import com.meldelix.wwf2.free.R;

import io.branch.referral.Branch;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import org.cocos2dx.lib.Cocos2dxHelper;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.migration.domain.MigrationManager;
import com.meldelix.words2.multifriendselector.domain.MultiFriendSelectorManager;
import com.meldelix.words2.reactdialog.domain.ReactFriendsManager;

import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Subclasses must supply the four EOS update hooks and getRateMeAppVersion. The instance is its
 * own EventBus handler: onCreate registers six event types for the life of the process, and other
 * flows add and remove the EOS, foreground and login events while the app runs.
 */
public abstract class Words2Application extends WFApplication implements EventBus.IEventHandler {

    /**
     * Final and created with the instance, so every caller of getExceptionLogger gets this same
     * object.
     */
    private final ExceptionLogger exceptionLogger = new ExceptionLogger();
    private static final DLog.DLogCategory logCategory = DLog.newCategory("WORDS2");
    private static final String simpleClassName = Words2Application.class.getSimpleName();
    /**
     * Read from the boot-relative monotonic clock when the class loads, so a later elapsedRealtime
     * reading minus this value gives roughly the time since the process started.
     */
    public static long processStartTime = SystemClock.elapsedRealtime();
    /**
     * Set at the start of onPreInitialize; until then getInstance returns null.
     */
    private static Words2Application sInstance;

    /**
     * Starts false. It becomes true when no anonymous session could be made, or when an EOS
     * assignment succeeds or fails after one was made. resetHasFetchedPreAuthExperiments sets it
     * back to false.
     */
    protected static boolean preAuthExperimentsFetched;

    static {
        // Loads the native library named "game" once, when the class is first used, so the JNI
        // calls made in onPostInitialize and by the callbacks classes can find their native code.
        System.loadLibrary("game");
        preAuthExperimentsFetched = false;
    }

    @Inject
    EconomyManager economyManager;

    @Inject
    Words2InstallTracker installTracker;
    @Inject
    DependencyManager dependencyManager;

    /**
     * Filled lazily by getActivityManager through the overridable onCreateActivityManager hook.
     */
    protected ActivityManager activityManager;
    protected W2FragmentDxHelper fragmentDxHelper;
    protected Words2DxComponent dxComponent;

    @Inject
    protected HelpshiftManager helpshiftManager;

    @Inject
    Words2GameDataFactory gameDataFactory;

    @Inject
    protected AudioManager audioManager;
    protected EventBus eventBus;
    protected WFPerformanceMetricsManager performanceMetricsManager;
    protected RNHelper rnHelper;
    @Inject
    RNSettingsManager rnSettingsManager;

    @Inject
    protected FragmentManager fragmentManager;

    @Inject
    protected ScreenshotManager screenshotManager;

    @Inject
    GameObservers gameObservers;

    protected long lastSyncTime;

    /**
     * Created and seeded with NOT_SHOWING_INTERSTITIAL in onInitialize, then fed by
     * setIsShowingInterstitial. As a BehaviorRelay it hands each new subscriber the latest state
     * first.
     */
    BehaviorRelay<InterstitialAdState> interstitialAdStateRelay;
    /**
     * Fed by setCurrentActivity. Unlike the interstitial relay it starts empty, so subscribers see
     * nothing until the first activity is set.
     */
    BehaviorRelay<Words2UXBaseActivity> currentActivityRelay;
    /**
     * Fed only by the APP_ON_GAMEBOARD and APP_OFF_GAMEBOARD events, in step with onGameboard; it
     * is empty until the first of those arrives.
     */
    BehaviorRelay<Boolean> onGameBoardRelay;

    @Inject NotificationChannelsManager notificationChannelsManager;
    @Inject IUtilityCenter utilityCenter;
    /**
     * Both flags stay false unless onPreInitialize reads the tablet resource. smallTablet is only
     * computed when tablet is true.
     */
    private boolean tablet = false;
    private boolean smallTablet = false;
    /**
     * A one-element array that serves both as the flag and as the monitor for waitForCocosInit and
     * onCocosInit. The flag only ever goes from false to true.
     */
    private final boolean[] cocosInitLatch = new boolean[]{false};

    /**
     * The default SKU. onCreate switches it to AmazonAppstoreFree when the installer package name
     * starts with "com.amazon", and getAppSku then picks the Google Play phone or tablet SKU by
     * screen size.
     */
    protected WFApplication.AppSku appSku = WFApplication.AppSku.GooglePlayStoreFree;

    private MemoryLeakMonitor memoryLeakMonitor = new MemoryLeakMonitor();

    //used for determining whether we can  do anon sessions
    protected AtomicBoolean sessionAuthenticated = new AtomicBoolean(false);

    //Save current activity state for easier access
    protected Words2UXBaseActivity currentActivity = null;

    /**
     * Built in onCreate after the base onCreate returns, from the same server time component that
     * calculateClientOffsetFromServer updates; getRequestFreshnessService returns null before
     * then.
     */
    RequestFreshnessService requestFreshnessService;
    //Used to keep track of current conversation
    private String currentConversationId;

    /**
     * Null or empty means the fixed default slot name is used; the same rule holds for the
     * rewarded override below.
     */
    protected String interstitialAdSlotOverride = null;
    protected String rewardedAdSlotOverride = null;

    /**
     * Set and cleared together with currentConversationId by the chat window events.
     */
    private boolean inChatFragment;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super.attachBaseContext because the base context must be attached first, and
        // before onCreate so classes in the secondary dex files can be loaded from the start.
        MultiDex.install(this);
    }

    /**
     * Blocks the calling thread until onCocosInit has run, and returns at once if it already has.
     * An interrupt is swallowed and the wait resumes, so the method only returns once the flag is
     * true. It must not be called on the thread that will later call onCocosInit, or it waits
     * forever.
     */
    public void waitForCocosInit() {
        // Fast path once startup is done; the loop below rechecks the flag while holding the lock,
        // so a wakeup without the flag set goes back to waiting.
        if (cocosInitLatch[0]) {
            return;
        }

        synchronized (cocosInitLatch) {
            while (!cocosInitLatch[0]) {
                try {
                    cocosInitLatch.wait();
                } catch (InterruptedException e) {
                    // Do nothing...
                }
            }
        }
    }

    public void onCocosInit() {
        synchronized (cocosInitLatch) {
            // Setting the flag and calling notifyAll under the same lock the waiters hold means no
            // waiter can miss the signal between checking the flag and calling wait.
            cocosInitLatch[0] = true;
            cocosInitLatch.notifyAll();
        }
    }

    /**
     * Null until the first setCurrentActivity call.
     */
    @Override
    public Words2UXBaseActivity getCurrentActivity() {
        return currentActivity;
    }
    /**
     * Stores the activity and republishes it on currentActivityRelay. That relay only exists once
     * onInitialize has run, so this must not be called earlier.
     */
    public void setCurrentActivity(Words2UXBaseActivity activity) {
        currentActivity = activity;
        currentActivityRelay.call(currentActivity);
    }

    /**
     * Emissions arrive on the main thread whatever thread called setCurrentActivity, and a new
     * subscriber first receives the activity set most recently.
     */
    public Observable<Words2UXBaseActivity> getCurrentActivityObservable() {
        return currentActivityRelay.asObservable().observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same delivery as the activity observable: main thread, with the latest gameboard state
     * replayed to new subscribers.
     */
    public Observable<Boolean> getOnGameBoardObservable() {
        return onGameBoardRelay.asObservable().observeOn(AndroidSchedulers.mainThread());
    }

    // Use this instead of getApplicationContext when you need a context and don't have one handy
    public static Words2Application getInstance() {
        return sInstance;
    }

    @Override
    protected void onPreInitialize() {
        super.onPreInitialize();
        // Stored first so that getInstance, used just below and by anything these calls reach,
        // already returns this object.
        sInstance = this;

        Words2Config.init();

        try {
            // If the isTablet boolean resource is missing, the catch below leaves both tablet
            // flags false.
            setIsTablet(getInstance().getResources().getBoolean(R.bool.isTablet));

            if (isTablet()) {
                DisplayMetrics metrics = getInstance().getResources().getDisplayMetrics();
                float widthInches = ((float) metrics.widthPixels / metrics.xdpi);
                float heightInches = ((float) metrics.heightPixels / metrics.ydpi);
                // Pixels divided by dots per inch on each axis give inches. For example, 1600 px
                // at 320 xdpi is 5 inches and 2240 px at 320 ydpi is 7 inches; the squared
                // diagonal is 25 + 49 = 74, which is not below 67.24, so the device is not a small
                // tablet. A 4.8 by 6.4 inch screen gives 23.04 + 40.96 = 64 and counts as small.
                float sizeSquared = widthInches * widthInches + heightInches * heightInches;
                // squared screen diagonal in inches
                setIsSmallTablet(sizeSquared < 67.24F);
            }
        } catch (Resources.NotFoundException e) {
            // do nothing
        } catch (NullPointerException e) {
            // A NullPointerException is reported instead of stopping startup; the tablet flags
            // keep whatever was set before it was thrown.
            getInstance().caughtException(e);
        }
    }

    @Override
    protected void onInitialize() {
        super.onInitialize();

        // Links the device's game-create language to tracking, but only when the user preferences
        // show that the package named by the prestitial config has ever been installed.
        if (getInstance().getUserCenter().getUserPreferences().hasEverInstalled(Words2Config.getAppPresencePackageNameForPrestitial())) {
            Words2ZTrackHelper.getInstance().ztAssociateLanguage(LocalizationManager.toLanguageAndCountryCode(LocalizationManager.getDeviceGameCreateLanguageCode()));
        }
        notificationChannelsManager.initialize();

        // The receiver is registered in code for the legacy connectivity action. It stays
        // registered for the life of the process, because nothing here unregisters it.
        registerReceiver(new ConnectivityChangeReceiver(), new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        // The objects these two providers return are discarded. The calls are made for the effect
        // of having the component provide them, as onCreate does with the settings manager.
        getWords2DxComponent().provideActivityLifecycleListener();
        getWords2DxComponent().provideAfterMoveEventDispatcher();
        rnHelper.setupLifecycleListener();

        dependencyManager.initialize();

        // create the online and offline words coach users if missing
        if (!getLocalStorage().hasUser(Words2Config.getOnlineWordsCoachId())) {
            // Each coach user is created only when local storage lacks its id, so later launches
            // do not add duplicates. The online and offline coaches get the same display name.
            getLocalStorage().createUser(new User(Words2Config.getOnlineWordsCoachId(), getString(R.string.words_coach_user_name), 1), false);
        }
        if (!getLocalStorage().hasUser(Words2Config.getOfflineWordsCoachId())) {
            getLocalStorage().createUser(new User(Words2Config.getOfflineWordsCoachId(), getString(R.string.words_coach_user_name), 1), false);
        }


        // The interstitial relay is seeded so its first subscriber learns that no interstitial is
        // showing; the other two relays start empty. setCurrentActivity, setIsShowingInterstitial
        // and the gameboard events all touch these relays, so they need onInitialize to have run.
        interstitialAdStateRelay = BehaviorRelay.create();
        interstitialAdStateRelay.call(InterstitialAdState.NOT_SHOWING_INTERSTITIAL);
        currentActivityRelay = BehaviorRelay.create();
        onGameBoardRelay = BehaviorRelay.create();
    }

    public static boolean hasFetchedPreAuthExperiments() {
        return preAuthExperimentsFetched;
    }

    /**
     * Undoes the pre-auth fetch. It stops listening for both EOS assignment outcomes, so a late
     * result cannot set the flag again, and then clears the flag. It always returns false. It
     * reads eventBus through the static instance, so it needs onCreate to have run.
     */
    public static boolean resetHasFetchedPreAuthExperiments() {
        final EventBus eventBus = Words2Application.getInstance().eventBus;
        eventBus.deregisterEvent(Event.Type.EOS_ASSIGN_SUCCEEDED, Words2Application.getInstance());
        eventBus.deregisterEvent(Event.Type.EOS_ASSIGN_FAILED, Words2Application.getInstance());

        preAuthExperimentsFetched = false;
        return false;
    }

    /**
     * Starts anonymous authentication and, in its callback, decides when pre-auth experiments
     * count as fetched. If there is no shared anonymous authorization instance, the method returns
     * without changing any state, so hasFetchedPreAuthExperiments keeps its current value.
     */
    public void tryGetAnonymousSessionAndPreAuthExperiments() {

        final ZapAnonymousAuthorization zapAnonymousAuthorization = ZapAnonymousAuthorization.getSharedInstance(Integer.toString(getMeldelixAppId()));
        if(zapAnonymousAuthorization == null){
            return;
        }

        zapAnonymousAuthorization.authenticateAnonymousUser(getApplicationContext(), new CompletionBlock<AnonymousSessionResult>() {
            @Override
            public void onComplete(AnonymousSessionResult anonsessionResult) {
                long zid;
                int snid;

                // On success the flag is not set here. onEventDispatched sets it once EOS reports
                // either EOS_ASSIGN_SUCCEEDED or EOS_ASSIGN_FAILED.
                if (anonsessionResult != null && anonsessionResult.getSession() != null) {
                    final AnonymousSession session = anonsessionResult.getSession();
                    zid = Long.valueOf(session.getZid());
                    snid = session.getSnid();

                    //set appropriate auth context
                    final AuthContext authContext = new AuthContext();
                    // The session zid serves as both the zid and the user id of the anonymous auth
                    // context. The expiry is stored twice, as a number and as its decimal string.
                    authContext.setZid(session.getZid());
                    authContext.setUserId(session.getZid());
                    authContext.setToken(session.getAuthToken());
                    authContext.setAccessTokenExpires(session.getExpires());
                    authContext.setAnonTokenExpires(Long.toString(session.getExpires()));
                    authContext.setAppId(Integer.toString(getMeldelixAppId()));
                    authContext.setSNID(SocialUtil.SNID.Anonymous);

                    ZLMC.getInstance().setAuthContext(authContext);

                    //attempt to register for eos experiment
                    eventBus.registerEvent(Event.Type.EOS_ASSIGN_SUCCEEDED, Words2Application.getInstance());
                    // Both outcomes are registered before updatePreAuthEOSOptimizations runs, so a
                    // result dispatched during that call still reaches this handler.
                    eventBus.registerEvent(Event.Type.EOS_ASSIGN_FAILED, Words2Application.getInstance());
                    updatePreAuthEOSOptimizations();



                } else {
                    //we are not logged in, so mark experiments as fetched so that we can move forward
                    zid = ztrackManager.sessionRandomNegative();
                    // With a null result or no session, the tracking manager's random negative id
                    // and snid 24 are used, and the flag is set at once so code waiting on
                    // pre-auth experiments can go on without EOS.
                    snid = 24;
                    preAuthExperimentsFetched = true;

                }

                // set the anon user in auth session manager
                Words2Application.getInstance().getAuthManager().setAnonymousUser(zid, snid);

                // Both paths end the same way: the auth manager gets the anonymous ids, a null
                // mapping is associated for tracking, and the install tracker is told a session
                // was established, even on the failure path.
                Words2ZTrackHelper.getInstance().ztAssociateMapping(null);

                getInstallTracker().onAnonymousSessionEstablished();
            }
        });
    }

    @Override
    protected void onPostInitialize() {
        super.onPostInitialize();

        // The background startup is queued before the native setup below, so the two may run at
        // the same time; background work that needs the native layer has to wait for it, for
        // example with waitForCocosInit.
        UIUtils.runOnBackgroundThread(() -> runBackgroundStartup());

        // The JNI context and the Cocos helper are set before the game board wrapper is created.
        // The alphabet summary is read from native code only after InitGameBoardLoc. onCocosInit
        // comes last, so waiters are released only once LetterBag is ready.
        Words2Callbacks.setJniContext(this);
        Cocos2dxHelper.initWithApplication(this);

        Words2Callbacks.createGameBoardWrapper();
        GameLogicCallbacks.InitGameBoardLoc();
        LetterBag.initFromAlphabetsSummary(GameLogicCallbacks.getAlphabetsSummary());
        Words2Application.getInstance().onCocosInit();
    }

    public int getHeaderOffsetHeight() {
        return Words2UXMetrics.headerOffsetHeight;
    }

    public void monitorForLeak(Object o) {
        memoryLeakMonitor.monitorForLeak(o);
    }

    public MemoryLeakMonitor getMemoryLeakWatcher() {
        return memoryLeakMonitor;
    }


    @Override
    public void onCreate() {
        // The event bus, performance metrics and React Native helper are built before
        // super.onCreate, so they already exist for anything run from there; onInitialize uses
        // both rnHelper and the bus. Cold boot timing starts here and is dropped later if the app
        // is backgrounded while it runs or no user is logged in.
        eventBus = new EventBus();
        performanceMetricsManager = new WFPerformanceMetricsManager(this, eventBus);
        rnHelper = new RNHelper(this, eventBus);

        performanceMetricsManager.beginTiming("analytics_load_time", "cold_boot");

        // The installer name can be null, for example for an app installed outside a store. Only a
        // name starting with "com.amazon" changes the SKU, and this is decided before
        // super.onCreate so getAppSku already gives the final value there.
        final String source = getPackageManager().getInstallerPackageName(getPackageName());
        if (source != null && source.startsWith("com.amazon")) {
            appSku = WFApplication.AppSku.AmazonAppstoreFree;
        }
        super.onCreate();

        // Provide Settings Manager to ensure it's initialized
        dxComponent.provideSettingsManager();

        Branch.getAutoInstance(this);
        dxComponent.provideReferralsManager();
        initFragmentDxHelper();
        dxComponent.providePermissionManager();

        requestFreshnessService = new RequestFreshnessService(dxComponent.provideServerTime());

        // A VmPolicy built with no detections replaces any VM policy set earlier, which turns
        // those checks off for the rest of the process.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .build());

        // Error report metadata is attached only when a user is logged in; otherwise the two tabs
        // are left unset.
        if (getUserCenter().hasLoggedInUser()) {
            // Use language name instead of id as this only needs to be human readable
            Bugsnag.addToTab("metadata", "default_language", LocalizationManager.getDefaultLanguageStringForLocalUser());
            Bugsnag.addToTab("metadata", "fb_connected", facebookManager.isSessionValid());
        }

        // These six registrations last as long as the process; the EOS, foreground and login
        // events are added and removed elsewhere while the app runs.
        eventBus.registerEvent(Event.Type.APP_ON_GAMEBOARD, this);
        eventBus.registerEvent(Event.Type.APP_OFF_GAMEBOARD, this);
        eventBus.registerEvent(Event.Type.APP_OFF_CHATWINDOW, this);
        eventBus.registerEvent(Event.Type.APP_ON_CHATWINDOW, this);
        eventBus.registerEvent(Event.Type.AUTH_CONTEXT_SET, this);
        eventBus.registerEvent(Event.Type.APP_BACKGROUNDED, this);
    }

    @Override
    public void onTrimMemory(int level) {
        // Every trim callback and its level are recorded as a manual Bugsnag breadcrumb before the
        // base class handles it.
        final Map<String, String> breadclumb = new HashMap<>();
        breadclumb.put("callback", "onTrimMemory");
        breadclumb.put("level", String.valueOf(level));
        Bugsnag.leaveBreadcrumb("Words2Application", BreadcrumbType.MANUAL, breadclumb);

        super.onTrimMemory(level);
        // Give the image loader a chance to do cleanup
        if (level >= TRIM_MEMORY_RUNNING_LOW) {
            // Runs for TRIM_MEMORY_RUNNING_LOW and every higher level, such as RUNNING_CRITICAL,
            // UI_HIDDEN and the background levels, but not for RUNNING_MODERATE. The null check
            // covers a component that provides no image loader.
            ImageLoaderManager imageLoadManager = dxComponent.provideImageLoaderManager();
            if (imageLoadManager != null) {
                imageLoadManager.onLowMemory();
            }
        }
    }

    @Override
    public boolean shouldShowAds() {
            // A referral that grants no ads wins; only without one does the inventory manager
            // decide.
            if (dxComponent.provideReferralsManager().hasNoAdsFromReferrals()) {
                return false;
            }
        return dxComponent.provideInventoryManager().shouldShowAds();
    }
    @Override
    public void calculateClientOffsetFromServer(long serverTime) {
        // The base class and the server time component each keep their own offset, and both are
        // updated from the same server time.
        super.calculateClientOffsetFromServer(serverTime);
        dxComponent.provideServerTime().calculateClientOffsetFromServer(serverTime);
    }

    @Override
    public ILocalStorage getLocalStorage() {
        // Looked up through W2ComponentProvider on each call rather than kept here; the same goes
        // for the conversation center below.
        return W2ComponentProvider.get().provideLocalStorage();
    }

    @Override
    public IConversationCenter getConversationCenter() {
        return W2ComponentProvider.get().provideConversationCenter();
    }

    /**
     * The application's one exception logger, which the component hands to injected code too.
     */
    public ExceptionLogger getExceptionLogger() {
        return exceptionLogger;
    }

    @Override
    public Words2UserCenter getUserCenter() {
        return dxComponent.provideUserCenter();
    }

    /** Whether the v3 FTUE was finished: markFTUECompleted keeps its time under "ftue_complete" in the user data. */
    public boolean seenFTUESinceV3() {
        try {
            return getUserCenter().getUserDataObject("ftue_complete") != null;
        } catch (UserNotFoundException e) {
            return false;
        }
    }

    public ImageLoaderManager getImageLoader() {
        return dxComponent.provideImageLoaderManager();
    }

    public MultiFriendSelectorManager getMultiFriendSelectorManager() {
        return dxComponent.provideMultiFriendSelectorManager();
    }

    public ReactFriendsManager getReactFriendsManager() {
        return dxComponent.provideReactFriendsManager();
    }

    public MigrationManager getMigrationManager() {
        return dxComponent.provideMigrationManager();
    }

    public boolean isMigrationComplete() {
        return getMigrationManager().isMigrationComplete();
    }

    public RequestFreshnessService getRequestFreshnessService() {
        return requestFreshnessService;
    }

    @Override
    protected void initZLMC() {
        // ZLMC gets the application context, the app id as a decimal string and the authority
        // suffix.
        ZLMC.getInstance().init(getApplicationContext(), String.valueOf(getMeldelixAppId()), getAuthoritySuffix());
    }

    @Override
    public void onRegisterSounds() {
        // All four registrations share one try block, so if any of them throws, the error is
        // reported and the sounds after it are not registered. Ids 1201 and 1202 load the same
        // asset.
        try {
            audioManager.registerSound(1201,
                    "Audio/Lightbulb_02.ogg");
            audioManager.registerSound(1202,
                    "Audio/Lightbulb_02.ogg");
            audioManager.registerSound(1200,
                    "Audio/NAV_Screen_Swipe.ogg");
            audioManager.registerSound(1203,
                    "Audio/nudge_button.ogg");
        } catch (IllegalArgumentException e) {
            caughtException(e);
        } catch (IOException e) {
            caughtException(e);
        }
    }

    @Override
    public String getServerConfigUrl() {
        return getGWFServerUrl() + "/jumps/config";
    }

    @Override
    public int getZTrackClientId() {
        // The client id comes from getAppSku, so a tablet installed from Google Play reports the
        // tablet SKU's id.
        return getAppSku().getClientId();
    }

    public boolean isAmazon() {
        // True only when the SKU's installation source is the Amazon Appstore, which follows from
        // the installer check in onCreate.
        return getAppSku().getInstallationSource() == WFApplication.InstallationSource.AmazonAppstore;
    }

    public String getHelpUrl() {
        // The parameters from getHelpUrlParams are appended to the URL that getJumpUrl returns,
        // not passed into it; the app tracking privacy URL below is built the same way.
        return getJumpUrl(getGWFServerUrl() + "/jumps/support") + getHelpUrlParams();
    }

    public String getAppTrackingPrivacyUrl() {
        return getJumpUrl(getGWFServerUrl() + "/jumps/app_tracking_info") + getHelpUrlParams();
    }

    /**
     * Builds the query string, starting with "&", that the help and tracking privacy URLs append.
     * It returns "" when the user center has no user or throws UserNotFoundException. With
     * Facebook attached the uid is the Facebook id; otherwise it is the game user id. Only the
     * name parts are URL-encoded; locale, device and version values are appended as they are.
     */
    public String getHelpUrlParams() {
        String helpUrl = "";

        boolean isFacebookLinked = false;

        StringBuilder helpUrlBuilder = new StringBuilder();
        User user = null;
        try {
            user = getUserCenter().getUser();
            if (user == null) {
                return "";
            }
        } catch (UserNotFoundException e){
            return helpUrl;
        }

        isFacebookLinked = facebookManager.isFacebookAttached();
        helpUrlBuilder.append("&locale=").append(LocalizationManager.getDeviceUIGameLanguageCode());

        if (user != null) {
            long userId = isFacebookLinked ? user.getFacebookId() : user.getUserId();
            helpUrlBuilder.append("&uid=").append(Long.toString(userId));
        }

        helpUrlBuilder.append("&isFB=").append(Boolean.toString(isFacebookLinked));

        // fixed values for W3
        helpUrlBuilder.append("&CsLayoutId=").append("WEB_MOBILE");
        helpUrlBuilder.append("&CsAppTypeId=").append("ANDROID_APP");
        helpUrlBuilder.append("&CsTargetId=").append("CONTACT_US");

        //Add first and last name
        if (user != null) {
            String fullName = user.getDisplayName();
            // The name is split at its last space. "A B C" gives FirstName "A B" and LastName "C";
            // a name with no space gives only FirstName, and no LastName parameter is added.
            int firstLastNameSeparatorIndex = fullName.lastIndexOf(" ");
            helpUrlBuilder.append("&FirstName=");

            if (firstLastNameSeparatorIndex == -1) {
                helpUrlBuilder.append(URLEncoder.encode(fullName));
            } else {
                helpUrlBuilder.append(URLEncoder.encode(fullName.substring(0, firstLastNameSeparatorIndex)));
                helpUrlBuilder.append("&LastName=").append(URLEncoder.encode(fullName.substring(firstLastNameSeparatorIndex + 1)));
            }
        }

        helpUrlBuilder.append("&CsDeviceModel=").append(CurrentDevice.getModel());
        helpUrlBuilder.append("&ClientOS=").append(CurrentDevice.getOperatingSystem());
        helpUrlBuilder.append("&ClientOSVersion=").append(CurrentDevice.getOSVersion());
        try {
            // When the package lookup fails, the catch below leaves the build version out and the
            // rest of the string is still returned.
            helpUrlBuilder.append(
                    "&GameBuildVersion=" + getPackageManager().getPackageInfo(getPackageName(),
                            0)
                            .versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // the build version is left out
        }

        helpUrl = helpUrlBuilder.toString();

        return helpUrl;
    }

    public String getManageBlockUsersUrl() {
        // String.format joins the base URL, the path and the locale. The path already holds
        // "?mobile=1", so the locale is added as a further "&" parameter; the report URL below is
        // built the same way.
        return String.format("%1$s%2$s&locale=%3$s", getManageBlockUsersBaseUrl(), "/account/block_opponents?mobile=1", LocalizationManager.getDeviceUIGameLanguageCode());
    }

    public String getReportUserUrl() {
        return String.format("%1$s%2$s&locale=%3$s", getReportUserBaseUrl(), "/account/abuse_reports?mobile=1&game_type=WordGame", LocalizationManager.getDeviceUIGameLanguageCode());
    }

    @Override
    public String getForcedUpgradeUrl(boolean isMarketUpdate) {
        // A market update goes to the market upgrade jump; any other forced upgrade goes to the
        // force upgrade jump.
        if (isMarketUpdate) {
            return getJumpUrl(getGWFServerUrl() + "/jumps/market_upgrade");
        }
        return getJumpUrl(getGWFServerUrl() + "/jumps/force_upgrade");
    }

    @Override
    public String getApplicationName() {
        return dxComponent.provideApplicationName();
    }

    @Override
    public boolean isUpgradeRequired() {
        // An upgrade is required when the utility center demands a new client or when the local
        // user's language needs one.
        return utilityCenter.isClientUpgradeRequired() || LocalizationManager.doesLocalUserRequireLanguageUpgrade();
    }

    @Override
    public JSONObject getCacheTrimExpression() {
        return Words2Config.getCacheTrimExpression();
    }

    /**
     * The stored field may hold either Google Play free SKU; each call picks one by isTablet, so a
     * tablet gets GooglePlayStoreFreeTablet and a phone GooglePlayStoreFree. Any other SKU, such
     * as AmazonAppstoreFree, is returned as stored.
     */
    @Override
    public AppSku getAppSku() {
        // account for windows size difference between tablet and phone.
        switch (appSku) {
            case GooglePlayStoreFreeTablet:
            case GooglePlayStoreFree:
                if (isTablet()) {
                    return AppSku.GooglePlayStoreFreeTablet;
                } else {
                    return AppSku.GooglePlayStoreFree;
                }
            default:
                return appSku;
        }
    }

    @Override
    protected void reportOnceASessionData() {
        // Sends the SKU, locale and UI language counts, then the game list tracking with false.
        Words2ZTrackHelper.getInstance().countBuildInfo("sku", getApplicationContext());
        Words2ZTrackHelper.getInstance().countLocaleInfo();
        Words2ZTrackHelper.getInstance().countUILanguageInfo();
        getGameCenter().zTrackSessionTrackGamelist(false);
    }

    /**
     * Wraps the throwable in a RuntimeException and throws it from a task posted to the main
     * looper. The crash therefore happens on the main thread after its current work, and the
     * caller itself returns normally.
     */
    public void fatalException(final Throwable t) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                throw new RuntimeException(t);
            }
        });
    }

    public EconomyManager getEconomyManager() {
        return economyManager;
    }
    /**
     * Synchronized on the application instance, the same lock that initMobileAdsIfNecessary takes.
     */
    synchronized public Words2ConnectivityManager getConnectivityManager() {
        return dxComponent.provideWords2ConnectivityManager();
    }
    public FastModeManager getFastModeManager() {
        return dxComponent.provideFastModeManager();
    }

    public AppIconBadgeManager getAppIconBadgeManager() {
        return dxComponent.provideAppIconBadgeManager();
    }

    /**
     * Subclass hooks. updateEOSOptimizations runs on each AUTH_CONTEXT_SET,
     * updatePreAuthEOSOptimizations runs after an anonymous session is set up, and
     * updateWarmLaunchEOSOptimizations runs on APP_FOREGROUNDED.
     */
    protected abstract void updateEOSOptimizations();
    protected abstract void updatePreAuthEOSOptimizations();
    protected abstract void updateWarmLaunchEOSOptimizations();
    public abstract void  updateSingleOptimization(String tag) ;

    /**
     * The lowest app version (a version name read as a number) from which the rate-me prompt may show.
     */
    public abstract String getRateMeAppVersion();

    public Words2AdsPrestitialManager getAdsPrestitialStateManager() {
        return W2ComponentProvider.get().provideWords2AdsPrestitialManager();
    }

    public Words2GameDataFactory getGameDataFactory() {
        return gameDataFactory;
    }
    public AuthSessionManager getAuthManager() {
        return W2ComponentProvider.get().provideAuthSessionManager();
    }

    public ActivityManager getActivityManager() {
        // Created on first use through the overridable onCreateActivityManager and then kept for
        // later calls.
        if (activityManager == null) {
            activityManager = onCreateActivityManager();
        }
        return activityManager;
    }

    protected ActivityManager onCreateActivityManager() {
        return new ActivityManager();
    }

    /**
     * Only posts startMobileAds to the UI thread. The lock covers the posting, not the start, so
     * successive starts are ordered by the UI thread's queue.
     */
    synchronized public void initMobileAdsIfNecessary() {
        UIUtils.runOnUIThread(() -> startMobileAds());
    }

    private void startMobileAds() {

        // The reason tracked follows from the nested conditions. No user gives "NoCurrentUser"; a
        // user with referral no-ads gives "no_ads_referral"; a user without it whose inventory
        // says no ads gives "no_ads_user_preferences".
        if (!shouldInitMobileAds()) {
            Words2ZTrackHelper.getInstance()
                    .countZADETracking("ad_tracking", "initialization", "AdsNotAllowed", null, null, null, null,
                            getUserCenter().hasUser() ?
                                    ((!dxComponent.provideReferralsManager().hasNoAdsFromReferrals()) ?
                                            ((!dxComponent.provideInventoryManager().shouldShowAds()) ? "no_ads_user_preferences" : "NoCurrentUser") : "no_ads_referral") : "NoCurrentUser");
            return;
        }

        // The SDK is started at most once per process: wasStarted guards it, and a null shared
        // manager skips the start. The current activity is preferred as the context, falling back
        // to the application context when none is set.
        ZADEAdManager adsManager = ZADEAdManager.sharedInstance();
        if (adsManager != null && !MeldelixAdsManager.wasStarted()) {
            String strMeldelixAppId = Integer.toString(getMeldelixAppId());
            int nZTrackId = getZTrackClientId();

            Words2ZTrackHelper.getInstance().countAdTracking("initialized", "zade", null, getWords2DxComponent().provideConfigManager().getSoftwareVersion(), null, null, ZADEAdManager.sharedInstance().getMobileAdsVersion());

            Context context = getCurrentActivity(); // ensure that if a banner view is used, we always have a context.

            adsManager.start(
                    context == null ? getApplicationContext() : context,
                    strMeldelixAppId,
                    nZTrackId,
                    getMobileAdsDelegate());
            // The tracking callback and the SDK's extra tracking flag are turned on only when the
            // "wwf2_zade_tracking" optimization has its "on" variable set; without that variable
            // the default is false.
            if (EOSManager.getOptimizationVariable(EOSManager.getInstance().getOptimization("wwf2_zade_tracking"), "on", false)) {
                MeldelixAdsManager.setTrackCallback(new AdsTrackDelegate() {
                    @Override
                    public void makeTrackCall(String category, String action, String subCategory, String param1, String param2, String param3, String param4, String param5) {
                        Words2ZTrackHelper.getInstance().countZADETracking(category, action, subCategory, param1, param2, param3, param4, param5);
                    }
                });
                MeldelixAdsManager.setMopubTrackingEnabled(true);
            }
        }

        // If the start was skipped because there was no shared manager, the user setup below is
        // skipped as well.
        if (!MeldelixAdsManager.wasStarted()){
            return;
        }

        // configure the MeldelixAdsManager with the current user's key values
        try {
            // User identity is pushed on every call, not just the first, so each game list refresh
            // hands the SDK the current user's ids and token. The Facebook id is cleared when the
            // user has none (0 or below), and the app version targeting parameter is added again
            // each time.
            User user = getUserCenter().getUser();
            String userId = Long.toString(user.getUserId());

            MeldelixAdsManager.setGwfId(userId);
            MeldelixAdsManager.setGwfToken(user.getEncodedAuthentication());
            MeldelixAdsManager.setAppNetworkUserId(userId);

            if (user.getFacebookId() > 0) {
                MeldelixAdsManager.setFacebookId(Long.toString(user.getFacebookId()));
                MeldelixAdsManager.setFacebookToken(facebookManager.getAccessToken());
            } else {
                MeldelixAdsManager.setFacebookId(null);
            }

            //zade targetting that we want to add everytime we init the ad network
            MeldelixAdsManager.addGlobalTargetingParameter("custom.appVersion", new AdTargetingValue(ApplicationUtils.getVersionName(this)));


        } catch (UserNotFoundException e) {
            // no user, nothing to configure
        }
    }

    /**
     * Ads start when the user can see either normal ads or an ad prestitial, and only once a user
     * exists.
     */
    protected boolean shouldInitMobileAds() {
        return (shouldShowAds() || getAdsPrestitialStateManager().shouldShowAdPrestitial()) && getUserCenter().hasUser();
    }

    protected AdsDelegate getMobileAdsDelegate() {
        return ZADEAdManager.createDefaultAdsDelegate();
    }

    /**
     * Holds the last value sent to interstitialAdStateRelay, for synchronous reads.
     */
    private boolean showingInterstitialFlag = false;

    public void setIsShowingInterstitial(boolean isShowingInterstitialFlag) {
        showingInterstitialFlag = isShowingInterstitialFlag;
        interstitialAdStateRelay.call(isShowingInterstitialFlag ?
                                            InterstitialAdState.SHOWING_INTERSTITIAL :
                                            InterstitialAdState.NOT_SHOWING_INTERSTITIAL);
    }

    public boolean isShowingInterstitial() {
        return showingInterstitialFlag;
    }


    /**
     * Returns the relay itself as an Observable, without the main thread hop the other observables
     * use, so subscribers get values on the thread that called setIsShowingInterstitial.
     */
    public Observable<InterstitialAdState> getInterstitialAdState() {
        return interstitialAdStateRelay;
    }

    private void invalidateLoadTiming(boolean onlyInvalidateIfActive) {

        // With false the cold boot timing is always invalidated; with true only while it is still
        // running, so a finished timing is left as recorded.
        if (!onlyInvalidateIfActive || performanceMetricsManager.isTimingActive("analytics_load_time", "cold_boot")) {
            performanceMetricsManager.invalidateTiming("analytics_load_time", "cold_boot");
        }
    }

    public UserStatsManager getUserStatsManager() {
        return dxComponent.provideUserStatsManager();
    }

    public Words2InstallTracker getInstallTracker() {
        return installTracker;
    }

    protected Words2InstallTracker.AdjustConfig getAdjustConfig() {
        // The Adjust config follows isAmazon: the Amazon config for Amazon installs, the Google
        // Play config otherwise.
        return (isAmazon() ? Words2Constants.W2AdjustConfig.Amazon :
                Words2Constants.W2AdjustConfig.GooglePlay).adjustConfig;
    }

    public boolean isAppInstalled(String packageName) {
        PackageManager packageManager = getPackageManager();
        boolean packageAvailable;

        try {
            // The answer comes only from whether NameNotFoundException is thrown; GET_ACTIVITIES
            // just widens the info returned.
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            packageAvailable = true;
        } catch (PackageManager.NameNotFoundException e) {
            packageAvailable = false;
        }

        return packageAvailable;
    }

    public void logout() {
        // Logout does nothing while offline. Otherwise it stores the logout flag, broadcasts the
        // deauthorization action for receivers, then tells Config and EOS, and tells the install
        // tracker if one was injected.
        if (!getConnectivityManager().isConnected()) {
            return;
        }

        getWords2DxComponent().provideConfigManager().setBoolean("flag_logout", true);
        sendBroadcast(new Intent(getUnauthorizedAccessAction()));

        Config.onLogOut();
        EOSManager.getInstance().onLogOut();
        if (installTracker != null) {
            installTracker.onLogOut();
        }
    }

    // whether the GameBoard is currently showing
    private boolean onGameboard = false;

    public boolean isOnGameboard(){
        return onGameboard;
    }

    public RNHelper getRNHelper(){
        return rnHelper;
    }

    @Override
    public void onEventDispatched(Event e) {
        String conversationId;
        switch (e.getEventType()) {
            // Cache the fact that we are on the gameboard.
            case APP_ON_GAMEBOARD:
                onGameboard = true;
                onGameBoardRelay.call(true);
                break;

            case APP_OFF_GAMEBOARD:
                onGameboard = false;
                onGameBoardRelay.call(false);
                break;

            case APP_ON_CHATWINDOW:
                // The chat window event must be a ParametizedEvent whose parameter is the
                // conversation id String; anything else makes these casts throw
                // ClassCastException.
                conversationId = (String) ((ParametizedEvent) e).getParamObject();

                currentConversationId = conversationId;
                inChatFragment = true;
                break;

            case APP_OFF_CHATWINDOW:
                currentConversationId = null;
                inChatFragment = false;
                break;

            case AUTH_CONTEXT_SET: {
                // Each AUTH_CONTEXT_SET refreshes optimizations, marks the session authenticated
                // and registers for APP_FOREGROUNDED. Warm launch updates therefore only begin
                // after the first authentication.
                updateEOSOptimizations();
                sessionAuthenticated.set(true);
                //gotta listen for app switched from background!
                eventBus.registerEvent(Event.Type.APP_FOREGROUNDED, this);
                break;
            }
            case APP_BACKGROUNDED:
                // invalidate load timing when an app is backgrounded, if it is still running
                invalidateLoadTiming(true);
                break;

            case APP_FOREGROUNDED:
                updateWarmLaunchEOSOptimizations();
                Words2Callbacks.onWarmLaunch();
                break;

            case EOS_ASSIGN_SUCCEEDED:
            case EOS_ASSIGN_FAILED:
                // One-shot: the first assignment result, success or failure, unregisters both
                // outcomes and marks pre-auth experiments fetched.
                eventBus.deregisterEvent(Event.Type.EOS_ASSIGN_SUCCEEDED, this);
                eventBus.deregisterEvent(Event.Type.EOS_ASSIGN_FAILED, this);
                preAuthExperimentsFetched = true;
                break;

            case USER_LOGGED_IN:
                // Also one-shot. runBackgroundStartup registers this event only when no user was
                // logged in; the first login then registers push messaging and stops the
                // listening.
                getPushNotifManager().registerPushNotif(getApplicationContext());
                eventBus.deregisterEvent(Event.Type.USER_LOGGED_IN, this);
                break;
        }
    }

    public boolean isInConversation(String inConversationId) {
        // Compares against the id from the last APP_ON_CHATWINDOW, so it is false while no chat
        // window is open. The argument must not be null, because equals is called on it.
        return inConversationId.equals(currentConversationId);
    }

    public boolean isInChatFragment(){
        return inChatFragment;
    }

    public boolean isTablet() {
        return tablet;
    }
    /**
     * True for a tablet whose squared diagonal was not below the threshold used in
     * onPreInitialize; a phone is never large.
     */
    public boolean isLargeTablet() { return tablet && !smallTablet; }

    public boolean isLandscape() {
        // Read from the current resources configuration on every call, so it follows rotation.
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public void setIsTablet(boolean isTablet) {
        tablet = isTablet;
    }

    public boolean isSmallTablet() {
        return smallTablet;
    }

    public void setIsSmallTablet(boolean isSmallTablet) {
        smallTablet = isSmallTablet;
    }

    @Override
    public String getMobileAdsInterstitialAdSlotName() {
        // An override that is null or empty falls back to the default slot, so setting "" restores
        // the default; the rewarded slot getter below works the same way.
        if(!TextUtils.isEmpty(interstitialAdSlotOverride)){
            return interstitialAdSlotOverride;
        }
        return "MOB_WWF_I12_CI";
    }

    @Override
    public String getMobileAdsRewardedAdSlotName() {
        if(!TextUtils.isEmpty(rewardedAdSlotOverride)){
            return rewardedAdSlotOverride;
        }
        return "MOB_WWF_RWD_CI";
    }

    /**
     * Kept until set again; passing null or "" brings back the default slot name.
     */
    public void setMobileAdsInterstitialAdSlotOverrideName(String slotOverride) {
        interstitialAdSlotOverride = slotOverride;
    }

    public void setMobileAdsRewardedAdSlotOverrideName(String slotOverride) {
        rewardedAdSlotOverride = slotOverride;
    }

    @Override
    public boolean isProdServer(String serverUrl) {
        // Only a case-sensitive prefix match against one of the two production GWF bases counts;
        // any other URL, including the same host under another path, returns false.
        return serverUrl.startsWith("https://api.game-server.example/gwf/") || serverUrl.startsWith("https://http2.api.game-server.example/gwf/");
    }

    public void initFragmentDxHelper() {
        fragmentDxHelper = new W2FragmentDxHelper();
    }

    public Words2DxComponent getWords2DxComponent() {
        return dxComponent;
    }

    public W2FragmentDxHelper getFragmentDxHelper() {
        return fragmentDxHelper;
    }

    /**
     * ADM is chosen only when the preferences say Google is unavailable, the install is Amazon and
     * the ADM class can be loaded. Because && short-circuits, the class lookup happens only when
     * the first two hold; in every other case FCM is used.
     */
    @Override
    protected PushNotifManager createNewPushNotifManager() {
        // Amazon consturct from the reflection
        if ((!getUserCenter().getUserPreferences().isGoogleAvailable()) && isAmazon() && registerSoundsAndEvents()) {
            return W2ComponentProvider.get().provideAdmManager();
        }

        return W2ComponentProvider.get().provideFcmManager();
    }

    public void pushNotifManagerFallBack() {
        // fallback mechnaims
        if (pushNotifManager instanceof AdmManager && Utils.isGooglePlayServicesAvailable(getApplicationContext())) {
            pushNotifManager = W2ComponentProvider.get().provideFcmManager();
        }
    }

    // whether Amazon Device Messaging is on the class path
    private static boolean registerSoundsAndEvents() {
        // The class is loaded by name only to test that it is there; nothing else uses it.
        try {
            Class.forName("com.amazon.device.messaging.ADM");
        } catch (ClassNotFoundException e) {
            // Called when its build for Play store app
            return false;
        }
        return true;
    }

    /** Clears the achievements kept on this device; the game services copy is reset separately. */
    public void resetLocalAchievements() {
        getWords2DxComponent().provideAchievementsRepository().clearData();
    }

    public Words2HouseAdsManager getHouseAdsManager() {
        return W2ComponentProvider.get().getWords2HouseAdsManager();
    }

    public int isGoogleAvailable() {
        // Returns the Play services status code; ConnectionResult.SUCCESS means the services are
        // available.
        return GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
    }

    /**
     * The two states carried by interstitialAdStateRelay and derived from
     * setIsShowingInterstitial.
     */
    public enum InterstitialAdState {
        NOT_SHOWING_INTERSTITIAL,
        SHOWING_INTERSTITIAL
    }

    public void updateAppIconBadgeCount() {
        // Runs after each game list refresh that delivers a game id set and after each finished
        // move submission.
        getAppIconBadgeManager().setCurrentBadgeCount(BadgingUtils.getBadgeCount(0));
    }

    /**
     * Runs on a background thread queued by onPostInitialize. With a logged-in user it sends
     * language tracking, restores solo mode alarms and registers push messaging. Without one it
     * drops the cold boot timing and waits for USER_LOGGED_IN. In both cases it adds the game
     * observer and reports any crash stored in preferences.
     */
    private void runBackgroundStartup() {
        User user = null;
        // A failed user lookup is reported, and the method then takes the no-user branch.
        if (getUserCenter().hasLoggedInUser()) {
            try {
                user = getUserCenter().getUser();
            } catch (UserNotFoundException e) {
                getInstance().caughtException(e);
            }
        }

        if (user != null) {
            Words2ZTrackHelper.getInstance().ztAssociateLanguage(LocalizationManager.toLanguageAndCountryCode(LocalizationManager.getDeviceGameCreateLanguageCode()));

            // Walks every game language in enum order and sends one "wordlist_enabled" status for
            // each language the user has supported and enabled; the other languages send nothing.
            GameLanguage[] languages = GameLanguage.values();
            List<GameLanguage> userLangs = LocalizationManager.getSupportedEnabledLanguagesForUser(user);
            for (int i = 0; i < languages.length; i++) {
                if (userLangs.contains(languages[i])) {
                    Words2ZTrackHelper.getInstance()
                            .countStatus("wordlist_enabled", GameLanguage.toLanguageAndCountryCode(languages[i]), "yes", null, null,
                                    null, null);
                }
            }

            // Restore the solo mode alarms; only done when a user is logged in.
            W2ComponentProvider.get().provideGameAlarmManager().resetAllSoloModeAlarms();

            getPushNotifManager().registerPushNotif(getApplicationContext());
        } else {
            // Don't record load timing if there is no user, as startup in this case does NOT mean the app is ready for use.
            invalidateLoadTiming(false);
            // Listen for the user logged in event for push notification registration
            eventBus.registerEvent(Event.Type.USER_LOGGED_IN, getInstance());
        }

        // Listen for game over and start mobile ads when necessary
        gameObservers.addObserver(new IGameCenterObserver() {
            // onRefresh starts ads when needed on every refresh, but updates the badge only when a
            // game id set was delivered.
            @Override
            public void onRefresh(Set<Long> gameIdSet,
                                  Set<Long> yourTurnGameIdSet,
                                  Set<Long> theirTurnGameIdSet,
                                  LongSparseArray<GameOverReason> gameOverMap,
                                  Set<Long> viewedGameIdSet) {
                initMobileAdsIfNecessary();
                if (gameIdSet != null) {
                    updateAppIconBadgeCount();
                }
            }

            @Override
            public void onRefreshError(AppModelErrorCode err, String friendlyErrMsg) {
                // ignore -- the appmodel already handles showing an error ui
            }

            @Override
            public void onGameCreated(Game newGame) {
            }

            @Override
            public void onSubmitMoveStarted(Move move) {
            }

            @Override
            public void onSubmitPartialMoveError(PartialMove partialMove, AppModelErrorCode err, String friendlyErrMsg) {
                // NO-OP
            }

            @Override
            public void onAllGameActionsSubmitted(long gameId) {
            }

            @Override
            public void onSubmitMoveError(Move move, AppModelErrorCode err, String friendlyErrMsg) {
                // NO-OP
            }

            @Override
            public void onSubmitMoveFinished(final Move move) {
                updateAppIconBadgeCount();
                // The badge is updated on the observer's thread; the analytics work is moved to a
                // background thread.
                UIUtils.runOnBackgroundThread(() -> trackMoveAnalytics(move));
            }

            // For a finished solo mode game (game over, draw or resign), the native engine replays
            // the whole game to get both final scores for the differential, so it needs the native
            // layer ready.
            private void trackMoveAnalytics(final Move move) {
                try {
                    final long gameId = move.getGameId();
                    final Game game = Words2Application.getInstance().getGameCenter().getGame(gameId);
                    final GameCreateType createType = GameCreateType.mapCreateType(game.getCreateTypeString());
                    List<Move> moves = W2ComponentProvider.get().provideMoveRepository().getMoves(gameId);

                    if (move.isGameOverMove() || move.isDrawMove() || move.isResignMove()) {
                        if (Words2Config.isSoloModeGame(createType)) {
                            final GameLogicCallbacks.MoveSimulationResult result = GameLogicCallbacks.simulateEntireGame(gameId);
                            if (Words2Config.isSoloModeGame(createType)) {
                                Words2ZTrackHelper.getInstance().countSoloPlayDifferential(move, result.currentUserScore, result.opponentScore);
                            }
                        }
                    }

                    // Tracked only for the local user's own moves when at least two moves are
                    // stored, and the entry before the last one is taken as the previous move.
                    // Example: created at 1,000,000 ms and then 1,150,999 ms gives 150,999 / 1000
                    // = 150 seconds, since integer division truncates.
                    if (move.getUserId() == getUserCenter().getUser().getUserId() && moves.size() > 1) {
                        final Move previousMove = moves.get(moves.size() - 2);
                        long timeDiff = (move.getCreatedAt().getTime() - previousMove.getCreatedAt().getTime()) / 1000;
                        Words2ZTrackHelper.getInstance().countMoveTurnaroundTime(String.valueOf(timeDiff), String.valueOf(gameId));
                    }
                } catch (GameNotFoundException | UserNotFoundException e) {
                    // A missing game or user is reported, and that move is simply not tracked.
                    caughtException(e);
                }
            }
        });

        // The stored identifier is removed before it is reported, so each stored crash is counted
        // once even if reporting fails; apply writes in the background. After counting, the crash
        // is recorded in performance metrics and the tracking cache is flushed at once.
        final SharedPreferences crashPrefs = getSharedPreferences("wwft_crash_info", MODE_PRIVATE);
        if (crashPrefs.contains("crash_identifier")) {
            final String crashIdentifier = crashPrefs.getString("crash_identifier", "");
            final SharedPreferences.Editor editor = crashPrefs.edit();
            editor.remove("crash_identifier");
            editor.apply();

            Words2ZTrackHelper.getInstance().countCrash(crashIdentifier);
            performanceMetricsManager.recordCrash();
            W2ComponentProvider.get().provideZTrackManager().flushCache();
        }
    }

    public W2SpacerPresenterFactory getSpacerPresenterFactory() {
        // Returns a new factory on each call.
        return new W2SpacerPresenterFactory();
    }

    public ZADEAdManager getZADEAdManager() {
        return W2ComponentProvider.get().provideZADEAdManager();
    }

    /**
     * Used to determine what activity is used in the app.
     * @return the words sku of this app
     */
    public WordsSku getWordsSku() {
        return WordsSku.Words2;
    }

    /**
     * The short name of this app's sku, as EOS knows it: "w1", "w2" or "w3".
     */
    public String getSku() {
        // Gives "w2" here, because getWordsSku returns Words2 unless a subclass overrides it.
        return getWordsSku().eosRealAppName;
    }

    public String getUnauthorizedAccessAction() {
        // Built from the package name so the action that logout broadcasts is specific to this
        // app; receivers must match this exact string.
        return ApplicationUtils.getPackageName(this) + ".user_deauthorized";
    }

    @Override
    public JSONObject getSupportedGameVersions() {
        return Words2Config.getSupportedGameVersions();
    }

    public IDatabaseStats getDatabaseStats() {
        // Returns a new no-op stats object on each call.
        return new DatabaseStatsNoOp();
    }

    // This override is for all the ReactNative impls of this module
    @Override
    public void addReactNativeInterceptors(OkHttpClient.Builder builder) {
        // Adds the React Native response interceptor as an application interceptor on the builder
        // passed in.
        builder.addInterceptor(dxComponent.provideRNResponseInterceptor());
    }

    public String getFastModeNativeAdSlot() {
        return Words2Config.getFastModeNativeAdSlot();
    }

    public enum WordsSku{
        // used in case we need to differentiate between
        // words3 and words1
        Words1("w1"),
        Words2("w2"),
        Words3("w3");

        // app name used for EOS
        public String eosRealAppName;
        WordsSku(String real_app_name){
            eosRealAppName = real_app_name;
        }
    }

    public boolean isWords3UI() {
        return true;
    }

    @Override
    public String getGameType() {
    	return "WordGame";
    }

    @Override
    public String getGameName() {
    	return "WordsWithFriends3";
    }

    @Override
    public String getScreenshot2MailRecipient() {
    	return "support@game-server.example";
    }

    @Override
    public int getMeldelixAppId() {
        return 5003741;
    }

    public int getMeldelixAppIdForEos() {
        return 5003741;
    }

    @Override
    public int getMeldelixWordsAppId() {
        return 5002535;
    }

    @Override
    public String getFacebookAppId() {
        return "YOUR_FACEBOOK_APP_ID";
    }
    
    @Override
    public String getFacebookUrl() {
    	return "http://apps.facebook.com/wordswithfriends";
    }
    

    /** The system property that, when set, points the program at a game server on this machine (its root URL). */
    public static final String GAME_SERVER_PROPERTY = "gameserver.url";

    @Override
    public String getDapiServerUrl() {
        // Uses the default API host unless the system property is set. getGWFServerUrl and the
        // block and report base URLs all build on this value, so setting the property moves them
        // together.
        return System.getProperty(GAME_SERVER_PROPERTY, "https://api.game-server.example");
    }

    @Override
    public String getGWFServerUrl() {
        // The GWF URL ends with "/", while the block and report base URLs end without one.
        return getDapiServerUrl() + "/gwf/";
    }

    public String getInviteSMSUrl() {
        return "http://invites.game-server.example/sms_invite?game_type=WordGame&sendkey=";
    }
    
    public String getInviteDownloadUrl() {
        return "http://invites.game-server.example/sms_invite?game_type=WordGame&sendkey=";
    }

    public String getInvitePlayUrl() {
        return "http://invites.game-server.example/sms_invite?game_type=WordGame&sendkey=";
    }

    public String getManageBlockUsersBaseUrl() {
        return getDapiServerUrl() + "/gwf";
    }
    
    public String getReportUserBaseUrl() {
        return getDapiServerUrl() + "/gwf";
    }

    @Override
    public int getCoerceGameId() {
        return -1;
    }

    @Override
    public String getNetworkAccountRoute() {
        return "networkaccount";
    }

    @Override
    public void initDxComponent() {}

    @Override
    public String getMobileAdsBannerAdSlotName() {
        return "MOB_WWF_BAN_CI";
    }

    @Override
    public String getMobileAdsBannerTopAdSlotName() {
        return "MOB_WWF_BAN_CI";
    }

    @Override
    public String getMobileAdsInterstitialVideoAdSlotName() {
        return "MOB_WWF_I12_CI";
    }

    @Override
    public String getTabletBannerAdSlotName() {
        return "MOB_WWF_BAN_300x250_CI";
    }

    public String getMobileAdsCommunityBannerAdSlotName() {
        return "MOB_WWF2_BAN_COMM";
    }

    @Override
    public String getHelpshiftApplicationId() {
        return null; //Provide Helpshift Application Iid
    }

    @Override
    public String getHelpshiftAppName() {
        return null; //Provide Helpshift App Name
    }

    @Override
    public String getHelpshiftAPIKey() {
        return null; //Provide the Helpshift API Key
    }

    @Override
    public String getBuildInformation() {
        return "1063";
    }
}
