/*
 * Dagger factory that asks an EconomyDxModule for the economy preferences each time get() runs;
 * create() only wraps the constructor.
 */
package com.meldelix.words2.economy;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies what EconomyDxModule.provideSharedPreferencs returns.
 */
public final class EconomyDxModule_ProvideSharedPreferencsFactory implements Factory<SharedPreferences> {
  private final EconomyDxModule module;

  public EconomyDxModule_ProvideSharedPreferencsFactory(EconomyDxModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    // A module built with null preferences fails here with a NullPointerException carrying this
    // message, rather than injecting null.
    return Preconditions.checkNotNull(module.provideSharedPreferencs(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(EconomyDxModule module) {
    return new EconomyDxModule_ProvideSharedPreferencsFactory(module);
  }
}
