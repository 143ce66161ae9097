package com.meldelix.wfframework.economy;

import com.meldelix.wfframework.network.economy.WFEconomyProvider;
import com.meldelix.wwf2.free.EconomyStorage;

import dagger.internal.Factory;

import javax.inject.Provider;
import com.meldelix.words2.economy.domain.PackageMapper;

/**
 * Supplies EconomyRepository instances for dependency injection. It holds one provider for each
 * constructor argument: the economy provider, the storage and the package mapper. Each get() call
 * builds a new repository from fresh provider values. Any single-instance behaviour comes from the
 * Singleton scope outside this factory. create() only wraps the three providers.
 */
public final class EconomyRepository_Factory implements Factory<EconomyRepository> {
  private final Provider<WFEconomyProvider> economyProviderProvider;

  private final Provider<EconomyStorage> storageProvider;

  private final Provider<PackageMapper> packageMapperProvider;

  public EconomyRepository_Factory(
      Provider<WFEconomyProvider> economyProviderProvider,
      Provider<EconomyStorage> storageProvider,
      Provider<PackageMapper> packageMapperProvider) {  
    assert economyProviderProvider != null;
    this.economyProviderProvider = economyProviderProvider;
    assert storageProvider != null;
    this.storageProvider = storageProvider;
    assert packageMapperProvider != null;
    this.packageMapperProvider = packageMapperProvider;
  }

  @Override
  public final EconomyRepository get() {  
    return new EconomyRepository(
        economyProviderProvider.get(), 
        storageProvider.get(), 
        packageMapperProvider.get());
  }

  public static Factory<EconomyRepository> create(
      Provider<WFEconomyProvider> economyProviderProvider,
      Provider<EconomyStorage> storageProvider,
      Provider<PackageMapper> packageMapperProvider) {
    return new EconomyRepository_Factory(economyProviderProvider, storageProvider, packageMapperProvider);
  }
}
