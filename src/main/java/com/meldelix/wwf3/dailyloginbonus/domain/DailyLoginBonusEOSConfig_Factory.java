/*
 * Creates DailyLoginBonusEOSConfig instances for Dagger from providers for the EOS manager,
 * economy config, exception logger and Gson. Each get call builds a new config from fresh provider
 * values; the factory itself caches nothing, so any single-instance behaviour has to come from
 * whatever holds this factory.
 */
package com.meldelix.wwf3.dailyloginbonus.domain;

import com.google.gson.Gson;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyLoginBonusEOSConfig_Factory implements Factory<DailyLoginBonusEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;

  private final Provider<EconomyEOSConfig> economyEOSConfigProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  /**
   * The Gson here must be the one the config's constructor expects, qualified as
   * "w3_autovalue_gson". That instance is the one that later parses calendar entries.
   */
  private final Provider<Gson> gsonProvider;

  public DailyLoginBonusEOSConfig_Factory(
      Provider<EOSManager> eosManagerProvider,
      Provider<EconomyEOSConfig> economyEOSConfigProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Gson> gsonProvider) {
    this.eosManagerProvider = eosManagerProvider;
    this.economyEOSConfigProvider = economyEOSConfigProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public DailyLoginBonusEOSConfig get() {
    // Arguments are passed in constructor order: EOS manager, economy config, exception logger,
    // Gson.
    return new DailyLoginBonusEOSConfig(
        eosManagerProvider.get(),
        economyEOSConfigProvider.get(),
        exceptionLoggerProvider.get(),
        gsonProvider.get());
  }

  /**
   * Static creation helper that wraps the same four providers as the constructor, in the same
   * order.
   */
  public static Factory<DailyLoginBonusEOSConfig> create(
      Provider<EOSManager> eosManagerProvider,
      Provider<EconomyEOSConfig> economyEOSConfigProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Gson> gsonProvider) {
    return new DailyLoginBonusEOSConfig_Factory(
        eosManagerProvider,
        economyEOSConfigProvider,
        exceptionLoggerProvider,
        gsonProvider);
  }
}
