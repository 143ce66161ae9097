/*
 * Dagger provider for the fragment binding. It rejects a null fragment when the binding is
 * requested, not when the module is built.
 */
package com.meldelix.wwf3.mysterybox.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CollectMysteryBoxModule_ProvideCollectMysteryBoxFragmentFactory implements Factory<CollectMysteryBoxFragment> {
  private final CollectMysteryBoxModule module;

  public CollectMysteryBoxModule_ProvideCollectMysteryBoxFragmentFactory(CollectMysteryBoxModule module) {
    this.module = module;
  }

  @Override
  public CollectMysteryBoxFragment get() {
    // Throws a NullPointerException with this message if the module was constructed with a null
    // fragment.
    return Preconditions.checkNotNull(
        module.provideFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CollectMysteryBoxFragment> create(CollectMysteryBoxModule module) {
    return new CollectMysteryBoxModule_ProvideCollectMysteryBoxFragmentFactory(module);
  }

  /** Proxies {@link CollectMysteryBoxModule#provideFragment()}. */
  public static CollectMysteryBoxFragment proxyProvideCollectMysteryBoxFragment(
      CollectMysteryBoxModule instance) {
    // Static entry point that calls the module directly and skips the null check performed in
    // get().
    return instance.provideFragment();
  }
}
