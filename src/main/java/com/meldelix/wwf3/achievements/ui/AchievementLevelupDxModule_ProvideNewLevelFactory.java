/*
 * Dagger factory for the new level bound by AchievementLevelupDxModule. get boxes the module's
 * long into a Long to fit the Factory interface, while proxyProvideNewLevel returns the unboxed
 * value directly.
 */
package com.meldelix.wwf3.achievements.ui;

import dagger.internal.Factory;

public final class AchievementLevelupDxModule_ProvideNewLevelFactory implements Factory<Long> {
  private final AchievementLevelupDxModule module;

  public AchievementLevelupDxModule_ProvideNewLevelFactory(AchievementLevelupDxModule module) {
    this.module = module;
  }

  @Override
  public Long get() {
    // No null check is needed, because the provider returns a primitive long.
    return Long.valueOf(module.provideNewLevel());
  }

  public static Factory<Long> create(AchievementLevelupDxModule module) {
    return new AchievementLevelupDxModule_ProvideNewLevelFactory(module);
  }

  /** Proxies {@link AchievementLevelupDxModule#provideNewLevel()}. */
  public static long proxyProvideNewLevel(AchievementLevelupDxModule instance) {
    return instance.provideNewLevel();
  }
}
