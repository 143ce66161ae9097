/*
 * Sets the single injected field of RNAmazonAuthBridge, mExceptionLogger, from a Provider.
 * injectMembers asks the provider for a value on each call and assigns it through the static
 * helper.
 */
package com.meldelix.words2.reactnative.bridge;

import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNAmazonAuthBridge_MembersInjector implements MembersInjector<RNAmazonAuthBridge> {
  private final Provider<ExceptionLogger> mExceptionLoggerProvider;

  public RNAmazonAuthBridge_MembersInjector(Provider<ExceptionLogger> mExceptionLoggerProvider) {
    this.mExceptionLoggerProvider = mExceptionLoggerProvider;
  }

  public static MembersInjector<RNAmazonAuthBridge> create(
      Provider<ExceptionLogger> mExceptionLoggerProvider) {
    return new RNAmazonAuthBridge_MembersInjector(mExceptionLoggerProvider);
  }

  @Override
  public void injectMembers(RNAmazonAuthBridge instance) {
    injectMExceptionLogger(instance, mExceptionLoggerProvider.get());
  }

  /**
   * Writes the field directly, so the field must be package-visible rather than private.
   */
  public static void injectMExceptionLogger(
      RNAmazonAuthBridge instance, ExceptionLogger mExceptionLogger) {
    instance.mExceptionLogger = mExceptionLogger;
  }
}
