/*
 * Builds W3RNDailyChallengeBridgeDelegate instances for Dagger. get() constructs a delegate, then
 * sets its application, navigator factory, utility helper and exception logger from four
 * providers. It does so through the static setters of the matching members injector.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.reactnative.RNUtilityHelper;
import com.meldelix.wwf3.dailychallenge.DailyChallengeGameNavigatorFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3RNDailyChallengeBridgeDelegate_Factory implements Factory<W3RNDailyChallengeBridgeDelegate> {
  private final Provider<Words2Application> applicationProvider;
  private final Provider<DailyChallengeGameNavigatorFactory> gameNavigatorFactoryProvider;
  private final Provider<RNUtilityHelper> utilityHelperProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public W3RNDailyChallengeBridgeDelegate_Factory(Provider<Words2Application> applicationProvider, Provider<DailyChallengeGameNavigatorFactory> gameNavigatorFactoryProvider, Provider<RNUtilityHelper> utilityHelperProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.applicationProvider = applicationProvider;
    this.gameNavigatorFactoryProvider = gameNavigatorFactoryProvider;
    this.utilityHelperProvider = utilityHelperProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public final W3RNDailyChallengeBridgeDelegate get() {
    // The constructor already injects itself through W3ComponentProvider, so these four fields are
    // assigned twice. The values from this factory's providers are written last and are the ones
    // that remain.
    W3RNDailyChallengeBridgeDelegate instance = new W3RNDailyChallengeBridgeDelegate();
    // This factory caches nothing, so every get() builds a new delegate and queries all four
    // providers again in this order.
    W3RNDailyChallengeBridgeDelegate_MembersInjector.injectMApplication(instance, this.applicationProvider.get());
    W3RNDailyChallengeBridgeDelegate_MembersInjector.injectMDailyChallengeGameNavigatorFactory(instance, this.gameNavigatorFactoryProvider.get());
    W3RNDailyChallengeBridgeDelegate_MembersInjector.injectMRNUtilityHelper(instance, this.utilityHelperProvider.get());
    W3RNDailyChallengeBridgeDelegate_MembersInjector.injectMExceptionLogger(instance, this.exceptionLoggerProvider.get());
    return instance;
  }

  /**
   * Static form of the constructor, returning the instance typed as Factory.
   */
  public static Factory<W3RNDailyChallengeBridgeDelegate> create(Provider<Words2Application> applicationProvider, Provider<DailyChallengeGameNavigatorFactory> gameNavigatorFactoryProvider, Provider<RNUtilityHelper> utilityHelperProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
      return new W3RNDailyChallengeBridgeDelegate_Factory(applicationProvider, gameNavigatorFactoryProvider, utilityHelperProvider, exceptionLoggerProvider);
  }

  /**
   * Builds a delegate with only the constructor's own injection, without this factory's providers.
   */
  public static W3RNDailyChallengeBridgeDelegate newW3RNDailyChallengeBridgeDelegate() {
    return new W3RNDailyChallengeBridgeDelegate();
  }
}
