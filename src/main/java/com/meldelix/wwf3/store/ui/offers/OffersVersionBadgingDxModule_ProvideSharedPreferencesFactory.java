/*
 * Dagger factory that supplies the offers_version_badging_storage preferences by delegating to
 * provideOffersVersionBadgingStorage on the OffersVersionBadgingDxModule it holds.
 */
package com.meldelix.wwf3.store.ui.offers;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OffersVersionBadgingDxModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final OffersVersionBadgingDxModule module;

  public OffersVersionBadgingDxModule_ProvideSharedPreferencesFactory(OffersVersionBadgingDxModule module) {
    this.module = module;
  }

  /**
   * Each call asks the module again; a null result throws NullPointerException carrying the
   * message below instead of reaching the caller.
   */
  @Override
  public SharedPreferences get() {
    return Preconditions.checkNotNull(
        module.provideOffersVersionBadgingStorage(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(OffersVersionBadgingDxModule module) {
    return new OffersVersionBadgingDxModule_ProvideSharedPreferencesFactory(module);
  }

  /** Proxies {@link OffersVersionBadgingDxModule#provideOffersVersionBadgingStorage()}. */
  public static SharedPreferences proxyProvideSharedPreferences(OffersVersionBadgingDxModule instance) {
    // Calls the module directly with no null check, for callers that hold a module instance rather
    // than this factory.
    return instance.provideOffersVersionBadgingStorage();
  }
}
