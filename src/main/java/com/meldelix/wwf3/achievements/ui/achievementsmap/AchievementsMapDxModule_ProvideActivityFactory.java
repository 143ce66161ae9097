/*
 * Dagger factory that exposes the activity held by AchievementsMapDxModule as a
 * Words2UXBaseActivity. Each get() calls provideActivity() again and throws a NullPointerException
 * with the given message if it returns null.
 */
package com.meldelix.wwf3.achievements.ui.achievementsmap;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AchievementsMapDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
  private final AchievementsMapDxModule module;

  public AchievementsMapDxModule_ProvideActivityFactory(AchievementsMapDxModule module) {
    this.module = module;
  }

  @Override
  public Words2UXBaseActivity get() {
    return Preconditions.checkNotNull(
        module.provideActivity(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2UXBaseActivity> create(AchievementsMapDxModule module) {
    return new AchievementsMapDxModule_ProvideActivityFactory(module);
  }
}
