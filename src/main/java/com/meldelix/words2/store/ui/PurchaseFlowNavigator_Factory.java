/*
 * Builds PurchaseFlowNavigator instances for Dagger. Each get() takes one value from each of the
 * four providers and passes them to the navigator's constructor in this order: activity, mini
 * store navigator, confirmation navigator, fragment factory. The static create method does the
 * same job as the constructor.
 */
package com.meldelix.words2.store.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseFlowNavigator_Factory implements Factory<PurchaseFlowNavigator> {
  /**
   * The factory keeps the providers, not their values, so no dependency is resolved until get()
   * runs.
   */
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<MiniStoreDialogNavigator> miniStoreDialogNavigatorProvider;

  private final Provider<PurchaseConfirmationDialogNavigator>
      purchaseConfirmationDialogNavigatorProvider;

  private final Provider<PurchaseFlowFragmentFactory> purchaseFlowFragmentFactoryProvider;

  public PurchaseFlowNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider,
      Provider<MiniStoreDialogNavigator> miniStoreDialogNavigatorProvider,
      Provider<PurchaseConfirmationDialogNavigator> purchaseConfirmationDialogNavigatorProvider,
      Provider<PurchaseFlowFragmentFactory> purchaseFlowFragmentFactoryProvider) {
    this.activityProvider = activityProvider;
    this.miniStoreDialogNavigatorProvider = miniStoreDialogNavigatorProvider;
    this.purchaseConfirmationDialogNavigatorProvider = purchaseConfirmationDialogNavigatorProvider;
    this.purchaseFlowFragmentFactoryProvider = purchaseFlowFragmentFactoryProvider;
  }

  @Override
  public PurchaseFlowNavigator get() {
    // Every call builds a new navigator. Whether two navigators share a dependency depends on what
    // each provider returns.
    return new PurchaseFlowNavigator(
        activityProvider.get(),
        miniStoreDialogNavigatorProvider.get(),
        purchaseConfirmationDialogNavigatorProvider.get(),
        purchaseFlowFragmentFactoryProvider.get());
  }

  /**
   * Returns the factory typed as the Factory interface, so callers never name this concrete class.
   */
  public static Factory<PurchaseFlowNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<MiniStoreDialogNavigator> miniStoreDialogNavigatorProvider,
      Provider<PurchaseConfirmationDialogNavigator> purchaseConfirmationDialogNavigatorProvider,
      Provider<PurchaseFlowFragmentFactory> purchaseFlowFragmentFactoryProvider) {
    return new PurchaseFlowNavigator_Factory(
        activityProvider,
        miniStoreDialogNavigatorProvider,
        purchaseConfirmationDialogNavigatorProvider,
        purchaseFlowFragmentFactoryProvider);
  }
}
