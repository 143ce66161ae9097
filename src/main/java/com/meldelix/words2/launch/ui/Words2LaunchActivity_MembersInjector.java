/*
 * Dagger members injector that fills thirteen fields of the launch activity. Each dependency
 * arrives as a Provider held from construction. injectMembers asks every provider for its value at
 * injection time and hands it to a static setter, which assigns the matching activity field
 * directly. The static setters can also be called one by one, so a single dependency can be set
 * without the providers. Because fields are assigned rather than passed to a constructor, the
 * activity's fields must be visible from this package.
 */
package com.meldelix.words2.launch.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.deeplink.domain.W2DeepLinkManager;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.performancemetrics.domain.WFPerformanceMetricsManager;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.user.domain.LapsedUserManager;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.zlmc.domain.Words2ZLMCManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Words2LaunchActivity_MembersInjector implements MembersInjector<Words2LaunchActivity> {
    /**
     * There is one provider per injected field; they are stored, not resolved, so constructing the
     * injector creates no dependency.
     */
    private final Provider<LapsedUserManager> lapsedUserManagerProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<Words2ConnectivityManager> connectivityManagerProvider;
    private final Provider<Words2UserCenter> userCenterProvider;
    /**
     * Holds the application object itself, supplied like any other dependency.
     */
    private final Provider<Words2Application> applicationProvider;
    private final Provider<GameCenter> gameCenterProvider;
    private final Provider<Words2ZTrackHelper> trackHelperProvider;
    private final Provider<Words2ZLMCManager> zlmcManagerProvider;
    private final Provider<WFPerformanceMetricsManager> performanceMetricsManagerProvider;
    private final Provider<FacebookManager> facebookManagerProvider;
    private final Provider<ConfigManager> configManagerProvider;
    private final Provider<W2DeepLinkManager> deepLinkManagerProvider;
    private final Provider<RNHelper> rnHelperProvider;

    /**
     * Arguments must come in the signature's order; every parameter has a distinct Provider type,
     * so a swapped argument fails to compile rather than being assigned to the wrong field.
     */
    public Words2LaunchActivity_MembersInjector(Provider<LapsedUserManager> lapsedUserManagerProvider, Provider<EventBus> eventBusProvider, Provider<Words2ConnectivityManager> connectivityManagerProvider, Provider<Words2UserCenter> userCenterProvider, Provider<Words2Application> applicationProvider, Provider<GameCenter> gameCenterProvider, Provider<Words2ZTrackHelper> trackHelperProvider, Provider<Words2ZLMCManager> zlmcManagerProvider, Provider<WFPerformanceMetricsManager> performanceMetricsManagerProvider, Provider<FacebookManager> facebookManagerProvider, Provider<ConfigManager> configManagerProvider, Provider<W2DeepLinkManager> deepLinkManagerProvider, Provider<RNHelper> rnHelperProvider) {
        this.lapsedUserManagerProvider = lapsedUserManagerProvider;
        this.eventBusProvider = eventBusProvider;
        this.connectivityManagerProvider = connectivityManagerProvider;
        this.userCenterProvider = userCenterProvider;
        this.applicationProvider = applicationProvider;
        this.gameCenterProvider = gameCenterProvider;
        this.trackHelperProvider = trackHelperProvider;
        this.zlmcManagerProvider = zlmcManagerProvider;
        this.performanceMetricsManagerProvider = performanceMetricsManagerProvider;
        this.facebookManagerProvider = facebookManagerProvider;
        this.configManagerProvider = configManagerProvider;
        this.deepLinkManagerProvider = deepLinkManagerProvider;
        this.rnHelperProvider = rnHelperProvider;
    }

    /**
     * Static factory equivalent to the constructor, taking the same thirteen providers in the same
     * order.
     */
    public static MembersInjector<Words2LaunchActivity> create(Provider<LapsedUserManager> lapsedUserManagerProvider, Provider<EventBus> eventBusProvider, Provider<Words2ConnectivityManager> connectivityManagerProvider, Provider<Words2UserCenter> userCenterProvider, Provider<Words2Application> applicationProvider, Provider<GameCenter> gameCenterProvider, Provider<Words2ZTrackHelper> trackHelperProvider, Provider<Words2ZLMCManager> zlmcManagerProvider, Provider<WFPerformanceMetricsManager> performanceMetricsManagerProvider, Provider<FacebookManager> facebookManagerProvider, Provider<ConfigManager> configManagerProvider, Provider<W2DeepLinkManager> deepLinkManagerProvider, Provider<RNHelper> rnHelperProvider) {
        return new Words2LaunchActivity_MembersInjector(lapsedUserManagerProvider, eventBusProvider, connectivityManagerProvider, userCenterProvider, applicationProvider, gameCenterProvider, trackHelperProvider, zlmcManagerProvider, performanceMetricsManagerProvider, facebookManagerProvider, configManagerProvider, deepLinkManagerProvider, rnHelperProvider);
    }

    /**
     * get() is called once per field on every injection, so whether two activities share an
     * instance depends on each provider's binding; if a get() throws, the fields assigned before
     * it stay set and the rest stay untouched.
     */
    @Override
    public final void injectMembers(Words2LaunchActivity instance) {
        // The order follows the field declarations; no setter depends on another, so the order
        // only affects which fields are set when a provider fails.
        injectMLapsedUserManager(instance, this.lapsedUserManagerProvider.get());
        injectMEventBus(instance, this.eventBusProvider.get());
        injectMConnectivityManager(instance, this.connectivityManagerProvider.get());
        injectMWords2UserCenter(instance, this.userCenterProvider.get());
        injectMWords2Application(instance, this.applicationProvider.get());
        injectMWords2GameCenter(instance, this.gameCenterProvider.get());
        injectMWords2ZTrackHelper(instance, this.trackHelperProvider.get());
        injectMWords2ZLMCManager(instance, this.zlmcManagerProvider.get());
        injectMPerformanceManager(instance, this.performanceMetricsManagerProvider.get());
        injectMFacebookManager(instance, this.facebookManagerProvider.get());
        injectMConfigManager(instance, this.configManagerProvider.get());
        injectMDeepLinkManager(instance, this.deepLinkManagerProvider.get());
        // This is the last value requested; after this call each of the thirteen fields holds what
        // its provider returned.
        injectMRNHelper(instance, this.rnHelperProvider.get());
    }

    /**
     * Each static setter below assigns one field with no null check, so a null argument simply
     * leaves that field null.
     */
    public static void injectMLapsedUserManager(Words2LaunchActivity instance, LapsedUserManager lapsedUserManager) {
        instance.lapsedUserManager = lapsedUserManager;
    }

    public static void injectMEventBus(Words2LaunchActivity instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }

    public static void injectMConnectivityManager(Words2LaunchActivity instance, Words2ConnectivityManager connectivityManager) {
        instance.connectivityManager = connectivityManager;
    }

    /**
     * Method names carry an M prefix and sometimes extra words, such as Words2 here, that the
     * field name lacks; match a setter to its field by the assignment, not by the name.
     */
    public static void injectMWords2UserCenter(Words2LaunchActivity instance, Words2UserCenter userCenter) {
        instance.userCenter = userCenter;
    }

    public static void injectMWords2Application(Words2LaunchActivity instance, Words2Application application) {
        instance.application = application;
    }

    public static void injectMWords2GameCenter(Words2LaunchActivity instance, GameCenter gameCenter) {
        instance.gameCenter = gameCenter;
    }

    /**
     * The method name and the field name differ here: this setter writes zTrackHelper.
     */
    public static void injectMWords2ZTrackHelper(Words2LaunchActivity instance, Words2ZTrackHelper trackHelper) {
        instance.zTrackHelper = trackHelper;
    }

    public static void injectMWords2ZLMCManager(Words2LaunchActivity instance, Words2ZLMCManager zlmcManager) {
        instance.zlmcManager = zlmcManager;
    }

    /**
     * Writes performanceMetricsManager despite the shorter method name.
     */
    public static void injectMPerformanceManager(Words2LaunchActivity instance, WFPerformanceMetricsManager performanceMetricsManager) {
        instance.performanceMetricsManager = performanceMetricsManager;
    }

    public static void injectMFacebookManager(Words2LaunchActivity instance, FacebookManager facebookManager) {
        instance.facebookManager = facebookManager;
    }

    public static void injectMConfigManager(Words2LaunchActivity instance, ConfigManager configManager) {
        instance.configManager = configManager;
    }

    public static void injectMDeepLinkManager(Words2LaunchActivity instance, W2DeepLinkManager deepLinkManager) {
        instance.deepLinkManager = deepLinkManager;
    }

    /**
     * Adding a dependency means changing the field list, both the constructor and create parameter
     * lists, injectMembers, and a setter like this one, all kept in the same order.
     */
    public static void injectMRNHelper(Words2LaunchActivity instance, RNHelper rnHelper) {
        instance.rnHelper = rnHelper;
    }
}
