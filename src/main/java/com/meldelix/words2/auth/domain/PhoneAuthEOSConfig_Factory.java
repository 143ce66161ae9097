/*
 * Builds PhoneAuthEOSConfig for Dagger from providers of its two dependencies. Each get() asks
 * both providers again and constructs a new config, so whether instances are shared depends on the
 * providers given to create().
 */
package com.meldelix.words2.auth.domain;

import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhoneAuthEOSConfig_Factory implements Factory<PhoneAuthEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public PhoneAuthEOSConfig_Factory(
      Provider<EOSManager> eosManagerProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.eosManagerProvider = eosManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public PhoneAuthEOSConfig get() {
    // Arguments follow the constructor order: the EOSManager first, then the ExceptionLogger.
    return new PhoneAuthEOSConfig(eosManagerProvider.get(), exceptionLoggerProvider.get());
  }

  public static Factory<PhoneAuthEOSConfig> create(
      Provider<EOSManager> eosManagerProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new PhoneAuthEOSConfig_Factory(eosManagerProvider, exceptionLoggerProvider);
  }
}
