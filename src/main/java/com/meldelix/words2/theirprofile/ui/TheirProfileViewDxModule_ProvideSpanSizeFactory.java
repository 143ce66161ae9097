package com.meldelix.words2.theirprofile.ui;

import dagger.internal.Factory;

/**
 * A {@link Factory} for generating {@link Integer}s.
 */
public final class TheirProfileViewDxModule_ProvideSpanSizeFactory implements Factory<Integer> {
  private final TheirProfileViewDxModule module;

  public TheirProfileViewDxModule_ProvideSpanSizeFactory(TheirProfileViewDxModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    // Always 4, boxed. No null check is needed because the module returns a primitive int.
    return module.provideSpanSize();
  }

  /**
   * Creates a factory for {@link Integer}s.
   */
  public static Factory<Integer> create(TheirProfileViewDxModule module) {
    return new TheirProfileViewDxModule_ProvideSpanSizeFactory(module);
  }
}
