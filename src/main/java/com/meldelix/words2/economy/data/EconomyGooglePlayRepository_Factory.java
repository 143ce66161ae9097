/*
 * Dagger factory for EconomyGooglePlayRepository that pulls a billing provider and a purchase
 * provider from their Providers each time get() runs.
 */
package com.meldelix.words2.economy.data;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new repository from the two providers on every get(); the component's scope keeps one.
 */
public final class EconomyGooglePlayRepository_Factory implements Factory<EconomyGooglePlayRepository> {
  private final Provider<WFEconomyGooglePlayProvider> providerProvider;

  private final Provider<WFEconomyGooglePlayPurchaseProvider> purchaseProviderProvider;

  public EconomyGooglePlayRepository_Factory(Provider<WFEconomyGooglePlayProvider> providerProvider,
      Provider<WFEconomyGooglePlayPurchaseProvider> purchaseProviderProvider) {
    this.providerProvider = providerProvider;
    this.purchaseProviderProvider = purchaseProviderProvider;
  }

  @Override public EconomyGooglePlayRepository get() {
    // Both Providers are read on every call, so whether repositories share their two providers
    // depends only on what those Providers return.
    return new EconomyGooglePlayRepository(providerProvider.get(), purchaseProviderProvider.get());
  }

  /**
   * Static entry point that only wraps the constructor.
   */
  public static Factory<EconomyGooglePlayRepository> create(Provider<WFEconomyGooglePlayProvider> providerProvider, Provider<WFEconomyGooglePlayPurchaseProvider> purchaseProviderProvider) {
    return new EconomyGooglePlayRepository_Factory(providerProvider, purchaseProviderProvider);
  }
}
