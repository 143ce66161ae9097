/*
 * Dagger factory for the AutoFactory-generated W3IAPPurchaseFlowNavigatorFactory. It holds one
 * provider per @Provided dependency of the purchase-flow navigator and hands the providers
 * themselves, not their values, to the generated factory, so each dependency is resolved only when
 * that factory creates a navigator. The activity has no provider here because it is the one
 * navigator constructor argument not marked @Provided and is supplied when a navigator is created.
 */
package com.meldelix.wwf3.navigators;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.dialogs.confirmation.ConfirmationDialogNavigator;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.economy.domain.ForceGetPackagesUseCase;
import com.meldelix.words2.economy.domain.GetIAPPurchaseFlowUseCase;
import com.meldelix.words2.economy.domain.IAPStartPurchaseUseCase;
import com.meldelix.words2.store.ui.MiniStoreDialogNavigator;
import com.meldelix.wwf3.mysterybox.ui.BundleCelebrationMysteryBoxNavigator;
import com.meldelix.wwf3.store.ui.offers.W3OffersManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3IAPPurchaseFlowNavigatorFactory_Factory implements Factory<W3IAPPurchaseFlowNavigatorFactory> {
  private final Provider<EventBus> eventBusProvider;

  /**
   * Reaches the navigator for offer bookkeeping after an offer package is bought.
   */
  private final Provider<W3OffersManager> offersManagerProvider;

  private final Provider<EconomyManager> economyManagerProvider;

  private final Provider<GetIAPPurchaseFlowUseCase> getIapPurchaseFlowUseCaseProvider;

  private final Provider<IAPStartPurchaseUseCase> iapStartPurchaseUseCaseProvider;

  private final Provider<MiniStoreDialogNavigator> miniStoreDialogNavigatorProvider;

  /**
   * The celebration navigator is used only by the result handler after a successful direct
   * purchase.
   */
  private final Provider<BundleCelebrationMysteryBoxNavigator>
      bundleCelebrationMysteryBoxNavigatorProvider;

  /**
   * The navigator hands this to its superclass and does not store it itself.
   */
  private final Provider<ConfirmationDialogNavigator> confirmationDialogNavigatorProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider;

  /**
   * Like the confirmation navigator, this reaches only the navigator's superclass constructor.
   */
  private final Provider<ForceGetPackagesUseCase> forceGetPackagesUseCaseProvider;

  /**
   * Stores the providers without calling them, so building this factory triggers no dependency
   * construction.
   */
  public W3IAPPurchaseFlowNavigatorFactory_Factory(
      Provider<EventBus> eventBusProvider,
      Provider<W3OffersManager> offersManagerProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<GetIAPPurchaseFlowUseCase> getIapPurchaseFlowUseCaseProvider,
      Provider<IAPStartPurchaseUseCase> iapStartPurchaseUseCaseProvider,
      Provider<MiniStoreDialogNavigator> miniStoreDialogNavigatorProvider,
      Provider<BundleCelebrationMysteryBoxNavigator> bundleCelebrationMysteryBoxNavigatorProvider,
      Provider<ConfirmationDialogNavigator> confirmationDialogNavigatorProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider,
      Provider<ForceGetPackagesUseCase> forceGetPackagesUseCaseProvider) {
    this.eventBusProvider = eventBusProvider;
    this.offersManagerProvider = offersManagerProvider;
    this.economyManagerProvider = economyManagerProvider;
    this.getIapPurchaseFlowUseCaseProvider = getIapPurchaseFlowUseCaseProvider;
    this.iapStartPurchaseUseCaseProvider = iapStartPurchaseUseCaseProvider;
    this.miniStoreDialogNavigatorProvider = miniStoreDialogNavigatorProvider;
    this.bundleCelebrationMysteryBoxNavigatorProvider = bundleCelebrationMysteryBoxNavigatorProvider;
    this.confirmationDialogNavigatorProvider = confirmationDialogNavigatorProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.currencyTaxonomyHelperProvider = currencyTaxonomyHelperProvider;
    this.forceGetPackagesUseCaseProvider = forceGetPackagesUseCaseProvider;
  }

  /**
   * Each call returns a new generated factory; because the same provider objects are shared,
   * whether navigators get fresh or shared dependencies depends on those providers.
   */
  @Override
  public W3IAPPurchaseFlowNavigatorFactory get() {
    return new W3IAPPurchaseFlowNavigatorFactory(
      eventBusProvider,
      offersManagerProvider,
      economyManagerProvider,
      getIapPurchaseFlowUseCaseProvider,
      iapStartPurchaseUseCaseProvider,
      miniStoreDialogNavigatorProvider,
      bundleCelebrationMysteryBoxNavigatorProvider,
      confirmationDialogNavigatorProvider,
      connectivityManagerProvider,
      currencyTaxonomyHelperProvider,
      forceGetPackagesUseCaseProvider);
  }

  /**
   * Static shortcut; it only wraps the providers in a new instance and resolves none of them.
   */
  public static Factory<W3IAPPurchaseFlowNavigatorFactory> create(
      Provider<EventBus> eventBusProvider,
      Provider<W3OffersManager> offersManagerProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<GetIAPPurchaseFlowUseCase> getIapPurchaseFlowUseCaseProvider,
      Provider<IAPStartPurchaseUseCase> iapStartPurchaseUseCaseProvider,
      Provider<MiniStoreDialogNavigator> miniStoreDialogNavigatorProvider,
      Provider<BundleCelebrationMysteryBoxNavigator> bundleCelebrationMysteryBoxNavigatorProvider,
      Provider<ConfirmationDialogNavigator> confirmationDialogNavigatorProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider,
      Provider<ForceGetPackagesUseCase> forceGetPackagesUseCaseProvider) {
    return new W3IAPPurchaseFlowNavigatorFactory_Factory(
      eventBusProvider,
      offersManagerProvider,
      economyManagerProvider,
      getIapPurchaseFlowUseCaseProvider,
      iapStartPurchaseUseCaseProvider,
      miniStoreDialogNavigatorProvider,
      bundleCelebrationMysteryBoxNavigatorProvider,
      confirmationDialogNavigatorProvider,
      connectivityManagerProvider,
      currencyTaxonomyHelperProvider,
      forceGetPackagesUseCaseProvider);
  }
}
