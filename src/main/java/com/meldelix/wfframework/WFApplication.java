package com.meldelix.wfframework;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.os.Build;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.meldelix.sdk.zlmc.client.ZLMC;
import com.meldelix.sdk.zlmc.client.ZLMC.Environment;
import com.meldelix.sdk.zlmc.core.session.UserSessionManager;
import com.meldelix.sdk.zlmc.core.util.SocialUtil;
import com.meldelix.toybox.BaseApplication;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.toybox.Toybox;
import com.meldelix.toybox.manager.TaskManager.Priority;
import com.meldelix.toybox.manager.TaskManager.Strategy;
import com.meldelix.toybox.manager.TaskManager.TaskToken;
import com.meldelix.toybox.network.MeldelixApiBaseProvider;
import com.meldelix.toybox.utils.ApplicationUtils;
import com.meldelix.toybox.utils.CurrentDevice;
import com.meldelix.wfframework.analytics.google.GoogleAnalyticsManager;
import com.meldelix.wfframework.analytics.ztrack.LegacyWFZTrackHttpHeaderDetailer;
import com.meldelix.wfframework.analytics.ztrack.LegacyZTrackManager;
import com.meldelix.wfframework.analytics.ztrack.ZTrackConfig;
import com.meldelix.wfframework.analytics.ztrack.ZTrackManager;
import com.meldelix.wfframework.analytics.ztrack.ZTrackReporter;
import com.meldelix.wfframework.appmodel.chat.ChatCenter;
import com.meldelix.wfframework.appmodel.chat.IChatCenter;
import com.meldelix.wfframework.appmodel.conversation.ConversationCenter;
import com.meldelix.wfframework.appmodel.conversation.IConversationCenter;
import com.meldelix.wfframework.appmodel.facebook.IIncentivizedFacebookCenter;
import com.meldelix.wfframework.appmodel.facebook.IncentivizedFacebookCenter;
import com.meldelix.wfframework.appmodel.game.GameCenter;
import com.meldelix.wfframework.appmodel.game.IGameCenter;
import com.meldelix.wfframework.appmodel.suggestedfriends.ISuggestedFriendsCenter;
import com.meldelix.wfframework.appmodel.suggestedfriends.SuggestedFriendsCenter;
import com.meldelix.wfframework.appmodel.user.IUserCenter;
import com.meldelix.wfframework.appmodel.user.UserCenter;
import com.meldelix.wfframework.appmodel.utility.IUtilityCenter;
import com.meldelix.wfframework.appmodel.utility.UtilityCenter;
import com.meldelix.wfframework.config.Config;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.Move;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.localstorage.ILocalStorage;
import com.meldelix.wfframework.localstorage.LocalStorage;
import com.meldelix.wfframework.pushnotif.PushNotifManager;
import com.meldelix.wfframework.remoteservice.HTTPRemoteService;
import com.meldelix.wfframework.remoteservice.IRemoteService;
import com.meldelix.wfframework.serialization.ISerializer;
import com.meldelix.wfframework.serialization.Serializer;
import com.meldelix.wfframework.zlmc.WFZLMCHttpRemoteService;
import com.meldelix.wfframework.zlmc.ZLMCManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Base Application for the framework. It owns lazily created service components and runs the
 * startup sequence; subclasses supply game-specific values through the abstract getters.
 */
public abstract class WFApplication extends BaseApplication implements ZTrackReporter {
    private static WFApplication instance; //The singleton instance of this class.
    private static final String TAG = WFApplication.class.getSimpleName();

    public ILocalStorage localStorage; //The local storage component.
    private IRemoteService remoteService; //The remote service component.
    public WFZLMCHttpRemoteService zlmcRemoteService; //The zlmc remote service
    private ISerializer serializer; //The serializer component.
    private IUserCenter userCenter; //The user center.
    private IGameCenter gameCenter; //The game center.
    private IChatCenter chatCenter; //The chat center.
    private IConversationCenter conversationCenter; //The conversation center.
    public PushNotifManager pushNotifManager; //The push notification manager.
    private IUtilityCenter utilityCenter; //The utility center.
    private ISuggestedFriendsCenter suggestedFriendsCenter; //The suggested friends center.
    private IIncentivizedFacebookCenter incentivizedFacebookCenter; //The incentivized facebook center.
    private long clientServerOffset;
    private ZLMCManager zlmcManager;

    private boolean shownSplash;


    /**
     * Store a SKU is distributed through.
     */
    public enum InstallationSource {
        GooglePlayStore,
        AmazonAppstore
    }

    /**
     * Each SKU ties together a qualifier string (appended to the game name in the jump URL's
     * bundle parameter), its installation source and a numeric client id.
     */
    public enum AppSku {
        /** Android SKU for free game distributed via Google Play Store. */
        GooglePlayStoreFree("Android", InstallationSource.GooglePlayStore, 3),

        /** Tablet SKU for free game distributed via Google Play Store. */
        GooglePlayStoreFreeTablet("AndroidTablet", InstallationSource.GooglePlayStore, 13),

        /** Android SKU for free game distributed via Amazon Appstore. */
        AmazonAppstoreFree("AndroidAmazon", InstallationSource.AmazonAppstore, 24);

        private final String qualifierString;
        private final InstallationSource installationSource;
        private int clientId;

        private AppSku(final String qualifierStringArg,
                       final InstallationSource installationSourceArg,
                       final int clientIdArg) {
            qualifierString = qualifierStringArg;
            installationSource = installationSourceArg;
            clientId = clientIdArg;
        }

        public final String getAppSkuQualifierString() {
            return qualifierString;
        }

        public final InstallationSource getInstallationSource() {
            return installationSource;
        }

        public final int getClientId() {
            return clientId;
        }
    }


    /**
     * Runs on the Toybox task pool, so audio setup stays off the thread calling onInitialize.
     * Sounds are registered only after the audio and vibration managers are initialised.
     */
    private final TaskToken audioTaskToken = new TaskToken("Toybox Audio", Priority.NORM, Strategy.POOL, new Runnable() {
        @Override
        public final void run() {
            Toybox.getAudioManager().init();
            Toybox.getVibrationManager().init();
            onRegisterSounds();

            // Applies the stored sound-effects volume once the user center reports it is
            // initialised, because preferences may not be readable when this task runs.
            EventBus.getInstance().registerEvent(
                    Event.Type.USER_CENTER_INIT, new EventBus.IEventHandler() {
                        @Override
                        public final void onEventDispatched(final Event e) {
                            Toybox.getAudioManager().setSoundMasterVolume(
                                    getUserCenter().getUserPreferences().getSoundEffectsVolume());
                        }
                    });
        }
    });



    /**
     * Returns null until onPreInitialize has run.
     */
    public static WFApplication getInstance() {
        return instance;
    }

    /**
     * The application object; null until onPreInitialize has run.
     */
    public static WFApplication getApplication() {
        return instance;
    }

    /**
     * The software name the game server knows this build by (the bundle name of its requests).
     */
    public static String getSoftwareName(Context context) {
        return Toybox.getConfigManager().getSoftwareName();
    }

    public String getDAPIAuthToken() {
        // Returns null when there is no GamesWithFriends session. The session is looked up twice,
        // once for the null check and once for the token.
        return UserSessionManager.getInstance().getSession(SocialUtil.SNID.GamesWithFriends) == null ? null :
                UserSessionManager.getInstance().getSession(SocialUtil.SNID.GamesWithFriends).getDapiToken();
    }

    public String[] getAdSlotNames() {
        // Order is fixed: banner slot first, then interstitial.
        return new String[]{getMobileAdsBannerAdSlotName(), getMobileAdsInterstitialAdSlotName()};
    }

    public boolean shouldShowAds() {
        return true;
    }


    /**
     * onCreate is called at the first startup of an application.
     */
    @Override
    @SuppressLint("NewApi")
    public void onCreate() {
        // Framework setup runs after the platform's own onCreate. The three hooks run in order, so
        // the singleton is set before any initialisation code calls getInstance().
        super.onCreate();

        onPreInitialize();
        onInitialize();
        onPostInitialize();
    }


    /**
     * Custom Initialize of the class.
     * Initialize its components.
     */
    public void onInitialize() {
        //Local Storage
        getLocalStorage().init(this, "WFDatabase", getDatabaseName(), 224,
                getLocalStorageCursorFactory(getDatabaseName()));

        // Set the client identifier String.
        setClientIdentifierString();

        //Toybox Managers
        MeldelixApiBaseProvider.setClientId(getZTrackClientId());
        // The config manager must be initialised before updateConfig, which subclasses override to
        // read or adjust configuration.
        Toybox.getConfigManager().init(this, getPreferencesFilename(), getGameName());
        updateConfig();
        Toybox.getFeatureManager().initialize(WFApplication.this, new ArrayList<>(), null);


        // init Ztrack
        ZTrackConfig config = ZTrackConfig.getInstance();
        // All ZTrack settings are filled in before ztrack.init, which receives this config.
        config.clientId = getZTrackClientId();
        config.gameId = getMeldelixAppId();
        config.serviceUrl = getGWFServerUrl();
        config.batchSize = Config.getZTrackQueueLength();
        config.cacheLength = Config.getZTrackCacheLength();
        config.queueLengthOffline = Config.getZTrackQueueLengthOffline();
        config.cacheLengthOffline = Config.getZTrackCacheLengthOffline();
        config.alwaysTimestamp = Config.getZTrackOverrideTimestamp();
        config.sessionEndDelaySeconds = Config.getZTrackSessionTimeoutSecs();

        ZTrackManager ztrack = getZTrackManager();
        ztrack.init(this, new LegacyWFZTrackHttpHeaderDetailer(), config);
        // Registering makes this class receive the reportOnce* callbacks. The matching
        // deregistration is in onTerminate.
        ztrack.registerZTrackReporter(this);

        initZLMC();
        // Audio setup is submitted, not run inline, so onInitialize can continue without waiting
        // for it.
        audioTaskToken.submit();
        Toybox.getFacebookManager().init(this, getFacebookAppId());

        //Google+ Manager
        Toybox.getGooglePlusManager().init(this);
        getGoogleAnalyticsManager().init(this, Config.getGoogleAnalyticsEnabled());

        //Add Pass-and-play opponent character into local storage.
        if (!getLocalStorage().hasUser(4L)) {
            // The pass-and-play opponent is stored under user id 4 and is created only when that
            // id is missing, so repeated launches do not insert it twice.
            User pnpUser = new User(4L, getString(R.string.pass_and_play_opponent_username));
            getLocalStorage().createUser(pnpUser, false);
        }

        //Initialize Remote Service.
        getRemoteService().init(this, getGameType(), getGWFServerUrl(), getCoerceGameId());

        //Initialize User Center
        getUserCenter().init();

        getLocalStorage().getUserPreferences().isFreshInstallCompleted();
    }


    /**
     * onTerminate is called on application death.
     * Deregisters from ZTrack.
     */
    @Override
    public void onTerminate() {
        super.onTerminate();
        // Undoes the registration made in onInitialize. Android calls onTerminate only in emulated
        // processes, so on devices this may never run.
        getZTrackManager().deregisterZTrackReporter(this);
    }


    /**
     * Custom Post Initialize of the class.
     */
    public void onPostInitialize() {
    }


    /**
     * Custom Pre Initialize of the class.
     */
    public void onPreInitialize() {
        // Subclasses overriding this must call super, or getInstance() stays null during
        // initialisation.
        instance = this;
    }


    public void updateConfig() {
    }

    public String getJumpUrl(String url) {
        // Expects a URL with no query string, since "?" is appended. With game name "Game" and the
        // Android SKU, the bundle value is "GameAndroid".
        url += "?bundle="
                + getGameName() + getAppSku().getAppSkuQualifierString()
                + "&version="
                + ApplicationUtils.getVersionName(this);
        return url;
    }

    /**
     * Whether this app supports tablets.
     */
    @Deprecated
    protected boolean hasTabletSupport() {
        return false;
    }

    public String getHelpUrlParams() {
        StringBuilder params = new StringBuilder();
        // Every parameter starts with "&", so the result has to be appended to a URL that already
        // has a query string.
        boolean isLinked = getRemoteService().isFacebookAttached();

        // CS auth params
        try {
            // When no user exists, uid and name parameters are left out, but the device and
            // constant parameters are still added. A linked account reports its Facebook id as
            // uid; otherwise the user id is used.
            User user = getUserCenter().getUser();
            params.append("&uid=")
                    .append(isLinked ? Long.toString(user.getFacebookId()) : Long.toString(user.getUserId()));

            String name = user.getDisplayName();
            // Splits at the last space: "Ann Marie Lee" gives FirstName "Ann Marie" and LastName
            // "Lee". A name without a space is sent whole as FirstName, with no LastName.
            int fNameIndex = name.lastIndexOf(" ");

            params.append("&FirstName=");
            if (fNameIndex == -1) {
                params.append(name);
            } else {
                params.append(name.substring(0, fNameIndex))
                      .append("&LastName=")
                      .append(name.substring(fNameIndex + 1));
            }
        } catch (UserNotFoundException e) {
            // No user. do nothing
        }

        params.append("&isFB=")
              .append(Boolean.toString(isLinked));

        // ZD constants
        params.append("&CsLayoutId=WEB_MOBILE")
              .append("&CsAppTypeId=ANDROID_APP")
              .append("&CsTargetId=CONTACT_US");

        // ZD params
        params.append("&CsDeviceModel=")
              .append(CurrentDevice.getModel())
              .append("&ClientOS=")
              .append(CurrentDevice.getOperatingSystem())
              .append("&ClientOSVersion=")
              .append(CurrentDevice.getOSVersion());

        try {
            // If the package info lookup fails, GameBuildVersion is omitted and the rest of the
            // string is still returned.
            params.append("&GameBuildVersion=" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // package manager issue
            // do nothing
        }

        return params.toString();
    }

    /*********************************************************************
     **
     ** ZTrackReporter callbacks
     **
     ********************************************************************/

    @Override
    public synchronized void caughtException(final Throwable ex) {
        // Forwards exceptions reported through ZTrack to Crashlytics. It is synchronized, so
        // concurrent reports are logged one at a time.
        Crashlytics.logException(ex);
    }

    public abstract void uncaughtException(Thread thread, Throwable throwable);

    @Override
    public void reportOnceAStartupData(final Context context) {

    }

    @Override
    public void reportOnceASessionData(final Context context) {
        // Runs the session report on a new thread so the game and move storage queries do not
        // block the caller.
        new Thread() {
            @Override
            public void run() {
                reportOnceASessionData();
            }
        }.start();
    }


    public void reportOnceASessionData() {
        // Only games waiting on a move (the user's or the opponent's) are reported. Games in other
        // display states are skipped.
        List<Game> games = getGameCenter().getGames(0, Toybox.getFeatureManager().isActive("offline-pnp"));
        for (Game game : games) {
            if (game != null &&
                    (game.getDisplayState() == Game.DisplayState.MOVE_USER ||
                            game.getDisplayState() == Game.DisplayState.MOVE_OPPONENT)) {
                List<Move> moves = getLocalStorage().getMoveStorage().findByGameId(game.getGameId());
                if (moves != null && moves.size() > 0) {
                    // The last entry in the stored move list is taken as the latest move. Games
                    // with no stored moves are skipped.
                    Move latestMove = moves.get(moves.size() - 1);
                    if (latestMove != null) {
                        // Note, time is tracked in minutes
                        long minutesSinceLastMove = System.currentTimeMillis() - (latestMove.getCreatedAt().getTime());
                        // Integer division truncates: 150,000 ms since the last move is reported
                        // as 2 minutes.
                        minutesSinceLastMove = minutesSinceLastMove / 1000 / 60;
                        // A negative age means the move's timestamp is ahead of the device clock,
                        // and such games are not reported.
                        if (minutesSinceLastMove >= 0) {
                            switch (game.getDisplayState()) {
                                case MOVE_USER:
                                    getZTrackManager().ztCount("game_stats", "my_turn", "minutes_since_last_move", null, null, String.valueOf(minutesSinceLastMove), null);
                                    break;
                                case MOVE_OPPONENT:
                                    getZTrackManager().ztCount("game_stats", "your_turn", "minutes_since_last_move", null, null, String.valueOf(minutesSinceLastMove), null);
                                    break;
                            }
                        }
                    }
                }
            }
        }

        // SKU
        try {
            // Any failure while reading package or build info is logged, so one bad lookup does
            // not end the session report.
            final PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            final String deviceInfo = Build.BRAND + " " + Build.MODEL;
            getZTrackManager().ztCount("SKU", "1", packageInfo.versionName, deviceInfo, Build.VERSION.RELEASE, null, null);
        } catch (Exception e) {
            Log.w(TAG, "Error loading once at startup data" + e, e);
        }
    }

    @Override
    public void reportOnceASessionEndData(final Context context) {

    }

    /**
     * @return true if the patcher is supported, else false.
     */
    public boolean isPatcherSupported() {
        return true;
    }

    /**
     * Whether the new-install notification (and the game list's new-install prompt) is on, as set
     * by config.
     */
    public boolean isNewInstallUxNotificationEnabled() {
        return Config.isNewInstallUxNotificationEnabled();
    }

    /**
     * This function indicates whether to display the suggested friends, as set by config.
     */
    public boolean shouldDisplaySuggestedFriends() {
        return Config.isSuggestedFriendsEnabled();
    }


    /**
     * Determine whether the app needs to show upgrade dialog or not.
     *
     * @return A Boolean indicating whether the upgrade is required (true) or not (false).
     */
    public abstract boolean isUpgradeRequired();


    /**
     * @return Application name.
     */
    public abstract String getApplicationName();

    /**
     * The app's name as the launcher shows it: the application's label.
     */
    public static String getApplicationFullName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }


    /**
     * Get the forced update url for this application.
     *
     * @return The forced update url.
     */
    public abstract String getForcedUpgradeUrl(boolean ebToForcedUpgrade);


    /**
     * @return The Game Type.
     */
    public abstract String getGameType();


    /**
     * @return The GWF Server Network Protocol.
     */
    public abstract String getGWFServerNetworkProtocol();


    /**
     * @return The GWF Server Address.
     */
    public abstract String getGWFServerAddress();


    /**
     * @return The GWF Server URL.
     */
    public abstract String getGWFServerUrl();


    /**
     * @return The Meldelix Application Id.
     */
    public abstract int getMeldelixAppId();


    /**
     * @return The Meldelix Words Application Id.
     */
    public abstract int getMeldelixWordsAppId();


    /**
     * @return The zt_clientId value passed to ZTrack
     */
    public abstract int getZTrackClientId();


    /**
     * @return The Meldelix client identifier String for this application.
     */
    public abstract String getClientIdentifierString();


    /**
     * Abstract method to set the client identifier String for this application.
     */
    public abstract void setClientIdentifierString();


    /**
     * @return The software build version for the application itself.
     */
    public abstract int getSoftwareBuildVersion();


    /**
     * @return The Facebook Application Id.
     */
    public abstract String getFacebookAppId();


    /**
     * @return Game Name.
     */
    public abstract String getGameName();


    public abstract int getCoerceGameId();


    /**
     * @return Data base name.
     */
    public abstract String getDatabaseName();


    /**
     * Register any sounds required by the application.
     */
    public abstract void onRegisterSounds();


    /**
     * @return the Preferences File Name.
     */
    public abstract String getPreferencesFilename();


    /**
     * @return The Mobile Ads slot name for banner ad.
     */
    public abstract String getMobileAdsBannerAdSlotName();


    public abstract String getMobileAdsBannerTopAdSlotName();


    /**
     * @return The Mobile Ads slot name for interstitial ad.
     */
    public abstract String getMobileAdsInterstitialAdSlotName();


    /**
     * @return The Mobile Ads slot name for incentivized ad.
     */
    public abstract String getMobileAdsIncentivizedAdSlotName();


    /**
     * @return The Mobile Ads slot name for tablet banner ad.
     */
    public abstract String getTabletBannerAdSlotName();


    /**
     * @return The Facebook URL.
     */
    public abstract String getFacebookUrl();


    /**
     * @return The URL linking to the the server config.
     */
    public abstract String getServerConfigUrl();


    /**
     * @return The GCM Sender.
     */
    public abstract String getGcmSender();


    /**
     * @return User account support url.
     */
    public abstract String getUserAccountSupportUrl();


    /**
     * @return Screenshot2Mail Recipient.
     */
    public abstract String getScreenshot2MailRecipient();


    public abstract String getTosUrl();

    public abstract String getDapiServerUrl();

    public abstract String getHelpUrl();

    public abstract void initDxComponent();


    /**
     * @return AppSku app sku object containing different sku attributes
     */
    public abstract AppSku getAppSku();


    /**
     * Is this a production server or not.
     *
     * @return A Boolean indicating whether this is a production server (true) or development server (false).
     */
    public abstract boolean isProdServer();


    /**
     * @return Build information like build number etc.
     */
    public abstract String getBuildInformation();


    /* add debug interceptors if required */
    @Override
    public void addDebugInterceptors(OkHttpClient.Builder builder) {
    }

    /**
     * @return The SQLiteDatabase cursor factory to use for this application.
     */
    public CursorFactory getLocalStorageCursorFactory(String gameName) {
        return null;
    }


    /**
     * @return The Local Storage component.
     */
    public ILocalStorage getLocalStorage() {
        // Created on first call and reused afterwards. The component getters below follow the same
        // pattern.
        if (localStorage == null) {
            localStorage = new LocalStorage();
        }
        return localStorage;
    }


    /**
     * @return The Remote Service component.
     */
    public IRemoteService getRemoteService() {
        if (remoteService == null) {
            // Goes through the overridable factory, so a subclass can supply its own remote
            // service type.
            remoteService = onCreateRemoteService();
        }
        return remoteService;
    }


    /**
     * Subclasses can override this method if they need to change the type of Remote Service used.
     *
     * @return The Remote Service component.
     */
    public IRemoteService onCreateRemoteService() {
        // The useOkHttpRetrofit flag chooses the HTTP stack. The same flag is passed to the ZLMC
        // remote service and to ZLMC.init, so all three always use the same stack.
        return new HTTPRemoteService(useOkHttpRetrofit());
    }

    public void initZLMC() {
        // The ZLMC environment is always PRODUCTION, whatever isProdServer returns.
        ZLMC.getInstance().init(getApplicationContext(),
                String.valueOf(getMeldelixWordsAppId()),
                getAuthoritySuffix(),
                Environment.PRODUCTION, useOkHttpRetrofit());
    }

    public WFZLMCHttpRemoteService getZLMCRemoteService() {
        if (zlmcRemoteService == null) {
            zlmcRemoteService = new WFZLMCHttpRemoteService(useOkHttpRetrofit());
        }
        return zlmcRemoteService;
    }

    public String getAuthoritySuffix() {
        return "words2";
    }


    /**
     * @return The Serializer component.
     */
    public ISerializer getSerializer() {
        if (serializer == null) {
            serializer = onCreateSerializer();
        }
        return serializer;
    }


    /**
     * Subclasses can override this method if they need to change the type of Serializer used.
     *
     * @return The Serializer component.
     */
    public ISerializer onCreateSerializer() {
        return new Serializer();
    }


    /**
     * The host SDK's interface. No host that shows a leaderboard popup runs this framework here, so the popup is not
     * shown.
     */
    public ZDKInterface getZDKInterface() {
        return (language, userId) -> { };
    }

    /**
     * @return The User Center.
     */
    public IUserCenter getUserCenter() {
        if (userCenter == null) {
            userCenter = onCreateUserCenter();
        }
        return userCenter;
    }


    /**
     * Subclasses can override this method if they need to change the type of User Center used.
     *
     * @return The User Center.
     */
    public IUserCenter onCreateUserCenter() {
        return new UserCenter();
    }


    /**
     * @return The Game Center.
     */
    public IGameCenter getGameCenter() {
        if (gameCenter == null) {
            gameCenter = onCreateGameCenter();
        }
        return gameCenter;
    }


    /**
     * Subclasses can override this method if they need to change the type of Game Center used.
     *
     * @return The Game Center.
     */
    public IGameCenter onCreateGameCenter() {
        return new GameCenter();
    }


    /**
     * @return The Chat Center.
     */
    public IChatCenter getChatCenter() {
        if (chatCenter == null) {
            // Unlike the user, game and conversation centers, the chat, utility, suggested-friends
            // and incentivized-Facebook centers have no factory hook and are always the framework
            // classes.
            chatCenter = new ChatCenter();
        }
        return chatCenter;
    }


    /**
     * Subclasses can override this method if they need to change the type of Conversation Center used.
     *
     * @return The Conversation Center.
     */
    public ConversationCenter onCreateConversationCenter() {
        return new ConversationCenter();
    }


    /**
     * @return The Conversation Center.
     */
    public IConversationCenter getConversationCenter() {
        if (conversationCenter == null) {
            conversationCenter = onCreateConversationCenter();
        }
        return conversationCenter;
    }


    /**
     * @return The Utility Center.
     */
    public IUtilityCenter getUtilityCenter() {
        if (utilityCenter == null) {
            utilityCenter = new UtilityCenter();
        }
        return utilityCenter;
    }


    /**
     * @return The Suggested Friends Center.
     */
    public ISuggestedFriendsCenter getSuggestedFriendsCenter() {
        if (suggestedFriendsCenter == null) {
            suggestedFriendsCenter = new SuggestedFriendsCenter();
        }
        return suggestedFriendsCenter;
    }


    /**
     * @return The Incentivized Facebook Center.
     */
    public IIncentivizedFacebookCenter getIncentivizedFacebookCenter() {
        if (incentivizedFacebookCenter == null) {
            incentivizedFacebookCenter = new IncentivizedFacebookCenter();
        }
        return incentivizedFacebookCenter;
    }


    /**
     * @return The Push Notification Manager.
     */
    public PushNotifManager getPushNotifManager() {
        if (pushNotifManager == null) {
            pushNotifManager = createNewPushNotifManager();
        }
        return pushNotifManager;
    }


    /**
     * Subclasses create the push notification manager to use.
     */
    public abstract PushNotifManager createNewPushNotifManager();


    /**
     * @return Adjusted client time in ms based on clientServerOffset
     */
    public long getClientServerAdjustedTime() {
        // The offset is client clock minus server time. Subtracting it maps the client clock onto
        // the server's clock.
        return System.currentTimeMillis() - clientServerOffset;
    }


    /**
     * In milliseconds. It is 0 until calculateClientOffsetFromServer has been called.
     */
    public long getClientServerOffset() {
        return clientServerOffset;
    }


    /**
     * @return Adjusted server time in ms based on clientServerOffset
     */
    public long getServerTime() {
        return System.currentTimeMillis() - clientServerOffset;
    }


    /**
     * Calculates the client-server clock offset to be used for adjusted times.
     *
     * @param runTimeSeconds A time in seconds as sent by the server
     */
    public void calculateClientOffsetFromServer(long runTimeSeconds) {
        // Server time arrives in seconds and is converted to milliseconds. A server value of 1,000
        // s read at client time 1,005,000 ms gives an offset of 5,000 ms.
        long runTime = TimeUnit.MILLISECONDS.convert(runTimeSeconds, TimeUnit.SECONDS);
        clientServerOffset = System.currentTimeMillis() - runTime;
    }


    public ZLMCManager getZLMCManager() {
        if (zlmcManager == null) {
            zlmcManager = createNewZLMCManager();
        }
        return zlmcManager;
    }


    public ZLMCManager createNewZLMCManager() {
        return new ZLMCManager();
    }

    public boolean hasShownSplash() {
        return shownSplash;
    }

    public void setShownSplash(boolean shownSplash) {
        this.shownSplash = shownSplash;
    }

    /*
    Migration helpers
     */
    public boolean useOkHttpRetrofit() {
        // Overriding this switches the remote service, the ZLMC remote service and ZLMC
        // initialisation together, for services not yet created.
        return false;
    }

    public static ZTrackManager getZTrackManager() {
        return LegacyZTrackManager.getInstance();
    }

    public static GoogleAnalyticsManager getGoogleAnalyticsManager() {
        return GoogleAnalyticsManager.getInstance();
    }
}
