/*
 * Supplies AchievementDatabaseStorage for injection. get() fetches an ILocalStorage from the held
 * Provider, hands it to the module's provideAchievementDatabaseStorage and rejects a null result.
 * The static proxy calls the same module method directly with a storage the caller supplies,
 * without that check.
 */
package com.meldelix.words2.achievements;

import com.meldelix.words2.achievements.data.AchievementDatabaseStorage;
import com.meldelix.words2.base.localstorage.ILocalStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AchievementsDxModule_ProvideAchievementDatabaseStorageFactory implements Factory<AchievementDatabaseStorage> {
  private final AchievementsDxModule module;

  private final Provider<ILocalStorage> provider;

  public AchievementsDxModule_ProvideAchievementDatabaseStorageFactory(
      AchievementsDxModule module, Provider<ILocalStorage> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public AchievementDatabaseStorage get() {
    // If the local storage yields null, checkNotNull throws a NullPointerException carrying this
    // message rather than letting null be injected.
    return Preconditions.checkNotNull(
        module.provideAchievementDatabaseStorage(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AchievementDatabaseStorage> create(AchievementsDxModule module,
      Provider<ILocalStorage> provider) {
    return new AchievementsDxModule_ProvideAchievementDatabaseStorageFactory(module, provider);
  }

  public static AchievementDatabaseStorage proxyProvideAchievementDatabaseStorage(
      AchievementsDxModule instance, ILocalStorage storage) {
    // Unlike get(), this path returns the module's result as is, null included.
    return instance.provideAchievementDatabaseStorage(storage);
  }
}
