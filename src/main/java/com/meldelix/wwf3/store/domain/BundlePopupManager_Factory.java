/*
 * Dagger-style factory that builds BundlePopupManager from thirteen providers, one per constructor
 * parameter. The providers are stored at construction and queried only inside get(), so each
 * dependency is resolved when an instance is requested. get() creates a new manager on every call
 * and caches nothing. Since the manager's constructor subscribes to the package request and
 * registers with the event bus and popup manager, every call repeats those side effects. create()
 * is a static entry point that wraps the same constructor.
 */
package com.meldelix.wwf3.store.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.domain.AdsManager;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.economy.domain.GetNamedPackagesUseCase;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.store.domain.BundleEOSConfig;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;
import com.meldelix.wwf3.mysterybox.ui.BundleCelebrationMysteryBoxNavigatorFactory;
import com.meldelix.wwf3.navigators.W3BundleDialogPurchaseNavigatorFactory;
import com.meldelix.wwf3.store.data.BundlesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Factory so a component can ask it for instances; this class itself does not enforce
 * the single-instance scope declared on the manager.
 */
public final class BundlePopupManager_Factory implements Factory<BundlePopupManager> {
  /**
   * Each field holds the provider for one constructor argument; none of them is called until
   * get().
   */
  private final Provider<BundleEOSConfig> bundleEosConfigProvider;

  private final Provider<EconomyManager> economyManagerProvider;

  private final Provider<PopupManager> popupManagerProvider;

  private final Provider<BundlesRepository> bundlesRepositoryProvider;

  private final Provider<GetNamedPackagesUseCase> getNamedPackagesUseCaseProvider;

  private final Provider<BundleCelebrationMysteryBoxNavigatorFactory> bundleCelebrationMysteryBoxNavigatorFactoryProvider;

  private final Provider<W3BundleDialogPurchaseNavigatorFactory> w3BundleDialogPurchaseNavigatorFactoryProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Typed as Words2UserPreferences, which is what the manager's constructor takes, even though the
   * manager stores it as UserPreferences.
   */
  private final Provider<Words2UserPreferences> words2UserPreferencesProvider;

  private final Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider;

  private final Provider<AdsManager> adsManagerProvider;

  private final Provider<InventoryManager> inventoryManagerProvider;

  private final Provider<ServerTimeProvider> serverTimeProviderProvider;

  /**
   * Only stores the providers; no dependency is created here, so constructing the factory has no
   * side effects.
   */
  public BundlePopupManager_Factory(Provider<BundleEOSConfig> bundleEosConfigProvider,
      Provider<EconomyManager> economyManagerProvider, Provider<PopupManager> popupManagerProvider,
      Provider<BundlesRepository> bundlesRepositoryProvider,
      Provider<GetNamedPackagesUseCase> getNamedPackagesUseCaseProvider,
      Provider<BundleCelebrationMysteryBoxNavigatorFactory> bundleCelebrationMysteryBoxNavigatorFactoryProvider,
      Provider<W3BundleDialogPurchaseNavigatorFactory> w3BundleDialogPurchaseNavigatorFactoryProvider,
      Provider<EventBus> eventBusProvider, Provider<Words2UserPreferences> words2UserPreferencesProvider,
      Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider,
      Provider<AdsManager> adsManagerProvider, Provider<InventoryManager> inventoryManagerProvider,
      Provider<ServerTimeProvider> serverTimeProviderProvider) {
    this.bundleEosConfigProvider = bundleEosConfigProvider;
    this.economyManagerProvider = economyManagerProvider;
    this.popupManagerProvider = popupManagerProvider;
    this.bundlesRepositoryProvider = bundlesRepositoryProvider;
    this.getNamedPackagesUseCaseProvider = getNamedPackagesUseCaseProvider;
    this.bundleCelebrationMysteryBoxNavigatorFactoryProvider = bundleCelebrationMysteryBoxNavigatorFactoryProvider;
    this.w3BundleDialogPurchaseNavigatorFactoryProvider = w3BundleDialogPurchaseNavigatorFactoryProvider;
    this.eventBusProvider = eventBusProvider;
    this.words2UserPreferencesProvider = words2UserPreferencesProvider;
    this.currencyTaxonomyHelperProvider = currencyTaxonomyHelperProvider;
    this.adsManagerProvider = adsManagerProvider;
    this.inventoryManagerProvider = inventoryManagerProvider;
    this.serverTimeProviderProvider = serverTimeProviderProvider;
  }

  /**
   * Each provider's get() is called once per call, in the constructor's parameter order, so a
   * provider that builds new objects yields fresh ones for each manager.
   */
  @Override
  public BundlePopupManager get() {
    return new BundlePopupManager(
        bundleEosConfigProvider.get(),
        economyManagerProvider.get(),
        popupManagerProvider.get(),
        bundlesRepositoryProvider.get(),
        getNamedPackagesUseCaseProvider.get(),
        bundleCelebrationMysteryBoxNavigatorFactoryProvider.get(),
        w3BundleDialogPurchaseNavigatorFactoryProvider.get(),
        eventBusProvider.get(),
        words2UserPreferencesProvider.get(),
        currencyTaxonomyHelperProvider.get(),
        adsManagerProvider.get(),
        inventoryManagerProvider.get(),
        serverTimeProviderProvider.get());
  }

  /**
   * Equivalent to calling the constructor; the parameter order must match it exactly, because
   * arguments are passed by position.
   */
  public static Factory<BundlePopupManager> create(
      Provider<BundleEOSConfig> bundleEosConfigProvider,
      Provider<EconomyManager> economyManagerProvider, Provider<PopupManager> popupManagerProvider,
      Provider<BundlesRepository> bundlesRepositoryProvider,
      Provider<GetNamedPackagesUseCase> getNamedPackagesUseCaseProvider,
      Provider<BundleCelebrationMysteryBoxNavigatorFactory> bundleCelebrationMysteryBoxNavigatorFactoryProvider,
      Provider<W3BundleDialogPurchaseNavigatorFactory> w3BundleDialogPurchaseNavigatorFactoryProvider,
      Provider<EventBus> eventBusProvider, Provider<Words2UserPreferences> words2UserPreferencesProvider,
      Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider,
      Provider<AdsManager> adsManagerProvider, Provider<InventoryManager> inventoryManagerProvider,
      Provider<ServerTimeProvider> serverTimeProviderProvider) {
    return new BundlePopupManager_Factory(
        bundleEosConfigProvider,
        economyManagerProvider,
        popupManagerProvider,
        bundlesRepositoryProvider,
        getNamedPackagesUseCaseProvider,
        bundleCelebrationMysteryBoxNavigatorFactoryProvider,
        w3BundleDialogPurchaseNavigatorFactoryProvider,
        eventBusProvider,
        words2UserPreferencesProvider,
        currencyTaxonomyHelperProvider,
        adsManagerProvider,
        inventoryManagerProvider,
        serverTimeProviderProvider);
  }
}
