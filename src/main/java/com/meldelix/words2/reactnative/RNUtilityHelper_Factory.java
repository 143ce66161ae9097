/*
 * Builds RNUtilityHelper objects for Dagger. The no-argument constructor makes the object, and
 * then the static setters on RNUtilityHelper_MembersInjector fill its user center and exception
 * logger fields. The providers are held from construction and asked for a value on every get call.
 * Each call therefore yields a new helper carrying whatever the providers hand out at that moment.
 */
package com.meldelix.words2.reactnative;

import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RNUtilityHelper_Factory implements Factory<RNUtilityHelper> {
  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public RNUtilityHelper_Factory(
      Provider<Words2UserCenter> userCenterProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.userCenterProvider = userCenterProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public RNUtilityHelper get() {
    // Both fields are set only after the constructor returns, so RNUtilityHelper's constructor
    // always sees them unset.
    RNUtilityHelper instance = new RNUtilityHelper();
    RNUtilityHelper_MembersInjector.injectMUserCenter(instance, userCenterProvider.get());
    RNUtilityHelper_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    return instance;
  }

  public static Factory<RNUtilityHelper> create(
      Provider<Words2UserCenter> userCenterProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new RNUtilityHelper_Factory(userCenterProvider, exceptionLoggerProvider);
  }

  /**
   * Skips member injection, so the caller must set the fields itself.
   */
  public static RNUtilityHelper newRNUtilityHelper() {
    return new RNUtilityHelper();
  }
}
