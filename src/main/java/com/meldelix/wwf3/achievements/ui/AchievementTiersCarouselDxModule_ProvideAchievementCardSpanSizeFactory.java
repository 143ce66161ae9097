/*
 * Exposes the module's card span size as a Factory<Integer>. Each get() asks the module again and
 * boxes the int it returns.
 */
package com.meldelix.wwf3.achievements.ui;

import dagger.internal.Factory;

public final class AchievementTiersCarouselDxModule_ProvideAchievementCardSpanSizeFactory implements Factory<Integer> {
  private final AchievementTiersCarouselDxModule module;

  public AchievementTiersCarouselDxModule_ProvideAchievementCardSpanSizeFactory(AchievementTiersCarouselDxModule module) {  
    this.module = module;
  }

  @Override
  public Integer get() {  
    return module.provideAchievementCardSpanSize();
  }

  /**
   * This static method does the same as the constructor.
   */
  public static Factory<Integer> create(AchievementTiersCarouselDxModule module) {  
    return new AchievementTiersCarouselDxModule_ProvideAchievementCardSpanSizeFactory(module);
  }
}
