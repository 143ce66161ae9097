/*
 * Dagger factory that builds the W3BundleDialogPurchaseNavigatorFactory. It holds one Provider for
 * each of the six injected dependencies of the bundle purchase navigator. get passes the Providers
 * themselves, not resolved instances, so each dependency is resolved later, when the navigator
 * factory creates a navigator. The static create method only wraps the six providers in a new
 * instance of this class.
 */
package com.meldelix.wwf3.navigators;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.dialogs.confirmation.ConfirmationDialogNavigatorFactory;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.domain.GetIAPPurchaseFlowUseCase;
import com.meldelix.words2.economy.domain.IAPStartPurchaseUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3BundleDialogPurchaseNavigatorFactory_Factory implements Factory<W3BundleDialogPurchaseNavigatorFactory> {
  /**
   * Each provider is kept unresolved. Calling get on it is left to the navigator factory, once per
   * navigator it builds.
   */
  private final Provider<ConfirmationDialogNavigatorFactory> confirmationDialogNavigatorFactoryProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<GetIAPPurchaseFlowUseCase> getIAPPurchaseFlowUseCaseProvider;

  private final Provider<IAPStartPurchaseUseCase> iapStartPurchaseUseCaseProvider;

  private final Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider;

  public W3BundleDialogPurchaseNavigatorFactory_Factory(
      Provider<ConfirmationDialogNavigatorFactory> confirmationDialogNavigatorFactoryProvider,
      Provider<EventBus> eventBusProvider, Provider<Words2ConnectivityManager> connectivityManagerProvider,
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
   * Returns a new navigator factory on every call, handing over the same six providers in the
   * constructor's parameter order.
   */
  @Override
  public W3BundleDialogPurchaseNavigatorFactory get() {
    return new W3BundleDialogPurchaseNavigatorFactory(
        confirmationDialogNavigatorFactoryProvider, eventBusProvider, connectivityManagerProvider, getIAPPurchaseFlowUseCaseProvider, iapStartPurchaseUseCaseProvider, currencyTaxonomyHelperProvider);
  }

  /**
   * Static entry point for the component. The argument order must match the constructor, because
   * swapped providers of different types would not compile but the call site relies on this exact
   * sequence.
   */
  public static Factory<W3BundleDialogPurchaseNavigatorFactory> create(
      Provider<ConfirmationDialogNavigatorFactory> confirmationDialogNavigatorFactoryProvider,
      Provider<EventBus> eventBusProvider, Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<GetIAPPurchaseFlowUseCase> getIAPPurchaseFlowUseCaseProvider,
      Provider<IAPStartPurchaseUseCase> iapStartPurchaseUseCaseProvider,
      Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider) {
    return new W3BundleDialogPurchaseNavigatorFactory_Factory(confirmationDialogNavigatorFactoryProvider, eventBusProvider, connectivityManagerProvider, getIAPPurchaseFlowUseCaseProvider, iapStartPurchaseUseCaseProvider, currencyTaxonomyHelperProvider);
  }
}
