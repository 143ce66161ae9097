/*
 * Sets SpecialRewardFragment's exceptionLogger field from a Provider. injectMembers asks the
 * provider for a value on each call and passes it to the static injectMExceptionLogger, which does
 * the actual field assignment and can also be called on its own.
 */
package com.meldelix.wwf3.mysterybox.ui;

import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpecialRewardFragment_MembersInjector
    implements MembersInjector<SpecialRewardFragment> {
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public SpecialRewardFragment_MembersInjector(Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  public static MembersInjector<SpecialRewardFragment> create(
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new SpecialRewardFragment_MembersInjector(exceptionLoggerProvider);
  }

  @Override
  public void injectMembers(SpecialRewardFragment instance) {
    injectMExceptionLogger(instance, exceptionLoggerProvider.get());
  }

  public static void injectMExceptionLogger(
      SpecialRewardFragment instance, ExceptionLogger mExceptionLogger) {
    instance.exceptionLogger = mExceptionLogger;
  }
}
