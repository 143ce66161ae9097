/*
 * Dagger factory that returns the module's PurchaseFlowView on each get call.
 */
package com.meldelix.words2.store.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PurchaseFlowDxModule_ProvidePurchaseFlowFragmentFactory implements Factory<PurchaseFlowView> {
  private final PurchaseFlowDxModule module;

  public PurchaseFlowDxModule_ProvidePurchaseFlowFragmentFactory(PurchaseFlowDxModule module) {
    this.module = module;
  }

  @Override
  public PurchaseFlowView get() {
    // Rejects a null view with a NullPointerException instead of returning it.
    return Preconditions.checkNotNull(module.providePurchaseFlowFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PurchaseFlowView> create(PurchaseFlowDxModule module) {
    return new PurchaseFlowDxModule_ProvidePurchaseFlowFragmentFactory(module);
  }

  /** Proxies {@link PurchaseFlowDxModule#providePurchaseFlowFragment()}. */
  public static PurchaseFlowView proxyProvidePurchaseFlowFragment(PurchaseFlowDxModule instance) {
    // Direct module call, with no null check, unlike get.
    return instance.providePurchaseFlowFragment();
  }
}
