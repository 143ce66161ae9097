package com.meldelix.words2.theirprofile.ui;

import dagger.internal.Factory;

/**
 * A {@link Factory} for generating {@link Long}s.
 */
public final class TheirProfileViewDxModule_ProvideOpponentUserIdFactory implements Factory<Long> {
  private final TheirProfileViewDxModule module;

  public TheirProfileViewDxModule_ProvideOpponentUserIdFactory(
      TheirProfileViewDxModule module) {
    this.module = module;
  }

  @Override
  public Long get() {
    // Boxes the module's primitive long. No null check is needed because the source cannot be
    // null.
    return module.provideOpponentUserId();
  }

  /**
   * Creates a factory for {@link Long}s.
   */
  public static Factory<Long> create(TheirProfileViewDxModule module) {
    return new TheirProfileViewDxModule_ProvideOpponentUserIdFactory(module);
  }
}
