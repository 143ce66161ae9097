/*
 * Exposes the activity held by the module, already cast to Words2UXBaseActivity when the module
 * was constructed, under that type; AchievementCompletedFtueNavigator_Factory asks for a provider
 * of the same type.
 */
package com.meldelix.wwf3.achievements.ui.AchievementCompletedFTUE;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AchievementCompletedFtueDxModule_ProvideWords2UXBaseActivityFactory implements Factory<Words2UXBaseActivity> {
  private final AchievementCompletedFtueDxModule module;

  public AchievementCompletedFtueDxModule_ProvideWords2UXBaseActivityFactory(AchievementCompletedFtueDxModule module) {
    this.module = module;
  }

  @Override
  public Words2UXBaseActivity get() {
    // Fails with NullPointerException when the module holds no activity; the cast in the module
    // constructor has already run, so a wrong activity type surfaces there instead of here.
    return Preconditions.checkNotNull(module.provideWords2UXBaseActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2UXBaseActivity> create(AchievementCompletedFtueDxModule module) {
    return new AchievementCompletedFtueDxModule_ProvideWords2UXBaseActivityFactory(module);
  }

  public static Words2UXBaseActivity proxyProvideWords2UXBaseActivity(AchievementCompletedFtueDxModule instance) {
    return instance.provideWords2UXBaseActivity();
  }
}
