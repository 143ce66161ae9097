/*
 * Dagger factory that builds InstantGameRulesManager from three providers. create wraps the
 * providers in a factory. Each get call pulls one value from every provider and passes the values
 * to the manager's constructor.
 */
package com.meldelix.wwf3.instantgamerules.domain;

import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstantGameRulesManager_Factory implements Factory<InstantGameRulesManager> {
  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;
  private final Provider<Words2UserCenter> userCenterProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public InstantGameRulesManager_Factory(
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {  
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.userCenterProvider = userCenterProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  /**
   * Constructs a new manager on every call and caches nothing. The providers are read in the
   * constructor's argument order: connectivity manager, user center, then exception logger.
   */
  @Override
  public InstantGameRulesManager get() {  
    return new InstantGameRulesManager(
        connectivityManagerProvider.get(),
        userCenterProvider.get(),
        exceptionLoggerProvider.get());
  }

  /**
   * Static construction path equivalent to the public constructor, returned as the Factory
   * interface.
   */
  public static Factory<InstantGameRulesManager> create(
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {  
    return new InstantGameRulesManager_Factory(
        connectivityManagerProvider, userCenterProvider, exceptionLoggerProvider);
  }
}
