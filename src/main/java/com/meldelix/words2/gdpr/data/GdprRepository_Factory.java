/*
 * Dagger factory that builds a GdprRepository from seven providers, one per constructor argument.
 * get resolves every provider on each call and passes the values in constructor order, so each
 * call yields a new instance. Any single-instance behaviour has to come from whatever holds this
 * factory. create is the static entry point that wraps the providers. newGdprRepository builds an
 * instance directly from values that are already resolved.
 */
package com.meldelix.words2.gdpr.data;

import android.content.Context;

import com.google.gson.Gson;
import com.jakewharton.rxrelay.Relay;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf2.free.GdprApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GdprRepository_Factory implements Factory<GdprRepository> {
  private final Provider<GdprApi> gdprApiProvider;

  private final Provider<Relay<GdprUserState, GdprUserState>> userStateRelayProvider;

  private final Provider<Relay<Long, Long>> meldelixAccountIdRelayProvider;

  private final Provider<Context> contextProvider;

  /**
   * Supplies a boxed Integer, which is unboxed when it is passed to the repository's int
   * parameter.
   */
  private final Provider<Integer> appIdProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public GdprRepository_Factory(
      Provider<GdprApi> gdprApiProvider,
      Provider<Relay<GdprUserState, GdprUserState>> userStateRelayProvider,
      Provider<Relay<Long, Long>> meldelixAccountIdRelayProvider,
      Provider<Context> contextProvider,
      Provider<Integer> appIdProvider,
      Provider<Gson> gsonProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.gdprApiProvider = gdprApiProvider;
    this.userStateRelayProvider = userStateRelayProvider;
    this.meldelixAccountIdRelayProvider = meldelixAccountIdRelayProvider;
    this.contextProvider = contextProvider;
    this.appIdProvider = appIdProvider;
    this.gsonProvider = gsonProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public GdprRepository get() {
    // The argument order mirrors the GdprRepository constructor and has to track it if that
    // constructor's parameters change.
    return new GdprRepository(
        gdprApiProvider.get(),
        userStateRelayProvider.get(),
        meldelixAccountIdRelayProvider.get(),
        contextProvider.get(),
        appIdProvider.get(),
        gsonProvider.get(),
        exceptionLoggerProvider.get());
  }

  public static Factory<GdprRepository> create(
      Provider<GdprApi> gdprApiProvider,
      Provider<Relay<GdprUserState, GdprUserState>> userStateRelayProvider,
      Provider<Relay<Long, Long>> meldelixAccountIdRelayProvider,
      Provider<Context> contextProvider,
      Provider<Integer> appIdProvider,
      Provider<Gson> gsonProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new GdprRepository_Factory(
        gdprApiProvider,
        userStateRelayProvider,
        meldelixAccountIdRelayProvider,
        contextProvider,
        appIdProvider,
        gsonProvider,
        exceptionLoggerProvider);
  }

  /**
   * gdprApi is typed Object and cast to GdprApi. A value of another type therefore fails with
   * ClassCastException at this point rather than at compile time.
   */
  public static GdprRepository newGdprRepository(
      Object gdprApi,
      Relay<GdprUserState, GdprUserState> userStateRelay,
      Relay<Long, Long> meldelixAccountIdRelay,
      Context context,
      int appId,
      Gson gson,
      ExceptionLogger exceptionLogger) {
    return new GdprRepository(
        (GdprApi) gdprApi,
        userStateRelay,
        meldelixAccountIdRelay,
        context,
        appId,
        gson,
        exceptionLogger);
  }
}
