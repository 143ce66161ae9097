/*
 * Dagger factory for PurchaseConfirmationDialogNavigator that keeps one provider per constructor
 * argument and builds the navigator on demand. create only wraps the providers. get resolves all
 * six in constructor order and passes them to the @Inject constructor. Each get call yields a new
 * navigator, while whether its dependencies are shared depends on the scope of their own bindings.
 */
package com.meldelix.words2.store.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseConfirmationDialogNavigator_Factory
    implements Factory<PurchaseConfirmationDialogNavigator> {
  /**
   * Providers are kept rather than instances, so no dependency is resolved until get runs.
   */
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<Words2Application> appProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<PurchaseDialogNavigator> purchaseDialogNavigatorProvider;

  private final Provider<MiniStoreDialogNavigator> miniStoreDialogNavigatorProvider;

  private final Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider;

  public PurchaseConfirmationDialogNavigator_Factory(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2Application> appProvider,
      Provider<EventBus> eventBusProvider,
      Provider<PurchaseDialogNavigator> purchaseDialogNavigatorProvider,
      Provider<MiniStoreDialogNavigator> miniStoreDialogNavigatorProvider,
      Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider) {
    this.activityProvider = activityProvider;
    this.appProvider = appProvider;
    this.eventBusProvider = eventBusProvider;
    this.purchaseDialogNavigatorProvider = purchaseDialogNavigatorProvider;
    this.miniStoreDialogNavigatorProvider = miniStoreDialogNavigatorProvider;
    this.currencyTaxonomyHelperProvider = currencyTaxonomyHelperProvider;
  }

  @Override
  public PurchaseConfirmationDialogNavigator get() {
    // Arguments follow the navigator constructor's order: activity, application, event bus,
    // purchase navigator, mini-store navigator, taxonomy helper. All six types differ, so a wrong
    // order fails to compile instead of binding the wrong object.
    return new PurchaseConfirmationDialogNavigator(
        activityProvider.get(),
        appProvider.get(),
        eventBusProvider.get(),
        purchaseDialogNavigatorProvider.get(),
        miniStoreDialogNavigatorProvider.get(),
        currencyTaxonomyHelperProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it calls none of the providers.
   */
  public static Factory<PurchaseConfirmationDialogNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2Application> appProvider,
      Provider<EventBus> eventBusProvider,
      Provider<PurchaseDialogNavigator> purchaseDialogNavigatorProvider,
      Provider<MiniStoreDialogNavigator> miniStoreDialogNavigatorProvider,
      Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider) {
    return new PurchaseConfirmationDialogNavigator_Factory(
        activityProvider,
        appProvider,
        eventBusProvider,
        purchaseDialogNavigatorProvider,
        miniStoreDialogNavigatorProvider,
        currencyTaxonomyHelperProvider);
  }
}
