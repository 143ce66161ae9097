/*
 * Fills the two injected fields of an existing RNUtilityHelper, the user center and the exception
 * logger, by writing them directly. injectMembers pulls both values from its providers. The static
 * setters let RNUtilityHelper_Factory, or any caller, set one field with a value it already holds
 * and skip the providers.
 */
package com.meldelix.words2.reactnative;

import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNUtilityHelper_MembersInjector implements MembersInjector<RNUtilityHelper> {
  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public RNUtilityHelper_MembersInjector(
      Provider<Words2UserCenter> userCenterProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.userCenterProvider = userCenterProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  public static MembersInjector<RNUtilityHelper> create(
      Provider<Words2UserCenter> userCenterProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new RNUtilityHelper_MembersInjector(userCenterProvider, exceptionLoggerProvider);
  }

  @Override
  public void injectMembers(RNUtilityHelper instance) {
    // The user center is set first and the exception logger second. If a provider throws on get,
    // the fields after it stay unset and the instance is left half-filled.
    injectMUserCenter(instance, userCenterProvider.get());
    injectMExceptionLogger(instance, exceptionLoggerProvider.get());
  }

  public static void injectMUserCenter(RNUtilityHelper instance, Words2UserCenter mUserCenter) {
    instance.mUserCenter = mUserCenter;
  }

  public static void injectMExceptionLogger(RNUtilityHelper instance,
      ExceptionLogger mExceptionLogger) {
    instance.mExceptionLogger = mExceptionLogger;
  }
}
