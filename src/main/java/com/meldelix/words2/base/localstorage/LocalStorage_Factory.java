/*
 * Dagger factory for LocalStorage that holds one Provider per constructor parameter. Each get()
 * call reads every provider again and runs the constructor, which opens the database. The static
 * create method only wraps the given providers and builds nothing yet. Providers must stay in
 * constructor order: two share the String type and two share Integer, so a swap would still
 * compile.
 */
package com.meldelix.words2.base.localstorage;

import android.content.Context;

import com.meldelix.words2.common.utils.IDatabaseStats;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalStorage_Factory implements Factory<LocalStorage> {
  private final Provider<Context> contextProvider;

  private final Provider<String> databaseHandlerProvider;

  private final Provider<String> databaseNameProvider;

  private final Provider<Integer> databaseVersionProvider;

  private final Provider<Integer> trackerReportModeProvider;

  private final Provider<Boolean> debugModeProvider;

  private final Provider<IDatabaseStats> databaseStatsProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  public LocalStorage_Factory(
      Provider<Context> contextProvider,
      Provider<String> databaseHandlerProvider,
      Provider<String> databaseNameProvider,
      Provider<Integer> databaseVersionProvider,
      Provider<Integer> trackerReportModeProvider,
      Provider<Boolean> debugModeProvider,
      Provider<IDatabaseStats> databaseStatsProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.contextProvider = contextProvider;
    this.databaseHandlerProvider = databaseHandlerProvider;
    this.databaseNameProvider = databaseNameProvider;
    this.databaseVersionProvider = databaseVersionProvider;
    this.trackerReportModeProvider = trackerReportModeProvider;
    this.debugModeProvider = debugModeProvider;
    this.databaseStatsProvider = databaseStatsProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public LocalStorage get() {
    // Does no caching itself, so every call yields a new LocalStorage. The Integer and Boolean
    // values are unboxed here, and a provider that returns null throws NullPointerException.
    return new LocalStorage(
        contextProvider.get(),
        databaseHandlerProvider.get(),
        databaseNameProvider.get(),
        databaseVersionProvider.get(),
        trackerReportModeProvider.get(),
        debugModeProvider.get(),
        databaseStatsProvider.get(),
        exceptionLoggerProvider.get(),
        configManagerProvider.get());
  }

  public static Factory<LocalStorage> create(
      Provider<Context> contextProvider,
      Provider<String> databaseHandlerProvider,
      Provider<String> databaseNameProvider,
      Provider<Integer> databaseVersionProvider,
      Provider<Integer> trackerReportModeProvider,
      Provider<Boolean> debugModeProvider,
      Provider<IDatabaseStats> databaseStatsProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ConfigManager> configManagerProvider) {
    // Same argument order as the constructor above.
    return new LocalStorage_Factory(
        contextProvider,
        databaseHandlerProvider,
        databaseNameProvider,
        databaseVersionProvider,
        trackerReportModeProvider,
        debugModeProvider,
        databaseStatsProvider,
        exceptionLoggerProvider,
        configManagerProvider);
  }
}
