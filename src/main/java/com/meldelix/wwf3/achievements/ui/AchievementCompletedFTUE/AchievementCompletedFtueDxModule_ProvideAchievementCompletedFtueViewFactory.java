/*
 * Hands out the AchievementCompletedFtueView stored in the module; each get() returns the same
 * object the module was constructed with, not a new view.
 */
package com.meldelix.wwf3.achievements.ui.AchievementCompletedFTUE;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AchievementCompletedFtueDxModule_ProvideAchievementCompletedFtueViewFactory implements Factory<AchievementCompletedFtueView> {
  private final AchievementCompletedFtueDxModule module;

  public AchievementCompletedFtueDxModule_ProvideAchievementCompletedFtueViewFactory(AchievementCompletedFtueDxModule module) {
    this.module = module;
  }

  @Override
  public AchievementCompletedFtueView get() {
    // Throws NullPointerException if the module was built with a null view.
    return Preconditions.checkNotNull(module.provideAchievementCompletedFtueView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AchievementCompletedFtueView> create(AchievementCompletedFtueDxModule module) {
    return new AchievementCompletedFtueDxModule_ProvideAchievementCompletedFtueViewFactory(module);
  }

  /**
   * Bypasses the null check in get() and returns the field as it is.
   */
  public static AchievementCompletedFtueView proxyProvideAchievementCompletedFtueView(AchievementCompletedFtueDxModule instance) {
    return instance.provideAchievementCompletedFtueView();
  }
}
