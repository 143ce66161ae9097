/*
 * Dagger factory that asks the module for the buzz stats SharedPreferences, resolving the
 * application context from its provider on each get.
 */
package com.meldelix.words2.userstats;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BuzzStatsDxModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final BuzzStatsDxModule module;

  private final Provider<Context> contextProvider;

  public BuzzStatsDxModule_ProvideSharedPreferencesFactory(BuzzStatsDxModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Calls the module method on every get; a null result becomes a NullPointerException carrying
   * the message below instead of being handed on.
   */
  @Override
  public SharedPreferences get() {
    return Preconditions.checkNotNull(
        module.provideSharedPreferences(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(BuzzStatsDxModule module, Provider<Context> contextProvider) {
    return new BuzzStatsDxModule_ProvideSharedPreferencesFactory(module, contextProvider);
  }
}
