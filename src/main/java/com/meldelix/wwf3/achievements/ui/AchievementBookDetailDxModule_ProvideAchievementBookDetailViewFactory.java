/*
 * Dagger factory that hands out the view held by an AchievementBookDetailDxModule. get asks the
 * module each time, and checkNotNull turns a null result into a NullPointerException carrying the
 * quoted message.
 */
package com.meldelix.wwf3.achievements.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AchievementBookDetailDxModule_ProvideAchievementBookDetailViewFactory implements Factory<AchievementBookDetailDialogView> {
  private final AchievementBookDetailDxModule module;

  public AchievementBookDetailDxModule_ProvideAchievementBookDetailViewFactory(AchievementBookDetailDxModule module) {
    this.module = module;
  }

  @Override
  public AchievementBookDetailDialogView get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call wraps the given module in a new factory, and no caching is added.
   */
  public static Factory<AchievementBookDetailDialogView> create(AchievementBookDetailDxModule module) {
    return new AchievementBookDetailDxModule_ProvideAchievementBookDetailViewFactory(module);
  }

  /** Proxies {@link AchievementBookDetailDxModule#provideView()}. */
  public static AchievementBookDetailDialogView proxyProvideAchievementBookDetailView(AchievementBookDetailDxModule instance) {
    // Calls the module directly, skipping the null check that get performs.
    return instance.provideView();
  }
}
