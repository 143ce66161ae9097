/*
 * Builds PopupManager instances from eleven injected providers. The constructor only stores the
 * providers, and get() resolves every one of them again on each call, so each call yields a new
 * PopupManager. The create method is a static shortcut for the constructor. newPopupManager skips
 * providers and passes ready instances straight through. All three paths hand PopupManager's
 * constructor its arguments in the same fixed order.
 */
package com.meldelix.words2.popups.domain;

import com.meldelix.words2.ActivityLifecycleListener;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.economy.domain.AdsManager;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.forceupdate.ForceUpdateManager;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.user.domain.IUserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Whether a dependency is shared or fresh per get() depends on how its provider is bound, not on
 * this class.
 */
public final class PopupManager_Factory implements Factory<PopupManager> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<EOSManager> eosManagerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<IUserCenter> userCenterProvider;

  private final Provider<PopupTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<AdsManager> adsManagerProvider;

  private final Provider<ActivityLifecycleListener> lifecycleListenerProvider;

  private final Provider<RNHelper> rnHelperProvider;

  private final Provider<ForceUpdateManager> forceUpdateManagerProvider;

  /**
   * Providers are stored unresolved, so no dependency is created until get() runs. A null provider
   * would only fail at that point.
   */
  public PopupManager_Factory(
      Provider<EventBus> eventBusProvider,
      Provider<EOSManager> eosManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<IUserCenter> userCenterProvider,
      Provider<PopupTaxonomyHelper> taxonomyHelperProvider,
      Provider<AdsManager> adsManagerProvider,
      Provider<ActivityLifecycleListener> lifecycleListenerProvider,
      Provider<RNHelper> rnHelperProvider,
      Provider<ForceUpdateManager> forceUpdateManagerProvider) {
    this.eventBusProvider = eventBusProvider;
    this.eosManagerProvider = eosManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.configManagerProvider = configManagerProvider;
    this.applicationProvider = applicationProvider;
    this.userCenterProvider = userCenterProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.adsManagerProvider = adsManagerProvider;
    this.lifecycleListenerProvider = lifecycleListenerProvider;
    this.rnHelperProvider = rnHelperProvider;
    this.forceUpdateManagerProvider = forceUpdateManagerProvider;
  }

  @Override
  public PopupManager get() {
    // Each provider is resolved in declaration order, so any provider that builds its object on
    // demand does so now. The argument order must match PopupManager's constructor parameters
    // exactly; several types differ, but a reordering of same-typed parameters would go unnoticed.
    return new PopupManager(
        eventBusProvider.get(),
        eosManagerProvider.get(),
        exceptionLoggerProvider.get(),
        configManagerProvider.get(),
        applicationProvider.get(),
        userCenterProvider.get(),
        taxonomyHelperProvider.get(),
        adsManagerProvider.get(),
        lifecycleListenerProvider.get(),
        rnHelperProvider.get(),
        forceUpdateManagerProvider.get());
  }

  /**
   * Returns a new factory around the given providers with no extra checks. It is equivalent to
   * calling the public constructor.
   */
  public static Factory<PopupManager> create(
      Provider<EventBus> eventBusProvider,
      Provider<EOSManager> eosManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<IUserCenter> userCenterProvider,
      Provider<PopupTaxonomyHelper> taxonomyHelperProvider,
      Provider<AdsManager> adsManagerProvider,
      Provider<ActivityLifecycleListener> lifecycleListenerProvider,
      Provider<RNHelper> rnHelperProvider,
      Provider<ForceUpdateManager> forceUpdateManagerProvider) {
    return new PopupManager_Factory(
        eventBusProvider,
        eosManagerProvider,
        exceptionLoggerProvider,
        configManagerProvider,
        applicationProvider,
        userCenterProvider,
        taxonomyHelperProvider,
        adsManagerProvider,
        lifecycleListenerProvider,
        rnHelperProvider,
        forceUpdateManagerProvider);
  }

  /**
   * Builds a PopupManager from already resolved instances. No provider lookup or caching takes
   * place, which lets callers that hold the objects bypass the provider graph.
   */
  public static PopupManager newPopupManager(
      EventBus eventBus,
      EOSManager eosManager,
      ExceptionLogger exceptionLogger,
      ConfigManager configManager,
      Words2Application application,
      IUserCenter userCenter,
      PopupTaxonomyHelper taxonomyHelper,
      AdsManager adsManager,
      ActivityLifecycleListener lifecycleListener,
      RNHelper rnHelper,
      ForceUpdateManager forceUpdateManager) {
    return new PopupManager(
        eventBus,
        eosManager,
        exceptionLogger,
        configManager,
        application,
        userCenter,
        taxonomyHelper,
        adsManager,
        lifecycleListener,
        rnHelper,
        forceUpdateManager);
  }
}
