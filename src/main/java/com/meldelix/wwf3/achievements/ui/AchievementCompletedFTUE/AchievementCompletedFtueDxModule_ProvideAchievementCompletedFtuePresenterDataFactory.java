/*
 * Supplies the module's AchievementCompleteDialogPresenterData to injection sites by delegating to
 * the module instance it was built with. get() goes through a null check, while the static proxy
 * method calls the module directly with no check, so the two paths differ only in how a null field
 * is handled.
 */
package com.meldelix.wwf3.achievements.ui.AchievementCompletedFTUE;

import com.meldelix.wwf3.achievements.data.AchievementCompleteDialogPresenterData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AchievementCompletedFtueDxModule_ProvideAchievementCompletedFtuePresenterDataFactory implements Factory<AchievementCompleteDialogPresenterData> {
  private final AchievementCompletedFtueDxModule module;

  public AchievementCompletedFtueDxModule_ProvideAchievementCompletedFtuePresenterDataFactory(AchievementCompletedFtueDxModule module) {
    this.module = module;
  }

  @Override
  public AchievementCompleteDialogPresenterData get() {
    // A null presenterData in the module makes this throw NullPointerException carrying the given
    // message.
    return Preconditions.checkNotNull(module.provideAchievementCompletedFtuePresenterData(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AchievementCompleteDialogPresenterData> create(AchievementCompletedFtueDxModule module) {
    return new AchievementCompletedFtueDxModule_ProvideAchievementCompletedFtuePresenterDataFactory(module);
  }

  public static AchievementCompleteDialogPresenterData proxyProvideAchievementCompletedFtuePresenterData(AchievementCompletedFtueDxModule instance) {
    return instance.provideAchievementCompletedFtuePresenterData();
  }
}
