/*
 * Constructs W2ToggleableStoreItemPresenterFactory for the dependency graph from five providers.
 * The constructor and static create only store the providers, and nothing is resolved until get().
 * get() asks each provider once and passes the results to the @Inject constructor. Each get() call
 * builds a new instance, so whether presenter factories are shared depends on how the holder of
 * this factory scopes it.
 */
package com.meldelix.words2.store.ui;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.inventory.domain.GetInventoryItemActiveUseCase;
import com.meldelix.words2.inventory.domain.ToggleInventoryItemUseCase;
import com.meldelix.words2.store.domain.BonusTagEOSConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W2ToggleableStoreItemPresenterFactory_Factory implements Factory<W2ToggleableStoreItemPresenterFactory> {
  private final Provider<GetInventoryItemActiveUseCase> getInventoryItemActiveUseCaseProvider;

  private final Provider<ToggleInventoryItemUseCase> toggleInventoryItemUseCaseProvider;

  private final Provider<BonusTagEOSConfig> bonusTagEOSConfigProvider;

  private final Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider;

  /**
   * Carries only the wildcard class type; the toggleable_store_item_viewholder_class qualifier on
   * the constructor parameter is not recorded here, so whoever calls create must pass the provider
   * bound to that name.
   */
  private final Provider<Class<? extends ViewHolder>> viewHolderClassProvider;

  public W2ToggleableStoreItemPresenterFactory_Factory(
      Provider<GetInventoryItemActiveUseCase> getInventoryItemActiveUseCaseProvider,
      Provider<ToggleInventoryItemUseCase> toggleInventoryItemUseCaseProvider,
      Provider<BonusTagEOSConfig> bonusTagEOSConfigProvider,
      Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider,
      Provider<Class<? extends ViewHolder>> viewHolderClassProvider) {
    this.getInventoryItemActiveUseCaseProvider = getInventoryItemActiveUseCaseProvider;
    this.toggleInventoryItemUseCaseProvider = toggleInventoryItemUseCaseProvider;
    this.bonusTagEOSConfigProvider = bonusTagEOSConfigProvider;
    this.currencyTaxonomyHelperProvider = currencyTaxonomyHelperProvider;
    this.viewHolderClassProvider = viewHolderClassProvider;
  }

  @Override
  public W2ToggleableStoreItemPresenterFactory get() {
    // Arguments follow the constructor's parameter order rather than the field order: the two use
    // cases, the bonus-tag config, the currency helper, then the view-holder class.
    return new W2ToggleableStoreItemPresenterFactory(
        getInventoryItemActiveUseCaseProvider.get(),
        toggleInventoryItemUseCaseProvider.get(),
        bonusTagEOSConfigProvider.get(),
        currencyTaxonomyHelperProvider.get(),
        viewHolderClassProvider.get());
  }

  /**
   * Static equivalent of the constructor, returned as the Factory interface type.
   */
  public static Factory<W2ToggleableStoreItemPresenterFactory> create(
      Provider<GetInventoryItemActiveUseCase> getInventoryItemActiveUseCaseProvider,
      Provider<ToggleInventoryItemUseCase> toggleInventoryItemUseCaseProvider,
      Provider<BonusTagEOSConfig> bonusTagEOSConfigProvider,
      Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider,
      Provider<Class<? extends ViewHolder>> viewHolderClassProvider) {
    return new W2ToggleableStoreItemPresenterFactory_Factory(
        getInventoryItemActiveUseCaseProvider,
        toggleInventoryItemUseCaseProvider,
        bonusTagEOSConfigProvider,
        currencyTaxonomyHelperProvider,
        viewHolderClassProvider);
  }
}
