/*
 * Assembles a W3IAPPurchaseFlowNavigator for an activity the caller supplies, using eleven
 * injected dependencies. These cover events, offers, economy state, purchase flow lookup and
 * start, the mini store dialog, the bundle celebration mystery box, confirmation dialogs,
 * connectivity, currency taxonomy and forced package fetching. Every dependency is held as a
 * provider and resolved on each create call, so the factory itself keeps no navigator state. The
 * activity is the only value the caller decides.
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

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds W3IAPPurchaseFlowNavigator for the arguments the caller gives; the other
 * dependencies are taken from their providers on every create call.
 */
public final class W3IAPPurchaseFlowNavigatorFactory {
  /**
   * Every field is final and set once in the constructor, so one factory instance can be reused
   * for any number of activities.
   */
  private final Provider<EventBus> eventBusProvider;

  private final Provider<W3OffersManager> offersManagerProvider;

  private final Provider<EconomyManager> economyManagerProvider;

  private final Provider<GetIAPPurchaseFlowUseCase> getIapPurchaseFlowUseCaseProvider;

  private final Provider<IAPStartPurchaseUseCase> iapStartPurchaseUseCaseProvider;

  private final Provider<MiniStoreDialogNavigator> miniStoreDialogNavigatorProvider;

  /**
   * Here the bundle celebration navigator comes from a provider, whereas
   * W3BundleDialogPurchaseNavigatorFactory takes one from its caller.
   */
  private final Provider<BundleCelebrationMysteryBoxNavigator> bundleCelebrationMysteryBoxNavigatorProvider;

  /**
   * Supplies a ready ConfirmationDialogNavigator, unlike the factory that
   * W3BundleDialogPurchaseNavigatorFactory passes on.
   */
  private final Provider<ConfirmationDialogNavigator> confirmationDialogNavigatorProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider;

  /**
   * Handed to the navigator alongside EconomyManager; this factory never calls it.
   */
  private final Provider<ForceGetPackagesUseCase> forceGetPackagesUseCaseProvider;

  /**
   * Parameter order must line up with the assignments below and with the argument list in create.
   * Each of these types is distinct, so a swap fails to compile rather than miswiring.
   */
  @Inject
  public W3IAPPurchaseFlowNavigatorFactory(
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
   * Each get call is made once per create, so two navigators built one after another hold the same
   * instances only where a binding is scoped.
   */
  public W3IAPPurchaseFlowNavigator create(Words2UXBaseActivity activity) {
    return new W3IAPPurchaseFlowNavigator(
        activity,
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
}
