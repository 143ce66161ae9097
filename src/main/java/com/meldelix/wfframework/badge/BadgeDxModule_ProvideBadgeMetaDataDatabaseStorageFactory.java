/*
 * Hands the BadgeMetaDataDatabaseStorage held by a BadgeDxModule to Dagger. Each get call asks the
 * module's provider again, so any reuse of the instance comes from the module itself.
 */
package com.meldelix.wfframework.badge;

import com.meldelix.wfframework.localstorage.datamodel.database.BadgeMetaDataDatabaseStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BadgeDxModule_ProvideBadgeMetaDataDatabaseStorageFactory implements Factory<BadgeMetaDataDatabaseStorage> {
  private final BadgeDxModule module;

  public BadgeDxModule_ProvideBadgeMetaDataDatabaseStorageFactory(BadgeDxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public final BadgeMetaDataDatabaseStorage get() {
    // A null from the provider throws NullPointerException with this message instead of reaching
    // the injected class.
    return Preconditions.checkNotNull(module.provideBadgeMetaDataDatabaseStorage(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BadgeMetaDataDatabaseStorage> create(BadgeDxModule module) {
    return new BadgeDxModule_ProvideBadgeMetaDataDatabaseStorageFactory(module);
  }
}
