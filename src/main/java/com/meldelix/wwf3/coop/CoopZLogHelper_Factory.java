/*
 * Builds a CoopZLogHelper from a ZLogManager and a Gson instance. Both are taken from their
 * providers on each get, so whether helpers share them depends on how those providers are scoped.
 */
package com.meldelix.wwf3.coop;

import com.google.gson.Gson;
import com.meldelix.words2.log.domain.ZLogManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoopZLogHelper_Factory implements Factory<CoopZLogHelper> {
  private final Provider<ZLogManager> zLogManagerProvider;

  private final Provider<Gson> gsonProvider;

  public CoopZLogHelper_Factory(Provider<ZLogManager> zLogManagerProvider, Provider<Gson> gsonProvider) {
    this.zLogManagerProvider = zLogManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public CoopZLogHelper get() {
    // A new helper is constructed on every call; this factory keeps no instance of its own.
    return new CoopZLogHelper(zLogManagerProvider.get(), gsonProvider.get());
  }

  /**
   * Only stores the providers; nothing is requested from them until get.
   */
  public static Factory<CoopZLogHelper> create(Provider<ZLogManager> zLogManagerProvider, Provider<Gson> gsonProvider) {
    return new CoopZLogHelper_Factory(zLogManagerProvider, gsonProvider);
  }
}
