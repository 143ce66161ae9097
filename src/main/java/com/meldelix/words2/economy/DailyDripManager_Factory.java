/*
 * Creates DailyDripManager instances for Dagger. It holds one Provider per constructor argument.
 * On each get it asks every provider for a value and passes the four results to the
 * DailyDripManager constructor in its declared order: context, currency source use case, grant
 * package use case, economy repository.
 */
package com.meldelix.words2.economy;

import android.content.Context;

import com.meldelix.wfframework.economy.EconomyRepository;
import com.meldelix.words2.economy.usecase.GetCurrencySourceUseCase;
import com.meldelix.words2.economy.usecase.GrantPackageUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyDripManager_Factory implements Factory<DailyDripManager> {
  private final Provider<Context> contextProvider;
  private final Provider<GetCurrencySourceUseCase> getCurrencySourceUseCaseProvider;
  private final Provider<GrantPackageUseCase> grantPackageUseCaseProvider;
  private final Provider<EconomyRepository> economyRepositoryProvider;

  public DailyDripManager_Factory(Provider<Context> contextProvider, Provider<GetCurrencySourceUseCase> getCurrencySourceUseCaseProvider, Provider<GrantPackageUseCase> grantPackageUseCaseProvider, Provider<EconomyRepository> economyRepositoryProvider) {  
    // These asserts guard against null providers only when assertions are enabled; otherwise a
    // null provider surfaces as a NullPointerException at the first get.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert getCurrencySourceUseCaseProvider != null;
    this.getCurrencySourceUseCaseProvider = getCurrencySourceUseCaseProvider;
    assert grantPackageUseCaseProvider != null;
    this.grantPackageUseCaseProvider = grantPackageUseCaseProvider;
    assert economyRepositoryProvider != null;
    this.economyRepositoryProvider = economyRepositoryProvider;
  }

  @Override
  public final DailyDripManager get() {  
    // The factory keeps no instance of its own, so each call builds a fresh DailyDripManager from
    // freshly requested dependencies.
    return new DailyDripManager(contextProvider.get(), getCurrencySourceUseCaseProvider.get(), grantPackageUseCaseProvider.get(), economyRepositoryProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor with the same four providers.
   */
  public static Factory<DailyDripManager> create(Provider<Context> contextProvider, Provider<GetCurrencySourceUseCase> getCurrencySourceUseCaseProvider, Provider<GrantPackageUseCase> grantPackageUseCaseProvider, Provider<EconomyRepository> economyRepositoryProvider) {  
    return new DailyDripManager_Factory(contextProvider, getCurrencySourceUseCaseProvider, grantPackageUseCaseProvider, economyRepositoryProvider);
  }
}
