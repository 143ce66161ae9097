/*
 * Dagger provider that builds a ToggleableStoreItemPresenterFactory from three upstream providers.
 * The static create method wraps the providers in this class. Each get call then constructs a new
 * factory around those same providers and passes them on unresolved, so the resulting factory
 * resolves them itself for every presenter it creates.
 */
package com.meldelix.words2.store.presenter;

import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.inventory.usecase.GetInventoryItemActiveUseCase;
import com.meldelix.words2.inventory.usecase.ToggleInventoryItemUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ToggleableStoreItemPresenterFactory_Factory implements Factory<ToggleableStoreItemPresenterFactory> {
  private final Provider<GetInventoryItemActiveUseCase> getInventoryItemActiveUseCaseProvider;

  private final Provider<ToggleInventoryItemUseCase> toggleInventoryItemUseCaseProvider;

  private final Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider;

  public ToggleableStoreItemPresenterFactory_Factory(
      Provider<GetInventoryItemActiveUseCase> getInventoryItemActiveUseCaseProvider,
          Provider<ToggleInventoryItemUseCase> toggleInventoryItemUseCaseProvider,
          Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider is
    // stored and fails later, when the built factory calls get on it.
    assert getInventoryItemActiveUseCaseProvider != null;
    this.getInventoryItemActiveUseCaseProvider = getInventoryItemActiveUseCaseProvider;
    assert toggleInventoryItemUseCaseProvider != null;
    this.toggleInventoryItemUseCaseProvider = toggleInventoryItemUseCaseProvider;
    assert currencyTaxonomyHelperProvider != null;
    this.currencyTaxonomyHelperProvider = currencyTaxonomyHelperProvider;
  }

  @Override
  public final ToggleableStoreItemPresenterFactory get() {
    // Nothing is cached: two get calls return two distinct factory objects that share the same
    // provider references.
    return new ToggleableStoreItemPresenterFactory(
        getInventoryItemActiveUseCaseProvider,
        toggleInventoryItemUseCaseProvider,
        currencyTaxonomyHelperProvider);
  }

  public static Factory<ToggleableStoreItemPresenterFactory> create(
      Provider<GetInventoryItemActiveUseCase> getInventoryItemActiveUseCaseProvider,
          Provider<ToggleInventoryItemUseCase> toggleInventoryItemUseCaseProvider,
          Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider) {
    // Same as calling the constructor directly, but the result is returned as the Factory
    // interface type.
    return new ToggleableStoreItemPresenterFactory_Factory(
        getInventoryItemActiveUseCaseProvider,
        toggleInventoryItemUseCaseProvider,
        currencyTaxonomyHelperProvider);
  }
}
