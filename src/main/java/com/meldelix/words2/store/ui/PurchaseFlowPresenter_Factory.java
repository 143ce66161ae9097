/*
 * Dagger factory that creates a new PurchaseFlowPresenter on each get(), using the
 * PurchaseFlowView the provider returns at that moment.
 */
package com.meldelix.words2.store.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseFlowPresenter_Factory implements Factory<PurchaseFlowPresenter> {
  private final Provider<PurchaseFlowView> purchaseFlowViewProvider;

  public PurchaseFlowPresenter_Factory(Provider<PurchaseFlowView> purchaseFlowViewProvider) {
    this.purchaseFlowViewProvider = purchaseFlowViewProvider;
  }

  @Override
  public PurchaseFlowPresenter get() {
    return new PurchaseFlowPresenter(purchaseFlowViewProvider.get());
  }

  public static Factory<PurchaseFlowPresenter> create(
      Provider<PurchaseFlowView> purchaseFlowViewProvider) {
    return new PurchaseFlowPresenter_Factory(purchaseFlowViewProvider);
  }
}
