/*
 * Supplies the base activity for the old achievements list straight from the module, calling
 * provideActivity on each get.
 */
package com.meldelix.wwf3.achievements.ui.oldachievementslist;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OldAchievementsListDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
  private final OldAchievementsListDxModule module;

  public OldAchievementsListDxModule_ProvideActivityFactory(OldAchievementsListDxModule module) {
    this.module = module;
  }

  @Override
  public Words2UXBaseActivity get() {
    // Fails at once with NullPointerException if the module returns null, because a non-nullable
    // binding must never yield null.
    return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2UXBaseActivity> create(OldAchievementsListDxModule module) {
    return new OldAchievementsListDxModule_ProvideActivityFactory(module);
  }
}
