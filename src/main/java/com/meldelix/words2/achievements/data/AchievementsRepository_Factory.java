/*
 * Builds AchievementsRepository instances for Dagger from thirteen Providers, one for each
 * constructor parameter. The providers are stored at construction, and each get() asks every
 * provider for a value and passes the values to a new repository. The factory keeps no instance,
 * so whether callers share one repository is decided by scoping outside this class. create and
 * newAchievementsRepository are static shortcuts: one builds the factory, the other calls the
 * repository constructor directly without providers.
 */
package com.meldelix.words2.achievements.data;

import com.meldelix.words2.achievements.data.mappers.AchievementAndTierDatabaseModelListMapper;
import com.meldelix.words2.achievements.data.mappers.AchievementAndTierDatabaseModelMapper;
import com.meldelix.words2.achievements.data.mappers.AchievementLevelsModelMapper;
import com.meldelix.words2.achievements.data.mappers.AchievementTierDatabaseModelMapper;
import com.meldelix.words2.achievements.domain.AchievementMapper;
import com.meldelix.words2.achievements.domain.AchievementWithTiersMapper;
import com.meldelix.words2.base.SystemTimeProvider;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf2.free.AchievementsStorageService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AchievementsRepository_Factory implements Factory<AchievementsRepository> {
  /**
   * Each field holds a Provider that is not called until get(); some names differ from the
   * repository's, e.g. achievementAndTierListMapperProvider feeds the list mapper parameter and
   * achievementAndTierModelMapperProvider feeds the single-pair mapper.
   */
  private final Provider<AchievementsProvider> achievementsProviderProvider;

  private final Provider<AchievementsStorageService> storageServiceProvider;

  private final Provider<AchievementDatabaseStorage> achievementDatabaseStorageProvider;

  private final Provider<AchievementTierDatabaseStorage> achievementTierDatabaseStorageProvider;

  private final Provider<AchievementLevelsDatabaseStorage> achievementLevelsDatabaseStorageProvider;

  private final Provider<AchievementAndTierDatabaseModelListMapper>
      achievementAndTierListMapperProvider;

  private final Provider<AchievementMapper> achievementMapperProvider;

  private final Provider<AchievementTierDatabaseModelMapper>
      achievementTierDatabaseModelMapperProvider;

  private final Provider<AchievementWithTiersMapper> achievementWithTiersMapperProvider;

  private final Provider<AchievementLevelsModelMapper> achievementLevelsModelMapperProvider;

  private final Provider<AchievementAndTierDatabaseModelMapper>
      achievementAndTierModelMapperProvider;

  private final Provider<SystemTimeProvider> systemTimeProviderProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  /**
   * Only stores the providers; no value is requested from any of them at this point.
   */
  public AchievementsRepository_Factory(
      Provider<AchievementsProvider> achievementsProviderProvider,
      Provider<AchievementsStorageService> storageServiceProvider,
      Provider<AchievementDatabaseStorage> achievementDatabaseStorageProvider,
      Provider<AchievementTierDatabaseStorage> achievementTierDatabaseStorageProvider,
      Provider<AchievementLevelsDatabaseStorage> achievementLevelsDatabaseStorageProvider,
      Provider<AchievementAndTierDatabaseModelListMapper> achievementAndTierListMapperProvider,
      Provider<AchievementMapper> achievementMapperProvider,
      Provider<AchievementTierDatabaseModelMapper> achievementTierDatabaseModelMapperProvider,
      Provider<AchievementWithTiersMapper> achievementWithTiersMapperProvider,
      Provider<AchievementLevelsModelMapper> achievementLevelsModelMapperProvider,
      Provider<AchievementAndTierDatabaseModelMapper> achievementAndTierModelMapperProvider,
      Provider<SystemTimeProvider> systemTimeProviderProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.achievementsProviderProvider = achievementsProviderProvider;
    this.storageServiceProvider = storageServiceProvider;
    this.achievementDatabaseStorageProvider = achievementDatabaseStorageProvider;
    this.achievementTierDatabaseStorageProvider = achievementTierDatabaseStorageProvider;
    this.achievementLevelsDatabaseStorageProvider = achievementLevelsDatabaseStorageProvider;
    this.achievementAndTierListMapperProvider = achievementAndTierListMapperProvider;
    this.achievementMapperProvider = achievementMapperProvider;
    this.achievementTierDatabaseModelMapperProvider = achievementTierDatabaseModelMapperProvider;
    this.achievementWithTiersMapperProvider = achievementWithTiersMapperProvider;
    this.achievementLevelsModelMapperProvider = achievementLevelsModelMapperProvider;
    this.achievementAndTierModelMapperProvider = achievementAndTierModelMapperProvider;
    this.systemTimeProviderProvider = systemTimeProviderProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public AchievementsRepository get() {
    // Every call requests fresh values from all thirteen providers and builds a new repository,
    // passing them in the constructor's parameter order. The repository constructor is
    // package-private, so this call compiles only because the factory lives in the same package.
    return new AchievementsRepository(
        achievementsProviderProvider.get(),
        storageServiceProvider.get(),
        achievementDatabaseStorageProvider.get(),
        achievementTierDatabaseStorageProvider.get(),
        achievementLevelsDatabaseStorageProvider.get(),
        achievementAndTierListMapperProvider.get(),
        achievementMapperProvider.get(),
        achievementTierDatabaseModelMapperProvider.get(),
        achievementWithTiersMapperProvider.get(),
        achievementLevelsModelMapperProvider.get(),
        achievementAndTierModelMapperProvider.get(),
        systemTimeProviderProvider.get(),
        exceptionLoggerProvider.get());
  }

  /**
   * Same as calling the constructor, but typed as the Factory interface.
   */
  public static Factory<AchievementsRepository> create(
      Provider<AchievementsProvider> achievementsProviderProvider,
      Provider<AchievementsStorageService> storageServiceProvider,
      Provider<AchievementDatabaseStorage> achievementDatabaseStorageProvider,
      Provider<AchievementTierDatabaseStorage> achievementTierDatabaseStorageProvider,
      Provider<AchievementLevelsDatabaseStorage> achievementLevelsDatabaseStorageProvider,
      Provider<AchievementAndTierDatabaseModelListMapper> achievementAndTierListMapperProvider,
      Provider<AchievementMapper> achievementMapperProvider,
      Provider<AchievementTierDatabaseModelMapper> achievementTierDatabaseModelMapperProvider,
      Provider<AchievementWithTiersMapper> achievementWithTiersMapperProvider,
      Provider<AchievementLevelsModelMapper> achievementLevelsModelMapperProvider,
      Provider<AchievementAndTierDatabaseModelMapper> achievementAndTierModelMapperProvider,
      Provider<SystemTimeProvider> systemTimeProviderProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new AchievementsRepository_Factory(
        achievementsProviderProvider,
        storageServiceProvider,
        achievementDatabaseStorageProvider,
        achievementTierDatabaseStorageProvider,
        achievementLevelsDatabaseStorageProvider,
        achievementAndTierListMapperProvider,
        achievementMapperProvider,
        achievementTierDatabaseModelMapperProvider,
        achievementWithTiersMapperProvider,
        achievementLevelsModelMapperProvider,
        achievementAndTierModelMapperProvider,
        systemTimeProviderProvider,
        exceptionLoggerProvider);
  }

  /** Proxies {@link AchievementsRepository#AchievementsRepository} */
  public static AchievementsRepository newAchievementsRepository(
      AchievementsProvider achievementsProvider,
      Object storageService,
      AchievementDatabaseStorage achievementDatabaseStorage,
      AchievementTierDatabaseStorage achievementTierDatabaseStorage,
      AchievementLevelsDatabaseStorage achievementLevelsDatabaseStorage,
      AchievementAndTierDatabaseModelListMapper achievementAndTierListMapper,
      AchievementMapper achievementMapper,
      AchievementTierDatabaseModelMapper achievementTierDatabaseModelMapper,
      AchievementWithTiersMapper achievementWithTiersMapper,
      AchievementLevelsModelMapper achievementLevelsModelMapper,
      AchievementAndTierDatabaseModelMapper achievementAndTierModelMapper,
      SystemTimeProvider systemTimeProvider,
      ExceptionLogger exceptionLogger) {
    // storageService arrives as Object and is cast to AchievementsStorageService before the
    // constructor call, so passing any other type throws ClassCastException at run time.
    return new AchievementsRepository(
        achievementsProvider, (AchievementsStorageService) storageService,
        achievementDatabaseStorage, achievementTierDatabaseStorage,
        achievementLevelsDatabaseStorage, achievementAndTierListMapper,
        achievementMapper, achievementTierDatabaseModelMapper, achievementWithTiersMapper,
        achievementLevelsModelMapper, achievementAndTierModelMapper,
        systemTimeProvider, exceptionLogger);
  }
}
