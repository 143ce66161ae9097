/*
 * Dagger factory that assembles an EconomyRepository from five Providers. It draws a fresh
 * dependency from each Provider on every get(), except the Google Play manager, which is wrapped
 * for lazy use.
 */
package com.meldelix.words2.economy.data;

import com.google.gson.Gson;
import com.meldelix.words2.economy.domain.EconomyGooglePlayManager;
import com.meldelix.words2.economy.domain.PackageMapper;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new repository on every get(); the component's singleton scope keeps one.
 */
public final class EconomyRepository_Factory implements Factory<EconomyRepository> {
  private final Provider<WFEconomyProvider> economyProvider;

  private final Provider<EconomyStorage> storageProvider;

  private final Provider<PackageMapper> packageMapperProvider;

  /**
   * Held as a Provider rather than resolved, so the manager is not requested while the repository
   * is being built.
   */
  private final Provider<EconomyGooglePlayManager> googlePlayManagerProvider;

  private final Provider<Gson> gsonProvider;

  public EconomyRepository_Factory(Provider<WFEconomyProvider> economyProvider,
      Provider<EconomyStorage> storageProvider,
      Provider<PackageMapper> packageMapperProvider,
      Provider<EconomyGooglePlayManager> googlePlayManagerProvider,
      Provider<Gson> gsonProvider) {
    this.economyProvider = economyProvider;
    this.storageProvider = storageProvider;
    this.packageMapperProvider = packageMapperProvider;
    this.googlePlayManagerProvider = googlePlayManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override public EconomyRepository get() {
    // DoubleCheck.lazy builds the manager on the first Lazy.get() and returns that same instance
    // afterwards, so a repository never asks this Provider twice.
    return new EconomyRepository(economyProvider.get(), storageProvider.get(), packageMapperProvider.get(), DoubleCheck.lazy(googlePlayManagerProvider), gsonProvider.get());
  }

  /**
   * Static entry point that only wraps the constructor; nothing is resolved until get().
   */
  public static Factory<EconomyRepository> create(Provider<WFEconomyProvider> economyProvider, Provider<EconomyStorage> storageProvider, Provider<PackageMapper> packageMapperProvider, Provider<EconomyGooglePlayManager> googlePlayManagerProvider, Provider<Gson> gsonProvider) {
    return new EconomyRepository_Factory(economyProvider, storageProvider, packageMapperProvider, googlePlayManagerProvider, gsonProvider);
  }
}
