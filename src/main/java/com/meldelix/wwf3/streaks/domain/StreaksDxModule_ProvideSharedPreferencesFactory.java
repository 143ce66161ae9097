/*
 * Dagger factory that wraps StreaksDxModule's provider method. get pulls a Context from the
 * provider on each call, passes it to the module and rejects a null result. create pairs a module
 * with a provider. The static proxy calls the module method directly, without the null check.
 */
package com.meldelix.wwf3.streaks.domain;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StreaksDxModule_ProvideSharedPreferencesFactory
    implements Factory<SharedPreferences> {
  private final StreaksDxModule module;

  private final Provider<Context> contextProvider;

  public StreaksDxModule_ProvideSharedPreferencesFactory(
      StreaksDxModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // Throws with this message if the module ever returns null, so callers of get never receive
    // null.
    return Preconditions.checkNotNull(
        module.provideSharedPreferences(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(
      StreaksDxModule module, Provider<Context> contextProvider) {
    return new StreaksDxModule_ProvideSharedPreferencesFactory(module, contextProvider);
  }

  /** Proxies {@link StreaksDxModule#provideSharedPreferences(Context)}. */
  public static SharedPreferences proxyProvideSharedPreferences(
      StreaksDxModule instance, Context context) {
    return instance.provideSharedPreferences(context);
  }
}
