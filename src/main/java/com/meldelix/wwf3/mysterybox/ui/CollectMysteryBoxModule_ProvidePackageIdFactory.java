/*
 * Dagger provider for the "intent_package_id" String, which is required to be non-null.
 */
package com.meldelix.wwf3.mysterybox.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CollectMysteryBoxModule_ProvidePackageIdFactory
    implements Factory<String> {
  private final CollectMysteryBoxModule module;

  public CollectMysteryBoxModule_ProvidePackageIdFactory(CollectMysteryBoxModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // Throws a NullPointerException if the module's packageId is null, even though it is a String
    // like the nullable overrides.
    return Preconditions.checkNotNull(
        module.providePackageId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(CollectMysteryBoxModule module) {
    return new CollectMysteryBoxModule_ProvidePackageIdFactory(module);
  }

  /** Proxies {@link CollectMysteryBoxModule#providePackageId()}. */
  public static String proxyProvidePackageId(CollectMysteryBoxModule instance) {
    // Returns the raw value with no check.
    return instance.providePackageId();
  }
}
