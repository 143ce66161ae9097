/*
 * Sets the four injectable fields of a W3RNDailyChallengeBridgeDelegate from providers, following
 * the Dagger MembersInjector contract. injectMembers pulls one value from each provider and passes
 * it to a static setter. The delegate's factory calls the same setters, so both paths write the
 * fields identically.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.reactnative.RNUtilityHelper;
import com.meldelix.wwf3.dailychallenge.DailyChallengeGameNavigatorFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W3RNDailyChallengeBridgeDelegate_MembersInjector implements MembersInjector<W3RNDailyChallengeBridgeDelegate> {
  private final Provider<Words2Application> applicationProvider;
  private final Provider<DailyChallengeGameNavigatorFactory> gameNavigatorFactoryProvider;
  private final Provider<RNUtilityHelper> utilityHelperProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  /**
   * Stores the providers without checks. A null one fails only when injectMembers reaches its
   * get().
   */
  public W3RNDailyChallengeBridgeDelegate_MembersInjector(Provider<Words2Application> applicationProvider, Provider<DailyChallengeGameNavigatorFactory> gameNavigatorFactoryProvider, Provider<RNUtilityHelper> utilityHelperProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.applicationProvider = applicationProvider;
    this.gameNavigatorFactoryProvider = gameNavigatorFactoryProvider;
    this.utilityHelperProvider = utilityHelperProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  public static MembersInjector<W3RNDailyChallengeBridgeDelegate> create(Provider<Words2Application> applicationProvider, Provider<DailyChallengeGameNavigatorFactory> gameNavigatorFactoryProvider, Provider<RNUtilityHelper> utilityHelperProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
      return new W3RNDailyChallengeBridgeDelegate_MembersInjector(applicationProvider, gameNavigatorFactoryProvider, utilityHelperProvider, exceptionLoggerProvider);
  }

  @Override
  public final void injectMembers(W3RNDailyChallengeBridgeDelegate delegate) {
    // The order matches the factory's get(), so providers are queried in the same sequence on
    // either path.
    injectMApplication(delegate, this.applicationProvider.get());
    injectMDailyChallengeGameNavigatorFactory(delegate, this.gameNavigatorFactoryProvider.get());
    injectMRNUtilityHelper(delegate, this.utilityHelperProvider.get());
    injectMExceptionLogger(delegate, this.exceptionLoggerProvider.get());
  }

  /**
   * Writes the public application field directly. The delegate later reads it in
   * showDailyChallengeGame to find the current activity.
   */
  public static void injectMApplication(W3RNDailyChallengeBridgeDelegate delegate, Words2Application mApplication) {
    delegate.application = mApplication;
  }

  /**
   * Field used by showDailyChallengeGame to build the navigator for the stored game model.
   */
  public static void injectMDailyChallengeGameNavigatorFactory(W3RNDailyChallengeBridgeDelegate delegate, DailyChallengeGameNavigatorFactory mDailyChallengeGameNavigatorFactory) {
    delegate.gameNavigatorFactory = mDailyChallengeGameNavigatorFactory;
  }

  /**
   * Writes the package-private utilityHelper field, which is reachable here because both classes
   * share a package.
   */
  public static void injectMRNUtilityHelper(W3RNDailyChallengeBridgeDelegate delegate, RNUtilityHelper mRNUtilityHelper) {
    delegate.utilityHelper = mRNUtilityHelper;
  }

  public static void injectMExceptionLogger(W3RNDailyChallengeBridgeDelegate delegate, ExceptionLogger mExceptionLogger) {
    delegate.exceptionLogger = mExceptionLogger;
  }
}
