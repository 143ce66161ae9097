/*
 * Dagger factory for the rivalry stats preferences. get takes a context from its provider, passes
 * it to the module's method and returns the result. create builds the factory from a module and a
 * context provider.
 */
package com.meldelix.words2.stats.data;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RivalryStatsDxModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final RivalryStatsDxModule module;

  private final Provider<Context> contextProvider;

  public RivalryStatsDxModule_ProvideSharedPreferencesFactory(RivalryStatsDxModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // checkNotNull throws with this message if the module returns null, so callers always get a
    // non-null instance.
    return Preconditions.checkNotNull(
        module.provideSharedPreferences(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(RivalryStatsDxModule module,
      Provider<Context> contextProvider) {
    return new RivalryStatsDxModule_ProvideSharedPreferencesFactory(module, contextProvider);
  }
}
