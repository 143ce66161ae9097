/*
 * Provider for the achievement card span size. It calls the module on every get with no caching
 * and returns the result boxed as an Integer, with no null check.
 */
package com.meldelix.wwf3.achievements.ui.oldachievementslist;

import dagger.internal.Factory;

public final class OldAchievementsListDxModule_ProvideAchievementCardSpanSizeFactory implements Factory<Integer> {
  private final OldAchievementsListDxModule module;

  public OldAchievementsListDxModule_ProvideAchievementCardSpanSizeFactory(OldAchievementsListDxModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return module.provideAchievementCardSpanSize();
  }

  public static Factory<Integer> create(OldAchievementsListDxModule module) {
    return new OldAchievementsListDxModule_ProvideAchievementCardSpanSizeFactory(module);
  }
}
