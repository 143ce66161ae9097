/*
 * Dagger factory that produces the activity from PurchaseFlowDxModule.provideActivity on each get
 * call.
 */
package com.meldelix.words2.store.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PurchaseFlowDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
  private final PurchaseFlowDxModule module;

  public PurchaseFlowDxModule_ProvideActivityFactory(PurchaseFlowDxModule module) {
    this.module = module;
  }

  @Override
  public Words2UXBaseActivity get() {
    // A null from the module becomes a NullPointerException carrying this message, so callers of
    // get never receive null.
    return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2UXBaseActivity> create(PurchaseFlowDxModule module) {
    return new PurchaseFlowDxModule_ProvideActivityFactory(module);
  }

  /** Proxies {@link PurchaseFlowDxModule#provideActivity()}. */
  public static Words2UXBaseActivity proxyProvideActivity(PurchaseFlowDxModule instance) {
    // Calls the module directly, with none of get's null check.
    return instance.provideActivity();
  }
}
