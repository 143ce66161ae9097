/*
 * Exposes the module's achievement id as a Factory<Long>, boxing the long on each get(). It also
 * offers a static proxy that reads the id from a given module instance as a primitive long,
 * without boxing.
 */
package com.meldelix.wwf3.achievements.ui;

import dagger.internal.Factory;

public final class AchievementTiersCarouselDxModule_ProvideAchievementIdFactory implements Factory<Long> {
  private final AchievementTiersCarouselDxModule module;

  public AchievementTiersCarouselDxModule_ProvideAchievementIdFactory(AchievementTiersCarouselDxModule module) {  
    this.module = module;
  }

  @Override
  public Long get() {  
    return module.provideAchievementId();
  }

  public static Factory<Long> create(AchievementTiersCarouselDxModule module) {  
    return new AchievementTiersCarouselDxModule_ProvideAchievementIdFactory(module);
  }

  /**
   * Proxies {@link AchievementTiersCarouselDxModule#provideAchievementId()}.
   */
  public static long proxyProvideAchievementId(AchievementTiersCarouselDxModule instance) {
    // Calls the module directly, without any Factory object.
    return instance.provideAchievementId();
  }
}
