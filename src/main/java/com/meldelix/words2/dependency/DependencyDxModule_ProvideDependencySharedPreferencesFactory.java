/*
 * Dagger factory for the SharedPreferences that DependencyDxModule supplies. get routes through
 * the static proxy, so the module call lives in one place, and it rejects a null result with a
 * NullPointerException.
 */
package com.meldelix.words2.dependency;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DependencyDxModule_ProvideDependencySharedPreferencesFactory
    implements Factory<SharedPreferences> {
  private final DependencyDxModule module;

  public DependencyDxModule_ProvideDependencySharedPreferencesFactory(DependencyDxModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return Preconditions.checkNotNull(proxyProvideDependencySharedPreferences(module),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(DependencyDxModule module) {
    return new DependencyDxModule_ProvideDependencySharedPreferencesFactory(module);
  }

  public static SharedPreferences proxyProvideDependencySharedPreferences(
      DependencyDxModule instance) {
    // Static entry that calls the module directly, usable without building a factory.
    return instance.provideDependencySharedPreferences();
  }
}
