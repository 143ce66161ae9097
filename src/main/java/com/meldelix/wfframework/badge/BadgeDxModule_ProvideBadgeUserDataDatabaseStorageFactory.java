/*
 * Hands the BadgeUserDataDatabaseStorage held by a BadgeDxModule to Dagger. Each get call asks the
 * module's provider again, so any reuse of the instance comes from the module itself.
 */
package com.meldelix.wfframework.badge;

import com.meldelix.wfframework.localstorage.datamodel.database.BadgeUserDataDatabaseStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BadgeDxModule_ProvideBadgeUserDataDatabaseStorageFactory implements Factory<BadgeUserDataDatabaseStorage> {
  private final BadgeDxModule module;

  public BadgeDxModule_ProvideBadgeUserDataDatabaseStorageFactory(BadgeDxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public final BadgeUserDataDatabaseStorage get() {
    // A null from the provider throws NullPointerException with this message instead of reaching
    // the injected class.
    return Preconditions.checkNotNull(module.provideBadgeUserDataDatabaseStorage(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BadgeUserDataDatabaseStorage> create(BadgeDxModule module) {
    return new BadgeDxModule_ProvideBadgeUserDataDatabaseStorageFactory(module);
  }
}
