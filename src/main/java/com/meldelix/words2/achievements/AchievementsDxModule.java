/*
 * Tells Dagger how to supply the achievement storage objects and the achievements provider. Each
 * of the three storage methods takes the injected ILocalStorage and returns the store it already
 * holds. The last method binds the AchievementsProvider interface to the injected
 * GwfAchievementsProvider.
 */
package com.meldelix.words2.achievements;

import com.meldelix.words2.achievements.data.AchievementDatabaseStorage;
import com.meldelix.words2.achievements.data.AchievementLevelsDatabaseStorage;
import com.meldelix.words2.achievements.data.AchievementTierDatabaseStorage;
import com.meldelix.words2.achievements.data.AchievementsProvider;
import com.meldelix.words2.achievements.data.GwfAchievementsProvider;
import com.meldelix.words2.base.localstorage.ILocalStorage;

import dagger.Module;
import dagger.Provides;

@Module
public class AchievementsDxModule {
    @Provides
    AchievementDatabaseStorage provideAchievementDatabaseStorage(ILocalStorage storage) {
        // No storage is created here; each injection of this type receives whatever instance the
        // local storage returns at that moment.
        return storage.getAchievementDatabaseStorage();
    }

    @Provides
    AchievementTierDatabaseStorage provideAchievementTierDatabaseStorage(ILocalStorage storage) {
        return storage.getAchievementTierDatabaseStorage();
    }

    @Provides
    AchievementLevelsDatabaseStorage provideAchievementLevelsDatabaseStorage(ILocalStorage storage) {
        return storage.getAchievementLevelsDatabaseStorage();
    }

    @Provides
    AchievementsProvider provideAchievementsProvider(GwfAchievementsProvider provider) {
        // The instance passes through unchanged, so code that asks for AchievementsProvider
        // receives the GwfAchievementsProvider.
        return provider;
    }
}
