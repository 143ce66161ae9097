/*
 * Supplies AchievementTierDatabaseStorage for injection. get() fetches an ILocalStorage from the
 * held Provider, asks the module's provideAchievementTierDatabaseStorage for the tier store and
 * refuses a null result. create() wraps a module and provider in a new factory; the static proxy
 * skips the null check.
 */
package com.meldelix.words2.achievements;

import com.meldelix.words2.achievements.data.AchievementTierDatabaseStorage;
import com.meldelix.words2.base.localstorage.ILocalStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AchievementsDxModule_ProvideAchievementTierDatabaseStorageFactory implements Factory<AchievementTierDatabaseStorage> {
  private final AchievementsDxModule module;

  private final Provider<ILocalStorage> provider;

  public AchievementsDxModule_ProvideAchievementTierDatabaseStorageFactory(
      AchievementsDxModule module, Provider<ILocalStorage> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public AchievementTierDatabaseStorage get() {
    // The ILocalStorage is fetched anew on each call; a null tier store fails here with a
    // NullPointerException carrying this message instead of being injected.
    return Preconditions.checkNotNull(
        module.provideAchievementTierDatabaseStorage(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AchievementTierDatabaseStorage> create(AchievementsDxModule module,
      Provider<ILocalStorage> provider) {
    return new AchievementsDxModule_ProvideAchievementTierDatabaseStorageFactory(module, provider);
  }

  public static AchievementTierDatabaseStorage proxyProvideAchievementTierDatabaseStorage(
      AchievementsDxModule instance, ILocalStorage storage) {
    // Returns the module's result unchecked, unlike get().
    return instance.provideAchievementTierDatabaseStorage(storage);
  }
}
