package com.meldelix.words2.theirprofile.ui;

import dagger.internal.Factory;

/**
 * A {@link Factory} for generating {@link Boolean}s.
 */
public final class TheirProfileViewDxModule_ProvideUseFooterFactory implements Factory<Boolean> {
  private final TheirProfileViewDxModule module;

  public TheirProfileViewDxModule_ProvideUseFooterFactory(TheirProfileViewDxModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    // Reads the footer resource flag on each call. No null check is needed because the module
    // returns a primitive.
    return module.provideUseFooter();
  }

  /**
   * Creates a factory for {@link Boolean}s.
   */
  public static Factory<Boolean> create(TheirProfileViewDxModule module) {
    return new TheirProfileViewDxModule_ProvideUseFooterFactory(module);
  }
}
