/*
 * Dagger provider for the unqualified MysteryBoxType binding; the type is required, so a null
 * value fails here.
 */
package com.meldelix.wwf3.mysterybox.ui;

import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CollectMysteryBoxModule_ProvideMysteryBoxTypeFactory
    implements Factory<MysteryBoxType> {
  private final CollectMysteryBoxModule module;

  public CollectMysteryBoxModule_ProvideMysteryBoxTypeFactory(CollectMysteryBoxModule module) {
    this.module = module;
  }

  @Override
  public MysteryBoxType get() {
    // A module built with a null mysteryBoxType causes a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(
        module.provideMysteryBoxType(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MysteryBoxType> create(CollectMysteryBoxModule module) {
    return new CollectMysteryBoxModule_ProvideMysteryBoxTypeFactory(module);
  }

  /** Proxies {@link CollectMysteryBoxModule#provideMysteryBoxType()}. */
  public static MysteryBoxType proxyProvideMysteryBoxType(CollectMysteryBoxModule instance) {
    // Direct call to the module with no null check.
    return instance.provideMysteryBoxType();
  }
}
