/*
 * Builds ChallengeStorageService instances for the dependency graph. create() wraps one provider
 * per constructor argument in a factory, and each get() pulls a value from every provider, in
 * constructor order, and passes them to a new service. newChallengeStorageService skips the
 * providers and calls the constructor with values the caller already holds. Apart from the five
 * providers the factory keeps no state.
 */
package com.meldelix.words2.challenge.data;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Every get() builds a new ChallengeStorageService from the providers' current values;
 * the component scopes it.
 */
public final class ChallengeStorageService_Factory implements Factory<ChallengeStorageService> {
  /**
   * Supplies the shared preferences passed as the service's first argument; it is read again on
   * every get().
   */
  private final Provider<SharedPreferences> preferencesProvider;
  private final Provider<ChallengeDatabaseStorage> challengeStorageProvider;
  private final Provider<ChallengeGoalDatabaseStorage> goalStorageProvider;
  private final Provider<ChallengeRewardDatabaseStorage> rewardStorageProvider;
  private final Provider<ChallengeIntervalRewardDatabaseStorage> intervalRewardStorageProvider;

  public ChallengeStorageService_Factory(
      Provider<SharedPreferences> preferencesProvider,
      Provider<ChallengeDatabaseStorage> challengeStorageProvider,
      Provider<ChallengeGoalDatabaseStorage> goalStorageProvider,
      Provider<ChallengeRewardDatabaseStorage> rewardStorageProvider,
      Provider<ChallengeIntervalRewardDatabaseStorage> intervalRewardStorageProvider) {  
    // The constructor only stores the providers and asks none of them for a value, so the
    // dependencies need not exist yet when the factory is built.
    this.preferencesProvider = preferencesProvider;  
    this.challengeStorageProvider = challengeStorageProvider;  
    this.goalStorageProvider = goalStorageProvider;  
    this.rewardStorageProvider = rewardStorageProvider;  
    this.intervalRewardStorageProvider = intervalRewardStorageProvider;  
  }

  @Override
  public final ChallengeStorageService get() {  
    // Every provider is called on each get(), in argument order; an unscoped provider therefore
    // gives each new service its own storage object, while a scoped one hands every service the
    // same instance.
    return new ChallengeStorageService(preferencesProvider.get(), challengeStorageProvider.get(), goalStorageProvider.get(), rewardStorageProvider.get(), intervalRewardStorageProvider.get());  }

  public static Factory<ChallengeStorageService> create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<ChallengeDatabaseStorage> challengeStorageProvider,
      Provider<ChallengeGoalDatabaseStorage> goalStorageProvider,
      Provider<ChallengeRewardDatabaseStorage> rewardStorageProvider,
      Provider<ChallengeIntervalRewardDatabaseStorage> intervalRewardStorageProvider) {  
    // Static entry point for wiring the graph; it does the same as the public constructor.
    return new ChallengeStorageService_Factory(preferencesProvider, challengeStorageProvider, goalStorageProvider, rewardStorageProvider, intervalRewardStorageProvider);  }

  /** Proxies {@link ChallengeStorageService#ChallengeStorageService(SharedPreferences, ChallengeDatabaseStorage, ChallengeGoalDatabaseStorage, ChallengeRewardDatabaseStorage, ChallengeIntervalRewardDatabaseStorage)}. */
  public static ChallengeStorageService newChallengeStorageService(
      SharedPreferences preferences,
      ChallengeDatabaseStorage challengeStorage,
      ChallengeGoalDatabaseStorage goalStorage,
      ChallengeRewardDatabaseStorage rewardStorage,
      ChallengeIntervalRewardDatabaseStorage intervalRewardStorage) {  
    // Bypasses the providers entirely, for callers that already hold all five dependencies.
    return new ChallengeStorageService(preferences, challengeStorage, goalStorage, rewardStorage, intervalRewardStorage);  }
}
