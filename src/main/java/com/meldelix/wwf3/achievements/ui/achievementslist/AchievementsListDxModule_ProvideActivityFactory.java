/*
 * Provides the activity held by AchievementsListDxModule to the injection graph, typed as
 * Words2UXBaseActivity. provideActivity is called again on every get().
 */
package com.meldelix.wwf3.achievements.ui.achievementslist;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AchievementsListDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
  private final AchievementsListDxModule module;

  public AchievementsListDxModule_ProvideActivityFactory(AchievementsListDxModule module) {  
    this.module = module;
  }

  @Override
  public Words2UXBaseActivity get() {  
    // This factory has no static proxy, so the module method is called directly. A null result
    // throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideActivity(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2UXBaseActivity> create(AchievementsListDxModule module) {  
    // Static entry point that wraps the module in a new factory.
    return new AchievementsListDxModule_ProvideActivityFactory(module);
  }
}
