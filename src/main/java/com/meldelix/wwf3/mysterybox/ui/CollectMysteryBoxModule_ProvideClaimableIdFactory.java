/*
 * Dagger provider that returns the module's claimable id for the "intent_claimable_id" binding,
 * boxed as a Long. There is no null check because the source is a primitive long.
 */
package com.meldelix.wwf3.mysterybox.ui;

import dagger.internal.Factory;

public final class CollectMysteryBoxModule_ProvideClaimableIdFactory implements Factory<Long> {
  private final CollectMysteryBoxModule module;

  public CollectMysteryBoxModule_ProvideClaimableIdFactory(CollectMysteryBoxModule module) {
    this.module = module;
  }

  @Override
  public Long get() {
    // Autoboxes the primitive; for example, 42L becomes Long.valueOf(42).
    return module.provideClaimableId();
  }

  public static Factory<Long> create(CollectMysteryBoxModule module) {
    return new CollectMysteryBoxModule_ProvideClaimableIdFactory(module);
  }

  /** Proxies {@link CollectMysteryBoxModule#provideClaimableId()}. */
  public static long proxyProvideClaimableId(CollectMysteryBoxModule instance) {
    return instance.provideClaimableId();
  }
}
