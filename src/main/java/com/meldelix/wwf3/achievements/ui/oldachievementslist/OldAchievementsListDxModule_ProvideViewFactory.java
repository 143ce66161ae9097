/*
 * Supplies the OldAchievementsListFragment that serves as the view for the old achievements list,
 * taken from the module's provideView on each get.
 */
package com.meldelix.wwf3.achievements.ui.oldachievementslist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OldAchievementsListDxModule_ProvideViewFactory implements Factory<OldAchievementsListFragment> {
  private final OldAchievementsListDxModule module;

  public OldAchievementsListDxModule_ProvideViewFactory(OldAchievementsListDxModule module) {
    this.module = module;
  }

  @Override
  public OldAchievementsListFragment get() {
    // A null fragment from the module is rejected here with NullPointerException instead of
    // reaching the code that injects it.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OldAchievementsListFragment> create(OldAchievementsListDxModule module) {
    return new OldAchievementsListDxModule_ProvideViewFactory(module);
  }
}
