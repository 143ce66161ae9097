/*
 * Starts the app through three ordered hooks called from onCreate. onPreInitialize publishes the
 * singleton. onInitialize sets up the client id, user agent, config, feature, ZTrack and Facebook
 * managers, and onPostInitialize is left to subclasses. Game-specific strings, ids and URLs come
 * from abstract getters, so onInitialize depends on the subclass having its values and injected
 * fields ready. A single millisecond offset between the device and server clocks is written by
 * calculateClientOffsetFromServer and read by the two time getters. As the ZTrack reporter, the
 * class forwards caught exceptions to Crashlytics and runs the session report on a new thread.
 */
package com.meldelix.words2;

import android.content.Context;

import com.crashlytics.android.Crashlytics;
import com.meldelix.sdk.zlmc.core.util.SocialUtil;
import com.meldelix.toybox.BaseApplication;
import com.meldelix.toybox.Toybox;
import com.meldelix.toybox.network.MeldelixApiBaseProvider;
import com.meldelix.toybox.utils.ApplicationUtils;
import com.meldelix.wfframework.analytics.ztrack.ZTrackReporter;
import com.meldelix.words2.analytics.domain.ZTrackManager;
import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.conversation.domain.IConversationCenter;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.features.domain.IFeatureManager;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.pushnotification.domain.PushNotifManager;
import com.meldelix.words2.user.domain.IUserCenter;
import com.meldelix.words2.zlmc.domain.UserSessionManager;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

/**
 * Base Application of the Words2 generation. It runs the startup sequence and keeps the
 * client-server clock offset; the centers, the local storage and the managers come from the
 * application component, and subclasses supply the game-specific values through the abstract
 * getters.
 */
public abstract class WFApplication extends BaseApplication implements ZTrackReporter {
    /**
     * Written only in onPreInitialize.
     */
    private static WFApplication instance; //The singleton instance of this class.

    protected PushNotifManager pushNotifManager; //The push notification manager.
    /**
     * Milliseconds by which the client clock is ahead of the server, negative when behind. It
     * stays 0 until calculateClientOffsetFromServer runs, so before then both time getters return
     * the plain client clock.
     */
    private long clientServerOffset;
    @Inject
    protected IFeatureManager featureManager; //Set by the application component.
    @Inject
    protected FacebookManager facebookManager; //Set by the application component.
    @Inject
    protected ZTrackManager ztrackManager; //Set by the application component.

    /**
     * Held only in memory, so it reads false again in a new process.
     */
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
        private final int clientId;

        AppSku(final String qualifierStringArg,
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
     * Returns null until onPreInitialize has run.
     */
    public static WFApplication getInstance() {
        return instance;
    }

    public String getDAPIAuthToken() {
        // Returns null when there is no GamesWithFriends session. The session is looked up twice,
        // once for the null check and once for the token.
        return UserSessionManager.getInstance().getSession(SocialUtil.SNID.GamesWithFriends) == null ? null :
                UserSessionManager.getInstance().getSession(SocialUtil.SNID.GamesWithFriends).getDapiToken();
    }

    /**
     * Always true here; a subclass overrides it to turn ads off.
     */
    public boolean shouldShowAds() {
        return true;
    }


    /**
     * onCreate is called at the first startup of an application.
     */
    @Override
    public void onCreate() {
        // The three hooks run in order, so the singleton is set before any initialisation code
        // calls getInstance().
        super.onCreate();

        onPreInitialize();
        onInitialize();
        onPostInitialize();
    }


    /**
     * Custom Pre Initialize of the class.
     */
    protected void onPreInitialize() {
        // Subclasses overriding this must call super, or getInstance() stays null during
        // initialisation.
        instance = this;
    }


    /**
     * Custom Initialize of the class. The injected fields must be set by now (subclasses inject
     * them in onPreInitialize).
     */
    protected void onInitialize() {
        // Set the client identifier String.
        setClientIdentifierString();

        //Toybox Managers
        MeldelixApiBaseProvider.setClientId(getZTrackClientId());
        // W2ComponentProvider must already hold the component here. Otherwise get() returns null
        // and the chained call throws a NullPointerException, so the component has to be built
        // before this hook.
        com.meldelix.words2.network.MeldelixApiBaseProvider.setUserAgent(W2ComponentProvider.get().provideUserAgent().getUserAgent());
        // The config manager is started with the subclass's preferences file name and game name.
        Toybox.getConfigManager().init(this, getPreferencesFilename(), getGameName());
        // The injected managers used from here on are null unless a subclass injected them before
        // this hook, and a missing injection shows up as a NullPointerException at its first use.
        featureManager.initialize(this, new ArrayList<>(), null);

        // Registering makes this class receive the reportOnce* callbacks. The matching
        // deregistration is in onTerminate.
        ztrackManager.registerZTrackReporter(this);

        // The subclass's own setup runs after ZTrack registration and before the Facebook manager
        // is initialised.
        initZLMC();
        facebookManager.init(this, null, null);
        // Sounds are registered off the thread calling onInitialize, so it can continue without
        // waiting for them.
        UIUtils.runOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                // onRegisterSounds may still be running after onCreate returns, so a sound played
                // very early may not be registered yet.
                onRegisterSounds();
            }
        });
    }


    /**
     * Custom Post Initialize of the class.
     */
    protected void onPostInitialize() {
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
        ztrackManager.deregisterZTrackReporter(this);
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

    /*********************************************************************
     **
     ** ZTrackReporter callbacks
     **
     ********************************************************************/

    @Override
    public synchronized void caughtException(final Throwable ex) {
        // Forwards caught exceptions to Crashlytics. It is synchronized, so concurrent reports
        // are logged one at a time.
        Crashlytics.logException(ex);
    }

    /**
     * Left to subclasses; this class never calls it.
     */
    public abstract void uncaughtException(Thread thread, Throwable throwable);

    /**
     * Does nothing here; a subclass may override it.
     */
    @Override
    public void reportOnceAStartupData(final Context context) {

    }

    @Override
    public void reportOnceASessionData(final Context context) {
        // Runs the session report on a new thread so its queries do not block the caller.
        new Thread() {
            @Override
            public void run() {
                reportOnceASessionData();
            }
        }.start();
    }

    /**
     * Reports the data tracked once a session.
     */
    protected abstract void reportOnceASessionData();

    @Override
    public void reportOnceASessionEndData(final Context context) {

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
     * Get the forced update url for this application.
     *
     * @return The forced update url.
     */
    public abstract String getForcedUpgradeUrl(boolean isMarketUpdate);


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
     * @return The Mobile Ads slot name for interstitial video ad.
     */
    public abstract String getMobileAdsInterstitialVideoAdSlotName();


    /**
     * @return The Mobile Ads slot name for incentivized ad.
     */
    public abstract String getMobileAdsIncentivizedAdSlotName();


    /**
     * @return The Mobile Ads slot name for rewarded ad.
     */
    public abstract String getMobileAdsRewardedAdSlotName();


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

    /**
     * @return The route of the network account calls.
     */
    public abstract String getNetworkAccountRoute();

    /**
     * This class never calls it, so the subclass must build the component itself before
     * onInitialize reads it through W2ComponentProvider.
     */
    public abstract void initDxComponent();

    /**
     * @return The game versions this client supports.
     */
    public abstract JSONObject getSupportedGameVersions();

    public abstract String getHelpshiftApplicationId();

    public abstract String getHelpshiftAppName();

    public abstract String getHelpshiftAPIKey();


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
     * @return Whether the given server url is a production server.
     */
    public abstract boolean isProdServer(String serverUrl);


    /**
     * @return Build information like build number etc.
     */
    public abstract String getBuildInformation();


    /* add the interceptors of the ReactNative modules if required */
    public void addReactNativeInterceptors(OkHttpClient.Builder builder) {
    }


    /**
     * @return The Local Storage component.
     */
    public abstract ILocalStorage getLocalStorage();


    /**
     * @return The User Center.
     */
    public abstract IUserCenter getUserCenter();


    /**
     * @return The Conversation Center.
     */
    public abstract IConversationCenter getConversationCenter();


    /**
     * @return The Game Center, from the application component.
     */
    public GameCenter getGameCenter() {
        // Fetched on every call, not cached here. With no component, get() returns null and this
        // call throws.
        return W2ComponentProvider.get().provideGameCenter();
    }


    protected abstract void initZLMC();

    /**
     * Returns the constant words2 unless a subclass overrides it.
     */
    public String getAuthoritySuffix() {
        return "words2";
    }


    /**
     * @return The Push Notification Manager.
     */
    public PushNotifManager getPushNotifManager() {
        // Created on first use through the subclass's factory method, then reused. Because the
        // field is protected, a subclass can also set it directly.
        if (pushNotifManager == null) {
            pushNotifManager = createNewPushNotifManager();
        }
        return pushNotifManager;
    }


    /**
     * Subclasses create the push notification manager to use.
     */
    protected abstract PushNotifManager createNewPushNotifManager();


    /**
     * @return Adjusted client time in ms based on clientServerOffset
     */
    public long getClientServerAdjustedTime() {
        // The offset is client clock minus server time. Subtracting it maps the client clock onto
        // the server's clock.
        return System.currentTimeMillis() - clientServerOffset;
    }


    /**
     * @return Adjusted server time in ms based on clientServerOffset
     */
    public long getServerTime() {
        // Uses the same formula as getClientServerAdjustedTime. With an offset of 5,000 ms at
        // client time 2,000,000 ms, both return 1,995,000 ms.
        return System.currentTimeMillis() - clientServerOffset;
    }


    /**
     * Only read and written through this pair of methods.
     */
    public boolean hasShownSplash() {
        return shownSplash;
    }

    public void setShownSplash(boolean shownSplash) {
        this.shownSplash = shownSplash;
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
        // Each call replaces the previous offset outright; a new server reading overrides the old
        // one rather than being averaged.
        clientServerOffset = System.currentTimeMillis() - runTime;
    }
}
