/*
 * Dagger factory that obtains the dialog view from the module and refuses a null result. It also
 * offers a static proxy that calls the module directly, without that check.
 */
package com.meldelix.wwf3.achievements.ui.achievementsGamelistFTUE;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AchievementsGameslistFtueDxModule_ProvideAchievementsFtueDialogViewFactory
    implements Factory<AchievementsGameslistFtueDialogView> {
  private final AchievementsGameslistFtueDxModule module;

  public AchievementsGameslistFtueDxModule_ProvideAchievementsFtueDialogViewFactory(
      AchievementsGameslistFtueDxModule module) {
    this.module = module;
  }

  @Override
  public AchievementsGameslistFtueDialogView get() {
    // A null from provideDialogView throws a NullPointerException carrying this message instead of
    // passing null into the graph.
    return Preconditions.checkNotNull(
        module.provideDialogView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AchievementsGameslistFtueDialogView> create(
      AchievementsGameslistFtueDxModule module) {
    return new AchievementsGameslistFtueDxModule_ProvideAchievementsFtueDialogViewFactory(module);
  }

  /** Proxies {@link AchievementsGameslistFtueDxModule#provideDialogView()}. */
  public static AchievementsGameslistFtueDialogView proxyProvideAchievementsFtueDialogView(
      AchievementsGameslistFtueDxModule instance) {
    // Unlike get, this path returns whatever the module returns, null included.
    return instance.provideDialogView();
  }
}
