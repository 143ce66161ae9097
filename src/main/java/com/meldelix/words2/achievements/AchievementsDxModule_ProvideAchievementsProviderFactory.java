/*
 * Supplies the AchievementsProvider binding for injection. get() obtains a GwfAchievementsProvider
 * from the held Provider, passes it through the module's provideAchievementsProvider, which
 * returns it unchanged, and rejects null. The static proxy runs the same module method on an
 * instance the caller supplies.
 */
package com.meldelix.words2.achievements;

import com.meldelix.words2.achievements.data.AchievementsProvider;
import com.meldelix.words2.achievements.data.GwfAchievementsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AchievementsDxModule_ProvideAchievementsProviderFactory implements Factory<AchievementsProvider> {
  private final AchievementsDxModule module;

  private final Provider<GwfAchievementsProvider> provider;

  public AchievementsDxModule_ProvideAchievementsProviderFactory(AchievementsDxModule module,
      Provider<GwfAchievementsProvider> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public AchievementsProvider get() {
    // Because the module returns its argument, a null here can only come from the
    // GwfAchievementsProvider provider; checkNotNull then throws a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.provideAchievementsProvider(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AchievementsProvider> create(AchievementsDxModule module,
      Provider<GwfAchievementsProvider> provider) {
    return new AchievementsDxModule_ProvideAchievementsProviderFactory(module, provider);
  }

  public static AchievementsProvider proxyProvideAchievementsProvider(AchievementsDxModule instance,
      GwfAchievementsProvider provider) {
    // Unlike get(), this path applies no null check to the result.
    return instance.provideAchievementsProvider(provider);
  }
}
