/*
 * Dagger-style provider that builds IAPPurchaseFlowNavigator from nine providers. Each get() asks
 * every provider for a value at that moment and constructs a new navigator, so this factory caches
 * nothing. Any sharing of navigators or their dependencies comes from how the providers themselves
 * are bound. create is a static shortcut for the constructor that returns the Factory interface
 * type.
 */
package com.meldelix.words2.store.ui;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.dialogs.confirmation.ConfirmationDialogNavigator;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.domain.ForceGetPackagesUseCase;
import com.meldelix.words2.economy.domain.GetIAPPurchaseFlowUseCase;
import com.meldelix.words2.economy.domain.IAPStartPurchaseUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IAPPurchaseFlowNavigator_Factory implements Factory<IAPPurchaseFlowNavigator> {
  /**
   * Resolved on each get(), so a navigator holds whichever Words2UXBaseActivity the provider
   * returns at that time, and it keeps that activity for its own lifetime.
   */
  private final Provider<Words2UXBaseActivity> activityProvider;

  /**
   * Every provider field is final and set once in the constructor. None is null-checked, so a null
   * provider only fails when get() calls it.
   */
  private final Provider<EventBus> eventBusProvider;

  private final Provider<GetIAPPurchaseFlowUseCase> purchaseFlowUseCaseProvider;

  private final Provider<IAPStartPurchaseUseCase> startPurchaseUseCaseProvider;

  private final Provider<MiniStoreDialogNavigator> miniStoreNavigatorProvider;

  private final Provider<ConfirmationDialogNavigator> confirmationNavigatorProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<CurrencyTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<ForceGetPackagesUseCase> forceGetPackagesUseCaseProvider;

  /**
   * Stores the providers without calling them, so building the factory resolves no dependency and
   * does no work.
   */
  public IAPPurchaseFlowNavigator_Factory(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<EventBus> eventBusProvider,
      Provider<GetIAPPurchaseFlowUseCase> purchaseFlowUseCaseProvider,
      Provider<IAPStartPurchaseUseCase> startPurchaseUseCaseProvider,
      Provider<MiniStoreDialogNavigator> miniStoreNavigatorProvider,
      Provider<ConfirmationDialogNavigator> confirmationNavigatorProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<CurrencyTaxonomyHelper> taxonomyHelperProvider,
      Provider<ForceGetPackagesUseCase> forceGetPackagesUseCaseProvider) {
    this.activityProvider = activityProvider;
    this.eventBusProvider = eventBusProvider;
    this.purchaseFlowUseCaseProvider = purchaseFlowUseCaseProvider;
    this.startPurchaseUseCaseProvider = startPurchaseUseCaseProvider;
    this.miniStoreNavigatorProvider = miniStoreNavigatorProvider;
    this.confirmationNavigatorProvider = confirmationNavigatorProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.forceGetPackagesUseCaseProvider = forceGetPackagesUseCaseProvider;
  }

  @Override
  public IAPPurchaseFlowNavigator get() {
    // Arguments are positional, in the navigator constructor's order. Adding, removing or
    // reordering a constructor parameter needs the same change here, in the fields and in create.
    return new IAPPurchaseFlowNavigator(
        activityProvider.get(),
        eventBusProvider.get(),
        purchaseFlowUseCaseProvider.get(),
        startPurchaseUseCaseProvider.get(),
        miniStoreNavigatorProvider.get(),
        confirmationNavigatorProvider.get(),
        connectivityManagerProvider.get(),
        taxonomyHelperProvider.get(),
        forceGetPackagesUseCaseProvider.get());
  }

  /**
   * Same result as calling the constructor with the same providers; typed as Factory so callers
   * depend only on the interface.
   */
  public static Factory<IAPPurchaseFlowNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<EventBus> eventBusProvider,
      Provider<GetIAPPurchaseFlowUseCase> purchaseFlowUseCaseProvider,
      Provider<IAPStartPurchaseUseCase> startPurchaseUseCaseProvider,
      Provider<MiniStoreDialogNavigator> miniStoreNavigatorProvider,
      Provider<ConfirmationDialogNavigator> confirmationNavigatorProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<CurrencyTaxonomyHelper> taxonomyHelperProvider,
      Provider<ForceGetPackagesUseCase> forceGetPackagesUseCaseProvider) {
    return new IAPPurchaseFlowNavigator_Factory(
        activityProvider,
        eventBusProvider,
        purchaseFlowUseCaseProvider,
        startPurchaseUseCaseProvider,
        miniStoreNavigatorProvider,
        confirmationNavigatorProvider,
        connectivityManagerProvider,
        taxonomyHelperProvider,
        forceGetPackagesUseCaseProvider);
  }
}
