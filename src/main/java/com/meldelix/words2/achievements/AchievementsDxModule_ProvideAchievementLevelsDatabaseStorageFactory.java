/*
 * Supplies AchievementLevelsDatabaseStorage for injection. get() fetches an ILocalStorage from the
 * held Provider, passes it to the module's provideAchievementLevelsDatabaseStorage and refuses a
 * null result. create() wraps a module and provider in a new factory, and the static proxy calls
 * the module method directly with no null check.
 */
package com.meldelix.words2.achievements;

import com.meldelix.words2.achievements.data.AchievementLevelsDatabaseStorage;
import com.meldelix.words2.base.localstorage.ILocalStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AchievementsDxModule_ProvideAchievementLevelsDatabaseStorageFactory implements Factory<AchievementLevelsDatabaseStorage> {
  private final AchievementsDxModule module;

  private final Provider<ILocalStorage> provider;

  public AchievementsDxModule_ProvideAchievementLevelsDatabaseStorageFactory(
      AchievementsDxModule module, Provider<ILocalStorage> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public AchievementLevelsDatabaseStorage get() {
    // A fresh ILocalStorage is requested on each get(); a null levels store from it fails here
    // with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideAchievementLevelsDatabaseStorage(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AchievementLevelsDatabaseStorage> create(AchievementsDxModule module,
      Provider<ILocalStorage> provider) {
    return new AchievementsDxModule_ProvideAchievementLevelsDatabaseStorageFactory(module, provider);
  }

  public static AchievementLevelsDatabaseStorage proxyProvideAchievementLevelsDatabaseStorage(
      AchievementsDxModule instance, ILocalStorage storage) {
    // The module's result is returned as is, so a null from the storage passes through on this
    // path.
    return instance.provideAchievementLevelsDatabaseStorage(storage);
  }
}
