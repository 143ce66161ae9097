/*
 * Dagger factory that supplies the level-up dialog view held by an AchievementLevelupDxModule. get
 * asks the module on each call and rejects a null result with Preconditions.checkNotNull. create
 * and the static proxy let other code build the factory, or call the provider method, without an
 * instance of this class.
 */
package com.meldelix.wwf3.achievements.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AchievementLevelupDxModule_ProvideAchievementLevelupDialogViewFactory implements Factory<AchievementLevelupDialogView> {
  private final AchievementLevelupDxModule module;

  public AchievementLevelupDxModule_ProvideAchievementLevelupDialogViewFactory(AchievementLevelupDxModule module) {
    this.module = module;
  }

  @Override
  public AchievementLevelupDialogView get() {
    // A null view fails here, with this message, rather than later at the injection point.
    return Preconditions.checkNotNull(module.provideAchievementLevelupDialogView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AchievementLevelupDialogView> create(AchievementLevelupDxModule module) {
    return new AchievementLevelupDxModule_ProvideAchievementLevelupDialogViewFactory(module);
  }

  /** Proxies {@link AchievementLevelupDxModule#provideAchievementLevelupDialogView()}. */
  public static AchievementLevelupDialogView proxyProvideAchievementLevelupDialogView(AchievementLevelupDxModule instance) {
    return instance.provideAchievementLevelupDialogView();
  }
}
