/*
 * Dagger factory for the navigator's @Inject constructor, the route where the activity itself
 * comes from the object graph instead of being passed in as with the AutoFactory-generated
 * factory. Each get() resolves all twelve providers at that moment and builds a fresh navigator,
 * so nothing is cached here between calls.
 */
package com.meldelix.wwf3.navigators;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.Words2UXBaseActivity;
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

/**
 * Implements Dagger's Factory so the graph can obtain navigators through get(); the class holds no
 * state beyond the providers.
 */
public final class W3IAPPurchaseFlowNavigator_Factory implements Factory<W3IAPPurchaseFlowNavigator> {
  /**
   * The activity provider is the one dependency this route has beyond the generated factory's; its
   * value is handed to the navigator constructor and on to its superclass.
   */
  private final Provider<Words2UXBaseActivity> activityProvider;

  /**
   * The remaining providers mirror the constructor parameters one for one and in order.
   */
  private final Provider<EventBus> eventBusProvider;

  private final Provider<W3OffersManager> offersManagerProvider;

  private final Provider<EconomyManager> economyManagerProvider;

  private final Provider<GetIAPPurchaseFlowUseCase> getIapPurchaseFlowUseCaseProvider;

  private final Provider<IAPStartPurchaseUseCase> iapStartPurchaseUseCaseProvider;

  private final Provider<MiniStoreDialogNavigator> miniStoreDialogNavigatorProvider;

  private final Provider<BundleCelebrationMysteryBoxNavigator>
      bundleCelebrationMysteryBoxNavigatorProvider;

  /**
   * Resolved here even though the navigator only forwards it to its superclass.
   */
  private final Provider<ConfirmationDialogNavigator> confirmationDialogNavigatorProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider;

  /**
   * Likewise forwarded only to the superclass constructor.
   */
  private final Provider<ForceGetPackagesUseCase> forceGetPackagesUseCaseProvider;

  /**
   * Only stores the providers; no dependency is created until get().
   */
  public W3IAPPurchaseFlowNavigator_Factory(
      Provider<Words2UXBaseActivity> activityProvider,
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
    // Assignments follow constructor parameter order; nothing is null-checked here, so a null
    // provider only fails when get() calls it.
    this.activityProvider = activityProvider;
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
   * Argument order must match the constructor exactly; every parameter type differs, so a
   * misordering fails to compile rather than miswiring. Whether a dependency is shared or rebuilt
   * per navigator depends on its provider.
   */
  @Override
  public W3IAPPurchaseFlowNavigator get() {
    // Java evaluates arguments left to right, so providers are called first to last and any side
    // effects of building dependencies happen in that sequence.
    return new W3IAPPurchaseFlowNavigator(
      activityProvider.get(),
      eventBusProvider.get(),
      offersManagerProvider.get(),
      economyManagerProvider.get(),
      getIapPurchaseFlowUseCaseProvider.get(),
      iapStartPurchaseUseCaseProvider.get(),
      miniStoreDialogNavigatorProvider.get(),
      bundleCelebrationMysteryBoxNavigatorProvider.get(),
      confirmationDialogNavigatorProvider.get(),
      connectivityManagerProvider.get(),
      currencyTaxonomyHelperProvider.get(),
      forceGetPackagesUseCaseProvider.get());
  }

  /**
   * Static shortcut that wraps the providers in a new factory without resolving any of them.
   */
  public static Factory<W3IAPPurchaseFlowNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider,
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
    return new W3IAPPurchaseFlowNavigator_Factory(
      activityProvider,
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
