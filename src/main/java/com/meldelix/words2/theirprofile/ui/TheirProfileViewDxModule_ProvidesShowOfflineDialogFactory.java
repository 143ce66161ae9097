/*
 * Dagger factory that supplies the offline-popup flag by asking the module on every get. Each call
 * reads the activity's boolean resource again and boxes the result.
 */
package com.meldelix.words2.theirprofile.ui;

import dagger.internal.Factory;

/**
 * A {@link Factory} for generating {@link Boolean}s.
 */
public final class TheirProfileViewDxModule_ProvidesShowOfflineDialogFactory
    implements Factory<Boolean> {
  private final TheirProfileViewDxModule module;

  public TheirProfileViewDxModule_ProvidesShowOfflineDialogFactory(
      TheirProfileViewDxModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return module.providesShowOfflineDialog();
  }

  /**
   * Creates a factory for {@link Boolean}s.
   */
  public static Factory<Boolean> create(TheirProfileViewDxModule module) {
    return new TheirProfileViewDxModule_ProvidesShowOfflineDialogFactory(module);
  }
}
