/*
 * Dagger members injector for RNOnboardingBridge, which sets the bridge's three @Inject fields
 * from the providers passed in at construction. injectMembers pulls one value from each provider
 * and hands it to a static setter that writes the package-visible field directly. It is the
 * injector behind the W2ComponentProvider inject call in the bridge's constructor, so the fields
 * are set before that constructor returns.
 */
package com.meldelix.words2.reactnative.bridge;

import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.onboarding.domain.OnboardingV2EOSConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so each injectMembers call asks each provider again for
 * whatever it yields at that moment.
 */
public final class RNOnboardingBridge_MembersInjector implements MembersInjector<RNOnboardingBridge> {
  private final Provider<OnboardingV2EOSConfig> onboardingV2EOSConfigProvider;

  private final Provider<EOSManager> eosManagerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public RNOnboardingBridge_MembersInjector(
      Provider<OnboardingV2EOSConfig> onboardingV2EOSConfigProvider,
      Provider<EOSManager> eosManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.onboardingV2EOSConfigProvider = onboardingV2EOSConfigProvider;
    this.eosManagerProvider = eosManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  /**
   * Static factory that only wraps the three providers; no provider is called here.
   */
  public static MembersInjector<RNOnboardingBridge> create(
      Provider<OnboardingV2EOSConfig> onboardingV2EOSConfigProvider,
      Provider<EOSManager> eosManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new RNOnboardingBridge_MembersInjector(onboardingV2EOSConfigProvider, eosManagerProvider, exceptionLoggerProvider);
  }

  @Override
  public void injectMembers(RNOnboardingBridge instance) {
    // Calls the providers in the order the fields are declared on the bridge. An exception from
    // any provider leaves the fields after it unset.
    injectMOnboardingV2EOSConfig(instance, onboardingV2EOSConfigProvider.get());
    injectMEosManager(instance, eosManagerProvider.get());
    injectMExceptionLogger(instance, exceptionLoggerProvider.get());
  }

  /**
   * The static setters write the fields directly, so the bridge's fields must stay non-private and
   * this class must stay in the same package.
   */
  public static void injectMOnboardingV2EOSConfig(RNOnboardingBridge instance,
      OnboardingV2EOSConfig mOnboardingV2EOSConfig) {
    instance.mOnboardingV2EOSConfig = mOnboardingV2EOSConfig;
  }

  public static void injectMEosManager(RNOnboardingBridge instance, EOSManager mEosManager) {
    instance.mEosManager = mEosManager;
  }

  public static void injectMExceptionLogger(RNOnboardingBridge instance,
      ExceptionLogger mExceptionLogger) {
    instance.mExceptionLogger = mExceptionLogger;
  }
}
