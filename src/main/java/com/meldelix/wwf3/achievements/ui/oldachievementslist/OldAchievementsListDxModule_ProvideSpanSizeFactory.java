/*
 * Provider for a span size integer. It delegates to the module's provideSpanSize on every get and
 * passes the result through without a null check.
 */
package com.meldelix.wwf3.achievements.ui.oldachievementslist;

import dagger.internal.Factory;

public final class OldAchievementsListDxModule_ProvideSpanSizeFactory implements Factory<Integer> {
  private final OldAchievementsListDxModule module;

  public OldAchievementsListDxModule_ProvideSpanSizeFactory(OldAchievementsListDxModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return module.provideSpanSize();
  }

  public static Factory<Integer> create(OldAchievementsListDxModule module) {
    return new OldAchievementsListDxModule_ProvideSpanSizeFactory(module);
  }
}
