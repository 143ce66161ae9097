/*
 * Supplies the first-visit dialog view to the injection graph. Each get() goes through a static
 * proxy to the module's provideView, so every call returns the single view the module was built
 * with.
 */
package com.meldelix.wwf3.achievements.ui.achievementsListFTUE;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AchievementsListFtueDxModule_ProvideAchievementFirstVisitFtueDialogViewFactory implements Factory<AchievementsListFtueDialogView> {
  private final AchievementsListFtueDxModule module;

  public AchievementsListFtueDxModule_ProvideAchievementFirstVisitFtueDialogViewFactory(AchievementsListFtueDxModule module) {  
    this.module = module;
  }

  @Override
  public AchievementsListFtueDialogView get() {  
    // A null view from the module throws NullPointerException with the message below. The check
    // runs on every get(), not once at construction.
    return Preconditions.checkNotNull(
        proxyProvideAchievementFirstVisitFtueDialogView(module), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AchievementsListFtueDialogView> create(AchievementsListFtueDxModule module) {  
    return new AchievementsListFtueDxModule_ProvideAchievementFirstVisitFtueDialogViewFactory(module);
  }

  /** Proxies {@link AchievementsListFtueDxModule#provideView()}. */
  public static AchievementsListFtueDialogView proxyProvideAchievementFirstVisitFtueDialogView(AchievementsListFtueDxModule instance) {  
    // The static proxy lets callers reach provideView without a factory instance.
    return instance.provideView();
  }
}
