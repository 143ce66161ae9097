/*
 * Supplies IAPPurchaseFlowNavigator instances to Dagger. The constructor stores one Provider per
 * dependency plus a MembersInjector. get() pulls a value from each provider, passes them to the
 * navigator's constructor in its parameter order, then runs members injection on the result.
 * create is a static shortcut to the constructor. Nothing is cached here, so each get() call
 * yields a new navigator; whether the dependencies themselves are shared depends on the providers.
 */
package com.meldelix.words2.store.navigator;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.economy.usecase.GetIAPPurchaseFlowUseCase;
import com.meldelix.words2.economy.usecase.IAPStartPurchaseUseCase;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.navigators.ConfirmationDialogNavigator;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class IAPPurchaseFlowNavigator_Factory implements Factory<IAPPurchaseFlowNavigator> {
  /**
   * Run over every instance get() builds, after the navigator's constructor has returned.
   */
  private final MembersInjector<IAPPurchaseFlowNavigator> membersInjector;
  private final Provider<Words2UXBaseActivity> activityProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<GetIAPPurchaseFlowUseCase> purchaseFlowUseCaseProvider;
  private final Provider<IAPStartPurchaseUseCase> startPurchaseUseCaseProvider;
  private final Provider<MiniStoreDialogNavigator> miniStoreDialogNavigatorProvider;
  private final Provider<ConfirmationDialogNavigator> confirmationDialogNavigatorProvider;
  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  public IAPPurchaseFlowNavigator_Factory(
      MembersInjector<IAPPurchaseFlowNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<EventBus> eventBusProvider,
      Provider<GetIAPPurchaseFlowUseCase> purchaseFlowUseCaseProvider,
      Provider<IAPStartPurchaseUseCase> startPurchaseUseCaseProvider,
      Provider<MiniStoreDialogNavigator> miniStoreDialogNavigatorProvider,
      Provider<ConfirmationDialogNavigator> confirmationDialogNavigatorProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider) {
    // These null checks are Java assert statements, so they only run when assertions are enabled.
    // Otherwise a null provider is stored, and the failure only shows up as a NullPointerException
    // when get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert purchaseFlowUseCaseProvider != null;
    this.purchaseFlowUseCaseProvider = purchaseFlowUseCaseProvider;
    assert startPurchaseUseCaseProvider != null;
    this.startPurchaseUseCaseProvider = startPurchaseUseCaseProvider;
    assert miniStoreDialogNavigatorProvider != null;
    this.miniStoreDialogNavigatorProvider = miniStoreDialogNavigatorProvider;
    assert confirmationDialogNavigatorProvider != null;
    this.confirmationDialogNavigatorProvider = confirmationDialogNavigatorProvider;
    assert connectivityManagerProvider != null;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override
  public final IAPPurchaseFlowNavigator get() {
    // Each provider is queried once per call, in the constructor's parameter order. Adding or
    // reordering a navigator constructor parameter needs a matching field, constructor argument,
    // create argument and get() argument here. MembersInjectors.injectMembers applies the injector
    // and returns the same instance.
    return MembersInjectors.injectMembers(
        membersInjector,
        new IAPPurchaseFlowNavigator(
            activityProvider.get(),
            eventBusProvider.get(),
            purchaseFlowUseCaseProvider.get(),
            startPurchaseUseCaseProvider.get(),
            miniStoreDialogNavigatorProvider.get(),
            confirmationDialogNavigatorProvider.get(),
            connectivityManagerProvider.get()));
  }

  /**
   * Returns a new factory typed as the Factory interface; it adds no checks beyond the
   * constructor's asserts.
   */
  public static Factory<IAPPurchaseFlowNavigator> create(
      MembersInjector<IAPPurchaseFlowNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<EventBus> eventBusProvider,
      Provider<GetIAPPurchaseFlowUseCase> purchaseFlowUseCaseProvider,
      Provider<IAPStartPurchaseUseCase> startPurchaseUseCaseProvider,
      Provider<MiniStoreDialogNavigator> miniStoreDialogNavigatorProvider,
      Provider<ConfirmationDialogNavigator> confirmationDialogNavigatorProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider) {
    return new IAPPurchaseFlowNavigator_Factory(
        membersInjector,
        activityProvider,
        eventBusProvider,
        purchaseFlowUseCaseProvider,
        startPurchaseUseCaseProvider,
        miniStoreDialogNavigatorProvider,
        confirmationDialogNavigatorProvider,
        connectivityManagerProvider);
  }
}
