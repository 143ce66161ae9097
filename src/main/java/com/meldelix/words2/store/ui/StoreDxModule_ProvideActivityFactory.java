/*
 * Dagger factory for the activity binding: get calls StoreDxModule.provideActivity each time and
 * throws NullPointerException with the given message if it returns null.
 */
package com.meldelix.words2.store.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StoreDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
  private final StoreDxModule module;

  public StoreDxModule_ProvideActivityFactory(StoreDxModule module) {
    this.module = module;
  }

  @Override
  public Words2UXBaseActivity get() {
    // The module is reached on every call; this factory caches nothing.
    return Preconditions.checkNotNull(
        module.provideActivity(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2UXBaseActivity> create(StoreDxModule module) {
    return new StoreDxModule_ProvideActivityFactory(module);
  }

  /** Proxies {@link StoreDxModule#provideActivity()}. */
  public static Words2UXBaseActivity proxyProvideActivity(StoreDxModule instance) {
    // Skips the null check and returns whatever the module gives.
    return instance.provideActivity();
  }
}
