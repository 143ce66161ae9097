/*
 * Dagger factory that supplies the offers_state_storage preferences by calling
 * provideOffersStateStorage on the OffersDxModule it holds.
 */
package com.meldelix.wwf3.store.ui.offers;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OffersDxModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final OffersDxModule module;

  public OffersDxModule_ProvideSharedPreferencesFactory(OffersDxModule module) {
    this.module = module;
  }

  /**
   * Asks the module again on each call; a null result throws NullPointerException with the message
   * below instead of reaching the caller.
   */
  @Override
  public SharedPreferences get() {
    return Preconditions.checkNotNull(
        module.provideOffersStateStorage(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(OffersDxModule module) {
    return new OffersDxModule_ProvideSharedPreferencesFactory(module);
  }

  /** Proxies {@link OffersDxModule#provideOffersStateStorage()}. */
  public static SharedPreferences proxyProvideSharedPreferences(OffersDxModule instance) {
    // Unlike get, this path calls the module with no null check.
    return instance.provideOffersStateStorage();
  }
}
