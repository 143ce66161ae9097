/*
 * Dagger Factory that supplies a ZADEAdManager by calling provideZADEAdManager() on the module
 * instance given at construction. Preconditions.checkNotNull rejects a null result with a
 * NullPointerException.
 */
package com.meldelix.words2;

import com.meldelix.words2.ui.ads.ZADEAdManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideZADEAdManagerFactory implements Factory<ZADEAdManager> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideZADEAdManagerFactory(Words2AppDxModule module) {
    // Enforced only under enabled assertions. Without them, a null module fails later, when get()
    // calls it.
    assert module != null;
    this.module = module;
  }

  @Override
  public ZADEAdManager get() {
    return Preconditions.checkNotNull(
        module.provideZADEAdManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ZADEAdManager> create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideZADEAdManagerFactory(module);
  }
}
