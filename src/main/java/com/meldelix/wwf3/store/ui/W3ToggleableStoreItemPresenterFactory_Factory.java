/*
 * Supplies W3ToggleableStoreItemPresenterFactory to Dagger from five providers. Unlike
 * W3StorePresenterFactory_Factory, its get() resolves every provider immediately and passes
 * concrete instances. Each get() therefore builds a new factory holding whatever objects the
 * providers return at that moment. create() and the constructor only store the providers.
 */
package com.meldelix.wwf3.store.ui;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.inventory.domain.GetInventoryItemActiveUseCase;
import com.meldelix.words2.inventory.domain.ToggleInventoryItemUseCase;
import com.meldelix.words2.store.domain.BonusTagEOSConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3ToggleableStoreItemPresenterFactory_Factory implements
    Factory<W3ToggleableStoreItemPresenterFactory> {
  private final Provider<GetInventoryItemActiveUseCase> getInventoryItemActiveUseCaseProvider;

  private final Provider<ToggleInventoryItemUseCase> toggleInventoryItemUseCaseProvider;

  private final Provider<BonusTagEOSConfig> bonusTagEOSConfigProvider;

  private final Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider;

  private final Provider<Class<? extends ViewHolder>> viewHolderClassProvider;

  public W3ToggleableStoreItemPresenterFactory_Factory(
      Provider<GetInventoryItemActiveUseCase> getInventoryItemActiveUseCaseProvider,
      Provider<ToggleInventoryItemUseCase> toggleInventoryItemUseCaseProvider,
      Provider<BonusTagEOSConfig> bonusTagEOSConfigProvider,
      Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider,
      Provider<Class<? extends ViewHolder>> viewHolderClassProvider) {
    // No provider is called during construction.
    this.getInventoryItemActiveUseCaseProvider = getInventoryItemActiveUseCaseProvider;
    this.toggleInventoryItemUseCaseProvider = toggleInventoryItemUseCaseProvider;
    this.bonusTagEOSConfigProvider = bonusTagEOSConfigProvider;
    this.currencyTaxonomyHelperProvider = currencyTaxonomyHelperProvider;
    this.viewHolderClassProvider = viewHolderClassProvider;
  }

  @Override
  public W3ToggleableStoreItemPresenterFactory get() {
    // Arguments follow the constructor's order, with the bonus tag config third and the currency
    // helper fourth; if any provider throws from get(), the whole call fails before a factory is
    // built.
    return new W3ToggleableStoreItemPresenterFactory(getInventoryItemActiveUseCaseProvider.get(), toggleInventoryItemUseCaseProvider.get(), bonusTagEOSConfigProvider.get(), currencyTaxonomyHelperProvider.get(), viewHolderClassProvider.get());
  }

  /**
   * Each call wraps the given providers in a new factory; nothing is shared or cached between
   * calls.
   */
  public static Factory<W3ToggleableStoreItemPresenterFactory> create(
      Provider<GetInventoryItemActiveUseCase> getInventoryItemActiveUseCaseProvider,
      Provider<ToggleInventoryItemUseCase> toggleInventoryItemUseCaseProvider,
      Provider<BonusTagEOSConfig> bonusTagEOSConfigProvider,
      Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider,
      Provider<Class<? extends ViewHolder>> viewHolderClassProvider) {
    return new W3ToggleableStoreItemPresenterFactory_Factory(getInventoryItemActiveUseCaseProvider, toggleInventoryItemUseCaseProvider, bonusTagEOSConfigProvider, currencyTaxonomyHelperProvider, viewHolderClassProvider);
  }
}
