/*
 * Supplies app-wide Dagger bindings, most of them read from the Words2Application passed to the
 * constructor. The constructor captures the tablet flag, sku, event bus and package version once,
 * so later changes on the application are not seen through those fields. The other instance
 * providers ask the application again on each call. Static providers use nothing from the module
 * and return fixed values or values built from other bindings.
 */
package com.meldelix.words2;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import javax.inject.Named;
import com.meldelix.words2.common.network.WFGsonAdapterFactory;
import com.meldelix.sdk.zlmc.core.util.SocialUtil;
import com.meldelix.words2.analytics.domain.Words2InstallTracker;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.base.localstorage.LocalStorage;
import com.meldelix.words2.common.recyclerview.W2SpacerPresenterFactory;
import com.meldelix.words2.common.utils.IDatabaseStats;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.eos.data.OptimizationEnvironment;
import com.meldelix.words2.performancemetrics.domain.WFPerformanceMetricsManager;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.user.data.UserDatabaseStorage;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;
import com.meldelix.zlive.ZLiveSSO;

import dagger.Module;
import dagger.Provides;

import io.branch.referral.Branch;

/**
 * Application-wide bindings taken from the running Words2Application: its urls, names, sku, event
 * bus and the managers it owns, and the app's fixed database settings.
 */
@Module
public class Words2AppDxModule {

    /**
     * Fixed database settings, handed out unchanged by provideDatabaseHandler and
     * provideDatabaseName.
     */
    private static final String DATABASE_HANDLER = "WordsFrameworkDb";
    private static final String DATABASE_NAME = "WordsFramework";

    /**
     * Kept so the instance providers can ask the application for its current managers at call
     * time.
     */
    final Words2Application application;
    final boolean isTablet;
    final WFApplication.AppSku appSku;
    final EventBus eventBus;
    /** The installed version code. */
    final int clientId;
    /** The installed version name. */
    final String gameName;

    public Words2AppDxModule(Words2Application application) {
        this.application = application;
        this.isTablet = application.isTablet();
        this.appSku = application.getAppSku();
        // Falls back to the shared EventBus.getInstance() when the application's own eventBus
        // field is null.
        this.eventBus = application.eventBus != null ? application.eventBus : EventBus.getInstance();

        // These defaults stay in place when the package lookup fails: a version code of 0 and an
        // empty version name.
        int versionCode = 0;
        String versionName = "";
        try {
            // Looks up this app's own package with flags 0, so only the basic PackageInfo fields,
            // including the version, are filled.
            PackageInfo packageInfo = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // version left unknown
        }
        // Assigned after the try/catch so each final field gets exactly one write, whether or not
        // the lookup threw.
        this.clientId = versionCode;
        this.gameName = versionName;
    }

    @Provides
    Words2InstallTracker.AdjustConfig provideAdjustConfig() {
        return application.getAdjustConfig();
    }

    /**
     * Whether the player sees ads (the application asks the inventory manager).
     */
    @Provides
    @javax.inject.Named("should_show_ads")
    boolean shouldShowAds() {
        return application.shouldShowAds();
    }

    /**
     * The application's label (the application's getApplicationName() asks the component for this).
     */
    @Provides
    String provideApplicationName() {
        // Each call reloads the label through the package manager and converts the returned
        // CharSequence to a String.
        return application.getApplicationInfo().loadLabel(application.getPackageManager()).toString();
    }


    /**
     * The client name sent to the server: game name and sku qualifier, "WordsWithFriends3Android"
     * for example.
     */
    @Provides
    static String provideClientString(String clientVersion, WFApplication.AppSku appSku) {
        // Plain concatenation with no separator: a clientVersion of "Game" and a qualifier of
        // "Tablet" give "GameTablet".
        return clientVersion + appSku.getAppSkuQualifierString();
    }

    @Provides
    static String provideDatabaseHandler() {
        return DATABASE_HANDLER;
    }

    @Provides
    static String provideDatabaseName() {
        return DATABASE_NAME;
    }




    @Provides
    static ILocalStorage provideLocalStorage(LocalStorage localStorageImpl) {
        // Lets code that asks for ILocalStorage receive the LocalStorage implementation that
        // Dagger builds.
        return localStorageImpl;
    }

    @Provides
    MemoryLeakMonitor provideMemoryLeakWatcher() {
        return application.getMemoryLeakWatcher();
    }


    @Provides
    static OptimizationEnvironment provideOptimizationEnvironment() {
        // Always the production environment; this module offers no way to select another one.
        return OptimizationEnvironment.PRODUCTION;
    }



    @Provides
    W2SpacerPresenterFactory provideSpacerFactory() {
        return application.getSpacerPresenterFactory();
    }


    @Provides
    static UserDatabaseStorage provideUserDatabaseStorage(ILocalStorage storage) {
        // Depends on the ILocalStorage binding above, so user storage always comes from the
        // LocalStorage implementation.
        return storage.getUserStorage();
    }

    @Provides
    WFPerformanceMetricsManager provideWFPerformanceMetricManager() {
        // Reads the application's field directly rather than calling a getter.
        return application.performanceMetricsManager;
    }

    @Provides
    Words2UserPreferences provideWords2UserPreferences() {
        // Chains through getUserCenter(), which must return non-null when this binding is
        // requested, or the call throws NullPointerException.
        return application.getUserCenter().getUserPreferences();
    }



    @Provides
    static ZLiveSSO provideZLiveSSO() {
        // Returns the process-wide ZLiveSSO instance rather than creating a new one.
        return ZLiveSSO.getInstance();
    }


    @Provides
    static SocialUtil.SNID provideGwfSnid() {
        return SocialUtil.SNID.GamesWithFriends;
    }


    @Provides
    Branch provideBranch() {
        // Asks the Branch library for its auto instance, using the application as the context.
        return Branch.getAutoInstance(application);
    }

    @Provides
    IDatabaseStats provideDatabaseStats() {
        return application.getDatabaseStats();
    }

    @Provides
    @Named("wf_autovalue_gson")
    Gson provideGson() {
        // Builds a new Gson every time this method runs, with WFGsonAdapterFactory registered for
        // its type adapters. Consumers must request it with the same "wf_autovalue_gson" name to
        // receive this configuration.
        return new GsonBuilder().registerTypeAdapterFactory(WFGsonAdapterFactory.create()).create();
    }

    /**
     * Sent to the game server as the Device-Platform header.
     */
    @Provides
    String provideGwfPlatform() {
        return "android";
    }

    @Provides
    boolean provideIsRunningOnTablet() {
        // Returns the value captured in the constructor rather than calling isTablet() again.
        return isTablet;
    }

    @Provides
    String provideNetworkAccountRoute() {
        return application.getNetworkAccountRoute();
    }

    @Provides
    RNHelper provideRNHelper() {
        return application.getRNHelper();
    }

    /**
     * Takes the application as a graph dependency rather than using the module's field, so a
     * Words2Application binding must exist in the graph.
     */
    @Provides
    static int providesMeldelixWordsAppId(Words2Application application) {
        return application.getMeldelixWordsAppId();
    }
}
