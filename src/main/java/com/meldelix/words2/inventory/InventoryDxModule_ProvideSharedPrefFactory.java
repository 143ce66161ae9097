/*
 * Adapts the module's SharedPreferences method to Dagger's Factory interface. Each get() calls
 * that method again and rejects a null result.
 */
package com.meldelix.words2.inventory;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies what InventoryDxModule.provideSharedPref returns.
 */
public final class InventoryDxModule_ProvideSharedPrefFactory implements Factory<SharedPreferences> {
  private final InventoryDxModule module;

  public InventoryDxModule_ProvideSharedPrefFactory(InventoryDxModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    // checkNotNull throws a NullPointerException with this message when the module method returns
    // null, so a null never reaches an injection site.
    return Preconditions.checkNotNull(module.provideSharedPref(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(InventoryDxModule module) {
    return new InventoryDxModule_ProvideSharedPrefFactory(module);
  }
}
