/*
 * Hands the BadgeDatabaseStorage held by a BadgeDxModule to Dagger. Each get call asks the
 * module's provider again, so any reuse of the instance comes from the module.
 */
package com.meldelix.wfframework.badge;

import com.meldelix.wfframework.localstorage.datamodel.database.BadgeDatabaseStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BadgeDxModule_ProvideBadgeDatabaseStorageFactory implements Factory<BadgeDatabaseStorage> {
  private final BadgeDxModule module;

  public BadgeDxModule_ProvideBadgeDatabaseStorageFactory(BadgeDxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public final BadgeDatabaseStorage get() {
    // A null from the provider throws NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(module.provideBadgeDatabaseStorage(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BadgeDatabaseStorage> create(BadgeDxModule module) {
    return new BadgeDxModule_ProvideBadgeDatabaseStorageFactory(module);
  }
}
