/*
 * Assembles a W3BundleDialogPurchaseNavigator from an activity and a bundle celebration navigator
 * that the caller supplies, plus six injected dependencies. These cover confirmation dialogs,
 * events, connectivity, purchase flow lookup, purchase start and currency taxonomy. The factory
 * holds only providers, so nothing is resolved until create runs, and each create call asks every
 * provider again. Unlike W3IAPPurchaseFlowNavigatorFactory, this factory takes the celebration
 * navigator from its caller rather than from a provider.
 */
package com.meldelix.wwf3.navigators;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.dialogs.confirmation.ConfirmationDialogNavigatorFactory;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.domain.GetIAPPurchaseFlowUseCase;
import com.meldelix.words2.economy.domain.IAPStartPurchaseUseCase;
import com.meldelix.wwf3.mysterybox.ui.BundleCelebrationMysteryBoxNavigator;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds W3BundleDialogPurchaseNavigator for the arguments the caller gives; the other
 * dependencies are taken from their providers on every create call.
 */
public final class W3BundleDialogPurchaseNavigatorFactory {
  /**
   * Supplies a factory, so the built navigator receives a ConfirmationDialogNavigatorFactory
   * rather than a ready confirmation dialog navigator.
   */
  private final Provider<ConfirmationDialogNavigatorFactory> confirmationDialogNavigatorFactoryProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<GetIAPPurchaseFlowUseCase> getIAPPurchaseFlowUseCaseProvider;

  private final Provider<IAPStartPurchaseUseCase> iapStartPurchaseUseCaseProvider;

  private final Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider;

  @Inject
  public W3BundleDialogPurchaseNavigatorFactory(
      Provider<ConfirmationDialogNavigatorFactory> confirmationDialogNavigatorFactoryProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<GetIAPPurchaseFlowUseCase> getIAPPurchaseFlowUseCaseProvider,
      Provider<IAPStartPurchaseUseCase> iapStartPurchaseUseCaseProvider,
      Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider) {
    this.confirmationDialogNavigatorFactoryProvider = confirmationDialogNavigatorFactoryProvider;
    this.eventBusProvider = eventBusProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.getIAPPurchaseFlowUseCaseProvider = getIAPPurchaseFlowUseCaseProvider;
    this.iapStartPurchaseUseCaseProvider = iapStartPurchaseUseCaseProvider;
    this.currencyTaxonomyHelperProvider = currencyTaxonomyHelperProvider;
  }

  /**
   * The caller's activity and celebration navigator go first, in that order, ahead of the provided
   * values. The order must match the navigator constructor.
   */
  public W3BundleDialogPurchaseNavigator create(Words2UXBaseActivity activity, BundleCelebrationMysteryBoxNavigator bundleCelebrationMysteryBoxNavigator) {
    return new W3BundleDialogPurchaseNavigator(
        activity,
        bundleCelebrationMysteryBoxNavigator,
        confirmationDialogNavigatorFactoryProvider.get(),
        eventBusProvider.get(),
        connectivityManagerProvider.get(),
        getIAPPurchaseFlowUseCaseProvider.get(),
        iapStartPurchaseUseCaseProvider.get(),
        currencyTaxonomyHelperProvider.get());
  }
}
