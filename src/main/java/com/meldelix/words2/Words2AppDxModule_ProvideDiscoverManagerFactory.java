/*
 * Dagger factory for DiscoverManager: get() calls the static
 * Words2AppDxModule.provideDiscoverManager on each request with no caching here, and a null result
 * makes Preconditions.checkNotNull throw a NullPointerException with the given message.
 */
package com.meldelix.words2;

import com.meldelix.words2.managers.DiscoverManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideDiscoverManagerFactory implements Factory<DiscoverManager> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideDiscoverManagerFactory(Words2AppDxModule module) {
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public final DiscoverManager get() {
    return Preconditions.checkNotNull(
        Words2AppDxModule.provideDiscoverManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DiscoverManager> create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideDiscoverManagerFactory(module);
  }
}
